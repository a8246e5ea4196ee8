/*
 * Shows one expense claim, identified by pre_expense_id from the launching intent, and lets the
 * user approve or reject it. onCreate binds views, init reads the id and decides whether the
 * approve/reject bar is visible, and http_getData posts the id and fills the fields from the JSON
 * reply. Approving calls http_check with type 1. Rejecting opens a dialog whose confirm button
 * calls http_check with type 2 and the typed reason. A successful review broadcasts
 * "com.refresh.costBaoXiaoOrder" and closes the screen.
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
import butterknife.OnClick;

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
import com.project.shangdao360.working.bean.CostBaoXiaoOrderDetailBean;
import com.project.shangdao360.working.bean.SubmitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class CostBaoXiaoOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree; //通过审核
    @BindView(R.id.tv_repulse)
    TextView tvRepulse;//驳回审核
    @BindView(R.id.person_name)
    TextView personName; //填单人
    @BindView(R.id.cost_name)
    TextView costName; //费用名称
    @BindView(R.id.cost_baoxiao_department)
    TextView costBaoxiaoDepartment;//费用部门
    @BindView(R.id.money)
    TextView money;//金额
    @BindView(R.id.jieSuanType)
    TextView jieSuanType;//资金类型
    @BindView(R.id.bill_name)
    TextView billName; //票据种类
    @BindView(R.id.bill_from)
    TextView billFrom; //票据来源
    @BindView(R.id.tv_reason)
    TextView tvReason; //事由
    @BindView(R.id.zhaiyao)
    TextView zhaiyao; //摘要
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;//审核与驳回布局底部
    @BindView(R.id.status_content)
    TextView statusContent;//审核状态
    @BindView(R.id.refuse_content)
    TextView refuseContent;//拒绝原因
    @BindView(R.id.ll_refuse_cause)
    LinearLayout llRefuseCause;//拒绝原因布局
    @BindView(R.id.line_view)
    View lineView;//审核状态按钮的分割线
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount; //图片数量统计
    @BindView(R.id.tv_count)
    TextView tvCount; //票据的张数

    /**
     * Rebuilt each time showRefuseDialog runs. The confirm button reads et_cause from the most
     * recently built dialog.
     */
    private Dialog dialog;
    private EditText et_cause;

    /**
     * These three ids are copied from the loaded detail in setData.
     */
    private int expense_worker_id;
    private int department_id;
    private int pay_id;
    /**
     * Read from the launching intent in init, where it defaults to 0, and sent with both the
     * detail request and the review request.
     */
    private int pre_expense_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_bao_xiao_order_detail);
        ButterKnife.bind(this);

        // init has to run before http_getData, because the request sends pre_expense_id, which
        // init reads from the intent.
        this.initPageView();
        init();
        http_getData();
    }

    private void init() {
        pre_expense_id = getIntent().getIntExtra("pre_expense_id", 0);
        // A value of 1 shows the bottom approve/reject bar and 2 hides it. Any other value,
        // including the default 0, leaves the visibility set by the layout.
        int from_activity = getIntent().getIntExtra("from_UnCheckFragment_or_DoneCheckFragment", 0);
        switch (from_activity) {
            case 1:
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                llBottom.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    @Override
    public void reLoadingData() {
        http_getData();
    }


    private void http_getData() {
        // The loading state stays until a callback replaces it: the normal view on success, or the
        // error view on a failed request or a status other than 1.
        setLoadLoadingView();
        OkHttpUtils
                .post()
                .url("http://backend.example/api_jxc/pre_expense/get_pre_expense_info")
                .addParams("pre_expense_id", pre_expense_id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // Gson maps the reply into the bean. A status of 1 counts as success; any
                        // other status shows the server's msg as a toast and switches to the error
                        // view.
                        CostBaoXiaoOrderDetailBean baoXiaoOrderDetailBean = new Gson().fromJson(response, CostBaoXiaoOrderDetailBean.class);
                        int status = baoXiaoOrderDetailBean.getStatus();
                        String msg = baoXiaoOrderDetailBean.getMsg();
                        if (status == 1) {
                            setNormalView();
                            CostBaoXiaoOrderDetailBean.DataBean data = baoXiaoOrderDetailBean.getData();
                            // A success with null data still switches to the normal view but
                            // leaves the fields empty.
                            if (data != null) {
                                setData(data);
                            }
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                            setLoadErrorView();
                        }
                    }
                });
    }

    private void setData(CostBaoXiaoOrderDetailBean.DataBean data) {

        expense_worker_id = data.getExpense_worker_id();
        department_id = data.getDepartment_id();
        pay_id = data.getPay_id();
        int pre_examine_status = data.getPre_examine_status();
        String examine_msg = data.getExamine_msg();

        // CommonUtil.jxc_status receives the numeric status together with the statusContent view
        // it is to show in.
        CommonUtil.jxc_status(pre_examine_status,statusContent,this.mActivity);
        // A non-empty examine_msg is shown as the refusal reason. When it is null or empty, the
        // reason row and its divider are hidden.
        if (!TextUtils.isEmpty(examine_msg)) {
            refuseContent.setText(examine_msg);
        } else {
            llRefuseCause.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        personName.setText(data.getWorker_real_name());
        costName.setText(data.getExpense_name());
        costBaoxiaoDepartment.setText(data.getDepartment_name());
        money.setText(data.getTotal_amount());
        jieSuanType.setText(data.getPay_name());
        billName.setText(data.getReceipt_name());
        billFrom.setText(data.getReceipt_source());
        tvReason.setText(data.getExpense_cause_reason());
        zhaiyao.setText(data.getAbstractX());
        // The "" turns the int into text, so setText does not read it as a resource id.
        tvCount.setText(data.getReceipt_num()+"");

        //照片
        String attach_img_paths = data.getAttach_img_paths();
        if(!TextUtils.isEmpty(attach_img_paths)){
            // The paths arrive as one comma-separated string. For example, "a.jpg,b.jpg" becomes
            // two grid items and a count of "2". When the string is null or empty, the grid and
            // count keep their layout state.
            List<String> strings = Arrays.asList(attach_img_paths.split(","));
            GridViewImagesAdapter gridViewImagesAdapter = new GridViewImagesAdapter(strings, mActivity);
            gridViewImagesAdapter.is_show_jxcImg(true);
            // Making the grid non-focusable keeps it from taking focus when it is filled.
            gvPhoto.setFocusable(false);
            gvPhoto.setAdapter(gridViewImagesAdapter);
            tvImgCount.setText(strings.size()+ "");
        }

    }


    @OnClick({R.id.iv_back, R.id.rl_agree, R.id.tv_repulse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_agree:
                // Approval goes straight out as type 1 with an empty opinion. Rejection goes
                // through the dialog so a reason can be typed first.
                http_check(1, "");
                break;
            case R.id.tv_repulse:
                showRefuseDialog();
                break;
            default:
                break;
        }
    }
    /**
     * 审核费用报销单, 发起审核请求
     * @param type 类型:1 审核通过 2 审核不通过
     * @param examine_msg 审核意见
     */
    private void http_check(int type, String examine_msg) {
        // The progress dialog is closed in both callbacks, so it never outlives the request.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()
                .url("http://backend.example/api_jxc/pre_expense/review_pre_expense2")
                .addParams("type", type+"")
                .addParams("pre_expense_id", pre_expense_id+"")
                .addParams("examine_msg", examine_msg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        CommitDialgUtil.closeCommitDialog();
                        LogUtil.e(response);
                        SubmitSuccessBean successBean = new Gson().fromJson(response, SubmitSuccessBean.class);
                        int status = successBean.getStatus();
                        String msg = successBean.getMsg();
                        // On success, listeners of "com.refresh.costBaoXiaoOrder" are told to
                        // refresh and this screen finishes. On failure the screen stays open and
                        // only the message is shown.
                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);
                            CostBaoXiaoOrderDetailActivity.this.sendBroadcast(new Intent("com.refresh.costBaoXiaoOrder"));
                            finish();
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }


    private void showRefuseDialog() {
        View inflate_1 = LayoutInflater.from(this).inflate(R.layout.dialog_check_nopass, null);//审核不通过dialog
        et_cause = (EditText) inflate_1.findViewById(R.id.et_cause);
        View btn_sure = inflate_1.findViewById(R.id.btn_sure);
        // A new dialog is created on every tap of the reject button, and the field then points to
        // the newest one.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(inflate_1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is sent. The reason is posted as type
                // 2 exactly as typed, so it may be empty.
                if (dialog != null) {
                    dialog.dismiss();
                    http_check(2,et_cause.getText().toString());
                }
            }
        });
    }
}
