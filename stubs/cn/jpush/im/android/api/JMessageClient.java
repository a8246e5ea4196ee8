// Stand-in for JMessage's JMessageClient (cn.jpush.im.android.api): the IM calls the app makes, on
// the in-memory service of ImStore. login remembers the user; groups are made, filled and read;
// sendMessage stores the message as sent and calls its send-complete callback. Every callback runs
// on the main thread. Registered event receivers are kept until unregistered; in one process no message arrives from
// another user, so no MessageEvent is raised.
package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final List<Object> receivers = new ArrayList<>();

    /**
     * Any password is accepted and any user name becomes the logged-in user; the JMessage SDK
     * checks the credentials with its server and can report a failure here.
     */
    public static void login(String userName, String password, final BasicCallback callback) {
        ImStore.login(userName);
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static void createGroup(String name, String desc, final CreateGroupCallback callback) {
        final boolean in = ImStore.currentUser() != null;
        final long id = in ? ImStore.createGroup(name, desc) : 0;
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                // The failure codes come from ImStore (NOT_LOGGED_IN, NO_SUCH_GROUP), not from the
                // JMessage SDK's own error codes.
                callback.gotResult(in ? 0 : ImStore.NOT_LOGGED_IN, in ? "Success" : "用户未登录", id);
            }
        });
    }

    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo g = ImStore.group(groupId);
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(g != null ? 0 : ImStore.NO_SUCH_GROUP, g != null ? "Success" : "群组不存在", g);
            }
        });
    }

    public static void getGroupMembers(long groupId, final RequestCallback<List<GroupMemberInfo>> callback) {
        final GroupInfo g = ImStore.group(groupId);
        final List<GroupMemberInfo> members = g == null ? null : ImStore.members(g);
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(g != null ? 0 : ImStore.NO_SUCH_GROUP, g != null ? "Success" : "群组不存在", members);
            }
        });
    }

    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        GroupInfo g = ImStore.group(groupId);
        if (g != null) {
            ImStore.addMembers(g, userNames);
        }
        answer(g, callback);
    }

    public static void removeGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        GroupInfo g = ImStore.group(groupId);
        if (g != null) {
            ImStore.removeMembers(g, userNames);
        }
        answer(g, callback);
    }

    public static Conversation getGroupConversation(long groupId) {
        return ImStore.groupConversation(groupId);
    }

    public static boolean deleteGroupConversation(long groupId) {
        return ImStore.deleteGroupConversation(groupId);
    }

    public static void sendMessage(Message message) {
        ImStore.send(message);
    }

    private static void answer(final GroupInfo g, final BasicCallback callback) {
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(g != null ? 0 : ImStore.NO_SUCH_GROUP, g != null ? "Success" : "群组不存在");
            }
        });
    }
}
