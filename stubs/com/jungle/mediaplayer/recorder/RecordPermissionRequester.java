// Stand-in for android-jungle-mediaplayer's RecordPermissionRequester (com.jungle.mediaplayer.recorder):
// asks the user for the record permission (the app's activity does) and says when the request is done.
package com.jungle.mediaplayer.recorder;

public interface RecordPermissionRequester {

    interface Callback {
        void onPermissionRequested();
    }

    void requestRecordPermission(String[] permissions, Callback callback);
}
