/*
 * Starts activities by class. The intent variants start them plainly, adding extras when a bundle
 * is given and a new-task flag when the context is no Activity; the intentOnActivityResult
 * variants start them from an Activity for a result under a request code. The short overloads pass
 * a null bundle.
 */
package com.project.shangdao360.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens, optionally with a bundle of extras, or for a result.
 */
public class IntentUtil {

    public static void intent(Context context, Class<?> cls) {
        intent(context, cls, null);
    }

    /**
     * From a context that is no Activity (an adapter's application context) the screen opens in a
     * new task, as Android requires.
     */
    public static void intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is no Activity, without FLAG_ACTIVITY_NEW_TASK,
        // makes startActivity throw, since there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void intentOnActivityResult(Activity activity, Class<?> cls, int requestCode) {
        intentOnActivityResult(activity, cls, null, requestCode);
    }

    /**
     * The result comes back to activity.onActivityResult with requestCode.
     */
    public static void intentOnActivityResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
