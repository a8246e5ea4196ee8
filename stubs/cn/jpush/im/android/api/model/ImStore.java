// Part of the JMessage stand-in (cn.jpush.im.android.api.model), not in the SDK: the in-memory IM
// service for the run: the logged-in user, the groups, the group conversations and the single
// conversations (one per pair of users). Results go to the main thread, as the SDK's callbacks do.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImStore {

    public static final int NOT_LOGGED_IN = 1;
    public static final int NO_SUCH_GROUP = 2;

    static String currentUser;
    static final Map<Long, GroupInfo> groups = new HashMap<>();
    static final Map<Long, Conversation> conversations = new HashMap<>();
    static final Map<String, Conversation> singles = new HashMap<>();
    private static long nextGroupId = 10000001L;
    private static final Handler main = new Handler(Looper.getMainLooper());

    private ImStore() {
    }

    public static void post(Runnable r) {
        main.post(r);
    }

    public static void login(String userName) {
        currentUser = userName;
    }

    public static String currentUser() {
        return currentUser;
    }

    public static GroupInfo group(long groupId) {
        return groups.get(groupId);
    }

    /**
     * desc is ignored and no group description is kept, unlike the JMessage SDK's group, which
     * stores one.
     */
    public static long createGroup(String name, String desc) {
        long id = nextGroupId++;
        GroupInfo g = new GroupInfo(id, name);
        g.members.add(currentUser);
        groups.put(id, g);
        return id;
    }

    public static List<GroupMemberInfo> members(GroupInfo g) {
        List<GroupMemberInfo> list = new ArrayList<>();
        for (String name : g.members) {
            list.add(new GroupMemberInfo(new UserInfo(name)));
        }
        return list;
    }

    public static void addMembers(GroupInfo g, List<String> userNames) {
        for (String name : userNames) {
            if (!g.members.contains(name)) {
                g.members.add(name);
            }
        }
    }

    public static void removeMembers(GroupInfo g, List<String> userNames) {
        g.members.removeAll(userNames);
    }

    public static Conversation groupConversation(long groupId) {
        return conversations.get(groupId);
    }

    public static boolean deleteGroupConversation(long groupId) {
        return conversations.remove(groupId) != null;
    }

    /**
     * Sends a created message (a single one needs only a logged-in user, a group one its group):
     * stored as sent (or failed), then its send-complete callback.
     */
    public static void send(final Message message) {
        final int code;
        final String desc;
        if (currentUser == null) {
            code = NOT_LOGGED_IN;
            desc = "用户未登录";
        } else if (message.toUser == null && !groups.containsKey(message.groupId)) {
            code = NO_SUCH_GROUP;
            desc = "群组不存在";
        } else {
            code = 0;
            desc = "Success";
        }
        // The status goes straight to sent or failed, with no in-between sending state as in the
        // JMessage SDK.
        message.sent(code == 0);
        post(new Runnable() {
            @Override
            public void run() {
                if (message.sendComplete != null) {
                    message.sendComplete.gotResult(code, desc);
                }
            }
        });
    }
}
