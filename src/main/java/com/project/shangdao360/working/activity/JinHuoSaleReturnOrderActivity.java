/*
 * Runs one screen for a return bill against a supplier. The user picks a warehouse and a supplier,
 * adds goods by selection or barcode, edits each line's unit, price and count, enters settlement,
 * deduction and freight amounts, and posts the bill with OkHttpUtils. The same screen shows saved
 * bills fetched by id and steps between neighbouring bills through pre_page and next_page; when
 * opened for checking, it can approve the bill. Goods lines live in list_scan_result, with
 * goods_ids holding their ids at the same indexes; swipe deletes, the edit window and
 * addResultData each end with a call to totalGoodsData, which rebuilds the totals. Network
 * callbacks write shared fields such as pre_page, next_page, store_id and bottomButtons, which the
 * click handlers read later.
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
import com.project.shangdao360.working.bean.JinHuoSaleReturnOrderCodeBean;
import com.project.shangdao360.working.bean.JinHuoSaleReturnOrderDetailBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.NewGoodsModel;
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
 * isNull registers this activity through CommonUtil.setIshowPopopwindow before it opens the save
 * popup; showSave, the interface method, then submits the bill through http_commit.
 */
public class JinHuoSaleReturnOrderActivity extends BaseActivity2 implements CommonUtil.IshowPopopwindow {
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;
    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;
    private ReceiveGoodsAdapter2 adaper;
    BillBtmWindow billBtmWindow;
    /**
     * Stays 0 until setData sets it to 2. initViewStatus sets the next_page flag only while it is
     * above 0, so that flag comes on once any bill has been loaded.
     */
    private int bill_id;
    /**
     * Bill type and bill id come from the launching intent in the check and journal modes only.
     * http_getCheckDetail and http_check send both values to the server as strings.
     */
    private int bill_type_code;
    Button btnCommit;
    ProgressBar code_progress;
    /**
     * Scratch value for setViewData, together with price, discount and money. Each of these fields
     * keeps whatever the last line computed there left in it.
     */
    private double count;
    /**
     * Becomes 1 after a previous bill is opened or after a successful submit. Both next-page
     * handlers do nothing while it is still 0, so there is no forward stepping from a fresh bill.
     */
    private int custom_nextPage_tag;
    /**
     * Raw text of the deduction field, stored by its TextWatcher. It lets setShouldPayMoney
     * receive both amounts whichever of the two fields changed; it is null until the field is
     * first edited.
     */
    private String deductMoney;
    private Dialog dialog;
    /**
     * disSaleNum, hadSaleNum and haveSaleNum are written by totalGoodsData only after a PayModel
     * has been chosen; totalSaleNum is written on every run.
     */
    public double disSaleNum;
    private double discount;
    private double double_deductMoney;
    private double double_jieSuanMoney;
    private int ed_bill_data_id;
    EditText etDeductMoney;
    EditText etEntrepotName;
    EditText etFreight;
    EditText etJieSuanMoney;
    EditText etLogisticsOrder;
    EditText etName;
    EditText etRemark;
    private TextView et_discount;
    private EditText et_number;
    private EditText et_price;
    GoodsPriceWindow goodsPriceWindow;
    public double hadSaleNum;
    public double haveSaleNum;
    private Intent intent;
    /**
     * The two entry-mode flags are read from intent extras in init. reLoadingData uses them to
     * choose between the check-detail request and the plain detail request.
     */
    private boolean isFromBillsCheckActivity;
    private boolean isFromJournalAccount;
    ImageView ivLogist;
    ImageView ivTransportType;
    /**
     * Raw text of the settlement field, kept by its TextWatcher and passed to setShouldPayMoney
     * together with deductMoney.
     */
    private String jieSuanMoney;
    LinearLayout layoutGoods;
    LinearLayout layout_ext;
    LinearLayout llAddGoods;
    LinearLayout llCheck;
    LinearLayout llUpload;
    TextView logist;
    private String logist_code;
    /**
     * Id of the logistics company picked in show_logist_popup, or loaded by setData. It stays 0
     * when nothing is picked and is posted as a string on submit.
     */
    private int logist_id;
    private String logist_name;
    SwipeRecyclerView lv;
    private GoodsCpWindow mGoodsCpWindow;
    private double money;
    /**
     * Id of the following bill as reported by the server. A value of 0 makes the next-page
     * handlers finish and start a blank copy of this screen instead of loading a bill.
     */
    private int next_page;
    /**
     * Last bill id passed to http_getDetail; reLoadingData sends it again.
     */
    private int page;
    private PayModel payModel;
    private PaySelectWindow paySelectWindow;
    /**
     * Payment id, set either by show_jieSuanType_popup or by the PaySelectWindow listener. It is
     * posted as pay_id and used to tick the matching row when the popup is drawn.
     */
    private int pay_id;
    /**
     * Index into list that the REQUEST_CODE_SITE result writes its site id and site number to.
     */
    private int position;
    /**
     * Id of the preceding bill, with 0 meaning none. It comes from the code request, a loaded bill
     * or a submit response, and setPrePageStatus maps it to the pre_page button flag.
     */
    private int pre_page;
    private double price;
    /**
     * Bill code shown in tvOrder. isNull refuses the upload path while it is empty, for example
     * when the code request failed.
     */
    private String purchase_code;
    private int purchase_id;
    LinearLayout rlAddNew;
    RelativeLayout rlJieSuanType;
    RelativeLayout rlLogist;
    RelativeLayout rlPrePage;
    RelativeLayout rlSearchEntrepot;
    RelativeLayout rlSearchName;
    RelativeLayout rlTransportType;
    ImageView scan;
    ScanWindow scanWindow;
    ShareModel shareModel;
    private int store_id;
    private int supplier_id;
    NestedScrollView sv;
    public double totalSaleNum;
    TextView transportType;
    /**
     * Transport id picked in show_transport_popup or loaded by setData. After a successful submit,
     * a value of 0 clears the transport label.
     */
    private int transport_id;
    private String transport_name;
    TextView tvEditor;
    TextView tvHeji;
    TextView tvJieSuanType;
    TextView tvNextPage;
    TextView tvOrder;
    TextView tvPrePage;
    TextView tvShouldPayMoney;
    private TextView tv_del;
    TextView tv_ext;
    /**
     * A single request code serves the warehouse picker, the supplier picker and the goods picker.
     * onActivityResult tells their results apart by result code: 327 for a warehouse, 222 for a
     * supplier and 328 for goods.
     */
    private int REQUEST_CODE = 66;
    /**
     * Request code whose RESULT_OK reply sets the site on list at index position.
     */
    private int REQUEST_CODE_SITE = 67;
    /**
     * Records which search field was used last: true for the warehouse, false for the supplier.
     * onResume puts focus back on that field when the picker returns.
     */
    private boolean foucus_name = true;
    /**
     * Name returned by the warehouse picker. isNull compares it with the field text, so editing
     * the text after picking makes the check fail until a warehouse is picked again.
     */
    private String store_name = "";
    private String supplier_name = "";
    /**
     * GoodsModel list kept alongside list_scan_result. Selection results and loaded bills add to
     * it, setHeJi sums its amounts, and isNull checks it for emptiness. Swipe deletes do not touch
     * it.
     */
    private List<GoodsModel> list = new ArrayList<>();
    private int MAX_DISCOUNT = 100;
    /**
     * Lowered by setUnEditable and setData and raised by setEditable.
     */
    private boolean isEditable = true;
    /**
     * ids and ids_money hold the payment ids and payment amounts of the PayModel chosen in
     * PaySelectWindow.
     */
    String ids = "";
    String ids_money = "";
    /**
     * total_goods_count, total_count and total_amount are totals rebuilt from list_scan_result on
     * every totalGoodsData run.
     */
    private double total_goods_count = 0.0d;
    private double total_count = 0.0d;
    private double total_amount = 0.0d;
    /**
     * Backs the RecyclerView adapter. goods_ids must keep the same length and order as this list,
     * because addResultData finds a line through goods_ids.indexOf and deletes remove the same
     * index from both lists.
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<>();
    List<Integer> goods_ids = new ArrayList<>();
    /**
     * Visibility flags for the bottom action window, keyed by action name. init seeds every key,
     * and setPrePageStatus, setData and initViewStatus overwrite entries as bills load.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<>();
    /**
     * Share link of the loaded bill, or null. The scan_bill action opens scanWindow with it.
     */
    String shareUrlStr = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_huo_sale_return_order);
        // init reads view fields such as lv, rlPrePage and the EditTexts, so it runs after the
        // layout is set and the binding calls have run.
        ButterKnife.bind(this);
        initPageView();
        // init also creates the adapter that later list updates notify, so it has to run before
        // any goods can be added.
        init();
        http_getJxc_jieSuanType();
        http_getJxc_logist();
        http_getJxcTransport();
        zxingScan(this);
    }

    @Override
    public void scanResult() {
        // Clears the GoodsModel list only; the goods lines in list_scan_result stay. The scanned
        // text goes to GoodsSelectActivity with request code 69, and the chosen goods come back
        // through the 69 branch of onActivityResult.
        this.list.clear();
        String str = this.decodeResult;
        if (str != null) {
            Bundle bundle = new Bundle();
            CommonUtil.hintKbTwo(this.mActivity);
            bundle.putString("fields", str);
            bundle.putInt("supplier_id", this.supplier_id);
            IntentUtil.intentOnActivityResult(this.mActivity, GoodsSelectActivity.class, bundle, 69);
        }
    }

    /**
     * Looks up one barcode for the current supplier. A single match is added through addResultData
     * with addCount true, so an existing line gains one unit. Several matches open the selection
     * screen instead, and a null data list shows a no-goods toast.
     */
    private void http_getScanResult(final String code) {
        LogUtil.e(code);
        OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/goods/scan_goods_info").addParams("goods_code", code).addParams("supplier_id", this.supplier_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
                ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.this.getResources().getString(R.string.internet_error));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    ScanResultBean s = JSON.parseObject(response, new TypeReference<ScanResultBean>() {
                    });
                    // Status 1 marks success in every response handled in this class. Any other
                    // status shows the server's msg.
                    if (s.getStatus() == 1) {
                        List<ScanResultBean.DataBean> data = s.getData();
                        if (data != null) {
                            // An empty but non-null list goes on to data.get(0). The
                            // IndexOutOfBoundsException that throws is caught below and shows the
                            // data-format toast.
                            if (data.size() > 1) {
                                // Several goods share this code: let the user pick
                                Bundle bundle = new Bundle();
                                CommonUtil.hintKbTwo(JinHuoSaleReturnOrderActivity.this.mActivity);
                                bundle.putString("fields", code);
                                IntentUtil.intentOnActivityResult(JinHuoSaleReturnOrderActivity.this.mActivity, GoodsSelectActivity.class, bundle, 69);
                            } else {
                                JinHuoSaleReturnOrderActivity.this.addResultData(data.get(0), true);
                            }
                        } else {
                            ToastUtils.showToast(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.this.mActivity.getResources().getString(R.string.scan_no_goods_info));
                        }
                    } else {
                        ToastUtils.showToast(JinHuoSaleReturnOrderActivity.this.mActivity, s.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e("Scan-res: " + e.getMessage());
                    ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores focus to the field whose search was used last and puts the cursor at the end of
        // its text. The early return keeps the supplier branch from taking focus back.
        if (this.foucus_name) {
            this.etEntrepotName.requestFocus();
            EditText editText = this.etEntrepotName;
            editText.setSelection(editText.length());
            return;
        }
        this.etName.requestFocus();
        EditText editText2 = this.etName;
        editText2.setSelection(editText2.length());
    }

    /**
     * Asks the server for a new bill code when a blank bill is opened. The spinner is set to
     * VISIBLE (0) here and back to GONE (8) on both the error path and the success path.
     */
    private void http_getOrderCode() {
        this.code_progress.setVisibility(0);
        OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/Stockreturns/get_stockreturns_code").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, JinHuoSaleReturnOrderActivity.this.mActivity);
                JinHuoSaleReturnOrderActivity.this.setPrePageStatus();
                JinHuoSaleReturnOrderActivity.this.setNextPageStatus();
                JinHuoSaleReturnOrderActivity.this.code_progress.setVisibility(8);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                JinHuoSaleReturnOrderActivity.this.code_progress.setVisibility(8);
                try {
                    JinHuoSaleReturnOrderCodeBean bean = new Gson().fromJson(response, JinHuoSaleReturnOrderCodeBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (status == 1) {
                        JinHuoSaleReturnOrderCodeBean.DataBean data = bean.getData();
                        if (data != null) {
                            // The server also reports the previous bill's id with a new code,
                            // which lets a fresh bill step back to the last saved one.
                            JinHuoSaleReturnOrderActivity.this.pre_page = data.getPre_page();
                            JinHuoSaleReturnOrderActivity.this.purchase_code = data.getStockreturns_code();
                            JinHuoSaleReturnOrderActivity.this.tvOrder.setText(JinHuoSaleReturnOrderActivity.this.purchase_code);
                            // Enables the previous-page row that init disabled, and gives its
                            // label the active tab colour.
                            JinHuoSaleReturnOrderActivity.this.rlPrePage.setEnabled(true);
                            JinHuoSaleReturnOrderActivity.this.tvPrePage.setTextColor(JinHuoSaleReturnOrderActivity.this.getResources().getColor(R.color.tabTextColor));
                            JinHuoSaleReturnOrderActivity.this.setPrePageStatus();
                            JinHuoSaleReturnOrderActivity.this.setNextPageStatus();
                        }
                    } else {
                        ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    private void setNextPageStatus() {
    }

    private void setPrePageStatus() {
        // A pre_page of 0 means there is no earlier bill, so the bottom window's pre_page action
        // stays off; any other id turns it on.
        if (this.pre_page == 0) {
            this.bottomButtons.put("pre_page", false);
        } else {
            this.bottomButtons.put("pre_page", true);
        }
    }

    /**
     * Sets up swipe-to-delete and tap-to-edit on the goods list. setAdapter(null) comes first
     * because the swipe menu creator and its listeners are registered while the list holds no
     * adapter.
     */
    private void initSwipeMenu() {
        this.lv.setAdapter(null);
        this.lv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // One right-side menu item on a red background, with white text (-1) and height
                // -1, which is MATCH_PARENT. The width is 280 pixels.
                SwipeMenuItem item = new SwipeMenuItem(JinHuoSaleReturnOrderActivity.this.mActivity).setBackgroundColor(Color.parseColor("#FF3D39")).setText("删除").setTextColor(-1).setHeight(-1).setWidth(280);
                rightMenu.addMenuItem(item);
            }
        });
        this.lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int adapterPosition) {
                swipeMenuBridge.closeMenu();
                // Removes the same index from goods_ids and list_scan_result so the two lists stay
                // aligned. Removing from only one would make later addResultData lookups hit the
                // wrong line.
                JinHuoSaleReturnOrderActivity.this.goods_ids.remove(adapterPosition);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.remove(adapterPosition);
                JinHuoSaleReturnOrderActivity.this.adaper.notifyDataSetChanged();
                JinHuoSaleReturnOrderActivity.this.totalGoodsData();
            }
        });
        this.lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // Opens the edit window for the tapped line with its unit list. The confirm
                // callback registered in init gets the same adapterPosition back as its index.
                JinHuoSaleReturnOrderActivity.this.mGoodsCpWindow.openWindow(adapterPosition, JinHuoSaleReturnOrderActivity.this.list_scan_result.get(adapterPosition), JinHuoSaleReturnOrderActivity.this.list_scan_result.get(adapterPosition).getUnit_list(), true);
            }
        });
        this.lv.setLayoutManager(new LinearLayoutManager(this));
        ReceiveGoodsAdapter2 receiveGoodsAdapter2 = new ReceiveGoodsAdapter2(this.list_scan_result, this.mActivity);
        this.adaper = receiveGoodsAdapter2;
        this.lv.setAdapter(receiveGoodsAdapter2);
    }

    /**
     * Rebuilds the totals from list_scan_result. Example: lines of 2 × 3.5 and 1 × 10 give
     * total_goods_count 2, total_count 3 and total_amount 17. Each line's amount is goods_count
     * times last_goods_price.
     */
    private void totalGoodsData() {
        this.total_goods_count = 0.0d;
        this.total_count = 0.0d;
        this.total_amount = 0.0d;
        for (ScanResultBean.DataBean bean : this.list_scan_result) {
            this.total_goods_count += 1.0d;
            this.total_count = DoubleUtil.add(this.total_count, bean.getGoods_count());
            this.total_amount = DoubleUtil.add(this.total_amount, DoubleUtil.mul(bean.getGoods_count(), bean.getLast_goods_price()));
        }
        // The label is written only when the total is non-zero. When the list is emptied, the
        // label keeps its previous text.
        if (this.total_amount != 0.0d) {
            this.tvHeji.setText(DoubleUtil.format(this.total_amount + ""));
        }
        this.totalSaleNum = this.total_amount;
        // payModel is null until a payment is chosen in PaySelectWindow. Until then only
        // totalSaleNum is updated. Afterwards, for example, a total of 17 with 5 already paid
        // gives haveSaleNum 12.
        PayModel payModel = this.payModel;
        if (payModel != null) {
            this.hadSaleNum = payModel.getNums();
            this.disSaleNum = this.payModel.getDisNum();
            this.haveSaleNum = this.total_amount - this.payModel.getNums();
        }
    }

    /**
     * Builds the screen's behaviour: field hints, money watchers, Enter-key searches, the entry
     * mode from intent extras, the payment, price and line-edit windows, the swipe list and the
     * bottom action window.
     */
    private void init() {
        this.scanWindow = new ScanWindow(this);
        RelativeLayout relativeLayout = this.rlPrePage;
        relativeLayout.setEnabled(false);
        this.intent = new Intent();
        EditTextHintTextSize.setHintTextSize(this.etEntrepotName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(this.etName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(this.etRemark, getResources().getString(R.string.textContent815), 15);
        EditTextHintTextSize.setHintTextSize(this.etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        EditTextHintTextSize.setHintTextSize(this.etJieSuanMoney, getResources().getString(R.string.textContent811), 15);
        EditTextHintTextSize.setHintTextSize(this.etDeductMoney, getResources().getString(R.string.textContent812), 15);
        EditTextHintTextSize.setHintTextSize(this.etFreight, getResources().getString(R.string.textContent814), 15);
        // MoneyTextWatcher is added before the plain watchers below, so each money field has two
        // watchers. The ones below only copy the text and recompute the payable amount.
        this.etJieSuanMoney.addTextChangedListener(new MoneyTextWatcher(this.etJieSuanMoney));
        this.etDeductMoney.addTextChangedListener(new MoneyTextWatcher(this.etDeductMoney));
        this.etFreight.addTextChangedListener(new MoneyTextWatcher(this.etFreight));
        // 66 is KEYCODE_ENTER and 1 is ACTION_UP, so the search opens once, on key release.
        // Returning false leaves the key event to the default handling as well.
        this.etEntrepotName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66 && event.getAction() == 1) {
                    JinHuoSaleReturnOrderActivity.this.searchEntrepot();
                    JinHuoSaleReturnOrderActivity.this.foucus_name = true;
                    return false;
                }
                return false;
            }
        });
        this.etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66 && event.getAction() == 1) {
                    JinHuoSaleReturnOrderActivity.this.SkipToSearchGonghuoshangActivity();
                    JinHuoSaleReturnOrderActivity.this.foucus_name = false;
                    return false;
                }
                return false;
            }
        });
        this.etJieSuanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest settlement text; the deduction text is read from its field,
                // which is null until that field is first edited.
                JinHuoSaleReturnOrderActivity.this.jieSuanMoney = s.toString();
                JinHuoSaleReturnOrderActivity jinHuoSaleReturnOrderActivity = JinHuoSaleReturnOrderActivity.this;
                jinHuoSaleReturnOrderActivity.setShouldPayMoney(jinHuoSaleReturnOrderActivity.jieSuanMoney, JinHuoSaleReturnOrderActivity.this.deductMoney);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.etDeductMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                JinHuoSaleReturnOrderActivity.this.deductMoney = s.toString();
                JinHuoSaleReturnOrderActivity jinHuoSaleReturnOrderActivity = JinHuoSaleReturnOrderActivity.this;
                jinHuoSaleReturnOrderActivity.setShouldPayMoney(jinHuoSaleReturnOrderActivity.jieSuanMoney, JinHuoSaleReturnOrderActivity.this.deductMoney);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Check mode shows llCheck for approval; journal mode hides it. Both modes hide the edit
        // and commit buttons, lock the fields and load the bill by type and id. Otherwise a new
        // bill code is requested.
        boolean booleanExtra = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        this.isFromBillsCheckActivity = booleanExtra;
        boolean booleanExtra2 = getIntent().getBooleanExtra("isFromJournalAccount", false);
        this.isFromJournalAccount = booleanExtra2;
        if (booleanExtra) {
            this.bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            this.ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            this.llCheck.setVisibility(0);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else if (booleanExtra2) {
            this.bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            this.ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            this.llCheck.setVisibility(8);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else {
            http_getOrderCode();
            this.llCheck.setVisibility(8);
        }
        // The chosen PayModel supplies the payment ids, amounts and pay_id. totalGoodsData runs
        // afterwards so the paid, discounted and remaining figures follow the new payment.
        this.paySelectWindow = new PaySelectWindow(this.mActivity, 2);
        this.paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel pm) {
                JinHuoSaleReturnOrderActivity.this.payModel = pm;
                JinHuoSaleReturnOrderActivity.this.ids = pm.getPayIds();
                JinHuoSaleReturnOrderActivity.this.ids_money = pm.getPayNums();
                JinHuoSaleReturnOrderActivity.this.pay_id = pm.getPay_id();
                JinHuoSaleReturnOrderActivity.this.tvJieSuanType.setText(pm.getPay_names());
                JinHuoSaleReturnOrderActivity.this.totalGoodsData();
            }
        });
        this.goodsPriceWindow = new GoodsPriceWindow(this.mActivity);
        this.goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
            @Override
            public void select(String priceStr) {
                // The price window can fire before or after the line-edit window below is created,
                // so the price is forwarded only when mGoodsCpWindow exists.
                if (JinHuoSaleReturnOrderActivity.this.mGoodsCpWindow != null) {
                    JinHuoSaleReturnOrderActivity.this.mGoodsCpWindow.setPrice(priceStr);
                }
            }
        });
        GoodsCpWindow goodsCpWindow = new GoodsCpWindow(this.mActivity, 2);
        this.mGoodsCpWindow = goodsCpWindow;
        goodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            @Override
            public void confirm(int index, double price, double number, String unit, String unitDesc, double unitRelation, String discount) {
                CommonUtil.hintKbTwo(JinHuoSaleReturnOrderActivity.this.mActivity);
                // Only setNumber depends on a positive number. The count fields below take the
                // number as given, so confirming 0 sets the line's count to zero.
                if (number > 0.0d) {
                    JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setNumber(number);
                }
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setUnit(unit);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setUnit_desc(unitDesc);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setUnit_relation(unitRelation);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setUnit_price(price);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setUnit_count(number);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setLast_goods_price(price);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setPh_goods_discount(discount);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setGoods_count(number);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setGoods_unit(unit);
                JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index).setLast_goods_unit(unit);
                JinHuoSaleReturnOrderActivity.this.adaper.notifyItemChanged(index);
                JinHuoSaleReturnOrderActivity.this.totalGoodsData();
            }

            @Override
            public void price(ScanResultBean.DataBean dataBean) {
                JinHuoSaleReturnOrderActivity.this.goodsPriceWindow.openWindow(dataBean);
            }

            @Override
            public void add(int index) {
                // Copy the item with zeroed counts and insert it after the first entry of the same goods
                String json = JSON.toJSONString(JinHuoSaleReturnOrderActivity.this.list_scan_result.get(index));
                ScanResultBean.DataBean data = JSON.parseObject(json, new TypeReference<ScanResultBean.DataBean>() {
                });
                data.setGoods_count(0.0d);
                data.setUnit_price(0.0d);
                data.setUnit_count(0.0d);
                // Example: for lines [A, B, C] with B at index 1 copied, the loop reaches B when
                // newIndex is 2 and breaks. The copy is inserted at 2, giving [A, B, B', C], and
                // goods_ids gets B's id at the same index.
                int newIndex = 0;
                for (ScanResultBean.DataBean bean : JinHuoSaleReturnOrderActivity.this.list_scan_result) {
                    newIndex++;
                    if (bean.getGoods_id() == data.getGoods_id()) {
                        break;
                    }
                }
                JinHuoSaleReturnOrderActivity.this.list_scan_result.add(newIndex, data);
                JinHuoSaleReturnOrderActivity.this.goods_ids.add(newIndex, Integer.valueOf(data.getGoods_id()));
                JinHuoSaleReturnOrderActivity.this.adaper.notifyItemInserted(newIndex);
                JinHuoSaleReturnOrderActivity.this.totalGoodsData();
            }
        });
        initSwipeMenu();
        // Every bottom action starts hidden except goods_list; loaded bills and submits switch
        // individual actions on later.
        this.bottomButtons.put("pre_page", false);
        this.bottomButtons.put("next_page", false);
        this.bottomButtons.put("review", false);
        this.bottomButtons.put("share", false);
        this.bottomButtons.put("print", false);
        this.bottomButtons.put("print_set", false);
        this.bottomButtons.put("scan_bill", false);
        this.bottomButtons.put("draft_list", false);
        this.bottomButtons.put("goods_list", true);
        BillBtmWindow billBtmWindow = new BillBtmWindow(this.mActivity);
        this.billBtmWindow = billBtmWindow;
        // The window is given this map; setData, setPrePageStatus and initViewStatus later write
        // new values into it.
        billBtmWindow.setBottomButtons(this.bottomButtons);
        this.billBtmWindow.setOnItemClickListener(new BillBtmWindow.OnItemClick() {
            @Override
            public void click(String name) {
                // Dispatches by action name. pre_page loads the previous bill and sets
                // custom_nextPage_tag to 1. next_page loads next_page, or starts a fresh copy of
                // this screen when it is 0.
                switch (name) {
                    case "save_draft": {
                        int i = JinHuoSaleReturnOrderActivity.this.bill_id;
                        return;
                    }
                    case "pre_page": {
                        JinHuoSaleReturnOrderActivity jinHuoSaleReturnOrderActivity = JinHuoSaleReturnOrderActivity.this;
                        jinHuoSaleReturnOrderActivity.http_getDetail(jinHuoSaleReturnOrderActivity.pre_page);
                        JinHuoSaleReturnOrderActivity.this.custom_nextPage_tag = 1;
                        JinHuoSaleReturnOrderActivity.this.setNextPageClickable();
                        return;
                    }
                    case "next_page":
                        if (JinHuoSaleReturnOrderActivity.this.custom_nextPage_tag == 1) {
                            JinHuoSaleReturnOrderActivity.this.setNextPageClickable();
                            if (JinHuoSaleReturnOrderActivity.this.next_page != 0) {
                                JinHuoSaleReturnOrderActivity jinHuoSaleReturnOrderActivity2 = JinHuoSaleReturnOrderActivity.this;
                                jinHuoSaleReturnOrderActivity2.http_getDetail(jinHuoSaleReturnOrderActivity2.next_page);
                                return;
                            }
                            JinHuoSaleReturnOrderActivity.this.finish();
                            ActivitySkipUtil.skipAnotherActivity(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.class);
                            return;
                        }
                        return;
                    case "scan_bill":
                        // Passes the share link stored by setData; before any bill is loaded this
                        // is null.
                        JinHuoSaleReturnOrderActivity.this.scanWindow.openWindow(JinHuoSaleReturnOrderActivity.this.shareUrlStr);
                        return;
                    case "draft_list": {
                        int i2 = JinHuoSaleReturnOrderActivity.this.bill_id;
                        Intent intent = new Intent(JinHuoSaleReturnOrderActivity.this.mActivity, DraftsListActivity.class);
                        JinHuoSaleReturnOrderActivity.this.startActivity(intent);
                        return;
                    }
                    case "goods_list": {
                        Intent intent2 = new Intent(JinHuoSaleReturnOrderActivity.this.mActivity, ReceiptsListActivity.class);
                        // Opens the bill list for a result with request code 201.
                        JinHuoSaleReturnOrderActivity.this.startActivityForResult(intent2, 201);
                        return;
                    }
                    default:
                        return;
                }
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        // The keyboard is hidden before any action runs. iv_back skips the switch and falls
        // through to finish().
        CommonUtil.hintKbTwo(this);
        if (id != R.id.iv_back) {
            switch (id) {
                case R.id.btn_commit:
                    this.billBtmWindow.openWindow();
                    return;
                case R.id.ll_add_goods:
                    // 1 opens goods selection and 2 submits, both only after isNull has checked
                    // the warehouse and the supplier.
                    isNull(1);
                    return;
                case R.id.ll_check:
                    http_check();
                    return;
                case R.id.ll_upload:
                    isNull(2);
                    return;
                case R.id.rl_jieSuanType:
                    // These lists are read from MyApplication, and a popup opens only when its
                    // list has at least one entry; otherwise a no-data toast is shown.
                    List<JieSuanTypeBean.DataBean> list = MyApplication.jieSuanTypeData;
                    if (list != null && list.size() > 0) {
                        show_jieSuanType_popup();
                        return;
                    } else {
                        ToastUtils.showCenterToast(this, "暂无数据");
                        return;
                    }
                case R.id.rl_logist:
                    List<LogistBean.DataBean> list2 = MyApplication.LogistData;
                    if (list2 != null && list2.size() > 0) {
                        show_logist_popup();
                        return;
                    } else {
                        ToastUtils.showCenterToast(this, "暂无数据");
                        return;
                    }
                case R.id.rl_pre_page:
                    // Same steps as the bottom window's pre_page action: load the previous bill
                    // and allow forward stepping.
                    http_getDetail(this.pre_page);
                    this.custom_nextPage_tag = 1;
                    setNextPageClickable();
                    return;
                case R.id.rl_search_entrepot:
                    searchEntrepot();
                    this.foucus_name = true;
                    return;
                case R.id.rl_search_name:
                    SkipToSearchGonghuoshangActivity();
                    this.foucus_name = false;
                    return;
                case R.id.rl_transport_type:
                    List<TransportBean.DataBean> list3 = MyApplication.TransportData;
                    if (list3 != null && list3.size() > 0) {
                        show_transport_popup();
                        return;
                    } else {
                        ToastUtils.showCenterToast(this, "暂无数据");
                        return;
                    }
                case R.id.tv_editor:
                    setEditable();
                    return;
                case R.id.tv_ext:
                    // Toggles the extra section between GONE (8) and VISIBLE (0) and switches the
                    // label text to match.
                    if (this.layout_ext.getVisibility() == 8) {
                        this.layout_ext.setVisibility(0);
                        this.tv_ext.setText("收起");
                        return;
                    }
                    this.layout_ext.setVisibility(8);
                    this.tv_ext.setText("展开");
                    return;
                case R.id.tv_next_page:
                    // Mirrors the bottom window's next_page action. With no following bill, the
                    // screen finishes and a blank copy of itself is started.
                    if (this.custom_nextPage_tag == 1) {
                        setNextPageClickable();
                        int i = this.next_page;
                        if (i != 0) {
                            http_getDetail(i);
                            return;
                        } else {
                            finish();
                            ActivitySkipUtil.skipAnotherActivity(this, JinHuoSaleReturnOrderActivity.class);
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
        finish();
    }

    /**
     * Turns the next-page label on with the active colour. No condition is checked here; callers
     * decide when forward stepping is allowed.
     */
    private void setNextPageClickable() {
        this.tvNextPage.setEnabled(true);
        this.tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * Undoes setUnEditable. It also refills empty transport and logistics labels with their
     * placeholder text in a muted colour, so a locked, loaded bill shows prompts once editing
     * starts.
     */
    private void setEditable() {
        this.etEntrepotName.setFocusable(true);
        this.etEntrepotName.setFocusableInTouchMode(true);
        this.rlSearchEntrepot.setVisibility(0);
        this.etName.setFocusable(true);
        this.etName.setFocusableInTouchMode(true);
        this.etName.requestFocus();
        this.rlSearchName.setVisibility(0);
        this.ivTransportType.setVisibility(0);
        this.ivLogist.setVisibility(0);
        this.etLogisticsOrder.setFocusable(true);
        this.etLogisticsOrder.setFocusableInTouchMode(true);
        this.rlTransportType.setEnabled(true);
        this.rlLogist.setEnabled(true);
        this.isEditable = true;
        this.rlAddNew.setVisibility(0);
        this.rlJieSuanType.setEnabled(true);
        this.etJieSuanMoney.setFocusable(true);
        this.etJieSuanMoney.setFocusableInTouchMode(true);
        this.etDeductMoney.setFocusable(true);
        this.etDeductMoney.setFocusableInTouchMode(true);
        this.etFreight.setFocusable(true);
        this.etFreight.setFocusableInTouchMode(true);
        this.etRemark.setFocusable(true);
        this.etRemark.setFocusableInTouchMode(true);
        if (TextUtils.isEmpty(this.transportType.getText().toString().trim())) {
            this.transportType.setText(getResources().getString(R.string.textContent806));
            this.transportType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (TextUtils.isEmpty(this.logist.getText().toString().trim())) {
            this.logist.setText(getResources().getString(R.string.textContent808));
            this.logist.setTextColor(getResources().getColor(R.color.textColor3));
        }
        // setData and the submit callback put a single space into an empty tracking-number field.
        // trim() treats that space as empty here, and clearing the field lets its hint show again.
        if (TextUtils.isEmpty(this.etLogisticsOrder.getText().toString().trim())) {
            this.etLogisticsOrder.setText("");
            EditTextHintTextSize.setHintTextSize(this.etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        }
    }

    private void setUnEditable() {
        // Blocks focus on every text field and hides or disables the pickers and the add-goods
        // row; setEditable reverses each of these steps.
        this.etEntrepotName.setFocusable(false);
        this.rlSearchEntrepot.setVisibility(8);
        this.etName.setFocusable(false);
        this.rlSearchName.setVisibility(8);
        this.ivTransportType.setVisibility(8);
        this.ivLogist.setVisibility(8);
        this.etLogisticsOrder.setFocusable(false);
        this.rlTransportType.setEnabled(false);
        this.rlLogist.setEnabled(false);
        this.isEditable = false;
        this.rlAddNew.setVisibility(8);
        this.rlJieSuanType.setEnabled(false);
        this.etJieSuanMoney.setFocusable(false);
        this.etDeductMoney.setFocusable(false);
        this.etFreight.setFocusable(false);
        this.etRemark.setFocusable(false);
    }

    /**
     * Checks the inputs in order: warehouse, then supplier, then the goods. The first failure
     * shows its toast and stops. A name counts only if it matches the picked name exactly and its
     * id is non-zero.
     */
    private void isNull(int type) {
        String s_1 = this.etEntrepotName.getText().toString().trim();
        String s_2 = this.etName.getText().toString().trim();
        if ("".equals(s_1) || this.store_id == 0 || !this.store_name.equals(s_1)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent464));
        } else if ("".equals(s_2) || this.supplier_id == 0 || !this.supplier_name.equals(s_2)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent472));
        } else if (!goodsModelIsNull()) {
        } else {
            if (type == 1) {
                SkipToAddNewShangpinActivity();
            } else if (type == 2) {
                // Submitting needs a bill code, so a failed code request blocks the upload path
                // here.
                if (TextUtils.isEmpty(this.purchase_code)) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
                    return;
                }
                List<GoodsModel> list = this.list;
                // Upload stops when the GoodsModel list is empty. A null list passes this check.
                if (list != null && list.size() == 0) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));
                    return;
                }
                CommonUtil.setIshowPopopwindow(this);
                CommonUtil.showPopopwindow_save(this);
            }
        }
    }

    /**
     * Posts the bill: it checks for a warehouse and at least one line, then sends the header
     * fields and a JSON array of lines. The commit dialog stays open until either callback closes
     * it.
     */
    private void http_commit() {
        if (this.store_id == 0) {
            ToastUtils.showToast(this.mActivity, getResources().getString(R.string.textContent1053));
        } else if (this.list_scan_result.size() == 0) {
            ToastUtils.showToast(this.mActivity, getResources().getString(R.string.textContent402));
        } else {
            CommitDialgUtil.showCommitDialog(this);
            String logistic_order_str = this.etLogisticsOrder.getText().toString();
            String cash_amount = this.etJieSuanMoney.getText().toString();
            String deduct_amount = this.etDeductMoney.getText().toString();
            // The payable amount is sent exactly as the label shows it, so it matches whatever
            // setShouldPayMoney last computed.
            String real_amount = this.tvShouldPayMoney.getText().toString();
            String logist_fee = this.etFreight.getText().toString();
            String remark_str = this.etRemark.getText().toString();
            List<NewGoodsModel> goodsJsonList = new ArrayList<>();
            for (int i = 0; i < this.list_scan_result.size(); i++) {
                int goods_id = this.list_scan_result.get(i).getGoods_id();
                String goods_name = this.list_scan_result.get(i).getGoods_name();
                // Count and price are taken from unit_count and unit_price, the values for the
                // chosen unit, and turned into strings such as "2.0".
                String goods_count = this.list_scan_result.get(i).getUnit_count() + "";
                String ph_goods_discount = this.list_scan_result.get(i).getPh_goods_discount();
                String last_goods_price = this.list_scan_result.get(i).getUnit_price() + "";
                NewGoodsModel newGoodsModel = new NewGoodsModel();
                newGoodsModel.setGoods_id(goods_id);
                newGoodsModel.setGoods_name(goods_name);
                newGoodsModel.setGoods_count(goods_count);
                newGoodsModel.setGoods_price(last_goods_price);
                newGoodsModel.setSite_id(0);
                newGoodsModel.setGoods_marks("");
                // The sent relation is the first unit's relation times the line's own unit
                // relation. For example, 1 × 12 becomes "12.0". A line with an empty unit list
                // uses 1 as the first factor.
                double relation = 1.0d;
                if (this.list_scan_result.get(i).getUnit_list().size() > 0) {
                    relation = Double.valueOf(this.list_scan_result.get(i).getUnit_list().get(0).getRelation()).doubleValue();
                }
                double relation2 = this.list_scan_result.get(i).getUnit_relation();
                newGoodsModel.setUnit_relation((relation * relation2) + "");
                // A missing discount is sent as "100", which setViewData treats as full price.
                if (TextUtils.isEmpty(ph_goods_discount)) {
                    newGoodsModel.setGoods_discount("100");
                } else {
                    newGoodsModel.setGoods_discount(ph_goods_discount);
                }
                goodsJsonList.add(newGoodsModel);
            }
            Gson gson = new Gson();
            String goodsJson = gson.toJson(goodsJsonList);
            // The bill code is sent empty and the agent name blank; from_code is fixed at 2002.
            // Ids that were never picked go out as "0".
            OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/Stockreturns/stockreturns_submit").addParams("stockreturns_code", "").addParams("store_id", this.store_id + "").addParams("supplier_id", this.supplier_id + "").addParams("agent_name", "").addParams("transport_id", this.transport_id + "").addParams("logist_id", this.logist_id + "").addParams("logist_code", logistic_order_str).addParams("goods_data", goodsJson).addParams("pay_id", this.pay_id + "").addParams("cash_amount", cash_amount).addParams("deduct_amount", deduct_amount).addParams("real_amount", real_amount).addParams("logist_fee", logist_fee).addParams("from_code", "2002").addParams("bill_marks", remark_str).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    LogErrorUtil.error(e, JinHuoSaleReturnOrderActivity.this.mActivity);
                    CommitDialgUtil.closeCommitDialog();
                }

                @Override
                public void onResponse(Call call, String response) {
                    LogUtil.e("提交" + response);
                    OrderCommitSuccess success = new Gson().fromJson(response, OrderCommitSuccess.class);
                    int status = success.getStatus();
                    String msg = success.getMsg();
                    CommitDialgUtil.closeCommitDialog();
                    // On success, the screen stores the neighbour ids, allows forward stepping,
                    // locks the fields and finishes. When the server reports auto_save as 1, a
                    // blank copy of this screen is also started.
                    if (status == 1) {
                        JinHuoSaleReturnOrderActivity.this.pre_page = success.getData().getPre_page();
                        JinHuoSaleReturnOrderActivity.this.next_page = success.getData().getNext_page();
                        int auto_save = success.getData().getAuto_save();
                        JinHuoSaleReturnOrderActivity.this.setPrePageStatus();
                        JinHuoSaleReturnOrderActivity.this.setNextPageStatus();
                        JinHuoSaleReturnOrderActivity.this.custom_nextPage_tag = 1;
                        JinHuoSaleReturnOrderActivity.this.setNextPageClickable();
                        JinHuoSaleReturnOrderActivity.this.setUnEditable();
                        JinHuoSaleReturnOrderActivity.this.finish();
                        if (auto_save == 1) {
                            JinHuoSaleReturnOrderActivity.this.finish();
                            ActivitySkipUtil.skipAnotherActivity(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.class);
                        }
                        // Clears transport and logistics labels that were never picked, and puts a
                        // space into an empty tracking number, matching what setData shows for a
                        // loaded bill.
                        if (JinHuoSaleReturnOrderActivity.this.transport_id == 0) {
                            JinHuoSaleReturnOrderActivity.this.transportType.setText("");
                        }
                        if (JinHuoSaleReturnOrderActivity.this.logist_id == 0) {
                            JinHuoSaleReturnOrderActivity.this.logist.setText("");
                        }
                        if (TextUtils.isEmpty(JinHuoSaleReturnOrderActivity.this.etLogisticsOrder.getText().toString().trim())) {
                            JinHuoSaleReturnOrderActivity.this.etLogisticsOrder.setText(" ");
                        }
                        ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, msg);
                        return;
                    }
                    ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, msg);
                }
            });
        }
    }

    @Override
    public void reLoadingData() {
        // Used when a load is retried: check and journal modes ask again by bill type and id, and
        // otherwise the last page id is loaded again.
        if (this.isFromBillsCheckActivity || this.isFromJournalAccount) {
            http_getCheckDetail();
        } else {
            http_getDetail(this.page);
        }
    }

    /**
     * Loads a bill for checking by type and id. The loading view shows first, and any failure, bad
     * status or parse error switches to the error view.
     */
    private void http_getCheckDetail() {
        setLoadLoadingView();
        OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/Examine/get_bill_info").addParams("bill_type", this.bill_type_code + "").addParams("bill_id", this.ed_bill_data_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, JinHuoSaleReturnOrderActivity.this.mActivity);
                JinHuoSaleReturnOrderActivity.this.setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("进货退货单审核详情数据" + response);
                try {
                    JinHuoSaleReturnOrderDetailBean bean = new Gson().fromJson(response, JinHuoSaleReturnOrderDetailBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    JinHuoSaleReturnOrderDetailBean.DataBean dataBean = bean.getData();
                    if (status == 1) {
                        JinHuoSaleReturnOrderActivity.this.setNormalView();
                        JinHuoSaleReturnOrderActivity.this.setData(dataBean);
                    } else {
                        JinHuoSaleReturnOrderActivity.this.setLoadErrorView();
                        ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, msg);
                    }
                } catch (Exception e) {
                    JinHuoSaleReturnOrderActivity.this.setLoadErrorView();
                    ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * Loads one saved bill by id. The lines, ids and GoodsModel list are cleared before the
     * request, so a failed load leaves an empty list and not the previous bill's lines.
     */
    private void http_getDetail(int page) {
        setLoadLoadingView();
        this.page = page;
        this.list_scan_result.clear();
        this.goods_ids.clear();
        this.adaper.notifyDataSetChanged();
        List<GoodsModel> list = this.list;
        if (list != null) {
            list.clear();
        }
        OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/Stockreturns/get_stockreturns_info").addParams("stockreturns_id", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, JinHuoSaleReturnOrderActivity.this.mActivity);
                JinHuoSaleReturnOrderActivity.this.setLoadErrorView();
                JinHuoSaleReturnOrderActivity.this.hideButton();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("进货退货单详情数据" + response);
                try {
                    JinHuoSaleReturnOrderDetailBean bean = new Gson().fromJson(response, JinHuoSaleReturnOrderDetailBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    JinHuoSaleReturnOrderDetailBean.DataBean dataBean = bean.getData();
                    if (status == 1) {
                        // Scrolls back to the top so a newly loaded bill starts at its header.
                        JinHuoSaleReturnOrderActivity.this.sv.scrollTo(0, 0);
                        JinHuoSaleReturnOrderActivity.this.setNormalView();
                        JinHuoSaleReturnOrderActivity.this.setData(dataBean);
                    } else {
                        JinHuoSaleReturnOrderActivity.this.setLoadErrorView();
                        JinHuoSaleReturnOrderActivity.this.hideButton();
                        ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, msg);
                    }
                } catch (Exception e) {
                    JinHuoSaleReturnOrderActivity.this.setLoadErrorView();
                    JinHuoSaleReturnOrderActivity.this.hideButton();
                    ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, JinHuoSaleReturnOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * Copies a loaded bill into the fields and views, then rebuilds the goods lines. A null
     * bill_data shows a toast and leaves the lines empty, because http_getDetail already cleared
     * them.
     */
    private void setData(JinHuoSaleReturnOrderDetailBean.DataBean dataBean) {
        if (dataBean != null) {
            this.pre_page = dataBean.getPre_page();
            this.next_page = dataBean.getNext_page();
            setPrePageStatus();
            setNextPageStatus();
            // Turns the previous-page action and label on for a bill that has a predecessor.
            if (this.pre_page != 0) {
                this.bottomButtons.put("pre_page", true);
                this.tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
            }
            JinHuoSaleReturnOrderDetailBean.DataBean.BillDataBean bill_data = dataBean.getBill_data();
            if (bill_data == null) {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
                return;
            }
            int examine_status = bill_data.getExamine_status();
            this.purchase_id = bill_data.getStockreturns_id();
            this.purchase_code = bill_data.getStockreturns_code();
            this.store_id = bill_data.getStore_id();
            this.store_name = bill_data.getStore_name();
            this.supplier_id = bill_data.getSupplier_id();
            this.supplier_name = bill_data.getSupplier_name();
            this.transport_id = bill_data.getTransport_id();
            this.transport_name = bill_data.getTransport_name();
            this.logist_id = bill_data.getLogist_id();
            this.logist_name = bill_data.getLogist_name();
            this.logist_code = bill_data.getLogist_code();
            String total_amount_str = bill_data.getTotal_amount();
            String freight_str = bill_data.getLogist_fee();
            String remark_str = bill_data.getBill_marks();
            // Skipped in check mode, where init has already hidden the buttons. Otherwise,
            // statuses 0 and 2 show the edit and commit buttons and status 1 hides them; all three
            // lock the fields.
            if (!this.isFromBillsCheckActivity) {
                if (examine_status == 0) {
                    setUnEditable();
                    this.isEditable = false;
                    showButton();
                } else if (examine_status == 1) {
                    setUnEditable();
                    this.isEditable = false;
                    hideButton();
                } else if (examine_status == 2) {
                    setUnEditable();
                    this.isEditable = false;
                    showButton();
                }
            }
            ShareModel share = dataBean.getBill_data().getShare();
            this.shareModel = share;
            this.shareUrlStr = share != null ? share.getShare_url() : null;
            // Share and scan_bill appear only when the bill has a non-empty share URL.
            if (this.shareModel != null && this.shareModel.getShare_url() != null && !this.shareModel.getShare_url().equals("")) {
                this.bottomButtons.put("share", true);
                this.bottomButtons.put("scan_bill", true);
            } else {
                this.bottomButtons.put("share", false);
                this.bottomButtons.put("scan_bill", false);
            }
            this.bill_id = 2;
            // Runs after bill_id is set to 2, so next_page is flagged on while pre_page follows
            // whether an earlier bill exists.
            initViewStatus();
            this.tvOrder.setText(this.purchase_code);
            this.etEntrepotName.setText(this.store_name);
            this.etName.setText(this.supplier_name);
            if (!TextUtils.isEmpty(this.etName.getText())) {
                EditText editText = this.etName;
                editText.setSelection(editText.length());
            }
            this.transportType.setText(this.transport_name);
            this.transportType.setTextColor(getResources().getColor(R.color.textColor1));
            this.logist.setText(this.logist_name);
            this.logist.setTextColor(getResources().getColor(R.color.textColor1));
            // An empty tracking number is shown as a single space; setEditable and the submit
            // callback use trim() to treat it as empty.
            if (TextUtils.isEmpty(this.logist_code)) {
                this.etLogisticsOrder.setText(" ");
            } else {
                this.etLogisticsOrder.setText(this.logist_code);
                this.etLogisticsOrder.setTextColor(getResources().getColor(R.color.textColor1));
            }
            this.tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
            this.tvHeji.setText(total_amount_str);
            this.etFreight.setText(freight_str);
            this.etRemark.setText(remark_str);
            // Each server line becomes a GoodsModel in list and a DataBean in list_scan_result,
            // with its id added to goods_ids. Counts and prices go through Double.valueOf, so a
            // non-numeric value throws into the caller's catch, which shows the error view.
            List<JinHuoSaleReturnOrderDetailBean.DataBean.BillDataBean.GoodsBean> datalist = bill_data.getGoods();
            if (datalist != null && datalist.size() > 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    GoodsModel model = new GoodsModel();
                    model.setGoods_id(datalist.get(i).getGoods_id());
                    model.setGoods_name(datalist.get(i).getGoods_name());
                    model.setGoods_spec(datalist.get(i).getGoods_spec());
                    model.setGoods_model(datalist.get(i).getGoods_model());
                    model.setPh_goods_count(datalist.get(i).getSg_goods_count());
                    model.setPh_goods_price(datalist.get(i).getSg_goods_price());
                    model.setPh_goods_discount(datalist.get(i).getSg_goods_discount());
                    model.setPh_goods_amount(datalist.get(i).getSg_goods_amount());
                    model.setSite_id(datalist.get(i).getSite_id());
                    model.setSite_number(datalist.get(i).getSite_number());
                    this.list.add(model);
                    ScanResultBean.DataBean data = new ScanResultBean.DataBean();
                    data.setGoods_id(datalist.get(i).getGoods_id());
                    data.setGoods_name(datalist.get(i).getGoods_name());
                    data.setGoods_spec(datalist.get(i).getGoods_spec());
                    data.setGoods_model(datalist.get(i).getGoods_model());
                    data.setUnit_count(Double.valueOf(datalist.get(i).getSg_goods_count()).doubleValue());
                    data.setUnit_price(Double.valueOf(datalist.get(i).getSg_goods_price()).doubleValue());
                    data.setPh_goods_discount(datalist.get(i).getSg_goods_discount());
                    data.setGoods_img(datalist.get(i).getGoods_img());
                    data.setGoods_price(datalist.get(i).getSg_goods_price());
                    data.setGoods_count(Double.valueOf(datalist.get(i).getSg_goods_count()).doubleValue());
                    data.setLast_goods_price(Double.valueOf(datalist.get(i).getSg_goods_price()).doubleValue());
                    JinHuoSaleReturnOrderDetailBean.DataBean.BillDataBean.GoodsBean dataListBean = datalist.get(i);
                    // Rebuild the unit list: base unit, sub unit and second sub unit
                    List<GoodsUnitModel> unitlist = new ArrayList<>();
                    // Unit prices scale by the relations. With price 5, relation 10 and relation1
                    // 6, the base unit costs 5, the sub unit 50 and the second sub unit 300.
                    if (dataListBean.getGoods_unit() != null) {
                        GoodsUnitModel goodsUnitModel = new GoodsUnitModel();
                        goodsUnitModel.setRelation(1.0d);
                        goodsUnitModel.setPrice(Double.valueOf(dataListBean.getSg_goods_price()).doubleValue());
                        goodsUnitModel.setUnit(dataListBean.getGoods_unit());
                        unitlist.add(goodsUnitModel);
                    }
                    if (dataListBean.getGoods_sub_unit() != null && dataListBean.getGoods_unit_relation() != null) {
                        GoodsUnitModel goodsUnitModel2 = new GoodsUnitModel();
                        goodsUnitModel2.setRelation(Double.valueOf(dataListBean.getGoods_unit_relation()).doubleValue());
                        goodsUnitModel2.setPrice(Double.valueOf(dataListBean.getSg_goods_price()).doubleValue() * Double.valueOf(dataListBean.getGoods_unit_relation()).doubleValue());
                        goodsUnitModel2.setUnit(dataListBean.getGoods_sub_unit());
                        unitlist.add(goodsUnitModel2);
                    }
                    if (dataListBean.getGoods_sub_unit2() != null && dataListBean.getGoods_unit_relation() != null) {
                        GoodsUnitModel goodsUnitModel3 = new GoodsUnitModel();
                        goodsUnitModel3.setRelation(Double.valueOf(dataListBean.getGoods_unit_relation1()).doubleValue());
                        goodsUnitModel3.setPrice(Double.valueOf(dataListBean.getSg_goods_price()).doubleValue() * Double.valueOf(dataListBean.getGoods_unit_relation()).doubleValue() * Double.valueOf(dataListBean.getGoods_unit_relation1()).doubleValue());
                        goodsUnitModel3.setUnit(dataListBean.getGoods_sub_unit2());
                        unitlist.add(goodsUnitModel3);
                    }
                    data.setUnit_list(unitlist);
                    data.setUnit(dataListBean.getSg_unit());
                    data.setUnit_count(Double.valueOf(dataListBean.getSg_goods_count()).doubleValue());
                    data.setLast_goods_price(Double.valueOf(dataListBean.getSg_goods_price()).doubleValue());
                    this.list_scan_result.add(data);
                    this.goods_ids.add(Integer.valueOf(data.getGoods_id()));
                }
                // Totals run only when the bill has lines, so a bill without goods keeps the total
                // text set from total_amount_str above.
                this.adaper.notifyDataSetChanged();
                totalGoodsData();
            }
        }
    }

    private void initViewStatus() {
        // The previous-page flag follows pre_page, and the next-page flag follows bill_id.
        this.bottomButtons.put("pre_page", this.pre_page > 0);
        this.bottomButtons.put("next_page", this.bill_id > 0);
    }

    /**
     * Approves the bill by id and type. On status 1 it broadcasts com.refresh.result and finishes;
     * the server message is shown in every case. A reply that fails to parse is not caught here.
     */
    private void http_check() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/Examine/review_bill").addParams("bill_id", this.ed_bill_data_id + "").addParams("bill_type", this.bill_type_code + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, JinHuoSaleReturnOrderActivity.this.mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("审核" + response);
                BillCheckSuccessBean bean = new Gson().fromJson(response, BillCheckSuccessBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                CommitDialgUtil.closeCommitDialog();
                if (status == 1) {
                    JinHuoSaleReturnOrderActivity.this.sendBroadcast(new Intent("com.refresh.result"));
                    JinHuoSaleReturnOrderActivity.this.finish();
                }
                ToastUtils.showCenterToast(JinHuoSaleReturnOrderActivity.this.mActivity, msg);
            }
        });
    }

    /**
     * Shows the edit label and commit button together; hideButton below hides them together.
     */
    public void showButton() {
        this.tvEditor.setVisibility(0);
        this.btnCommit.setVisibility(0);
    }

    public void hideButton() {
        this.tvEditor.setVisibility(8);
        this.btnCommit.setVisibility(8);
    }

    /**
     * Opens goods selection for the current supplier and warehouse with request code 69, the same
     * code used by scanResult, so both paths return through one branch of onActivityResult.
     */
    private void SkipToAddNewShangpinActivity() {
        CommonUtil.hintKbTwo(this.mActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", this.supplier_id);
        bundle.putInt("store_id", this.store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromJinhuoOrderDetailActivity", true);
        IntentUtil.intentOnActivityResult(this.mActivity, GoodsSelectActivity.class, bundle, 69);
    }

    /**
     * Computes a line amount as count × price × discount / 100. For example, 2 × 10 at discount 90
     * gives 18. An empty discount counts as 100, and a price starting with "." shows a toast and
     * keeps the previous price.
     */
    public void setViewData(TextView tvResult, GoodsModel model) {
        if (TextUtils.isEmpty(model.getPh_goods_count()) || TextUtils.isEmpty(model.getPh_goods_price())) {
            return;
        }
        this.count = Double.parseDouble(model.getPh_goods_count());
        if (model.getPh_goods_price().startsWith(".")) {
            ToastUtils.showCenterToast(this.mActivity, getResources().getString(R.string.textContent431));
        } else {
            this.price = Double.parseDouble(model.getPh_goods_price());
        }
        if (!TextUtils.isEmpty(model.getPh_goods_discount())) {
            this.discount = Double.parseDouble(model.getPh_goods_discount());
        } else {
            this.discount = 100.0d;
        }
        this.money = Arith.mul(Arith.mul(Double.valueOf(this.count), Double.valueOf(this.price)), Double.valueOf(this.discount / 100.0d)).doubleValue();
        model.setPh_goods_amount(String.valueOf(CommonUtil.m2(this.money)));
        tvResult.setText(model.getPh_goods_amount());
    }

    /**
     * Sums the amounts in list and writes the running sum to both labels on each step, so the last
     * write holds the full total; for example, "18" and "7.5" end at 25.5. An empty or null list
     * clears both labels.
     */
    public void setHeJi() {
        List<GoodsModel> list = this.list;
        if (list != null && list.size() > 0) {
            double heji = 0.0d;
            for (int i = 0; i < this.list.size(); i++) {
                String money_str = this.list.get(i).getPh_goods_amount();
                if (!TextUtils.isEmpty(money_str)) {
                    double price = Double.parseDouble(money_str);
                    heji = Arith.add(heji, price);
                    this.tvHeji.setText(heji + "");
                    this.tvShouldPayMoney.setText(heji + "");
                }
            }
            return;
        }
        this.tvHeji.setText("");
        this.tvShouldPayMoney.setText("");
    }

    /**
     * Payable amount = total − settlement − deduction. For example, total "100", settlement "30"
     * and deduction "5" give 65.0. Empty input, or input starting with ".", counts as 0, and
     * nothing is written while the total label is empty.
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney) {
        if (TextUtils.isEmpty(jieSuanMoney) || jieSuanMoney.startsWith(".")) {
            this.double_jieSuanMoney = 0.0d;
        } else {
            this.double_jieSuanMoney = Double.parseDouble(jieSuanMoney);
        }
        if (TextUtils.isEmpty(deductMoney) || deductMoney.startsWith(".")) {
            this.double_deductMoney = 0.0d;
        } else {
            this.double_deductMoney = Double.parseDouble(deductMoney);
        }
        String heji = this.tvHeji.getText().toString().trim();
        if (!TextUtils.isEmpty(heji)) {
            Double shouldPay = Arith.sub(Arith.sub(Double.parseDouble(heji), this.double_jieSuanMoney), this.double_deductMoney);
            this.tvShouldPayMoney.setText(shouldPay + "");
        }
    }

    /**
     * Lists the payment types in a dialog and ticks the row whose id equals pay_id. Tapping a row
     * stores its id and name. The dialog field is shared with the other two popups, each of which
     * replaces it.
     */
    private void show_jieSuanType_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean dataBean, int position) {
                holder.setText(R.id.type_name, dataBean.getPay_name());
                if (JinHuoSaleReturnOrderActivity.this.pay_id == dataBean.getPay_id()) {
                    dataBean.setIsChecked(1);
                } else {
                    dataBean.setIsChecked(0);
                }
                if (dataBean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        this.dialog = new Dialog(this, R.style.MyDialog);
        this.dialog.setContentView(view);
        this.dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                if (JinHuoSaleReturnOrderActivity.this.dialog != null) {
                    JinHuoSaleReturnOrderActivity.this.dialog.dismiss();
                    JieSuanTypeBean.DataBean dataBean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    JinHuoSaleReturnOrderActivity.this.pay_id = dataBean.getPay_id();
                    String pay_name = dataBean.getPay_name();
                    dataBean.setIsChecked(1);
                    JinHuoSaleReturnOrderActivity.this.tvJieSuanType.setText(pay_name);
                    JinHuoSaleReturnOrderActivity.this.tvJieSuanType.setTextColor(JinHuoSaleReturnOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same pattern as the payment popup, but for logistics companies and logist_id.
     */
    private void show_logist_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean dataBean, int position) {
                holder.setText(R.id.type_name, dataBean.getLogist_name());
                if (JinHuoSaleReturnOrderActivity.this.logist_id == dataBean.getLogist_id()) {
                    dataBean.setIsChecked(1);
                } else {
                    dataBean.setIsChecked(0);
                }
                if (dataBean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        this.dialog = new Dialog(this, R.style.MyDialog);
        this.dialog.setContentView(view);
        this.dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                if (JinHuoSaleReturnOrderActivity.this.dialog != null) {
                    JinHuoSaleReturnOrderActivity.this.dialog.dismiss();
                    LogistBean.DataBean dataBean = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    JinHuoSaleReturnOrderActivity.this.logist_id = dataBean.getLogist_id();
                    String logist_name = dataBean.getLogist_name();
                    dataBean.setIsChecked(1);
                    JinHuoSaleReturnOrderActivity.this.logist.setText(logist_name);
                    JinHuoSaleReturnOrderActivity.this.logist.setTextColor(JinHuoSaleReturnOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same pattern again for transport types and transport_id.
     */
    private void show_transport_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<TransportBean.DataBean>(this, MyApplication.TransportData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, TransportBean.DataBean dataBean, int position) {
                holder.setText(R.id.type_name, dataBean.getTransport_name());
                if (JinHuoSaleReturnOrderActivity.this.transport_id == dataBean.getTransport_id()) {
                    dataBean.setIsChecked(1);
                } else {
                    dataBean.setIsChecked(0);
                }
                if (dataBean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        this.dialog = new Dialog(this, R.style.MyDialog);
        this.dialog.setContentView(view);
        this.dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                if (JinHuoSaleReturnOrderActivity.this.dialog != null) {
                    JinHuoSaleReturnOrderActivity.this.dialog.dismiss();
                    TransportBean.DataBean dataBean = (TransportBean.DataBean) parent.getAdapter().getItem(position);
                    JinHuoSaleReturnOrderActivity.this.transport_id = dataBean.getTransport_id();
                    String transport_name = dataBean.getTransport_name();
                    dataBean.setIsChecked(1);
                    JinHuoSaleReturnOrderActivity.this.transportType.setText(transport_name);
                    JinHuoSaleReturnOrderActivity.this.transportType.setTextColor(JinHuoSaleReturnOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Reuses the shared intent object, so extras from earlier searches stay on it alongside the
     * new name.
     */
    private void SkipToSearchGonghuoshangActivity() {
        this.intent.setClass(this, SearchGonghuoshangActivity.class);
        this.intent.putExtra("name", this.etName.getText().toString().trim());
        startActivityForResult(this.intent, this.REQUEST_CODE);
    }

    /**
     * Sends the typed warehouse text to the warehouse picker with the shared REQUEST_CODE; the
     * result comes back with result code 327.
     */
    private void searchEntrepot() {
        String store_name_str = this.etEntrepotName.getText().toString().trim();
        this.intent.setClass(this, SelectEntrepotActivity.class);
        this.intent.putExtra("cangku_name", store_name_str);
        startActivityForResult(this.intent, this.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks its own request code and result code pair, so at most one branch
        // normally matches. The data extras are read without a null check.
        if (requestCode == this.REQUEST_CODE && resultCode == 327) {
            this.store_name = data.getStringExtra("store_name");
            this.store_id = data.getIntExtra("store_id", 0);
            this.etEntrepotName.setText(this.store_name);
        }
        if (requestCode == this.REQUEST_CODE && resultCode == 222) {
            this.supplier_name = data.getStringExtra("supplier_name");
            this.supplier_id = data.getIntExtra("supplier_id", 0);
            this.etName.setText(this.supplier_name);
        }
        if (requestCode == this.REQUEST_CODE && resultCode == 328) {
            SelectShangpinBean.DataBean bean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            GoodsModel shangpinModel = new GoodsModel();
            shangpinModel.setGoods_id(bean.getGoods_id());
            shangpinModel.setGoods_name(bean.getGoods_name());
            shangpinModel.setGoods_model(bean.getGoods_model());
            shangpinModel.setSupplier_id("" + bean.getSupplier_id());
            shangpinModel.setGoods_spec(bean.getGoods_spec());
            this.list.add(shangpinModel);
        }
        // -1 is RESULT_OK. The site goes onto the GoodsModel at position, which must still be a
        // valid index into list.
        if (requestCode == this.REQUEST_CODE_SITE && resultCode == -1) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            this.list.get(this.position).setSite_id(site_id);
            this.list.get(this.position).setSite_number(site_number);
        }
        // Each selected goods becomes a line with count 0, its first unit preset, and the picked
        // quantity stored in number. addResultData(false) then applies the default unit, and a
        // matching GoodsModel is added to list.
        if (requestCode == 69 && resultCode == -1) {
            ArrayList<SelectShangpinBean.DataBean> tempList = (ArrayList<SelectShangpinBean.DataBean>) (ArrayList) data.getSerializableExtra("shangpin_bean");
            for (SelectShangpinBean.DataBean dataBean : tempList) {
                ScanResultBean.DataBean bean1 = new ScanResultBean.DataBean();
                bean1.setGoods_id(dataBean.getGoods_id());
                bean1.setGoods_name(dataBean.getGoods_name());
                bean1.setGoods_model(dataBean.getGoods_model());
                bean1.setGoods_spec(dataBean.getGoods_spec());
                bean1.setGoods_ph_price(dataBean.getGoods_ph_price());
                bean1.setGoods_price(dataBean.getGoods_price());
                bean1.setGoods_price1(dataBean.getGoods_price1());
                bean1.setGoods_price2(dataBean.getGoods_price2());
                bean1.setGoods_price3(dataBean.getGoods_price3());
                bean1.setSc_last_price(dataBean.getSc_last_price());
                bean1.setGoods_cost_price(dataBean.getGoods_cost_price());
                bean1.setLast_goods_price(dataBean.getLast_goods_price());
                bean1.setGoods_count(0.0d);
                bean1.setNumber(dataBean.getGoods_count());
                bean1.setGoods_img(dataBean.getGoods_img());
                bean1.setGoods_unit(dataBean.getGoods_unit());
                bean1.setUnit_list(dataBean.getUnit_list());
                bean1.setPh_goods_discount(dataBean.getPh_goods_discount());
                if (dataBean.getUnit_list() != null) {
                    bean1.setUnit(dataBean.getUnit_list().get(0).getUnit());
                    bean1.setUnit_desc(dataBean.getUnit_list().get(0).getUnit_desc());
                    bean1.setUnit_count(0.0d);
                    bean1.setUnit_relation(dataBean.getUnit_list().get(0).getRelation());
                    bean1.setUnit_price(dataBean.getUnit_list().get(0).getPrice());
                }
                bean1.setLast_goods_unit(dataBean.getLast_goods_unit());
                addResultData(bean1, false);
                GoodsModel shangpinModel2 = new GoodsModel();
                shangpinModel2.setGoods_id(dataBean.getGoods_id());
                shangpinModel2.setGoods_name(dataBean.getGoods_name());
                shangpinModel2.setGoods_model(dataBean.getGoods_model());
                shangpinModel2.setSupplier_id("" + dataBean.getSupplier_id());
                shangpinModel2.setGoods_spec(dataBean.getGoods_spec());
                this.list.add(shangpinModel2);
            }
        }
    }

    @Override
    public void showSave(boolean showConfrim) {
        http_commit();
    }

    public boolean goodsModelIsNull() {
        return true;
    }

    /**
     * Adds a goods item to the list; an item already present gets its count raised
     * or is switched to the default unit.
     */
    private void addResultData(ScanResultBean.DataBean dataBean, boolean addCount) {
        // Example: if the line already uses "box" and the default unit is "piece", it switches to
        // piece with count 1; if the unit is already "piece", the count goes up by one. New goods
        // go to the front of both parallel lists.
        if (this.goods_ids.contains(Integer.valueOf(dataBean.getGoods_id()))) {
            ScanResultBean.DataBean oldBean = this.list_scan_result.get(this.goods_ids.indexOf(Integer.valueOf(dataBean.getGoods_id())));
            if (dataBean.getDefault_unit() < dataBean.getUnit_list().size() && !oldBean.getUnit().equals(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit())) {
                oldBean.setUnit(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit());
                oldBean.setUnit_relation(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getRelation());
                oldBean.setUnit_price(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getPrice());
                oldBean.setUnit_count(1.0d);
            } else {
                oldBean.setUnit_count(oldBean.getUnit_count() + 1.0d);
            }
        } else {
            if (dataBean.getDefault_unit() < dataBean.getUnit_list().size()) {
                dataBean.setUnit(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getUnit());
                dataBean.setUnit_relation(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getRelation());
                dataBean.setUnit_price(dataBean.getUnit_list().get(dataBean.getDefault_unit()).getPrice());
                if (addCount) {
                    dataBean.setUnit_count(1.0d);
                } else {
                    dataBean.setUnit_count(0.0d);
                }
            } else {
                if (!dataBean.getUnit_list().isEmpty()) {
                    dataBean.setUnit(dataBean.getUnit_list().get(0).getUnit());
                    dataBean.setUnit_relation(dataBean.getUnit_list().get(0).getRelation());
                    dataBean.setUnit_price(dataBean.getUnit_list().get(0).getPrice());
                }
                if (addCount) {
                    dataBean.setUnit_count(1.0d);
                } else {
                    dataBean.setUnit_count(0.0d);
                }
            }
            this.list_scan_result.add(0, dataBean);
            this.goods_ids.add(0, Integer.valueOf(dataBean.getGoods_id()));
        }
        this.adaper.notifyDataSetChanged();
        totalGoodsData();
    }
}
