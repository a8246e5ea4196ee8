/*
 * Drives one quote-order screen: it fetches a new order code, lets the user pick a customer and a
 * warehouse on other screens, builds a goods table from barcode scans or a goods picker, edits
 * each row in a pricing popup and posts the rows as JSON. After a successful submit it reloads the
 * saved order by id, and setData turns the form read-only. Previous and next ids returned by the
 * server drive paging through saved orders. list_scan_result and goods_ids are parallel lists that
 * back the table and feed totalGoodsData, which must run after every row change. The bottomButtons
 * map tells BillBtmWindow which actions are on.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.app.ActionBar;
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
import com.project.shangdao360.home.adapter.OfferGoodsAdapter2;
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
import com.project.shangdao360.working.activity.AddNewShangpinActivity;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.SearchClientActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;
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
 * Implements CommonUtil.IshowPopopwindow so that the save popup opened from isNull can call back
 * into showSave, which submits the order.
 */
public class OfferActivity extends BaseActivity2 implements CommonUtil.IshowPopopwindow {

    /**
     * One request code is shared by the customer search and the warehouse search; onActivityResult
     * tells their results apart by the result code (326 for a customer, 327 for a warehouse).
     */
    private int REQUEST_CODE = 66;//打开客户名查询界面
    private int REQUEST_CODE_SITE = 67;//打开货位查询界面
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;
    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;

    @BindView(R.id.tvOrder)
    TextView tvOrder;//订单编号
    @BindView(R.id.scan)
    ImageView scan;//扫描
    @BindView(R.id.tv_pre_page)
    TextView tvPrePage;//上一单
    @BindView(R.id.rl_pre_page)
    RelativeLayout rlPrePage;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;//下一单
    @BindView(R.id.codeProgress)
    ProgressBar code_progress;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;//上传
    @BindView(R.id.ll_check)
    LinearLayout llCheck;//审核

    @BindView(R.id.etClientName)
    EditText etClientName;//客户名
    @BindView(R.id.rl_search_client_name)
    RelativeLayout rlSearchClientName;//搜索
    @BindView(R.id.etEntrepotName)
    EditText etEntrepotName;//仓库名
    @BindView(R.id.rl_search_entrepot)
    RelativeLayout rlSearchEntrepot;//搜索
    @BindView(R.id.iv_transport_type)
    ImageView ivTransportType;
    @BindView(R.id.transportType)
    TextView transportType;//运输方式
    @BindView(R.id.rl_transport_type)
    RelativeLayout rlTransportType;

    @BindView(R.id.iv_logist)
    ImageView ivLogist;
    @BindView(R.id.logist)
    TextView logist;//物流公司
    @BindView(R.id.rl_logist)
    RelativeLayout rlLogist;
    @BindView(R.id.etLogisticsOrder)
    EditText etLogisticsOrder;//物流单号

    @BindView(R.id.tv_ext)
    TextView tv_ext;//展开/收起
    /**
     * 展开：layout_ext
     */
    @BindView(R.id.layout_ext)
    LinearLayout layout_ext;

    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;//添加货品
    @BindView(R.id.rl_add_new)
    LinearLayout rlAddNew;
    @BindView(R.id.lv)
    SwipeRecyclerView lv;//货品列表
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tvHeji)
    TextView tvHeji;//合计
    @BindView(R.id.rl_jieSuanType)
    RelativeLayout rlJieSuanType;
    @BindView(R.id.iv_jieSuanType)
    ImageView ivJieSuanType;
    @BindView(R.id.tvJieSuanType)
    TextView tvJieSuanType;//结算方式
    @BindView(R.id.etJieSuanMoney)
    EditText etJieSuanMoney;//结算金额
    @BindView(R.id.etDeductMoney)
    EditText etDeductMoney;//抵扣金额
    @BindView(R.id.tvShouldPayMoney)
    TextView tvShouldPayMoney;//合计金额
    @BindView(R.id.etFreight)
    EditText etFreight;//运费
    @BindView(R.id.etDeliveryman)
    EditText etDeliveryman;//送货员

    @BindView(R.id.layout_goods)
    LinearLayout layoutGoods;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Comes from the loaded order's bill data in setData. While it is null, the share board
     * listener does nothing.
     */
    ShareModel shareModel;

    /**
     * Holds the order code from the new-code request or from a loaded order. isNull refuses an
     * upload while it is empty.
     */
    private String purchase_code;//采购订单号
    private int store_id;
    private int logist_id;
    private int customer_id;
    private int supplier_id;
    private String supplier_name;
    private int transport_id;
    private int pay_id;

    /**
     * Created in initSwipeMenu over list_scan_result, so every change to that list needs a notify
     * call on this adapter before the table shows it.
     */
    private OfferGoodsAdapter2 adaper;
    /**
     * One Intent is reused by both search screens; its class and extras are reset before each
     * launch.
     */
    private Intent intent;
    /**
     * GoodsModel mirror of the goods, filled by setData and the picker results. setHeJi and the
     * site result read it, while the table is driven by list_scan_result.
     */
    private List<GoodsModel> list = new ArrayList<>();
    private int MAX_DISCOUNT = 100;
    /**
     * Row index that the site-lookup result writes into.
     */
    private int position;

    /**
     * setData sets it to 2; initViewStatus turns on the bottom "next_page" action whenever it is
     * above zero.
     */
    private int bill_id;
    private int bill_type_code;
    private int ed_bill_data_id;
    /**
     * This flag and the next one are only read here. Either one routes reLoadingData to the audit
     * detail, and isFromBillsCheckActivity also keeps a loaded order editable.
     */
    private boolean isFromBillsCheckActivity;
    private boolean isFromJournalAccount;
    /**
     * Id of the last order requested by http_getDetail, so that reLoadingData retries the same
     * order.
     */
    private int page;
    /**
     * Id of the following order from the detail response. 0 makes the next action open a fresh
     * blank screen.
     */
    private int next_page;
    /**
     * Becomes 1 once the previous order has been opened; the next-order action does nothing until
     * then.
     */
    private int custom_nextPage_tag;

    /**
     * Latest raw text of the settlement field and the deduction field. Each watcher stores its own
     * value and passes both to setShouldPayMoney.
     */
    private String jieSuanMoney;
    private String deductMoney;

    ScanWindow scanWindow;
    /**
     * Working values for setViewData. They persist between calls, so a rejected price keeps the
     * previous one.
     */
    private double count;
    private double price;
    private double discount;
    private double money;

    /**
     * Records which search field was used last, so that onResume refocuses that field when the
     * user comes back from the search screen.
     */
    private boolean foucus_clientName = true;//客户名是否获取焦点
    private String customer_name = "";
    private String store_name = "";
    private boolean isEditable = true;
    /**
     * Shared by the three option popups and always points at the one opened most recently.
     */
    private Dialog dialog;
    GoodsPriceWindow goodsPriceWindow;

    /**
     * Marketorder id from the loaded order as text. An id of 0 becomes the empty string.
     */
    private String str_marketorder_id = "";

    /**
     * Payment ids and amounts handed back by PaySelectWindow.
     */
    String ids = "";
    String ids_money = "";

    /**
     * Recomputed from scratch by totalGoodsData on every call.
     */
    private double total_goods_count = 0;
    private double total_count = 0;
    private double total_amount = 0;

    /**
     * Rows shown in the table. Index i always describes the same goods as goods_ids index i, so
     * every insert or remove has to touch both lists at the same position.
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<>();

    /**
     * 判断商品是否已经添加进去，用法：
     * 1、商品列表中的商品的id添加进去；
     * 2、如果新添加进来的商品id已经存在当前的list，那么当前的商品只增加数量
     */
    List<Integer> goods_ids = new ArrayList<>();

    /**
     * payModel stays null until a payment is picked. totalGoodsData updates the paid, returned and
     * pending figures only when it is set.
     */
    private PaySelectWindow paySelectWindow;
    private PayModel payModel;

    /**
     * Maps each bottom-sheet action key to whether it is enabled. It is handed to billBtmWindow in
     * init, and setData and setPrePageStatus change entries afterwards.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<>();

    BillBtmWindow billBtmWindow;

    /**
     * Share URL of the loaded order, opened by the scan_bill action. It is null when the order has
     * no share data.
     */
    String shareUrlStr = null;

    /**
     * 销售总额===进货总额
     */
    public double totalSaleNum;

    /**
     * 已销售额===已入库额
     */
    public double hadSaleNum;

    /**
     * 待销售额===待入库额
     */
    public double haveSaleNum;

    /**
     * 销售退货额===进货退货额
     */
    public double disSaleNum;
    /**
     * Id of the previous order. 0 means there is none.
     */
    private int pre_page;
    private GoodsCpWindow mGoodsCpWindow;

    /**
     * Binding must come first because init touches the bound views. init also starts the
     * order-code request. The three lookups follow, and zxingScan registers this activity, whose
     * decoded text later comes back through scanResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);
        initPageView();
        init();
        http_getJxc_jieSuanType();
        http_getJxc_logist();
        http_getJxcTransport();
        zxingScan(this);
    }

    /**
     * Builds a web share card (thumbnail, URL, trimmed title, description) from shareModel for
     * whichever platform was tapped on the share board. No share happens before an order with
     * share data has loaded.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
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

    /**
     * Called with the decoded barcode in decodeResult. The code is not looked up directly: the
     * goods picker opens with the text as its search field and the current customer, and the
     * chosen goods come back through request code 69 in onActivityResult.
     */
    @Override
    public void scanResult() {
        list.clear();
        if (decodeResult != null) {
            Bundle bundle = new Bundle();
            // Hides the soft keyboard before leaving so that it does not stay open over the
            // picker.
            CommonUtil.hintKbTwo(mActivity);
            bundle.putString("fields", decodeResult);
            bundle.putInt("customer_id", customer_id);
            IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);
        }
    }

    /**
     * 根据货品条形码添加货品
     * @param goods_code-解析的结果
     */
    private void http_getScanResult(final String goods_code) {
        // Looks up goods by barcode for the current supplier. A single match is added as one unit;
        // several matches send the user to the picker instead.
        LogUtil.e(goods_code);
        OkHttpUtils.post()
                .url("http://oa.tradeoffice.example/api_jxc/goods/scan_goods_info")

                .addParams("goods_code", goods_code)
                .addParams("supplier_id", supplier_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.toString());
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        try {
                            ScanResultBean bean = JSON.parseObject(s, new TypeReference<ScanResultBean>() {});
                            // Status 1 means success; any other status shows the server message.
                            if (bean.getStatus() == 1) {
                                List<ScanResultBean.DataBean> data = bean.getData();
                                if (data != null) {
                                    // With more than one match the user must choose: the picker
                                    // opens with the same code and request 69, and no row is added
                                    // here.
                                    if (data.size() > 1) {
                                        Bundle bundle = new Bundle();
                                        CommonUtil.hintKbTwo(mActivity);
                                        bundle.putString("fields", goods_code);
                                        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);
                                        return;
                                    }
                                    // isAddCount true makes a scan count as one unit. An empty
                                    // data list throws on get(0), and the catch below reports that
                                    // as a data-format error.
                                    addResultData(data.get(0),true);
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
     * Puts focus back on the field whose search was last used and moves the cursor to the end of
     * its text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (foucus_clientName == true) {
            etClientName.requestFocus();
            etClientName.setSelection(etClientName.length());
        } else {
            etEntrepotName.requestFocus();
            etEntrepotName.setSelection(etEntrepotName.length());
        }
    }

    /**
     * Requests a fresh order code, with the progress bar shown while it runs. On success it stores
     * the code and the previous order's id and enables the previous-order button. On failure the
     * bottom-sheet paging state is still refreshed from the current pre_page.
     */
    private void http_getOrderCode() {
        code_progress.setVisibility(View.VISIBLE);
        String url = "http://oa.tradeoffice.example/api_jxc/Offerorder/get_offerorder_code";
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setPrePageStatus();
                        setNextPageStatus();
                        code_progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("getOrderCode: " + response);
                        code_progress.setVisibility(View.GONE);
                        SalesOrderCodeBean bean;
                        try {
                            Gson gson = new Gson();
                            bean = gson.fromJson(response, SalesOrderCodeBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1) {
                                SalesOrderCodeBean.DataBean data = bean.getData();
                                if (data != null) {
                                    // The server reports the previous order's id together with the
                                    // new code; setPrePageStatus below turns 0 into a disabled
                                    // action.
                                    pre_page = data.getPre_page();
                                    purchase_code = data.getOfferorder_code();
                                    tvOrder.setText(purchase_code);
                                    //上一单按钮可点击
                                    rlPrePage.setEnabled(true);
                                    tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
                                    //判断是否有上一单
                                    setPrePageStatus();

                                    //判断是否有下一单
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

    /**
     * Copies pre_page into the "pre_page" entry. For example, pre_page 0 gives false and pre_page
     * 57 gives true.
     */
    private void setPrePageStatus() {
        if (pre_page == 0) {
            bottomButtons.put("pre_page", false);
        } else {
            bottomButtons.put("pre_page", true);
        }
    }

    /**
     * Builds the popups and listeners. initSwipeMenu must run before any row can be added, because
     * it creates the adapter that addResultData and the popup callbacks notify. The default
     * bottomButtons entries are filled in before the map is given to billBtmWindow.
     */
    private void init() {
        scanWindow = new ScanWindow(this);

        // The previous-order button stays disabled until the order-code response arrives.
        rlPrePage.setEnabled(false);

        intent = new Intent();
        //设置EditText的hint文本大小
        EditTextHintTextSize.setHintTextSize(etClientName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etEntrepotName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etLogisticsOrder, getResources().getString(R.string.textContent810), 15);//物流单号
        EditTextHintTextSize.setHintTextSize(etJieSuanMoney, getResources().getString(R.string.textContent811), 15);//结算金额：jieSuanMoney
        EditTextHintTextSize.setHintTextSize(etDeductMoney, getResources().getString(R.string.textContent832), 15);
        EditTextHintTextSize.setHintTextSize(etFreight, getResources().getString(R.string.textContent814), 15);//运费：freight
        EditTextHintTextSize.setHintTextSize(etDeliveryman, getResources().getString(R.string.textContent819), 15);//送货员：etDeliveryman
        // These money fields each get a MoneyTextWatcher, and the two amount fields get a second
        // watcher below, so both watchers run on every edit.
        etJieSuanMoney.addTextChangedListener(new MoneyTextWatcher(etJieSuanMoney));
        etDeductMoney.addTextChangedListener(new MoneyTextWatcher(etDeductMoney));
        etFreight.addTextChangedListener(new MoneyTextWatcher(etFreight));

        // Only the key release triggers the search, so one Enter press opens one search screen.
        // Returning false leaves the normal key handling in place.
        etClientName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        searchClient();
                        foucus_clientName = true;
                    }
                }
                return false;
            }
        });

        // Same Enter handling for the warehouse field; it records that this field had focus last.
        etEntrepotName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        searchEntrepot();
                        foucus_clientName = false;
                    }
                }
                return false;
            }
        });
        // Stores the typed settlement amount and recomputes the payable figure on every keystroke,
        // together with the last known deduction text.
        etJieSuanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jieSuanMoney = s.toString();
                setShouldPayMoney(jieSuanMoney, deductMoney);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirror of the settlement watcher for the deduction amount.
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
        // Runs after the views and watchers are set up, because its callbacks write to tvOrder and
        // the paging buttons.
        http_getOrderCode();
        llCheck.setVisibility(View.GONE);
        paySelectWindow = new PaySelectWindow(mActivity, 2);
        // When a payment is picked, the model, the ids, the amounts and the label are stored, and
        // totalGoodsData refreshes the paid and pending figures from it.
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel paymodel) {
                payModel = paymodel;
                ids = paymodel.getPayIds();
                ids_money = paymodel.getPayNums();
                pay_id=paymodel.getPay_id();
                tvJieSuanType.setText(paymodel.getPay_names());
                totalGoodsData();
            }
        });
        goodsPriceWindow = new GoodsPriceWindow(mActivity);
        // A price chosen in the price list goes into the open goods edit popup, not straight into
        // a row, so the user still confirms it there.
        goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
            @Override
            public void select(String price) {
                if (mGoodsCpWindow != null) {
                    mGoodsCpWindow.setPrice(price);
                }
            }
        });
        mGoodsCpWindow = new GoodsCpWindow(mActivity, 3);
        mGoodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            // Writes the edited unit, price, count and discount into several field groups of the
            // row, because different readers use different groups: totalGoodsData multiplies
            // goods_count by last_goods_price, and http_commit reads unit_count, mg_unit,
            // mg_unit_count and last_goods_price. For example, 3 boxes at 12.5 give a row amount
            // of 37.5.
            @Override
            public void confirm(int position, double unit_price, double unit_count, String unit, String unit_desc, double unit_relation, String zhekou) {
                CommonUtil.hintKbTwo(mActivity);

                // A count of 0 leaves the stored original number unchanged; the other fields are
                // still overwritten below.
                if (unit_count != 0) {
                    list_scan_result.get(position).setNumber(unit_count);
                }

                list_scan_result.get(position).setUnit(unit);
                list_scan_result.get(position).setUnit_desc(unit_desc);
                list_scan_result.get(position).setUnit_relation(unit_relation);
                list_scan_result.get(position).setUnit_price(unit_price);
                list_scan_result.get(position).setUnit_count(unit_count);
                // The last price is set to the unit price so that totals use the price of the
                // chosen unit and not the base price.
                list_scan_result.get(position).setLast_goods_price(unit_price);
                list_scan_result.get(position).setPh_goods_discount(zhekou);

                list_scan_result.get(position).setGoods_count(unit_count);
                list_scan_result.get(position).setGoods_unit(unit);

                //销售记录直接需要的东西
                list_scan_result.get(position).setMg_unit_count(unit_count);
                list_scan_result.get(position).setMg_unit_desc(unit_desc);
                list_scan_result.get(position).setMg_unit(unit);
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
                String s = JSON.toJSONString(list_scan_result.get(position));
                ScanResultBean.DataBean bean = JSON.parseObject(s, new com.alibaba.fastjson.TypeReference<ScanResultBean.DataBean>() {});
                bean.setGoods_count(0);
                bean.setUnit_price(0);
                bean.setUnit_count(0);
                int index = 0;
                for (ScanResultBean.DataBean dataBean : list_scan_result) {
                    index++;
                    if (dataBean.getGoods_id() == bean.getGoods_id()) {
                        break;
                    }
                }
                list_scan_result.add(index, bean);
                // goods_ids gets the same insert so that the two lists stay aligned. The id now
                // appears twice, and indexOf in addResultData finds the first of the two.
                goods_ids.add(index, bean.getGoods_id());
                adaper.notifyItemInserted(index);
                totalGoodsData();
            }
        });

        initSwipeMenu();
        //底部状态初始化
        bottomButtons.put("pre_page", false);  //上一单
        bottomButtons.put("next_page",false);     //下一单
        bottomButtons.put("review", false);     //审核
        bottomButtons.put("share", false);       //分享
        bottomButtons.put("print", false);       //打印
        bottomButtons.put("print_set", false);   //打印设置
        bottomButtons.put("scan_bill", false);   //查看单据
        bottomButtons.put("draft_list", false);  //草稿夹
        bottomButtons.put("goods_list", true);

        //初始化底部弹窗
        billBtmWindow = new BillBtmWindow(mActivity);
        billBtmWindow.setBottomButtons(bottomButtons);
        // Runs the action picked in the bottom sheet. "pre_page" loads the previous order and arms
        // the next action. "next_page" then loads the following order, or, when next_page is 0,
        // closes this screen and opens a new one with a blank order.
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
                                ActivitySkipUtil.skipAnotherActivity(mActivity, OfferActivity.class);
                            }
                        }
                        break;
                    case "draft_list":
                        int d = bill_id;
                        Intent draft_intent = new Intent(mActivity, DraftsListActivity.class);
                        startActivity(draft_intent);
                        break;
                    case "scan_bill":
                        // Passes shareUrlStr as it is; it is null when the loaded order had no
                        // share data.
                        scanWindow.openWindow(shareUrlStr);
                        break;
                    case "share":
                        // Opens the share board with four platforms; the platform tapped is
                        // handled by shareBoardlistener.
                        new ShareAction(mActivity)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                        break;
                    case "goods_list":
                        Intent intent_= new Intent(mActivity, ReceiptsListActivity.class);
                        startActivityForResult(intent_, 201);
                        break;
                    case "save_draft":
                        int dddd = bill_id;
                        break;
                }
            }
        });
    }

    /**
     * Sets up the goods table: a red delete action on a right swipe, row taps that open the edit
     * popup, and the adapter over list_scan_result.
     */
    private void initSwipeMenu() {
        lv.setAdapter(null);
        lv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets one full-height delete item, 280 pixels wide.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
                deleteItem.setBackgroundColor(Color.parseColor("#FF3D39"))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ActionBar.LayoutParams.MATCH_PARENT)
                        .setWidth(280);
                rightMenu.addMenuItem(deleteItem);
            }
        });

        lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Deleting closes the menu, then removes the same index from goods_ids and
                // list_scan_result so that they stay aligned, redraws the table and recomputes the
                // totals.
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
                // The row's own unit list is passed so that the popup can offer unit switching.
                // Its confirm callback writes back to this same position.
                mGoodsCpWindow.openWindow(position, list_scan_result.get(position), list_scan_result.get(position).getUnit_list(), true);
            }
        });
        lv.setLayoutManager(new LinearLayoutManager(this));
        adaper = new OfferGoodsAdapter2(list_scan_result, mActivity);
        lv.setAdapter(adaper);
    }

    /**
     * Recounts rows, quantity and amount from list_scan_result, using DoubleUtil for the sums and
     * products. For example, rows of 2 × 10.5 and 1 × 4 give total_goods_count 2, total_count 3
     * and total_amount 25.0.
     */
    private void totalGoodsData() {
        total_goods_count = 0;
        total_count = 0;
        total_amount = 0;

        for (ScanResultBean.DataBean item : list_scan_result) {
            total_goods_count += 1;
            total_count = DoubleUtil.add(total_count, item.getGoods_count());
            total_amount = DoubleUtil.add(total_amount, DoubleUtil.mul(item.getGoods_count(), item.getLast_goods_price()));
        }
        // A zero total leaves the earlier tvHeji text as it was.
        if (total_amount != 0) {
            tvHeji.setText(DoubleUtil.format(total_amount + ""));
        }
        // The pending figure is the total minus what the payment model records as paid. For
        // example, a total of 25 with 10 paid gives 15. It is only updated once a payment has been
        // chosen.
        totalSaleNum = total_amount;
        if (payModel != null) {
            hadSaleNum = payModel.getNums();
            disSaleNum = payModel.getDisNum();
            haveSaleNum = total_amount - payModel.getNums();
        }
    }

    /**
     * 查询客户
     */
    private void searchClient() {
        // Sends the typed text as "code" to the customer search. The pick returns with result code
        // 326 under REQUEST_CODE.
        String s = etClientName.getText().toString().trim();
        intent.setClass(this, SearchClientActivity.class);
        intent.putExtra("code", s);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 查询仓库
     */
    private void searchEntrepot() {
        // Sends the typed text as "cangku_name" to the warehouse screen. The pick returns with
        // result code 327 under the same request code.
        String s = etEntrepotName.getText().toString().trim();
        intent.setClass(this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name", s);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Every tap hides the keyboard first, then dispatches on the view id. The paging cases repeat
     * the bottom-sheet paging logic.
     */
    public void onClick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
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
                        ActivitySkipUtil.skipAnotherActivity(this, OfferActivity.class);
                    }
                }
                break;
            // Uploading is not immediate: isNull checks the order code and the rows, then opens
            // the save popup, whose confirmation arrives at showSave.
            case R.id.ll_upload:
                isNull(2);//上传:upload
                break;
            case R.id.ll_check:
                http_check();
                break;
            case R.id.rl_search_client_name:
                searchClient();
                foucus_clientName = true;
                break;
            case R.id.rl_search_entrepot:
                searchEntrepot();
                foucus_clientName = false;
                break;
            // Switches the extra section between shown and hidden and sets the label to match.
            case R.id.tv_ext://展开
                if (layout_ext.getVisibility() == View.GONE) {
                    layout_ext.setVisibility(View.VISIBLE);
                    tv_ext.setText("收起");
                } else {
                    layout_ext.setVisibility(View.GONE);
                    tv_ext.setText("展开");
                }
                break;
            case R.id.ll_add_goods:
                isNull(1);//添加货品:addNew
                break;
            case R.id.rl_transport_type://运输方式
                // Each option popup opens only when its cached list in MyApplication has entries;
                // otherwise a no-data toast appears.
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
            case R.id.rl_jieSuanType:
                if (MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() > 0) {
                    show_jieSuanType_popup();

                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            // The commit button opens the bottom action sheet and does not submit anything itself.
            case R.id.btn_commit:
                billBtmWindow.openWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Enables the next-order text and gives it the active colour. It is called each time the
     * previous order is opened.
     */
    private void setNextPageClickable() {
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * 页面部分控件设为可编辑
     */
    private void setEditable() {
        // Makes the header, logistics and payment fields focusable again, shows their search and
        // selection icons, and fills empty fields with grey placeholder text.
        etClientName.setFocusable(true);//客户名：etClientName
        etClientName.setFocusableInTouchMode(true);
        etClientName.requestFocus();

        if (!TextUtils.isEmpty(etClientName.getText().toString().trim())) {
            etClientName.setSelection(etClientName.length());
        }

        rlSearchClientName.setVisibility(View.VISIBLE);//搜索：rlSearchClientName
        etEntrepotName.setFocusable(true);//仓库名：etEntrepotName
        etEntrepotName.setFocusableInTouchMode(true);
        rlSearchEntrepot.setVisibility(View.VISIBLE);//搜索：rlSearchEntrepot
        ivTransportType.setVisibility(View.VISIBLE);//运输方式：ivTransportType
        rlTransportType.setEnabled(true);//运输方式：rlTransportType
        ivLogist.setVisibility(View.VISIBLE);//物流公司：ivLogist
        rlLogist.setEnabled(true);//物流公司：rlLogist
        etLogisticsOrder.setFocusable(true);//物流单号：etLogisticsOrder
        etLogisticsOrder.setFocusableInTouchMode(true);
        isEditable = true;

        rlAddNew.setVisibility(View.VISIBLE);//批量导入，新增：rlAddNew

        rlJieSuanType.setEnabled(true);//结算方式：rlJieSuanType
        ivJieSuanType.setVisibility(View.VISIBLE);//结算方式：ivJieSuanType
        etJieSuanMoney.setFocusable(true);//结算金额：jieSuanMoney
        etJieSuanMoney.setFocusableInTouchMode(true);
        etDeductMoney.setFocusable(true);//抵扣金额：deductMoney
        etDeductMoney.setFocusableInTouchMode(true);
        etFreight.setFocusable(true);//运费：freight
        etFreight.setFocusableInTouchMode(true);
        etDeliveryman.setFocusable(true);//送货员etDeliveryman
        etDeliveryman.setFocusableInTouchMode(true);

        // Empty selectors get placeholder text in the grey colour, so the user can tell them apart
        // from real choices shown in textColor1.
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

        // Empty text fields are cleared and their hint size is applied again.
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
     * 页面部分控件设为不可编辑
     */
    private void setUnEditable() {
        // Makes the form read-only: text fields lose focus, the search and selection icons and the
        // add section are hidden, and the pickers are disabled. setData applies this to loaded
        // orders.
        etClientName.setFocusable(false);//客户名：etClientName
        rlSearchClientName.setVisibility(View.GONE);//搜索：rlSearchClientName
        etEntrepotName.setFocusable(false);//仓库名：etEntrepotName
        rlSearchEntrepot.setVisibility(View.GONE);//搜索：rlSearchEntrepot
        ivTransportType.setVisibility(View.GONE);//运输方式：ivTransportType
        rlTransportType.setEnabled(false);//运输方式：rlTransportType
        ivLogist.setVisibility(View.GONE);//物流公司：ivLogist
        rlLogist.setEnabled(false);//物流公司：rlLogist
        etLogisticsOrder.setFocusable(false);//物流单号：etLogisticsOrder
        isEditable = false;

        rlAddNew.setVisibility(View.GONE);//批量导入，新增：rlAddNew

        rlJieSuanType.setEnabled(false);//结算方式：rlJieSuanType
        ivJieSuanType.setVisibility(View.GONE);//结算方式：ivJieSuanType
        etJieSuanMoney.setFocusable(false);//结算金额：jieSuanMoney
        etDeductMoney.setFocusable(false);//抵扣金额：deductMoney
        etFreight.setFocusable(false);//运费：freight
        etDeliveryman.setFocusable(false);//送货员etDeliveryman

    }

    /**
     * 添加货品和上传时，前置条件判断null：isNull
     */
    private void isNull(int tag) {
        // goodsModelIsNull returns true, so the guard always lets the request through. Tag 1 opens
        // the goods picker. Tag 2 needs an order code and at least one row before the save popup
        // opens.
        String clientNameStr = etClientName.getText().toString().trim();
        String entrepotNameStr = etEntrepotName.getText().toString().trim();

        if (!goodsModelIsNull()) {
            return;
        }

        switch (tag) {
            case 1://添加货品:addNew
                SkipToAddNewShangpinActivity();
                break;
            case 2://上传:upload
                if (TextUtils.isEmpty(purchase_code)) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
                } else {
                    if (list_scan_result != null && list_scan_result.size() == 0) {
                        ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));

                    } else {
                        // Registers this activity as the popup callback right before opening the
                        // popup, so that its confirmation reaches showSave.
                        CommonUtil.setIshowPopopwindow(this);
                        CommonUtil.showPopopwindow_save(this);
                    }

                }

                break;
        }

    }

    /**
     * Refuses to run with no rows, shows a blocking dialog, converts each row into a
     * SalesOrderGoodsModel and posts the JSON list with the customer id. The dialog is closed on
     * every response and error path.
     */
    private void http_commit() {
        if (list_scan_result.size() == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent402));
            return;
        }
        CommitDialgUtil.showCommitDialog(this);

        String logisticsOrder = etLogisticsOrder.getText().toString();//物流单号
        String jieSuanMoney = etJieSuanMoney.getText().toString();//jieSuanMoney：结算金额
        String deductMoney = etDeductMoney.getText().toString();
        String shouldPayMoney = tvShouldPayMoney.getText().toString();
        String freightStr = etFreight.getText().toString();//freight：运费
        String deliveryman = etDeliveryman.getText().toString();//送货员:deliveryman
        List<SalesOrderGoodsModel> list = new ArrayList<>();
        //遍历货物列表
        for (int i = 0; i < list_scan_result.size(); i++) {
            int goodsId = list_scan_result.get(i).getGoods_id();
            String goodsName = list_scan_result.get(i).getGoods_name();

            String goodsCount = list_scan_result.get(i).getUnit_count() + "";
            String goodsDiscount = list_scan_result.get(i).getPh_goods_discount();
            String goodsPrice = list_scan_result.get(i).getUnit_price() + "";
            // Row amount is goods_count × last_goods_price, formatted by DoubleUtil. For example,
            // 3 × 12.5 gives 37.5 before formatting.
            String ph_goods_amount = DoubleUtil.format(DoubleUtil.mul(list_scan_result.get(i).getGoods_count(), list_scan_result.get(i).getLast_goods_price()) + "");

            SalesOrderGoodsModel model = new SalesOrderGoodsModel();
            model.setGoods_id(goodsId);
            model.setGoods_count(goodsCount);
            model.setGoods_price(goodsPrice);
            model.setSite_id(0);
            model.setSite_name("");
            model.setGoods_amount(ph_goods_amount);
            model.setGoods_marks("");
            // An empty discount is sent as "100", the same full-price value that setViewData uses
            // on its percent scale.
            if (TextUtils.isEmpty(goodsDiscount)) {
                model.setGoods_discount("100");
            } else {
                model.setGoods_discount(goodsDiscount);
            }
            //销售单传给服务器的参数
            ScanResultBean.DataBean goodsModel = list_scan_result.get(i);
            // The unit fields come from the mg_* group of the row. The unit price set here is
            // overwritten below by last_goods_price, so the later value is the one sent.
            model.setUnit_count(goodsModel.getMg_unit_count());
            model.setUnit(goodsModel.getMg_unit());
            model.setUnit_relation(goodsModel.getUnit_relation() + "");
            model.setUnit_price(goodsModel.getMg_unit_price());
            // Falls back to the unit name when the row has no unit description.
            model.setUnit_desc(goodsModel.getUnit_desc() != null ? goodsModel.getUnit_desc() : goodsModel.getMg_unit());
            model.setGoods_ph_price(goodsModel.getLast_goods_price() + "");//销售价格
            Log.e("LYG-obj.getGo:", goodsModel.getGoods_ph_price() + "");

            model.setGoods_name(goodsModel.getGoods_name());
            model.setLast_ph_price(goodsModel.getLast_goods_price());//上次销售单价:lastSalePrice
            model.setPh_amount(0);
            model.setLast_goods_price(goodsModel.getLast_goods_price());
            model.setUnit_price(goodsModel.getLast_goods_price());

            list.add(model);
        }
        Gson gson = new Gson();
        String json_goods_data = gson.toJson(list);
        Log.e("LYG-json_goods_data: ", json_goods_data);
        String url = "http://oa.tradeoffice.example/api_jxc/Offerorder/offerorder_submit";
        // The request carries an empty order code, the customer id and the goods JSON; the form's
        // other fields are not part of it.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("offerorder_code", "")//采购订单编号
                .addParams("customer_id", customer_id + "")
                .addParams("goods_data", json_goods_data)//商品数据
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                        e.getMessage();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("提交" + response);
                        OrderCommitSuccess success_bean;
                        try {
                            Gson gson = new Gson();
                            success_bean = gson.fromJson(response, OrderCommitSuccess.class);
                            int status = success_bean.getStatus();
                            String msg = success_bean.getMsg();
                            CommitDialgUtil.closeCommitDialog();
                            // On success the rows are cleared and the saved order is fetched by
                            // its returned id. That reload fills the table again and makes the
                            // form read-only.
                            if (status == 1) {
                                ToastUtils.showCenterToast(mActivity, msg);
                                list_scan_result.clear();
                                //刷新当前页
                                http_getDetail(success_bean.getData().getOfferorder_id());
                            } else {
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }

                    }
                });
    }

    /**
     * getDetail:获取详情数据
     */
    @Override
    public void reLoadingData() {
        // Chooses which detail to reload: the audit detail when the screen came from bill checking
        // or the journal, otherwise the order last requested by http_getDetail.
        if (isFromBillsCheckActivity || isFromJournalAccount) {
            //查询审核详情
            http_getCheckDetail();
        } else {
            //查询详情
            http_getDetail(page);
        }
    }

    /**
     * 查询单据审核详情
     */
    private void http_getCheckDetail() {
        // Loads a bill by bill type and id for auditing. On success the normal view is restored
        // and setData fills it; every failure shows the error view.
        setLoadLoadingView();
        String url = "http://oa.tradeoffice.example/api_jxc/Examine/get_bill_info";
        OkHttpUtils
                .post()
                .url(url)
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
                        LogUtil.e("销售订单审核详情数据" + response);
                        SalesOrderDetailBean bean;
                        try {
                            Gson gson = new Gson();
                            bean = gson.fromJson(response, SalesOrderDetailBean.class);

                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            SalesOrderDetailBean.DataBean data = bean.getData();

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
     * Remembers the id in page for retries and clears the rows, ids and GoodsModel list before the
     * request. The adapter is not told about the clearing until setData notifies it. A failure
     * also hides the commit button.
     */
    private void http_getDetail(int offerorder_id) {
        setLoadLoadingView();
        page = offerorder_id;
        LogUtil.e("-----上一页------> " + offerorder_id);
        list_scan_result.clear();
        goods_ids.clear();
        if (list != null) {
            list.clear();
        }
        String detail_url = "http://oa.tradeoffice.example/api_jxc/Offerorder/get_offerorder_info";
        OkHttpUtils
                .post()
                .url(detail_url)
                .addParams("offerorder_id", offerorder_id + "")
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
                        LogUtil.e("报价单上一页：" + response);
                        SalesOrderDetailBean bean = null;
                        try {
                            Gson gson = new Gson();
                            bean = gson.fromJson(response, SalesOrderDetailBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            SalesOrderDetailBean.DataBean data = bean.getData();
                            if (status == 1) {
                                // Scrolls back to the top so that each order starts at its header.
                                sv.scrollTo(0, 0);
                                setNormalView();
                                setData(data);
                            } else {
                                setLoadErrorView();
                                hideButton();
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e(e.getMessage());
                            setLoadErrorView();
                            hideButton();
                            ToastUtils.showCenterToast(OfferActivity.this.mActivity, OfferActivity.this.getResources().getString(R.string.data_syntax_exception));

                        }
                    }
                });
    }

    /**
     * 详情界面数据
     */
    private void setData(SalesOrderDetailBean.DataBean data) {

        // Does nothing for null data. A missing bill_data only shows a toast, and paging ids are
        // still stored.
        if (data != null) {
            //上一单和下一单的单据编号
            pre_page = data.getPre_page();
            next_page = data.getNext_page();
            //判断上一单是否可点击
            setPrePageStatus();
            //判断下一单是否可点击
            setNextPageStatus();

            // A non-zero previous id also enables the on-screen previous button, which stays
            // disabled until this point or until an order code arrives.
            if (pre_page != 0) {//订单编号为0时,上一单不可点击
                bottomButtons.put("pre_page", true);
                rlPrePage.setEnabled(true);
                tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
            }

            SalesOrderDetailBean.DataBean.BillDataBean bill_data = data.getBill_data();
            if (bill_data != null) {

                int marketorder_id = bill_data.getMarketorder_id();
                // An id of 0 is kept as empty text.
                if (marketorder_id == 0) {
                    str_marketorder_id = "";
                } else {
                    str_marketorder_id = String.valueOf(marketorder_id);
                }

                purchase_code = bill_data.getOfferorder_code();
                store_id = bill_data.getStore_id();
                customer_id = bill_data.getCustomer_id();
                customer_name = bill_data.getCustomer_name();
                store_name = bill_data.getStore_name();

                transport_id = bill_data.getTransport_id();
                String transport_name = bill_data.getTransport_name();
                logist_id = bill_data.getLogist_id();
                String logist_name = bill_data.getLogist_name();
                String logist_code = bill_data.getLogist_code();
                String bill_marks = bill_data.getBill_marks();//单据备注：mark

                //不是从单据审核跳转过来的详情不可编辑
                if (!isFromBillsCheckActivity) {
                    setUnEditable();
                    isEditable = false;
                    showButton();
                }

                //分享链接
                shareModel = data.getBill_data().getShare();
                shareUrlStr = shareModel != null ? shareModel.getShare_url() : null;
                // Share and view-bill are enabled only when a non-empty share URL exists.
                if ((shareModel == null) || (shareModel.getShare_url() == null) || (shareModel.getShare_url().equals(""))) {
                    bottomButtons.put("share", false);
                    bottomButtons.put("scan_bill", false);
                } else {
                    bottomButtons.put("share", true);
                    bottomButtons.put("scan_bill", true);
                }
                bill_id = 2;

                // Overwrites the paging entries: "pre_page" becomes pre_page > 0, and "next_page"
                // becomes true because bill_id was just set to 2.
                initViewStatus();
                //set view data
                tvOrder.setText(purchase_code);
                etClientName.setText(customer_name);
                etEntrepotName.setText(store_name);
                transportType.setText(transport_name);
                transportType.setTextColor(getResources().getColor(R.color.textColor1));

                logist.setText(logist_name);
                logist.setTextColor(getResources().getColor(R.color.textColor1));

                if (TextUtils.isEmpty(logist_code)) {
                    // An empty logistics code is shown as one space.
                    etLogisticsOrder.setText(" ");
                } else {
                    etLogisticsOrder.setText(logist_code);
                    etLogisticsOrder.setTextColor(getResources().getColor(R.color.textColor1));
                }

                //商品列表
                List<SalesOrderDetailBean.DataBean.BillDataBean.GoodsListBean> goods_list = bill_data.getGoods_list();
                // Builds two entries per goods line, a GoodsModel for list and a table row, and
                // sums the server's line amounts as it goes.
                if (goods_list != null && goods_list.size() > 0) {
                    double goods_amount = 0;
                    for (int i = 0; i < goods_list.size(); i++) {
                        GoodsModel goodsModel = new GoodsModel();
                        goodsModel.setGoods_id(goods_list.get(i).getGoods_id());
                        goodsModel.setGoods_name(goods_list.get(i).getGoods_name());
                        goodsModel.setGoods_spec(goods_list.get(i).getGoods_spec());
                        goodsModel.setGoods_model(goods_list.get(i).getGoods_model());
                        goodsModel.setPh_goods_count(goods_list.get(i).getOf_goods_count());
                        goodsModel.setPh_goods_price(goods_list.get(i).getOf_goods_price());
                        goodsModel.setPh_goods_discount(goods_list.get(i).getOf_goods_discount());
                        goodsModel.setPh_goods_amount(goods_list.get(i).getOf_goods_amount());
                        goodsModel.setSite_id(goods_list.get(i).getSite_id());
                        goodsModel.setSite_number(goods_list.get(i).getSite_number());
                        list.add(goodsModel);

                        String ph_amount=goods_list.get(i).getOf_goods_amount();
                        if(!TextUtils.isEmpty(ph_amount)){
                            goods_amount=goods_amount+Double.parseDouble(ph_amount);
                        }

                        //货品列表数据
                        ScanResultBean.DataBean obj = new ScanResultBean.DataBean();
                        obj.setGoods_id(goods_list.get(i).getGoods_id());
                        obj.setGoods_name(goods_list.get(i).getGoods_name());
                        obj.setGoods_spec(goods_list.get(i).getGoods_spec());
                        obj.setGoods_model(goods_list.get(i).getGoods_model());
                        // These first count and price values are overwritten further down by the
                        // unit-based fields, so each row ends with goods_count = of_unit_count and
                        // last_goods_price = of_unit_price, which is what totalGoodsData
                        // multiplies.
                        obj.setUnit_count(Double.valueOf(goods_list.get(i).getOf_goods_count()));
                        obj.setUnit_price(Double.valueOf(goods_list.get(i).getOf_goods_price()));
                        obj.setPh_goods_discount(goods_list.get(i).getOf_goods_discount());
                        obj.setGoods_img(goods_list.get(i).getGoods_img());
                        obj.setGoods_price(goods_list.get(i).getOf_goods_price());
                        obj.setGoods_count(Double.valueOf(goods_list.get(i).getOf_goods_count()));
                        obj.setLast_goods_price(Double.valueOf(goods_list.get(i).getOf_goods_price()));
                        SalesOrderDetailBean.DataBean.BillDataBean.GoodsListBean good = goods_list.get(i);
                        obj.setMg_unit(good.getOf_unit());
                        obj.setMg_unit_count(good.getOf_unit_count());
                        obj.setMg_unit_price(good.getOf_unit_price());
                        obj.setMg_unit_relation(good.getOf_unit_relation());
                        obj.setMg_unit_desc(good.getOf_unit_desc());
                        obj.setMg_goods_count(good.getOf_goods_count());
                        obj.setMg_goods_amount(good.getOf_goods_amount());
                        obj.setMg_goods_price(good.getOf_goods_price());
                        obj.setMg_goods_discount(good.getOf_goods_discount());

                        obj.setUnit(good.getOf_unit());
                        obj.setUnit_desc(good.getOf_unit_desc());
                        obj.setUnit_count(good.getOf_unit_count());
                        obj.setUnit_relation(good.getOf_unit_relation());
                        obj.setGoods_count(Double.valueOf(goods_list.get(i).getOf_unit_count()));
                        obj.setLast_goods_price(Double.valueOf(good.getOf_unit_price()));
                        // Builds the row's unit choices from the base price. The sub unit costs
                        // price × relation; the second sub unit costs price × relation × relation1
                        // and stores relation1 as its own relation. For example, price 2 with
                        // relations 12 and 10 gives units priced 2, 24 and 240.
                        List<GoodsUnitModel> unit_list = new ArrayList<>();


                        //货物单位列表
                        if (good.getGoods_unit() != null) {
                            GoodsUnitModel model = new GoodsUnitModel();
                            model.setRelation(1);
                            model.setPrice(Double.valueOf(good.getOf_goods_price()));
                            model.setUnit(good.getGoods_unit());
                            unit_list.add(model);
                        }

                        if (good.getGoods_sub_unit() != null) {
                            GoodsUnitModel model = new GoodsUnitModel();
                            model.setRelation(Double.valueOf(good.getGoods_unit_relation()));
                            model.setPrice(Double.valueOf(good.getOf_goods_price()) * Double.valueOf(good.getGoods_unit_relation()));
                            model.setUnit(good.getGoods_sub_unit());
                            unit_list.add(model);
                        }

                        if (good.getGoods_sub_unit2() != null) {
                            GoodsUnitModel model = new GoodsUnitModel();
                            model.setRelation(Double.valueOf(good.getGoods_unit_relation1()));
                            model.setPrice(Double.valueOf(good.getOf_goods_price()) * Double.valueOf(good.getGoods_unit_relation()) * Double.valueOf(good.getGoods_unit_relation1()));
                            model.setUnit(good.getGoods_sub_unit2());
                            unit_list.add(model);
                        }
                        obj.setUnit_list(unit_list);

                        list_scan_result.add(obj);
                        // The id is appended at the same position as the row, so that the two
                        // lists stay aligned.
                        goods_ids.add(obj.getGoods_id());
                    }

                    // totalGoodsData runs first, then tvHeji is replaced by the sum of the server
                    // line amounts as plain text. For example, amounts "10.5" and "4" show 14.5.
                    adaper.notifyDataSetChanged();
                    totalGoodsData();
                    tvHeji.setText(goods_amount+"");
                }

            } else {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
            }
        }
    }

    private void initViewStatus(){
        // Bottom-sheet paging flags for a loaded order. The previous action needs a positive id.
        bottomButtons.put("pre_page", pre_page > 0);
        bottomButtons.put("next_page", bill_id > 0);
    }

    /**
     * 上一单、下一单没有数据时的判断
     */
    private void setNextPageStatus() {

    }

    /**
     * 审核详情：check
     */
    private void http_check() {
        // Sends the audit request for the current bill. On status 1 it broadcasts
        // "com.refresh.result" so that listening screens can reload, then closes this screen. The
        // server message is shown in both cases.
        CommitDialgUtil.showCommitDialog(this);
        String url = "http://oa.tradeoffice.example/api_jxc/Examine/review_bill";
        OkHttpUtils
                .post()
                .url(url)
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
                        BillCheckSuccessBean bean;
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, BillCheckSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            Intent intent = new Intent("com.refresh.result");
                            sendBroadcast(intent);
                            OfferActivity.this.finish();
                        }
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                });
    }

    /**
     * 保存：提交订单
     */
    @Override
    public void showSave(boolean isFirst) {
        // Confirmation from the save popup that isNull opened. The isFirst flag is ignored and the
        // order is submitted.
        http_commit();
    }

    /**
     * 显示保存按钮:showButton
     */
    public void showButton() {

        // Shown for every order loaded read-only, so the action sheet stays reachable.
        btnCommit.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏保存按钮
     */
    public void hideButton() {
        btnCommit.setVisibility(View.GONE);
    }

    /**
     * 跳转到货品选择界面
     */
    private void SkipToAddNewShangpinActivity() {
        // Opens the goods picker in purchase selection mode with the current supplier and
        // warehouse. The picks return through request 69 and become rows in onActivityResult.
        CommonUtil.hintKbTwo(mActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        bundle.putInt("store_id", store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromAdvanceOutputOrderActivity", true);
        IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle, 69);
    }

    /**
     * 提交订单前的必填项判断，当前始终通过
     */
    public boolean goodsModelIsNull() {

        return true;

    }


    /**
     * Dispatches on request code and result code pairs. Result code 326 carries the picked
     * customer, 327 the warehouse and 328 a single goods item; 69 and the site code use the
     * standard OK result, -1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打开客户名查询界面返回值
        if (requestCode == REQUEST_CODE && resultCode == 326) {
            // A picked customer also brings a default logistics company. An empty name puts back
            // the grey placeholder.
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
        //打开仓库名查询界面返回值
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            etEntrepotName.setText(store_name);
        }
        //打开查询商品界面返回值
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            // A single goods result goes only into the GoodsModel list and adds no table row.
            SelectShangpinBean.DataBean selectShangpinBean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            GoodsModel goodsModel = new GoodsModel();
            goodsModel.setGoods_id(selectShangpinBean.getGoods_id());
            goodsModel.setGoods_name(selectShangpinBean.getGoods_name());
            goodsModel.setGoods_model(selectShangpinBean.getGoods_model());
            goodsModel.setSupplier_id(selectShangpinBean.getSupplier_id() + "");
            goodsModel.setGoods_spec(selectShangpinBean.getGoods_spec());
            list.add(goodsModel);

        }

        //打开货位查询界面返回值
        if (requestCode == REQUEST_CODE_SITE && resultCode == -1) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            //list：goodsAdapterList
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
        }

        if (requestCode == 69 && resultCode == -1) {
            // Each goods picked in the selector becomes a table row. The first entry of its unit
            // list, when present, sets the unit and price; the numeric price fields are parsed
            // from goods_price text.
            List<SelectShangpinBean.DataBean> shangpin_bean_list = (ArrayList<SelectShangpinBean.DataBean>) data.getSerializableExtra("shangpin_bean");
            for (SelectShangpinBean.DataBean selectShangpinBean : shangpin_bean_list) {
                ScanResultBean.DataBean bean = new ScanResultBean.DataBean();
                bean.setGoods_id(selectShangpinBean.getGoods_id());//商品ID:goodsId
                bean.setGoods_name(selectShangpinBean.getGoods_name());//商品名称:goodsName
                bean.setGoods_model(selectShangpinBean.getGoods_model());
                bean.setGoods_spec(selectShangpinBean.getGoods_spec());//规格:spec
                bean.setGoods_ph_price(selectShangpinBean.getGoods_ph_price());//进货价格
                bean.setGoods_price(selectShangpinBean.getGoods_price());//售价
                bean.setGoods_price1(selectShangpinBean.getGoods_price1());//价格1
                bean.setGoods_price2(selectShangpinBean.getGoods_price2());//价格2
                bean.setGoods_price3(selectShangpinBean.getGoods_price3());//价格3
                bean.setSc_last_price(selectShangpinBean.getSc_last_price());//上次销售价格
                bean.setGoods_cost_price(selectShangpinBean.getGoods_cost_price());//成本价格
                bean.setLast_goods_price(selectShangpinBean.getLast_goods_price());//上次价格
                // Quantity starts at 0. The picker's own count is kept in number and in the of_*
                // count fields.
                bean.setGoods_count(0);//商品数量
                bean.setNumber(selectShangpinBean.getGoods_count());//货品原始数量:goodsCount
                bean.setGoods_img(selectShangpinBean.getGoods_img());

                bean.setGoods_unit(selectShangpinBean.getGoods_unit());//商品单位
                bean.setUnit_list(selectShangpinBean.getUnit_list());//商品单位列表
                bean.setPh_goods_discount(selectShangpinBean.getPh_goods_discount());

                if(selectShangpinBean.getUnit_list()!=null){
                    bean.setUnit(selectShangpinBean.getUnit_list().get(0).getUnit());
                    bean.setUnit_desc(selectShangpinBean.getUnit_list().get(0).getUnit_desc());
                    bean.setUnit_count(0);
                    bean.setUnit_relation(selectShangpinBean.getUnit_list().get(0).getRelation());
                    bean.setUnit_price(selectShangpinBean.getUnit_list().get(0).getPrice());
                    bean.setOf_goods_price(selectShangpinBean.getUnit_list().get(0).getPrice()+"");
                }

                bean.setMg_unit(selectShangpinBean.getGoods_unit());
                bean.setMg_unit_price(Double.valueOf(selectShangpinBean.getGoods_price()));
                // This replaces the last price set above with the parsed goods price. It is the
                // value the totals multiply until the row is edited.
                bean.setLast_goods_price(Double.valueOf(selectShangpinBean.getGoods_price()));
                bean.setOf_unit(selectShangpinBean.getGoods_unit());
                bean.setOf_unit_count(selectShangpinBean.getGoods_count());
                bean.setOf_unit_desc("个");//单位描述
                bean.setOf_unit_price(Double.valueOf(selectShangpinBean.getGoods_price()));//add:offerPrice
                bean.setOf_unit_relation(1);//关联单位=1:offerUnitRelation
                bean.setOf_goods_amount("0");//货物总金额:bill_amount
                bean.setOf_goods_count(selectShangpinBean.getGoods_count()+"");//总数
                bean.setOf_goods_discount("1");
                bean.setLast_goods_unit(selectShangpinBean.getLast_goods_unit());

                // isAddCount false keeps a new row at zero count. Goods already in the table
                // follow the merge rule in addResultData.
                addResultData(bean,false);

                //将货品数据保存至货品列表
                GoodsModel goodsModel = new GoodsModel();
                goodsModel.setGoods_id(selectShangpinBean.getGoods_id());
                goodsModel.setGoods_name(selectShangpinBean.getGoods_name());
                goodsModel.setGoods_model(selectShangpinBean.getGoods_model());
                goodsModel.setSupplier_id(selectShangpinBean.getSupplier_id() + "");
                goodsModel.setGoods_spec(selectShangpinBean.getGoods_spec());
                list.add(goodsModel);
            }
        }
    }

    /**
     * Merges a goods item into the table. If its id is already present, the first matching row
     * either switches to the item's default unit with count 1, or, when it already uses that unit,
     * gains one unit; for example, a row at 2 boxes scanned again in boxes becomes 3. Otherwise
     * the item takes its default unit, or the first unit when the default index is out of range,
     * and goes in at the top of both lists.
     */
    private void addResultData(ScanResultBean.DataBean bean,boolean isAddCount) {
        if (goods_ids.contains(bean.getGoods_id())) {
            ScanResultBean.DataBean data = list_scan_result.get(goods_ids.indexOf(bean.getGoods_id()));
            if (bean.getDefault_unit() < bean.getUnit_list().size() && !data.getUnit().equals(bean.getUnit_list().get(bean.getDefault_unit()).getUnit())) {
                data.setUnit(bean.getUnit_list().get(bean.getDefault_unit()).getUnit());
                data.setUnit_relation(bean.getUnit_list().get(bean.getDefault_unit()).getRelation());
                data.setUnit_price(bean.getUnit_list().get(bean.getDefault_unit()).getPrice());
                data.setUnit_count(1);
            } else {
                data.setUnit_count(data.getUnit_count() + 1);
            }
        } else {
            // The default-unit index has to fall inside the unit list before it is used. New scans
            // start at count 1, new picks at 0.
            if (bean.getDefault_unit() < bean.getUnit_list().size()) {
                bean.setUnit(bean.getUnit_list().get(bean.getDefault_unit()).getUnit());
                bean.setUnit_relation(bean.getUnit_list().get(bean.getDefault_unit()).getRelation());
                bean.setUnit_price(bean.getUnit_list().get(bean.getDefault_unit()).getPrice());
                if(isAddCount){
                    bean.setUnit_count(1);
                }else{
                    bean.setUnit_count(0);
                }
            } else {
                // With no default in range, the first unit is used when the list is not empty;
                // otherwise the unit fields stay as they are.
                if (!bean.getUnit_list().isEmpty()) {
                    bean.setUnit(bean.getUnit_list().get(0).getUnit());
                    bean.setUnit_relation(bean.getUnit_list().get(0).getRelation());
                    bean.setUnit_price(bean.getUnit_list().get(0).getPrice());
                }
                if(isAddCount){
                    bean.setUnit_count(1);
                }else{
                    bean.setUnit_count(0);
                }
            }
            // The row and its id go in at index 0 together, so the newest goods appear first and
            // the two lists stay aligned.
            list_scan_result.add(0, bean);
            goods_ids.add(0, bean.getGoods_id());
        }
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }

    /**
     * 货品详情
     *
     * @param tvAmount
     * @param model
     */
    public void setViewData(TextView tvAmount, GoodsModel model) {
        // Computes the line amount of a GoodsModel as count × price × discount / 100, rounded
        // through CommonUtil.m2. For example, count 3, price 10 and discount 90 give 27. It writes
        // the amount back to the model and to the given TextView.
        if (!TextUtils.isEmpty(model.getPh_goods_count()) && !TextUtils.isEmpty(model.getPh_goods_price())) {
            //principle_amount
            String goods_count = model.getPh_goods_count();
            count = Double.parseDouble(goods_count);

            //principle_price
            String goods_price = model.getPh_goods_price();
            // A price starting with "." only shows a toast; the previous price field is used in
            // the product.
            if (goods_price.startsWith(".")) {
                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent431));
            } else {
                price = Double.parseDouble(goods_price);
            }

            //discount
            String goods_discount = model.getPh_goods_discount();
            // An empty discount counts as 100, which means full price.
            if (!TextUtils.isEmpty(goods_discount)) {
                discount = Double.parseDouble(goods_discount);
            } else {
                discount = 100;
            }

            //money
            money = Arith.mul(Arith.mul(Double.valueOf(count), Double.valueOf(price)), Double.valueOf(discount / 100));

            model.setPh_goods_amount(String.valueOf(CommonUtil.m2(money)));
            //list：goodsAdapterList
            tvAmount.setText(model.getPh_goods_amount());
        }
    }

    public void setHeJi() {
        // Adds up the line amounts of the GoodsModel list and writes the running sum to both the
        // total and the payable view after each line. An empty list clears both.
        List<GoodsModel> list = this.list;
        if (list != null && list.size() > 0) {
            double helpHeji = 0;
            for (int i = 0; i < list.size(); i++) {
                String helpHeji1 = list.get(i).getPh_goods_amount();
                if (!TextUtils.isEmpty(helpHeji1)) {
                    double d = Double.parseDouble(helpHeji1);
                    helpHeji = Arith.add(helpHeji, d);
                    tvHeji.setText(helpHeji + "");
                    tvShouldPayMoney.setText(helpHeji + "");
                }
            }
        } else {
            tvHeji.setText("");
            tvShouldPayMoney.setText("");
        }
    }

    /**
     * Parsed amounts from the last setShouldPayMoney call; 0 when the text is empty or starts with
     * ".".
     */
    private double double_jieSuanMoney;
    private double double_deductMoney;

    /**
     * 应付金额：shouldPayMoney = 合计 - 结算金额 - 抵扣金额
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney) {
        // Payable = total − settlement − deduction. For example, a total of 100 with 30 settled
        // and 5.5 deducted gives 64.5. When tvHeji is empty nothing is recomputed.
        if (!TextUtils.isEmpty(jieSuanMoney)) {
            jieSuanMoney = jieSuanMoney.trim();
        }
        if (!TextUtils.isEmpty(deductMoney)) {
            deductMoney = deductMoney.trim();
        }

        // Text that starts with "." is treated as 0 and is not parsed.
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

        String heJi = tvHeji.getText().toString().trim();
        if (!TextUtils.isEmpty(heJi)) {
            double _helpHeji = Double.parseDouble(heJi);
            Double shouldPayMoney = Arith.sub(Arith.sub(_helpHeji, double_jieSuanMoney), double_deductMoney);
            tvShouldPayMoney.setText(shouldPayMoney + "");
        }
    }

    /**
     * 结算方式列表弹窗
     */
    private void show_jieSuanType_popup() {
        // Lists payment types from MyApplication.jieSuanTypeData. The checked mark is worked out
        // from pay_id each time a row is drawn, so only the current choice shows as selected.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) dialogView.findViewById(R.id.lv_popup);
        lv_popup.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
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

        dialog = new Dialog(OfferActivity.this, R.style.MyDialog);
        dialog.setContentView(dialogView);
        dialog.show();

        // A tap closes the dialog and stores the new pay_id and label. This path leaves payModel
        // and the payment totals unchanged.
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean jieSuanTypeBean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id = jieSuanTypeBean.getPay_id();
                    String pay_name = jieSuanTypeBean.getPay_name();
                    jieSuanTypeBean.setIsChecked(1);
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));

                }
            }
        });
    }

    /**
     * 物流公司列表弹窗
     */
    private void show_logist_popup() {
        // Same popup pattern for logistics companies, keyed by logist_id.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) dialogView.findViewById(R.id.lv_popup);
        lv_popup.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData, R.layout.item_dialog_kaoqin_type) {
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

        dialog = new Dialog(OfferActivity.this, R.style.MyDialog);
        dialog.setContentView(dialogView);
        dialog.show();

        // A tap closes the dialog and stores the picked logistics id and name.
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean jieSuanTypeBean = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    logist_id = jieSuanTypeBean.getLogist_id();
                    String logist_name = jieSuanTypeBean.getLogist_name();
                    jieSuanTypeBean.setIsChecked(1);
                    logist.setText(logist_name);
                    logist.setTextColor(getResources().getColor(R.color.textColor1));

                }
            }
        });
    }

    /**
     * 运输方式列表弹窗
     */
    private void show_transport_popup() {
        // Same popup pattern for transport methods, keyed by transport_id.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) dialogView.findViewById(R.id.lv_popup);
        lv_popup.setAdapter(new CommonAdaper<TransportBean.DataBean>(this, MyApplication.TransportData, R.layout.item_dialog_kaoqin_type) {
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

        dialog = new Dialog(OfferActivity.this, R.style.MyDialog);
        dialog.setContentView(dialogView);
        dialog.show();

        // A tap closes the dialog and stores the picked transport id and name.
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    TransportBean.DataBean jieSuanTypeBean = (TransportBean.DataBean) parent.getAdapter().getItem(position);
                    transport_id = jieSuanTypeBean.getTransport_id();
                    String transport_name = jieSuanTypeBean.getTransport_name();
                    jieSuanTypeBean.setIsChecked(1);
                    transportType.setText(transport_name);
                    transportType.setTextColor(getResources().getColor(R.color.textColor1));

                }
            }
        });
    }
}
