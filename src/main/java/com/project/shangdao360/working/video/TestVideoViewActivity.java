/*
 * Screen that plays the video at the URL from the VideoUrl extra, with a media controller. The
 * back button closes the screen, and playback pauses when the screen leaves the foreground.
 */
package com.project.shangdao360.working.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ToastUtils;

/**
 * 视频预览：播放 VideoUrl 指向的视频，带播放控制条。
 */
public class TestVideoViewActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video_view);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoView = (VideoView) findViewById(R.id.video_view);
        String videoUrl = getIntent().getStringExtra("VideoUrl");
        // An empty or missing URL shows a message and stops here, which leaves the view without a
        // source, so nothing plays.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showToast(this, getString(R.string.video_url_empty));
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        // VideoView accepts start() before the media is prepared and begins playback once
        // preparation finishes.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }
}
