// Stand-in for android-jungle-mediaplayer's BaseAudioRecorder (com.jungle.mediaplayer.recorder):
// what the app does with a recorder.
package com.jungle.mediaplayer.recorder;

import android.content.Context;

public abstract class BaseAudioRecorder {
    public abstract void setOutputFile(String path);

    public abstract void startRecord(Context context);

    public abstract void stopRecord();

    public abstract boolean isRecording();

    public abstract void destroy();
}
