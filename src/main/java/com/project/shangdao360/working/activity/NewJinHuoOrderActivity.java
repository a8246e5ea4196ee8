/*
 * Builds and shows a purchase bill: a new one with a code fetched from the server, or an existing
 * one loaded read-only, either for review or from an account listing. Goods rows live in
 * list_scan_result, and goods_ids is kept beside it with the same order. Rows come from barcode
 * scans, from GoodsSelectActivity results (request 69) and from copies made in GoodsCpWindow, and
 * totalGoodsData recomputes the footer after every change. A separate GoodsModel list, list, is
 * filled alongside it and used by the save check in isNull and by goodsModelIsNull. Submission
 * turns every row into a NewGoodsModel JSON array and posts it. BillBtmWindow draws its buttons
 * from the bottomButtons map, which the loaders update.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.project.shangdao360.working.bean.JinHuoOrderDetailBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.NewGoodsModel;
import com.project.shangdao360.working.bean.NewJinHuoDanOrderCodeBean;
import com.project.shangdao360.working.bean.OrderCommitSuccess;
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
 * Also serves as the save-popup listener: CommonUtil.showPopopwindow_save calls back into
 * showSave, and showSave starts http_commit.
 */
public class NewJinHuoOrderActivity extends BaseActivity2 implements CommonUtil.IshowPopopwindow {

    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.code_progress)
    ProgressBar code_progress;
    @BindView(R.id.rl_pre_page)
    RelativeLayout rlPrePage;
    @BindView(R.id.tv_pre_page)
    TextView tvPrePage;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    @BindView(R.id.rl_select_cangku)
    RelativeLayout rlSelectCangku;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_cangku)
    ImageView ivCangku;
    @BindView(R.id.rl_search_name)
    RelativeLayout rlSearchName;
    @BindView(R.id.rl_transport_type)
    RelativeLayout rlTransportType;
    @BindView(R.id.iv_transport_type)
    ImageView ivTransportType;
    @BindView(R.id.rl_logist)
    RelativeLayout rlLogist;
    @BindView(R.id.iv_logist)
    ImageView ivLogist;
    @BindView(R.id.et_logistics_order)
    EditText etLogisticsOrder;
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;
    @BindView(R.id.lv)
    SwipeRecyclerView lv;
    @BindView(R.id.rl_addNew)
    RelativeLayout rlAddNew;
    @BindView(R.id.tv_count)
    TextView tvHeji;
    @BindView(R.id.tv_jieSuanType)
    TextView tvJieSuanType;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tv_editor)
    TextView tvEditor;

    @BindView(R.id.rl_jieSuanType)
    RelativeLayout rlJieSuanType;
    @BindView(R.id.iv_jieSuanType)
    ImageView ivJieSuanType;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_marks)
    RelativeLayout rlMarks;
    /**
     * One request code is shared by the store picker and the supplier search, and onActivityResult
     * tells their replies apart by result code (327 for store, 222 for supplier, 328 for a single
     * goods item).
     */
    private int REQUEST_CODE = 66;
    private int REQUEST_CODE_SITE = 67;

    /**
     * Purchase id most recently requested through http_getDetail; reLoadingData sends it again
     * when the user retries from the error view.
     */
    private int page;
    private GoodsCpWindow mGoodsCpWindow;
    private EditText et_price;
    private EditText et_number;
    private TextView et_discount;
    private double price;
    private double count;
    private double money;
    private double discount;
    /**
     * GoodsModel rows kept in parallel with the display rows. isNull(2) refuses to save while it
     * is empty, and http_getDetail clears it before each load.
     */
    private List<GoodsModel> list = new ArrayList<>();
    /**
     * Set to 1 once a bill has been saved or the previous-page action has run; next-page does
     * nothing until then.
     */
    private int custom_nextPage_tag;
    /**
     * Id of the neighbouring bill before this one; 0 means there is none, which turns the
     * previous-page button off.
     */
    private int pre_page;
    /**
     * Id of the following bill; 0 makes next-page restart this screen as a blank new order instead
     * of loading a bill.
     */
    private int next_page;
    /**
     * Set from purchase_id when a bill is loaded; 0 means nothing saved is shown, so printing
     * refuses to run.
     */
    private int bill_id;
    private int store_id;
    private PayModel payModel;
    private int transport_id;
    private String purchase_code;
    private int pay_id;
    private double double_jieSuanMoney;
    private double double_deductMoney;
    /**
     * Upper bound that goodsModelIsNull applies to a row's percentage discount.
     */
    private int MAX_DISCOUNT = 100;
    private int ed_bill_data_id;
    private int bill_type_code;
    private int logist_id;
    private int supplier_id;
    private int purchase_id;
    private boolean isFromBillsCheckActivity;
    private boolean isFromJournalAccount;
    /**
     * Row index used when a storage-site pick returns with REQUEST_CODE_SITE; nothing in this
     * class assigns it, so that result always goes to row 0.
     */
    private int position;
    private boolean isEditable = true;
    private PaySelectWindow paySelectWindow;
    /**
     * Payment ids and amounts copied from the last PayModel chosen in PaySelectWindow.
     */
    String ids = "";
    String ids_money = "";
    private Dialog dialog;
    private String deductMoney;
    private String jieSuanMoney;
    public static int HANDLE_SECCUSS_REQUEST_CODE = 0x3e9;
    public static int HANDLE_SECCUSS_RESULT_CODE = 0x3e8;
    public double disSaleNum;
    public double hadSaleNum;
    public double haveSaleNum;
    public double totalSaleNum;
    private TextView tv_del;
    GoodsPriceWindow goodsPriceWindow;
    private double total_goods_count = 0;
    private double total_count = 0;
    private double total_amount = 0;
    TextView tv_amountDis;
    TextView tv_amountHad;
    TextView tv_count4;
    TextView tv_goods_count;
    TextView tv_count;
    TextView tv_ext;
    LinearLayout layout_ext;
    TextView transportType;
    TextView logist;
    /**
     * Rows shown in the swipe list and sent on submit. Index i here always matches index i in
     * goods_ids.
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<>();
    private ReceiveGoodsAdapter2 adaper;
    BillBtmWindow billBtmWindow;

    /**
     * Visibility flags for BillBtmWindow keyed by action name. init sets the defaults, and setData
     * and initViewStatus switch entries on once a bill is loaded.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<>();
    ImageView scan;
    ShareModel shareModel;
    private String supplier_name;
    /**
     * Sent with scan and goods-select requests; no code in this class changes it from 0.
     */
    private int customer_id = 0;
    ScanWindow scanWindow;
    private Intent intent;
    /**
     * Share link of the loaded bill, or null; the scan_bill action hands it to ScanWindow.
     */
    String shareUrlStr = null;
    /**
     * Runs when a platform is picked on the share board and builds a web card from shareModel's
     * URL, title, thumbnail and description. shareModel is only set by setData, so before a bill
     * is loaded a pick shares nothing.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (shareModel != null) {
                UMImage image = new UMImage(mActivity, shareModel.getImg_url());
                UMWeb web = new UMWeb(shareModel.getShare_url());
                web.setTitle(shareModel.getTitle().trim());
                web.setThumb(image);
                web.setDescription(shareModel.getDesc());
                new ShareAction(mActivity)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .share();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before init, because init and the page setup use the bound
        // views right away.
        setContentView(R.layout.activity_new_jin_huo_order);
        ButterKnife.bind(this);

        initPageView();
        init();
        // Reference data for settlement types, logistics and transport is requested after the form
        // is set up. The popups later read their lists from MyApplication.
        http_getJxc_jieSuanType();
        http_getJxc_logist();
        http_getJxcTransport();
        zxingScan(this);
    }

    /**
     * Reached after a barcode decode: the raw code goes to GoodsSelectActivity as "fields", and
     * the chosen goods come back through request 69 in onActivityResult.
     */
    @Override
    public void scanResult() {
        if (decodeResult != null) {
            Bundle bundle = new Bundle();
            CommonUtil.hintKbTwo(mActivity);
            bundle.putString("fields", decodeResult);
            bundle.putInt("customer_id", customer_id);
            IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);
        }
    }

    /**
     * Looks up goods by barcode. When more than one item matches, the user picks in
     * GoodsSelectActivity. When exactly one matches, it is added with count 1. A null data list
     * gives a toast. An empty list makes list.get(0) throw, and the catch turns that into the
     * data-syntax toast.
     */
    private void http_getScanResult(final String goods_code) {
        LogUtil.e(goods_code);
        OkHttpUtils.post().url("http://oa.tradeapp.example/api_jxc/goods/scan_goods_info")
                .addParams("goods_code", goods_code)
                .addParams("customer_id", customer_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("ScanResult: " + response);
                try {
                    ScanResultBean scanResultBean = JSON.parseObject(response, new TypeReference<ScanResultBean>() {
                    });
                    if (scanResultBean.getStatus() == 1) {
                        List<ScanResultBean.DataBean> list = scanResultBean.getData();

                        if (list != null) {
                            if (list.size() > 1) {
                                Bundle bundle = new Bundle();
                                CommonUtil.hintKbTwo(mActivity);
                                bundle.putString("fields", goods_code);
                                IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);
                            } else {
                                addResultData(list.get(0), true);
                            }
                        } else {
                            ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.scan_no_goods_info));
                        }
                    } else {
                        ToastUtils.showToast(mActivity, scanResultBean.getMsg());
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
        // Puts the cursor after the supplier name when the screen comes back, so typing appends to
        // it.
        if (!TextUtils.isEmpty(etName.getText()))
            etName.setSelection(etName.length());
    }

    /**
     * Asks the server for the next purchase code and the previous bill's id. The spinner is hidden
     * on both paths, and an error still refreshes the page-button flags from whatever pre_page
     * already held.
     */
    private void http_getOrderCode() {
        code_progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("http://oa.tradeapp.example/api_jxc/purchase/get_purchase_code")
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
                Gson gson = new Gson();
                NewJinHuoDanOrderCodeBean newJinHuoDanOrderCodeBean = gson.fromJson(response, NewJinHuoDanOrderCodeBean.class);
                int status = newJinHuoDanOrderCodeBean.getStatus();
                String msg = newJinHuoDanOrderCodeBean.getMsg();

                if (status == 1) {
                    NewJinHuoDanOrderCodeBean.DataBean data = newJinHuoDanOrderCodeBean.getData();
                    // A success without data leaves the code label and the previous-page row
                    // untouched.
                    if (data != null) {
                        pre_page = data.getPre_page();
                        purchase_code = data.getPurchase_code();
                        tvOrder.setText(purchase_code);
                        rlPrePage.setEnabled(true);
                        tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
                        setPrePageStatus();
                        setNextPageStatus();
                    }

                } else {
                    ToastUtils.showCenterToast(mActivity, msg);
                }
            }
        });
    }

    private void setPrePageStatus() {
        // Only writes the map entry; the visible row state comes from BillBtmWindow.
        if (pre_page == 0) {
            bottomButtons.put("pre_page", false);
        } else {
            bottomButtons.put("pre_page", true);
        }
    }

    private void setNextPageStatus() {
    }

    private void init() {
        // The single Intent field is reused by the store and supplier pickers, and each call
        // resets its target class before starting.
        scanWindow = new ScanWindow(this);
        rlPrePage.setEnabled(false);
        intent = new Intent();
        EditTextHintTextSize.setHintTextSize(etName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etRemark, getResources().getString(R.string.textContent815), 15);
        EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        EditTextHintTextSize.setHintTextSize(etFreight, getResources().getString(R.string.textContent814), 15);
        etFreight.addTextChangedListener(new MoneyTextWatcher(etFreight));

        // Enter released in the supplier field opens the supplier search with the typed text.
        // Returning false lets the key keep its normal handling.
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //处理事件

                    SkipToSearchGonghuoshangActivity();

                }
                return false;
            }
        });
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);

        // Both the review mode and the account-listing mode read the bill type and id from extras,
        // lock the form and load through the review endpoint. Only the review entry shows the
        // check button; every other entry starts a new bill by fetching a fresh code.
        if (isFromBillsCheckActivity) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            llCheck.setVisibility(View.VISIBLE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();

        } else {
            if (isFromJournalAccount) {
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
        }
//收款window

        paySelectWindow = new PaySelectWindow(mActivity, 2);
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel payModel) {
                NewJinHuoOrderActivity.this.payModel = payModel;
                ids = payModel.getPayIds();
                ids_money = payModel.getPayNums();
                pay_id = payModel.getPay_id();

                tvJieSuanType.setText(payModel.getPay_names());

                totalGoodsData();
            }
        });

        // A price chosen here is pushed into the open GoodsCpWindow, so the user can pick from
        // stored prices while editing a row.
        goodsPriceWindow = new GoodsPriceWindow(mActivity);
        goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
            @Override
            public void select(String price) {
                if (mGoodsCpWindow != null) {
                    mGoodsCpWindow.setPrice(price);
                }

            }
        });
        mGoodsCpWindow = new GoodsCpWindow(mActivity, 2);
        mGoodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            @Override
            public void confirm(int position, double unit_price, double unit_count, String unit, String unit_desc, double unit_relation, String ph_goods_discount) {
                CommonUtil.hintKbTwo(mActivity);

                // The number field changes only for a positive count; the other fields are written
                // even when the count is 0.
                if (unit_count > 0.0) {
                    list_scan_result.get(position).setNumber(unit_count);
                }

                list_scan_result.get(position).setUnit(unit);
                list_scan_result.get(position).setUnit_desc(unit_desc);
                list_scan_result.get(position).setUnit_relation(unit_relation);
                list_scan_result.get(position).setUnit_price(unit_price);
                list_scan_result.get(position).setUnit_count(unit_count);
                list_scan_result.get(position).setLast_goods_price(unit_price);
                list_scan_result.get(position).setPh_goods_discount(ph_goods_discount);

                list_scan_result.get(position).setGoods_count(unit_count);

                //转换状态
                list_scan_result.get(position).setGoods_unit(unit);
                list_scan_result.get(position).setLast_goods_unit(unit);

                //更新数据
                adaper.notifyItemChanged(position);
                //统计单据
                totalGoodsData();


            }

            @Override
            public void price(ScanResultBean.DataBean dataBean) {
                //此处公用GoodsPriceWindow的数据
                goodsPriceWindow.openWindow(dataBean);


            }

            @Override
            public void add(int position) {

                // A JSON round trip gives a separate copy, so editing the new row cannot change
                // the original. Count and price are then reset to 0.
                String json = JSON.toJSONString(list_scan_result.get(position));

                //拷贝ScanResultBean
                ScanResultBean.DataBean parseObject = JSON.parseObject(json, new TypeReference<ScanResultBean.DataBean>() {
                });
                parseObject.setGoods_count(0);
                parseObject.setUnit_price(0);
                parseObject.setUnit_count(0);

                // state counts rows up to and including the first row with the same goods id, so
                // the copy lands just after it. Example: for rows [A, B, C], copying B stops at B
                // with state 2, and the copy is inserted between B and C.
                int state = 0;
                //建立不同规格的id的相同名称
                for (ScanResultBean.DataBean data : list_scan_result) {

                    state++;
                    if (data.getGoods_id() == parseObject.getGoods_id()) {
                        break;
                    }
                }
                list_scan_result.add(state, parseObject);//添加到对应的规格index，建立id是相同的
                // goods_ids gets the same index so both lists stay aligned for later indexOf and
                // remove calls.
                goods_ids.add(state, parseObject.getGoods_id());//建立id是相同的
                adaper.notifyItemInserted(state);
            }


        });
        // The swipe menu and adapter are created before the bottom window and its defaults. Only
        // goods_list starts enabled; loading a bill turns on paging, print and share.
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
            public void click(String mode) {
                // Mode strings from BillBtmWindow; the paging cases repeat the logic of the
                // pre-page and next-page clicks in onClick.
                switch (mode) {
                    case "save_draft":
                        int draft_bill_id = bill_id;
                        break;
                    case "scan_bill":
                        scanWindow.openWindow(shareUrlStr);
                        break;
                    case "print_set":
                        break;
                    case "draft_list":
                        int bill_type_select = bill_id;
                        Intent draftsIntent = new Intent(mActivity, DraftsListActivity.class);
                        startActivity(draftsIntent);
                        break;
                    case "goods_list":
                        Intent receiptsIntent = new Intent(mActivity, ReceiptsListActivity.class);

                        // The receipts list is started for result 201.
                        startActivityForResult(receiptsIntent, 201);
                        break;
                    case "share":
                        new ShareAction(mActivity)
                                .setDisplayList(
                                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                                        SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener).open();

                        break;
                    case "print":
                        printMarketDetail();

                        break;
                    case "pre_page":
                        // Loading the previous bill also arms next-page, so the user can step
                        // forward again.
                        http_getDetail(pre_page);

                        custom_nextPage_tag = 1;
                        setNextPageClickable();
                        break;
                    case "next_page":
                        // Next-page works only after the arm flag is set. When no following bill
                        // exists, the screen closes and a new blank instance opens.
                        if (custom_nextPage_tag == 1) {
                            setNextPageClickable();
                            if (next_page != 0) {
                                http_getDetail(next_page);

                            } else {
                                finish();
                                ActivitySkipUtil.skipAnotherActivity(mActivity, NewJinHuoOrderActivity.class);

                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * Opens PrintSelectActivity for the loaded bill. Without a saved bill id it shows a hint and
     * stops.
     */
    public void printMarketDetail() {
        if (bill_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.bill_supplier_hint));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("bill_id", bill_id);
        Intent intent2 = new Intent();
        intent2.putExtras(bundle);
        intent2.setClass(this, PrintSelectActivity.class);
        startActivity(intent2);
    }

    /**
     * Derives paging and print flags from the loaded ids: previous needs a positive pre_page,
     * while next and print need only a loaded bill.
     */
    private void initViewStatus() {
        bottomButtons.put("pre_page", pre_page > 0);
        bottomButtons.put("next_page", bill_id > 0);
        bottomButtons.put("print", bill_id > 0);

    }


    /**
     * Init swipe menu.
     */
    private void initSwipeMenu() {
        // The adapter is removed first so the menu creator and click listeners are attached before
        // the new ReceiveGoodsAdapter2 is set at the end.
        lv.setAdapter(null);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                // A single red delete action, 280 pixels wide and as tall as the row, on the right
                // side of every row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity).setBackgroundColor(Color.parseColor("#FF3D39"))
                        .setText("删除").setTextColor(Color.WHITE)
                        .setHeight(height).setWidth(280);

                // 各种文字和图标属性设置。
                rightMenu.addMenuItem(deleteItem);
            }
        };

        // 设置菜单创建器。
        lv.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                //实时更新状态
                menuBridge.closeMenu();
                // The same index is removed from goods_ids and list_scan_result to keep them
                // aligned. The whole list is then redrawn and the totals recomputed.
                goods_ids.remove(adapterPosition);
                list_scan_result.remove(adapterPosition);
                adaper.notifyDataSetChanged();
                totalGoodsData();

            }
        });
        //点击调规格
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                //弹出GoodsCpWindow数据
                mGoodsCpWindow.openWindow(position, list_scan_result.get(position), list_scan_result.get(position).getUnit_list(), true);

            }
        });

        lv.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。

        adaper = new ReceiveGoodsAdapter2(list_scan_result, mActivity);
        lv.setAdapter(adaper);
    }

    //统计单据
    private void totalGoodsData() {
        total_goods_count = 0;
        total_count = 0;
        total_amount = 0;
        for (ScanResultBean.DataBean data : list_scan_result) {
            total_goods_count += 1;//数量
            total_count = DoubleUtil.add(total_count, data.getGoods_count());//单位
            total_amount = DoubleUtil.add(total_amount, DoubleUtil.mul(data.getGoods_count(), data.getLast_goods_price()));//金额
        }
        if (total_goods_count != 0) {
            tv_goods_count.setText(DoubleUtil.format(total_goods_count + ""));
        }
        if (total_count != 0) {
            tv_count.setText(DoubleUtil.format(total_count + ""));
        }
        if (total_amount != 0) {
            tvHeji.setText(DoubleUtil.format(total_amount + ""));
            tv_count4.setText(DoubleUtil.format(total_amount + ""));
        }


        //应付，待付，已付
        totalSaleNum = total_amount;
        //待付（已付，已抹零）
        if (payModel != null) {
            hadSaleNum = payModel.getNums();
            disSaleNum = payModel.getDisNum();
            haveSaleNum = total_amount - payModel.getNums();
            tv_amountHad.setText(DoubleUtil.format(payModel.getNums() + ""));
            tv_count4.setText(DoubleUtil.format(total_amount - payModel.getNums() - payModel.getDisNum() + ""));
            tv_amountDis.setText(DoubleUtil.format(payModel.getDisNum() + ""));
        }
    }


    //点击事件
    public void onClick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.rl_pre_page:
                http_getDetail(pre_page);

                custom_nextPage_tag = 1;
                setNextPageClickable();
                break;
            case R.id.tv_next_page:
                if (custom_nextPage_tag == 1) {
                    setNextPageClickable();
                    if (next_page != 0) {
                         http_getDetail(next_page);
                    } else {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(this, NewJinHuoOrderActivity.class);
                    }
                }
                break;
            case R.id.rl_select_cangku:
                intent.setClass(this, SelectEntrepotActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.rl_search_name:
                SkipToSearchGonghuoshangActivity();
                break;
            case R.id.rl_transport_type:
                // The transport and logistics popups need their lists in MyApplication; an empty
                // or missing list only shows a toast.
                if (MyApplication.TransportData != null && MyApplication.TransportData.size() > 0) {
                    show_transport_popup();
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
            case R.id.rl_addNew:
                isNull(1);
                break;

            case R.id.ll_add_goods:
                isNull(1);
                break;
            case R.id.ll_upload:
                isNull(2);
                break;

            case R.id.rl_jieSuanType:
                if (MyApplication.payModels.size() > 0) {
                    paySelectWindow.LoadPayData();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_check:
                http_check();
                break;
            case R.id.tv_editor:
                setEditable();
                break;
            case R.id.btn_commit:
                // The commit button opens the bottom action window instead of submitting;
                // submission runs from the save popup through showSave.
                billBtmWindow.openWindow();
                break;
            case R.id.tv_ext:
                // Toggles the extra section and switches the label between expand and collapse.
                if (layout_ext.getVisibility() == View.GONE) {
                    layout_ext.setVisibility(View.VISIBLE);
                    tv_ext.setText("收起");
                } else {
                    layout_ext.setVisibility(View.GONE);
                    tv_ext.setText("展开");
                }
                break;
        }
    }


    /**
     * Goods ids in the same order as list_scan_result. indexOf returns the first row for an id,
     * which addResultData updates when that goods item arrives again.
     */
    List<Integer> goods_ids = new ArrayList<>();

    /**
     * For a goods id already on the bill, the first matching row is changed whatever isAddCount
     * says. It switches to the default unit with count 1 if its unit differs; otherwise its unit
     * count goes up by one and goods_count follows.
     */
    private void addResultData(ScanResultBean.DataBean dataBean, boolean isAddCount) {
        if (goods_ids.contains(dataBean.getGoods_id())) {
            ScanResultBean.DataBean scanResultBean = list_scan_result.get(goods_ids.indexOf(dataBean.getGoods_id()));
            if (dataBean.getDefault_unit() < dataBean.getUnit_list().size()
                    && !scanResultBean.getUnit().equals(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit())) {
                scanResultBean.setUnit(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit());
                scanResultBean.setUnit_relation(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getRelation());
                scanResultBean.setUnit_price(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getPrice());
                scanResultBean.setUnit_count(1);
            } else {
                scanResultBean.setUnit_count(scanResultBean.getUnit_count() + 1);
                scanResultBean.setGoods_count(scanResultBean.getUnit_count());
            }
        } else {
            // A new row takes the unit at default_unit when that index is inside unit_list.
            // Otherwise it falls back to the first unit, if any. Example: with three units,
            // default_unit 1 picks the second one and default_unit 3 falls back to the first.
            if (dataBean.getDefault_unit() < dataBean.getUnit_list().size()) {
                dataBean.setUnit(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit());
                dataBean.setUnit_relation(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getRelation());
                dataBean.setUnit_price(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getPrice());
                // A scan counts the item once; goods chosen from the selection screen start at 0
                // so the user enters the amount.
                if (isAddCount) {
                    dataBean.setUnit_count(1);
                } else {
                    dataBean.setUnit_count(0);
                }
            } else {
                if (!dataBean.getUnit_list().isEmpty()) {
                    dataBean.setUnit(dataBean.getUnit_list().get(0).getUnit());
                    dataBean.setUnit_relation(dataBean.getUnit_list().get(0).getRelation());
                    dataBean.setUnit_price(dataBean.getUnit_list().get(0).getPrice());
                }
                if (isAddCount) {
                    dataBean.setUnit_count(1);
                } else {
                    dataBean.setUnit_count(0);
                }
            }
            // New goods go to the top of both lists at index 0, keeping them aligned.
            list_scan_result.add(0, dataBean);
            goods_ids.add(0, dataBean.getGoods_id());
        }
        adaper.notifyDataSetChanged();
        //重新统计单据
        totalGoodsData();
    }


    /**
     * set next page clickable click.
     */
    private void setNextPageClickable() {
        // Called after saving or paging so next-page becomes active and takes the normal text
        // color.
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * set editable.
     */
    private void setEditable() {
        // Undoes setUnEditable. It also fills empty transport, logistics and settlement labels
        // with their prompt texts in the grey prompt color, and restores the hints on empty
        // logistics-number and freight fields.
        ivCangku.setVisibility(View.VISIBLE);
        rlSelectCangku.setEnabled(true);
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();

        rlSearchName.setVisibility(View.VISIBLE);
        ivTransportType.setVisibility(View.VISIBLE);
        ivLogist.setVisibility(View.VISIBLE);
        etLogisticsOrder.setFocusable(true);
        etLogisticsOrder.setFocusableInTouchMode(true);
        rlTransportType.setEnabled(true);
        rlLogist.setEnabled(true);
        isEditable = true;
        rlAddNew.setVisibility(View.VISIBLE);

        rlJieSuanType.setEnabled(true);
        ivJieSuanType.setVisibility(View.VISIBLE);
        etFreight.setFocusable(true);
        etFreight.setFocusableInTouchMode(true);
        etRemark.setFocusable(true);
        etRemark.setFocusableInTouchMode(true);
        rlMarks.setVisibility(View.VISIBLE);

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
        if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())) {
            etLogisticsOrder.setText("");
            EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        }
        if (TextUtils.isEmpty(etFreight.getText().toString().trim())) {
            etFreight.setText("");
            EditTextHintTextSize.setHintTextSize(etFreight, getResources().getString(R.string.textContent814), 15);
        }

    }

    /**
     * set uneditable.
     */
    private void setUnEditable() {
        // Locks the header fields and hides the picker arrows and the add-goods row. The goods
        // list and its swipe menu are not changed here.
        ivCangku.setVisibility(View.GONE);
        rlSelectCangku.setEnabled(false);
        etName.setFocusable(false);


        rlSearchName.setVisibility(View.GONE);
        ivTransportType.setVisibility(View.GONE);
        ivLogist.setVisibility(View.GONE);
        etLogisticsOrder.setFocusable(false);
        rlTransportType.setEnabled(false);
        rlLogist.setEnabled(false);
        isEditable = false;
        rlAddNew.setVisibility(View.GONE);

        rlJieSuanType.setEnabled(false);
        ivJieSuanType.setVisibility(View.GONE);
        etFreight.setFocusable(false);
        etRemark.setFocusable(false);


    }

    /**
     * Runs before adding goods or saving. A store must be chosen (store_id not 0) and the supplier
     * name must be non-blank. Either failure shows a toast and nothing else.
     */
    private void isNull(final int whichButton) {
        if (store_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.store_select_hint));
            return;
        }

        String supplierName = etName.getText().toString().trim();
        if ("".equals(supplierName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent472));
            return;
        }

        switch (whichButton) {
            case 1:
                SkipToAddNewShangpinActivity();
                break;
            case 2:


                // Saving also needs a purchase code and at least one GoodsModel in list. The save
                // popup then calls showSave on this activity.
                if (!TextUtils.isEmpty(purchase_code)) {
                    if (list != null && list.size() == 0) {
                        ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));
                    } else {
                        CommonUtil.setIshowPopopwindow(this);
                        CommonUtil.showPopopwindow_save(this);
                    }
                } else {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
                }

                break;
        }
    }

    /**
     * Checks that a store is set and at least one row exists, then shows the blocking dialog that
     * both reply callbacks close.
     */
    private void http_commit() {
        if (store_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent1053));
            return;
        }
        if (list_scan_result.size() == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent402));
            return;
        }
        CommitDialgUtil.showCommitDialog(this);
        String logist_code = etLogisticsOrder.getText().toString();
        String logist_fee = etFreight.getText().toString();
        String bill_marks = etRemark.getText().toString();
        //拼接商品
        List<NewGoodsModel> list = new ArrayList<>();
        // Each row sends its unit count and unit price as strings. An empty discount is sent as
        // "100". last_goods_unit is used when present, with unit as the fallback.
        for (int i = 0; i < list_scan_result.size(); i++) {
            int goods_id = list_scan_result.get(i).getGoods_id();
            String goods_name = list_scan_result.get(i).getGoods_name();
            String goods_count = list_scan_result.get(i).getUnit_count() + "";
            String goods_discount = list_scan_result.get(i).getPh_goods_discount();
            String goods_price = list_scan_result.get(i).getUnit_price() + "";

            NewGoodsModel newGoodsModel = new NewGoodsModel();
            newGoodsModel.setGoods_id(goods_id);
            newGoodsModel.setGoods_name(goods_name);
            newGoodsModel.setGoods_count(goods_count);
            newGoodsModel.setGoods_price(goods_price);
            newGoodsModel.setSite_id(0);
            if (TextUtils.isEmpty(goods_discount)) {
                newGoodsModel.setGoods_discount("100");
            } else {
                newGoodsModel.setGoods_discount(goods_discount);
            }
            if (list_scan_result.get(i).getLast_goods_unit() != null) {
                newGoodsModel.setUnit(list_scan_result.get(i).getLast_goods_unit());
            } else {
                newGoodsModel.setUnit(list_scan_result.get(i).getUnit());
            }

            newGoodsModel.setUnit_relation(list_scan_result.get(i).getUnit_relation() + "");
            list.add(newGoodsModel);
        }
        Gson gson = new Gson();
        String json_goods_data = gson.toJson(list);
        LogUtil.e("json_goods_data: " + json_goods_data);

        // purchase_code and agent_name are sent empty; the bill header comes from the ids chosen
        // in the pickers and the text fields.
        okHttpUtils.post().url("http://oa.tradeapp.example/api_jxc/purchase/purchase_submit")
                .addParams("agent_name", "")
                .addParams("purchase_code", "")
                .addParams("store_id", "" + store_id)
                .addParams("supplier_id", "" + supplier_id)
                .addParams("transport_id", "" + transport_id)
                .addParams("logist_id", "" + logist_id)
                .addParams("logist_code", logist_code)
                .addParams("goods_data", json_goods_data)
                .addParams("pay_id", "" + pay_id)
                .addParams("logist_fee", logist_fee)
                .addParams("from_code", "2002")
                .addParams("bill_marks", bill_marks)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("提交" + response);
                Gson gson = new Gson();
                OrderCommitSuccess orderCommitSuccess = gson.fromJson(response, OrderCommitSuccess.class);
                int status = orderCommitSuccess.getStatus();
                String msg = orderCommitSuccess.getMsg();
                CommitDialgUtil.closeCommitDialog();
                // On success the reply's neighbour ids are stored and the form is locked. finish()
                // only schedules the close, so the field resets below still run on this instance.
                if (status == 1) {
                    OrderCommitSuccess.DataBean data = orderCommitSuccess.getData();
                    pre_page = data.getPre_page();
                    next_page = data.getNext_page();
                    int auto_save = data.getAuto_save();
                    setPrePageStatus();
                    setNextPageStatus();
                    custom_nextPage_tag = 1;
                    setNextPageClickable();
                    setUnEditable();

                    finish();


                    // With auto_save 1, a new blank purchase screen opens after this one closes.
                    if (auto_save == 1) {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(mActivity, NewJinHuoOrderActivity.class);
                    }
                    if (transport_id == 0) {
                        transportType.setText("");
                    }
                    if (logist_id == 0) {
                        logist.setText("");
                    }
                    if (pay_id == 0) {
                        tvJieSuanType.setText("");
                    }
                    // Empty logistics number and freight fields get a single space, and the remark
                    // row is hidden when the remark is blank.
                    if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())) {
                        etLogisticsOrder.setText(" ");
                    }
                    if (TextUtils.isEmpty(etFreight.getText().toString().trim())) {
                        etFreight.setText(" ");
                    }
                    if ("".equals(etRemark.getText().toString().trim())) {
                        rlMarks.setVisibility(View.INVISIBLE);
                    } else {
                        rlMarks.setVisibility(View.VISIBLE);
                    }

                    ToastUtils.showCenterToast(mActivity, msg);

                } else {
                    ToastUtils.showCenterToast(mActivity, msg);
                }
            }
        });
    }

    /**
     * 调用面板的重新加载方法
     */
    @Override
    public void reLoadingData() {
        // Retry from the error view; it repeats whichever load this screen first used.
        if (isFromBillsCheckActivity || isFromJournalAccount) {
            http_getCheckDetail();
        } else {
            http_getDetail(page);
        }


    }

    /**
     * Loads a bill through the review endpoint using bill_type_code and ed_bill_data_id. A non-1
     * status or any parse or mapping exception shows the error view, and for a non-1 status the
     * message is also shown as a toast.
     */
    private void http_getCheckDetail() {
        setLoadLoadingView();
        okHttpUtils.post().url("http://oa.tradeapp.example/api_jxc/Examine/get_bill_info")
                .addParams("bill_type", bill_type_code + "")
                .addParams("bill_id", ed_bill_data_id + "").build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("进货单审核详情数据" + response);
                        try {
                            Gson gson = new Gson();
                            JinHuoOrderDetailBean jinHuoOrderDetailBean = gson.fromJson(response, JinHuoOrderDetailBean.class);

                            int status = jinHuoOrderDetailBean.getStatus();
                            String msg = jinHuoOrderDetailBean.getMsg();

                            JinHuoOrderDetailBean.DataBean data = jinHuoOrderDetailBean.getData();
                            if (status == 1) {
                                setNormalView();
                                setData(data);


                            } else {
                                setLoadErrorView();
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }

                    }
                });
    }

    /**
     * page is a purchase id. It is saved for retries, and the GoodsModel list is cleared before
     * the request so the loaded goods replace rather than add to it.
     */
    private void http_getDetail(int page) {
        setLoadLoadingView();
        this.page = page;
        if (list != null) {
            list.clear();
        }
        OkHttpUtils.post().url("http://oa.tradeapp.example/api_jxc/purchase/get_purchase_info")
                .addParams("purchase_id", page + "").build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        hideButton();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("进货单详情数据" + response);
                        try {
                            Gson gson = new Gson();
                            JinHuoOrderDetailBean jinHuoOrderDetailBean = gson.fromJson(response, JinHuoOrderDetailBean.class);

                            int status = jinHuoOrderDetailBean.getStatus();
                            String msg = jinHuoOrderDetailBean.getMsg();

                            JinHuoOrderDetailBean.DataBean data = jinHuoOrderDetailBean.getData();
                            if (status == 1) {
                                // The scroll view returns to the top before the new bill is drawn,
                                // so paging does not keep the old scroll position.
                                sv.scrollTo(0, 0);
                                setNormalView();
                                setData(data);
                            } else {
                                setLoadErrorView();
                                hideButton();
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                            setLoadErrorView();
                            hideButton();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }

                    }
                });
    }

    private void setData(JinHuoOrderDetailBean.DataBean data) {
        int examine_status;
        if (data != null) {
            // Neighbour ids come from the reply first, so the paging flags match the bill just
            // loaded.
            pre_page = data.getPre_page();
            next_page = data.getNext_page();
            setPrePageStatus();
            setNextPageStatus();
            if (pre_page != 0) {
                pre_page = data.getPre_page();
                if (pre_page > 0) {
                    bottomButtons.put("pre_page", true);
                }
                tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
            }
            JinHuoOrderDetailBean.DataBean.BillDataBean bill_data = data.getBill_data();
            if (bill_data != null) {


                examine_status = bill_data.getExamine_status();
                purchase_id = bill_data.getPurchase_id();
                purchase_code = bill_data.getPurchase_code();
                store_id = bill_data.getStore_id();
                String store_name = bill_data.getStore_name();
                supplier_id = bill_data.getSupplier_id();
                String supplier_name = bill_data.getSupplier_name();
                transport_id = bill_data.getTransport_id();
                String transport_name = bill_data.getTransport_name();
                logist_id = bill_data.getLogist_id();
                String logist_name = bill_data.getLogist_name();
                String logist_code = bill_data.getLogist_code();
                pay_id = bill_data.getPay_id();
                String pay_name = bill_data.getPay_name();
                bill_data.getCash_amount();
                bill_data.getDeduct_amount();
                bill_data.getReal_amount();
                String logist_fee = bill_data.getLogist_fee();
                String total_amount = bill_data.getTotal_amount();
                String bill_marks = bill_data.getBill_marks();

// 审核提交状态：0未审核，1已审核，2审核退回
                if (!isFromBillsCheckActivity) {
                    switch (examine_status) {
                        case 0:
                            setUnEditable();
                            isEditable = false;
                            showButton();
                            break;
                        case 1:
                            setUnEditable();
                            isEditable = false;
                            hideButton();
                            break;
                        case 2:
                            setUnEditable();
                            isEditable = false;
                            showButton();
                            break;
                    }
                }

                shareModel = data.getBill_data().getShare();
                shareUrlStr = shareModel != null ? shareModel.getShare_url() : null;
                // Share and scan actions are enabled only when the bill has a non-empty share URL.
                if (shareModel != null) {
                    if (shareModel.getShare_url() != null && !shareModel.getShare_url().equals("")) {
                        bottomButtons.put("share", true);
                        bottomButtons.put("scan_bill", true);
                    } else {
                        bottomButtons.put("share", false);
                        bottomButtons.put("scan_bill", false);
                    }
                } else {
                    bottomButtons.put("share", false);
                    bottomButtons.put("scan_bill", false);
                }
                // purchase_id becomes the bill id that print and the page flags check.
                bill_id = purchase_id;
                initViewStatus();
                tvOrder.setText(purchase_code);

                tvCangku.setText(store_name);
                this.etName.setText(supplier_name);
                if (!TextUtils.isEmpty(this.etName.getText()))
                    this.etName.setSelection(this.etName.length());
                transportType.setText(transport_name);
                transportType.setTextColor(getResources().getColor(R.color.textColor1));
                logist.setText(logist_name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));
                // A blank logistics number is shown as a single space, and freight of "0.00" or
                // blank is treated the same way.
                if (TextUtils.isEmpty(logist_code)) {
                    etLogisticsOrder.setText(" ");
                } else {
                    etLogisticsOrder.setText(logist_code);
                    etLogisticsOrder.setTextColor(getResources().getColor(R.color.textColor1));
                }
                tvHeji.setText(total_amount);
                tvJieSuanType.setText(pay_name);
                tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                if (TextUtils.isEmpty(logist_fee) || "0.00".equals(logist_fee)) {
                    etFreight.setText(" ");
                } else {
                    etFreight.setText(logist_fee);
                    etFreight.setTextColor(getResources().getColor(R.color.textColor1));
                }
                etRemark.setText(bill_marks);
                if (TextUtils.isEmpty(bill_marks)) {
                    rlMarks.setVisibility(View.INVISIBLE);
                } else {
                    if (TextUtils.isEmpty(bill_marks)) {
                        rlMarks.setVisibility(View.INVISIBLE);
                    } else {
                        rlMarks.setVisibility(View.VISIBLE);
                    }
                    rlMarks.setVisibility(View.VISIBLE);
                }


                // The display rows and ids are rebuilt from the reply. The GoodsModel list gets
                // matching entries appended.
                list_scan_result.clear();
                goods_ids.clear();
                List<JinHuoOrderDetailBean.DataBean.BillDataBean.GoodsBean> goodsList = bill_data.getGoods();
                if (goodsList != null && goodsList.size() > 0) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        GoodsModel goodsModel = new GoodsModel();
                        goodsModel.setGoods_id(goodsList.get(i).getGoods_id());
                        goodsModel.setGoods_name(goodsList.get(i).getGoods_name());
                        goodsModel.setGoods_spec(goodsList.get(i).getGoods_spec());
                        goodsModel.setGoods_model(goodsList.get(i).getGoods_model());
                        goodsModel.setPh_goods_count(goodsList.get(i).getPh_goods_count());
                        goodsModel.setPh_goods_price(goodsList.get(i).getPh_goods_price());
                        goodsModel.setPh_goods_discount(goodsList.get(i).getPh_goods_discount());
                        goodsModel.setPh_goods_amount(goodsList.get(i).getPh_goods_amount());
                        goodsModel.setSite_id(goodsList.get(i).getSite_id());
                        goodsModel.setSite_number(goodsList.get(i).getSite_number());
                        list.add(goodsModel);

                        /*
                         处理显示数据
                         */
                        ScanResultBean.DataBean dataBean = new ScanResultBean.DataBean();
                        dataBean.setGoods_id(goodsList.get(i).getGoods_id());
                        dataBean.setGoods_name(goodsList.get(i).getGoods_name());
                        dataBean.setGoods_spec(goodsList.get(i).getGoods_spec());
                        dataBean.setGoods_model(goodsList.get(i).getGoods_model());
                        // Counts and prices arrive as strings. Double.valueOf throws on a blank or
                        // malformed value, and the caller's catch turns that into the data-syntax
                        // toast.
                        dataBean.setUnit_count((double) Double.valueOf(goodsList.get(i).getPh_goods_count()));
                        dataBean.setUnit_price((double) Double.valueOf(goodsList.get(i).getPh_goods_price()));
                        dataBean.setPh_goods_discount(goodsList.get(i).getPh_goods_discount());
                        dataBean.setGoods_img(goodsList.get(i).getGoods_img());

                        dataBean.setGoods_price(goodsList.get(i).getPh_goods_price());
                        dataBean.setGoods_count((double) Double.valueOf(goodsList.get(i).getPh_goods_count()));
                        dataBean.setLast_goods_price((double) Double.valueOf(goodsList.get(i).getPh_goods_price()));

                        JinHuoOrderDetailBean.DataBean.BillDataBean.GoodsBean goodsBean = goodsList.get(i);
                        /*
                         处理ph_数据
                         */
                        dataBean.setMg_unit(goodsBean.getPh_unit());
                        dataBean.setMg_unit_count(goodsBean.getPh_unit_count());
                        dataBean.setMg_unit_price(goodsBean.getPh_unit_price());
                        dataBean.setMg_unit_relation(goodsBean.getPh_unit_relation());

                        dataBean.setMg_goods_count(goodsBean.getPh_goods_count());
                        dataBean.setMg_goods_amount(goodsBean.getPh_goods_amount());
                        dataBean.setMg_goods_price(goodsBean.getPh_goods_price());
                        dataBean.setMg_goods_discount(goodsBean.getPh_goods_discount());

                        // Unit fields are written more than once in this loop, and the last write
                        // wins: unit comes from ph_unit, unit_count from ph_goods_count, and
                        // last_goods_price from ph_goods_price.
                        dataBean.setUnit(goodsBean.getPh_unit());
                        dataBean.setUnit_desc(goodsBean.getPh_unit_desc());
                        dataBean.setUnit_count(goodsBean.getPh_unit_count());
                        dataBean.setUnit_relation(goodsBean.getPh_unit_relation());
                        dataBean.setLast_goods_price(Double.valueOf(goodsBean.getPh_unit_price()));


                        //处理数据拼接
                        // 类型
                        List<GoodsUnitModel> unit_list = new ArrayList<>();
                        if (goodsBean.getGoods_unit() != null) {
                            GoodsUnitModel goodsUnitModel = new GoodsUnitModel();
                            goodsUnitModel.setRelation(1);
                            goodsUnitModel.setPrice(Double.valueOf(goodsBean.getPh_goods_price()));
                            goodsUnitModel.setUnit(goodsBean.getGoods_unit());
                            unit_list.add(goodsUnitModel);
                        }

                        //计算
                        if (goodsBean.getGoods_sub_unit() != null && goodsBean.getGoods_unit_relation() != null) {
                            GoodsUnitModel goodsUnitModel = new GoodsUnitModel();
                            goodsUnitModel.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation()));
                            goodsUnitModel.setPrice(Double.valueOf(goodsBean.getPh_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()));
                            goodsUnitModel.setUnit(goodsBean.getGoods_sub_unit());
                            unit_list.add(goodsUnitModel);
                        }

                        //计算
                        if (goodsBean.getGoods_sub_unit2() != null && goodsBean.getGoods_unit_relation() != null) {
                            GoodsUnitModel goodsUnitModel = new GoodsUnitModel();
                            goodsUnitModel.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation1()));
                            goodsUnitModel.setPrice(Double.valueOf(goodsBean.getPh_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()) * Double.valueOf(goodsBean.getGoods_unit_relation1()));

                            goodsUnitModel.setUnit(goodsBean.getGoods_sub_unit2());
                            unit_list.add(goodsUnitModel);
                        }
                        //设置单位
                        dataBean.setUnit_list(unit_list);

                        dataBean.setUnit(goodsBean.getPh_unit());
                        dataBean.setUnit_count((double) Double.valueOf(goodsBean.getPh_goods_count()));
                        dataBean.setLast_goods_price(Double.valueOf(goodsBean.getPh_goods_price()));


                        list_scan_result.add(dataBean);
                        goods_ids.add(dataBean.getGoods_id());
                    }
                    // The adapter and totals are refreshed only when the bill has goods. A bill
                    // without goods keeps the cleared list and the earlier footer text.
                    adaper.notifyDataSetChanged();

                    //重新统计单据
                    totalGoodsData();
                }
            } else {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
            }
        }
    }

    /**
     * Approves the bill being reviewed. On success it broadcasts "com.refresh.result" and closes
     * the screen; the server's message is shown as a toast in both cases.
     */
    private void http_check() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.tradeapp.example/api_jxc/Examine/review_bill")
                .addParams("bill_id", ed_bill_data_id + "")
                .addParams("bill_type", bill_type_code + "")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("审核" + response);
                        Gson gson = new Gson();
                        BillCheckSuccessBean billCheckSuccessBean = gson.fromJson(response, BillCheckSuccessBean.class);
                        int status = billCheckSuccessBean.getStatus();
                        String msg = billCheckSuccessBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            Intent intent = new Intent("com.refresh.result");
                            sendBroadcast(intent);
                            finish();
                        }
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                });

    }

    public void showButton() {
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the edit button; the commit button stays as it was.
     */
    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
    }

    //判断填写的商品数据是否合理
    public boolean goodsModelIsNull() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GoodsModel goodsModel = list.get(i);
                String ph_goods_count = goodsModel.getPh_goods_count();
                String ph_goods_price = goodsModel.getPh_goods_price();
                String ph_goods_discount = goodsModel.getPh_goods_discount();

                if (TextUtils.isEmpty(ph_goods_count) || "0".equals(ph_goods_count) || "0.0".equals(ph_goods_count)) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent430));
                    return false;
                }

                if (TextUtils.isEmpty(ph_goods_price) || "0".equals(ph_goods_price) || "0.".equals(ph_goods_price)) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent431));
                    return false;
                }

                if (!TextUtils.isEmpty(ph_goods_discount)) {
                    if (Integer.valueOf(ph_goods_discount) > MAX_DISCOUNT) {
                        ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent432));
                        return false;
                    }
                }

            }

        }
        return true;
    }

    /**
     * Opens goods selection for a purchase, passing the chosen supplier and store. The picks
     * return through request 69.
     */
    private void SkipToAddNewShangpinActivity() {


        CommonUtil.hintKbTwo(mActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        bundle.putInt("store_id", store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromJinhuoOrderDetailActivity", true);
        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);

    }

    /**
     * 计算并显示商品金额
     *
     * @param tvPrice
     * @param goodsModel
     */
    public void setViewData(TextView tvPrice, GoodsModel goodsModel) {
        if (!TextUtils.isEmpty(goodsModel.getPh_goods_count()) && !TextUtils.isEmpty(goodsModel.getPh_goods_price())) {
            count = Double.parseDouble(goodsModel.getPh_goods_count());
            if (goodsModel.getPh_goods_price().startsWith(".")) {

                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent431));
            } else {
                price = Double.parseDouble(goodsModel.getPh_goods_price());


            }
            if (!TextUtils.isEmpty(goodsModel.getPh_goods_discount())) {
                discount = Double.parseDouble(goodsModel.getPh_goods_discount());

            } else {
                discount = 100;
            }

            money = Arith.mul(Arith.mul(count, price), discount / 100.0).doubleValue();
            goodsModel.setPh_goods_amount(String.valueOf(CommonUtil.m2(money)));
            tvPrice.setText(goodsModel.getPh_goods_amount());

        }

    }

    /**
     * Adds up ph_goods_amount over the GoodsModel list and skips blank amounts. The label is set
     * inside the loop, so it ends on the full sum. An empty list clears the label.
     */
    public void setHeJi() {
        if (list != null && list.size() > 0) {
            double totalAmount = 0;
            for (int i = 0; i < list.size(); i++) {
                String ph_goods_amount = list.get(i).getPh_goods_amount();
                if (!TextUtils.isEmpty(ph_goods_amount)) {
                    double amount = Double.parseDouble(ph_goods_amount);
                    totalAmount = Arith.add(totalAmount, amount);
                    tvHeji.setText(totalAmount + "");
                }
            }
        } else {
            tvHeji.setText("");
        }


    }

    /**
     * Both inputs are trimmed. A blank value or one starting with "." counts as 0; any other value
     * is parsed as a double.
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney) {
        if (!TextUtils.isEmpty(jieSuanMoney))
            jieSuanMoney = jieSuanMoney.trim();
        if (!TextUtils.isEmpty(deductMoney))
            deductMoney = deductMoney.trim();
        if (!TextUtils.isEmpty(jieSuanMoney) && !jieSuanMoney.startsWith("."))
            double_jieSuanMoney = Double.parseDouble(jieSuanMoney);
        else
            double_jieSuanMoney = 0;

        if (!TextUtils.isEmpty(deductMoney) && !deductMoney.startsWith("."))
            double_deductMoney = Double.parseDouble(deductMoney);
        else
            double_deductMoney = 0;
        String haveMoney = tvHeji.getText().toString().trim();
        if (!TextUtils.isEmpty(haveMoney)) {
            Arith.sub(Arith.sub(Double.parseDouble(haveMoney), double_jieSuanMoney), double_deductMoney);
        }
    }

    /**
     * Single-choice dialog over MyApplication.jieSuanTypeData. Each row's check mark is recomputed
     * from pay_id on every bind, and a tap stores the new pay_id and label. The three popups share
     * the dialog field, so it refers to the one opened last.
     */
    private void show_jieSuanType_popup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView listView = inflate.findViewById(R.id.lv_popup);
        CommonAdaper<JieSuanTypeBean.DataBean> adapter = new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData
                , R.layout.item_dialog_kaoqin_type) {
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
        listView.setAdapter(adapter);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(inflate);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean item = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id = item.getPay_id();
                    String typeName = item.getPay_name();
                    item.setIsChecked(1);
                    tvJieSuanType.setText(typeName);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same pattern as the settlement popup, over MyApplication.LogistData, writing logist_id and
     * the logistics label.
     */
    private void show_logist_popup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView listView = inflate.findViewById(R.id.lv_popup);
        CommonAdaper<LogistBean.DataBean> adapter = new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData
                , R.layout.item_dialog_kaoqin_type) {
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
        listView.setAdapter(adapter);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(inflate);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean item = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    logist_id = item.getLogist_id();
                    String logistName = item.getLogist_name();
                    item.setIsChecked(1);
                    logist.setText(logistName);
                    logist.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same pattern again, over MyApplication.TransportData, writing transport_id and the transport
     * label.
     */
    private void show_transport_popup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView listView = inflate.findViewById(R.id.lv_popup);
        CommonAdaper<TransportBean.DataBean> adapter = new CommonAdaper<TransportBean.DataBean>(this, MyApplication.TransportData
                , R.layout.item_dialog_kaoqin_type) {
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
        listView.setAdapter(adapter);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(inflate);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    TransportBean.DataBean item = (TransportBean.DataBean) parent.getAdapter().getItem(position);
                    transport_id = item.getTransport_id();
                    String transportName = item.getTransport_name();
                    item.setIsChecked(1);
                    transportType.setText(transportName);
                    transportType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Passes the typed text as the search query. The reply comes back on REQUEST_CODE with result
     * code 222.
     */
    private void SkipToSearchGonghuoshangActivity() {
        intent.setClass(this, SearchGonghuoshangActivity.class);
        intent.putExtra("name", etName.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each REQUEST_CODE reply is matched by result code: 327 fills the store, 222 the
        // supplier, and 328 appends one goods item to the GoodsModel list only.
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            tvCangku.setText(data.getStringExtra("store_name"));
            tvCangku.setTextColor(getResources().getColor(R.color.textColor1));
            store_id = data.getIntExtra("store_id", 0);
        }
        if (requestCode == REQUEST_CODE && resultCode == 222) {
            supplier_name = data.getStringExtra("supplier_name");
            supplier_id = data.getIntExtra("supplier_id", 0);
            this.etName.setText(supplier_name);
        }
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            SelectShangpinBean.DataBean dataBean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            GoodsModel good = new GoodsModel();
            good.setGoods_id(dataBean.getGoods_id());
            good.setGoods_name(dataBean.getGoods_name());
            good.setGoods_model(dataBean.getGoods_model());
            good.setSupplier_id(dataBean.getSupplier_id() + "");
            good.setGoods_spec(dataBean.getGoods_spec());

            list.add(good);
        }
        // A storage-site pick is written into the GoodsModel at the position field.
        if (requestCode == REQUEST_CODE_SITE && resultCode == RESULT_OK) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);

        }
        // Each chosen goods item becomes a display row that starts at count 0 and uses its first
        // unit when a unit list is present. addResultData then adds it or merges it with an
        // existing row. A matching GoodsModel is also appended so the save check in isNull sees
        // the goods.
        if (requestCode == 69 && resultCode == RESULT_OK) {

            ArrayList<SelectShangpinBean.DataBean> serializableExtra = (ArrayList<SelectShangpinBean.DataBean>) data.getSerializableExtra("shangpin_bean");
            for (SelectShangpinBean.DataBean dataBean1 : serializableExtra) {
                ScanResultBean.DataBean dataBean = new ScanResultBean.DataBean();
                dataBean.setGoods_id(dataBean1.getGoods_id());
                dataBean.setGoods_name(dataBean1.getGoods_name());
                dataBean.setGoods_model(dataBean1.getGoods_model());
                dataBean.setGoods_spec(dataBean1.getGoods_spec());
                dataBean.setGoods_ph_price(dataBean1.getGoods_ph_price());
                dataBean.setGoods_price(dataBean1.getGoods_price());
                dataBean.setGoods_price1(dataBean1.getGoods_price1());
                dataBean.setGoods_price2(dataBean1.getGoods_price2());
                dataBean.setGoods_price3(dataBean1.getGoods_price3());
                dataBean.setSc_last_price(dataBean1.getSc_last_price());
                dataBean.setGoods_cost_price(dataBean1.getGoods_cost_price());
                dataBean.setLast_goods_price(dataBean1.getLast_goods_price());

                dataBean.setGoods_count(0);
                // The quantity from the selection screen is kept in number, while goods_count
                // stays 0 until the user confirms a count in the row editor.
                dataBean.setNumber(dataBean1.getGoods_count());
                dataBean.setGoods_img(dataBean1.getGoods_img());
                dataBean.setGoods_unit(dataBean1.getGoods_unit());
                dataBean.setUnit_list(dataBean1.getUnit_list());
                //折扣
                dataBean.setPh_goods_discount(dataBean1.getPh_goods_discount());
                //当有可选单位
                if (dataBean1.getUnit_list() != null) {
                    dataBean.setUnit(dataBean1.getUnit_list().get(0).getUnit());
                    dataBean.setUnit_desc(dataBean1.getUnit_list().get(0).getUnit_desc());
                    dataBean.setUnit_count(0);
                    dataBean.setUnit_relation(dataBean1.getUnit_list().get(0).getRelation());
                    dataBean.setUnit_price(dataBean1.getUnit_list().get(0).getPrice());
                }
                dataBean.setLast_goods_unit(dataBean1.getLast_goods_unit());

                //添加数据结果
                addResultData(dataBean, false);
                GoodsModel good = new GoodsModel();
                good.setGoods_id(dataBean1.getGoods_id());
                good.setGoods_name(dataBean1.getGoods_name());
                good.setGoods_model(dataBean1.getGoods_model());
                good.setSupplier_id(dataBean1.getSupplier_id() + "");
                good.setGoods_spec(dataBean1.getGoods_spec());
                list.add(good);
            }

        }
    }

    /**
     * The save popup's flag is ignored; every confirmation submits through http_commit.
     */
    @Override
    public void showSave(boolean isSava) {
        http_commit();
    }
}
