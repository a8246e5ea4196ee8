/*
 * Runs a screen for creating, viewing, editing, reviewing, sharing and printing a sales bill that
 * holds a customer, warehouse, agent, logistics, payment method and goods lines. On start it loads
 * either a saved bill by ID or a fresh bill code from the server. It then fills the form through
 * initEditGoodsView or initAddGoodsView, and both end in initViewStatus, which applies the
 * isEditable lock and the bottom-window buttons. Goods lines live in billGoodsModels. Scanning,
 * the goods picker and swipe-delete all change that list and call lvDataSetChanged, which
 * recomputes the totals. Submission runs isNull validation, then a save popup whose showSave
 * callback posts the bill.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.adapter.BillGoodsListAdapter;
import com.project.shangdao360.common.model.BillGoodsModel;
import com.project.shangdao360.common.model.GoodsListItemModel;
import com.project.shangdao360.common.model.GoodsModel;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.model.ShareModel;
import com.project.shangdao360.common.pop.BillBtmWindow;
import com.project.shangdao360.common.popopwindow.PaySelectWindow;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.common.uitls.Util;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.BaseScanActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.swipemenu.library.SwipeMenu;
import com.project.shangdao360.swipemenu.library.SwipeMenuCreator;
import com.project.shangdao360.swipemenu.library.SwipeMenuItem;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.working.bean.BillCheckSuccessBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.NewGoodsModel;
import com.project.shangdao360.working.bean.NewSellOrderCodeBean;
import com.project.shangdao360.working.bean.NewSellOrderDetailBean;
import com.project.shangdao360.working.bean.OrderCommitSuccess;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.window.GoodsCpWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements CommonUtil.IshowPopopwindow so the save confirmation popup can call back into
 * showSave.
 */
public class NewSellOrderActivity extends BaseScanActivity implements CommonUtil.IshowPopopwindow {
    /**
     * These four amounts are rewritten by totalSetChanged on every list or payment change; the
     * last three change only once a payment method has been chosen.
     */
    public double totalSaleNum;
    public double disSaleNum;
    public double haveSaleNum;
    public double hadSaleNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.tv_jieSuanType)
    TextView tvJieSuanType;
    @BindView(R.id.rl_jieSuanType)
    RelativeLayout rlJieSuanType;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.rl_logist)
    RelativeLayout rlLogist;
    @BindView(R.id.logist)
    EditText logist;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.et_deliveryman)
    EditText etDeliveryman;
    private PaySelectWindow paySelectWindow;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.et_entrepot_name)
    EditText etEntrepotName;
    private Intent intent;
    /**
     * The client, warehouse and goods pickers all use this request code, so onActivityResult
     * separates them only by the result code each picker returns.
     */
    private int REQUEST_CODE = 66;
    private int REQUEST_CODE_SITE = 67;
    private List<GoodsModel> list = new ArrayList<>();
    /**
     * Upper bound on a discount value checked in goodsModelIsNull.
     */
    private int MAX_DISCOUNT = 100;
    /**
     * 用于判断是代替哪一个edittext
     */
    private boolean foucus_clientName = true;
    @BindView(R.id.rl_search_client_name)
    RelativeLayout rlSearchClientName;
    @BindView(R.id.rl_search_entrepot)
    RelativeLayout rlSearchEntrepot;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.iv_logist)
    ImageView ivLogist;
    @BindView(R.id.iv_jieSuanType)
    ImageView ivJieSuanType;
    /**
     * setShouldPayMoney stores the parsed versions of these two strings in double_jieSuanMoney and
     * double_deductMoney.
     */
    private String deductMoney;
    private String jieSuanMoney;
    private double double_jieSuanMoney;
    private double double_deductMoney;
    @BindView(R.id.rl_marks)
    RelativeLayout rlMarks;
    /**
     * Holds the logistics dialog so its item click can dismiss it.
     */
    private Dialog dialog;
    private String store_name = "";
    /**
     * store_id and customer_id stay 0 until a picker returns a value, and isNull treats 0 as
     * "nothing selected".
     */
    private int store_id;
    private int customer_id;
    private String customer_name = "";
    private String agent_name = "";
    /**
     * Controls whether fields can be edited and goods rows can be swiped to delete; initViewStatus
     * applies it, so any change must be followed by a call to initViewStatus.
     */
    private boolean isEditable = true;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    //页数记录！
    private int page;

    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.rl_agent)
    RelativeLayout rlAgent;
    @BindView(R.id.iv_agent)
    ImageView ivAgent;
    /**
     * Set from the customer's default logistics in onActivityResult or from the logistics dialog,
     * and sent as logist_id on submit.
     */
    private int logist_id;
    private static final int REQUEST_CODE_PERSON = 735;
    private int worker_id;
    private String market_code = "";

    @BindView(R.id.lv_goods)
    SwipeMenuListView lv_goods;
    /**
     * Sent as bill_type to the review and detail requests; loadPageData loads an existing bill
     * only while this and bill_id are both positive.
     */
    private int bill_type_code = 1006;
    private int bill_id;
    /**
     * -1 means no saved bill has been loaded; initViewStatus shows the edit action for status 0 or
     * 2 and the review action only for 0.
     */
    private int examine_status = -1;
    /**
     * IDs of the neighbouring bills reported by the server; 0 or less means there is no neighbour
     * in that direction.
     */
    private int pre_page;
    private int next_page;

    private double total_goods_count = 0;//商品数量
    private double total_count = 0;
    private double total_amount = 0;
    @BindView(R.id.tv_add_goods)
    TextView tv_add_goods;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.tv_ext)
    TextView tv_ext;
    @BindView(R.id.layout_ext)
    LinearLayout layout_ext;
    @BindView(R.id.tv_amount_had)
    TextView tv_amountHad;
    @BindView(R.id.tv_amount_dis)
    TextView tv_amountDis;
    @BindView(R.id.rl_search_logist)
    RelativeLayout rl_search_logist;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_count4)
    TextView tv_count4;
    /**
     * Wraps billGoodsModels directly, so changes to that list show only after notifyDataSetChanged
     * in lvDataSetChanged.
     */
    BillGoodsListAdapter goodsListAdapter;
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;
    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;
    GoodsCpWindow goodsCpWindow;
    BillBtmWindow billBtmWindow;
    ShareModel shareModel;
    private boolean isFromJournalAccount;
    private boolean isFromBillsCheckActivity;
    String ids = "";
    String ids_money = "";
    /**
     * The single list of goods lines on screen; totals, price checks and the submitted goods_data
     * are all built from it.
     */
    List<BillGoodsModel> billGoodsModels = new ArrayList<>();
    private PayModel payModel;
    private int pay_id;

    private int transport_id;

    /**
     * Button name to visible flag for the bottom window; initAddGoodsView, initEditGoodsView and
     * initViewStatus rewrite entries in this same map after it is passed to billBtmWindow.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sell_order);
        ButterKnife.bind(this);
        initPageView();
        init();
        http_getJxc_jieSuanType();
        http_getJxc_logist();
        http_getJxcTransport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts focus back in whichever field last opened a picker, with the caret at the end of
        // its text.
        if (foucus_clientName) {
            etClientName.requestFocus();
            etClientName.setSelection(etClientName.length());
        } else {
            etEntrepotName.requestFocus();
            etEntrepotName.setSelection(etEntrepotName.length());
        }
    }

    @Override
    public void scanResult(String code) {
        super.scanResult(code);
        setCustomer_id(customer_id);
        httpGoodsInfoByCode(code);
    }

    @Override
    public void scanGoodsResult(GoodsListItemModel scanModel) {
        super.scanGoodsResult(scanModel);
        // Merges by goods_id: a known item gains one unit; an unknown one becomes a new row of
        // count 1 at the customer price. Scanning the same item three times gives one row with
        // count 3.
        int positionTemp = -1;
        for (int i = 0; i < billGoodsModels.size(); i++) {
            if (billGoodsModels.get(i).getGoods_id() == scanModel.getGoods_id()) {
                positionTemp = i;
                break;
            }
        }
        if (positionTemp == -1) {
            BillGoodsModel billGoodsModel = new BillGoodsModel();
            billGoodsModel.setGoods_id(scanModel.getGoods_id());
            billGoodsModel.setGoods_name(scanModel.getGoods_name());
            billGoodsModel.setGoods_spec(scanModel.getGoods_spec());
            billGoodsModel.setGoods_model(scanModel.getGoods_model());
            billGoodsModel.setGoods_price((scanModel.getCustomer_price()));
            billGoodsModel.setGoods_img(scanModel.getGoods_img_path());
            billGoodsModel.setGoods_count(1);
            // New rows go to index 0, so the latest scanned item appears at the top of the list.
            billGoodsModels.add(0, billGoodsModel);

        } else {
            billGoodsModels.get(positionTemp).setGoods_count(billGoodsModels.get(positionTemp).getGoods_count() + 1);
        }
        lvDataSetChanged();
    }

    /**
     * 获取新建销售单的编号
     */
    private void http_getOrderCode() {
        // Asks the server for a fresh bill code; on success initAddGoodsView clears the form for a
        // new bill, otherwise the server message is shown.
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/Market/get_market_code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                ToastUtils.showCenterToast(mActivity, getString(R.string.internet_error));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    Gson gson = new Gson();
                    final NewSellOrderCodeBean newSellOrderCodeBean = gson.fromJson(response, NewSellOrderCodeBean.class);
                    int status = newSellOrderCodeBean.getStatus();
                    String msg = newSellOrderCodeBean.getMsg();
                    final NewSellOrderCodeBean.DataBean data = newSellOrderCodeBean.getData();
                    // Both a success status and a non-null data block are needed; otherwise the
                    // form is left as it was.
                    if (status == 1 && data != null) {
                        initAddGoodsView(data);
                    } else {
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    // A JSON body that does not match NewSellOrderCodeBean ends up here, along
                    // with any exception thrown while filling the form.
                    ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                }

            }
        });
    }

    /**
     * 获取新建直销单详情
     */
    private void http_getCheckDetail() {
        setLoadLoadingView();
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/Examine/get_bill_info")
                .addParams("bill_type", bill_type_code + "")
                .addParams("bill_id", bill_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("销售单审核详情数据" + response);
                try {
                    Gson gson = new Gson();
                    final NewSellOrderDetailBean newSellOrderDetailBean = gson.fromJson(response, NewSellOrderDetailBean.class);
                    int status = newSellOrderDetailBean.getStatus();
                    String msg = newSellOrderDetailBean.getMsg();
                    final NewSellOrderDetailBean.DataBean data = newSellOrderDetailBean.getData();
                    if (status == 1) {
                        setNormalView();
                        initEditGoodsView(data);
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
     * 获取新建直销单详情
     */
    private void http_getDetail(int id) {
        setLoadLoadingView();
        // Hidden while loading; initEditGoodsView and then initViewStatus decide whether it shows
        // again.
        tvEditor.setVisibility(View.GONE);
        // Remembered so reLoadingData can retry the same bill after an error.
        page = id;
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/Market/get_market_info")
                .addParams("market_id", id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("销售单详情数据" + response);
                try {
                    Gson gson = new Gson();
                    final NewSellOrderDetailBean newSellOrderDetailBean = gson.fromJson(response, NewSellOrderDetailBean.class);
                    int status = newSellOrderDetailBean.getStatus();
                    String msg = newSellOrderDetailBean.getMsg();
                    final NewSellOrderDetailBean.DataBean data = newSellOrderDetailBean.getData();
                    if (status == 1) {
                        // Scrolls to the top so the reloaded bill starts at its header and not at
                        // the previous bill's scroll position.
                        sv.scrollTo(0, 0);
                        setNormalView();
                        // Set before initEditGoodsView so the initViewStatus call inside it locks
                        // the form; a loaded bill always opens read-only.
                        isEditable = false;
                        initEditGoodsView(data);
                    } else {
                        setLoadErrorView();
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    // Also catches parse failures thrown while filling the form, such as a
                    // non-numeric price string in initEditGoodsView.
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }

            }
        });
    }

    //友盟分享面板的点击回调
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // shareModel comes only from a loaded bill, so a share tap before any bill is loaded
            // does nothing.
            if (shareModel != null) {
                UMImage image = new UMImage(mActivity, shareModel.getImg_url());
                UMWeb web = new UMWeb(shareModel.getShare_url());
                web.setTitle(shareModel.getTitle());
                web.setThumb(image);
                web.setDescription(shareModel.getDesc());
                new ShareAction(mActivity).setPlatform(share_media).withMedia(web).share();
            }
        }
    };

    /**
     * 打开详情打印该销售单
     */
    public void printMarketDetail() {
        // Printing needs a saved bill; a new unsaved form has bill_id 0 and returns before any
        // request is made.
        if (bill_id <= 0) return;
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/market/market_print")
                .addParams("market_id", "" + bill_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    // Only the message is read from the result, and it is shown whatever the
                    // status.
                    ResultModel result = JSON.parseObject(response, new TypeReference<ResultModel<String>>() {
                    });
                    ToastUtils.showToast(mActivity, result.getMsg());
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }

            @Override
            public void onAfter() {
                CommitDialgUtil.closeCommitDialog();
            }
        });
    }

    private void init() {
        intent = new Intent();
        // MoneyTextWatcher controls what can be typed into the freight field, which is sent as
        // logist_fee on submit.
        etFreight.addTextChangedListener(new MoneyTextWatcher(etFreight));
        etClientName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts on key release so one Enter press opens the search once; returning false
                // leaves the key to the field's normal handling.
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
        goodsCpWindow = new GoodsCpWindow(mActivity);
        goodsListAdapter = new BillGoodsListAdapter(billGoodsModels, mActivity);
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (isEditable) {
                    BillGoodsModel goodsModel = (BillGoodsModel) adapterView.getAdapter().getItem(position);
                }
            }
        });
        // Index 0 is the only item the swipe creator adds, the delete action; removal is followed
        // by lvDataSetChanged so the totals stay correct.
        lv_goods.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index == 0) {
                    billGoodsModels.remove(position);
                    lvDataSetChanged();
                }
            }
        });

        // Defaults used before any bill loads: only printer settings is offered, and
        // initViewStatus adjusts the rest later.
        bottomButtons.put("pre_page", false);
        bottomButtons.put("next_page", false);
        bottomButtons.put("review", false);
        bottomButtons.put("share", false);
        bottomButtons.put("print", false);
        bottomButtons.put("print_set", true);
        bottomButtons.put("scan_bill", false);

        billBtmWindow = new BillBtmWindow(mActivity);
        billBtmWindow.setBottomButtons(bottomButtons);
        billBtmWindow.setOnItemClickListener(new BillBtmWindow.OnItemClick() {
            @Override
            public void click(String type) {
                switch (type) {
                    case "pre_page":
                        http_getDetail(pre_page);
                        break;
                    case "next_page":
                        // When there is no next bill, "next" starts a new bill by fetching a fresh
                        // code.
                        if (next_page > 0) {
                            http_getDetail(next_page);
                        } else {
                            http_getOrderCode();
                        }
                        break;
                    case "review":
                        http_check();
                        break;
                    case "scan_bill":

                        break;
                    case "share":
                        new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener).open();
                        break;
                    case "print":
                        printMarketDetail();
                        break;
                    case "print_set":
                        ActivitySkipUtil.skipAnotherActivity(mActivity, PrinterListActivity.class);
                        break;

                }
            }
        });

        // An incoming ed_bill_data_id of 0, or none at all, means a new bill; a positive ID opens
        // that bill read-only.
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);
        bill_id = getIntent().getIntExtra("ed_bill_data_id", 0);
        loadPageData();

        paySelectWindow = new PaySelectWindow(mActivity, 1);
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel payModel) {
                // Keeps the whole PayModel because totalSetChanged reads its paid and discount
                // amounts; pay_id is the ID sent on submit.
                NewSellOrderActivity.this.payModel = payModel;
                ids = payModel.getPayIds();
                ids_money = payModel.getPayNums();
                NewSellOrderActivity.this.pay_id = payModel.getPay_id();
                NewSellOrderActivity.this.tvJieSuanType.setText(payModel.getPay_names());
                //重新计算合计并刷新收款信息
                totalSetChanged();
            }
        });
    }

    /**
     * Swipe-to-delete is installed only in edit mode, and the adapter is set again here on each
     * call so the current menu creator applies.
     */
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(final SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        mActivity.getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                openItem.setWidth(CommonUtil.dp2px(mActivity, 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        lv_goods.setMenuCreator(isEditable ? creator : null);
        lv_goods.setAdapter(goodsListAdapter);
        lvDataSetChanged();
    }

    /**
     * Every change to billGoodsModels must end here so the list is redrawn, hidden when empty, and
     * the totals recomputed.
     */
    private void lvDataSetChanged() {
        goodsListAdapter.notifyDataSetChanged();
        if (billGoodsModels.size() == 0) {
            lv_goods.setVisibility(View.GONE);
        } else {
            lv_goods.setVisibility(View.VISIBLE);
        }
        totalSetChanged();
    }

    //汇总商品数量与金额
    private void totalSetChanged() {
        // Totals are rebuilt from zero on each call. For example, rows 2 × 3.5 and 1 × 10 give 2
        // goods, a total count of 3 and an amount of 17. DoubleUtil.add and DoubleUtil.mul are
        // used to build these sums.
        total_goods_count = 0;
        total_count = 0;
        total_amount = 0;
        for (BillGoodsModel model : billGoodsModels) {
            //计算商品数量
            total_goods_count += 1;
            //计算总计数量
            total_count = DoubleUtil.add(total_count, model.getGoods_count());
            //计算总计
            total_amount = DoubleUtil.add(total_amount, DoubleUtil.mul(model.getGoods_count(), model.getGoods_price()));
        }
        tv_goods_count.setText(DoubleUtil.format(total_goods_count));
        tv_count.setText(DoubleUtil.format(total_count));
        tvHeji.setText(DoubleUtil.format(total_amount));
        totalSaleNum = total_amount;
        // Until a payment method is chosen, the paid, discount and remaining labels keep their old
        // values.
        if (payModel != null) {
            //设置总共实收
            hadSaleNum = payModel.getNums();
            disSaleNum = payModel.getDisNum();
            //设置未收
            haveSaleNum = total_amount - payModel.getNums();
            tv_amountHad.setText(DoubleUtil.format(payModel.getNums()));
            // Remaining = total − paid − discount; with a total of 100, 60 paid and 10 discount,
            // the label shows 30.
            tv_count4.setText(DoubleUtil.format(total_amount - payModel.getNums() - payModel.getDisNum()));
            tv_amountDis.setText(DoubleUtil.format(payModel.getDisNum()));
        }
    }

    /**
     * An existing bill is loaded by ID; otherwise a new code is requested and the form starts
     * empty.
     */
    private void loadPageData() {
        if (bill_type_code > 0 && bill_id > 0) {
            http_getDetail(bill_id);
        } else {
            http_getOrderCode();
        }
    }

    private void initAddGoodsView(NewSellOrderCodeBean.DataBean data) {
        // bill_id and isEditable are reset before initViewStatus so the new form is editable, and
        // print, next and review stay hidden.
        bill_id = 0;
        isEditable = true;
        tvOrder.setText("");

        bottomButtons.put("pre_page", false);

        if (data != null) {
            market_code = data.getMarket_code();
            tvOrder.setText(market_code);
            pre_page = data.getPre_page();
            if (pre_page > 0) {
                bottomButtons.put("pre_page", true);
            }
        }
        bottomButtons.put("review", false);
        bottomButtons.put("share", false);
        tvEditor.setVisibility(View.GONE);
        // Runs before the fields are cleared below; it also redraws the now empty goods list
        // through initSwipeMenu.
        initViewStatus();
        customer_id = 0;
        customer_name = "";
        etClientName.setText("");
        worker_id = 0;
        agent_name = "";
        tvAgentName.setText("");
        store_id = 0;
        store_name = "";
        etEntrepotName.setText("");
        logist_id = 0;
        logist.setText("");
        pay_id = 0;
        tvJieSuanType.setText("");
        etFreight.setText("");
        etDeliveryman.setText("");
        etRemark.setText("");

        // The goods list is cleared last so totals recompute to zero after the payment fields are
        // reset.
        billGoodsModels.clear();
        lvDataSetChanged();
    }

    private void initEditGoodsView(NewSellOrderDetailBean.DataBean data) {
        // A success response without data leaves the screen unchanged.
        if (data == null) return;
        bill_id = data.getBill_data().getMarket_id();
        examine_status = data.getBill_data().getExamine_status();
        market_code = data.getBill_data().getMarket_code();
        tvOrder.setText(data.getBill_data().getMarket_code());

        pre_page = data.getPre_page();
        next_page = data.getNext_page();
        tvEditor.setVisibility(View.VISIBLE);
        //有分享地址时才显示分享按钮
        shareModel = data.getBill_data().getShare();
        // The share button appears only when the bill carries a non-empty share URL.
        if (shareModel != null && shareModel.getShare_url() != null && !shareModel.getShare_url().equals("")) {
            bottomButtons.put("share", true);
        } else {
            bottomButtons.put("share", false);
        }
        initViewStatus();

        customer_id = data.getBill_data().getCustomer_id();
        customer_name = data.getBill_data().getCustomer_name();
        etClientName.setText(customer_name);

        worker_id = data.getBill_data().getAgent_id();
        agent_name = data.getBill_data().getAgent_name();
        tvAgentName.setText(agent_name);

        store_id = data.getBill_data().getStore_id();
        store_name = data.getBill_data().getStore_name();
        etEntrepotName.setText(store_name);

        logist_id = data.getBill_data().getLogist_id();
        logist.setText(data.getBill_data().getLogist_name());

        pay_id = data.getBill_data().getPay_id();
        tvJieSuanType.setText(data.getBill_data().getPay_name());

        // The freight and goods amounts arrive as strings; a null or non-numeric value makes
        // parseDouble throw, and the caller's catch shows the data error view.
        etFreight.setText(DoubleUtil.format(Double.parseDouble(data.getBill_data().getLogist_fee())));
        etDeliveryman.setText(data.getBill_data().getDelivery_man());
        data.getBill_data().getTotal_amount();
        etRemark.setText(data.getBill_data().getBill_marks());

        billGoodsModels.clear();
        if (data.getBill_data().getGoods() != null) {
            for (NewSellOrderDetailBean.DataBean.BillDataBean.GoodsBean goodsBean : data.getBill_data().getGoods()) {
                BillGoodsModel billGoodsModel = new BillGoodsModel();
                billGoodsModel.setGoods_id(goodsBean.getGoods_id());
                billGoodsModel.setGoods_img(goodsBean.getGoods_img());
                billGoodsModel.setGoods_name(goodsBean.getGoods_name());
                billGoodsModel.setGoods_spec(goodsBean.getGoods_spec());
                billGoodsModel.setGoods_model(goodsBean.getGoods_model());
                // Goods are copied in server order, unlike scanned items, which go to the top.
                billGoodsModel.setGoods_price(Double.parseDouble(goodsBean.getMg_goods_price()));
                billGoodsModel.setGoods_discount(Double.parseDouble(goodsBean.getMg_goods_discount()));
                billGoodsModel.setGoods_count(Double.parseDouble(goodsBean.getMg_goods_count()));
                billGoodsModel.setGoods_amount(Double.parseDouble(goodsBean.getMg_goods_amount()));
                billGoodsModels.add(billGoodsModel);
            }
        }
        lvDataSetChanged();
    }

    /**
     * Applies isEditable to every input and sets the bottom-window flags from bill_id, pre_page
     * and examine_status; callers must set those values first.
     */
    private void initViewStatus() {
        btnCommit.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        // The edit action appears only for a saved, read-only bill whose status is 0 or 2.
        tvEditor.setVisibility(!isEditable && bill_id > 0 && (examine_status == 0 || examine_status == 2) ? View.VISIBLE : View.GONE);

        etClientName.setEnabled(isEditable);
        rlSearchClientName.setVisibility(isEditable ? View.VISIBLE : View.GONE);

        rlAgent.setEnabled(isEditable);
        ivAgent.setVisibility(isEditable ? View.VISIBLE : View.GONE);

        etEntrepotName.setEnabled(isEditable);
        rlSearchEntrepot.setVisibility(isEditable ? View.VISIBLE : View.GONE);

        rlLogist.setEnabled(isEditable);
        ivLogist.setVisibility(isEditable ? View.VISIBLE : View.GONE);

        etFreight.setEnabled(isEditable);
        etDeliveryman.setEnabled(isEditable);
        etRemark.setEnabled(isEditable);

        tv_add_goods.setEnabled(isEditable);
        tv_scan.setEnabled(isEditable);

        // "next" is offered for any saved bill, because a missing next bill falls back to starting
        // a new one.
        bottomButtons.put("pre_page", pre_page > 0);
        bottomButtons.put("next_page", bill_id > 0);
        bottomButtons.put("print", bill_id > 0);
        // Review needs a saved, read-only bill with status 0.
        bottomButtons.put("review", !isEditable && bill_id > 0 && examine_status == 0);

        initSwipeMenu();
    }


    /**
     * 查询客户
     */
    private void searchClient() {
        // The typed text is sent as the search keyword; the chosen client comes back as result
        // code 326.
        String keyword = etClientName.getText().toString().trim();
        intent.setClass(NewSellOrderActivity.this, SearchClientActivity.class);
        intent.putExtra("code", keyword);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 搜索仓库
     */
    private void searchEntrepot() {
        String entrepot_name = etEntrepotName.getText().toString().trim();
        // Reuses REQUEST_CODE; the chosen warehouse comes back as result code 327.
        intent.setClass(this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name", entrepot_name);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick({R.id.iv_back, R.id.tv_more, R.id.tv_editor, R.id.rl_search_logist, R.id.rl_jieSuanType, R.id.btn_commit, R.id.rl_agent, R.id.rl_search_client_name, R.id.rl_search_entrepot, R.id.tv_add_goods, R.id.tv_scan, R.id.tv_ext})
    public void onClick(View view) {
        // The keyboard is hidden before the action; Util.isFastClick decides whether the tap is
        // handled at all.
        CommonUtil.hintKbTwo(this);
        if (Util.isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_commit:
                    isNull(2);
                    break;
                case R.id.tv_add_goods:
                    isNull(1);
                    break;
                case R.id.tv_editor:
                    // Unlocks the loaded bill in place; bill_id and the loaded fields are kept.
                    isEditable = true;
                    initViewStatus();
                    break;
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_more:
                    billBtmWindow.openWindow();
                    break;
                case R.id.rl_search_client_name:
                    searchClient();
                    foucus_clientName = true;
                    break;
                case R.id.rl_search_entrepot:
                    searchEntrepot();
                    foucus_clientName = false;
                    break;
                case R.id.rl_jieSuanType:
                    // The payment picker is opened only when MyApplication.payModels has entries.
                    if (MyApplication.payModels.size() > 0) {
                        paySelectWindow.LoadPayData();
                    } else {
                        ToastUtils.showCenterToast(this, "暂无数据");
                    }
                    break;
                case R.id.rl_search_logist:
                    Log.e("LYG34", "" + MyApplication.LogistData.size());
                    if (MyApplication.LogistData != null && MyApplication.LogistData.size() > 0) {
                        show_logist_popup();
                    } else {
                        ToastUtils.showCenterToast(this, "暂无数据");
                    }
                    break;

                case R.id.rl_agent:
                    //选择业务员
                    final Intent in = new Intent(this, SelectBaoXiaoPersonActivity.class);
                    in.putExtra("isFromNewSellOrderActivity", true);
                    in.putExtra("worker_id", worker_id);
                    startActivityForResult(in, REQUEST_CODE_PERSON);
                    break;
                case R.id.tv_ext:
                    // Toggles the extra section and swaps the label between "收起" and "展开".
                    if (layout_ext.getVisibility() == View.GONE) {
                        layout_ext.setVisibility(View.VISIBLE);
                        tv_ext.setText("收起");
                    } else {
                        layout_ext.setVisibility(View.GONE);
                        tv_ext.setText("展开");
                    }
                    break;
                case R.id.tv_scan:
                    openScanActivity();
                    break;
            }
        }
    }

    /**
     * 判断是否为空
     */
    private void isNull(int num) {
        // A client or warehouse counts as chosen only if a picker set its ID and the field text
        // still equals the picked name; picking "A" and then typing "AB" is rejected.
        String clientName = etClientName.getText().toString().trim();
        String entrepotName = etEntrepotName.getText().toString().trim();
        if ("".equals(clientName) || customer_id == 0 || !customer_name.equals(clientName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.cutomer_select_hint));
            return;
        }
        if ("".equals(entrepotName) || store_id == 0 || !store_name.equals(entrepotName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent464));
            return;
        }
        //判断商品
        if (!goodsModelIsNull()) return;
        // 1 opens the goods picker and 2 submits; both have passed the client, warehouse and goods
        // checks above.
        switch (num) {
            //添加商品
            case 1:
                SkipToAddNewShangpinActivity();
                break;

            //如果点击了提交按钮
            case 2:
                // A submit needs a bill code from the server and at least one goods line.
                if (TextUtils.isEmpty(market_code)) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
                    return;
                }
                if (billGoodsModels == null || billGoodsModels.size() == 0) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent467));
                    return;
                }
                CommonUtil.setIshowPopopwindow(this);
                // checkPrice tells the save popup whether any line has a price of zero or below;
                // confirming calls showSave, which posts the bill.
                CommonUtil.showPopopwindow_save(this, checkPrice());
                break;
        }

    }

    /**
     * 是否存在0元的
     */
    private boolean checkPrice() {
        // Returns on the first line priced at or below 0, so one free item is enough to return
        // true.
        for (BillGoodsModel model : billGoodsModels) {
            if (model.getGoods_price() <= 0) {
                return true;
            }
        }
        return false;
    }

    //数据提交

    private void http_commit() {
        CommitDialgUtil.showCommitDialog(this);
        String logist_fee = etFreight.getText().toString();
        String delivery_man = etDeliveryman.getText().toString();
        String bill_marks = etRemark.getText().toString();
        // The agent name is read from the label only when an agent ID is set, so a stale label is
        // not sent with agent 0.
        if (worker_id != 0) {
            agent_name = tvAgentName.getText().toString();
        } else {
            agent_name = "";
        }

        //商品数据
        List<NewGoodsModel> list = new ArrayList<>();
        for (BillGoodsModel bgm : billGoodsModels) {
            NewGoodsModel gm = new NewGoodsModel();
            gm.setGoods_id(bgm.getGoods_id());
            gm.setGoods_name(bgm.getGoods_name());
            // Count and price are sent as the text of the double, so a count of 2 is sent as
            // "2.0".
            gm.setGoods_count(bgm.getGoods_count() + "");
            gm.setGoods_price(bgm.getGoods_price() + "");
            gm.setSite_id(bgm.getSite_id());
            gm.setSite_name((bgm.getSite_name() == null ? "" : bgm.getSite_name()));
            //直销备注
            gm.setGoods_marks("");
            //直销
            gm.setGoods_discount("100");
            list.add(gm);
        }
        Gson gson = new Gson();
        String goods_info = gson.toJson(list);
        // The cash, deduct and real amounts are sent empty; payment is identified only by pay_id.
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/Market/market_submit")
                .addParams("market_code", market_code)
                .addParams("customer_id", customer_id + "")
                .addParams("agent_id", worker_id + "")
                .addParams("agent_name", agent_name)
                .addParams("store_id", store_id + "")
                .addParams("logist_id", logist_id + "")
                .addParams("goods_data", goods_info)
                .addParams("pay_id", pay_id + "")
                .addParams("cash_amount", "")
                .addParams("deduct_amount", "")
                .addParams("real_amount", "")
                .addParams("logist_fee", logist_fee)
                .addParams("from_code", "2002")
                .addParams("delivery_man", delivery_man)
                .addParams("bill_marks", bill_marks)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                ToastUtils.showCenterToast(mActivity, getString(R.string.internet_error));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("提交" + response);
                Gson g = new Gson();
                OrderCommitSuccess orderCommitSuccess = g.fromJson(response, OrderCommitSuccess.class);
                // On success the new bill's ID and neighbours are kept and its detail screen is
                // opened. This screen closes only when the server returns a current ID of 0.
                if (orderCommitSuccess.getStatus() == 1) {
                    pre_page = orderCommitSuccess.getData().getPre_page();
                    next_page = orderCommitSuccess.getData().getNext_page();
                    bill_id = orderCommitSuccess.getData().getCurrent_id();
                    Intent intent = new Intent(mActivity, BillMarketDetailActivity.class);
                    intent.putExtra("id", orderCommitSuccess.getData().getCurrent_id());
                    startActivity(intent);
                    if (bill_id == 0) {
                        finish();
                    }
                    ToastUtils.showCenterToast(mActivity, orderCommitSuccess.getMsg());
                } else {
                    ToastUtils.showCenterToast(mActivity, orderCommitSuccess.getMsg());
                }
            }

            @Override
            public void onAfter() {
                CommitDialgUtil.closeCommitDialog();
            }
        });
    }


    @Override
    public void reLoadingData() {
        http_getDetail(page);
    }

    /**
     * 订单审核
     */
    private void http_check() {
        // Reviews the loaded bill; bill_id must already be positive, which the review button's
        // visibility ensures.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/Examine/review_bill")
                .addParams("bill_id", bill_id + "")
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
                BillCheckSuccessBean fromJson = gson.fromJson(response, BillCheckSuccessBean.class);
                int status = fromJson.getStatus();
                String msg = fromJson.getMsg();
                // The dialog is closed before the status check so it goes away on both success and
                // failure.
                CommitDialgUtil.closeCommitDialog();
                if (status == 1) {
                    // After a successful review, a broadcast is sent for listeners of
                    // "com.refresh.result", and the bill is reloaded to show its new status.
                    sendBroadcast(new Intent("com.refresh.result"));
                    http_getDetail(bill_id);
                }
                ToastUtils.showCenterToast(mActivity, msg);
            }
        });
    }

    /**
     * 判断商品参数内容是否为空
     */
    public boolean goodsModelIsNull() {
        // Returns true when the list is null or empty. Otherwise it stops at the first line whose
        // count is empty or "0"/"0.0", whose price is empty or "0"/"0.", or whose integer discount
        // is above MAX_DISCOUNT, such as "120".
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GoodsModel model = list.get(i);
                String ph_goods_count = model.getPh_goods_count();
                String ph_goods_price = model.getPh_goods_price();
                String ph_goods_discount = model.getPh_goods_discount();
                if (TextUtils.isEmpty(ph_goods_count) || "0".equals(ph_goods_count) || "0.0".equals(ph_goods_count)) {
                    ToastUtils.showCenterToast(NewSellOrderActivity.this, getResources().getString(R.string.textContent430));
                    return false;
                }
                if (TextUtils.isEmpty(ph_goods_price) || "0".equals(ph_goods_price) || "0.".equals(ph_goods_price)) {
                    ToastUtils.showCenterToast(NewSellOrderActivity.this, getResources().getString(R.string.textContent431));
                    return false;
                }
                if (!TextUtils.isEmpty(ph_goods_discount) && Integer.valueOf(ph_goods_discount) > MAX_DISCOUNT) {
                    ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent432));
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 跳转到商品列表
     */
    private void SkipToAddNewShangpinActivity() {
        // Passes the chosen customer and warehouse to the goods picker; the item picked comes back
        // as result code 328.
        intent.setClass(this, AddNewShangpinActivity.class);
        Bundle bundleExtras = new Bundle();
        bundleExtras.putInt("customer_id", customer_id);
        bundleExtras.putInt("store_id", store_id);
        //订货
        bundleExtras.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        //是否是从直销登记跳转
        bundleExtras.putBoolean("isFromSellOrderActivity", true);
        intent.putExtras(bundleExtras);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 计算应收金额
     */
    public void setShouldPayMoney(String jieSuanMoney, String deductMoney) {
        //去掉首尾空格
        if (!TextUtils.isEmpty(jieSuanMoney)) {
            jieSuanMoney = jieSuanMoney.trim();
        }
        if (!TextUtils.isEmpty(deductMoney)) {
            deductMoney = deductMoney.trim();
        }
        // A value starting with "." counts as 0, so ".5" gives 0 and "0.5" gives 0.5.
        if (!TextUtils.isEmpty(jieSuanMoney) && !jieSuanMoney.startsWith(".")) {
            double_jieSuanMoney = Double.parseDouble(jieSuanMoney);
        } else {
            double_jieSuanMoney = 0.00;
        }
        if (!TextUtils.isEmpty(deductMoney) && !deductMoney.startsWith(".")) {
            double_deductMoney = Double.parseDouble(deductMoney);
        } else {
            double_deductMoney = 0.00;
        }
        String totalMoney = tvHeji.getText().toString().trim();
        if (!TextUtils.isEmpty(totalMoney)) {
            double totalMoneyDouble = Double.parseDouble(totalMoney);
            double shouldPayMoney = Arith.sub(totalMoneyDouble, double_jieSuanMoney);
            shouldPayMoney = Arith.sub(shouldPayMoney, double_deductMoney);
        }
    }

    /**
     * 支付方式选择
     */
    private void show_jieSuanType_popup() {
    }

    private void show_logist_popup() {
        // Builds a one-off dialog listing MyApplication.LogistData, and marks the entry whose ID
        // equals logist_id as checked.
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) popView.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean item, int position) {
                holder.setText(R.id.tv_payType_name, item.getLogist_name());
                if (logist_id == item.getLogist_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(popView);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry becomes the current logistics method, and its name is shown in
                // the logistics field.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 326) {
            customer_name = data.getStringExtra("customer_name");
            customer_id = data.getIntExtra("customer_id", 0);
            //客户默认的物流方式
            logist_id = data.getIntExtra("logist_id", 0);
            String logist_name = data.getStringExtra("logist_name");
            worker_id = data.getIntExtra("agent_id", 0);
            agent_name = data.getStringExtra("agent_name");
            tvAgentName.setText(agent_name);
            tvAgentName.setTextColor(getResources().getColor(R.color.textColor1));
            etClientName.setText(customer_name);
            logist.setText(logist_name);
        }
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            etEntrepotName.setText(store_name);
        }
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            // Unlike scanGoodsResult, each pick adds a new row of count 1 at the top, even if that
            // item is already listed.
            SelectShangpinBean.DataBean shangpin_bean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");

            BillGoodsModel billGoodsModel = new BillGoodsModel();
            billGoodsModel.setGoods_id(shangpin_bean.getGoods_id());

            billGoodsModel.setGoods_name(shangpin_bean.getGoods_name());
            billGoodsModel.setGoods_spec(shangpin_bean.getGoods_spec());
            billGoodsModel.setGoods_model(shangpin_bean.getGoods_model());
            billGoodsModel.setGoods_img(shangpin_bean.getGoods_img());
            billGoodsModel.setGoods_count(1);
            billGoodsModel.setGoods_price(shangpin_bean.getCustomer_price());
            billGoodsModels.add(0, billGoodsModel);
            lvDataSetChanged();
        }
        //选择业务员
        if (requestCode == REQUEST_CODE_PERSON && resultCode == RESULT_OK) {
            SelectBaoXiaoPersonBean.DataBean selected_bean = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");
            worker_id = selected_bean.getWorker_id();
            String worker_real_name = selected_bean.getWorker_real_name();
            // A returned worker ID of 0 leaves the agent label unchanged.
            if (worker_id != 0) {
                tvAgentName.setText(worker_real_name);
            }
        }
    }

    @Override
    public void showSave(boolean is_repeat_market) {
        http_commit();
    }
}
