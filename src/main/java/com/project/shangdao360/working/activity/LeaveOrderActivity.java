/*
 * Shows one leave request in detail and lets an approver open the approve or reject screen for it.
 * onCreate calls initView to read the launch extras and bind the views, then http_initData chooses
 * the user and record ids and posts them to the detail endpoint. A reply with status 1 is copied
 * into fields, and the handler's message 0 writes those fields to the views. History and
 * own-request launches hide the approve/reject bar, and the reply then sets its final visibility.
 * A broadcast with action com.finish closes the screen; initView registers that receiver and
 * onDestroy releases it.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.LeaveOrderPath2Adapter;
import com.project.shangdao360.working.bean.EvectionOrderPath2Bean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class LeaveOrderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private RelativeLayout rl_agree;
    private TextView tv_repulse;
    private RelativeLayout rl_history;
    private LinearLayout ll_bottom;
    /**
     * Record id sent with the detail request. It comes from the data_id extra, but http_initData
     * replaces it with afl_id for tag and own-leave launches.
     */
    private int data_id;
    /**
     * True when the screen is opened from LeaveRecordActivity's list, which switches the request
     * to the logged-in user and afl_id.
     */
    private boolean tag;
    private NoScrollListview lv;
    /**
     * Approval id taken from the reply; both action buttons pass it on to ApprovedOpinionActivity.
     */
    private int ea_id;
    /**
     * Approval state from the reply. The handler turns it into a label: -1 applicant, 0 pending, 1
     * approved, 2 not approved, 3 overdue. Any other value leaves the label unchanged.
     */
    private int ea_status;
    /**
     * User id sent with the detail request: the user_id extra, or the saved current user's id for
     * tag and own-leave launches.
     */
    private int user_ID;
    /**
     * Applicant's id taken from the reply, separate from user_ID; the history row passes it to
     * LeaveRecordActivity.
     */
    private int user_id;
    private LeaveOrderPath2Adapter adapter;
    private CircleImageView iv_icon;
    private TextView tv_name;
    private TextView tv_status;
    private TextView tv_bumen;
    private TextView tv_type;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_days;
    private String user_photo;
    private String user_name;
    private String department_name;
    private String afl_type_name;
    private String start_time;
    private String end_time;
    private String afl_days;
    private String afl_hours;
    private String afl_contents;
    private int MAX = 10;
    private TextView tv_name_history;
    private TextView tv_contents;
    private View layout_now_loading;
    private String isFromWodeLeaveFragment;
    private int afl_id;
    private TextView tv_picture;
    private NoScrollGridView gv_photo;

    /**
     * Applies fetched data on the looper of the thread that built the activity. Message 0 reads
     * the fields set in onResponse, so it is valid only after they are assigned. Message 1 shows
     * the no-picture text.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Picasso.with(LeaveOrderActivity.this).load("http://file.leaveapp.example/php-oa/images/" + user_photo).
                        placeholder(R.mipmap.person).error(R.mipmap.person).into(iv_icon);
                tv_name_history.setText("查看" + user_name + "的历史记录");
                tv_name.setText(user_name);
                tv_bumen.setText(department_name);
                tv_type.setText(afl_type_name);
                tv_start_time.setText(start_time);
                tv_end_time.setText(end_time);
                // For afl_days "1.5" and afl_hours "12" this shows 1.5天(共12小时): the days, then the
                // total hours in brackets.
                tv_days.setText(afl_days + "天(共" + afl_hours + "小时)");
                tv_contents.setText(afl_contents);

                switch (ea_status) {

                    case -1:
                        tv_status.setText("申请人");
                        break;
                    case 0:
                        tv_status.setText("待审批");
                        break;
                    case 1:
                        tv_status.setText("批准");
                        break;
                    case 2:
                        tv_status.setText("不批准");
                        break;
                    case 3:
                        tv_status.setText("逾期未审核");
                        break;
                }
            }
            if (msg.what == 1) {
                tv_picture.setText("暂无图片");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run before http_initData, because http_initData reads the extras
        // initView stores and uses ll_bottom.
        setContentView(R.layout.activity_leave_order);
        initView();
        http_initData();
    }

    private void http_initData() {
        // Both launch paths below do the same thing. They query as the saved user with afl_id as
        // the record and hide the action bar. The saved id defaults to 0 when nothing is stored.
        if (tag) {
            user_ID = SPUtils.getInt(this, "user_id", 0);
            data_id = afl_id;
            ll_bottom.setVisibility(View.GONE);
        }
        if ("isFromWodeLeaveFragment".equals(isFromWodeLeaveFragment)) {
            user_ID = SPUtils.getInt(this, "user_id", 0);
            data_id = afl_id;
            ll_bottom.setVisibility(View.GONE);
        }
        final int team_id = SPUtils.getInt(this, "team_id", 0);
        LogUtil.e(team_id + "----" + user_ID + "-----" + data_id);
        // Team, user and record ids are sent as string form fields; a 0 means the extra or saved
        // value was absent.
        OkHttpUtils.post().url("https://oa.leaveapp.example/api/afl_ea/detail")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_ID + "")
                .addParams("data_id", data_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The loading overlay stays visible, and the user is told the request failed.
                LogUtil.e(e.getMessage());
                LogErrorUtil.error(e, LeaveOrderActivity.this);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                EvectionOrderPath2Bean bean = gson.fromJson(response, EvectionOrderPath2Bean.class);
                int status = bean.getStatus();
                // A status other than 1 may come without data, and leaves nothing to decide.
                if (status != 1 || bean.getData().isMy_status()) {
                    // A true my_status also hides the bar, so the bar shows only for a status-1
                    // reply that is not flagged by my_status. This can re-show a bar that initView
                    // hid for done approvals.
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
                if (status == 1) {
                    // Until a response with status 1 arrives, the buttons send ea_id 0.
                    ea_id = bean.getData().getAfl_data().getEa_id();
                    List<EvectionOrderPath2Bean.DataBean.StatusBean> status1 = bean.getData().getStatus();
                    user_id = bean.getData().getAfl_data().getUser_id();
                    user_photo = bean.getData().getAfl_data().getUser_photo();
                    user_name = bean.getData().getAfl_data().getUser_name();
                    ea_status = bean.getData().getAfl_data().getEa_status();
                    department_name = bean.getData().getAfl_data().getDepartment_name();

                    afl_type_name = bean.getData().getAfl_data().getAfl_type_name();
                    // Start and end arrive as integers, and DateFormat.changeDateFive turns them
                    // into display text before message 0 is sent.
                    int afl_start_time = bean.getData().getAfl_data().getAfl_start_time();
                    int afl_end_time = bean.getData().getAfl_data().getAfl_end_time();
                    afl_days = bean.getData().getAfl_data().getAfl_days();
                    afl_hours = bean.getData().getAfl_data().getAfl_hours();
                    afl_contents = bean.getData().getAfl_data().getAfl_contents();
                    start_time = DateFormat.changeDateFive(afl_start_time);
                    end_time = DateFormat.changeDateFive(afl_end_time);
                    // Sent only after every field the handler reads has been set above.
                    handler.sendEmptyMessage(0);

                    List<String> img_data = bean.getData().getImg_data();
                    // When the image list is null or empty, the grid is left untouched and message
                    // 1 shows the no-picture text instead.
                    if (img_data != null && img_data.size() > 0) {
                        GridViewImagesAdapter adapter = new GridViewImagesAdapter(img_data, LeaveOrderActivity.this);
                        gv_photo.setAdapter(adapter);
                        gv_photo.setVisibility(View.VISIBLE);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                    //------------数据的展示-------------------------------------
                    if (status1.size() > 0) {
                        adapter = new LeaveOrderPath2Adapter(status1, LeaveOrderActivity.this);
                        lv.setAdapter(adapter);
                    }
                    // The loading overlay is cleared only on this path, so a reply whose status is
                    // not 1 leaves it showing.
                    layout_now_loading.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        // afl_id and tag are supplied by LeaveRecordActivity's item click; afl_id defaults to 0
        // when absent.
        afl_id = getIntent().getIntExtra("afl_id", 0);
        user_ID = getIntent().getIntExtra("user_id", 0);
        tag = getIntent().getBooleanExtra("tag", false);
        isFromWodeLeaveFragment = getIntent().getStringExtra("isFromWodeLeaveFragment");

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        lv = (NoScrollListview) findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        rl_history.setOnClickListener(this);

        rl_agree = (RelativeLayout) findViewById(R.id.rl_agree);
        rl_agree.setOnClickListener(this);
        tv_repulse = (TextView) findViewById(R.id.tv_repulse);
        tv_repulse.setOnClickListener(this);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // Read after afl_id; http_initData may overwrite it with afl_id.
        data_id = getIntent().getIntExtra("data_id", 0);
        boolean isFromDoneApproved = getIntent().getBooleanExtra("isFromDoneApproved", false);
        // When opened for an already-approved item, the bar starts hidden, though onResponse may
        // set its visibility again.
        if (isFromDoneApproved) {
            ll_bottom.setVisibility(View.GONE);
        }
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);

        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_bumen = (TextView) findViewById(R.id.tv_bumen);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_days = (TextView) findViewById(R.id.tv_days);
        // Any broadcast with action com.finish closes this screen. The matching unregister is in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.finish");
        registerReceiver(mReceiver, intentFilter);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        tv_name_history = (TextView) findViewById(R.id.tv_name_history);
        tv_contents = (TextView) findViewById(R.id.tv_contents);
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Approve and reject open the same opinion screen and differ only in ea_result: 1 for
            // approve, 2 for reject.
            case R.id.rl_agree:
                Intent intent1 = new Intent(this, ApprovedOpinionActivity.class);
                intent1.putExtra("ea_result", 1);
                intent1.putExtra("ea_id", ea_id);
                startActivity(intent1);
                break;
            case R.id.tv_repulse:
                Intent intent = new Intent(this, ApprovedOpinionActivity.class);
                intent.putExtra("ea_result", 2);
                intent.putExtra("ea_id", ea_id);
                startActivity(intent);
                break;
            // Opens the applicant's history using user_id from the reply, which is 0 if no
            // status-1 reply has arrived.
            case R.id.rl_history:
                Intent intent2 = new Intent(this, LeaveRecordActivity.class);
                intent2.putExtra("user_id", user_id);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Created as a field initializer, so it exists before initView registers it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.finish".equals(intent.getAction())) finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
}
