/*
 * Screen for adding a goods site, a storage place with a number and memory code that belongs to a
 * warehouse. The code comes into tvCode at start. The warehouse is picked on a separate screen,
 * and its result is caught in onActivityResult and kept as store_id; save then checks and posts
 * all fields. The add-warehouse row opens AddEntrepotActivity without waiting for a result, so a
 * warehouse made there must still be picked through the select row. A reply with status 1 closes
 * the screen.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 新增货位
 */

public class AddGoodsSiteActivity extends BaseActivity {
    LinearLayout llBack;
    LinearLayout llSave;
    TextView tvCode; //编码
    EditText etMemoryCode; //记忆码
    EditText etRemark; //备注
    LinearLayout llAddEntrepot;
    TextView tvEnterpotName;
    RelativeLayout rlSelectEnterpot;
    EditText etSiteNumber;
    /**
     * Request code for the select-warehouse screen, matched again in onActivityResult; changing it
     * in only one place would stop the chosen warehouse from arriving.
     */
    private int REQUEST_CODE = 66;
    private String str_code;
    /**
     * Holds the site number from etSiteNumber, whatever the name says; http_save sends it as
     * site_number.
     */
    private String name;
    private String memoryCode;
    /**
     * Stays 0 until a warehouse is picked, and isNull treats 0 as none picked; 0 is also the
     * default if the result carries no store_id.
     */
    private int store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_site);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        CommonGetCode.http_getCode(AddGoodsSiteActivity.this, "brand/get_site_code", tvCode);
        // The site number field is paired with the memory code field here, where the warehouse
        // screen pairs its name field.
        CommonFocusChange.focusChange(etSiteNumber, etMemoryCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code 0x147 must match; any other result leaves the
        // earlier choice, or the lack of one, as it was.
        if (requestCode == REQUEST_CODE && resultCode == 0x147) {
            tvEnterpotName.setText(data.getStringExtra("store_name"));
            tvEnterpotName.setTextColor(getResources().getColor(R.color.textColor1));
            store_id = data.getIntExtra("store_id", 0);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //返回
                finish();
                break;
            case R.id.ll_save: //保存
                isNull();
                break;
            case R.id.ll_add_entrepot: //新增仓库
                // Starts the add-warehouse screen without a request code, so nothing comes back
                // from it and store_id is not set along this path.
                IntentUtil.intent(this, AddEntrepotActivity.class);
                break;
            case R.id.rl_select_enterpot: //选择仓库
                IntentUtil.intentOnActivityResult(this, SelectEntrepotActivity.class, REQUEST_CODE);
                break;
        }
    }

    /**
     * Checks run in the order code, warehouse, site number, memory code, and stop at the first
     * failure. For example, with a code shown but no warehouse picked, only the str150 message
     * appears even if the other fields are empty too. The remark is optional.
     */
    private void isNull() {
        str_code = tvCode.getText().toString();
        name = etSiteNumber.getText().toString().trim();
        memoryCode = etMemoryCode.getText().toString().trim();

        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
        } else if (store_id == 0) {
            ToastUtils.showToast(this, getString(R.string.str150));
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str152));
        } else if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
        } else {
            http_save();
        }
    }

    //保存
    private void http_save() {
        CommitDialgUtil.showCommitDialog(AddGoodsSiteActivity.this);
        OkHttpUtils
                .post()
                .url("http://oa.erp.example/api_jxc/brand/save_site")
                .addParams("site_code", str_code)
                .addParams("mnemonic_code", memoryCode)
                .addParams("store_id", store_id + "")
                .addParams("site_number", name)
                .addParams("site_marks", etRemark.getText().toString())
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
                        // Replies are handled as on the warehouse screen: a parse failure or null
                        // result shows a data-format message, status 1 finishes, and anything else
                        // shows the server message and keeps the form.
                        try {
                            CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            ToastUtils.showToast(mActivity, msg);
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
