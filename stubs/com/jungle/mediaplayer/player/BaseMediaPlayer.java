// Stand-in for android-jungle-mediaplayer's BaseMediaPlayer (com.jungle.mediaplayer.player): what
// the app does with a player.
package com.jungle.mediaplayer.player;

import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;

public abstract class BaseMediaPlayer {
    public abstract void addPlayerListener(SimpleMediaPlayerListener listener);

    public abstract void play(VideoInfo info);

    public abstract void pause();

    public abstract void resume();

    public abstract boolean isPaused();

    public abstract void stop();

    public abstract void destroy();
}
