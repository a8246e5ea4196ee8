/*
 * Shows one pending purchase request, lets the user change its supplier, receiving store, remarks
 * and goods rows, and submits it for review. onCreate binds the views, reads purchase_code from
 * the launching intent and loads the request. The server reply fills the fields and the list that
 * backs layout_goods. Child screens started for a result return a store, a supplier, a new goods
 * item or a site; each result updates shared fields (store_id, supplier_id, list, position) and
 * redraws the rows. Row edits write straight into their GoodsModel, so list is exactly what
 * httpPermittedSave serializes.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.GoodsModel;
import com.project.shangdao360.common.model.PurchaseDetailModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
 * 类说明 采购申请的详情
 */
public class JinhuoOrderDetailActivity extends BaseActivity {

    /**
     * Assigned by the binder in onCreate; none of these may be used before ButterKnife.bind runs.
     */
    EditText etName;
    EditText etRemark;
    LinearLayout ivBack;
    RelativeLayout rlSelectCangku;
    RelativeLayout rlSearchName;
    RelativeLayout rlAddNew;
    RelativeLayout rlAgree;
    TextView tvRepulse;
    TextView tvCangku;
    TextView tvSellOrder;
    LinearLayout layout_goods;
    TextView statusContent;
    LinearLayout llRefuse;
    View lineView;

    /**
     * Shared request code for the store, supplier and new-goods screens; onActivityResult tells
     * their replies apart by result code instead.
     */
    private int REQUEST_CODE = 0X42;
    /**
     * Set only after a successful detail request; initData does nothing while it is null.
     */
    PurchaseDetailModel purchaseDetailModel;
    private Intent intent;
    //供应商名字
    private String supplier_name = "";
    //供应商id
    private int supplier_id = 0;
    /**
     * Backing data for the goods rows: row i in layout_goods always shows list.get(i), because
     * every change rebuilds all rows from this list.
     */
    private List<GoodsModel> list = new ArrayList<>();
    //进货单code
    private String purchase_code = "";
    /**
     * Comes from the detail reply and is sent back with the review; it stays 0 if the load never
     * succeeded.
     */
    private int pre_purchase_id;
    //仓库id
    private int store_id;
    /**
     * HANDLE_SECCUSS_RESULT_CODE is what the caller receives after a successful submission.
     */
    public static int HANDLE_SECCUSS_REQUEST_CODE = 1001;
    public static int HANDLE_SECCUSS_RESULT_CODE = 1000;
    private String goods;
    /**
     * Filled from the reason dialog and sent only when httpPermittedSave is called with a type
     * other than 1.
     */
    private String examine_msg = "";
    private Double money;
    private int REQUEST_CODE_SITE = 0X43;
    /**
     * Row index of the goods item whose site is being picked; it is set before
     * SelectGoodsSiteActivity starts and read when that screen returns.
     */
    private int position;
    private CustomPopWindow mPopWindow_cause;
    private CustomPopWindow mPopWindow_save;

    /**
     * Order matters: views must be bound before initView reads purchase_code into them, and
     * purchase_code must be set before getOrderDetail posts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhuo_order_detail);
        ButterKnife.bind(this);
        initPageView();
        initView();
        getOrderDetail();
    }

    /**
     * The shared intent field is created here and reused by the store and supplier launches.
     */
    private void initView() {
        intent = new Intent();
        // When opened from the unapproved list, the row holding the reject button and its divider
        // are hidden.
        if (getIntent().getBooleanExtra("isFromJinhuoUnApproveFragment", false)) {
            llRefuse.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        purchase_code = getIntent().getStringExtra("purchase_code");
        tvSellOrder.setText(purchase_code);

        EditTextHintTextSize.setHintTextSize(etName, getResources().getString(R.string.textContent405), 15);
        EditTextHintTextSize.setHintTextSize(etRemark, getResources().getString(R.string.textContent332), 15);

        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release of Enter opens the supplier search, so one press launches
                // it once; returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    SkipToSearchGonghuoshangActivity();
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        etName.requestFocus();
    }

    /**
     * Receives every click routed by the binder and dispatches on view id. Agree leads to
     * validation type 2 and the reason dialog; repulse leads to validation type 3 and the confirm
     * dialog.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select_cangku:
                intent.setClass(this, SelectEntrepotActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_search_name:
                SkipToSearchGonghuoshangActivity();
                break;
            case R.id.rl_addNew:
                addNewGoods();
                break;
            case R.id.rl_agree:
                isNull(2);
                break;
            case R.id.tv_repulse:
                isNull(3);
                break;
        }
    }

    /**
     * Passes the typed text as "name" so the search screen can start from it; the choice comes
     * back with result code 222.
     */
    private void SkipToSearchGonghuoshangActivity() {
        intent.setClass(this, SearchGonghuoshangActivity.class);
        intent.putExtra("name", etName.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * A supplier counts as chosen only if supplier_id is set and the field still equals the name
     * that was picked. Editing the name after picking a supplier therefore blocks adding goods
     * until the user searches again.
     */
    private void addNewGoods() {
        String name = etName.getText().toString().trim();
        if ("".equals(name) || supplier_id == 0 || !supplier_name.equals(name)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent472));
            return;
        }
        if (store_id == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.store_select_hint));
            return;
        }
        isNull(1);
    }

    /**
     * Validates only the last goods row, via its child view in layout_goods, before adding another
     * row (type 1), agreeing (type 2) or rejecting (type 3). With an empty list it skips
     * validation and opens the add-goods screen, whatever the type.
     */
    private void isNull(int type) {
        if (list != null && list.size() > 0) {
            View view = layout_goods.getChildAt(list.size() - 1);
            TextView et_number = (TextView) view.findViewById(R.id.et_number);
            TextView et_price = (TextView) view.findViewById(R.id.et_price);
            EditText et_discount = (EditText) view.findViewById(R.id.et_discount);
            String s = et_price.getText().toString();
            String s1 = et_discount.getText().toString().trim();
            if (et_number.length() == 0) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent430));
                return;
            }
            if (et_price.length() == 0) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent431));
                return;
            }
            // Rejects prices such as "0", "0." or "05" (a leading zero and at most two
            // characters); "0.5" has three characters and passes this check.
            if (!TextUtils.isEmpty(s) && s.startsWith("0") && s.length() <= 2) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent431));
                return;
            }
            if ("0.00".equals(s)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent431));
                return;
            }
            // The discount must be a whole percentage from 1 to 100, so any decimal point is
            // refused before the integer parse.
            if (s1.contains(".")) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent432));
                return;
            }
            if (et_discount.length() == 0 || Integer.valueOf(et_discount.getText().toString().trim()) == 0 || Integer.valueOf(et_discount.getText().toString().trim()) > 100) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent432));
                return;
            }
            if (type == 1) {
                SkipToAddNewShangpinActivity();
            }
            if (type == 2) {
                showPopopwindow_cause();//弹窗输入原因
            }
            if (type == 3) {
                showPopopwindow_save();//弹窗确认并保存单据
            }

        } else {
            SkipToAddNewShangpinActivity();
        }

    }

    //跳转 新增商品
    private void SkipToAddNewShangpinActivity() {
        // A fresh Intent is used so extras left on the shared intent, such as the supplier search
        // "name", are not sent to the add-goods screen.
        intent = new Intent();
        intent.setClass(this, AddNewShangpinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("supplier_id", supplier_id);
        bundle.putInt("store_id", store_id);
        bundle.putInt("select_goods_type", AddNewShangpinActivity.SELECT_GOODS_TYPE_PURCHASE);
        bundle.putBoolean("isFromJinhuoOrderDetailActivity", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Builds a confirmation dialog that outside taps cannot close; confirming submits with type 1,
     * which also runs the per-row completeness check.
     */
    private void showPopopwindow_save() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_save, null);
        RelativeLayout rl_cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        final TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(getResources().getString(R.string.textContent445));
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow_save.dissmiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow_save.dissmiss();
                httpPermittedSave(1);
            }
        });

        mPopWindow_save.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 327 carries the chosen store; store_id falls back to 0 if the extra is missing,
        // which addNewGoods treats as no store selected.
        if (requestCode == REQUEST_CODE && resultCode == 327) {//收货仓库
            tvCangku.setText(data.getStringExtra("store_name"));
            tvCangku.setTextColor(getResources().getColor(R.color.textColor1));
            store_id = data.getIntExtra("store_id", 0);
        }

        if (requestCode == REQUEST_CODE && resultCode == 222) {//供货商
            supplier_name = data.getStringExtra("supplier_name");
            supplier_id = data.getIntExtra("supplier_id", 0);
            etName.setText(supplier_name);
        }

        // Result 328 carries a goods item; an item whose goods_id is already in the list is
        // refused with a toast, so each goods_id appears at most once.
        if (requestCode == REQUEST_CODE && resultCode == 328) {
            SelectShangpinBean.DataBean dataBean = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (dataBean.getGoods_id() == (list.get(i).getGoods_id())) {
                        ToastUtils.showToast(this, getResources().getString(R.string.goods_have_hint));
                        return;
                    }
                }
            }
            // The new row starts with no count, price or discount; the user fills these in the
            // rebuilt row.
            GoodsModel goods = new GoodsModel();
            goods.setGoods_id(dataBean.getGoods_id());
            goods.setGoods_name(dataBean.getGoods_name());
            goods.setGoods_model(dataBean.getGoods_model());
            goods.setSupplier_id(dataBean.getSupplier_id() + "");
            goods.setGoods_spec(dataBean.getGoods_spec());
            list.add(goods);
            initGoodsView();
        }

        // Writes the picked site into the row recorded in position, then redraws so the site text
        // and its colour update.
        if (requestCode == REQUEST_CODE_SITE && resultCode == Activity.RESULT_OK) {
            int site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            list.get(position).setSite_id(site_id);
            list.get(position).setSite_number(site_number);
            initGoodsView();
        }
    }

    /**
     * Builds a dialog with a reason field; confirming stores the text in examine_msg before the
     * submit, because httpPermittedSave reads that field rather than the dialog.
     */
    private void showPopopwindow_cause() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_unfinifhed_work_cause, null);
        RelativeLayout rl_cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        final EditText et_content = (EditText) contentView.findViewById(R.id.et_content);
        EditTextHintTextSize.setHintTextSize(et_content, getResources().getString(R.string.textContent446), 15);
        mPopWindow_cause = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow_cause.dissmiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                examine_msg = et_content.getText().toString();
                mPopWindow_cause.dissmiss();
                httpPermittedSave(2);
            }
        });

        mPopWindow_cause.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Called by the base activity to retry loading; it repeats the same detail request.
     */
    @Override
    public void reLoadingData() {
        getOrderDetail();
    }

    //获取订单详情
    private void getOrderDetail() {
        // Shows the loading state until the reply switches to the normal or error view.
        setLoadLoadingView();
        SPUtils.getString(mActivity, "mobile", "");

        OkHttpUtils.post().url("http://oa.trade-portal.example/api_jxc/pre_purchase/get_prepurchase_info")
                .addParams("purchase_code", purchase_code)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("purchase/detail" + response);
                Gson gson = new Gson();
                ResultModel<PurchaseDetailModel> resultModel = gson.fromJson(response, new TypeToken<ResultModel<PurchaseDetailModel>>() {
                }.getType());
                // A status of 1 means success; any other status shows the error view with the
                // server's message.
                if (resultModel.getStatus() == 1) {
                    setNormalView();
                    purchaseDetailModel = resultModel.getData();
                    pre_purchase_id = purchaseDetailModel.getPre_purchase_id();
                    // The review status from the reply is displayed in statusContent by
                    // CommonUtil.jxc_status.
                    CommonUtil.jxc_status(purchaseDetailModel.getPre_examine_status(), statusContent, mActivity);
                    initData();

                } else {
                    setLoadErrorView();
                    ToastUtils.showToast(mActivity, resultModel.getMsg());
                }
            }
        });
    }

    //展示数据
    public void initData() {
        // Overwrites the local store and supplier state with the server's values, so addNewGoods
        // accepts adding goods straight away without a fresh pick.
        if (purchaseDetailModel != null) {
            tvSellOrder.setText(purchaseDetailModel.getPurchase_code());
            tvCangku.setText(purchaseDetailModel.getStore_name());
            store_id = purchaseDetailModel.getStore_id();
            etName.setText(purchaseDetailModel.getSupplier_name());
            // Moves the cursor to the end of the loaded supplier name.
            etName.setSelection(etName.length());
            supplier_id = purchaseDetailModel.getSupplier_id();
            supplier_name = purchaseDetailModel.getSupplier_name();
            etRemark.setText(purchaseDetailModel.getBill_marks());
            if (purchaseDetailModel.getGoods() != null) {
                // The server's goods are appended to list rather than replacing it.
                list.addAll(purchaseDetailModel.getGoods());
            }
            initGoodsView();

        }
    }

    //初始化商品列表
    private void initGoodsView() {
        // Rebuilds every row from list, so row titles are renumbered from 1 and deleted rows
        // disappear.
        layout_goods.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Copied into a final local so the site listener can record which row was tapped.
                final int finalI = i;
                final GoodsModel goodsModel = list.get(i);
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_list_shangpin, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setText(mActivity.getResources().getString(R.string.goods_name_hint) + (i + 1));
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_xinghao = (TextView) view.findViewById(R.id.tv_xinghao);
                TextView tv_guige = (TextView) view.findViewById(R.id.tv_guige);
                final EditText et_number = (EditText) view.findViewById(R.id.et_number);
                final EditText et_price = (EditText) view.findViewById(R.id.et_price);
                final TextView et_discount = (TextView) view.findViewById(R.id.et_discount);
                et_discount.setInputType(InputType.TYPE_CLASS_NUMBER);
                final TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
                TextView tv_del = (TextView) view.findViewById(R.id.tv_del);
                final TextView goods_site = (TextView) view.findViewById(R.id.goods_site);
                RelativeLayout rl_goods_site = (RelativeLayout) view.findViewById(R.id.rl_goods_site);
                // The delete button carries its row index as a tag. Removing that entry and
                // rebuilding keeps indices and the list in step.
                tv_del.setTag(i);
                tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        list.remove((int) view.getTag());
                        initGoodsView();
                    }
                });

                rl_goods_site.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        position = finalI;
                        CommonUtil.hintKbTwo(JinhuoOrderDetailActivity.this);
                        Intent intent = new Intent(JinhuoOrderDetailActivity.this, SelectGoodsSiteActivity.class);
                        intent.putExtra("store_id", store_id);
                        intent.putExtra("site_id", list.get(position).getSite_id());
                        startActivityForResult(intent, REQUEST_CODE_SITE);
                    }
                });

                tv_name.setText(goodsModel.getGoods_name());
                tv_xinghao.setText(goodsModel.getGoods_model());
                tv_guige.setText(goodsModel.getGoods_spec());
                // The saved values are set before any watcher is attached, so filling a row does
                // not trigger a recalculation.
                et_number.setText(goodsModel.getPh_goods_count());
                et_price.setText(goodsModel.getPh_goods_price());
                tv_money.setText(goodsModel.getPh_goods_amount());

                final String discount = goodsModel.getPh_goods_discount();

                if (goodsModel.getSite_id() != 0) {
                    goods_site.setText(goodsModel.getSite_number());
                    goods_site.setTextColor(getResources().getColor(R.color.textColor1));

                } else {
                    goods_site.setTextColor(getResources().getColor(R.color.textColor3));
                }
                if (!TextUtils.isEmpty(discount)) {
                    // The server gives the discount as a fraction and the row shows it as a whole
                    // percentage: "0.85" becomes 0.85 × 100 = 85. That value is also written back
                    // to the model, so later calculations and the submit use the percentage form.
                    int v = BigDecimal.valueOf(Double.parseDouble(discount)).multiply(BigDecimal.valueOf(100)).intValue();
                    et_discount.setText(v + "");
                    goodsModel.setPh_goods_discount(v + "");
                }
                // MoneyTextWatcher is attached first; the second watcher then copies each parsed
                // count into the model and recomputes the row amount. Text that does not parse is
                // ignored, and the model keeps its last value.
                et_number.addTextChangedListener(new MoneyTextWatcher(et_number));
                et_number.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            double number = Double.parseDouble(s.toString());
                            goodsModel.setPh_goods_count(number + "");
                            setViewData(tv_money, goodsModel, 1);
                        } catch (Exception e) {
                        }

                    }
                });
                et_price.addTextChangedListener(new MoneyTextWatcher(et_price));
                et_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The price is copied on every change, even while it is only partly typed;
                        // setViewData skips the amount if the text does not parse.
                        goodsModel.setPh_goods_price(s.toString());
                        setViewData(tv_money, goodsModel, 1);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                et_discount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only shows a warning for values above 100; the value is still stored.
                        // isNull blocks such values when the user next acts.
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (Integer.parseInt(s.toString()) > 100) {
                                ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent432));
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            goodsModel.setPh_goods_discount(s.toString());
                            setViewData(tv_money, goodsModel, 2);
                        } catch (Exception e) {
                        }
                    }
                });
                layout_goods.addView(view);
            }
        }
    }

    /**
     * Computes the row amount from the stored strings, not the views. The amount is count times
     * price, combined through Arith.mul with discount/100. For example, count 2, price 10,
     * discount 85 gives the factor 0.85 applied to the 2 × 10 product. The result goes through
     * CommonUtil.m2 before it is stored.
     */
    public void setViewData(TextView tv_money, GoodsModel goodsModel, int tag) {
        String count = goodsModel.getPh_goods_count(), discount = goodsModel.getPh_goods_discount(), price = goodsModel.getPh_goods_price();
        // If any of the three values is empty or fails to parse, the amount stays at its previous
        // value, and that value is what is shown.
        if (!TextUtils.isEmpty(count) && !TextUtils.isEmpty(discount) && !TextUtils.isEmpty(price)) {
            try {
                double v1 = Double.parseDouble(count);
                double v = Double.parseDouble(price);
                double price_discount = Double.parseDouble(discount);
                if (tag == 1) {
                    money = Arith.mul(Arith.mul(v1, v), price_discount / 100);
                }
                if (tag == 2) {
                    money = Arith.mul(Arith.mul(v1, v), price_discount / 100);

                }
                goodsModel.setPh_goods_amount(String.valueOf(CommonUtil.m2(money)));
            } catch (Exception e) {
            }
        }

        tv_money.setText(goodsModel.getPh_goods_amount());
    }

    //提交数据
    public void httpPermittedSave(int ea_status) {

        Map<String, String> params = new HashMap<>();
        if (ea_status == 1) {//保存
            //产品列表
            if (list == null || list.size() < 1) {
                ToastUtils.showToast(this, getResources().getString(R.string.goods_select_hint));
                return;
            }
            //数量、单价、折扣、金额
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getPh_goods_count()) || TextUtils.isEmpty(list.get(i).getPh_goods_price()) || TextUtils.isEmpty(list.get(i).getPh_goods_discount()) || TextUtils.isEmpty(list.get(i).getPh_goods_amount())) {
                    ToastUtils.showToast(this, getResources().getString(R.string.order_empty_hint));
                    return;
                }
            }

        } else {
            params.put("examine_msg", examine_msg);

        }
        // The progress window opens only after validation passes, and both callbacks dismiss it.
        mReferDataWindow.openWindow(getResources().getString(R.string.data_refer_hint));
        // The whole list, including any fields the row watchers changed, is sent as JSON under
        // "goods"; the discount is sent as a whole percentage.
        goods = new Gson().toJson(list);
        params.put("purchase_code", purchase_code);
        params.put("type", ea_status + "");
        params.put("pre_purchase_id", pre_purchase_id + "");
        params.put("goods", goods);
        params.put("supplier_id", supplier_id + "");
        params.put("store_id", store_id + "");
        params.put("bill_marks", etRemark.getText().toString());

        OkHttpUtils.post().url("http://oa.trade-portal.example/api_jxc/Pre_Purchase/review_prepurchase")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mReferDataWindow.dismiss();
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                mReferDataWindow.dismiss();
                try {
                    Gson gson = new Gson();
                    ResultModel<List<String>> resultModel = gson.fromJson(response, new TypeToken<ResultModel<List<String>>>() {
                    }.getType());
                    // On success, listeners of the "com.refresh" broadcast are told to reload. The
                    // caller then receives HANDLE_SECCUSS_RESULT_CODE and the screen closes.
                    if (resultModel.getStatus() == 1) {
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.order_refer_success));
                        sendBroadcast(new Intent("com.refresh"));//通知列表刷新
                        Intent intent = new Intent();
                        setResult(HANDLE_SECCUSS_RESULT_CODE, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(mActivity, resultModel.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }

            }
        });
    }


}
