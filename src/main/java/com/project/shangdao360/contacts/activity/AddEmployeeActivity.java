/*
 * Adapts the shared member form to its callers here by rewriting the Intent extras before the
 * parent reads them. It then loads the department list when the parent ends up without one. The
 * departments arrive asynchronously and are stored in the inherited data_before_zhicehng field.
 */
package com.project.shangdao360.contacts.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 添加同事 from the address book and the team-structure screens: the member form of
 * working.activity.AddEmployeeActivity. With "flag" the caller's department (department_id,
 * named by department_name_son) is preset; without a department the label asks for one. The
 * departments to choose from are loaded here when the caller hands none on.
 */
public class AddEmployeeActivity extends com.project.shangdao360.working.activity.AddEmployeeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are changed before super.onCreate so they are already in place when the parent's
        // onCreate runs.
        Intent intent = getIntent();
        if (intent.getBooleanExtra("flag", false)) {
            // With flag set, department_name_son takes the place of any department_name the caller
            // passed.
            intent.putExtra("department_name", intent.getStringExtra("department_name_son"));
        } else if (intent.getStringExtra("department_name") == null) {
            // The placeholder label is set only when no name came at all; an empty name is kept.
            intent.putExtra("department_name", getString(R.string.textContent668));
        }
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate, so a list the parent already filled counts; only null
        // triggers the request.
        if (data_before_zhicehng == null) {
            http_getDepartments();
        }
    }

    private void http_getDepartments() {
        // team_id falls back to 0 when none was stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_framework/index")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            NewZuZhiJiaGouBean bean = new Gson().fromJson(response, NewZuZhiJiaGouBean.class);
                            // On any status but 1 the field stays null and the server's msg is
                            // shown. A reply that fails to parse or lacks data ends in the catch
                            // and shows the data error message.
                            if (bean.getStatus() == 1) {
                                data_before_zhicehng = bean.getData().getDepartments();
                            } else {
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }
}
