// Stand-in for JMessage's NotificationClickEvent (cn.jpush.im.android.api.event): the user tapped
// the notification of an arrived message.
package cn.jpush.im.android.api.event;

public class NotificationClickEvent {
}
