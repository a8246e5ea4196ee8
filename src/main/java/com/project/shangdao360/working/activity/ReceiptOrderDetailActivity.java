/*
 * Shows one receipt order passed in the launching Intent and, for an unreviewed order, lets the
 * user approve or reject it. initData reads which list opened the screen to show or hide the
 * approve/reject bar. It then fills the text fields and the photo grid from the serialised bean
 * and keeps the bean's pre_collection_id. Approving posts type 1 with an empty reason; rejecting
 * opens a dialog whose button posts type 2 with the typed reason. A reply status of 1 broadcasts a
 * refresh action and closes the screen; any other status only shows the reply message.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.bean.ReceiptOrderBean;
import com.project.shangdao360.working.bean.SubmitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 收款单详情审核
 */

public class ReceiptOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.tv_repulse)
    TextView tvRepulse;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_jieSuanType)
    TextView tvJieSuanType;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_zhaiyao)
    TextView tvZhaiyao;
    @BindView(R.id.tv_count)
    TextView tvCount;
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
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    /**
     * Set from the bean in initData and sent with every review request; it stays 0 when no bean
     * was passed.
     */
    private int pre_collection_id;
    /**
     * Replaced on every showRefuseDialog call; the dialog button's listener reads these fields
     * rather than local copies.
     */
    private Dialog dialog;
    private EditText et_cause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_order_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // A value of 1 means the screen was opened from the unreviewed list and shows the bottom
        // bar, and 2 means the reviewed list and hides it. A missing extra gives 0, which leaves
        // the layout's own visibility.
        int intExtra = getIntent().getIntExtra("from_UnCheckFragment_or_DoneCheckFragment", 0);
        if (intExtra == 1) {
            llBottom.setVisibility(View.VISIBLE);//未审核
        }
        if (intExtra == 2) {
            llBottom.setVisibility(View.GONE);//已审核
        }
        // When the extra is missing the cast yields null and every field keeps its layout text.
        ReceiptOrderBean.DataBean receiptOrderCheckBean = (ReceiptOrderBean.DataBean)
                getIntent().getSerializableExtra("receiptOrderCheckBean");
        if (receiptOrderCheckBean != null) {
            pre_collection_id = receiptOrderCheckBean.getPre_collection_id();

            int customer_id = receiptOrderCheckBean.getCustomer_id();
            int supplier_id = receiptOrderCheckBean.getSupplier_id();

            String examine_msg = receiptOrderCheckBean.getExamine_msg();//审批不同意原因
            int pre_examine_status = receiptOrderCheckBean.getPre_examine_status();//审批状态
            CommonUtil.jxc_status(pre_examine_status, statusContent, mActivity);
            // A null or empty reason hides both the reason row and its divider line; otherwise the
            // reason is shown and both stay visible.
            if (!TextUtils.isEmpty(examine_msg)) {
                refuseContent.setText(examine_msg);
            } else {
                llRefuse.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }

            // The unit name comes from the supplier when only supplier_id is set and from the
            // customer when only customer_id is set. When both or neither are non-zero, tvUnit
            // keeps its layout text.
            if (customer_id == 0 && supplier_id != 0) {//供应商单位
                tvUnit.setText(receiptOrderCheckBean.getSupplier_name());
            }
            if (customer_id != 0 && supplier_id == 0) {//客户单位
                tvUnit.setText(receiptOrderCheckBean.getCustomer_name());
            }
            tvPerson.setText(receiptOrderCheckBean.getAgent_name());
            tvDepartment.setText(receiptOrderCheckBean.getDepartment_name());
            tvJieSuanType.setText(receiptOrderCheckBean.getPay_name());
            tvTotalMoney.setText(receiptOrderCheckBean.getReal_amount());
            tvZhaiyao.setText(receiptOrderCheckBean.getBill_marks());
            // The "" prefix turns the int into a String, so setText shows the number instead of
            // treating it as a resource id.
            tvCount.setText("" + receiptOrderCheckBean.getAttach_num());

            String attach_img_paths = receiptOrderCheckBean.getAttach_img_paths();
            if (!TextUtils.isEmpty(attach_img_paths)) {
                // For example "a.jpg,b.jpg" gives two entries and tvImgCount shows 2. Trailing
                // empty pieces are dropped by split, and Arrays.asList returns a fixed-size list
                // backed by the array.
                List<String> list = Arrays.asList(attach_img_paths.split(","));

                GridViewImagesAdapter gvAdapter = new GridViewImagesAdapter(list, mActivity);
                gvAdapter.is_show_jxcImg(true);
                gvPhoto.setFocusable(false);
                gvPhoto.setAdapter(gvAdapter);
                tvImgCount.setText("" + list.size());
            }
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_agree:
                // Approval sends type 1 with an empty reason straight away, without a confirmation
                // step.
                http_check(1, "");
                break;
            case R.id.tv_repulse:
                showRefuseDialog();
                break;
        }
    }

    /**
     * 审核
     *
     * @param: type:审核状态
     */
    private void http_check(final int type, String examine_msg) {
        // The commit dialog opened here is closed in both callbacks, before any reply is parsed.
        CommitDialgUtil.showCommitDialog(this);

        // The review type, the order id and the reason are sent as POST parameters, each as a
        // String.
        OkHttpUtils
                .post()
                .url("http://oa.receipts.example/api_jxc/pre_collection/review_collection")
                .addParams("type", type + "")
                .addParams("pre_collection_id", pre_collection_id + "")
                .addParams("examine_msg", examine_msg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitDialgUtil.closeCommitDialog();

                        Gson gson = new Gson();
                        // The reply is read as JSON carrying a status and a msg; only status 1
                        // counts as success.
                        SubmitSuccessBean submitSuccessBean = gson.fromJson(response,
                                SubmitSuccessBean.class);
                        int status = submitSuccessBean.getStatus();
                        String msg = submitSuccessBean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);

                            // Broadcasts the com.refresh.receiptOrder action so that a receiver
                            // registered for it can reload, then closes this screen.
                            sendBroadcast(new Intent("com.refresh.receiptOrder"));
                            finish();
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });

    }

    /**
     * 不同意审核 原因的dialog
     */
    private void showRefuseDialog() {
        // The layout is inflated with no parent, since the Dialog becomes its container through
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_nopass, null);
        et_cause = (EditText) view.findViewById(R.id.et_cause);
        View btn = view.findViewById(R.id.btn_sure);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);//设置dialog的引入的布局
        // A tap outside dismisses the dialog without sending anything; only the button triggers a
        // rejection.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent. The reason is still read from
                // et_cause, and an empty reason is sent as type 2 as well.
                if (dialog != null) {
                    dialog.dismiss();
                    http_check(2, et_cause.getText().toString());
                }
            }
        });
    }
}
