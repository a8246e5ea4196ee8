// Stand-in for JMessage's GroupInfo (cn.jpush.im.android.api.model): a group of the in-memory IM
// service: members, keepers and whether the user blocked its messages.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.api.BasicCallback;

public class GroupInfo {
    final long groupId;
    final String name;
    final List<String> members = new ArrayList<>();
    final List<String> keepers = new ArrayList<>();
    private int blocked;

    GroupInfo(long groupId, String name) {
        this.groupId = groupId;
        this.name = name;
    }

    /** 1 when the group's messages are blocked. */
    public int isGroupBlocked() {
        return blocked;
    }

    public void setBlockGroupMessage(int block, final BasicCallback callback) {
        blocked = block;
        ok(callback);
    }

    /**
     * No permission check is made, whereas the JMessage SDK lets only the group owner add keepers.
     */
    public void addGroupKeeper(List<UserInfo> users, final BasicCallback callback) {
        for (UserInfo u : users) {
            if (!keepers.contains(u.getUserName())) {
                keepers.add(u.getUserName());
            }
        }
        ok(callback);
    }

    private static void ok(final BasicCallback callback) {
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
    }
}
