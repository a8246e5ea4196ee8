/*
 * Edits one team member's details. The member and a department list are read from the launching
 * Intent, and the member's current name, mobile, zhiwei, department name and ssr rule name are
 * fetched from the server. The user can pick a department from a dialog and a rule from
 * KaoQinListActivity, then save. onCreate binds the views, runs init to copy Intent extras into
 * user_id, department_id, ssr_id and data_before_zhicehng, and then starts two POST requests whose
 * responses arrive later and replace some of those fields. These fields are shared form state: the
 * dialog item click, onActivityResult and the load response write them, isNull validates the
 * widgets, and http_save posts the fields.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.BeforeZhiChengAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.EditZhiChengBean;
import com.project.shangdao360.working.bean.KaoQinListBean;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.project.shangdao360.working.bean.UpdatePeopleInformationBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class UpdatePeopleInformationActivity extends BaseActivity {
    /**
     * Explicit reference to this activity for use inside the anonymous callbacks, where this would
     * refer to the callback object.
     */
    UpdatePeopleInformationActivity mActivity = UpdatePeopleInformationActivity.this;

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.et_zhiwei)
    EditText etZhiwei;
    @BindView(R.id.tv_bumenName)
    TextView tvBumenName;
    @BindView(R.id.rl_select_bumen)
    RelativeLayout rlSelectBumen;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rl_kaoqin_rule)
    RelativeLayout rlKaoqinRule;
    @BindView(R.id.kaoqin_rule)
    TextView kaoqinRule;
    private String team_name;
    /**
     * name, mobile and zhiwei are filled by isNull from the widgets and then sent by http_save;
     * bumenName is used only in isNull's check.
     */
    private String name;
    private String mobile;
    private String zhiwei;
    private String bumenName;
    private int team_departmentId;
    /**
     * department_id is the value http_save sends. It starts from the Intent, or 0 if the extra is
     * absent, and only the department dialog changes it afterwards; the load response does not.
     */
    private int department_id;
    /**
     * Kept as a String because it is sent as a request parameter and passed to KaoQinListActivity.
     * The load response and onActivityResult convert an int id with String.valueOf, while init
     * copies it from the bean.
     */
    private String ssr_id;
    private String ssr_name;
    /**
     * Department list for the selection dialog. It is seeded from the Intent extra "data" and
     * replaced by the departments from the framework index response when that response has status
     * 1.
     */
    private List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data_before_zhicehng;
    private Dialog beforeZhiChengdialog;
    private int user_id;
    /**
     * Matched in onActivityResult to recognize the result coming back from KaoQinListActivity.
     */
    private static int REQUEST_CODE = 1007;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_people_information);
        ButterKnife.bind(this);
        initPageView();
        // init must run before http_initData, which sends the user_id read from the Intent.
        // Nothing orders the two requests' callbacks relative to each other.
        init();
        http_initData();
        http_getDialogData();
    }

    @Override
    public void reLoadingData() {
        // Retrying reloads only the member details; the department list is not fetched again.
        http_initData();
    }

    private void http_initData() {
        // After this loading state, onError switches to the error view and onResponse switches to
        // the normal view.
        setLoadLoadingView();
        // team_id defaults to 0 when nothing is stored, and 0 is then sent as it is.
        int team_id = SPUtils.getInt(UpdatePeopleInformationActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/team_framework/updUserIndex")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_id+ "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        //网络错误
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        UpdatePeopleInformationBean kaoQinFrameworkBean = gson.fromJson(response, UpdatePeopleInformationBean.class);
                        int status = kaoQinFrameworkBean.getStatus();
                        String msg = kaoQinFrameworkBean.getMsg();
                        // The normal view is restored before the status check, so any status other
                        // than 1 leaves the form visible and only toasts msg.
                        setNormalView();
                        if (status == 1) {
                            UpdatePeopleInformationBean.DataBean dataBean = kaoQinFrameworkBean.getData();
                            if (dataBean != null) {
                                // The server's user_id and ssr_id replace the values init took
                                // from the Intent. An ssr id of 0 becomes "0", which is not empty,
                                // so it passes isNull's empty check.
                                user_id = dataBean.getUser_id();
                                String user_name = dataBean.getUser_name();
                                String mobile = dataBean.getMobile();
                                String user_position = dataBean.getUser_position();
                                String department_name = dataBean.getDepartment_name();
                                int ssr_id = dataBean.getSsr_id();
                                // The local ssr_id shadows the field, so the field is written
                                // through UpdatePeopleInformationActivity.this.
                                UpdatePeopleInformationActivity.this.ssr_id = String.valueOf(ssr_id);
                                String ssr_name = dataBean.getSsr_name();

                                etName.setText(user_name);
                                etPhoneNumber.setText(mobile);
                                etZhiwei.setText(user_position);
                                // An empty department name shows resource textContent709 in the
                                // default color. isNull later compares the label with that same
                                // string to tell that no department is set.
                                if (TextUtils.isEmpty(department_name)) {
                                    tvBumenName.setText(getResources().getString(R.string.textContent709));
                                } else {
                                    tvBumenName.setText(department_name);
                                    tvBumenName.setTextColor(getResources().getColor(R.color.textColor1));
                                }
                                // Same pattern for the rule label: textContent702 in textColor3
                                // when the name is empty, and isNull refuses to save while the
                                // label still equals textContent702.
                                if (TextUtils.isEmpty(ssr_name)){
                                    kaoqinRule.setText(getResources().getString(R.string.textContent702));
                                    kaoqinRule.setTextColor(getResources().getColor(R.color.textColor3));
                                }else{
                                    kaoqinRule.setText(ssr_name);
                                    kaoqinRule.setTextColor(getResources().getColor(R.color.textColor1));
                                }
                            }

                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });


    }

    private void init() {
        //获取传过来的数据
        Intent intent = getIntent();
        // Of the bean's data, only ssr_name, ssr_id and user_id are kept in fields; the form
        // widgets are filled later by http_initData.
        EditZhiChengBean.DataBean.UsersBean bean = (EditZhiChengBean.DataBean.UsersBean) intent.getSerializableExtra("bean");
        data_before_zhicehng = (List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean>) intent.getSerializableExtra("data");
        department_id = intent.getIntExtra("department_id", 0);
        String zhiwei = intent.getStringExtra("zhiwei");
        if (bean != null) {
            ssr_name = bean.getSsr_name();
            ssr_id = bean.getSsr_id();
            String user_name = bean.getUser_name();
            String mobile = bean.getMobile();
            user_id = bean.getUser_id();
            String user_position = bean.getUser_position();

        }
        // When launched with this flag, user_id and department_id come from plain int extras and
        // override any values taken from bean; a missing extra yields 0.
        if (getIntent().getBooleanExtra("isFromNewExpandlistViewAdapter", false)) {
            user_id = getIntent().getIntExtra("user_id", 0);
            department_id = getIntent().getIntExtra("department_id", 0);
        }


    }

    private void http_getDialogData() {
        // Fetches the team framework for the department dialog. A failure is only logged, so the
        // dialog keeps whatever list init took from the Intent.
        int team_id = SPUtils.getInt(UpdatePeopleInformationActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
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
                        Gson gson = new Gson();
                        NewZuZhiJiaGouBean newZuZhiJiaGouBean = gson.fromJson(response, NewZuZhiJiaGouBean.class);
                        int status = newZuZhiJiaGouBean.getStatus();
                        String msg = newZuZhiJiaGouBean.getMsg();
                        if (status == 1) {
                            team_name = newZuZhiJiaGouBean.getData().getTeam_name();
                            team_departmentId = newZuZhiJiaGouBean.getData().getTeam_department();
                            // On status 1 the server's department list replaces the one supplied
                            // in the Intent.
                            data_before_zhicehng = newZuZhiJiaGouBean.getData().getDepartments();
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.rl_select_bumen,
        R.id.btn_save, R.id.rl_kaoqin_rule})
    public void onClick(View v) {
        // One handler serves the four views that the binder wires with click listeners, and each
        // id selects an action.
        switch (v.getId()) {
            case R.id.iv_back:
                CommonUtil.hintKbTwo(UpdatePeopleInformationActivity.this);
                finish();
                break;
            case R.id.rl_select_bumen:
                showBeforeZhiCheng();
                break;
            case R.id.btn_save:
                isNull();
                break;
            case R.id.rl_kaoqin_rule:
                // Passes the current ssr_id and a flag to KaoQinListActivity; its chosen rule
                // comes back to onActivityResult, matched by REQUEST_CODE.
                Intent intent = new Intent(this, KaoQinListActivity.class);
                intent.putExtra("ssr_id",ssr_id);
                intent.putExtra("isFromUpdatePeopleInformationActivity",true);
                startActivityForResult(intent,REQUEST_CODE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE is handled, so a cancelled pick leaves ssr_id and the
        // label unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            KaoQinListBean.DataBean dataBean = ((KaoQinListBean.DataBean) data.getSerializableExtra("KaoQinListBean"));
            if (dataBean != null) {
                ssr_id = String.valueOf(dataBean.getSsr_id());
                String ssr_name = dataBean.getSsr_name();
                kaoqinRule.setText(ssr_name);
                kaoqinRule.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted: empty name, empty mobile,
     * department label still textContent709, empty ssr_id, then rule label still textContent702.
     * http_save runs only when all checks pass, and zhiwei may be empty. For example, a blank name
     * with a valid mobile reports only the name message.
     */
    private void isNull() {
        name = etName.getText().toString().trim();
        mobile = etPhoneNumber.getText().toString().trim();
        zhiwei = etZhiwei.getText().toString().trim();
        // The department label is not trimmed, so the comparison with textContent709 needs the
        // exact text.
        bumenName = tvBumenName.getText().toString();
        String kaoqin = kaoqinRule.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(UpdatePeopleInformationActivity.this, getResources().getString(R.string.textContent665));
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(UpdatePeopleInformationActivity.this, getResources().getString(R.string.textContent33));
        }else if (getResources().getString(R.string.textContent709).equals(bumenName)) {
            ToastUtils.showToast(UpdatePeopleInformationActivity.this, getResources().getString(R.string.textContent709));
        }else if (TextUtils.isEmpty(ssr_id)) {
            ToastUtils.showToast(UpdatePeopleInformationActivity.this, getResources().getString(R.string.textContent702));
        }else if (getResources().getString(R.string.textContent702).equals(kaoqin)) {
            ToastUtils.showToast(UpdatePeopleInformationActivity.this, getResources().getString(R.string.textContent702));
        } else {
            http_save();
        }
    }

    private void http_save() {
        //调取接口，保存
        CommitDialgUtil.showCommitDialog(UpdatePeopleInformationActivity.this);
        int team_id = SPUtils.getInt(UpdatePeopleInformationActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/team_framework/updateUser")
                .addParams("team_id", team_id + "")
                .addParams("mobile", mobile)
                .addParams("user_name", name)
                .addParams("user_position", zhiwei)
                .addParams("department_id", department_id + "")
                .addParams("user_id", user_id + "")
                .addParams("ssr_id",ssr_id)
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
                        Gson gson = new Gson();
                        CommitSuccessBean commitSuccessBean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        // Only status 1 closes the screen; any other status keeps the form so the
                        // user can edit and save again, and msg is shown either way.
                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);
                            CommonUtil.hintKbTwo(mActivity);
                            finish();
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });

    }

    private void showBeforeZhiCheng() {
        // Each call builds a fresh dialog. With a missing or empty list it still shows the dialog,
        // with nothing in it, after the toast.
        View statusView_Language = LayoutInflater.from(this).inflate(R.layout.dialog_select_beforezhicheng, null);
        //取出里面的控件然后设置数据
        ListView lv_bumen = (ListView) statusView_Language.findViewById(R.id.lv_bumen);
        if (data_before_zhicehng != null && data_before_zhicehng.size() > 0) {
            lv_bumen.setAdapter(new BeforeZhiChengAdapter(data_before_zhicehng, mActivity));
        } else {
            ToastUtils.showToast(this, "暂无数据");
        }
        // The field keeps the newest dialog so that the item listener can dismiss it.
        beforeZhiChengdialog = new Dialog(this, R.style.MyDialog);
        //然后把自定义的布局加载到dialog中
        beforeZhiChengdialog.setContentView(statusView_Language);
        beforeZhiChengdialog.setCanceledOnTouchOutside(true);
        beforeZhiChengdialog.show();
        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取到选择的部门
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean departmentsBean = (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                String bumenname = departmentsBean.getDepartment_name();
                // department_id is updated before the dismiss check, so the choice is stored even
                // when the dialog reference is null; the label text and color change only inside
                // the check.
                department_id = departmentsBean.getDepartment_id();
                if (beforeZhiChengdialog != null) {
                    beforeZhiChengdialog.dismiss();
                    tvBumenName.setText(bumenname);
                    tvBumenName.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }
}
