// Stand-in for JMessage's MessageStatus (cn.jpush.im.android.api.enums): created (not yet sent),
// sent, or failed to send.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_success, send_fail
}
