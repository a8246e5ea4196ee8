/*
 * Connects AttentionOrMsgReplyActivity's layout views to its fields and click handling, and can
 * undo that connection later. bind looks up each required view by id and casts it into the
 * matching target field. For the five clickable views it also installs a debouncing listener that
 * forwards to target.onclick, and it keeps those views on an InnerUnbinder. The returned
 * unbinder's unbind clears the listeners and fields, and it can run only once.
 */
package com.project.shangdao360.working.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AttentionOrMsgReplyActivity$$ViewBinder<T extends AttentionOrMsgReplyActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every id listed here must exist
   * in the inflated layout. The description strings name the field and, where there is one, the
   * click method, so the failure message points at the binding that broke.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Only the views that get a click listener are also
    // stored on the unbinder, so unbind can detach the listener from the view itself.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on this view
    // does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same target.onclick, which tells the buttons apart by
        // switching on the view id.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onclick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onclick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    unbinder.tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.recordName, "field 'recordName'");
    target.recordName = finder.castView(view, R.id.recordName, "field 'recordName'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.now_time, "field 'nowTime'");
    target.nowTime = finder.castView(view, R.id.now_time, "field 'nowTime'");
    view = finder.findRequiredView(source, R.id.total_time, "field 'totalTime'");
    target.totalTime = finder.castView(view, R.id.total_time, "field 'totalTime'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onclick'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    unbinder.ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
    target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
    view = finder.findRequiredView(source, R.id.sfv, "field 'sfv'");
    target.sfv = finder.castView(view, R.id.sfv, "field 'sfv'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onclick'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    unbinder.ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.video_firstImg, "field 'videoFirstImg'");
    target.videoFirstImg = finder.castView(view, R.id.video_firstImg, "field 'videoFirstImg'");
    view = finder.findRequiredView(source, R.id.iv_material, "field 'ivMaterial'");
    target.ivMaterial = finder.castView(view, R.id.iv_material, "field 'ivMaterial'");
    // The caller must keep this unbinder, because it is the only handle that can clear these
    // bindings.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return an InnerUnbinder subclass that
   * clears extra bindings of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the clickable views. The target is nulled after the first unbind,
   * and that null marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends AttentionOrMsgReplyActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llAddView;

    View tvFinishView;

    View ivPlayView;

    View ivIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind in the same order. Removing the listeners drops the anonymous classes that
     * capture target, and nulling the fields lets the views be freed along with the activity.
     */
    protected void unbind(T target) {
      target.title = null;
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llAddView.setOnClickListener(null);
      target.llAdd = null;
      target.etContent = null;
      tvFinishView.setOnClickListener(null);
      target.tvFinish = null;
      target.ivPicture = null;
      target.recordName = null;
      target.seekBar = null;
      target.nowTime = null;
      target.totalTime = null;
      ivPlayView.setOnClickListener(null);
      target.ivPlay = null;
      target.llRecord = null;
      target.sfv = null;
      ivIconView.setOnClickListener(null);
      target.ivIcon = null;
      target.rlVideo = null;
      target.videoFirstImg = null;
      target.ivMaterial = null;
    }
  }
}
