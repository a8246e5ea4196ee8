/*
 * Shows the full content and comment thread of one work report, posts new comments on it, and
 * offers a link to the author's report history. http_getData posts the report and page ids, copies
 * the reply into fields and signals the handler, whose what-0 message fills the header views from
 * those fields; the images grid and comment list are bound in the callback itself. The page field
 * is shared by the pull-to-refresh listeners, the callbacks and onResume, and every fetch for page
 * 1 replaces AllList while later pages append to it. A successful comment post resets to page 1
 * and fetches again.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.project.shangdao360.home.util.CommonUtil;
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
 * Uses itself as the click listener for its own views; only the back, send and history ids get a
 * branch in onClick.
 */
public class MonthReportDetailActivity extends BaseActivity implements View.OnClickListener {

    private View layout_now_loading;
    private NoScrollListview lv;
    /**
     * Set from the launching intent in initView; each fetch may replace both with the logged-in
     * user and the intent's work_report_id. The comment post sends the same two values.
     */
    private int data_id;
    private int user_id;
    private PullToRefreshScrollView sv;
    /**
     * Last comment page requested: pull-down sets it to 1, pull-up adds 1, and a failed load-more
     * moves it back.
     */
    private int page=1;
    private int comment_count;
    private TextView tv_all_comment;
    /**
     * One list object for the whole activity, so the adapter made on the first non-empty page sees
     * every later clear and append.
     */
    List<WorkReportDetailBean.DataBean.CommentBean> AllList=new ArrayList<>();
    private WorkReportDetailCommentAdapterTwo adapter_comment;
    private LinearLayout iv_back;
    private EditText et_content;
    private String content;
    private Button btn_send;
    /**
     * Author id from the detail reply, passed to the history screen; stays 0 until a fetch has
     * succeeded.
     */
    private int userId;

   private CircleImageView iv_icon;
    private TextView tv_name;
    private TextView tv_type;
    private TextView tv_date;
    private TextView tv_complete;
    private TextView tv_sum;
    private TextView tv_plan;
    private TextView tv_need_help;
    private NoScrollGridView gv_photo;
    private RelativeLayout rl_history;//查看历史
    private String user_photo;
    private String customer_name;
    private String customer_mobile;
    private String address;
    private String content_complete;
    private String content_sum;
    private String content_plan;
    private String content_need_help;
    private EditText et_score;
    /**
     * Score sent with a comment, 0 when the score field is blank.
     */
    private int report_scores;
    private TextView tv_type_complete;
    private TextView tv_type_sum;
    private TextView tv_type_plan;
    private String user_name;
    private TextView tv_name_history;
    private String content_uncomplete;
    private View line_plan;
    private TextView tv_picture;
    private String str_create_time;
    /**
     * Picks which labels and sections the handler shows.
     */
    private int work_report_type;
    private View line;//小线
    private LinearLayout ll_shishibao;
    private TextView et_name;
    private TextView et_client_phone;
    private TextView et_client_address;
    /**
     * onResume runs right after this, so opening the screen issues two page-1 fetches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_report_detail);
        initView();
        http_getData(1);
    }

    /**
     * The page argument is the page this call asked for, while the page field may have moved by
     * the time the callback runs; onError compares the two.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        int dai= getIntent().getIntExtra("work_report_id", 0);//日周月、work_report_id
        int user= SPUtils.getInt(this, "user_id", 0);
        // With tag false, data_id and user_id keep whatever they held already, which is the intent
        // values from initView.
        Boolean tag = getIntent().getBooleanExtra("tag",false);//true时用work_report_id和当前用户请求
        if (tag){
            user_id = user;
            data_id =dai;
        }

        // The comment page goes in the page param; the report detail comes with every page, so
        // each reply refreshes the header as well.
        OkHttpUtils.post().url("https://oa.teamwork.example/api/wr_ea/detail").addParams("team_id", "" + team_id).addParams("data_id", "" + data_id).
                addParams("user_id", "" + user_id).addParams("page", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast(mActivity, "连接异常");
                // Rolls back only a failed load-more that is still the latest request: if page 3
                // fails while the field is 3, it becomes 2 and the next pull-up asks for 3 again;
                // if a pull-down has since set it to 1, it is left alone.
                if (page > 1 && MonthReportDetailActivity.this.page == page) {
                    MonthReportDetailActivity.this.page = page - 1;
                }
                layout_now_loading.setVisibility(View.GONE);
                sv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                Gson gson=new Gson();
                WorkReportDetailBean bean = gson.fromJson(s, WorkReportDetailBean.class);
                // Any status other than 1 shows the server message, ends the spinner and refresh,
                // and leaves every view as it was.
                if (bean.getStatus() != 1) {
                    ToastUtils.showToast(mActivity, bean.getMsg());
                    layout_now_loading.setVisibility(View.GONE);
                    sv.onRefreshComplete();
                    return;
                }
                List<String> work_report_imgs = bean.getData().getWork_report_imgs();//图片
                comment_count = bean.getData().getComment_count();//评论总数量
                userId = bean.getData().getDetail().getUser_id();
                user_photo = bean.getData().getDetail().getUser_photo();
                user_name = bean.getData().getDetail().getUser_name();
                work_report_type = bean.getData().getDetail().getWork_report_type();//日报类型 1=日报、2=周报、3=月报、4=时时报
                // The timestamp is formatted here so the handler only has to set text.
                int create_time = bean.getData().getDetail().getCreate_time();//创建时间
                str_create_time = DateFormat.changeDateTwo(create_time);//创建时间
                customer_name = bean.getData().getDetail().getCustomer_name();//客户名称
                customer_mobile = bean.getData().getDetail().getCustomer_mobile();//客户电话
                address = bean.getData().getDetail().getAddress();//地址
                content_complete = bean.getData().getDetail().getContent_complete();//已完成
                content_uncomplete = bean.getData().getDetail().getContent_uncomplete();//未完成
                content_sum = bean.getData().getDetail().getContent_sum();//工作总结
                content_plan = bean.getData().getDetail().getContent_plan();//工作计划
                content_need_help = bean.getData().getDetail().getContent_need_help();//需要帮助的
                List<WorkReportDetailBean.DataBean.CommentBean> comment_list = bean.getData().getComment();//评论
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // Every detail field is copied into members before message 0 is sent, because the
                // handler reads the members, not the message.
                handler.sendEmptyMessage(0);
                if (status==1){
                    if (work_report_imgs!=null&&work_report_imgs.size()>0){
                        // A new grid adapter is bound on each reply that has images.
                        GridViewImagesAdapter adapter11 = new GridViewImagesAdapter( work_report_imgs, mActivity);
                        gv_photo.setAdapter(adapter11);
                        gv_photo.setVisibility(View.VISIBLE);
                    }else{handler.sendEmptyMessage(1);}
                    // An empty page changes nothing, so on a page-1 refresh that returns no
                    // comments the old list stays on screen.
                    if (comment_list.size()>0){
                        // Page 1 replaces the list, and any later page adds to it: pages 1, 2 and
                        // 3 of 10 comments each leave 30 rows.
                        if (page == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(comment_list);
                        // The adapter is built only once, since it keeps a reference to AllList;
                        // after that a change notice is enough to redraw.
                        if (adapter_comment==null){
                            adapter_comment = new WorkReportDetailCommentAdapterTwo(AllList, mActivity);
                            adapter_comment.setTag(1);
                            lv.setAdapter(adapter_comment);
                        }else{
                            adapter_comment.notifyDataSetChanged();

                        }
                    }
                    layout_now_loading.setVisibility(View.GONE);
                    sv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Created while the activity is built, so its messages run on that thread's looper; it reads
     * only the fields set before the message was sent.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                Picasso.with(mActivity).load("http://file.teamwork.example/php-oa/images/" + user_photo).placeholder(R.mipmap.person).error(R.mipmap.person).into(iv_icon);
                tv_name_history.setText("查看"+user_name+"的历史记录");
                tv_name.setText(user_name);
                tv_date.setText(str_create_time);
                // The count is the server's total, not the size of AllList, so it does not change
                // as more pages load.
                tv_all_comment.setText("全部评论"+"("+comment_count+")");
                tv_all_comment.setTextColor(getResources().getColor(R.color.tabTextColor));
                tv_complete.setText(content_complete);
                tv_sum.setText(content_sum);
                tv_plan.setText(content_plan);
                tv_need_help.setText(content_need_help);

                // Daily (1) and type 4 reports put the unfinished-work text into the second
                // section, overwriting the content_sum set above, and hide the plan section;
                // weekly (2) keeps the labels from the layout; monthly (3) relabels all three
                // sections. Any other value leaves tv_type unset.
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
                    // Type 4 also fills the customer name, phone and address and makes their
                    // section visible; for other types that section keeps its layout visibility.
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
            // Sent only from a successful reply with no images.
            if (msg.what==1){
                tv_picture.setText("暂无图片");//没有图片，提示
            }
        }
    };

    /**
     * Must run before any fetch, because http_getData reads the intent ids stored here and both
     * callbacks use the loading view and sv.
     */
    private void initView() {
        layout_now_loading = findViewById(R.id.now_loading);
        // Shown until the first fetch ends, either way; later fetches do not show it again.
        layout_now_loading.setVisibility(View.VISIBLE);
        data_id = getIntent().getIntExtra("data_id", 0);
        user_id = getIntent().getIntExtra("user_id", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        btn_send = (Button) findViewById(R.id.btn_send);
        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        lv = (NoScrollListview) findViewById(R.id.lv);
        et_content = (EditText) findViewById(R.id.et_content);
        EditTextHintTextSize.setHintTextSize(et_content, "请输入回复内容", 15);
        iv_back.setOnClickListener(this);
        rl_history.setOnClickListener(this);
        btn_send.setOnClickListener(this);

        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        et_score = (EditText) findViewById(R.id.et_score);
        sv = (PullToRefreshScrollView) findViewById(R.id.sv);
        // Pull-down reloads from page 1; pull-up asks for the next comment page.
        PullToRefreshUtil.initIndicator_scrollview(sv); //下拉刷新ui
//设置PullToRefresh的OnRefresh监听器
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
               // The increment happens before the request, so a failed request relies on onError
               // to restore the old page number.
               page+=1;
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
        line_plan = findViewById(R.id.line_plan);
        tv_name_history = (TextView) findViewById(R.id.tv_name_history);

        tv_picture = (TextView) findViewById(R.id.tv_picture);
        // These views get this listener but have no case in onClick, so a tap on them does
        // nothing.
        tv_picture.setOnClickListener(this);
        line = findViewById(R.id.line);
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

    /**
     * Runs after onCreate and on every return to this screen, for example from the history screen,
     * reloading from page 1 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        http_getData(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                submit();
                break;
            case R.id.rl_history://查看历史记录
                Intent intent=new Intent(mActivity, WorkReportRecordActivity.class);
                // userId is 0 when no fetch has succeeded yet.
                intent.putExtra("userId",userId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Text is required; the score is optional, and when given must be from 1 to 100, so "85" is
     * sent as 85 while "0" or "150" only shows a hint and sends nothing.
     */
    private void submit() {
        content = et_content.getText().toString().trim();
        String score = et_score.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(score)){
            report_scores = Integer.parseInt(score);
            if (report_scores<1||report_scores>100){
                ToastUtils.showToast(this,"请输入评分(1~100)");
            }else{
                http_send();
            }
        }else{
            // With a blank score, report_scores is sent as 0.
            report_scores = 0;
            http_send();
        }
    }

    /**
     * Posts the comment text and score for the same data_id and user_id the detail fetch used,
     * marked with comment type id 2.
     */
    private void http_send() {
        CommonUtil.hintKbTwo(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.teamwork.example/api/comment/add").addParams("team_id", "" + team_id).addParams("data_id", "" + data_id).
                addParams("comment_contents", content).addParams("user_id", "" + user_id)
                .addParams("comment_type_id", "2").addParams("report_scores", ""+report_scores).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                Gson gson = new Gson();
                PingLunSuccessBean bean = gson.fromJson(s, PingLunSuccessBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // On success the text box is cleared but the score box keeps its value, so the
                // next comment reuses it unless it is edited.
                if (status==1){
                    ToastUtils.showToast(mActivity, "评论成功");
                    et_content.setText("");
                    CommonUtil.hintKbTwo(mActivity);
                    // Reloading from page 1 brings in the new comment and the updated total count.
                    page = 1;
                    http_getData(1);
                }else{
                    ToastUtils.showToast(mActivity,msg);
                }
            }
        });
    }
}
