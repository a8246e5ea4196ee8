/*
 * Runs the screen for entering one sale order and submits it to the server. On create it fetches
 * an order code and shows it. The user picks a customer and a warehouse through search screens,
 * adds goods through a selection screen, and fills each row's quantity, price and discount in the
 * list adapter. Every selection result returns through onActivityResult into shared fields and
 * into list, which backs the adapter. Adapter callbacks set the quantity and price flags that
 * setLing reads when a layout change triggers a recompute of the sum and total. Save rebuilds
 * json_list, validates it in isNull, asks for confirmation and then posts.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.SellOrderShangpinAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.bean.SellOrderCodeBean;
import com.project.shangdao360.working.bean.SellOrderShangpinBean;
import com.project.shangdao360.working.bean.SellOrdersubmitBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the adapter's callback so that row edits can set bol_num and bol_price, refresh the
 * list, and open a site picker for a single row.
 */
public class SellOrderActivity extends BaseActivity implements SellOrderShangpinAdapter.CallBack {

    LinearLayout ivBack;
    RelativeLayout rlSave;
    TextView tvSellOrder;
    RelativeLayout rlSelectClient;
    TextView tvEntrepotName;
    RelativeLayout rlSelectEntrepot;
    RelativeLayout rlAddNew;
    TextView tvTotalMoney;
    EditText etIntMoney;
    EditText etRemark;
    private LinearLayout activity_sell_order;
    /**
     * heji is the last sum of the row totals computed by sumHeji, and setLing shows it again when
     * it skips the recompute.
     */
    private double heji;//合计
    private double total_money;//总金额
    private double double_intMoney;//输入的整单折扣
    private double double_beforehandMoney;//预保留金额
    private Intent intent;
    /**
     * One request code is shared by the customer search, the warehouse selection and the goods
     * selection, so onActivityResult tells their results apart by result code alone.
     */
    private int REQUEST_CODE = 456;
    private SellOrderShangpinBean bean;
    /**
     * Used only for the per-row site picker, whose result is accepted on RESULT_OK.
     */
    private int REQUEST_CODE_SITE = 558;
    /**
     * The adapter is built on this same list, so adding a row here and then calling
     * notifyDataSetChanged is enough to show it.
     */
    private List<SellOrderShangpinBean> list = new ArrayList<SellOrderShangpinBean>();
    /**
     * bol_num and bol_price are set only through the adapter callbacks, and setLing recomputes
     * totals only while both are true.
     */
    private boolean bol_num;//数量不能为空
    private boolean bol_price;//单价不能为空
    /**
     * sale is the order code from get_market_code, shown in tvSellOrder and posted as market_code.
     */
    private String sale;//订单号
    private SellOrderShangpinAdapter adapter;
    EditText etClientName;
    EditText etEntrepotName;
    NoScrollListview lv;
    /**
     * Set to true when a customer search starts and to false when a warehouse search starts, so
     * onResume puts focus back in the field that was searched last.
     */
    private boolean foucus_clientName = true;//客户名字（true）或仓库名（false）输入栏获取焦点
    /**
     * Runs on the thread that created the activity: a message with what 0 writes sale into
     * tvSellOrder, and any other what value is ignored.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvSellOrder.setText(sale);
            }
        }
    };
    private String goods_json;
    private String sum_money;
    private String a_total_amount;
    private String change_amount;
    private String pre_amount;
    private String bill_marks;
    private CustomPopWindow mPopWindow_save;
    /**
     * tag is set to -1 when the order-code response cannot be handled, and isNull then refuses to
     * save.
     */
    private int tag;
    /**
     * Starts at -1, which passes both discount checks in isNull, until a non-empty discount is
     * parsed there.
     */
    private int int_zhekou = -1;//折扣
    private boolean bool;
    /**
     * The row index recorded by transmitPosition, used when the site picker's result comes back.
     */
    private int position;
    RelativeLayout rlSearchClientName;
    RelativeLayout rlSearchEntrepot;
    TextView tvHeji;
    EditText etBeforehandMoney;
    /**
     * A store_id or customer_id of 0 means nothing has been chosen, and isNull refuses it.
     */
    private int store_id = 0;
    private int customer_id = 0;
    /**
     * Names returned by the search screens: the text typed into the fields must equal them exactly
     * for isNull to accept the order.
     */
    private String customer_name = "";
    private String store_name = "";
    private String mobile;
    /**
     * json_list is cleared and rebuilt from list on each save click before it is serialized.
     */
    List<SellOrdersubmitBean> json_list = new ArrayList<SellOrdersubmitBean>();
    private CustomPopWindow mPopWindow_commit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_order);
        // Binding must happen before initView, which already uses etClientName, etEntrepotName and
        // etRemark.
        ButterKnife.bind(this);
        initView();
        // The request is asynchronous, so the order code appears only once the response arrives.
        http_getSellOrder();

        View titleView = findViewById(R.id.title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title opens NewSellOrderActivity.
                ActivitySkipUtil.skipAnotherActivity(mActivity,NewSellOrderActivity.class);
            }
        });
    }

    private void http_getSellOrder() {
        OkHttpUtils.post()
                .url("http://oa.example/api_jxc/Market/get_market_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent461));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("sell_order--------" + response);
                        try {
                            Gson gson = new Gson();
                            SellOrderCodeBean bean = gson.fromJson(response, SellOrderCodeBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // Only status 1 with non-null data and a non-null market_code updates
                            // sale; any other status shows the server's msg.
                            if (status == 1) {
                                SellOrderCodeBean.DataBean dataBean = bean.getData();
                                if (dataBean != null) {
                                    if (dataBean.getMarket_code() != null) {
                                        sale = dataBean.getMarket_code();
                                        tvSellOrder.setText(sale);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(SellOrderActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // A body that Gson cannot map, or that maps to null and fails on
                            // getStatus, ends up here and marks the screen as unable to save.
                            tag = -1;
                            ToastUtils.showToast(SellOrderActivity.this, "暂无权限");
                        }
                    }
                });
    }

    private void initView() {
        //EditText编辑框hint提示文字大小
        EditTextHintTextSize.setHintTextSize(etClientName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etEntrepotName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etRemark, getResources().getString(R.string.textContent332), 15);

        intent = new Intent();
        activity_sell_order = (LinearLayout) findViewById(R.id.activity_sell_order);
        // The background is painted on the root view of the window, not only on this layout.
        View view = activity_sell_order.getRootView();
        view.setBackgroundColor(getResources().getColor(R.color.white));
        etClientName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on key-up starts a single search per Enter press, and returning
                // false still lets the EditText handle the key itself.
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume adds another layout listener that recomputes the totals.
        designGoodsNumAndSinglePrice();

        if (foucus_clientName) {
            etClientName.requestFocus();
            // Placing the selection at length() puts the cursor after the existing text.
            etClientName.setSelection(etClientName.length());
        } else {
            etEntrepotName.requestFocus();
            etEntrepotName.setSelection(etEntrepotName.length());
        }
    }

    private void designGoodsNumAndSinglePrice() {
        //判断键盘弹出
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 可视区域底部
                int heightRemain = r.bottom;

                // Both branches call setLing, so the totals are refreshed on every layout change
                // whatever the keyboard test gives.
                if ((bottom != 0) && (oldBottom != 0) && (bottom - heightRemain <= 0)) {
                    setLing();
                } else {
                    setLing();
                }
            }
        });
    }

    private void setLing() {
        // With both flags true the sum and total are recomputed; otherwise a single-row list shows
        // 0.0 and a longer list shows the last stored heji and total_money.
        if (bol_num && bol_price) {
            sumHeji();
            sumTotalMoney();
        } else {
            if(list.size()==1){
                tvHeji.setText("0.0");
                tvTotalMoney.setText("0.0");
            }else{
                tvHeji.setText(heji + "");
                tvTotalMoney.setText(total_money + "");
            }
        }
    }

    private void showPopopwindow_save() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_save, null);
        RelativeLayout rl_cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        // Touching outside does not close the dialog, so it ends only through cancel or confirm.
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create();
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, and http_save then shows its
                // own progress popup.
                mPopWindow_save.dissmiss();
                http_save();
            }
        });
        mPopWindow_save.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void http_save() {
        // The progress popup is created before the request, and both callbacks dismiss it.
        showPopopwindow_commit();
        // json_list was rebuilt by the save click just before isNull, so it matches the current
        // rows.
        goods_json = new Gson().toJson(json_list);//json数据
        sum_money = tvHeji.getText().toString();
        a_total_amount = tvTotalMoney.getText().toString();
        bill_marks = etRemark.getText().toString();

        if (etIntMoney.getText().length() == 0) {
            change_amount = "0";
        } else {
            change_amount = etIntMoney.getText().toString();
        }

        if (etBeforehandMoney.getText().length() == 0) {
            pre_amount = "0";
        } else {
            pre_amount = etBeforehandMoney.getText().toString();
        }

        // Posts the order code, the chosen customer and warehouse ids, the goods JSON and the
        // remark as form fields.
        OkHttpUtils.post()
                .url("http://oa.example/api_jxc/Market/market_submit")
                .addParams("market_code", sale)
                .addParams("customer_id", customer_id+"")
                .addParams("store_id", store_id+"")
                .addParams("goods",goods_json)
                .addParams("bill_marks",bill_marks)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        mPopWindow_commit.dissmiss();
                        ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent461));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        mPopWindow_commit.dissmiss();
                        LogUtil.e("commit_success-------" + response);
                        Gson gson = new Gson();
                        CommitSuccessBean bean;
                        try {
                            bean = gson.fromJson(response, CommitSuccessBean.class);
                        } catch (Exception e) {
                            bean = null;
                        }
                        // A response that does not parse is treated like a network error and gets
                        // the same generic toast.
                        if (bean == null) {
                            ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent461));
                            return;
                        }
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        // Status 1 shows the server message and closes the screen; any other
                        // status shows the message and keeps the order for editing.
                        if(status==1){
                            ToastUtils.showToast(SellOrderActivity.this, msg);
                            finish();
                        }else{
                            ToastUtils.showToast(SellOrderActivity.this, msg);
                        }
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_save:
                // Clearing first means rows deleted or edited since the last attempt are not sent
                // twice or sent stale.
                json_list.clear();
                for (int i = 0;i < list.size(); i++){
                    SellOrdersubmitBean bean = new SellOrdersubmitBean();
                    bean.setGoods_id(list.get(i).getGoods_id());
                    bean.setGoods_name(list.get(i).getName());
                    bean.setGoods_count(list.get(i).getSale_goods_count());
                    bean.setGoods_price(list.get(i).getSale_goods_price());
                    bean.setGoods_amount(list.get(i).getTotal_amount());
                    String goods_discount = list.get(i).getSale_goods_discount();
                    bean.setSite_id(list.get(i).getSite_id());
                    bean.setSite_number(list.get(i).getSite_number());
                    // A blank discount is sent as "100"; for example "" becomes "100" and "85"
                    // stays "85".
                    if("".equals(goods_discount)){
                        bean.setGoods_discount("100");
                    }else{
                        bean.setGoods_discount(list.get(i).getSale_goods_discount());
                    }
                    json_list.add(bean);
                }
                // With type 2 the save goes ahead only through the confirmation popup, and only if
                // every check in isNull passes.
                isNull(2);
                break;
            case R.id.rl_search_client_name:
                searchClient();
                foucus_clientName = true;
                break;
            case R.id.rl_search_entrepot:
                searchEntrepot();
                foucus_clientName = false;
                break;
            case R.id.rl_addNew:
                isNull(1);
                break;
            default:
                break;
        }
    }

    private void searchEntrepot() {
        // The trimmed text is passed as "cangku_name"; the chosen warehouse comes back with result
        // code 327.
        String cangku_name = etEntrepotName.getText().toString().trim();
        intent.setClass(SellOrderActivity.this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name", cangku_name);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void searchClient() {
        // The trimmed text is passed as "code"; the chosen customer comes back with result code
        // 326.
        String code = etClientName.getText().toString().trim();
        intent.setClass(SellOrderActivity.this, SearchClientActivity.class);
        intent.putExtra("code", code);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * type 1：添加商品，type 2：保存
     */
    private void isNull(int type) {
        // The checks run in this order: customer, warehouse, then the last row's quantity, price
        // and discount. The first failure shows a toast and returns.
        String customer_name_write = etClientName.getText().toString().trim();
        String store_name_write = etEntrepotName.getText().toString().trim();
        // The id must be nonzero and the typed text must equal the name that was returned, so
        // editing the field after picking a customer fails this check.
        if ("".equals(customer_name_write) || customer_id == 0 || !customer_name.equals(customer_name_write)) {
            ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent463));
            return;
        }
        if ("".equals(store_name_write) || store_id == 0 || !store_name.equals(store_name_write)) {
            ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent464));
            return;
        }
        // Only the last row is checked, because each add through type 1 first passes these checks
        // for the row before it.
        if (list.size() > 0) {//在itemList大于0的前提下，保证最后一个信息填完整
            SellOrderShangpinBean bean = list.get(list.size() - 1);
            String goods_num = bean.getSale_goods_count();
            String goods_price = bean.getSale_goods_price();
            String goods_zhekou = bean.getSale_goods_discount();
            // A blank discount is not parsed and leaves int_zhekou as it was.
            if (!"".equals(goods_zhekou)) {
                int_zhekou = Integer.valueOf(goods_zhekou);
            }
            if ("".equals(goods_num)) {
                ToastUtils.showCenterToast(SellOrderActivity.this, getResources().getString(R.string.textContent430));
                return;
            } else {
                // The comparison is on the string, so only exactly "0" is refused here.
                if ("0".equals(goods_num)) {
                    ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent465));
                    return;
                }
            }
            if ("".equals(goods_price)) {
                ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent431));
                return;
            } else {
                if ("0".equals(goods_price)) {
                    ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent466));
                    return;
                }
            }

            // Accepted discounts are 1 to 100, or -1 when none has been parsed; for example 0 and
            // 120 are refused and 85 passes.
            if (int_zhekou == 0) {
                ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent432));
                return;
            } else if (int_zhekou > 100) {
                ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent432));
                return;
            }
            if (type == 1) {
                openSelectGoodsActivity();
            } else {
                if (json_list.size() > 0) {
                    String str = json_list.get(0).getGoods_amount();
                    // Only the first row's goods_amount is checked: a string in scientific form
                    // such as "1.2E7" contains "E" and blocks the save.
                    bool = str.contains("E");
                }
                if (bool) {
                    ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent476));
                } else {
                    // tag is -1 only when the order-code response failed, and then the save popup
                    // is never shown.
                    if (tag == -1) {
                        ToastUtils.showToast(SellOrderActivity.this, "您没有权限");
                    } else {
                        showPopopwindow_save();
                    }
                }
            }
        } else {
            // With no rows, adding goods is still allowed but saving is refused.
            if (type == 1) {
                openSelectGoodsActivity();
            } else {
                ToastUtils.showToast(SellOrderActivity.this, getResources().getString(R.string.textContent467));
            }
        }
    }

    private void openSelectGoodsActivity() {
        // Replacing the shared intent field means the extras put by searchClient or searchEntrepot
        // are not sent along.
        intent = new Intent();
        intent.setClass(SellOrderActivity.this,AddNewShangpinActivity.class);
        Bundle bundle = new Bundle();
        // The chosen customer id is sent under the key "supplier_id".
        bundle.putInt("supplier_id",customer_id);
        bundle.putInt("store_id",store_id);
        bundle.putInt("select_goods_type",AddNewShangpinActivity.SELECT_GOODS_TYPE_SELL);
        bundle.putBoolean("isFromSellOrderActivity",true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result 326 carries the customer's name and id; a missing id defaults to 0, which isNull
        // later refuses.
        if (requestCode == REQUEST_CODE && resultCode == 326) {//搜索客户的回调
            customer_name = data.getStringExtra("customer_name");
            customer_id = data.getIntExtra("customer_id",0);//为0的话，则表示没有回显
            etClientName.setText(customer_name);
        }
        if (requestCode == REQUEST_CODE && resultCode == 327) {//选择仓库的回调
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            etEntrepotName.setText(store_name);
        }
        // Result 328 brings one selected good. A goods_id already in list is refused with a toast;
        // otherwise a row is created with only id, name, model and spec filled, and the remaining
        // fields are left for the adapter's inputs.
        if (requestCode == REQUEST_CODE && resultCode == 328) {//商品搜索界面列表的回显
            SelectShangpinBean.DataBean shangpinBean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            if (list != null && list.size() > 0){
                for (int i = 0; i < list.size(); i++){
                    if (shangpinBean.getGoods_id() == list.get(i).getGoods_id()){
                        ToastUtils.showToast(SellOrderActivity.this,getResources().getString(R.string.goods_have_hint));
                        return;
                    }
                }
            }
            bean = new SellOrderShangpinBean();
            bean.setGoods_id(shangpinBean.getGoods_id());//商品id
            bean.setName(shangpinBean.getGoods_name());//名称
            bean.setXinghao(shangpinBean.getGoods_model());//型号
            bean.setGuige(shangpinBean.getGoods_spec());//规格
            list.add(bean);
            // The adapter is created with this as its callback when the first row arrives, and
            // later rows only need a notify.
            if (adapter == null) {
                adapter = new SellOrderShangpinAdapter(list, this);
                adapter.setCallback(this);
                lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // The returned site is written to the row stored in position by transmitPosition.
        if (requestCode == REQUEST_CODE_SITE && resultCode == RESULT_OK) {//选择仓位的回调
            int site_id = data.getIntExtra("site_id",0);
            String site_number = data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds each row's total_amount with Arith.add, skipping rows whose amount is null; for example
     * "12.5" and "7.5" give 20.0.
     */
    private void sumHeji() {//合计，不包括手填的金额
        heji = 0;
        for (int i = 0; i < list.size(); i++) {
            String single_count = list.get(i).getTotal_amount();
            if (single_count != null) {
                heji = Arith.add(heji,Double.parseDouble(single_count));
            }
        }
        tvHeji.setText(String.valueOf(heji));
    }

    /**
     * 总金额 = 合计-整单折扣-预保留金额
     */
    private void sumTotalMoney() {
        // The sum is read back from tvHeji, so this must run after sumHeji.
        double heji = Double.parseDouble(tvHeji.getText().toString());
        String etInt = etIntMoney.getText().toString();
        String etBefore = etBeforehandMoney.getText().toString();
        if (!"".equals(etInt)) {
            // A value still being typed with a leading ".", such as ".5", returns early and leaves
            // the previous total on screen.
            if (etInt.substring(0, 1).equals(".")) {
                return;
            }
            double_intMoney = Double.parseDouble(etInt);
        }
        if (!"".equals(etBefore)) {
            if (etBefore.substring(0, 1).equals(".")) {
                return;
            }
            double_beforehandMoney = Double.parseDouble(etBefore);
        }
        // Clearing a field resets its amount to 0, so a removed discount or reserve stops being
        // subtracted.
        if (etIntMoney.getText().length() == 0) {
            double_intMoney = 0;
        }
        if (etBeforehandMoney.getText().length() == 0) {
            double_beforehandMoney = 0;
        }
        //总金额 = 合计-整单折扣-预保留金额
        total_money = heji - double_intMoney - double_beforehandMoney;
        tvTotalMoney.setText(total_money + "");
    }

    @Override
    public void refreshUI() {
        // The adapter is null until the first good is added.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNumLing(boolean isLing) {
        // Called by the adapter with the quantity state that setLing reads on the next layout
        // change.
        bol_num = isLing;
    }

    @Override
    public void setPriceLing(boolean isLing) {
        bol_price = isLing;
    }

    @Override
    public void transmitPosition(int position) {
        this.position = position;
        // The keyboard is hidden before the site picker opens, which is shown for the chosen
        // warehouse with the row's current site_id preselected.
        CommonUtil.hintKbTwo(SellOrderActivity.this);
        Intent intent = new Intent(SellOrderActivity.this, SelectGoodsSiteActivity.class);
        intent.putExtra("store_id", store_id);
        intent.putExtra("site_id", list.get(position).getSite_id());
        startActivityForResult(intent, REQUEST_CODE_SITE);
    }

    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // The popup cannot be closed by touching outside, so only http_save's callbacks take it
        // down.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
}
