/*
 * Lets the user forward the work record identified by work_undo_id to a chosen team member,
 * posting amounts, contents and images as a multipart form. onCreate binds the annotated views,
 * finds the others by id, pre-fills the form from the intent extras and starts loading salary
 * categories. On submit the form is validated and the window is dimmed under a progress popup; new
 * photos are compressed on a worker thread, and the Handler then sends the request from the main
 * thread. list holds the time and content rows sent as JSON, list_imgsModels tracks existing (type
 * 0) and new (type 1) images, and list_imgsDels records removed ones. The receiver id arrives
 * through a broadcast registered in initView and unregistered in onDestroy.
 */
package com.project.shangdao360.working.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.UploadImageBaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.MyEditText;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.GridViewPicturesAdapter;
import com.project.shangdao360.working.adapter.SalaryTypeAdapter;
import com.project.shangdao360.working.adapter.TimeTypeAdapter;
import com.project.shangdao360.working.adapter.WorkIssueAdapter;
import com.project.shangdao360.working.bean.ImgBean;
import com.project.shangdao360.working.bean.SalaryTypeBean;
import com.project.shangdao360.working.bean.WorkIssueBean;
import com.project.shangdao360.working.bean.WorkIssueCommitSuccessBean;
import com.project.shangdao360.working.bean.WorkIssueContentsBean;
import com.project.shangdao360.working.bean.WorkWattingDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 工作-转发
 */
public class WorkTranspondActivity extends UploadImageBaseActivity implements View.OnClickListener,
        WorkIssueAdapter.Callback, GridViewPicturesAdapter.Callback {
    private EditText et_remark;
    private LinearLayout iv_back;
    private RelativeLayout rl_addNew;
    private PopupWindow mPopWindowCamera;
    private Button btn_commit;
    private NoScrollListview lv;
    private WorkIssueAdapter adapter;
    private WorkIssueBean bean;
    private List<WorkIssueBean> list;
    private TextView tv_startTime;
    private TextView tv_endTime;
    private CustomPopWindow mPopWindow_commit;
    /**
     * Index of the row in list that the time pickers and http_commit write into; it starts at 0
     * and changes only through the adapter callbacks select_start_time and select_end_time.
     */
    private int position;
    /**
     * Compared in onActivityResult to recognise results whose selector_results extra carries
     * picked image paths.
     */
    private final static int REQUEST_CODE = 732;
    /**
     * Read from the extras, 0 when absent, and posted unchanged as work_undo_id.
     */
    private int work_undo_id;
    /**
     * Receiver id set by the broadcast; 0 means none, which submit rejects, and show_dialog resets
     * it to 0 before another forward.
     */
    private int user_id;
    /**
     * Compressed new photos keyed by file name, rebuilt on every submit and posted as imgs[]; two
     * files with the same name would keep only the last one.
     */
    private Map<String, File> map = new HashMap<>();
    private ArrayList<String> mResults = new ArrayList<>();
    private NoScrollGridView gv_photo;
    private GridViewPicturesAdapter adapter_pictures;
    private List<String> list_imgs = new ArrayList<>();
    /**
     * Every image in the grid: type 0 for paths that came with the record, type 1 for files added
     * here; only type 1 entries are compressed and uploaded.
     */
    private List<ImgBean> list_imgsModels = new ArrayList<>();
    /**
     * Copies of removed images; only their type 0 entries reach the server, as dec_img_path.
     */
    private List<ImgBean> list_imgsDels = new ArrayList<>();
    private int i;
    private WorkWattingDetailBean defaultDetailBean;
    private List<WorkIssueContentsBean> list_placelist;
    private TextView tv_issue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_transpond);
        // ButterKnife.bind must come first and initView before init, because initDefaultData
        // writes into the bound fields, gv_photo and list, which would all still be null
        // otherwise.
        ButterKnife.bind(this);
        initView();
        init();
        http_initSalaryType();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras at all, nothing is pre-filled and work_undo_id stays 0.
            work_undo_id = bundle.getInt("work_undo_id", 0);
            defaultDetailBean = (WorkWattingDetailBean) bundle.getSerializable("defaultBean");
            initDefaultData();
        }
    }

    /**
     * 填充默认数据
     */
    private void initDefaultData() {
        WorkWattingDetailBean.DataBean data = defaultDetailBean.getData();

        // imgs is a comma-separated list of existing image paths; for example "a.jpg,b.jpg" yields
        // two entries shown through GridViewImagesAdapter.
        String imgs = data == null ? null : data.getImgs();
        if (!TextUtils.isEmpty(imgs)) {//无图片不执行
            String[] split = imgs.split(",");
            for (int j = 0; j < split.length; j++) {
                list_imgs.add(split[j]);
            }
            GridViewImagesAdapter adapter = new GridViewImagesAdapter(list_imgs, mActivity);
            gv_photo.setAdapter(adapter);
        }

        // Each existing path becomes a type 0 model, so if it is removed later it is reported
        // through dec_img_path instead of being uploaded again.
        for (int k = 0; k < list_imgs.size(); k++) {
            ImgBean bean1 = new ImgBean();
            bean1.setType(0);
            bean1.setPath(list_imgs.get(k));
            list_imgsModels.add(bean1);
        }

        if (data == null) {
            return;
        }
        String check_money = data.getCheck_money();
        String award_money = data.getAward_money();
        String money_ratio = data.getMoney_ratio();
        String quota = data.getQuota();
        // Kept so show_salaryType pre-selects this category and http_commit sends it back when the
        // user picks no other.
        money_category_id = data.getMoney_category_id();
        String money_category_name = data.getMoney_category_name();
        String work_issue_remark = data.getWork_issue_remark();

        //限额数据回显
        etQuota.setText(quota);
        //工款类型数据回显
        salaryType.setText(money_category_name);
        salaryType.setTextColor(getResources().getColor(R.color.textColor1));
        //提成比例数据回显
        etBili.setText(money_ratio);
        //验工金额数据回显
        etCheckMoney.setText(check_money);
        //奖励金额数据回显
        etAwardMoney.setText(award_money);
        //备注数据回显
        et_remark.setText(work_issue_remark);
        //工作内容数据回显
        String work_issue_contents = data.getWork_issue_contents();
        // work_issue_contents holds a JSON array of rows; Gson returns null for a null or empty
        // string, which ends the pre-filling here.
        WorkIssueContentsBean[] contentsBeans =
                new Gson().fromJson(work_issue_contents, WorkIssueContentsBean[].class);
        if (contentsBeans == null) {
            return;
        }
        list_placelist = Arrays.asList(contentsBeans);
        if (list_placelist == null || list_placelist.isEmpty()) {
            return;
        }
        // Only the first row is shown, since the form has a single set of time and content fields.
        tv_startTime.setText(list_placelist.get(0).getStart_time());
        tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
        tv_endTime.setText(list_placelist.get(0).getEnd_time());
        tv_endTime.setTextColor(getResources().getColor(R.color.textColor1));
        etContent.setText(list_placelist.get(0).getContents());

        // Copied into the row at position (0 at this point) so selectTime opens on these times and
        // http_commit sends them even if the user leaves them unchanged.
        list.get(position).setStart_time(list_placelist.get(0).getStart_time());
        list.get(position).setEnd_time(list_placelist.get(0).getEnd_time());
    }

    /**
     * 请求工款类型
     */
    private void http_initSalaryType() {
        // team_id comes from shared preferences and is 0 when it was never stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.tradeoffice.example/api/work_issue/moneycategory")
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
                        SalaryTypeBean bean = new Gson().fromJson(response, SalaryTypeBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();

                        // data is assigned only on status 1; until then, or after any failure, it
                        // stays null and tapping the salary row shows the load-failure toast
                        // instead of the dialog.
                        if (status == 1) {
                            data = bean.getData();
                        }
                    }
                });

    }

    private void initView() {

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_addNew = (RelativeLayout) findViewById(R.id.rl_addNew);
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
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入备注信息", 15);

        lv = (NoScrollListview) findViewById(R.id.lv);
        list = new ArrayList<>();
        bean = new WorkIssueBean();
        // selectTime recognises these placeholder texts and opens the picker on the current time
        // instead of trying to parse them.
        bean.setStart_time("请选择开始时间");
        bean.setEnd_time("请选择结束时间");
        list.add(bean);
        // The adapter reports taps on a row's times back through the Callback methods
        // select_start_time and select_end_time.
        adapter = new WorkIssueAdapter(list, this);
        adapter.setCallback(this);
        lv.setAdapter(adapter);

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.getdata");
        // Registered here and unregistered in onDestroy; while registered, any intent with this
        // action updates user_id and the receiver label.
        registerReceiver(mReceiver, filter);
    }

    /**
     * 接收发送广播返回值
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing user_id extra gives 0, which submit treats as no receiver chosen.
            user_id = intent.getIntExtra("user_id", 0);
            String user_name = intent.getStringExtra("user_name");
            tvReceivePerson.setText(user_name);
            tvReceivePerson.setTextColor(getResources().getColor(R.color.textColor1));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁广播接收者
        unregisterReceiver(mReceiver);
    }

    /**
     * 选择日期
     */
    private void selectTime(final int a) {

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // a picks the target: 1 writes the start time and 2 the end time, each to its text
                // view and to the row at position; any other value changes nothing.
                if (a == 1) {//开始时间
                    tv_startTime.setText(getTime(date));
                    tv_startTime.setTextSize(15f);
                    list.get(position).setStart_time(getTime(date));
                    tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (a == 2) {//结束时间
                    tv_endTime.setText(getTime(date));
                    tv_endTime.setTextSize(15f);
                    list.get(position).setEnd_time(getTime(date));
                    tv_endTime.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();

        //自动填充日期数据
        if (a == 1) {
            String s = list.get(position).getStart_time();
            // Stored times are parsed with the same pattern getTime writes, so reopening the
            // picker starts at the value chosen before; an empty string or the placeholder falls
            // back to the current time.
            if (!"".equals(s) && !"请选择开始时间".equals(s)) {
                Calendar instance = Calendar.getInstance();
                java.util.Date date = DateFormat.stringToDate(s, "yyyy-MM-dd HH:mm");
                instance.setTime(date);
                pvTime.setDate(instance);
            } else {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }
        if (a == 2) {
            String s = list.get(position).getEnd_time();
            if (!"".equals(s) && !"请选择结束时间".equals(s)) {
                Calendar instance = Calendar.getInstance();
                java.util.Date date = DateFormat.stringToDate(s, "yyyy-MM-dd HH:mm");
                instance.setTime(date);
                pvTime.setDate(instance);
            } else {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Must stay identical to the pattern passed to DateFormat.stringToDate in selectTime, or
        // pre-filling the picker would fail to parse what was stored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        // Handles the views registered with this listener in initView; the ButterKnife-bound views
        // go to onclick instead.
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_commit://提交
                submit();
                break;
            case R.id.rl_end://选择结束时间
                // The keyboard is hidden first so it does not cover the picker.
                CommonUtil.hintKbTwo(WorkTranspondActivity.this);
                selectTime(2);
                break;
            case R.id.rl_camera://打开摄像头
                uploadImages(this);
                break;
            case R.id.rl_start://选择开始时间
                CommonUtil.hintKbTwo(WorkTranspondActivity.this);
                selectTime(1);
                break;
            case R.id.tv_issue:
                startActivity(new Intent(this, WorkIssueRecordActivity.class));
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in a fixed order and stop at the first failure: receiver, start time, end
        // time, content, then ratio.
        String bili = etBili.getText().toString().trim();//比例
        if (user_id == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择开始时间".equals(tv_startTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择结束时间".equals(tv_endTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(etContent.getText().toString().trim())) {
            Toast.makeText(this, "请输入工作内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ratio is optional, but when given must be at most 100; for example "100" passes and
        // "150" is rejected.
        if (!"".equals(bili) && Integer.valueOf(bili) > 100) {
            Toast.makeText(this, "请输入100以内数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The popup and the dimmed background stay until the request callback dismisses them.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);

        http_compressImages();
    }

    /**
     * 压缩图片
     */
    private void http_compressImages() {
        // Bitmap decoding and compression run off the main thread; once the files are ready, the
        // Handler message hands control back to the main thread for http_commit.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Cleared so that files from an earlier attempt are not sent again.
                map.clear();
                if (list_imgsModels.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_imgsModels.size(); i++) {
                        // Type 0 images already exist on the server, so only type 1 files are
                        // compressed; for example models [old, new, new] produce two files.
                        if (list_imgsModels.get(i).getType() == 1) {//新照片才压缩
                            //压缩图片
                            Bitmap bitmap = BitmapFactory.decodeFile(list_imgsModels.get(i).getPath());
                            Bitmap comp = BitmapUtil.comp(bitmap);
                            File file = BitmapUtil.file_compressImage(comp);
                            list_file.add(file);
                            map.put(file.getName(), file);
                        }
                    }
                    handler.sendEmptyMessage(1);
                } else {
                    // With no images at all there is nothing to compress, and http_commit is
                    // called directly from this worker thread.
                    http_commit();
                }
            }
        }.start();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // 1 is the only message sent, by http_compressImages once compression finishes.
            switch (msg.what) {
                case 1:
                    http_commit();
            }
        }
    };

    //转发给接收人
    private void http_commit() {

        // The content box edits only the row at position, so its text is copied in before the
        // whole list is serialized.
        list.get(position).setContents(etContent.getText().toString());
        for (int i = 0; i < list.size(); i++) {
            LogUtil.e(list.get(i).getStart_time() + "--" + list.get(i).getEnd_time() + "--" + list.get(i).getContents());
        }
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // All rows go as one JSON array in work_issue_contents, each with its start time, end time
        // and contents.
        String json = new Gson().toJson(list);
        String remark = et_remark.getText().toString().trim();
        String money_ratio = etBili.getText().toString().trim();
        String check_money = etCheckMoney.getText().toString().trim();
        String award_money = etAwardMoney.getText().toString().trim();
        String quota = etQuota.getText().toString().trim();

        // Every value is sent as a form string: blank fields go as empty strings, and
        // money_category_id is 0 when neither the record nor the dialog supplied one.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://oa.tradeoffice.example/api/work_issue_new/send_other_one")
                .addParams("team_id", team_id + "")
                .addParams("to_user_id", user_id + "")
                .addParams("work_undo_id", work_undo_id + "")
                .addParams("work_issue_contents", json)
                .addParams("work_issue_remark", remark)
                .addParams("money_category_id", money_category_id + "")
                .addParams("quota", quota)
                .addParams("money_ratio", money_ratio)
                .addParams("check_money", check_money)
                .addParams("award_money", award_money);

        if (map != null) {
            // Each compressed file is attached under the imgs[] key; an empty map adds no files.
            builder.addFiles("imgs[]", map);
        }

        // Removed images are reported as one comma-joined string of type 0 paths only; for example
        // removing old A, new B and old C sends "A,C", because new images were never uploaded.
        if (list_imgsDels.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list_imgsDels.size(); i++) {
                if (list_imgsDels.get(i).getType() == 0) {//以前照片才传
                    if (stringBuffer.length() == 0) {
                        stringBuffer.append(list_imgsDels.get(i).getPath());
                    } else {
                        stringBuffer.append("," + list_imgsDels.get(i).getPath());
                    }
                }
            }
            builder.addParams("dec_img_path", stringBuffer.toString());
        }
        builder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        mPopWindow_commit.dissmiss();
                        // Restores full opacity after a network failure; the popup's dismiss
                        // listener restores it as well.
                        backgroundAlpha(1.0f);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            WorkIssueCommitSuccessBean bean = new Gson().fromJson(response, WorkIssueCommitSuccessBean.class);
                            int status = bean.getStatus();

                            // Status 1 means the forward was accepted; only then is the
                            // continue-or-finish dialog offered.
                            if (status == 1) {
                                mPopWindow_commit.dissmiss();
                                backgroundAlpha(1.0f);
                                ToastUtils.showToast(mActivity, "提交成功");
                                show_dialog();
                            } else {
                                mPopWindow_commit.dissmiss();
                                backgroundAlpha(1.0f);
                                ToastUtils.showToast(mActivity, "提交失败");
                            }
                        } catch (Exception e) {
                            // Reached when the response cannot be mapped to the success bean.
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 提交的popupwindow
     */
    private void showPopopwindow_commit() {

        // Outside touches are ignored so the progress popup cannot be closed during the request;
        // its dismiss listener restores the window alpha.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        //处理popWindow 显示内容
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                })
                .create();
        //显示PopupWindow
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 背景色半透明
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // 0.5 dims the activity behind the popup and 1.0 restores it; the value applies to the
        // whole window.
        wl.alpha = bgAlpha;     //0.0-1.0
        getWindow().setAttributes(wl);
    }

    @Override
    public void refreshUI() {
        //刷新工作记录时间界面
        if (adapter != null) {
            // Refreshes the time rows; adapter is null only before initView has run.
            adapter.notifyDataSetChanged();
        }
        //刷新图片界面
        adapter_photo.notifyDataSetChanged();
    }

//-----------------------------------------------------------------------

    private int isRecyle;//不循环
    private int money_category_id;
    private List<SalaryTypeBean.DataBean> data;

    @OnClick({R.id.rl_salary, R.id.ll_type, R.id.iv_on_off, R.id.rl_receive_person})
    public void onclick(View view) {
        // All four bound views hide the keyboard before acting.
        CommonUtil.hintKbTwo(this);//让输入法隐藏

        switch (view.getId()) {
            case R.id.rl_salary:
                //工款类型
                if (data != null && data.size() > 0) {
                    show_salaryType();
                } else {
                    ToastUtils.showToast(this, "数据加载失败");
                }
                break;
            case R.id.ll_type:
                //循环类型
                show_timeType();
                break;
            case R.id.iv_on_off://开关是否循环
                // isRecyle toggles between 0 and 1, and the icon follows it.
                if (isRecyle == 0) {
                    ivOnOff.setImageResource(R.mipmap.on);
                    isRecyle = 1;
                } else {
                    ivOnOff.setImageResource(R.mipmap.off);
                    isRecyle = 0;
                }
                break;
            case R.id.rl_receive_person:
                //选择接收人
                Bundle bundle = new Bundle();
                // The current choice is passed along so the picking screen can start from it.
                bundle.putInt("selected_user_id", user_id);
                IntentUtil.intent(this, ReceivePersonActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {//选图片返回

                // selector_results carries the picked file paths; each becomes a type 1 model so
                // it is compressed and uploaded on submit.
                mResults = data.getStringArrayListExtra("selector_results");
                for (String str : mResults) {
                    ImgBean bean = new ImgBean();
                    bean.setType(1);
                    bean.setPath(str);
                    list_imgsModels.add(bean);
                }
            }
        } else if (requestCode == 88 && resultCode == RESULT_OK) {
            //拍照结果
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // Request code 88 returns a camera bitmap in the data extra; it is written to a file
            // right away so it is tracked by path like the picked images.
            File file = BitmapUtil.file_compressImage(bitmap);
            ImgBean bean = new ImgBean();
            bean.setType(1);
            bean.setPath(file.getAbsolutePath());
            list_imgsModels.add(bean);
        }
        // The adapter is rebuilt after every result, whatever the request code, which replaces
        // GridViewImagesAdapter with GridViewPicturesAdapter, whose Callback reports back into
        // refreshUI(int).
        adapter_pictures = new GridViewPicturesAdapter(list_imgsModels, this);
        adapter_pictures.setCallback(this);
        gv_photo.setAdapter(adapter_pictures);
    }

    private List<String> list_time_type;
    /**
     * Default unit code; show_timeType maps a row index to index + 3, so the first entry also
     * gives 3.
     */
    private int interval_unit = 3;//默认是天
    private Dialog tieme_type_dialog;

    /**
     * 时间类型
     */
    private void show_timeType() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_type, null);
        NoScrollListview lv_timeType = (NoScrollListview) view.findViewById(R.id.lv_timeType);
        tieme_type_dialog = new Dialog(this, R.style.MyDialog);
        tieme_type_dialog.setContentView(view);
        // A new dialog is built on every tap, and the field holds the latest one so the item
        // listener can close it.
        tieme_type_dialog.show();


        list_time_type = new ArrayList<>();
        list_time_type.add("日");
        list_time_type.add("周");
        list_time_type.add("月");
        list_time_type.add("季");
        list_time_type.add("年");

        lv_timeType.setAdapter(new TimeTypeAdapter(list_time_type, mActivity));
        interval_unit = 0;
        lv_timeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tieme_type_dialog != null) {
                    tieme_type_dialog.dismiss();
                }
                tvType.setText(list_time_type.get(position));
                // The unit code is the row index plus 3: the first entry gives 3, the second 4, up
                // to 7 for the fifth.
                interval_unit = position + 3;
            }
        });
    }

    /**
     * 工款类型
     */
    private void show_salaryType() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_salary_type, null);
        NoScrollListview lv_salaryType = (NoScrollListview) view.findViewById(R.id.lv_salaryType);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        // Flags are reset on each opening so that only the items whose id equals money_category_id
        // are marked; with id 0 and no matching item, none is marked.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
            if (money_category_id == data.get(i).getMoney_category_id()) {//根据默认id数据选中
                data.get(i).setSelect(true);
            }
        }

        lv_salaryType.setAdapter(new SalaryTypeAdapter(data, mActivity));
        lv_salaryType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                SalaryTypeBean.DataBean item = (SalaryTypeBean.DataBean) adapterView.getAdapter().getItem(i);
                // The chosen id is kept both for http_commit and for pre-selecting it the next
                // time the dialog opens.
                money_category_id = item.getMoney_category_id();
                salaryType.setText(item.getMoney_category_name());
                salaryType.setTextSize(15f);
                salaryType.setTextColor(getResources().getColor(R.color.textColor1));
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void show_dialog() {
        // Not cancelable, so the user must choose: cancel closes the activity, while continue
        // keeps every field except the receiver.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage("转发成功,是否继续转发?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setPositiveButton("继续转发", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resetting user_id makes submit ask for a new receiver before the next forward.
                user_id = 0;
                tvReceivePerson.setText(getString(R.string.textContent597));
                tvReceivePerson.setTextColor(getResources().getColor(R.color.textColor3));
            }
        }).show();
    }

//-----------------------------------工作

    @BindView(R.id.tv_salary)
    TextView tvSalary;//工款类型
    /**
     * rlSalary, like llType, ivOnOff and rlReceivePerson, also gets a debounced click listener
     * that calls onclick; all these fields are set by the view binder and nulled by its unbinder.
     */
    @BindView(R.id.rl_salary)
    RelativeLayout rlSalary;
    @BindView(R.id.salary_type)
    TextView salaryType;
    @BindView(R.id.et_bili)
    EditText etBili;
    @BindView(R.id.et_check_money)
    EditText etCheckMoney;
    @BindView(R.id.et_award_money)
    EditText etAwardMoney;
    @BindView(R.id.et_content)
    MyEditText etContent;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.et_jiangeTime)
    EditText etJiangeTime;
    @BindView(R.id.tv_receive_person)
    TextView tvReceivePerson;
    @BindView(R.id.rl_receive_person)
    RelativeLayout rlReceivePerson;
    @BindView(R.id.et_quota)
    EditText etQuota;
    private String json_ids;
    private List<File> list_file;
    private String jiange_time;

    @Override
    public void refreshUI(int position) {
        // Records a copy of the image at position in list_imgsDels; the copy's type later decides
        // whether its path is reported in dec_img_path.
        this.i = position;

        ImgBean bean = new ImgBean();
        bean.setType(list_imgsModels.get(i).getType());
        bean.setPath(list_imgsModels.get(i).getPath());
        list_imgsDels.add(bean);
        if (adapter_pictures != null) {
            adapter_pictures.notifyDataSetChanged();
        }
    }

    @Override
    public void select_start_time(int position) {
        // The picker's selection callback runs only once the user picks a time, after this method
        // returns, so it writes into the row at the newly stored position.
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
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method is active and a focused view with a
        // window token exists; otherwise there is no window to hide it from.
        if (imm.isActive()
                && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
