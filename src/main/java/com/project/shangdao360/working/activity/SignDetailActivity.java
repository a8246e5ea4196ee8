/*
 * Loads one sign-in record with its photos and a paged list of comments, and lets the user post a
 * new comment on it. http_initData picks the record and user ids from the intent extras and posts
 * a page request. On success it stores the header fields and asks the Handler to write them into
 * the views, while photos and comments are bound directly. Pull-down, onResume and a posted
 * comment each reload page 1, and pull-up asks for the next page. The history row opens
 * SignRecordActivity for the owner returned by the last response.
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
import com.project.shangdao360.working.adapter.WorkReportDetailCommentAdapter;
import com.project.shangdao360.working.bean.PingLunSuccessBean;
import com.project.shangdao360.working.bean.SignDetailBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SignDetailActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout iv_back;
    private TextView tv_name;
    private TextView tv_site;
    private NoScrollGridView gv_photo;
    private RelativeLayout rl_history;
    private NoScrollListview lv;
    private WorkReportDetailCommentAdapter adapter_comment;
    private EditText et_content;
    private Button btn_send;
    private PullToRefreshScrollView sv;
    private View layout_now_loading;
    private CircleImageView iv_icon;
    private TextView tv_Name;
    private TextView tv_date;
    private TextView tv_remark;
    private TextView tv_all_comment;
    private TextView tv_name_history;
    /**
     * The record id sent with both the detail request and comment posts. initView sets it from the
     * "data_id" extra, and http_initData replaces it when tag is 1 or 2.
     */
    private int data_id;
    private int comment_count;
    /**
     * Owner of the record as given by the last successful response, passed on to
     * SignRecordActivity. It is separate from user_id, which is the id the requests send.
     */
    private int userId;
    private String user_name;
    private String user_photo;
    private String str_create_time;
    private String customer_name;
    private String address;
    private String remark;
    private TextView tv_picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        initView();
        http_initData(1);
    }

    private boolean tag;
    private String content;
    private int user_id;
    /**
     * Comments gathered across pages: page 1 clears the list before adding, and later pages append
     * to it.
     */
    List<SignDetailBean.DataBean.CommentBean> AllList = new ArrayList<>();
    /**
     * The last page requested. Pull-up raises it; pull-down, onResume and a posted comment reset
     * it to 1; onError steps it back.
     */
    private int page = 1;

    /**
     * The page parameter is the page this call asked for, and it is what the callback checks. The
     * field of the same name may have changed by the time the response arrives.
     */
    private void http_initData(final int page) {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        int sign_id = getIntent().getIntExtra("sign_id", 0);
        int outside_sign_id = getIntent().getIntExtra("outside_sign_id", 0);
        int userIdExtra = getIntent().getIntExtra("userId", 0);
        int user_idExtra = getIntent().getIntExtra("user_id", 0);
        int tag = getIntent().getIntExtra("tag", 0);
        // tag 1 means the extras carry "sign_id" and "userId", as SignRecordActivity sends them;
        // tag 2 reads "outside_sign_id" and "user_id". With any other tag, or none, the ids set in
        // initView are kept.
        if(tag==1){
            data_id = sign_id;
            this.user_id = userIdExtra;
        }else if(tag==2){
            data_id = outside_sign_id;
            this.user_id = user_idExtra;
        }
        OkHttpUtils.post()
                .url("https://oa.example/api/outsidesign_ea/detail")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_id + "")
                .addParams("data_id", data_id + "")
                .addParams("page", page + "")
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // A failed page is stepped back only if no newer request has moved the
                        // field. For example, if page 3 fails while page is still 3, it becomes 2
                        // and the next pull-up asks for 3 again. If a pull-down has already set it
                        // to 1, it is left alone. Page 1 is never lowered.
                        if (page > 1 && SignDetailActivity.this.page == page) {
                            SignDetailActivity.this.page = page - 1;
                        }
                        sv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        SignDetailBean sign_detail = new Gson().fromJson(response, SignDetailBean.class);
                        // Other statuses carry no data: they only end the pull indicator, and the
                        // loading view stays over an unloaded detail.
                        if (sign_detail.getStatus() != 1) {
                            sv.onRefreshComplete();
                            return;
                        }
                        List outside = sign_detail.getData().getOutside_sign_imgs();
                        LogUtil.e(outside + "********");
                        List<SignDetailBean.DataBean.CommentBean> comment = sign_detail.getData().getComment();
                        comment_count = sign_detail.getData().getComment_count();
                        int status = sign_detail.getStatus();
                        // These fields must be assigned before the message below is sent, because
                        // handleMessage reads them from the fields.
                        userId = sign_detail.getData().getOutside_sign_data().getUser_id();
                        user_name = sign_detail.getData().getOutside_sign_data().getUser_name();
                        user_photo = sign_detail.getData().getOutside_sign_data().getUser_photo();
                        int create_time = sign_detail.getData().getOutside_sign_data().getCreate_time();
                        // The server gives the time as an int, and DateFormat turns it into
                        // display text.
                        str_create_time = DateFormat.changeDateTwo(create_time);
                        customer_name = sign_detail.getData().getOutside_sign_data().getCustomer_name();
                        address = sign_detail.getData().getOutside_sign_data().getAddress();
                        remark = sign_detail.getData().getOutside_sign_data().getRemark();
                        // The header is refilled from every response, whatever the page.
                        handler.sendEmptyMessage(0);

                        if (status == 1) {
                            // A null or empty photo list leaves the grid untouched and only sets
                            // the no-photo text.
                            if(outside!=null&&outside.size()>0){
                                GridViewImagesAdapter adapter = new GridViewImagesAdapter(outside, SignDetailActivity.this);
                                gv_photo.setAdapter(adapter);
                                gv_photo.setVisibility(View.VISIBLE);
                            }else {
                                handler.sendEmptyMessage(1);
                            }
                            // A page with no comments adds nothing and leaves AllList and the
                            // adapter as they were, so the list keeps its current rows.
                            if (comment.size() > 0) {
                                // This is the requested page from the parameter, not the field.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(comment);
                                // The adapter is created on the first non-empty comment page;
                                // after that, changes to AllList are followed by
                                // notifyDataSetChanged.
                                if (adapter_comment == null) {
                                    adapter_comment = new WorkReportDetailCommentAdapter(AllList, SignDetailActivity.this);
                                    lv.setAdapter(adapter_comment);
                                } else {
                                    adapter_comment.notifyDataSetChanged();
                                }
                            }
                            // The loading overlay is hidden only on this path, so after a network
                            // error it also stays up.
                            layout_now_loading.setVisibility(View.GONE);
                            sv.onRefreshComplete();
                        }
                    }
                });
        // These log the ids just chosen while the request is still in flight.
        LogUtil.e(this.user_id + "=======");
        LogUtil.e(data_id + "=======");
    }

    /**
     * what 0 fills the header views from the fields stored in onResponse, what 1 sets the no-photo
     * text, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The photo value from the response is appended to a fixed image base URL. The
                // person icon shows while the image loads and if the load fails.
                Picasso.with(SignDetailActivity.this).load("http://file.example/php-oa/images/" + user_photo).placeholder(R.mipmap.person).error(R.mipmap.person).into(iv_icon);
                tv_name_history.setText("查看"+user_name+"的历史记录");
                tv_Name.setText(user_name);
                tv_date.setText(str_create_time);
                tv_name.setText(customer_name);
                tv_site.setText(address);
                tv_remark.setText(remark);
                // The total comes from the response's comment_count rather than from AllList, so
                // it does not depend on how many pages have been loaded.
                tv_all_comment.setText("全部评论(" + comment_count + ")");
                tv_all_comment.setTextColor(getResources().getColor(R.color.tabTextColor));
            }
            if(msg.what==1){
                tv_picture.setText("暂无图片");
            }
        }
    };

    private void initView() {
        layout_now_loading = findViewById(R.id.now_loading);
        // The overlay stays visible until a successful response hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        // Default ids from the extras; http_initData overwrites them when the "tag" extra is 1 or
        // 2.
        user_id = getIntent().getIntExtra("user_id", 0);
        data_id = getIntent().getIntExtra("data_id", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_site = (TextView) findViewById(R.id.tv_site);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        lv = (NoScrollListview) findViewById(R.id.lv);
        et_content = (EditText) findViewById(R.id.et_content);
        btn_send = (Button) findViewById(R.id.btn_send);

        EditTextHintTextSize.setHintTextSize(et_content, "请输入回复内容", 15);

        //各种点击监听
        iv_back.setOnClickListener(this);
        rl_history.setOnClickListener(this);
        btn_send.setOnClickListener(this);

        //设置PullToRefreshScrollView
        sv = (PullToRefreshScrollView) findViewById(R.id.sv);
        PullToRefreshUtil.initIndicator_scrollview(sv);
        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
        tv_Name = (TextView) findViewById(R.id.tv_Name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_all_comment = (TextView) findViewById(R.id.tv_all_comment);

        // Pull down restarts at page 1. Pull up raises page before the request and never lowers
        // it when a page comes back empty; a failed page is stepped back.
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = page + 1;
                http_initData(page);
            }
        });

        tv_name_history = (TextView) findViewById(R.id.tv_name_history);
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first launch requests page 1 twice. Each
        // page-1 response with comments clears AllList first, so the list is rebuilt rather than
        // doubled.
        page = 1;
        http_initData(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_history:
                Intent intent = new Intent(this, SignRecordActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.btn_send:
                submit();
                break;
        }
    }

    //隐藏软键盘
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft input only when the input method manager reports itself active.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void http_send() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/comment/add")
                .addParams("team_id", team_id + "")
                .addParams("data_id", data_id + "")
                .addParams("comment_contents", content)
                .addParams("user_id", user_id + "")
                .addParams("comment_type_id", "1")
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        PingLunSuccessBean comment_bean = new Gson().fromJson(response, PingLunSuccessBean.class);
                        int status = comment_bean.getStatus();
                        // After a comment is accepted, the input is cleared and page 1 is fetched
                        // again, so the comment list and the count reload.
                        if (status == 1) {
                            ToastUtils.showToast(SignDetailActivity.this, "评论成功");
                            et_content.setText("");
                            hideKeyBoard();
                            page = 1;
                            http_initData(1);
                        } else {
                            ToastUtils.showToast(SignDetailActivity.this, "评论失败");
                        }
                    }
                });
    }

    private void submit() {
        // validate
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        http_send();
    }
}
