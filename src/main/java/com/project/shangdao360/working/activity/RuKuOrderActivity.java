/*
 * Drives a screen for filling in and submitting a purchase receipt. onCreate binds the views,
 * registers a receiver that replaces the reviewer grid, and asks the server for an order code;
 * until that code arrives, adding goods and saving are refused. The user picks a warehouse, a
 * supplier and goods through child screens started for a result, and onActivityResult copies the
 * picks into store_id, the supplier fields and the goods list. The list adapter calls back into
 * transmitPosition to choose a storage site for one row. Saving passes the checks in isNull, asks
 * for confirmation in a popup, then posts the code, supplier, warehouse, goods as JSON and
 * remarks, and finishes on success.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.adapter.RukuShangpinAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.JsonRukuShangpinBean;
import com.project.shangdao360.working.bean.RuKuOrderBean;
import com.project.shangdao360.working.bean.RukuShangpinBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 开采购入库单
 */
public class RuKuOrderActivity extends BaseActivity implements RukuShangpinAdapter.CallBack{

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so nothing may read them before
     * that call.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.lv)
    NoScrollListview lv;
    @BindView(R.id.rl_addNew)
    RelativeLayout rlAddNew;
    @BindView(R.id.rl_search_name)
    RelativeLayout rlSearchName;
    @BindView(R.id.rl_select_cangku)
    RelativeLayout rlSelectCangku;
    @BindView(R.id.tv_ruku_order)
    TextView tvRukuOrder;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;
    @BindView(R.id.gv_selectManager)
    NoScrollGridView gvSelectManager;

    /**
     * Reused by the warehouse and supplier pickers, so an extra put on it for one launch stays on
     * it for the next. This lasts until openSelectGoodsActivity replaces it with a fresh Intent.
     */
    private Intent intent;
    /**
     * Each request code identifies one child screen in onActivityResult. There it is paired with
     * the specific result code that screen returns.
     */
    private int REQUEST_CODE = 555;
    private int REQUEST_CODE_TWO = 556;
    private int REQUEST_CODE_GOODS = 557;
    private int REQUEST_CODE_SITE = 558;

    /**
     * Holds the order code from http_getRukuOrder. It stays null if that call fails or has not
     * returned yet, and isNull refuses both the add and the save buttons while it is empty.
     */
    private String sale;

    /**
     * supplier_id of 0 means no supplier has been picked. isNull also requires supplier_name to
     * match the name box, so editing the name after a pick forces a new search.
     */
    private int supplier_id = 0;
    private String supplier_name = "";
    private int store_id;//store_id 入库仓库id

    /**
     * The goods rows shown by adapter. Rows are appended only in onActivityResult and are
     * converted into json_list when saving.
     */
    private List<RukuShangpinBean> list = new ArrayList<>();
    private RukuShangpinAdapter adapter;
    private RukuShangpinBean bean;
    private List<JsonRukuShangpinBean> json_list = new ArrayList<>();

    private String  user_ids;  //选择的审核人ids
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;

    private boolean tag = true;
    private CustomPopWindow mPopWindow_commit;
    private CustomPopWindow mPopWindow_save;

    /**
     * Set to -1 only when the order-code response cannot be read; isNull then blocks saving with a
     * no-permission toast.
     */
    private int flag;  //新增保存接口的tag标志  -1代表权限err

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ru_ku_order);
        ButterKnife.bind(this);
        initView();
        initData();
        // The request is asynchronous, so the order code appears only when its callback runs.
        // Views are already bound by this point, so that callback can write to tvRukuOrder.
        http_getRukuOrder();
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skipAnotherActivity(RuKuOrderActivity.this.mActivity, NewRuKuOrderActivity.class);
            }
        });
    }

    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);
    }

    /**
     * Reads the order code from the server. A status of 1, with non-null data and purchase_code,
     * stores the code in sale and displays it. Any other status shows the server's message, and
     * any exception while reading the body sets flag to -1.
     */
    private void http_getRukuOrder() {
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/pre_purchase/get_pre_purchase_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure leaves sale null, so every later add or save attempt
                        // stops at the first check in isNull.
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(RuKuOrderActivity.this, getResources().getString(R.string.textContent461));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("ruku_order--------"+response);
                        try {
                            RuKuOrderBean bean = new Gson().fromJson(response, RuKuOrderBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1){
                                RuKuOrderBean.DataBean data = bean.getData();
                                if (data != null) {
                                    String purchase_code = data.getPurchase_code();
                                    if (purchase_code != null) {
                                        sale = purchase_code;
                                        tvRukuOrder.setText(sale);
                                    }
                                }
                            }else {
                                ToastUtils.showToast(RuKuOrderActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // Any parse or null failure lands here, for example a body that is not
                            // the expected JSON. Saving is then disabled through flag.
                            flag = -1;
                            ToastUtils.showToast(RuKuOrderActivity.this, "暂无权限");
                        }
                    }
                });
    }

    private void initView() {
        intent = new Intent();
        EditTextHintTextSize.setHintTextSize(etName, getResources().getString(R.string.textContent429), 15);
        EditTextHintTextSize.setHintTextSize(etRemark, getResources().getString(R.string.textContent332), 15);
        // Releasing Enter in the name box runs the same supplier search as the search button.
        // Returning false lets the key event continue to default handling.
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchName();
                }
                return false;
            }
        });

        //添加审核人广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // On API 33 and above, the overload that takes flags is used with RECEIVER_NOT_EXPORTED,
        // so only broadcasts sent from within this app are delivered.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        etName.requestFocus(); //获取焦点
    }

    //保存
    private void showPopopwindow_save() {
        // Builds the save confirmation. Taps outside the popup do not close it; cancel only closes
        // it, and confirm closes it and then starts http_save.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_save, null);
        RelativeLayout rlCancel = contentView.findViewById(R.id.rl_cancel);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create();
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
                http_save();
            }
        });
        mPopWindow_save.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
    /**
     * Shows the waiting popup before sending, and both callbacks dismiss it. Each goods row
     * becomes one JSON object with its goods id, count and site id. For example, two rows produce
     * a two-element array sent as the goods parameter.
     */
    private void http_save() {
        showPopopwindow_commit();
        getUserIds();
        //goods
        json_list.clear();
        for (int i = 0; i < list.size(); i++) {
            JsonRukuShangpinBean jsonBean = new JsonRukuShangpinBean();
            jsonBean.setGoods_id(list.get(i).getGoods_id());
            jsonBean.setPh_goods_count(list.get(i).getGoods_count());
            jsonBean.setSite_id(list.get(i).getSite_id());
            json_list.add(jsonBean);
        }
        String goods = new Gson().toJson(json_list);
        //bill_marks
        String bill_marks = etRemark.getText().toString();
        //请求接口
        OkHttpUtils.post()
                .url("http://erp.example/api_jxc/pre_purchase/prepurchase_submit")
                .addParams("purchase_code",sale)
                .addParams("supplier_id",supplier_id+"")
                .addParams("store_id",store_id+"")
                .addParams("goods", goods)
                .addParams("bill_marks",bill_marks)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        mPopWindow_commit.dissmiss();
                        LogErrorUtil.error(e, RuKuOrderActivity.this.mActivity);

                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        mPopWindow_commit.dissmiss();
                        LogUtil.e("commit_success-------"+response);
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        // Status 1 closes the screen after showing the message. Any other status
                        // only shows the message, so the user can correct the form and save again.
                        if (status == 1) {
                            //提交成功
                            ToastUtils.showToast(RuKuOrderActivity.this, msg);
                            finish();
                        } else {
                            //提交失败
                            ToastUtils.showToast(RuKuOrderActivity.this, msg);
                        }
                    }
                });

    }

    //广播
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The selected reviewers arrive as a serialized list, and a missing extra is ignored.
            // The list2 contents are replaced in place rather than reassigning the field, because
            // adapter2 was built on that same list.
            if("com.select.manager".equals(intent.getAction())){
                //选择的审核人
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                if (listSelectManage == null) {
                    return;
                }
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };
    /**
     * Joins the reviewer ids with commas; ids 3, 7 and 12 give "3,7,12". With an empty or null
     * list, user_ids keeps whatever value it had before.
     */
    private void getUserIds() {
        StringBuffer buffer = new StringBuffer();
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                if (i == 0) {
                    buffer.append(user_id);
                }else {
                    buffer.append(","+user_id);
                }
            }
            user_ids = buffer.toString();
        }
    }

    /**
     * Receives clicks from every view wired up by the binder and branches on the view id. Add and
     * save both go through isNull, with 1 meaning add and 2 meaning save.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //新增
            case R.id.rl_addNew:
                isNull(1);
                break;
            //保存
            case R.id.rl_save:
                isNull(2);
                break;
            //搜索供货商
            case R.id.rl_search_name:
                searchName();
                break;
            //选择仓库
            case R.id.rl_select_cangku:
                intent.setClass(this, SelectEntrepotActivity.class);
                // The warehouse picker's answer is applied in onActivityResult only when it
                // returns result code 327.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * The trimmed box text goes to the supplier search as a starting query. The chosen supplier
     * comes back under REQUEST_CODE_TWO.
     */
    private void searchName() {
        intent.setClass(this,SearchGonghuoshangActivity.class);
        String name = etName.getText().toString().trim();
        intent.putExtra("name",name);
        startActivityForResult(intent, REQUEST_CODE_TWO);
    }

    /**
     * Checks run in a fixed order: order code, then warehouse, then supplier, then the last goods
     * row. Only the first failing check shows a toast. The warehouse counts as unset while
     * tvCangku still shows the prompt string from textContent468.
     */
    private void isNull(int witchBtn) {
        //仓库
        String cangku = tvCangku.getText().toString();
        //供货商
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(sale)) {
            ToastUtils.showToast(this,getResources().getString(R.string.textContent774));
        } else {
            if (getResources().getString(R.string.textContent468).equals(cangku)) {
                //请选择仓库
                ToastUtils.showToast(this, getResources().getString(R.string.textContent468));
            } else if ("".equals(name)||supplier_id==0 || !supplier_name.equals(name)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent429));
            } else {
                if (list.size() > 0) {
                    //验证前一个商品的采购数量必须大于0
                    String goods_count = list.get(list.size() - 1).getGoods_count();
                    // A count such as "0" or "012" is rejected here, while "12" passes. An empty
                    // count does not start with "0", so it falls through to the next branch.
                    if (goods_count.startsWith("0")) {
                        ToastUtils.showToast(this, getResources().getString(R.string.textContent465));
                    } else if ("".equals(goods_count)) {
                        ToastUtils.showToast(this, getResources().getString(R.string.textContent469));
                    } else {
                        if (witchBtn == 1) {
                            openSelectGoodsActivity();
                        } else {
                            //保存
                            if(tag) {
                                if(flag == -1){
                                    ToastUtils.showToast(this,"您没有权限");
                                }else{
                                    showPopopwindow_save();
                                }
                            }
                        }
                    }
                } else {
                    // With no rows, adding is allowed but saving shows the textContent467 toast.
                    if (witchBtn == 1) {
                        openSelectGoodsActivity();
                    } else {
                        ToastUtils.showToast(this, getResources().getString(R.string.textContent467));

                    }
                }
            }
        }
    }

    //选择商品界面
    private void openSelectGoodsActivity() {
        // A fresh Intent keeps the supplier name extra from searchName off this launch. Supplier
        // and warehouse ids are passed so the goods picker can work with both.
        intent = new Intent();
        intent.setClass(this, AddNewShangpinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        bundle.putInt("store_id", store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromRuKuOrderActivity", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_GOODS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both its request code and its expected result code. data is read
        // without a null check, so a matching result must always carry an Intent.
        if (requestCode == REQUEST_CODE && resultCode == 327) {
            String store_name = data.getStringExtra("store_name");
            tvCangku.setText(store_name);
            tvCangku.setTextColor(getResources().getColor(R.color.textColor1));
            store_id = data.getIntExtra("store_id", 0);
        }
        if (requestCode == REQUEST_CODE_TWO && resultCode == 222) {
            supplier_name = data.getStringExtra("supplier_name");
            supplier_id = data.getIntExtra("supplier_id", 0);
            etName.setText(supplier_name);
        }
        if (requestCode == REQUEST_CODE_GOODS && resultCode == 328) {
            // Each picked item becomes a new row without a count. The adapter is created on the
            // first row with this activity as its callback; store_id is handed to it only at that
            // moment.
            SelectShangpinBean.DataBean shangpin_bean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            bean = new RukuShangpinBean();
            bean.setGoods_id(shangpin_bean.getGoods_id());
            bean.setName(shangpin_bean.getGoods_name());
            bean.setXinghao(shangpin_bean.getGoods_model());
            bean.setGuige(shangpin_bean.getGoods_spec());
            bean.setSupplier_id(shangpin_bean.getSupplier_id());
            list.add(bean);
            if (adapter == null) {
                adapter = new RukuShangpinAdapter(list, this);
                adapter.setCallback(this);
                adapter.setStore_id(store_id);
                lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // Applies the chosen site to the row that transmitPosition recorded before launching the
        // picker.
        if (requestCode == REQUEST_CODE_SITE && resultCode == Activity.RESULT_OK) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the adapter when a row changes; it does nothing until the first row has created
     * the adapter.
     */
    @Override
    public void refreshUI() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Written by transmitPosition and read back when the site picker returns. It must stay valid
     * while that picker is open.
     */
    private int position;
    @Override
    public void transmitPosition(int position) {
        this.position = position;
        // Hides the keyboard before leaving the screen, then passes the warehouse and the row's
        // current site id to the site picker.
        CommonUtil.hintKbTwo(this);
        Intent intent = new Intent(this, SelectGoodsSiteActivity.class);
        intent.putExtra("store_id",store_id);
        intent.putExtra("site_id",list.get(position).getSite_id());
        startActivityForResult(intent,REQUEST_CODE_SITE);
    }

    //现在提交
    private void showPopopwindow_commit() {
        // A waiting overlay that outside taps cannot close. It stays up until one of the http_save
        // callbacks dismisses it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initView, so the receiver outlives the screen
        // no longer than the activity itself.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }
}
