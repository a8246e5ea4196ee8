/*
 * Drives a form for appealing an attendance record: it prefills from a record passed in the
 * intent, then lets the user choose an appeal type, an attendance mode loaded from the server, a
 * date, provers and recipient managers, and posts them. Dialogs, the broadcast receiver, onResume
 * and network callbacks write the shared fields type, ssm_id, data, buffer_ids and list2, and
 * submit reads them. onCreate must bind the views, build the manager adapter, prefill and register
 * the receiver, and then start the mode fetch. Prover choices come back from another screen
 * through SharedPreferences and are read in onResume.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.activity.CertifierAddressBookActivity;
import com.project.shangdao360.home.bean.SearchResultDepartmentEmployeeBean;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.wode.bean.MyKaoQinBean;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.adapter.KaoQinTypeDialogAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.KaoQinTypeDialogBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class ClickAppealActivity extends BaseActivity {

    @BindView(R.id.gv_selectManager)
    NoScrollGridView gvSelectManager;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.click_type)
    TextView clickType;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.certifier)
    TextView certifier;
    @BindView(R.id.rl_certifier)
    RelativeLayout rlCertifier;
    @BindView(R.id.rl_abnormal_time)
    RelativeLayout rlAbnormalTime;
    @BindView(R.id.tv_abnormal_time)
    TextView tvAbnormalTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_reson)
    EditText etReson;
    @BindView(R.id.kaoqin_type)
    TextView kaoqinType;
    @BindView(R.id.rl_kaoqin_type)
    RelativeLayout rlKaoqinType;
    /**
     * Holds a JSON array of the selected managers' user ids, sent as to_user_ids. It is built in
     * submit only when list2 is not empty.
     */
    private String json_ids;
    /**
     * Starts at 0, which means no appeal type has been chosen; submit rejects 0. It is set to 1 or
     * 2 by init or by the appeal-type dialog.
     */
    private int type;
    /**
     * Both picker dialogs share this field, so it always refers to the most recently shown dialog.
     */
    private Dialog dialog;
    private View iv_icon_shangban;
    private View iv_icon_xiaban;
    private String tvabnormaltime;
    private String reson;
    private GridViewSelectManagerAdapter adapter2;
    private List<GridViewSelectManagerBean> list2;
    /**
     * Holds the comma-joined prover ids built in onResume, for example "12,34". It is null when no
     * prover is selected, and submit rejects that.
     */
    private StringBuffer buffer_ids;
    /**
     * Holds the chosen attendance mode id; 0 means none and blocks submit.
     */
    private int ssm_id;
    /**
     * Holds the attendance-mode list. It stays null until http_DialogKaoQinType gets status 1.
     */
    private List<KaoQinTypeDialogBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_appeal);
        ButterKnife.bind(this);
        // initData has to run before init, because init registers the receiver that writes into
        // list2 and adapter2.
        initData();
        init();
        // This request runs asynchronously. Until it answers, data is null, so tapping the mode
        // row only shows a toast.
        http_DialogKaoQinType();
    }

    /**
     * 获取传递过来的数据进行填充
     */
    private void init() {
        // Without extras, every field keeps its default and the form starts empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            MyKaoQinBean.DataBean dataBean = (MyKaoQinBean.DataBean) extras.getSerializable("dataBean");
            ssm_id = dataBean.getSsm_id();
            int sign_type = dataBean.getSign_type();
            int sign_time = dataBean.getSign_time();
            String ssm_name = dataBean.getSsm_name();
            kaoqinType.setText(ssm_name);
            kaoqinType.setTextColor(getResources().getColor(R.color.textColor1));

            // A sign_type of 1 or 2 sets both the label and type. Any other value leaves type at
            // 0, yet the label colour below still changes.
            switch (sign_type) {
                case 1:
                    clickType.setText(getString(R.string.textContent550));
                    type = 1;
                    break;
                case 2:
                    clickType.setText(getString(R.string.textContent551));
                    type = 2;
                    break;
            }

            clickType.setTextColor(getResources().getColor(R.color.textColor1));

            // A sign_time of 0 leaves the placeholder text in place. submit compares against that
            // text to detect a missing date.
            if (sign_time != 0) {
                String format = DateFormat.changeDateTwo(sign_time);
                tvAbnormalTime.setText(format);
                tvAbnormalTime.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }

        // These keys are reset so the picker screens don't show selections left from an earlier
        // appeal.
        SPUtils.putString(this, "isChecked_all_List_json", "");
        //添加人员
        SPUtils.putString(this, "AddressBookPersons", "");//通讯录选中的人
        SPUtils.putString(this, "AddressBookSearchResultPersons", "");//通讯录搜索结果选中的人
        SPUtils.putString(this, "DepartmentPersons", "");//组织部门选中的人
        SPUtils.putString(this, "DepartmentSearchResultPersons", "");//组织部门搜索结果选中的人
        SPUtils.putString(this, "AddressBookList_idSelect", "");//通讯录选中的人的id
        SPUtils.putString(this, "AddressBookSearchList_idSelect", "");//通讯录搜索结果选中的人的id
        SPUtils.putString(this, "DepartmentList_idSelect", "");//组织部门的人的id
        SPUtils.putString(this, "SearchDepartmentEmployeeList_idSelect", "");//组织部门搜索结果选中的人的id

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // On Android 13 and later the receiver is registered as not exported. Older versions guard
        // it with a package-scoped permission instead, so only holders of that permission can
        // deliver the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, getPackageName() + ".permission.INTERNAL_BROADCAST", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registerReceiver call in init. Each activity instance registers once and
        // unregisters once.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
        //添加人员
        SPUtils.putString(this, "isChecked_all_List_json", "");
        SPUtils.putString(this, "isChecked_all_ListJson", "");//已选择人员
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, including after the certifier
        // screen closes, and rebuilds the prover label and ids from what that screen stored.
        String json = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");

        // An empty value or an empty JSON array both mean no prover, so buffer_ids goes back to
        // null.
        if (TextUtils.isEmpty(json) || "[]".equals(json)) {
            buffer_ids = null;
            certifier.setText("请选择证明人");
            certifier.setTextColor(getResources().getColor(R.color.textColor3));
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer_ids = new StringBuffer();

            // Names are joined with "、" and ids with ",". For example, users A (12) and B (34)
            // give the label "A、B" and buffer_ids "12,34".
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeen = new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeen.length; i++) {

                if (i == 0) {
                    buffer.append(usersBeen[i].getUser_name());
                    buffer_ids.append(String.valueOf(usersBeen[i].getUser_id()));
                } else {
                    buffer.append("、" + usersBeen[i].getUser_name());
                    buffer_ids.append("," + String.valueOf(usersBeen[i].getUser_id()));
                }
            }
            certifier.setText(buffer.toString());
            certifier.setTextColor(getResources().getColor(R.color.textColor1));
        }
    }

    /**
     * Replaces the contents of list2 with the broadcast list. It does not swap in a new list, so
     * the adapter and submit keep seeing the same instance.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    private String prove_user_idsjson;

    private void initData() {
        list2 = new ArrayList<>();
        // The adapter is built over list2 itself, so the receiver's changes to list2 show up after
        // notifyDataSetChanged.
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(208);
        adapter2.setTag(1);
        gvSelectManager.setAdapter(adapter2);
    }

    /**
     * Called by the view binder for seven view ids; it branches on the tapped view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_kaoqin_type://选中考勤
                // The mode dialog opens only after the fetch has filled data with at least one
                // entry.
                if (data != null && data.size() > 0) {
                    show_kaoqinType();
                } else {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent706));
                }
                break;
            case R.id.rl_type://选中申诉类型
                show_appealType();
                break;
            case R.id.record://申诉记录
                ActivitySkipUtil.skipAnotherActivity(this, AppealRecordActivity.class);
                break;
            case R.id.rl_certifier://选中证明人
                Intent intentp = new Intent(this, CertifierAddressBookActivity.class);
                // This extra puts the address-book screen in prover-picking mode. Its result is
                // not returned here; it comes back through SharedPreferences in onResume.
                intentp.putExtra("certifierPerson", "certifierPerson");
                startActivity(intentp);
                break;
            case R.id.rl_abnormal_time://异常时间
                selectTime();
                break;
            case R.id.btn_commit://提交申诉
                submit();
                break;
        }
    }

    /**
     * Checks run in a fixed order: type, date, provers, attendance mode, then managers. The first
     * failing check shows a toast and stops, so only one message appears per tap.
     */
    private void submit() {
        tvabnormaltime = tvAbnormalTime.getText().toString();
        reson = etReson.getText().toString();
        // Rebuilds prove_user_idsjson from the four stored id lists. The request itself sends
        // buffer_ids, which onResume built.
        getProve_user_ids();

        if (type == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent545));
            return;
        } else if (tvabnormaltime.equals(getResources().getString(R.string.textContent546))) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent546));
            return;
        } else if (buffer_ids == null) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent547));
            return;
        } else if (ssm_id == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent705));
            return;
        }

        List<Integer> list = new ArrayList<>();

        // json_ids is reassigned only when managers exist. Otherwise the empty list fails the
        // check below first.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list.add(list2.get(i).getUser_id());
            }
            // For example, managers with ids 5 and 9 serialize to "[5,9]".
            json_ids = new Gson().toJson(list);
        }

        if (list.size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.textContent631), Toast.LENGTH_SHORT).show();
            return;
        }

        http_commit();
    }

    private void http_commit() {
        // A progress dialog is shown here, and every callback path closes it.
        CommitDialgUtil.showCommitDialog(this);
        // The team id is read from SharedPreferences and falls back to 0 when it has not been
        // stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);

        // sign_time sends the label text as shown: the picker's yyyy-MM-dd, or whatever
        // DateFormat.changeDateTwo produced in init.
        OkHttpUtils.post().url("https://oa.office-app.example/api/sign_apply/submit")
                .addParams("team_id", "" + team_id)
                .addParams("type", "" + type)
                .addParams("sign_time", tvabnormaltime)
                .addParams("prove_user", buffer_ids.toString())
                .addParams("to_user_ids", json_ids)
                .addParams("reason", reson)
                .addParams("ssm_id", "" + ssm_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ClickAppealActivity.this);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                CommitSuccessBean commitSuccessBean = new Gson().fromJson(s, CommitSuccessBean.class);
                int status = commitSuccessBean.getStatus();
                String msg = commitSuccessBean.getMsg();

                // Only status 1 counts as success and closes the screen. Any other status shows
                // the server message and keeps the form open so the user can correct it.
                if (status == 1) {
                    ToastUtils.showToast(ClickAppealActivity.this, msg);
                    CommitDialgUtil.closeCommitDialog();
                    finish();
                } else {
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showToast(ClickAppealActivity.this, msg);
                }
            }
        });

    }

    /**
     * Loads the selectable attendance modes for the current team when the screen opens.
     */
    private void http_DialogKaoQinType() {
        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post().url("https://oa.office-app.example/api/Signsetting/getSignModeList")
                .addParams("team_id", "" + team_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("kaoqinType:" + s);
                KaoQinTypeDialogBean kaoQinTypeDialogBean = new Gson().fromJson(s, KaoQinTypeDialogBean.class);
                int status = kaoQinTypeDialogBean.getStatus();
                String msg = kaoQinTypeDialogBean.getMsg();

                if (status == 1) {
                    data = kaoQinTypeDialogBean.getData();
                } else {
                    // On failure data keeps its previous value, which is null at first, so the
                    // mode row shows a toast when tapped.
                    ToastUtils.showToast(mActivity, msg);
                }
            }
        });
    }

    /**
     * Marks the current choice by comparing the label with the two option strings. If neither
     * matches, the icons keep their layout defaults.
     */
    private void show_appealType() {
        View view = LayoutInflater.from(this).inflate(R.layout.appeal_type, null);
        View rl_shangban = view.findViewById(R.id.rl_shangban);
        View rl_xiaban = view.findViewById(R.id.rl_xiaban);
        iv_icon_shangban = view.findViewById(R.id.iv_icon_shangban);
        iv_icon_xiaban = view.findViewById(R.id.iv_icon_xiaban);

        String s = clickType.getText().toString();
        if (getResources().getString(R.string.textContent550).equals(s)) {
            iv_icon_shangban.setBackgroundResource(R.mipmap.wifi_selected);
            iv_icon_xiaban.setBackgroundResource(R.mipmap.wifi_no_select);
        }

        if (getResources().getString(R.string.textContent551).equals(s)) {
            iv_icon_shangban.setBackgroundResource(R.mipmap.wifi_no_select);
            iv_icon_xiaban.setBackgroundResource(R.mipmap.wifi_selected);
        }

        rl_shangban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned below, before show, so it is already set by the time a row
                // can be tapped.
                if (dialog != null) {
                    dialog.dismiss();
                    // Changing the label and type together keeps the dialog's check marks and
                    // submit's type consistent.
                    clickType.setText(getResources().getString(R.string.textContent550));
                    type = 1;
                    clickType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });

        rl_xiaban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    clickType.setText(getResources().getString(R.string.textContent551));
                    type = 2;
                    clickType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });

        // A new dialog is created on every tap, replacing the field's previous value.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

    }

    private void show_kaoqinType() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_kaoqin_type, null);
        NoScrollListview lv_kaoqinType = (NoScrollListview) view.findViewById(R.id.lv_kaoqin_type);

        for (int i = 0; i < data.size(); i++) {
            // The entry whose id matches ssm_id is flagged before the adapter is built, so the
            // current mode shows as selected. The flags stay on the shared data objects between
            // openings.
            if (data.get(i).getSsm_id() == ssm_id) {
                data.get(i).setIsSelected(1);
            }
        }

        KaoQinTypeDialogAdapter adapter = new KaoQinTypeDialogAdapter(data, this);
        lv_kaoqinType.setAdapter(adapter);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        lv_kaoqinType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // All flags are cleared before the tapped item is flagged, so at most one entry
                // stays selected the next time the dialog opens.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIsSelected(0);
                }
                KaoQinTypeDialogBean.DataBean item = (KaoQinTypeDialogBean.DataBean) parent.getAdapter().getItem(position);
                item.setIsSelected(1);
                String ssm_name = item.getSsm_name();
                // Updating ssm_id here is what submit later sends and checks against 0.
                ssm_id = item.getSsm_id();
                kaoqinType.setText(ssm_name);
                kaoqinType.setTextColor(getResources().getColor(R.color.textColor1));
            }
        });
    }


    /**
     * The picker shows only year, month and day. The callback writes the formatted date into the
     * label, replacing the placeholder that submit checks for.
     */
    private void selectTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAbnormalTime.setText(getTime(date));
                tvAbnormalTime.setTextSize(15);
                tvAbnormalTime.setTextColor(getResources().getColor(R.color.textColor1));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
        pvTime.show();
    }

    //Date转为String
    private String getTime(Date date) {
        // A new formatter is made on each call and uses the device's default time zone. It outputs
        // a zero-padded date with no time part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the prover label from four stored name strings, joined with "、" in the order address
     * book, address-book search, department, department search, skipping empty ones. The eight
     * outer checks cover every empty/non-empty mix of the last three, and each checks the first
     * inside. For example, address book "A" plus department "B" with the rest empty matches the
     * branch at 686 and gives "A、B".
     */
    private void initPersons() {
        String AddressBookPersons = SPUtils.getString(this, "AddressBookPersons", "");
        String AddressBookSearchResultPersons = SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String DepartmentPersons = SPUtils.getString(this, "DepartmentPersons", "");
        String DepartmentSearchResultPersons = SPUtils.getString(this, "DepartmentSearchResultPersons", "");

        //有四个列表
        if (!"".equals(AddressBookSearchResultPersons) && !"".equals(DepartmentPersons) && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons + "、" + DepartmentPersons + "、" + DepartmentSearchResultPersons);
            } else {
                certifier.setText(AddressBookSearchResultPersons + "、" + DepartmentPersons + "、" + DepartmentSearchResultPersons);
            }
        }

        //有1个列表
        if ("".equals(AddressBookSearchResultPersons) && "".equals(DepartmentPersons) && "".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons);
            } else {
                certifier.setText("");
            }
        }

        //有3个列表
        if (!"".equals(AddressBookSearchResultPersons) && !"".equals(DepartmentPersons) && "".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons + "、" + DepartmentPersons);
            } else {
                certifier.setText(AddressBookSearchResultPersons + "、" + DepartmentPersons);
            }
        }
        if (!"".equals(AddressBookSearchResultPersons) && "".equals(DepartmentPersons) && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons + "、" + DepartmentSearchResultPersons);
            } else {
                certifier.setText(AddressBookSearchResultPersons + "、" + DepartmentSearchResultPersons);
            }
        }
        if (!"".equals(AddressBookSearchResultPersons) && "".equals(DepartmentPersons) && "".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons);
            } else {
                certifier.setText(AddressBookSearchResultPersons);
            }
        }
        if ("".equals(AddressBookSearchResultPersons) && !"".equals(DepartmentPersons) && "".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons + "、" + DepartmentPersons);
            } else {
                certifier.setText(DepartmentPersons);
            }
        }
        if ("".equals(AddressBookSearchResultPersons) && "".equals(DepartmentPersons) && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons + "、" + DepartmentSearchResultPersons);
            } else {
                certifier.setText(DepartmentSearchResultPersons);
            }
        }
        if ("".equals(AddressBookSearchResultPersons) && !"".equals(DepartmentPersons) && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                certifier.setText(AddressBookPersons + "、" + DepartmentPersons + "、" + DepartmentSearchResultPersons);
            } else {
                certifier.setText(DepartmentPersons + "、" + DepartmentSearchResultPersons);
            }
        }
        // The label colour is set whatever the branches wrote, including the empty text.
        certifier.setTextColor(getResources().getColor(R.color.textColor1));
    }

    /**
     * Parses the four stored JSON arrays, each into its own bean type, and concatenates their user
     * ids in a fixed order. Duplicates across lists are kept.
     */
    private void getProve_user_ids() {
        String AddressBookList_idSelect = SPUtils.getString(this, "AddressBookList_idSelect", "");//通讯录选中的人的id
        String AddressBookSearchList_idSelect = SPUtils.getString(this, "AddressBookSearchList_idSelect", "");//通讯录搜索结果选中的人的id
        String DepartmentList_idSelect = SPUtils.getString(this, "DepartmentList_idSelect", "");//组织部门的人的id
        String SearchDepartmentEmployeeList_idSelect = SPUtils.getString(this, "SearchDepartmentEmployeeList_idSelect", "");//组织部门搜索结果选中的人的id

        List<Integer> prove_user_idsList = new ArrayList<>();

        if (!"".equals(AddressBookList_idSelect)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeens = new Gson().fromJson(AddressBookList_idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeens.length; i++) {
                prove_user_idsList.add(usersBeens[i].getUser_id());
            }
        }
        if (!"".equals(AddressBookSearchList_idSelect)) {
            SearchResultDepartmentEmployeeBean.DataBean[] dataBeens = new Gson().fromJson(AddressBookSearchList_idSelect, SearchResultDepartmentEmployeeBean.DataBean[].class);
            for (int i = 0; i < dataBeens.length; i++) {
                prove_user_idsList.add(dataBeens[i].getUser_id());
            }
        }
        if (!"".equals(DepartmentList_idSelect)) {
            BumenBean2.DataBean.UsersBean[] usersBeen = new Gson().fromJson(DepartmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeen.length; i++) {
                prove_user_idsList.add(usersBeen[i].getUser_id());
            }
        }
        if (!"".equals(SearchDepartmentEmployeeList_idSelect)) {
            SearchResultDepartmentEmployeeBean.DataBean[] dataBeens = new Gson().fromJson(SearchDepartmentEmployeeList_idSelect, SearchResultDepartmentEmployeeBean.DataBean[].class);
            for (int i = 0; i < dataBeens.length; i++) {
                prove_user_idsList.add(dataBeens[i].getUser_id());
            }
        }

        // Logs each collected id, followed by a separator line.
        if (prove_user_idsList.size() > 0) {
            for (int i = 0; i < prove_user_idsList.size(); i++) {
                LogUtil.e("" + prove_user_idsList.get(i));
                LogUtil.e("++++++");
            }
        }

        // If all four sources are empty, prove_user_idsjson keeps its previous value, which is
        // null at first.
        if (prove_user_idsList.size() > 0) {
            // For example, ids 12 and 34 serialize to "[12,34]".
            prove_user_idsjson = new Gson().toJson(prove_user_idsList);
        }
    }

}
