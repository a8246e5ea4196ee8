/*
 * Screen that creates a department under a parent by posting its name to the team-structure
 * endpoint. initView finds the views, reads the intent extras for the header text and the parent
 * department_id, and sets the hint. Tapping complete runs submit, which rejects a blank name and
 * then shows a commit popup that outside touches cannot dismiss, dims the window to half alpha and
 * calls http_submit. Both callbacks close the popup and restore full alpha. On status 1 the screen
 * shows the server message and finishes; otherwise it shows the message and stays open.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.bean.AddBumenSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AddBumenActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private TextView tv_complete;
    private RelativeLayout rl_title;
    private TextView tv_teamName;
    private EditText et_bumenName;
    private String bumenName;
    private CustomPopWindow mPopWindow_commit;
    /**
     * Parent id sent as parent_id; it is 0 when the intent carries no department_id extra.
     */
    private int department_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bumen);
        initView();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_teamName = (TextView) findViewById(R.id.tv_teamName);
        et_bumenName = (EditText) findViewById(R.id.et_bumenName);
        iv_back.setOnClickListener(this);
        tv_complete.setOnClickListener(this);

        String team_name = getIntent().getStringExtra("team_name");

        String department_name = getIntent().getStringExtra("department_name");
        department_id = getIntent().getIntExtra("department_id", 0);

        // The header shows department_name when isFromBumen is true and team_name otherwise; an
        // is_click extra of true overrides both with department_name_son.
        boolean isFromBumen = getIntent().getBooleanExtra("isFromBumen", false);

        if (isFromBumen) {
            tv_teamName.setText(department_name);
        } else {
            tv_teamName.setText(team_name);
        }

        if (getIntent().getBooleanExtra("is_click", false)) {
            tv_teamName.setText(getIntent().getStringExtra("department_name_son"));
        }


        EditTextHintTextSize.setHintTextSize(et_bumenName, "请输入部门名称", 15);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                submit();
                break;
            default:
                break;
        }

    }

    /**
     * Trimming means a name of only spaces is rejected before any popup or request.
     */
    private void submit() {
        bumenName = et_bumenName.getText().toString().trim();
        if (TextUtils.isEmpty(bumenName)) {
            Toast.makeText(this, "部门名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The popup is created before the request so that both callbacks have mPopWindow_commit to
        // dismiss.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        http_submit();

    }

    private void http_submit() {
        // team_id comes from SPUtils, defaulting to 0 when none is stored. Both ids are sent as
        // decimal strings, so team_id 12 becomes "12".
        int team_id = SPUtils.getInt(AddBumenActivity.this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://server.example/api/team_structure/adddepartment")
                .addParams("team_id", team_id + "")
                .addParams("parent_id", department_id + "")
                .addParams("department_name", bumenName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On error the popup closes and alpha is restored, but no message is
                        // shown.
                        mPopWindow_commit.dissmiss();
                        AddBumenActivity.this.backgroundAlpha(1f);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        AddBumenSuccessBean bean = gson.fromJson(response, AddBumenSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        // Both branches close the popup and restore alpha; only status 1 finishes
                        // the screen.
                        if (status == 1) {
                            mPopWindow_commit.dissmiss();
                            AddBumenActivity.this.backgroundAlpha(1f);
                            ToastUtils.showToast(AddBumenActivity.this, msg);
                            AddBumenActivity.this.finish();
                        } else {
                            mPopWindow_commit.dissmiss();
                            AddBumenActivity.this.backgroundAlpha(1f);
                            ToastUtils.showToast(AddBumenActivity.this, msg);
                        }
                    }
                });
    }

    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(AddBumenActivity.this).inflate(R.layout.layout_now_commit, null);
        // Outside touches do not dismiss this popup, and its dismiss listener also resets alpha to
        // 1.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AddBumenActivity.this.backgroundAlpha(1f);
                    }
                }).create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * The alpha applies to the whole window: 0.5f dims it while the popup is up, and 1f restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
