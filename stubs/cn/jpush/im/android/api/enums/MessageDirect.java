// Stand-in for JMessage's MessageDirect (cn.jpush.im.android.api.enums): sent by the logged-in user or received.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
