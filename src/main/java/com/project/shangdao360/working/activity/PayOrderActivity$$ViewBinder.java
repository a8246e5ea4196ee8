/*
 * Connects every view field of PayOrderActivity to its view in the layout, and sends every
 * clickable view to the activity's single onclick handler. bind looks each view up by resource id
 * through the Finder, casts it to the field's type and, for clickable views, also stores the raw
 * View in a numbered field of InnerUnbinder and attaches a DebouncingOnClickListener. The returned
 * InnerUnbinder owns those stored views and the target until unbind runs once; unbind removes the
 * listeners and sets every bound field of the target to null. The bind order and the unbind order
 * cover the same views, so a new binding needs a matching clearing line in unbind.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

/**
 * Generic over T so that a subclass of PayOrderActivity can reuse these bindings; every field
 * written here must exist on PayOrderActivity with a type that castView can produce.
 */
public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ViewBinder<T> {
  /**
   * source is the object that the Finder searches for views, and target is the activity that
   * receives the fields. Each findRequiredView call fails with an exception that quotes its
   * description string when the id is not in the inflated layout, so bind either sets every field
   * or stops at the first missing view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up so that each clickable view can be
    // recorded in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this view fills a field and also
    // forwards clicks, so any failure message shows both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onclick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A separate reference to the raw view is kept so that unbind can still remove its listener
    // after the target's field has been set to null.
    unbinder.view2131296904 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a double tap runs onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view calls the same target.onclick, which chooses its action from the
        // view id; adding a clickable view here also needs a case in that switch.
        target.onclick(p0);
      }
    });
    // Views that are not clickable get only a field assignment; nothing is stored in the unbinder,
    // because they have no listener to remove.
    target.etTotalMoney = finder.castView(finder.findRequiredView(source, R.id.et_totalMoney, "field 'etTotalMoney'"), R.id.et_totalMoney, "field 'etTotalMoney'");
    target.etZhaiyao = finder.castView(finder.findRequiredView(source, R.id.et_zhaiyao, "field 'etZhaiyao'"), R.id.et_zhaiyao, "field 'etZhaiyao'");
    target.etCount = finder.castView(finder.findRequiredView(source, R.id.et_count, "field 'etCount'"), R.id.et_count, "field 'etCount'");
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    view = finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onclick'");
    target.rlCamera = finder.castView(view, R.id.rl_camera, "field 'rlCamera'");
    unbinder.view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.gvPhoto = finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.rl_jiesuan_unit, "field 'rlJiesuanUnit' and method 'onclick'");
    target.rlJiesuanUnit = finder.castView(view, R.id.rl_jiesuan_unit, "field 'rlJiesuanUnit'");
    unbinder.view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvUnit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
    target.tvDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onclick'");
    target.rlDepartment = finder.castView(view, R.id.rl_department, "field 'rlDepartment'");
    unbinder.view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onclick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The commit button is debounced like the others, so a rapid double tap cannot start two
    // submissions through onclick.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onclick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.person = finder.castView(finder.findRequiredView(source, R.id.person, "field 'person'"), R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onclick'");
    target.rlPerson = finder.castView(view, R.id.rl_person, "field 'rlPerson'");
    unbinder.view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvImgCount = finder.castView(finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
    target.tvPrePage = finder.castView(finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    view = finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onclick'");
    target.rlPrePage = finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The next-page text view is itself the clickable view, while for the previous page the click
    // goes to its parent layout rl_pre_page.
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onclick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.view2131298067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ivUnit = finder.castView(finder.findRequiredView(source, R.id.iv_unit, "field 'ivUnit'"), R.id.iv_unit, "field 'ivUnit'");
    target.ivPerson = finder.castView(finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'"), R.id.iv_person, "field 'ivPerson'");
    target.ivDepartment = finder.castView(finder.findRequiredView(source, R.id.iv_department, "field 'ivDepartment'"), R.id.iv_department, "field 'ivDepartment'");
    target.ivJieSuanType = finder.castView(finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    target.llUploadImgs = finder.castView(finder.findRequiredView(source, R.id.ll_uploadImgs, "field 'llUploadImgs'"), R.id.ll_uploadImgs, "field 'llUploadImgs'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onclick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llZhaiyao = finder.castView(finder.findRequiredView(source, R.id.ll_zhaiyao, "field 'llZhaiyao'"), R.id.ll_zhaiyao, "field 'llZhaiyao'");
    // lineZhaiyao is declared as a plain View, so the found view is assigned without castView.
    target.lineZhaiyao = finder.findRequiredView(source, R.id.line_zhaiyao, "field 'lineZhaiyao'");
    target.tvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_payMoney, "field 'tvPayMoney'"), R.id.tv_payMoney, "field 'tvPayMoney'");
    target.bottom = finder.castView(finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onclick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_start, "field 'rl_start' and method 'onclick'");
    target.rl_start = finder.castView(view, R.id.rl_start, "field 'rl_start'");
    unbinder.view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end, "field 'rl_end' and method 'onclick'");
    target.rl_end = finder.castView(view, R.id.rl_end, "field 'rl_end'");
    unbinder.view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_startTime = finder.castView(finder.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime'"), R.id.tv_startTime, "field 'tv_startTime'");
    target.tv_endTime = finder.castView(finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'"), R.id.tv_endTime, "field 'tv_endTime'");
    target.arr_start_h = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_horizontal, "field 'arr_start_h'"), R.id.iv_start_arrow_horizontal, "field 'arr_start_h'");
    target.arr_start_b = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_below, "field 'arr_start_b'"), R.id.iv_start_arrow_below, "field 'arr_start_b'");
    target.arr_end_h = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_horizontal, "field 'arr_end_h'"), R.id.iv_end_arrow_horizontal, "field 'arr_end_h'");
    target.arr_end_b = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_below, "field 'arr_end_b'"), R.id.iv_end_arrow_below, "field 'arr_end_b'");
    // The field name lv differs from its layout id lv_fukuan; the description strings always use
    // the field name.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv_fukuan, "field 'lv'"), R.id.lv_fukuan, "field 'lv'");
    target.layout_ext = finder.castView(finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onclick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.view2131297976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The caller keeps this unbinder and must call unbind before the views go away, otherwise the
    // listeners keep references to target.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views from one bind call; after unbind it holds no target
   * and cannot be used again.
   */
  protected static class InnerUnbinder<T extends PayOrderActivity> implements Unbinder {
    /**
     * Non-null between construction and the first unbind; the null value is how a repeated unbind
     * is detected.
     */
    private T target;

    /**
     * Each numbered View field holds one clickable view recorded during bind, and unbind removes
     * that view's listener.
     */
    View view2131296904;

    View view2131297475;

    View view2131297530;

    View view2131297494;

    View view2131297529;

    View view2131296468;

    View view2131297548;

    View view2131297551;

    View view2131298067;

    View view2131297957;

    View view2131297100;

    View view2131297612;

    View view2131297505;

    View view2131297976;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of failing silently, because by then the fields have
      // already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable per-target clearing runs first; the target reference is dropped
      // afterwards.
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners and nulls the fields in the same order bind set them; an override
     * should call this version so that no listener stays attached.
     */
    protected void unbind(T target) {
      // Setting the listener to null drops the anonymous listener, which holds a reference to
      // target.
      view2131296904.setOnClickListener(null);
      target.ivBack = null;
      target.etTotalMoney = null;
      target.etZhaiyao = null;
      target.etCount = null;
      target.gvSelectManager = null;
      view2131297475.setOnClickListener(null);
      target.rlCamera = null;
      target.gvPhoto = null;
      view2131297530.setOnClickListener(null);
      target.rlJiesuanUnit = null;
      target.tvUnit = null;
      target.tvDepartment = null;
      view2131297494.setOnClickListener(null);
      target.rlDepartment = null;
      target.tvJieSuanType = null;
      view2131297529.setOnClickListener(null);
      target.rlJieSuanType = null;
      view2131296468.setOnClickListener(null);
      target.btnCommit = null;
      target.person = null;
      view2131297548.setOnClickListener(null);
      target.rlPerson = null;
      target.tvImgCount = null;
      target.tvPrePage = null;
      view2131297551.setOnClickListener(null);
      target.rlPrePage = null;
      view2131298067.setOnClickListener(null);
      target.tvNextPage = null;
      target.ivUnit = null;
      target.ivPerson = null;
      target.ivDepartment = null;
      target.ivJieSuanType = null;
      target.llUploadImgs = null;
      view2131297957.setOnClickListener(null);
      target.tvEditor = null;
      target.llZhaiyao = null;
      target.lineZhaiyao = null;
      target.tvPayMoney = null;
      target.bottom = null;
      view2131297100.setOnClickListener(null);
      target.llCheck = null;
      view2131297612.setOnClickListener(null);
      target.rl_start = null;
      view2131297505.setOnClickListener(null);
      target.rl_end = null;
      target.tv_startTime = null;
      target.tv_endTime = null;
      target.arr_start_h = null;
      target.arr_start_b = null;
      target.arr_end_h = null;
      target.arr_end_b = null;
      target.lv = null;
      target.layout_ext = null;
      // The last listener removed; after this the target holds no view references from this
      // binder.
      view2131297976.setOnClickListener(null);
      target.tv_ext = null;
    }
  }
}
