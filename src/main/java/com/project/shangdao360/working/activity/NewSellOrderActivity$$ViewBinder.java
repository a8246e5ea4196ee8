/*
 * Connects a sell-order screen's layout views to the activity's fields and routes their taps to
 * its single onClick handler, then undoes all of that on request. bind looks up each required view
 * in the source and casts it to the field's type. Views that carry a click handler are also stored
 * in an InnerUnbinder and given a debouncing listener. The InnerUnbinder is returned so the caller
 * can later call unbind once. unbind removes those listeners and nulls every field it set. Every
 * view ID added to bind needs a matching line in InnerUnbinder.unbind, or the listener and the
 * field outlive the layout.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;

/**
 * T is bounded by NewSellOrderActivity, so each assignment writes straight into that activity's
 * package-visible fields; renaming or making one of them private breaks this class.
 */
public class NewSellOrderActivity$$ViewBinder<T extends NewSellOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each clickable view can be recorded in it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails at bind time if the layout lacks the ID, and the quoted text
        // names the missing member in that error; castView likewise fails if the view is not of
        // the field's declared type.
        target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
        target.etFreight = finder.castView(finder.findRequiredView(source, R.id.et_freight, "field 'etFreight'"), R.id.et_freight, "field 'etFreight'");
        target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
        View view;
        // One lookup serves both the field and the click listener, so both always refer to the
        // same view instance.
        view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
        target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
        // Stored here because unbind must reach this exact view to detach its listener after the
        // target's field has been cleared.
        unbinder.rlJieSuanTypeView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been re-enabled on the main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same target.onClick, which tells them apart
                // by view ID.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        unbinder.btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlLogist = finder.castView(finder.findRequiredView(source, R.id.rl_logist, "field 'rlLogist'"), R.id.rl_logist, "field 'rlLogist'");
        target.logist = finder.castView(finder.findRequiredView(source, R.id.logist, "field 'logist'"), R.id.logist, "field 'logist'");
        target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
        target.etDeliveryman = finder.castView(finder.findRequiredView(source, R.id.et_deliveryman, "field 'etDeliveryman'"), R.id.et_deliveryman, "field 'etDeliveryman'");
        target.etClientName = finder.castView(finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'"), R.id.et_client_name, "field 'etClientName'");
        target.etEntrepotName = finder.castView(finder.findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'"), R.id.et_entrepot_name, "field 'etEntrepotName'");
        view = finder.findRequiredView(source, R.id.rl_search_client_name, "field 'rlSearchClientName' and method 'onClick'");
        target.rlSearchClientName = finder.castView(view, R.id.rl_search_client_name, "field 'rlSearchClientName'");
        unbinder.rlSearchClientNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_search_entrepot, "field 'rlSearchEntrepot' and method 'onClick'");
        target.rlSearchEntrepot = finder.castView(view, R.id.rl_search_entrepot, "field 'rlSearchEntrepot'");
        unbinder.rlSearchEntrepotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
        target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
        unbinder.tvEditorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLogist = finder.castView(finder.findRequiredView(source, R.id.iv_logist, "field 'ivLogist'"), R.id.iv_logist, "field 'ivLogist'");
        target.ivJieSuanType = finder.castView(finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
        target.rlMarks = finder.castView(finder.findRequiredView(source, R.id.rl_marks, "field 'rlMarks'"), R.id.rl_marks, "field 'rlMarks'");
        target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
        target.bottom = finder.castView(finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
        target.tvAgentName = finder.castView(finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'"), R.id.tv_agent_name, "field 'tvAgentName'");
        view = finder.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onClick'");
        target.rlAgent = finder.castView(view, R.id.rl_agent, "field 'rlAgent'");
        unbinder.rlAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAgent = finder.castView(finder.findRequiredView(source, R.id.iv_agent, "field 'ivAgent'"), R.id.iv_agent, "field 'ivAgent'");
        target.lv_goods = finder.castView(finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'"), R.id.lv_goods, "field 'lv_goods'");
        view = finder.findRequiredView(source, R.id.tv_add_goods, "field 'tv_add_goods' and method 'onClick'");
        target.tv_add_goods = finder.castView(view, R.id.tv_add_goods, "field 'tv_add_goods'");
        unbinder.tvAddGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
        target.tv_scan = finder.castView(view, R.id.tv_scan, "field 'tv_scan'");
        unbinder.tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
        target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
        unbinder.tvExtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_ext = finder.castView(finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
        target.tv_amountHad = finder.castView(finder.findRequiredView(source, R.id.tv_amount_had, "field 'tv_amountHad'"), R.id.tv_amount_had, "field 'tv_amountHad'");
        target.tv_amountDis = finder.castView(finder.findRequiredView(source, R.id.tv_amount_dis, "field 'tv_amountDis'"), R.id.tv_amount_dis, "field 'tv_amountDis'");
        view = finder.findRequiredView(source, R.id.rl_search_logist, "field 'rl_search_logist' and method 'onClick'");
        target.rl_search_logist = finder.castView(view, R.id.rl_search_logist, "field 'rl_search_logist'");
        unbinder.rlSearchLogistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHeji = finder.castView(finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'"), R.id.tv_heji, "field 'tvHeji'");
        target.tv_goods_count = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'"), R.id.tv_goods_count, "field 'tv_goods_count'");
        target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
        target.tv_count4 = finder.castView(finder.findRequiredView(source, R.id.tv_count4, "field 'tv_count4'"), R.id.tv_count4, "field 'tv_count4'");
        // iv_back and tv_more bind only a listener and no field, so the unbinder holds the only
        // reference this class keeps to them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        unbinder.tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this object and call unbind when the views go away, which releases
        // the listeners that capture target.
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return a subclass of InnerUnbinder that clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that got a click listener, so both can be released later.
     */
    protected static class InnerUnbinder<T extends NewSellOrderActivity> implements Unbinder {
        /**
         * Non-null only between bind and the first unbind; it also serves as the "already unbound"
         * flag.
         */
        private T target;

        /**
         * Each of these View fields is written once during bind and read only by unbind(T).
         */
        View rlJieSuanTypeView;

        View btnCommitView;

        View rlSearchClientNameView;

        View rlSearchEntrepotView;

        View tvEditorView;

        View rlAgentView;

        View tvAddGoodsView;

        View tvScanView;

        View tvExtView;

        View rlSearchLogistView;

        View ivBackView;

        View tvMoreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of silently doing nothing, which exposes a double
            // teardown.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after the fields are reset so the unbinder no longer keeps the activity
            // reachable.
            target = null;
        }

        /**
         * Overridable so a subclass can clear more bindings; an override should call this version
         * to keep the listeners detached.
         */
        protected void unbind(T target) {
            target.etRemark = null;
            target.etFreight = null;
            target.tvJieSuanType = null;
            // Each listener is an anonymous class that captures target, so detaching it drops the
            // view's path back to the activity.
            rlJieSuanTypeView.setOnClickListener(null);
            target.rlJieSuanType = null;
            btnCommitView.setOnClickListener(null);
            target.btnCommit = null;
            target.rlLogist = null;
            target.logist = null;
            target.tvOrder = null;
            target.etDeliveryman = null;
            target.etClientName = null;
            target.etEntrepotName = null;
            rlSearchClientNameView.setOnClickListener(null);
            target.rlSearchClientName = null;
            rlSearchEntrepotView.setOnClickListener(null);
            target.rlSearchEntrepot = null;
            tvEditorView.setOnClickListener(null);
            target.tvEditor = null;
            target.ivLogist = null;
            target.ivJieSuanType = null;
            target.rlMarks = null;
            target.sv = null;
            target.bottom = null;
            target.tvAgentName = null;
            rlAgentView.setOnClickListener(null);
            target.rlAgent = null;
            target.ivAgent = null;
            target.lv_goods = null;
            tvAddGoodsView.setOnClickListener(null);
            target.tv_add_goods = null;
            tvScanView.setOnClickListener(null);
            target.tv_scan = null;
            tvExtView.setOnClickListener(null);
            target.tv_ext = null;
            target.layout_ext = null;
            target.tv_amountHad = null;
            target.tv_amountDis = null;
            rlSearchLogistView.setOnClickListener(null);
            target.rl_search_logist = null;
            target.tvHeji = null;
            target.tv_goods_count = null;
            target.tv_count = null;
            target.tv_count4 = null;
            // These two views have no target field, so only their listeners are cleared.
            ivBackView.setOnClickListener(null);
            tvMoreView.setOnClickListener(null);
        }
    }
}
