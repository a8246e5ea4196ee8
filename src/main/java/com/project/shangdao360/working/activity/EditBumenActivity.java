/*
 * Edits or deletes one department. initView reads the department id and name from the launching
 * Intent. It prefills the manager names and the manager-id JSON (`json`) from a saved
 * "manager_json" array, and takes the parent department label from the saved "baseName2" path or
 * from the Intent. Picking managers goes through SelectManagerActivity, and onActivityResult
 * replaces `json`. "Complete" validates the name into `bumenName` and posts it with `json`. Delete
 * asks for confirmation, blocks the screen with a popup, posts the deletion and on success returns
 * delsuccess=1 with RESULT_OK to the caller.
 */
package com.project.shangdao360.working.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.project.shangdao360.working.bean.BumenDelSuccessBean;
import com.project.shangdao360.working.bean.EditBumenSuccessBean;
import com.project.shangdao360.working.bean.ManagerNameBean;
import com.project.shangdao360.working.bean.Managers;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Description:编辑部门
 */
public class EditBumenActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private RelativeLayout rl_bumenManager;
    private EditText et_bumenName;
    private TextView tv_managerName;
    /**
     * Request code for the manager picker; onActivityResult matches it together with the picker's
     * result code 200.
     */
    private int REQUESTCODE = 100;
    private TextView tv_complete;
    private String department_name;
    /**
     * Read from the Intent with a default of 0. It is sent with both the update and the delete
     * request and forwarded to the manager picker.
     */
    private int department_id;
    /**
     * Created only in showPopopwindow_commit, which the delete confirmation runs before
     * http_delBumen, so it exists when the delete callbacks dismiss it.
     */
    private CustomPopWindow mPopWindow_commit;
    private Button btn_del;
    private String str;
    private String bumenName;
    /**
     * JSON array of manager ids, for example "[3,7]", sent as manager_ids on update. initView
     * fills it from saved data and onActivityResult replaces it after a new selection.
     */
    private String json;
    private List<Integer> list_ids;
    private String name;
    private List<Integer> list_idBean;
    private int RESULT_CODE = 567;
    private TextView tv_shangjiBumen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bumen);

        initView();

    }

    private void initView() {
        department_name = getIntent().getStringExtra("department_name");
        department_id = getIntent().getIntExtra("department_id", 0);
        String shangJiBumenName = getIntent().getStringExtra("team_name");
        iv_back = findViewById(R.id.iv_back);
        tv_complete = findViewById(R.id.tv_complete);
        rl_bumenManager = findViewById(R.id.rl_bumenManager);
        btn_del = findViewById(R.id.btn_del);
        //返回
        iv_back.setOnClickListener(this);
        //完成
        tv_complete.setOnClickListener(this);
        //选择主管
        rl_bumenManager.setOnClickListener(this);
        //删除
        btn_del.setOnClickListener(this);

        tv_shangjiBumen = findViewById(R.id.tv_shangjiBumen);
        tv_managerName = findViewById(R.id.tv_managerName);
        et_bumenName = findViewById(R.id.et_bumenName);
        //EditText设置提示文字大小
        EditTextHintTextSize.setHintTextSize(et_bumenName, "请输入部门名称", 15);
        //部门主管
        String jsonManager = SPUtils.getString(EditBumenActivity.this, "manager_json", "");
        Gson gson0 = new Gson();
        ManagerNameBean[] manager_json = gson0.fromJson(jsonManager, ManagerNameBean[].class);
        List<ManagerNameBean> managerNameBeans = Arrays.asList(manager_json);
        list_ids = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < managerNameBeans.size(); i++) {
            String name = managerNameBeans.get(i).getName();
            int ids = managerNameBeans.get(i).getId();
            sb.append(name + " ");
            list_ids.add(ids);
        }
        json = new Gson().toJson(list_ids);

        tv_managerName.setText(sb);
        tv_managerName.setTextColor(getResources().getColor(R.color.textColor1));

        String baseName2 = SPUtils.getString(EditBumenActivity.this, "baseName2", "");
        // "baseName2" holds a path joined by ">" and its last segment is taken as the parent name,
        // e.g. "Head>Sales>East" gives "East". A string made only of separators splits into an
        // empty array, which the length check skips, leaving str null.
        String[] split_baseName2 = baseName2.split(">");
        if (split_baseName2.length > 0) {
            str = split_baseName2[split_baseName2.length - 1];
        }

        // The flag picks the sources for both labels. When false, the parent comes from the saved
        // path and the name from "department_name_son". When true, they come from "team_name" and
        // "department_name".
        boolean isFromBumen = getIntent().getBooleanExtra("isFromBumen", false);
        if (!isFromBumen) {
            //上级部门
            tv_shangjiBumen.setText(str);
            //部门名称
            et_bumenName.setText(getIntent().getStringExtra("department_name_son"));
        } else {
            //上级部门
            tv_shangjiBumen.setText(shangJiBumenName);
            //设置部门名称
            et_bumenName.setText(department_name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //删除部门
            case R.id.btn_del:
                //弹出dialog，删除该部门，http删除该部门
                new AlertDialog.Builder(EditBumenActivity.this).setCancelable(false)
                        .setMessage("确定删除该部门?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The popup and the dimming come before the request so the screen
                                // stays blocked until one of the delete callbacks dismisses the
                                // popup and restores alpha 1.
                                showPopopwindow_commit();
                                backgroundAlpha(0.5f);
                                http_delBumen();
                            }
                        }).show();
                break;
            //完成
            case R.id.tv_complete:
                //请求http完成修改部门
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
            //选择主管
            case R.id.rl_bumenManager:
                //跳转页面，选择主管
                Intent intent_managerName = new Intent(EditBumenActivity.this, SelectManagerActivity.class);
                // The picker receives the int 2 under "isFromBumen" plus this department's id.
                intent_managerName.putExtra("isFromBumen", 2);
                intent_managerName.putExtra("department_id", department_id);
                startActivityForResult(intent_managerName, REQUESTCODE);
                break;

        }

    }

    /**
     * 网络请求：编辑部门
     */
    private void http_editBumen() {
        int team_id = SPUtils.getInt(EditBumenActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/team_structure/updatedepartment")
                .addParams("department_id", department_id + "")
                .addParams("team_id", team_id + "")
                .addParams("department_name", bumenName)
                .addParams("manager_ids", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request is only logged; no toast is shown and the screen stays
                        // open.
                        LogUtil.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        EditBumenSuccessBean editBumenSuccessBean = gson.fromJson(response, EditBumenSuccessBean.class);
                        int status = editBumenSuccessBean.getStatus();
                        String msg = editBumenSuccessBean.getMsg();
                        // Status 1 means the server accepted the change: its message is shown and
                        // the screen closes. Any other status shows the server message and keeps
                        // the form for another try.
                        if (status == 1) {
                            //修改成功
                            ToastUtils.showToast(EditBumenActivity.this, msg);
                            finish();
                        } else {
                            ToastUtils.showToast(EditBumenActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * 网络请求：删除部门
     */
    private void http_delBumen() {
        int team_id = SPUtils.getInt(EditBumenActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/team_structure/deletedep")
                .addParams("team_id", team_id + "")
                .addParams("department_id", department_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both callbacks first dismiss the popup and reset alpha, so the screen is
                        // usable again whatever the outcome.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(EditBumenActivity.this, "删除失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        BumenDelSuccessBean bumenDelSuccessBean = gson.fromJson(response, BumenDelSuccessBean.class);
                        int status = bumenDelSuccessBean.getStatus();
                        String msg = bumenDelSuccessBean.getMsg();
                        if (status == 1) {
                            //删除成功
                            ToastUtils.showToast(EditBumenActivity.this, msg);
                            Intent intent = new Intent();
                            // The caller receives delsuccess=1 under RESULT_OK to know this
                            // department no longer exists.
                            intent.putExtra("delsuccess", 1);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(EditBumenActivity.this, msg);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the manager picker with code 200 are used. Any other result keeps the
        // previous names and `json`.
        if (requestCode == REQUESTCODE && resultCode == 200) {
            List<Managers> managers = (List<Managers>) data.getSerializableExtra("list_selectedMagager");
            StringBuffer sb = new StringBuffer();
            //id
            list_idBean = new ArrayList<>();

            for (int i = 0; i < managers.size(); i++) {
                name = managers.get(i).getName();
                int id = managers.get(i).getId();
                list_idBean.add(id);

                // This is rewritten on every pass, so after the loop it holds all the selected
                // ids; it is set again after the loop so an empty selection sends no ids.
                json = new Gson().toJson(list_idBean);

                // Names are joined with "、", so A, B, C show as "A、B、C".
                if (i == 0) {
                    sb.append(name);
                } else {
                    sb.append("、" + name);
                }
            }
            json = new Gson().toJson(list_idBean);
            tv_managerName.setText(sb);
            tv_managerName.setTextColor(getResources().getColor(R.color.textColor1));
            // An empty selection shows the placeholder in textColor3, and `json` becomes "[]".
            if (managers.size() == 0) {
                tv_managerName.setText("请选择主管");
                tv_managerName.setTextColor(getResources().getColor(R.color.textColor3));
            }

        }

    }

    /**
     * 完成
     */
    private void submit() {
        // validate
        bumenName = et_bumenName.getText().toString().trim();
        // The trimmed name is stored in the field because http_editBumen reads bumenName. A blank
        // name stops here with a toast and sends nothing.
        if (TextUtils.isEmpty(bumenName)) {
            Toast.makeText(this, "部门名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        http_editBumen();
    }

    /**
     * 删除部门，dialog显示加载中
     */
    private void showPopopwindow_commit() {
        // Outside touches cannot close this popup, so it stays until a delete callback dismisses
        // it. Its dismiss listener also restores full alpha.
        View view = LayoutInflater.from(EditBumenActivity.this).inflate(R.layout.layout_now_commit, null);
        //处理popWindow 显示内容
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(EditBumenActivity.this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        //显示PopupWindow
        mPopWindow_commit.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims the page behind a popup, and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


}
