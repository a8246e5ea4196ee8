/*
 * Shows a screen for editing and sending a reply, either as text or as one picked media item. The
 * caller passes tag, wp_id, wr_id and the starting text. The add button opens a bottom dialog of
 * media types; each type launches a picker activity and records SELECT_TYPE, and onActivityResult
 * stores what was picked and submits at once through http_finish. http_finish builds a form post
 * whose fields depend on SELECT_TYPE, while the finish button sends text only. One MediaPlayer
 * previews audio or video, with a Handler loop driving the seek bar and clock, and back or destroy
 * stop that loop and release the player.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.UriTofilePath;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.MaterialManagerNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class AttentionOrMsgReplyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    @BindView(R.id.recordName)
    TextView recordName;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.sfv)
    SurfaceView sfv;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;


    private Bitmap bitmap;
    /**
     * Read from the intent and sent as the "type" form field. A value of 1 or 2 also picks the
     * screen title.
     */
    private int tag;
    @BindView(R.id.video_firstImg)
    ImageView videoFirstImg;
    private File video_file;
    private Uri uri;
    private String video_name;
    @BindView(R.id.now_time)
    TextView nowTime;
    @BindView(R.id.total_time)
    TextView totalTime;

    private Dialog dialog;
    private TextView img, video, record, music, material;
    private TextView img_video;
    private File img_file;

    /**
     * SELECT_TYPE 0 means a text reply. VOICE and MUSIC are only compared against TYPE to choose a
     * playback source.
     */
    private int VOICE = 1, MUSIC = 2, SELECT_TYPE = 0;
    private MediaPlayer player;
    private String voicePath;
    private Uri uri_video;
    private int wm_id;
    private int team_id;
    private File vioce_file;
    private Uri uri_music;
    private File music_file;
    private SurfaceHolder mSurfaceHolder;
    private String music_title;
    private int TYPE;
    private int wp_id;
    private String voiceName;
    private int wr_id;
    /**
     * These match the cases of the switch in http_finish: 1 image, 2 voice file, 3 music file, 4
     * news material, 5 video.
     */
    private final int IMG = 1, RECORD = 2, MUSIC_CLICK = 3, MATERIAL = 4, VIDEO = 5;
    /**
     * SELECT_TYPE records which media type was chosen most recently, so http_finish can pick the
     * matching form fields.
     */
    private long fileSize;
    private String reply_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_or_msg_reply);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Each id defaults to 0 when no stored or intent value exists, and 0 is then posted as-is.
        team_id = SPUtils.getInt(this, "team_id", 0);
        tag = getIntent().getIntExtra("tag", 0);
        wp_id = getIntent().getIntExtra("wp_id", 0);
        wr_id = getIntent().getIntExtra("wr_id", 0);
        String content = getIntent().getStringExtra("content");
        etContent.setText(content);
        // Puts the cursor after the prefilled text. The check skips this when content is null,
        // whose length() would throw.
        if (!TextUtils.isEmpty(content)) {
            etContent.setSelection(content.length());
        }

        // For any tag other than 1 or 2, the title keeps whatever text the layout gives it.
        if (tag == 1) {
            title.setText(getResources().getString(R.string.textContent967));
        }

        if (tag == 2) {
            title.setText(getResources().getString(R.string.textContent968));
        }

        // A single player is created here and reused for voice, music and video previews. Each
        // playback path calls reset() before it sets a new source.
        player = new MediaPlayer();

        seekBar.getThumb().setColorFilter(Color.parseColor("#1fa0ff"), PorterDuff.Mode.SRC_ATOP);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking happens only when the finger is released and only while audio is playing.
            // The progress is in milliseconds, because the handler loop sets the bar's max to
            // getDuration().
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (player != null && player.isPlaying()) {
                    player.seekTo(progress);
                }
            }
        });
    }

    /**
     * @param textView
     * @param millisecond
     * @Title: updateTime
     * @Description: 更新当前播放时间显示
     */
    private void updateTime(TextView textView, int millisecond) {
        // Example: 3725000 ms becomes 3725 s, so hh=1, mm=125/60=2 and ss=5, which gives
        // "01:02:05". 65000 ms gives hh=0, so the shorter "01:05" form is used.
        int second = millisecond / 1000;
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String str = null;

        if (hh != 0) {
            str = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            str = String.format("%02d:%02d", mm, ss);
        }
        textView.setText(str);
    }

    private void showDialog() {
        // A new view and a new Dialog are built on every call, and the dialog field is replaced.
        // The item listeners go to onClick(View), not to the ButterKnife onclick.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_media_type, null);
        img = (TextView) view.findViewById(R.id.img);
        video = (TextView) view.findViewById(R.id.video);
        record = (TextView) view.findViewById(R.id.record);
        music = (TextView) view.findViewById(R.id.music);
        material = (TextView) view.findViewById(R.id.material);

        img.setOnClickListener(this);
        video.setOnClickListener(this);
        record.setOnClickListener(this);
        music.setOnClickListener(this);
        material.setOnClickListener(this);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Setting the width to the full display width, together with bottom gravity, makes the
        // dialog a bottom sheet.
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();//设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialog.show();
    }

    private void addMedia() {
        String[] permissions = new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO};
        // Asks for storage, camera and microphone together. The dialog opens only once all of them
        // are granted.
        if (!MPermissionUtils.checkPermissions(this, permissions)) {
            MPermissionUtils.requestPermissionsResult(this, 1003, permissions, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Skips opening when a dialog is already visible, so repeated taps do not
                    // stack a second sheet.
                    if (dialog != null) {
                        if (!dialog.isShowing()) {
                            showDialog();
                        }
                    } else {
                        showDialog();
                    }
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                }
            });
        } else {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    showDialog();
                }
            } else {
                showDialog();
            }
        }
    }

    /**
     * Handles only the ButterKnife-bound views. The keyboard is hidden first, so it does not cover
     * the dialog or stay up after leaving the screen.
     */
    public void onclick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.ll_back:
                // Returns the trimmed text to the caller with RESULT_OK before finishing, so the
                // draft survives.
                set_result();
                finish();
                break;
            case R.id.ll_add:
                addMedia();
                break;
            case R.id.tv_finish:
                // Resetting to 0 makes this submit a plain text reply, even if a media type was
                // picked earlier.
                SELECT_TYPE = 0;
                http_finish();
                break;
            case R.id.iv_play:
                player.start();
                // Starts the tick loop that keeps the seek bar and clock following playback.
                handler.sendEmptyMessage(0);
                break;
            case R.id.iv_icon:
                ivIcon.setVisibility(View.GONE);
                videoFirstImg.setVisibility(View.GONE);
                sfv.setVisibility(View.VISIBLE);
                playVideo();
                break;
        }
    }

    /**
     * Shows a blocking progress dialog, then posts team_id, wp_id, wr_id and tag along with the
     * fields chosen by SELECT_TYPE. reply_type labels the payload for the server.
     */
    private void http_finish() {
        CommitDialgUtil.showCommitDialog(this);
        String content = etContent.getText().toString().trim();
        // The 120-second timeouts are set on the OkHttpUtils instance, to allow time for uploading
        // audio files.
        OkHttpUtils.getInstance().setConnectTimeout(120, TimeUnit.SECONDS);//设置连接超时时间
        OkHttpUtils.getInstance().setWriteTimeout(120, TimeUnit.SECONDS); //设置向服务器写入数据超时时间
        OkHttpUtils.getInstance().setReadTimeout(120, TimeUnit.SECONDS); //设置读取服务器数据超时时间
        PostFormBuilder builder = OkHttpUtils.post().url("https://oa.example/api/wechat_reply/updatereply");

        builder.addParams("team_id", team_id + "");
        builder.addParams("wp_id", wp_id + "");
        builder.addParams("wr_id", wr_id + "");
        builder.addParams("type", tag + "");
        // Example: after a music pick, SELECT_TYPE is 3, so the file is attached as "files" named
        // after its title plus ".mp3", and reply_type is "music".
        switch (SELECT_TYPE) {
            case 0:
                builder.addParams("desc", content);
                reply_type = "text";
                break;
            case 1:
                builder.addParams("media_id", media_id);
                builder.addParams("url", img_url);
                reply_type = "image";
                break;
            case 2:
                builder.addFile("files", voiceName, vioce_file);
                reply_type = "voice";
                break;
            case 3:
                builder.addFile("files", music_title + ".mp3", music_file);
                // getMusicName can leave the title null when the file has no title tag, so an
                // empty string is sent instead.
                builder.addParams("title", music_title == null ? "" : music_title);
                reply_type = "music";
                break;
            case 4:
                builder.addParams("media_id", media_id);
                reply_type = "news";
                break;
            case 5:
                builder.addParams("media_id", media_id);
                builder.addParams("down_url", down_url);
                reply_type = "video";
                break;
        }
        builder.addParams("reply_type", reply_type);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network error, the error is logged and the progress dialog is closed. The
                // screen stays open so the user can retry.
                LogErrorUtil.error(e, mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                CommitDialgUtil.closeCommitDialog();
                CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                int status = commitSuccessBean.getStatus();
                String msg = commitSuccessBean.getMsg();
                CommitDialgUtil.closeCommitDialog();
                // The server message is shown whatever the status. Only status 1 counts as
                // success.
                ToastUtils.showToast(mActivity, msg);
                if (status == 1) {
                    // Other screens listening for the "com.refresh" action can reload their lists
                    // before this screen closes.
                    sendBroadcast(new Intent("com.refresh"));
                    finish();
                }
            }
        });
    }

    /**
     * These default to empty strings, so the image, material and video fields are never posted as
     * null before a picker sets them.
     */
    private String media_id = "", img_url = "", down_url = "";

    @Override
    public void onClick(View view) {
        CommonUtil.hintKbTwo(this);
        // Dismisses the sheet before launching a picker, so it is not still showing on return.
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (view.getId()) {
            case R.id.img:
                // Passes the current img_url so the picture picker can show it. The result returns
                // with request code 89.
                Intent intent1 = new Intent(this, PictureMaterialActivity.class);
                intent1.putExtra("wp_id", wp_id);
                intent1.putExtra("url", img_url);
                intent1.putExtra("isFromSelectMaterial", true);
                startActivityForResult(intent1, 89);
                // SELECT_TYPE is set when launching, and the result arrives later, so http_finish
                // in onActivityResult sees the type chosen here.
                SELECT_TYPE = IMG;
                break;
            case R.id.record:
                Intent intent2 = new Intent();
                intent2.setClass(this, RecordActivity.class);
                startActivityForResult(intent2, 90);
                SELECT_TYPE = RECORD;
                break;
            case R.id.music:
                Intent intent3 = new Intent();
                // Uses the system content chooser for any audio type instead of an app screen. Its
                // result comes back as a content Uri.
                intent3.setAction(Intent.ACTION_GET_CONTENT);
                intent3.setType("audio/*");
                startActivityForResult(intent3, 91);
                SELECT_TYPE = MUSIC_CLICK;
                break;
            case R.id.material:
                Intent intent5 = new Intent(this, MaterialManagerActivity.class);
                intent5.putExtra("wp_id", wp_id);
                intent5.putExtra("isFromSelectMaterial", true);
                startActivityForResult(intent5, 92);
                SELECT_TYPE = MATERIAL;
                break;
            case R.id.video:
                Intent intent6 = new Intent(this, VideoMaterialActivity.class);
                intent6.putExtra("wp_id", wp_id);
                intent6.putExtra("isFromSelectMaterial", true);
                startActivityForResult(intent6, 93);
                SELECT_TYPE = VIDEO;
                break;
        }
    }

    /**
     * Each request code matches one picker started in onClick: 89 picture, 90 recording, 91 music,
     * 92 material, 93 video. A successful result stores what was picked and submits immediately,
     * and a cancel does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 89 && resultCode == RESULT_OK) {
            media_id = data.getStringExtra("media_id");
            img_url = data.getStringExtra("img_url");
            http_finish();
        }
        if (requestCode == 90 && resultCode == RESULT_OK) {
            voicePath = data.getStringExtra("voicePath");
            voiceName = data.getStringExtra("voiceName");

            // When voicePath is empty, vioce_file keeps its previous value.
            if (!TextUtils.isEmpty(voicePath)) {
                try {
                    vioce_file = new File(voicePath);
                } catch (Exception e) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent1011));
                }
            }
            TYPE = VOICE;
            http_finish();
        }
        if (requestCode == 91 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    uri_music = data.getData();
                    if (uri_music != null) {
                        // Turns the content Uri into a filesystem path, because the upload needs a
                        // File. Any exception in this block shows a toast and skips submitting.
                        String uriTofilePath = UriTofilePath.getFilePathByUri(this, uri_music);
                        music_file = new File(uriTofilePath);
                    }
                    getMusicName();
                    TYPE = MUSIC;
                    http_finish();
                } catch (Exception e) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent993));

                }
            }
        }
        if (requestCode == 92 && resultCode == RESULT_OK) {
            MaterialManagerNewBean.DataBean.ItemBean itemBean = (MaterialManagerNewBean.DataBean.ItemBean) data.getSerializableExtra("itemBean");
            // If no item comes back, nothing is sent.
            if (itemBean != null) {
                media_id = itemBean.getMedia_id();
                http_finish();
            }
        }
        if (requestCode == 93 && resultCode == RESULT_OK) {
            media_id = data.getStringExtra("media_id");
            down_url = data.getStringExtra("down_url");
            http_finish();
        }


    }

    /**
     * reset() returns the player to its idle state so a new data source can be set. Video is drawn
     * once the surface exists and MyCallBack attaches it.
     */
    private void playVideo() {
        try {
            if (player != null) {
                player.reset();
            }
            player.setDataSource(this, uri_video);
            mSurfaceHolder = sfv.getHolder();
            mSurfaceHolder.addCallback(new MyCallBack());
            // prepare() is synchronous, so the player is ready when this returns.
            player.prepare();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            // When playback ends, the thumbnail and play icon are restored in place of the
            // surface, so the user can start the video again.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    sfv.setVisibility(View.GONE);
                    videoFirstImg.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.VISIBLE);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the audio source from TYPE: the recorded file path for a voice clip, or the picked
     * Uri for music.
     */
    private void initPlayInfo() {
        if (player != null) {
            player.reset();
            // 把当前歌曲的总时间显示在右侧
            try {
                if (TYPE == VOICE && !TextUtils.isEmpty(voicePath)) {
                    player.setDataSource(voicePath);
                    setShow();
                }
                if (TYPE == MUSIC) {
                    if (uri_music != null) {
                        player.setDataSource(this, uri_music);
                        setShow();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setShow() throws IOException {
        // Duration is only valid once the player is prepared, which is why prepare() runs before
        // the total time is read.
        player.prepare();
        updateTime(totalTime, player.getDuration());
        // Shows the audio panel and hides the picture, video and material previews, so only one
        // kind of attachment is visible.
        ivPicture.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);
        rlVideo.setVisibility(View.GONE);
        ivMaterial.setVisibility(View.GONE);
    }

    private void getMusicName() {
        // Reads the title tag from the picked file and shows it as the clip name.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        if (uri_music != null) {
            retr.setDataSource(this, uri_music);
            music_title = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            recordName.setText(music_title);
        }
    }

    /**
     * Message 0 refreshes the seek bar and clock, then reposts itself every 500 ms. The loop stops
     * when onKeyDown or onDestroy clears the queue. Message 1 submits.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (player != null) {
                    // Both positions are in milliseconds. The max is reset on each tick, so the
                    // bar's scale follows whatever source is loaded.
                    int nowTime = player.getCurrentPosition();
                    int totalTime = player.getDuration();
                    seekBar.setMax(totalTime);
                    seekBar.setProgress(nowTime);
                    updateTime(AttentionOrMsgReplyActivity.this.nowTime, nowTime);
                }
                // The message reposts even when player is null. Only clearing the handler's queue
                // ends the loop.
                handler.sendEmptyMessageDelayed(0, 500);
            }
            if (msg.what == 1) {
                http_finish();
            }
        }
    };

    /**
     * Only surface creation matters here: it routes video frames to the SurfaceView. Size changes
     * and destruction are ignored.
     */
    private class MyCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            player.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }


    /**
     * Returns the trimmed text under "content" with RESULT_OK, so the caller can keep the
     * unfinished reply.
     */
    private void set_result() {
        String content = etContent.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checks ACTION_DOWN so this cleanup runs once per back press, before the default back
        // handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            set_result();
            if (player != null) {
                player.stop();
                player.release();
            }
            // Clears the queue after releasing the player, so no pending tick calls into the
            // released player.
            handler.removeCallbacksAndMessages(null);
        }

        // Returns the default result, so back still closes the screen after cleanup.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the tick loop before releasing the player. Setting player to null makes the
        // handler's null check skip any late work.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
