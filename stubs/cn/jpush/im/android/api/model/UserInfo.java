// Stand-in for JMessage's UserInfo (cn.jpush.im.android.api.model): an IM user, by user name.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
