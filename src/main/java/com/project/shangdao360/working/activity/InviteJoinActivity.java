/*
 * Lets the user invite people into a team, using two tabs that switch between two lists. Tab 1
 * loads the team's department structure into lv, and tab 2 loads the invitation list into lv2.
 * Each request hides the other list before posting. The department callbacks then read lv's
 * visibility to decide whether they may change the page state, so a late department reply does not
 * override the invitation tab. Tapping an invitation opens AddEmployeeActivity with the department
 * list, the chosen item and an isInvited flag.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.NewZuZhiJiaGouAdapter;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.project.shangdao360.working.newOrder.adapter.InvateAdapter;
import com.project.shangdao360.working.newOrder.bean.InviteModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/**
 * 邀请入团
 */
public class InviteJoinActivity extends BaseActivity {


    LinearLayout llBack;
    ListView lv;
    ListView lv2;
    TextView teamName;
    LinearLayout tab_1;
    LinearLayout tab_2;
    TextView tab_text_1;
    TextView tab_text_2;

    private NewZuZhiJiaGouAdapter adapter;
    private InvateAdapter adapter2;
    private List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data;
    private List<InviteModel.InviteBean> data2;
    private String team_name;
    private int team_departmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_join);
        ButterKnife.bind(this);

        initPageView();
        // The department request starts first and fills data and the team name; the invitation tap
        // handler below reads that data.
        http_initData();
        // The simulated tap on tab 2 runs onClick through the bound listener and starts
        // http_invate, which hides lv. With lv hidden, the department reply started just above
        // fills its adapter without changing the page state.
        tab_2.performClick();

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InviteModel.InviteBean item = (InviteModel.InviteBean) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(InviteJoinActivity.this, AddEmployeeActivity.class);
                // data is the department list stored by the latest http_initData response, so the
                // invitation screen depends on that request having returned.
                intent.putExtra("data", (Serializable) data);
                intent.putExtra("model", item);
                intent.putExtra("isInvited",true);
                startActivity(intent);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tab_1:
                tab_text_1.setTextColor(getResources().getColor(R.color.tabTextColor));
                tab_text_2.setTextColor(getResources().getColor(R.color.textColor1));
                // Every tab tap posts a fresh request; no earlier list is reused.
                http_initData();
                break;
            case R.id.tab_2:
                tab_text_2.setTextColor(getResources().getColor(R.color.tabTextColor));
                tab_text_1.setTextColor(getResources().getColor(R.color.textColor1));
                http_invate();
                break;
        }

    }

    @Override
    public void reLoadingData() {
        // A retry always reloads departments, which also makes lv the visible list again.
        http_initData();
    }

    private void http_initData() {
        setLoadLoadingView();
        lv2.setVisibility(View.GONE);
        lv.setVisibility(View.VISIBLE);
        // The team id comes from shared preferences; when nothing is stored it is sent as "0".
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/team_framework/index")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        // The error view is shown only while the department list is the visible
                        // tab, so a failure here never replaces the invitation tab's state.
                        if (lv.getVisibility() == View.VISIBLE) {
                            setLoadErrorView();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        Gson gson = new Gson();
                        NewZuZhiJiaGouBean newZuZhiJiaGouBean = gson.fromJson(s, NewZuZhiJiaGouBean.class);
                        int status1 = newZuZhiJiaGouBean.getStatus();
                        String msg2 = newZuZhiJiaGouBean.getMsg();
                        if (status1 == 1) {
                            // The team name and department id are stored in fields because the
                            // adapter needs them along with the list.
                            team_name = newZuZhiJiaGouBean.getData().getTeam_name();
                            team_departmentId = newZuZhiJiaGouBean.getData().getTeam_department();

                            teamName.setText(team_name);
                            data = newZuZhiJiaGouBean.getData().getDepartments();
                            if (data != null && data.size() > 0) {
                                // The adapter is set even when lv is hidden, but the page state
                                // changes only when lv is visible. Tab 1's list is therefore
                                // filled in the background without disturbing tab 2.
                                if (lv.getVisibility() == View.VISIBLE) {
                                    setNormalView();
                                }
                                adapter = new NewZuZhiJiaGouAdapter(data, mActivity);
                                adapter.setFromInviteJoinActivity(true);
                                adapter.setTeamNameAndId(team_name, team_departmentId);
                                lv.setAdapter(adapter);
                            } else if (lv.getVisibility() == View.VISIBLE) {
                                setLoadEmptyView();
                            }

                        } else {
                            // A non-success status shows the empty view, not the error view,
                            // followed by the server's message as a toast.
                            if (lv.getVisibility() == View.VISIBLE) {
                                setLoadEmptyView();
                            }
                            ToastUtils.showToast(mActivity, msg2);
                        }
                    }
                });
    }


    private void http_invate() {
        setLoadLoadingView();
        // Hiding lv signals the department callbacks that the invitation tab is active, so they
        // leave the loading, empty and error views to this request.
        lv.setVisibility(View.GONE);
        lv2.setVisibility(View.VISIBLE);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/team/invite_lst")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        Gson gson = new Gson();
                        InviteModel inviteModel = gson.fromJson(s, InviteModel.class);
                        int status1 = inviteModel.getStatus();
                        String msg2 = inviteModel.getMsg();
                        if (status1 == 1) {

                            // 设置列表数据
                            data2 = inviteModel.getData();

                            // A null or empty invitation list shows the empty view and leaves
                            // lv2's previous adapter in place.
                            if (data2 != null && data2.size() > 0) {
                                setNormalView();
                                adapter2 = new InvateAdapter(data2, mActivity);
                                lv2.setAdapter(adapter2);
                            } else {
                                setLoadEmptyView();
                            }

                        } else {
                            // Any status other than 1 shows the empty view and the server's msg.
                            setLoadEmptyView();
                            ToastUtils.showToast(mActivity, msg2);
                        }
                    }
                });
    }
}
