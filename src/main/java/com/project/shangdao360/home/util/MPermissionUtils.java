/*
 * Wraps runtime permission checks and requests around one pending request kept in static fields.
 * requestPermissionsResult answers at once when every permission is held; otherwise it stores the
 * request code and listener and asks the system. The screen's own onRequestPermissionsResult must
 * then forward here, where the code is matched, the pending state cleared and the listener called
 * once.
 */
package com.project.shangdao360.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions: checks them, asks for the missing ones and calls the listener back with the
 * answer. The screens pass their onRequestPermissionsResult on to onRequestPermissionsResult here.
 */
public class MPermissionUtils {
    /**
     * -1 marks no pending request; a new request replaces any earlier one still waiting, so only
     * the latest listener is called.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * True when every permission is already granted.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls onPermissionGranted at once when all are granted; otherwise asks for them and answers
     * once the user has decided.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener callback) {
        // When everything is already granted the listener is called right away and nothing is
        // stored, so no forwarded result will reach it later.
        if (checkPermissions(activity, permissions)) {
            callback.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = callback;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * As above for a fragment's request; the answer comes through its activity.
     */
    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, OnPermissionListener callback) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        requestPermissionsResult(fragment.requireActivity(), requestCode, permissions, callback);
    }

    /**
     * The listener hears onPermissionGranted only if every permission asked for was granted.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        // Clearing the state before calling means a duplicate or late result for the same code is
        // ignored.
        OnPermissionListener listener = mOnPermissionListener;
        mOnPermissionListener = null;
        mRequestCode = -1;
        // An empty result array, as for a cancelled request, counts as denied; results {GRANTED,
        // DENIED} also give denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}
