/*
 * Shows a pending user's profile to an approver and sends an approve or reject decision. onCreate
 * binds the views and init reads data_id and message_push_id from the launching intent.
 * http_initData then posts team_id and data_id to a check endpoint and fills the text fields and
 * the two um_idcard images from the parsed BaseInfoBean. Clicking rl_pass or tv_back calls
 * http_commit with type 1 or 2, which posts the same ids plus the type to a result endpoint and
 * closes the screen when the status is 1. init must run before either request, since both send the
 * ids it stores.
 */
package com.project.shangdao360.wode.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.wode.bean.BaseInfoBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 审核人资料
 */
public class ApproveBaseInfoActivity extends BaseActivity {
    /**
     * These fields are assigned by the generated ViewBinder during ButterKnife.bind, so they must
     * stay visible to it rather than private.
     */
    LinearLayout ivBack;
    TextView name;
    TextView etPhone1;
    TextView etPhone2;
    TextView etPhone3;
    TextView tvEnterDate;
    TextView entryTime;
    RelativeLayout rlEnterDate;
    TextView deparment;
    TextView etNowPlace;
    TextView idcardNumber;
    ImageView umIdcardPhotoup;
    ImageView umIdcardPhotodown;
    TextView etBankName;
    TextView etAccountNumber;
    TextView etAccountName;
    TextView etWeixinAccount;
    TextView etZhifubaoAccount;
    RelativeLayout rlPass;
    TextView tvBack;
    RelativeLayout llBottom;
    /**
     * Record id sent with both requests; it is 0 when the intent carries no data_id.
     */
    private int data_id;
    /**
     * Emergency phone numbers parsed from the latest response; it stays null when the server sends
     * none.
     */
    private String[] split;
    /**
     * Sent only with the decision request in http_commit; it is 0 when absent from the intent.
     */
    private int message_push_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_base_info);
        // Must come after setContentView so the views can be found, and before http_initData,
        // whose callback writes to the bound fields.
        ButterKnife.bind(this);
        initPageView();
        init();
        http_initData();
    }

    private void init() {
        // The loading view stays up until one of the http_initData callbacks calls setNormalView.
        setLoadLoadingView();
        data_id = getIntent().getIntExtra("data_id", 0);
        message_push_id = getIntent().getIntExtra("message_push_id", 0);

        // The push-launched branch reads the same extras as the lines above, so data_id and
        // message_push_id get the same values whichever way the screen was opened.
        boolean isFromJpush = getIntent().getBooleanExtra("isFromJpush", false);
        if (isFromJpush) {
            data_id = getIntent().getIntExtra("data_id", 0);
            int user_id = getIntent().getIntExtra("user_id", 0);
            message_push_id = getIntent().getIntExtra("message_push_id", 0);
        }


    }

    /**
     * 获取数据
     */
    private void http_initData() {
        //获取数据
        int team_id = SPUtils.getInt(ApproveBaseInfoActivity.this, "team_id", 0);
        // team_id comes from shared preferences and defaults to 0 when none is stored; ints are
        // sent as form strings by concatenating with an empty string.
        OkHttpUtils.post().url("https://oa.portal.example/api/User_Message/check")
                .addParams("team_id", team_id + "")
                .addParams("data_id", data_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the loading view is removed but the fields keep their
                // layout defaults.
                LogErrorUtil.error(e, ApproveBaseInfoActivity.this);
                setNormalView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                // Gson parses the whole body into BaseInfoBean. The fields are filled only when
                // status is 1 and data is present.
                BaseInfoBean baseInfoBean = new Gson().fromJson(response, BaseInfoBean.class);
                int status = baseInfoBean.getStatus();
                String msg = baseInfoBean.getMsg();
                // This runs before the status check, so the loading view goes away on every
                // response that parses.
                setNormalView();
                if (status == 1) {
                    BaseInfoBean.DataBean data = baseInfoBean.getData();
                    if (data != null) {
                        String user_name = data.getUser_name();
                        String mobile = data.getMobile();
                        String um_emergency_phone = data.getUm_emergency_phone();
                        int entry_time = data.getEntry_time();
                        String department_name = data.getDepartment_name();
                        String um_address = data.getUm_address();
                        String um_idcard_number = data.getUm_idcard_number();
                        String um_idcard_photoup = data.getUm_idcard_photoup();
                        String um_idcard_photodown = data.getUm_idcard_photodown();
                        String um_bankname = data.getUm_bankname();
                        String um_banknumber = data.getUm_banknumber();
                        String um_bank_username = data.getUm_bank_username();
                        String um_wx_username = data.getUm_wx_username();
                        String um_zfb_username = data.getUm_zfb_username();

                        // The emergency phones arrive as an array-like string. Stripping
                        // backslashes, brackets and quotes and then splitting on commas turns
                        // ["111","222"] into {"111","222"}.
                        if (um_emergency_phone != null && um_emergency_phone.length() > 0) {
                            um_emergency_phone = um_emergency_phone.replace("\\", "");
                            um_emergency_phone = um_emergency_phone.replace("[", "");
                            um_emergency_phone = um_emergency_phone.replace("]", "");
                            um_emergency_phone = um_emergency_phone.replace("\"", "");
                            LogUtil.e(um_emergency_phone);

                            split = um_emergency_phone.split(",");
                        }

                        name.setText(user_name);
                        etPhone1.setText(mobile);
                        // Only the first two numbers are shown. A single number fills etPhone2 and
                        // leaves etPhone3 unchanged.
                        if (split != null && split.length > 0) {
                            etPhone2.setText(split[0]);
                        }
                        if (split != null && split.length > 1) {
                            etPhone3.setText(split[1]);
                        }
                        // entry_time is an int that DateFormat.changeDateTwo formats for display;
                        // textColor1 is applied once a date has been written.
                        entryTime.setText(DateFormat.changeDateTwo(entry_time));
                        entryTime.setTextColor(getResources().getColor(R.color.textColor1));
                        deparment.setText(department_name);
                        etNowPlace.setText(um_address);
                        idcardNumber.setText(um_idcard_number);

                        etBankName.setText(um_bankname);
                        etAccountNumber.setText(um_banknumber);
                        etAccountName.setText(um_bank_username);
                        etWeixinAccount.setText(um_wx_username);
                        etZhifubaoAccount.setText(um_zfb_username);

                        // Each image name is appended to a fixed base URL. The same local mipmap
                        // serves as placeholder and error image, so a missing or failed image
                        // keeps the default picture.
                        Picasso.with(ApproveBaseInfoActivity.this).load("https://files.portal.example/php-oa/images/" + um_idcard_photoup).placeholder(R.mipmap.um_idcard_photoup)
                                .error(R.mipmap.um_idcard_photoup).into(umIdcardPhotoup);
                        Picasso.with(ApproveBaseInfoActivity.this).load("https://files.portal.example/php-oa/images/" + um_idcard_photodown).placeholder(R.mipmap.um_idcard_photodown)
                                .error(R.mipmap.um_idcard_photodown).into(umIdcardPhotodown);


                    }
                }
            }
        });
    }

    /**
     * Called by the three debounced listeners the ViewBinder attaches; the clicked view's id picks
     * the action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.rl_pass:
                //通过
                http_commit(1);
                break;
            case R.id.tv_back:
                //驳回
                http_commit(2);
                break;
        }
    }

    /**
     * 1通过,2不通过
     */
    private void http_commit(int type) {
        // The commit dialog is shown before the request and closed in both callbacks.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(ApproveBaseInfoActivity.this, "team_id", 0);
        // Decision request: type is 1 for rl_pass and 2 for tv_back, matching the cases in
        // onClick.
        OkHttpUtils.post().url("https://oa.portal.example/api/User_Message/result")
                .addParams("team_id", team_id + "")
                .addParams("message_push_id", message_push_id + "")
                .addParams("data_id", data_id + "")
                .addParams("type", type + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ApproveBaseInfoActivity.this);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                int status = commitSuccessBean.getStatus();
                String msg = commitSuccessBean.getMsg();
                CommitDialgUtil.closeCommitDialog();
                // The server's msg is toasted either way. Only status 1 finishes the activity, so
                // after any other status the approver can try again.
                if (status == 1) {
                    ToastUtils.showToast(ApproveBaseInfoActivity.this, msg);
                    finish();
                } else {
                    ToastUtils.showToast(ApproveBaseInfoActivity.this, msg);
                }
            }
        });
    }
}
