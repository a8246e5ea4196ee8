/*
 * Builds a set of work-plan entries (start time, end time and content) and submits them with the
 * chosen approvers in a single POST. The adapter's callbacks store the tapped row in `position`
 * and open a picker, which writes the chosen time into both that row's view and its bean. The add
 * button checks the last row before appending a blank entry, and stops offering more once there
 * are ten. Approvers arrive through a "com.select.manager" broadcast and replace `list2`.
 * Submitting checks the last entry and the approvers, shows a blocking popup over a dimmed window,
 * then sends every entry as JSON; the screen finishes only when the status is 1.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.adapter.WorkPlanAdapter;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.WorkPlanBean;
import com.project.shangdao360.working.bean.WorlPlanCommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 工作计划
 */

public class WorkingPlanActivity extends BaseActivity implements View.OnClickListener, WorkPlanAdapter.Callback {

    private LinearLayout iv_back;
    private NoScrollListview lv;
    private RelativeLayout rl_addNew;
    /**
     * Entries shown by the adapter and sent on submit. It starts with one blank entry whose time
     * fields hold the placeholder texts, and those texts mean "not chosen yet" throughout this
     * class.
     */
    private List<WorkPlanBean> list;
    private WorkPlanAdapter adapter;
    private WorkPlanBean bean;
    /**
     * Row being edited by the time picker; select_start_time and select_end_time set it before
     * calling selectTime.
     */
    private int position;
    private NoScrollGridView gv_selectManager;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * Chosen approvers, shared with adapter2. Each broadcast refills this list in place instead of
     * replacing it.
     */
    private List<GridViewSelectManagerBean> list2;
    private Button btn_commit;
    private CustomPopWindow mPopWindow_commit;
    /**
     * JSON array of approver user ids built in submit, for example [12,34]; it is sent as
     * to_user_ids.
     */
    private String json_ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_plan);
        initView();
        initData();
    }

    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(206);
        gv_selectManager.setAdapter(adapter2);
    }

    /**
     * `type` 1 edits the start time and 2 edits the end time; any other value builds a picker but
     * never shows it.
     */
    private void selectTime(final int type) {

        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    // Updates the row's TextView directly as well as the bean, so the visible text
                    // and the submitted data match without a full adapter refresh.
                    TextView tv_startTime = (TextView) lv.getChildAt(position).findViewById(R.id.tv_startTime);
                    tv_startTime.setText(getTime(date));
                    tv_startTime.setTextSize(15);
                    list.get(position).setStart_time(getTime(date));
                    tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (type == 2) {
                    TextView tv_endTime = (TextView) lv.getChildAt(position).findViewById(R.id.tv_endTime);
                    tv_endTime.setText(getTime(date));
                    tv_endTime.setTextSize(15);
                    list.get(position).setEnd_time(getTime(date));
                    tv_endTime.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();

        //选择器默认显示已选的时间，未选时显示当前时间
        if (type == 1) {
            String start_time = list.get(position).getStart_time();
            // An empty value or the placeholder opens the picker at the current time; otherwise
            // the picker opens on the stored value.
            if ("".equals(start_time) || "请选择开始时间".equals(start_time)) {
                timePickerView.setDate(Calendar.getInstance());
            } else {
                Calendar instance = Calendar.getInstance();
                // Parsing only works because stored times were written by getTime in this same
                // pattern.
                Date strDate = DateFormat.stringToDate(start_time, "yyyy-MM-dd HH:mm");
                instance.setTime(strDate);
                timePickerView.setDate(instance);
            }
            timePickerView.show();
        }
        //选择器默认显示已选的时间，未选时显示当前时间
        if (type == 2) {
            String end_time = list.get(position).getEnd_time();
            if ("".equals(end_time) || "请选择结束时间".equals(end_time)) {
                timePickerView.setDate(Calendar.getInstance());
            } else {
                Calendar instance = Calendar.getInstance();
                Date endDate = DateFormat.stringToDate(end_time, "yyyy-MM-dd HH:mm");
                instance.setTime(endDate);
                timePickerView.setDate(instance);
            }
            timePickerView.show();
        }
    }

    private String getTime(Date date) {
        // Minute-precision format; selectTime parses the values back with the same pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_addNew = (RelativeLayout) findViewById(R.id.rl_addNew);
        gv_selectManager = (NoScrollGridView) findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        iv_back.setOnClickListener(this);
        rl_addNew.setOnClickListener(this);
        btn_commit.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        // This action must match the sender's; onReceive checks it again before reading the extra.
        filter.addAction("com.select.manager");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }

        lv = (NoScrollListview) findViewById(R.id.lv);
        list = new ArrayList<>();
        // The placeholders set here are what isNull, submit and selectTime compare against to find
        // fields that were never set.
        bean = new WorkPlanBean();
        bean.setStart_time("请选择开始时间");
        bean.setEnd_time("请选择结束时间");
        list.add(bean);
        adapter = new WorkPlanAdapter(list, this);
        // Lets the adapter call back into refreshUI and the two time-selection methods.
        adapter.setCallback(this);
        lv.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_addNew:
                //判断每天工作行为是否为空，不为空新增加一个工作行为
                isNull();
                break;
            case R.id.btn_commit:
                submit();
                break;
        }
    }

    private void isNull() {
        // Only the last row is checked, read from its views; earlier rows were checked when the
        // row after them was added.
        View childAt = lv.getChildAt(list.size() - 1);
        TextView tv_startTime = childAt.findViewById(R.id.tv_startTime);
        TextView tv_endTime = childAt.findViewById(R.id.tv_endTime);
        EditText et = childAt.findViewById(R.id.et);

        String trim = tv_startTime.getText().toString().trim();
        String trim1 = tv_endTime.getText().toString().trim();
        String trim2 = et.getText().toString().trim();

        // Checks run in order (start, end, content), and the first failure shows a toast and adds
        // nothing.
        if ("请选择开始时间".equals(trim)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择结束时间".equals(trim1)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(trim2)) {
            Toast.makeText(this, "请输入工作内容", Toast.LENGTH_SHORT).show();
            return;
        }

        bean = new WorkPlanBean();
        bean.setStart_time("请选择开始时间");
        bean.setEnd_time("请选择结束时间");
        list.add(bean);
        adapter.notifyDataSetChanged();
        // The limit is checked after adding. Example: 9 entries plus 1 makes 10, so the add button
        // is hidden; refreshUI shows it again once the count drops below 10.
        if (list.size() == 10) {
            rl_addNew.setVisibility(View.GONE);
        } else {
            rl_addNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 日程计划申请提交
     */
    private void submit() {

        // Checks the last entry's bean rather than its views, in the same order as isNull.
        String start_time = list.get(list.size() - 1).getStart_time();
        String end_time = list.get(list.size() - 1).getEnd_time();
        String contents = list.get(list.size() - 1).getContents();

        if ("请选择开始时间".equals(start_time)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择结束时间".equals(end_time)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(contents)) {
            Toast.makeText(this, "请输入工作内容", Toast.LENGTH_SHORT).show();
            return;
        }

        List<Integer> list3 = new ArrayList<>();
        // json_ids is only reassigned when at least one approver is selected; with none, the check
        // below stops the submit.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                list3.add(user_id);
            }
            json_ids = new Gson().toJson(list3);
        }

        if (list3.size() == 0) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }

        // The popup and the dimming come before the request, and both network callbacks undo them.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        http_commit();


    }

    private void http_commit() {

        // Logs every entry before it is sent.
        for (int i = 0; i < list.size(); i++) {
            String data_start_time = list.get(i).getStart_time();
            String data_end_time = list.get(i).getEnd_time();
            String contents = list.get(i).getContents();
            LogUtil.e(data_start_time + "--" + data_end_time + "--" + contents);
        }
        // Sends the whole entry list, as Gson serialises the WorkPlanBean fields, together with
        // the team id from SPUtils (0 if none is stored).
        String data_json = new Gson().toJson(list);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.teamwork.example/api/work_plan/add")
                .addParams("team_id", team_id + "")
                .addParams("to_user_ids", json_ids)
                .addParams("work_plan_contents", data_json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        ToastUtils.showToast(WorkingPlanActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        WorlPlanCommitSuccessBean bean = new Gson().fromJson(response, WorlPlanCommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        // Status 1 closes the screen; any other status shows the server's message
                        // and leaves the form as it is so it can be sent again.
                        if (status == 1) {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1f);
                            ToastUtils.showToast(WorkingPlanActivity.this, "提交成功");
                            finish();
                        } else {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1f);
                            ToastUtils.showToast(WorkingPlanActivity.this, msg);
                        }
                    }

                });
    }

    private void showPopopwindow_commit() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restoring alpha here as well covers every way the popup can close.
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha runs from 0.0 to 1.0; submit uses 0.5 to dim and the callbacks use 1 to
        // restore.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    //接收广播
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                // The list from the broadcast replaces all current approvers; its items are copied
                // into the existing list2 so adapter2 and submit keep seeing the same list object.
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

    @Override
    public void refreshUI() {
        adapter.notifyDataSetChanged();
        // Only shows the add button again; nothing here hides it, even at ten entries.
        if (list.size() < 10) {
            rl_addNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void select_start_time(int position) {
        // Must be set before selectTime, which reads this row from both the list and the ListView.
        this.position = position;
        selectTime(1);
        // Hides any keyboard left open by a row's content field once the picker is on screen.
        hintKbTwo();
    }

    @Override
    public void select_end_time(int position) {
        this.position = position;
        selectTime(2);
        hintKbTwo();

    }

    /**
     * 隐藏键盘并保持原有状态
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }
}
