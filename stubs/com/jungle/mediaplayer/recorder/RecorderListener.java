// Stand-in for android-jungle-mediaplayer's RecorderListener (com.jungle.mediaplayer.recorder):
// what the recorder reports.
package com.jungle.mediaplayer.recorder;

public interface RecorderListener {

    enum Error {
        NO_PERMISSION, START_FAILED, STOP_FAILED
    }

    void onError(Error error);

    void onStartRecord();

    void onStopRecord();
}
