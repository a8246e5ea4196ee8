/*
 * Screen for composing and submitting a sales bill: the user picks a customer, store, agent,
 * logistics company, transport method and payment, and builds a list of goods rows from selection
 * screens, barcode scans, a saved draft or an existing bill. Goods rows live in list_scan_result,
 * with goods_ids holding each row's goods id at the same index; every change to the rows or the
 * payment ends in totalGoodsData, which refreshes the count, amount and amount-due labels and the
 * payment-derived amounts that submission sends. onCreate binds views, runs init to create the
 * popup windows, receiver and list adapter, and then httpBillCode fetches a fresh bill code that
 * resets the form. A full submit goes through CommonUtil's confirmation popup into httpCommitBill,
 * a draft is saved with httpCommitDraft, and a loaded draft is posted with http_caogaoguozhang.
 * The bottom menu reads the bottomButtons flags and pages between bills with httpBillDetail.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.BillPageIdModel;
import com.project.shangdao360.common.model.GoodsListItemModel;
import com.project.shangdao360.common.model.GoodsUnitModel;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.model.ShareModel;
import com.project.shangdao360.common.pop.BillBtmWindow;
import com.project.shangdao360.common.popopwindow.PaySelectWindow;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.common.uitls.Util;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.ImgActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.PrintSelectActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.ScanResultBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.bean.TransportBean;
import com.project.shangdao360.working.newOrder.adapter.ReceiveGoodsAdapter2;
import com.project.shangdao360.working.newOrder.bean.DraftsModelDetail;
import com.project.shangdao360.working.newOrder.bean.GoodsBean;
import com.project.shangdao360.working.newOrder.bean.JsonGoodsBean;
import com.project.shangdao360.working.newOrder.bean.MarketCodeModel;
import com.project.shangdao360.working.newOrder.bean.MarketInfoModel;
import com.project.shangdao360.working.newOrder.bean.StoreSelectModel;
import com.project.shangdao360.working.newOrder.bean.WorkerSelectModel;
import com.project.shangdao360.working.newOrder.window.GoodsPriceWindow;
import com.project.shangdao360.working.window.GoodsCpWindow;
import com.project.shangdao360.working.window.ScanWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Selected ids such as customer_id, store_id, logist_id, agent_id and transport_id hold 0 until
 * something is chosen; httpCommitBill refuses to submit while customer_id or store_id is still 0.
 */
public class MarketActivity extends BaseActivity2 {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;//返回
    @BindView(R.id.tv_count4)
    TextView tv_count4;//应收金额
    @BindView(R.id.et_customer)
    EditText et_customer;//客户搜索框
    @BindView(R.id.et_delivery_man)
    EditText et_deliveryman;//送货人
    @BindView(R.id.tv_amount_had)
    TextView tv_amountHad;//钱货两清金额
    @BindView(R.id.tv_amount_dis)
    TextView tv_amountDis;//优惠金额
    @BindView(R.id.ll_scan_receive)
    LinearLayout llScanReceive;//底部的条数
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;//品种
    @BindView(R.id.tv_count)
    TextView tv_count;//合计数量
    @BindView(R.id.et_remark)
    EditText etRemark;// 备注
    @BindView(R.id.tv_amount)
    TextView tv_amount;//合计金额
    @BindView(R.id.et_freight)
    EditText et_freight;//物流费用
    /**
     * Despite its prefix this is an EditText; show_transport_popup and the bill and draft loaders
     * write the chosen transport name into it.
     */
    @BindView(R.id.tv_send)
    EditText tv_send;//运送方式
    /**
     * Shown only while the selected payment has a non-blank collection-code image; tapping it
     * opens that image in ImgActivity.
     */
    @BindView(R.id.but_con_code)
    RelativeLayout but_con_code;//是否有收款二维码
    @BindView(R.id.but_search_customer)
    RelativeLayout butSearchCustomer;//搜索
    @BindView(R.id.rl_select_agent)
    RelativeLayout rlSelectAgent;//代理商
    @BindView(R.id.rl_select_send)
    RelativeLayout rl_select_send;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;//代理商名称
    /**
     * Holds the agent name chosen in WorkerSelectActivity; httpCommitBill sends agent_id only when
     * this field has text.
     */
    @BindView(R.id.tv_agent)
    EditText tv_agent;
    @BindView(R.id.rl_select_wuliu)
    RelativeLayout rlSelectWuliu;
    /**
     * Filled from the customer result, the logistics dialog or a loaded bill; its text is sent as
     * logist_name, and httpCommitBill sends logist_id only when it is non-empty.
     */
    @BindView(R.id.tv_wuliu)
    EditText tvWuliu;//物流
    @BindView(R.id.tv_wuliu_name)
    TextView tvWuliuName;
    @BindView(R.id.line_view)
    View line;
    @BindView(R.id.tv_remark_hint)
    TextView tvRemarkHint;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    //底部按钮
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;//上传
    @BindView(R.id.rl_customer)
    RelativeLayout rlCustomer;//客户选择框
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;//添加商品
    @BindView(R.id.ll_upload_text)
    TextView ll_upload_text;//上传
    /**
     * Captured in init from the layout so initViewStatus can restore it after a draft load has
     * replaced the button text with "草稿过账"; onClick compares the current text to choose between
     * posting a draft and submitting.
     */
    private CharSequence uploadLabel;//上传按钮原文字

    @BindView(R.id.tv_ext)
    TextView tv_ext;//其他
    @BindView(R.id.layout_ext)
    LinearLayout layout_ext;//其他布局

    /**
     * Edits one row's unit, count and price; its confirm and add callbacks write back into
     * list_scan_result by the row index it was opened with.
     */
    private GoodsCpWindow mGoodsCpWindow;
    /**
     * Set from the WorkerSelectActivity result under request code 67.
     */
    private int agent_id;
    private String agent_name;


    @BindView(R.id.lv)
    SwipeRecyclerView lv;//添加商品列表
    @BindView(R.id.rl_select_cangku)
    RelativeLayout rlSelectCangku;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;
    @BindView(R.id.tv_cangku_name)
    TextView tvCangkuName;
    @BindView(R.id.hint_cs)
    TextView hintCs;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Store defaults to the first entry of the server's store list in initAddGoodsView and can be
     * changed through the store picker or by loading a bill.
     */
    private String store_name;
    private int store_id;

    private String customer_name;
    /**
     * 0 means no customer; it blocks submission and is also passed to goods selection so the
     * picker can use customer-specific data.
     */
    private int customer_id = 0;
    /**
     * Set from the customer result and from the logistics dialog; openTransDialog marks the list
     * row whose id equals this value as selected.
     */
    private int logist_id;//物流
    private int mLogist_id = 0;
    String customer_mobile = "";
    /**
     * Copied together with MyApplication.preset_price from the customer result, so other screens
     * can read the same value.
     */
    private int preset_price = 0;

    private ReceiveGoodsAdapter2 adaper;

    /**
     * Shared by the transport and logistics pickers; whichever dialog was opened last is the one
     * held here and dismissed on item click.
     */
    Dialog dialog;
    /**
     * Payment account ids and amounts as strings from PayModel; both stay empty until a payment is
     * chosen and are sent unchanged with submits and drafts.
     */
    String ids = "";
    String ids_money = "";

    private int page;

    /**
     * scanResult clears this list before every scan.
     */
    List<GoodsBean> list = new ArrayList<GoodsBean>();//列表数据
    /**
     * Rebuilt from the goods rows on each httpCommitBill call and serialised with Gson into the
     * goods_data parameter.
     */
    List<JsonGoodsBean> json_goods_data;//提交的商品数据
    /**
     * Kept in step with list_scan_result: every insert or removal touches the same index in both
     * lists, so goods_ids.indexOf(id) finds the row that addResultData merges into.
     */
    List<Integer> goods_ids = new ArrayList<Integer>();//列表数据
    /**
     * Backing list of ReceiveGoodsAdapter2; code mutates it in place and then notifies the
     * adapter, so the list object must not be replaced.
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<ScanResultBean.DataBean>();//扫描结果

    ScanWindow scanWindow;

    /**
     * Recomputed from zero on each totalGoodsData call; total_goods_count is the number of rows,
     * not the sum of quantities.
     */
    private double total_goods_count = 0;
    private double total_count = 0;
    private double total_amount = 0;

    //接收器
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        ButterKnife.bind(this);
        initPageView();
        init();
        httpBillCode();
    }

    //上方商品详情的按钮 三条横线
    BillBtmWindow billBtmWindow;
    /**
     * Menu key to visibility flag for the bottom window; init hands this map to BillBtmWindow
     * once, and later methods update entries in the same map instance.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<>();
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.btn_save_draft)
    TextView btn_save_draft;
    /**
     * Ids of the neighbouring bills returned by the server; a next_page of 0 makes the "next" menu
     * entry start a new bill with httpBillCode instead of loading one.
     */
    private int pre_page;
    private int next_page;
    /**
     * Only read by httpBillCode, which sends it as market_id when asking for a new bill code.
     */
    private int market_id = 0;//销售单id
    /**
     * 0 after initAddGoodsView, otherwise the id of the loaded bill or draft; it decides whether
     * drafts may be saved, whether print and next are offered, and whether the screen closes after
     * a successful submit.
     */
    private int bill_id;//单据ID
    /**
     * Set to true for a new bill and to false after a bill detail loads.
     */
    private boolean isEditable = true;
    private int bill_type_code = 1006;//销售类型 收款单
    private String market_code = "";//销售单号
    /**
     * Copied from a loaded bill or draft; -1 for a new bill.
     */
    private int examine_status = -1;//审核状态 -1正常

    /**
     * Builds every window and listener this screen needs; it runs once from onCreate, after view
     * binding and before the first bill code request.
     */
    private void init() {
        scanWindow = new ScanWindow(this);
        View bele = findViewById(R.id.common_bottom_view);
        LinearLayout uploadLayout = bele.findViewById(R.id.ll_upload);
        // Read before any draft load changes the text, so this keeps the layout's own label.
        uploadLabel = ll_upload_text.getText();


        //接收器,如果有界面需要finish,即时关闭
        IntentFilter myIntentFilter = new IntentFilter();
        // The broadcast action this screen listens for; any sender of "com.finish" closes it.
        myIntentFilter.addAction("com.finish");
        //注册广播
        registerReceiver(mReceiver, myIntentFilter);

        // Starts the base-class scanner; the scanResult override below reads decodeResult when a
        // code is decoded.
        zxingScan(this);

        et_customer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts the customer search and consumes the event; the
                // key-down returns false and passes through, so one press opens
                // CustomerSelectActivity once, under request code 65.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //回车键抬起时搜索客户
                    LogUtil.d(event.toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("keywords", et_customer.getText().toString());
                    IntentUtil.intentOnActivityResult(mActivity, CustomerSelectActivity.class, bundle, 65);
                    return true;
                }
                return false;
            }
        });

        //价格选择
        goodsPriceWindow = new GoodsPriceWindow(mActivity);
        // A price chosen in GoodsPriceWindow is forwarded into the calculator window that is open,
        // not straight into a row.
        goodsPriceWindow.setPriceSelectListener(new GoodsPriceWindow.PriceSelectListener() {
            @Override
            public void select(String price) {
                if (mGoodsCpWindow != null) {
                    mGoodsCpWindow.setPrice(price);
                }

            }
        });

        //商品计价窗口
        mGoodsCpWindow = new GoodsCpWindow(mActivity);
        mGoodsCpWindow.setOnConfirmListener(new GoodsCpWindow.ConfirmListener() {
            @Override
            public void confirm(int index, double unit_price, double unit_count, String unit, String unit_desc, double unit_relation, String zhekou) {
                CommonUtil.hintKbTwo(mActivity);
                // number is only overwritten by a positive count, so confirming with 0 keeps the
                // earlier quantity in that field while the other counts become 0.
                if (unit_count > 0) {
                    list_scan_result.get(index).setNumber(unit_count);
                }
                list_scan_result.get(index).setUnit(unit);
                list_scan_result.get(index).setUnit_desc(unit_desc);
                list_scan_result.get(index).setUnit_relation(unit_relation);
                list_scan_result.get(index).setUnit_price(unit_price);
                list_scan_result.get(index).setUnit_count(unit_count);
                list_scan_result.get(index).setLast_goods_price(unit_price);
                list_scan_result.get(index).setGoods_count(unit_count);
                list_scan_result.get(index).setGoods_unit(unit);

                list_scan_result.get(index).setMg_unit_count(unit_count);
                list_scan_result.get(index).setMg_unit_desc(unit_desc);

                list_scan_result.get(index).setLast_goods_unit(unit);
                // Only the edited row is redrawn, then the totals are recomputed from every row.
                adaper.notifyItemChanged(index);
                totalGoodsData();

            }

            @Override
            public void price(ScanResultBean.DataBean data) {
                goodsPriceWindow.openWindow(data);
            }

            @Override
            public void add(int index) {
                String jsonString = JSON.toJSONString(list_scan_result.get(index));
                ScanResultBean.DataBean data = JSON.parseObject(jsonString, new TypeReference<ScanResultBean.DataBean>() {
                });
                data.setGoods_count(0);
                data.setUnit_price(0);
                data.setUnit_count(0);
                // 插入到第一个同款商品之后
                int i = 0;
                for (ScanResultBean.DataBean bb : list_scan_result) {
                    i++;
                    if (bb.getGoods_id() == data.getGoods_id()) {
                        break;
                    }
                }
                list_scan_result.add(i, data);
                // goods_ids takes the same index so the two lists stay aligned.
                goods_ids.add(i, data.getGoods_id());
                adaper.notifyItemInserted(i);
                totalGoodsData();
            }
        });


        initSwipeMenu();
        // CommonUtil's save popup calls showSave: true runs httpCommitBill, false only shows a
        // repeat-submission toast.
        CommonUtil.setIshowPopopwindow(new CommonUtil.IshowPopopwindow() {
            @Override
            public void showSave(boolean is) {
                if (is) {
                    httpCommitBill();
                } else {
                    ToastUtils.showCenterToast(MarketActivity.this, "重复提交");
                }
            }
        });

        //单据三条横线
        bottomButtons.put("pre_page", false);
        bottomButtons.put("next_page", false);
        bottomButtons.put("review", false);
        bottomButtons.put("share", false);
        bottomButtons.put("print", false);
        bottomButtons.put("print_set", false);
        bottomButtons.put("scan_bill", false);
        btn_save_draft.setVisibility(View.VISIBLE);
        bottomButtons.put("draft_list", true);
        bottomButtons.put("goods_list", true);
        billBtmWindow = new BillBtmWindow(mActivity);
        billBtmWindow.setBottomButtons(bottomButtons);
        billBtmWindow.setOnItemClickListener(new BillBtmWindow.OnItemClick() {
            @Override
            public void click(String module) {
                // Dispatches the menu entry key to its action; unknown keys do nothing.
                switch (module) {
                    case "pre_page":
                        httpBillDetail(pre_page);
                        break;
                    case "next_page":
                        // With no next bill id the screen returns to a fresh bill instead of
                        // loading one.
                        if (next_page > 0) {
                            httpBillDetail(next_page);
                        } else {
                            httpBillCode();
                        }
                        break;
                    case "save_draft":
                        // Drafts are only saved for a bill that has not been stored yet.
                        if (bill_id == 0) {
                            httpCommitDraft();
                        }
                        break;
                    case "scan_bill":
                        // Shows the current bill's share link; shareUrlStr is null until a bill or
                        // draft with a share link has been loaded.
                        scanWindow.openWindow(shareUrlStr);
                        break;
                    case "share":
                        new ShareAction(mActivity)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                        break;
                    case "print":
                        printMarketDetail();
                        break;
                    case "draft_list":
                        // Request code 81 comes back with the chosen draft, which onActivityResult
                        // loads through initDraftGoodsView.
                        IntentUtil.intentOnActivityResult(mActivity, DraftsListActivity.class, 81);
                        break;
                    case "goods_list":
                        Intent intent = new Intent(mActivity, ReceiptsListActivity.class);
                        startActivityForResult(intent, 201);
                        break;
                }
            }
        });

        // The chosen payment sets the account ids and amounts sent on submit and toggles the
        // collection-code button; recomputing the totals then subtracts paid and discount amounts
        // from the amount due.
        paySelectWindow = new PaySelectWindow(mActivity, 1);
        paySelectWindow.setPaySelectListener(new PaySelectWindow.PaySelectListener() {
            @Override
            public void select(PayModel payModel) {
                MarketActivity.this.payModel = payModel;
                ids = payModel.getPayIds();
                ids_money = payModel.getPayNums();
                pay_id = payModel.getPay_id();
                tv_pay.setText(payModel.getPay_names());
                // The button is shown only for a non-null image path that is not blank after
                // trimming.
                if (payModel.getCol_code_img() != null && !payModel.getCol_code_img().trim().equals("")) {
                    but_con_code.setVisibility(View.VISIBLE);
                } else {
                    but_con_code.setVisibility(View.GONE);
                }

                totalGoodsData();
            }
        });
    }

    /**
     * Set only by the bill and draft loaders and cleared for a new bill, so the share board does
     * nothing for an unsaved bill.
     */
    ShareModel shareModel;

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(MarketActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MarketActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(MarketActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    //分享面板点击
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        // Builds a web link share from shareModel with its title trimmed, its description and a
        // thumbnail from its image URL, and sends it to the platform the user tapped.
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (shareModel != null) {
                UMImage image = new UMImage(mActivity, shareModel.getImg_url());
                UMWeb web = new UMWeb(shareModel.getShare_url());
                web.setTitle(shareModel.getTitle().trim());
                web.setThumb(image);
                web.setDescription(shareModel.getDesc());
                new ShareAction(mActivity).setPlatform(share_media).withMedia(web).share();
            }
        }
    };

    // 商品列表的侧滑删除
    private void initSwipeMenu() {
        lv.setAdapter(null);
        lv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MarketActivity.this);
                // One red delete item, 280 px wide, as tall as the row, on the right side only.
                deleteItem.setBackgroundColor(Color.parseColor("#FF3D39")).setText("删除").setTextColor(Color.WHITE).
                        setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(280);
                rightMenu.addMenuItem(deleteItem);
            }
        });

        lv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
                // Removes the same index from both lists so goods_ids stays aligned, then redraws
                // all rows and recomputes the totals.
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
                // Opens the calculator window for the tapped row with its unit list; the position
                // is handed back to the confirm callback in init.
                mGoodsCpWindow.openWindow(position, list_scan_result.get(position), list_scan_result.get(position).getUnit_list(), true);

            }
        });
        lv.setLayoutManager(new LinearLayoutManager(this));
        adaper = new ReceiveGoodsAdapter2(list_scan_result, mActivity);
        lv.setAdapter(adaper);
    }

    /**
     * 扫码结果
     */
    @Override
    public void scanResult() {
        llScanReceive.setVisibility(View.VISIBLE);
        list.clear();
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
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, pairing the registration done in
        // init.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private PaySelectWindow paySelectWindow;
    private int pay_id;
    @BindView(R.id.rl_select_pay)
    RelativeLayout rlSelectPay;

    @BindView(R.id.tv_pay_name)
    TextView tvPayName;

    @BindView(R.id.tv_pay)
    TextView tv_pay;
    /**
     * Last payment chosen in PaySelectWindow; null until then, in which case totalGoodsData leaves
     * the paid, discount and net amounts unchanged.
     */
    private PayModel payModel;

    @OnClick({R.id.ll_add_goods, R.id.iv_back, R.id.but_con_code, R.id.but_search_customer, R.id.rl_select_pay, R.id.tv_ext,
            R.id.tv_cangku_name, R.id.ll_upload, R.id.rl_select_cangku, R.id.btn_menu, R.id.btn_save_draft, R.id.rl_select_wuliu, R.id.rl_select_send, R.id.rl_select_agent})
    public void onClick(View view) {
        if (Util.isFastClick()) {
            CommonUtil.hintKbTwo(MarketActivity.this);
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_save_draft:
                    // Saving a draft is only offered for a bill that has no server id yet.
                    if (bill_id == 0) {
                        httpCommitDraft();
                    }
                    break;
                case R.id.but_con_code:
                    if (payModel != null && payModel.getCol_code_img() != null && !payModel.getCol_code_img().trim().equals("")) {
                        Intent intent = new Intent(mActivity, ImgActivity.class);
                        intent.putExtra("img_path", payModel.getCol_code_img());
                        startActivity(intent);
                    }
                    break;
                case R.id.btn_menu:
                    billBtmWindow.openWindow();
                    break;
                case R.id.but_search_customer:
                    Bundle bundle = new Bundle();
                    bundle.putString("keywords", et_customer.getText().toString());
                    IntentUtil.intentOnActivityResult(this, CustomerSelectActivity.class, bundle, 65);
                    break;
                case R.id.rl_select_wuliu:
                    // Fetches the logistics list first; the picker dialog opens from the response.
                    http_getJxc_logist();
                    break;
                case R.id.rl_select_send:
                    http_getJxcTransport();
                    break;
                case R.id.rl_select_cangku:
                    Bundle bundle2 = new Bundle();
                    // Tells the store picker it was opened from this flow; its result comes back
                    // under request code 66.
                    bundle2.putBoolean("isFromReceiveActivity", true);
                    IntentUtil.intentOnActivityResult(this, SelectEntrepotActivity.class, bundle2, 66);
                    break;
                case R.id.ll_upload:
                    // After a draft load the button reads "草稿过账" and posts that draft; otherwise a
                    // confirmation popup opens, given checkPrice's result so it can react to rows
                    // without a price, and that popup ends in showSave.
                    if (ll_upload_text.getText().equals("草稿过账")) {
                        http_caogaoguozhang();
                    } else {
                        CommonUtil.showPopopwindow_save(mActivity, mActivity.getResources().getString(R.string.bill_commit_hint)
                                , mActivity.getResources().getString(R.string.textContent317), checkPrice());
                    }
                    break;
                case R.id.rl_select_agent:
                    IntentUtil.intentOnActivityResult(this, WorkerSelectActivity.class, 67);
                    break;
                case R.id.rl_select_pay:
                    paySelectWindow.LoadPayData();
                    break;
                case R.id.ll_add_goods:
                    CommonUtil.hintKbTwo(mActivity);
                    Bundle bundle2s = new Bundle();
                    bundle2s.putInt("customer_id", customer_id);
                    // Request code 69 returns the selected goods list handled in onActivityResult.
                    IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle2s, 69);
                    break;
                case R.id.tv_ext:
                    // Toggles the extra section and swaps the toggle's label between the open and
                    // close strings.
                    if (layout_ext.getVisibility() == View.GONE) {
                        layout_ext.setVisibility(View.VISIBLE);
                        tv_ext.setText(mActivity.getResources().getString(R.string.str_layout_close));
                    } else {
                        layout_ext.setVisibility(View.GONE);
                        tv_ext.setText(mActivity.getResources().getString(R.string.str_layout_open));
                    }
                    break;
            }
        }
    }

    /**
     * 0 until a transport is picked; loading a bill does not set it, and it is sent unchanged.
     */
    private int transport_id;

    /**
     * 弹出运送方式选择框
     */
    private void show_transport_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<TransportBean.DataBean>(this, MyApplication.TransportData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, TransportBean.DataBean data, int pos) {
                holder.setText(R.id.type_name, data.getTransport_name());
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (dialog != null) {
                    dialog.dismiss();
                    TransportBean.DataBean data = (TransportBean.DataBean) parent.getAdapter().getItem(position);
                    transport_id = data.getTransport_id();
                    String name = data.getTransport_name();
                    // Sets the flag only on the picked row; other rows keep whatever flag they
                    // had.
                    data.setIsChecked(1);
                    tv_send.setText(name);
                }
            }
        });
    }

    /**
     * Returns true when any row has a unit price of zero or less, e.g. prices 5.0 and 0 give true;
     * an empty list gives false.
     */
    private boolean checkPrice() {
        boolean is = false;
        for (ScanResultBean.DataBean bb : list_scan_result) {
            if (bb.getUnit_price() <= 0) {
                is = true;
            }
        }
        return is;
    }

    GoodsPriceWindow goodsPriceWindow;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult", "requestCode: " + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 65 && resultCode == RESULT_OK) {
            customer_name = data.getStringExtra("customer_name");
            // The customer result also carries that customer's logistics name and id, which
            // replace the current logistics choice.
            tvWuliu.setText(data.getStringExtra("logist_name"));
            customer_id = data.getIntExtra("customer_id", 0);
            logist_id = data.getIntExtra("logist_id", 0);
            et_customer.setText(customer_name);
            et_customer.setSelection(et_customer.getText().length());
            customer_mobile = data.getStringExtra("customer_mobile");
            MyApplication.preset_price = preset_price = data.getIntExtra("preset_price", 0);
        }
        //仓库选择
        if (requestCode == 66 && resultCode == 327) {
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            tvCangku.setText(store_name);
        }
        //经手人
        if (requestCode == 67 && resultCode == RESULT_OK) {
            WorkerSelectModel model = (WorkerSelectModel) data.getSerializableExtra("worker");
            agent_name = model.getWorker_real_name();
            agent_id = model.getWorker_id();
            tv_agent.setText(agent_name);
        }
        if (requestCode == 70 && resultCode == RESULT_OK) {
            // A single selected goods becomes a row that starts on its first unit with unit count
            // 0, then goes through addResultData so a repeat of an existing goods merges into its
            // row.
            SelectShangpinBean.DataBean model = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            ScanResultBean.DataBean item = new ScanResultBean.DataBean();
            item.setGoods_id(model.getGoods_id());
            item.setGoods_name(model.getGoods_name());
            item.setGoods_model(model.getGoods_model());
            item.setGoods_spec(model.getGoods_spec());
            item.setGoods_ph_price(model.getGoods_ph_price());
            item.setGoods_price(model.getGoods_price());
            item.setGoods_price1(model.getGoods_price1());
            item.setGoods_price2(model.getGoods_price2());
            item.setGoods_price3(model.getGoods_price3());
            item.setSc_last_price(model.getSc_last_price());
            item.setGoods_cost_price(model.getGoods_cost_price());
            item.setLast_goods_price(model.getLast_goods_price());
            item.setGoods_count(model.getGoods_count());
            item.setNumber(model.getGoods_count());

            item.setGoods_img(model.getGoods_img());
            item.setGoods_unit(model.getGoods_unit());
            item.setUnit_list(model.getUnit_list());
            item.setUnit(model.getUnit_list().get(0).getUnit());//单位名
            item.setUnit_desc(model.getUnit_list().get(0).getUnit_desc());//小
            item.setUnit_count(0);
            item.setUnit_relation(model.getUnit_list().get(0).getRelation());//倍数
            item.setUnit_price(model.getUnit_list().get(0).getPrice());
            addResultData(item, false);
        }
        if ((requestCode == 68 || requestCode == 69) && resultCode == RESULT_OK) {
            ArrayList<SelectShangpinBean.DataBean> excludeList = (ArrayList<SelectShangpinBean.DataBean>) data.getSerializableExtra("shangpin_bean");
            // Each selected goods is turned into a row and passed to addResultData one at a time,
            // so every new row goes to the top in turn and repeats merge.
            for (SelectShangpinBean.DataBean model : excludeList) {
                ScanResultBean.DataBean item = new ScanResultBean.DataBean();
                item.setGoods_id(model.getGoods_id());
                item.setGoods_name(model.getGoods_name());
                item.setGoods_model(model.getGoods_model());
                item.setGoods_spec(model.getGoods_spec());
                item.setGoods_ph_price(model.getGoods_ph_price());
                item.setGoods_price(model.getGoods_price());
                item.setGoods_price1(model.getGoods_price1());
                item.setGoods_price2(model.getGoods_price2());
                item.setGoods_price3(model.getGoods_price3());
                item.setSc_last_price(model.getSc_last_price());
                item.setGoods_cost_price(model.getGoods_cost_price());
                // The last price is copied only when it is non-zero, so a zero leaves the row's
                // default value.
                if (Double.valueOf(model.getLast_goods_price()) != 0) {
                    item.setLast_goods_price(Double.valueOf(model.getLast_goods_price()));
                }
                // The row's goods count starts at 0 while number takes the selected quantity.
                item.setGoods_count(0);
                item.setNumber(model.getGoods_count());

                item.setGoods_img(model.getGoods_img());
                item.setGoods_unit(model.getGoods_unit());
                item.setUnit_list(model.getUnit_list());
                if (model.getUnit_list() != null && !model.getUnit_list().isEmpty()) {
                    // The first unit fills the unit fields, but the unit name is then replaced by
                    // the last unit used for this goods.
                    item.setUnit(model.getUnit_list().get(0).getUnit());//单位名
                    item.setUnit_desc(model.getUnit_list().get(0).getUnit_desc());//小
                    item.setUnit_count(0);
                    item.setUnit_relation(model.getUnit_list().get(0).getRelation());//倍数
                    item.setUnit_price(model.getUnit_list().get(0).getPrice());
                    item.setUnit(model.getLast_goods_unit());
                }
                LogUtil.e("Goods_unit: " + model.getGoods_unit());

                item.setMg_unit(model.getLast_goods_unit());
                item.setLast_goods_unit(model.getLast_goods_unit());

                addResultData(item, false);
            }
        }

        if (requestCode == 81 && resultCode == RESULT_OK) {
            DraftsModelDetail.DataBean market = (DraftsModelDetail.DataBean) data.getSerializableExtra("marketorder");
            LogUtil.e("Draft: " + new Gson().toJson(market));
            // 加载草稿数据。
            initDraftGoodsView(market);
        }
    }

    /**
     * 扫描结果
     *
     * @param goods_code
     */
    private void http_getScanResult(final String goods_code) {
        // Param  - goods_code，customer_id
        LogUtil.e(goods_code);
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/goods/scan_goods_info")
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
                    public void onResponse(Call call, String payload) {
                        // Success - status，msg，data - goods_id,goods_name,goods_spec,goods_img
                        LogUtil.e("ScanResult: " + payload);

                        try {
                            final ResultModel<GoodsListItemModel> publicModel = JSON.parseObject(payload, new TypeReference<ResultModel<GoodsListItemModel>>() {
                            });
                            // A status other than 1 shows the server's message; an unparseable
                            // reply shows the data-format error instead.
                            if (publicModel.getStatus() == 1) {
                                // success
                                if (publicModel.getData() != null) {
                                    GoodsListItemModel model = publicModel.getData();

                                    ScanResultBean.DataBean item = new ScanResultBean.DataBean();
                                    item.setGoods_id(model.getGoods_id());
                                    item.setGoods_name(model.getGoods_name());
                                    item.setGoods_spec(model.getGoods_spec());
                                    item.setGoods_pic_path(model.getGoods_pic_path());
                                    item.setGoods_img(model.getGoods_img());
                                    item.setGoods_model(model.getGoods_model());
                                    item.setGoods_price(model.getGoods_price());
                                    item.setLast_goods_price(model.getLast_goods_price());
                                    list_scan_result.add(0, item);
                                    goods_ids.add(0, item.getGoods_id());
                                    adaper.notifyDataSetChanged();
                                    totalGoodsData();
                                }
                            } else {
                                // fail
                                ToastUtils.showToast(mActivity, publicModel.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.e("Scan-res: " + e.getMessage());
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 添加物品到Listview数据中
     *
     * @param item
     */
    private void addResultData(ScanResultBean.DataBean item, boolean isAddCount) {
        // A goods already in the list is merged into its existing row instead of adding a second
        // one. If the item's default unit differs from the row's unit, the row switches to that
        // unit with count 1; otherwise its unit count goes up by 1.
        if (goods_ids.contains(item.getGoods_id())) {
            ScanResultBean.DataBean bi = list_scan_result.get(goods_ids.indexOf(item.getGoods_id()));
            // The default unit is used only when it is a valid index into the unit list; otherwise
            // the existing row simply gains one unit.
            if (item.getUnit_list() != null && item.getDefault_unit() < item.getUnit_list().size()) {
                if (!bi.getUnit().equals(item.getUnit_list().get(item.getDefault_unit()).getUnit())) {
                    bi.setUnit(item.getUnit_list().get(item.getDefault_unit()).getUnit());
                    bi.setUnit_relation(item.getUnit_list().get(item.getDefault_unit()).getRelation());
                    bi.setUnit_price(item.getUnit_list().get(item.getDefault_unit()).getPrice());
                    bi.setUnit_count(1);
                } else {
                    bi.setUnit_count(bi.getUnit_count() + 1);
                }

            } else {
                bi.setUnit_count(bi.getUnit_count() + 1);
            }


        } else {
            // Example: with two units and default_unit 1 the second unit is applied; with
            // default_unit 3 the index check fails and the first unit is used.
            if (item.getUnit_list() != null && item.getDefault_unit() < item.getUnit_list().size()) {
                item.setUnit(item.getUnit_list().get(item.getDefault_unit()).getUnit());//单位名
                item.setUnit_relation(item.getUnit_list().get(item.getDefault_unit()).getRelation());//倍数
                item.setUnit_price(item.getUnit_list().get(item.getDefault_unit()).getPrice());
                // isAddCount decides whether a new row starts at 1 or 0; every caller in this
                // class passes false.
                if (isAddCount) {
                    item.setUnit_count(1);
                } else {
                    item.setUnit_count(0);
                }

            } else {
                if (item.getUnit_list() != null && !item.getUnit_list().isEmpty()) {
                    item.setUnit(item.getUnit_list().get(0).getUnit());//单位名
                    item.setUnit_relation(item.getUnit_list().get(0).getRelation());//倍数
                    item.setUnit_price(item.getUnit_list().get(0).getPrice());
                }
                if (isAddCount) {
                    item.setUnit_count(1);
                } else {
                    item.setUnit_count(0);
                }

            }
            // New rows go to the front of both lists at the same index, keeping them aligned.
            list_scan_result.add(0, item);
            goods_ids.add(0, item.getGoods_id());
        }
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }


    //金额计算
    public double haveSaleNum;
    public double hadSaleNum;
    public double disSaleNum;
    public double totalSaleNum;

    /**
     * Sums every row: the amount adds goods_count times last_goods_price and the quantity adds
     * mg_unit_count, both through DoubleUtil. Example: rows of 2 × 3.5 and 1 × 10 give an amount
     * of 17 and 2 rows.
     */
    private void totalGoodsData() {
        total_goods_count = 0;
        total_count = 0;
        total_amount = 0;

        for (ScanResultBean.DataBean item : list_scan_result) {
            total_goods_count += 1;
            total_amount = DoubleUtil.add(total_amount, DoubleUtil.mul(item.getGoods_count(), item.getLast_goods_price()));
            total_count = DoubleUtil.add(total_count, item.getMg_unit_count());
        }
        // Labels are only rewritten for a non-zero total, so when a total falls to 0 the label
        // keeps the text it had before.
        if (total_goods_count != 0) {
            tv_goods_count.setText(DoubleUtil.format(("" + total_goods_count)));
        }
        if (total_count != 0) {
            tv_count.setText(DoubleUtil.format(("" + total_count)));
        }
        if (total_amount != 0) {
            tv_amount.setText(DoubleUtil.format(("" + total_amount)));
            tv_count4.setText(DoubleUtil.format(("" + total_amount)));
        }
        totalSaleNum = total_amount;
        // With a payment, the net amount sent is total minus paid, while the amount-due label also
        // subtracts the discount. Example: total 100, paid 30, discount 5 gives haveSaleNum 70 and
        // a label of 65.
        if (payModel != null) {
            hadSaleNum = payModel.getNums();
            disSaleNum = payModel.getDisNum();
            haveSaleNum = total_amount - payModel.getNums();
            tv_amountHad.setText(DoubleUtil.format(("" + payModel.getNums())));
            tv_count4.setText(DoubleUtil.format(("" + (total_amount - payModel.getNums() - payModel.getDisNum()))));
            tv_amountDis.setText(DoubleUtil.format(("" + payModel.getDisNum())));

        }
    }

    /**
     * The current bill's share link, used by the scan menu entry; null for a new bill.
     */
    String shareUrlStr = null;
    //销售单上传
    private void httpCommitBill() {
        // Checks run in order: customer, then store, then at least one goods row; the first
        // failure shows its message and nothing is sent.
        if (customer_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.bill_customer_hint));
            return;
        }
        if (store_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent1053));
            return;
        }
        if (list_scan_result.size() == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent402));
            return;
        }
        CommitDialgUtil.showCommitDialog(this);
        json_goods_data = new ArrayList<JsonGoodsBean>();
        for (ScanResultBean.DataBean item : list_scan_result) {
            JsonGoodsBean model = new JsonGoodsBean();
            model.setGoods_name(item.getGoods_name());
            model.setGoods_id(item.getGoods_id());
            // Quantity and price are converted to the base unit. Example: 3 units with relation 12
            // at 24 each are sent as count 36.0 and price 2.0; a relation of 0 would make the
            // price division infinite or NaN.
            model.setGoods_count(item.getUnit_count() * item.getUnit_relation() + "");
            model.setGoods_price(item.getUnit_price() / item.getUnit_relation() + "");
            Log.e("Market", "Unit:" + item.getUnit() + "<relation>" + item.getUnit_relation());
            // The last unit used for the goods takes precedence over the row's current unit name.
            if (item.getLast_goods_unit() != null) {
                model.setUnit(item.getLast_goods_unit());
            } else {
                model.setUnit(item.getUnit());
            }
            model.setUnit_desc(item.getUnit_desc());
            model.setUnit_count(item.getUnit_count());
            model.setUnit_price(item.getUnit_price());
            model.setUnit_relation(item.getUnit_relation());
            model.setGoods_discount("100");
            model.setSite_id(0);
            model.setSite_name("");
            model.setGoods_marks("");
            model.setLogist_id(logist_id);
            model.setLogist_name(tvWuliu.getText().toString());
            // This second call replaces the unit count set above, so mg_unit_count is the value
            // sent.
            model.setUnit_count(item.getMg_unit_count());
            json_goods_data.add(model);
        }
        Gson gson = new Gson();
        String str1 = gson.toJson(json_goods_data);
        Log.e("Market", "销售单提交列表:" + str1);
        String agent_ids = "";
        // agent_id and logist_id are sent as empty strings when their text fields are empty, even
        // if an id is held.
        if (tv_agent.getText().toString().length() > 0) {
            agent_ids = agent_id + "";
        }

        String logist_ids = "";
        if (tvWuliu.getText().toString().length() > 0) {
            logist_ids = logist_id + "";
        }

        OkHttpUtils.post().url("http://erp.example/api_jxc/Market/market_submit")
                .addParams("market_id", bill_id + "")
                .addParams("market_code", market_code)
                .addParams("store_id", store_id + "")
                .addParams("customer_id", customer_id + "")
                .addParams("logist_id", logist_ids)
                .addParams("logist_name", tvWuliu.getText().toString() + "")
                .addParams("agent_id", agent_ids)
                .addParams("bill_marks", etRemark.getText().toString())
                .addParams("bill_time", CommonUtil.dateTimeToString(new Date(), "yyyy-MM-dd"))
                .addParams("goods_data", str1)
                .addParams("ids", ids)//扣除预收款账户ID
                .addParams("ids_money", ids_money + "")//扣除预收款账户金额
                .addParams("cash_amount", hadSaleNum + "")
                .addParams("deduct_amount", disSaleNum + "")
                .addParams("real_amount",haveSaleNum+"")
                .addParams("logist_fee", et_freight.getText().toString() + "")
                .addParams("transport_id", transport_id + "")
                .addParams("delivery_man", et_deliveryman.getText().toString() + "")
                .addParams("agent_name", tv_agent.getText().toString())
                .addParams("from_code", agent_ids)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
            }

            @Override
            public void onResponse(Call call, String payload) {
                try {
                    // The reply is parsed twice: fastjson for the new bill id, Gson for status and
                    // message; a parse failure is only logged.
                    final ResultModel<BillPageIdModel> publicModel = JSON.parseObject(payload, new TypeReference<ResultModel<BillPageIdModel>>() {
                    });
                    CommitSuccessBean commitMarketBean = new Gson().fromJson(payload, CommitSuccessBean.class);
                    ToastUtils.showToast(mActivity, commitMarketBean.getMsg());
                    if (commitMarketBean.getStatus() == 1) {
                        // 提交成功之后，跳转到详情页
                        Intent intent2 = new Intent(mActivity, BillMarketDetailActivity.class);
                        intent2.putExtra("id", publicModel.getData().getCurrent_id());
                        intent2.putExtra("list", (Serializable) list_scan_result);
                        startActivity(intent2);
                        if(bill_id == 0){
                            finish();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }

            @Override
            public void onAfter() {
                // Runs after either outcome, so the progress dialog is always closed.
                CommitDialgUtil.closeCommitDialog();
            }
        });
    }

    /**
     * 初始化新建销售界面
     *
     * @param marketCodeModel
     */
    private void initAddGoodsView(MarketCodeModel marketCodeModel) {
        bill_id = 0;
        market_code = marketCodeModel.getMarket_code();
        isEditable = true;
        bottomButtons.put("pre_page", false);

        if (marketCodeModel != null) {
            market_code = marketCodeModel.getMarket_code();
            pre_page = marketCodeModel.getPre_page();//上一页
            // The previous entry is offered only when the server returns a positive previous bill
            // id.
            if (pre_page > 0) {
                bottomButtons.put("pre_page", true);
            }
        }

        bottomButtons.put("review", false);
        next_page = 0;
        shareModel = null;
        shareUrlStr = null;
        bottomButtons.put("share", false);
        bottomButtons.put("scan_bill", false);

        // Must follow the bill_id and page updates, since initViewStatus derives the menu flags
        // from them.
        initViewStatus();

        // 清空客户选择
        customer_id = 0;
        customer_name = "";
        et_customer.setText("");
        etRemark.setText("");
        logist_id = 0;
        tvWuliu.setText("");

        // 初始化仓库选择
        store_id = 0;
        store_name = "";
        tvCangku.setText("");
        if (marketCodeModel.getStore_list() != null && marketCodeModel.getStore_list().size() > 0) {
            store_id = marketCodeModel.getStore_list().get(0).getStore_id();
            store_name = marketCodeModel.getStore_list().get(0).getStore_name();
            tvCangku.setText(store_name);
        }

        goods_ids.clear();
        list_scan_result.clear();
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }

    /**
     * 初始化编辑销售单界面
     *
     * @param marketInfoModel
     */
    private void initEditGoodsView(MarketInfoModel marketInfoModel) {
        if (marketInfoModel == null) {
            return;
        }
        try {
            bill_id = marketInfoModel.getBill_data().getMarket_id();
            market_code = marketInfoModel.getBill_data().getMarket_code();
            examine_status = marketInfoModel.getBill_data().getExamine_status();
            market_code = marketInfoModel.getBill_data().getMarket_code();
            pre_page = marketInfoModel.getPre_page();//上一页
            next_page = marketInfoModel.getNext_page();//下一页
            shareModel = marketInfoModel.getBill_data().getShare();
            shareUrlStr = shareModel != null ? shareModel.getShare_url() : null;
            // Share and scan entries appear only when the share link is non-null and non-empty.
            if (shareModel != null && shareModel.getShare_url() != null && !shareModel.getShare_url().equals("")) {
                bottomButtons.put("share", true);//分享
                bottomButtons.put("scan_bill", true);//分享
            } else {
                bottomButtons.put("share", false);//分享
                bottomButtons.put("scan_bill", false);//分享
            }
            initViewStatus();
            customer_id = marketInfoModel.getBill_data().getCustomer_id();
            customer_name = marketInfoModel.getBill_data().getCustomer_name();
            et_customer.setText(customer_name);

            store_id = marketInfoModel.getBill_data().getStore_id();
            store_name = marketInfoModel.getBill_data().getStore_name();
            tvCangku.setText(store_name);

            tv_send.setText(marketInfoModel.getBill_data().getTransport_name());
            tvWuliu.setText(marketInfoModel.getBill_data().getLogist_name());
            etRemark.setText(marketInfoModel.getBill_data().getBill_marks());

            goods_ids.clear();
            list_scan_result.clear();
            if (marketInfoModel.getBill_data().getGoods() != null) {
                for (MarketInfoModel.BillInfo.GoodsBean goodsBean : marketInfoModel.getBill_data().getGoods()) {
                    ScanResultBean.DataBean daB = new ScanResultBean.DataBean();
                    daB.setGoods_id(goodsBean.getGoods_id());
                    daB.setGoods_img(goodsBean.getGoods_img());
                    daB.setGoods_name(goodsBean.getGoods_name());
                    daB.setGoods_spec(goodsBean.getGoods_spec());
                    daB.setGoods_model(goodsBean.getGoods_model());
                    daB.setGoods_price(goodsBean.getGoods_price());
                    daB.setGoods_price1(goodsBean.getGoods_price1());
                    daB.setGoods_price2(goodsBean.getGoods_price2());
                    daB.setGoods_price3(goodsBean.getGoods_price3());

                    daB.setGoods_ph_price(goodsBean.getGoods_ph_price());
                    daB.setGoods_cost_price(goodsBean.getGoods_cost_price());
                    daB.setSc_last_price(goodsBean.getSc_last_price());
                    daB.setGoods_unit(goodsBean.getGoods_unit());
                    // The count strings from the server are parsed as doubles; a non-numeric value
                    // throws into the catch below and stops the load.
                    daB.setGoods_count(Double.parseDouble(goodsBean.getMg_goods_count()));
                    daB.setNumber(Double.parseDouble(goodsBean.getMg_goods_count()));

                    daB.setUnit(goodsBean.getUnit());
                    daB.setUnit_desc(goodsBean.getUnit_desc());
                    daB.setUnit_count(goodsBean.getUnit_count());
                    daB.setUnit_relation(goodsBean.getUnit_relation());
                    daB.setUnit_price(Double.valueOf(goodsBean.getMg_goods_price()));

                    daB.setMg_unit(goodsBean.getMg_unit());
                    daB.setMg_unit_count(goodsBean.getMg_unit_count());
                    daB.setMg_unit_price(goodsBean.getMg_unit_price());
                    daB.setMg_unit_relation(goodsBean.getMg_unit_relation());
                    daB.setMg_goods_count(goodsBean.getMg_goods_count());
                    daB.setMg_goods_amount(goodsBean.getMg_goods_amount());
                    daB.setMg_goods_price(goodsBean.getMg_goods_price());
                    daB.setMg_goods_discount(goodsBean.getMg_goods_discount());
                    // These mg_ values overwrite the unit fields set just above, so the row ends
                    // up with the bill's recorded unit, count, relation and price.
                    daB.setUnit(goodsBean.getMg_unit());
                    daB.setUnit_desc(goodsBean.getMg_unit_desc());
                    daB.setUnit_count(goodsBean.getMg_unit_count());
                    daB.setUnit_relation(goodsBean.getMg_unit_relation());
                    daB.setUnit_price(Double.valueOf(goodsBean.getMg_unit_price()));
                    daB.setLast_goods_price(Double.valueOf(goodsBean.getMg_unit_price()));
                    //单位列表
                    List<GoodsUnitModel> unitlist = new ArrayList<GoodsUnitModel>();
                    if (goodsBean.getGoods_unit() != null) {
                        GoodsUnitModel model1 = new GoodsUnitModel();
                        model1.setRelation(1);
                        model1.setPrice(Double.valueOf(goodsBean.getMg_goods_price()));
                        model1.setUnit(goodsBean.getGoods_unit());
                        unitlist.add(model1);
                    }
                    if (goodsBean.getGoods_sub_unit() != null) {
                        GoodsUnitModel model1 = new GoodsUnitModel();
                        model1.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation()));
                        model1.setPrice(Double.valueOf(goodsBean.getMg_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()));
                        model1.setUnit(goodsBean.getGoods_sub_unit());
                        unitlist.add(model1);
                    }
                    if (goodsBean.getGoods_sub_unit2() != null) {
                        GoodsUnitModel model1 = new GoodsUnitModel();
                        model1.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation1()));
                        model1.setPrice(Double.valueOf(goodsBean.getMg_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()) * Double.valueOf(goodsBean.getGoods_unit_relation1()));
                        model1.setUnit(goodsBean.getGoods_sub_unit2());
                        unitlist.add(model1);
                    }
                    daB.setUnit_list(unitlist);

                    list_scan_result.add(daB);
                    goods_ids.add(goodsBean.getGoods_id());
                }
            }
            adaper.notifyDataSetChanged();
            totalGoodsData();
        } catch (Exception e) {
            Log.e("--------", "-------------");
            e.printStackTrace();
        }
    }

    /**
     * 初始化编辑 草稿 销售单界面
     *
     * @param marketInfoModel
     */
    private void initDraftGoodsView(DraftsModelDetail.DataBean marketInfoModel) {
        if (marketInfoModel == null) {
            return;
        }
        try {
            bill_id = marketInfoModel.getBill_data().getMarket_id();
            market_code = marketInfoModel.getBill_data().getMarket_code();
            examine_status = marketInfoModel.getBill_data().getExamine_status();
            market_code = marketInfoModel.getBill_data().getMarket_code();
            pre_page = marketInfoModel.getPre_page();//上一页
            next_page = marketInfoModel.getNext_page();//下一页
            DraftsModelDetail.DataBean.BillDataBean.ShareBean shareBeaninfo = marketInfoModel.getBill_data().getShare();
            // The draft's share bean is copied field by field into a ShareModel so the share board
            // and scan window can use it as for a stored bill.
            ShareModel shareBean = null;
            if (shareBeaninfo != null) {
                shareBean = new ShareModel();
                shareBean.setTitle(shareBeaninfo.getTitle());
                shareBean.setDesc(shareBeaninfo.getDesc());
                shareBean.setImg_url(shareBeaninfo.getImg_url());
                shareBean.setShare_url(shareBeaninfo.getShare_url());
            }
            shareModel = shareBean;
            shareUrlStr = shareModel != null ? shareModel.getShare_url() : null;
            if (shareModel != null && shareModel.getShare_url() != null && !shareModel.getShare_url().equals("")) {
                bottomButtons.put("share", true);//分享
                bottomButtons.put("scan_bill", true);//分享
            } else {
                bottomButtons.put("share", false);//分享
                bottomButtons.put("scan_bill", false);//分享
            }
            bottomButtons.put("pre_page", pre_page > 0);
            bottomButtons.put("next_page", bill_id > 0);
            bottomButtons.put("print", bill_id > 0);
            bottomButtons.put("draft_list", bill_id <= 0);
            // Recreates the list adapter before rows are filled; this path skips initViewStatus,
            // so the save-draft button keeps its previous visibility.
            initSwipeMenu();
            ll_upload_text.setText("草稿过账");

            customer_id = marketInfoModel.getBill_data().getCustomer_id();
            customer_name = marketInfoModel.getBill_data().getCustomer_name();
            et_customer.setText(customer_name);
            store_id = marketInfoModel.getBill_data().getStore_id();
            store_name = marketInfoModel.getBill_data().getStore_name();
            tvCangku.setText(store_name);
            tv_send.setText(marketInfoModel.getBill_data().getTransport_name());
            tvWuliu.setText(marketInfoModel.getBill_data().getLogist_name());
            etRemark.setText(marketInfoModel.getBill_data().getBill_marks());

            goods_ids.clear();
            list_scan_result.clear();
            if (marketInfoModel.getBill_data().getGoods() != null) {
                for (DraftsModelDetail.DataBean.BillDataBean.GoodsBean goodsBean : marketInfoModel.getBill_data().getGoods()) {
                    ScanResultBean.DataBean daB = new ScanResultBean.DataBean();
                    daB.setGoods_id(goodsBean.getGoods_id());
                    daB.setGoods_img(goodsBean.getGoods_img());
                    daB.setGoods_name(goodsBean.getGoods_name());
                    daB.setGoods_spec(goodsBean.getGoods_spec());
                    daB.setGoods_model(goodsBean.getGoods_model());
                    daB.setGoods_price1(goodsBean.getGoods_price1());
                    daB.setGoods_price2(goodsBean.getGoods_price2());
                    daB.setGoods_price3(goodsBean.getGoods_price3());
                    // For drafts the wholesale price field is filled from the recorded unit price.
                    daB.setGoods_ph_price("" + goodsBean.getMg_unit_price());
                    daB.setGoods_unit(goodsBean.getGoods_unit());
                    daB.setGoods_count(Double.parseDouble(goodsBean.getMg_goods_count()));
                    daB.setNumber(Double.parseDouble(goodsBean.getMg_goods_count()));

                    daB.setMg_unit(goodsBean.getMg_unit());
                    daB.setMg_unit_count(goodsBean.getMg_unit_count());
                    daB.setMg_unit_price(goodsBean.getMg_unit_price());
                    daB.setMg_unit_relation(goodsBean.getMg_unit_relation());
                    daB.setMg_goods_count(goodsBean.getMg_goods_count());
                    daB.setMg_goods_amount(goodsBean.getMg_goods_amount());
                    daB.setMg_goods_price(goodsBean.getMg_goods_price());
                    daB.setMg_goods_discount(goodsBean.getMg_goods_discount());

                    daB.setUnit(goodsBean.getMg_unit());
                    daB.setUnit_desc(goodsBean.getMg_unit_desc());
                    daB.setUnit_count(goodsBean.getMg_unit_count());
                    daB.setUnit_relation(goodsBean.getMg_unit_relation());
                    daB.setUnit_price(Double.valueOf(goodsBean.getMg_unit_price()));
                    daB.setLast_goods_price(Double.valueOf(goodsBean.getMg_unit_price()));
                    //单位列表
                    List<GoodsUnitModel> unitlist = new ArrayList<GoodsUnitModel>();
                    if (goodsBean.getGoods_unit() != null) {
                        GoodsUnitModel model1 = new GoodsUnitModel();
                        model1.setRelation(1);
                        model1.setPrice(Double.valueOf(goodsBean.getMg_goods_price()));
                        model1.setUnit(goodsBean.getGoods_unit());
                        unitlist.add(model1);
                    }
                    if (goodsBean.getGoods_sub_unit() != null) {
                        GoodsUnitModel model1 = new GoodsUnitModel();
                        model1.setRelation(Double.valueOf(goodsBean.getGoods_unit_relation()));
                        model1.setPrice(Double.valueOf(goodsBean.getMg_goods_price()) * Double.valueOf(goodsBean.getGoods_unit_relation()));
                        model1.setUnit(goodsBean.getGoods_sub_unit());
                        unitlist.add(model1);
                    }
                    daB.setUnit_list(unitlist);

                    list_scan_result.add(daB);
                    goods_ids.add(goodsBean.getGoods_id());
                }
            }
            adaper.notifyDataSetChanged();
            totalGoodsData();
        } catch (Exception e) {
            Log.e("--------", "-------------" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 初始化界面状态
     */
    private void initViewStatus() {
        bottomButtons.put("pre_page", pre_page > 0);//上一页
        bottomButtons.put("next_page", bill_id > 0);//下一页
        bottomButtons.put("print", bill_id > 0);
        btn_save_draft.setVisibility(bill_id > 0 ? View.GONE : View.VISIBLE);
        bottomButtons.put("draft_list", bill_id <= 0);

        ll_upload_text.setText(uploadLabel);
        initSwipeMenu();
    }

    /**
     * 查询销售单号
     */
    private void httpBillCode() {
        setLoadLoadingView();
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/Market/get_market_code")
                .addParams("market_id", market_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String payload) {
                        LogUtil.e("销售单详情数据" + payload);
                        try {
                            final ResultModel<MarketCodeModel> publicModel = JSON.parseObject(payload, new TypeReference<ResultModel<MarketCodeModel>>() {
                            });
                            if (publicModel.getStatus() == 1) {
                                lv.scrollTo(0, 0);
                                setNormalView();
                                // success
                                initAddGoodsView(publicModel.getData());
                            } else {
                                setLoadErrorView();
                                // fail
                                ToastUtils.showCenterToast(mActivity, publicModel.getMsg());
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 查询销售单详情
     */
    private void httpBillDetail(int market_id) {
        setLoadLoadingView();
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/Market/get_market_info")
                .addParams("market_id", market_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String payload) {
                        LogUtil.e("销售单详情数据" + payload);
                        try {
                            final ResultModel<MarketInfoModel> publicModel = JSON.parseObject(payload, new TypeReference<ResultModel<MarketInfoModel>>() {
                            });
                            if (publicModel.getStatus() == 1) {
                                lv.scrollTo(0, 0);
                                setNormalView();
                                // success
                                isEditable = false;
                                initEditGoodsView(publicModel.getData());
                            } else {
                                setLoadErrorView();
                                // fail
                                ToastUtils.showCenterToast(mActivity, publicModel.getMsg());
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Printing needs a stored bill; with bill_id 0 a hint is shown and PrintSelectActivity is not
     * opened.
     */
    public void printMarketDetail() {
        if (bill_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.bill_supplier_hint));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("bill_id", bill_id);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(MarketActivity.this, PrintSelectActivity.class);
        startActivity(intent);
    }

    // 销售单 保存草稿
    private void httpCommitDraft() {
        if (list_scan_result.size() == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent402));
            return;
        }
        CommitDialgUtil.showCommitDialog(this);
        List<JsonGoodsBean> jsonGoodsBeanList = new ArrayList<>();
        // 中间上传的数据
        for (ScanResultBean.DataBean item : list_scan_result) {
            JsonGoodsBean model = new JsonGoodsBean();
            model.setGoods_name(item.getGoods_name());
            model.setGoods_id(item.getGoods_id());
            // Same base-unit conversion as httpCommitBill: unit count times relation, and unit
            // price divided by relation.
            model.setGoods_count(item.getUnit_count() * item.getUnit_relation() + "");
            model.setGoods_price(item.getUnit_price() / item.getUnit_relation() + "");
            model.setUnit(item.getUnit());
            model.setUnit_desc(item.getUnit_desc());
            model.setUnit_count(item.getUnit_count());
            model.setUnit_price(item.getUnit_price());
            model.setUnit_relation(item.getUnit_relation());
            model.setGoods_discount("100");
            model.setSite_id(0);
            model.setSite_name("");
            model.setGoods_marks("");
            jsonGoodsBeanList.add(model);
        }

        Gson gson = new Gson();
        String str1 = gson.toJson(jsonGoodsBeanList);

        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/Market/market_submit")
                .addParams("market_id", bill_id + "")
                .addParams("market_code", market_code)
                .addParams("store_id", store_id + "")
                .addParams("customer_id", customer_id + "")
                .addParams("logist_id", "" + logist_id)
                .addParams("logist_name", tvWuliu.getText().toString() + "")
                .addParams("agent_id", agent_id + "")
                .addParams("bill_marks", etRemark.getText().toString())
                .addParams("bill_time", CommonUtil.dateTimeToString(new Date(), "yyyy-MM-dd"))
                .addParams("goods_data", str1)
                .addParams("ids", ids)//扣除预收款账户ID
                .addParams("ids_money", ids_money + "")//扣除预收款账户金额
                .addParams("cash_amount", hadSaleNum + "")
                .addParams("deduct_amount", disSaleNum + "")
                .addParams("real_amount",haveSaleNum+"")
                .addParams("logist_fee", et_freight.getText().toString() + "")
                .addParams("transport_id", transport_id + "")
                .addParams("delivery_man", et_deliveryman.getText().toString() + "")
                .addParams("agent_name", tv_agent.getText().toString())
                .addParams("from_code", agent_id + "")
                .addParams("examine_status", 3 + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                    }

                    @Override
                    public void onResponse(Call call, String payload) {
                        LogUtil.e("httpCommitDraft: " + payload);
                        try {
                            final ResultModel<String> publicModel = JSON.parseObject(payload, new TypeReference<ResultModel<String>>() {
                            });
                            ToastUtils.showToast(mActivity, publicModel.getMsg());
                        } catch (Exception e) {
                            LogUtil.e("httpCommitDraft-err: " + e.getMessage());
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                        }
                    }

                    @Override
                    public void onAfter() {
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }

    /**
     * 物流
     */
    @Override
    public void http_getJxc_logist() {

        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/Logist/get_logist_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String payload) {
                        LogUtil.e("物流信息" + payload);
                        try {
                            LogistBean logistBean = new Gson().fromJson(payload, LogistBean.class);
                            if (logistBean.getStatus() == 1) {
                                MyApplication.LogistData = logistBean.getData();
                                openTransDialog();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                        }
                    }

                    @Override
                    public void onAfter() {
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }

    /**
     * Lists MyApplication.LogistData; each row's checked flag is recomputed from logist_id while
     * it is drawn, so the selected icon follows the current choice.
     */
    private void openTransDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, MyApplication.LogistData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean data, int pos) {
                holder.setText(R.id.type_name, data.getLogist_name());
                if (logist_id == data.getLogist_id()) {
                    data.setIsChecked(1);
                } else {
                    data.setIsChecked(0);
                }
                if (data.getIsChecked() == 1) {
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean data = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    // Picking a row stores its id and name and switches the text to the normal
                    // colour.
                    logist_id = data.getLogist_id();
                    String name = data.getLogist_name();
                    data.setIsChecked(1);
                    tvWuliu.setText(name);
                    tvWuliu.setTextColor(getResources().getColor(R.color.textColor1));

                }
            }
        });
    }

    /**
     * 运送方式
     */
    @Override
    public void http_getJxcTransport() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/Transport/get_transport_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String payload) {
                        LogUtil.e("运送方式" + payload);
                        try {
                            TransportBean logistBean = new Gson().fromJson(payload, TransportBean.class);
                            if (logistBean.getStatus() == 1) {
                                MyApplication.TransportData = logistBean.getData();
                                show_transport_popup();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                        }

                    }

                    @Override
                    public void onAfter() {
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }

    /**
     * 草稿过账
     */
    public void http_caogaoguozhang() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/market/review_market_order")
                .addParams("market_id", bill_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String payload) {
                        LogUtil.e("草稿过账" + payload);
                        try {
                            TransportBean logistBean = new Gson().fromJson(payload, TransportBean.class);
                            ToastUtils.showToast(mActivity, logistBean.getMsg());


                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                        }

                    }

                    @Override
                    public void onAfter() {
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }
}
