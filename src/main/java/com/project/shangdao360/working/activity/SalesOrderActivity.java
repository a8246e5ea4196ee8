/*
 * Drives a sales-order form screen. The user picks a customer and a warehouse through search
 * screens, builds a goods list from scans and a goods picker, and the screen totals it and posts
 * the order with its payment and logistics fields. Goods rows live in list_scan_result, and
 * goods_ids is a parallel list of their ids: every add, insert, remove and clear touches both
 * lists at the same index and then calls totalGoodsData to refresh the sums. A plain launch
 * fetches a new order code and stays editable, while a review or journal launch loads a bill
 * read-only by type and id. Loaded orders are paged through pre_page and next_page ids, where 0
 * means there is no neighbour, and the bottom action window routes back into the same paging and
 * loading methods.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.project.shangdao360.working.bean.OrderCommitSuccess;
import com.project.shangdao360.working.bean.SalesOrderCodeBean;
import com.project.shangdao360.working.bean.SalesOrderDetailBean;
import com.project.shangdao360.working.bean.SalesOrderGoodsModel;
import com.project.shangdao360.working.bean.ScanResultBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.bean.TransportBean;
import com.project.shangdao360.working.newOrder.activity.BaseActivity2;
import com.project.shangdao360.working.newOrder.activity.DraftsListActivity;
import com.project.shangdao360.working.newOrder.activity.ReceiptsListActivity;
import com.project.shangdao360.working.newOrder.adapter.ReceiveGoodsAdapter2;
import com.project.shangdao360.working.newOrder.window.GoodsPriceWindow;
import com.project.shangdao360.working.window.GoodsCpWindow;
import com.project.shangdao360.working.window.ScanWindow;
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

public class SalesOrderActivity extends BaseActivity2 implements CommonUtil.IshowPopopwindow {
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;
    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;
    EditText etClientName;
    RelativeLayout rlSearchClientName;
    EditText etEntrepotName;
    TextView logist;
    RelativeLayout rlSearchEntrepot;
    ImageView ivTransportType;
    TextView transportType;
    RelativeLayout rlTransportType;
    ImageView ivLogist;
    RelativeLayout rlLogist;
    EditText etLogisticsOrder;
    LinearLayout rlAddNew;
    RelativeLayout rlJieSuanType;
    ImageView ivJieSuanType;
    EditText etJieSuanMoney;
    EditText etDeductMoney;
    TextView tvShouldPayMoney;
    EditText etFreight;
    LinearLayout layout_ext;
    EditText etDeliveryman;
    TextView tvOrder;
    RelativeLayout rlPrePage;
    SwipeRecyclerView lv;
    TextView tvHeji;
    ScanWindow scanWindow;
    private GoodsCpWindow mGoodsCpWindow;
    /**
     * Set to 2 by setData for every loaded order; initViewStatus turns the next_page bottom flag
     * on whenever this value is positive.
     */
    private int bill_id;
    /**
     * Last marketorder id requested through http_getDetail. It is kept so reLoadingData can retry
     * that same order after a load error in a plain launch.
     */
    private int page;
    Button btnCommit;
    /**
     * Id of the older neighbouring order, taken from the order-code, detail or commit replies. A
     * value of 0 means there is none, and setPrePageStatus then hides the bottom pre_page action.
     */
    private int pre_page;
    /**
     * Id of the newer neighbouring order. When the next-page gate is open and this is 0, stepping
     * forward closes this screen and opens a fresh SalesOrderActivity for a blank order.
     */
    private int next_page;
    ProgressBar code_progress;
    /**
     * Read from the launching intent in init. True shows the check strip and locks the form, and
     * it also makes reLoadingData refetch through http_getCheckDetail instead of http_getDetail.
     */
    private boolean isFromBillsCheckActivity;
    BillBtmWindow billBtmWindow;
    GoodsPriceWindow goodsPriceWindow;
    private PaySelectWindow paySelectWindow;
    private PayModel payModel;
    private ReceiveGoodsAdapter2 adaper;
    /**
     * Gate for both next-page handlers, which do nothing while it is 0. It becomes 1 after a
     * pre-page load or a successful commit, because only then is there a loaded order to step
     * forward from.
     */
    private int custom_nextPage_tag;
    private int position;
    TextView tvPrePage;
    TextView tvNextPage;
    TextView tvEditor;
    TextView tvJieSuanType;
    TextView tv_ext;
    LinearLayout llCheck;
    LinearLayout llAddGoods;
    LinearLayout llUpload;
    LinearLayout layoutGoods;
    ImageView scan;
    NestedScrollView sv;
    ShareModel shareModel;
    String shareUrlStr = null;
    /**
     * Money summary figures rebuilt by totalGoodsData. totalSaleNum is the goods total. Once a
     * payment choice exists, hadSaleNum and disSaleNum come from the PayModel, and haveSaleNum is
     * the total minus the paid amount, for example 120 - 50 = 70.
     */
    public double totalSaleNum;
    public double hadSaleNum;
    public double disSaleNum;
    public double haveSaleNum;

    private Intent intent;
    /**
     * Request code shared by the client search, the warehouse search and the result-328 goods
     * reply. Only the result code tells these replies apart in onActivityResult.
     */
    private int REQUEST_CODE = 66;
    /**
     * Request code whose RESULT_OK reply carries a site id and site number, which are written into
     * the mirror-list row at index position.
     */
    private int REQUEST_CODE_SITE = 67;
    /**
     * GoodsModel mirror of the selected goods. It feeds setHeJi and the site-result branch and is
     * cleared before each scan hand-off and each detail load. list_scan_result, not this list, is
     * what the adapter shows and http_commit submits.
     */
    private List<GoodsModel> list = new ArrayList<>();;
    private int supplier_id;
    /**
     * Discount percentage that setViewData uses when a row has none, so the amount stays count ×
     * price × 100/100, for example 3 × 20 = 60.
     */
    private int MAX_DISCOUNT = 100;
    private double count;
    private double price;
    private double discount;
    private double money;
    private String supplier_name;
    private boolean isFromJournalAccount;
    private String deductMoney;

    /**
     * Remembers which search was launched last: true after a client search and false after a
     * warehouse search. onResume uses it to put the cursor back in that field when the search
     * screen returns.
     */
    private boolean foucus_clientName = true;
    //用来接收从客户页面回传的客户名称
    private String customer_name = "";
    /**
     * Warehouse name returned by the search or by a loaded order; customer_name above plays the
     * same role for the client. isNull requires the typed text to equal this name exactly,
     * together with a nonzero id, so any hand edit after a pick is rejected.
     */
    private String store_name = "";
    private boolean isEditable = true;//图标是否显示：true:表示需要编辑模式 反之不是编辑模式
    private int customer_id;
    /**
     * Sent as marketorder_id on submit. It is empty for a new order, and setData sets it to the
     * loaded order's id, mapping an id of 0 back to empty.
     */
    private String str_marketorder_id = "";
    private int store_id;

    //结算方式可以支持多选
    String ids = "";
    /**
     * Payment ids and amounts copied as the PaySelectWindow's PayModel reports them: ids holds
     * getPayIds and ids_money holds getPayNums.
     */
    String ids_money = "";
    private int logist_id;
    private int transport_id;
    private int pay_id;
    private String purchase_code;
    private Dialog dialog;

    /**
     * Parsed forms of the settlement and deduction inputs, recomputed on every keystroke by
     * setShouldPayMoney. Text that is empty or starts with a dot counts as 0.
     */
    private double double_jieSuanMoney;
    private double double_deductMoney;
    private String jieSuanMoney;

    //记录商品的总数和总价
    private double total_goods_count = 0;
    /**
     * total_goods_count counts rows, total_count sums goods_count over the rows, and total_amount
     * sums goods_count × last_goods_price. All three are zeroed and rebuilt together in
     * totalGoodsData.
     */
    private double total_count = 0;
    private double total_amount = 0;
    /**
     * Goods rows shown by ReceiveGoodsAdapter2 and sent on submit. Adapter positions index
     * directly into this list, so the swipe-delete, tap and confirm callbacks all use the position
     * as a list index.
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<>();
    /**
     * Goods id of each row, kept at the same index as list_scan_result. addResultData uses
     * contains and indexOf here to find the existing row that a repeated goods should be merged
     * into.
     */
    List<Integer> goods_ids = new ArrayList<>();
    /**
     * Visibility flags for BillBtmWindow, keyed by action name. init seeds them all to off except
     * goods_list, and later the page-status methods and initViewStatus switch pre_page and
     * next_page on as neighbour ids arrive.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind wires the @OnClick handler before any input can arrive. init then
        // builds the windows and starts the load for the launch mode. The settlement, logistics
        // and transport pickers only open when their MyApplication lists hold entries, and
        // otherwise show a no-data toast.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order);
        ButterKnife.bind(this);
        initPageView();
        init();
        http_getJxc_jieSuanType();
        http_getJxc_logist();
        http_getJxcTransport();
        zxingScan(this);
    }

    /**
     * Receives a decoded scan in decodeResult and does nothing when it is null. Otherwise it
     * clears the mirror list, hides the keyboard and sends the text as fields, with the current
     * customer_id, to GoodsSelectActivity under request code 69, so the chosen goods come back
     * through the 69 branch of onActivityResult.
     */
    @Override
    public void scanResult() {
        list.clear();
        if (decodeResult != null) {
            Bundle bundle = new Bundle();
            CommonUtil.hintKbTwo(mActivity);
            bundle.putString("fields", decodeResult);
            bundle.putInt("customer_id", customer_id);
            IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class,bundle,69);
        }
    }

    /**
     * @Description 通过扫描解析商品信息
     **/
    private void http_getScanResult(final String goods_code) {
        // Looks up a goods code together with supplier_id. A status-1 reply with several matches
        // opens GoodsSelectActivity under code 69 so the user can choose. A single match is merged
        // through addResultData with isReset true, which gives a new row a count of 1 or adds one
        // to an existing row. A null list shows a no-goods toast.
        LogUtil.e(goods_code);
        OkHttpUtils.post().
                url("http://oa.sales-platform.example/api_jxc/goods/scan_goods_info")
                .addParams("goods_code", goods_code).addParams("supplier_id", supplier_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    // fastjson parses the reply through a TypeReference. Malformed JSON, or a null
                    // bean whose getStatus then throws, lands in the catch below, which logs the
                    // error and shows the data-format toast.
                    ScanResultBean bean = JSON.parseObject(response, new TypeReference<ScanResultBean>() {
                    });
                    int status = bean.getStatus();
                    if (status == 1) {
                        List<ScanResultBean.DataBean> list_result = bean.getData();
                        if (list_result != null) {
                            if (list_result.size() > 1) {
                                Bundle bundle = new Bundle();
                                CommonUtil.hintKbTwo(mActivity);
                                bundle.putString("fields",goods_code);
                                IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class,bundle,69);
                            } else {
                                addResultData(list_result.get(0), true);
                            }
                        } else {
                            ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.scan_no_goods_info));
                        }
                    } else {
                        ToastUtils.showToast(mActivity, bean.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e("Scan-res: " + e.getMessage());
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores focus to the field whose search was launched last, with the cursor at the end
        // of its text, so the user can keep typing after a search screen closes.
        if (foucus_clientName) {
            etClientName.requestFocus();
            etClientName.setSelection(etClientName.length());
        } else {
            etEntrepotName.requestFocus();
            etEntrepotName.setSelection(etEntrepotName.length());
        }

    }

    /**
     * @Description 获取销售订单code
     */
    private void http_getOrderCode() {
        // Fetches the next order code for a blank order. Only the code and pre_page are taken from
        // the reply and next_page is left unchanged. The spinner is hidden on both the error path
        // and the reply path.
        code_progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("http://oa.sales-platform.example/api_jxc/market_order/get_market_order_code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setPrePageStatus();
                setNextPageStatus();
                code_progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                code_progress.setVisibility(View.GONE);
                try {
                    SalesOrderCodeBean bean = new Gson().fromJson(response, SalesOrderCodeBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (status == 1) {
                        SalesOrderCodeBean.DataBean data = bean.getData();
                        if (data != null) {
                            // A nonzero pre_page lets the user step back from a blank form to the
                            // last saved order, so the pre-page row is enabled and coloured active
                            // here.
                            pre_page = data.getPre_page();
                            purchase_code = data.getMarketorder_code();
                            tvOrder.setText(purchase_code);
                            rlPrePage.setEnabled(true);
                            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
                            setPrePageStatus();
                            setNextPageStatus();
                        }
                    } else {
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    private void setPrePageStatus() {
        // Maps pre_page onto the bottom pre_page flag: 0 hides the action and any other id shows
        // it.
        if (pre_page == 0) {
            bottomButtons.put("pre_page", false);
        } else {
            bottomButtons.put("pre_page", true);
        }
    }

    private void init() {
        // Built before the mode checks because the bottom window's scan_bill action opens it.
        // rlPrePage stays disabled until a reply supplies an older order id.
        scanWindow = new ScanWindow(this);
        rlPrePage.setEnabled(false);
        intent = new Intent();
        EditTextHintTextSize.setHintTextSize(etClientName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etEntrepotName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        EditTextHintTextSize.setHintTextSize(etJieSuanMoney, getResources().getString(R.string.textContent811), 15);
        EditTextHintTextSize.setHintTextSize(etDeductMoney, getResources().getString(R.string.textContent832), 15);
        EditTextHintTextSize.setHintTextSize(etFreight, getResources().getString(R.string.textContent814), 15);
        EditTextHintTextSize.setHintTextSize(etDeliveryman, getResources().getString(R.string.textContent819), 15);
        // Each money field has a MoneyTextWatcher, and the settlement and deduction fields also
        // get a plain watcher below. The plain watchers cache the raw text in jieSuanMoney and
        // deductMoney so setShouldPayMoney always receives both current values.
        etJieSuanMoney.addTextChangedListener(new MoneyTextWatcher(etJieSuanMoney));
        etDeductMoney.addTextChangedListener(new MoneyTextWatcher(etDeductMoney));
        etFreight.addTextChangedListener(new MoneyTextWatcher(etFreight));
        // Enter on key-up opens the matching search screen and records which field launched it.
        // Returning false lets the key event continue to the EditText's own handling.
        etClientName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchClient();
                    foucus_clientName = true;
                }
                return false;
            }
        });
        etEntrepotName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchEntrepot();
                    foucus_clientName = false;
                }
                return false;
            }
        });
        etJieSuanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the latest settlement text with the last known deduction text, so a
                // change in either field recomputes the amount due; before the other field has
                // been typed in, its cached value is null and counts as 0.
                jieSuanMoney = s.toString();
                setShouldPayMoney(jieSuanMoney, deductMoney);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDeductMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deductMoney = s.toString();
                setShouldPayMoney(jieSuanMoney, deductMoney);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Review and journal launches both read bill_type_code and ed_bill_data_id, hide edit and
        // commit, lock the inputs and load the bill; only the review launch shows the check strip.
        // A plain launch fetches a fresh order code instead.
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);
        if (isFromBillsCheckActivity) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            llCheck.setVisibility(View.VISIBLE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else if (isFromJournalAccount) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            llCheck.setVisibility(View.GONE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else {
            http_getOrderCode();
            llCheck.setVisibility(View.GONE);
        }
        // A payment choice keeps the whole PayModel so totalGoodsData can read the paid and
        // discounted amounts from it. It also copies the id strings and pay_id, which the
        // settlement popup uses for its check mark, shows the joined names and refreshes the
        // totals.
        paySelectWindow = new PaySelectWindow(mActivity,2);
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel paymodel) {
               payModel = paymodel;
               ids = paymodel.getPayIds();
               ids_money = paymodel.getPayNums();
               pay_id = paymodel.getPay_id();
               tvJieSuanType.setText(paymodel.getPay_names());
                totalGoodsData();
            }
        });
        goodsPriceWindow = new GoodsPriceWindow(mActivity);
          // A price picked in GoodsPriceWindow is pushed into the open GoodsCpWindow rather than
          // into a row; the row changes only when that window confirms.
          goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
              @Override
              public void select(String price) {
                if(mGoodsCpWindow !=null){
                    mGoodsCpWindow.setPrice(price);
                }

              }
          });
        mGoodsCpWindow = new GoodsCpWindow(mActivity,1);
        mGoodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            @Override
            public void confirm(int adapter_position,double unit_price,double unit_number,String unit,String unit_desc,double unit_relation, String zhekou) {
                CommonUtil.hintKbTwo(mActivity);
                if(unit_number != 0){
                    list_scan_result.get(adapter_position).setNumber(unit_number);
                }
                list_scan_result.get(adapter_position).setUnit(unit);
                list_scan_result.get(adapter_position).setUnit_desc(unit_desc);
                list_scan_result.get(adapter_position).setUnit_relation(unit_relation);
                list_scan_result.get(adapter_position).setUnit_price(unit_price);
                list_scan_result.get(adapter_position).setUnit_count(unit_number);
                list_scan_result.get(adapter_position).setLast_goods_price(unit_price);
                list_scan_result.get(adapter_position).setPh_goods_discount(zhekou);
                list_scan_result.get(adapter_position).setGoods_count(unit_number);
                list_scan_result.get(adapter_position).setGoods_unit(unit);
                list_scan_result.get(adapter_position).setMg_unit_count(unit_number);
                list_scan_result.get(adapter_position).setMg_unit_desc(unit_desc);
                list_scan_result.get(adapter_position).setLast_goods_unit(unit);
                adaper.notifyItemChanged(adapter_position);
                totalGoodsData();
            }

            @Override
            public void price(ScanResultBean.DataBean bean) {
                goodsPriceWindow.openWindow(bean);
            }

            @Override
            public void add(int adapter_position) {
                // Duplicates the row through a fastjson round trip so the copy shares no object
                // with the original, then zeroes the copy's count and prices before it is
                // inserted.
                String json = JSON.toJSONString(list_scan_result.get(adapter_position));
                ScanResultBean.DataBean bean = JSON.parseObject(json, new TypeReference<ScanResultBean.DataBean>() {
                });
                bean.setGoods_count(0);
                bean.setUnit_price(0);
                bean.setUnit_count(0);
                // The counter is increased before the id test, so the copy lands just after the
                // first row with the same goods_id. With rows [A, B, C] and B copied, the loop
                // stops at 2 and the copy is inserted at index 2, and goods_ids gets the same id
                // at the same index so the lists stay aligned.
                int adapter_position_2 = 0;
                for (ScanResultBean.DataBean item :list_scan_result){
                    adapter_position_2 = adapter_position_2+1;
                    if(item.getGoods_id() == bean.getGoods_id()){
                        //如果商品列表有这一商品就直接停止了
                        break;
                    }
                }
                list_scan_result.add(adapter_position_2,bean);
                goods_ids.add(adapter_position_2,bean.getGoods_id());
                adaper.notifyItemInserted(adapter_position_2);
                totalGoodsData();
            }
        });
        // Every bottom action starts hidden except goods_list. The page flags are turned on later
        // by setPrePageStatus and initViewStatus once neighbour ids are known.
        initSwipeMenu();
        bottomButtons.put("pre_page", false);
        bottomButtons.put("next_page", false);
        bottomButtons.put("review", false);
        bottomButtons.put("share", false);
        bottomButtons.put("print", false);
        bottomButtons.put("print_set", false);
        bottomButtons.put("scan_bill", false);
        bottomButtons.put("draft_list", false);
        bottomButtons.put("goods_list", true);
        billBtmWindow = new BillBtmWindow(mActivity);
        billBtmWindow.setBottomButtons(bottomButtons);
        billBtmWindow.setOnItemClickListener(new BillBtmWindow.OnItemClick() {
            @Override
            public void click(String type) {
                // pre_page and next_page repeat the on-screen page buttons in onClick, including
                // the next-page gate and the jump to a blank order. scan_bill opens ScanWindow
                // with shareUrlStr, and goods_list opens the receipts list under request code 201.
                switch (type) {
                    case "print":
                        break;
                    case "share":

                        break;
                    case "pre_page":
                                http_getDetail(pre_page);
                                custom_nextPage_tag = 1;
                                setNextPageClickable();
                                break;
                    case "next_page":
                                if (custom_nextPage_tag == 1) {
                                    setNextPageClickable();
                                    if (next_page != 0) {
                                        http_getDetail(next_page);
                                    } else {
                                        finish();
                                        ActivitySkipUtil.skipAnotherActivity(mActivity, SalesOrderActivity.class);
                                    }
                                }
                                break;
                    case "scan_bill":
                        scanWindow.openWindow(shareUrlStr);
                        break;
                    case "save_draft":
                        break;
                    case "draft_list":
                                Intent intent = new Intent(mActivity, DraftsListActivity.class);
                                startActivity(intent);
                                break;
                    case "goods_list":
                        Intent intent_r = new Intent(mActivity, ReceiptsListActivity.class);
                        startActivityForResult(intent_r,201);
                            break;
                }
            }
        });
    }


    private void initSwipeMenu() {
        // Clears any old adapter, installs the swipe menu and the click listeners, and only then
        // sets the layout manager and an adapter over list_scan_result. The adapter therefore
        // shows the same list object that the rest of the class changes.
        lv.setAdapter(null);
        // 设置监听器。
        lv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets one right-side delete item, 280 pixels wide and as tall as the row
                // because its height is MATCH_PARENT.
                int width = 280;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                // MATCH_PARENT 自适应高度，保持和内容一样高。
                SwipeMenuItem addItem = new SwipeMenuItem(mActivity)
                        .setBackgroundColor(Color.parseColor("#FF3D39"))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(height)
                        .setWidth(width);

                rightMenu.addMenuItem(addItem);
            }
        });

        // 菜单点击监听。
        lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before the row is removed. The same index is then removed
                // from goods_ids and list_scan_result to keep them aligned, the whole list is
                // redrawn and the totals are recomputed.
                menuBridge.closeMenu();
                goods_ids.remove(position);
                list_scan_result.remove(position);
                adaper.notifyDataSetChanged();
                totalGoodsData();
            }
        });
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap opens GoodsCpWindow with the row's position, data and unit list, and the
                // window's confirm callback later writes back to that same position.
                mGoodsCpWindow.openWindow(position, list_scan_result.get(position),list_scan_result.get(position).getUnit_list(), true);
            }
        });
        lv.setLayoutManager(new LinearLayoutManager(this));
        adaper = new ReceiveGoodsAdapter2(list_scan_result, mActivity);
        lv.setAdapter(adaper);
    }
    /**
     * Rebuilds the totals from list_scan_result using DoubleUtil arithmetic. With rows of 2 × 3.5
     * and 1 × 10, total_goods_count is 2, total_count is 3 and total_amount is 17, which tvHeji
     * shows formatted. The payment figures are updated only after a PayModel has been chosen.
     */
    private void totalGoodsData(){

        total_goods_count = 0;
        total_count =0;
        total_amount =0;
        for(ScanResultBean.DataBean mode : list_scan_result){
            total_goods_count = total_goods_count+1;
            total_count = DoubleUtil.add(total_count,mode.getGoods_count());
            total_amount = DoubleUtil.add(total_amount,DoubleUtil.mul(mode.getGoods_count(),mode.getLast_goods_price()));
        }
        tvHeji.setText(DoubleUtil.format(total_amount+""));
        totalSaleNum=total_amount;
        if(payModel!=null){
            hadSaleNum=  payModel.getNums();
            disSaleNum =payModel.getDisNum();
            haveSaleNum=total_amount-payModel.getNums();
        }
    }

    /**
     * @Description 搜索客户
     **/
    private void searchClient() {
        //*去搜索界面*//
        String code = etClientName.getText().toString().trim();
        // Reuses the shared intent field, with the trimmed client text as code, under
        // REQUEST_CODE. The client screen replies with result code 326, which onActivityResult
        // reads as customer and logistics data.
        intent.setClass(SalesOrderActivity.this, SearchClientActivity.class);
        intent.putExtra("code", code);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * @Description 获取仓库名称
     **/
    private void searchEntrepot() {
        String cangku_name = etEntrepotName.getText().toString().trim();
        // Uses the same REQUEST_CODE as the client search. onActivityResult tells the two replies
        // apart by result code, reading 327 as the warehouse.
        intent.setClass(SalesOrderActivity.this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name", cangku_name);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick({R.id.iv_back, R.id.tv_editor,
            R.id.rl_search_client_name,
            R.id.rl_transport_type,
            R.id.rl_logist,
            R.id.rl_search_entrepot, R.id.rl_jieSuanType, R.id.ll_upload, R.id.ll_add_goods
            , R.id.tv_next_page, R.id.tv_ext, R.id.rl_pre_page, R.id.btn_commit, R.id.ll_check})
    public void onClick(View view) {
        // The soft keyboard is hidden before any action, so popups and new screens open without it
        // in the way.
        CommonUtil.hintKbTwo(SalesOrderActivity.this);
        switch (view.getId()) {
            case R.id.ll_add_goods://添加商品
                // Add goods and upload both go through isNull, which checks the customer and
                // warehouse first; tag 1 opens the goods picker and tag 2 starts the save flow.
                isNull(1);
                break;
            case R.id.ll_upload:
                isNull(2);
                break;
            case R.id.rl_jieSuanType:
                // These pickers read shared lists on MyApplication. When a list is null or empty,
                // a no-data toast is shown instead of an empty dialog.
                if (MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() > 0) {
                    show_jieSuanType_popup();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            case R.id.rl_logist:
                if (MyApplication.LogistData != null && MyApplication.LogistData.size() > 0) {
                    show_logist_popup();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            case R.id.rl_search_client_name:
                searchClient();
                foucus_clientName = true;
                break;
            case R.id.rl_transport_type:
                if (MyApplication.TransportData != null && MyApplication.TransportData.size() > 0) {
                    show_transport_popup();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            case R.id.tv_editor:
                setEditable();
                break;
            case R.id.rl_search_entrepot:
                searchEntrepot();
                foucus_clientName = false;
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ext:
                // Toggles the extra-fields section and swaps its label between collapse and
                // expand.
                if (layout_ext.getVisibility() == View.GONE) {
                    layout_ext.setVisibility(View.VISIBLE);
                    tv_ext.setText("收起");
                } else {
                    layout_ext.setVisibility(View.GONE);
                    tv_ext.setText("展开");
                }
                break;
            case R.id.rl_pre_page:
                // Loading the older order opens the next-page gate, because there is now an order
                // to step forward from; the next button is enabled at the same time.
                http_getDetail(pre_page);
                custom_nextPage_tag = 1;
                setNextPageClickable();
                break;
            case R.id.tv_next_page:
                // A next_page of 0 means the loaded order has no newer neighbour, so stepping
                // forward replaces this screen with a blank new order.
                if (custom_nextPage_tag == 1) {
                    setNextPageClickable();
                    if (next_page != 0) {
                        http_getDetail(next_page);
                    } else {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(this, SalesOrderActivity.class);
                    }
                }
                break;
            case R.id.btn_commit://底部按钮
                billBtmWindow.openWindow();
                break;
            case R.id.ll_check:
                http_check();
                break;
        }
    }

    /**
     * Enables the on-screen next button and gives it the active tab colour.
     */
    private void setNextPageClickable() {
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * @Description 设置可编辑
     **/
    private void setEditable() {
        // Reverses setUnEditable: every input becomes focusable again, the search and picker icons
        // reappear, and the client field gets focus with the cursor at the end. Pickers left blank
        // get grey prompt texts, and empty text fields get their hints back.
        etClientName.setFocusable(true);
        etClientName.setFocusableInTouchMode(true);
        etClientName.requestFocus();//请求焦点
        if (!TextUtils.isEmpty(etClientName.getText().toString().trim())) {
            etClientName.setSelection(etClientName.length());
        }
        rlSearchClientName.setVisibility(View.VISIBLE);

        etEntrepotName.setFocusable(true);
        etEntrepotName.setFocusableInTouchMode(true);
        rlSearchEntrepot.setVisibility(View.VISIBLE);
        /*****物流方式图标***/
        ivTransportType.setVisibility(View.VISIBLE);
        rlTransportType.setEnabled(true);
        /*****物流单号***/
        ivLogist.setVisibility(View.VISIBLE);
        rlLogist.setEnabled(true);
        etLogisticsOrder.setFocusable(true);
        etLogisticsOrder.setFocusableInTouchMode(true);

        isEditable = true;
        rlAddNew.setVisibility(View.VISIBLE);
        rlJieSuanType.setEnabled(true);
        ivJieSuanType.setVisibility(View.VISIBLE);

        etJieSuanMoney.setFocusable(true);
        etJieSuanMoney.setFocusableInTouchMode(true);
        etDeductMoney.setFocusable(true);
        etDeductMoney.setFocusableInTouchMode(true);
        etFreight.setFocusable(true);
        etFreight.setFocusableInTouchMode(true);
        etDeliveryman.setFocusable(true);
        etDeliveryman.setFocusableInTouchMode(true);
        /**********物流方式添加提示***/
        if (TextUtils.isEmpty(transportType.getText().toString().trim())) {
            transportType.setText(getResources().getString(R.string.textContent806));
            transportType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (TextUtils.isEmpty(logist.getText().toString().trim())) {
            logist.setText(getResources().getString(R.string.textContent808));
            logist.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (TextUtils.isEmpty(tvJieSuanType.getText().toString().trim())) {
            tvJieSuanType.setText(getResources().getString(R.string.textContent733));
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor3));
        }

        // setText("") clears the single space that setData and http_commit put into blank fields;
        // trim makes that space count as empty, and clearing it lets the hint show again.
        if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())) {
            etLogisticsOrder.setText("");
            EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        }
        if (TextUtils.isEmpty(etJieSuanMoney.getText().toString().trim())) {
            etJieSuanMoney.setText("");
            EditTextHintTextSize.setHintTextSize(etJieSuanMoney, getResources().getString(R.string.textContent735), 15);
        }

        if (TextUtils.isEmpty(etDeductMoney.getText().toString().trim())) {
            etDeductMoney.setText("");
            EditTextHintTextSize.setHintTextSize(etDeductMoney, getResources().getString(R.string.textContent832), 15);
        }
        if (TextUtils.isEmpty(etFreight.getText().toString().trim())) {
            etFreight.setText("");
            EditTextHintTextSize.setHintTextSize(etFreight, getResources().getString(R.string.textContent814), 15);
        }
        if (TextUtils.isEmpty(etDeliveryman.getText().toString().trim())) {
            etDeliveryman.setText("");
            EditTextHintTextSize.setHintTextSize(etDeliveryman, getResources().getString(R.string.textContent819), 15);
        }
    }

    /**
     * Locks the form by making the inputs unfocusable and hiding the search and picker icons. The
     * picker rows are disabled so their popups cannot open, and isEditable records the locked
     * state; setEditable undoes each step.
     */
    private void setUnEditable() {
        etClientName.setFocusable(false);
        rlSearchClientName.setVisibility(View.GONE);
        etEntrepotName.setFocusable(false);
        rlSearchEntrepot.setVisibility(View.GONE);
        /*****物流方式图标***/
        ivTransportType.setVisibility(View.GONE);
        rlTransportType.setEnabled(false);
        /*****物流单号***/
        ivLogist.setVisibility(View.GONE);
        rlLogist.setEnabled(false);
        etLogisticsOrder.setFocusable(false);

        isEditable = false;
        rlAddNew.setVisibility(View.GONE);
        rlJieSuanType.setEnabled(false);
        ivJieSuanType.setVisibility(View.GONE);

        etJieSuanMoney.setFocusable(false);
        etDeductMoney.setFocusable(false);
        etFreight.setFocusable(false);
        etDeliveryman.setFocusable(false);
    }

    /**
     * @Description 必填项是否为NULL
     **/
    private void isNull(int tag) {
        // A customer counts as chosen only when the text is not empty, customer_id is nonzero and
        // the text equals the name the search returned, so typing "Acme Co" after picking "Acme"
        // fails. The warehouse is checked the same way, and the first failing check shows its
        // toast and stops.
        String client_name = etClientName.getText().toString().trim();
        String entrepot_name = etEntrepotName.getText().toString().trim();
        if ("".equals(client_name) || customer_id == 0 || !customer_name.equals(client_name)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent463));
            return;
        }
        if ("".equals(entrepot_name) || store_id == 0 || !store_name.equals(entrepot_name)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent464));
            return;
        }
        if(!goodsModelIsNull()){
            return;
        }
        switch (tag) {
            case 1://添加
                SkipToAddNewShangpinActivity();
                break;
            case 2://上传
                // Upload needs an order code and at least one goods row. It then registers this
                // activity as the save popup's listener, and the popup calls back into showSave,
                // which runs http_commit.
                if (!TextUtils.isEmpty(purchase_code)) {
                    if (list_scan_result != null && list_scan_result.size() == 0) {
                        ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));
                        return;
                    }
                    CommonUtil.setIshowPopopwindow(this);
                    CommonUtil.showPopopwindow_save(this);
                } else {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
                }
                break;
        }
    }

    public boolean goodsModelIsNull() {
        return true;
    }

    /**
     * @Description 提交数据
     **/
    private void http_commit() {
        // A missing warehouse or an empty goods list stops the submit with a toast before the
        // progress dialog opens.
        if (store_id == 0 ) {
            ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.textContent1053));
            return;
        }
        if(list_scan_result.size() == 0){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.textContent402));
            return;
        }
        CommitDialgUtil.showCommitDialog(this);
        // Header values are sent as raw strings from the inputs, and real_amount is whatever
        // tvShouldPayMoney currently shows. marketorder_code is sent empty, and the remaining
        // fixed values are sent as written.
        String marketorder_code = "";
        String logist_marks = etLogisticsOrder.getText().toString();
        String cash_amount = etJieSuanMoney.getText().toString();
        String deduct_amount = etDeductMoney.getText().toString();
        String real_amount = tvShouldPayMoney.getText().toString();
        String logist_fee = etFreight.getText().toString();
        String delivery_man = etDeliveryman.getText().toString();
        String from_code = "2002";
        String bill_marks = "";
        String examine_status = "3";
        /**商品添加**/
        List<SalesOrderGoodsModel> modelList = new ArrayList<>();
        // Each row becomes a SalesOrderGoodsModel: goods_count comes from unit_count, goods_price
        // from unit_price, and goods_amount from goods_count × last_goods_price, for example 3 ×
        // 24 = 72 formatted by DoubleUtil. An empty discount is sent as 100, and unit_desc falls
        // back to mg_unit when it is null.
        for (int i = 0; i < list_scan_result.size(); i++) {
            int goods_id = list_scan_result.get(i).getGoods_id();
            String goods_name = list_scan_result.get(i).getGoods_name();
            String goods_count = list_scan_result.get(i).getUnit_count()+"";
            String discount = list_scan_result.get(i).getPh_goods_discount();
            String goods_price = list_scan_result.get(i).getUnit_price()+"";

            String ph_goods_amount = DoubleUtil.format(DoubleUtil.mul(list_scan_result.get(i).getGoods_count(), list_scan_result.get(i).getLast_goods_price()) + "");
            SalesOrderGoodsModel mModel = new SalesOrderGoodsModel();
            mModel.setGoods_id(goods_id);
            mModel.setGoods_count(goods_count);
            mModel.setGoods_price(goods_price);
            mModel.setSite_id(0);
            mModel.setSite_name("");
            mModel.setGoods_amount(ph_goods_amount);
            mModel.setGoods_marks("");
            if (TextUtils.isEmpty(discount)) {
                mModel.setGoods_discount("100");
            } else {
                mModel.setGoods_discount(discount);
            }

            ScanResultBean.DataBean bean = list_scan_result.get(i);
            mModel.setUnit_count(bean.getMg_unit_count());
            mModel.setUnit(bean.getMg_unit());
            mModel.setUnit_relation(bean.getUnit_relation()+"");
            mModel.setUnit_price(bean.getMg_unit_price());
            mModel.setUnit_desc(bean.getUnit_desc()==null?bean.getMg_unit():bean.getUnit_desc());
            modelList.add(mModel);
        }
        // goods_data is the Gson JSON array of these models, posted as a single form field next to
        // the header fields.
        String goods_data = new Gson().toJson(modelList);
        Log.e("LYG-R3",goods_data);
        OkHttpUtils.post().url("http://oa.sales-platform.example/api_jxc/market_order/market_order_submit")
                .addParams("marketorder_id", str_marketorder_id)
                .addParams("marketorder_code", marketorder_code)
                .addParams("customer_id", customer_id+"")
                .addParams("store_id", store_id+"")
                .addParams("transport_id", transport_id + "")
                .addParams("logist_id", logist_id + "")
                .addParams("logist_code", logist_marks)
                .addParams("goods_data", goods_data)
                .addParams("pay_id", pay_id + "")
                .addParams("cash_amount", cash_amount)
                .addParams("deduct_amount", deduct_amount)
                .addParams("real_amount", real_amount)
                .addParams("logist_fee", logist_fee)
                .addParams("from_code", from_code)
                .addParams("delivery_man", delivery_man)
                .addParams("bill_marks", bill_marks)
                .addParams("examine_status", examine_status)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, SalesOrderActivity.this);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("提交" + response);
                try {
                    OrderCommitSuccess success = new Gson().fromJson(response, OrderCommitSuccess.class);
                    int status = success.getStatus();
                    String msg = success.getMsg();
                    // The progress dialog is closed before the status is checked, so it goes away
                    // for every parsed reply, including failures; the catch closes it for parse
                    // errors.
                    CommitDialgUtil.closeCommitDialog();
                    if (status == 1) {
                        // On success the reply supplies the neighbour ids, the next-page gate
                        // opens and the form locks, then finish() closes the screen.
                        pre_page = success.getData().getPre_page();
                        next_page = success.getData().getNext_page();
                        success.getData().getAuto_save();
                        setPrePageStatus();
                        setNextPageStatus();
                        custom_nextPage_tag = 1;
                        setNextPageClickable();
                        setUnEditable();
                        finish();
                        if (transport_id == 0) {
                            transportType.setText("");
                        }
                        if (logist_id == 0) {
                            logist.setText("");//物流名称
                        }
                        if (pay_id == 0) {
                            tvJieSuanType.setText("");
                        }

                        // Blank inputs get a single space, the same placeholder setData uses for a
                        // blank logistics code, which setEditable turns back into an empty field
                        // with its hint.
                        if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())) {
                            etLogisticsOrder.setText(" ");
                        }
                        if (TextUtils.isEmpty(etJieSuanMoney.getText().toString().trim())) {
                            etJieSuanMoney.setText(" ");
                        }

                        if (TextUtils.isEmpty(etDeductMoney.getText().toString().trim())) {
                            etDeductMoney.setText(" ");
                        }
                        if (TextUtils.isEmpty(etFreight.getText().toString().trim())) {
                            etFreight.setText(" ");
                        }
                        if (TextUtils.isEmpty(etDeliveryman.getText().toString().trim())) {
                            etDeliveryman.setText(" ");
                        }
                        ToastUtils.showCenterToast(mActivity, msg);
                    } else {
                        ToastUtils.showCenterToast(SalesOrderActivity.this, msg);
                    }
                } catch (Exception e) {
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showCenterToast(SalesOrderActivity.this, getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    @Override
    public void reLoadingData() {
        // Retry after a load error: plain launches refetch the last requested order id, and review
        // and journal launches refetch the bill by type and id.
        if (!isFromBillsCheckActivity && !isFromJournalAccount) {
            http_getDetail(page);
        } else {
            http_getCheckDetail();
        }
    }

    /**
     * @Description 审核获取详情
     **/
    private void http_getCheckDetail() {
        // Loads a bill by bill_type_code and ed_bill_data_id for review or journal mode. It moves
        // between the loading, error and normal views, and a parse failure shows the error view
        // plus a data-format toast.
        setLoadLoadingView();
        String url = "http://oa.sales-platform.example/api_jxc/Examine/get_bill_info";
        OkHttpUtils.post().url(url)
                .addParams("bill_type", bill_type_code + "")
                .addParams("bill_id", ed_bill_data_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, SalesOrderActivity.this);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("销售订单审核详情数据" + response);
                try {
                    SalesOrderDetailBean bean = new Gson().fromJson(response, SalesOrderDetailBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    SalesOrderDetailBean.DataBean data = bean.getData();
                    if (status == 1) {
                        setNormalView();
                        setData(data);
                    } else {
                        setLoadErrorView();
                        ToastUtils.showCenterToast(SalesOrderActivity.this, msg);
                    }
                } catch (Exception e) {
                    setLoadErrorView();
                    ToastUtils.showCenterToast(SalesOrderActivity.this, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    private void http_getDetail(int page) {
        // Loads an order by marketorder_id, stores the id in page for retries and clears the
        // mirror list first. On success it scrolls to the top before filling the form. On every
        // failure it also hides edit and commit so a half-loaded order cannot be edited or
        // submitted.
        setLoadLoadingView();
        this.page = page;
        if (list != null) {
            list.clear();
        }
        String url = "http://oa.sales-platform.example/api_jxc/market_order/get_market_order_info";
        OkHttpUtils.post().url(url).addParams("marketorder_id", page + "").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, SalesOrderActivity.this);
                        setLoadErrorView();
                        hideButton();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("销售订单详情数据" + response);
                        try {
                            SalesOrderDetailBean bean = new Gson().fromJson(response, SalesOrderDetailBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            SalesOrderDetailBean.DataBean data = bean.getData();
                            if (status == 1) {
                                sv.scrollTo(0, 0);
                                setNormalView();
                                setData(data);
                            } else {
                                setLoadErrorView();
                                hideButton();
                                ToastUtils.showCenterToast(SalesOrderActivity.this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e(e.getMessage());
                            setLoadErrorView();
                            hideButton();
                            ToastUtils.showCenterToast(SalesOrderActivity.this, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }


    /**
     * @param data
     * @Description 把单据详情填充到页面
     **/
    private void setData(SalesOrderDetailBean.DataBean data) {
        // Fills the form from a loaded bill. The neighbour ids update the page flags first. The
        // pre-page row is enabled here only when pre_page is nonzero and is left as it was
        // otherwise.
        if (data != null) {
            pre_page = data.getPre_page();
            next_page = data.getNext_page();
            setPrePageStatus();
            setNextPageStatus();
            if (pre_page != 0) {
                bottomButtons.put("pre_page", true);
                rlPrePage.setEnabled(true);
                tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
            }

            SalesOrderDetailBean.DataBean.BillDataBean bill_data = data.getBill_data();
            if (bill_data != null) {
                int m_id = bill_data.getMarketorder_id();
                // An id of 0 becomes an empty string, so http_commit sends marketorder_id empty,
                // as it does for a new order.
                if (m_id == 0) {
                    str_marketorder_id = "";
                } else {
                    str_marketorder_id = String.valueOf(m_id);
                }
                purchase_code = bill_data.getMarketorder_code();
                store_id = bill_data.getStore_id();
                customer_id = bill_data.getCustomer_id();

                customer_name = bill_data.getCustomer_name();
                store_name = bill_data.getStore_name();
                transport_id = bill_data.getTransport_id();
                String transport_name = bill_data.getTransport_name();
                logist_id = bill_data.getLogist_id();
                String logist_name = bill_data.getLogist_name();
                String logist_code = bill_data.getLogist_code();
                String bill_marks = bill_data.getBill_marks();
                // Only plain launches lock the form and show edit and commit here; review and
                // journal launches were already locked, with those buttons hidden, in init.
                if (!isFromBillsCheckActivity && !isFromJournalAccount) {
                    setUnEditable();
                    isEditable = false;
                    showButton();
                }
                // bill_id is fixed at 2, so initViewStatus turns the next_page bottom flag on for
                // every loaded order.
                bill_id = 2;
                initViewStatus();
                tvOrder.setText(purchase_code);
                etClientName.setText(customer_name);
                etEntrepotName.setText(store_name);
                //物流方式提示
                transportType.setText(transport_name);
                transportType.setTextColor(getResources().getColor(R.color.textColor1));
                logist.setText(logist_name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));
                // A blank logistics code is stored as a single space; setEditable clears it back
                // to empty so the hint reappears.
                if (TextUtils.isEmpty(logist_code)) {
                    etLogisticsOrder.setText(" ");
                } else {
                    etLogisticsOrder.setText(logist_code);
                    etLogisticsOrder.setTextColor(getResources().getColor(R.color.textColor1));
                }

                //商品列表
                list_scan_result.clear();
                // Both row lists are emptied and the totals zeroed before rebuilding, so a bill
                // with no goods leaves an empty list and zero totals.
                goods_ids.clear();
                adaper.notifyDataSetChanged();
                totalGoodsData();
                List<SalesOrderDetailBean.DataBean.BillDataBean.GoodsListBean> goods_list = bill_data.getGoods_list();
                if (goods_list != null && goods_list.size() > 0) {
                    double goods_amount = 0;
                    for (int i = 0; i < goods_list.size(); i++) {

                        GoodsModel mgoodsModel = new GoodsModel();
                        mgoodsModel.setGoods_id(goods_list.get(i).getGoods_id());
                        mgoodsModel.setGoods_name(goods_list.get(i).getGoods_name());
                        mgoodsModel.setGoods_spec(goods_list.get(i).getGoods_spec());
                        mgoodsModel.setGoods_model(goods_list.get(i).getGoods_model());
                        mgoodsModel.setPh_goods_count(goods_list.get(i).getMg_goods_count());
                        mgoodsModel.setPh_goods_price(goods_list.get(i).getMg_goods_price());
                        mgoodsModel.setPh_goods_discount(goods_list.get(i).getMg_goods_discount());
                        mgoodsModel.setPh_goods_amount(goods_list.get(i).getMg_goods_amount());
                        mgoodsModel.setSite_id(goods_list.get(i).getSite_id());
                        mgoodsModel.setSite_number(goods_list.get(i).getSite_number());
                        list.add(mgoodsModel);
                        //合计
                        String temp_goods_amount_str = goods_list.get(i).getMg_goods_amount();
                        if (!TextUtils.isEmpty(temp_goods_amount_str)) {
                            // Double.parseDouble throws on a malformed amount, and the exception
                            // reaches the catch in the HTTP callback, which shows the error view.
                            double temp_goods_amount = Double.parseDouble(temp_goods_amount_str);
                            goods_amount = goods_amount + temp_goods_amount;
                        }
                        ScanResultBean.DataBean bean =new ScanResultBean.DataBean();
                        bean.setGoods_id(goods_list.get(i).getGoods_id());
                        bean.setGoods_name(goods_list.get(i).getGoods_name());
                        bean.setGoods_spec(goods_list.get(i).getGoods_spec());
                        bean.setGoods_model(goods_list.get(i).getGoods_model());

                        bean.setUnit_count(Double.valueOf(goods_list.get(i).getMg_goods_count()));
                        bean.setUnit_price(Double.valueOf(goods_list.get(i).getMg_goods_price()));
                        bean.setPh_goods_discount(goods_list.get(i).getMg_goods_discount());
                        bean.setGoods_img(goods_list.get(i).getGoods_img());

                        bean.setGoods_price(goods_list.get(i).getMg_goods_price());
                        bean.setGoods_count(Double.valueOf(goods_list.get(i).getMg_goods_count()));
                        bean.setLast_goods_price(Double.valueOf(goods_list.get(i).getMg_goods_price()));
                        SalesOrderDetailBean.DataBean.BillDataBean.GoodsListBean bean_goods_list = goods_list.get(i);
                        bean.setMg_unit(bean_goods_list.getMg_unit());
                        bean.setMg_unit_count(bean_goods_list.getMg_unit_count());
                        bean.setMg_unit_price(bean_goods_list.getMg_unit_price());
                        bean.setMg_unit_relation(bean_goods_list.getMg_unit_relation());
                        bean.setMg_unit_desc(bean_goods_list.getMg_unit_desc());
                        bean.setMg_goods_count(bean_goods_list.getMg_goods_count());
                        bean.setMg_goods_amount(bean_goods_list.getMg_goods_amount());
                        bean.setMg_goods_price(bean_goods_list.getMg_goods_price());
                        bean.setMg_goods_discount(bean_goods_list.getMg_goods_discount());

                        // The unit-level setters below run last and override earlier ones:
                        // unit_count, goods_count and last_goods_price end up holding
                        // mg_unit_count and mg_unit_price. These are the values that GoodsCpWindow
                        // edits and totalGoodsData multiplies.
                        bean.setUnit(bean_goods_list.getMg_unit());
                        bean.setUnit_desc(bean_goods_list.getMg_unit_desc());
                        bean.setUnit_count(bean_goods_list.getMg_unit_count());
                        bean.setUnit_relation(bean_goods_list.getMg_unit_relation());
                        bean.setGoods_count(Double.valueOf(goods_list.get(i).getMg_unit_count()));
                        bean.setLast_goods_price(Double.valueOf(bean_goods_list.getMg_unit_price()));
                        // Rebuilds the unit choices from the base price p: the base unit has
                        // relation 1 at p, the first sub unit relation r at p × r, and the second
                        // sub unit relation r1 at p × r × r1. With p = 2, r = 12 and r1 = 10, the
                        // prices are 2, 24 and 240.
                        List<GoodsUnitModel> unit_list = new ArrayList<>();

                        if(bean_goods_list.getGoods_unit() != null){
                            GoodsUnitModel mGoodsUnitModel = new GoodsUnitModel();
                            mGoodsUnitModel.setRelation(1);
                            mGoodsUnitModel.setPrice(Double.valueOf(bean_goods_list.getMg_goods_price()));
                            mGoodsUnitModel.setUnit(bean_goods_list.getGoods_unit());
                            unit_list.add(mGoodsUnitModel);
                        }

                        if(bean_goods_list.getGoods_sub_unit() != null){
                            GoodsUnitModel mGoodsUnitModel = new GoodsUnitModel();
                            mGoodsUnitModel.setRelation(Double.valueOf(bean_goods_list.getGoods_unit_relation()));
                            mGoodsUnitModel.setPrice(Double.valueOf(bean_goods_list.getMg_goods_price())*Double.valueOf(bean_goods_list.getGoods_unit_relation()));
                            mGoodsUnitModel.setUnit(bean_goods_list.getGoods_sub_unit());
                            unit_list.add(mGoodsUnitModel);
                        }

                        if(bean_goods_list.getGoods_sub_unit2() != null){
                            GoodsUnitModel mGoodsUnitModel = new GoodsUnitModel();
                            mGoodsUnitModel.setRelation(Double.valueOf(bean_goods_list.getGoods_unit_relation1()));
                            mGoodsUnitModel.setPrice(Double.valueOf(bean_goods_list.getMg_goods_price())*Double.valueOf(bean_goods_list.getGoods_unit_relation())*Double.valueOf(bean_goods_list.getGoods_unit_relation1()));
                            mGoodsUnitModel.setUnit(bean_goods_list.getGoods_sub_unit2());
                            unit_list.add(mGoodsUnitModel);
                        }
                        bean.setUnit_list(unit_list);

                        list_scan_result.add(bean);
                        goods_ids.add(bean.getGoods_id());
                    }
                    adaper.notifyDataSetChanged();
                    totalGoodsData();
                    // tvHeji is finally set to the sum of the server's mg_goods_amount strings,
                    // replacing what totalGoodsData just wrote; for example, 12.5 and 7.5 show
                    // 20.0.
                    tvHeji.setText(goods_amount + "");
                }
            } else {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
            }
        }
    }

    private void initViewStatus() {
        // pre_page is on for any positive id, and next_page follows bill_id, which setData sets
        // before calling this.
        bottomButtons.put("pre_page", pre_page > 0);
        bottomButtons.put("next_page", bill_id > 0);
    }

    /**
     * Bill type and id for review and journal launches. init reads them from the intent, and
     * http_getCheckDetail and http_check send them.
     */
    private int bill_type_code;
    private int ed_bill_data_id;

    private void http_check() {
        // Posts the review for the current bill. On status 1 it broadcasts the com.refresh.result
        // action and closes the screen, and the server message is shown whatever the status.
        CommitDialgUtil.showCommitDialog(this);
        String url = "http://oa.sales-platform.example/api_jxc/Examine/review_bill";
        OkHttpUtils.post().url(url)
                .addParams("bill_id", ed_bill_data_id + "")
                .addParams("bill_type", bill_type_code + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, SalesOrderActivity.this);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("审核" + response);
                try {
                    BillCheckSuccessBean bean = new Gson().fromJson(response, BillCheckSuccessBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    CommitDialgUtil.closeCommitDialog();
                    if (status == 1) {
                        Intent intent = new Intent("com.refresh.result");
                        sendBroadcast(intent);
                        finish();
                    }
                    ToastUtils.showCenterToast(mActivity, msg);
                } catch (Exception e) {
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    public void showButton() {
        // Edit and commit are always shown together here and hidden together by hideButton.
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
    }

    /**
     * @Description 跳转到选择商品页面
     **/
    private void SkipToAddNewShangpinActivity() {
        // Opens the goods picker under request code 69 with the supplier and warehouse ids and the
        // purchase selection type, so picks return through the same branch as scans.
        CommonUtil.hintKbTwo(mActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        bundle.putInt("store_id", store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromAdvanceOutputOrderActivity", true);
        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle,69);
    }

    public void setViewData(TextView textView, GoodsModel goodsModel) {
        // Computes a GoodsModel line amount as count × price × discount/100 and writes it to the
        // model and the view. With count 3, price 20 and discount 90 the result is 54, and an
        // empty discount uses MAX_DISCOUNT. Nothing happens when count or price is empty.
        if (TextUtils.isEmpty(goodsModel.getPh_goods_count()) || TextUtils.isEmpty(goodsModel.getPh_goods_price())) {
            return;
        }
        //获取商品数量
        count = Double.parseDouble(goodsModel.getPh_goods_count());
        // A price starting with a dot only raises a toast and leaves price at its previous value,
        // which is then used in the product below.
        if (goodsModel.getPh_goods_price().startsWith(".")) {
            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent431));
        } else {
            price = Double.parseDouble(goodsModel.getPh_goods_price());
        }
        if (!TextUtils.isEmpty(goodsModel.getPh_goods_discount())) {
            discount = Double.parseDouble(goodsModel.getPh_goods_discount());
        } else {
            discount = MAX_DISCOUNT;
        }
        Double money_person = Arith.mul(Arith.mul(count, price), (discount / 100));
        money = money_person;

        goodsModel.setPh_goods_amount(String.valueOf(CommonUtil.m2(money)));
        textView.setText(goodsModel.getPh_goods_amount());
    }

    /**
     * @Description 合计计算
     **/
    public void setHeJi() {
        // Sums ph_goods_amount over the GoodsModel list, not list_scan_result, and writes the
        // running sum to both the total and the amount due, skipping empty amounts. An empty or
        // null list clears both views.
        if (list != null && list.size() > 0) {
            double money_sum = 0;
            for (int i = 0; i < list.size(); i++) {
                String ph_goods_amount = list.get(i).getPh_goods_amount();
                if (!TextUtils.isEmpty(ph_goods_amount)) {
                    double money = Double.parseDouble(ph_goods_amount);
                    money_sum = Arith.add(money_sum, money);
                    tvHeji.setText(money_sum + "");
                    tvShouldPayMoney.setText(money_sum + "");
                }
            }
        } else {
            tvHeji.setText("");
            tvShouldPayMoney.setText("");
        }
    }

    /**
     * Amount due = total − settlement − deduction, computed with Arith. With a total of 100,
     * settlement 30 and deduction 5.5, it shows 64.5. Empty or dot-leading inputs count as 0, and
     * nothing is written while the total view is empty.
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney) {
        if (!TextUtils.isEmpty(jieSuanMoney)) {
            jieSuanMoney = jieSuanMoney.trim();
        }
        if (!TextUtils.isEmpty(deductMoney)) {
            deductMoney = deductMoney.trim();
        }
        if (!TextUtils.isEmpty(jieSuanMoney)) {
            if (jieSuanMoney.startsWith(".")) {
                double_jieSuanMoney = 0;
            } else {
                double_jieSuanMoney = Double.parseDouble(jieSuanMoney);
            }
        } else {
            double_jieSuanMoney = 0;
        }
        if (!TextUtils.isEmpty(deductMoney)) {
            if (deductMoney.startsWith(".")) {
                double_deductMoney = 0;
            } else {
                double_deductMoney = Double.parseDouble(deductMoney);
            }
        } else {
            double_deductMoney = 0;
        }
        String heJi = tvHeji.getText().toString().trim();
        if (!TextUtils.isEmpty(heJi)) {
            double double_heJi = Double.parseDouble(heJi);
            //应付金额:应付金额=合计  - 结算金额 - 抵扣金额
            Double money = Arith.sub(Arith.sub(double_heJi, double_jieSuanMoney), double_deductMoney);
            tvShouldPayMoney.setText(money + "");
        }
    }

    /**
     * Lists the settlement methods from MyApplication in a dialog held in the shared dialog field.
     * convert recomputes each item's check flag from pay_id on every bind, so the mark follows the
     * current choice rather than a stale flag.
     */
    private void show_jieSuanType_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);
        CommonAdaper<JieSuanTypeBean.DataBean> adaper = new CommonAdaper<JieSuanTypeBean.DataBean>(this,
                MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getPay_name());
                if (pay_id == item.getPay_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };
        lv_popup.setAdapter(adaper);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap records pay_id, shows the name in the normal text colour and dismisses the
                // dialog; submit later sends pay_id.
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean item = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id = item.getPay_id();
                    String pay_name = item.getPay_name();
                    item.setIsChecked(1);
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Uses the same pattern as the settlement popup, keyed on logist_id. A client pick in
     * onActivityResult can also set logist_id, and the mark reflects that too.
     */
    private void show_logist_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);
        CommonAdaper<LogistBean.DataBean> adaper = new CommonAdaper<LogistBean.DataBean>(this,
                MyApplication.LogistData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getLogist_name());
                if (logist_id == item.getLogist_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };
        lv_popup.setAdapter(adaper);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean item = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    logist_id = item.getLogist_id();
                    String logist_name = item.getLogist_name();
                    item.setIsChecked(1);
                    logist.setText(logist_name);
                    logist.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Uses the same pattern, keyed on transport_id; the picked id is sent as transport_id on
     * submit.
     */
    private void show_transport_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);
        CommonAdaper<TransportBean.DataBean> adaper = new CommonAdaper<TransportBean.DataBean>(this,
                MyApplication.TransportData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, TransportBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getTransport_name());
                if (transport_id == item.getTransport_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };
        lv_popup.setAdapter(adaper);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    TransportBean.DataBean item = (TransportBean.DataBean) parent.getAdapter().getItem(position);
                    transport_id = item.getTransport_id();
                    String transport_name = item.getTransport_name();
                    item.setIsChecked(1);
                    transportType.setText(transport_name);
                    transportType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each reply is identified by its request code and result code together, so one request
        // code can carry several kinds of reply.
        super.onActivityResult(requestCode, resultCode, data);

        // Result 326 is the client search: it sets the customer name and id and the customer's
        // logistics id, and shows the grey logistics prompt when no logistics name comes back.
        if (requestCode == REQUEST_CODE && resultCode == 326) {
            customer_name = data.getStringExtra("customer_name");
            customer_id = data.getIntExtra("customer_id", 0);
            logist_id = data.getIntExtra("logist_id", 0);
            String logist_name = data.getStringExtra("logist_name");
            etClientName.setText(customer_name);
            if (TextUtils.isEmpty(logist_name)) {
                logist.setText(getString(R.string.textContent808));
                logist.setTextColor(getResources().getColor(R.color.textColor3));
            } else {
                logist.setText(logist_name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));
            }

        }
        // Result 327 is the warehouse search. It sets the name and id that isNull later compares
        // against the typed text.
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            etEntrepotName.setText(store_name);
        }

        // Result 328 adds a bare GoodsModel to the mirror list only and leaves list_scan_result
        // untouched.
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            SelectShangpinBean.DataBean shangpin_bean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            GoodsModel mGoodsModel = new GoodsModel();
            mGoodsModel.setGoods_id(shangpin_bean.getGoods_id());
            mGoodsModel.setGoods_name(shangpin_bean.getGoods_name());
            mGoodsModel.setGoods_model(shangpin_bean.getGoods_model());
            mGoodsModel.setSupplier_id(shangpin_bean.getSupplier_id() + "");
            mGoodsModel.setGoods_spec(shangpin_bean.getGoods_spec());
            list.add(mGoodsModel);
        }

        // A site pick is written into the mirror-list row at index position.
        if (requestCode == REQUEST_CODE_SITE && resultCode == Activity.RESULT_OK) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
        }

        // Request 69 is the goods picker, reached from add goods, scans and multi-match lookups.
        // Each pick becomes a row with goods_count 0 and its requested amount kept in number. The
        // first entry in unit_list supplies the unit, relation and price.
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            ArrayList<SelectShangpinBean.DataBean> list_sanc_result = (ArrayList<SelectShangpinBean.DataBean>) data.getSerializableExtra("shangpin_bean");
            for (SelectShangpinBean.DataBean bean : list_sanc_result){
                ScanResultBean.DataBean bean_goods = new ScanResultBean.DataBean();
                bean_goods.setGoods_id(bean.getGoods_id());
                bean_goods.setGoods_name(bean.getGoods_name());
                bean_goods.setGoods_model(bean.getGoods_model());
                bean_goods.setGoods_spec(bean.getGoods_spec());
                bean_goods.setGoods_ph_price(bean.getGoods_ph_price());
                bean_goods.setGoods_price(bean.getGoods_price());
                bean_goods.setGoods_price1(bean.getGoods_price1());
                bean_goods.setGoods_price2(bean.getGoods_price2());
                bean_goods.setGoods_price3(bean.getGoods_price3());
                bean_goods.setSc_last_price(bean.getSc_last_price());
                bean_goods.setGoods_cost_price(bean.getGoods_cost_price());
                bean_goods.setLast_goods_price(bean.getLast_goods_price());
                bean_goods.setGoods_count(0);
                bean_goods.setNumber(bean.getGoods_count());
                bean_goods.setGoods_img(bean.getGoods_img());
                bean_goods.setGoods_unit(bean.getGoods_unit());

                bean_goods.setUnit_list(bean.getUnit_list());
                bean_goods.setPh_goods_discount(bean.getPh_goods_discount());
                if(bean.getUnit_list() != null){
                    bean_goods.setUnit(bean.getUnit_list().get(0).getUnit());
                    bean_goods.setUnit_desc(bean.getUnit_list().get(0).getUnit_desc());
                    bean_goods.setUnit_count(0);
                    bean_goods.setUnit_relation(bean.getUnit_list().get(0).getRelation());
                    bean_goods.setUnit_price(bean.getUnit_list().get(0).getPrice());
                }
                // mg_unit_price and last_goods_price are both taken from goods_price, replacing
                // the earlier last_goods_price copy, so new rows are totalled at the picker's
                // price.
                bean_goods.setMg_unit(bean.getGoods_unit());
                bean_goods.setMg_unit_price(Double.valueOf(bean.getGoods_price()));
                bean_goods.setLast_goods_price(Double.valueOf(bean.getGoods_price()));
                bean_goods.setLast_goods_unit(bean.getLast_goods_unit());
                // With isReset false, a new goods is added with a count of 0, while a goods
                // already listed has one added to its unit_count; each pick is also mirrored into
                // list.
                addResultData(bean_goods,false);

                GoodsModel mGoodsModel = new GoodsModel();
                mGoodsModel.setGoods_id(bean.getGoods_id());
                mGoodsModel.setGoods_name(bean.getGoods_name());
                mGoodsModel.setGoods_model(bean.getGoods_model());
                mGoodsModel.setSupplier_id(bean.getSupplier_id() + "");
                mGoodsModel.setGoods_spec(bean.getGoods_spec());
                list.add(mGoodsModel);
            }
        }
    }

    /**
     * Merges one goods into the rows. For a goods already listed, a different default unit
     * switches the row to that unit with unit_count 1, and otherwise unit_count grows by one. A
     * new goods takes its default unit when default_unit is a valid index, else the first unit,
     * else keeps its own, and starts at 1 for scans or 0 for picks.
     */
    private void addResultData(ScanResultBean.DataBean scanResultBean,boolean isReset) {
        if (goods_ids.contains(scanResultBean.getGoods_id())) {
            // Example: for a row counted in pieces, a scan whose default_unit 1 points at boxes
            // switches the row to boxes with their relation and price and restarts the count at 1.
            ScanResultBean.DataBean bean = list_scan_result.get(goods_ids.indexOf(scanResultBean.getGoods_id()));
            //进一步判断商品单位是否一致
            if(scanResultBean.getUnit_list() != null && scanResultBean.getDefault_unit() < scanResultBean.getUnit_list().size() && !bean.getUnit()
                    .equals(scanResultBean.getUnit_list().get(scanResultBean.getDefault_unit()).getUnit())){
                            bean.setUnit(scanResultBean.getUnit_list().get(scanResultBean.getDefault_unit()).getUnit());
                            bean.setUnit_relation(scanResultBean.getUnit_list().get(scanResultBean.getDefault_unit()).getRelation());
                            bean.setUnit_price(scanResultBean.getUnit_list().get(scanResultBean.getDefault_unit()).getPrice());
                            bean.setUnit_count(1);
                }else {
                bean.setUnit_count(bean.getUnit_count() + 1);
            }
        }else {
           //一、如果使用默认单位则使用默认单位
            if(scanResultBean.getUnit_list() != null && scanResultBean.getDefault_unit() < scanResultBean.getUnit_list().size()){
                scanResultBean.setUnit(scanResultBean.getUnit_list().get(scanResultBean.getDefault_unit()).getUnit());
               scanResultBean.setUnit_relation(scanResultBean.getUnit_list().get(scanResultBean.getDefault_unit()).getRelation());
               scanResultBean.setUnit_price(scanResultBean.getUnit_list().get(scanResultBean.getDefault_unit()).getPrice());
                if(isReset){
                    scanResultBean.setUnit_count(1);
                }else {
                    scanResultBean.setUnit_count(0);
                }
            }else if(scanResultBean.getUnit_list() != null && !scanResultBean.getUnit_list().isEmpty()){
                //二、使用第一个单位
                scanResultBean.setUnit(scanResultBean.getUnit_list().get(0).getUnit());
                scanResultBean.setUnit_relation(scanResultBean.getUnit_list().get(0).getRelation());
                scanResultBean.setUnit_price(scanResultBean.getUnit_list().get(0).getPrice());
                if(isReset){
                    scanResultBean.setUnit_count(1);
                }else {
                    scanResultBean.setUnit_count(0);
                }
            }else {
                if(isReset){
                    scanResultBean.setUnit_count(1);
                }else {
                    scanResultBean.setUnit_count(0);
                }
            }
            // New goods go to the top, index 0, in both lists, so in a multi-pick the last pick
            // ends up first.
            list_scan_result.add(0, scanResultBean);
            goods_ids.add(0, scanResultBean.getGoods_id());
        }
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }

    /**
     * Callback from the save popup; it submits through http_commit whatever is_save holds.
     */
    @Override
    public void showSave(boolean is_save) {
        http_commit();
    }

    private void setNextPageStatus() {

    }
}
