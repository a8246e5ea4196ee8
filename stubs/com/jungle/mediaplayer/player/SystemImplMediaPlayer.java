// Stand-in for android-jungle-mediaplayer's SystemImplMediaPlayer (com.jungle.mediaplayer.player):
// plays a file with android.media.MediaPlayer. play() loads asynchronously and starts when ready
// (onFinishLoading, onStartPlay); pause/resume act only on playing/paused media; the end, a stop
// and a failure are reported too. MediaPlayer calls back on the main thread it was made on.
package com.jungle.mediaplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class SystemImplMediaPlayer extends BaseMediaPlayer {

    private final List<SimpleMediaPlayerListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private boolean prepared;
    private boolean paused;

    /**
     * The Context is ignored and no display surface is ever given to the MediaPlayer, so video
     * files play their sound here but show no picture, unlike the library's player, which draws
     * the video.
     */
    public SystemImplMediaPlayer(Context context) {
    }

    @Override
    public void addPlayerListener(SimpleMediaPlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void play(VideoInfo info) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                for (SimpleMediaPlayerListener l : listeners) {
                    l.onFinishLoading();
                    l.onStartPlay();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                for (SimpleMediaPlayerListener l : listeners) {
                    l.onPlayComplete();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadFailed();
                return true;
            }
        });
        try {
            player.setDataSource(info.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            loadFailed();
        }
    }

    private void loadFailed() {
        release();
        for (SimpleMediaPlayerListener l : listeners) {
            l.onLoadFailed();
        }
    }

    @Override
    public void pause() {
        if (prepared && !paused && player.isPlaying()) {
            player.pause();
            paused = true;
            for (SimpleMediaPlayerListener l : listeners) {
                l.onPaused();
            }
        }
    }

    @Override
    public void resume() {
        if (prepared && paused) {
            player.start();
            paused = false;
            for (SimpleMediaPlayerListener l : listeners) {
                l.onResumed();
            }
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void stop() {
        if (player != null) {
            if (prepared) {
                player.stop();
            }
            release();
            for (SimpleMediaPlayerListener l : listeners) {
                l.onStopped();
            }
        }
    }

    @Override
    public void destroy() {
        release();
        listeners.clear();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        paused = false;
    }
}
