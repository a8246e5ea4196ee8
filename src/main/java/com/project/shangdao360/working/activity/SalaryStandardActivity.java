/*
 * Collects a probation end date and three salary amounts and posts them to a remote endpoint,
 * together with the team id and the ea_id passed in the starting intent. ButterKnife.bind fills
 * the view fields and routes clicks to onClick, which dispatches on the view id. Back finishes the
 * screen, the date row opens a date picker that writes the chosen day into tvDate, and confirm
 * submits. Submission shows a commit dialog and closes it on either outcome; only a status of 1
 * sends two broadcasts and finishes the screen.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class SalaryStandardActivity extends BaseActivity {

    /**
     * These fields stay non-private because the binder assigns them directly; they are null until
     * ButterKnife.bind runs.
     */
    LinearLayout ivBack;
    RelativeLayout rlSelectDate;
    TextView tvDate;
    LinearLayout llSure;
    EditText probationSalary;
    EditText correctSalary;
    EditText floatSalary;

    /**
     * Falls back to 0 when the intent carries no ea_id extra.
     */
    private int ea_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_standard);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        ea_id = intent.getIntExtra("ea_id", 0);
    }

    public void onClick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select_date:
                selectTime();
                break;
            case R.id.ll_sure:
                http_sure();
                break;
        }
    }

    private void http_sure() {
        CommitDialgUtil.showCommitDialog(this);
        // team_id is read from stored preferences with 0 as the default.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        String date = tvDate.getText().toString().trim();
        String probationSalary1 = probationSalary.getText().toString().trim();
        String correctSalary1 = correctSalary.getText().toString().trim();
        String floatSalary1 = floatSalary.getText().toString().trim();

        // All values go as form strings, exactly as trimmed from the views, and ea_result is
        // always sent as 1.
        OkHttpUtils.post()
                .url("https://oa.example/api/team_framework/invitesh")
                .addParams("team_id", "" + team_id)
                .addParams("ea_id", "" + ea_id)
                .addParams("ea_result", "1")
                .addParams("probation_endtime", date)
                .addParams("probation_salary", probationSalary1)
                .addParams("correct_salary", correctSalary1)
                .addParams("float_salary", floatSalary1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the dialog is closed and the screen stays open.
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        // The server's msg is shown whatever the status; only status 1 counts as
                        // success.
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, msg);
                        if (status == 1) {
                            // The two broadcasts let other registered receivers react before this
                            // screen finishes.
                            sendBroadcast(new Intent("com.finish"));
                            sendBroadcast(new Intent("com.refreshdata"));
                            finish();
                        }
                    }
                });
    }

    private void selectTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(getTime(date));
                tvDate.setTextColor(getResources().getColor(R.color.textColor1));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current date.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    private String getTime(Date date) {
        // Month and day are zero-padded, so day 5 of month 3 formats its MM-dd part as 03-05, and
        // this text is what is later sent as probation_endtime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
