/*
 * Adds a new department entry. The user picks a parent from an organisation list passed in the
 * Intent, types a name and a probation length, picks permissions fetched from the server, and
 * picks approvers for seven approval type codes. onCreate binds the views, seeds a fixed list of
 * seven Ea_user_idsBean entries and starts the permission fetch. onClick sends each tap to a
 * picker dialog or to SelectApproverActivity, whose result is written back into both a label and
 * the matching list entry. isNull checks parent, name and permissions, then http_commit posts
 * everything with the approver list serialised as JSON, and a successful save either closes the
 * screen or resets the form for another entry.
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.activity.EditAddressBookActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.BeforeZhiChengAdapter;
import com.project.shangdao360.working.adapter.SelectPermissonAdapter;
import com.project.shangdao360.working.adapter.TimeTypeAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.Ea_user_idsBean;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.project.shangdao360.working.bean.SelectPermissonBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 添加职称
 */
public class AddZhiChengActivity extends BaseActivity {

    /**
     * View fields written by ButterKnife.bind in onCreate and nulled by the binder's unbind. They
     * are not private so the binder can assign them.
     */
    RelativeLayout rlSelectPermisson;
    LinearLayout llBack;
    RelativeLayout rlSelectBeforeZhicheng;
    TextView beforePosition;
    TextView finish;
    Button btnSaveAndAdd;
    TextView tvPermssion;
    EditText etPosition;
    TextView tvLeave;
    RelativeLayout rlLeave;
    TextView tvEvection;
    RelativeLayout rlEvection;
    TextView tvBaoxiao;
    RelativeLayout rlBaoxiao;
    TextView tvSign;
    RelativeLayout rlSign;
    TextView tvDimission;
    RelativeLayout rlDimission;
    TextView tvAppeal;
    RelativeLayout rlAppeal;
    TextView tvWorkReport;
    RelativeLayout rlWorkReport;
    TextView tvCardUnusual;
    RelativeLayout rlCardUnusual;
    LinearLayout llAdd;
    EditText etProbation;
    LinearLayout llType;
    TextView tvType;
    /**
     * Parent choices read from the "data" Intent extra. Row 0 is treated specially in
     * showBeforeZhiCheng.
     */
    private List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data_before_zhicehng;
    private Dialog beforeZhiChengdialog;
    private String trim,probation;
    /**
     * Selected parent id. -1 means none is chosen and blocks submit in isNull, 0 is forced for the
     * first list row, and it returns to -1 after a save-and-add.
     */
    private int department_id = -1;
    private String addressBookPersons;
    private String departmentPersons;
    private String idSelect;
    private String departmentList_idSelect;
    private Bundle bundle;
    /**
     * Comma-joined application codes chosen in the permission dialog and sent as
     * application_codes. A null or empty value blocks submit.
     */
    private String substring_code;
    private Dialog select_permisson_dialog;
    /**
     * Select-all toggle state for the permission dialog. 1 means the row offers to check
     * everything and 0 means it offers to clear everything. It survives across dialog openings,
     * and only the select-all row changes it.
     */
    private int tag = 1;
    private TextView selectAll;
    /**
     * Permission options from http_getPermission. It stays null until a status 1 response arrives,
     * and each item's isCheck flag (0 or 1) is the selection that the dialogs read and write.
     */
    private List<SelectPermissonBean.DataBean> data;
    private int number;
    private SelectPermissonAdapter adapter;

    /**
     * Scratch list of user ids that initPersons appends to and clearDataAndSkip empties.
     */
    private List<Integer> ids_list = new ArrayList<>();
    /**
     * Seven approver entries built in init, one per approval type code, in index order 202, 203,
     * 204, 201, 209, 205, 208. selectPerson, onActivityResult and initPersons all depend on this
     * exact index-to-code mapping.
     */
    private List<Ea_user_idsBean> list;
    /**
     * JSON form of list, sent as ea_user_ids.
     */
    private String ea_user_ids_json = "";
    /**
     * Remembers which type code the pending SelectApproverActivity call is for, because the result
     * Intent does not carry it.
     */
    private int type=0;//当前选择审批人的审批类型
    private int REQUEST_CODE = 666;
    private Dialog dialog;
    private List<String> list_time_type;
    private Dialog tieme_type_dialog;
    /**
     * Index picked in the time-type dialog: 0 for "月" and 1 for "日". It stays 0 if nothing is
     * chosen and is sent as probation_type.
     */
    private int probation_type;

    /**
     * Binding must run before init, because init sets the hints on etPosition and etProbation. The
     * permission fetch starts last and is asynchronous, so tapping the permission row before it
     * returns shows a toast instead of the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhi_cheng);
        ButterKnife.bind(this);
        initPageView();
        init();

        http_getPermission();

    }

    /**
     * bundle is created once and reused for every approver pick, so it keeps the last default_ids
     * put into it.
     */
    private void init() {

        bundle = new Bundle();

        //设置提示文字的大小
        EditTextHintTextSize.setHintTextSize(etPosition, getResources().getString(R.string.textContent666), 16);
        EditTextHintTextSize.setHintTextSize(etProbation, getResources().getString(R.string.textContent864), 16);

        // Unchecked cast of the Serializable extra; the result is null if the caller supplied
        // none.
        data_before_zhicehng = (List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean>) getIntent().getSerializableExtra("data");


        list = new ArrayList<>();
        // Each pass sets one type code with empty user_ids. For example, i = 3 yields code 201, so
        // list.get(3) is the entry for type 201.
        for (int i = 0; i < 7; i++) {
            Ea_user_idsBean ea_user_idsBean = new Ea_user_idsBean();
            switch (i){
                case 0:
                    ea_user_idsBean.setEa_type_code(202);
                    ea_user_idsBean.setUser_ids("");
                    break;
                case 1:
                    ea_user_idsBean.setEa_type_code(203);
                    ea_user_idsBean.setUser_ids("");
                    break;
                case 2:
                    ea_user_idsBean.setEa_type_code(204);
                    ea_user_idsBean.setUser_ids("");
                    break;
                case 3:
                    ea_user_idsBean.setEa_type_code(201);
                    ea_user_idsBean.setUser_ids("");
                    break;
                case 4:
                    ea_user_idsBean.setEa_type_code(209);
                    ea_user_idsBean.setUser_ids("");
                    break;
                case 5:
                    ea_user_idsBean.setEa_type_code(205);
                    ea_user_idsBean.setUser_ids("");
                    break;
                case 6:
                    ea_user_idsBean.setEa_type_code(208);
                    ea_user_idsBean.setUser_ids("");
                    break;
            }
            list.add(ea_user_idsBean);
        }
    }

    /**
     * Applies an approver pick: the names become the label text in the selected colour, and the
     * comma-separated ids replace user_ids of list entry position.
     */
    private void onResumeDefaultData(String buffer_names,String buffer_ids,TextView tvSign,int position) {
        tvSign.setText(buffer_names);
        tvSign.setTextColor(getResources().getColor(R.color.textColor1));
        list.get(position).setUser_ids(buffer_ids);
    }


    /**
     * Shows the loading view and posts the team_id stored in SPUtils (0 if absent). The normal
     * view comes back on both error and response.
     */
    private void http_getPermission() {

        setLoadLoadingView();
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_framework/application_codes")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setNormalView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        LogUtil.e(response);
                        SelectPermissonBean selectPermissonBean = new Gson().fromJson(response, SelectPermissonBean.class);
                        int status = selectPermissonBean.getStatus();
                        selectPermissonBean.getMsg();

                        // The normal view is restored before the status is examined. Only status 1
                        // replaces data; any other status leaves it as it was.
                        setNormalView();
                        switch (status) {
                            case 1:
                                data = selectPermissonBean.getData();
                                break;
                        }
                    }
                });

    }


    /**
     * Entry point for every click the binder routes here. Each approver row sets type before
     * calling selectPerson, so onActivityResult can send the result back to the same row.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_select_permisson:
                // The list can still be null or empty if the fetch has not returned, failed, or
                // came back with a status other than 1.
                if(data != null && data.size() > 0){
                    showPermission();
                }else {
                    ToastUtils.showToast(AddZhiChengActivity.this,getResources().getString(R.string.textContent675));
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_select_before_zhicheng:
                showBeforeZhiCheng();
                break;
            // Both buttons run the same checks and request. The argument decides what happens
            // after a successful save: 1 closes the screen and 2 resets it for another entry.
            case R.id.finish:
                isNull(1);
                break;
            case R.id.ll_add:
                isNull(2);
                break;
            case R.id.rl_leave:

                type = 202;
                selectPerson(202);
                break;
            case R.id.rl_evection:
                type = 203;
                selectPerson(203);
                break;
            case R.id.rl_baoxiao:
                type = 204;
                selectPerson(204);
                break;
            case R.id.rl_sign:
                type = 201;
                selectPerson(201);
                break;
            case R.id.rl_dimission:
                type = 209;
                selectPerson(209);
                break;
            case R.id.rl_workReport:
                type = 205;
                selectPerson(205);
                break;
            case R.id.rl_card_unusual:
                type = 208;
                selectPerson(208);
                break;
            case R.id.ll_type:
                show_timeType();
                break;
        }
    }

    /**
     * Puts the current ids of the matching list entry into the shared bundle as default_ids for
     * the picker; for example, type 209 reads list.get(4). A code not in the switch leaves the
     * previous default_ids in bundle.
     */
    private void selectPerson(int type) {
        switch (type){
            case 201:
                bundle.putString("default_ids",list.get(3).getUser_ids());
                break;
            case 202:
                bundle.putString("default_ids",list.get(0).getUser_ids());
                break;
            case 203:
                bundle.putString("default_ids",list.get(1).getUser_ids());
                break;
            case 204:
                bundle.putString("default_ids",list.get(2).getUser_ids());
                break;
            case 205:
                bundle.putString("default_ids",list.get(5).getUser_ids());
                break;
            case 208:
                bundle.putString("default_ids",list.get(6).getUser_ids());
                break;
            case 209:
                bundle.putString("default_ids",list.get(4).getUser_ids());
                break;
        }
        // Starts the picker under REQUEST_CODE 666; the choice comes back through
        // onActivityResult.
        IntentUtil.intentOnActivityResult(AddZhiChengActivity.this, SelectApproverActivity.class,bundle,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and picks that did not return RESULT_OK, are ignored;
        // the result Intent is read only after both checks pass.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            String buffer_ids = data.getStringExtra("buffer_ids");
            String buffer_names = data.getStringExtra("buffer_names");

            // Uses the same code-to-index mapping as selectPerson and init; for example, 205
            // writes tvWorkReport and list index 5.
            switch (type){
                case 201:
                    onResumeDefaultData(buffer_names, buffer_ids,tvSign,3);
                    break;
                case 202:
                    onResumeDefaultData(buffer_names, buffer_ids,tvLeave,0);
                    break;
                case 203:
                    onResumeDefaultData(buffer_names, buffer_ids,tvEvection,1);
                    break;
                case 204:
                    onResumeDefaultData(buffer_names, buffer_ids,tvBaoxiao,2);
                    break;
                case 205:
                    onResumeDefaultData(buffer_names, buffer_ids,tvWorkReport,5);
                    break;
                case 208:
                    onResumeDefaultData(buffer_names, buffer_ids,tvCardUnusual,6);
                    break;
                case 209:
                    onResumeDefaultData(buffer_names, buffer_ids,tvDimission,4);
                    break;
            }
        }
    }

    /**
     * Builds a fresh dialog and a fresh two-item list on every call. Tapping a row dismisses the
     * dialog, shows the item in tvType and stores its index as probation_type.
     */
    private void show_timeType() {
        View linearLayout = LayoutInflater.from(this).inflate(R.layout.dialog_time_type, null);
        NoScrollListview lv_timeType = (NoScrollListview) linearLayout.findViewById(R.id.lv_timeType);

        tieme_type_dialog = new Dialog(this, R.style.MyDialog);
        tieme_type_dialog.setContentView(linearLayout);
        tieme_type_dialog.show();

        list_time_type = new ArrayList<>();
        list_time_type.add("月");
        list_time_type.add("日");

        lv_timeType.setAdapter(new TimeTypeAdapter(list_time_type,this));

        lv_timeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(tieme_type_dialog != null){
                    tieme_type_dialog.dismiss();
                }
                tvType.setText(list_time_type.get(position));
                probation_type = position;
            }
        });
    }

    /**
     * Empties ids_list, then starts EditAddressBookActivity for a result, using code as the
     * request code. For each of the seven approver labels still showing the textContent631 text,
     * it resets that row's two stored selection keys to "". startActivityForResult returns before
     * the new screen runs, so these resets are done first.
     */
    private void clearDataAndSkip(int code,int typeCode){
        ids_list.clear();
        Intent intent = new Intent(this, EditAddressBookActivity.class);
        intent.putExtra("isFromAddZhiChengActivity", true);
        intent.putExtra("code",code);
        intent.putExtra("typeCode",typeCode);
        startActivityForResult(intent,code);

        if(tvLeave.getText().toString().equals(getResources().getString(R.string.textContent631))){
            SPUtils.putString(this, "AddressBookList_idSelect", "");
            SPUtils.putString(this, "DepartmentList_idSelect", "");
        }

        if(tvEvection.getText().toString().equals(getResources().getString(R.string.textContent631))){
            SPUtils.putString(this, "evection_idSelect", "");
            SPUtils.putString(this, "evectionDepartmentList_idSelect", "");
        }
        if(tvBaoxiao.getText().toString().equals(getResources().getString(R.string.textContent631))){
            SPUtils.putString(this, "baoxiao_idSelect", "");
            SPUtils.putString(this, "baoxiaoDepartmentList_idSelect", "");
        }
        if(tvSign.getText().toString().equals(getResources().getString(R.string.textContent631))){
            SPUtils.putString(this, "sign_idSelect", "");
            SPUtils.putString(this, "signDepartmentList_idSelect", "");
        }
        if(tvDimission.getText().toString().equals(getResources().getString(R.string.textContent631))){
            SPUtils.putString(this, "dimission_idSelect", "");
            SPUtils.putString(this, "dimissionDepartmentList_idSelect", "");
        }

        if(tvWorkReport.getText().toString().equals(getResources().getString(R.string.textContent631))){
            SPUtils.putString(this, "workreport_idSelect", "");
            SPUtils.putString(this, "workreportDepartmentList_idSelect", "");
        }

        if(tvCardUnusual.getText().toString().equals(getResources().getString(R.string.textContent631))){
            SPUtils.putString(this, "cardUnusual_idSelect", "");
            SPUtils.putString(this, "cardUnusualDepartmentList_idSelect", "");
        }
    }

    /**
     * Sets tvLeave from addressBookPersons and departmentPersons: both joined by "、", one of them
     * alone, or the textContent631 text when both are "". It then reads the two stored JSON user
     * arrays for row position, appends their user ids to ids_list, and writes them comma-joined
     * into list entry position together with its type code. ids_list is not cleared here, so ids
     * from earlier calls are included unless it was emptied first.
     */
    private void initPersons(int position,TextView tvLeave) {
        if(position == 0){
            SPUtils.getString(mActivity, "isChecked_all_List_json", "");
        }

        if(!"".equals(addressBookPersons) && !"".equals(departmentPersons)){
            tvLeave.setText(addressBookPersons +"、"+departmentPersons);
            tvLeave.setTextColor(getResources().getColor(R.color.textColor1));
        }
        if("".equals(addressBookPersons) && "".equals(departmentPersons)){
            tvLeave.setText(getResources().getString(R.string.textContent631));
            tvLeave.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if("".equals(addressBookPersons) && !"".equals(departmentPersons)){
            tvLeave.setText(departmentPersons);
            tvLeave.setTextColor(getResources().getColor(R.color.textColor1));
        }
        if(!"".equals(addressBookPersons) && "".equals(departmentPersons)){
            tvLeave.setText(addressBookPersons);
            tvLeave.setTextColor(getResources().getColor(R.color.textColor1));
        }

        switch (position){
            case 0:
                idSelect = SPUtils.getString(this, "AddressBookList_idSelect", "");
                departmentList_idSelect = SPUtils.getString(this, "DepartmentList_idSelect", "");
                break;
            case 1:
                idSelect = SPUtils.getString(this, "evection_idSelect", "");
                departmentList_idSelect = SPUtils.getString(this, "evectionDepartmentList_idSelect", "");
                break;
            case 2:
                idSelect = SPUtils.getString(this, "baoxiao_idSelect", "");
                departmentList_idSelect = SPUtils.getString(this, "baoxiaoDepartmentList_idSelect", "");
                break;
            case 3:
                idSelect = SPUtils.getString(this, "sign_idSelect", "");
                departmentList_idSelect = SPUtils.getString(this, "signDepartmentList_idSelect", "");
                break;
            case 4:
                idSelect = SPUtils.getString(this, "dimission_idSelect", "");
                departmentList_idSelect = SPUtils.getString(this, "dimissionDepartmentList_idSelect", "");
                break;
            case 5:
                idSelect = SPUtils.getString(this, "workreport_idSelect", "");
                departmentList_idSelect = SPUtils.getString(this, "workreportDepartmentList_idSelect", "");
                break;
            case 6:
                idSelect = SPUtils.getString(this, "cardUnusual_idSelect", "");
                departmentList_idSelect = SPUtils.getString(this, "cardUnusualDepartmentList_idSelect", "");
                break;
        }

        if (!"".equals(idSelect)) {
            Gson gson = new Gson();
            ZuzhiJiaGouBean.DataBean.UsersBean[] users = gson.fromJson(idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < users.length; i++) {
                ids_list.add(users[i].getUser_id());
            }
        }

        if (!"".equals(departmentList_idSelect)) {
            Gson gson = new Gson();
            BumenBean2.DataBean.UsersBean[] users = gson.fromJson(departmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
            for (int i = 0; i < users.length; i++) {
                ids_list.add(users[i].getUser_id());
            }
        }
        // The first id has no comma and each later one is prefixed with ",". So [5, 9, 12] becomes
        // "5,9,12", and an empty ids_list yields "".
        buffer = new StringBuffer();
        if (ids_list != null && ids_list.size() > 0) {

            for (int i = 0; i < ids_list.size(); i++) {
                if(i == 0){
                    buffer.append(ids_list.get(i));
                }else {
                    buffer.append("," + String.valueOf(ids_list.get(i)));
                }
            }
        }
        switch (position){
            case 0:
                list.get(position).setEa_type_code(202);
                list.get(position).setUser_ids(buffer.toString());
                break;
            case 1:
                list.get(position).setEa_type_code(203);
                list.get(position).setUser_ids(buffer.toString());
                break;
            case 2:
                list.get(position).setEa_type_code(204);
                list.get(position).setUser_ids(buffer.toString());
                break;
            case 3:
                list.get(position).setEa_type_code(201);
                list.get(position).setUser_ids(buffer.toString());
                break;
            case 4:
                list.get(position).setEa_type_code(209);
                list.get(position).setUser_ids(buffer.toString());
                break;
            case 5:
                list.get(position).setEa_type_code(205);
                list.get(position).setUser_ids(buffer.toString());
                break;
            case 6:
                list.get(position).setEa_type_code(208);
                list.get(position).setUser_ids(buffer.toString());
                break;
        }

    }


    private StringBuffer buffer;

    /**
     * The checks run in the order parent, name, permissions, and stop at the first failure with
     * its toast. The probation field is read but not required.
     */
    private void isNull(int commitType) {

        trim = etPosition.getText().toString().trim();
        probation = etProbation.getText().toString().trim();
        if(department_id == -1){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent711));
            return;
        }
        if(TextUtils.isEmpty(trim)){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent666));
            return;
        }
        // substring_code is only assigned by the permission dialog's confirm handler, which needs
        // data loaded. So passing this check also means data is non-null when save-and-add later
        // resets it.
        if(TextUtils.isEmpty(substring_code)){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent661));
            return;
        }

        http_commit(commitType);
    }

    /**
     * Shows a blocking commit dialog, serialises list to JSON and posts the form; the dialog is
     * closed on both error and response. probation_date is read again from etProbation rather than
     * taken from the probation field.
     */
    private void http_commit(final int commitType) {

        for(int i=0;i<list.size();i++){
            LogUtil.e("code:"+list.get(i).getEa_type_code());
            LogUtil.e("ea_user_ids:"+list.get(i).getUser_ids());
        }

        CommitDialgUtil.showCommitDialog(AddZhiChengActivity.this);
        // list keeps the seven entries from init, since nothing in this class adds or removes any,
        // so the JSON is a seven-element array of type code and user ids.
        if(list != null && list.size() > 0){
            ea_user_ids_json = new Gson().toJson(list);
        }
        //提交信息
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_new/addDepartment")
                .addParams("team_id",team_id + "")
                .addParams("parent_id", department_id + "")//父级id
                .addParams("application_codes", substring_code)
                .addParams("department_name", trim)
                .addParams("ea_user_ids", ea_user_ids_json)
                .addParams("probation_type",probation_type + "")
                .addParams("probation_date",etProbation.getText().toString().trim())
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
                        // Any status other than 1 only shows the server message and leaves the
                        // form unchanged.
                        CommitSuccessBean successBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = successBean.getStatus();
                        String msg = successBean.getMsg();

                        CommitDialgUtil.closeCommitDialog();
                        switch (status) {
                            case 1:
                                ToastUtils.showToast(mActivity, msg);
                                // The keyboard is hidden before finish so it does not stay over
                                // the previous screen.
                                if(commitType == 1){
                                    CommonUtil.hintKbTwo(mActivity);
                                    finish();
                                }

                                if(commitType == 2){
                                    // Returns the form's selections to their initial state: parent
                                    // to -1, codes to "", labels to their textContent text and
                                    // colour, approver ids emptied while the seven type codes
                                    // stay, and every permission unchecked. tag, etProbation and
                                    // tvType are left as they are.
                                    department_id = -1;
                                    substring_code = "";
                                    beforePosition.setText(getResources().getString(R.string.textContent711));
                                    etPosition.setText("");
                                    EditTextHintTextSize.setHintTextSize(etPosition, getResources().getString(R.string.textContent666), 16);
                                    tvPermssion.setText(getResources().getString(R.string.textContent661));
                                    beforePosition.setTextColor(getResources().getColor(R.color.textColor3));
                                    tvPermssion.setTextColor(getResources().getColor(R.color.textColor3));

                                    tvLeave.setText(getResources().getString(R.string.textContent631));
                                    tvLeave.setTextColor(getResources().getColor(R.color.textColor3));
                                    tvEvection.setText(getResources().getString(R.string.textContent631));
                                    tvEvection.setTextColor(getResources().getColor(R.color.textColor3));
                                    tvBaoxiao.setText(getResources().getString(R.string.textContent631));
                                    tvBaoxiao.setTextColor(getResources().getColor(R.color.textColor3));
                                    tvSign.setText(getResources().getString(R.string.textContent631));
                                    tvSign.setTextColor(getResources().getColor(R.color.textColor3));
                                    tvDimission.setText(getResources().getString(R.string.textContent631));
                                    tvDimission.setTextColor(getResources().getColor(R.color.textColor3));
                                    tvWorkReport.setText(getResources().getString(R.string.textContent631));
                                    tvWorkReport.setTextColor(getResources().getColor(R.color.textColor3));
                                    tvCardUnusual.setText(getResources().getString(R.string.textContent631));
                                    tvCardUnusual.setTextColor(getResources().getColor(R.color.textColor3));

                                    // 保留七个审批类型，只清空已选审批人
                                    for (Ea_user_idsBean ea_user_idsBean : list) {
                                        ea_user_idsBean.setUser_ids("");
                                    }
                                    for (SelectPermissonBean.DataBean dataBean : data) {
                                        dataBean.setIsCheck(0);
                                    }

                                }
                                break;
                            default:
                                ToastUtils.showToast(mActivity, msg);
                                break;
                        }
                    }
                });

    }

    //选择权限弹出界面
    private void showPermission() {

        // Builds a new dialog on every call but reuses the shared data list, so checks made
        // earlier and not cleared by a save-and-add show again.
        View linearLayout = LayoutInflater.from(this).inflate(R.layout.dialog_select_permisson, null);
        ListView lv_permisson = (ListView) linearLayout.findViewById(R.id.lv_permisson);
        LinearLayout ll_cancel = (LinearLayout) linearLayout.findViewById(R.id.ll_cancel);
        TextView tv_sure = (TextView) linearLayout.findViewById(R.id.tv_sure);
        LinearLayout ll_selectAll = (LinearLayout) linearLayout.findViewById(R.id.ll_selectAll);
        selectAll = (TextView) linearLayout.findViewById(R.id.selectAll);

        adapter = new SelectPermissonAdapter(data, mActivity);
        lv_permisson.setAdapter(adapter);

        select_permisson_dialog = new Dialog(this, R.style.MyDialog);
        select_permisson_dialog.setContentView(linearLayout);
        select_permisson_dialog.setCanceledOnTouchOutside(false);
        select_permisson_dialog.show();

        // The initial label follows tag, not the current checks on the items.
        if(tag == 0){
            selectAll.setText("取消");
        }else {
            selectAll.setText("全选");
        }


        number = 0;
        lv_permisson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectPermissonBean.DataBean dataBean = (SelectPermissonBean.DataBean) parent.getAdapter().getItem(position);
                // Flips the tapped item's check and redraws, then recounts. The label becomes "取消"
                // only when all items are checked (for example 3 of 3) and "全选" otherwise; tag is
                // left unchanged.
                if (dataBean.getIsCheck() == 0) {
                    dataBean.setIsCheck(1);
                } else {
                    dataBean.setIsCheck(0);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                number = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsCheck() == 1) {
                        number++;
                    }
                }
                if (number == data.size()) {
                    selectAll.setText("取消");
                } else {
                    selectAll.setText("全选");
                }

            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select_permisson_dialog != null) {
                    select_permisson_dialog.dismiss();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog. Checks made in it stay on the items, but the
                // label and the codes are rebuilt only here.
                if (select_permisson_dialog != null) {
                    select_permisson_dialog.dismiss();

                    StringBuffer permisson_buffer = new StringBuffer();
                    StringBuffer permisson_code_buffer = new StringBuffer();

                    // Each entry is prefixed with a comma, and substring(1) drops the first one;
                    // for example, checked codes 3 and 7 build ",3,7" and store "3,7". If nothing
                    // is checked, both buffers stay empty, so the label and substring_code keep
                    // their previous values.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIsCheck() == 1) {
                            String application_name = data.get(i).getApplication_name();
                            int application_code = data.get(i).getApplication_code();
                            permisson_buffer.append("," + application_name);
                            permisson_code_buffer.append("," + application_code);
                        }
                    }

                    if (permisson_buffer.length() > 0) {
                        String substring = permisson_buffer.substring(1);
                        tvPermssion.setText(substring);
                        tvPermssion.setTextColor(getResources().getColor(R.color.textColor1));
                    }

                    if (permisson_code_buffer.length() > 0) {
                        substring_code = permisson_code_buffer.substring(1);
                    }

                }
            }
        });

        ll_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the toggle to all items, then flips tag and the label together so the
                // next tap does the opposite.
                if (tag == 0) {//取消
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIsCheck(0);
                    }
                    selectAll.setText("全选");
                    tag = 1;
                } else {//全选
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIsCheck(1);
                    }
                    selectAll.setText("取消");
                    tag = 0;
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }



    //选择之前职称
    private void showBeforeZhiCheng() {

        // Lists data_before_zhicehng in a dialog that closes on an outside touch. Tapping a row
        // stores its department id and shows its name, then dismisses.
        View linearLayout = LayoutInflater.from(this).inflate(R.layout.dialog_select_beforezhicheng, null);
        ListView lv_bumen = (ListView) linearLayout.findViewById(R.id.lv_bumen);

        lv_bumen.setAdapter(new BeforeZhiChengAdapter(data_before_zhicehng, mActivity));

        beforeZhiChengdialog = new Dialog(this, R.style.MyDialog);
        beforeZhiChengdialog.setContentView(linearLayout);
        beforeZhiChengdialog.setCanceledOnTouchOutside(true);
        beforeZhiChengdialog.show();
        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                NewZuZhiJiaGouBean.DataBean.DepartmentsBean departmentsBean = (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                String department_name = departmentsBean.getDepartment_name();

                department_id = departmentsBean.getDepartment_id();

                // The first row always maps to parent id 0, whatever id its bean carries.
                if(position == 0){
                    department_id = 0;
                }

                if (beforeZhiChengdialog != null) {
                    beforeZhiChengdialog.dismiss();

                    beforePosition.setText(department_name);
                    beforePosition.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Clears shared preferences through CommonUtil, then blanks seven per-type checked-list keys,
     * so the next visit starts with no stored selections.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtil.clearAllSP(this);
        SPUtils.putString(mActivity, "isChecked_all_List_json","");
        SPUtils.putString(mActivity, "evection_isChecked_all_List_json","");
        SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json","");
        SPUtils.putString(mActivity, "sign_isChecked_all_List_json","");
        SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json","");

        SPUtils.putString(mActivity, "workReport_isChecked_all_List_json","");
        SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json","");
    }

}
