/*
 * Screen for composing an advance outbound order. On create it fetches an outbound code. The user
 * picks a customer and a warehouse through search screens and adds goods rows through a picker.
 * Each pick comes back in onActivityResult, told apart by result code, while a broadcast fills the
 * manager grid. The goods adapter reports quantity/price state and the tapped row through the
 * CallBack methods, and setLing uses them to recompute totals on every layout change. Saving
 * rebuilds json_list, validates in isNull, asks for confirmation, and then http_save posts the
 * order.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.adapter.SellOrderShangpinAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.JsonSellOrderShangpinBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.bean.SellOrderBean;
import com.project.shangdao360.working.bean.SellOrderShangpinBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdvanceOutputOrderActivity extends BaseActivity implements SellOrderShangpinAdapter.CallBack {

    /**
     * Filled by the generated binder during ButterKnife.bind and nulled again on unbind.
     */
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
    EditText etClientName;
    EditText etEntrepotName;
    NoScrollListview lv;
    RelativeLayout rlSearchClientName;
    RelativeLayout rlSearchEntrepot;
    TextView tvHeji;
    EditText etBeforehandMoney;//预付款
    NoScrollGridView gvSelectManager;

    private GridViewSelectManagerAdapter adapter2;
    private List<GridViewSelectManagerBean> list2;
    private SellOrderShangpinAdapter adapter;
    private SellOrderShangpinBean bean;
    /**
     * The adapter is built on this same list instance, so rows appended in onActivityResult appear
     * after notifyDataSetChanged.
     */
    private List<SellOrderShangpinBean> list = new ArrayList<>();
    /**
     * Outbound code from the server; while it is null or empty, isNull refuses both adding goods
     * and saving.
     */
    private String sale;
    /**
     * Reused by both search screens, each call overwriting its target class and extras;
     * openSelectGoodsActivity replaces it with a new Intent.
     */
    private Intent intent;
    /**
     * Shared by the customer, warehouse and goods screens; onActivityResult tells their replies
     * apart by result code 326, 327 or 328.
     */
    private int REQUEST_CODE = 456;
    AdvanceOutputOrderActivity mActivity = this;
    /**
     * Stays -1 until a row with a discount is validated; isNull rejects 0 and anything above 100.
     */
    private int int_zhekou = -1;
    private String goods_json, change_amount, pre_amount, sum_money, a_total_amount, bill_marks;

    private LinearLayout activity_sell_order;

    /**
     * Rebuilt from list on every save tap and serialised into goods_json by http_save.
     */
    List<JsonSellOrderShangpinBean> json_list = new ArrayList<>();
    /**
     * Set to -1 when the outbound code response cannot be read; isNull then refuses to save.
     */
    private int tag;
    private CustomPopWindow mPopWindow_commit, mPopWindow_save;

    /**
     * On message 0, redisplays the current outbound code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvSellOrder.setText(sale);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_output_order);
        // Binding must come before initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        http_getSellOrder();
        // Tapping the title opens NewOutPutOrderActivity.
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySkipUtil.skipAnotherActivity(mActivity,NewOutPutOrderActivity.class);
            }
        });
    }


    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);
    }

    /**
     * Posts with no parameters. Status 1 with a non-null code stores it in sale and shows it, and
     * any other status shows the server message. A body that cannot be parsed, or that yields a
     * null bean, throws inside the try and lands in the catch.
     */
    private void http_getSellOrder() {
        OkHttpUtils.post().url("http://oa.erp-server.example/api_jxc/pre_outbound/get_outbound_code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String string) {
                LogUtil.e("sell_order--------" + string);
                try {
                    SellOrderBean bean = new Gson().fromJson(string, SellOrderBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (status == 1) {
                        SellOrderBean.DataBean data = bean.getData();
                        if (data != null && data.getOutbound_code() != null) {
                            sale = data.getOutbound_code();
                            tvSellOrder.setText(sale);
                        }
                    } else {
                        ToastUtils.showToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    // The catch marks the screen as lacking permission so a later save is blocked
                    // in isNull.
                    tag = -1;
                    ToastUtils.showToast(mActivity, "暂无权限");
                }
            }
        });
    }

    private void initView() {
        EditTextHintTextSize.setHintTextSize(etClientName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etEntrepotName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etRemark, getResources().getString(R.string.textContent332), 15);

        // Releasing Enter runs the same search as the search button; returning false lets the key
        // event continue to the EditText.
        etClientName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //回车键事件
                    searchClient();
                    // Records which field last searched, so onResume gives it focus back when the
                    // search screen returns.
                    foucus_clientName = true;
                }
                return false;
            }
        });

        etEntrepotName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //回车键事件
                    searchEntrepot();
                    foucus_clientName = false;
                }
                return false;
            }
        });

        intent = new Intent();
        activity_sell_order = findViewById(R.id.activity_sell_order);
        activity_sell_order.getRootView().setBackgroundColor(getResources().getColor(R.color.white));

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.select.manager");
        // From Android 13 a receiver must declare whether it is exported; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, mIntentFilter);
        }
    }

    /**
     * Replaces the selected managers with the list carried in the broadcast; a missing extra
     * leaves the current selection untouched.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                if (listSelectManage == null) {
                    return;
                }
                // Clearing and copying keeps list2 the same object the grid adapter was created
                // with.
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Any window layout change, such as the soft keyboard opening or closing after a quantity
        // or price edit, recomputes the totals through setLing.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {//键盘未弹出
                    setLing();
                } else {//键盘弹出
                    setLing();
                }
            }
        });

        // Puts focus and the cursor at the end of whichever field last started a search.
        if (foucus_clientName) {
            etClientName.requestFocus();
            etClientName.setSelection(etClientName.length());
        } else {
            etEntrepotName.requestFocus();
            etEntrepotName.setSelection(etEntrepotName.length());
        }
    }

    /**
     * When the adapter reports both quantity and price as valid, both totals are recomputed.
     * Otherwise a single row shows 0.0 for both, and more rows show the last computed heji and
     * total_money. For example, clearing the quantity of the only row sets bol_num false and both
     * fields read 0.0.
     */
    private void setLing() {
        if (bol_num && bol_price) {
            sumHeji();
            sumTotalMoney();
        } else {
            if (list.size() == 1) {
                tvHeji.setText(0.0 + "");
                tvTotalMoney.setText(0.0 + "");
            } else {
                tvHeji.setText(heji + "");
                tvTotalMoney.setText(total_money + "");
            }
        }
    }

    /**
     * Confirmation dialog that ignores outside touches; confirming dismisses it and submits
     * through http_save.
     */
    private void showPopopwindow_save() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_save, null);
        RelativeLayout rl_cancel = contentView.findViewById(R.id.rl_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);

        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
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
                if (mPopWindow_save != null) {
                    mPopWindow_save.dissmiss();
                }
                http_save();
            }
        });
        mPopWindow_save.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void http_save() {
        // The progress popup is created first because both request callbacks dismiss it.
        showPopopwindow_commit();
        getUserIds();

        // json_list must already have been rebuilt by the save branch of onClick before this
        // point.
        goods_json = new Gson().toJson(json_list);//已将商品添加到json——list

        sum_money = tvHeji.getText().toString(); //合计总额
        a_total_amount = tvTotalMoney.getText().toString(); //应付总额
        bill_marks = etRemark.getText().toString(); //备注信息

        // Empty amount fields are sent on as "0" rather than an empty string.
        if (etIntMoney.getText().length() == 0) {
            change_amount = "0";
        } else {
            change_amount = etIntMoney.getText().toString(); //找零金额
        }
        if (etBeforehandMoney.getText().length() == 0) {
            pre_amount = "0";
        } else {
            pre_amount = etBeforehandMoney.getText().toString(); //预付款金额
        }

        // The request carries the outbound code, the customer and warehouse ids chosen through the
        // search screens, the goods JSON and the remarks.
        OkHttpUtils.post().url("http://oa.erp-server.example/api_jxc/pre_outbound/preoutbound_submit")
                .addParams("outbound_code", sale)
                .addParams("customer_id", customer_id + "")
                .addParams("store_id", store_id + "")
                .addParams("goods", goods_json)
                .addParams("bill_marks", bill_marks)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mPopWindow_commit.dissmiss();
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                // Dismissed before parsing, so the popup closes whether or not the status is 1.
                mPopWindow_commit.dissmiss();
                LogUtil.e("commit_success-------" + response);
                CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // Status 1 closes the screen; either way the server message is shown.
                if (status == 1) {
                    ToastUtils.showToast(mActivity, msg);
                    finish();
                } else {
                    ToastUtils.showToast(mActivity, msg);
                }
            }
        });
    }

    private String user_ids;

    /**
     * Joins the manager ids with commas, for example ids 3, 7 and 9 give "3,7,9". An empty or null
     * list leaves user_ids unchanged.
     */
    private void getUserIds() {
        StringBuffer sb = new StringBuffer();
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                if (i == 0) {
                    sb.append(user_id);
                } else {
                    sb.append("," + user_id);
                }
            }
            user_ids = sb.toString();
        }
    }

    /**
     * Called by the binder for the five clickable views.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_save:
                // Each row's sale fields are copied to the ot_ field names of the submitted JSON.
                json_list.clear();//先将集合清空
                for (int i = 0; i < list.size(); i++) {
                    JsonSellOrderShangpinBean bean = new JsonSellOrderShangpinBean();
                    bean.setGoods_id(list.get(i).getGoods_id());
                    bean.setOt_goods_count(list.get(i).getSale_goods_count());
                    bean.setOt_goods_price(list.get(i).getSale_goods_price());
                    bean.setOt_goods_amount(list.get(i).getTotal_amount());
                    bean.setOt_goods_site(list.get(i).getSite_id());
                    // An empty discount is sent as "0".
                    if ("".equals(list.get(i).getSale_goods_discount())) {
                        bean.setOt_goods_discount("0");
                    } else {
                        bean.setOt_goods_discount(list.get(i).getSale_goods_discount());
                    }
                    json_list.add(bean);
                }
                // Type 2 runs the checks and then, if they pass, asks for save confirmation.
                isNull(2);
                break;
            case R.id.rl_addNew:
                // Type 1 runs the same checks and then opens the goods picker.
                isNull(1);
                break;
            case R.id.rl_search_client_name://搜索客户
                searchClient();
                foucus_clientName = true;
                break;
            case R.id.rl_search_entrepot://搜索仓库
                searchEntrepot();
                foucus_clientName = false;
                break;
        }
    }

    /**
     * Passes the trimmed warehouse text as the search term.
     */
    private void searchEntrepot() {
        String cangku_name = etEntrepotName.getText().toString().trim();
        intent.setClass(this, SelectEntrepotActivity.class);
        intent.putExtra("cangku_name", cangku_name);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void searchClient() {
        String code = etClientName.getText().toString().trim();
        intent.setClass(this, SearchClientActivity.class);
        intent.putExtra("code", code);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Starts true, so the customer field has focus on first resume.
     */
    private boolean foucus_clientName = true;

    /**
     * Checks run in a fixed order: code present, then customer, then warehouse, then the last
     * goods row. Each failure shows a toast and stops. With no rows, type 1 still opens the picker
     * while type 2 refuses to save.
     */
    private void isNull(int type) {
        String client_name = etClientName.getText().toString().trim();
        String entrepot_name = etEntrepotName.getText().toString().trim();

        if (TextUtils.isEmpty(sale)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent774));
            return;
        }
        // The field must equal exactly the name returned by the search screen; picking "A" and
        // then typing "AB" is rejected until a new search is made.
        if ("".equals(client_name) || customer_id == 0 || !customer_name.equals(client_name)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent463));
            return;
        }
        if ("".equals(entrepot_name) || store_id == 0 || !store_name.equals(entrepot_name)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent464));
            return;
        }
        if (list.size() > 0) {
            // Only the last row is checked, since each new row can be added only after the
            // previous last row passed these checks.
            SellOrderShangpinBean bean = list.get(list.size() - 1);
            String sale_goods_count = bean.getSale_goods_count();
            String sale_goods_price = bean.getSale_goods_price();
            String sale_goods_discount = bean.getSale_goods_discount();
            if (!"".equals(sale_goods_discount)) {
                int_zhekou = Integer.valueOf(sale_goods_discount);
            }

            if ("".equals(sale_goods_count)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent430));
                return;
            }
            // Any count starting with 0 is rejected, for example "0", "05" or "0.5".
            if (sale_goods_count.startsWith("0")) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent465));
                return;
            }
            if ("".equals(sale_goods_price)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent431));
                return;
            }
            if (sale_goods_price.startsWith("0")) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent466));
                return;
            }
            // A discount of 0 or above 100 is refused; -1, meaning none entered, passes.
            if (int_zhekou == 0 || int_zhekou > 100) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent432));
                return;
            }
            if (type == 1) {
                openSelectGoodsActivity();
            } else {
                if (json_list.size() > 0) {
                    // An amount in exponent form, such as "1.0E7" in the first row, blocks the
                    // save.
                    bool = json_list.get(0).getOt_goods_amount().contains("E");
                }
                if (bool) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent476));
                    return;
                }
                if (tag == -1) {
                    ToastUtils.showToast(mActivity, "您没有权限");
                    return;
                }
                showPopopwindow_save();
            }
        } else {
            if (type == 1) {
                openSelectGoodsActivity();
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent467));
            }
        }
    }

    private boolean bool;

    /**
     * Opens the goods picker in sell mode, passing customer_id under the supplier_id key along
     * with the warehouse id.
     */
    private void openSelectGoodsActivity() {
        intent = new Intent();
        intent.setClass(this, AddNewShangpinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", customer_id);
        bundle.putInt("store_id", store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_SELL);
        bundle.putBoolean("isFromAdvanceOutputOrderActivity", true);

        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * Last computed sum, shown by setLing while the row flags are not both true.
     */
    private double heji;
    private int store_id = 0;
    private int customer_id = 0;
    private String customer_name = "";
    private String store_name = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the picked name and id; isNull later requires the field text to still equal this
        // name.
        if (requestCode == REQUEST_CODE && resultCode == 326) {
            customer_name = data.getStringExtra("customer_name");
            customer_id = data.getIntExtra("customer_id", 0);
            etClientName.setText(customer_name);
        }
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            store_name = data.getStringExtra("store_name");
            store_id = data.getIntExtra("store_id", 0);
            etEntrepotName.setText(store_name);
        }
        // A goods_id already in the list is rejected with a toast. A new row gets only id, name,
        // model and spec, and its quantity and price are entered through the adapter.
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            SelectShangpinBean.DataBean shangpin_bean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (shangpin_bean.getGoods_id() == list.get(i).getGoods_id()) {
                        //判断如果商品重复，弹出“已经添加该商品”。
                        ToastUtils.showToast(this, getResources().getString(R.string.goods_have_hint));
                        return;
                    }
                }
            }
            bean = new SellOrderShangpinBean();
            bean.setGoods_id(shangpin_bean.getGoods_id());
            bean.setName(shangpin_bean.getGoods_name());
            bean.setXinghao(shangpin_bean.getGoods_model());
            bean.setGuige(shangpin_bean.getGoods_spec());
            list.add(bean);

            // The adapter is created on the first added row and registers this activity as its
            // callback.
            if (adapter == null) {
                adapter = new SellOrderShangpinAdapter(list, this);
                adapter.setCallback(this);
                lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // Applies the chosen site to the row whose index transmitPosition saved.
        if (requestCode == REQUEST_CODE_SITE && resultCode == Activity.RESULT_OK) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 合计
     */
    private void sumHeji() {
        // Adds every row amount with Arith.add and skips rows whose amount is still null; rows of
        // "12.5" and "7.5" give 20.0.
        heji = 0.0;//总额清零
        for (int i = 0; i < list.size(); i++) {
            String total_amount = list.get(i).getTotal_amount();
            if (total_amount == null) {
                continue;
            }
            heji = Arith.add(heji, Double.parseDouble(total_amount));
        }
        tvHeji.setText(String.valueOf(heji));
    }

    private double total_money;
    private double double_intMoney;
    private double double_beforehandMoney;

    /**
     * 应付总额=合计-定金-预付款
     */
    private void sumTotalMoney() {
        // Reads the sum back from tvHeji, so sumHeji must run first. A sum of 100 with 10 and 20
        // in the two money fields gives 70.0.
        double double_heji = Double.parseDouble(tvHeji.getText().toString());
        String string_int = etIntMoney.getText().toString();
        String string_beforehandMoney = etBeforehandMoney.getText().toString();

        if (!"".equals(string_int)) {
            // Text starting with ".", such as ".5", returns early and leaves tvTotalMoney showing
            // its previous value.
            String substring2 = string_int.substring(0, 1);
            if (substring2.equals(".")) {
                return;
            }
            double_intMoney = Double.parseDouble(string_int);
        }

        if (!"".equals(string_beforehandMoney)) {
            String substring3 = string_beforehandMoney.substring(0, 1);
            if (substring3.equals(".")) {
                return;
            }
            double_beforehandMoney = Double.parseDouble(string_beforehandMoney);
        }

        // Empty fields reset the cached amounts, so a value from an earlier call is not subtracted
        // again.
        if (etIntMoney.getText().length() == 0) {
            double_intMoney = 0;
        }

        if (etBeforehandMoney.getText().length() == 0) {
            double_beforehandMoney = 0;
        }

        total_money = double_heji - double_intMoney - double_beforehandMoney;
        tvTotalMoney.setText(total_money + "");
    }

    @Override
    public void refreshUI() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by the adapter through setNumLing and setPriceLing and read only by setLing.
     */
    private boolean bol_num;//数量children view 中的不为0的状态
    private boolean bol_price;//价格children view 中的不为0的状态

    @Override
    public void setNumLing(boolean bol) {
        bol_num = bol;
    }

    @Override
    public void setPriceLing(boolean bol) {
        bol_price = bol;
    }

    private int position;

    private int REQUEST_CODE_SITE = 457;

    /**
     * Saves the tapped row index, hides the keyboard and opens the site picker for the current
     * warehouse and the row's current site.
     */
    @Override
    public void transmitPosition(int position) {
        this.position = position;
        CommonUtil.hintKbTwo(this);
        Intent intent = new Intent(this, SelectGoodsSiteActivity.class);
        intent.putExtra("store_id", store_id);
        intent.putExtra("site_id", list.get(position).getSite_id());
        startActivityForResult(intent, REQUEST_CODE_SITE);
    }

    /**
     * Progress popup with no buttons; outside touches do not close it, only the http_save
     * callbacks do.
     */
    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }
}
