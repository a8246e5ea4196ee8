// Stand-in for JMessage's MessageContent (cn.jpush.im.android.api.content): what a message carries.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
