/*
 * Read-only detail screen for one purchase order fetched by its code. onCreate binds the views,
 * derives the code from the launching intent, then posts it to one of two endpoints. A successful
 * reply is parsed with Gson into a PurchaseDetailModel. Its header fields fill the text views, and
 * its goods are appended to list and rendered by initGoodsView as one inflated row per item.
 * BaseActivity helpers switch between the loading, error and normal states, and reLoadingData
 * repeats the request. initView must run before getOrderDetail, because it sets code and
 * isFromTimeAccountActivity.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.GoodsModel;
import com.project.shangdao360.common.model.PurchaseDetailModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 已审批进货详情
 */

public class DoneApprovedJinhuoOrderDetailActivity extends BaseActivity {
    LinearLayout ivBack;
    LinearLayout layout_goods;
    TextView etName;
    TextView etRemark;
    TextView tvCangku;
    TextView tvSellOrder;

    /**
     * Raw value from the intent; code holds the value actually sent as the purchase_code
     * parameter.
     */
    String purchase_code;
    private String code, url;
    private boolean isFromTimeAccountActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_approved_jinhuo_order_detail);
        ButterKnife.bind(this);
        initPageView();
        initView();
        getOrderDetail();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initView() {
        // A missing extra defaults to false, which selects the pre_purchase endpoint.
        isFromTimeAccountActivity = getIntent().getBooleanExtra("isFromTimeAccountActivity", false);
        purchase_code = getIntent().getStringExtra("purchase_code");
        if (getIntent().getBooleanExtra("isFromJinhuoDoneApproveFragment",false)) {
            // From that fragment the extra is already the bare code and is used unchanged; the
            // order label is then filled only when the reply arrives.
            code = purchase_code;
        } else {
            if (purchase_code != null) {
                // Otherwise the extra is expected to contain '@' with the code after it. split
                // keeps the second segment, so "x@P100" gives "P100" and "a@b@c" gives "b". A null
                // extra leaves code null.
                code = purchase_code.split("@")[1];
                tvSellOrder.setText(code);
            }
        }
    }

    @Override
    public void reLoadingData() {
        // Retries by repeating the same request with the current code and endpoint flag.
        getOrderDetail();
    }

    private void getOrderDetail() {
        // The loading view shows first. onError or a status other than 1 switches to the error
        // view, and status 1 switches to the normal view.
        setLoadLoadingView();
        // Both endpoints take the same purchase_code parameter; only the URL depends on the flag.
        if (isFromTimeAccountActivity) {
            url = "http://oa.example/api_jxc/purchase/get_purchase_info";
        } else {
            url = "http://oa.example/api_jxc/pre_purchase/get_prepurchase_info";
        }
        OkHttpUtils.post()
                .url(url)
                .addParams("purchase_code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        setLoadErrorView();
                        LogErrorUtil.error(e, mActivity);

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("DoneApprovedJinhuoOrderDetailonResponse" + response);
                        try {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // builds the data field as a PurchaseDetailModel.
                            Type type = new TypeToken<ResultModel<PurchaseDetailModel>>() {
                            }.getType();
                            ResultModel resultModel = gson.fromJson(response, type);
                            // 1 is the only status treated as success; any other status shows the
                            // server's msg as a toast.
                            if (resultModel.getStatus() == 1) {
                                setNormalView();
                                purchaseDetailModel = (PurchaseDetailModel) resultModel.getData();
                                // initData runs inside the try, so an exception while filling the
                                // views lands in the catch below after the normal view is already
                                // set. One example is a discount that does not parse as a number.
                                initData();
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, resultModel.getMsg());
                            }
                        } catch (Exception e) {
                            // A body that fails to parse also ends here; this path only shows a
                            // toast and leaves the view state as it is.
                            ToastUtils.showToast(mActivity, "解析异常");
                        }
                    }
                });
    }

    PurchaseDetailModel purchaseDetailModel;
    /**
     * Rows to render; initData appends to this list rather than replacing it.
     */
    private List<GoodsModel> list = new ArrayList<>();
    public void initData() {
        if (purchaseDetailModel != null) {
            tvSellOrder.setText(purchaseDetailModel.getPurchase_code());
            tvCangku.setText(purchaseDetailModel.getStore_name());
            etName.setText(purchaseDetailModel.getSupplier_name());
            etRemark.setText(purchaseDetailModel.getBill_marks());
            if (purchaseDetailModel.getGoods() != null) {
                // When goods is null, list keeps its current contents and initGoodsView still
                // runs.
                list.addAll(purchaseDetailModel.getGoods());
            }
            initGoodsView();
        }
    }

    private void initGoodsView() {
        // Cleared first, so the container holds exactly one row per entry in list.
        layout_goods.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final GoodsModel goodsModel = list.get(i);
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_list_shangpin, null);
                final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                // Row titles are numbered from 1; for example, the third item's title is the
                // goods-name hint string followed by 3.
                tvTitle.setText(mActivity.getResources().getString(R.string.goods_name_hint) + (i + 1));


                final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                final TextView tvXinghao = (TextView) view.findViewById(R.id.tv_xinghao);
                final TextView tvGuige = (TextView) view.findViewById(R.id.tv_guige);

                final TextView etNumber = (TextView) view.findViewById(R.id.et_number);
                // Quantity, price and discount are disabled, so each row is display-only.
                etNumber.setEnabled(false);
                final TextView etPrice = (TextView) view.findViewById(R.id.et_price);
                etPrice.setEnabled(false);
                final TextView etDiscount = (TextView) view.findViewById(R.id.et_discount);
                etDiscount.setEnabled(false);
                final TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
                final TextView tvSitetext = (TextView) view.findViewById(R.id.goods_site);

                final ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                // INVISIBLE keeps the icon's space in the row, while GONE on the delete text
                // removes it from the layout.
                ivIcon.setVisibility(View.INVISIBLE);
                final TextView tvDel = (TextView) view.findViewById(R.id.tv_del);
                tvDel.setVisibility(View.GONE);

                tvName.setText(goodsModel.getGoods_name());
                tvXinghao.setText(goodsModel.getGoods_model());
                tvGuige.setText(goodsModel.getGoods_spec());
                etNumber.setText(goodsModel.getPh_goods_count());
                etPrice.setText(goodsModel.getPh_goods_price());
                etDiscount.setText(goodsModel.getPh_goods_discount());
                tvMoney.setText(goodsModel.getPh_goods_amount());
                tvSitetext.setText(goodsModel.getSite_number());
                tvSitetext.setTextColor(getResources().getColor(R.color.textColor1));
                String discount = goodsModel.getPh_goods_discount();
                if (!TextUtils.isEmpty(discount)) {
                    // The discount is scaled by 100 and truncated: "0.85" gives 0.85 × 100 = 85.00
                    // and then 85, and "0.855" gives 85.5 and then 85. An empty or null discount
                    // keeps the raw text set above.
                    int i1 = BigDecimal.valueOf(Double.parseDouble(discount)).multiply(BigDecimal.valueOf(100)).intValue();
                    etDiscount.setText(i1 + "");
                }
                // Rows are added in list order.
                layout_goods.addView(view);
            }
        }
    }
}
