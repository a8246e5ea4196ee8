/*
 * Screen for composing and posting an announcement. The user picks one of three types and enters a
 * title and content, and may choose recipients and, for the third type, a start and end date; the
 * result is posted as a form to the server. Recipient choices arrive through SPUtils keys, which
 * onResume turns into display text and comma-joined id lists, and initView and onDestroy blank
 * those keys so that choices don't carry over. submit validates the input, shows a modal progress
 * popup and dims the window, then http_publish sends the request; both of its callbacks dismiss
 * the popup and restore brightness, and only status 1 closes the screen.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.AcceptAddressBookActivity;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.bean.PublishSuccessBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

//发布

public class PublishActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private TextView tv_publish;//发布
    private RelativeLayout rl_title;
    private EditText et_title;
    private RadioButton radioButton;
    private RadioGroup radioGroup;
    private EditText et_content;
    private RadioButton radioButtonTwo;
    private String title;
    private String content;
    private CustomPopWindow mPopWindow_commit;//提交中
    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in onCreate; the other views
     * are looked up in initView.
     */
    @BindView(R.id.radioButtonThree)
    RadioButton radioButtonThree;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rl_persons)
    RelativeLayout rlPersons;
    @BindView(R.id.persons)
    TextView persons;
    @BindView(R.id.rl_select_startTime)
    RelativeLayout rlSelectStartTime;
    @BindView(R.id.rl_select_endTime)
    RelativeLayout rlSelectEndTime;

    /**
     * Values sent as oh_start_time and oh_end_time; they stay empty strings unless DataToString
     * converts a picked date, and an empty string is what the request then sends.
     */
    private String oh_start_time = "";
    private String oh_end_time = "";
    /**
     * Null when no individual users are chosen; onResume rebuilds it from the saved JSON each
     * time, so users with ids 12 and 40 give "12,40".
     */
    private StringBuffer buffer_ids;//用户id所有的数据(app提交的user_ids)
    /**
     * Built in onResume only when the saved departments JSON is non-empty, so it stays null if no
     * department was ever chosen, and http_publish then sends an empty value.
     */
    private StringBuffer buffer_departments_ids;//部门id所有的数据(app提交的department_ids)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Binding must run after setContentView because the annotated views are found in the
        // inflated layout, and before initView, whose listener uses llSelectTime.
        ButterKnife.bind(this);
        initView();
    }

    //获取组件
    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_publish = findViewById(R.id.tv_publish);
        rl_title = findViewById(R.id.rl_title);
        radioButton = findViewById(R.id.radioButton);
        radioGroup = findViewById(R.id.radioGroup);
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        radioButtonTwo = findViewById(R.id.radioButtonTwo);
        EditTextHintTextSize.setHintTextSize(et_title, "请输入标题", 15);
        EditTextHintTextSize.setHintTextSize(et_content, "请输入内容", 15);

        iv_back.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        // Only the third type reveals the date row; the other two hide it again, and the labels
        // keep any dates already picked.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioButton:
                        llSelectTime.setVisibility(View.GONE);//普通公告
                        break;
                    case R.id.radioButtonTwo:
                        llSelectTime.setVisibility(View.GONE);//重点公告

                        break;
                    case R.id.radioButtonThree:
                        llSelectTime.setVisibility(View.VISIBLE);//办公时间
                        break;
                }
            }
        });
        // Clears recipient selections left in shared preferences so the screen starts with none;
        // onResume runs after onCreate and reads these empty values.
        SPUtils.putString(mActivity, "isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "isChecked_departments", "");//部门
        SPUtils.putString(mActivity, "isChecked_departments_persons", "");//部分人
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the recipient screen closes, so the
        // display text and id lists are rebuilt from the saved selection.
        String json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");//选中人员数据json
        String departments_persons = SPUtils.getString(PublishActivity.this, "isChecked_departments_persons", "");//部分人显示文字
        //公司中选中了部门和部分人员都为空时的显示
        if (TextUtils.isEmpty(json) || "[]".equals(json)) {
            buffer_ids = null;
            if (!TextUtils.isEmpty(departments_persons)) {
                persons.setText(departments_persons);
                persons.setTextColor(getResources().getColor(R.color.textColor1));
            } else {
                persons.setText("请选择接收人(默认全部员工)");
                persons.setTextColor(getResources().getColor(R.color.textColor3));
            }
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer_ids = new StringBuffer();//部分选中时，所选用户id集合

            ZuzhiJiaGouBean.DataBean.UsersBean[] userBeans = new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            // Names are joined with "、" and ids with ","; the first item gets no leading
            // separator, so users A (id 3) and B (id 7) yield "A、B" and "3,7".
            for (int i = 0; i < userBeans.length; i++) {
                //第一元素去掉‘、’
                if (i == 0) {
                    buffer.append(userBeans[i].getUser_name());//user_name
                    buffer_ids.append(String.valueOf(userBeans[i].getUser_id()));//user_id
                } else {
                    buffer.append("、" + userBeans[i].getUser_name());
                    buffer_ids.append("," + String.valueOf(userBeans[i].getUser_id()));
                }
            }
            //拼接、显示
            if (TextUtils.isEmpty(departments_persons)) {
                persons.setText(buffer.toString());
                persons.setTextColor(getResources().getColor(R.color.textColor1));
            } else {
                // When departments were also chosen, their display text comes first and the user
                // names follow.
                persons.setText(departments_persons + "、" + buffer.toString());
                persons.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
        //部门
        String departments = SPUtils.getString(mActivity, "isChecked_departments", "");
        // Department ids come from the separate departments JSON and are joined with commas in the
        // same way as user ids.
        if (!TextUtils.isEmpty(departments)) {
            buffer_departments_ids = new StringBuffer();//部门id集合
            ZuzhiJiaGouBean.DataBean.DepartmentsBean[] depart = new Gson().fromJson(departments, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
            for (int i = 0; i < depart.length; i++) {
                if (i == 0) {
                    buffer_departments_ids.append(String.valueOf(depart[i].getDepartment_id()));
                } else {
                    buffer_departments_ids.append("," + String.valueOf(depart[i].getDepartment_id()));
                }
            }
        }
    }

    /**
     * type 1 edits the start date and type 2 the end date; any other value builds a picker but
     * never shows it.
     */
    private void selectTime(int type) {
        int textSize = 30;
        // The selection callback writes the date as yyyy-MM-dd into the matching label, sets its
        // size to 15 (textSize / 2f) and switches it to the selected text colour.
        TimePickerView pvTime = new TimePickerView.Builder(PublishActivity.this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    tv_start_time.setText(getTime(date));
                    tv_start_time.setTextSize(textSize / 2f);
                    tv_start_time.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (type == 2) {
                    tv_end_time.setText(getTime(date));
                    tv_end_time.setTextSize(textSize / 2f);
                    tv_end_time.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .build();
        if (type == 1) {
            String startTime = tv_start_time.getText().toString();
            // An empty label or the hint text opens the picker on today; otherwise the label is
            // parsed with the same yyyy-MM-dd pattern that getTime writes, so the picker reopens
            // on the day chosen before.
            if ("".equals(startTime) || "请选择开始时间".equals(startTime)) {
                pvTime.setDate(Calendar.getInstance());//这是从今天开始
            } else {
                Calendar cal = Calendar.getInstance();
                Date date = DateFormat.stringToDate(startTime, "yyyy-MM-dd");
                cal.setTime(date);
                pvTime.setDate(cal);//将选中的时间设置为当前时间
            }
            pvTime.show();
        }
        if (type == 2) {
            String endTime = tv_end_time.getText().toString();
            if ("".equals(endTime) || "请选择结束时间".equals(endTime)) {
                pvTime.setDate(Calendar.getInstance());//这是从今天开始
            } else {
                Calendar cal = Calendar.getInstance();
                Date date = DateFormat.stringToDate(endTime, "yyyy-MM-dd");
                cal.setTime(date);
                pvTime.setDate(cal);//将选中的时间设置为当前时间
            }
            pvTime.show();
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, so the output follows the device's default
     * locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //提交
    private void submit() {
        //必须选择公告类型
        if (radioButton.isChecked() || radioButtonTwo.isChecked() || radioButtonThree.isChecked()) {

        } else {
            Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Title and content are trimmed, so input made only of spaces counts as empty; both are
        // stored in fields that http_publish later reads.
        title = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // For the third type, a date label that still equals its textContent274 or textContent275
        // string stops the submit, and that same string is shown as the toast.
        if (radioButtonThree.isChecked()) {
            String start = tv_start_time.getText().toString();
            String end = tv_end_time.getText().toString();
            if (getResources().getString(R.string.textContent274).equals(start)) {
                ToastUtils.showToast(PublishActivity.this, getResources().getString(R.string.textContent274));
                return;
            }
            if (getResources().getString(R.string.textContent275).equals(end)) {
                ToastUtils.showToast(PublishActivity.this, getResources().getString(R.string.textContent275));
                return;
            }
            // The keyboard is hidden and the popup shown before the request starts, so the popup
            // exists when either callback dismisses it.
            CommonUtil.hintKbTwo(PublishActivity.this);
            //显示弹窗
            showPopopwindow_commit();
            //背景变暗
            backgroundAlpha(0.5f);
            http_publish();

        } else {
            CommonUtil.hintKbTwo(PublishActivity.this);
            showPopopwindow_commit();
            //背景变暗
            backgroundAlpha(0.5f);
            http_publish();
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the back and publish controls wired in initView; the three rows bound by
        // ButterKnife go to onclick instead.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                submit();
                break;
        }
    }

    /**
     * Called by the view binder for the three rows, and hides the keyboard before any of the three
     * actions.
     */
    public void onclick(View view) {
        CommonUtil.hintKbTwo(PublishActivity.this);
        switch (view.getId()) {
            case R.id.rl_persons:
                Intent intent = new Intent(PublishActivity.this, AcceptAddressBookActivity.class);
                // The extra with value receivePerson goes to AcceptAddressBookActivity; when this
                // screen resumes, onResume reads the SPUtils selection keys again.
                intent.putExtra("certifierPerson", "receivePerson");//receivePerson接收人
                startActivity(intent);
                break;
            case R.id.rl_select_startTime:
                selectTime(1);
                break;
            case R.id.rl_select_endTime:
                selectTime(2);
                break;
        }
    }

    /**
     * 发布
     */
    private void http_publish() {
        // The checks run in order, so a later checked button overrides an earlier one; with none
        // checked the type stays 0, a case submit already rejects.
        int announce_type = 0;
        if (radioButton.isChecked()) {
            announce_type = 1;
        }
        if (radioButtonTwo.isChecked()) {
            announce_type = 2;
        }
        if (radioButtonThree.isChecked()) {//办公时间提交
            announce_type = 3;
        }
        // Converts any picked dates into the timestamp fields before those fields are added as
        // parameters.
        DataToString();
        String url = "https://oa.example/api/Announce_New/createAnnounce";
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url)
                .addParams("announce_type", announce_type + "")
                .addParams("announce_title", title)
                .addParams("announce_contents", content)
                .addParams("oh_start_time", oh_start_time)
                .addParams("oh_end_time", oh_end_time);
        // TextUtils.isEmpty treats a null buffer as empty, so an id list that was never built is
        // sent as an empty string and toString is never called on null.
        if (TextUtils.isEmpty(buffer_departments_ids)) {//若部门数据为空，上传空值
            postFormBuilder.addParams("department_ids", "");
        } else {
            postFormBuilder.addParams("department_ids", buffer_departments_ids.toString());
        }

        if (TextUtils.isEmpty(buffer_ids)) {
            postFormBuilder.addParams("user_ids", "");
        } else {
            postFormBuilder.addParams("user_ids", buffer_ids.toString());
        }
        // Both callbacks dismiss the popup and restore full brightness; on status 1 the activity
        // also finishes, and otherwise it stays open with the input intact.
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Shows the failure and closes the progress popup.
                LogErrorUtil.error(e, mActivity);
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);//恢复背景亮度
            }

            @Override
            public void onResponse(Call response, String s) {
                LogUtil.e(s);
                Gson gson = new Gson();
                // The body is parsed as PublishSuccessBean, and its msg is shown as a toast in
                // both branches.
                PublishSuccessBean publishSuccessBean = gson.fromJson(s, PublishSuccessBean.class);
                int status = publishSuccessBean.getStatus();
                String msg = publishSuccessBean.getMsg();

                if (status == 1) {
                    ToastUtils.showToast(PublishActivity.this, msg);
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);//恢复背景亮度
                    finish();
                } else {
                    ToastUtils.showToast(PublishActivity.this, msg);
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);//恢复背景亮度
                }
            }
        });
    }

    /**
     * Each label that differs from its textContent274 or textContent275 string is converted by
     * CommonUtil.dateToStampTwo; on ParseException the field keeps its earlier value, which is
     * empty unless a previous conversion succeeded.
     */
    private void DataToString() {
        String start_data = tv_start_time.getText().toString();
        String end_data = tv_end_time.getText().toString();
        if (!getResources().getString(R.string.textContent274).equals(start_data)) {
            try {
                oh_start_time = String.valueOf(CommonUtil.dateToStampTwo(start_data));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!getResources().getString(R.string.textContent275).equals(end_data)) {
            try {
                oh_end_time = String.valueOf(CommonUtil.dateToStampTwo(end_data));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new popup on each submit and stores it in mPopWindow_commit; touches outside do not
     * dismiss it, and its dismiss listener restores brightness as well.
     */
    private void showPopopwindow_commit() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)//触碰屏幕其他地方时不消失
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //后台还原
                        backgroundAlpha(1f);
                    }
                })
                .create();
        //显示PopupWindow
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the window's alpha: 0.5 dims it while posting and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Selections are blanked again on close, and the popup is dismissed if one was ever
        // created.
        super.onDestroy();
        //公司中选中数据清空
        SPUtils.putString(mActivity, "isChecked_all_List_json", "");
        SPUtils.putString(mActivity, "isChecked_departments", "");
        SPUtils.putString(mActivity, "isChecked_departments_persons", "");
        if (mPopWindow_commit != null) {
            mPopWindow_commit.dissmiss();
        }
    }
}
