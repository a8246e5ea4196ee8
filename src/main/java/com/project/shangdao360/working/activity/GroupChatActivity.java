/*
 * Runs a department group chat on top of the JMessage IM client. On create it builds the user's IM
 * name and password from stored team id and mobile, fetches the department roster from a backend,
 * and logs in. After login it either creates the group and stores its id on the backend, or syncs
 * membership: it adds missing department members, removes outsiders and makes every other member a
 * keeper. A Handler polls once a second, rebuilding list_msg from the local group conversation for
 * the adapter. gid is shared by every callback and stays 0 until the backend or createGroup
 * supplies it.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CheckNetUtils;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.ConversationAdapter;
import com.project.shangdao360.working.bean.DepartmentMemberBean;
import com.project.shangdao360.working.bean.DialogueBean;
import com.project.shangdao360.working.bean.GroupMessageBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GroupChatActivity extends BaseActivity {
    /**
     * View fields are package-visible and unannotated because the generated ViewBinder assigns
     * them directly.
     */
    LinearLayout llBack;
    TextView tvDel;
    ListView lv;
    EditText etContent;
    Button btnSend;
    TextView groupName;
    ImageView ivBell;
    ImageView ivGrayBell;
    private String content;
    private Message message;
    private Conversation conversation;
    private String my_ju_mobile, my_ju_pwd;
    private int team_id;
    private int department_id;
    /**
     * Department roster from the backend; getGroupMembers marks entries already in the group with
     * isAdd -1.
     */
    private List<DepartmentMemberBean.DataBean.ListBean> list;
    /**
     * IM user names of department members other than this user, used as the set to add to the
     * group.
     */
    List<String> userNameList = new ArrayList<>();
    /**
     * Group members whose user names are not in department_ju_mobiles; filled by changeDepartment.
     */
    List<String> remove_userNameList = new ArrayList<>();
    List<String> department_ju_mobiles = new ArrayList<>();
    List<String> group_ju_mobiles = new ArrayList<>();
    List<UserInfo> userInfos = new ArrayList<>();
    /**
     * Department headcount from the backend, compared with the group size to decide whether
     * members must be added.
     */
    private int count;
    private String department_name;
    private long groupId;
    private String str_gid;
    /**
     * IM group id used by every group call; 0 until parsed from the backend or returned by
     * createGroup.
     */
    private long gid;
    private ConversationAdapter adapter;
    /**
     * Rows shown by the adapter; initData clears and refills this same list object so
     * notifyDataSetChanged sees the changes.
     */
    List<DialogueBean.DataBean> list_msg = new ArrayList<>();
    private String text;
    private int creat_time;
    /**
     * Create times of the newest message on the previous and current poll, compared to decide
     * whether to scroll to the bottom.
     */
    private long pre_createTime, last_createTime;
    private List<Message> allMessage;
    /**
     * Created with the activity on the main thread, so the polling runnable and its UI updates run
     * there.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        // Binding must come before init, which attaches a key listener to etContent.
        ButterKnife.bind(this);
        init();
        // The roster request runs asynchronously, so polling starts before login and membership
        // sync have finished.
        getDepartmentMembers();
        refreshData();
    }

    private void init() {
        team_id = SPUtils.getInt(mActivity, "team_id", 0);
        String login_code = SPUtils.getString(mActivity, "mobile", "");
        // With team_id 7 and mobile "5551234", the IM user name is "7_5551234".
        my_ju_mobile = team_id + "_" + login_code;
        if (!TextUtils.isEmpty(my_ju_mobile)) {
            // The password is the last six characters of the user name, so "7_5551234" gives
            // "551234".
            my_ju_pwd = my_ju_mobile.substring(my_ju_mobile.length() - 6, my_ju_mobile.length());
        }
        // Enter on key-up sends the trimmed text. Returning false lets the edit text handle the
        // key as well.
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    content = etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showToast(mActivity, "内容不能为空");
                    } else {
                        sendText(content);
                        etContent.setText("");
                    }
                }
                return false;
            }
        });
    }

    private void getDepartmentMembers() {
        department_id = SPUtils.getInt(GroupChatActivity.this, "department_id", 0);
        OkHttpUtils.post().url("https://oa.company.example/api/jpush_user/getuser_byteam")
                .addParams("team_id", "" + team_id)
                .addParams("department_id", "" + department_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                try {
                    // Any parse error or null field inside this block lands in the catch below and
                    // shows the syntax-error toast.
                    DepartmentMemberBean bean = new Gson().fromJson(s, DepartmentMemberBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (status == 1) {
                        DepartmentMemberBean.DataBean data = bean.getData();
                        count = data.getCount();
                        department_name = data.getDepartment_name();
                        str_gid = data.getGid();
                        // An empty gid means no group exists yet; in that case creation waits for
                        // http_login, because IM calls need a logged-in user.
                        if (!TextUtils.isEmpty(str_gid)) {
                            gid = Long.parseLong(str_gid);
                            isGroupBlocked(gid);
                            // This call only logs the member names; the actual membership sync
                            // happens in getGroupMembers after login.
                            JMessageClient.getGroupMembers(gid, new RequestCallback<List<GroupMemberInfo>>() {
                                @Override
                                public void gotResult(int status, String desc, List<GroupMemberInfo> list) {
                                    if (status == 0) {
                                        LogUtil.e(list.size() + "长度");
                                        for (int i = 0; i < list.size(); i++) {
                                            LogUtil.e("极光群组用户"+list.get(i).getUserInfo().getUserName());
                                        }
                                    }
                                }
                            });
                        }
                        // finish() only schedules closing, so the rest of this method still runs
                        // for a group with fewer than two members.
                        if (count < 2) {
                            ToastUtils.showToast(mActivity, "当前人数小于2人，不能群聊");
                            finish();
                        }
                        groupName.setText(department_name + "群聊(" + count + ")");
                        list = data.getList();
                        if (list != null && list.size() > 0) {
                            userNameList.clear();
                            department_ju_mobiles.clear();
                            // This user's own name goes into department_ju_mobiles but not into
                            // userNameList, so changeDepartment never counts it as an outsider.
                            for (int i = 0; i < list.size(); i++) {
                                String ju_mobile = list.get(i).getJu_mobile();
                                department_ju_mobiles.add(ju_mobile);
                                if (!my_ju_mobile.equals(ju_mobile)) {
                                    userNameList.add(ju_mobile);
                                }
                            }
                            // Login happens only when the roster is non-empty, so an empty roster
                            // stops the whole sync chain here.
                            http_login(my_ju_mobile, my_ju_pwd);
                        }
                    } else {
                        ToastUtils.showToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    private void isGroupBlocked(long gid) {
        JMessageClient.getGroupInfo(gid, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, GroupInfo info) {
                if (responseCode == 0) {
                    // isGroupBlocked returns 1 when group messages are blocked, which shows the
                    // gray bell; any other value shows the normal bell.
                    if (info.isGroupBlocked() == 1) {
                        ivBell.setVisibility(View.GONE);
                        ivGrayBell.setVisibility(View.VISIBLE);
                    } else {
                        ivBell.setVisibility(View.VISIBLE);
                        ivGrayBell.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void createGroup() {
        // The department name plus a suffix serves as both the group name and its description.
        JMessageClient.createGroup(department_name + "群聊", department_name + "群聊", new CreateGroupCallback() {
            @Override
            public void gotResult(int i, String s, long gid) {
                if (i == 0) {
                    groupId = gid;
                    GroupChatActivity.this.gid = gid;
                    // The headcount at creation is stored in preferences under "group_count".
                    SPUtils.putInt(mActivity, "group_count", count);
                    // Stores the new gid on the backend so the next roster response carries it and
                    // no second group is created.
                    saveGroupId(gid);
                    addGroupMembers();
                }
            }
        });
    }

    private void saveGroupId(long gid) {
        OkHttpUtils.post().url("https://oa.company.example/api/jpush_user/setgid")
                .addParams("department_id", "" + department_id)
                .addParams("gid", "" + gid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
            }
        });
    }

    private void addGroupMembers() {
        // The result code is ignored; whether the add succeeded is visible only on the next
        // getGroupMembers pass.
        JMessageClient.addGroupMembers(gid, userNameList, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
            }
        });
    }

    private void http_login(String my_ju_mobile, String my_ju_pwd) {
        JMessageClient.login(my_ju_mobile, my_ju_pwd, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // On a successful login the members of the current gid are fetched, and a group is
                // created only when the backend returned no gid.
                if (i == 0) {
                    getGroupMembers();
                    if (TextUtils.isEmpty(str_gid)) {
                        createGroup();
                    }
                }
            }
        });
    }

    private void getGroupMembers() {
        JMessageClient.getGroupMembers(gid, new RequestCallback<List<GroupMemberInfo>>() {
            @Override
            public void gotResult(int i, String s, List<GroupMemberInfo> list) {
                if (i == 0) {
                    if (list != null && list.size() > 0) {
                        LogUtil.e(list.size() + "******");
                        // Every fetched member except this user is queued to be made a group
                        // keeper.
                        setGroupKeeper(list);
                        // When the department has more people than the group, the roster is
                        // diffed. With count 5 and 3 group members, the roster entries matching
                        // those 3 are set to -1, and the remaining entries with isAdd 0 and a
                        // non-empty ju_mobile are added.
                        if (count > list.size()) {
                            userNameList.clear();
                            for (int j = 0; j < GroupChatActivity.this.list.size(); j++) {
                                for (int k = 0; k < list.size(); k++) {
                                    // This nested scan compares every roster entry with every
                                    // group member by IM user name.
                                    if (GroupChatActivity.this.list.get(j).getJu_mobile().equals(list.get(k).getUserInfo().getUserName())) {
                                        GroupChatActivity.this.list.get(j).setIsAdd(-1);
                                    }
                                }
                            }
                            userNameList.clear();
                            for (int l = 0; l < GroupChatActivity.this.list.size(); l++) {
                                if (GroupChatActivity.this.list.get(l).getIsAdd() == 0) {
                                    if (!TextUtils.isEmpty(GroupChatActivity.this.list.get(l).getJu_mobile())) {
                                        userNameList.add(GroupChatActivity.this.list.get(l).getJu_mobile());
                                    }
                                }
                            }
                            addGroupMembers();
                            // Both branches finish by removing group members who are not on the
                            // department roster.
                            changeDepartment(list);
                        } else {
                            changeDepartment(list);
                        }
                    }
                }
            }
        });
    }

    private void changeDepartment(List<GroupMemberInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            group_ju_mobiles.add(list.get(i).getUserInfo().getUserName());
        }
        remove_userNameList.clear();
        // With department {A,B,C} and group {A,B,D}, only D goes into remove_userNameList.
        for (int k = 0; k < group_ju_mobiles.size(); k++) {
            if (!department_ju_mobiles.contains(group_ju_mobiles.get(k))) {
                remove_userNameList.add(group_ju_mobiles.get(k));
            }
        }
        JMessageClient.removeGroupMembers(gid, remove_userNameList, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.e("移除成功");
                } else {
                    LogUtil.e("移除失败");
                }
            }
        });
    }

    private void setGroupKeeper(List<GroupMemberInfo> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                UserInfo userInfo = list.get(i).getUserInfo();
                // Everyone except this user is made a keeper.
                if (!userInfo.getUserName().equals(my_ju_mobile)) {
                    userInfos.add(userInfo);
                }
            }
            // The keeper change needs a GroupInfo object, so the group is fetched first and the
            // change is made in its callback.
            JMessageClient.getGroupInfo(gid, new GetGroupInfoCallback() {
                @Override
                public void gotResult(int i, String s, GroupInfo groupInfo) {
                    if (i == 0) {
                        groupInfo.addGroupKeeper(userInfos, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {
                                    LogUtil.e("添加管理员成功");
                                } else {
                                    LogUtil.e("添加管理员失败");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    private void sendText(String content) {
        // With no messages loaded, the local group conversation is deleted and a fresh one is
        // created; otherwise the conversation set by initData is reused.
        if (allMessage == null || allMessage.size() == 0) {
            JMessageClient.deleteGroupConversation(gid);
            conversation = Conversation.createGroupConversation(gid);
        }
        String login_name = SPUtils.getString(GroupChatActivity.this, "user_name", "");
        if (conversation != null) {
            message = conversation.createSendTextMessage(content, login_name);
        }
        if (message != null) {
            // A successful send calls initData at once so the new message appears without waiting
            // for the next poll.
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode == 0) {
                        LogUtil.e("---------", "JMessageClient.createSingleTextMessage, responseCode = " + responseCode + " ; LoginDesc = " + responseMessage);
                        Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_SHORT).show();
                        initData();
                    } else {
                        LogUtil.e("---------", "JMessageClient.createSingleTextMessage, responseCode = " + responseCode + " ; LoginDesc = " + responseMessage);
                        Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ToastUtils.showToast(mActivity, "发送失败");
            return;
        }
        // The completion callback is attached before sendMessage so that the result is delivered
        // to it.
        JMessageClient.sendMessage(message);
    }

    private void initData() {
        // The conversation is looked up again on every poll; a missing one is created empty.
        conversation = JMessageClient.getGroupConversation(gid);
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(gid);
        } else {
            // allMessage is reloaded only when a stored conversation exists; after a fresh create
            // it keeps whatever it held before.
            allMessage = conversation.getAllMessage();
        }
        if (allMessage != null) {
            LogUtil.e(allMessage.size() + "--------");
        }
        if (allMessage != null && allMessage.size() > 0) {
            // A leading message still in the created state has not been sent, so it is dropped
            // from display.
            if (allMessage.get(0).getStatus() == MessageStatus.created) {
                allMessage.remove(0);
            }
            list_msg.clear();
            for (int j = 0; j < allMessage.size(); j++) {
                Message message = allMessage.get(j);
                MessageDirect direct = message.getDirect();
                long time = message.getCreateTime();
                if (time != 0) {
                    // Milliseconds become seconds, so 12345678 becomes 12345. A zero time leaves
                    // creat_time at the previous message's value.
                    creat_time = Integer.parseInt(String.valueOf(time / 1000));
                }
                TextContent content = null;
                try {
                    // A message that is not text fails this cast; the exception is swallowed and
                    // text keeps the previous message's value.
                    content = (TextContent) message.getContent();
                    if (content != null) {
                        text = content.getText();
                    }
                } catch (Exception e) {

                }

                // The message is converted to JSON and parsed into GroupMessageBean only to read
                // the sender name.
                String message_info = message.toJson();
                GroupMessageBean messageBean = new Gson().fromJson(message_info, GroupMessageBean.class);
                String from_name = messageBean.getFrom_name();
                LogUtil.e(from_name);
                DialogueBean.DataBean bean = new DialogueBean.DataBean();
                bean.setCreate_time(creat_time);
                bean.setContent(text);
                bean.setFrom_user_name(from_name);
                // Type 1 marks received messages and type 0 sent ones; any other direction leaves
                // the bean's default type.
                if (direct == MessageDirect.receive) {
                    bean.setType(1);
                }
                if (direct == MessageDirect.send) {
                    bean.setType(0);
                }
                list_msg.add(bean);
            }
            // The adapter is created on the first non-empty load with sender names shown; later
            // loads only refresh it.
            if (adapter == null) {
                adapter = new ConversationAdapter(list_msg, GroupChatActivity.this);
                adapter.isShowFromName(true);
                lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (allMessage.size() > 0) {
                last_createTime = allMessage.get(allMessage.size() - 1).getCreateTime();
            }
            // The list scrolls to the bottom only when the newest create time changes, so
            // once-a-second polling does not pull the list back while the user scrolls. For
            // example, pre 1000 and last 2000 triggers a scroll.
            if (pre_createTime != last_createTime) {
                lv.setSelection(adapter.getCount() - 1);
            }
            pre_createTime = last_createTime;
        } else {
            // With no messages the rows are cleared, and an existing adapter is told to redraw the
            // empty list.
            list_msg.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshData() {
        // The first load runs after one second, and each run reposts itself, giving a steady
        // one-second poll.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                handler.postDelayed(this, 1000);

            }
        }, 1000);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_del:
                // After a successful delete, allMessage is cleared before initData, so the rebuilt
                // list comes out empty even if no conversation is found.
                boolean flag = JMessageClient.deleteGroupConversation(gid);
                if (flag) {
                    if (allMessage != null && list_msg.size() > 0) {
                        allMessage.clear();
                        initData();
                    }
                }
                break;
            case R.id.btn_send:
                content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(mActivity, "内容不能为空");
                    return;
                }
                // The network check applies only to the button; the Enter-key path in init sends
                // without it.
                if (CheckNetUtils.isNetworkAvailable(this)) {
                    sendText(content);
                    etContent.setText("");
                } else {
                    ToastUtils.showToast(mActivity, "网络连接失败");
                }
                break;
            case R.id.iv_bell://屏蔽群消息
                // An argument of 1 blocks group messages and 0 unblocks them; the bell icons are
                // swapped only after the server accepts the change.
                shieldGroupMsg(1);
                break;
            case R.id.iv_gray_bell:
                shieldGroupMsg(0);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the group first because the block setting is changed through GroupInfo; nothing
     * happens if that fetch fails.
     */
    private void shieldGroupMsg(final int index) {
        JMessageClient.getGroupInfo(gid, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int i, String s, GroupInfo groupInfo) {
                if (i == 0) {
                    groupInfo.setBlockGroupMessage(index, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                if (index == 1) {
                                    ToastUtils.showToast(mActivity, "屏蔽群消息成功");
                                    ivBell.setVisibility(View.GONE);
                                    ivGrayBell.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.showToast(mActivity, "取消屏蔽成功");
                                    ivBell.setVisibility(View.VISIBLE);
                                    ivGrayBell.setVisibility(View.GONE);
                                }
                            } else {
                                if (index == 1) {
                                    ToastUtils.showToast(mActivity, "屏蔽群消息失败");
                                } else {
                                    ToastUtils.showToast(mActivity, "取消屏蔽失败");
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, which stops the self-reposting poll after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
