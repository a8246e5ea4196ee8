/*
 * Connects AppealRecordAdapter.ViewHolder to the views of an appeal record row. bind finds each of
 * the twelve ids in the source view, casts it to the field's type and stores it on the holder,
 * including a CircleImageView for the icon and a LinearLayout for the month header. The returned
 * unbinder sets the same twelve fields back to null. ButterKnife.bind in the holder's constructor
 * reaches this class by its name.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

public class AppealRecordAdapter$ViewHolder$$ViewBinder<T extends AppealRecordAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups and keeps the holder whose fields are set
        // below, so it later clears that same holder.
        InnerUnbinder unbinder = createUnbinder(target);
        // A missing id makes findRequiredView throw, and a view of another type makes castView
        // throw. Each error names the field from the quoted text, so the row layout must contain
        // all twelve ids with matching view types.
        target.tvMonth = finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'"),R.id.tv_month, "field 'tvMonth'");
        target.llMonth = finder.castView(finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'"),R.id.ll_month, "field 'llMonth'"); 
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"),R.id.iv_icon, "field 'ivIcon'"); 
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"),R.id.name, "field 'name'"); 
        target.type = finder.castView(finder.findRequiredView(source, R.id.type, "field 'type'"),R.id.type, "field 'type'"); 
        target.date = finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"),R.id.date, "field 'date'"); 
        target.unusualTime = finder.castView(finder.findRequiredView(source, R.id.unusual_time, "field 'unusualTime'"),R.id.unusual_time, "field 'unusualTime'"); 
        target.applyDate = finder.castView(finder.findRequiredView(source, R.id.apply_date, "field 'applyDate'"),R.id.apply_date, "field 'applyDate'"); 
        target.person = finder.castView(finder.findRequiredView(source, R.id.person, "field 'person'"),R.id.person, "field 'person'"); 
        target.tvCause = finder.castView(finder.findRequiredView(source, R.id.tv_cause, "field 'tvCause'"),R.id.tv_cause, "field 'tvCause'"); 
        target.cause = finder.castView(finder.findRequiredView(source, R.id.cause, "field 'cause'"),R.id.cause, "field 'cause'"); 
        target.status = finder.castView(finder.findRequiredView(source, R.id.status, "field 'status'"),R.id.status, "field 'status'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AppealRecordAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind twice fails here, since the first call nulls target after clearing
            // the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This is protected so a subclass can clear extra fields. It is reached only through the
         * final unbind above, which runs it at most once.
         */
        protected void unbind(T target) {
            target.tvMonth = null;
            target.llMonth = null;
            target.ivIcon = null;
            target.name = null;
            target.type = null;
            target.date = null;
            target.unusualTime = null;
            target.applyDate = null;
            target.person = null;
            target.tvCause = null;
            target.cause = null;
            target.status = null;
        }
    }
}
