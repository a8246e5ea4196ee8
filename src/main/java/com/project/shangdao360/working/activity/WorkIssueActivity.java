/*
 * Screen for publishing a work task: the user picks start and end times, enters content,
 * approvers, salary category, ratio, amounts, repeat settings and photos, then submits everything
 * as one multipart form. onCreate binds views, seeds a one-row WorkIssueBean list for the time
 * adapter, registers a broadcast receiver that fills the approver grid, and fetches salary
 * categories. submit validates the fields, shows a modal progress popup, and compresses any picked
 * images on a worker thread; the handler then calls http_commit to post the form. Values picked in
 * dialogs (money_category_id, interval_unit, isRecyle) live in fields and are read only at commit
 * time.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.UploadImageBaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.MyEditText;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.adapter.SalaryTypeAdapter;
import com.project.shangdao360.working.adapter.TimeTypeAdapter;
import com.project.shangdao360.working.adapter.WorkIssueAdapter;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.SalaryTypeBean;
import com.project.shangdao360.working.bean.WorkIssueBean;
import com.project.shangdao360.working.bean.WorkIssueCommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WorkIssueActivity extends UploadImageBaseActivity implements View.OnClickListener, WorkIssueAdapter.Callback {

    /**
     * Shows list; the adapter calls back into select_start_time and select_end_time for a row.
     */
    private WorkIssueAdapter adapter;
    /**
     * Work rows serialized whole into work_issue_contents; starts with one row holding the
     * placeholder prompt texts.
     */
    private List<WorkIssueBean> list;
    private TextView tv_startTime;
    private TextView tv_endTime;
    private Button btn_commit;
    private RelativeLayout rl_addNew;
    /**
     * Approvers chosen elsewhere; replaced wholesale each time the select-manager broadcast
     * arrives.
     */
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;
    private NoScrollGridView gv_selectManager;
    private WorkIssueBean bean;
    /**
     * JSON array of approver user ids, rebuilt in submit only when approvers exist.
     */
    private String json_ids;
    /**
     * Index into list that the time picker and the content text write to; stays 0 until an adapter
     * callback changes it.
     */
    private int position;
    private EditText et_remark;
    private NoScrollGridView gv_photo;
    private List<File> list_file;
    private static final int REQUEST_CODE = 0x2dc;
    /**
     * Compressed image files keyed by file name and sent as imgs[]; two files with the same name
     * collapse into one entry.
     */
    private Map<String, File> map = new HashMap<>();
    private LinearLayout iv_back;
    private PopupWindow mPopWindowCamera;
    private TextView tv_issue;
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Package-private so the generated binder can assign these fields.
     */
    TextView tvSalary;
    RelativeLayout rlSalary;
    TextView salaryType;
    EditText etBili;
    EditText etCheckMoney;
    EditText etAwardMoney;
    MyEditText etContent;
    private Dialog tieme_type_dialog;
    LinearLayout llType;
    TextView tvType;
    ImageView ivOnOff;
    EditText etJiangeTime;
    EditText etQuota;
    private NoScrollListview lv;
    /**
     * Repeat unit sent as interval_unit; values 3 to 7 follow the day, week, month, quarter, year
     * order of show_timeType.
     */
    private int interval_unit = 3;
    /**
     * Salary categories from the server; null until a fetch returns status 1.
     */
    private List<SalaryTypeBean.DataBean> data;
    private List<String> list_time_type;
    /**
     * Toggled by iv_on_off in onclick and sent as is_cycle.
     */
    private int isRecyle;/*是否重复：0-不重复 1-重复*/
    /**
     * Chosen salary category; 0 until the user picks one, and sent as is.
     */
    private int money_category_id;
    private CustomPopWindow mPopWindow_commit;
    /**
     * Interval text captured in submit and sent as interval_time, possibly empty.
     */
    private String jiange_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it; initView
        // must also run before initData, which uses gv_selectManager.
        setContentView(R.layout.activity_work_issue);
        ButterKnife.bind(this);
        initView();
        initData();
        http_initSalaryType();
    }

    /*薪资类型*/
    private void http_initSalaryType() {
        // Falls back to 0 when no team id is stored.
        int team_id = SPUtils.getInt(WorkIssueActivity.this, "team_id", 0);

        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/work_issue/moneycategory")
                .addParams("team_id", "" + team_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, WorkIssueActivity.this);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        SalaryTypeBean salaryTypeBean = gson.fromJson(response, SalaryTypeBean.class);
                        int status = salaryTypeBean.getStatus();
                        String msg = salaryTypeBean.getMsg();
                        // Only status 1 stores the categories; otherwise data stays null and a
                        // salary tap shows the load-failure toast.
                        if (status == 1) {
                            data = salaryTypeBean.getData();
                        }
                    }
                });
    }

    /*初始化控件*/
    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_addNew = (RelativeLayout) findViewById(R.id.rl_addNew);
        gv_selectManager = (NoScrollGridView) findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        et_remark = (EditText) findViewById(R.id.et_remark);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        RelativeLayout rl_start = (RelativeLayout) findViewById(R.id.rl_start);
        RelativeLayout rl_end = (RelativeLayout) findViewById(R.id.rl_end);
        tv_startTime = (TextView) findViewById(R.id.tv_startTime);
        tv_endTime = (TextView) findViewById(R.id.tv_endTime);
        RelativeLayout rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        rl_start.setOnClickListener(this);
        rl_end.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        rl_addNew.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        lv = (NoScrollListview) findViewById(R.id.lv);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // Registered here and unregistered in onDestroy; the two calls must stay paired or the
        // second throws.
        registerReceiver(mReceiver, filter);

        /**
         * 第一个参数是你要设置hint大小的EditText，第二个参数是hint的内容字串，第三个参数是hint的字体大小
         */
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入备注信息", 15);
        lv = (NoScrollListview) findViewById(R.id.lv);

        // The placeholder strings set here are what selectTime and submit compare against to tell
        // an unset time from a chosen one.
        list = new ArrayList<>();
        bean = new WorkIssueBean();
        bean.setStart_time("请选择开始时间");
        bean.setEnd_time("请选择结束时间");
        list.add(bean);
        adapter = new WorkIssueAdapter(list, this);
        adapter.setCallback(this);
        lv.setAdapter(adapter);

        /*发布记录*/
        tv_issue = (TextView) findViewById(R.id.tv_issue);
        tv_issue.setOnClickListener(this);
    }

    /*初始化数据*/
    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setisFromWorkIssueActivity(true);
        gv_selectManager.setAdapter(adapter2);
    }

    /**
     * 选择时间
     */
    private void selectTime(final int type) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both the label and the row at position get the same formatted text, so the row
                // matches what is displayed.
                if (type == 1) {
                    tv_startTime.setText(getTime(date));
                    tv_startTime.setTextSize(15);

                    /*设置开始时间*/
                    list.get(position).setStart_time(getTime(date));
                    tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (type == 2) {
                    /*设置结束时间*/
                    tv_endTime.setText(getTime(date));
                    tv_endTime.setTextSize(15);
                    list.get(position).setEnd_time(getTime(date));
                    tv_endTime.setTextColor(getResources().getColor(R.color.textColor1));
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();

        // 默认打开的时间
        if (type == 1) {
            // A real stored time is parsed with the same pattern getTime writes, so the picker
            // reopens on the last chosen value; the placeholder or an empty string opens it at the
            // current time.
            String start_time = list.get(position).getStart_time();
            if (!"".equals(start_time) && !"请选择开始时间".equals(start_time)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(start_time, "yyyy-MM-dd HH:mm"));
                pvTime.setDate(calendar);
            } else {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }

        if (type == 2) {
            String end_time = list.get(position).getEnd_time();
            if (!"".equals(end_time) && !"请选择结束时间".equals(end_time)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(end_time, "yyyy-MM-dd HH:mm"));
                pvTime.setDate(calendar);
            } else {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }
    }


    /**
     * Copies the received approvers into list2 instead of keeping the received list, then pushes
     * the list to the grid adapter and redraws it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    GridViewSelectManagerBean bean = listSelectManage.get(i);
                    list2.add(bean);
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }

    /*格式化时间*/
    private String getTime(Date date) {
        // This pattern must stay in step with the one selectTime parses, or reopening the picker
        // breaks.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            /*开始时间*/
            case R.id.rl_start:
                // The keyboard is hidden first so it does not cover the picker.
                CommonUtil.hintKbTwo(this);

                selectTime(1);
                break;
            /*结束时间*/
            case R.id.rl_end:
                CommonUtil.hintKbTwo(this);
                selectTime(2);
                break;

            case R.id.btn_commit:
                submit();
                break;

            case R.id.rl_camera:
                uploadImages(this);
                break;

            case R.id.tv_issue:
                Intent intent = new Intent(this, WorkIssueRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /*提交 上传工作的各类内容*/
    private void submit() {
        String bili = etBili.getText().toString().trim();
        if ("请选择开始时间".equals(tv_startTime.getText().toString().trim())) {
            Toast.makeText(WorkIssueActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if ("请选择结束时间".equals(tv_endTime.getText().toString().trim())) {
            Toast.makeText(WorkIssueActivity.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        /*判断工作内容是否为空*/
        if ("".equals(etContent.getText().toString().trim())) {
            Toast.makeText(WorkIssueActivity.this, "请输入工作内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty ratio is allowed; otherwise e.g. "120" is rejected while "100" passes.
        if (!"".equals(bili) && Integer.valueOf(bili) > 100) {
            Toast.makeText(WorkIssueActivity.this, "请输入100以内数字", Toast.LENGTH_SHORT).show();
            return;
        }
        /*获取所选审批人*/
        List<Integer> list_ids = new ArrayList<>();
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                list_ids.add(user_id);
            }
            Gson gson = new Gson();
            json_ids = gson.toJson(list_ids);
        }
        // With no approvers, list_ids stays empty and json_ids keeps its earlier value, but this
        // check stops submission anyway.
        if (list_ids.size() == 0) {
            Toast.makeText(WorkIssueActivity.this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }

        jiange_time = etJiangeTime.getText().toString().trim();
        // An empty interval submits at once; "0" only shows a toast and does not submit, while
        // e.g. "2" submits.
        if (!"".equals(jiange_time)) {
            if (Integer.valueOf(jiange_time) == 0) {
                ToastUtils.showToast(this, "请输入大于0的数字");
            } else {
                // The popup is shown and the window dimmed before work starts; both are undone in
                // the request callbacks.
                showPopopwindow_commit();
                // 设置背景颜色变暗
                backgroundAlpha(0.5f);

                http_compressImages();
            }
        } else {
            showPopopwindow_commit();
            // 设置背景颜色变暗
            backgroundAlpha(0.5f);

            http_compressImages();
        }
    }

    /**
     * Decodes and compresses each picked image off the main thread, then starts the form post.
     */
    private void http_compressImages() {
        //新建一个子线程
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Clearing the map keeps files from an earlier attempt from being sent again.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        //得到bitmap
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        //压缩bitmap
                        Bitmap bitmap1 = BitmapUtil.comp(bitmap);
                        File file = BitmapUtil.file_compressImage(bitmap1);
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // Message 1 makes the handler call http_commit through the main thread's queue
                    // once every file is ready.
                    handler.sendEmptyMessage(1);
                } else {
                    // With no images there is nothing to compress, so the post starts directly
                    // from this thread.
                    http_commit();
                }
            }
        }.start();
    }

    /*发布工作*/
    private void http_commit() {
        /*设置工作内容*/
        list.get(position).setContents(etContent.getText().toString());

        for (int i = 0; i < list.size(); i++) {
            LogUtil.e(list.get(i).getStart_time() + "--" + list.get(i).getEnd_time() + "--" + list.get(i).getContents());
        }

        int team_id = SPUtils.getInt(WorkIssueActivity.this, "team_id", 0);
        Gson gson = new Gson();
        String work_issue_contents = gson.toJson(list);
        String remark = et_remark.getText().toString().trim();
        String bili = etBili.getText().toString().trim();
        String check_money = etCheckMoney.getText().toString().trim();
        String award_money = etAwardMoney.getText().toString().trim();
        String quota = etQuota.getText().toString().trim();
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("https://oa.app.example/api/work_issue/new_index")
                .addParams("team_id", team_id + "")
                .addParams("to_user_ids", json_ids)
                .addParams("work_issue_contents", work_issue_contents)
                .addParams("work_issue_remark", remark)
                .addParams("money_category_id", money_category_id + "")
                .addParams("money_ratio", bili)
                .addParams("check_money", check_money)
                .addParams("award_money", award_money)
                .addParams("quota", quota)
                .addParams("is_cycle", isRecyle + "")

                .addParams("interval_time", jiange_time)
                .addParams("interval_unit", interval_unit + "");
        // map is created at declaration, so this branch always runs; with no images it adds an
        // empty file set.
        if (map != null) {
            postFormBuilder.addFiles("imgs[]", map);
        }
        postFormBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, WorkIssueActivity.this);

                        // Both callbacks dismiss the popup and restore the window alpha, so the
                        // screen never stays dimmed after a request ends.
                        mPopWindow_commit.dissmiss();
                        /*设置背景颜色恢复*/
                        backgroundAlpha(1f);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        WorkIssueCommitSuccessBean workIssueCommitBean = gson.fromJson(response, WorkIssueCommitSuccessBean.class);
                        int status = workIssueCommitBean.getStatus();
                        // Status 1 closes the screen; any other status leaves the form filled so
                        // the user can retry.
                        if (status == 1) {

                            mPopWindow_commit.dissmiss();
                            /*设置背景颜色恢复*/
                            backgroundAlpha(1f);

                            ToastUtils.showToast(WorkIssueActivity.this, "提交成功");
                            finish();
                        } else {

                            mPopWindow_commit.dissmiss();
                            /*设置背景颜色恢复*/
                            backgroundAlpha(1f);

                            ToastUtils.showToast(WorkIssueActivity.this, "提交失败");
                        }

                    }
                });
    }

    /**
     * Handles only message 1, sent by http_compressImages after compression.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                http_commit();
            }
        }
    };

    /*显示正在提交对话框*/
    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);

        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        /*设置背景颜色恢复*/
                        backgroundAlpha(1f);

                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /*设置弹出popupWindow背景颜色变暗*/
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // 0.5 dims the whole window behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void refreshUI() {
        // Redraws both the time list and the photo grid.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        adapter_photo.notifyDataSetChanged();
    }

    @Override
    public void select_start_time(int position) {
        selectTime(1);
        this.position = position;

        hintKbTwo();
    }

    @Override
    public void select_end_time(int position) {
        selectTime(2);
        this.position = position;

        hintKbTwo();
    }

    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        // Hides the soft keyboard only when a view has focus and that view has a window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
            }
        }
    }

    /**
     * Receives the clicks wired by the generated binder and picks the action from the view id.
     */
    public void onclick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.rl_salary:
                // The salary dialog needs loaded categories; a failed or pending fetch shows a
                // load-failure toast instead.
                if (data != null && data.size() > 0) {
                    show_salaryType();
                } else {
                    ToastUtils.showToast(WorkIssueActivity.this, "数据加载失败");
                }
                break;
            case R.id.ll_type:
                show_timeType();
                break;
            case R.id.iv_on_off:
                // Flips isRecyle between 0 and 1 and swaps the icon to match.
                if (isRecyle == 0) {
                    ivOnOff.setImageResource(R.mipmap.on);
                    isRecyle = 1;
                } else {
                    ivOnOff.setImageResource(R.mipmap.off);
                    isRecyle = 0;
                }
                break;
        }
    }

    /**
     * 选择重复时间类型
     */
    private void show_timeType() {
        // A new dialog and list are built on every tap.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_type, null);
        NoScrollListview lv_timeType = (NoScrollListview) view.findViewById(R.id.lv_timeType);
        tieme_type_dialog = new Dialog(this, R.style.MyDialog);
        tieme_type_dialog.setContentView(view);
        tieme_type_dialog.show();

        list_time_type = new ArrayList<>();
        list_time_type.add("日");
        list_time_type.add("周");
        list_time_type.add("月");
        list_time_type.add("季");
        list_time_type.add("年");
        TimeTypeAdapter adapter = new TimeTypeAdapter(list_time_type, this);
        lv_timeType.setAdapter(adapter);
        // Opening the dialog resets the unit to 0, so it stays 0 if the dialog closes without a
        // pick.
        interval_unit = 0;

        lv_timeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tieme_type_dialog != null) {
                    tieme_type_dialog.dismiss();
                }
                tvType.setText(list_time_type.get(position));
                // Index plus 3 gives the sent code: e.g. picking the third entry (month, index 2)
                // sends 5, and day sends 3, the default.
                interval_unit = position + 3;
            }
        });
    }

    /**
     * 选择薪资类型
     */
    private void show_salaryType() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_salary_type, null);
        NoScrollListview lv_salaryType = (NoScrollListview) view.findViewById(R.id.lv_salaryType);
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        /*设置选中字段*/
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
            if (money_category_id == data.get(i).getMoney_category_id()) {
                data.get(i).setSelect(true);
            }
        }

        SalaryTypeAdapter adapter = new SalaryTypeAdapter(data, this);
        lv_salaryType.setAdapter(adapter);

        lv_salaryType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the list's adapter, so the chosen category is the one at
                // the tapped row.
                SalaryTypeBean.DataBean bean = (SalaryTypeBean.DataBean) parent.getAdapter().getItem(position);
                money_category_id = bean.getMoney_category_id();
                salaryType.setText(bean.getMoney_category_name());
                salaryType.setTextSize(15);
                salaryType.setTextColor(getResources().getColor(R.color.textColor1));
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


    }
}
