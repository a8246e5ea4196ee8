/*
 * Connects AddNewReceivePersonAdapter.ViewHolder to its row views. bind looks up each of the seven
 * ids in the source view, casts the view to the field's type and stores it on the holder. It then
 * returns an unbinder that clears the same seven fields. ButterKnife.bind, called from the
 * holder's constructor, reaches this class by its name, so the name must keep following the
 * holder's.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddNewReceivePersonAdapter$ViewHolder$$ViewBinder<T extends AddNewReceivePersonAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so unbind later clears
        // exactly the fields set here.
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView throws when the id is missing from the row, and castView throws when
        // the view found is not the field's type. In both cases the quoted text names the field in
        // the error.
        target.titleNumber = finder.castView(finder.findRequiredView(source, R.id.title_number, "field 'titleNumber'"),R.id.title_number, "field 'titleNumber'");
        target.tvDel = finder.castView(finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'"),R.id.tv_del, "field 'tvDel'"); 
        target.receiveNumber = finder.castView(finder.findRequiredView(source, R.id.receive_number, "field 'receiveNumber'"),R.id.receive_number, "field 'receiveNumber'"); 
        target.rlStart = finder.castView(finder.findRequiredView(source, R.id.rl_start, "field 'rlStart'"),R.id.rl_start, "field 'rlStart'"); 
        target.receivePerson = finder.castView(finder.findRequiredView(source, R.id.receivePerson, "field 'receivePerson'"),R.id.receivePerson, "field 'receivePerson'"); 
        target.rlReceivePerson = finder.castView(finder.findRequiredView(source, R.id.rl_receivePerson, "field 'rlReceivePerson'"),R.id.rl_receivePerson, "field 'rlReceivePerson'"); 
        target.etNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'etNumber'"),R.id.et_number, "field 'etNumber'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AddNewReceivePersonAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails here, because the first call sets target to null after clearing
            // the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can extend this hook to clear more fields, and the final unbind keeps it from
         * running twice.
         */
        protected void unbind(T target) {
            target.titleNumber = null;
            target.tvDel = null;
            target.receiveNumber = null;
            target.rlStart = null;
            target.receivePerson = null;
            target.rlReceivePerson = null;
            target.etNumber = null;
        }
    }
}
