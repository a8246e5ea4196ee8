/*
 * Shows one pay order from the review list and lets the reviewer approve or reject it. init reads
 * an int extra that decides whether the bottom action bar is shown, and a serialized
 * PayOrderBean.DataBean. Its fields fill the labels and photo grid, and its pre_payment_id is kept
 * for the review request. Approve calls http_check with status 1 and an empty message. Reject
 * opens a dialog whose confirm button calls http_check with status 2 and the typed reason. A
 * response with status 1 broadcasts "com.refresh" and closes the screen.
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
import com.project.shangdao360.working.bean.PayOrderBean;
import com.project.shangdao360.working.bean.SubmitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 付款单审核 详情
 */
public class PayOrderDetailActivity extends BaseActivity
{


    LinearLayout ivBack;
    TextView tvUnit;
    TextView tvPerson;
    TextView tvDepartment;
    TextView tvJieSuanType;
    TextView tvTotalMoney;
    TextView tvZhaiyao;
    TextView tvCount;
    TextView tvPayMoney;
    LinearLayout llBottom;
    TextView tvRepulse;
    RelativeLayout rlAgree;


    /**
     * Created again each time the reject dialog opens; kept in a field so the confirm button's
     * listener can dismiss it.
     */
    private Dialog dialog;
    private EditText et_cause;
    TextView statusContent;
    TextView refuseContent;
    LinearLayout llRefuse;
    View lineView;
    NoScrollGridView gvPhoto;
    TextView tvImgCount;
    /**
     * Stays 0 if no bean was passed, and http_check then sends 0 as the id.
     */
    private int pre_payment_id;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        // 1 shows the action bar and 2 hides it; any other value, including the default 0 when the
        // extra is missing, leaves the layout's own visibility.
        int data = getIntent().getIntExtra("from_UnCheckFragment_or_DoneCheckFragment",0);
        if(data==1)
        {
            llBottom.setVisibility(View.VISIBLE);
        }
        if(data==2)
        {
            llBottom.setVisibility(View.GONE);
        }

        // If no bean is passed, every label keeps its layout default and the photo grid stays
        // empty.
        PayOrderBean.DataBean dataBean = (PayOrderBean.DataBean) getIntent().getSerializableExtra("payOrderCheckBean");
        if(dataBean!=null)
        {
            pre_payment_id = dataBean.getPre_payment_id();

            int customer_id = dataBean.getCustomer_id();
            int supplier_id = dataBean.getSupplier_id();
            String refuseMsg = dataBean.getExamine_msg();
            int pre_examine_status = dataBean.getPre_examine_status();
            CommonUtil.jxc_status(pre_examine_status,statusContent,mActivity);

            // The reason row is shown only when there is reason text; otherwise both the row and
            // its divider are hidden.
            if(!TextUtils.isEmpty(refuseMsg))
            {
               refuseContent.setText(refuseMsg);
            }else
            {
               llRefuse.setVisibility(View.GONE);
               lineView.setVisibility(View.GONE);
            }



            // The counterparty depends on which id is nonzero. With customer_id 0 and supplier_id
            // 7, the supplier name is shown and its payable amount gets a "-" prefix. With only
            // customer_id set, the customer name and receivable amount are shown. If both ids are
            // zero or both are nonzero, neither branch runs and tvUnit and tvPayMoney keep their
            // defaults.
            if(customer_id==0&&supplier_id!=0)
            {
                tvUnit.setText(dataBean.getSupplier_name());
                tvPayMoney.setText("-"+dataBean.getSupplier_payable_amount());
            }

            if(customer_id!=0&&supplier_id==0)
            {
                tvUnit.setText(dataBean.getCustomer_name());
                tvPayMoney.setText(dataBean.getCustomer_receivable_amount());
            }

            tvPerson.setText(dataBean.getAgent_name());
            tvDepartment.setText(dataBean.getDepartment_name());
            tvJieSuanType.setText(dataBean.getPay_name());
            tvTotalMoney.setText(dataBean.getReal_amount());
            tvZhaiyao.setText(dataBean.getBill_marks());


            // tvCount shows the bean's attach_num, while tvImgCount below shows how many paths the
            // string actually splits into, so the two can differ.
            tvCount.setText(""+dataBean.getAttach_num());

            String attach_img_paths = dataBean.getAttach_img_paths();
            if(!TextUtils.isEmpty(attach_img_paths))
            {
                // The path string is split on commas: "a.jpg,b.jpg" gives two entries, and
                // tvImgCount shows "2".
                List<String> list = Arrays.asList(attach_img_paths.split(","));
                GridViewImagesAdapter gridViewImagesAdapter=new GridViewImagesAdapter(list,mActivity);
                gridViewImagesAdapter.is_show_jxcImg(true);
                gvPhoto.setFocusable(false);
                gvPhoto.setAdapter(gridViewImagesAdapter);
                tvImgCount.setText(""+list.size());
            }

        }
    }


    /**
     * Called by the generated binder for back, reject and agree.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_repulse:
                showRefuseDialog();
                break;

            case R.id.rl_agree:
                // Approval needs no reason, so an empty message is sent with status 1.
                http_check(1,"");
                break;
        }
    }

    /**
     * Shows the commit dialog, then posts type, pre_payment_id and examine_msg. Both callbacks
     * close the dialog. The response is parsed with Gson into SubmitSuccessBean. Status 1 shows
     * the message, broadcasts "com.refresh" and finishes; any other status only shows the message
     * and leaves the screen open.
     */
    private void http_check(final int status, String msg)
    {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.api-host.example/api_jxc/pre_payment/review_pre_payment")
                .addParams("type",""+status)
                .addParams("pre_payment_id",""+pre_payment_id)
                .addParams("examine_msg",msg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response)
                    {
                        LogUtil.e(response);
                        CommitDialgUtil.closeCommitDialog();

                        SubmitSuccessBean submitSuccessBean= new Gson().fromJson(response, SubmitSuccessBean.class);
                        int status = submitSuccessBean.getStatus();
                        String msg = submitSuccessBean.getMsg();
                        if(status==1)
                        {
                            ToastUtils.showToast(mActivity,msg);

                            // Sent before finish so receivers registered for this action learn
                            // that the order's review changed.
                            sendBroadcast(new Intent("com.refresh"));

                            finish();

                        }else
                        {
                            ToastUtils.showToast(mActivity,msg);
                        }
                    }
                });


    }

    /**
     * Builds a fresh dialog from dialog_check_nopass each time; tapping outside it cancels the
     * rejection without any request.
     */
    private void showRefuseDialog()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_nopass, null);
        et_cause = view.findViewById(R.id.et_cause);
        View btn_sure = view.findViewById(R.id.btn_sure);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        btn_sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before the request starts; the reason is sent as typed,
                // even if empty.
                if (dialog != null)
                {
                    dialog.dismiss();

                    // Status 2 marks a rejection, with the entered text as examine_msg.
                    http_check(2,et_cause.getText().toString());
                }
            }
        });
    }

}
