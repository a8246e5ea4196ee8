/*
 * Wires the views of AutoReplyActivity's layout into its fields and sends taps on seven of them to
 * its single onClick method. It then returns an unbinder that undoes both steps. bind looks up
 * each view by id in source, casts it to the field's type and assigns it. For the seven clickable
 * views it also keeps the view in the unbinder, so the listener can be removed later.
 * InnerUnbinder holds the target until unbind is called once, then clears every listener and field
 * that bind set.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * T may be AutoReplyActivity or a subclass; bind only touches fields and the onClick method
 * declared on AutoReplyActivity.
 */
public class AutoReplyActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.AutoReplyActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the clickable views can be stored in it as soon as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // castView converts the found View to the field's declared type; a view of another type fails
    // here, and the message names the field.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Stored so unbind can remove this listener later, because the target field itself is set to
    // null at the same time.
    unbinder.llBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled. It then calls doClick, which passes the tapped view to the
    // shared onClick, where the view is told apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_attention_update, "field 'llAttentionUpdate' and method 'onClick'");
    target.llAttentionUpdate = finder.castView(view, R.id.ll_attention_update, "field 'llAttentionUpdate'");
    unbinder.llAttentionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_msg_update, "field 'llMsgUpdate' and method 'onClick'");
    target.llMsgUpdate = finder.castView(view, R.id.ll_msg_update, "field 'llMsgUpdate'");
    unbinder.llMsgUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on, views bound only as fields get no listener and are not stored in the unbinder;
    // unbind just sets these fields to null.
    view = finder.findRequiredView(source, R.id.tv_attention_content, "field 'tvAttentionContent'");
    target.tvAttentionContent = finder.castView(view, R.id.tv_attention_content, "field 'tvAttentionContent'");
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
    target.lvNews = finder.castView(view, R.id.lv_news, "field 'lvNews'");
    view = finder.findRequiredView(source, R.id.rl_news, "field 'rlNews'");
    target.rlNews = finder.castView(view, R.id.rl_news, "field 'rlNews'");
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
    target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
    // The attention play icon is bound both as a field and as an onClick source, so its view is
    // kept for unbinding like the three rows above.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    unbinder.ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.now_time, "field 'nowTime'");
    target.nowTime = finder.castView(view, R.id.now_time, "field 'nowTime'");
    view = finder.findRequiredView(source, R.id.total_time, "field 'totalTime'");
    target.totalTime = finder.castView(view, R.id.total_time, "field 'totalTime'");
    view = finder.findRequiredView(source, R.id.sfv, "field 'sfv'");
    target.sfv = finder.castView(view, R.id.sfv, "field 'sfv'");
    view = finder.findRequiredView(source, R.id.video_firstImg, "field 'videoFirstImg'");
    target.videoFirstImg = finder.castView(view, R.id.video_firstImg, "field 'videoFirstImg'");
    // Tapping the attention video icon reaches onClick, which opens the video screen with the
    // attention reply's video URL.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    unbinder.ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_xx_content, "field 'tvXxContent'");
    target.tvXxContent = finder.castView(view, R.id.tv_xx_content, "field 'tvXxContent'");
    view = finder.findRequiredView(source, R.id.iv_picture_xx, "field 'ivPictureXx'");
    target.ivPictureXx = finder.castView(view, R.id.iv_picture_xx, "field 'ivPictureXx'");
    view = finder.findRequiredView(source, R.id.tv_news_title_xx, "field 'tvNewsTitleXx'");
    target.tvNewsTitleXx = finder.castView(view, R.id.tv_news_title_xx, "field 'tvNewsTitleXx'");
    view = finder.findRequiredView(source, R.id.rl_news_xx, "field 'rlNewsXx'");
    target.rlNewsXx = finder.castView(view, R.id.rl_news_xx, "field 'rlNewsXx'");
    view = finder.findRequiredView(source, R.id.lv_news_xx, "field 'lvNewsXx'");
    target.lvNewsXx = finder.castView(view, R.id.lv_news_xx, "field 'lvNewsXx'");
    // The message-side play icon follows the same field-plus-listener pattern as ivPlay.
    view = finder.findRequiredView(source, R.id.iv_play_xx, "field 'ivPlayXx' and method 'onClick'");
    target.ivPlayXx = finder.castView(view, R.id.iv_play_xx, "field 'ivPlayXx'");
    unbinder.ivPlayXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recordName_xx, "field 'recordNameXx'");
    target.recordNameXx = finder.castView(view, R.id.recordName_xx, "field 'recordNameXx'");
    view = finder.findRequiredView(source, R.id.seekBar_xx, "field 'seekBarXx'");
    target.seekBarXx = finder.castView(view, R.id.seekBar_xx, "field 'seekBarXx'");
    view = finder.findRequiredView(source, R.id.now_time_xx, "field 'nowTimeXx'");
    target.nowTimeXx = finder.castView(view, R.id.now_time_xx, "field 'nowTimeXx'");
    view = finder.findRequiredView(source, R.id.total_time_xx, "field 'totalTimeXx'");
    target.totalTimeXx = finder.castView(view, R.id.total_time_xx, "field 'totalTimeXx'");
    view = finder.findRequiredView(source, R.id.ll_record_xx, "field 'llRecordXx'");
    target.llRecordXx = finder.castView(view, R.id.ll_record_xx, "field 'llRecordXx'");
    view = finder.findRequiredView(source, R.id.sfv_xx, "field 'sfvXx'");
    target.sfvXx = finder.castView(view, R.id.sfv_xx, "field 'sfvXx'");
    view = finder.findRequiredView(source, R.id.video_firstImg_xx, "field 'videoFirstImgXx'");
    target.videoFirstImgXx = finder.castView(view, R.id.video_firstImg_xx, "field 'videoFirstImgXx'");
    // The message-side video icon is the last of the seven clickable views.
    view = finder.findRequiredView(source, R.id.iv_icon_xx, "field 'ivIconXx' and method 'onClick'");
    target.ivIconXx = finder.castView(view, R.id.iv_icon_xx, "field 'ivIconXx'");
    unbinder.ivIconXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video_xx, "field 'rlVideoXx'");
    target.rlVideoXx = finder.castView(view, R.id.rl_video_xx, "field 'rlVideoXx'");
    view = finder.findRequiredView(source, R.id.iv_img_xx, "field 'ivImgXx'");
    target.ivImgXx = finder.castView(view, R.id.iv_img_xx, "field 'ivImgXx'");
    // A failing lookup throws out of bind, so every field after the failing id stays unset and no
    // unbinder is returned.
    view = finder.findRequiredView(source, R.id.recordName, "field 'recordName'");
    target.recordName = finder.castView(view, R.id.recordName, "field 'recordName'");
    // The caller keeps this unbinder; until unbind runs, it holds a reference to the target.
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder return its own InnerUnbinder subclass, so extra views can be
   * cleared.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns what is needed to undo bind: the target, plus the seven views that got click listeners.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.AutoReplyActivity> implements Unbinder {
    private T target;

    /**
     * Each stored View is assigned in bind right after the matching target field and is read only
     * in unbind(T).
     */
    View llBackView;

    View llAttentionUpdateView;

    View llMsgUpdateView;

    View ivPlayView;

    View ivIconView;

    View ivPlayXxView;

    View ivIconXxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call clears the bindings and drops target. A second call finds target null and
     * throws instead of clearing again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through its stored view before the matching field is set to null;
     * fields without a listener are only nulled. The steps follow the same order as bind.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llAttentionUpdateView.setOnClickListener(null);
      target.llAttentionUpdate = null;
      llMsgUpdateView.setOnClickListener(null);
      target.llMsgUpdate = null;
      target.tvAttentionContent = null;
      target.lvNews = null;
      target.rlNews = null;
      target.tvNewsTitle = null;
      target.ivPicture = null;
      target.llRecord = null;
      ivPlayView.setOnClickListener(null);
      target.ivPlay = null;
      target.seekBar = null;
      target.nowTime = null;
      target.totalTime = null;
      target.sfv = null;
      target.videoFirstImg = null;
      ivIconView.setOnClickListener(null);
      target.ivIcon = null;
      target.rlVideo = null;
      target.ivImg = null;
      target.tvXxContent = null;
      target.ivPictureXx = null;
      target.tvNewsTitleXx = null;
      target.rlNewsXx = null;
      target.lvNewsXx = null;
      ivPlayXxView.setOnClickListener(null);
      target.ivPlayXx = null;
      target.recordNameXx = null;
      target.seekBarXx = null;
      target.nowTimeXx = null;
      target.totalTimeXx = null;
      target.llRecordXx = null;
      target.sfvXx = null;
      target.videoFirstImgXx = null;
      ivIconXxView.setOnClickListener(null);
      target.ivIconXx = null;
      target.rlVideoXx = null;
      target.ivImgXx = null;
      target.recordName = null;
    }
  }
}
