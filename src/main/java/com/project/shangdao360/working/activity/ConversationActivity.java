/*
 * Opens a one-to-one chat: onCreate logs in to JMessage, and only a successful login creates the
 * conversation, fills the list and starts a one-second polling loop. Each poll rebuilds list_msg
 * from all stored messages. Sending goes through the conversation and redraws the list when the
 * send completes. conversation stays null until login succeeds, which is what the send button
 * checks, and onDestroy stops the polling and sets destroyed so that a late login result does
 * nothing.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CheckNetUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.ConversationAdapter;
import com.project.shangdao360.working.bean.DialogueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊 with one workmate over JMessage. The workmate's IM account comes as ju_mobile and the name
 * for the title as j_user_name; my own account is my_ju_mobile or, as in GroupChatActivity,
 * team_id + "_" + my mobile, with the last six characters as password. Messages are reloaded every
 * second like the group chat.
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv;
    private EditText et_content;
    private String ju_mobile;
    private Conversation conversation;
    private ConversationAdapter adapter;
    /**
     * Shared with the adapter, which is created once and then only notified, so the list is
     * cleared and refilled in place.
     */
    private List<DialogueBean.DataBean> list_msg = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Set in onDestroy and read by the login callback, which can arrive after the screen is gone.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        TextView tv_name = findViewById(R.id.tv_name);
        lv = findViewById(R.id.lv);
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);

        ju_mobile = getIntent().getStringExtra("ju_mobile");
        tv_name.setText(getIntent().getStringExtra("j_user_name"));
        // Without the other side's account there is nobody to chat with, so the screen closes
        // before any login.
        if (TextUtils.isEmpty(ju_mobile)) {
            ToastUtils.showToast(mActivity, "对方暂未开通聊天");
            finish();
            return;
        }
        String my_ju_mobile = getIntent().getStringExtra("my_ju_mobile");
        if (TextUtils.isEmpty(my_ju_mobile)) {
            my_ju_mobile = SPUtils.getInt(mActivity, "team_id", 0) + "_" + SPUtils.getString(mActivity, "mobile", "");
        }
        // Takes the last six characters as the password, or the whole string when it is shorter;
        // for an account abcdefgh it is cdefgh.
        String my_pwd = my_ju_mobile.substring(Math.max(0, my_ju_mobile.length() - 6));
        JMessageClient.login(my_ju_mobile, my_pwd, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // A login answer that arrives after onDestroy must not create the conversation or
                // start polling.
                if (destroyed) {
                    return;
                }
                if (i == 0) {
                    conversation = Conversation.createSingleConversation(ju_mobile);
                    initData();
                    refreshData();
                } else {
                    ToastUtils.showToast(mActivity, "聊天登录失败");
                }
            }
        });
    }

    private void initData() {
        List<Message> allMessage = conversation.getAllMessage();
        list_msg.clear();
        if (allMessage != null) {
            for (Message message : allMessage) {
                // Messages still in the created state have not been sent yet, so they are left
                // out.
                if (message.getStatus() == MessageStatus.created) {
                    continue;
                }
                DialogueBean.DataBean bean = new DialogueBean.DataBean();
                // Creation time comes in milliseconds and is stored as whole seconds.
                bean.setCreate_time((int) (message.getCreateTime() / 1000));
                if (message.getContent() instanceof TextContent) {
                    // A message that is not text keeps no content in its bean.
                    bean.setContent(((TextContent) message.getContent()).getText());
                }
                // Received messages get type 1 and sent ones type 0.
                bean.setType(message.getDirect() == MessageDirect.receive ? 1 : 0);
                list_msg.add(bean);
            }
        }
        if (adapter == null) {
            adapter = new ConversationAdapter(list_msg, this);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Scrolls to the newest message after every rebuild, each poll included.
        lv.setSelection(list_msg.size() - 1);
    }

    private void refreshData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                // The runnable reposts itself on every run, so polling goes on until onDestroy
                // removes all callbacks from the handler.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void sendText(String content) {
        String login_name = SPUtils.getString(mActivity, "user_name", "");
        // The stored user name goes with the message as the sender's display name.
        Message message = conversation.createSendTextMessage(content, login_name);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    // A successful send rebuilds the list at once instead of waiting for the next
                    // poll.
                    initData();
                } else {
                    ToastUtils.showToast(mActivity, "发送失败");
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_send:
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(mActivity, "内容不能为空");
                } else if (conversation == null) {
                    ToastUtils.showToast(mActivity, "聊天登录失败");
                } else if (!CheckNetUtils.isNetworkAvailable(this)) {
                    ToastUtils.showToast(mActivity, "网络连接失败");
                } else {
                    sendText(content);
                    // The field is cleared as soon as the message is handed off, before its send
                    // completes.
                    et_content.setText("");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Passing null removes every pending callback, which ends the polling loop.
        handler.removeCallbacksAndMessages(null);
    }
}
