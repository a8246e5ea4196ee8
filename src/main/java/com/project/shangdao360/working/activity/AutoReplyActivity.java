/*
 * Shows and edits the two automatic replies for one account id, wp_id: the attention reply
 * (gzinfo) and the message reply (xxinfo), both fetched by one POST. Each side is rendered as
 * text, a news header plus list, an image, a video thumbnail, or an audio player with seek bar and
 * times. http_getData picks one container per side from reply_type. Text, image and news sides
 * clear the loading view through gz_normalView or xx_normalView, while audio and video sides wait
 * for a Handler message from a prepared player or a thumbnail thread. Two MediaPlayers, created on
 * resume and released on pause, back the audio; the edit rows open AttentionOrMsgReplyActivity for
 * a result, and a refresh broadcast reloads everything.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CheckNetUtils;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.NewAutoReplyBean;
import com.project.shangdao360.working.video.TestVideoViewActivity;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 自动回复 activity
 */

public class AutoReplyActivity extends BaseActivity {
    /**
     * The unsuffixed views belong to the attention reply and the Xx-suffixed views to the message
     * reply; the two sets mirror each other one for one.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_attention_update)
    LinearLayout llAttentionUpdate;
    @BindView(R.id.ll_msg_update)
    LinearLayout llMsgUpdate;
    @BindView(R.id.tv_attention_content)
    TextView tvAttentionContent;
    @BindView(R.id.lv_news)
    NoScrollListview lvNews;//图文消息list
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;//图文消息大布局
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;//录音大布局
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seekBar)
    SeekBar seekBar;//声音进度条
    @BindView(R.id.now_time)
    TextView nowTime;//当前时间
    @BindView(R.id.total_time)
    TextView totalTime;//结束时间
    /**
     * Surface that playVideo attaches player to through MyCallBack once the surface is created.
     */
    @BindView(R.id.sfv)
    SurfaceView sfv;
    @BindView(R.id.video_firstImg)
    ImageView videoFirstImg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_img)
    ImageView ivImg;//图片
    @BindView(R.id.tv_xx_content)
    TextView tvXxContent;
    @BindView(R.id.iv_picture_xx)
    ImageView ivPictureXx;
    @BindView(R.id.tv_news_title_xx)
    TextView tvNewsTitleXx;
    @BindView(R.id.rl_news_xx)
    RelativeLayout rlNewsXx;//消息图文大布局
    @BindView(R.id.lv_news_xx)
    NoScrollListview lvNewsXx;//消息图文list
    @BindView(R.id.iv_play_xx)
    ImageView ivPlayXx;//消息录音
    @BindView(R.id.recordName_xx)
    TextView recordNameXx;
    @BindView(R.id.seekBar_xx)
    SeekBar seekBarXx;
    @BindView(R.id.now_time_xx)
    TextView nowTimeXx;
    @BindView(R.id.total_time_xx)
    TextView totalTimeXx;
    @BindView(R.id.ll_record_xx)
    LinearLayout llRecordXx;
    @BindView(R.id.sfv_xx)
    SurfaceView sfvXx;
    @BindView(R.id.video_firstImg_xx)
    ImageView videoFirstImgXx;
    @BindView(R.id.iv_icon_xx)
    ImageView ivIconXx;
    @BindView(R.id.rl_video_xx)
    RelativeLayout rlVideoXx;
    @BindView(R.id.iv_img_xx)
    ImageView ivImgXx;
    /**
     * initRecord fills this with the attention reply's title but leaves it INVISIBLE, so it keeps
     * its space without showing.
     */
    @BindView(R.id.recordName)
    TextView recordName;

    /**
     * Read from the launching intent in init, then sent with the list request and passed on to the
     * edit screen.
     */
    private int wp_id;
    /**
     * Set once the attention audio player reports prepared; the message side's handler checks it
     * before clearing the loading view when both replies are audio.
     */
    private boolean gz_flag;
    private boolean xx_flag;
    /**
     * These two codes let onActivityResult tell which reply was edited; skipToActivity passes them
     * as the request code.
     */
    private int REQUEST_CODE_ATTENTION = 111;
    private int REQUEST_CODE_MSG = 222;
    private Intent intent;
    /**
     * Last "content" extra returned by the edit screen; only the attention branch of
     * onActivityResult reads it.
     */
    private String content;
    /**
     * Server value that decides which attention container is shown. gz_normalView, xx_normalView
     * and isHasVoiceMusic compare it with "voice" and "music", and it stays null until a response
     * carries gzinfo.
     */
    private String reply_type;
    private String reply_type_xx;
    /**
     * Written on the thumbnail worker thread and read only in the handler after the matching
     * success message, so the UI never reads it before it is set.
     */
    private Bitmap bitmap_first;
    private Bitmap bitmap_first_xx;
    /**
     * Video address for the attention reply: the thumbnail thread and playVideo use it, and the
     * video screen receives it as VideoUrl.
     */
    private String down_url;
    private String down_urlxx;
    /**
     * Both players are replaced in onResume and released and set to null in releaseResource; any
     * code that runs after a pause must allow for null.
     */
    private MediaPlayer player;
    private MediaPlayer player_xx;
    /**
     * Shared by both sides: whichever of initRecord or initRecord_xx ran last leaves its path
     * here.
     */
    private String file_path;
    /**
     * Overwritten by whichever of playVideo or playVideoxx ran last.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Kept from the last response so onResume can re-prepare the audio without fetching again.
     */
    private NewAutoReplyBean.DataBean.GzinfoBean gzinfo;
    private NewAutoReplyBean.DataBean.XxinfoBean xxinfo;
    /**
     * Stays 0 when the response had no gzinfo, and that 0 is what the edit screen then receives as
     * wr_id.
     */
    private int gz_wr_id;//关注回复id
    private int xx_wr_id;//消息回复id
    /**
     * Makes the first onResume fetch from the server; later resumes only rebuild audio.
     */
    private boolean isFirst = true;//是否第一次加载过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply);
        // Binding must come before init, which styles tvNewsTitle and both seek bars.
        ButterKnife.bind(this);
        initPageView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause releases both players and sets them to null, so every resume needs new ones
        // before audio can be prepared again. On the first resume these replace the pair made in
        // init.
        player = new MediaPlayer();
        player_xx = new MediaPlayer();
        // Non-audio views survive a pause, so later resumes redo only audio. For example, with a
        // text attention reply and a voice message reply, isHasVoiceMusic prepares player_xx and
        // returns true. The loading view then stays up until handlerxx gets message 4.
        if (isFirst) {
            setLoadLoadingView();
            http_getData();
            isFirst = false;
        } else {
            if (isHasVoiceMusic()) {
                setLoadLoadingView();
            }
        }
    }

    /**
     * Calls initRecord or initRecord_xx for each side whose reply_type is voice or music. Each
     * call starts async preparation on that side's new player. Returns true if at least one side
     * is audio, so the caller knows a prepared callback will later clear the loading view.
     */
    private boolean isHasVoiceMusic() {
        // Each side's audio is re-prepared independently, so when both replies are audio, both
        // players are prepared.
        boolean hasAudio = false;
        if (gzinfo != null && !TextUtils.isEmpty(reply_type) && "voice".equals(reply_type)) {
            //关注录音
            initRecord(gzinfo, "voice");
            hasAudio = true;
        } else if (gzinfo != null && !TextUtils.isEmpty(reply_type) && "music".equals(reply_type)) {
            //关注音频
            initRecord(gzinfo, "music");
            hasAudio = true;
        }
        if (xxinfo != null && !TextUtils.isEmpty(reply_type_xx) && "voice".equals(reply_type_xx)) {
            //消息录音
            initRecord_xx(xxinfo, "voicexx");
            hasAudio = true;
        } else if (xxinfo != null && !TextUtils.isEmpty(reply_type_xx) && "music".equals(reply_type_xx)) {
            //消息音频
            initRecord_xx(xxinfo, "musicxx");
            hasAudio = true;
        }
        return hasAudio;
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry wp_id as an Integer extra; with no extras or no such
        // key, the cast and unboxing fail here.
        wp_id = (Integer) extras.get("wp_id");
        player = new MediaPlayer();
        player_xx = new MediaPlayer();
        tvNewsTitle.setAlpha(0.7f);
        tvNewsTitle.setBackgroundColor(Color.parseColor("#8B8386"));
        tvNewsTitleXx.setAlpha(0.7f);
        tvNewsTitleXx.setBackgroundColor(Color.parseColor("#8B8386"));
        // Tints only the thumb of each seek bar, with SRC_ATOP so the thumb's own shape keeps its
        // alpha.
        seekBar.getThumb().setColorFilter(Color.parseColor("#1fa0ff"), PorterDuff.Mode.SRC_ATOP);
        seekBarXx.getThumb().setColorFilter(Color.parseColor("#1fa0ff"), PorterDuff.Mode.SRC_ATOP);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refresh");
        // Registered here and unregistered in onDestroy; any broadcast with this action reloads
        // both replies through reLoadingData.
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void reLoadingData() {
        // Shows the loading view before fetching again, so the new response's setNormalView calls
        // or error view replace it.
        setLoadLoadingView();
        http_getData();
    }

    /**
     * 获取网络数据
     */
    private void http_getData() {
        // team_id is read from shared preferences and defaults to 0; both ids go out as decimal
        // strings.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/wechat_reply/getreplylist")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network or HTTP failure nothing is rendered, and the error view
                        // replaces the loading view.
                        LogErrorUtil.error(e, mActivity);//定位错误信息代码
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        NewAutoReplyBean bean = gson.fromJson(response, NewAutoReplyBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        // Status 2 shows the error view and the server's message, but the data
                        // block below still runs.
                        if (status == 2) {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                        // The wr_ids are recorded whenever data is present, whatever the status,
                        // so the edit buttons carry them even on a non-1 status.
                        if (bean.getData() != null) {
                            gzinfo = bean.getData().getGzinfo();
                            xxinfo = bean.getData().getXxinfo();
                            if (gzinfo != null) {
                                gz_wr_id = gzinfo.getWr_id();
                            }
                            if (xxinfo != null) {
                                xx_wr_id = xxinfo.getWr_id();
                            }
                            // Only status 1 renders replies; any other status with data shows the
                            // error view and message.
                            if (status == 1) {
                                if (gzinfo != null) {
                                    reply_type = gzinfo.getReply_type();
                                    // Each case shows one container for the attention side and
                                    // hides the others. Text, news and image clear the loading
                                    // view here; audio waits for the player to report prepared,
                                    // and video waits for the thumbnail thread. A reply_type
                                    // matching no case leaves the views as they were.
                                    switch (reply_type) {
                                        case "text"://文字消息
                                            tvAttentionContent.setVisibility(View.VISIBLE);
                                            String desc = gzinfo.getDesc();
                                            tvAttentionContent.setText(desc);

                                            rlNews.setVisibility(View.GONE);//隐藏图文消息大布局
                                            lvNews.setVisibility(View.GONE);//隐藏图文消息list
                                            ivImg.setVisibility(View.GONE);
                                            rlVideo.setVisibility(View.GONE);
                                            llRecord.setVisibility(View.GONE);
                                            gz_normalView();
                                            break;
                                        case "news"://图文消息
                                            List<NewAutoReplyBean.DataBean.GzinfoBean.NewsBean> list_news = gzinfo.getNews();
                                            // The first item always fills the header image and
                                            // title. For example, with 3 items, item 0 goes to the
                                            // header, remove(0) drops it from the server list, and
                                            // the list view gets the remaining 2.
                                            if (list_news != null && list_news.size() == 1) {
                                                setFirstData(list_news);
                                            }
                                            if (list_news != null && list_news.size() > 1) {
                                                //设置第一条数据
                                                setFirstData(list_news);
                                                list_news.remove(0);
                                                setNewsData(list_news);
                                            }
                                            // Shown even when the news list is null or empty, in
                                            // which case the header keeps whatever it showed
                                            // before.
                                            rlNews.setVisibility(View.VISIBLE);
                                            lvNews.setVisibility(View.VISIBLE);
                                            ivImg.setVisibility(View.GONE);
                                            rlVideo.setVisibility(View.GONE);
                                            llRecord.setVisibility(View.GONE);
                                            gz_normalView();
                                            break;
                                        case "music"://关注音频
                                            initRecord(gzinfo, "music");
                                            break;
                                        case "video"://关注视频
                                            llRecord.setVisibility(View.GONE);
                                            tvAttentionContent.setVisibility(View.GONE);
                                            rlNews.setVisibility(View.GONE);
                                            lvNews.setVisibility(View.GONE);
                                            rlVideo.setVisibility(View.VISIBLE);
                                            ivImg.setVisibility(View.GONE);
                                            down_url = gzinfo.getDown_url();//视频播放url
                                            if (!TextUtils.isEmpty(down_url)) {
                                                // Reading a frame from a remote URL does network
                                                // I/O, so it runs on a worker thread. The thread
                                                // reports through handler: message 1 on success, 3
                                                // on any exception.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // 初始化
                                                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                                            // 设置 路径
                                                            retriever.setDataSource(String.valueOf(Uri.parse(down_url)),
                                                                    new HashMap<String, String>());
                                                            // 获取第一帧的图片
                                                            bitmap_first = retriever.getFrameAtTime();
                                                            // 发送消息获取成功
                                                            handler.sendEmptyMessage(1);
                                                        } catch (Exception e) {
                                                            // 发送消息获取图片信息异常
                                                            handler.sendEmptyMessage(3);
                                                        }
                                                    }
                                                }).start();
                                            }
                                            break;
                                        case "image"://图片
                                            String url = gzinfo.getUrl();
                                            ivImg.setVisibility(View.VISIBLE);
                                            tvAttentionContent.setVisibility(View.GONE);
                                            rlNews.setVisibility(View.GONE);
                                            lvNews.setVisibility(View.GONE);
                                            llRecord.setVisibility(View.GONE);
                                            rlVideo.setVisibility(View.GONE);
                                            // Picasso loads the image asynchronously;
                                            // default_picture shows while loading and stays if the
                                            // load fails.
                                            Picasso.with(mActivity).load(url)
                                                    .placeholder(R.drawable.default_picture)
                                                    .error(R.drawable.default_picture)
                                                    .into(ivImg);
                                            // Clears the loading view unless the message reply is
                                            // audio or still absent.
                                            gz_normalView();
                                            break;
                                        case "voice"://录音
                                            initRecord(gzinfo, "voice");
                                            break;
                                    }
                                }


                                if (xxinfo != null) {
                                    reply_type_xx = xxinfo.getReply_type();
                                    // Same choice of container as the attention side, applied to
                                    // the Xx views; unknown types change nothing.
                                    switch (reply_type_xx) {
                                        case "text"://文字消息
                                            tvXxContent.setVisibility(View.VISIBLE);
                                            String desc = xxinfo.getDesc();
                                            tvXxContent.setText(desc);

                                            rlNewsXx.setVisibility(View.GONE);//隐藏消息图文大布局
                                            lvNewsXx.setVisibility(View.GONE);//隐藏图文消息list
                                            ivImgXx.setVisibility(View.GONE);
                                            rlVideoXx.setVisibility(View.GONE);
                                            llRecordXx.setVisibility(View.GONE);
                                            xx_normalView();
                                            break;
                                        case "news"://图文消息
                                            List<NewAutoReplyBean.DataBean.XxinfoBean.NewsBean> list_news_xx = xxinfo.getNews();
                                            // As on the attention side, item 0 becomes the header
                                            // and remove(0) leaves items 2..n for lvNewsXx.
                                            if (list_news_xx != null && list_news_xx.size() == 1) {
                                                setFirstData_xx(list_news_xx);
                                            }
                                            if (list_news_xx != null && list_news_xx.size() > 1) {
                                                //设置第一条数据
                                                setFirstData_xx(list_news_xx);
                                                list_news_xx.remove(0);
                                                setNewsData_xx(list_news_xx);
                                            }
                                            rlNewsXx.setVisibility(View.VISIBLE);
                                            lvNewsXx.setVisibility(View.VISIBLE);
                                            ivImgXx.setVisibility(View.GONE);
                                            rlVideoXx.setVisibility(View.GONE);
                                            llRecordXx.setVisibility(View.GONE);
                                            xx_normalView();
                                            break;
                                        case "music"://消息音频
                                            initRecord_xx(xxinfo, "musicxx");
                                            break;
                                        case "video"://消息视频
                                            llRecordXx.setVisibility(View.GONE);
                                            tvXxContent.setVisibility(View.GONE);
                                            rlNewsXx.setVisibility(View.GONE);
                                            lvNewsXx.setVisibility(View.GONE);
                                            rlVideoXx.setVisibility(View.VISIBLE);
                                            ivImgXx.setVisibility(View.GONE);
                                            down_urlxx = xxinfo.getDown_url();//视频播放url
                                            if (!TextUtils.isEmpty(down_urlxx)) {
                                                // The message side's worker reports on handlerxx,
                                                // which uses 3 for success and 5 for failure, unlike
                                                // the attention handler's 1 and 3.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // 初始化
                                                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                                            // 设置 路径
                                                            retriever.setDataSource(String.valueOf(Uri.parse(down_urlxx)),
                                                                    new HashMap<String, String>());
                                                            // 获取第一帧的图片
                                                            bitmap_first_xx = retriever.getFrameAtTime();
                                                            // 发送消息获取成功
                                                            handlerxx.sendEmptyMessage(3);
                                                        } catch (Exception e) {
                                                            // 发送消息获取图片信息异常
                                                            handlerxx.sendEmptyMessage(5);
                                                        }
                                                    }
                                                }).start();
                                            }
                                            break;
                                        case "image"://图片
                                            String urlxx = xxinfo.getUrl();
                                            ivImgXx.setVisibility(View.VISIBLE);
                                            tvXxContent.setVisibility(View.GONE);
                                            rlNewsXx.setVisibility(View.GONE);
                                            lvNewsXx.setVisibility(View.GONE);
                                            llRecordXx.setVisibility(View.GONE);
                                            rlVideoXx.setVisibility(View.GONE);

                                            Picasso.with(mActivity).load(urlxx)
                                                    .placeholder(R.drawable.default_picture)
                                                    .error(R.drawable.default_picture)
                                                    .into(ivImgXx);
                                            // Clears the loading view unless the attention reply
                                            // is audio.
                                            xx_normalView();
                                            break;
                                        case "voice"://录音
                                            initRecord_xx(xxinfo, "voicexx");
                                            break;
                                    }
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                        }
                    }
                });
    }

    /**
     * Clears the loading view only if the message reply exists and is not audio. An audio message
     * reply clears it from handlerxx once prepared, and with no message reply reply_type_xx is
     * null, so this does nothing.
     */
    private void gz_normalView() {
        if (reply_type_xx != null && !"voice".equals(reply_type_xx) && !"music".equals(reply_type_xx)) {
            setNormalView();
        }
    }

    /**
     * Unlike gz_normalView there is no null check, so a null attention type counts as non-audio
     * and the loading view is cleared.
     */
    private void xx_normalView() {
        if (!"voice".equals(reply_type) && !"music".equals(reply_type)) {
            setNormalView();
        }
    }

    //关注音频和录音
    private void initRecord(NewAutoReplyBean.DataBean.GzinfoBean gzinfo, String voice) {
        // Shows only the record container on the attention side; the title is set but kept
        // INVISIBLE.
        llRecord.setVisibility(View.VISIBLE);
        tvAttentionContent.setVisibility(View.GONE);
        rlNews.setVisibility(View.GONE);
        lvNews.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);
        recordName.setVisibility(View.INVISIBLE);
        recordName.setText(gzinfo.getTitle());

        // The kind string picks the icon, "voice" for a recording and "music" for an audio track;
        // any other string keeps the current drawable.
        if (voice.equals("voice")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.voice);
            ivPlay.setImageDrawable(drawable);//录音
        }
        if (voice.equals("music")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.music);
            ivPlay.setImageDrawable(drawable);//音频
        }
        // Preparation starts only when a path is present and the player exists; otherwise the
        // loading view is not cleared by this side.
        file_path = gzinfo.getFile_path();
        if (!TextUtils.isEmpty(file_path)) {
            if (player != null) {
                initPlayInfo(file_path);
            }
        }
    }

    //消息录音和音频
    private void initRecord_xx(NewAutoReplyBean.DataBean.XxinfoBean xxinfo, String voicexx) {
        // Message-side mirror of initRecord, with its kind strings carrying the xx suffix.
        llRecordXx.setVisibility(View.VISIBLE);
        tvXxContent.setVisibility(View.GONE);
        rlNewsXx.setVisibility(View.GONE);
        lvNewsXx.setVisibility(View.GONE);
        ivImgXx.setVisibility(View.GONE);
        rlVideoXx.setVisibility(View.GONE);
        recordNameXx.setVisibility(View.INVISIBLE);
        recordNameXx.setText(xxinfo.getTitle());
        if (voicexx.equals("voicexx")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.voice);
            ivPlayXx.setImageDrawable(drawable);//录音
        }
        if (voicexx.equals("musicxx")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.music);
            ivPlayXx.setImageDrawable(drawable);//音频
        }
        // Writes the shared file_path field, replacing the attention side's value.
        file_path = xxinfo.getFile_path();
        if (!TextUtils.isEmpty(file_path)) {
            if (player_xx != null) {
                initPlayInfoxx(file_path);
            }
        }
    }

    //关注图文消息第一条
    private void setFirstData(final List<NewAutoReplyBean.DataBean.GzinfoBean.NewsBean> list_news) {
        // Precondition: the list holds at least one item; callers check that before calling.
        Picasso.with(mActivity).load(list_news.get(0).getThumb_url())
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(ivPicture);


        tvNewsTitle.setText(list_news.get(0).getTitle());
    }

    //关注图文消息list
    private void setNewsData(final List<NewAutoReplyBean.DataBean.GzinfoBean.NewsBean> list_news) {
        // Each row is bound from one remaining news item, its thumbnail and title; the adapter
        // keeps the list that setFirstData's caller already trimmed.
        lvNews.setAdapter(new CommonAdaper<NewAutoReplyBean.DataBean.GzinfoBean.NewsBean>(mActivity, list_news, R.layout.item_material_second_level) {
            @Override
            public void convert(ViewHolder holder, final NewAutoReplyBean.DataBean.GzinfoBean.NewsBean bean, int position) {
                holder.setImageByUrl3(R.id.iv_icon, bean.getThumb_url());
                holder.setText(R.id.title, bean.getTitle());
            }
        });
    }


    //消息图文消息第一条
    private void setFirstData_xx(final List<NewAutoReplyBean.DataBean.XxinfoBean.NewsBean> list_news) {
        Picasso.with(mActivity).load(list_news.get(0).getThumb_url())
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(ivPictureXx);

        tvNewsTitleXx.setText(list_news.get(0).getTitle());
    }


    //消息图文消息list
    private void setNewsData_xx(final List<NewAutoReplyBean.DataBean.XxinfoBean.NewsBean> list_news) {
        lvNewsXx.setAdapter(new CommonAdaper<NewAutoReplyBean.DataBean.XxinfoBean.NewsBean>(mActivity, list_news, R.layout.item_material_second_level) {
            @Override
            public void convert(ViewHolder holder, final NewAutoReplyBean.DataBean.XxinfoBean.NewsBean bean, int position) {
                holder.setImageByUrl3(R.id.iv_icon, bean.getThumb_url());
                holder.setText(R.id.title, bean.getTitle());
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.ll_attention_update, R.id.ll_msg_update, R.id.iv_icon, R.id.iv_play, R.id.iv_play_xx, R.id.iv_icon_xx})
    public void onClick(View view) {
        // Checked before the switch, but only the two play cases use it.
        boolean networkAvailable = CheckNetUtils.isNetworkAvailable(getApplicationContext());
        switch (view.getId()) {
            case R.id.ll_back:
                // 注销handler
                handler.removeCallbacksAndMessages(null);
                handlerxx.removeCallbacksAndMessages(null);
                // 释放资源
                releaseResource();
                finish();
                break;
            // Opens the video screen with the attention reply's URL; down_url may be null if the
            // attention reply is not video.
            case R.id.iv_icon: {//视频
                Intent intent = new Intent(this, TestVideoViewActivity.class);
                intent.putExtra("VideoUrl", down_url);
                startActivity(intent);
                break;
            }
            case R.id.iv_icon_xx: {//消息视频
                Intent intent = new Intent(this, TestVideoViewActivity.class);
                intent.putExtra("VideoUrl", down_urlxx);
                startActivity(intent);
                break;
            }
            case R.id.ll_attention_update:
                // Passes tag 1, the attention request code and the attention reply id.
                skipToActivity(1, REQUEST_CODE_ATTENTION, gz_wr_id);
                break;
            case R.id.ll_msg_update:
                skipToActivity(2, REQUEST_CODE_MSG, xx_wr_id);
                break;
            case R.id.iv_play://关注播放
                // With no network, the tap is ignored silently, because the player streams from a
                // remote path.
                if (networkAvailable == false) {
                    return;
                }
                // Starts the prepared attention player, and message 0 begins the handler's 500 ms
                // progress loop.
                player.start();
                handler.sendEmptyMessage(0);
                break;
            case R.id.iv_play_xx://消息播放
                if (networkAvailable == false) {
                    return;
                }
                // Message 1 on handlerxx is the message side's progress loop, the counterpart of
                // message 0 on handler.
                player_xx.start();
                handlerxx.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data updates content, whatever the request code or result code.
        if (data != null) {
            content = data.getStringExtra("content");
        }
        if (requestCode == REQUEST_CODE_ATTENTION && resultCode == RESULT_OK) {
            // The attention text is updated only on RESULT_OK for the attention request, using
            // content from above.
            tvAttentionContent.setText(content);
        }

        if (requestCode == REQUEST_CODE_MSG && resultCode == RESULT_OK) {
            // Reads the extra from data again rather than from content; both hold the same string.
            String stringExtra = data.getStringExtra("content");
            tvXxContent.setText(stringExtra);
        }
    }

    /**
     * resultOk is passed on as the request code for startActivityForResult. Loops and players are
     * stopped here because audio should not keep playing behind the edit screen.
     */
    private void skipToActivity(int tag, int resultOk, int wr_id) {
        // 注销handler
        handler.removeCallbacksAndMessages(null);
        handlerxx.removeCallbacksAndMessages(null);
        releaseResource();

        // Both texts are read so the edit screen gets the current text of whichever side is
        // edited.
        String attentionStr = tvAttentionContent.getText().toString().trim();
        String msgStr = tvXxContent.getText().toString().trim();
        Intent intent = new Intent(this, AttentionOrMsgReplyActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("wp_id", wp_id);
        intent.putExtra("wr_id", wr_id);
        // Set first to the attention text, then overwritten by tag: tag 2 sends the message text
        // instead.
        intent.putExtra("content", attentionStr);
        if (tag == 1) {//关注设置
            intent.putExtra("content", attentionStr);
        }
        if (tag == 2) {
            intent.putExtra("content", msgStr);
        }
        startActivityForResult(intent, resultOk);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 drives the attention progress loop. It updates the seek bar's max and
            // progress and the nowTime text, then posts itself again 500 ms later. The loop keeps
            // going until removeCallbacksAndMessages is called from back, edit or the back key,
            // and it re-posts even after player becomes null.
            if (msg.what == 0) {
                // 如果播放器不为空
                if (player != null) {
                    // 获取当前播放的位置
                    int currentPosition = player.getCurrentPosition();
                    // 获取播放器总时长
                    int duration = player.getDuration();
                    // 设置seekBar的最大值
                    seekBar.setMax(duration);
                    // 设置seekBar当前的位置值
                    seekBar.setProgress(currentPosition);
                    // 改变现在播放时长
                    updateTime(nowTime, currentPosition);
                }
                // 延时发送
                handler.sendEmptyMessageDelayed(0, 500);
            }
            // Success message from the attention thumbnail thread: shows the frame, then clears
            // the loading view unless the message reply is audio.
            if (msg.what == 1) {
                // 给视频第一帧的图片进行赋值操作
                videoFirstImg.setImageBitmap(bitmap_first);
                gz_normalView();
            }
            // 音频准备完成
            if (msg.what == 2) {
                // 获取音频播放的总时长 并且显示
                updateTime(totalTime, player.getDuration());
                gz_flag = true;
                if (!"voice".equals(reply_type_xx) && !"music".equals(reply_type_xx)) {
                    setNormalView();
                } else {
                    if (xx_flag) {
                        setNormalView();
                    }
                }
            }
            // Failure message from the attention thumbnail thread: shows a toast, and the loading
            // view is not cleared on this path.
            if (msg.what == 3) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent992));
            }
        }

        ;
    };

    private void initPlayInfo(final String file_path) {
        // reset returns the player to the idle state, so setDataSource is allowed even if the
        // player was already prepared.
        player.reset();
        // The server's relative file path is appended to a fixed base address to give the stream
        // location.
        String path = "http://files.example/php-oa/images/" + file_path;
        try {
            player.setDataSource(path);
            // 准备资源
            player.prepareAsync();
            // 设置监听事件
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    handler.sendEmptyMessage(2);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Handler handlerxx = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message-side progress loop, using the same 500 ms re-post and stop rule as handler
            // message 0.
            if (msg.what == 1) {
                // 如果播放器不为空
                if (player_xx != null) {
                    // 获取当前播放的位置
                    int currentPosition = player_xx.getCurrentPosition();
                    // 获取播放器总时长
                    int duration = player_xx.getDuration();
                    // 设置seekBar的最大值
                    seekBarXx.setMax(duration);
                    // 设置seekBar当前的位置值
                    seekBarXx.setProgress(currentPosition);
                    // 改变现在播放时长
                    updateTime(nowTimeXx, currentPosition);
                }
                // 延时发送
                handlerxx.sendEmptyMessageDelayed(1, 500);
            }
            // Shows the message total time and clears the loading view without checking the
            // attention side.
            if (msg.what == 2) {
                // 获取音频播放的总时长 并且显示
                updateTime(totalTimeXx, player_xx.getDuration());
                setNormalView();
            }
            // Success message from the message thumbnail thread: shows the frame, then clears the
            // loading view unless the attention reply is audio.
            if (msg.what == 3) {
                videoFirstImgXx.setImageBitmap(bitmap_first_xx);
                xx_normalView();
            }
            // 音频准备完成
            if (msg.what == 4) {
                // 获取音频播放的总时长 并且显示
                updateTime(totalTimeXx, player_xx.getDuration());
                xx_flag = true;
                if (!"voice".equals(reply_type) && !"music".equals(reply_type)) {
                    setNormalView();
                } else {
                    if (gz_flag) {
                        setNormalView();
                    }
                }
            }
            // Failure message from the message thumbnail thread: shows a toast only.
            if (msg.what == 5) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent992));
            }
        }

        ;
    };

    private void initPlayInfoxx(final String file_path) {
        // Same steps as initPlayInfo, but readiness arrives as handlerxx message 4.
        if (player_xx != null) {
            player_xx.reset();
            String path = "http://files.example/php-oa/images/" + file_path;
            try {
                player_xx.setDataSource(path);
                // 准备资源
                player_xx.prepareAsync();
                // 设置监听事件
                player_xx.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        handlerxx.sendEmptyMessage(4);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the attention video on sfv. prepare blocks until the source is ready, and the surface
     * callback attaches the display once the surface exists. On completion the surface hides and
     * the thumbnail and play icon show again.
     */
    private void playVideo() {
        if (player != null) {
            player.reset();
            try {
                // 设置数据源
                player.setDataSource(down_url);
                // 获取surfaceView的holder对象
                mSurfaceHolder = sfv.getHolder();

                // 添加holder回调
                mSurfaceHolder.addCallback(new MyCallBack());
                // 准备视频
                player.prepare();

                // 设置准备好视频的监听事件
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 播放视频
                        player.start();

                    }
                });

                // 播放完成的监听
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
    }

    /**
     * Message-side mirror of playVideo, using player_xx, sfvXx and down_urlxx.
     */
    private void playVideoxx() {
        if (player_xx != null) {
            player_xx.reset();
            try {
                // 设置数据源
                player_xx.setDataSource(down_urlxx);
                // 获取surfaceView的holder对象
                mSurfaceHolder = sfvXx.getHolder();

                // 添加holder回调
                mSurfaceHolder.addCallback(new MyCallBackxx());
                // 准备视频
                player_xx.prepare();

                // 设置准备好视频的监听事件
                player_xx.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 播放视频
                        player_xx.start();

                    }
                });

                // 播放完成的监听
                player_xx.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        sfvXx.setVisibility(View.GONE);
                        videoFirstImgXx.setVisibility(View.VISIBLE);
                        ivIconXx.setVisibility(View.VISIBLE);
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Attaches player to the surface only once the surface exists, because setDisplay needs a
     * valid surface; size changes and teardown are ignored.
     */
    private class MyCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        // 初始化
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            player.setDisplay(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

    }

    /**
     * Same as MyCallBack, but for player_xx.
     */
    private class MyCallBackxx implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        // 初始化
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            player_xx.setDisplay(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

    }

    /**
     * 改变播放时间显示
     */
    private void updateTime(TextView textView, int i) {
        //转为秒
        int second = i / 1000;
        // For example, 3,725,000 ms is 3725 s, giving hh 1, mm 2, ss 5 and the text 01:02:05. For
        // 65,000 ms, hh is 0, so the short form 01:05 is used.
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String str = null;
        if (hh != 0) {
            str = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            str = String.format("%02d:%02d", mm, ss);
        }
        // 改变时间
        textView.setText(str);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key down this stops the loops and players, then super handles the key, which by
        // default finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handler.removeCallbacksAndMessages(null);
            handlerxx.removeCallbacksAndMessages(null);
            // 释放资源
            releaseResource();
        }
        // Returning super's result keeps the default back handling instead of consuming the key
        // here.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * stop, then release, then set to null, so later code sees null instead of a released player.
     * The null checks make repeated calls harmless: back, edit, the back key and onPause can each
     * call it.
     */
    public void releaseResource() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (player_xx != null) {
            player_xx.stop();
            player_xx.release();
            player_xx = null;
        }
    }

    @Override
    protected void onPause() {
        // Releases on every pause, including when the edit or video screen opens; onResume
        // rebuilds the players and re-prepares audio.
        super.onPause();
        // 释放资源
        releaseResource();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init; the receiver stays active between onCreate and
        // onDestroy, including while paused.
        unregisterReceiver(mReceiver);
    }
    /**
     * Any broadcast with the refresh action shows the loading view and fetches both replies again.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reLoadingData();
        }
    };
}
