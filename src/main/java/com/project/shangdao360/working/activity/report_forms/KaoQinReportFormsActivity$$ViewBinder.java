/*
 * Binds the ranking page's views by id into the activity's fields and routes clicks on the back
 * view and the month row to the activity's onClick. bind looks up each id in source, casts it to
 * the field's type and keeps the two clickable views on the unbinder so their listeners can be
 * removed later. The unbinder holds the target until unbind runs once, and a second call throws.
 */
package com.project.shangdao360.working.activity.report_forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollListview;

public class KaoQinReportFormsActivity$$ViewBinder<T extends KaoQinReportFormsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onClick'");
        target.rlMonth = finder.castView(view, R.id.rl_month, "field 'rlMonth'");
        unbinder.rlMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_top, "field 'lvTop'");
        target.lvTop = finder.castView(view, R.id.lv_top, "field 'lvTop'");
        view = finder.findRequiredView(source, R.id.lv_bottom, "field 'lvBottom'");
        target.lvBottom = finder.castView(view, R.id.lv_bottom, "field 'lvBottom'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends KaoQinReportFormsActivity> implements Unbinder {
        private T target;

        View ivBackView;

        View rlMonthView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a repeat call fails here instead of
            // touching fields that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Removing the listeners drops the anonymous listeners' hold on the target, and
            // nulling the fields releases the views.
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.tvMonth = null;
            rlMonthView.setOnClickListener(null);
            target.rlMonth = null;
            target.lvTop = null;
            target.lvBottom = null;
        }
    }
}
