/*
 * Shows the details and approval progress of a leave application for the team id stored in
 * preferences. Every time the screen resumes, and whenever reLoadingData asks for a retry,
 * http_initData posts that team id and parses the JSON reply into ApprovedResultBean. A reply with
 * status 1 fills the applicant's photo, name and dates, maps la_status to a status label and to
 * the rows that should be visible, and lists the applicant followed by the approvers. Any other
 * status shows a toast and hides the content area. onClick closes the screen or opens
 * ApplyDimissonActivity.
 */
package com.project.shangdao360.wode.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.wode.adapter.ResultAdapter;
import com.project.shangdao360.wode.bean.ApprovedResultBean;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ApprovedResultActivity extends BaseActivity {
    /**
     * Views are bound by ButterKnife in onCreate; each declared type must match what the binder
     * casts to, or binding fails at runtime.
     */
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.noScrollListview)
    NoScrollListview noScrollListview;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.iv_iocn)
    CircleImageView ivIocn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.enter_date)
    TextView enterDate;
    @BindView(R.id.apply_date)
    TextView applyDate;
    @BindView(R.id.refuse_date)
    TextView refuseDate;
    @BindView(R.id.agree_date)
    TextView agreeDate;
    @BindView(R.id.practical_date)
    TextView practicalDate;
    @BindView(R.id.tv_longtime)
    TextView tvLongtime;
    @BindView(R.id.heir_person)
    TextView heirPerson;
    @BindView(R.id.reson)
    TextView reson;
    @BindView(R.id.refuse_reson)
    TextView refuseReson;
    @BindView(R.id.ll_refuse_date)
    LinearLayout llRefuseDate;
    @BindView(R.id.ll_agree_date)
    LinearLayout llAgreeDate;
    @BindView(R.id.ll_practical_date)
    LinearLayout llPracticalDate;
    @BindView(R.id.ll_refuse_reson)
    LinearLayout llRefuseReson;
    /**
     * Holds the la_status code from the most recent successful reply; it is overwritten each time
     * the data loads.
     */
    private int la_status;
    private boolean bool = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_result);
        ButterKnife.bind(this);
        initPageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means that returning from ApplyDimissonActivity, or any other
        // screen, shows fresh data.
        setLoadLoadingView();
        http_initData();
    }

    @Override
    public void reLoadingData() {
        http_initData();
    }

    private void http_initData() {
        setLoadLoadingView();
        // Team id 0 is the default passed in when nothing is stored; it is still posted as the
        // string "0".
        int team_id = SPUtils.getInt(ApprovedResultActivity.this,
                "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/leave_apply/lists")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network or HTTP failure logs the exception and switches to the error
                        // view.
                        LogErrorUtil.error(e, ApprovedResultActivity.this);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // The whole reply is parsed first; only status 1 is treated as success,
                        // and any other value takes the else branch below.
                        ApprovedResultBean fromJson = new Gson().fromJson(response, ApprovedResultBean.class);
                        int status = fromJson.getStatus();
                        fromJson.getMsg();
                        if (status == 1) {
                            setNormalView();
                            ApprovedResultBean.DataBean data = fromJson.getData();
                            List<ApprovedResultBean.DataBean.OfficeUsersBean> office_users = data.getOffice_users();
                            // The photo URL is a fixed base plus the user's photo name; the person
                            // image is shown while loading and also on failure.
                            Picasso.with(DeviceConfig.context)
                                    .load("http://file.app.example/php-oa/images/" + data.getUser_id().getUser_photo())
                                    .placeholder(R.mipmap.person)
                                    .error(R.mipmap.person)
                                    .into(ivIocn);
                            tvName.setText(data.getUser_id().getUser_name());
                            tvDate.setText(DateFormat.changeDateTwo(data.getCreate_time()));
                            int entry_time = data.getUser_id().getEntry_time();
                            // An entry time of 0 is treated as absent, so the view keeps whatever
                            // text the layout gave it.
                            if (entry_time != 0) {
                                enterDate.setText(DateFormat.changeDateTwo(entry_time));
                            }
                            applyDate.setText(DateFormat.changeDateTwo(data.getLa_time()));
                            // One update timestamp fills both the refuse and agree date rows; the
                            // switch below chooses which of those rows is shown.
                            if (data.getLa_update_time() != 0){
                                refuseDate.setText(DateFormat.changeDateTwo(data.getLa_update_time()));
                                agreeDate.setText(DateFormat.changeDateTwo(data.getLa_update_time()));
                            }
                            if (data.getLa_leave_time() != 0) {
                               practicalDate.setText(DateFormat.changeDateTwo(data.getLa_leave_time()));
                            }
                            heirPerson.setText(data.getUser_name());
                            reson.setText(data.getLa_reason());
                            refuseReson.setText(data.getLo_refuse_reason());
                            la_status = data.getLa_status();
                            // Status 0 hides every optional row; 1 shows only the agree date; 2
                            // shows a red label, the refuse date, the refuse reason and the bottom
                            // bar; 3 shows the agree and practical dates. Any other value leaves
                            // the label and visibility unchanged.
                            switch (la_status) {
                                case 0:
                                    tvStatus.setText("待审批");
                                    tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                                    llBottom.setVisibility(View.GONE);
                                    llRefuseDate.setVisibility(View.GONE);
                                    llAgreeDate.setVisibility(View.GONE);
                                    llPracticalDate.setVisibility(View.GONE);
                                    llRefuseReson.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    tvStatus.setText("已同意");
                                    tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                                    llBottom.setVisibility(View.GONE);
                                    llRefuseDate.setVisibility(View.GONE);
                                    llAgreeDate.setVisibility(View.VISIBLE);
                                    llPracticalDate.setVisibility(View.GONE);
                                    llRefuseReson.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvStatus.setText("已拒绝");
                                    tvStatus.setTextColor(getResources().getColor(R.color.red));
                                    llBottom.setVisibility(View.VISIBLE);
                                    llRefuseDate.setVisibility(View.VISIBLE);
                                    llAgreeDate.setVisibility(View.GONE);
                                    llPracticalDate.setVisibility(View.GONE);
                                    llRefuseReson.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    tvStatus.setText("已确认");
                                    tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                                    llBottom.setVisibility(View.GONE);
                                    llRefuseDate.setVisibility(View.GONE);
                                    llAgreeDate.setVisibility(View.VISIBLE);
                                    llPracticalDate.setVisibility(View.VISIBLE);
                                    llRefuseReson.setVisibility(View.GONE);
                                    break;
                            }
                            // The applicant is shown as the first entry of the approval list
                            ApprovedResultBean.DataBean.OfficeUsersBean officeUsersBean = new ApprovedResultBean.DataBean.OfficeUsersBean();
                            officeUsersBean.setUser_photo(data.getUser_id().getUser_photo());
                            officeUsersBean.setUser_name(data.getUser_id().getUser_name());
                            // A status of -1 marks this row as the applicant rather than an
                            // approver, and its time is the application's create time.
                            officeUsersBean.setLo_status(-1);
                            officeUsersBean.setLo_status_time(data.getCreate_time());
                            // The applicant entry is inserted at index 0 of the list taken from
                            // the parsed reply; a null list is skipped.
                            if (office_users != null) {
                                office_users.add(0, officeUsersBean);
                            }
                            // With two approvers in the reply the adapter gets three rows, the
                            // applicant first; a null list leaves the list view's current adapter
                            // in place.
                            if (office_users != null && office_users.size() > 0) {
                                ResultAdapter resultAdapter = new ResultAdapter(office_users, ApprovedResultActivity.this);
                                noScrollListview.setAdapter(resultAdapter);
                            }
                        } else {
                            // A non-success status hides the whole content area and shows a toast
                            // instead of partial data.
                            ToastUtils.showToast(ApprovedResultActivity.this, "请加入或者创建团队");
                            layoutContent.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.ll_bottom})
    public void onClick(View view) {
        // The bottom bar is visible only for status 2, so the ll_bottom case can be reached only
        // from a refused application.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bottom:
                ActivitySkipUtil.skipAnotherActivity(ApprovedResultActivity.this, ApplyDimissonActivity.class);
                break;
        }
    }
}
