/*
 * Records one audio clip into app-private storage, plays it back, and returns the file path and a
 * name to the caller. The view binder sends clicks to onClick. There, start toggles recording and
 * starts the chronometer, end stops both, play and pause drive the media player, and finish sets
 * the result. The recorder and player listeners enable and swap the play and pause buttons.
 * mHasAudioPlay records whether the clip is currently loaded in the player. The recorder requests
 * microphone permission through this activity, and the grant result comes back through
 * onRequestPermissionsResult.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;
import com.jungle.mediaplayer.player.BaseMediaPlayer;
import com.jungle.mediaplayer.player.SystemImplMediaPlayer;
import com.jungle.mediaplayer.recorder.BaseAudioRecorder;
import com.jungle.mediaplayer.recorder.RecordPermissionRequester;
import com.jungle.mediaplayer.recorder.RecorderListener;
import com.jungle.mediaplayer.recorder.SystemImplAudioRecorder;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ToastUtils;

import java.io.File;

/**
 * Implements RecordPermissionRequester so the recorder can ask this activity to show the system
 * permission dialog.
 */
public class RecordActivity extends BaseActivity implements RecordPermissionRequester {

    LinearLayout llBack;
    Chronometer timer;
    ImageView ivStart;
    ImageView ivPlay;
    ImageView ivPause;
    ImageView ivEnd;
    TextView tvFinish;
    /**
     * Becomes true once the player finishes loading, and false on load failure, completion or
     * stop. playAudio uses it to choose between loading the file and toggling pause.
     */
    private boolean mHasAudioPlay = false;
    private BaseAudioRecorder mAudioRecorder;
    private BaseMediaPlayer mMediaPlayer;
    private static final int REQUEST_CODE_AUDIO_PERMISSIONS = 100;
    /**
     * Only the most recent request's callback is kept; it is invoked when the result with
     * REQUEST_CODE_AUDIO_PERMISSIONS arrives.
     */
    private RecordPermissionRequester.Callback mPermissionCallback;
    private long time;
    private long end_currentTimeMillis;
    private long strat_currentTimeMillis;
    private MediaRecorder recorder;
    private String voicePath;
    private String voiceName;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Views must be bound before the recorder and player are created, because their listeners
        // reference ivPlay and ivPause.
        ButterKnife.bind(this);
     initAudioRecorder();
     initAudioPlayer();
    }


    /**
     * Creates the record_audio directory under getFilesDir and always returns the same record.amr
     * path, so each new recording overwrites the previous one. As a side effect it replaces
     * voiceName with the current time in milliseconds plus ".amr"; for example, a clock reading of
     * 1000 gives "1000.amr".
     */
    private String getAudioFilePath() {
        String path = getFilesDir().getPath() + "/record_audio/";
        File file = new File(path);
        // The return value of mkdirs is ignored; it is false when the directory already exists,
        // which is fine here.
        file.mkdirs();
        voiceName = System.currentTimeMillis() +".amr";
        return path + "record.amr";
    }



    private void startRecord() {
        String audioFile = getAudioFilePath();
        // The output file is set before recording starts, so the recorder writes to the path just
        // computed.
        mAudioRecorder.setOutputFile(audioFile);
        mAudioRecorder.startRecord(this);
    }

    private void initAudioRecorder() {
        //录音监听
        mAudioRecorder = new SystemImplAudioRecorder(new RecorderListener() {
            @Override
            public void onError(RecorderListener.Error error) {
                showToast("Record Audio ERROR! " + error.toString());
                ivPlay.setEnabled(false);
            }

            @Override
            public void onStartRecord() {
                ivPlay.setEnabled(false);
            }

            @Override
            public void onStopRecord() {
                ivPlay.setEnabled(true);
            }
        }, this);
    }

    /**
     * 获取语音播放监听
     */
    private void initAudioPlayer() {
        mMediaPlayer = new SystemImplMediaPlayer(this);
        mMediaPlayer.addPlayerListener(new SimpleMediaPlayerListener() {
            @Override
            public void onFinishLoading() {
                // From here on, clicking play toggles pause and resume instead of reloading the
                // file.
                mHasAudioPlay = true;
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed() {
                mHasAudioPlay = false;
                showToast("播放失败");
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
            }

            @Override
            public void onResumed() {
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPaused() {
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
            }

            @Override
            public void onPlayComplete() {
                mHasAudioPlay = false;
                showToast("播放完成");
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
            }

            @Override
            public void onStopped() {
                mHasAudioPlay = false;
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
            }

            @Override
            public void onStartPlay() {

            }
        });
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestRecordPermission(String[] permission, RecordPermissionRequester.Callback callback) {
        this.mPermissionCallback = callback;
        // The fixed request code lets onRequestPermissionsResult pick out this request from any
        // others.
        ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_AUDIO_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        switch (requestCode) {
            case REQUEST_CODE_AUDIO_PERMISSIONS:
                if (mPermissionCallback != null) {
                    // The callback is invoked regardless of the contents of grantResults.
                    mPermissionCallback.onPermissionRequested();
                }
                break;
            default:
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAudioRecorder.destroy();
        // The player is stopped before it is destroyed; the recorder and player are released along
        // with the activity.
        mMediaPlayer.stop();
        mMediaPlayer.destroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            //语音录制
            case R.id.iv_start:
                //当前正在录制 停止录制
                if (mAudioRecorder.isRecording()) {
                    mAudioRecorder.stopRecord();
                } else {//否则开启录制
                    startRecord();
                    strat_currentTimeMillis = System.currentTimeMillis();
                    // Resetting the base to the current elapsedRealtime makes the chronometer
                    // count up from zero.
                    timer.setBase(SystemClock.elapsedRealtime());
                    timer.start();
                    ToastUtils.showToast(this,getResources().getString(R.string.textContent990));
                }
                break;
            case R.id.iv_play:
                playAudio();
                break;
            //语音暂停
            case R.id.iv_pause:
                // The buttons are swapped immediately here as well as in the player's onPaused
                // callback.
                mMediaPlayer.pause();
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                break;
            //语音结束
            case R.id.iv_end:
                mAudioRecorder.stopRecord();
                timer.stop();
                ToastUtils.showToast(this,getResources().getString(R.string.textContent991));
                break;
            case R.id.tv_finish:
                //完成
                Intent intent = new Intent();
                // getAudioFilePath runs before voiceName is read, so the returned name is a new
                // timestamp taken at finish, while the path is the fixed record.amr file.
                intent.putExtra("voicePath",getAudioFilePath());
                intent.putExtra("voiceName",voiceName);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    //播放语音
    private void playAudio() {
        if(TextUtils.isEmpty(getAudioFilePath())){
            showToast("media_url_error");
            return;
        }
        // If the clip is not loaded, it is loaded and played from the file. onFinishLoading then
        // sets mHasAudioPlay, so the next click takes the pause and resume branch below.
        if (!mHasAudioPlay) {
            VideoInfo info = new VideoInfo(getAudioFilePath());
            mMediaPlayer.play(info);
            return;
        }
        //已暂停则继续播放，否则暂停
        if (mMediaPlayer.isPaused()) {
            mMediaPlayer.resume();
        } else {
            mMediaPlayer.pause();
        }
    }
}
