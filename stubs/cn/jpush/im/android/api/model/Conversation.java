// Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model): a group conversation, or the
// single conversation of two users (one for the pair, seen by both), of the in-memory IM service,
// holding its messages in the order they were made.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    private final long groupId;
    private final String user, peer; // a single conversation's two users, null for a group
    private final List<Message> messages = new ArrayList<>();

    private Conversation(long groupId, String user, String peer) {
        this.groupId = groupId;
        this.user = user;
        this.peer = peer;
    }

    /** The group's conversation, made if there is none yet. */
    public static Conversation createGroupConversation(long groupId) {
        Conversation c = ImStore.conversations.get(groupId);
        if (c == null) {
            c = new Conversation(groupId, null, null);
            ImStore.conversations.put(groupId, c);
        }
        return c;
    }

    /** The logged-in user's conversation with userName, made if there is none yet; null when no one is logged in. */
    public static Conversation createSingleConversation(String userName) {
        String me = ImStore.currentUser;
        if (me == null) {
            return null;
        }
        String key = me.compareTo(userName) < 0 ? me + "\n" + userName : userName + "\n" + me;
        Conversation c = ImStore.singles.get(key);
        if (c == null) {
            c = new Conversation(0, me, userName);
            ImStore.singles.put(key, c);
        }
        return c;
    }

    /** A text message from the logged-in user, stored here as created until it is sent. */
    public Message createSendTextMessage(String text, String customFromName) {
        String to = user == null ? null : user.equals(ImStore.currentUser) ? peer : user;
        Message m = new Message(groupId, to, ImStore.currentUser, customFromName, new TextContent(text));
        messages.add(m);
        return m;
    }

    /** A copy of the messages, oldest first. */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }
}
