/*
 * Edits or deletes one employee of the current team. initView fills the name, phone and position
 * fields and the department label from Intent extras, and keeps user_id and department_id. Tapping
 * the department row dims the window, opens a centered popup and loads the team's departments into
 * its list. Picking one replaces department_id and the label. "Complete" validates the three
 * fields into name, phone and zhiwei, then posts the update with team_id from SharedPreferences.
 * Delete confirms in a dialog, starts the deletion request and closes the screen.
 */
package com.project.shangdao360.working.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.BumenNameAdapter;
import com.project.shangdao360.contacts.bean.BumenBean;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.DelEmployeeSuccessBean;
import com.project.shangdao360.working.bean.EditEmployeeSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Description:编辑员工的界面
 */
public class EditEmployeeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private TextView tv_complete;
    private Button btn_del;
    private RelativeLayout rl_bumen;
    //点击所属部门弹出pop
    private PopupWindow mPopWindow;
    private TextView tv_cancel;
    private ListView lv_bumen;
    /**
     * Departments from the last successful team info response. Item clicks in the popup index into
     * it, and only initData assigns it.
     */
    private List<BumenBean.DataBean> list;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_zhiwei;
    private TextView tv_bumenName;
    private String user_name;
    private String mobile;
    private String user_position;
    //编辑通信录里的员工
    private int user_id;
    private int department_id;
    /**
     * Trimmed field values that submit stores and http_updateEmployee sends. They are set only
     * after each one passes the blank check.
     */
    private String name;
    private String phone;
    private String zhiwei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_employee);

        initView();
    }

    private void initView() {
        //从Intent得到数据，显示给用户编辑
        user_name = getIntent().getStringExtra("user_name");
        mobile = getIntent().getStringExtra("mobile");
        user_position = getIntent().getStringExtra("user_position");
        String department_name = getIntent().getStringExtra("department_name");
        user_id = getIntent().getIntExtra("user_id", 0);
        department_id = getIntent().getIntExtra("department_id", 0);

        iv_back = findViewById(R.id.iv_back);
        tv_complete = findViewById(R.id.tv_complete);

        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_zhiwei = findViewById(R.id.et_zhiwei);
        tv_bumenName = findViewById(R.id.tv_bumenName);

        et_name.setText(user_name);
        et_phone.setText(mobile);
        et_zhiwei.setText(user_position);
        tv_bumenName.setText(department_name);


        btn_del = findViewById(R.id.btn_del);
        rl_bumen = findViewById(R.id.rl_bumen);
        //所属部门
        rl_bumen.setOnClickListener(this);
        //返回
        iv_back.setOnClickListener(this);
        //完成
        tv_complete.setOnClickListener(this);
        //删除
        btn_del.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_del:
                //弹出dialog，删除该员工，http删除该员工
                new AlertDialog.Builder(EditEmployeeActivity.this).setCancelable(false)
                        .setMessage("确定删除此员工?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request is started and the screen closes at once without
                                // waiting; the outcome only appears as a toast from the callback.
                                http_delEmployee();
                                finish();
                            }
                        }).show();
                break;
            case R.id.tv_complete:
                //请求http完成修改员工
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
            // tv_cancel lives in the popup layout. handleLogic registers this activity as its
            // listener, so its clicks arrive in this switch.
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.rl_bumen:
                showPopopwindow();
                backgroundAlpha(0.5f);
                break;


        }
    }

    /**
     * 网络请求：编辑员工信息
     */
    private void http_updateEmployee() {
        // team_id comes from SharedPreferences and is 0 if it was never saved.
        int team_id = SPUtils.getInt(EditEmployeeActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/team_structure/updateuser")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_id + "")
                .addParams("user_name", name)
                .addParams("mobile", phone)
                .addParams("user_position", zhiwei)
                .addParams("department_id", department_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failure keeps the form open so the user can submit again.
                        ToastUtils.showToast(EditEmployeeActivity.this, "修改失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        EditEmployeeSuccessBean editEmployeeSuccessBean = gson.fromJson(response, EditEmployeeSuccessBean.class);
                        int status = editEmployeeSuccessBean.getStatus();
                        String msg = editEmployeeSuccessBean.getMsg();
                        // Status 1 shows the server message and closes the screen. Any other
                        // status shows a fixed failure text instead of the server message.
                        if (status == 1) {
                            ToastUtils.showToast(EditEmployeeActivity.this, msg);
                            finish();
                        } else {
                            //失败
                            ToastUtils.showToast(EditEmployeeActivity.this, "修改失败");
                        }
                    }
                });

    }

    /**
     * 点击所属部门 弹出pop
     */
    private void showPopopwindow() {
        // A new popup and list are built on every tap. The popup is created focusable and sized to
        // its content.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_bumen, null);
        //处理popWindow 显示内容
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        //处理popWindow 显示内容
        handleLogic(contentView);
        //显示PopupWindow
        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // The list loads only after the popup is shown, so it appears empty until the response
        // arrives.
        initData();
    }

    private void initData() {
        int team_id = SPUtils.getInt(EditEmployeeActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/team_structure/teaminfo")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        BumenBean bumenBean = gson.fromJson(response, BumenBean.class);
                        if (bumenBean.getStatus() == 1) {
                            //成功
                            list = bumenBean.getData();
                            // An adapter is set only when the team has departments. An empty
                            // result leaves the list blank, and the user can only cancel.
                            if (list.size() > 0) {
                                BumenNameAdapter bumenNameAdapter = new BumenNameAdapter(list, EditEmployeeActivity.this);
                                lv_bumen.setAdapter(bumenNameAdapter);

                            }
                        }

                    }
                });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 处理popWindow 显示内容
     */
    private void handleLogic(View contentView) {
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        lv_bumen = contentView.findViewById(R.id.lv_bumen);
        //取消
        tv_cancel.setOnClickListener(this);
        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a department closes the popup, restores alpha and records the chosen
                // department_id. That id is sent with the next update, and the label switches to
                // the normal text color.
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                department_id = list.get(position).getDepartment_id();
                String department_name = list.get(position).getDepartment_name();
                tv_bumenName.setText(department_name);
                tv_bumenName.setTextSize(15);
                tv_bumenName.setTextColor(getResources().getColor(R.color.textColor1));

            }
        });

        //设置mPopWindow关闭监听
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
    }

    /**
     * 网络请求：删除员工信息
     */
    private void http_delEmployee() {
        int team_id = SPUtils.getInt(EditEmployeeActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/team_structure/deleteuser")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        DelEmployeeSuccessBean delEmployeeSuccessBean = gson.fromJson(response, DelEmployeeSuccessBean.class);
                        int status = delEmployeeSuccessBean.getStatus();
                        String msg = delEmployeeSuccessBean.getMsg();
                        // Both branches show the server message, so the user sees whether the
                        // deletion happened.
                        if (status == 1) {
                            //成功
                            ToastUtils.showToast(EditEmployeeActivity.this, msg);
                        } else {
                            ToastUtils.showToast(EditEmployeeActivity.this, msg);
                        }
                    }
                });
    }

    private void submit() {
        // validate
        name = et_name.getText().toString().trim();
        // Fields are checked in order (name, phone, position), and the first blank one stops
        // submission with its own toast.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        zhiwei = et_zhiwei.getText().toString().trim();
        if (TextUtils.isEmpty(zhiwei)) {
            Toast.makeText(this, "职位不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The screen closes once the update request succeeds.
        http_updateEmployee();
    }


}
