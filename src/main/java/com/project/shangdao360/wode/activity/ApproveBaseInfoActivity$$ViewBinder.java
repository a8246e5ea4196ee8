/*
 * Binds the approval activity's views to its fields and returns an unbinder that undoes the
 * binding. bind looks up each required view in source by resource id, casts it to the field's type
 * and stores it on target. iv_back, rl_pass and tv_back also get a debouncing click listener that
 * forwards to target.onClick. Their View references are kept on the InnerUnbinder so those
 * listeners can be cleared later. unbind works once: it detaches the three listeners, nulls every
 * bound field and drops its target, and any further call throws IllegalStateException.
 */
package com.project.shangdao360.wode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ApproveBaseInfoActivity$$ViewBinder<T extends ApproveBaseInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as that view is bound; subclasses can supply a different one through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names both the field and the click method, so the error raised
        // for an absent id says which binding needed it.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Kept so unbind can remove this view's listener later; the field on target is nulled
        // separately.
        unbinder.ivBackView = view;
        // The debouncing listener ignores a click that arrives while a previous click is still
        // pending, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one expression, since they need neither a
        // listener nor a reference on the unbinder.
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.etPhone1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_phone1, "field 'etPhone1'"), R.id.et_phone1, "field 'etPhone1'");
        target.etPhone2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_phone2, "field 'etPhone2'"), R.id.et_phone2, "field 'etPhone2'");
        target.etPhone3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_phone3, "field 'etPhone3'"), R.id.et_phone3, "field 'etPhone3'");
        target.tvEnterDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_date, "field 'tvEnterDate'"), R.id.tv_enter_date, "field 'tvEnterDate'");
        target.entryTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.entry_time, "field 'entryTime'"), R.id.entry_time, "field 'entryTime'");
        target.rlEnterDate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_enter_date, "field 'rlEnterDate'"), R.id.rl_enter_date, "field 'rlEnterDate'");
        target.deparment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.deparment, "field 'deparment'"), R.id.deparment, "field 'deparment'");
        target.etNowPlace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_now_place, "field 'etNowPlace'"), R.id.et_now_place, "field 'etNowPlace'");
        target.idcardNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.idcard_number, "field 'idcardNumber'"), R.id.idcard_number, "field 'idcardNumber'");
        target.umIdcardPhotoup = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.um_idcard_photoup, "field 'umIdcardPhotoup'"), R.id.um_idcard_photoup, "field 'umIdcardPhotoup'");
        target.umIdcardPhotodown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.um_idcard_photodown, "field 'umIdcardPhotodown'"), R.id.um_idcard_photodown, "field 'umIdcardPhotodown'");
        target.etBankName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'"), R.id.et_bank_name, "field 'etBankName'");
        target.etAccountNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_account_number, "field 'etAccountNumber'"), R.id.et_account_number, "field 'etAccountNumber'");
        target.etAccountName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_account_name, "field 'etAccountName'"), R.id.et_account_name, "field 'etAccountName'");
        target.etWeixinAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_weixin_account, "field 'etWeixinAccount'"), R.id.et_weixin_account, "field 'etWeixinAccount'");
        target.etZhifubaoAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_zhifubao_account, "field 'etZhifubaoAccount'"), R.id.et_zhifubao_account, "field 'etZhifubaoAccount'");
        // Same three steps as for iv_back: cast into the field, save the View for unbinding, then
        // attach the forwarding listener.
        View view2 = (View) finder.findRequiredView(source, R.id.rl_pass, "field 'rlPass' and method 'onClick'");
        target.rlPass = (RelativeLayout) finder.castView(view2, R.id.rl_pass, "field 'rlPass'");
        unbinder.rlPassView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_back is bound the same way; onClick tells it apart from rl_pass by id.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view3, R.id.tv_back, "field 'tvBack'");
        unbinder.tvBackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llBottom is the last required view, so the unbinder is returned only after every lookup
        // has succeeded.
        target.llBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        return unbinder;
    }

    /**
     * Hook for the unbinder that bind fills in; a subclass can override it to return its own
     * InnerUnbinder that also cleans up extra bindings in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target together with the three views that carry click listeners, which is
     * everything unbind(T) needs to reverse bind.
     */
    protected static class InnerUnbinder<T extends ApproveBaseInfoActivity> implements Unbinder {
        View ivBackView;
        View rlPassView;
        View tvBackView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This method is final, so every call goes through the once-only check: the bindings are
         * cleared, then target is set to null, and a second call finds null and throws.
         */
        @Override
        public final void unbind() {
            if (this.target != null) {
                unbind(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Each listener is detached before its field is nulled. Detaching removes the views'
         * references back to the activity, and nulling the fields drops the activity's references
         * to the views.
         */
        protected void unbind(T target) {
            this.ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.name = null;
            target.etPhone1 = null;
            target.etPhone2 = null;
            target.etPhone3 = null;
            target.tvEnterDate = null;
            target.entryTime = null;
            target.rlEnterDate = null;
            target.deparment = null;
            target.etNowPlace = null;
            target.idcardNumber = null;
            target.umIdcardPhotoup = null;
            target.umIdcardPhotodown = null;
            target.etBankName = null;
            target.etAccountNumber = null;
            target.etAccountName = null;
            target.etWeixinAccount = null;
            target.etZhifubaoAccount = null;
            this.rlPassView.setOnClickListener(null);
            target.rlPass = null;
            this.tvBackView.setOnClickListener(null);
            target.tvBack = null;
            target.llBottom = null;
        }
    }
}
