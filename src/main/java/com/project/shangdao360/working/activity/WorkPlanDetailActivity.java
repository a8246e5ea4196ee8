/*
 * Shows one work plan with its content items, its author and a paged list of comments, and lets
 * the user post a new comment. Both onCreate and onResume call http_getData(1). That method posts
 * the team, plan and user ids plus a page number, parses the reply with Gson, stores the author
 * fields and comment count in fields, and sends message 0 to the handler, which fills the header
 * views. Pull-down reloads page 1, while pull-up increments page and appends the next page of
 * comments to AllList, which backs a single comment adapter. A comment goes through submit, then
 * http_send, and on success triggers a reload of page 1.
 */
package com.project.shangdao360.working.activity;

import android.content.Context;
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
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.WorkPlanDetailAdapter;
import com.project.shangdao360.working.adapter.WorkPlanDetailCommentAdapter;
import com.project.shangdao360.working.bean.PingLunSuccessBean;
import com.project.shangdao360.working.bean.WorkPlanContentsBean;
import com.project.shangdao360.working.bean.WorkPlanDetailBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 工作计划的详情页面
 */
public class WorkPlanDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private NoScrollListview lv;
    private RelativeLayout rl_history;
    private EditText et_content;
    private Button btn_send;
    private PullToRefreshScrollView sv;
    private MyListView mlv;
    private WorkPlanDetailAdapter adapter;
    /**
     * Plan id sent to both endpoints: it is set from the "data_id" extra in initView, and
     * http_getData replaces it with the "work_plan_id" extra whenever the "tag" extra is true.
     */
    private int data_id;
    private View layout_now_loading;
    private TextView tv_all_comment;
    private CircleImageView iv_icon;
    private TextView tv_Name;
    private TextView tv_date;
    private String str_create_time;
    private TextView tv_name_history;
    private String user_name;
    private WorkPlanDetailCommentAdapter adapter_comments;
    /**
     * Comment total reported by the server, shown in the header; it is not the size of AllList.
     */
    private int comments_count;
    private WorkPlanDetailBean.DataBean.DetailBean detaiBean;
    private View view_line;
    /**
     * Author id taken from the plan detail and passed to the history screen; user_id, not this
     * field, is what the requests send.
     */
    private int useId;
    private int user_id;
    private String user_photo;
    /**
     * Last page requested: pull-up increments it before the request, and onError rolls it back.
     */
    private int page = 1;
    /**
     * Backs adapter_comments. It is cleared only when page 1 returns at least one comment, so a
     * page 1 with no comments leaves the earlier entries in place.
     */
    List<WorkPlanDetailBean.DataBean.CommentsBean> AllList = new ArrayList<>();
    /**
     * Fills the header views from fields that onResponse sets before sending message 0; any other
     * what value does nothing.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //添加数据
                    Picasso.with(WorkPlanDetailActivity.this)
                            .load("http://file.example/php-oa/images/" + user_photo)
                            .placeholder(R.mipmap.person)
                            .error(R.mipmap.person)
                            .into(iv_icon);
                    // Builds the history-row label around the author's name.
                    tv_name_history.setText("查看" + user_name + "的历史记录");
                    tv_Name.setText(user_name);
                    tv_date.setText(str_create_time);
                    // The count comes from comments_count, so it can differ from the number of
                    // comments loaded so far.
                    tv_all_comment.setText("全部评论(" + comments_count + ")");
                    tv_all_comment.setTextColor(getResources().getColor(R.color.tabTextColor));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan_detail);
        initView();
        http_getData(1);
    }

    /**
     * page_num is final so the callbacks can compare it with the current page field after the
     * reply arrives.
     */
    private void http_getData(final int page_num) {
        int team_id = SPUtils.getInt(this,"team_id",0);
        int id = SPUtils.getInt(this,"user_id",0);
        int work_plan_id= getIntent().getIntExtra("work_plan_id",0);
        Boolean tag = getIntent().getBooleanExtra("tag", false);
        // This override runs on every call. Example: opened from the history list with tag true,
        // the "user_id" extra read in initView is replaced by the id stored under "user_id" in
        // SPUtils, and data_id becomes the "work_plan_id" extra.
        if(tag){
            user_id= id;
            data_id=work_plan_id;
        }
        OkHttpUtils.post().url("https://oa.example/api/wp_ea/detail")
                .addParams("team_id",team_id+"")
                .addParams("data_id",data_id+"")
                .addParams("user_id",user_id+"")
                .addParams("page",page_num+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // Rolls back only if page still equals the failed page. Example: pull-up to page 3
                // fails while page is 3, so page becomes 2; if a pull-down has meanwhile set page
                // to 1, it stays 1.
                if (page_num > 1 && page == page_num) {
                    page = page_num - 1;
                }
                sv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                WorkPlanDetailBean workPlanDetailBean = new Gson().fromJson(response, WorkPlanDetailBean.class);
                // With no data block, the server message is shown and the indicator stopped;
                // fields and views keep their old values.
                if (workPlanDetailBean.getData() == null) {
                    ToastUtils.showToast(WorkPlanDetailActivity.this, workPlanDetailBean.getMsg());
                    sv.onRefreshComplete();
                    return;
                }
                // work_plan_contents is itself a JSON array held in a string, so it is parsed a
                // second time into WorkPlanContentsBean[].
                String work_plan_contents = workPlanDetailBean.getData().getDetail().getWork_plan_contents();
                WorkPlanContentsBean[] workPlanBeans = new Gson().fromJson(work_plan_contents, WorkPlanContentsBean[].class);
                List<WorkPlanContentsBean> list = new ArrayList<>();
                if(workPlanBeans.length>0){
                    for (int i = 0; i < workPlanBeans.length; i++) {
                        list.add(workPlanBeans[i]);
                    }
                }
                int status = workPlanDetailBean.getStatus();
                comments_count = workPlanDetailBean.getData().getComment_count();
                detaiBean = workPlanDetailBean.getData().getDetail();
                useId = detaiBean.getUser_id();
                user_photo = detaiBean.getUser_photo();
                user_name = detaiBean.getUser_name();
                int create_time = detaiBean.getCreate_time();
                // The integer create_time is turned into display text by DateFormat.changeDateTwo
                // and shown by the handler.
                str_create_time = DateFormat.changeDateTwo(create_time);
                List<WorkPlanDetailBean.DataBean.CommentsBean> comments = workPlanDetailBean.getData().getComment();
                // The header is refreshed before the status check, so author, date and count
                // update even when status is not 1.
                handler.sendEmptyMessage(0);
                if(status==1){
                    if(list.size()>0){
                        // The content adapter is rebuilt from each reply rather than appended to;
                        // paging applies only to comments. view_line appears only when there is
                        // content.
                        adapter = new WorkPlanDetailAdapter(list,WorkPlanDetailActivity.this);
                        mlv.setAdapter(adapter);
                        view_line.setVisibility(View.VISIBLE);
                    }
                    // A page with no comments leaves AllList and the adapter untouched. A pull-up
                    // past the last page therefore changes no rows, but page keeps its incremented
                    // value.
                    if(comments.size()>0){
                        if (1 == page_num) {
                            AllList.clear();
                        }
                        AllList.addAll(comments);
                        // The adapter is created once over AllList; later pages mutate that list
                        // and only notify.
                        if(adapter_comments==null){
                            adapter_comments = new WorkPlanDetailCommentAdapter(AllList,WorkPlanDetailActivity.this);
                            lv.setAdapter(adapter_comments);
                        }else{
                            adapter_comments.notifyDataSetChanged();
                        }
                    }
                    // The loading view is cleared only when status is 1.
                    layout_now_loading.setVisibility(View.GONE);
                }
                sv.onRefreshComplete();
            }
        });
    }

    private void initView() {
        layout_now_loading = findViewById(R.id.now_loading);
        // Stays visible until a reply with status 1 hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        // The ids are read before the first request; http_getData may override them.
        user_id = getIntent().getIntExtra("user_id", 0);
        data_id = getIntent().getIntExtra("data_id",0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        mlv = (MyListView) findViewById(R.id.mlv);
        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        lv = (NoScrollListview) findViewById(R.id.lv);
        lv.setFooterDividersEnabled(true);
        et_content = (EditText) findViewById(R.id.et_content);
        btn_send = (Button) findViewById(R.id.btn_send);
        iv_back.setOnClickListener(this);
        rl_history.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        EditTextHintTextSize.setHintTextSize(et_content, "请输入回复内容", 15);
        tv_all_comment = (TextView) findViewById(R.id.tv_all_comment);
        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
        tv_Name = (TextView) findViewById(R.id.tv_Name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        view_line = findViewById(R.id.view_line);
        sv = (PullToRefreshScrollView) findViewById(R.id.sv);
        PullToRefreshUtil.initIndicator_scrollview(sv);
        // OnRefreshListener2 gives separate callbacks for pull-down and pull-up, which map to
        // reload and next page.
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
        tv_name_history = (TextView) findViewById(R.id.tv_name_history);
    }

    /**
     * Trimmed input saved by submit and read by http_send, so submit must run first.
     */
    private String content;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_history:
                Intent intent = new Intent(this, WorkPlanRecordActivity.class);
                // Passes the author id, not user_id, so the history shows the plan author's
                // records.
                intent.putExtra("useId",useId);
                startActivity(intent);
                break;
            case R.id.btn_send:
                submit();
                break;
        }
    }

    private void http_send() {
        int team_id = SPUtils.getInt(this,"team_id",0);
        // Posts a comment with type id "3", using the same data_id and user_id as the detail
        // request.
        OkHttpUtils.post().url("https://oa.example/api/comment/add").addParams("team_id",team_id+"")
                .addParams("data_id",data_id+"")
                .addParams("comment_contents",content)
                .addParams("user_id",user_id+"")
                .addParams("comment_type_id","3")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                PingLunSuccessBean pingLunSuccessBean = new Gson().fromJson(response, PingLunSuccessBean.class);
                int status = pingLunSuccessBean.getStatus();
                // On success the input is cleared and page 1 is reloaded, so the new comment and
                // the updated count appear. The page field is reset with it.
                if (1==status) {
                    ToastUtils.showToast(WorkPlanDetailActivity.this,"评论成功");
                    et_content.setText("");
                    hideKeyBoard();
                    // Resetting page makes a later pull-up continue from page 2.
                    page = 1;
                    http_getData(1);
                } else {
                    ToastUtils.showToast(WorkPlanDetailActivity.this,"评论失败");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the first start issues two page-1 requests; each return
        // to this screen reloads page 1.
        page = 1;
        http_getData(1);
    }

    private void submit() {
        // validate
        content = et_content.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        http_send();
    }

    /**
     * 自动隐藏输入法
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard state and runs only while the input method reports
        // itself active.
        if (imm.isActive()) { // 隐藏软键盘
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }
}
