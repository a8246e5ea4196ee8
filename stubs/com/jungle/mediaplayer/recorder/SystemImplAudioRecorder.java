// Stand-in for android-jungle-mediaplayer's SystemImplAudioRecorder (com.jungle.mediaplayer.recorder):
// records the microphone to the output file (AMR) with android.media.MediaRecorder. Without the
// RECORD_AUDIO permission it asks the requester first and starts once the request is done and
// granted (else onError NO_PERMISSION).
package com.jungle.mediaplayer.recorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

public class SystemImplAudioRecorder extends BaseAudioRecorder {

    private final RecorderListener listener;
    private final RecordPermissionRequester requester;
    private String outputFile;
    private MediaRecorder recorder;

    public SystemImplAudioRecorder(RecorderListener listener, RecordPermissionRequester requester) {
        this.listener = listener;
        this.requester = requester;
    }

    @Override
    public void setOutputFile(String path) {
        outputFile = path;
    }

    @Override
    public void startRecord(final Context context) {
        if (granted(context)) {
            start();
            return;
        }
        requester.requestRecordPermission(new String[]{Manifest.permission.RECORD_AUDIO},
                new RecordPermissionRequester.Callback() {
                    @Override
                    public void onPermissionRequested() {
                        if (granted(context)) {
                            start();
                        } else {
                            listener.onError(RecorderListener.Error.NO_PERMISSION);
                        }
                    }
                });
    }

    private static boolean granted(Context context) {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void start() {
        if (recorder != null) {
            return;
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(outputFile);
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            listener.onError(RecorderListener.Error.START_FAILED);
            return;
        }
        recorder = r;
        listener.onStartRecord();
    }

    @Override
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;   // stopped before any sound was taken
        }
        recorder.release();
        recorder = null;
        if (ok) {
            listener.onStopRecord();
        } else {
            listener.onError(RecorderListener.Error.STOP_FAILED);
        }
    }

    @Override
    public boolean isRecording() {
        return recorder != null;
    }

    @Override
    public void destroy() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing recorded yet
            }
            recorder.release();
            recorder = null;
        }
    }
}
