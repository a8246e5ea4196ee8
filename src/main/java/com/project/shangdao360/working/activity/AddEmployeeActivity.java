/*
 * Collects a new team member's name, phone, position, department, attendance rule and superiors,
 * and posts them to one of two server endpoints. onCreate binds the views and then init reads the
 * intent extras (department, department list, invite record), sets hints and registers a receiver
 * that refills the superiors grid from "com.select.manager" broadcasts. Clicks go through onClick:
 * the department row opens a dialog, the attendance and contacts rows start other activities whose
 * answers arrive in onActivityResult, and save runs isNull. isNull validates the form and then
 * calls http_save, or http_save2 when the screen was opened with isInvited. The receiver
 * registered in init is unregistered in onDestroy.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.BeforeZhiChengAdapter;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.KaoQinListBean;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.project.shangdao360.working.newOrder.bean.InviteModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//添加成员

public class AddEmployeeActivity extends BaseActivity {


    /**
     * Request code for the attendance-rule picker; onActivityResult matches it to read the
     * returned rule, while the contacts picker uses 665.
     */
    private static int REQUEST_CODE = 1006;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.tv_bumenName)
    TextView tvBumenName;
    @BindView(R.id.rl_select_bumen)
    RelativeLayout rlSelectBumen;
    @BindView(R.id.btn_save_and_add)
    Button btnSaveAndAdd;
    @BindView(R.id.kaoqin_rule)
    TextView kaoqinRule;
    @BindView(R.id.rl_kaoqin_rule)
    RelativeLayout rlKaoqinRule;
    @BindView(R.id.et_zhiwei)
    EditText etZhiwei;

    /**
     * Starts from the "department_id" extra, or 0 when absent, and is replaced when a row is
     * tapped in the department dialog; both save requests send it.
     */
    private int department_id;
    private Dialog beforeZhiChengdialog;
    /**
     * List passed in as the "data" extra; it backs the department dialog's list.
     */
    protected List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data_before_zhicehng;
    private String name;
    private String mobile;
    private String bumenName;
    private String zhiwei;

    @BindView(R.id.rb_button)
    RadioButton rbButton;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    /**
     * Id of the chosen attendance rule, set from the rule picker's result, reset to 0 after a
     * successful save-and-add, and sent as ssr_id by http_save.
     */
    private int ssr_id;
    /**
     * Kept in step with rbButton by the ll_select click, which reads it to decide whether to check
     * or uncheck the button.
     */
    private int tag;//0未选中,1选中

    /**
     * Rebuilt from list2 on every save attempt that passes validation.
     */
    private List<Integer> list_ids;
    private String json_ids;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * Same list object the grid adapter shows; the receiver replaces its contents and a successful
     * save-and-add empties it.
     */
    private List<GridViewSelectManagerBean> list2 = new ArrayList<>();
    @BindView(R.id.gv_selectManager)
    NoScrollGridView gvSelectManager;
    @BindView(R.id.rl_contacts)
    RelativeLayout rlContacts;
    /**
     * Invite record from the "model" extra; when present it prefills the form, and http_save2
     * reads the team id and invite id from it.
     */
    InviteModel.InviteBean bean;

    /**
     * Chosen at save time: true sends the form through http_save2, false through http_save.
     */
    boolean isInvited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee);
        // Must run after setContentView, because it looks the annotated views up in the inflated
        // layout; init then uses those fields.
        ButterKnife.bind(this);
        initPageView();

        init();
    }

    private void init() {
        String department_name = getIntent().getStringExtra("department_name");
        department_id = getIntent().getIntExtra("department_id", 0);
        // Without a name the label keeps its layout text, which isNull compares with
        // textContent668 to tell that no department has been chosen.
        if (department_name != null) {
            tvBumenName.setText(department_name);
            tvBumenName.setTextColor(getResources().getColor(R.color.textColor1));
        }

        // The three input fields get their hint text at size 15 through the helper.
        EditTextHintTextSize.setHintTextSize(etName, getResources().getString(R.string.textContent665), 15);
        EditTextHintTextSize.setHintTextSize(etPhoneNumber, getResources().getString(R.string.textContent145), 15);
        EditTextHintTextSize.setHintTextSize(etZhiwei, getResources().getString(R.string.textContent667), 15);

        data_before_zhicehng = (List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean>) getIntent().getSerializableExtra("data");
        if (data_before_zhicehng != null) {
            data_before_zhicehng.size();
        }

        // The adapter and list2 are set up before the receiver is registered, so a broadcast
        // arriving right after registration finds an adapter to update.
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);
        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");//只有持有相同的action的接受者才能接收此广播
        // From API 33, a receiver registered at runtime has to state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }

        bean = (InviteModel.InviteBean) getIntent().getSerializableExtra("model");
        isInvited = getIntent().getBooleanExtra("isInvited", false);

        // An invite record fills name, phone and position so the user only has to confirm or edit
        // them.
        if (bean != null) {
            etName.setText(bean.getUser_name());
            etPhoneNumber.setText(bean.getMobile());
            etZhiwei.setText(bean.getUser_position());
        }
    }


    /**
     * Builds a dialog listing data_before_zhicehng. Tapping a row stores that department's id,
     * closes the dialog and shows the name in the label with the filled-in color. A tap outside
     * cancels it and leaves the earlier choice unchanged.
     */
    private void showBeforeZhiCheng() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_beforezhicheng, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_bumen);
        listView.setAdapter(new BeforeZhiChengAdapter(data_before_zhicehng, mActivity));
        beforeZhiChengdialog = new Dialog(this, R.style.MyDialog);
        beforeZhiChengdialog.setContentView(view);
        beforeZhiChengdialog.setCanceledOnTouchOutside(true);
        beforeZhiChengdialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's department object is taken from the list's adapter, so the id and name
                // always come from the same entry.
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean departmentsBean = (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                String department_name = departmentsBean.getDepartment_name();
                department_id = departmentsBean.getDepartment_id();
                if (beforeZhiChengdialog != null) {
                    beforeZhiChengdialog.dismiss();

                    tvBumenName.setText(department_name);
                    tvBumenName.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });


    }

    /**
     * Reads and trims the form and stops at the first empty field with a toast naming it. For
     * example, a filled name with an empty phone shows only the textContent33 toast and sends
     * nothing. It also stops while the department label still shows the textContent668 prompt.
     * Once the checks pass, it builds the superior id list and picks the request by isInvited,
     * passing whether "save and add" is checked.
     */
    private void isNull() {
        name = etName.getText().toString().trim();
        mobile = etPhoneNumber.getText().toString().trim();
        zhiwei = etZhiwei.getText().toString().trim();
        // The department label is compared untrimmed and must match the prompt text exactly to
        // count as unselected.
        bumenName = tvBumenName.getText().toString();
        kaoqinRule.getText().toString().trim();
        //非空验证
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
        if (getResources().getString(R.string.textContent668).equals(bumenName)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent668));
            return;
        }


        //判断用户是否选择了上级主管
        list_ids = new ArrayList<>();
        // With two superiors whose user ids are 5 and 9, list_ids becomes [5, 9] and json_ids the
        // JSON text "[5,9]"; with none, json_ids keeps its earlier value.
        if (list2.size() > 0) {
            for (int a = 0; a < list2.size(); a++) {
                list_ids.add(list2.get(a).getUser_id());
            }
            json_ids = new Gson().toJson(list_ids);
        }

        if (isInvited) {
            http_save2(rbButton.isChecked());

        } else {
            http_save(rbButton.isChecked());
        }

    }

    /**
     * Posts the new member as form parameters: the team id from shared preferences (0 if unset),
     * the form values, department_id and ssr_id. The commit dialog is shown first and closed in
     * both callbacks. On status 1 the keyboard is hidden and the screen closes unless isChecked.
     * When isChecked, the form, department, attendance rule, superiors grid and the values cleared
     * by CommonUtil.clearSP are reset so another member can be entered.
     */
    private void http_save(final boolean isChecked) {
        CommitDialgUtil.showCommitDialog(this);
        final int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://office.example/api/invite/invite_user")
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
                        // Only status 1 counts as success; any other status shows the server's
                        // message and leaves the form as it was, so the user can correct it and
                        // save again.
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();

                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);
                            // The two checks are exclusive: without "save and add" the screen
                            // closes, with it the form is reset and stays open.
                            if (!isChecked) {
                                CommonUtil.hintKbTwo(mActivity);
                                finish();
                            }
                            if (isChecked) {
                                etName.setText("");
                                etPhoneNumber.setText("");
                                etZhiwei.setText("");
                                // Putting the prompt text back is what makes isNull reject the
                                // next save until a department is picked again.
                                tvBumenName.setText(getResources().getString(R.string.textContent668));
                                tvBumenName.setTextColor(getResources().getColor(R.color.textColor3));
                                kaoqinRule.setText(getResources().getString(R.string.textContent702));
                                kaoqinRule.setTextColor(getResources().getColor(R.color.textColor3));
                                ssr_id = 0;

                                list2.clear();
                                adapter2.notifyDataSetChanged();
                                CommonUtil.clearSP(mActivity);

                            }


                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });

    }


    /**
     * Sends the form to the invite-join endpoint, taking the team id and invite id from bean
     * instead of preferences, so bean must have been set from the "model" extra. Whatever the
     * status, the screen stays open and only the server's message is shown.
     */
    private void http_save2(final boolean isChecked) {
        CommitDialgUtil.showCommitDialog(this);
        SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post().url("https://office.example/api/team/join2")
                .addParams("team_id", bean.getTeam_id() + "")
                .addParams("mobile", mobile)
                .addParams("user_name", name)
                .addParams("department_id", department_id + "")
                .addParams("user_position", zhiwei)
                .addParams("invite_id", bean.getInvite_id() + "")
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
                        // This local bean is the parsed response and hides the invite field for
                        // the rest of the callback.
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();

                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);


                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }


    /**
     * Every click first hides the soft keyboard, then the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.rl_select_bumen, R.id.btn_save_and_add, R.id.rl_kaoqin_rule, R.id.ll_select, R.id.rl_contacts})
    public void onClick(View view) {
        //如果软键盘打开了先关闭软键盘
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.hintKbTwo(this);
                finish();
                break;
            case R.id.rl_select_bumen:
                showBeforeZhiCheng();
                break;
            case R.id.btn_save_and_add:
                isNull();
                break;
            case R.id.ll_select:
                // The row toggles the radio button by hand, and that checked state becomes
                // isChecked for the save.
                if (tag == 0) {
                    rbButton.setChecked(true);
                    tag = 1;
                } else {
                    rbButton.setChecked(false);
                    tag = 0;
                }
                break;
            case R.id.rl_kaoqin_rule:
                //选择考勤规则
                Intent intent1 = new Intent(this, KaoQinListActivity.class);
                intent1.putExtra("isFromAddPeopleActivity", true);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.rl_contacts:
                //读取通讯录信息
                String[] perms = {Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE};

                // When checkPermissions reports missing permissions, the picker opens only from
                // the grant callback; otherwise it opens at once. Both paths use request code 665,
                // which onActivityResult handles.
                if (!MPermissionUtils.checkPermissions(this, perms)) {
                    MPermissionUtils.requestPermissionsResult(this, 1001, perms, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            Uri uri = ContactsContract.Contacts.CONTENT_URI;
                            Intent intent = new Intent(Intent.ACTION_PICK, uri);
                            startActivityForResult(intent, 665);
                        }

                        @Override
                        public void onPermissionDenied() {
                            //提示用户到权限管理中打开权限
                            ToastUtils.showToast(AddEmployeeActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, 665);
                }
                break;
        }
    }

    /**
     * Handles two results. REQUEST_CODE with RESULT_OK stores the rule's ssr_id and shows its
     * name. Code 665 fills the name and phone fields from the picked contact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            KaoQinListBean.DataBean mkaoQinBean = (KaoQinListBean.DataBean) data.getSerializableExtra("KaoQinListBean");
            //这是考勤列表返回
            if (mkaoQinBean != null) {
                ssr_id = mkaoQinBean.getSsr_id();
                String ssrName = mkaoQinBean.getSsr_name();
                kaoqinRule.setText(ssrName);
                kaoqinRule.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }

        //这是通讯录返回
        if (requestCode == 665) {
            if (data == null) {
                return;
            }

            //处理返回的data,获取选择的联系人信息
            Uri uri = data.getData();
            String[] contacts;
            // A failure while reading the contact lands in the catch, which shows a toast and
            // empties the phone field. This covers a null array from getPhoneContacts and a
            // contact without a number, whose null entry fails at replaceAll.
            try {
                contacts = getPhoneContacts(uri);
                LogUtil.e(contacts[0]);
                LogUtil.e(contacts[1]);
                etName.setText(contacts[0]);
                // Spaces and hyphens are removed, so "12 34-56" becomes "123456".
                String pho = contacts[1].replaceAll(" ", "").replaceAll("-", "");
                LogUtil.e(pho);
                etPhoneNumber.setText(pho);
            } catch (Exception e) {
                ToastUtils.showToast(this, "请选择正确的电话号码");
                etPhoneNumber.setText("");
            }
        }
    }

    /**
     * Reads the picked contact's display name, then queries the phone table for rows with that
     * contact's _ID and takes the first number. It returns a two-element array of name and number,
     * or null when the first query gives no cursor. When a contact has several numbers, only the
     * first row is used.
     */
    private String[] getPhoneContacts(Uri uri) {

        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The selection is built by appending the contact id to the CONTACT_ID column name, so
            // only that contact's phone rows match.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消广播注册
        unregisterReceiver(mReceiver);
        // The same clearSP call runs after a successful save-and-add, so leaving the screen also
        // clears those stored values.
        CommonUtil.clearSP(this);

    }

    //选择上级主管的广播接收者
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The incoming list replaces list2's contents instead of adding to them, so the grid
            // shows exactly the latest selection.
            if ("com.select.manager".equals(intent.getAction())) {//只处理选择上级主管的广播
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                if (listSelectManage == null) {
                    return;
                }
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                // The adapter is handed list2 again and told to redraw, so the grid matches the
                // new contents.
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };
}
