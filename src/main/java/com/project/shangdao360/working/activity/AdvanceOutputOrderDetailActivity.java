/*
 * Shows one pre-outbound order for review and lets the user approve or reject it. onCreate binds
 * the views, reads the order code and a display mode from the Intent, then requests the order
 * detail. A successful response fills the header fields, the cached goods list and one inflated
 * row per item with a running total. Approving, or confirming the reject dialog, posts the review
 * with the ids and goods saved by setData; on success it broadcasts a refresh and closes the
 * screen. The review therefore depends on the detail having loaded first.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.AdvanceOutputOrderCheckSubmitBean;
import com.project.shangdao360.working.bean.AdvanceOutputOrderDetailBean;
import com.project.shangdao360.working.bean.SellOrderDetailBean;
import com.project.shangdao360.working.bean.SubmitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//预出库单审核详情界面
public class AdvanceOutputOrderDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    @BindView(R.id.layout_goods)
    LinearLayout layout_goods;

    @BindView(R.id.tv_heji)
    TextView tv_heji;

    @BindView(R.id.et_intMoney)
    TextView et_intMoney;

    @BindView(R.id.et_beforehandMoney)
    TextView et_beforehandMoney;

    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;
    /**
     * Goods lines from the last successful detail response, used both to draw the rows and to
     * build the review payload; null until then.
     */
    private List<AdvanceOutputOrderDetailBean.DataBean.GoodsBean> list;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.tv_repulse)
    TextView tvRepulse;


    /**
     * Code received through the Intent; it is sent with the detail request and shown as the order
     * number.
     */
    private String outbound_code;//预出库单单号
    /**
     * Code as returned by the server in the detail data; this is the one the review request sends.
     */
    private String outbound_order;//预出库单单号
    /**
     * These ids stay at 0 until setData runs, so a review sent earlier carries 0 for each.
     */
    private int pre_outbound_id;
    private int customer_id;
    private int store_id;
    private String bill_code = "";


    private String bill_marks; //备注
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_entrepot_name)
    TextView tvEntrepotName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.status_content)
    TextView statusContent;
    @BindView(R.id.refuse_content)
    TextView refuseContent;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.line_view)
    View lineView;
    /**
     * JSON array of the goods lines for the review request. It is assigned only when the list has
     * at least one item; otherwise it keeps its earlier value, which is null at first.
     */
    private String goods_json;
    private Dialog dialog;
    private SellOrderDetailBean mSellOrderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_output_order_detail);
        // Binding must come before initView, which changes llBottom, and the request must follow
        // initView because it sends outbound_code.
        ButterKnife.bind(this);
        initPageView();
        initView();
        getOrderDetail();
    }

    private void initView() {
        outbound_code = getIntent().getStringExtra("outbound_code");
        // Mode 1 shows the approve and reject bar and mode 2 hides it. A missing extra gives 0,
        // which leaves the layout's own visibility untouched.
        int from_fragment = getIntent().getIntExtra("from_UnCheckFragment_or_DoneCheckFragment", 0); //1显示底部审核按钮，2隐藏
        if (from_fragment == 1) {
            llBottom.setVisibility(View.VISIBLE);
        }
        if (from_fragment == 2) {
            llBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_agree, R.id.tv_repulse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.rl_agree://审核通过

                // Approval goes out with an empty reason.
                http_check(1, "");

                break;
            case R.id.tv_repulse: //打开拒审对话框

                showRefuseDialog();
                break;
        }
    }

    //拒审对话框
    private void showRefuseDialog() {
        View popoView = LayoutInflater.from(this).inflate(R.layout.dialog_check_nopass, null);
        final EditText et_cause = (EditText) popoView.findViewById(R.id.et_cause);
        View btn_sure = popoView.findViewById(R.id.btn_sure);
        // A new dialog is created on every tap and stored in the field that the confirm handler
        // reads.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(popoView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog before the request, and the reason text is sent as
                // typed, including when it is empty.
                if (dialog != null) {
                    dialog.dismiss();
                    http_check(2, et_cause.getText().toString());
                }
            }
        });
    }


    @Override
    public void reLoadingData() {
        // Retrying from the error state reruns the same detail request.
        getOrderDetail();
    }
    /*************************************
     * 获取预出库单详情
     *************************************/

    private void getOrderDetail() {
        // Shows the loading state, which the callbacks below replace with either the normal or the
        // error view.
        setLoadLoadingView();
        OkHttpUtils.post().url("https://oa.example/api_jxc/pre_outbound/get_preoutbound_info")
                .addParams("outbound_code", outbound_code) //单号
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        setLoadErrorView();
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("预出库单审核详情"+response);
                        AdvanceOutputOrderDetailBean advanceOutputOrderDetailBean = new Gson().fromJson(response, AdvanceOutputOrderDetailBean.class);
                        int status = advanceOutputOrderDetailBean.getStatus();
                        String msg = advanceOutputOrderDetailBean.getMsg();
                        // Status 1 marks success. Any other value shows the server message over
                        // the error view and leaves the earlier data as it was.
                        if (status == 1) {
                            setNormalView();
                            // setData must run before initGoodsView because it sets the list that
                            // the rows are drawn from.
                            setData(advanceOutputOrderDetailBean);
                            initGoodsView();
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    private void setData(AdvanceOutputOrderDetailBean bean) {

        int pre_examine_status = bean.getData().getPre_examine_status();
        CommonUtil.jxc_status(pre_examine_status,statusContent,mActivity);
        String examine_msg = bean.getData().getExamine_msg(); //审核不通过原因
        // When a reason is present its text is shown; when there is none, the reason row and its
        // divider are hidden.
        if (!TextUtils.isEmpty(examine_msg)) {
            refuseContent.setText(examine_msg);
        } else {
            llRefuse.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        outbound_order = bean.getData().getOutbound_code();
        pre_outbound_id = bean.getData().getPre_outbound_id();
        customer_id = bean.getData().getCustomer_id();
        String customer_name = bean.getData().getCustomer_name();
        store_id = bean.getData().getStore_id();
        String store_name = bean.getData().getStore_name();
        bill_marks = bean.getData().getBill_marks();

        // The header shows the code from the Intent, while outbound_order from the response is
        // kept for the review.
        tvOrder.setText(outbound_code);
        tvClientName.setText(customer_name);
        tvEntrepotName.setText(store_name);
        tvRemark.setText(bill_marks);

        list = bean.getData().getGoods();
    }

    /*************************************
     * 提交审核结果：type 1通过，2拒审
     *************************************/
    private void http_check(int type, final String examin_msg) {
        // The commit dialog stays up until a failed or errored response closes it; on success the
        // screen finishes instead.
        CommitDialgUtil.showCommitDialog(this);
        List<AdvanceOutputOrderCheckSubmitBean> check_list = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AdvanceOutputOrderCheckSubmitBean advanceOutputOrderListBean = new AdvanceOutputOrderCheckSubmitBean();
                advanceOutputOrderListBean.setGoods_id(list.get(i).getGoods_id());
                advanceOutputOrderListBean.setOt_goods_amount(list.get(i).getOt_goods_amount());
                advanceOutputOrderListBean.setOt_goods_count(list.get(i).getOt_goods_count());
                // The discount goes back scaled by 100 with double arithmetic, so 0.5 is sent as
                // 50.0.
                advanceOutputOrderListBean.setOt_goods_discount(list.get(i).getOt_goods_discount()*100);
                advanceOutputOrderListBean.setOt_goods_price(list.get(i).getOt_goods_price());
                advanceOutputOrderListBean.setOt_goods_site(list.get(i).getOt_goods_site());
                check_list.add(advanceOutputOrderListBean);
            }
            goods_json = new Gson().toJson(check_list);
        }

        // Type 1 approves and type 2 rejects. examine_msg is empty for approval and carries the
        // typed reason for rejection.
        OkHttpUtils.post().url("https://oa.example/api_jxc/pre_outbound/review_outbound")
                .addParams("type", "" + type)
                .addParams("outbound_code", "" + outbound_order)
                .addParams("store_id", "" + store_id)
                .addParams("customer_id", "" + customer_id)
                .addParams("pre_outbound_id", "" + pre_outbound_id)
                .addParams("examine_msg", examin_msg)
                .addParams("bill_marks", bill_marks)
                .addParams("goods", goods_json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Restores the normal view and closes the commit dialog so the user can
                        // try again.
                        setNormalView();
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        SubmitSuccessBean submitSuccessBean = new Gson().fromJson(response, SubmitSuccessBean.class);
                        int status = submitSuccessBean.getStatus();
                        String msg = submitSuccessBean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);
                            // Other screens listening for this action can refresh their lists
                            // before this one closes.
                            sendBroadcast(new Intent("com.refresh.advanceOutputOrder")); //刷新整个列表
                            finish();
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                            CommitDialgUtil.closeCommitDialog();
                        }
                    }
                });

    }

    /*************************************
     * 将商品明细显示到界面上并计算合计金额
     *************************************/
    private void initGoodsView() {
        // Clearing first keeps a reload from stacking a second set of rows under the first.
        layout_goods.removeAllViews();
        double money_sum = 0.0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AdvanceOutputOrderDetailBean.DataBean.GoodsBean goodsDetailsBean = list.get(i);
                View item = LayoutInflater.from(mActivity).inflate(R.layout.item_list_sell_order_detail, null);
                TextView tv_title = (TextView) item.findViewById(R.id.tv_title);
                // Each row title is the hint text followed by a 1-based index, so the third item
                // ends in 3.
                tv_title.setText(mActivity.getResources().getString(R.string.goods_name_hint) + (i + 1));
                TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
                TextView tv_xinghao = (TextView) item.findViewById(R.id.tv_xinghao);
                TextView tv_guige = (TextView) item.findViewById(R.id.tv_guige);
                TextView et_number = (TextView) item.findViewById(R.id.et_number);
                TextView et_price = (TextView) item.findViewById(R.id.et_price);
                TextView et_discount = (TextView) item.findViewById(R.id.et_discount);
                TextView tv_money = (TextView) item.findViewById(R.id.tv_money);
                TextView goods_site = (TextView) item.findViewById(R.id.goods_site);
                ImageView iv_icon = (ImageView) item.findViewById(R.id.iv_icon);
                iv_icon.setVisibility(View.GONE);

                tv_name.setText(goodsDetailsBean.getGoods_name());
                tv_xinghao.setText(goodsDetailsBean.getGoods_model());
                tv_guige.setText(goodsDetailsBean.getGoods_spec());
                et_number.setText("" + goodsDetailsBean.getOt_goods_count());
                et_price.setText("" + goodsDetailsBean.getOt_goods_price());
                // The discount is scaled in decimal, so 0.29 shows as 29 and 0.5 as 50.
                et_discount.setText("" + BigDecimal.valueOf(goodsDetailsBean.getOt_goods_discount()).multiply(BigDecimal.valueOf(100)).intValue());
                tv_money.setText("" + goodsDetailsBean.getOt_goods_amount());
                // An empty or null site number shows blank text; otherwise the number is shown in
                // textColor1.
                if (TextUtils.isEmpty(goodsDetailsBean.getSite_number())){
                    goods_site.setText("");
                }else {
                    goods_site.setText(""+goodsDetailsBean.getSite_number()); //显示货位
                    goods_site.setTextColor(getResources().getColor(R.color.textColor1));
                }
                double money = 0;
                try {
                    // parseDouble throws for null or non-numeric text, and the catch counts that
                    // line as 0. For example, amounts "12.5", "abc" and "7" sum to 19.5.
                    money = Double.parseDouble(goodsDetailsBean.getOt_goods_amount());//将字符串转化为数值类型

                } catch (Exception e) {
                    money = 0;
                }
                money_sum = money_sum + money;
                layout_goods.addView(item);
            }
        }

        // The total is printed as the plain double, so 19.5 shows as "19.5" and an empty list
        // shows "0.0".
        tv_heji.setText("" + money_sum);
    }

}
