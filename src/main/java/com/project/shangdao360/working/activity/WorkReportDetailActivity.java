/*
 * Shows one work report with its images and a paged list of comments, and lets the user post a
 * comment. initView binds the views and reads the report id and author from the intent extras.
 * http_getData then posts team_id, data_id, user_id and page to the detail endpoint, copies the
 * response into fields and sends a Handler message; handleMessage writes those fields into the
 * views, choosing labels and visible sections by work_report_type. Pull-down and pull-up on the
 * scroll view drive paging, with page 1 replacing AllList and later pages appended to it. After
 * http_send posts a comment, page 1 is loaded again.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.WorkReportDetailCommentAdapterTwo;
import com.project.shangdao360.working.bean.PingLunSuccessBean;
import com.project.shangdao360.working.bean.WorkReportDetailBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 详情界面加评论的界面
 */


public class WorkReportDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Report id sent to both endpoints. It is set from the data_id extra in initView and replaced
     * in http_getData when the tag extra is true.
     */
    private int data_id;
    private int user_id;
    private LinearLayout iv_back;
    private LinearLayout ll_shishibao;
    private EditText et_content;
    private Button btn_send;
    private String content;
    private RelativeLayout rl_history;
    private NoScrollListview lv;
    private PullToRefreshScrollView sv;

    private TextView tv_all_comment;
    private CircleImageView iv_icon;
    private TextView tv_name;
    private TextView tv_type;
    private TextView tv_date;//创建时间
    private TextView tv_complete;//完成工作
    private TextView tv_sum;//工作总结
    private TextView tv_plan;
    private TextView tv_need_help;
    private TextView tv_type_complete;//完成工作
    private TextView tv_type_sum;//工作总结
    private TextView tv_type_plan;
    private TextView tv_name_history;
    private TextView tv_picture;
    private  String user_photo;
    private  String user_name;
    private int work_report_type;
    private String content_complete;//完成工作
    private String content_sum;//工作总结
    private String content_plan;
    private String content_need_help;
    private String str_create_time;
    private int comment_count;//评论总条数
    /**
     * Page of comments last requested. Pull-up increments it; pull-down, onResume and a sent
     * comment reset it to 1; a failed later page rolls it back.
     */
    private int page = 1;
    /**
     * All comments loaded so far, across pages. adapter_comment is built on this same list, so
     * adding to it and calling notifyDataSetChanged updates the view.
     */
    List<WorkReportDetailBean.DataBean.CommentBean> AllList = new ArrayList<>();
    private WorkReportDetailCommentAdapterTwo adapter_comment;
    private NoScrollGridView gv_photo;
    /**
     * Author id taken from the report detail response, not from the intent; passed to
     * WorkReportRecordActivity as userId.
     */
    private int userId;
    private View layout_now_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_detail);
        initView();
        // onResume follows onCreate, so on first open page 1 is requested from here and again from
        // onResume.
        http_getData(1);

    }

    private void http_getData(final int page) {
        int team_id = (int) SPUtils.getInt(this, "team_id", 0);
        // With the tag extra set, the report id comes from the work_report_id extra, held in the
        // local user_id1, and the author becomes the user_id stored in SPUtils, overriding what
        // initView read. Without the tag, the fields keep the initView values.
        int user_id1 = getIntent().getIntExtra("work_report_id", 0);
        int user_id = (int) SPUtils.getInt(this, "user_id", 0);
        boolean tag = getIntent().getBooleanExtra("tag", false);
        if(tag){
            this.user_id = user_id;
            this.data_id = user_id1;
        }
        OkHttpUtils.post().url("https://oa.teamwork.example/api/wr_ea/detail")
                .addParams("team_id","" + team_id )
                .addParams("data_id",data_id + "")
                .addParams("user_id",this.user_id + "")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast(WorkReportDetailActivity.this, "连接异常");
                // Undoes the increment of a failed pull-up so the next pull-up asks for the same
                // page again. For example, the field is 3 and request 3 fails, so the field
                // becomes 2 and the next pull-up requests 3 again. The equality check skips the
                // rollback when the field has already moved on, and page 1 is never lowered.
                if (page > 1 && WorkReportDetailActivity.this.page == page) {
                    WorkReportDetailActivity.this.page = page - 1;
                }
                sv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();

                WorkReportDetailBean bean = gson.fromJson(response, WorkReportDetailBean.class);
                // Without a data object there is nothing to display, so only the server message is
                // shown and the refresh indicator is stopped.
                if (bean.getData() == null) {
                    ToastUtils.showToast(WorkReportDetailActivity.this, bean.getMsg());
                    sv.onRefreshComplete();
                    return;
                }
                List<String> work_report_imgs = bean.getData().getWork_report_imgs();
                comment_count = bean.getData().getComment_count();
                userId = bean.getData().getDetail().getUser_id();
                user_photo = bean.getData().getDetail().getUser_photo();
                user_name = bean.getData().getDetail().getUser_name();
                work_report_type = bean.getData().getDetail().getWork_report_type();
                // create_time arrives as an int and is turned into display text by
                // DateFormat.changeDateTwo before the Handler reads it.
                int create_time = bean.getData().getDetail().getCreate_time();
                str_create_time = DateFormat.changeDateTwo(create_time);
                customer_name = bean.getData().getDetail().getCustomer_name();
                customer_mobile = bean.getData().getDetail().getCustomer_mobile();
                address = bean.getData().getDetail().getAddress();
                content_complete = bean.getData().getDetail().getContent_complete();
                content_uncomplete = bean.getData().getDetail().getContent_uncomplete();
                content_sum = bean.getData().getDetail().getContent_sum();
                content_plan = bean.getData().getDetail().getContent_plan();
                content_need_help = bean.getData().getDetail().getContent_need_help();
                List<WorkReportDetailBean.DataBean.CommentBean> comment = bean.getData().getComment();
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // Queues the Handler to copy the fields set above into the views. It is sent
                // before the status check, so the text views are filled whatever the status is.
                handler.sendEmptyMessage(0);
                if(status == 1 ){
                    // Images fill the grid only when the list has entries; otherwise message 1
                    // puts the no-image text in tv_picture.
                    if(work_report_imgs != null && work_report_imgs.size() > 0){
                        GridViewImagesAdapter imagesAdapter = new GridViewImagesAdapter(work_report_imgs, WorkReportDetailActivity.this);
                        gv_photo.setAdapter(imagesAdapter);
                        gv_photo.setVisibility(View.VISIBLE);

                    }else{
                        handler.sendEmptyMessage(1);
                    }

                    // Page 1 clears AllList before adding, so a refresh replaces the comments,
                    // while any later page is appended. The adapter is created on the first
                    // non-empty page and only notified afterwards, because it already holds
                    // AllList.
                    if(comment.size() > 0){
                        if(page == 1){
                            AllList.clear();
                        }
                        AllList.addAll(comment);
                        if(adapter_comment == null){
                            adapter_comment = new WorkReportDetailCommentAdapterTwo(AllList,
                                    WorkReportDetailActivity.this);
                            lv.setAdapter(adapter_comment);
                        }else{
                            adapter_comment.notifyDataSetChanged();
                        }
                    }
                    layout_now_loading.setVisibility(View.GONE);
                    sv.onRefreshComplete();
                }else if(status == 0){
                    ToastUtils.showToast(WorkReportDetailActivity.this,msg);
                }

            }
        });
    }
    /**
     * Created on the main thread at construction, so its messages are handled there. A what of 0
     * copies the report fields into the views, and a what of 1 marks that the report has no
     * images.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                // user_photo is a file name appended to the image base path; Picasso shows the
                // person icon while loading and when the load fails.
                Picasso.with(WorkReportDetailActivity.this).load("http://files.teamwork.example/php-oa/images/" + user_photo)
                        .placeholder(R.mipmap.person).error(R.mipmap.person)
                        .into(iv_icon);
                tv_name_history.setText("查看" + user_name + "的历史记录");
                tv_name.setText(user_name);
                tv_date.setText(str_create_time);
                tv_all_comment.setText("全部评论" + "(" + comment_count + ")");
                tv_all_comment.setTextColor(getResources().getColor(R.color.tabTextColor));
                tv_complete.setText(content_complete);
                tv_sum.setText(content_sum);
                tv_plan.setText(content_plan);
                tv_need_help.setText(content_need_help);
                // Types 1 and 4 relabel the first two sections as done and not done, put
                // content_uncomplete into tv_sum in place of content_sum, and hide the plan row
                // with both divider lines. Type 3 changes all three labels, and type 2 sets only
                // the type text, keeping the layout's labels. Type 4 also shows the customer block
                // with name, mobile and address. Any other value changes no labels.
                switch (work_report_type) {
                    case 1:
                        tv_type.setText("日报");
                        tv_type_complete.setText("已完成工作:");
                        tv_type_sum.setText("未完成工作:");
                        tv_sum.setText(content_uncomplete);
                        tv_type_plan.setVisibility(View.GONE);
                        tv_plan.setVisibility(View.GONE);
                        line_plan.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv_type.setText("周报");
                        break;
                    case 3:
                        tv_type.setText("月报");
                        tv_type_complete.setText("本月完成工作:");
                        tv_type_sum.setText("本月工作总结:");
                        tv_type_plan.setText("下月工作计划:");
                        break;
                    case 4:
                        tv_type.setText("时时报");
                        et_name.setText(customer_name);
                        et_client_phone.setText(customer_mobile);
                        et_client_address.setText(address);
                        tv_type_complete.setText("已完成工作:");
                        tv_type_sum.setText("未完成工作:");
                        tv_sum.setText(content_uncomplete);

                        tv_type_plan.setVisibility(View.GONE);
                        tv_plan.setVisibility(View.GONE);
                        line_plan.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        ll_shishibao.setVisibility(View.VISIBLE);

                        break;
                }

            }
            if(msg.what == 1){
                tv_picture.setText("暂无图片");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page together with the request means a later pull-up asks for page 2 after
        // returning from another screen such as the history screen.
        page = 1;
        http_getData(1);


    }

    /**
     * 初始化View
     */
    private void initView() {
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        // The ids the search list passes as data_id and user_id, 0 when an extra is missing;
        // http_getData may replace them when the tag extra is set.
        data_id = getIntent().getIntExtra("data_id", 0);
        user_id = getIntent().getIntExtra("user_id", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        btn_send = (Button) findViewById(R.id.btn_send);
        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        lv = (NoScrollListview) findViewById(R.id.lv);
        et_content = (EditText) findViewById(R.id.et_content);
        EditTextHintTextSize.setHintTextSize(et_content, "请输入回复内容", 15);
        iv_back.setOnClickListener(WorkReportDetailActivity.this);
        rl_history.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        gv_photo =  (NoScrollGridView) findViewById(R.id.gv_photo);
        sv = (PullToRefreshScrollView) findViewById(R.id.sv);
        PullToRefreshUtil.initIndicator_scrollview(sv);
        // OnRefreshListener2 gives separate callbacks: pulling down reloads page 1, while pulling
        // up asks for the next page, whose comments http_getData appends.
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getData(page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                http_getData(page);
            }
        });
        tv_all_comment = (TextView) findViewById(R.id.tv_all_comment);
         iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
         tv_name = (TextView) findViewById(R.id.tv_name);
         tv_type = (TextView) findViewById(R.id.tv_type);
         tv_date = (TextView) findViewById(R.id.tv_date);
         tv_complete = (TextView) findViewById(R.id.tv_complete);
                 tv_sum = (TextView) findViewById(R.id.tv_sum);
                 tv_plan = (TextView) findViewById(R.id.tv_plan);
                 tv_need_help = (TextView) findViewById(R.id.tv_need_help);
                 tv_type_complete = (TextView) findViewById(R.id.tv_type_complete);
                 tv_type_sum = (TextView) findViewById(R.id.tv_type_sum);
         tv_type_plan = (TextView) findViewById(R.id.tv_type_plan);
        line_plan = (View) findViewById(R.id.line_plan);
         tv_name_history = (TextView) findViewById(R.id.tv_name_history);
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(this);
        line = (View) findViewById(R.id.line);
        line.setOnClickListener(this);
        ll_shishibao = (LinearLayout) findViewById(R.id.ll_shishibao);
        ll_shishibao.setOnClickListener(this);
        et_name = (TextView) findViewById(R.id.et_name);
        et_name.setOnClickListener(this);
        et_client_phone = (TextView) findViewById(R.id.et_client_phone);
        et_client_phone.setOnClickListener(this);
        et_client_address = (TextView) findViewById(R.id.et_client_address);
        et_client_address.setOnClickListener(this);
    }
    private TextView et_name;//客户名字
    private TextView et_client_phone;//客户手机号
    private TextView et_client_address;//客户地址
    private  String customer_name;
    private  String customer_mobile;
    private  String address;
    private  String content_uncomplete;

    private View line;
    private View line_plan;
    /**
     * 监听事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the back arrow, the send button and the history row have cases here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                submit();
                break;
            case R.id.rl_history:
                Intent intent = new Intent(WorkReportDetailActivity.this, WorkReportRecordActivity.class);
                // userId is the report author from the last detail response, 0 until a response
                // has arrived.
                intent.putExtra("userId",userId);
                startActivity(intent);
                break;


        }
    }

    /**
     * 发送评论
     */
    private void submit() {
        // content is kept in a field because http_send reads it when building the request;
        // trimming makes a spaces-only comment count as empty.
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        http_send();
    }

    private void http_send() {
        int team_id = (int) SPUtils.getInt(this, "team_id", 0);
        // Posts the comment against data_id, with comment_type_id fixed at 2 and the same user_id
        // that the detail request uses.
        OkHttpUtils.post().url("https://oa.teamwork.example/api/comment/add")
                .addParams("team_id", "" + team_id)
                .addParams("data_id", "" + data_id)
                .addParams("comment_contents", content)
                .addParams("user_id",user_id+"")
                .addParams("comment_type_id", "2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                PingLunSuccessBean pingLunSuccessBean = gson.fromJson(response, PingLunSuccessBean.class);
                int status = pingLunSuccessBean.getStatus();
                if (status == 1) {
                    ToastUtils.showToast(WorkReportDetailActivity.this, "评论成功");
                    // On success the input is cleared, the keyboard hidden and page 1 reloaded, so
                    // the new comment and count appear and paging restarts.
                    et_content.setText("");
                    hideKeyBoard();
                    page = 1;
                    http_getData(1);

                } else {
                    ToastUtils.showToast(WorkReportDetailActivity.this, "评论失败");
                }
            }
        });
    }

    private void hideKeyBoard() {
        // toggleSoftInput flips the keyboard's current state rather than only hiding it; it is
        // called only while the input method reports itself active.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS); //切换软键盘状态以收起键盘
        }
    }
}
