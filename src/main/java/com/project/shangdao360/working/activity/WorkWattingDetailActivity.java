package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.WorkWattingDetailAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.WorkIssueContentsBean;
import com.project.shangdao360.working.bean.WorkWattingDetailBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 待办详情: one piece of work handed to me (work_undo/detail), with its items, pay terms, pictures
 * and reasons. While it is mine to handle I can receive (1) or refuse it (2), then report it
 * finished (5) or unfinished (3), or forward it (WorkTranspondActivity); the decision goes to
 * work_undo/deal and the to-do lists reload (broadcast com.refresh.data).
 */
public class WorkWattingDetailActivity extends BaseActivity implements View.OnClickListener {

    private int work_undo_id;
    private WorkWattingDetailBean detailBean;
    private CircleImageView iv_icon;
    private TextView tv_name, tv_date, tv_status, tv_remark, tv_salary_type, tv_bili, tv_check_money,
            tv_award_money, tv_quota, tv_refuse_reason, tv_uncomplete_reason, tv_back_reason, tv_grade;
    private LinearLayout ll_refuse, ll_uncomplete, ll_back, ll_grade, ll_images, ll_bottom;
    private TextView tv_receive, tv_refuse, tv_finish, tv_unfinish, tv_transpond;
    private NoScrollListview lv;
    private NoScrollGridView gv_photo;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_watting_detail);
        work_undo_id = getIntent().getIntExtra("work_undo_id", 0);
        // From a push or a message row the to-do's id comes as data_id.
        if (getIntent().getBooleanExtra("isFromJpush", false) || getIntent().getBooleanExtra("isFromMessage", false)) {
            work_undo_id = getIntent().getIntExtra("data_id", 0);
        }
        initPageView();
        initView();
        setLoadLoadingView();
        http_getData();
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        http_getData();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_status = (TextView) findViewById(R.id.tv_status);
        lv = (NoScrollListview) findViewById(R.id.lv);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_salary_type = (TextView) findViewById(R.id.tv_salary_type);
        tv_bili = (TextView) findViewById(R.id.tv_bili);
        tv_check_money = (TextView) findViewById(R.id.tv_check_money);
        tv_award_money = (TextView) findViewById(R.id.tv_award_money);
        tv_quota = (TextView) findViewById(R.id.tv_quota);
        ll_images = (LinearLayout) findViewById(R.id.ll_images);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        ll_refuse = (LinearLayout) findViewById(R.id.ll_refuse);
        tv_refuse_reason = (TextView) findViewById(R.id.tv_refuse_reason);
        ll_uncomplete = (LinearLayout) findViewById(R.id.ll_uncomplete);
        tv_uncomplete_reason = (TextView) findViewById(R.id.tv_uncomplete_reason);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_back_reason = (TextView) findViewById(R.id.tv_back_reason);
        ll_grade = (LinearLayout) findViewById(R.id.ll_grade);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_receive = (TextView) findViewById(R.id.tv_receive);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_unfinish = (TextView) findViewById(R.id.tv_unfinish);
        tv_transpond = (TextView) findViewById(R.id.tv_transpond);
        tv_receive.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_unfinish.setOnClickListener(this);
        tv_transpond.setOnClickListener(this);
    }

    private void http_getData() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.tradeoffice.example/api/work_undo/detail")
                .addParams("team_id", team_id + "")
                .addParams("work_undo_id", work_undo_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e("待办详情" + s);
                        try {
                            WorkWattingDetailBean bean = new Gson().fromJson(s, WorkWattingDetailBean.class);
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                detailBean = bean;
                                setNormalView();
                                showData(bean.getData());
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    private void showData(WorkWattingDetailBean.DataBean data) {
        Picasso.with(this).load("http://files.example/php-oa/images/" + data.getUser_photo())
                .placeholder(R.mipmap.person).error(R.mipmap.person).into(iv_icon);
        tv_name.setText(data.getUser_name());
        tv_date.setText(data.getCreate_time() != 0 ? DateFormat.changeDateFive(data.getCreate_time()) : "");
        tv_status.setText(statusText(data.getStatus()));
        WorkIssueContentsBean[] items = new Gson().fromJson(data.getWork_issue_contents(), WorkIssueContentsBean[].class);
        List<WorkIssueContentsBean> list = new ArrayList<>();
        if (items != null) {
            list.addAll(Arrays.asList(items));
        }
        lv.setAdapter(new WorkWattingDetailAdapter(list, this));
        tv_remark.setText(data.getWork_issue_remark());
        tv_salary_type.setText(data.getMoney_category_name());
        tv_bili.setText(data.getMoney_ratio());
        tv_check_money.setText(data.getCheck_money());
        tv_award_money.setText(data.getAward_money());
        tv_quota.setText(data.getQuota());
        List<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getImgs())) {
            imgs.addAll(Arrays.asList(data.getImgs().split(",")));
        }
        ll_images.setVisibility(imgs.size() > 0 ? View.VISIBLE : View.GONE);
        gv_photo.setAdapter(new GridViewImagesAdapter(imgs, this));
        showReason(ll_refuse, tv_refuse_reason, data.getRefuse_reasion());
        showReason(ll_uncomplete, tv_uncomplete_reason, data.getUncomplete_reasion());
        showReason(ll_back, tv_back_reason, data.getBack_reasion());
        showReason(ll_grade, tv_grade, TextUtils.isEmpty(data.getGrade()) ? "" : data.getGrade() + "  " + (data.getCheck_remark() == null ? "" : data.getCheck_remark()));

        // Not received yet: receive or refuse. Received or sent back: report finished or unfinished.
        // Forwarding is possible in both; a to-do opened from the handled list, or one I have
        // already dealt with (my_status), shows no buttons.
        int status = data.getStatus();
        boolean canDeal = !data.isMy_status() && !getIntent().getBooleanExtra("idFromDoneDeal", false);
        boolean waiting = status == 0;
        boolean doing = status == 1 || status == 8;
        ll_bottom.setVisibility(canDeal && (waiting || doing) ? View.VISIBLE : View.GONE);
        tv_receive.setVisibility(waiting ? View.VISIBLE : View.GONE);
        tv_refuse.setVisibility(waiting ? View.VISIBLE : View.GONE);
        tv_finish.setVisibility(doing ? View.VISIBLE : View.GONE);
        tv_unfinish.setVisibility(doing ? View.VISIBLE : View.GONE);
    }

    private void showReason(LinearLayout ll, TextView tv, String text) {
        ll.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tv.setText(text);
    }

    private String statusText(int status) {
        switch (status) {
            case 0:
                return "待接收";
            case 1:
                return "进行中";
            case 2:
                return "已拒绝";
            case 3:
                return "未完成";
            case 5:
                return "已完成";
            case 7:
                return "已验收";
            case 8:
                return "被打回";
            default:
                return "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_receive:
                http_deal(1, "");
                break;
            case R.id.tv_refuse:
                showReasonDialog(2, "请输入拒绝原因");
                break;
            case R.id.tv_finish:
                http_deal(5, "");
                break;
            case R.id.tv_unfinish:
                showReasonDialog(3, "请输入未完成原因");
                break;
            case R.id.tv_transpond:
                if (detailBean == null) {
                    return;
                }
                Intent intent = new Intent(this, WorkTranspondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("work_undo_id", work_undo_id);
                bundle.putSerializable("defaultBean", detailBean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Refusing and reporting unfinished need a reason; an empty one is refused with a toast.
     */
    private void showReasonDialog(final int type, final String hint) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_unfinifhed_work_cause, null);
        final EditText et_content = (EditText) view.findViewById(R.id.et_content);
        et_content.setHint(hint);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast(mActivity, hint);
                    return;
                }
                dialog.dismiss();
                http_deal(type, reason);
            }
        });
    }

    private void http_deal(int type, String reason) {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.tradeoffice.example/api/work_undo/deal")
                .addParams("team_id", team_id + "")
                .addParams("work_undo_id", work_undo_id + "")
                .addParams("type", type + "")
                .addParams("reasion", reason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CommitDialgUtil.closeCommitDialog();
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        CommitDialgUtil.closeCommitDialog();
                        CommitSuccessBean bean = new Gson().fromJson(s, CommitSuccessBean.class);
                        ToastUtils.showToast(mActivity, bean.getMsg());
                        if (bean.getStatus() == 1) {
                            sendBroadcast(new Intent("com.refresh.data"));
                            finish();
                        }
                    }
                });
    }
}
