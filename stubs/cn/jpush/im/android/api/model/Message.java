// Stand-in for JMessage's Message (cn.jpush.im.android.api.model): one message of the in-memory IM
// service, to a group or (toUser) to one user. toJson() gives msg_type, from_id, from_name,
// target_type, target_id, target_name and create_time: "group" with the group's id and name, or
// "single" with the other user as the logged-in one sees it (the addressee, or for the addressee
// the sender and its name).
package cn.jpush.im.android.api.model;

import com.google.gson.JsonObject;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    final long groupId;
    final String toUser;
    private final String fromUser;
    private final String fromName;
    private final MessageContent content;
    private long createTime = System.currentTimeMillis();
    private MessageStatus status = MessageStatus.created;
    BasicCallback sendComplete;

    Message(long groupId, String toUser, String fromUser, String fromName, MessageContent content) {
        this.groupId = groupId;
        this.toUser = toUser;
        this.fromUser = fromUser;
        this.fromName = fromName;
        this.content = content;
    }

    void sent(boolean success) {
        status = success ? MessageStatus.send_success : MessageStatus.send_fail;
        createTime = System.currentTimeMillis();
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** send when the logged-in user wrote it. */
    public MessageDirect getDirect() {
        return fromUser != null && fromUser.equals(ImStore.currentUser) ? MessageDirect.send : MessageDirect.receive;
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendComplete = callback;
    }

    /**
     * No content object is written, so the message text is missing from this JSON, unlike the
     * JMessage SDK's message JSON.
     */
    public String toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("msg_type", "text");
        o.addProperty("from_id", fromUser);
        o.addProperty("from_name", fromName);
        if (toUser != null) {
            boolean toMe = toUser.equals(ImStore.currentUser);
            o.addProperty("target_type", "single");
            o.addProperty("target_id", toMe ? fromUser : toUser);
            o.addProperty("target_name", toMe ? fromName : toUser);
        } else {
            GroupInfo group = ImStore.groups.get(groupId);
            o.addProperty("target_type", "group");
            o.addProperty("target_id", String.valueOf(groupId));
            o.addProperty("target_name", group == null ? "" : group.name);
        }
        o.addProperty("create_time", createTime);
        return o.toString();
    }
}
