// Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model): a group conversation of the
// in-memory IM service, holding its messages in the order they were made.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    private final long groupId;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(long groupId) {
        this.groupId = groupId;
    }

    /** The group's conversation, made if there is none yet. */
    public static Conversation createGroupConversation(long groupId) {
        Conversation c = ImStore.conversations.get(groupId);
        if (c == null) {
            c = new Conversation(groupId);
            ImStore.conversations.put(groupId, c);
        }
        return c;
    }

    /** A text message from the logged-in user, stored here as created until it is sent. */
    public Message createSendTextMessage(String text, String customFromName) {
        Message m = new Message(groupId, ImStore.currentUser, customFromName, new TextContent(text));
        messages.add(m);
        return m;
    }

    /** A copy of the messages, oldest first. */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }
}
