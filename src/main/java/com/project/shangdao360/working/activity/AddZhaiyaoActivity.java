/*
 * Form for creating a summary record, with a code shown in tvCode, a name, a memory code and an
 * optional remark. onCreate binds the views and has CommonGetCode fill tvCode through the
 * summary/get_summary_code path. A tap on the save row runs isNull, which checks the code, name
 * and memory code before http_save posts to summary/save_summary. The screen closes only when the
 * server answers with status 1.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AddZhaiyaoActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_memory_code)
    EditText etMemoryCode;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private String str_code;
    private String name;
    private String memoryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhaiyao);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        // tvCode is written by CommonGetCode; if it is still empty when save is tapped, isNull
        // refuses to save.
        CommonGetCode.http_getCode(this, "summary/get_summary_code", tvCode);
        CommonFocusChange.focusChange(etName, etMemoryCode);
    }

    /**
     * Stops at the first empty value in the order code, name, memory code, with one toast each;
     * the remark is not checked, so it may be empty.
     */
    private void isNull() {
        str_code = tvCode.getText().toString();
        name = etName.getText().toString().trim();
        memoryCode = etMemoryCode.getText().toString().trim();

        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
            return;

        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str160));
            return;

        }
        if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
            return;

        }
        http_save();
    }

    private void http_save() {

        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()
                .url("https://oa.bizapp.example/api_jxc/summary/save_summary")
                .addParams("abstract_code", str_code)
                .addParams("abstract_name", name)
                .addParams("mnemonic_code", memoryCode)
                .addParams("abstract_content", etRemark.getText().toString())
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
                        // The dialog is closed before parsing so it goes away even when the body
                        // fails to parse.
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            CommitSuccessBean gsonBean = new Gson().fromJson(response, CommitSuccessBean.class);
                            int status = gsonBean.getStatus();
                            String msg = gsonBean.getMsg();
                            ToastUtils.showToast(mActivity, msg);
                            // Only status 1 closes the screen; any other status shows the server's
                            // msg and keeps the form for correction.
                            if (status == 1) {
                                finish();
                            }

                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));

                        }

                    }
                });
    }


    /**
     * Called by the binder's debouncing listeners for the back and save rows.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                isNull();
                break;
        }
    }
}
