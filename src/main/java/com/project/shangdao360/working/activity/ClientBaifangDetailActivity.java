/*
 * Shows one customer visit record with its photos and paged comments, and lets the user post a new
 * comment. onCreate finds the views and loads page 1. http_getData copies the record's details
 * into fields and posts message 0 to the handler, which writes them into the views; photos and
 * comments go straight to their adapters. Pull-down reloads page 1, pull-up fetches the next
 * comment page, and a sent comment clears the input, hides the keyboard and reloads page 1. The
 * record id is read from the launching Intent on every request.
 */
package com.project.shangdao360.working.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.BaiFangDetailCommentAdapter;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.bean.BaiFangDetailBean;
import com.project.shangdao360.working.bean.PingLunSuccessBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 客户拜访详情界面
 */
public class ClientBaifangDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private RelativeLayout rl_title;
    private TextView tv_afterName;
    private TextView tv_date;
    private TextView tv_site;
    private TextView tv_workContent;
    private NoScrollListview lv;
    private EditText et_content;
    private Button btn_send;
    private LinearLayout ll_bottom;

    private int user_id;//公司人员id
    private String content;//回复内容
    private String str_date;
    /**
     * Record id, refreshed from the Intent on each http_getData call. It is sent to load the
     * details and as data_id when posting a comment.
     */
    private int customer_follow_id;
    private NoScrollGridView gv_photo;
    private PullToRefreshScrollView sv;
    /**
     * Comment page counter: set to 1 by pull-down and by a sent comment, raised by pull-up, and
     * stepped back when a later page request fails.
     */
    private int page = 1;
    /**
     * Comma-separated phone list; the handler shows its first one or two entries.
     */
    private String customer_mobile;
    private TextView phoneOne;
    private TextView phoneTwo;
    private String str_phoneOne;
    private ImageView iv_icon;
    private TextView tv_customName;
    /**
     * Image path appended to the files base URL to load the header icon.
     */
    private String follow_imgs;
    private String customer_name;
    private String customer_team;
    private String site;
    private String user_name;
    private String follow_feedback;
    private String follow_remarks;
    private TextView tv_teamName;
    private TextView tv_result;
    private TextView tv_count;
    /**
     * 0 and 1 map to the two status labels; any other value leaves tv_status unchanged.
     */
    private int is_valid;
    private int comment_count;
    private TextView tv_status;
    private TextView tv_picture;
    /**
     * Created on the first non-empty comment page and only notified afterwards.
     */
    private BaiFangDetailCommentAdapter adapter;
    /**
     * Loading overlay: made visible in initView and hidden when any request finishes.
     */
    private View layout_now_loading;

    /**
     * Shared with the comment adapter, so it is cleared and appended in place.
     */
    List<BaiFangDetailBean.DataBean.CommentBean> AllList=new ArrayList<>();//评论列表

    /**
     * Created during activity construction on the main thread, so handleMessage runs there. Only
     * message 0 is handled, and it renders the header fields set just before it is sent.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {

                Picasso.with(ClientBaifangDetailActivity.this)
                        .load("http://files.service.example/php-oa/images/"+follow_imgs)
                        .placeholder(R.mipmap.person) //图片加载出来之前显示
                        .error(R.mipmap.person)//图片加载失败显示
                        .into(iv_icon);
                tv_customName.setText(customer_name);
                tv_site.setText(site);
                tv_teamName.setText(customer_team);
                tv_afterName.setText(user_name);
                tv_date.setText(str_date);
                tv_result.setText(follow_feedback);
                tv_workContent.setText(follow_remarks);
                // The count is the server's total, not the size of AllList, which holds only the
                // pages loaded so far.
                tv_count.setText("全部评论("+comment_count+")");
                tv_count.setTextColor(getResources().getColor(R.color.tabTextColor));
                switch (is_valid){
                    case 0:
                        tv_status.setText("无效");
                        break;
                    case 1:
                        tv_status.setText("有效");
                        break;
                }
                // For a value like "a,b", split gives two parts and fills both fields; one part
                // fills only phoneOne. Three or more parts match no case and leave both fields
                // unchanged.
                if (!TextUtils.isEmpty(customer_mobile)){
                    String[] split = customer_mobile.split(",");
                    int length = split.length;
                    switch (length){
                        case 1:
                            phoneOne.setText(split[0]);
                            break;
                        case 2:
                            phoneOne.setText(split[0]);
                            phoneTwo.setText(split[1]);
                            break;
                    }
                }



            }
        };

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_baifang_detail);
        initView();
        initData();
        http_getData(1);

    }

    /**
     * page is the requested comment page. onError compares it with the field so that only the
     * newest request rolls the counter back.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(this,"team_id",0);
        // Launches flagged as from a message or from a push both carry the id as data_id; other
        // launches use customer_follow_id. A missing extra gives 0.
        boolean isFromMessage = getIntent().getBooleanExtra("isFromMessage", false);
        boolean isFromJpush = getIntent().getBooleanExtra("isFromJpush", false);
        if (isFromMessage){
            customer_follow_id = getIntent().getIntExtra("data_id",0);
        }else if (isFromJpush){
            customer_follow_id = getIntent().getIntExtra("data_id", 0);
        } else {
            customer_follow_id = getIntent().getIntExtra("customer_follow_id",0);
        }


        OkHttpUtils.post()
                .url("https://oa.service.example/api/customer/followdetail")
                .addParams("team_id", team_id+"")
                .addParams("customer_follow_id", customer_follow_id+"")
                .addParams("page", page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(ClientBaifangDetailActivity.this, "连接异常");
                        // Example: a pull-up moves the field from 2 to 3 and the request fails;
                        // the field is still 3, so it returns to 2 and the next pull-up asks for 3
                        // again.
                        if (page > 1 && ClientBaifangDetailActivity.this.page == page) {
                            ClientBaifangDetailActivity.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        sv.onRefreshComplete();
                    }
                    @Override
                    public void onResponse(Call call,  String response) {
                        LogUtil.e(response);
                        BaiFangDetailBean baiFangDetailBean = new Gson().fromJson(response, BaiFangDetailBean.class);
                        int status = baiFangDetailBean.getStatus();
                        // A status other than 1 shows the server message, releases the loading
                        // views and stops, leaving the fields and lists as they were.
                        if (status != 1) {
                            ToastUtils.showToast(ClientBaifangDetailActivity.this, baiFangDetailBean.getMsg());
                            layout_now_loading.setVisibility(View.GONE);
                            sv.onRefreshComplete();
                            return;
                        }
                        // Reads data and follow_detail without null checks; they are expected
                        // whenever the status is 1.
                        comment_count = baiFangDetailBean.getData().getComment_count();
                        BaiFangDetailBean.DataBean.FollowDetailBean follow_detail = baiFangDetailBean.getData().getFollow_detail();
                        follow_imgs = follow_detail.getFollow_imgs();
                        customer_name = follow_detail.getCustomer_name();
                        customer_team = follow_detail.getCustomer_team();
                        String province = follow_detail.getProvince();
                        String city = follow_detail.getCity();
                        String district = follow_detail.getDistrict();
                        String address = follow_detail.getAddress();
                        // Joined with no separator: province, city, district, then address.
                        site=province+city+district+address;
                        user_name = follow_detail.getUser_name();
                        int create_time = follow_detail.getCreate_time();
                        str_date = DateFormat.changeDateTwo(create_time);
                        follow_feedback = follow_detail.getFollow_feedback();
                        follow_remarks = follow_detail.getFollow_remarks();
                        is_valid = follow_detail.getIs_valid();
                        customer_mobile = follow_detail.getCustomer_mobile();
                        // Queues the header update. Every field it reads must be assigned above
                        // this line.
                        handler.sendEmptyMessage(0);

                        List<String> followImgs = baiFangDetailBean.getData().getFollow_imgs();
                        List<BaiFangDetailBean.DataBean.CommentBean> comment = baiFangDetailBean.getData().getComment();
                        // Photos and comments are applied only when the status is 1; the loading
                        // view and pull indicator are released whatever the status.
                        if (status == 1) {
                            if (followImgs!=null&&followImgs.size()>0){
                                // A new grid adapter is set on every load, and the grid is made
                                // visible only here.
                                GridViewImagesAdapter adapter = new GridViewImagesAdapter(followImgs, ClientBaifangDetailActivity.this);
                                gv_photo.setAdapter(adapter);
                                gv_photo.setVisibility(View.VISIBLE);
                            }else {
                                tv_picture.setText("暂无图片");
                            }
                            // An empty comment page adds nothing and leaves the page counter as it
                            // is.
                            if (comment.size()>0){
                                // Page 1 replaces the comments; later pages are appended.
                                if (page==1){
                                    AllList.clear();
                                }
                                AllList.addAll(comment);
                                if (adapter==null){
                                    adapter = new BaiFangDetailCommentAdapter(AllList,ClientBaifangDetailActivity.this);
                                    lv.setAdapter(adapter);

                                }else {
                                    adapter.notifyDataSetChanged();
                                }

                            }

                        }
                        layout_now_loading.setVisibility(View.GONE);
                        sv.onRefreshComplete();

                    }

                });
    }

    /**
     * 发送评论
     */
    private void http_send() {
        // Posts the trimmed text held in content for the current record, with comment type 4 and
        // user_id from the Intent (0 if absent). A network error only shows a toast.
        int team_id = SPUtils.getInt(this,"team_id",0);
        user_id = getIntent().getIntExtra("user_id",0);
        OkHttpUtils.post()
                .url("https://oa.service.example/api/comment/add")
                .addParams("team_id", team_id+"")
                .addParams("data_id", customer_follow_id+"")
                .addParams("comment_contents", content)
                .addParams("user_id", user_id+"")
                .addParams("comment_type_id", "4")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(ClientBaifangDetailActivity.this, "连接异常");
                    }
                    @Override
                    public void onResponse(Call call,  String response) {
                        LogUtil.e(response);
                        PingLunSuccessBean pingLunSuccessBean = new Gson().fromJson(response, PingLunSuccessBean.class);
                        int status = pingLunSuccessBean.getStatus();
                        if (status==1){
                            //回复成功
                            ToastUtils.showToast(ClientBaifangDetailActivity.this,"评论成功");
                            et_content.setText("");
                            //隐藏键盘
                            hideKeyBoard();
                            //刷新评论列表
                            page=1;
                            // Refetches page 1 so both the comment count and the list include the
                            // new comment.
                            http_getData(1);
                        }else
                        {   //回复失败
                            ToastUtils.showToast(ClientBaifangDetailActivity.this, "评论失败");
                        }
                    }

                });
    }

    private void hideKeyBoard() {
        // toggleSoftInput flips the keyboard state rather than only hiding it. It is called only
        // when the input method reports itself active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initView() {
        // The overlay shows from the start until the first request finishes.
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_afterName = (TextView) findViewById(R.id.tv_afterName);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_site = (TextView) findViewById(R.id.tv_site);
        tv_workContent = (TextView) findViewById(R.id.tv_workContent);
        lv = (NoScrollListview) findViewById(R.id.lv);

        et_content = (EditText) findViewById(R.id.et_content);
        btn_send = (Button) findViewById(R.id.btn_send);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        // Both clicks go to onClick, which switches on the view id.
        iv_back.setOnClickListener(this);
        btn_send.setOnClickListener(this);

        //设置输入框hint
        EditTextHintTextSize.setHintTextSize(et_content,"请输入回复内容",15);

        sv = (PullToRefreshScrollView) findViewById(R.id.sv);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_customName = (TextView) findViewById(R.id.tv_customName);
        tv_status = (TextView) findViewById(R.id.tv_status);
        phoneOne = (TextView) findViewById(R.id.phoneOne);
        phoneTwo = (TextView) findViewById(R.id.phoneTwo);
        tv_teamName = (TextView) findViewById(R.id.tv_teamName);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_count = (TextView) findViewById(R.id.tv_count);

        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page=1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The incremented field is passed along so onError can match it and step it back.
                page++;
                http_getData(page);
            }
        });
        tv_picture = (TextView) findViewById(R.id.tv_picture);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                submit();
                break;
        }
    }

    /**
     * Stops with a toast when the trimmed input is empty. Otherwise content holds the text that
     * http_send posts.
     */
    private void submit() {
        // validate
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        http_send();
    }

    private void initData() {
    }


}
