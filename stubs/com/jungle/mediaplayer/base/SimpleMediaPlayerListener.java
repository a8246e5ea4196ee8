// Stand-in for android-jungle-mediaplayer's SimpleMediaPlayerListener (com.jungle.mediaplayer.base):
// what the player reports, on the main thread; override the ones needed.
package com.jungle.mediaplayer.base;

public class SimpleMediaPlayerListener {
    /** The media is loaded and playing starts. */
    public void onFinishLoading() {
    }

    public void onLoadFailed() {
    }

    public void onStartPlay() {
    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    public void onPlayComplete() {
    }

    public void onStopped() {
    }
}
