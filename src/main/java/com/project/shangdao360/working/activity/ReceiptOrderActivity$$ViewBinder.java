/*
 * Binds the receipt-order layout's views into ReceiptOrderActivity's fields and sends the clicks
 * of fourteen of them to the activity's single onclick method. bind looks up each required view
 * through the Finder and casts it to the field's type. For clickable views it also keeps the view
 * in an InnerUnbinder field and attaches a debouncing listener. The InnerUnbinder it returns holds
 * the target until unbind is called; unbind detaches every listener, nulls every bound field, and
 * throws if called again. The layout must already be set on the source before bind runs, because
 * every lookup is for a required view.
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
 * The type parameter is bounded by ReceiptOrderActivity, so the same binder serves the activity
 * and any subclass whose fields it inherits.
 */
public class ReceiptOrderActivity$$ViewBinder<T extends ReceiptOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored in
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names both the field and the click method; Butter Knife uses it
        // in the exception it throws when the id is missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onclick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The view is kept here as well as in the target field, because unbind removes the
        // listener through this reference and does not depend on the target's field.
        unbinder.view2131296904 = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onclick, which tells the sources apart
                // by view id, so a new clickable view also needs a case there.
                target.onclick(p0);
            }
        });
        // Views without a click handler are found and cast in one expression and are not stored in
        // the unbinder, because there is no listener to remove later.
        target.etZhaiyao = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_zhaiyao, "field 'etZhaiyao'"), R.id.et_zhaiyao, "field 'etZhaiyao'");
        target.etCount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_count, "field 'etCount'"), R.id.et_count, "field 'etCount'");
        target.gvSelectManager = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
        View view2 = (View) finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onclick'");
        target.rlCamera = (RelativeLayout) finder.castView(view2, R.id.rl_camera, "field 'rlCamera'");
        unbinder.view2131297475 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The pattern repeats for each clickable view: find, cast into the field, record in the
        // unbinder field named after the id, attach the debouncing listener.
        View view3 = (View) finder.findRequiredView(source, R.id.rl_jiesuan_unit, "field 'rlJiesuanUnit' and method 'onclick'");
        target.rlJiesuanUnit = (RelativeLayout) finder.castView(view3, R.id.rl_jiesuan_unit, "field 'rlJiesuanUnit'");
        unbinder.view2131297530 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
        target.tvDepartment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
        View view4 = (View) finder.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onclick'");
        target.rlDepartment = (RelativeLayout) finder.castView(view4, R.id.rl_department, "field 'rlDepartment'");
        unbinder.view2131297494 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvJieSuanType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
        View view5 = (View) finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onclick'");
        target.rlJieSuanType = (RelativeLayout) finder.castView(view5, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
        unbinder.view2131297529 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The commit button goes through the same path as the layout rows; its only special
        // handling is inside the activity's onclick.
        View view6 = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onclick'");
        target.btnCommit = (Button) finder.castView(view6, R.id.btn_commit, "field 'btnCommit'");
        unbinder.view2131296468 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.person = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.person, "field 'person'"), R.id.person, "field 'person'");
        View view7 = (View) finder.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onclick'");
        target.rlPerson = (RelativeLayout) finder.castView(view7, R.id.rl_person, "field 'rlPerson'");
        unbinder.view2131297548 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvImgCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
        target.tvPrePage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
        View view8 = (View) finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onclick'");
        target.rlPrePage = (RelativeLayout) finder.castView(view8, R.id.rl_pre_page, "field 'rlPrePage'");
        unbinder.view2131297551 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // A TextView is bound as clickable in the same way as the RelativeLayout rows; any View
        // can take a click listener.
        View view9 = (View) finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onclick'");
        target.tvNextPage = (TextView) finder.castView(view9, R.id.tv_next_page, "field 'tvNextPage'");
        unbinder.view2131298067 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ivUnit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_unit, "field 'ivUnit'"), R.id.iv_unit, "field 'ivUnit'");
        target.ivPerson = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'"), R.id.iv_person, "field 'ivPerson'");
        target.ivDepartment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_department, "field 'ivDepartment'"), R.id.iv_department, "field 'ivDepartment'");
        target.ivJieSuanType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
        target.llUploadImgs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_uploadImgs, "field 'llUploadImgs'"), R.id.ll_uploadImgs, "field 'llUploadImgs'");
        View view10 = (View) finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onclick'");
        target.tvEditor = (TextView) finder.castView(view10, R.id.tv_editor, "field 'tvEditor'");
        unbinder.view2131297957 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.llZhaiyao = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_zhaiyao, "field 'llZhaiyao'"), R.id.ll_zhaiyao, "field 'llZhaiyao'");
        // lineZhaiyao is declared as a plain View, so the found view is assigned directly with no
        // castView step.
        target.lineZhaiyao = (View) finder.findRequiredView(source, R.id.line_zhaiyao, "field 'lineZhaiyao'");
        target.gvPhoto = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
        target.bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
        View view11 = (View) finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onclick'");
        target.llCheck = (LinearLayout) finder.castView(view11, R.id.ll_check, "field 'llCheck'");
        unbinder.view2131297100 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Snake-case field names are used exactly as the activity declares them; the field name in
        // the description must match the target's field.
        View view12 = (View) finder.findRequiredView(source, R.id.rl_start, "field 'rl_start' and method 'onclick'");
        target.rl_start = (RelativeLayout) finder.castView(view12, R.id.rl_start, "field 'rl_start'");
        unbinder.view2131297612 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view13 = (View) finder.findRequiredView(source, R.id.rl_end, "field 'rl_end' and method 'onclick'");
        target.rl_end = (RelativeLayout) finder.castView(view13, R.id.rl_end, "field 'rl_end'");
        unbinder.view2131297505 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_startTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime'"), R.id.tv_startTime, "field 'tv_startTime'");
        target.tv_endTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'"), R.id.tv_endTime, "field 'tv_endTime'");
        target.arr_start_h = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_start_arrow_horizontal, "field 'arr_start_h'"), R.id.iv_start_arrow_horizontal, "field 'arr_start_h'");
        target.arr_start_b = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_start_arrow_below, "field 'arr_start_b'"), R.id.iv_start_arrow_below, "field 'arr_start_b'");
        target.arr_end_h = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_end_arrow_horizontal, "field 'arr_end_h'"), R.id.iv_end_arrow_horizontal, "field 'arr_end_h'");
        target.arr_end_b = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_end_arrow_below, "field 'arr_end_b'"), R.id.iv_end_arrow_below, "field 'arr_end_b'");
        // The field lv is bound to the lv_shoukuan id, so the field name and the id differ here.
        target.lv = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_shoukuan, "field 'lv'"), R.id.lv_shoukuan, "field 'lv'");
        target.layout_ext = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
        View view14 = (View) finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onclick'");
        target.tv_ext = (TextView) finder.castView(view14, R.id.tv_ext, "field 'tv_ext'");
        unbinder.view2131297976 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The caller keeps this Unbinder and must call unbind once to release the listeners and
        // the view references.
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return their own InnerUnbinder subclass that clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the clickable views and the target, so that listeners and fields can be cleared
     * without finding any view again.
     */
    protected static class InnerUnbinder<T extends ReceiptOrderActivity> implements Unbinder {
        /**
         * Each field is named after the numeric resource id of the view it holds, and each one is
         * assigned once in bind.
         */
        View view2131296468;
        View view2131296904;
        View view2131297100;
        View view2131297475;
        View view2131297494;
        View view2131297505;
        View view2131297529;
        View view2131297530;
        View view2131297548;
        View view2131297551;
        View view2131297612;
        View view2131297957;
        View view2131297976;
        View view2131298067;
        /**
         * Stays non-null from construction until the first unbind; the null state marks the
         * bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reads the field into a local so the null check and the call use the same reference.
            T target = this.target;
            if (target != null) {
                unbind(target);
                // The target is cleared only after the bindings are released, so a second call
                // reaches the exception below.
                this.target = null;
                return;
            }
            // A repeated unbind fails loudly rather than clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Works in the same order as bind: each stored view loses its listener first, then the
         * matching target field is nulled, so the activity no longer holds any view after this
         * returns.
         */
        protected void unbind(T target) {
            // Clearing the listener drops the anonymous listener that captured the target, so the
            // view no longer keeps the activity alive through it.
            this.view2131296904.setOnClickListener(null);
            target.ivBack = null;
            target.etZhaiyao = null;
            target.etCount = null;
            target.gvSelectManager = null;
            this.view2131297475.setOnClickListener(null);
            target.rlCamera = null;
            this.view2131297530.setOnClickListener(null);
            target.rlJiesuanUnit = null;
            target.tvUnit = null;
            target.tvDepartment = null;
            this.view2131297494.setOnClickListener(null);
            target.rlDepartment = null;
            target.tvJieSuanType = null;
            this.view2131297529.setOnClickListener(null);
            target.rlJieSuanType = null;
            this.view2131296468.setOnClickListener(null);
            target.btnCommit = null;
            target.person = null;
            this.view2131297548.setOnClickListener(null);
            target.rlPerson = null;
            target.tvImgCount = null;
            target.tvPrePage = null;
            this.view2131297551.setOnClickListener(null);
            target.rlPrePage = null;
            this.view2131298067.setOnClickListener(null);
            target.tvNextPage = null;
            target.ivUnit = null;
            target.ivPerson = null;
            target.ivDepartment = null;
            target.ivJieSuanType = null;
            target.llUploadImgs = null;
            this.view2131297957.setOnClickListener(null);
            target.tvEditor = null;
            target.llZhaiyao = null;
            // lineZhaiyao had no listener, so only the field is nulled.
            target.lineZhaiyao = null;
            target.gvPhoto = null;
            target.bottom = null;
            this.view2131297100.setOnClickListener(null);
            target.llCheck = null;
            this.view2131297612.setOnClickListener(null);
            target.rl_start = null;
            this.view2131297505.setOnClickListener(null);
            target.rl_end = null;
            target.tv_startTime = null;
            target.tv_endTime = null;
            target.arr_start_h = null;
            target.arr_start_b = null;
            target.arr_end_h = null;
            target.arr_end_b = null;
            target.lv = null;
            target.layout_ext = null;
            this.view2131297976.setOnClickListener(null);
            // tv_ext is the last binding made in bind and the last one released here.
            target.tv_ext = null;
        }
    }
}
