/*
 * Lets the user find a team and join it. onCreate binds the views, sets up the scan window and the
 * list listeners, then fetches the teams for the mobile number stored in SPUtils. Those entries
 * are flagged as invitations, while keyword search results are flagged otherwise. Tapping an entry
 * asks for confirmation in a popup, and the flag then chooses between the join request and the
 * apply request. A successful join opens JoinTeamTwoActivity, broadcasts COM.CLOSE_POP_CREATETEAM,
 * saves team_id, registers a push alias and tag, and finishes.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.JoinTeamOneAdapter;
import com.project.shangdao360.home.bean.JoinTeamSuccessBean;
import com.project.shangdao360.home.bean.TeamBean;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.window.ScanWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class JoinTeamOneActivity extends BaseScanActivity {

    @BindView(R.id.iv_search)
    LinearLayout searchLL;
    private NoScrollListview lv;
    JoinTeamOneAdapter adapter;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.saosao)
    TextView saosao;
    private TextView tv_pipei;
    /**
     * Holds the id of the last confirmed entry; it is set inside the popup callback just before
     * the request is sent.
     */
    private int team_id;
    CustomPopWindow customPopWindow;
    private View layout_noData;
    private View layout_now_loading;
    ScanWindow scanWindow;
    /**
     * Handed unchanged to scanWindow.openWindow when the scan button is tapped.
     */
    String shareUrlStr = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team_one);
        // ButterKnife.bind must run before initView, because initView attaches a key listener to
        // et_search, which is null until bound.
        ButterKnife.bind(this);
        initView();
        // initView must come first, since the response callbacks use layout_now_loading and lv,
        // which initView looks up.
        http_initData();
    }

    @OnClick({R.id.iv_search, R.id.iv_back, R.id.saosao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                http_searchTeam();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.saosao://扫一扫
                scanWindow.openWindow(shareUrlStr);
                break;
        }
    }

    private void http_initData() {//初始化
        // If no mobile is stored, an empty string is sent.
        String mobile = SPUtils.getString(this, "mobile", "");
        OkHttpUtils.post().url("https://oa.bizteam.example/api/team/index").addParams("mobile", mobile).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
                layout_now_loading.setVisibility(View.GONE);
                ToastUtils.showToast(JoinTeamOneActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                TeamBean teamBean = new Gson().fromJson(s, TeamBean.class);
                List<TeamBean.DataBean> data = teamBean.getData();
                // Status 1 fills the list; any other status hides the loading view and shows a
                // message.
                if (teamBean.getStatus() == 1) {
                    // Null or empty data leaves any existing adapter untouched and only hides the
                    // loading view.
                    if (data != null && data.size() > 0) {
                        // Marking entries true makes a later tap on them send the join request
                        // rather than the apply request.
                        setInvated(data, true);
                        // The adapter is null on the first response, so one is created and
                        // attached; otherwise the existing adapter is only told to refresh.
                        if (adapter == null) {
                            adapter = new JoinTeamOneAdapter(data, JoinTeamOneActivity.this);
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    layout_now_loading.setVisibility(View.GONE);
                } else {
                    layout_now_loading.setVisibility(View.GONE);
                    ToastUtils.showToast(JoinTeamOneActivity.this, "加载失败");
                }
            }
        });
    }

    /**
     * Sets the same flag on every entry, and does nothing for an empty list. The item click
     * handler reads this flag to choose join or apply.
     */
    private void setInvated(List<TeamBean.DataBean> data, boolean b) {
        for (TeamBean.DataBean dataBean : data) {
            dataBean.setInvated(b);
        }
    }

    private void initView() {
        scanWindow = new ScanWindow(this);
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_pipei = (TextView) findViewById(R.id.tv_pipei);
        lv = (NoScrollListview) findViewById(R.id.lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The item comes from the adapter currently attached, so it belongs to whichever
                // list is shown, the initial list or search results.
                final TeamBean.DataBean obj = (TeamBean.DataBean) adapterView.getAdapter().getItem(position);
                // The callback is set before the popup opens. showSave uses obj captured from this
                // tap, so confirming sends the request for the tapped team.
                CommonUtil.setIshowPopopwindow(new CommonUtil.IshowPopopwindow() {
                    @Override
                    public void showSave(boolean isShow) {
                        team_id = obj.getTeam_id();
                        LogUtil.e("<2>" + obj.isInvated());
                        if (obj.isInvated()) {//判断是否是受邀加入团队
                            http_joinTeam(team_id);
                        } else {
                            http_applyTeam(team_id);
                        }
                    }
                });
                CommonUtil.showPopopwindow_save(mActivity, "确定要加入 " + obj.getTeam_name() + " 吗？");

            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ENTER on key release starts a search, so one press sends one request rather
                // than one each for down and up. Returning true consumes the event.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    http_searchTeam();
                    return true;
                }
                return false;
            }
        });

    }

    private void http_searchTeam() {//搜索团队
        // Shows the loading view and hides the no-data view before the request; both the error
        // path and the response path hide loading again.
        layout_now_loading.setVisibility(View.VISIBLE);
        layout_noData.setVisibility(View.GONE);
        String key = et_search.getText().toString();
        OkHttpUtils.post().url("https://oa.bizteam.example/api/team/list2").addParams("keywords", key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                layout_now_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, String s) {
                layout_now_loading.setVisibility(View.GONE);
                LogUtil.e(s);
                TeamBean teamBean = new Gson().fromJson(s, TeamBean.class);
                if (teamBean.getStatus() == 1) {
                    // Detaching first means a successful but empty result leaves the list blank
                    // rather than showing old entries. A status other than 1 keeps the old list.
                    lv.setAdapter(null);
                    if(teamBean.getData()==null||teamBean.getData().size()<=0){
                        return;
                    }
                    List<TeamBean.DataBean> data = teamBean.getData();
                    // false sends taps on these results to the apply request.
                    setInvated(data, false);
                    // the list was detached above, so attach an adapter holding the search results
                    adapter = new JoinTeamOneAdapter(data, JoinTeamOneActivity.this);
                    lv.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * The team_id parameter shadows the field. It is sent along with the stored mobile.
     */
    private void http_joinTeam(final int team_id) {
        String mobile = SPUtils.getString(this, "mobile", "");
        OkHttpUtils.post().url("https://oa.bizteam.example/api/team/join").addParams("team_id", team_id + "").addParams("mobile", mobile).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Network errors are only logged; the screen stays as it is.
                LogUtil.e(e.toString());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                JoinTeamSuccessBean joinTeamSuccessBean = new Gson().fromJson(s, JoinTeamSuccessBean.class);
                if (joinTeamSuccessBean.getStatus() == 1) {
                    startActivity(new Intent(JoinTeamOneActivity.this, JoinTeamTwoActivity.class));
                    Intent intent = new Intent("COM.CLOSE_POP_CREATETEAM");
                    sendBroadcast(intent);
                    SPUtils.putInt(JoinTeamOneActivity.this, "team_id", team_id);

                    // The team id becomes the single tag and the stored user_id becomes the alias.
                    // For example, team_id 12 and user_id 5 give alias "5" and tags {"12"}; if no
                    // user_id is stored, the alias is "0".
                    Set<String> set = new HashSet<>();
                    set.add(team_id + "");
                    int user_id = SPUtils.getInt(JoinTeamOneActivity.this, "user_id", 0);
                    JPushInterface.setAliasAndTags(getApplicationContext(), String.valueOf(user_id), set, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            LogUtil.e("返回码"+i+"别名"+s+set.toString());
                        }
                    });
                    // This screen is finished only on status 1; any other status shows the
                    // server's msg and stays open.
                    finish();
                } else {
                    ToastUtils.showToast(JoinTeamOneActivity.this, joinTeamSuccessBean.getMsg());
                }
            }
        });
    }

    /**
     * Sends only team_id, with no mobile. Whatever the status, the response msg is shown, and the
     * activity stays open.
     */
    private void http_applyTeam(final int team_id) {//申请加入团队
        OkHttpUtils.post().url("https://oa.bizteam.example/api/team_structure/adduser2").addParams("team_id", team_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                JoinTeamSuccessBean joinTeamSuccessBean = new Gson().fromJson(s, JoinTeamSuccessBean.class);
                ToastUtils.showToast(JoinTeamOneActivity.this, joinTeamSuccessBean.getMsg());
            }
        });
    }

    @Override
    public void scanResult(String result) {
        LogUtil.e("eeee", result);
    }
}
