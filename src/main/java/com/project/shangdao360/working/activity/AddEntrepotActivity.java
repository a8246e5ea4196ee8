/*
 * Screen for adding a warehouse: the user fills in a name, memory code, address and remark under
 * the code shown in tvCode, and tapping save checks the input and posts it. onCreate must set the
 * layout before ButterKnife.bind, and bind must come before init, because init hands the bound
 * views to helper classes. Saving runs onClick, then isNull, then http_save, and the values read
 * in isNull are kept in fields for http_save to send. A reply with status 1 closes the screen; any
 * other status only shows the server message.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 新增仓库
 */

public class AddEntrepotActivity extends BaseActivity {
    LinearLayout llBack;
    LinearLayout llSave;
    TextView tvCode; //编码
    EditText etName; //名称
    EditText etMemoryCode; //记忆码
    EditText etAdress;
    EditText etRemark; //备注

    /**
     * Set by isNull just before http_save runs and read by it, so they hold the last checked
     * input, not the live field contents.
     */
    private String str_code;
    private String name;
    private String memoryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_entrepot);
        ButterKnife.bind(this);
        // Runs after bind because it passes the bound tvCode, etName and etMemoryCode views on;
        // before bind they would be null.
        init();
    }

    private void init() {
        // The path names the endpoint used for the code; isNull later reads tvCode, so saving is
        // refused while it is still empty.
        CommonGetCode.http_getCode(AddEntrepotActivity.this, "brand/get_store_code", tvCode);
        CommonFocusChange.focusChange(etName, etMemoryCode);
    }

    /**
     * Called by the binder's listeners for both ll_back and ll_save; any other id falls through
     * and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //返回
                finish();
                break;
            case R.id.ll_save: //保存
                isNull();
                break;
        }
    }

    /**
     * Checks run in the order code, name, memory code, and only the first missing one is reported;
     * address and remark are optional. Name and memory code are trimmed, so input of only spaces
     * counts as empty, while the code is taken as shown.
     */
    private void isNull() {
        str_code = tvCode.getText().toString();
        name = etName.getText().toString().trim();
        memoryCode = etMemoryCode.getText().toString().trim();

        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str121));
        } else if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
        } else {
            http_save();
        }
    }

    //保存
    private void http_save() {
        // The commit dialog is shown before the request and is closed in both callbacks, whether
        // the request fails or a reply arrives.
        CommitDialgUtil.showCommitDialog(AddEntrepotActivity.this);
        OkHttpUtils
                .post()
                .url("http://oa.erp.example/api_jxc/brand/save_store")
                .addParams("store_code", str_code)
                .addParams("store_name", name)
                .addParams("mnemonic_code", memoryCode)
                .addParams("address", etAdress.getText().toString())
                .addParams("store_remarks", etRemark.getText().toString())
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
                        // A reply that fails to parse, or that parses to null so that getStatus
                        // throws, is caught here and shown as a data-format message; the dialog
                        // has already been closed above.
                        try {
                            CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            ToastUtils.showToast(mActivity, msg);
                            // Only status 1 finishes the activity; with any other status the
                            // message is shown and the form stays filled for another try.
                            if (status == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }
}
