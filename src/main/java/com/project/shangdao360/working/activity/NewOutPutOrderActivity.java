/*
 * Builds, browses and reviews outbound slips: the user picks a customer and a warehouse, adds
 * goods by scanning or picking, edits each line in a popup, and posts the slip to the server.
 * Goods lines sit in list_scan_result with goods_ids kept at the same indexes, and line edits,
 * merges and deletions are followed by totalGoodsData, which recomputes the total shown in tvHeji.
 * Launch extras choose the mode: review and journal views load one bill read-only through
 * http_getCheckDetail, while a new slip fetches its code and uses pre_page and next_page to load
 * earlier slips through http_getDetail.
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
import com.project.shangdao360.working.bean.NewOutPutOrderCodeBean;
import com.project.shangdao360.working.bean.NewOutPutOrderDetailBean;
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
 * 销售出库单
 */
public class NewOutPutOrderActivity extends BaseActivity2 implements CommonUtil.IshowPopopwindow {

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
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.rl_search_client_name)
    RelativeLayout rlSearchClientName;
    @BindView(R.id.et_entrepotName)
    EditText etEntrepotName;
    @BindView(R.id.rl_search_entrepot)
    RelativeLayout rlSearchEntrepot;
    @BindView(R.id.transportType)
    TextView transportType;
    @BindView(R.id.rl_transport_type)
    RelativeLayout rlTransportType;
    @BindView(R.id.iv_transport_type)
    ImageView ivTransportType;
    @BindView(R.id.logist)
    TextView logist;
    @BindView(R.id.rl_logist)
    RelativeLayout rlLogist;
    @BindView(R.id.iv_logist)
    ImageView ivLogist;
    @BindView(R.id.et_logisticsOrder)
    EditText etLogisticsOrder;
    @BindView(R.id.et_deliveryman)
    EditText etDeliveryman;
    @BindView(R.id.rl_jieSuanType)
    RelativeLayout rlJieSuanType;
    @BindView(R.id.tv_jieSuanType)
    TextView tvJieSuanType;
    @BindView(R.id.et_jieSuanMoney)
    EditText etJieSuanMoney;
    @BindView(R.id.et_deductMoney)
    EditText etDeductMoney;
    @BindView(R.id.tv_shouldPayMoney)
    TextView tvShouldPayMoney;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_update)
    LinearLayout llAddGoods;
    @BindView(R.id.rl_add_new)
    LinearLayout rlAddNew;
    @BindView(R.id.layout_ext)
    LinearLayout layout_ext;
    @BindView(R.id.tv_ext)
    TextView tv_ext;
    @BindView(R.id.layout_goods)
    LinearLayout layoutGoods;
    @BindView(R.id.lv)
    SwipeRecyclerView lv;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    ImageView scan;

    private Intent intent;
    private int REQUEST_CODE = 66;//跳转Activity打标记
    private int REQUEST_CODE_SITE = 67;//跳转site
    /**
     * Adapter over list_scan_result itself, so each change to that list must be followed by a
     * notify call on this adapter for the recycler to show it.
     */
    private ReceiveGoodsAdapter2 adaper;
    /**
     * GoodsModel copies of the lines, filled by setData and by the goods-selection results; isNull
     * checks its size before offering the save prompt, and the site result writes into it by
     * position.
     */
    private List<GoodsModel> list = new ArrayList<>();
    private int position;
    private int MAX_DISCOUNT = 100;
    /**
     * Scratch values written only by setViewData while it computes one line's amount.
     */
    private double count, price, discount, money;
    /**
     * Chooses which search field onResume focuses: true after a customer search, false after a
     * warehouse search.
     */
    private boolean foucus_clientName = true;
    /**
     * Name returned with the chosen customer. isNull requires the typed text to match it exactly,
     * so editing the field after choosing blocks adding goods and saving until a new search.
     */
    private String customer_name = "";
    /**
     * Same rule for the warehouse field, checked against the typed warehouse text together with
     * store_id.
     */
    private String store_name = "";
    private boolean isEditable = true;//是否可编辑
    private int pre_page, next_page;//上一页，下一页
    /**
     * Id last requested by http_getDetail; reLoadingData requests it again after a failure.
     */
    private int page;
    private int bill_id;
    /**
     * Set by http_getOrderCode or setData; isNull refuses to open the save prompt while it is
     * empty.
     */
    private String purchase_code;//出库单编号
    private int customer_id, store_id;//客户，仓库id

    private int supplier_id;
    private String supplier_name;
    private int transport_id, logist_id;
    private String transport_name, logist_name;
    private int pay_id;
    /**
     * Payment ids and amounts copied from the PaySelectWindow choice.
     */
    String ids = "";
    String ids_money = "";
    /**
     * Last raw texts of the settlement and deduction fields. Each watcher updates its own text and
     * passes both to setShouldPayMoney, so the other one may still be null before its field first
     * changes.
     */
    private String jieSuanMoney, deductMoney;
    /**
     * Parsed forms of those texts, 0 when the text is empty, null or starts with a dot.
     */
    private double double_jieSuanMoney, double_deductMoney;
    private TextView tv_del;
    private boolean isFromBillsCheckActivity;//是否从待审核列表来
    private boolean isFromJournalAccount;//是否从财务流水来
    /**
     * Bill type and id from the launch intent in review and journal modes; both are sent by
     * http_getCheckDetail and http_check.
     */
    private int bill_type_code;
    private int ed_bill_data_id;
    /**
     * Shared by the three choice popups; each opening replaces it, and an item click dismisses
     * whichever dialog was opened last.
     */
    private Dialog dialog;
    /**
     * Next-page actions do nothing unless this is 1; going to a previous slip or a successful
     * submit sets it.
     */
    private int custom_nextPage_tag;
    private GoodsCpWindow mGoodsCpWindow;
    /**
     * Line count, quantity sum and amount sum, rebuilt from zero by each totalGoodsData call.
     */
    private double total_goods_count = 0;
    private double total_count = 0;
    private double total_amount = 0;//单位总价
    /**
     * Goods lines shown in the recycler; the adapter, the line popup, the totals and the submit
     * payload all read this list.
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<>();
    /**
     * Goods id of each line at the same index as in list_scan_result. addResultData finds an
     * existing line through it, so each insert and removal must touch both lists at one index.
     */
    List<Integer> goods_ids = new ArrayList<>();
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;
    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;
    private PaySelectWindow paySelectWindow;//支付弹窗
    /**
     * Last payment choice; totalGoodsData reads its amounts only once it is set.
     */
    private PayModel payModel;
    public double hadSaleNum = 0;//当前累计销售额
    public double totalSaleNum = 0;//总销售额
    public double haveSaleNum = 0;//本单销售额
    public double disSaleNum = 0;//占比

    /**
     * Price picker whose chosen price is handed to the open goods-line popup.
     */
    GoodsPriceWindow goodsPriceWindow;
    /**
     * Window opened by the bottom menu's scan_bill action with shareUrlStr.
     */
    ScanWindow scanWindow;

    /**
     * ButterKnife.bind must come before init, which uses the bound views. The transport, logistics
     * and settlement popups later read MyApplication lists and show a toast instead while those
     * lists are null or empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_out_put_order);
        ButterKnife.bind(this);
        initPageView();
        init();
        http_getJxc_jieSuanType();
        http_getJxc_logist();
        http_getJxcTransport();
        zxingScan(this);
    }

    /**
     * Called with the decoded scan text in decodeResult. It opens GoodsSelectActivity with that
     * text as fields and the current customer id under request 69, so the chosen goods return
     * through the 69 branch of onActivityResult and then addResultData.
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
     * Looks a goods code up for the current customer. With status 1, more than one match opens the
     * selection screen with the code, and a single match is merged by addResultData with isCount
     * true, adding one to the count of a line already present.
     */
    private void http_getScanResult(final String goods_code) {
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/goods/scan_goods_info")
                .addParams("goods_code", goods_code)
                .addParams("customer_id", customer_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.toString());
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("ScanResult: " + response);
                        try {
                            ScanResultBean bean = JSON.parseObject(response, new TypeReference<ScanResultBean>() {
                            });
                            // Only status 1 is read as success; any other status shows the server
                            // message.
                            if (bean.getStatus() == 1) {
                                List<ScanResultBean.DataBean> data = bean.getData();
                                if (data != null) {
                                    // An empty list falls to data.get(0), whose exception is
                                    // caught below and shown as the data-format toast.
                                    if (data.size() > 1) {
                                        Bundle bundle = new Bundle();
                                        CommonUtil.hintKbTwo(mActivity);
                                        bundle.putString("fields", goods_code);
                                        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);
                                    } else {
                                        addResultData(data.get(0), true);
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

    /**
     * Puts focus and the caret at the end of the field searched last, so returning from a search
     * screen lands the user back in that field.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (foucus_clientName) {
            etClientName.requestFocus();
            etClientName.setSelection(etClientName.length());
        } else {
            etEntrepotName.requestFocus();
            etEntrepotName.setSelection(etEntrepotName.length());
        }
    }

    /**
     * Asks the server for the next outbound code for a new slip and shows it in tvOrder; the
     * returned pre_page is the slip the previous-page actions load.
     */
    private void http_getOrderCode() {
        code_progress.setVisibility(View.VISIBLE);
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Outbound/get_outbound_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure the page flags are still refreshed, so with pre_page at its
                        // initial 0 the previous-page flag stays off.
                        LogErrorUtil.error(e, mActivity);
                        setPrePageStatus();
                        setNextPageStatus();
                        code_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        code_progress.setVisibility(View.GONE);
                        NewOutPutOrderCodeBean bean = new Gson().fromJson(response, NewOutPutOrderCodeBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 1) {
                            NewOutPutOrderCodeBean.DataBean data = bean.getData();
                            if (data != null) {
                                pre_page = data.getPre_page();
                                purchase_code = data.getOutbound_code();
                                tvOrder.setText(purchase_code);
                                // A successful code also enables the previous-page row that init
                                // disabled.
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

    /**
     * Wires the form: hint sizes, money watchers, Enter-key search, live should-pay updates, mode
     * selection from the launch intent, and the payment, price, goods-line and bottom-menu
     * windows.
     */
    private void init() {
        scanWindow = new ScanWindow(this);
        rlPrePage.setEnabled(false);
        intent = new Intent();
        EditTextHintTextSize.setHintTextSize(etClientName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etEntrepotName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etRemark, getResources().getString(R.string.textContent815), 15);
        EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        EditTextHintTextSize.setHintTextSize(etJieSuanMoney, getResources().getString(R.string.textContent811), 15);
        EditTextHintTextSize.setHintTextSize(etDeductMoney, getResources().getString(R.string.textContent812), 15);
        EditTextHintTextSize.setHintTextSize(etFreight, getResources().getString(R.string.textContent814), 15);
        EditTextHintTextSize.setHintTextSize(etDeliveryman, getResources().getString(R.string.textContent819), 15);
        // The settlement and deduction fields also get the anonymous watchers below, so each of
        // them keeps two watchers that both run on every change.
        etJieSuanMoney.addTextChangedListener(new MoneyTextWatcher(etJieSuanMoney));
        etDeductMoney.addTextChangedListener(new MoneyTextWatcher(etDeductMoney));
        etFreight.addTextChangedListener(new MoneyTextWatcher(etFreight));

        etClientName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER and 1 is ACTION_UP, so the search opens once per
                // Enter release; returning false still lets the EditText handle the key itself.
                if (keyCode == 66 && event.getAction() == 1) {
                    searchClient();
                    foucus_clientName = true;
                }
                return false;
            }
        });
        etEntrepotName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same Enter handling for the warehouse field, which also switches onResume's
                // focus target to it.
                if (keyCode == 66 && event.getAction() == 1) {
                    searchEntrepot();
                    foucus_clientName = false;
                }
                return false;
            }
        });


        etJieSuanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores this field's text and recomputes against the deduction text last stored
                // by the other watcher.
                jieSuanMoney = charSequence.toString();
                setShouldPayMoney(jieSuanMoney, deductMoney);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etDeductMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the settlement watcher, passing the stored settlement text along with
                // the new deduction.
                deductMoney = charSequence.toString();
                setShouldPayMoney(jieSuanMoney, deductMoney);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Both flags false means a new slip; when both are set the review branch wins.
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);

        // Review mode: the check button is shown and the form locked before the bill loads.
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
            // New slip: only this branch requests a fresh outbound code.
            http_getOrderCode();
            llCheck.setVisibility(View.GONE);
        }

        // A payment choice sets pay_id, the payment ids and the label, then totalGoodsData reads
        // the chosen amounts into the sale figures.
        paySelectWindow = new PaySelectWindow(mActivity, 2);
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel model) {
                payModel = model;
                ids = payModel.getPayIds();
                ids_money = payModel.getPayNums();
                pay_id = payModel.getPay_id();
                tvJieSuanType.setText(payModel.getPay_names());
                totalGoodsData();
            }
        });

        goodsPriceWindow = new GoodsPriceWindow(mActivity);
        goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
            @Override
            public void select(String price) {
                if (mGoodsCpWindow != null) {
                    mGoodsCpWindow.setPrice(price);
                }
            }
        });


        // The goods-line popup reports edits by the adapter position that initSwipeMenu passes to
        // openWindow.
        mGoodsCpWindow = new GoodsCpWindow(mActivity, 1);
        mGoodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            @Override
            public void confirm(int position, double price, double pay_count, String unit, String balance_unit, double unit_number, String discount) {
                CommonUtil.hintKbTwo(mActivity);
                // A count of 0 or less leaves Number unchanged, yet unit_count and goods_count
                // below are still set to it, so such a line adds nothing to the totals.
                if (pay_count > 0) {
                    list_scan_result.get(position).setNumber(pay_count);
                }
                list_scan_result.get(position).setUnit(unit);
                list_scan_result.get(position).setUnit_desc(balance_unit);
                list_scan_result.get(position).setUnit_relation(unit_number);
                list_scan_result.get(position).setUnit_price(price);
                list_scan_result.get(position).setUnit_count(pay_count);
                list_scan_result.get(position).setLast_goods_price(price);
                list_scan_result.get(position).setPh_goods_discount(discount);
                list_scan_result.get(position).setGoods_count(pay_count);
                list_scan_result.get(position).setGoods_unit(unit);
                list_scan_result.get(position).setLast_goods_unit(unit);
                // Only the edited row is rebound, then totals are rebuilt because count, unit
                // price and last price may have changed.
                adaper.notifyItemChanged(position);
                totalGoodsData();
            }

            @Override
            public void price(ScanResultBean.DataBean data) {
                goodsPriceWindow.openWindow(data);
            }

            @Override
            public void add(int position) {
                // Copies the line by a fastjson round trip so the new line shares no objects with
                // the original; its counts and unit price start at 0.
                String s = JSON.toJSONString(list_scan_result.get(position));
                TypeReference<ScanResultBean.DataBean> dataBean = new TypeReference<ScanResultBean.DataBean>() {
                };
                ScanResultBean.DataBean dataBean1 = JSON.parseObject(s, dataBean);
                dataBean1.setGoods_count(0);
                dataBean1.setUnit_price(0);
                dataBean1.setUnit_count(0);

                // index counts up before the comparison, so it ends one past the first line with
                // this goods id. Example: lines A, B, C and a copy of B give index 2, making A, B,
                // B', C; goods_ids gets the id at the same index.
                int index = 0;
                for (ScanResultBean.DataBean bean : list_scan_result) {
                    index++;
                    if (bean.getGoods_id() == dataBean1.getGoods_id()) {
                        break;
                    }
                }
                list_scan_result.add(index, dataBean1);
                goods_ids.add(index, dataBean1.getGoods_id());
                adaper.notifyItemInserted(index);
            }
        });
        // Creates adaper, which addResultData, setData and the callbacks above notify.
        initSwipeMenu();
        // Initial bottom-menu flags: only goods_list starts true; setPrePageStatus and
        // initViewStatus later change the page flags in this same map.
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
        // Mirrors onClick's page handling: going back loads pre_page and arms the next-page
        // action; going forward loads next_page, or with next_page 0 closes this screen and opens
        // a fresh one for a new slip.
        billBtmWindow.setOnItemClickListener(new BillBtmWindow.OnItemClick() {
            @Override
            public void click(String type) {
                switch (type) {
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
                                ActivitySkipUtil.skipAnotherActivity(mActivity, NewOutPutOrderActivity.class);
                            }
                        }
                        break;
                    case "goods_list":
                        Intent intent = new Intent(mActivity, ReceiptsListActivity.class);
                        startActivityForResult(intent, 201);
                        break;
                    // The share board's callback only shares once shareModel is set.
                    case "share":
                        new ShareAction(mActivity)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                        break;
                    case "scan_bill":
                        scanWindow.openWindow(shareUrlStr);
                        break;
                    case "save_draft":
                        break;
                    case "draft_list":
                        Intent intent_drafts_list = new Intent(mActivity, DraftsListActivity.class);
                        startActivity(intent_drafts_list);
                        break;
                }
            }
        });
    }

    /**
     * Installs the swipe delete action, row taps that open the line popup, and the adapter over
     * list_scan_result that each later notify call targets.
     */
    private void initSwipeMenu() {
        // Detaches any adapter before the swipe menu and listeners are installed; the adapter is
        // set again at the end.
        lv.setAdapter(null);
        lv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem item = new SwipeMenuItem(mActivity);
                // Each row gets one full-height delete action, 280 wide, on its right side.
                item.setBackgroundColor(Color.parseColor("#FF3D39")).setText("删除").setTextColor(Color.WHITE).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(280);
                rightMenu.addMenuItem(item);
            }
        });
        lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                goods_ids.remove(adapterPosition);
                list_scan_result.remove(adapterPosition);
                adaper.notifyDataSetChanged();
                totalGoodsData();
            }
        });
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // Opens the line popup with the row's data and its unit list; the confirm callback
                // in init writes back by this same position.
                mGoodsCpWindow.openWindow(adapterPosition, list_scan_result.get(adapterPosition),
                        list_scan_result.get(adapterPosition).getUnit_list(), true);
            }
        });
        lv.setLayoutManager(new LinearLayoutManager(this));
        adaper = new ReceiveGoodsAdapter2(list_scan_result, mActivity);
        lv.setAdapter(adaper);
    }

    private void totalGoodsData() {
        total_goods_count = 0;
        total_count = 0;
        total_amount = 0;
        for (ScanResultBean.DataBean bean : list_scan_result) {
            total_goods_count++;
            total_count = (DoubleUtil.add(total_count, bean.getGoods_count()));
            total_amount = (DoubleUtil.add(total_amount, (DoubleUtil.mul(bean.getGoods_count(), bean.getLast_goods_price()))));
        }
        // Locale.US keeps a dot as the decimal separator, which setShouldPayMoney needs when it
        // parses tvHeji with Double.parseDouble.
        tvHeji.setText(String.format(Locale.US, "%.2f", total_amount));
        totalSaleNum = total_amount;
        // Before any payment choice the sale figures other than totalSaleNum keep their earlier
        // values.
        if (payModel != null) {
            hadSaleNum = payModel.getNums();
            disSaleNum = payModel.getDisNum();
            haveSaleNum = (total_amount - payModel.getNums());
        }

    }

    /**
     * Both searches reuse the one Intent field and REQUEST_CODE; onActivityResult tells them apart
     * by result code. Extras put by an earlier search remain on the reused Intent.
     */
    private void searchClient() {
        String code = etClientName.getText().toString().trim();
        intent.setClass(this, SearchClientActivity.class);
        intent.putExtra("code", code);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Passes the typed warehouse text as cangku_name to the warehouse picker.
     */
    private void searchEntrepot() {
        String cangkuName = etEntrepotName.getText().toString().trim();
        intent.setClass(this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name", cangkuName);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Each click first hides the keyboard. Adding goods and uploading both pass through isNull,
     * which validates customer and warehouse; the commit button only opens the bottom menu, while
     * the upload path leads to showSave and http_commit.
     */
    @OnClick({R.id.iv_back, R.id.ll_add_goods, R.id.rl_search_client_name, R.id.rl_search_entrepot,
            R.id.rl_transport_type, R.id.rl_logist, R.id.rl_jieSuanType, R.id.tv_ext, R.id.ll_check,
            R.id.ll_upload, R.id.rl_pre_page, R.id.tv_next_page, R.id.tv_editor, R.id.btn_commit})
    public void onClick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_goods:
                isNull(1);
                break;
            case R.id.rl_search_client_name:
                searchClient();
                foucus_clientName = true;
                break;
            case R.id.rl_search_entrepot:
                searchEntrepot();
                foucus_clientName = false;
                break;
            case R.id.rl_transport_type:
                // Each of the three choice rows opens its popup only when the matching
                // MyApplication list has entries.
                if (MyApplication.TransportData == null || MyApplication.TransportData.size() <= 0) {
                    ToastUtils.showCenterToast(this, "暂无数据");
                } else {
                    show_transport_popup();
                }
                break;
            case R.id.rl_logist:
                if (MyApplication.LogistData == null || MyApplication.LogistData.size() <= 0) {
                    ToastUtils.showCenterToast(this, "暂无数据");
                } else {
                    show_logist_popup();
                }
                break;
            case R.id.rl_jieSuanType:
                if (MyApplication.jieSuanTypeData == null || MyApplication.jieSuanTypeData.size() <= 0) {
                    ToastUtils.showCenterToast(this, "暂无数据");
                } else {
                    show_jieSuanType_popup();
                }
                break;
            // Toggles the extra fields and switches this toggle's label between its two texts.
            case R.id.tv_ext:
                if (layout_ext.getVisibility() == View.GONE) {
                    layout_ext.setVisibility(View.VISIBLE);
                    tv_ext.setText("收起");
                } else {
                    layout_ext.setVisibility(View.GONE);
                    tv_ext.setText("展开");
                }
                break;
            case R.id.ll_check:
                http_check();
                break;
            case R.id.ll_upload:
                isNull(2);
                break;
            // Loading the previous slip arms custom_nextPage_tag so the next-page action can walk
            // forward again.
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
                        ActivitySkipUtil.skipAnotherActivity(this, NewOutPutOrderActivity.class);
                    }
                }
                break;
            case R.id.tv_editor:
                setEditable();
                break;
            case R.id.btn_commit:
                billBtmWindow.openWindow();
                break;
        }
    }

    private void setNextPageClickable() {
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * Undoes setUnEditable and restores grey placeholders where the locked form left a label
     * blank, as http_commit does for unset transport and logistics.
     */
    private void setEditable() {
        etClientName.setFocusable(true);
        etClientName.setFocusableInTouchMode(true);
        etClientName.requestFocus();
        if (!TextUtils.isEmpty(etClientName.getText().toString().trim())) {
            etClientName.setSelection(etClientName.length());
        }
        etEntrepotName.setFocusable(true);
        etEntrepotName.setFocusableInTouchMode(true);
        rlSearchClientName.setVisibility(View.VISIBLE);
        rlSearchEntrepot.setVisibility(View.VISIBLE);
        rlTransportType.setEnabled(true);
        rlLogist.setEnabled(true);
        etLogisticsOrder.setFocusable(true);
        etLogisticsOrder.setFocusableInTouchMode(true);
        ivTransportType.setVisibility(View.VISIBLE);
        ivLogist.setVisibility(View.VISIBLE);
        isEditable = true;
        rlAddNew.setVisibility(View.VISIBLE);
        etRemark.setFocusable(true);
        etRemark.setFocusableInTouchMode(true);
        if (TextUtils.isEmpty(transportType.getText().toString().trim())) {
            transportType.setText(getResources().getString(R.string.textContent806));
            transportType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (TextUtils.isEmpty(logist.getText().toString().trim())) {
            logist.setText(getResources().getString(R.string.textContent808));
            logist.setTextColor(getResources().getColor(R.color.textColor3));
        }
        // A single space put there while locked counts as empty after trim, so it is replaced by
        // real empty text and the hint shows again.
        if (TextUtils.isEmpty(etLogisticsOrder.getText().toString().trim())) {
            etLogisticsOrder.setText("");
            EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);
        }
    }

    /**
     * Locks the header fields and hides the search and add-goods rows; the money and deliveryman
     * fields are left as they are.
     */
    private void setUnEditable() {
        etClientName.setFocusable(false);
        etEntrepotName.setFocusable(false);
        rlSearchClientName.setVisibility(View.GONE);
        rlSearchEntrepot.setVisibility(View.GONE);
        rlTransportType.setEnabled(false);
        rlLogist.setEnabled(false);
        etLogisticsOrder.setFocusable(false);
        ivTransportType.setVisibility(View.GONE);
        ivLogist.setVisibility(View.GONE);
        isEditable = false;
        rlAddNew.setVisibility(View.GONE);
        etRemark.setFocusable(false);

    }

    /**
     * Validates before adding goods (1) or saving (2). The customer needs a non-zero id and typed
     * text equal to customer_name; the warehouse likewise with store_id and store_name. Saving
     * also needs a slip code and a non-empty list, then shows the save prompt with this activity
     * as its listener.
     */
    private void isNull(int text) {
        String clientName = etClientName.getText().toString().trim();
        String entrepotName = etEntrepotName.getText().toString().trim();
        if ("".equals(clientName) || customer_id == 0 || !customer_name.equals(clientName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent463));
            return;
        }
        if ("".equals(entrepotName) || store_id == 0 || !store_name.equals(entrepotName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent464));
            return;
        }
        if (store_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.store_select_hint));
            return;
        }
        if (!goodsModelIsNull()) {
            return;
        }
        switch (text) {
            case 1:
                SkipToAddNewShangpinActivity();
                break;
            case 2:
                if (TextUtils.isEmpty(purchase_code)) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
                    return;
                } else {
                    if (list != null && list.size() == 0) {
                        ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));
                    } else {
                        CommonUtil.setIshowPopopwindow(this);
                        CommonUtil.showPopopwindow_save(this);
                    }
                }
                break;
        }
    }

    /**
     * Merges one goods line. For a goods id already present, if the incoming default unit is a
     * valid index and differs from that line's unit, the line switches to it with count 1;
     * otherwise its count grows by one, e.g. 2 becomes 3. A new id goes in with its default unit,
     * or the first unit when the default index is out of range.
     */
    private void addResultData(ScanResultBean.DataBean bean, boolean isCount) {
        if (goods_ids.contains(bean.getGoods_id())) {
            ScanResultBean.DataBean dataBean = list_scan_result.get(goods_ids.indexOf(bean.getGoods_id()));
            if (bean.getDefault_unit() < bean.getUnit_list().size() && !dataBean.getUnit().equals(bean.getUnit_list().get(bean.getDefault_unit()).getUnit())) {
                dataBean.setUnit(bean.getUnit_list().get(bean.getDefault_unit()).getUnit());
                dataBean.setUnit_relation(bean.getUnit_list().get(bean.getDefault_unit()).getRelation());
                dataBean.setUnit_price(bean.getUnit_list().get(bean.getDefault_unit()).getPrice());
                dataBean.setUnit_count(1);
            } else {
                double count = dataBean.getUnit_count();
                dataBean.setUnit_count(count + 1);
                dataBean.setGoods_count(count + 1);
            }
        } else {
            if (bean.getDefault_unit() < bean.getUnit_list().size()) {
                bean.setUnit(bean.getUnit_list().get(bean.getDefault_unit()).getUnit());
                bean.setUnit_relation(bean.getUnit_list().get(bean.getDefault_unit()).getRelation());
                bean.setUnit_price(bean.getUnit_list().get(bean.getDefault_unit()).getPrice());
                // Scans pass isCount true so one scan means one item; lines from the selection
                // screen start at 0 and carry their chosen quantity in Number until confirmed in
                // the popup.
                if (isCount)
                    bean.setUnit_count(1);
                else
                    bean.setUnit_count(0);
            } else {
                if (!bean.getUnit_list().isEmpty()) {
                    bean.setUnit(bean.getUnit_list().get(0).getUnit());
                    bean.setUnit_relation(bean.getUnit_list().get(0).getRelation());
                    bean.setUnit_price(bean.getUnit_list().get(0).getPrice());
                }
                if (isCount)
                    bean.setUnit_count(1);
                else
                    bean.setUnit_count(0);
            }
            // Index 0 in both lists puts the new line on top and keeps goods_ids aligned with the
            // rows.
            list_scan_result.add(0, bean);
            goods_ids.add(0, bean.getGoods_id());
        }
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }

    /**
     * Submits the slip. It needs a warehouse and at least one line, then posts the header ids,
     * logistics number, remark and the lines as a Gson JSON array in goods_data. A successful
     * reply brings page ids and locks the form, or with auto_save 1 restarts the screen blank.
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
        // The commit dialog opened here is closed in both the error and response callbacks.
        CommitDialgUtil.showCommitDialog(this);
        String etLogisticsOrderText = etLogisticsOrder.getText().toString();
        String etJieSuanMoneyText = etJieSuanMoney.getText().toString();
        String etDeductMoneyText = etDeductMoney.getText().toString();
        String tvShouldPayMoneyText = tvShouldPayMoney.getText().toString();
        String etFreightText = etFreight.getText().toString();
        String etDeliverymanText = etDeliveryman.getText().toString();
        String etRemarkText = etRemark.getText().toString();

        List<NewGoodsModel> listGoods = new ArrayList<>();
        for (int i = 0; i < list_scan_result.size(); i++) {
            int goods_id = list_scan_result.get(i).getGoods_id();
            String goods_name = list_scan_result.get(i).getGoods_name();
            // Count and price are the per-unit figures the popup edits, sent as strings built from
            // doubles, e.g. 2.0 rather than 2.
            String goods_count = list_scan_result.get(i).getUnit_count() + "";
            String goods_discount = list_scan_result.get(i).getPh_goods_discount();//折扣
            String goods_price = list_scan_result.get(i).getUnit_price() + "";

            NewGoodsModel newGoodsModel = new NewGoodsModel();
            newGoodsModel.setGoods_id(goods_id);
            newGoodsModel.setGoods_name(goods_name);
            newGoodsModel.setGoods_count(goods_count);
            newGoodsModel.setGoods_price(goods_price);
            newGoodsModel.setSite_id(0);
            newGoodsModel.setSite_name("");
            newGoodsModel.setGoods_marks("");
            // An empty discount is sent as 100, the same no-discount value setViewData uses.
            if (TextUtils.isEmpty(goods_discount)) {
                newGoodsModel.setGoods_discount("100");
            } else {
                newGoodsModel.setGoods_discount(goods_discount);
            }
            // Prefers the last unit chosen in the popup over the line's current unit.
            if (list_scan_result.get(i).getLast_goods_unit() != null) {
                newGoodsModel.setUnit(list_scan_result.get(i).getLast_goods_unit());
            } else {
                newGoodsModel.setUnit(list_scan_result.get(i).getUnit());
            }
            newGoodsModel.setUnit_desc(list_scan_result.get(i).getUnit_desc());
            newGoodsModel.setUnit_count(list_scan_result.get(i).getUnit_count());
            newGoodsModel.setUnit_price(list_scan_result.get(i).getUnit_price());//实际单位单价
            newGoodsModel.setUnit_relation(list_scan_result.get(i).getUnit_relation() + "");
            listGoods.add(newGoodsModel);
        }

        Gson gs = new Gson();
        String gstr = gs.toJson(listGoods);
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Outbound/outbound_submit")
                .addParams("outbound_code", "")
                .addParams("customer_id", customer_id + "")
                .addParams("store_id", store_id + "")
                .addParams("transport_id", transport_id + "")
                .addParams("logist_id", logist_id + "")
                .addParams("logist_code", etLogisticsOrderText)
                .addParams("goods_data", gstr)
                .addParams("from_code", "2002")
                .addParams("outbound_marks", etRemarkText)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("提交" + response);
                        OrderCommitSuccess orderCommitSuccess = new Gson().fromJson(response, OrderCommitSuccess.class);
                        int status = orderCommitSuccess.getStatus();
                        String msg = orderCommitSuccess.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            pre_page = orderCommitSuccess.getData().getPre_page();
                            next_page = orderCommitSuccess.getData().getNext_page();
                            final int auto_save = orderCommitSuccess.getData().getAuto_save();
                            setPrePageStatus();
                            setNextPageStatus();
                            custom_nextPage_tag = 1;
                            setNextPageClickable();
                            setUnEditable();
                            // auto_save 1 finishes this instance and opens a new one with an empty
                            // form; the remaining UI updates then apply to the closing screen.
                            if (auto_save == 1) {
                                finish();
                                ActivitySkipUtil.skipAnotherActivity(mActivity, NewOutPutOrderActivity.class);
                            }
                            // Unset transport and logistics lose their placeholder so the locked
                            // form shows blanks; setEditable puts the placeholders back.
                            if (transport_id == 0) {
                                transportType.setText("");
                            }
                            if (logist_id == 0) {
                                logist.setText("");
                            }
                            // The space hides the logistics hint while the form is locked.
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

    /**
     * Retry hook: review and journal modes reload their bill, the others reload the page id last
     * requested.
     */
    @Override
    public void reLoadingData() {
        if (isFromBillsCheckActivity || isFromJournalAccount) {
            http_getCheckDetail();
        } else {
            http_getDetail(page);
        }
    }

    /**
     * Loads one bill by type and id for review and journal modes; setData fills the form. A non-1
     * status and any exception in parsing or in setData both end in the error view.
     */
    private void http_getCheckDetail() {
        setLoadLoadingView();
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Examine/get_bill_info")
                .addParams("bill_type", bill_type_code + "")
                .addParams("bill_id", ed_bill_data_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("出库单审核详情数据" + response);
                        try {
                            NewOutPutOrderDetailBean mNewOutPutOrderDetailBean = new Gson().fromJson(response, NewOutPutOrderDetailBean.class);
                            int status = mNewOutPutOrderDetailBean.getStatus();
                            String msg = mNewOutPutOrderDetailBean.getMsg();
                            NewOutPutOrderDetailBean.DataBean data = mNewOutPutOrderDetailBean.getData();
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
     * Loads the outbound slip with this id, whichever page action passes it. The lists are emptied
     * and rebound before the request so lines of the previous slip never mix with the appended
     * ones, and the id is kept in page for reLoadingData.
     */
    private void http_getDetail(int next_page) {
        setLoadLoadingView();
        page = next_page;
        // list is cleared along with the rows so GoodsModel copies of the old slip do not count
        // toward isNull's save check.
        if (list != null) {
            list.clear();
        }
        list_scan_result.clear();
        goods_ids.clear();
        adaper.notifyDataSetChanged();

        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Outbound/get_outbound_info")
                .addParams("outbound_id", next_page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        hideButton();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("出库单详情数据" + response);
                        try {
                            NewOutPutOrderDetailBean mNewOutPutOrderDetailBean = new Gson().fromJson(response, NewOutPutOrderDetailBean.class);
                            int status = mNewOutPutOrderDetailBean.getStatus();
                            String msg = mNewOutPutOrderDetailBean.getMsg();
                            NewOutPutOrderDetailBean.DataBean data = mNewOutPutOrderDetailBean.getData();
                            if (status == 1) {
                                // Scrolls back to the top so a freshly loaded slip is read from
                                // its header.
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

    /**
     * setData sets bill_id to 2 just before calling this, so after a load the next_page flag is
     * on; pre_page turns its flag on only when positive.
     */
    private void initViewStatus() {
        bottomButtons.put("pre_page", pre_page > 0 ? true : false);
        bottomButtons.put("next_page", bill_id > 0 ? true : false);
    }

    /**
     * A pre_page of 0 means there is no earlier slip to load.
     */
    private void setPrePageStatus() {
        if (pre_page == 0) {
            bottomButtons.put("pre_page", false);
        } else {
            bottomButtons.put("pre_page", true);
        }
    }

    private void setNextPageStatus() {
    }

    /**
     * Copies a loaded bill into the fields and both line lists; null data is ignored and null
     * bill_data only shows a toast. Server counts and prices are parsed with Double.valueOf, so a
     * non-numeric value throws and the calling request shows its data-format toast.
     */
    private void setData(NewOutPutOrderDetailBean.DataBean data) {
        if (data != null) {
            pre_page = data.getPre_page();
            next_page = data.getNext_page();
            setPrePageStatus();
            setNextPageStatus();
            if (pre_page != 0) {
                if (pre_page > 0) {
                    bottomButtons.put("pre_page", true);
                }
                // Any non-zero pre_page enables the previous-page row; initViewStatus, called
                // below, leaves the bottom flag on only for a positive id.
                rlPrePage.setEnabled(true);
                tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
            }
            NewOutPutOrderDetailBean.DataBean.BillDataBean bill_data = data.getBill_data();
            if (bill_data != null) {
                int examine_status = bill_data.getExamine_status();
                purchase_code = bill_data.getOutbound_code();
                customer_id = bill_data.getCustomer_id();
                customer_name = bill_data.getCustomer_name();

                store_id = bill_data.getStore_id();
                store_name = bill_data.getStore_name();

                transport_id = bill_data.getTransport_id();
                transport_name = bill_data.getTransport_name();

                logist_id = bill_data.getLogist_id();
                logist_name = bill_data.getLogist_name();
                String logist_code = bill_data.getLogist_code();//快递单号
                String total_amount = bill_data.getTotal_amount();//合计
                String outbound_marks = bill_data.getOutbound_marks();//备注


                // In review mode init already locked the form; elsewhere status 0 and 2 show the
                // edit and commit buttons and status 1 hides the edit button, all staying locked
                // until edit is tapped.
                if (!isFromBillsCheckActivity) {
                    switch (examine_status) {//审核状态0未审核 1已审核 2驳回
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
                bill_id = 2;
                initViewStatus();
                tvOrder.setText(purchase_code);
                etClientName.setText(customer_name);
                // Setting the search fields to the loaded names matches customer_name and
                // store_name, so isNull accepts them once the form is editable again.
                etEntrepotName.setText(store_name);
                transportType.setText(transport_name);
                transportType.setTextColor(getResources().getColor(R.color.textColor1));
                logist.setText(logist_name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));

                // An empty logistics number becomes a space so the hint stays hidden in the locked
                // form.
                if (TextUtils.isEmpty(logist_code)) {
                    etLogisticsOrder.setText(" ");
                } else {
                    etLogisticsOrder.setText(logist_code);
                    etLogisticsOrder.setTextColor(getResources().getColor(R.color.textColor1));
                }
                // The server total shown here is replaced by totalGoodsData whenever the bill has
                // lines.
                tvHeji.setText(total_amount);
                tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                etRemark.setText(outbound_marks);

                List<NewOutPutOrderDetailBean.DataBean.BillDataBean.GoodsBean> goods_data = bill_data.getGoods();
                // With no lines, the lists stay empty from http_getDetail's clearing and the
                // server total stays in tvHeji.
                if (goods_data != null && goods_data.size() > 0) {

                    for (int i = 0; i < goods_data.size(); i++) {
                        GoodsModel goodsModel = new GoodsModel();
                        goodsModel.setGoods_id(goods_data.get(i).getGoods_id());
                        goodsModel.setGoods_name(goods_data.get(i).getGoods_name());
                        goodsModel.setGoods_spec(goods_data.get(i).getGoods_spec());
                        goodsModel.setGoods_model(goods_data.get(i).getGoods_model());
                        goodsModel.setPh_goods_count(goods_data.get(i).getOt_goods_count());
                        goodsModel.setPh_goods_price(goods_data.get(i).getOt_goods_price());
                        goodsModel.setPh_goods_discount(goods_data.get(i).getOt_goods_discount());
                        goodsModel.setPh_goods_amount(goods_data.get(i).getOt_goods_amount());
                        goodsModel.setSite_id(goods_data.get(i).getSite_id());
                        goodsModel.setSite_number(goods_data.get(i).getSite_number());
                        list.add(goodsModel);

                        // Each server line becomes a recycler row with its count as both
                        // unit_count and goods_count and its price as unit and last price, so
                        // totalGoodsData sums count × price without the discount.
                        ScanResultBean.DataBean dataBean = new ScanResultBean.DataBean();
                        dataBean.setGoods_id(goods_data.get(i).getGoods_id());
                        dataBean.setGoods_name(goods_data.get(i).getGoods_name());
                        dataBean.setGoods_spec(goods_data.get(i).getGoods_spec());
                        dataBean.setGoods_model(goods_data.get(i).getGoods_model());
                        dataBean.setUnit_count(Double.valueOf(goods_data.get(i).getOt_goods_count()));
                        dataBean.setUnit_price(Double.valueOf(goods_data.get(i).getOt_goods_price()));
                        dataBean.setPh_goods_discount(goods_data.get(i).getOt_goods_discount());
                        dataBean.setGoods_img(goods_data.get(i).getGoods_img());
                        dataBean.setGoods_price(goods_data.get(i).getOt_goods_price());
                        dataBean.setGoods_count(Double.valueOf(goods_data.get(i).getOt_goods_count()));
                        dataBean.setLast_goods_price(Double.valueOf(goods_data.get(i).getOt_goods_price()));

                        NewOutPutOrderDetailBean.DataBean.BillDataBean.GoodsBean goodsBean = goods_data.get(i);
                        // Rebuilds the unit choices: the base unit at relation 1 and the line
                        // price; the first sub unit at goods_unit_relation and price × relation;
                        // the second sub unit at goods_unit_relation1 and price × both relations.
                        // Example: price 2.5 with relations 12 and 10 gives 2.5, 30 and 300.
                        List<GoodsUnitModel> unitList = new ArrayList<>();
                        if (goodsBean.getGoods_unit() != null && goodsBean.getGoods_unit().length() > 0) {
                            GoodsUnitModel modelTemp = new GoodsUnitModel();
                            modelTemp.setRelation(1);
                            modelTemp.setPrice(Double.valueOf(goodsBean.getOt_goods_price()));
                            modelTemp.setUnit(goodsBean.getGoods_unit());
                            unitList.add(modelTemp);
                        }
                        if (goodsBean.getGoods_sub_unit() != null && goodsBean.getGoods_sub_unit().length() > 0
                                && goodsBean.getGoods_unit_relation() != null) {
                            GoodsUnitModel modelTemp = new GoodsUnitModel();
                            modelTemp.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation()));
                            modelTemp.setPrice((Double.valueOf(goodsBean.getOt_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation())));
                            modelTemp.setUnit(goodsBean.getGoods_sub_unit());
                            unitList.add(modelTemp);
                        }
                        if (goodsBean.getGoods_sub_unit2() != null && goodsBean.getGoods_sub_unit2().length() > 0
                                && goodsBean.getGoods_unit_relation() != null) {
                            GoodsUnitModel modelTemp = new GoodsUnitModel();
                            modelTemp.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation1()));
                            modelTemp.setPrice((Double.valueOf(goodsBean.getOt_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()) * Double.valueOf(goodsBean.getGoods_unit_relation1())));
                            modelTemp.setUnit(goodsBean.getGoods_sub_unit2());
                            unitList.add(modelTemp);
                        }
                        dataBean.setUnit_list(unitList);
                        // The row starts in the base unit, matching the line price read above.
                        dataBean.setUnit(goodsBean.getGoods_unit());
                        list_scan_result.add(dataBean);
                        goods_ids.add(dataBean.getGoods_id());
                    }

                    adaper.notifyDataSetChanged();
                    totalGoodsData();
                }
            } else {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
            }
        }
    }


    /**
     * Approves the bill under review. A status-1 reply sends the com.refresh.result broadcast and
     * closes the screen; the server message is shown either way.
     */
    private void http_check() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Examine/review_bill")
                .addParams("bill_id", ed_bill_data_id + "")
                .addParams("bill_type", bill_type_code + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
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
                            sendBroadcast(new Intent("com.refresh.result"));
                            finish();
                        }
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                });
    }

    /**
     * Shows the edit and commit buttons; hideButton hides only the edit button and leaves the
     * commit button as it was.
     */
    public void showButton() {
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
    }

    /**
     * Callback from the save prompt set up in isNull; it submits whatever the flag is.
     */
    @Override
    public void showSave(boolean isShowPopopwindow) {
        http_commit();
    }

    public boolean goodsModelIsNull() {
        return true;
    }

    /**
     * Opens the goods selection screen under request 69, the same code scans use, passing
     * supplier, warehouse and the selection type.
     */
    private void SkipToAddNewShangpinActivity() {
        CommonUtil.hintKbTwo(mActivity);
        Bundle b = new Bundle();
        b.putInt("supplier_id", supplier_id);
        b.putInt("store_id", store_id);
        b.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        b.putBoolean("isFromAdvanceOutputOrderActivity", true);
        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, b, 69);
    }

    /**
     * Computes a GoodsModel line amount as count × price × discount / 100 and shows it in the
     * given TextView. Empty count or price returns early; a price starting with a dot shows a
     * toast and reuses the previous price field; an empty discount counts as 100.
     */
    public void setViewData(TextView tvHeji, GoodsModel goodsModel) {
        if (TextUtils.isEmpty(goodsModel.getPh_goods_count()) || TextUtils.isEmpty(goodsModel.getPh_goods_price())) {
            return;
        }
        count = Double.parseDouble(goodsModel.getPh_goods_count());//数量
        if (goodsModel.getPh_goods_price().startsWith(".")) {
            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent431));
        } else
            price = Double.parseDouble(goodsModel.getPh_goods_price());//单价
        if (!TextUtils.isEmpty(goodsModel.getPh_goods_discount())) {
            discount = Double.parseDouble(goodsModel.getPh_goods_discount());//折扣
        } else {
            discount = MAX_DISCOUNT;
        }
        // Example: count 3, price 4 and discount 90 give 3 × 4 × 0.9 = 10.8; a discount of 100
        // leaves count × price.
        money = Arith.mul(Arith.mul(count, price), discount / 100);//金额
        goodsModel.setPh_goods_amount(String.valueOf(CommonUtil.m2(money)));
        tvHeji.setText(goodsModel.getPh_goods_amount());
    }

    /**
     * Sums ph_goods_amount over list, skipping empty amounts, into tvHeji and tvShouldPayMoney;
     * the labels are rewritten inside the loop, so their final text is the full sum. An empty list
     * clears both labels.
     */
    public void setHeJi() {
        if (list != null && list.size() > 0) {
            double sumAmount = 0;
            for (int i = 0; i < list.size(); i++) {
                String phGoodsAmount = list.get(i).getPh_goods_amount();
                if (!TextUtils.isEmpty(phGoodsAmount)) {
                    double individualAmount = Double.parseDouble(phGoodsAmount);
                    sumAmount = Arith.add(sumAmount, individualAmount);
                    tvHeji.setText(sumAmount + "");
                    tvShouldPayMoney.setText(sumAmount + "");
                }
            }
        } else {
            tvHeji.setText("");
            tvShouldPayMoney.setText("");
        }
    }

    /**
     * Should-pay is the tvHeji total minus settlement minus deduction. Empty, null or dot-leading
     * inputs count as 0. An empty total leaves the label unchanged.
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney) {
        if (TextUtils.isEmpty(jieSuanMoney) || jieSuanMoney.startsWith(".")) {
            double_jieSuanMoney = 0;
        } else {
            double_jieSuanMoney = Double.parseDouble(jieSuanMoney);
        }

        if (TextUtils.isEmpty(deductMoney) || deductMoney.startsWith(".")) {
            double_deductMoney = 0;
        } else {
            double_deductMoney = Double.parseDouble(deductMoney);
        }

        String tvHejiText = tvHeji.getText().toString().trim();
        if (!TextUtils.isEmpty(tvHejiText)) {
            // Example: total 100.00, settlement 30 and deduction 5 give 100 − 30 − 5 = 65.0, shown
            // through Double's string form.
            Double shouldPayMoney = Arith.sub(Arith.sub(Double.parseDouble(tvHejiText), double_jieSuanMoney), double_deductMoney);
            tvShouldPayMoney.setText(shouldPayMoney + "");
        }
    }

    /**
     * Lists MyApplication.jieSuanTypeData in a dialog. convert recomputes each item's checked flag
     * from pay_id on every bind so only the current choice shows the selected icon; a tap sets
     * pay_id and the label. Unlike PaySelectWindow, this leaves ids, ids_money and payModel
     * unchanged.
     */
    private void show_jieSuanType_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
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
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean item = (JieSuanTypeBean.DataBean) adapterView.getAdapter().getItem(i);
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
     * Same pattern for logistics companies, keyed by logist_id and shown in the logist label.
     */
    private void show_logist_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData, R.layout.item_dialog_kaoqin_type) {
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
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean item = (LogistBean.DataBean) adapterView.getAdapter().getItem(i);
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
     * Same pattern for transport types, keyed by transport_id and shown in transportType.
     */
    private void show_transport_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<TransportBean.DataBean>(this, MyApplication.TransportData, R.layout.item_dialog_kaoqin_type) {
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
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dialog != null) {
                    dialog.dismiss();
                    TransportBean.DataBean item = (TransportBean.DataBean) adapterView.getAdapter().getItem(i);
                    transport_id = item.getTransport_id();
                    String transport_name = item.getTransport_name();
                    item.setIsChecked(1);
                    transportType.setText(transport_name);
                    transportType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Routes results by request and result code. REQUEST_CODE results carry the customer (326),
     * the warehouse (327) or one goods item (328); the site request writes a site into list at
     * position; request 69 returns the goods chosen after a scan or from the add-goods button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The customer result also brings its logistics company; a missing name restores the grey
        // placeholder.
        if (requestCode == REQUEST_CODE && resultCode == 326) {
            customer_name = data.getStringExtra("customer_name");
            customer_id = data.getIntExtra("customer_id", 0);
            logist_id = data.getIntExtra("logist_id", 0);
            String logist_name = data.getStringExtra("logist_name");
            etClientName.setText(customer_name);
            if(TextUtils.isEmpty(logist_name)){
                logist.setText(getString(R.string.textContent808));
                logist.setTextColor(getResources().getColor(R.color.textColor3));
            }else{
                logist.setText(logist_name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
        // Warehouse name and id are set together, so isNull's name match holds until the field is
        // edited.
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            etEntrepotName.setText(store_name);
        }
        // This result adds only to list, not to the recycler rows.
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            SelectShangpinBean.DataBean mShangpinBean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            GoodsModel goodsModel = new GoodsModel();
            goodsModel.setGoods_id(mShangpinBean.getGoods_id());
            goodsModel.setGoods_name(mShangpinBean.getGoods_name());
            goodsModel.setGoods_model(mShangpinBean.getGoods_model());
            goodsModel.setSupplier_id(mShangpinBean.getSupplier_id() + "");
            goodsModel.setGoods_spec(mShangpinBean.getGoods_spec());
            list.add(goodsModel);
        }
        if (requestCode == REQUEST_CODE_SITE && resultCode == RESULT_OK) {
            int goodsSiteId = data.getIntExtra("site_id", 0);
            String goodsSiteNumber = data.getStringExtra("site_number");
            list.get(position).setSite_id(goodsSiteId);
            list.get(position).setSite_number(goodsSiteNumber);
        }
        // Each selected goods becomes a row with goods_count 0 and its chosen quantity in Number,
        // using the first unit of its list, then goes through addResultData with isCount false so
        // new rows start at count 0; a matching GoodsModel is appended to list as well.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            ArrayList<SelectShangpinBean.DataBean> shangpin_data = (ArrayList<SelectShangpinBean.DataBean>) data.getSerializableExtra("shangpin_bean");
            for (SelectShangpinBean.DataBean bean : shangpin_data) {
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
     * Read by the share listener; sharing does nothing while it is null.
     */
    ShareModel shareModel;
    /**
     * Passed to the scan window by the scan_bill action.
     */
    String shareUrlStr = null;

    BillBtmWindow billBtmWindow;
    /**
     * Flags keyed by the same type strings the bottom menu's click handler switches on.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<String, Boolean>();

    /**
     * Builds a web share of shareModel's link with its image as thumbnail, the trimmed title and
     * the description, and sends it to the platform picked on the share board.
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
                new ShareAction(mActivity).setPlatform(share_media)
                        .withMedia(web)
                        .share();
            }
        }
    };
}
