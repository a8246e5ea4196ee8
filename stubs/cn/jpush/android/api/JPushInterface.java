// Stand-in for JPush's JPushInterface (cn.jpush.android.api): there is no push service here.
// Alias and tags are confirmed with code 0 on the main thread; stopPush/resumePush
// have no service to stop or resume. Pushes, if any, reach the app as the usual cn.jpush.android.intent.*
// broadcasts to its receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    /**
     * Always answers code 0 without any push service, unlike JPush, whose server registration can
     * fail with other codes.
     */
    public static void setAliasAndTags(Context context, final String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        final Set<String> result = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, result);
                }
            });
        }
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
