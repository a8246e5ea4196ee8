/*
 * Binds the views of a MassedMsgActivity layout to the activity's fields and sends every clickable
 * view's taps to the activity's single onclick method. bind looks up each view by id in the
 * source, casts it into the matching target field and, for clickable views, attaches a debounced
 * listener and records the view in an InnerUnbinder. The returned unbinder later detaches those
 * listeners and nulls every bound field. bind needs the layout to be inflated already, and unbind
 * may run only once per bind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class MassedMsgActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.MassedMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found; unbind relies on those references to remove the listeners later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, so every id
    // listed here must exist in the inflated layout. The quoted text only feeds the error message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
    // castView casts the found view to the declared type of the target field, here a LinearLayout;
    // a view of another type in the layout fails at this point instead of later in the activity.
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap runs onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onclick, which chooses its action by view id,
        // so a new clickable view also needs a case there.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.massed_record, "field 'massedRecord' and method 'onclick'");
    target.massedRecord = finder.castView(view, R.id.massed_record, "field 'massedRecord'");
    unbinder.massedRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_img_text, "field 'rlImgText' and method 'onclick'");
    target.rlImgText = finder.castView(view, R.id.rl_img_text, "field 'rlImgText'");
    unbinder.rlImgTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onclick'");
    target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
    unbinder.rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_text, "field 'rlText' and method 'onclick'");
    target.rlText = finder.castView(view, R.id.rl_text, "field 'rlText'");
    unbinder.rlTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These three tab labels are only bound, with no listener and no unbinder field, so unbind
    // just nulls their target fields.
    view = finder.findRequiredView(source, R.id.tv_img_text, "field 'tvImgText'");
    target.tvImgText = finder.castView(view, R.id.tv_img_text, "field 'tvImgText'");
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'");
    target.tvImg = finder.castView(view, R.id.tv_img, "field 'tvImg'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.rl_img_text_select, "field 'rlImgTextSelect' and method 'onclick'");
    target.rlImgTextSelect = finder.castView(view, R.id.rl_img_text_select, "field 'rlImgTextSelect'");
    unbinder.rlImgTextSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The selected news card is bound without a listener; the activity only switches its
    // visibility, and taps on it are handled through the views that have listeners.
    view = finder.findRequiredView(source, R.id.rl_img_text_selected, "field 'rlImgTextSelected'");
    target.rlImgTextSelected = finder.castView(view, R.id.rl_img_text_selected, "field 'rlImgTextSelected'");
    view = finder.findRequiredView(source, R.id.rl_img_select, "field 'rlImgSelect' and method 'onclick'");
    target.rlImgSelect = finder.castView(view, R.id.rl_img_select, "field 'rlImgSelect'");
    unbinder.rlImgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_textContent, "field 'rlTextContent'");
    target.rlTextContent = finder.castView(view, R.id.rl_textContent, "field 'rlTextContent'");
    // The send button goes through the same debounced listener, which keeps a fast double tap from
    // posting the message twice.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onclick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    unbinder.btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onclick'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    unbinder.ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // title and time are display-only text views that the activity fills after a news item is
    // picked.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onclick'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    unbinder.ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onclick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selected_label, "field 'tvSelectedLabel' and method 'onclick'");
    target.tvSelectedLabel = finder.castView(view, R.id.tv_selected_label, "field 'tvSelectedLabel'");
    unbinder.tvSelectedLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selected_offical, "field 'tvSelectedOffical' and method 'onclick'");
    target.tvSelectedOffical = finder.castView(view, R.id.tv_selected_offical, "field 'tvSelectedOffical'");
    unbinder.tvSelectedOfficalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The returned Unbinder is the only handle that can later release these bindings.
    return unbinder;
  }

  /**
   * Protected factory that bind calls before any lookup; it returns the object that will hold the
   * clickable views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and one View reference for each view that was given a listener, so unbind can
   * detach exactly those listeners.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.MassedMsgActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, so it also works as the flag that bindings are already
     * cleared.
     */
    private T target;

    /**
     * Package-private so bind can assign it directly; there are 13 such fields, one for each view
     * that received a click listener.
     */
    View llBackView;

    View massedRecordView;

    View rlImgTextView;

    View rlImgView;

    View rlTextView;

    View rlImgTextSelectView;

    View rlImgSelectView;

    View btnSendView;

    View ivPictureView;

    View ivImgView;

    View llDelView;

    View tvSelectedLabelView;

    View tvSelectedOfficalView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call hits this check and throws instead of touching views that are already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overload runs while target is still set, and target is cleared only afterwards, so the
      // overload always receives a non-null activity.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the field is nulled because each anonymous listener holds
      // the activity through target and would otherwise keep it reachable from the view.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      massedRecordView.setOnClickListener(null);
      target.massedRecord = null;
      rlImgTextView.setOnClickListener(null);
      target.rlImgText = null;
      rlImgView.setOnClickListener(null);
      target.rlImg = null;
      rlTextView.setOnClickListener(null);
      target.rlText = null;
      // Views that never had a listener only need their fields cleared.
      target.tvImgText = null;
      target.tvImg = null;
      target.tvText = null;
      rlImgTextSelectView.setOnClickListener(null);
      target.rlImgTextSelect = null;
      target.rlImgTextSelected = null;
      rlImgSelectView.setOnClickListener(null);
      target.rlImgSelect = null;
      target.rlTextContent = null;
      btnSendView.setOnClickListener(null);
      target.btnSend = null;
      target.etContent = null;
      ivPictureView.setOnClickListener(null);
      target.ivPicture = null;
      target.title = null;
      target.time = null;
      ivImgView.setOnClickListener(null);
      target.ivImg = null;
      llDelView.setOnClickListener(null);
      target.llDel = null;
      tvSelectedLabelView.setOnClickListener(null);
      target.tvSelectedLabel = null;
      tvSelectedOfficalView.setOnClickListener(null);
      target.tvSelectedOffical = null;
    }
  }
}
