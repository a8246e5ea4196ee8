/*
 * Shows one issued work item for a user and lets the viewer approve or reject it. onCreate binds
 * the views, reads the launch flags, then posts a detail request. The response fills most views
 * directly, stores header values in fields and sends message 0, so the handler fills the avatar,
 * name, dates, remark, interval and cycle text. The approve and refuse buttons open dialogs whose
 * confirm button calls http_commit with type 1 or 2. That call posts the decision with the same
 * work_undo_id and user_id that http_getData resolved, and closes the screen on success.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.WorkIssueDetailAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.WorkIssueDetailBean;
import com.project.shangdao360.working.bean.Work_IssueBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Describe 工作下发详情
 */
public class WorkIssueDetailActivity extends BaseActivity {

    /**
     * These views are assigned by the generated binder during ButterKnife.bind, and three of them
     * also carry click listeners that route to onClick.
     */
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.approve)
    RelativeLayout approve;
    @BindView(R.id.receiveTime)
    TextView receiveTime;
    @BindView(R.id.salary_type)
    TextView salaryType;
    @BindView(R.id.et_bili)
    TextView etBili;
    @BindView(R.id.check_money)
    TextView checkMoney;
    @BindView(R.id.award_money)
    TextView awardMoney;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_approve)
    RelativeLayout rlApprove;
    @BindView(R.id.refuse)
    TextView refuse;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.ll_unfinished)
    LinearLayout llUnfinished;
    @BindView(R.id.recyle)
    TextView recyle;
    @BindView(R.id.interval_time)
    TextView intervalTime;
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_interval_time)
    RelativeLayout rlIntervalTime;
    @BindView(R.id.rl_recyle)
    RelativeLayout rlRecyle;
    @BindView(R.id.tv_issue_name)
    TextView tvIssueName;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_quota)
    TextView tvQuota;

    /**
     * Header values are written by the detail response and read by the handler when message 0
     * arrives, so they hold defaults until the request succeeds.
     */
    private int user_status;
    /**
     * str_date and recTime are set only when the matching timestamp in the response is non-zero.
     */
    private String str_date, user_name, user_photo, recTime;
    private String interval_unit;
    private int is_cycle;
    private String interval_time;

    private View layout_now_loading;
    /**
     * Looked up with the same id as llUnfinished, so both fields point to the same view and
     * visibility changes through either one affect the same block.
     */
    private LinearLayout llUnfinished1;
    private String uncomplete_reasion;
    private TextView tv_uncompelete;
    private LinearLayout iv_back;
    private CircleImageView iv_icon;
    private TextView tv_Name;
    private TextView tv_status;
    private TextView tv_date;
    private NoScrollListview lv;
    private TextView tv_remark;
    private String work_issue_remark;
    private View line;
    private ScrollView sv;
    /**
     * These three ids are resolved in http_getData before the detail request and then reused
     * unchanged by http_commit.
     */
    private int issue_id;
    private int user_id;
    private int work_undo_id;

    private String remark;
    private String back_content;
    /**
     * score is shared between the two dialogs: the approve confirm stores the trimmed input here,
     * http_commit sends it as grade, and a refusal resets it to empty.
     */
    private String score;

    /**
     * Replaced by freshly inflated views each time a dialog opens. http_commit reads et_remark for
     * type 1 and et_cause for type 2.
     */
    private EditText et_remark;
    private EditText et_score;
    private EditText et_cause;
    /**
     * Image names from each successful response are appended here and handed to the grid adapter.
     */
    private List<String> list_imgs = new ArrayList<String>();
    private boolean isFromTranspondRecordActivity;
    /**
     * Copied from the launch extras in init and used by http_getData only when the screen was
     * opened from the transpond record.
     */
    private int id;
    private int uid;


    /**
     * Built while the activity is constructed, so handleMessage runs on that thread's looper after
     * onResponse has stored the header fields.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The avatar URL is a fixed image path plus the returned photo file name. The
                // person icon is used both while loading and on failure.
                Picasso.with(WorkIssueDetailActivity.this).load("http://file.example/php-oa/images/" + user_photo).placeholder(R.mipmap.person).error(R.mipmap.person).into(iv_icon);
                tv_Name.setText(user_name);
                tv_date.setText(str_date);
                receiveTime.setText(recTime);
                tv_remark.setText(work_issue_remark);

                // An empty unit blanks the text. Otherwise the unit is parsed as an integer code,
                // and codes 3 to 7 append their own unit suffix to interval_time. For example,
                // unit "4" with time "2" shows "2" followed by the case-4 suffix, and any other
                // code blanks the text.
                if ("".equals(interval_unit)) {
                    intervalTime.setText("");
                } else {
                    switch (Integer.valueOf(interval_unit)) {
                        case 3:
                            intervalTime.setText(interval_time + "天");
                            break;
                        case 4:
                            intervalTime.setText(interval_time + "周");
                            break;
                        case 5:
                            intervalTime.setText(interval_time + "月");
                            break;
                        case 6:
                            intervalTime.setText(interval_time + "季");
                            break;
                        case 7:
                            intervalTime.setText(interval_time + "年");
                            break;
                        default:
                            intervalTime.setText("");
                            break;
                    }
                }

                // A cycle flag of 0 shows "no" and any other value shows "yes".
                if (is_cycle == 0) {
                    recyle.setText("否");
                } else {
                    recyle.setText("是");
                }
                CommonUtil.case_status(user_status, tv_status, WorkIssueDetailActivity.this);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views are bound first, initView looks up the rest, and init must run
        // before http_getData because it sets isFromTranspondRecordActivity, id and uid, which the
        // request reads.
        setContentView(R.layout.activity_work_issue_detail);
        ButterKnife.bind(this);
        initView();
        init();
        http_getData();
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        // Without extras, id and uid stay 0 and the transpond flag stays false, so the default
        // title and rows remain.
        if (extras != null) {
            id = extras.getInt("work_undo_id", 0);
            uid = extras.getInt("user_id", 0);
            isFromTranspondRecordActivity = extras.getBoolean("isFromTranspondRecordActivity");
            // Opened from the transpond record, the title and issue label switch to other strings
            // and the interval and cycle rows are hidden.
            if (isFromTranspondRecordActivity) {
                tvTitle.setText(getString(R.string.str207));
                tvIssue.setText(getString(R.string.str210));
                rlIntervalTime.setVisibility(View.GONE);
                rlRecyle.setVisibility(View.GONE);
            }
        }
    }

    private void http_getData() {
        // team_id comes from stored preferences and defaults to 0 when absent.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // The ids are resolved in stages, and each later stage overrides the earlier ones: intent
        // defaults, then transpond values, then the message data_id, then push values. For
        // example, with isFromJpush, data_id 42 and user_id 7, the request sends work_undo_id 42
        // and user_id 7 whatever the earlier steps chose.
        issue_id = getIntent().getIntExtra("issue_id", 0);
        user_id = getIntent().getIntExtra("user_id", 0);
        work_undo_id = getIntent().getIntExtra("work_undo_id", 0);
        if (isFromTranspondRecordActivity) {
            work_undo_id = id;
            user_id = uid;
        }
        if (getIntent().getBooleanExtra("isFromMessage", false)) {
            work_undo_id = getIntent().getIntExtra("data_id", 0);
        }
        if (getIntent().getBooleanExtra("isFromJpush", false)) {
            int data_id = getIntent().getIntExtra("data_id", 0);
            int user_id_jpush = getIntent().getIntExtra("user_id", 0);
            issue_id = data_id;
            user_id = user_id_jpush;
            work_undo_id = data_id;
        }
        LogUtil.e("team_id" + team_id);
        LogUtil.e("work_undo_id" + work_undo_id);
        LogUtil.e("user_id" + user_id);
        // Form-encoded POST. Integer ids are sent as their decimal strings, and 0 is sent when an
        // id was never supplied.
        OkHttpUtils
                .post()
                .url("https://oa.example/api/work_issue/detail")
                .addParams("team_id", team_id + "")
                .addParams("work_undo_id", work_undo_id + "")
                .addParams("user_id", user_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Failures are only logged, so the loading overlay stays visible and no fields are
                // filled.
                LogErrorUtil.error(e, WorkIssueDetailActivity.this);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("工作下发详情" + s);
                // The body is parsed with Gson. Status 1 means success; any other status shows the
                // server's msg as a toast and leaves the screen unfilled.
                WorkIssueDetailBean work = new Gson().fromJson(s, WorkIssueDetailBean.class);
                int status = work.getStatus();
                String msg = work.getMsg();
                if (status == 1) {
                    WorkIssueDetailBean.DataBean data = work.getData();
                    uncomplete_reasion = data.getUncomplete_reasion();
                    user_photo = data.getUser_photo();
                    user_name = data.getUser_name();
                    user_status = data.getStatus();
                    String quota = data.getQuota();
                    String refuse_reasion = data.getRefuse_reasion();
                    work_issue_remark = data.getWork_issue_remark();
                    int create_time = data.getCreate_time();
                    int receive_time = data.getReceive_time();
                    is_cycle = data.getIs_cycle();
                    interval_time = data.getInterval_time();
                    interval_unit = data.getInterval_unit();
                    String xf_user_name = data.getXf_user_name();
                    tvIssueName.setText(xf_user_name);
                    tvQuota.setText(quota);

                    int zf_user_id = data.getZf_user_id();

                    // This local id shadows the field id and holds the logged-in user's id from
                    // preferences. Opened from the transpond record, the bottom bar is hidden when
                    // the forwarding user differs from that id.
                    int id = SPUtils.getInt(mActivity, "user_id", 0);
                    if (isFromTranspondRecordActivity) {
                        if (zf_user_id != id) {
                            llBottom.setVisibility(View.GONE);
                        }
                    }
                    tv_uncompelete.setText(uncomplete_reasion);
                    refuse.setText(refuse_reasion);
                    // The unfinished and refusal blocks are revealed only when their reason text
                    // is non-empty. The status checks below may still change them.
                    if (!TextUtils.isEmpty(uncomplete_reasion)) {
                        llUnfinished.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(refuse_reasion)) {
                        llRefuse.setVisibility(View.VISIBLE);
                    }

                    // A zero timestamp leaves the date field as it was, so the handler shows
                    // whatever that field already held.
                    if (create_time != 0) {
                        str_date = DateFormat.changeDateFive(create_time);
                    }
                    if (receive_time != 0) {
                        recTime = DateFormat.changeDateFive(receive_time);
                    }

                    // These status checks run after the checks above, and a later check wins.
                    // Status 3 shows the bottom bar even if the transpond check hid it. Status 2
                    // hides the unfinished block even when a reason was present.
                    if (user_status == 5) {
                        llBottom.setVisibility(View.VISIBLE);
                    }

                    //拒绝原因
                    if (user_status == 2) {
                        llRefuse.setVisibility(View.VISIBLE);
                        llUnfinished1.setVisibility(View.GONE);
                    }
                    //未完成原因
                    if (user_status == 3) {
                        llRefuse.setVisibility(View.GONE);
                        llUnfinished1.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                    if (user_status == 4) {
                        llRefuse.setVisibility(View.GONE);
                        llUnfinished1.setVisibility(View.GONE);
                    }

                    //薪资类型
                    salaryType.setText(data.getMoney_category_name());
                    etBili.setText(data.getMoney_ratio());
                    checkMoney.setText(data.getCheck_money());
                    awardMoney.setText(data.getAward_money());

                    // The message is sent only after every header field has been assigned, because
                    // the handler reads them when it runs. The loading overlay is removed at the
                    // same time.
                    handler.sendEmptyMessage(0);
                    layout_now_loading.setVisibility(View.GONE);

                    // work_issue_contents is a JSON array in a string, parsed into Work_IssueBean
                    // entries. Every entry goes to the list adapter, but the three text views are
                    // overwritten on each pass, so with three entries they show the third.
                    String work_issue_contents = data.getWork_issue_contents();
                    List<Work_IssueBean> beans = new ArrayList<>();
                    Work_IssueBean[] bean = new Gson().fromJson(work_issue_contents, Work_IssueBean[].class);
                    if (bean.length > 0) {
                        for (int i = 0; i < bean.length; i++) {
                            Work_IssueBean workIssueBean = bean[i];
                            beans.add(workIssueBean);
                            String start_time = workIssueBean.getStart_time();
                            String end_time = workIssueBean.getEnd_time();
                            String contents = workIssueBean.getContents();
                            tvStartTime.setText(start_time);
                            tvEndTime.setText(end_time);
                            content.setText(contents);
                        }
                    }

                    // The list adapter and the divider line are set only when at least one entry
                    // was parsed.
                    if (beans.size() > 0) {
                        WorkIssueDetailAdapter workIssueDetailAdapter = new WorkIssueDetailAdapter(beans, WorkIssueDetailActivity.this);
                        lv.setAdapter(workIssueDetailAdapter);
                        line.setVisibility(View.VISIBLE);
                    }

                    // imgs is a comma-separated list. For example, "a.jpg,b.jpg" yields two grid
                    // items, and the grid section is shown only when the string is non-empty.
                    String imgs = work.getData().getImgs();
                    if (!TextUtils.isEmpty(imgs)) {
                        String[] split = imgs.split(",");
                        for (int i = 0; i < split.length; i++) {
                            list_imgs.add(split[i]);
                        }
                        GridViewImagesAdapter gridViewImagesAdapter = new GridViewImagesAdapter(list_imgs, mActivity);
                        gvPhoto.setAdapter(gridViewImagesAdapter);
                        llImages.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast(WorkIssueDetailActivity.this, msg);
                }
            }
        });
    }

    /**
     * Looks up the views the binder does not cover. The done-deal flag hides the unfinished block
     * up front, though a status-3 response shows it again.
     */
    private void initView() {
        //未完成原因
        llUnfinished1 = (LinearLayout) findViewById(R.id.ll_unfinished);
        if (getIntent().getBooleanExtra("isFromDoneDeal", false)) {
            llUnfinished1.setVisibility(View.GONE);
        }
        layout_now_loading = findViewById(R.id.now_loading);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_uncompelete = (TextView) findViewById(R.id.tv_uncompelete);
        //头像及名字
        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
        tv_Name = (TextView) findViewById(R.id.tv_Name);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_date = (TextView) findViewById(R.id.tv_date);
        lv = (NoScrollListview) findViewById(R.id.lv);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        line = findViewById(R.id.line);
        sv = (ScrollView) findViewById(R.id.sv);
        // Scrolls the content slightly down from the top when the screen opens.
        sv.smoothScrollTo(0, 20);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both the approve and rl_approve views open the approval dialog, while tv_refuse opens the
     * refusal dialog. The generated binder attaches these listeners with debouncing.
     */
    @OnClick({R.id.approve, R.id.rl_approve, R.id.tv_refuse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.approve:
                show_appove();
                break;
            case R.id.tv_refuse:
                show_refuse();
                break;
            case R.id.rl_approve:
                show_appove();
                break;
        }

    }


    /**
     * Submits the decision: type 1 is approval and type 2 is refusal. The commit dialog is shown
     * first and closed on error and in both response branches. For type 1, remark comes from the
     * dialog, back_reasion is empty and grade keeps the score the confirm handler stored. For type
     * 2, only back_reasion is filled and remark and grade are empty. The matching dialog must have
     * created et_remark or et_cause beforehand.
     */
    private void http_commit(int type) {
        CommitDialgUtil.showCommitDialog(WorkIssueDetailActivity.this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        if (type == 1) {
            remark = et_remark.getText().toString();
            back_content = "";
        }
        if (type == 2) {
            back_content = et_cause.getText().toString();
            remark = "";
            score = "";
        }
        OkHttpUtils
                .post()
                .url("https://oa.example/api/work_issue/check_back")
                .addParams("type", type + "")
                .addParams("team_id", team_id + "")
                .addParams("work_undo_id", work_undo_id + "")
                .addParams("user_id", user_id + "")
                .addParams("back_reasion", back_content)
                .addParams("grade", score)
                .addParams("check_remark", remark)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, WorkIssueDetailActivity.this);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                CommitSuccessBean bean = new Gson().fromJson(s, CommitSuccessBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // On success the screen closes. The server's msg is shown as a toast in both
                // outcomes.
                if (status == 1) {
                    CommitDialgUtil.closeCommitDialog();
                    WorkIssueDetailActivity.this.finish();
                } else {
                    CommitDialgUtil.closeCommitDialog();
                }
                ToastUtils.showToast(WorkIssueDetailActivity.this, msg);
            }
        });
    }

    //展示审批弹窗
    private void show_appove() {
        // The dialog is inflated anew on every open, replacing et_remark and et_score with this
        // dialog's fields.
        View appove = LayoutInflater.from(this).inflate(R.layout.dialog_approve, null);
        RelativeLayout rl_cancel = (RelativeLayout) appove.findViewById(R.id.rl_cancel);
        TextView tv_sure = (TextView) appove.findViewById(R.id.tv_sure);
        et_remark = (EditText) appove.findViewById(R.id.remark);
        et_score = (EditText) appove.findViewById(R.id.et_score);
        EditTextHintTextSize.setHintTextSize(et_score, getResources().getString(R.string.textContent612), 15);
        final Dialog dialog = new Dialog(WorkIssueDetailActivity.this, R.style.MyDialog);
        dialog.setContentView(appove);
        // Outside taps don't close the dialog, so it ends only through cancel or a confirm that
        // passes the score check.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty score is accepted and sent as an empty grade. A score over 100, such as
                // "120", shows a toast and keeps the dialog open. "95" closes the dialog and
                // submits type 1.
                score = et_score.getText().toString().trim();
                if (score.length() > 0 && Double.parseDouble(score) > 100) {
                    ToastUtils.showToast(WorkIssueDetailActivity.this, getResources().getString(R.string.textContent612));
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        http_commit(1);
                    }
                }
            }
        });
    }

    //展示拒绝弹窗
    private void show_refuse() {
        // The refusal dialog has no input check, so an empty cause is submitted as an empty
        // back_reasion.
        View refuse = LayoutInflater.from(this).inflate(R.layout.dialog_refuse, null);
        RelativeLayout rl_cancel = (RelativeLayout) refuse.findViewById(R.id.rl_cancel);
        TextView tv_sure = (TextView) refuse.findViewById(R.id.tv_sure);
        et_cause = (EditText) refuse.findViewById(R.id.et_cause);
        EditTextHintTextSize.setHintTextSize(et_cause, getResources().getString(R.string.textContent613), 15);
        final Dialog dialog = new Dialog(WorkIssueDetailActivity.this, R.style.MyDialog);
        dialog.setContentView(refuse);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The dialog is dismissed before submitting, so the commit dialog from
                    // http_commit is the only one left on screen.
                    http_commit(2);
                }
            }
        });
    }
}
