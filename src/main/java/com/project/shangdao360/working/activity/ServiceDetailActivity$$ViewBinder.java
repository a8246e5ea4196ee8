/*
 * Wires the views of ServiceDetailActivity's layout into its fields and routes clicks on six of
 * them to its single onclick method, returning an unbinder that later reverses the wiring. bind
 * looks up each view by ID in the given source, casts it to the field's type and stores it on the
 * target. For the clickable views it also keeps the View in the unbinder so the listener can be
 * removed later. unbind must come after bind and only once, because the first call clears the
 * target reference and a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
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
import com.project.shangdao360.home.view.CircleImageView;

public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity>
        implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails when its ID is absent from the source, so the layout must
     * contain all eleven views; the description string only feeds that failure message.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        unbinder.llBackView = view;
        // All six listeners forward to the same target.onclick, which switches on the view ID; the
        // debouncing base class filters rapid repeated clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onclick'");
        target.llFinish = finder.castView(view, R.id.ll_finish, "field 'llFinish'");
        unbinder.llFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // llUpdate, like the two EditTexts, ivArrow1 and title, is bound as a field only, so no
        // View is kept for it in the unbinder and nothing needs removing from it later.
        target.llUpdate = finder.castView(finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate'"), R.id.ll_update, "field 'llUpdate'");
        view = finder.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onclick'");
        target.rlDel = finder.castView(view, R.id.rl_del, "field 'rlDel'");
        unbinder.rlDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.etNickName = finder.castView(finder.findRequiredView(source, R.id.et_nickName, "field 'etNickName'"), R.id.et_nickName, "field 'etNickName'");
        target.etAccounts = finder.castView(finder.findRequiredView(source, R.id.et_accounts, "field 'etAccounts'"), R.id.et_accounts, "field 'etAccounts'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onclick'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        unbinder.ivIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onclick'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        unbinder.tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_selected_offical, "field 'tvSelectedOffical' and method 'onclick'");
        target.tvSelectedOffical = finder.castView(view, R.id.tv_selected_offical, "field 'tvSelectedOffical'");
        unbinder.tvSelectedOfficalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ivArrow1 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow1, "field 'ivArrow1'"), R.id.iv_arrow1, "field 'ivArrow1'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        return unbinder;
    }

    /**
     * Subclass binders can override this to return their own unbinder that clears extra bindings
     * as well.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus each View that received a click listener, since those listeners have
     * to be removed from the views themselves, not just by nulling the target's fields.
     */
    protected static class InnerUnbinder<T extends ServiceDetailActivity> implements Unbinder {
        private T target;

        View llBackView;

        View llFinishView;

        View rlDelView;

        View ivIconView;

        View tvUserNameView;

        View tvSelectedOfficalView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is set to null after the first call, so a second call throws instead of
         * working on fields that are already cleared.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Each click listener is removed before its field is nulled, so the views no longer hold
         * the anonymous listeners that reference the target.
         */
        protected void unbind(T target) {
            llBackView.setOnClickListener(null);
            target.llBack = null;
            llFinishView.setOnClickListener(null);
            target.llFinish = null;
            target.llUpdate = null;
            rlDelView.setOnClickListener(null);
            target.rlDel = null;
            target.etNickName = null;
            target.etAccounts = null;
            ivIconView.setOnClickListener(null);
            target.ivIcon = null;
            tvUserNameView.setOnClickListener(null);
            target.tvUserName = null;
            tvSelectedOfficalView.setOnClickListener(null);
            target.tvSelectedOffical = null;
            target.ivArrow1 = null;
            target.title = null;
        }
    }
}
