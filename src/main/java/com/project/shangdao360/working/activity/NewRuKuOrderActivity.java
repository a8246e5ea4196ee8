/*
 * Builds, shows and submits a stock-in order for a warehouse: the user picks a supplier, a store,
 * transport and logistics options, adds goods by picking them or by scanning, edits each row's
 * unit, price and count in a popup, and sends the order. Goods rows live in two parallel lists,
 * list_scan_result and goods_ids, that are changed together and recounted by totalGoodsData after
 * each change. Stored orders come in through http_getDetail or http_getCheckDetail and are loaded
 * by setData, which rebuilds the same lists and locks the form. Previous and next navigation,
 * sharing and the goods list are offered through a bottom action sheet whose buttons are turned on
 * and off in the shared bottomButtons map. Submitting goes isNull(2), then the save confirmation
 * popup, then showSave, then http_commit.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.NewGoodsModel;
import com.project.shangdao360.working.bean.NewRuKuOrderCodeBean;
import com.project.shangdao360.working.bean.NewRuKuOrderDetailBean;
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
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements CommonUtil.IshowPopopwindow so the save confirmation popup opened in isNull can call
 * back into showSave, which submits the order.
 */
public class NewRuKuOrderActivity extends BaseActivity2 implements CommonUtil.IshowPopopwindow {
    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;

    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_search_name)
    RelativeLayout rlSearchName;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;
    @BindView(R.id.iv_cangku)
    ImageView ivCangku;
    @BindView(R.id.rl_select_cangku)
    RelativeLayout rlSelectCangku;
    @BindView(R.id.transport_type)
    TextView transportType;
    @BindView(R.id.rl_transport_type)
    RelativeLayout rlTransportType;
    @BindView(R.id.logist)
    TextView logist;
    @BindView(R.id.rl_logist)
    RelativeLayout rlLogist;
    @BindView(R.id.et_logistics_order)
    EditText etLogisticsOrder;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.lv)
    SwipeRecyclerView lv;
    @BindView(R.id.et_jieSuanMoney)
    EditText etJieSuanMoney;
    @BindView(R.id.tv_jieSuanType)
    TextView tvJieSuanType;
    @BindView(R.id.rl_jieSuanType)
    RelativeLayout rlJieSuanType;
    @BindView(R.id.et_deductMoney)
    EditText etDeductMoney;
    @BindView(R.id.tv_shouldPayMoney)
    TextView tvShouldPayMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.iv_transport_type)
    ImageView ivTransportType;
    @BindView(R.id.iv_logist)
    ImageView ivLogist;
    @BindView(R.id.layout_ext)
    LinearLayout layout_ext;
    @BindView(R.id.tv_ext)
    TextView tv_ext;
    @BindView(R.id.rl_search_client_name)
    RelativeLayout rlSearchClientName;
    @BindView(R.id.et_clientName)
    EditText etClientName;
    @BindView(R.id.et_entrepotName)
    EditText etEntrepotName;
    @BindView(R.id.rl_search_entrepot)
    RelativeLayout rlSearchEntrepot;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_deliveryman)
    EditText etDeliveryman;
    @BindView(R.id.rlAddNew)
    LinearLayout rlAddNew;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.code_progress)
    ProgressBar code_progress;
    @BindView(R.id.tv_pre_page)
    TextView tvPrePage;
    @BindView(R.id.rl_pre_page)
    RelativeLayout rlPrePage;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.scan)
    ImageView scan;
    /**
     * Customer search and both store pickers share REQUEST_CODE, so onActivityResult tells their
     * replies apart by result code: 326 for a customer, 327 for a store, 328 for a single picked
     * goods item. Supplier search uses REQUEST_CODE_TWO with result code 222.
     */
    private int REQUEST_CODE = 66;
    private int REQUEST_CODE_SITE = 67;
    private int REQUEST_CODE_TWO = 556;
    /**
     * Adapter built over list_scan_result in initSwipeMenu. Code that changes that list calls one
     * of its notify methods right after.
     */
    private ReceiveGoodsAdapter2 adaper;
    /**
     * The supplier name last confirmed by supplier search or by a loaded order. isNull compares
     * the text box against it, so editing the box after a pick makes the pick count as missing.
     */
    private String supplier_name = "";
    /**
     * Older goods model list, filled beside list_scan_result when goods are picked or an order is
     * loaded. isNull(2) checks it for emptiness and setHeJi sums its amounts.
     */
    private List<GoodsModel> list = new ArrayList<>();
    private int position;
    /**
     * Scratch values written by setViewData while it works out one row's discounted amount.
     */
    private double money;
    private double price;
    private double count;
    private double discount;
    /**
     * Discounts are percentages, so 100 means full price. It is the default when a row has no
     * discount.
     */
    private int MAX_DISCOUNT = 100;//100%
    /**
     * Ids picked through the search screens and popups. 0 means nothing picked. A store_id of 0
     * blocks both isNull and http_commit.
     */
    private int supplier_id;
    private int store_id;
    private int customer_id;
    private int transport_id;
    private int logist_id;
    private int pay_id;

    /**
     * Set true after a customer search and false after a store search, so it records which of the
     * two was launched last.
     */
    private boolean foucus_clientName = true;
    private String store_name;
    private String customer_name;
    /**
     * Latest raw text of the paid-amount and deduction fields. Both are kept so that either
     * field's watcher can recompute the payable amount with the current value of the other.
     */
    private String jieSuanMoney;
    private String deductMoney;
    /**
     * page is the warehouse_id last requested through http_getDetail and is reused by
     * reLoadingData. pre_page and next_page are the ids of the neighbouring orders sent by the
     * server, where 0 means there is none.
     */
    private int page, pre_page, next_page;
    private boolean isEditable = true;
    private String transport_name;
    private String logist_name;
    /**
     * A single Intent reused by every search launch. Extras put for one search stay on it, so
     * later launches carry them too.
     */
    private Intent intent;
    /**
     * Set to 2 once a stored order is shown. initViewStatus turns on next_page navigation when it
     * is positive.
     */
    private int bill_id;
    /**
     * Order code received from the server. isNull(2) refuses to upload while it is empty.
     */
    private String purchase_code;
    /**
     * Launch-mode flags read from the starting Intent. Either one locks the form and loads the
     * bill through the review endpoint instead of asking for a new code.
     */
    private boolean isFromBillsCheckActivity;
    private boolean isFromJournalAccount;
    /**
     * Bill type and bill id passed by the review or journal screens. They are sent to
     * get_bill_info and review_bill.
     */
    private int bill_type_code;
    private int ed_bill_data_id;
    /**
     * Becomes 1 after moving to a previous order or after a successful submit. Both next-page
     * handlers do nothing until then.
     */
    private int custom_nextPage_tag;

    /**
     * 结算方式ID
     */
    String ids = "";

    /**
     * 结算金额
     */
    String ids_money = "";
    /**
     * 进销存选择弹窗
     */
    private Dialog dialog;
    /**
     * 结算方式数据
     */
    private PayModel payModel;
    /**
     * 商品总件数
     */
    private double total_count = 0;
    /**
     * 商品总金额
     */
    private double total_amount = 0;
    /**
     * Bottom action sheet. bottomButtons maps each action key to whether it is offered. init fills
     * the map before handing it over, and the navigation code later puts new values into the same
     * map.
     */
    BillBtmWindow billBtmWindow;
    private Map<String, Boolean> bottomButtons = new HashMap<>();
    String shareUrlStr = null;
    private ShareBoardlistener shareBoardlistener;
    /**
     * 本单合计金额
     */
    public double totalSaleNum;

    /**
     * 已销
     */
    public double haveSaleNum;

    /**
     * 已收
     */
    public double hadSaleNum;

    /**
     * 优惠
     */
    public double disSaleNum;

    /**
     * 扫描到的数据集合
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<>();
    /**
     * Goods id of each row, at the same index as in list_scan_result. Every insert and remove
     * touches both lists, and addResultData uses indexOf here to find the first row of a given
     * goods item.
     */
    List<Integer> goods_ids = new ArrayList<>();
    /**
     * Payment picker whose listener stores the chosen payment model and recomputes the totals.
     */
    private PaySelectWindow paySelectWindow;
    ScanWindow scanWindow;


    /**
     * Views must be bound before init, because init reads them and may start loading an order. The
     * settlement-type, logistics and transport lists are then requested, and scanning is set up so
     * decoded codes reach scanResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ru_ku_order);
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
        if (decodeResult != null) {
            Bundle bundle = new Bundle();
            CommonUtil.hintKbTwo(mActivity);
            bundle.putString("fields", decodeResult);
            bundle.putInt("customer_id", customer_id);
            IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);
        }
    }

    @Override
    protected void onResume() {
        // Puts focus back on the supplier field when the screen returns, with the caret after any
        // text.
        super.onResume();
        etName.requestFocus();
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            etName.setSelection(etName.length());
        }
    }

    /**
     * Asks the server for a new order code when no stored bill is opened. A spinner shows while
     * the call runs. On success the code is shown and pre_page is kept so the user can go back to
     * the latest order.
     */
    private void http_getOrderCode() {
        code_progress.setVisibility(View.VISIBLE);
        okHttpUtils.post().url("http://erp.example/api_jxc/Warehouse/get_warehouse_code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                // On failure the page-button state is still refreshed from whatever pre_page
                // holds, which is 0 on a fresh screen.
                setPrePageStatus();
                setNextPageStatus();
                code_progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                code_progress.setVisibility(View.GONE);
                try {
                    Gson gson = new Gson();
                    NewRuKuOrderCodeBean newRuKuOrderCodeBean = gson.fromJson(response, NewRuKuOrderCodeBean.class);
                    int status = newRuKuOrderCodeBean.getStatus();
                    String msg = newRuKuOrderCodeBean.getMsg();
                    // Status 1 means success. Any other status shows the server's message.
                    if (status == 1) {
                        NewRuKuOrderCodeBean.DataBean data = newRuKuOrderCodeBean.getData();
                        if (data != null) {
                            pre_page = data.getPre_page();
                            purchase_code = data.getWarehouse_code();

                            tvOrder.setText(purchase_code);
                            // Turns the previous-page control on and colours it as active once a
                            // code has arrived.
                            rlPrePage.setEnabled(true);
                            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
                            setPrePageStatus();//上一页
                            setNextPageStatus();//下一页
                        }

                    } else {
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }

            }
        });
    }

    private void setNextPageStatus() {

    }

    /**
     * Offers the previous-page action only when the server named a previous order. A pre_page of 0
     * disables it.
     */
    private void setPrePageStatus() {
        if (pre_page == 0) {
            bottomButtons.put("pre_page", false);
        } else {
            bottomButtons.put("pre_page", true);
        }
    }

    private void init() {
        // Sets up listeners and popups, picks the launch mode from the Intent, and fills the
        // starting bottom-sheet button states. The previous-page control stays disabled until an
        // order code or a loaded order provides a neighbour.
        scanWindow = new ScanWindow(this);
        rlPrePage.setEnabled(false);
        intent = new Intent();
        // Sets each field's hint text at size 15.
        EditTextHintTextSize.setHintTextSize(etName, getResources().getString(R.string.textContent429), 15);
        EditTextHintTextSize.setHintTextSize(etClientName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etEntrepotName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etRemark, getResources().getString(R.string.textContent815), 15);
        EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        EditTextHintTextSize.setHintTextSize(etJieSuanMoney, getResources().getString(R.string.textContent811), 15);
        EditTextHintTextSize.setHintTextSize(etDeductMoney, getResources().getString(R.string.textContent812), 15);
        EditTextHintTextSize.setHintTextSize(etFreight, getResources().getString(R.string.textContent814), 15);
        EditTextHintTextSize.setHintTextSize(etDeliveryman, getResources().getString(R.string.textContent819), 15);
        // Money formatting watchers are attached before the recalculation watchers added further
        // down.
        etJieSuanMoney.addTextChangedListener(new MoneyTextWatcher(etJieSuanMoney));
        etDeductMoney.addTextChangedListener(new MoneyTextWatcher(etDeductMoney));
        etFreight.addTextChangedListener(new MoneyTextWatcher(etFreight));
        // Releasing Enter in the supplier field starts the supplier search. Returning false lets
        // the field handle the key as well.
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchName();
                }

                return false;
            }
        });
        // Enter in the customer field starts the customer search and marks the customer as the
        // last searched field.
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
        // Enter in the store field starts the store search and clears the customer flag.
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
                // Saves the new paid amount and recomputes the payable figure with the last known
                // deduction.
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
                // Saves the new deduction and recomputes the payable figure with the last known
                // paid amount.
                deductMoney = s.toString();
                setShouldPayMoney(jieSuanMoney, deductMoney);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //从审核列表和流水账目跳转过来
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);
        // Review mode and journal mode both lock the form and load the stored bill. Only review
        // mode shows the approve control. Any other launch starts a new order by fetching a fresh
        // code.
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
        paySelectWindow = new PaySelectWindow(mActivity, 2);

        // On a payment pick, keeps the model along with its ids, amounts and method id, shows the
        // method names, and recomputes the totals so the paid and remaining figures follow the
        // payment.
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel payModel1) {
                payModel = payModel1;

                ids = payModel1.getPayIds();
                ids_money = payModel1.getPayNums();//金额
                pay_id = payModel1.getPay_id();
                tvJieSuanType.setText(payModel1.getPay_names());
                totalGoodsData();
            }
        });
        goodsPriceWindow = new GoodsPriceWindow(mActivity);
        // A price chosen in the price list window is pushed into the row editor if it is open.
        goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
            @Override
            public void select(String price) {
                if (mGoodsCpWindow != null) {
                    mGoodsCpWindow.setPrice(price);
                }
            }
        });
        mGoodsCpWindow = new GoodsCpWindow(mActivity, 1);
        // The row editor returns its edits here. The confirmed values are written back into the
        // row at that position, then the row is redrawn and the totals are recomputed.
        mGoodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            @Override
            public void confirm(int position, double price, double count, String unit, String desc, double relation, String ph_goods_discount) {
                CommonUtil.hintKbTwo(mActivity);
                // The number is only updated for a positive count. Every other field, including
                // unit_count and goods_count, takes the confirmed values as given, so confirming 0
                // empties the row's quantity. For example, price 12.5 with count 4 gives the row
                // goods_count 4 and last_goods_price 12.5, so it adds 50 to the total.
                if (count > 0) {
                    list_scan_result.get(position).setNumber(count);
                }
                list_scan_result.get(position).setUnit(unit);
                list_scan_result.get(position).setUnit_desc(desc);
                list_scan_result.get(position).setUnit_relation(relation);
                list_scan_result.get(position).setUnit_price(price);
                list_scan_result.get(position).setUnit_count(count);
                list_scan_result.get(position).setLast_goods_price(price);
                list_scan_result.get(position).setPh_goods_discount(ph_goods_discount);

                list_scan_result.get(position).setGoods_count(count);
                list_scan_result.get(position).setGoods_unit(unit);
                list_scan_result.get(position).setLast_goods_unit(unit);

                adaper.notifyItemChanged(position);
                totalGoodsData();
            }

            @Override
            public void price(ScanResultBean.DataBean model) {
                goodsPriceWindow.openWindow(model);
            }

            @Override
            public void add(int position) {
                //复制该商品，插入到同一商品的首条记录之后
                String tempa = JSON.toJSONString(list_scan_result.get(position));
                ScanResultBean.DataBean model_scanBean =
                        JSON.parseObject(tempa, new TypeReference<ScanResultBean.DataBean>() {
                        });

                model_scanBean.setGoods_count(0);
                model_scanBean.setUnit_price(0);
                model_scanBean.setUnit_count(0);
                // tempPositon is incremented before each test, so it stops one past the first row
                // with the same goods id. For ids [7,3,3], copying either id-3 row stops at 2 and
                // the copy goes right after the first id-3 row. A match is always found because
                // the copy's id came from a row in the list.
                int tempPositon = 0;
                for (ScanResultBean.DataBean tempBean : list_scan_result) {
                    tempPositon++;
                    if (tempBean.getGoods_id() == model_scanBean.getGoods_id()) {
                        break;
                    }
                }
                list_scan_result.add(tempPositon, model_scanBean);
                // The id goes in at the same index so goods_ids stays aligned with the rows.
                goods_ids.add(tempPositon, model_scanBean.getGoods_id());
                adaper.notifyItemInserted(tempPositon);
            }
        });
        // Sets up the row list, its swipe-to-delete menu and the adapter.
        initSwipeMenu();

        // Starting states for the bottom sheet: only the goods-list action is offered until an
        // order code or a loaded order turns on navigation.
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
            public void click(String action) {
                // Handles the key chosen in the bottom sheet. Unknown keys are ignored.
                switch (action) {
                    case "save_draft":

                        if (bill_id > 0) {

                        } else {

                        }

                        break;
                    case "scan_bill":

                        // Opens the scan window with the stored share URL.
                        scanWindow.openWindow(shareUrlStr);
                        break;
                    case "pre_page":

                        http_getDetail(pre_page);
                        custom_nextPage_tag = 1;
                        setNextPageClickable();
                        break;
                    case "draft_list":
                        Intent intent1 = new Intent(mActivity, DraftsListActivity.class);
                        startActivity(intent1);
                        break;
                    case "goods_list":
                        Intent intent = new Intent(mActivity, ReceiptsListActivity.class);
                        startActivityForResult(intent, 201);
                        break;
                    case "next_page":

                        // Works only after custom_nextPage_tag is set. A next_page of 0 means no
                        // later order exists, so the screen restarts as a new blank order.
                        if (custom_nextPage_tag == 1) {
                            setNextPageClickable();
                            if (next_page != 0) {
                                http_getDetail(next_page);
                            } else {
                                finish();
                                ActivitySkipUtil.skipAnotherActivity(mActivity, NewRuKuOrderActivity.class);
                            }
                        }
                        break;
                    case "share":
                        // Opens the share board with four platform choices. The chosen platform is
                        // handled by shareBoardlistener.
                        new ShareAction(mActivity)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                        break;


                }

            }
        });
    }

    private void initSwipeMenu() {
        // Removes any adapter first, since the swipe-menu creator and listeners of this list view
        // are set up before an adapter is attached.
        lv.setAdapter(null);
        lv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets one right-side delete action with a fixed colour, white text, full
                // row height and width 280.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
                deleteItem.setBackgroundColor(Color.parseColor("#FF3D39"))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(280);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Closes the menu, removes the same index from both parallel lists, redraws the
                // list and recomputes the totals.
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
                // Tapping a row opens the row editor with that row and its unit list. Edits come
                // back through the editor's confirm callback.
                mGoodsCpWindow.openWindow(position, list_scan_result.get(position),
                        list_scan_result.get(position).getUnit_list(), true);
            }
        });
        lv.setLayoutManager(new LinearLayoutManager(this));

        adaper = new ReceiveGoodsAdapter2(list_scan_result, mActivity);
        lv.setAdapter(adaper);
    }

    private void totalGoodsData() {
        // Recounts the rows, the total quantity and the total amount from goods_count times
        // last_goods_price. For example, rows (2 at 3.5) and (1 at 10) give a quantity of 3 and an
        // amount of 17, shown as "17.00".
        total_goods_count = 0;
        total_count = 0;
        total_amount = 0;

        for (ScanResultBean.DataBean model : list_scan_result
        ) {
            total_goods_count += 1;
            total_count = DoubleUtil.add(total_count, model.getGoods_count());
            total_amount = DoubleUtil.add(total_amount,
                    DoubleUtil.mul(model.getGoods_count(), model.getLast_goods_price()));

        }
        // Locale.US keeps a dot as the decimal mark, so setShouldPayMoney can read this label back
        // with Double.parseDouble.
        tvHeji.setText(String.format(Locale.US, "%.2f", total_amount));
        totalSaleNum = total_amount;
        if (payModel != null) {
            hadSaleNum = payModel.getNums();
            disSaleNum = payModel.getDisNum();
            // Remaining amount is the total minus the chosen payment sum. A total of 17 with 5
            // paid leaves 12.
            haveSaleNum = total_amount - payModel.getNums();
        }
    }

    /**
     * Number of rows. A goods item split over several rows is counted once for each row.
     */
    private double total_goods_count = 0;
    GoodsPriceWindow goodsPriceWindow;
    private GoodsCpWindow mGoodsCpWindow;


    private void searchClient() {
        // Opens customer search filtered by the typed text. Its reply comes back as result code
        // 326 under REQUEST_CODE.
        String key = etClientName.getText().toString().trim();
        intent.setClass(this, SearchClientActivity.class);
        intent.putExtra("code", key);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void searchEntrepot() {
        // Opens store selection filtered by the typed name. It shares REQUEST_CODE with customer
        // search, and its reply comes back as result code 327.
        String cangku_name = etEntrepotName.getText().toString().trim();
        intent.setClass(this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name", cangku_name);
        startActivityForResult(intent, REQUEST_CODE);
    }


    public void onClick(View v) {
        // Hides the keyboard before handling any click.
        CommonUtil.hintKbTwo(this);
        switch (v.getId()) {
            case R.id.btn_commit:
                // The commit button only opens the bottom action sheet. Submitting happens through
                // the upload path.
                billBtmWindow.openWindow();
                break;
            case R.id.tv_next_page:
                // Same rule as the sheet's next_page action: ignored until custom_nextPage_tag is
                // 1, and a fresh order is started when there is no later order.
                if (custom_nextPage_tag == 1) {
                    setNextPageClickable();
                    if (next_page != 0) {
                        http_getDetail(next_page);
                    } else {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(this, NewRuKuOrderActivity.class);
                    }
                }
                break;
            case R.id.rl_pre_page:
                http_getDetail(pre_page);
                custom_nextPage_tag = 1;
                setNextPageClickable();
                break;
            case R.id.ll_check:
                // Approves the bill loaded in review mode.
                http_check();
                break;
            case R.id.tv_ext:
                // Toggles the extra fields and swaps the label between collapse and expand.
                if (layout_ext.getVisibility() == View.GONE) {
                    layout_ext.setVisibility(View.VISIBLE);
                    tv_ext.setText("收起");
                } else {
                    layout_ext.setVisibility(View.GONE);
                    tv_ext.setText("展开");
                }
                break;
            case R.id.rl_jieSuanType:
                // Each option popup opens only when its shared list holds data. Otherwise a
                // no-data toast is shown.
                if (MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() > 0) {
                    show_jieSuanType_popup();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            case R.id.rl_transport_type:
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
            case R.id.rl_search_name:
                searchName();
                break;
            case R.id.rl_search_client_name:
                searchClient();
                foucus_clientName = true;
                break;
            case R.id.rl_search_entrepot:
                searchEntrepot();
                foucus_clientName = false;
                break;
            case R.id.rl_select_cangku:
                // Opens store selection without a name filter. The reused intent may still carry
                // extras from earlier searches.
                intent.setClass(this, SelectEntrepotActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.ll_add_goods:
                // Checks store and supplier first. Tag 1 then opens goods selection, while tag 2
                // leads to the save confirmation and the submit.
                isNull(1);

                break;
            case R.id.ll_upload:
                isNull(2);

                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_editor:
                setEditable();
                break;
        }
    }

    private void setNextPageClickable() {
        // Makes the next-page text clickable and colours it as active.
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));

    }

    private void setEditable() {
        // Undoes setUnEditable. Both focusable flags are set again because setFocusable(false)
        // also clears focus in touch mode.
        rlSelectCangku.setEnabled(true);
        ivCangku.setVisibility(View.VISIBLE);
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
        etRemark.setFocusable(true);
        etRemark.setFocusableInTouchMode(true);

        // An empty transport or logistics label gets its prompt text back in the hint colour.
        if (TextUtils.isEmpty(transportType.getText().toString().trim())) {
            transportType.setText(getResources().getString(R.string.textContent806));
            transportType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (TextUtils.isEmpty(logist.getText().toString().trim())) {
            logist.setText(getResources().getString(R.string.textContent808));
            logist.setTextColor(getResources().getColor(R.color.textColor3));
        }
        // A loaded order or a submit puts a single space here. Trimmed, it is empty, so the field
        // is cleared and its hint shows again.
        if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())) {
            etLogisticsOrder.setText("");
            EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        }
    }

    private void addResultData(ScanResultBean.DataBean model, boolean is_add_count) {
        // Merges a goods item into the rows. If its id is already present, the first such row is
        // updated. If the default unit index is valid and the row uses another unit, the row
        // switches to the default unit with a count of 1. Otherwise its count goes up by 1. For
        // example, a row at 2 boxes picked again with box as default becomes 3, but with piece as
        // default it becomes 1 piece.
        if (goods_ids.contains(model.getGoods_id())) {
            ScanResultBean.DataBean mo_equal = list_scan_result.get(goods_ids.indexOf(model.getGoods_id()));
            if (model.getDefault_unit() < model.getUnit_list().size()) {
                if (!mo_equal.getUnit().equals(model.getUnit_list().get(model.getDefault_unit()).getUnit())) {
                    mo_equal.setUnit(model.getUnit_list().get(model.getDefault_unit()).getUnit());
                    mo_equal.setUnit_relation(model.getUnit_list().get(model.getDefault_unit()).getRelation());
                    mo_equal.setUnit_price(model.getUnit_list().get(model.getDefault_unit()).getPrice());
                    mo_equal.setUnit_count(1);
                } else {
                    mo_equal.setUnit_count(mo_equal.getUnit_count() + 1);
                }
            } else {
                mo_equal.setUnit_count(mo_equal.getUnit_count() + 1);

            }
            // The row's goods_count and price follow its unit count and unit price, because
            // totalGoodsData reads goods_count and last_goods_price.
            mo_equal.setGoods_count(mo_equal.getUnit_count());
            mo_equal.setLast_goods_price(mo_equal.getUnit_price());

        } else {

            // A new item takes its default unit when the index is inside the unit list, or the
            // first unit when it is not and the list is not empty. Its count starts at 1 only when
            // is_add_count is true, otherwise at 0.
            if (model.getDefault_unit() < model.getUnit_list().size()) {
                model.setUnit(model.getUnit_list().get(model.getDefault_unit()).getUnit());
                model.setUnit_relation(model.getUnit_list().get(model.getDefault_unit()).getRelation());
                model.setUnit_price(model.getUnit_list().get(model.getDefault_unit()).getPrice());
                if (is_add_count) {
                    model.setUnit_count(1);
                } else {
                    model.setUnit_count(0);

                }
            } else {
                if (!model.getUnit_list().isEmpty()) {
                    model.setUnit(model.getUnit_list().get(0).getUnit());
                    model.setUnit_relation(model.getUnit_list().get(0).getRelation());
                    model.setUnit_price(model.getUnit_list().get(0).getPrice());
                }
                if (is_add_count) {
                    model.setUnit_count(1);
                } else {
                    model.setUnit_count(0);
                }
            }

            // New rows go to the top, and the id is inserted at index 0 to keep both lists
            // aligned.
            list_scan_result.add(0, model);//添加到首部
            goods_ids.add(0, model.getGoods_id());
        }
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }


    private void setUnEditable() {
        // Locks the header fields. The arrow icons and the add-goods row are hidden so nothing can
        // be picked.
        rlSelectCangku.setEnabled(false);
        ivCangku.setVisibility(View.GONE);
        etName.setFocusable(false);
        rlSearchName.setVisibility(View.GONE);
        ivTransportType.setVisibility(View.GONE);
        ivLogist.setVisibility(View.GONE);
        etLogisticsOrder.setFocusable(false);
        rlTransportType.setEnabled(false);
        rlLogist.setEnabled(false);
        isEditable = false;
        rlAddNew.setVisibility(View.GONE);
        etRemark.setFocusable(false);
    }

    private void searchName() {
        // Opens supplier search with the typed name. Its reply comes back under REQUEST_CODE_TWO
        // with result code 222.
        intent.setClass(this, SearchGonghuoshangActivity.class);
        intent.putExtra("name", etName.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE_TWO);
    }

    /**
     * tag=1添加商品 tag=2上传
     */
    private void isNull(int tag) {

        // This local shadows the field. The check below needs the typed text to equal the
        // confirmed supplier name: after picking "A" and editing the box to "AB", the check fails
        // and the hint message is shown.
        String supplier_name = etName.getText().toString().trim();
        String customer_name = this.etEntrepotName.getText().toString().trim();
        // A store must be chosen before anything else.
        if (store_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent468));
            return;
        }

        if ("".equals(supplier_name)
                || supplier_id == 0
                || !this.supplier_name.equals(supplier_name)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent429));
            return;
        }
        boolean result = goodsModelIsNull();
        if (!result)
            return;
        // Tag 1 opens goods selection. Tag 2 needs an order code and at least one goods item
        // before the save confirmation popup opens.
        if (tag == 1) {
            SkipToAddNewShangpinActivity();
        } else if (tag == 2) {
            if (!TextUtils.isEmpty(purchase_code)) {
                if (list != null && list.size() == 0) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));
                } else {
                    // Registers this activity as the callback before showing the save popup, so
                    // confirming calls showSave.
                    CommonUtil.setIshowPopopwindow(this);
                    CommonUtil.showPopopwindow_save(this);
                }
            } else {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
            }

        }
    }

    /**
     * 商品数据判空
     */
    public boolean goodsModelIsNull() {
        return true;
    }

    /**
     * 提交入库单
     */
    private void http_commit() {
        // Refuses to submit without a store or without any rows, then shows a blocking progress
        // dialog until the reply arrives.
        if (store_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent1053));
            return;
        }

        if (list_scan_result.size() == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent402));
            return;
        }

        CommitDialgUtil.showCommitDialog(this);

        String logistics_order = this.etLogisticsOrder.getText().toString();
        String jieSuanMoney = this.etJieSuanMoney.getText().toString();
        String deductMoney = this.etDeductMoney.getText().toString();
        String should_pay_money = tvShouldPayMoney.getText().toString();
        String freight = etFreight.getText().toString();
        String delivery_man = etDeliveryman.getText().toString();
        String mark = etRemark.getText().toString();
        List<NewGoodsModel> goods_data = new ArrayList<>();
        // Each row becomes one goods entry built from its unit count and unit price as strings, so
        // a count of 3 is sent as "3.0". An empty discount is sent as "100", meaning full price.
        for (int i = 0; i < list_scan_result.size(); i++) {
            int goods_id = list_scan_result.get(i).getGoods_id();
            String goods_name = list_scan_result.get(i).getGoods_name();
            String goods_count = list_scan_result.get(i).getUnit_count() + "";
            String ph_goods_discount = list_scan_result.get(i).getPh_goods_discount();
            String goods_price = list_scan_result.get(i).getUnit_price() + "";
            NewGoodsModel newGoodsModel = new NewGoodsModel();
            newGoodsModel.setGoods_id(goods_id);
            newGoodsModel.setGoods_name(goods_name);
            newGoodsModel.setGoods_count(goods_count);
            newGoodsModel.setGoods_price(goods_price);
            newGoodsModel.setSite_id(0);
            newGoodsModel.setGoods_marks("");
            if (TextUtils.isEmpty(ph_goods_discount)) {
                newGoodsModel.setGoods_discount("100");
            } else {
                newGoodsModel.setGoods_discount(ph_goods_discount);
            }
            // The last used unit is sent when the row has one. Otherwise the row's current unit is
            // sent.
            if (list_scan_result.get(i).getLast_goods_unit() != null) {
                String tempUnit = list_scan_result.get(i).getLast_goods_unit();
                newGoodsModel.setUnit(tempUnit);
            } else {
                newGoodsModel.setUnit(list_scan_result.get(i).getUnit());
            }
            newGoodsModel.setUnit_desc(list_scan_result.get(i).getUnit_desc());
            newGoodsModel.setUnit_count(list_scan_result.get(i).getUnit_count());
            newGoodsModel.setUnit_price(list_scan_result.get(i).getUnit_price());
            newGoodsModel.setUnit_relation(list_scan_result.get(i).getUnit_relation() + "");
            goods_data.add(newGoodsModel);
        }
        Gson gson = new Gson();
        String goodsStr = gson.toJson(goods_data);

        // Posts the order with the header ids, the logistics code, the remark and the goods list
        // as JSON. The warehouse_code is sent empty, and ids left at 0 are sent as "0".
        okHttpUtils.post().url("http://erp.example/api_jxc/Warehouse/warehouse_submit")
                //添加参数
                .addParams("warehouse_code", "")
                .addParams("supplier_id", supplier_id + "")
                .addParams("store_id", store_id + "")
                .addParams("transport_id", transport_id + "")
                .addParams("logist_id", logist_id + "")
                .addParams("logist_code", logistics_order)
                .addParams("goods_data", goodsStr)
                .addParams("from_code", "2002")
                .addParams("warehouse_marks", mark)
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
                // On success the neighbouring order ids are kept, next-page navigation is enabled
                // and the form is locked. An auto_save of 1 restarts the screen as a new blank
                // order.
                if (status == 1) {
                    pre_page = orderCommitSuccess.getData().getPre_page();
                    next_page = orderCommitSuccess.getData().getNext_page();
                    int auto_save = orderCommitSuccess.getData().getAuto_save();

                    setPrePageStatus();//上一页
                    setNextPageStatus();//下一页
                    custom_nextPage_tag = 1;
                    setNextPageClickable();
                    setUnEditable();
                    if (auto_save == 1) {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(mActivity, NewRuKuOrderActivity.class);
                    }
                    // Unpicked transport and logistics labels are emptied, so their prompt text is
                    // not left showing on the locked form.
                    if (transport_id == 0) {
                        transportType.setText("");
                    }
                    if (logist_id == 0) {
                        logist.setText("");
                    }
                    // An empty logistics number becomes a single space. setEditable turns it back
                    // into an empty field with its hint.
                    if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())) {
                        etLogisticsOrder.setText(" ");
                    }
                    ToastUtils.showCenterToast(mActivity, msg);
                } else {
                    ToastUtils.showCenterToast(mActivity, msg);
                }

            }
        });


    }


    @Override
    public void reLoadingData() {
        if (isFromBillsCheckActivity || isFromJournalAccount) {
            http_getCheckDetail();
        } else {
            http_getDetail(page);
        }

    }


    /**
     * 获取入库单审核详情
     */
    private void http_getCheckDetail() {
        // Shows the loading view, then asks the review endpoint for the bill. On success the bill
        // is loaded through setData, and any failure switches to the error view.
        setLoadLoadingView();

        OkHttpUtils.post().url("http://erp.example/api_jxc/Examine/get_bill_info")
                .addParams("bill_type", bill_type_code + "")
                .addParams("bill_id", ed_bill_data_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("入库单审核详情数据" + response);
                try {
                    Gson gson = new Gson();
                    NewRuKuOrderDetailBean chuKuOrderDetailBean = gson.fromJson(response, NewRuKuOrderDetailBean.class);
                    int status = chuKuOrderDetailBean.getStatus();
                    String msg = chuKuOrderDetailBean.getMsg();
                    NewRuKuOrderDetailBean.DataBean data = chuKuOrderDetailBean.getData();
                    if (status == 1) {
                        setNormalView();
                        // setData runs inside the try, so a number that fails to parse in the
                        // goods data also ends in the error view with the data-format message.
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
     * 获取入库单详情
     */
    private void http_getDetail(final int page) {
        // page is kept for reLoadingData. The rows are cleared and redrawn before the request, so
        // the previous order's goods are not shown while the new one loads.
        setLoadLoadingView();
        this.page = page;
        if (list != null) {
            list.clear();
        }
        list_scan_result.clear();
        goods_ids.clear();
        adaper.notifyDataSetChanged();
        OkHttpUtils.post().url("http://erp.example/api_jxc/Warehouse/get_warehouse_info")
                .addParams("warehouse_id", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
                // Failures also hide the edit link, so a bill that did not load cannot be
                // unlocked.
                hideButton();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("入库单详情数据" + response);
                try {
                    Gson gson = new Gson();
                    NewRuKuOrderDetailBean chuKuOrderDetailBean = gson.fromJson(response, NewRuKuOrderDetailBean.class);
                    int status = chuKuOrderDetailBean.getStatus();
                    String msg = chuKuOrderDetailBean.getMsg();
                    NewRuKuOrderDetailBean.DataBean data = chuKuOrderDetailBean.getData();
                    if (status == 1) {
                        // Scrolls to the top so a newly loaded order starts from its header.
                        sv.scrollTo(0, 0);
                        setNormalView();
                        setData(data);
                    } else {
                        setLoadErrorView();
                        hideButton();
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    setLoadErrorView();
                    hideButton();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }

            }
        });
    }

    /**
     * 设置数据 这个方法调用即可
     */
    private void setData(NewRuKuOrderDetailBean.DataBean data) {
        // Loads a stored order into the form. It first sets the navigation ids, then the header
        // fields, then rebuilds both row lists from the goods data. A null data does nothing, and
        // a missing bill section shows a not-found message.
        if (data == null) {
            return;
        }

        pre_page = data.getPre_page();
        next_page = data.getNext_page();
        setPrePageStatus();//上一页
        setNextPageStatus();//下一页
        // A non-zero pre_page turns the previous-page action on and colours its label as active.
        if (pre_page != 0) {
            bottomButtons.put("pre_page", true);
            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
        }

        NewRuKuOrderDetailBean.DataBean.BillDataBean bill_data = data.getBill_data();
        if (bill_data != null) {
            int examine_status = bill_data.getExamine_status();
            purchase_code = bill_data.getWarehouse_code();
            store_id = bill_data.getStore_id();
            String store_name = bill_data.getStore_name();
            supplier_id = bill_data.getSupplier_id();
            supplier_name = bill_data.getSupplier_name();

            transport_id = bill_data.getTransport_id();
            transport_name = bill_data.getTransport_name();
            logist_id = bill_data.getLogist_id();
            logist_name = bill_data.getLogist_name();
            String logistics_order = bill_data.getLogist_code();
            String jieSuanMoney = bill_data.getTotal_amount();
            String mark = bill_data.getWarehouse_marks();
            // Outside review mode the form is locked in every case. Examine status 0 or 2 shows
            // the edit and commit controls, status 1 hides the edit link, and any other value
            // leaves them as they are.
            if (!isFromBillsCheckActivity) {
                if (examine_status == 0) {
                    setUnEditable();
                    isEditable = false;
                    showButton();
                } else if (examine_status == 1) {
                    setUnEditable();
                    isEditable = false;
                    hideButton();
                } else if (examine_status == 2) {
                    setUnEditable();
                    isEditable = false;
                    showButton();
                }
            }
            // Share data for this bill. The share listener uses it when a platform is picked.
            shareModel = data.getBill_data().getShare();
            // Marks an order as loaded, so initViewStatus, which runs next, offers next-page
            // navigation.
            bill_id = 2;
            initViewStatus();
            tvOrder.setText(purchase_code);
            etName.setText(supplier_name);
            if (!TextUtils.isEmpty(etName.getText().toString())) {
                etName.setSelection(etName.length());
            }

            tvCangku.setText(store_name);
            transportType.setText(transport_name);
            transportType.setTextColor(getResources().getColor(R.color.textColor1));
            logist.setText(logist_name);
            logist.setTextColor(getResources().getColor(R.color.textColor1));
            // An empty logistics number is shown as a single space. setEditable later turns it
            // back into an empty field with its hint.
            if (TextUtils.isEmpty(logistics_order)) {
                etLogisticsOrder.setText(" ");
            } else {
                etLogisticsOrder.setText(logistics_order);
                etLogisticsOrder.setTextColor(getResources().getColor(R.color.textColor1));
            }

            // Shows the server's total first. If the order has goods, totalGoodsData replaces it
            // with the recomputed sum.
            tvHeji.setText(jieSuanMoney);
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
            etRemark.setText(mark);
            List<NewRuKuOrderDetailBean.DataBean.BillDataBean.GoodsBean> goodsData = bill_data.getGoods();
            if (goodsData != null && goodsData.size() > 0) {
                // Each stored goods line produces a GoodsModel for list and a row for
                // list_scan_result. Quantity and price strings are parsed to doubles, so a
                // non-numeric value throws to the caller's catch.
                for (int i = 0; i < goodsData.size(); i++) {
                    GoodsModel goodsModel = new GoodsModel();
                    goodsModel.setGoods_id(goodsData.get(i).getGoods_id());
                    goodsModel.setGoods_name(goodsData.get(i).getGoods_name());
                    goodsModel.setGoods_spec(goodsData.get(i).getGoods_spec());
                    goodsModel.setGoods_model(goodsData.get(i).getGoods_model());
                    goodsModel.setPh_goods_count(goodsData.get(i).getWh_goods_count());
                    goodsModel.setPh_goods_price(goodsData.get(i).getWh_goods_price());
                    goodsModel.setPh_goods_discount(goodsData.get(i).getWh_goods_discount());
                    goodsModel.setPh_goods_amount(goodsData.get(i).getWh_goods_amount());
                    goodsModel.setSite_id(goodsData.get(i).getWh_goods_site());
                    goodsModel.setSite_number(goodsData.get(i).getSite_number());
                    list.add(goodsModel);
                    ScanResultBean.DataBean model = new ScanResultBean.DataBean();
                    model.setGoods_id(goodsData.get(i).getGoods_id());
                    model.setGoods_name(goodsData.get(i).getGoods_name());
                    model.setGoods_spec(goodsData.get(i).getGoods_spec());
                    model.setGoods_model(goodsData.get(i).getGoods_model());
                    model.setUnit_count(Double.valueOf(goodsData.get(i).getWh_goods_count()));
                    model.setUnit_price(Double.valueOf(goodsData.get(i).getWh_goods_price()));
                    model.setPh_goods_discount(goodsData.get(i).getWh_goods_discount());

                    model.setGoods_img(goodsData.get(i).getGoods_img());
                    model.setGoods_price(goodsData.get(i).getWh_goods_price());
                    model.setGoods_count(Double.valueOf(goodsData.get(i).getWh_goods_count()));
                    model.setLast_goods_price(Double.valueOf(goodsData.get(i).getWh_goods_price()));

                    //------------------------------------------ 多单位处理----------------------------
                    NewRuKuOrderDetailBean.DataBean.BillDataBean.GoodsBean goodsBean = goodsData.get(i);
                    // Rebuilds the unit list from the base price p. The base unit has relation 1
                    // and price p, the first sub-unit has relation r and price p*r, and the second
                    // sub-unit has relation r1 and price p*r*r1. With p 2, r 12 and r1 10 the
                    // prices are 2, 24 and 240.
                    List<GoodsUnitModel> tempUnitList = new ArrayList<>();
                    if (goodsBean.getGoods_unit() != null && goodsBean.getGoods_unit().length() > 0) {
                        GoodsUnitModel tempM = new GoodsUnitModel();
                        tempM.setRelation(1);
                        tempM.setPrice(Double.valueOf(goodsBean.getWh_goods_price()));
                        tempM.setUnit(goodsBean.getGoods_unit());
                        tempUnitList.add(tempM);
                    }
                    if (goodsBean.getGoods_sub_unit() != null && goodsBean.getGoods_sub_unit().length() > 0 && goodsBean.getGoods_unit_relation() != null) {
                        GoodsUnitModel tempM = new GoodsUnitModel();
                        tempM.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation()));
                        tempM.setPrice(Double.valueOf(goodsBean.getWh_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()));
                        tempM.setUnit(goodsBean.getGoods_sub_unit());
                        tempUnitList.add(tempM);
                    }
                    if (goodsBean.getGoods_sub_unit2() != null && goodsBean.getGoods_sub_unit2().length() > 0 && goodsBean.getGoods_unit_relation() != null) {
                        GoodsUnitModel tempM = new GoodsUnitModel();
                        tempM.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation1()));
                        tempM.setPrice(Double.valueOf(goodsBean.getWh_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()) * Double.valueOf(goodsBean.getGoods_unit_relation1()));
                        tempM.setUnit(goodsBean.getGoods_sub_unit2());
                        tempUnitList.add(tempM);
                    }
                    model.setUnit_list(tempUnitList);
                    // Loaded rows start on the base unit.
                    model.setUnit(goodsBean.getGoods_unit());
                    //-----------------------------多单位处理---------------------------------------------
                    list_scan_result.add(model);
                    goods_ids.add(model.getGoods_id());

                }
                // Redraws once after all rows are added, then recomputes the totals.
                adaper.notifyDataSetChanged();
                totalGoodsData();
            }
        } else {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
        }
    }

    private void initViewStatus() {
        // The previous-page action follows pre_page, and the next-page action is on once bill_id
        // is positive.
        bottomButtons.put("pre_page", pre_page>0);
        bottomButtons.put("next_page", bill_id>0);
    }

    private void http_check() {
        // Approves the reviewed bill. On success a refresh broadcast is sent and the screen
        // closes. The server's message is shown either way.
        CommitDialgUtil.showCommitDialog(this);

        OkHttpUtils.post().url("http://erp.example/api_jxc/Examine/review_bill")
                .addParams("bill_id", ed_bill_data_id + "")
                .addParams("bill_type", bill_type_code + "")
                .build().execute(new StringCallback() {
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
                    sendBroadcast(new Intent("com.refresh.result"));
                    finish();
                }
                ToastUtils.showCenterToast(mActivity, msg);
            }
        });
    }

    public void showButton() {
        // Shows both the edit link and the commit button. hideButton below hides only the edit
        // link.
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
    }

    /**
     * 去选择商品页面
     */
    private void SkipToAddNewShangpinActivity() {
        // Passes the supplier, the store and the purchase selection type to the goods picker. Its
        // reply uses request 69, the same as scanning.
        CommonUtil.hintKbTwo(mActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        bundle.putInt("store_id", store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromRuKuOrderActivity", true);

        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);

    }


    /**
     * 设置商品在页面数据中的数据
     */
    public void setViewData(TextView tv_amount, GoodsModel goodsModel) {
        // Computes a row amount as count times price times discount/100, rounded by CommonUtil.m2.
        // Count 3, price 10 and discount 90 give 27. An empty count or price leaves the row
        // unchanged. A price that starts with "." shows a message and the previous price value is
        // used.
        if (TextUtils.isEmpty(goodsModel.getPh_goods_count()) || TextUtils.isEmpty(goodsModel.getPh_goods_price())) {
            return;
        }
        count = Double.parseDouble(goodsModel.getPh_goods_count());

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
        money = Arith.mul(Double.valueOf(count), Double.valueOf(price));

        money = Arith.mul(Double.valueOf(money), Double.valueOf(discount / 100));
        goodsModel.setPh_goods_amount(String.valueOf(CommonUtil.m2(money)));
        tv_amount.setText(goodsModel.getPh_goods_amount());
    }

    /**
     * 计算总额
     */
    public void setHeJi() {
        // Sums the non-empty row amounts and writes the running sum to both labels, so they end at
        // the full sum. The amounts "10", "" and "5.5" give 15.5. An empty list clears both
        // labels.
        if (list != null && list.size() > 0) {
            double ph_goods_amount_ = 0;
            for (int i = 0; i < list.size(); i++) {
                String ph_goods_amount = list.get(i).getPh_goods_amount();
                if (!TextUtils.isEmpty(ph_goods_amount)) {
                    double amount = Double.parseDouble(ph_goods_amount);
                    ph_goods_amount_ = Arith.add(ph_goods_amount_, amount);
                    tvHeji.setText(ph_goods_amount_ + "");
                    tvShouldPayMoney.setText(ph_goods_amount_ + "");
                }
            }
        } else {
            tvHeji.setText("");
            tvShouldPayMoney.setText("");
        }


    }

    //实付款
    private double double_jieSuanMoney;
    /**
     * Parsed paid amount and deduction, kept between setShouldPayMoney calls.
     */
    private double double_deductMoney;

    /**
     * 设置应付金额
     * 公式: 应付金额=合计金额 -付款金额-减免金额
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney) {
        // Payable = total − paid − deduction, so a total of 100 with 30 paid and 5 deducted gives
        // 65. An empty value or one that starts with "." counts as 0. The label is left alone
        // while the total label is empty.
        if (!TextUtils.isEmpty(jieSuanMoney) && !jieSuanMoney.startsWith(".")) {
            double_jieSuanMoney = Double.parseDouble(jieSuanMoney);
        } else {
            double_jieSuanMoney = 0;
        }

        if (!TextUtils.isEmpty(deductMoney) && !deductMoney.startsWith(".")) {
            double_deductMoney = Double.parseDouble(deductMoney);
        } else {
            double_deductMoney = 0;
        }
        String heji = tvHeji.getText().toString().trim();
        if (!TextUtils.isEmpty(heji)) {
            double total_price = Double.parseDouble(heji);
            double money = Arith.sub(Double.valueOf(total_price), double_jieSuanMoney);
            money = Arith.sub(Double.valueOf(money), double_deductMoney);
            tvShouldPayMoney.setText(money + "");
        }
    }


    /**
     * 付款类型
     */
    private void show_jieSuanType_popup() {
        // Option popup over the shared payment list. Each row's checked flag is recomputed from
        // pay_id when it is drawn, so only the current choice shows the selected icon.
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) outerView.findViewById(R.id.lv_popup);
        lv_popup.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder helper, JieSuanTypeBean.DataBean item, int position) {
                helper.setText(R.id.type_name, item.getPay_name());
                if (pay_id == item.getPay_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(outerView);
        dialog.show();

        // A tap closes the dialog, stores the picked method id and shows its name in the active
        // text colour.
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean dataBean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id = dataBean.getPay_id();
                    String pay_name = dataBean.getPay_name();
                    dataBean.setIsChecked(1);
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }


    /**
     * 物流
     */
    private void show_logist_popup() {
        // Same popup pattern for the logistics list, with the check mark following logist_id.
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) outerView.findViewById(R.id.lv_popup);
        lv_popup.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder helper, LogistBean.DataBean item, int position) {
                helper.setText(R.id.type_name, item.getLogist_name());
                if (logist_id == item.getLogist_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(outerView);
        dialog.show();

        // A tap closes the dialog, stores the picked logistics id and shows its name in the active
        // text colour.
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean dataBean = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    logist_id = dataBean.getLogist_id();
                    String logist_name = dataBean.getLogist_name();
                    dataBean.setIsChecked(1);
                    logist.setText(logist_name);
                    logist.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * 运输方式
     */
    private void show_transport_popup() {
        // Same popup pattern for the transport list, with the check mark following transport_id.
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) outerView.findViewById(R.id.lv_popup);
        lv_popup.setAdapter(new CommonAdaper<TransportBean.DataBean>(this, MyApplication.TransportData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder helper, TransportBean.DataBean item, int position) {
                helper.setText(R.id.type_name, item.getTransport_name());
                if (transport_id == item.getTransport_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(outerView);
        dialog.show();

        // A tap closes the dialog, stores the picked transport id and shows its name in the active
        // text colour.
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    TransportBean.DataBean dataBean = (TransportBean.DataBean) parent.getAdapter().getItem(position);
                    transport_id = dataBean.getTransport_id();
                    String transport_name = dataBean.getTransport_name();
                    dataBean.setIsChecked(1);
                    transportType.setText(transport_name);
                    transportType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }


    /**
     * 跳转回来数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each reply is matched by request code and result code. The matched branches read from
        // data without a null check.
        super.onActivityResult(requestCode, resultCode, data);
        //仓库
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            tvCangku.setText(data.getStringExtra("store_name"));
            tvCangku.setTextColor(getResources().getColor(R.color.textColor1));
            store_id = data.getIntExtra("store_id", 0);
        }
        //供货商
        if (requestCode == REQUEST_CODE_TWO && resultCode == 222) {
            supplier_name = data.getStringExtra("supplier_name");
            supplier_id = data.getIntExtra("supplier_id", 0);
            etName.setText(supplier_name);
        }
        //客户
        if (requestCode == REQUEST_CODE && resultCode == 326) {
            customer_name = data.getStringExtra("customer_name");
            customer_id = data.getIntExtra("customer_id", 0);
            etClientName.setText(customer_name);
        }
        //仓库
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            etEntrepotName.setText(store_name);
        }
        //选择完商品回调
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            SelectShangpinBean.DataBean shangpinDataBean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            GoodsModel goodsModel = new GoodsModel();
            goodsModel.setGoods_id(shangpinDataBean.getGoods_id());
            goodsModel.setGoods_name(shangpinDataBean.getGoods_name());
            goodsModel.setGoods_model(shangpinDataBean.getGoods_model());
            goodsModel.setSupplier_id(shangpinDataBean.getSupplier_id() + "");
            goodsModel.setGoods_spec(shangpinDataBean.getGoods_spec());
            list.add(goodsModel);
        }

        //选择完货架回调
        if (requestCode == REQUEST_CODE_SITE && resultCode == RESULT_OK) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
        }

        // Results from goods selection or scanning. Each item becomes a row with goods_count 0,
        // its picked quantity kept as the number, and its first unit as the current unit with a
        // unit count of 0. The row is then merged or inserted by addResultData, and list gets a
        // matching GoodsModel.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            ArrayList<SelectShangpinBean.DataBean> customer_addBean = (ArrayList<SelectShangpinBean.DataBean>) data.getSerializableExtra("shangpin_bean");
            for (SelectShangpinBean.DataBean bean : customer_addBean
            ) {
                ScanResultBean.DataBean dataBean = new ScanResultBean.DataBean();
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

                dataBean.setGoods_count(0);
                dataBean.setNumber(bean.getGoods_count());
                dataBean.setGoods_img(bean.getGoods_img());
                dataBean.setGoods_unit(bean.getGoods_unit());
                dataBean.setUnit_list(bean.getUnit_list());
                dataBean.setPh_goods_discount(bean.getPh_goods_discount());
                if (bean.getUnit_list() != null) {
                    dataBean.setUnit(bean.getUnit_list().get(0).getUnit());
                    dataBean.setUnit_desc(bean.getUnit_list().get(0).getUnit_desc());
                    dataBean.setUnit_count(0);
                    dataBean.setUnit_relation(bean.getUnit_list().get(0).getRelation());
                    dataBean.setUnit_price(bean.getUnit_list().get(0).getPrice());
                }

                dataBean.setLast_goods_unit(bean.getLast_goods_unit());
                addResultData(dataBean, false);
                GoodsModel goodsModel = new GoodsModel();
                goodsModel.setGoods_id(bean.getGoods_id());
                goodsModel.setGoods_name(bean.getGoods_name());
                goodsModel.setGoods_model(bean.getGoods_model());
                goodsModel.setSupplier_id(bean.getSupplier_id() + "");
                goodsModel.setGoods_spec(bean.getGoods_spec());
                list.add(goodsModel);
            }

        }
    }

    /**
     * 确认保存后提交入库单
     */
    @Override
    public void showSave(boolean tag) {

        // The confirmation flag is not read, so any confirmation submits the order.
        http_commit();
    }

    /**
     * Filled by setData from the loaded bill. While it is null, picking a share platform does
     * nothing.
     */
    ShareModel shareModel;


    {
        // Runs when the activity is constructed, before onCreate. A platform pick shares the bill
        // as a web link with a thumbnail image, a trimmed title and a description.
        shareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (shareModel != null) {
                    UMImage image = new UMImage(mActivity, shareModel.getImg_url());//网络图片
                    UMWeb web = new UMWeb(shareModel.getShare_url());
                    web.setTitle(shareModel.getTitle().trim());//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(shareModel.getDesc());//描述
                    new ShareAction(mActivity).setPlatform(share_media).withMedia(web).share();
                }

            }
        };
    }
}
