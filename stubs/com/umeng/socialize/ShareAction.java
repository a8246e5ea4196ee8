// Stand-in for Umeng Share's ShareAction (com.umeng.socialize): WeChat and QQ cannot be reached
// here. open() shows the share board as a plain list dialog of the display-list platforms and the
// custom buttons and reports the tap to the ShareBoardlistener; share() hands the text and URL to
// Android's ACTION_SEND chooser and reports onStart, then onResult (onError when nothing can
// take it), on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        displayList.addAll(Arrays.asList(list));
        return this;
    }

    /** showword: a string resource name (its text is shown) or the text itself. */
    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        // The icon and grayicon arguments are ignored here, while Umeng uses them as drawable
        // names for the button's icons on its share board.
        int id = activity.getResources().getIdentifier(showword, "string", activity.getPackageName());
        buttons.add(new SnsPlatform(id != 0 ? activity.getString(id) : showword, keyword));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        final List<SnsPlatform> entries = new ArrayList<>();
        for (SHARE_MEDIA m : displayList) {
            entries.add(new SnsPlatform(m.getShowWord(), m.name().toLowerCase()));
        }
        entries.addAll(buttons);
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(entries.get(which), which < displayList.size() ? displayList.get(which) : null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public void share() {
        StringBuilder body = new StringBuilder();
        String subject = null;
        if (web != null) {
            subject = web.getTitle();
            append(body, web.getTitle());
            append(body, web.getDescription());
            append(body, web.toUrl());
        }
        append(body, text);
        if (image != null) {
            append(body, image.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (subject != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        Throwable failure = null;
        report(0, null);
        try {
            activity.startActivity(Intent.createChooser(send, "分享到" + (platform == null ? "" : platform.getShowWord())));
        } catch (ActivityNotFoundException e) {
            failure = e;
        }
        // onResult is reported once the chooser has started, not when a share is done, and
        // onCancel is never called here; Umeng reports onResult after the platform confirms the
        // share and onCancel when the user backs out.
        report(failure == null ? 1 : 2, failure);
    }

    private static void append(StringBuilder sb, String s) {
        if (!TextUtils.isEmpty(s)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(s);
        }
    }

    /** 0 start, 1 result, 2 error, posted to the main thread. */
    private void report(final int what, final Throwable t) {
        final UMShareListener l = callback;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (what == 0) {
                    l.onStart(platform);
                } else if (what == 1) {
                    l.onResult(platform);
                } else {
                    l.onError(platform, t);
                }
            }
        });
    }
}
