/*
 * Shows the members of one tag in a grid and lets the user add or remove them through the server.
 * onCreate reads wp_id and wt_id, wires the grid and calls reLoadingData, which refills list from
 * the tag-users request. The adapter draws from that same list, so every change to it must be
 * followed by notifyDataSetChanged. Adding goes out to UserManageActivity and comes back through
 * onActivityResult, while removing happens on a member tap in removing mode. Both paths end in
 * http_change, which on success broadcasts com.refresh and reloads the list, and setRemoving keeps
 * the hint text in step with the isRemoving flag.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.AddMemberAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.MemberNewBean;
import com.project.shangdao360.working.bean.UserManageNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 标签成员：显示标签 wt_id 下的粉丝（wechat_tag_new/tagusers）。宫格最后两格是"添加"和"移除"：
 * 添加打开粉丝列表选人（已在标签中的不再列出），选好后加入标签（wechat_tag_new/addtagsuser）；
 * 移除进入移除状态，再点成员把他移出标签（wechat_tag_new/deltagsuser）。成员有变化时广播
 * "com.refresh"，标签列表随之刷新人数。
 */
public class AddMemberActivity extends BaseActivity {

    /**
     * Request code that pairs the picker's result with onActivityResult; results under any other
     * code are ignored there.
     */
    private static final int REQUEST_ADD = 1;
    /**
     * Both come from the launching intent and default to 0 when absent; every request sends wt_id
     * as tag_id.
     */
    private int wp_id, wt_id;
    /**
     * True while a tap on a member cell should remove that member; it is changed only through
     * setRemoving, so the hint text always follows it.
     */
    private boolean isRemoving;
    private TextView tv_hint;
    /**
     * Shared with the adapter, which reads it directly, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<MemberNewBean.DataBeanX.DataBean> list = new ArrayList<>();
    private AddMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        wp_id = getIntent().getIntExtra("wp_id", 0);
        wt_id = getIntent().getIntExtra("wt_id", 0);
        String tagName = getIntent().getStringExtra("tagName");
        if (tagName != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(tagName);
        }
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initPageView();
        GridView gv_member = (GridView) findViewById(R.id.gv_member);
        adapter = new AddMemberAdapter(mActivity, list);
        gv_member.setAdapter(adapter);
        gv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last two grid positions are the add and remove cells, counted from the
                // adapter's total, so member cells run from 0 to getCount() - 3 and index straight
                // into list. With 3 members the count is 5: position 3 adds and position 4 toggles
                // removing mode.
                if (position == adapter.getCount() - 2) {
                    // Leaving removing mode first means that, back from the picker, a tap on a
                    // member is not still armed to delete it.
                    setRemoving(false);
                    Intent intent = new Intent(mActivity, UserManageActivity.class);
                    intent.putExtra("wp_id", wp_id);
                    intent.putExtra("wt_id", wt_id);
                    intent.putExtra("isFromAddMemberActivity", true);
                    // A copy of the current members goes to the picker so it can leave them out;
                    // copying keeps a later reload of list from changing what was sent.
                    intent.putExtra("defaultList", (Serializable) new ArrayList<>(list));
                    startActivityForResult(intent, REQUEST_ADD);
                } else if (position == adapter.getCount() - 1) {
                    // A second tap on the remove cell turns removing mode off again.
                    setRemoving(!isRemoving);
                } else if (isRemoving) {
                    // Outside removing mode a member tap falls through and does nothing.
                    http_change("https://oa.example/api/wechat_tag_new/deltagsuser", list.get(position).getOpenid());
                }
            }
        });
        reLoadingData();
    }

    private void setRemoving(boolean removing) {
        isRemoving = removing;
        tv_hint.setText(removing ? R.string.member_remove_hint : R.string.member_hint);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the tag unchanged.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK && data != null) {
            List<UserManageNewBean.DataBeanX.DataBean> users = (List<UserManageNewBean.DataBeanX.DataBean>) data.getSerializableExtra("SourceDateList");
            StringBuilder openids = new StringBuilder();
            if (users != null) {
                for (UserManageNewBean.DataBeanX.DataBean user : users) {
                    if (user.getIsChecked() == 1) {
                        // Joins the openids of checked users with commas and no trailing comma;
                        // with users a and b checked the string is a,b.
                        openids.append(openids.length() > 0 ? "," : "").append(user.getOpenid());
                    }
                }
            }
            // Nothing checked, or a null user list, ends here with a hint and no request.
            if (openids.length() == 0) {
                ToastUtils.showToast(mActivity, getString(R.string.select_user_hint));
                return;
            }
            http_change("https://oa.example/api/wechat_tag_new/addtagsuser", openids.toString());
        }
    }

    @Override
    public void reLoadingData() {
        // Shows the loading page; the normal or the error view replaces it once the request
        // answers.
        setLoadLoadingView();
        // team_id comes from stored preferences, with 0 when none is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/wechat_tag_new/tagusers")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("tag_id", wt_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            MemberNewBean bean = new Gson().fromJson(response, MemberNewBean.class);
                            if (bean.getStatus() == 1) {
                                // Only a status of 1 replaces the members; any other status keeps
                                // the old list and shows the server message over the error view.
                                list.clear();
                                if (bean.getData() != null && bean.getData().getData() != null) {
                                    list.addAll(bean.getData().getData());
                                }
                                adapter.notifyDataSetChanged();
                                setNormalView();
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            // Any parse failure, including a null bean, lands here and shows the
                            // error view.
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 把 openids 加入或移出标签，成功后重新加载并通知标签列表。
     */
    private void http_change(String url, String openids) {
        // The commit dialog blocks repeated taps until a response or an error closes it; both
        // callbacks close it.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url(url)
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("tag_id", wt_id + "")
                .addParams("openids", openids)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                            // The server message is shown whether or not the change worked.
                            ToastUtils.showToast(mActivity, bean.getMsg());
                            if (bean.getStatus() == 1) {
                                // On success the broadcast lets any receiver registered for
                                // com.refresh reload, then this grid reloads from the server
                                // instead of editing list locally.
                                sendBroadcast(new Intent("com.refresh"));
                                reLoadingData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }
}
