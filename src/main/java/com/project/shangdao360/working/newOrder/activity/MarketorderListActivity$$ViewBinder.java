/*
 * Binds the order-list activity's fields to views in its inflated layout by id, and routes clicks
 * on five of those views to the activity's single onClick. bind looks up each view, casts it and
 * assigns it to the activity, and keeps each clickable view on an InnerUnbinder. unbind later uses
 * those kept views to detach the listeners and null the activity's fields. The activity calls
 * ButterKnife.bind after setContentView, because the lookups search the already inflated layout.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;

/**
 * The type bound on T lets a subclass of the activity be bound with the same field assignments.
 */
public class MarketorderListActivity$$ViewBinder<T extends MarketorderListActivity>
        implements ViewBinder<T>
{

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found; createUnbinder is protected so a subclass can supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that failure message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The view is kept on the unbinder, not only on the activity, so unbind can still reach it
        // to remove the listener.
        unbinder.ivBackView = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onClick, which tells the views apart by their
                // id.
                target.onClick(p0);

            }

        });

        // Views without a click handler are stored only on the activity; the unbinder keeps no
        // reference to them.
        target.et_customer = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_customer, "field 'et_customer'"), R.id.et_customer, "field 'et_customer'");
        target.tvCangku = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cangku, "field 'tvCangku'"), R.id.tv_cangku, "field 'tvCangku'");
        target.etRemark = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'etRemark'"), R.id.tv_remark, "field 'etRemark'");
        target.tv_goods_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'"), R.id.tv_goods_count, "field 'tv_goods_count'");
        target.tv_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
        target.tv_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
        target.rlSelectCangku = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_cangku, "field 'rlSelectCangku'"), R.id.rl_select_cangku, "field 'rlSelectCangku'");
        target.lv = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        view = (View) finder.findRequiredView(source, R.id.tv_pre_page, "field 'tv_pre_page' and method 'onClick'");
        target.tv_pre_page = (TextView) finder.castView(view, R.id.tv_pre_page, "field 'tv_pre_page'");
        unbinder.tvPrePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }

        });

        view = (View) finder.findRequiredView(source, R.id.tv_next_page, "field 'tv_next_page' and method 'onClick'");
        target.tv_next_page = (TextView) finder.castView(view, R.id.tv_next_page, "field 'tv_next_page'");
        unbinder.tvNextPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }

        });

        view = (View) finder.findRequiredView(source, R.id.tv_to_market, "field 'tv_to_market' and method 'onClick'");
        target.tv_to_market = (TextView) finder.castView(view, R.id.tv_to_market, "field 'tv_to_market'");
        unbinder.tvToMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }

        });

        // tv_list gets a listener but no field on the activity, so the unbinder's tvListView is
        // its only reference.
        view = (View) finder.findRequiredView(source, R.id.tv_list, "method 'onClick'");
        unbinder.tvListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }

        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity until unbind, plus the five clickable views whose listeners must be
     * removed.
     */
    protected static class InnerUnbinder<T extends MarketorderListActivity>
            implements Unbinder
    {
        private T target;

        View ivBackView;

        View tvPrePageView;

        View tvNextPageView;

        View tvToMarketView;

        View tvListView;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        /**
         * final keeps the already-cleared check in force for subclasses; a second call throws
         * instead of clearing twice.
         */
        @Override
        public final void unbind()
        {
            if (this.target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Nulling target both marks the bindings as cleared and drops this object's reference
            // to the activity.
            this.target = null;
        }

        /**
         * Removing each listener drops the anonymous listener that captured the activity; fields
         * are nulled in the same order they were bound.
         */
        protected void unbind(T target)
        {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.et_customer = null;
            target.tvCangku = null;
            target.etRemark = null;
            target.tv_goods_count = null;
            target.tv_count = null;
            target.tv_amount = null;
            target.rlSelectCangku = null;
            target.lv = null;

            tvPrePageView.setOnClickListener(null);
            target.tv_pre_page = null;

            tvNextPageView.setOnClickListener(null);
            target.tv_next_page = null;

            tvToMarketView.setOnClickListener(null);
            target.tv_to_market = null;

            // Only the listener is cleared here, since tv_list has no field on the activity to
            // null.
            tvListView.setOnClickListener(null);
        }
    }
}
