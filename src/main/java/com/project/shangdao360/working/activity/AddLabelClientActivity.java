/*
 * Lets the user enter a customer tag name and either create a new tag or rename an existing one on
 * the server. init reads the mode, the tag id and the old name from the launching Intent. onClick
 * checks the typed name and picks http_save or http_update. Each of these posts a form, shows a
 * commit dialog while waiting and toasts the server message. When the status is 1 it also
 * broadcasts "com.refresh" and closes the screen.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 新增/编辑客户标签
 */
public class AddLabelClientActivity extends BaseActivity {

    LinearLayout llBack;
    EditText etName;
    Button btnSave;
    TextView title;
    private boolean isFromAdd;
    private boolean isFromUpdate;
    /**
     * Holds the text in etName at the moment save is pressed, and both requests send it as
     * tag_name.
     */
    private String tag_name;
    /**
     * Id of the tag being edited. It is 0 when the extra is absent, and only http_update sends it.
     */
    private int ct_id;
    private int wp_id;
    private int wt_id;
    /**
     * Old tag name passed in by the caller for edit mode. It is compared with tag_name so that an
     * unchanged rename is skipped.
     */
    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label_client);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Without the "isFromUpdate" extra the screen stays in create mode, with the layout's own
        // title and an empty name field.
        ct_id = getIntent().getIntExtra("ct_id", 0);
        isFromUpdate = getIntent().getBooleanExtra("isFromUpdate",false);
        tagName = getIntent().getStringExtra("tagName");
        if(isFromUpdate){
            // In edit mode the title is replaced by a string resource and the old name is
            // prefilled.
            title.setText(getResources().getString(R.string.textContent986));
            etName.setText(tagName);
            // Puts the cursor after the prefilled text. The check is needed because calling length
            // on a null name would throw.
            if (!TextUtils.isEmpty(tagName)) {
                etName.setSelection(tagName.length());
            }
        }
    }

    /**
     * Posts only tag_name. Create mode sends no ct_id.
     */
    private void http_save() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()
                .url("https://oa.service.example/api/customer_tag/addtag")
                .addParams("tag_name", tag_name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        // The commit dialog is closed only after the body parses, and the toast
                        // shows the message the server returned.
                        CommitSuccessBean bean = new Gson().fromJson(s, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, msg);
                        // Any status other than 1 keeps the screen open with the server message
                        // shown, so the user can change the name and save again.
                        if (1 == status) {
                            // Sends the "com.refresh" action before finishing, so any receiver
                            // registered for that action hears of the change.
                            sendBroadcast(new Intent("com.refresh"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Follows the same flow as http_save but posts to the edit endpoint. It also sends ct_id as a
     * string, so 12 becomes "12".
     */
    private void http_update() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()
                .url("https://oa.service.example/api/customer_tag/edittag")
                .addParams("ct_id", ct_id + "")
                .addParams("tag_name", tag_name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        CommitSuccessBean bean = new Gson().fromJson(s, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, msg);
                        if (1 == status) {
                            sendBroadcast(new Intent("com.refresh"));
                            finish();
                        }
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_save:
                CommonUtil.hintKbTwo(this);
                // The text is not trimmed, so a name made only of spaces passes the empty check
                // below.
                tag_name = etName.getText().toString();
                if (TextUtils.isEmpty(tag_name)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent983));
                } else {
                    if(isFromUpdate){
                        // In edit mode an unchanged name, such as an old "VIP" typed again as
                        // "VIP", only shows a toast and sends nothing. The comparison is case
                        // sensitive, so "vip" counts as a change.
                        if(tagName.equals(tag_name)){
                            ToastUtils.showToast(this,getResources().getString(R.string.textContent1030));
                        }else {
                            http_update();
                        }
                    }else {
                        http_save();
                    }
                }
                break;
        }
    }
}
