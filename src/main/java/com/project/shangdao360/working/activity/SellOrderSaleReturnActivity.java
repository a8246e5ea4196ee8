/*
 * Runs the screen for one sale-return bill, either creating a new one or showing a stored one for
 * browsing, approval or read-only viewing. init picks the mode from intent extras: the two
 * review-style modes lock the form and load through http_getCheckDetail, while the new-bill mode
 * fetches a bill code and previous/next navigation loads stored bills through http_getDetail. Both
 * loaders end in setData, which rebuilds the goods rows. Goods rows live in list_scan_result with
 * goods_ids as a parallel index list. Scans, goods-selection results and the row editor all change
 * those rows and then call totalGoodsData to refresh the totals. Submitting runs isNull(2), then
 * the CommonUtil save popup, then the showSave callback, then http_commit.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.GoodsModel;
import com.project.shangdao360.common.model.GoodsUnitModel;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ShareModel;
import com.project.shangdao360.common.pop.BillBtmWindow;
import com.project.shangdao360.common.popopwindow.PaySelectWindow;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.BillCheckSuccessBean;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.NewGoodsModel;
import com.project.shangdao360.working.bean.NewSellSaleReturnOrderDetailBean;
import com.project.shangdao360.working.bean.OrderCommitSuccess;
import com.project.shangdao360.working.bean.ScanResultBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.bean.SellOrderSaleReturnCodeBean;
import com.project.shangdao360.working.bean.TransportBean;
import com.project.shangdao360.working.newOrder.activity.BaseActivity2;
import com.project.shangdao360.working.newOrder.activity.DraftsListActivity;
import com.project.shangdao360.working.newOrder.activity.ReceiptsListActivity;
import com.project.shangdao360.working.newOrder.adapter.ReceiveGoodsAdapter2;
import com.project.shangdao360.working.newOrder.window.GoodsPriceWindow;
import com.project.shangdao360.working.window.GoodsCpWindow;
import com.project.shangdao360.working.window.ScanWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements CommonUtil.IshowPopopwindow so it can register itself with CommonUtil before the save
 * popup opens; the showSave callback of that interface is what starts the submit request.
 */
public class SellOrderSaleReturnActivity extends BaseActivity2 implements CommonUtil.IshowPopopwindow {

    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;

    ImageView scan;
    EditText etClientName;
    EditText etEntrepotName;
    TextView transportType;
    TextView logist;

    EditText etLogisticsOrder;
    LinearLayout llAddGoods;

    SwipeRecyclerView lv;

    TextView tvHeji;
    TextView tvJieSuanType;
    ImageView ivLogist;
    EditText etFreight;

    EditText etRemark;
    LinearLayout rlAddNew;
    Button btnCommit;

    LinearLayout layout_ext;
    TextView tv_ext;

    TextView tv_goods_count;
    TextView tv_count;
    TextView tv_amountDis,tv_amountHad,tv_count4;

    RelativeLayout rlJieSuanType;
    /**
     * Shared by the client search and the store search. onActivityResult tells their results apart
     * by resultCode only: 326 for a client, 327 for a store and 328 for a single goods item.
     */
    private int REQUEST_CODE = 66;
    /**
     * A RESULT_OK answer to this request writes a site id and a site number onto the GoodsModel at
     * index position in list.
     */
    private int REQUEST_CODE_SITE = 67;
    /**
     * One Intent reused by searchClient and searchEntrepot; each call retargets it with setClass
     * before adding its own extra and starting it.
     */
    private Intent intent;
    RelativeLayout rlSearchClientName;
    RelativeLayout rlSearchEntrepot;
    RelativeLayout rlTransportType;
    ImageView ivTransportType;
    RelativeLayout rlLogist;
    ImageView ivJieSuanType;
    TextView tvOrder;
    TextView tvNextPage;
    TextView tvPrePage;
    ProgressBar code_progress;
    RelativeLayout rlPrePage;
    EditText etDeliveryman;
    NestedScrollView sv;

    LinearLayout llUpload;
    LinearLayout llCheck;
    /**
     * GoodsModel mirror of the selected goods. isNull(2) checks it for emptiness and setHeJi sums
     * it. scanResult and http_getDetail clear it, and setData and onActivityResult (request 69)
     * refill it.
     */
    private List<GoodsModel> list=new ArrayList<>();
    private int MAX_DISCOUNT=100;
    /**
     * Id of the adjacent stored bill as reported by the server; 0 means there is none, which
     * setPrePageStatus turns into a disabled button.
     */
    private int pre_page;
    /**
     * Server-reported id of the following bill. The next-page handlers treat 0 as "no following
     * bill" and restart this activity on a blank form.
     */
    private int next_page;
    private int bill_id;
    /**
     * Id last passed to http_getDetail, kept so reLoadingData can repeat the same request after an
     * error.
     */
    private int page;
    /**
     * Bill code, taken from http_getOrderCode for a new bill or from setData for a stored one.
     * isNull(2) refuses to submit while it is empty.
     */
    private String purchase_code="";
    private int position;
    /**
     * Remembers which search field the user used last, so onResume can put the focus and cursor
     * back on the client field (true) or the store field (false).
     */
    private boolean foucus_clientName=true;
    private boolean isFromBillsCheckActivity;
    /**
     * Bill type and bill id read from the intent in both review-style modes, and sent to the
     * review-info and review-approve requests.
     */
    private int bill_type_code;
    private int ed_bill_data_id;
    /**
     * Set together with customer_name, either from the client search result or from a loaded bill.
     * isNull needs it to be non-zero.
     */
    private int customer_id;
    private int supplier_id;
    private String supplier_name;
    /**
     * Set together with store_name from the store search result or from a loaded bill. Both isNull
     * and http_commit refuse to go on while it is 0.
     */
    private int store_id;
    private String customer_name="";
    private String store_name="";
    TextView tvEditor;
    private boolean isEditable=true;
    private int transport_id;
    private int logist_id;
    private String deductMoney;
    private String jieSuanMoney;
    /**
     * Gate for next-page navigation. It is set to 1 after a previous-page load or a successful
     * submit, and until then both next-page handlers do nothing.
     */
    private int custom_nextPage_tag;
    private double double_jieSuanMoney;
    private double double_deductMoney;

    private Dialog dialog;
    private int pay_id;
    /**
     * Payment ids and amounts copied from the last PayModel chosen in PaySelectWindow and sent
     * unchanged as the ids and ids_money submit parameters.
     */
    String ids="";
    String ids_money="";
    /**
     * Running totals rebuilt from list_scan_result by totalGoodsData each time a row changes.
     */
    private double total_goods_count=0;
    private double total_count=0;
    private double total_amount=0;
    GoodsPriceWindow goodsPriceWindow;
    private GoodsCpWindow mGoodsCpWindow;
    /**
     * Goods rows shown in the list. goods_ids.get(i) always holds the goods id of
     * list_scan_result.get(i), and every insert or remove must touch both lists at the same index,
     * because addResultData finds an existing row through goods_ids.indexOf.
     */
    List<ScanResultBean.DataBean> list_scan_result=new ArrayList<>();
    List<Integer> goods_ids=new ArrayList<>();

    ScanWindow scanWindow;
    private ReceiveGoodsAdapter2 adaper;
    /**
     * Enable flags for the bottom window's buttons, keyed by the same strings its click callback
     * switches on. init fills it with defaults, and setData, initViewStatus and setPrePageStatus
     * update it later.
     */
    private Map<String,Boolean> bottomButtons=new HashMap<>();
    BillBtmWindow billBtmWindow;
    String shareUrlStr=null;
    private boolean isFromJournalAccount;

    /**
     * Last payment choice from PaySelectWindow; while it is non-null, totalGoodsData also fills
     * the paid, discount and remaining amounts from it.
     */
    private PayModel payModel;
    private PaySelectWindow paySelectWindow;

    ShareModel shareModel;
    /**
     * Public copies of the amounts that totalGoodsData works out, refreshed on every recount.
     */
    public double totalSaleNum;
    public double hadSaleNum;
    public double disSaleNum;
    public double haveSaleNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three lookup requests and zxingScan run in every mode, after init has already chosen
        // between a new bill and a stored one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_order_sale_return);
        ButterKnife.bind(this);
        initPageView();
        init();
        http_getJxc_jieSuanType();
        http_getJxc_logist();
        http_getJxcTransport();
        zxingScan(this);
    }

    @Override
    public void scanResult() {
        // Only the GoodsModel mirror is cleared here. The decoded text goes to GoodsSelectActivity
        // under request 69, so the goods picked there come back through the request-69 branch of
        // onActivityResult.
        list.clear();
        if (decodeResult!=null){
            Bundle bundle=new Bundle();
            CommonUtil.hintKbTwo(mActivity);
            bundle.putString("fields",decodeResult);
            bundle.putInt("customer_id",customer_id);
            IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class,bundle,69);
        }
    }

    /**
     * Looks up goods by a scanned code for the current customer. When more than one goods item
     * matches, the user picks from GoodsSelectActivity (request 69). With exactly one match,
     * addResultData is called with isAddCount true, so scanning the same goods again raises its
     * unit count by one. An empty but non-null data list makes get(0) throw, and the catch reports
     * that as a data syntax error.
     */
    private void http_getScanResult(String code) {
        OkHttpUtils.post().url("http://oa.tradedesk.example/api_jxc/goods/scan_goods_info")
                .addParams("goods_code", code)
                .addParams("customer_id", customer_id+"")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("ScanResult: "+response);
                try{
                    ScanResultBean bean= JSON.parseObject(response, new TypeReference<ScanResultBean>() {});
                    if (bean.getStatus()==1){
                        // This local list hides the GoodsModel field of the same name inside the
                        // callback.
                        List<ScanResultBean.DataBean> list=bean.getData();
                        if (list != null) {
                            if (list.size() > 1) {
                                Bundle bundle = new Bundle();
                                CommonUtil.hintKbTwo(mActivity);
                                bundle.putString("fields", code);
                                bundle.putInt("customer_id", customer_id);
                                IntentUtil.intentOnActivityResult(mActivity,GoodsSelectActivity.class, bundle, 69);
                            } else {
                                addResultData(list.get(0), true);
                            }
                        } else {
                            ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.scan_no_goods_info));
                        }
                    }else {
                        ToastUtils.showToast(mActivity,bean.getMsg());
                    }
                }catch (Exception e){
                    LogUtil.e("Scan-res: "+e.getMessage());
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the focus back on whichever search field was used last and moves the cursor to the
        // end of its text, so returning from a search screen lets the user keep typing.
        if (foucus_clientName){
            etClientName.requestFocus();
            etClientName.setSelection(etClientName.length());
        }else {
            etEntrepotName.requestFocus();
            etEntrepotName.setSelection(etEntrepotName.length());
        }
    }


    /**
     * Used only in the new-bill mode. It gets the next return-bill code and the id of the bill
     * before it. On a network error the page-button flags are still refreshed from the current
     * pre_page, and the spinner is hidden on every path.
     */
    private void http_getOrderCode() {
        code_progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("http://oa.tradedesk.example/api_jxc/Marketreturns/get_marketreturns_code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,mActivity);
                setPrePageStatus();
                setNextPageStatus();
                code_progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                code_progress.setVisibility(View.GONE);
                Gson gson = new Gson();
                try {
                    SellOrderSaleReturnCodeBean bean = gson.fromJson(s, SellOrderSaleReturnCodeBean.class);
                    int status= bean.getStatus();
                    String msg=bean.getMsg();
                    if (status==1){
                        SellOrderSaleReturnCodeBean.DataBean data=bean.getData();
                        if(data!=null){
                            pre_page = data.getPre_page();
                            purchase_code = data.getMarketreturns_code();
                            tvOrder.setText(purchase_code);
                            // The previous-page row on screen is enabled here whatever pre_page
                            // is, while setPrePageStatus just below sets the bottom window's
                            // pre_page flag from it.
                            rlPrePage.setEnabled(true);
                            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
                            setPrePageStatus();
                            setNextPageStatus();
                        }
                    }else {
                        ToastUtils.showCenterToast(mActivity,msg);
                    }
                }catch (Exception e){
                    ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * pre_page 0 means there is no earlier bill, so the bottom window's pre_page button is turned
     * off; any other id turns it on.
     */
    private void setPrePageStatus(){
        if(pre_page==0){
            bottomButtons.put("pre_page",false);
        }else {
            bottomButtons.put("pre_page",true);
        }
    }

    private void setNextPageStatus(){

    }

    private void initSwipeMenu() {
        // Detaches any adapter before the menu creator and listeners are installed. The new
        // adapter is attached only at the end of the method, since the swipe list expects its menu
        // setup to come before an adapter.
        lv.setAdapter(null);
        lv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // One red delete item on the right side of each row, the full row height and 280
                // pixels wide.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                        .setBackgroundColor(Color.parseColor("#FF3D39"))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(280);
                rightMenu.addMenuItem(deleteItem);
            }
        });

        // 侧滑菜单单击监听。
        lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Removes the same index from goods_ids and list_scan_result to keep them aligned,
                // then redraws the list and recounts the totals. The GoodsModel mirror is not
                // changed here.
                menuBridge.closeMenu();
                goods_ids.remove(adapterPosition);
                list_scan_result.remove(adapterPosition);
                adaper.notifyDataSetChanged();
                totalGoodsData();
            }
        });

        // RecyclerView的Item的Click。
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // Opens the row editor with the row's index, so its confirm and add callbacks in
                // init write back to this exact row.
                mGoodsCpWindow.openWindow(adapterPosition, list_scan_result.get(adapterPosition), list_scan_result.get(adapterPosition).getUnit_list(), true);
            }
        });

        lv.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。

        // 为SwipeRecyclerView的Item创建Adapter.

        adaper= new ReceiveGoodsAdapter2(list_scan_result, mActivity);
        lv.setAdapter(adaper);
    }

    /**
     * Recounts rows, quantity and amount, where the amount is Goods_count × Last_goods_price
     * summed with DoubleUtil. Example: rows of 2 at 3.5 and 1 at 10 give 2 rows, quantity 3 and
     * amount 17. Each label is written only when its total is non-zero. With a PayModel of nums 5
     * and disNum 2, tv_amountHad shows 5, tv_amountDis shows 2, tv_count4 shows 17 − 5 − 2 = 10,
     * and haveSaleNum becomes 12.
     */
    private void totalGoodsData() {
        total_goods_count=0;
        total_count=0;
        total_amount=0;
        for (ScanResultBean.DataBean dataBean:list_scan_result){
            total_goods_count+=1;
            total_count= DoubleUtil.add(total_count,dataBean.getGoods_count());
            total_amount=DoubleUtil.add(total_amount,
                    DoubleUtil.mul(dataBean.getGoods_count(),dataBean.getLast_goods_price()));
        }
        if (total_goods_count!=0){
            tv_goods_count.setText(DoubleUtil.format(total_goods_count+""));
        }
        if (total_count!=0){
            tv_count.setText(DoubleUtil.format(total_count+""));
        }
        if (total_amount!=0){
            tvHeji.setText(DoubleUtil.format(total_amount+""));
            tv_count4.setText(DoubleUtil.format(total_amount+""));
        }
        totalSaleNum=total_amount;
        if (payModel!=null){
            hadSaleNum=payModel.getNums();
            disSaleNum=payModel.getDisNum();
            haveSaleNum=total_amount-payModel.getNums();
            tv_amountHad.setText(DoubleUtil.format(payModel.getNums()+""));
            tv_count4.setText(DoubleUtil.format(total_amount-payModel.getNums()-payModel.getDisNum()+""));
            tv_amountDis.setText(DoubleUtil.format(payModel.getDisNum()+""));
        }
    }

    private void init() {
        scanWindow=new ScanWindow(this);
        // The previous-page row stays disabled until http_getOrderCode succeeds.
        rlPrePage.setEnabled(false);
        intent=new Intent();

        EditTextHintTextSize.setHintTextSize(etClientName,getResources().getString(R.string.textContent405),15);
        EditTextHintTextSize.setHintTextSize(etEntrepotName,getResources().getString(R.string.textContent405),15);
        EditTextHintTextSize.setHintTextSize(etRemark,getResources().getString(R.string.textContent815),15);
        EditTextHintTextSize.setHintTextSize(etLogisticsOrder,getResources().getString(R.string.textContent810),15);
        EditTextHintTextSize.setHintTextSize(etFreight,getResources().getString(R.string.textContent814),15);
        EditTextHintTextSize.setHintTextSize(etDeliveryman,getResources().getString(R.string.textContent829),15);

        // MoneyTextWatcher filters what can be typed into the freight field as the user edits it.
        etFreight.addTextChangedListener(new MoneyTextWatcher(etFreight));

        // Enter, acted on at key-up only so one press does not fire twice, starts the same client
        // search as tapping the search row. Returning false lets the EditText handle the key as
        // well.
        etClientName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)  {
                    searchClient();
                    foucus_clientName=true;
                }
                return false;
            }
        });
        etEntrepotName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)  {
                    searchEntrepot();
                    foucus_clientName=false;
                }
                return false;
            }
        });

        // Both flags come from the launching screen. When both are set, the review branch wins.
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);
        if (isFromBillsCheckActivity) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            // Only the review mode shows the approve row (llCheck); the read-only branch below
            // does the same loading and locking but keeps it hidden.
            llCheck.setVisibility(View.VISIBLE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        }else if (isFromJournalAccount){
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            llCheck.setVisibility(View.GONE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else {
            // In a new bill nothing is loaded, so the form stays editable and only the bill code
            // is fetched.
            http_getOrderCode();
            llCheck.setVisibility(View.GONE);
        }

        // Choosing a payment stores the whole PayModel and its ids, amounts and pay_id, shows its
        // names, and recounts so the paid and discount labels follow the new choice.
        paySelectWindow=new PaySelectWindow(mActivity,2);
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel desc) {
                payModel=desc;
                ids=desc.getPayIds();
                ids_money=desc.getPayNums();
                pay_id=desc.getPay_id();
                tvJieSuanType.setText(desc.getPay_names());
                totalGoodsData();
            }
        });

        goodsPriceWindow=new GoodsPriceWindow(mActivity);
        // A price picked in GoodsPriceWindow is handed back to the row editor that is open, if one
        // exists.
        goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
            @Override
            public void select(String price) {
                if (mGoodsCpWindow!=null){
                    mGoodsCpWindow.setPrice(price);
                }
            }
        });

        mGoodsCpWindow = new GoodsCpWindow(mActivity,2);
        mGoodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            @Override
            public void confirm(int position, double price, double count
                    , String unit, String mg_unit, double unit_relation, String goods_discount) {
                CommonUtil.hintKbTwo(mActivity);

                // Number is kept when the new count is zero or less, but every other count field
                // still takes the new value, zero included.
                if (count>0){
                    list_scan_result.get(position).setNumber(count);
                }
                list_scan_result.get(position).setUnit(unit);
                list_scan_result.get(position).setUnit_desc(mg_unit);//销售单位
                list_scan_result.get(position).setUnit_relation(unit_relation);
                list_scan_result.get(position).setUnit_price(price);//价格
                list_scan_result.get(position).setUnit_count(count);
                list_scan_result.get(position).setLast_goods_price(price);
                list_scan_result.get(position).setPh_goods_discount(goods_discount);//折扣
                list_scan_result.get(position).setGoods_count(count);//实际数量

                list_scan_result.get(position).setGoods_unit(unit);
                list_scan_result.get(position).setMg_unit_count(count);
                list_scan_result.get(position).setMg_unit_desc(mg_unit);//销售单位
                list_scan_result.get(position).setLast_goods_unit(unit);

                adaper.notifyItemChanged(position);
                totalGoodsData();
            }

            @Override
            public void price(ScanResultBean.DataBean bean) {
                goodsPriceWindow.openWindow(bean);
            }

            @Override
            public void add(int position) {
                // Copies the row with a fastjson round trip so the new row shares no objects with
                // the old one, then zeroes its count and price before it is inserted.
                String json = JSON.toJSONString(list_scan_result.get(position));
                ScanResultBean.DataBean newGoodsBean = JSON.parseObject(json, new TypeReference<ScanResultBean.DataBean>() {});
                newGoodsBean.setGoods_count(0.0);
                newGoodsBean.setUnit_price(0.0);
                newGoodsBean.setUnit_count(0.0);

                // The insert point is just after the first row with the same goods id, which need
                // not be the row that was tapped. Example: rows [B, X, B2] where B2 is another row
                // of goods B; adding from B2 stops the loop at 1 and inserts at index 1, between B
                // and X.
                int insertPosition=0;
                for (ScanResultBean.DataBean dataBean:list_scan_result){
                    insertPosition++;
                    if (dataBean.getGoods_id()==newGoodsBean.getGoods_id()){
                        break;
                    }
                }
                list_scan_result.add(insertPosition,newGoodsBean);
                // goods_ids gets the same index so the two lists stay aligned.
                goods_ids.add(insertPosition,newGoodsBean.getGoods_id());
                adaper.notifyItemInserted(insertPosition);
                totalGoodsData();
            }
        });

        // Runs after mGoodsCpWindow exists, because the row-tap listener installed there opens
        // that window.
        initSwipeMenu();

        // Starting flags for the bottom window: only the receipts list is enabled. setData later
        // turns on share, scan_bill and the page buttons for a loaded bill.
        bottomButtons.put("pre_page",false);
        bottomButtons.put("next_page",false);
        bottomButtons.put("review",false);
        bottomButtons.put("share",false);
        bottomButtons.put("print",false);
        bottomButtons.put("print_set",false);
        bottomButtons.put("scan_bill",false);
        bottomButtons.put("draft_list",false);
        bottomButtons.put("goods_list",true);

        billBtmWindow=new BillBtmWindow(mActivity);
        billBtmWindow.setBottomButtons(bottomButtons);
        billBtmWindow.setOnItemClickListener(new BillBtmWindow.OnItemClick() {
            @Override
            public void click(String type) {
                switch (type){
                    case "save_draft":
                        break;
                    case "pre_page":
                        http_getDetail(pre_page);
                        custom_nextPage_tag=1;
                        setNextPageClickable();
                        break;
                    case "next_page":
                        // Next-page works only after custom_nextPage_tag is set. A next_page of 0
                        // closes this screen and opens a new instance of it, which starts a blank
                        // bill.
                        if (custom_nextPage_tag==1){
                            setNextPageClickable();
                            if (next_page!=0){
                                http_getDetail(next_page);
                            }else {
                                finish();
                                ActivitySkipUtil.skipAnotherActivity(mActivity, SellOrderSaleReturnActivity.class);
                            }
                        }
                        break;

                    case "draft_list":
                        Intent intent=new Intent(mActivity,DraftsListActivity.class);
                        startActivity(intent);
                        break;

                    case "share":
                        // Opens the share board for the four listed platforms; the chosen platform
                        // is handled by shareBoardlistener.
                        new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE
                                , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                        break;

                    case "goods_list":
                        Intent intent_list=new Intent(mActivity, ReceiptsListActivity.class);
                        // Opens the receipts list for a result under request code 201.
                        startActivityForResult(intent_list,201);
                        break;

                    case "scan_bill":
                        // Passes the bill's share URL, which may be null, to the scan window.
                        scanWindow.openWindow(shareUrlStr);
                        break;
                }

            }
        });
    }


    /**
     * Builds a web share from shareModel, which only setData assigns; before a bill is loaded a
     * tap on a platform shares nothing.
     */
    private ShareBoardlistener shareBoardlistener=new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (shareModel!=null){
                UMImage image = new UMImage(mActivity, shareModel.getImg_url()); //网络图片
                UMWeb web = new UMWeb(shareModel.getShare_url());
                web.setTitle(shareModel.getTitle().trim()); //标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareModel.getDesc());//描述
                new ShareAction(mActivity).setPlatform(share_media).withMedia(web).share();
            }
        }
    };

    private void searchClient(){
        // Sends the trimmed text as the search term; a picked client comes back with resultCode
        // 326.
        String code=etClientName.getText().toString().trim();
        intent.setClass(SellOrderSaleReturnActivity.this,SearchClientActivity.class);
        intent.putExtra("code",code);
        startActivityForResult(intent,REQUEST_CODE);
    }

    private void searchEntrepot(){
        // Uses the same request code as the client search; a picked store comes back with
        // resultCode 327.
        String name=etEntrepotName.getText().toString().trim();
        intent.setClass(SellOrderSaleReturnActivity.this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name",name);
        startActivityForResult(intent,REQUEST_CODE);
    }

    @OnClick({R.id.iv_back,R.id.ll_check,R.id.rl_pre_page,R.id.tv_next_page,R.id.rl_search_client_name,
            R.id.rl_search_entrepot,R. id.rl_jieSuanType,R.id.btn_commit
            ,R.id.tv_editor,R.id.ll_add_goods,R. id.ll_upload,R.id.tv_ext,R.id.rl_logist,
            R.id.rl_transport_type
    })
    public void onClick(View view){
        // Every handled click hides the soft keyboard first.
        CommonUtil.hintKbTwo(this);
        switch (view.getId()){
            case R.id.btn_commit:
                // This button opens the bottom action window and does not submit; submitting
                // starts from ll_upload.
                billBtmWindow.openWindow();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_goods:
                // Both goods actions pass through isNull, so they need a searched customer and a
                // searched store first. Flag 1 opens goods selection and flag 2 submits.
                isNull(1);
                break;
            case R.id.ll_upload:
                isNull(2);
                break;
            case R.id.tv_editor:
                setEditable();
                break;
            case R.id.ll_check:
                http_check();
                break;
            case R.id.rl_pre_page:
                http_getDetail(pre_page);
                custom_nextPage_tag = 1;
                setNextPageClickable();
                break;
            case R.id.rl_search_client_name:
                searchClient();
                foucus_clientName=true;
                break;
            case R.id.rl_search_entrepot:
                searchEntrepot();
                foucus_clientName=false;
                break;
            case R.id.tv_next_page:
                if (custom_nextPage_tag==1){
                    setNextPageClickable();
                    if (next_page!=0){
                        http_getDetail(next_page);
                    }else {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(mActivity, SellOrderSaleReturnActivity.class);
                    }
                }
                break;
            case R.id.tv_ext:
                // Toggles the extra fields and switches the label between collapse (收起) and expand
                // (展开).
                if (layout_ext.getVisibility()==View.GONE){
                    layout_ext.setVisibility(View.VISIBLE);
                    tv_ext.setText("收起");
                }else {
                    layout_ext.setVisibility(View.GONE);
                    tv_ext.setText("展开");
                }
                break;
            case R.id.rl_jieSuanType:
                // Opens the payment window only when the shared MyApplication.payModels list has
                // entries; otherwise it shows a no-data toast (暂无数据).
                if (MyApplication.payModels.size()>0){
                    paySelectWindow.LoadPayData();
                }else {
                    ToastUtils.showCenterToast(SellOrderSaleReturnActivity.this,"暂无数据");
                }
                break;
            case R.id.rl_logist:
                // The logistics and transport pickers need their MyApplication lists to be
                // non-null and non-empty.
                if (MyApplication.LogistData !=null&& MyApplication.LogistData.size()>0){
                    show_logist_popup();
                }else {
                    ToastUtils.showCenterToast(SellOrderSaleReturnActivity.this,"暂无数据");
                }
                break;
            case R.id.rl_transport_type:
                if (MyApplication.TransportData !=null&& MyApplication.TransportData.size()>0){
                    show_transport_popup();
                }else {
                    ToastUtils.showCenterToast(SellOrderSaleReturnActivity.this,"暂无数据");
                }
                break;
        }
    }

    /**
     * Makes the next-page label tappable and gives it the active color.
     */
    private void setNextPageClickable(){
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    private void setEditable(){

        // Each field gets both setFocusable(true) and setFocusableInTouchMode(true), because
        // setFocusable(false) in setUnEditable also clears focus in touch mode and
        // setFocusable(true) does not bring it back.
        etClientName.setFocusable(true);
        etClientName.setFocusableInTouchMode(true);
        etClientName.requestFocus();
        if (!TextUtils.isEmpty(etClientName.getText().toString().trim())) {
            etClientName.setSelection(etClientName.length());
        }
        rlSearchClientName.setVisibility(View.VISIBLE);
        etEntrepotName.setFocusable(true);
        etEntrepotName.setFocusableInTouchMode(true);
        rlSearchEntrepot.setVisibility(View.VISIBLE);
        ivTransportType.setVisibility(View.VISIBLE);
        rlTransportType.setEnabled(true);
        ivLogist.setVisibility(View.VISIBLE);
        rlLogist.setEnabled(true);
        etLogisticsOrder.setFocusable(true);
        etLogisticsOrder.setFocusableInTouchMode(true);
        isEditable=true;
        rlAddNew.setVisibility(View.VISIBLE);
        rlJieSuanType.setEnabled(true);
        ivJieSuanType.setVisibility(View.VISIBLE);
        etFreight.setFocusable(true);
        etFreight.setFocusableInTouchMode(true);
        etRemark.setFocusable(true);
        etRemark.setFocusableInTouchMode(true);

        etDeliveryman.setFocusable(true);
        etDeliveryman.setFocusableInTouchMode(true);

        // Empty pickers get their placeholder text in the hint color, so a cleared choice still
        // shows what to pick.
        if (TextUtils.isEmpty(transportType.getText().toString().trim())){
            transportType.setText(getResources().getString(R.string.textContent806));
            transportType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (TextUtils.isEmpty(logist.getText().toString().trim())){
            logist.setText(getResources().getString(R.string.textContent808));
            logist.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (TextUtils.isEmpty(tvJieSuanType.getText().toString().trim())){
            tvJieSuanType.setText(getResources().getString(R.string.textContent733));
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        // setData and http_commit store a single space in these fields; trim() makes that count as
        // empty, so here the text is cleared to "" and the hint is set again so it shows once
        // more.
        if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())){
            etLogisticsOrder.setText("");
            EditTextHintTextSize.setHintTextSize(etLogisticsOrder,getResources().getString(R.string.textContent810),15);
        }
        if (TextUtils.isEmpty(etFreight.getText().toString().trim())){
            etFreight.setText("");
            EditTextHintTextSize.setHintTextSize(etFreight,getResources().getString(R.string.textContent814),15);
        }
        if (TextUtils.isEmpty(etDeliveryman.getText().toString().trim())){
            etDeliveryman.setText("");
            EditTextHintTextSize.setHintTextSize(etDeliveryman,getResources().getString(R.string.textContent829),15);
        }
    }

    private void setUnEditable(){
        // Locks the form by taking focus away from the fields, hiding the search and picker arrows
        // and disabling the picker rows. setEditable undoes all of it.
        etClientName.setFocusable(false);
        rlSearchClientName.setVisibility(View.GONE);
        etEntrepotName.setFocusable(false);
        rlSearchEntrepot.setVisibility(View.GONE);
        ivTransportType.setVisibility(View.GONE);
        rlTransportType.setEnabled(false);
        ivLogist.setVisibility(View.GONE);
        rlLogist.setEnabled(false);
        etLogisticsOrder.setFocusable(false);
        isEditable=false;
        rlAddNew.setVisibility(View.GONE);
        rlJieSuanType.setEnabled(false);
        ivJieSuanType.setVisibility(View.GONE);
        etFreight.setFocusable(false);
        etRemark.setFocusable(false);
        etDeliveryman.setFocusable(false);
    }

    private void isNull(int flag) {
        String clientName=etClientName.getText().toString().trim();
        String entrepotName=etEntrepotName.getText().toString().trim();
        // The client name is accepted only when it is non-empty, a customer id has been chosen and
        // the text still equals the name returned by the search. Editing the name after picking a
        // client fails this check until the user searches again. The store check below follows the
        // same rule.
        if ("".equals(clientName) || customer_id == 0 || !customer_name.equals(clientName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent463));
        } else if ("".equals(entrepotName)||store_id==0||!store_name.equals(entrepotName)){
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent830));
        }else if(!goodsModelIsNull()){
            return;
        } else {
            switch (flag){
                case 1:
                    SkipToAddNewShangpinActivity();
                    break;
                case 2:
                    // Submitting needs a bill code and at least one entry in the GoodsModel
                    // mirror. It then registers this activity and opens the save popup, and
                    // showSave is the step that starts http_commit.
                    if (!TextUtils.isEmpty(purchase_code)){
                        if(list!=null && list.size()==0){
                            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));
                        }else {
                            CommonUtil.setIshowPopopwindow(this);
                            CommonUtil.showPopopwindow_save(this);
                        }
                    }else {
                        ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
                    }
                    break;
            }
        }
    }

    /**
     * Builds the submit request from the goods rows and the form fields. The blocking commit
     * dialog opened here is closed in onError and after a response is parsed.
     */
    private void http_commit() {
        if(store_id==0){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.textContent1053));
            return;
        }
        if (list_scan_result.size()==0){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.textContent402));
            return;
        }
        CommitDialgUtil.showCommitDialog(this);

        String logist_code = etLogisticsOrder.getText().toString();
        String logist_fee = etFreight.getText().toString();
        String surveyor = etDeliveryman.getText().toString();
        String bill_marks = etRemark.getText().toString();
        List<NewGoodsModel> goods_data=new ArrayList<>();
        for (int i=0;i<list_scan_result.size();i++){
            int goods_id=list_scan_result.get(i).getGoods_id();
            String goods_name = list_scan_result.get(i).getGoods_name();
            // Count and price are sent as strings made from doubles; for example, a Unit_count of
            // 2 is sent as "2.0".
            String goods_count =list_scan_result.get(i).getUnit_count()+"";
            String discount=list_scan_result.get(i).getPh_goods_discount();
            String goods_price=list_scan_result.get(i).getUnit_price()+"";

            NewGoodsModel model1 =new NewGoodsModel();
            model1.setGoods_id(goods_id);
            model1.setGoods_name(goods_name);
            model1.setGoods_count(goods_count);
            model1.setGoods_price(goods_price);
            model1.setSite_id(0);
            model1.setSite_name("");
            model1.setGoods_marks("");

            // An empty discount is sent as "100", the same default setViewData uses when it
            // divides the discount by 100.
            if (TextUtils.isEmpty(discount)){
                model1.setGoods_discount("100");
            }else {
                model1.setGoods_discount(discount);
            }

            ScanResultBean.DataBean dataBean=list_scan_result.get(i);
            // Unit data comes from the mg_* fields. unit_desc falls back to mg_unit when it is
            // null, and Last_goods_unit, when present, replaces mg_unit as the unit.
            model1.setUnit_count(dataBean.getMg_unit_count());
            model1.setUnit(dataBean.getMg_unit());
            model1.setUnit_relation(dataBean.getUnit_relation() + "");
            model1.setUnit_price(dataBean.getMg_unit_price());
            model1.setUnit_desc(dataBean.getUnit_desc()!=null?dataBean.getUnit_desc() :dataBean.getMg_unit());
            if (dataBean.getLast_goods_unit()!=null){
                model1.setUnit(dataBean.getLast_goods_unit());
            }

            goods_data.add(model1);
        }

        // The whole goods list goes out as a single JSON string in the goods_data parameter.
        String goods_data_string = new Gson().toJson(goods_data);

        Log.e("LYG-R2",goods_data_string);
        OkHttpUtils.post()
                .url("http://oa.tradedesk.example/api_jxc/Marketreturns/marketreturns_submit")
                .addParams("marketreturns_code","")
                .addParams("customer_id",customer_id+"")
                .addParams("store_id",store_id+"")
                .addParams("transport_id",transport_id+"")
                .addParams("logist_id",logist_id+"")
                .addParams("logist_code",logist_code)
                .addParams("goods_data",goods_data_string)
                .addParams("pay_id",""+pay_id)
                .addParams("cash_amount","")
                .addParams("deduct_amount","")
                .addParams("real_amount","")
                .addParams("logist_fee",logist_fee)
                .addParams("from_code","2002")
                .addParams("surveyor",surveyor)
                .addParams("bill_marks",bill_marks)
                .addParams("ids",ids)
                .addParams("ids_money",ids_money+"")
                .addParams("agent_name","")
                .addParams("agent_id","")
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("提交"+s);
                try {
                    OrderCommitSuccess orderCommitSuccess = new Gson().fromJson(s, OrderCommitSuccess.class);
                    int status = orderCommitSuccess.getStatus();
                    String msg = orderCommitSuccess.getMsg();
                    CommitDialgUtil.closeCommitDialog();
                    // On success it stores the new page ids, enables next-page, locks the form and
                    // closes the screen. When auto_save is 1, a fresh instance is also opened for
                    // another bill. finish() only schedules the close, so the field resets and the
                    // toast below still run on this instance.
                    if (status == 1) {
                        pre_page = orderCommitSuccess.getData().getPre_page();
                        next_page = orderCommitSuccess.getData().getNext_page();
                        int auto_save=orderCommitSuccess.getData().getAuto_save();
                        setPrePageStatus();
                        setNextPageStatus();
                        custom_nextPage_tag = 1;
                        setNextPageClickable();
                        setUnEditable();
                        finish();
                        if (auto_save==1){
                            finish();
                            ActivitySkipUtil.skipAnotherActivity(mActivity, SellOrderSaleReturnActivity.class);
                        }

                        // Pickers that were never chosen are cleared, and empty text fields get a
                        // single space, the same display that setData uses for a read-only bill.
                        if (transport_id==0){
                            transportType.setText("");
                        }
                        if (logist_id==0){
                            logist.setText("");
                        }
                        if (pay_id==0){
                            tvJieSuanType.setText("");
                        }
                        if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())){
                            etLogisticsOrder.setText(" ");
                        }
                        if (TextUtils.isEmpty(etFreight.getText().toString().trim())){
                            etFreight.setText(" ");
                        }
                        if (TextUtils.isEmpty(etDeliveryman.getText().toString().trim())){
                            etDeliveryman.setText(" ");
                        }
                        ToastUtils.showCenterToast(mActivity, msg);
                    } else {
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e(e.getMessage());
                }
            }
        });
    }

    @Override
    public void reLoadingData() {
        if (!isFromBillsCheckActivity && !isFromJournalAccount) {
            http_getDetail(page);
        } else {
            http_getCheckDetail();
        }
    }

    /**
     * Loads a bill for the review-style modes by bill type and id. Status 1 switches to the normal
     * view and fills the form; any other status or a parse failure shows the error view and a
     * toast.
     */
    private void http_getCheckDetail() {
        setLoadLoadingView();
        OkHttpUtils.post()
                .url("http://oa.tradedesk.example/api_jxc/Examine/get_bill_info")
                .addParams("bill_type",bill_type_code+"")
                .addParams("bill_id",ed_bill_data_id+"")
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("销售退货单审核详情数据"+s);
                Gson gson=new Gson();
                try {
                    NewSellSaleReturnOrderDetailBean bean = gson.fromJson(s, NewSellSaleReturnOrderDetailBean.class);
                    int status=bean.getStatus();
                    String msg=bean.getMsg();
                    NewSellSaleReturnOrderDetailBean.DataBean data = bean.getData();
                    if (status==1){
                        setNormalView();
                        setData(data);
                    }else {
                        setLoadErrorView();
                        ToastUtils.showCenterToast(mActivity,msg);
                    }
                }catch (Exception e){
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    private void http_getDetail(int page) {
        setLoadLoadingView();
        // page is stored before the request so a retry asks for the same bill. The GoodsModel
        // mirror is cleared here because setData refills it.
        this.page = page;
        if (list!=null){
            list.clear();
        }
        OkHttpUtils.post()
                .url("http://oa.tradedesk.example/api_jxc/Marketreturns/get_marketreturns_info")
                .addParams("marketreturns_id",page+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,mActivity);
                setLoadErrorView();
                hideButton();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("销售退货单详情数据"+s);
                Gson gson=new Gson();
                try {
                    NewSellSaleReturnOrderDetailBean bean = gson.fromJson(s, NewSellSaleReturnOrderDetailBean.class);
                    int status=bean.getStatus();
                    String msg=bean.getMsg();
                    NewSellSaleReturnOrderDetailBean.DataBean data = bean.getData();
                    if (status==1){
                        // Scrolls back to the top so each newly loaded bill starts at its header.
                        sv.scrollTo(0,0);
                        setNormalView();
                        setData(data);
                    }else {
                        setLoadErrorView();
                        // Every failure path also hides the editor button, so a bill that did not
                        // load cannot be switched to editing.
                        hideButton();
                        ToastUtils.showCenterToast(mActivity,msg);
                    }
                }catch (Exception e){
                    setLoadErrorView();
                    hideButton();
                    ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }


    /**
     * Copies a loaded bill into the fields and views. It sets the mode-dependent buttons, the
     * share flags and the page flags, then rebuilds list_scan_result, goods_ids and the GoodsModel
     * mirror from the bill's goods. A null bill_data only shows a toast and leaves the form as it
     * was.
     */
    private void setData(NewSellSaleReturnOrderDetailBean.DataBean data){
        if (data!=null){
            pre_page=data.getPre_page();
            next_page=data.getNext_page();
            setPrePageStatus();
            setNextPageStatus();
            // For a non-zero pre_page this repeats the flag that setPrePageStatus just set and
            // also gives the label the active color.
            if (pre_page!=0){
                bottomButtons.put("pre_page",true);
                tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
            }

            NewSellSaleReturnOrderDetailBean.DataBean.BillDataBean bill_data=data.getBill_data();
            if (bill_data!=null){
                int bill_status=bill_data.getExamine_status();
                purchase_code = bill_data.getMarketreturns_code();
                store_id=bill_data.getStore_id();
                customer_id=bill_data.getCustomer_id();
                customer_name=bill_data.getCustomer_name();
                store_name=bill_data.getStore_name();
                transport_id = bill_data.getTransport_id();
                String transport_name = bill_data.getTransport_name();
                logist_id = bill_data.getLogist_id();
                String logist_name=bill_data.getLogist_name();
                String logist_code=bill_data.getLogist_code();

                pay_id=bill_data.getPay_id();
                String pay_name = bill_data.getPay_name();
                String deduct_amount =bill_data.getDeduct_amount();  //抹零
                String real_amount=bill_data.getReal_amount();
                String cash_amount =bill_data.getCash_amount();

                String logist_fee = bill_data.getLogist_fee();
                String logistics_order_no=logist_code;
                String surveyor = bill_data.getSurveyor();
                String total_amount =bill_data.getTotal_amount();
                String bill_marks = bill_data.getBill_marks();

                // Skipped in the review mode, which already locked the form in init. Status 0 or 2
                // locks the form but shows the editor and commit buttons, status 1 locks it and
                // hides the editor button, and any other status leaves the buttons as they were.
                if (!isFromBillsCheckActivity){
                    switch (bill_status){
                        case 0:
                            setUnEditable();
                            isEditable=false;
                            showButton();
                            break;
                        case 1:
                            setUnEditable();
                            isEditable=false;
                            hideButton();
                            break;
                        case 2:
                            setUnEditable();
                            isEditable=false;
                            showButton();
                            break;
                    }
                }

                shareModel=data.getBill_data().getShare();
                shareUrlStr=shareModel!=null?shareModel.getShare_url():null;
                // Share and scan_bill are enabled only when the bill carries a non-empty share
                // URL.
                if (shareModel!=null&&shareModel.getShare_url()!=null&&!shareModel.getShare_url().equals("")){
                    bottomButtons.put("share",true);
                    bottomButtons.put("scan_bill",true);
                }else {
                    bottomButtons.put("share",false);
                    bottomButtons.put("scan_bill",false);
                }

                // Any positive bill_id makes initViewStatus enable the next_page button, and
                // pre_page is enabled only when it is greater than 0.
                bill_id=2;
                initViewStatus();

                tvOrder.setText(purchase_code);
                etClientName.setText(customer_name);
                etEntrepotName.setText(store_name);
                transportType.setText(transport_name);
                transportType.setTextColor(getResources().getColor(R.color.textColor1));
                logist.setText(logist_name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));


                // A blank value is shown as a single space instead of an empty field, which keeps
                // the hint hidden in the locked form; setEditable later turns the space back into
                // an empty field with its hint.
                if (TextUtils.isEmpty(logistics_order_no)){
                    etLogisticsOrder.setText(" ");
                }else {
                    etLogisticsOrder.setText(logistics_order_no);
                    etLogisticsOrder.setTextColor(getResources().getColor(R.color.textColor1));
                }

                tvHeji.setText(total_amount);

                tvJieSuanType.setText(pay_name);
                tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));

                // Freight of "0.00" is treated the same as no freight.
                if (TextUtils.isEmpty(logist_fee)||"0.00".equals(logist_fee)){
                    etFreight.setText(" ");
                }else {
                    etFreight.setText(logist_fee);
                    etFreight.setTextColor(getResources().getColor(R.color.textColor1));
                }
                if (TextUtils.isEmpty(surveyor)){
                    etDeliveryman.setText(" ");
                }else {
                    etDeliveryman.setText(surveyor);
                    etDeliveryman.setTextColor(getResources().getColor(R.color.textColor1));
                }
                etRemark.setText(bill_marks);

                // Both row lists are cleared together before the refill, which keeps them aligned
                // index for index.
                list_scan_result.clear();
                goods_ids.clear();
                List<NewSellSaleReturnOrderDetailBean.DataBean.BillDataBean.GoodsBean> list_goods = bill_data.getGoods();
                if (list_goods!=null&&list_goods.size()>0){
                    for (int i=0;i<list_goods.size();i++){
                        // The GoodsModel copy keeps the string amounts exactly as the server sent
                        // them, for isNull(2) and setHeJi.
                        GoodsModel model=new GoodsModel();
                        model.setGoods_id(list_goods.get(i).getGoods_id());
                        model.setGoods_name(list_goods.get(i).getGoods_name());
                        model.setGoods_spec(list_goods.get(i).getGoods_spec());
                        model.setGoods_model(list_goods.get(i).getGoods_model());
                        model.setPh_goods_count(list_goods.get(i).getMg_goods_count());
                        model.setPh_goods_price(list_goods.get(i).getMg_goods_price());
                        model.setPh_goods_discount(list_goods.get(i).getMg_goods_discount());
                        model.setPh_goods_amount(list_goods.get(i).getMg_goods_amount());
                        model.setSite_id(list_goods.get(i).getSite_id());
                        model.setSite_number(list_goods.get(i).getSite_number());
                        list.add(model);

                        ScanResultBean.DataBean dataBean=new ScanResultBean.DataBean();
                        dataBean.setGoods_id(list_goods.get(i).getGoods_id());
                        dataBean.setGoods_name(list_goods.get(i).getGoods_name());
                        dataBean.setGoods_spec(list_goods.get(i).getGoods_spec());
                        dataBean.setGoods_model(list_goods.get(i).getGoods_model());
                        // Counts and prices arrive as strings and go through Double.valueOf. A
                        // non-numeric value throws, and the caller's catch shows the data syntax
                        // toast.
                        dataBean.setUnit_count(Double.valueOf(list_goods.get(i).getMg_goods_count()));
                        dataBean.setUnit_price(Double.valueOf(list_goods.get(i).getMg_goods_price()));
                        dataBean.setPh_goods_discount(list_goods.get(i).getMg_goods_discount());
                        dataBean.setGoods_img(list_goods.get(i).getGoods_img());
                        dataBean.setGoods_price(list_goods.get(i).getMg_goods_price());
                        dataBean.setGoods_count(Double.valueOf(list_goods.get(i).getMg_goods_count()));
                        dataBean.setLast_goods_price(Double.valueOf(list_goods.get(i).getMg_goods_price()));
                        NewSellSaleReturnOrderDetailBean.DataBean.BillDataBean.GoodsBean goodsEntity = list_goods.get(i);
                        dataBean.setMg_unit(goodsEntity.getMg_unit());//单位
                        dataBean.setMg_unit_count(goodsEntity.getMg_unit_count());//数量
                        dataBean.setMg_unit_price(goodsEntity.getMg_unit_price());
                        dataBean.setMg_unit_relation(goodsEntity.getMg_unit_relation());
                        dataBean.setMg_unit_desc(goodsEntity.getMg_unit_desc());
                        dataBean.setMg_goods_count(goodsEntity.getMg_goods_count());
                        dataBean.setMg_goods_amount(goodsEntity.getMg_goods_amount());
                        dataBean.setMg_goods_price(goodsEntity.getMg_goods_price());
                        dataBean.setMg_goods_discount(goodsEntity.getMg_goods_discount());

                        dataBean.setUnit(goodsEntity.getMg_unit());//单位
                        dataBean.setUnit_desc(goodsEntity.getMg_unit_desc());
                        dataBean.setUnit_count(goodsEntity.getMg_unit_count());
                        dataBean.setUnit_relation(goodsEntity.getMg_unit_relation());


                        // These later assignments replace the goods-level count and price set
                        // above, so the row ends up with unit-level values. Example:
                        // mg_goods_count "12" with mg_unit_count 1 and mg_unit_price 60 leaves
                        // Goods_count 1 and Last_goods_price 60, so totalGoodsData counts 60 for
                        // the row.
                        dataBean.setGoods_count(Double.valueOf(list_goods.get(i).getMg_unit_count()));

                        dataBean.setLast_goods_price(Double.valueOf(goodsEntity.getMg_unit_price()));

                        // 可选单位：基本单位、副单位、第二副单位
                        List<GoodsUnitModel> unitList=new ArrayList<>();
                        GoodsUnitModel goodsUnitModel = null;
                        // Builds the unit choices for the row editor. The base unit has relation 1
                        // at the base price. The sub unit has relation goods_unit_relation at base
                        // × that relation. The second sub unit stores relation
                        // goods_unit_relation1 but is priced at base × both relations. Example:
                        // base 2.5 with relations 12 and 10 gives 2.5, 30 and 300.
                        if (goodsEntity.getGoods_unit()!=null){
                            goodsUnitModel=new GoodsUnitModel();
                            goodsUnitModel.setRelation(1.0);
                            goodsUnitModel.setPrice(Double.valueOf(goodsEntity.getMg_goods_price()));
                            goodsUnitModel.setUnit(goodsEntity.getGoods_unit());
                            unitList.add(goodsUnitModel);
                        }

                        if (goodsEntity.getGoods_sub_unit()!=null){
                            goodsUnitModel=new GoodsUnitModel();
                            goodsUnitModel.setRelation(Double.valueOf(goodsEntity.getGoods_unit_relation()));
                            goodsUnitModel.setUnit(goodsEntity.getGoods_sub_unit());
                            goodsUnitModel.setPrice(Double.valueOf(goodsEntity.getMg_goods_price())* Double.valueOf(goodsEntity.getGoods_unit_relation()));
                            unitList.add(goodsUnitModel);
                        }

                        if (goodsEntity.getGoods_sub_unit2()!=null){
                            goodsUnitModel=new GoodsUnitModel();
                            goodsUnitModel.setRelation(Double.valueOf(goodsEntity.getGoods_unit_relation1()));
                            goodsUnitModel.setUnit(goodsEntity.getGoods_sub_unit2());
                            goodsUnitModel.setPrice(Double.valueOf(goodsEntity.getMg_goods_price())
                                    * Double.valueOf(goodsEntity.getGoods_unit_relation())
                                    * Double.valueOf(goodsEntity.getGoods_unit_relation1()));
                            unitList.add(goodsUnitModel);
                        }
                        dataBean.setUnit_list(unitList);

                        list_scan_result.add(dataBean);
                        goods_ids.add(dataBean.getGoods_id());
                    }
                    // A single full redraw and recount after all rows are rebuilt.
                    adaper.notifyDataSetChanged();
                    totalGoodsData();
                }

            }else {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
            }

        }
    }

    private void initViewStatus(){
        // initViewStatus only sets flags in the map. Both come from values that setData has just
        // assigned.
        bottomButtons.put("pre_page",pre_page>0);
        bottomButtons.put("next_page",bill_id>0);
    }

    /**审核
     * */
    private void http_check() {
        // Approves the bill under review. On status 1 it broadcasts the com.refresh.result action
        // so screens listening for it can reload, then closes this one. The server message is
        // shown whenever the response parses.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post()
                .url("http://oa.tradedesk.example/api_jxc/Examine/review_bill")
                .addParams("bill_id",ed_bill_data_id+"")
                .addParams("bill_type",bill_type_code+"")
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("审核"+s);
                Gson gson=new Gson();
                try {
                    BillCheckSuccessBean billCheckSuccessBean = gson.fromJson(s, BillCheckSuccessBean.class);
                    int status=billCheckSuccessBean.getStatus();
                    String msg=billCheckSuccessBean.getMsg();
                    CommitDialgUtil.closeCommitDialog();
                    if (status==1){
                        Intent intent = new Intent("com.refresh.result");
                        sendBroadcast(intent);
                        SellOrderSaleReturnActivity.this.finish();
                    }
                    ToastUtils.showCenterToast(mActivity,msg);
                }catch (Exception e){
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    public void showButton() {
        // Shows both the editor and commit buttons; hideButton hides only the editor button, so
        // btnCommit keeps whatever visibility it had.
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
    }

    /**商品类
     * */
    private void SkipToAddNewShangpinActivity() {
        // Opens goods selection under request 69, the same code the scan path uses, so both land
        // in the same onActivityResult branch. It passes supplier_id, store_id and the purchase
        // selection type.
        CommonUtil.hintKbTwo(mActivity);
        Bundle bundle=new Bundle();
        bundle.putInt("supplier_id",supplier_id);
        bundle.putInt("store_id",store_id);
        bundle.putInt("select_goods_type",AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromJinhuoOrderDetailActivity",true);
        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class,bundle,69);
    }

    /**
     * Works out a line amount as count × price × discount / 100 with Arith, then rounds it with
     * CommonUtil.m2 and shows it. Example: count "3", price "4.5", discount "80" gives 13.5 × 0.8
     * = 10.8. An empty discount counts as 100. It runs only when both count and price are present.
     */
    public void setViewData(TextView view, GoodsModel bean){
        if (!TextUtils.isEmpty(bean.getPh_goods_count())&&!TextUtils.isEmpty(bean.getPh_goods_price())){
            count = Double.parseDouble(bean.getPh_goods_count());
            //商品单价
            if (bean.getPh_goods_price().startsWith(".")) {
                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent431));
            } else {
                price = Double.parseDouble(bean.getPh_goods_price());
            }
            //商品折扣
            if (!TextUtils.isEmpty(bean.getPh_goods_discount())){
                discount = Double.parseDouble(bean.getPh_goods_discount());
            }else {
                discount = 100;
            }

            money = Arith.mul(Arith.mul(Double.valueOf(count), Double.valueOf(price)), Double.valueOf(discount / 100)).doubleValue();

            bean.setPh_goods_amount(String.valueOf(CommonUtil.m2(money)));
            view.setText(bean.getPh_goods_amount());
        }
    }

    /**
     * Working values shared by setViewData calls; each keeps its last value between calls.
     */
    private double count,price,discount,money;

    /**合计*/
    public void setHeJi(){
        // Adds up the non-empty Ph_goods_amount strings and writes the running sum after each one.
        // Example: "10.8" and "5" show 15.8. An empty or null list blanks the total.
        if (list!=null&&list.size()>0){
            double sum=0;
            for (int i=0;i<list.size();i++){
                String amount =list.get(i).getPh_goods_amount();
                if (!TextUtils.isEmpty(amount)){
                    double amount_d=Double.parseDouble(amount);
                    sum= Arith.add(sum,amount_d);
                    tvHeji.setText(""+sum);
                }
            }
        }else {
            tvHeji.setText("");
        }
    }

    /**
     * Trims both inputs. Each value counts as 0 when it is empty or starts with ".", and is parsed
     * to a double otherwise. A non-empty total label is parsed and has both amounts subtracted;
     * for example, 100 − 20 − 0.5 = 79.5.
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney){
        if (!TextUtils.isEmpty(jieSuanMoney)){
            jieSuanMoney=jieSuanMoney.trim();
        }
        if (!TextUtils.isEmpty(deductMoney)){
            deductMoney=deductMoney.trim();
        }
        if (!TextUtils.isEmpty(jieSuanMoney)&&!jieSuanMoney.startsWith(".")){
            double_jieSuanMoney=Double.parseDouble(jieSuanMoney);
        }else {
            double_jieSuanMoney=0;
        }

        if (!TextUtils.isEmpty(deductMoney)&&!deductMoney.startsWith(".")){
            double_deductMoney=Double.parseDouble(deductMoney);
        }else {
            double_deductMoney=0;
        }
        String total= tvHeji.getText().toString().trim();

        if (!TextUtils.isEmpty(total)){
            //商品总额(根据数量价格) -现金 -抹零
            double sh=Double.parseDouble(total);
            sh=Arith.sub(sh,double_jieSuanMoney);
            sh=Arith.sub(sh,double_deductMoney);
        }
    }

    /**
     * Lists MyApplication.jieSuanTypeData in a dialog. convert sets each item's checked mark from
     * the current pay_id every time a row is bound, so the tick always follows pay_id and not a
     * stale isChecked value.
     */
    private void show_jieSuanType_popup() {
        final View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_jxc_popup, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        listView.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData,
                R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean item, int position){
                holder.setText(R.id.type_name, item.getPay_name());
                if (pay_id==item.getPay_id()){
                    item.setIsChecked(1);
                }else {
                    item.setIsChecked(0);
                }
                if (item.getIsChecked()==1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                }else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        // dialog is replaced on every open, and the item listener closes the popup through this
        // field.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row stores its pay_id, shows its name in the active color and closes
                // the dialog.
                if (dialog!=null){
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean bean= (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id=bean.getPay_id();
                    String pay_name=bean.getPay_name();
                    bean.setIsChecked(1);
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same pattern as the payment popup but over MyApplication.LogistData, with logist_id deciding
     * the tick.
     */
    private void show_logist_popup() {
        final View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_jxc_popup, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        listView.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData,
                R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean item, int position){
                holder.setText(R.id.type_name, item.getLogist_name());
                if (logist_id==item.getLogist_id()){
                    item.setIsChecked(1);
                }else {
                    item.setIsChecked(0);
                }
                if (item.getIsChecked()==1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                }else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog!=null){
                    dialog.dismiss();
                    LogistBean.DataBean bean= (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    logist_id=bean.getLogist_id();
                    String logist_name=bean.getLogist_name();
                    bean.setIsChecked(1);
                    logist.setText(logist_name);
                    logist.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same pattern again over MyApplication.TransportData; picking a row sets transport_id and the
     * transport label.
     */
    private void show_transport_popup() {
        final View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_jxc_popup, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        listView.setAdapter(new CommonAdaper<TransportBean.DataBean>(this, MyApplication.TransportData,
                R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, TransportBean.DataBean item, int position){
                holder.setText(R.id.type_name, item.getTransport_name());
                if (transport_id==item.getTransport_id()){
                    item.setIsChecked(1);
                }else {
                    item.setIsChecked(0);
                }
                if (item.getIsChecked()==1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                }else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog!=null){
                    dialog.dismiss();
                    TransportBean.DataBean bean= (TransportBean.DataBean) parent.getAdapter().getItem(position);
                    transport_id=bean.getTransport_id();
                    String transport_name=bean.getTransport_name();
                    bean.setIsChecked(1);
                    transportType.setText(transport_name);
                    transportType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A client result also carries a logistics choice. An empty logistics name puts back the
        // placeholder in the hint color, while logist_id still takes whatever id came back, 0 when
        // none was sent.
        if (requestCode==REQUEST_CODE&&resultCode==326){
            customer_name=data.getStringExtra("customer_name");
            customer_id=data.getIntExtra("customer_id",0);
            logist_id=data.getIntExtra("logist_id",0);
            String name=data.getStringExtra("logist_name");
            etClientName.setText(customer_name);
            if (TextUtils.isEmpty(name)){
                logist.setText(getString(R.string.textContent808));
                logist.setTextColor(getResources().getColor(R.color.textColor3));
            }else {
                logist.setText(name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
        if (requestCode==REQUEST_CODE&&resultCode==327){
            store_name=data.getStringExtra("store_name");
            store_id=data.getIntExtra("store_id",0);
            etEntrepotName.setText(store_name);
        }
        // A single goods item from resultCode 328 is added to the GoodsModel mirror only and does
        // not create a list row.
        if (requestCode==REQUEST_CODE&&resultCode==328){
            SelectShangpinBean.DataBean bean= (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            GoodsModel model=new GoodsModel();
            model.setGoods_id(bean.getGoods_id());
            model.setGoods_name(bean.getGoods_name());
            model.setGoods_model(bean.getGoods_model());
            model.setSupplier_id(""+bean.getSupplier_id());
            model.setGoods_spec(bean.getGoods_spec());
            list.add(model);
        }
        if (requestCode==REQUEST_CODE_SITE&&resultCode==RESULT_OK){
            int site_id=data.getIntExtra("site_id",0);
            String site_number=data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
        }
        // -1 is Activity.RESULT_OK. Each selected goods item becomes a row with Goods_count 0, its
        // chosen quantity kept in Number, and its unit and price taken from the first unit_list
        // entry when that list exists.
        if (requestCode==69&&resultCode==-1){
            // This local list hides the field, so the GoodsModel mirror further down is reached
            // through this.list.
            List<SelectShangpinBean.DataBean> list=(ArrayList)data.getSerializableExtra("shangpin_bean");
            for (SelectShangpinBean.DataBean bean:list){
                ScanResultBean.DataBean dataBean=new ScanResultBean.DataBean();
                dataBean.setGoods_id(bean.getGoods_id());
                dataBean.setGoods_name(bean.getGoods_name());
                dataBean.setGoods_model(bean.getGoods_model());
                dataBean.setGoods_spec(bean.getGoods_spec());
                dataBean.setGoods_ph_price(bean.getGoods_ph_price());
                dataBean.setGoods_price(bean.getGoods_price());
                dataBean.setGoods_price1(bean.getGoods_price1());
                dataBean.setGoods_price2(bean.getGoods_price2());
                dataBean.setGoods_price3(bean.getGoods_price3());
                dataBean.setSc_last_price(bean.getSc_last_price());
                dataBean.setGoods_cost_price(bean.getGoods_cost_price());
                dataBean.setLast_goods_price(bean.getLast_goods_price());
                dataBean.setGoods_count(0.0);
                dataBean.setNumber(bean.getGoods_count());
                dataBean.setGoods_img(bean.getGoods_img());
                dataBean.setGoods_unit(bean.getGoods_unit());
                dataBean.setUnit_list(bean.getUnit_list());
                dataBean.setPh_goods_discount(bean.getPh_goods_discount());

                if(bean.getUnit_list()!=null){
                    dataBean.setUnit(bean.getUnit_list().get(0).getUnit());
                    dataBean.setUnit_desc(bean.getUnit_list().get(0).getUnit_desc());
                    dataBean.setUnit_count(0.0);
                    dataBean.setUnit_relation(bean.getUnit_list().get(0).getRelation());
                    dataBean.setUnit_price(bean.getUnit_list().get(0).getPrice());
                }
                dataBean.setMg_unit(bean.getGoods_unit());
                // The row price is parsed from the goods_price string and replaces the
                // Last_goods_price copied a few lines above.
                dataBean.setMg_unit_price(Double.valueOf(bean.getGoods_price()));
                dataBean.setLast_goods_price(Double.valueOf(bean.getGoods_price()));
                dataBean.setLast_goods_unit(bean.getLast_goods_unit());

                // isAddCount false: a new goods item starts at unit count 0, while one already in
                // the list still has its count raised by one in addResultData.
                addResultData(dataBean,false);


                GoodsModel model=new GoodsModel();
                model.setGoods_id(bean.getGoods_id());
                model.setGoods_name(bean.getGoods_name());
                model.setGoods_model(bean.getGoods_model());
                model.setSupplier_id(""+bean.getSupplier_id());
                model.setGoods_spec(bean.getGoods_spec());
                this.list.add(model);

            }
        }
    }

    @Override
    public void showSave(boolean isShowPopopwindow) {
        http_commit();
    }

    /**
     * Adds a goods row, or updates the existing row when goods_ids already holds its id. For an
     * existing row, a valid default unit that differs from the row's unit switches the row to that
     * unit at count 1; otherwise the unit count rises by 1. Example: a row counted 2 in box,
     * scanned again with default box, becomes 3; with default piece it becomes piece at 1.
     */
    private void addResultData(ScanResultBean.DataBean dataBean,boolean isAddCount) {
        if (goods_ids.contains(dataBean.getGoods_id())) {
            ScanResultBean.DataBean data = list_scan_result.get(goods_ids.indexOf(dataBean.getGoods_id()));
            if (dataBean.getUnit_list()!=null && dataBean.getDefault_unit()<dataBean.getUnit_list().size() &&
                    !data.getUnit().equals(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit())) {
                data.setUnit(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit());
                data.setUnit_relation(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getRelation());
                data.setUnit_price(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getPrice());
                data.setUnit_count(1.0);
            } else {
                data.setUnit_count(data.getUnit_count()+1.0);
            }
        } else {
            // A new row takes the default_unit entry when that index is in range, otherwise the
            // first unit entry, otherwise it keeps its own unit. Its count is 1 for a scan
            // (isAddCount) and 0 for a selection.
            if (dataBean.getUnit_list()!=null && dataBean.getDefault_unit()<dataBean.getUnit_list().size()){
                dataBean.setUnit(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit());
                dataBean.setUnit_relation(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getRelation());
                dataBean.setUnit_price(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getPrice());
                if (isAddCount){
                    dataBean.setUnit_count(1.0);
                }else {
                    dataBean.setUnit_count(0.0);
                }
            }else if (dataBean.getUnit_list()!=null && !dataBean.getUnit_list().isEmpty()){
                dataBean.setUnit(dataBean.getUnit_list().get(0).getUnit());
                dataBean.setUnit_relation(dataBean.getUnit_list().get(0).getRelation());
                dataBean.setUnit_price(dataBean.getUnit_list().get(0).getPrice());
                if (isAddCount){
                    dataBean.setUnit_count(1.0);
                }else {
                    dataBean.setUnit_count(0.0);
                }
            }else {
                if (isAddCount){
                    dataBean.setUnit_count(1.0);
                }else {
                    dataBean.setUnit_count(0.0);
                }
            }
            // New goods go to the top of both lists at index 0, which keeps them aligned.
            list_scan_result.add(0, dataBean);
            goods_ids.add(0,dataBean.getGoods_id());
        }
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }

    public boolean goodsModelIsNull(){
        return true;
    }
}
