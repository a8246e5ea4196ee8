/*
 * Form for adding a person to the current team: name, mobile, zhiwei, a department picked from a
 * dialog, and an optional kaoqin rule picked in KaoQinListActivity. onCreate binds the views and
 * reads the department list from the "data" intent extra. onClick, called by the binder, opens the
 * department dialog, starts the rule picker for a result, or validates the form in isNull, which
 * then posts through http_save. The picked department_id and ssr_id stay in fields between the
 * pickers and the request. Save type 1 closes the screen on success, and type 2 clears the form
 * for another entry.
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

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.BeforeZhiChengAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.KaoQinListBean;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddPeopleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.et_zhiwei)
    EditText etZhiwei;
    @BindView(R.id.rl_select_bumen)
    RelativeLayout rlSelectBumen;
    @BindView(R.id.tv_finished)
    TextView tvFinished;
    @BindView(R.id.btn_save_and_add)
    Button btnSaveAndAdd;
    /**
     * Department list from the intent, minus its first entry; it feeds the picker dialog's
     * adapter.
     */
    private List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data_before_zhicehng;
    private Dialog beforeZhiChengdialog;
    /**
     * Set only by the department dialog. After a save-and-add it keeps its old value, but the
     * placeholder check in isNull forces a new pick anyway.
     */
    private int department_id;
    @BindView(R.id.tv_bumenName)
    TextView tvBumenName;
    private String name, mobile, zhiwei, bumenName;
    @BindView(R.id.kaoqin_rule)
    TextView kaoqinRule;
    @BindView(R.id.rl_kaoqin_rule)
    RelativeLayout rlKaoqinRule;
    /**
     * Id of the chosen kaoqin rule. It is 0 when none is chosen, is sent as "0" in that case, and
     * is reset to 0 after a save-and-add.
     */
    private int ssr_id;
    /**
     * Matches the rule picker's result in onActivityResult with the request started in onClick.
     */
    private static int REQUEST_CODE = 1006;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_people);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because init sets hints on the bound EditTexts.
        initPageView();
        init();
    }

    private void init() {
        EditTextHintTextSize.setHintTextSize(etName, getResources().getString(R.string.textContent665), 15);
        EditTextHintTextSize.setHintTextSize(etPhoneNumber, getResources().getString(R.string.textContent145), 15);
        EditTextHintTextSize.setHintTextSize(etZhiwei, getResources().getString(R.string.textContent667), 15);

        // If the "data" extra is absent this is null and the trim below is skipped.
        data_before_zhicehng = (List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean>) getIntent().getSerializableExtra("data");
        // The first entry of the passed list is left out of a copy, so the department picker never
        // offers it. A null or empty list is left alone.
        if (data_before_zhicehng != null && data_before_zhicehng.size() > 0)
            data_before_zhicehng = new ArrayList<>(data_before_zhicehng.subList(1, data_before_zhicehng.size()));
    }

    /**
     * Each call inflates a new dialog and replaces beforeZhiChengdialog, so the item listener
     * always dismisses the one now showing.
     */
    private void showBeforeZhiCheng() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_beforezhicheng, null);
        ListView lv_bumen = (ListView) inflate.findViewById(R.id.lv_bumen);
        lv_bumen.setAdapter(new BeforeZhiChengAdapter(data_before_zhicehng, mActivity));
        beforeZhiChengdialog = new Dialog(this, R.style.MyDialog);
        beforeZhiChengdialog.setContentView(inflate);
        beforeZhiChengdialog.setCanceledOnTouchOutside(true);
        beforeZhiChengdialog.show();
        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter at the tapped position, so it is the row the
                // user saw.
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean bean = (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                String department_name = bean.getDepartment_name();
                department_id = bean.getDepartment_id();
                if (beforeZhiChengdialog != null) {
                    beforeZhiChengdialog.dismiss();
                    tvBumenName.setText(department_name);
                    // The darker color marks a real choice; the placeholder text uses textColor3,
                    // as restored after a save-and-add.
                    tvBumenName.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Copies the trimmed inputs into the fields that http_save sends, then stops at the first
     * missing value with a toast, so at most one message shows per tap.
     */
    private void isNull(final int saveType) {
        name = etName.getText().toString().trim();
        mobile = etPhoneNumber.getText().toString().trim();
        zhiwei = etZhiwei.getText().toString().trim();
        bumenName = tvBumenName.getText().toString();
        kaoqinRule.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent665));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent33));
            return;
        }
        if (TextUtils.isEmpty(zhiwei)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent667));
            return;
        }

        // No department counts as chosen while the label still equals the placeholder string
        // textContent668. For example, right after a save-and-add resets the label, a tap is
        // rejected here until a department is picked again.
        if (getResources().getString(R.string.textContent668).equals(bumenName)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent668));
            return;
        }

        http_save(saveType);
    }

    // saveType 1: close after saving; 2: clear the form for the next entry
    private void http_save(final int saveType) {
        // The progress dialog opens before the request and is closed in both onError and
        // onResponse.
        CommitDialgUtil.showCommitDialog(this);
        // team_id comes from SPUtils preferences and is 0 if never stored.
        int team_id = SPUtils.getInt(AddPeopleActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.bizapp.example/api/team_framework/addUser")
                .addParams("team_id", team_id + "")
                .addParams("mobile", mobile)
                .addParams("user_name", name)
                .addParams("department_id", department_id + "")
                .addParams("user_position", zhiwei)
                .addParams("ssr_id", ssr_id + "")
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
                        // A status of 1 means success, and the server's msg is toasted in both
                        // branches.
                        CommitSuccessBean gsonBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = gsonBean.getStatus();
                        String msg = gsonBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();

                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);
                            if (saveType == 1) {
                                CommonUtil.hintKbTwo(mActivity);
                                finish();
                            }
                            // Clears the inputs and restores the placeholder text and colors, so
                            // the next entry has to pick its department again. ssr_id returns to 0
                            // so the next person does not inherit the previous rule.
                            if (saveType == 2) {
                                etName.setText("");
                                etPhoneNumber.setText("");
                                etZhiwei.setText("");
                                tvBumenName.setText(getResources().getString(R.string.textContent668));
                                tvBumenName.setTextColor(getResources().getColor(R.color.textColor3));
                                kaoqinRule.setText(getResources().getString(R.string.textContent702));
                                kaoqinRule.setTextColor(getResources().getColor(R.color.textColor3));
                                ssr_id = 0;

                            }
                        } else {
                            ToastUtils.showToast(mActivity, msg);

                        }

                    }
                });
    }


    /**
     * Single handler for all five clickable views; the ids match those the binder attached
     * listeners to.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.hintKbTwo(this);
                finish();
                break;

            case R.id.rl_select_bumen:
                showBeforeZhiCheng();
                break;
            case R.id.tv_finished:
                isNull(1);
                break;
            case R.id.btn_save_and_add:
                isNull(2);
                break;
            case R.id.rl_kaoqin_rule:
                Intent intent = new Intent(this, KaoQinListActivity.class);
                intent.putExtra("isFromAddPeopleActivity", true);
                // The chosen rule comes back through onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current rule and ssr_id unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            KaoQinListBean.DataBean bean = (KaoQinListBean.DataBean) data.getSerializableExtra("KaoQinListBean");
            // With no KaoQinListBean extra, nothing is updated.
            if (bean != null) {
                ssr_id = bean.getSsr_id();
                String ssr_name = bean.getSsr_name();
                kaoqinRule.setText(ssr_name);
                kaoqinRule.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
    }
}
