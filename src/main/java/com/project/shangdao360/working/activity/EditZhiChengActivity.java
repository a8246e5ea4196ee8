/*
 * Edits one department of a team: its name, parent department, application permission codes,
 * probation period and the approvers for seven application types, and lets the user delete
 * members. onCreate binds views, reads the department and the selectable department list from the
 * launching intent, seeds seven applicant slots and fetches the team's permission codes. Each
 * onResume then reloads the department from the server, refilling the form and the member list.
 * Dialogs and SelectApproverActivity results update department_id, substring_code, probation_type
 * and list; Save checks them in isNull before http_save posts them and broadcasts a refresh.
 * Per-type checked-user JSON is written through SPUtils when loading and blanked in init and
 * onDestroy.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.project.shangdao360.home.activity.EditAddressBookActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.BeforeZhiChengAdapter;
import com.project.shangdao360.working.adapter.SelectPermissonAdapter;
import com.project.shangdao360.working.adapter.TimeTypeAdapter;
import com.project.shangdao360.working.adapter.ZhiweiAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.Ea_user_idsBean;
import com.project.shangdao360.working.bean.EditZhiChengBean;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.project.shangdao360.working.bean.SelectPermissonBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements ZhiweiAdapter.Callback so the member adapter can ask this screen to redraw the list
 * through refreshUI.
 */
public class EditZhiChengActivity extends BaseActivity implements ZhiweiAdapter.Callback {

    /**
     * Bound fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv)
    NoScrollListview lv;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.rl_select_before_zhicheng)
    RelativeLayout rlSelectBeforeZhicheng;
    @BindView(R.id.beforePosition)
    TextView beforePosition;
    @BindView(R.id.rl_select_permisson)
    RelativeLayout rlSelectPermisson;
    @BindView(R.id.rl_add_people)
    RelativeLayout rlAddPeople;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.tv_permssion)
    TextView tvPermssion;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_evection)
    TextView tvEvection;
    @BindView(R.id.tv_baoxiao)
    TextView tvBaoxiao;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_dimission)
    TextView tvDimission;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.tv_workReport)
    TextView tvWorkReport;
    @BindView(R.id.tv_card_unusual)
    TextView tvCardUnusual;
    @BindView(R.id.rl_leave)
    RelativeLayout rlLeave;
    @BindView(R.id.rl_evection)
    RelativeLayout rlEvection;
    @BindView(R.id.rl_baoxiao)
    RelativeLayout rlBaoxiao;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_dimission)
    RelativeLayout rlDimission;
    @BindView(R.id.rl_appeal)
    RelativeLayout rlAppeal;
    @BindView(R.id.rl_workReport)
    RelativeLayout rlWorkReport;
    @BindView(R.id.rl_card_unusual)
    RelativeLayout rlCardUnusual;
    @BindView(R.id.et_probation)
    EditText etProbation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * Members from the latest successful load. In delete mode the ll_del handler reads their
     * isCheck flags to build the ids sent for deletion.
     */
    private List<EditZhiChengBean.DataBean.UsersBean> data;
    /**
     * Department list received as the intent extra "data"; it feeds the parent-department dialog,
     * the member adapter and AddPeopleActivity.
     */
    private List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data_before_zhicehng;
    private ZhiweiAdapter adapter;
    /**
     * Parent department id, sent as parent_id. It stays -1 until initContent or the parent dialog
     * sets it, and isNull refuses to save while it is -1.
     */
    private int department_id = -1;
    private String department_name;
    private String parent_name;
    EditZhiChengActivity mActivity = this;
    private TextView selectAll;
    /**
     * 0 means every permission is checked and the button reads 取消; 1 means the button reads 全选.
     * Both showPermission and its select-all handler read and write it.
     */
    private int tag = 1;//判断全选或取消
    /**
     * Comma-joined codes of the chosen permissions, with no leading comma. It stays null until a
     * load returns codes or the permission dialog confirms at least one, and isNull blocks saving
     * while it is null.
     */
    private String substring_code;
    /**
     * Comma-joined ids of the members checked for deletion; http_del sends it as user_id.
     */
    private String substring;
    /**
     * Id of the department being edited. It comes first from the intent bean and is replaced by
     * the value from each load; http_initData and http_save both send it.
     */
    private int departmentId;
    private Dialog beforeZhiChengdialog;
    private Dialog select_permisson_dialog;
    private List<String> list_time_type;
    private SelectPermissonAdapter permisson_adapter;
    /**
     * Count of checked permissions, recomputed from scratch after each tap in the permission
     * dialog.
     */
    private int number;
    /**
     * Team permissions from http_getPermission. Their isCheck flags hold the dialog's working
     * selection and stay on the same objects between openings.
     */
    private List<SelectPermissonBean.DataBean> data_permission;
    private String trim;//职位名称
    private List<Integer> ids_list = new ArrayList<>();
    private StringBuffer buffer;
    private String idSelect;
    private String departmentList_idSelect;
    /**
     * One bundle reused for every picker launch; selectPerson overwrites only its default_ids
     * entry.
     */
    private Bundle bundle;
    private String addressBookPersons;
    private String departmentPersons;
    /**
     * Permission entries from the latest load; initContent turns them into the tvPermssion text
     * and substring_code.
     */
    private List<EditZhiChengBean.DataBean.ApplicationCodesBean> application_codes;
    /**
     * Server applicant entries from the first successful load, one per type code that has
     * approvers.
     */
    private List<EditZhiChengBean.DataBean.EaUserIdsBean> data_ea_user_ids;
    /**
     * Counts onResume calls. Applicant lists are copied from the server only by the first
     * successful load (see eaSeeded), so picks made in SelectApproverActivity survive the reload
     * that runs every time the screen comes back.
     */
    private int againOnResume = 0;//再次重刷页面
    private boolean eaSeeded = false;
    /**
     * Type code of the applicant row tapped last. onActivityResult uses it to choose the slot and
     * text view for the returned picks, so onClick sets it before selectPerson starts the picker.
     */
    private int type = 0;//类型
    /**
     * Seven applicant slots at fixed positions, shared by init, selectPerson, onActivityResult and
     * initEaPersons: 0→202, 1→203, 2→204, 3→201, 4→209, 5→205, 6→208.
     * Changing one mapping means changing all three.
     */
    private List<Ea_user_idsBean> list;//申请人json集合
    /**
     * Matches picker results in onActivityResult against this request.
     */
    private int REQUEST_CODE = 666;
    /**
     * JSON of list, rebuilt just before each save and sent as ea_user_ids.
     */
    private String ea_user_ids_json;
    /**
     * Split of substring_code made when the permission dialog opens; it is used to pre-check items
     * and to pick the initial select-all label.
     */
    private String[] split;
    private Dialog tieme_type_dialog;
    /**
     * 0 is shown as 月 and any other value as 日. The time-type dialog stores the tapped row index
     * here, so its row order 月 then 日 must match that display.
     */
    private int probation_type;//见习期类型
    private Intent ea_intent;

    /**
     * Views must be bound before init writes the title, and init must read departmentId from the
     * intent before any request uses it. The first department load comes from onResume, which runs
     * after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_zhi_cheng);
        ButterKnife.bind(this);
        initPageView();
        init();
        http_getPermission();//获取权限
    }

    /**
     * Reloads the department each time the screen comes back, for example after AddPeopleActivity
     * or the approver picker. It also resets the bottom bar to normal mode: trash icon and save
     * bar visible, confirm icon and delete bar hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        againOnResume++;
        http_initData();

        delete.setVisibility(View.VISIBLE);
        right.setVisibility(View.INVISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        llDel.setVisibility(View.INVISIBLE);

    }

    /**
     * Reads the "bean" and "data" extras. bean must be present, because its name and id are read
     * right away, and the title keeps this intent name for the screen's lifetime.
     */
    private void init() {
        bundle = new Bundle();
        NewZuZhiJiaGouBean.DataBean.DepartmentsBean bean = (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("bean");
        data_before_zhicehng = (List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean>) getIntent().getSerializableExtra("data");
        department_name = bean.getDepartment_name();
        departmentId = bean.getDepartment_id();
        title.setText(department_name);

        // Each slot starts with an empty user_ids string, so a save without any picks still sends
        // all seven type codes.
        list = new ArrayList<>();
        int[] slotCodes = {202, 203, 204, 201, 209, 205, 208};
        for (int i = 0; i < 7; i++) {
            Ea_user_idsBean bean1 = new Ea_user_idsBean();
            bean1.setEa_type_code(slotCodes[i]);
            bean1.setUser_ids("");
            list.add(bean1);
        }

        ea_intent = new Intent();
        // Blanks the seven per-type checked-user keys, clearing values left from earlier use of
        // these keys before initEaPersons writes this department's lists.
        SPUtils.putString(mActivity, "isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "evection_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "sign_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", "");
    }

    /**
     * Fetches the team's application codes for the permission dialog. On a network error or a
     * status other than 1, data_permission stays null and tapping the permission row only shows a
     * toast.
     */
    private void http_getPermission() {
        setLoadLoadingView();
        // team_id is read through SPUtils with 0 as default, and the same lookup is repeated in
        // every request here.
        int team_id = (int) SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.teamwork.example/api/team_framework/application_codes")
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
                        Gson gson = new Gson();
                        SelectPermissonBean bean = gson.fromJson(response, SelectPermissonBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        setNormalView();
                        if (status == 1) {
                            data_permission = bean.getData();
                        }
                    }
                });
    }

    /**
     * Loads the department's details and members. A status of 1 refills the form, seeds applicant
     * slots on the first success only and rebuilds the member adapter. Any other status, or a
     * network error, disables the trash icon so delete mode can't be entered.
     */
    private void http_initData() {
        setLoadLoadingView();
        int team_id = (int) SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.teamwork.example/api/team_framework/departmentInfo")
                .addParams("team_id", team_id + "")
                .addParams("department_id", departmentId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        delete.setEnabled(false);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        EditZhiChengBean bean = gson.fromJson(response, EditZhiChengBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 1) {
                            // Runs before the member list is handled; it also resets departmentId,
                            // which the adapter receives below.
                            initContent(bean);
                            if (!eaSeeded) {
                                initEaPersons(bean);
                                eaSeeded = true;
                            }
                            setNormalView();

                            // Each load builds a new adapter over freshly parsed members, so
                            // checks from an earlier delete mode don't carry over.
                            data = bean.getData().getUsers();
                            if (data != null && data.size() > 0) {
                                delete.setEnabled(true);
                                adapter = new ZhiweiAdapter(data, mActivity);
                                adapter.setCallBack(mActivity);
                                adapter.setList(data_before_zhicehng);
                                adapter.setZhiwei(department_name);
                                adapter.setDepartment_id(departmentId);
                                lv.setAdapter(adapter);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                                delete.setEnabled(false);
                                adapter = new ZhiweiAdapter(data, mActivity);
                                lv.setAdapter(adapter);
                            }

                        } else {
                            // A failed status only shows the server's message; the form keeps
                            // whatever values it had.
                            setNormalView();
                            delete.setEnabled(false);
                            ToastUtils.showToast(mActivity, msg);
                        }

                    }
                });
    }

    /**
     * Copies one load into the form and its state: parent name and id, department name and id,
     * permission codes, and probation value and unit. The local department_name shadows the field,
     * so the title and the adapter keep the intent's name while etPosition shows the server's.
     */
    private void initContent(EditZhiChengBean bean) {
        //职务
        parent_name = bean.getData().getParent_name();
        // Each reload resets department_id and etPosition from the server, replacing a parent
        // picked in the dialog or a name typed but not yet saved.
        department_id = bean.getData().getParent_id();

        String department_name = bean.getData().getDepartment_name();
        departmentId = bean.getData().getDepartment_id();

        application_codes = bean.getData().getApplication_codes();

        beforePosition.setText(parent_name);
        beforePosition.setTextColor(getResources().getColor(R.color.textColor1));

        etPosition.setText(department_name);

        //见习期
        etProbation.setText(bean.getData().getProbation_date());
        probation_type = bean.getData().getProbation_type();
        if (probation_type == 0) {
            tvType.setText("月");
        } else {
            tvType.setText("日");
        }

        // Each name and code is appended after a comma, then the first character is dropped; codes
        // 3 and 7 give ",3,7" and then "3,7".
        StringBuffer buffer = new StringBuffer();
        StringBuffer buffer1 = new StringBuffer();
        if (application_codes != null && application_codes.size() > 0) {
            for (int i = 0; i < application_codes.size(); i++) {
                String application_name = application_codes.get(i).getApplication_name();
                int application_code = application_codes.get(i).getApplication_code();
                buffer.append("," + application_name);
                buffer1.append("," + application_code);
            }
            tvPermssion.setText(buffer.substring(1).toString());
            tvPermssion.setTextColor(getResources().getColor(R.color.textColor1));

            substring_code = buffer1.substring(1);
        } else {
            tvPermssion.setText(getResources().getString(R.string.textContent661));
            tvPermssion.setTextColor(getResources().getColor(R.color.textColor3));
        }
    }

    /**
     * Seeds the seven slots, the row texts and the per-type checked-user JSON from the server's
     * ea_user_ids. Only the first successful load calls it.
     */
    private void initEaPersons(EditZhiChengBean bean) {
        //申请人
        data_ea_user_ids = bean.getData().getEa_user_ids();
        if (data_ea_user_ids != null && data_ea_user_ids.size() > 0) {
            for (int i = 0; i < data_ea_user_ids.size(); i++) {
                int ea_type_code = data_ea_user_ids.get(i).getEa_type_code();
                String user_ids = data_ea_user_ids.get(i).getUser_ids();
                String user_names = data_ea_user_ids.get(i).getUser_names();

                // The slot written is the fixed position for the entry's type code.
                // Codes outside the seven cases are skipped, and their slot keeps the values set
                // in init.
                switch (ea_type_code) {
                    case 201:
                        initEaContent(tvSign, user_names);
                        list.get(3).setEa_type_code(201);
                        list.get(3).setUser_ids(user_ids);
                        transmit_default_data_to_activity(user_ids, user_names, "sign_isChecked_all_List_json");
                        break;
                    case 202:
                        initEaContent(tvLeave, user_names);
                        list.get(0).setEa_type_code(202);
                        list.get(0).setUser_ids(user_ids);
                        transmit_default_data_to_activity(user_ids, user_names, "isChecked_all_List_json");
                        break;
                    case 203:
                        initEaContent(tvEvection, user_names);
                        list.get(1).setEa_type_code(203);
                        list.get(1).setUser_ids(user_ids);
                        transmit_default_data_to_activity(user_ids, user_names, "evection_isChecked_all_List_json");
                        break;
                    case 204:
                        initEaContent(tvBaoxiao, user_names);
                        list.get(2).setEa_type_code(204);
                        list.get(2).setUser_ids(user_ids);
                        transmit_default_data_to_activity(user_ids, user_names, "baoxiao_isChecked_all_List_json");
                        break;
                    case 205:
                        initEaContent(tvWorkReport, user_names);
                        list.get(5).setEa_type_code(205);
                        list.get(5).setUser_ids(user_ids);
                        transmit_default_data_to_activity(user_ids, user_names, "workReport_isChecked_all_List_json");
                        break;
                    case 208:
                        initEaContent(tvCardUnusual, user_names);
                        list.get(6).setEa_type_code(208);
                        list.get(6).setUser_ids(user_ids);
                        transmit_default_data_to_activity(user_ids, user_names, "cardUnusual_isChecked_all_List_json");
                        break;
                    case 209:
                        initEaContent(tvDimission, user_names);
                        list.get(4).setEa_type_code(209);
                        list.get(4).setUser_ids(user_ids);
                        transmit_default_data_to_activity(user_ids, user_names, "dismiss_isChecked_all_List_json");
                        break;
                }
            }
        } else {
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        list.get(i).setEa_type_code(202);
                        list.get(i).setUser_ids("");
                        break;
                    case 1:
                        list.get(i).setEa_type_code(203);
                        list.get(i).setUser_ids("");
                        break;
                    case 2:
                        list.get(i).setEa_type_code(204);
                        list.get(i).setUser_ids("");
                        break;
                    case 3:
                        list.get(i).setEa_type_code(201);
                        list.get(i).setUser_ids("");
                        break;
                    case 4:
                        list.get(i).setEa_type_code(209);
                        list.get(i).setUser_ids("");
                        break;
                    case 5:
                        list.get(i).setEa_type_code(205);
                        list.get(i).setUser_ids("");
                        break;
                    case 6:
                        list.get(i).setEa_type_code(208);
                        list.get(i).setUser_ids("");
                        break;
                }
            }
        }


    }

    /**
     * Turns parallel comma lists of ids and names into a JSON array of users and stores it under
     * the given key; ids "5,9" with names "A,B" give users (5, A) and (9, B). If either string is
     * empty, the key is set to "". Pairing is by position: every id must parse as an integer and
     * names needs at least as many entries as ids, otherwise parseInt or the array index throws.
     */
    private void transmit_default_data_to_activity(String user_ids, String user_names, String isCheckedjson) {
        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(user_ids) || TextUtils.isEmpty(user_names)) {
            SPUtils.putString(mActivity, isCheckedjson, "");
        } else {
            String[] split = user_ids.split(",");
            String[] split1 = user_names.split(",");
            for (int i = 0; i < split.length; i++) {
                ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                bean.setUser_id(Integer.parseInt(split[i]));
                bean.setUser_name(split1[i]);
                list.add(bean);
            }
            SPUtils.putString(mActivity, isCheckedjson, new Gson().toJson(list));
        }

    }

    /**
     * Shows names with 、 in place of commas, so "A,B" becomes "A、B". An empty string leaves the
     * row's current text and color.
     */
    private void initEaContent(TextView text, String user_names) {
        if (!TextUtils.isEmpty(user_names)) {
            String replace = user_names.replaceAll(",", "、");
            text.setText(replace);
            text.setTextColor(getResources().getColor(R.color.textColor1));
        }
    }

    @OnClick({R.id.tv_save, R.id.delete, R.id.right, R.id.ll_back, R.id.rl_select_before_zhicheng, R.id.rl_select_permisson, R.id.rl_add_people,
            R.id.rl_leave, R.id.rl_evection, R.id.rl_baoxiao, R.id.rl_sign, R.id.rl_dimission, R.id.rl_appeal, R.id.rl_workReport, R.id.rl_card_unusual, R.id.ll_del, R.id.ll_type})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.rl_select_before_zhicheng:
                showBeforeZhiCheng();
                break;

            // Until http_getPermission has stored a non-empty list, this only shows a toast.
            case R.id.rl_select_permisson:
                if (data_permission != null && data_permission.size() > 0) {
                    showPermission();
                } else {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent675));
                }
                break;

            // Passes the department list on; the member list refreshes through onResume when this
            // screen returns.
            case R.id.rl_add_people:
                intent = new Intent(this, AddPeopleActivity.class);
                intent.putExtra("data", (Serializable) data_before_zhicehng);
                startActivity(intent);
                break;

            case R.id.tv_save:
                // Saving always goes through isNull, which calls http_save only when the required
                // fields pass.
                isNull();
                break;


            // Enters delete mode: the confirm icon replaces the trash icon, the delete bar
            // replaces the save bar, and the adapter shows checkboxes.
            case R.id.delete:
                delete.setVisibility(View.INVISIBLE);
                right.setVisibility(View.VISIBLE);
                llDel.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.INVISIBLE);

                if (adapter != null) {
                    adapter.showCheck(true);
                    adapter.notifyDataSetChanged();
                }
                break;
            // Leaves delete mode by reversing each visibility and hiding the checkboxes.
            case R.id.right:
                right.setVisibility(View.INVISIBLE);
                delete.setVisibility(View.VISIBLE);
                llDel.setVisibility(View.INVISIBLE);
                llBottom.setVisibility(View.VISIBLE);

                if (adapter != null) {
                    adapter.showCheck(false);
                    adapter.notifyDataSetChanged();
                }

                break;

            // Joins the checked members' ids after leading commas and strips the first one; users
            // 12 and 15 give "12,15". With none checked it only shows a toast. data must already
            // be loaded for this loop to run.
            case R.id.ll_del:
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsCheck() == 1) {
                        buffer.append("," + data.get(i).getUser_id());
                    }
                }
                if (buffer.length() > 0) {
                    substring = buffer.substring(1);
                    http_del();
                } else {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent669));
                }
                break;

            // Each applicant row records its type code in type before opening the picker, so
            // onActivityResult can put the result into the right slot.
            case R.id.rl_leave://请假
                type = 202;
                selectPerson(202);
                break;

            case R.id.rl_evection://出差
                type = 203;
                selectPerson(203);
                break;

            case R.id.rl_baoxiao://报销
                type = 204;
                selectPerson(204);
                break;

            case R.id.rl_sign://签到
                type = 201;
                selectPerson(201);
                break;

            case R.id.rl_dimission://离职
                type = 209;
                selectPerson(209);
                break;

            case R.id.rl_workReport://工作报告
                type = 205;
                selectPerson(205);
                break;

            case R.id.rl_card_unusual://签到异常
                type = 208;
                selectPerson(208);
                break;

            case R.id.ll_type:
                show_timeType();
                break;
        }
    }

    /**
     * Puts the slot's current comma-joined ids under default_ids for the picker, then starts
     * SelectApproverActivity for a result. A code outside these seven leaves default_ids from the
     * previous call in the reused bundle.
     */
    private void selectPerson(int type) {
        switch (type) {
            case 201:
                bundle.putString("default_ids", list.get(3).getUser_ids());
                break;
            case 202:
                bundle.putString("default_ids", list.get(0).getUser_ids());
                break;
            case 203:
                bundle.putString("default_ids", list.get(1).getUser_ids());
                break;
            case 204:
                bundle.putString("default_ids", list.get(2).getUser_ids());
                break;
            case 205:
                bundle.putString("default_ids", list.get(5).getUser_ids());
                break;
            case 208:
                bundle.putString("default_ids", list.get(6).getUser_ids());
                break;
            case 209:
                bundle.putString("default_ids", list.get(4).getUser_ids());
                break;
        }
        IntentUtil.intentOnActivityResult(this, SelectApproverActivity.class, bundle, REQUEST_CODE);
    }

    /**
     * Builds a fresh two-row dialog on each tap. The tapped row index becomes probation_type, so
     * row 0 gives 月 and row 1 gives 日, matching the display in initContent.
     */
    private void show_timeType() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_type, null);
        NoScrollListview listview = view.findViewById(R.id.lv_timeType);
        tieme_type_dialog = new Dialog(this, R.style.MyDialog);
        tieme_type_dialog.setContentView(view);
        tieme_type_dialog.show();

        list_time_type = new ArrayList<>();
        list_time_type.add("月");
        list_time_type.add("日");

        listview.setAdapter(new TimeTypeAdapter(list_time_type, this));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (tieme_type_dialog != null) {
                    tieme_type_dialog.dismiss();
                }
                tvType.setText(list_time_type.get(i));
                probation_type=i;
            }
        });
    }

    private void skipActivity(int typeCode) {
        ea_intent.setClass(mActivity, EditAddressBookActivity.class);
        ea_intent.putExtra("typeCode", typeCode);
        startActivity(ea_intent);
    }

    private void putDefaultEaUser(Intent intent, int a) {
        intent.putExtra("EaUserIdsBean", data_ea_user_ids.get(a));
    }

    /**
     * Applies one picker result: shows the names as returned, without the 、 replacement used for
     * server data, and stores the ids in slot num.
     */
    private void onResumeDefaultData(String buffer_names, String buffer_ids, TextView type, int num) {
        type.setText(buffer_names);
        type.setTextColor(getResources().getColor(R.color.textColor1));
        list.get(num).setUser_ids(buffer_ids);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the slot and row text unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String buffer_ids = data.getStringExtra("buffer_ids");
            String buffer_names = data.getStringExtra("buffer_names");
            switch (type) {
                case 201:
                    onResumeDefaultData(buffer_names, buffer_ids, tvSign, 3);
                    break;
                case 202:
                    onResumeDefaultData(buffer_names, buffer_ids, tvLeave, 0);
                    break;
                case 203:
                    onResumeDefaultData(buffer_names, buffer_ids, tvEvection, 1);
                    break;
                case 204:
                    onResumeDefaultData(buffer_names, buffer_ids, tvBaoxiao, 2);
                    break;
                case 205:
                    onResumeDefaultData(buffer_names, buffer_ids, tvWorkReport, 5);
                    break;
                case 208:
                    onResumeDefaultData(buffer_names, buffer_ids, tvCardUnusual, 6);
                    break;
                case 209:
                    onResumeDefaultData(buffer_names, buffer_ids, tvDimission, 4);
                    break;
            }
        }
    }


    private void initPersons(int i, TextView textView) {
        switch (i) {
            case 0:
                addressBookPersons = SPUtils.getString(this, "AddressBookPersons", "");
                departmentPersons = SPUtils.getString(this, "DepartmentPersons", "");
                break;
            case 1:
                addressBookPersons = SPUtils.getString(this, "evectionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_evectionPersons", "");
                break;
            case 2:
                addressBookPersons = SPUtils.getString(this, "baoxiaoPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_baoxiaoPersons", "");
                break;
            case 3:
                addressBookPersons = SPUtils.getString(this, "signPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_signPersons", "");
                break;
            case 4:
                addressBookPersons = SPUtils.getString(this, "dimissionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_dimissionPersons", "");
                break;
            case 5:
                addressBookPersons = SPUtils.getString(this, "workreportPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_workreportPersons", "");
                break;
            case 6:
                addressBookPersons = SPUtils.getString(this, "cardUnusualPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_cardUnusualPersons", "");
                break;
        }

        if (!"".equals(addressBookPersons) && !"".equals(departmentPersons)) {
            textView.setText(addressBookPersons + "、" + departmentPersons);
            textView.setTextColor(getResources().getColor(R.color.textColor1));
        }

        if ("".equals(addressBookPersons) && "".equals(departmentPersons)) {
            textView.setText(getResources().getString(R.string.textContent631));
            textView.setTextColor(getResources().getColor(R.color.textColor3));
        }

        if ("".equals(addressBookPersons) && !"".equals(departmentPersons)) {
            textView.setText(departmentPersons);
            textView.setTextColor(getResources().getColor(R.color.textColor1));
        }

        if (!"".equals(addressBookPersons) && "".equals(departmentPersons)) {
            textView.setText(addressBookPersons);
            textView.setTextColor(getResources().getColor(R.color.textColor1));
        }


        switch (i) {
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
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int m = 0; m < usersBeans.length; m++) {
                ids_list.add(usersBeans[m].getUser_id());
            }
        }

        if (!"".equals(departmentList_idSelect)) {
            BumenBean2.DataBean.UsersBean[] usersBeans2 = new Gson().fromJson(departmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
            for (int n = 0; n < usersBeans2.length; n++) {
                ids_list.add(usersBeans2[n].getUser_id());
            }
        }

        buffer = new StringBuffer();
        if (ids_list != null && ids_list.size() > 0) {
            for (int j = 0; j < ids_list.size(); j++) {
                if (j == 0) {
                    buffer.append(ids_list.get(j));
                } else {
                    buffer.append("," + String.valueOf(ids_list.get(j)));
                }
            }
        }

        switch (i) {
            case 0:
                list.get(i).setEa_type_code(202);
                list.get(i).setUser_ids(buffer.toString());
                break;
            case 1:
                list.get(i).setEa_type_code(203);
                list.get(i).setUser_ids(buffer.toString());
                break;
            case 2:
                list.get(i).setEa_type_code(204);
                list.get(i).setUser_ids(buffer.toString());
                break;
            case 3:
                list.get(i).setEa_type_code(201);
                list.get(i).setUser_ids(buffer.toString());
                break;
            case 4:
                list.get(i).setEa_type_code(209);
                list.get(i).setUser_ids(buffer.toString());
                break;
            case 5:
                list.get(i).setEa_type_code(205);
                list.get(i).setUser_ids(buffer.toString());
                break;
            case 6:
                list.get(i).setEa_type_code(208);
                list.get(i).setUser_ids(buffer.toString());
                break;
        }
    }

    /**
     * Posts the ids in substring to deleteUser behind the commit dialog. Status 1 reloads the
     * department and leaves delete mode; any other status only shows the server message. A network
     * error just closes the dialog, so delete mode stays on.
     */
    private void http_del() {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = (int) SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.teamwork.example/api/team_framework/deleteUser")
                .addParams("team_id", team_id + "")
                .addParams("user_id", substring)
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
                        CommitSuccessBean successBean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = successBean.getStatus();
                        String msg = successBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            http_initData();

                            llDel.setVisibility(View.INVISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                            right.setVisibility(View.INVISIBLE);
                            delete.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(mActivity, msg);
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    /**
     * Checks parent, name and permissions in that order, shows the message for the first that
     * fails and stops there. The trimmed name is kept in trim for http_save; the probation date
     * isn't checked.
     */
    private void isNull() {
        trim = etPosition.getText().toString().trim();

        if (department_id == -1) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent652));
            return;
        }

        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent653));
            return;
        }

        if (substring_code == null) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent661));
            return;
        }

        http_save();
    }

    /**
     * Sends every edited field to updateDepartment: parent, trimmed name, department id,
     * permission codes, the seven applicant slots as JSON, and the probation unit and value.
     */
    private void http_save() {
        CommitDialgUtil.showCommitDialog(this);

        if (list != null && list.size() > 0) {
            ea_user_ids_json = new Gson().toJson(list);
        }

        int team_id = (int) SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.teamwork.example/api/team_new/updateDepartment")
                .addParams("team_id", team_id + "")
                .addParams("parent_id", department_id + "")
                .addParams("department_name", trim)
                .addParams("department_id", departmentId + "")
                .addParams("application_codes", substring_code)
                .addParams("ea_user_ids", ea_user_ids_json)
                .addParams("probation_type", probation_type + "")
                .addParams("probation_date", etProbation.getText().toString().trim())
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
                        CommitSuccessBean successBean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = successBean.getStatus();
                        String msg = successBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            // Any receiver registered for com.refreshWorking is told to reload;
                            // the screen then shows the message and closes.
                            sendBroadcast(new Intent("com.refreshWorking"));
                            ToastUtils.showToast(mActivity, msg);
                            finish();
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }

                    }
                });
    }

    /**
     * Opens a checklist over data_permission. Items whose code is in substring_code are checked
     * first and the select-all label is set; confirming rebuilds tvPermssion and substring_code
     * from the checked items. Cancel only dismisses the dialog.
     */
    private void showPermission() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_permisson, null);
        ListView lv = view.findViewById(R.id.lv_permisson);
        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        LinearLayout ll_selectAll = view.findViewById(R.id.ll_selectAll);
        selectAll = view.findViewById(R.id.selectAll);

        permisson_adapter = new SelectPermissonAdapter(data_permission, mActivity);
        lv.setAdapter(permisson_adapter);

        select_permisson_dialog = new Dialog(this, R.style.MyDialog);
        select_permisson_dialog.setContentView(view);
        select_permisson_dialog.setCanceledOnTouchOutside(false);
        select_permisson_dialog.show();

        if (!TextUtils.isEmpty(substring_code)) {
            split = substring_code.split(",");
        }
        if (split != null && split.length > 0) {
            for (int j = 0; j < split.length; j++) {
                for (int i = 0; i < data_permission.size(); i++) {
                    // Integer.valueOf(...) == int unboxes the Integer, so codes compare by value,
                    // not by reference.
                    if (Integer.valueOf(split[j]) == data_permission.get(i).getApplication_code()) {
                        data_permission.get(i).setIsCheck(1);
                    }
                }
            }
        }
        if (permisson_adapter != null) {
            permisson_adapter.notifyDataSetChanged();
        }

        // The select-all state comes from counts: with 4 saved codes and 4 permissions, tag
        // becomes 0 and the label reads 取消.
        if (split != null && split.length == data_permission.size()) {
            tag = 0;
        } else {
            tag = 1;
        }
        if (tag == 0) {
            selectAll.setText("取消");
        } else {
            selectAll.setText("全选");
        }
        number = 0;
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SelectPermissonBean.DataBean item = (SelectPermissonBean.DataBean) adapterView.getAdapter().getItem(i);
                int isCheck = item.getIsCheck();
                if (isCheck == 0) {
                    item.setIsCheck(1);
                } else {
                    item.setIsCheck(0);
                }

                if (permisson_adapter != null) {
                    permisson_adapter.notifyDataSetChanged();
                }

                // After each tap the checked items are counted again, and the label reads 取消 only
                // when every item is checked.
                number = 0;
                for (int i1 = 0; i1 < data_permission.size(); i1++) {
                    if (data_permission.get(i1).getIsCheck() == 1) {
                        number++;
                    }
                }
                if (number == data_permission.size()) {
                    selectAll.setText("取消");
                } else {
                    selectAll.setText("全选");
                }
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select_permisson_dialog != null) {
                    select_permisson_dialog.dismiss();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select_permisson_dialog != null) {
                    select_permisson_dialog.dismiss();
                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    for (int i = 0; i < data_permission.size(); i++) {
                        if (data_permission.get(i).getIsCheck() == 1) {
                            String application_name = data_permission.get(i).getApplication_name();
                            int application_code = data_permission.get(i).getApplication_code();

                            buffer.append("," + application_name);
                            buffer1.append("," + application_code);

                        }
                    }
                    // If nothing is checked, neither tvPermssion nor substring_code changes, so
                    // the previous codes stay in force.
                    if (buffer.length() > 0) {
                        String substring1 = buffer.substring(1);
                        tvPermssion.setText(substring1);
                        tvPermssion.setTextColor(getResources().getColor(R.color.textColor1));
                    }

                    if (buffer1.length() > 0) {
                        substring_code = buffer1.substring(1);
                    }
                }
            }
        });

        ll_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks or unchecks every item depending on tag, then flips tag and the label
                // together.
                if (tag == 0) {
                    for (int i = 0; i < data_permission.size(); i++) {
                        data_permission.get(i).setIsCheck(0);
                    }
                    selectAll.setText("全选");
                    tag = 1;
                } else {
                    for (int i = 0; i < data_permission.size(); i++) {
                        data_permission.get(i).setIsCheck(1);
                    }
                    selectAll.setText("取消");
                    tag = 0;
                }

                if (permisson_adapter != null) {
                    permisson_adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Lists data_before_zhicehng. Tapping an item sets department_id, which is saved as parent_id,
     * and shows the item's name; touching outside dismisses the dialog without a change.
     */
    private void showBeforeZhiCheng() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_beforezhicheng, null);
        ListView lv = view.findViewById(R.id.lv_bumen);
        lv.setAdapter(new BeforeZhiChengAdapter(data_before_zhicehng, mActivity));

        beforeZhiChengdialog = new Dialog(this, R.style.MyDialog);
        beforeZhiChengdialog.setContentView(view);
        beforeZhiChengdialog.setCanceledOnTouchOutside(true);
        beforeZhiChengdialog.show();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean item = (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) adapterView.getAdapter().getItem(i);
                String department_name = item.getDepartment_name();
                department_id = item.getDepartment_id();
                if (beforeZhiChengdialog != null) {
                    beforeZhiChengdialog.dismiss();
                    beforePosition.setText(department_name);
                    beforePosition.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    @Override
    public void refreshUI() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears stored values through CommonUtil.clearAllSP and blanks the seven checked-user keys,
     * so these lists don't remain stored after this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtil.clearAllSP(this);

        SPUtils.putString(mActivity, "isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "evection_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "sign_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", "");
    }


}
