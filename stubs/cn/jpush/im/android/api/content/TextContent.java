// Stand-in for JMessage's TextContent (cn.jpush.im.android.api.content): a text message's text.
package cn.jpush.im.android.api.content;

public class TextContent extends MessageContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
