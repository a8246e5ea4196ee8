// Stand-in for android-jungle-mediaplayer's VideoInfo (com.jungle.mediaplayer.base): the media to
// play, by file path or URL.
package com.jungle.mediaplayer.base;

public class VideoInfo {
    private final String path;

    public VideoInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
