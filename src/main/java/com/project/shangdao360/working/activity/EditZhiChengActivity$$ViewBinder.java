/*
 * Connects EditZhiChengActivity's annotated fields to the views in its layout, and sends clicks on
 * seventeen of those views to the activity's single onClick method. bind looks up each view by id
 * and casts it into the matching target field. For each clickable view it also stores the view in
 * the InnerUnbinder it returns and attaches a debouncing listener. InnerUnbinder.unbind later
 * detaches those listeners through the stored views and nulls every bound field on the target.
 * bind must run before any bound field is read, and unbind works once per binding.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * T lets the same binding code serve EditZhiChengActivity and any subclass of it, since every
 * field it writes is reached through the target's declared type.
 */
public class EditZhiChengActivity$$ViewBinder<T extends EditZhiChengActivity> implements ViewBinder<T> {

    /**
     * Binds views one after another in the target's field order and returns the unbinder that can
     * undo them. findRequiredView throws when an id is absent from source, and the quoted
     * description names the field in that error, so a layout missing any of these ids fails here
     * rather than later with a null field.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded in it
        // as soon as it is found; the same object is returned at the end.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A display-only view: it is found, cast to the field's declared type and assigned, with
        // no listener and no unbinder slot; castView fails with the field named in its message if
        // the view's class doesn't fit the field.
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        // Reused for every clickable view: it holds the found view while that view is assigned to
        // the target, saved into its unbinder slot and given a click listener.
        View view;
        // The description names both the field and the method, so a lookup failure reports both
        // uses of the view.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The unbinder keeps its own reference so unbind can remove the listener through it,
        // independent of the target's field, which unbind sets to null.
        unbinder.view2131297089 = view;
        // Every click listener attached here forwards to the same target.onClick, which tells the
        // views apart by id. ButterKnife's debouncing base class ignores further clicks until it
        // re-enables clicking, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPosition = finder.castView(finder.findRequiredView(source, R.id.et_position, "field 'etPosition'"), R.id.et_position, "field 'etPosition'");
        view = finder.findRequiredView(source, R.id.rl_select_before_zhicheng, "field 'rlSelectBeforeZhicheng' and method 'onClick'");
        target.rlSelectBeforeZhicheng = finder.castView(view, R.id.rl_select_before_zhicheng, "field 'rlSelectBeforeZhicheng'");
        unbinder.view2131297580 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.beforePosition = finder.castView(finder.findRequiredView(source, R.id.beforePosition, "field 'beforePosition'"), R.id.beforePosition, "field 'beforePosition'");
        view = finder.findRequiredView(source, R.id.rl_select_permisson, "field 'rlSelectPermisson' and method 'onClick'");
        target.rlSelectPermisson = finder.castView(view, R.id.rl_select_permisson, "field 'rlSelectPermisson'");
        unbinder.view2131297595 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_add_people, "field 'rlAddPeople' and method 'onClick'");
        target.rlAddPeople = finder.castView(view, R.id.rl_add_people, "field 'rlAddPeople'");
        unbinder.view2131297458 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        unbinder.view2131298145 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        unbinder.view2131296565 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        unbinder.view2131297434 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bottom bar shown in normal mode; the activity swaps it with ll_del when entering and
        // leaving delete mode, so it needs a field but no listener.
        target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
        target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
        unbinder.view2131297109 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The following text views show per-type data loaded by the activity; the clickable rows
        // bound after them are what open the picker.
        target.tvPermssion = finder.castView(finder.findRequiredView(source, R.id.tv_permssion, "field 'tvPermssion'"), R.id.tv_permssion, "field 'tvPermssion'");
        target.llNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        target.tvLeave = finder.castView(finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'"), R.id.tv_leave, "field 'tvLeave'");
        target.tvEvection = finder.castView(finder.findRequiredView(source, R.id.tv_evection, "field 'tvEvection'"), R.id.tv_evection, "field 'tvEvection'");
        target.tvBaoxiao = finder.castView(finder.findRequiredView(source, R.id.tv_baoxiao, "field 'tvBaoxiao'"), R.id.tv_baoxiao, "field 'tvBaoxiao'");
        target.tvSign = finder.castView(finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'"), R.id.tv_sign, "field 'tvSign'");
        target.tvDimission = finder.castView(finder.findRequiredView(source, R.id.tv_dimission, "field 'tvDimission'"), R.id.tv_dimission, "field 'tvDimission'");
        target.tvAppeal = finder.castView(finder.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal'"), R.id.tv_appeal, "field 'tvAppeal'");
        target.tvWorkReport = finder.castView(finder.findRequiredView(source, R.id.tv_workReport, "field 'tvWorkReport'"), R.id.tv_workReport, "field 'tvWorkReport'");
        target.tvCardUnusual = finder.castView(finder.findRequiredView(source, R.id.tv_card_unusual, "field 'tvCardUnusual'"), R.id.tv_card_unusual, "field 'tvCardUnusual'");
        view = finder.findRequiredView(source, R.id.rl_leave, "field 'rlLeave' and method 'onClick'");
        target.rlLeave = finder.castView(view, R.id.rl_leave, "field 'rlLeave'");
        unbinder.view2131297535 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_evection, "field 'rlEvection' and method 'onClick'");
        target.rlEvection = finder.castView(view, R.id.rl_evection, "field 'rlEvection'");
        unbinder.view2131297509 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_baoxiao, "field 'rlBaoxiao' and method 'onClick'");
        target.rlBaoxiao = finder.castView(view, R.id.rl_baoxiao, "field 'rlBaoxiao'");
        unbinder.view2131297468 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onClick'");
        target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");
        unbinder.view2131297609 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_dimission, "field 'rlDimission' and method 'onClick'");
        target.rlDimission = finder.castView(view, R.id.rl_dimission, "field 'rlDimission'");
        unbinder.view2131297496 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_appeal, "field 'rlAppeal' and method 'onClick'");
        target.rlAppeal = finder.castView(view, R.id.rl_appeal, "field 'rlAppeal'");
        unbinder.view2131297464 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_workReport, "field 'rlWorkReport' and method 'onClick'");
        target.rlWorkReport = finder.castView(view, R.id.rl_workReport, "field 'rlWorkReport'");
        unbinder.view2131297635 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_card_unusual, "field 'rlCardUnusual' and method 'onClick'");
        target.rlCardUnusual = finder.castView(view, R.id.rl_card_unusual, "field 'rlCardUnusual'");
        unbinder.view2131297478 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Probation entry field and its unit label, read and written by the activity when loading
        // and saving.
        target.etProbation = finder.castView(finder.findRequiredView(source, R.id.et_probation, "field 'etProbation'"), R.id.et_probation, "field 'etProbation'");
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
        target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
        unbinder.view2131297178 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this object to release the bindings; discarding it leaves the
        // listeners attached for the life of the views.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype that
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target plus one saved view for each clickable binding. The target reference
     * is set to null after unbinding, which is how a repeated unbind is detected.
     */
    protected static class InnerUnbinder<T extends EditZhiChengActivity> implements Unbinder {
        private T target;

        /**
         * One saved view per clickable binding, in the same order as bind; these are only written
         * by bind and only read by unbind(target).
         */
        View view2131297089;

        View view2131297580;

        View view2131297595;

        View view2131297458;

        View view2131298145;

        View view2131296565;

        View view2131297434;

        View view2131297109;

        View view2131297535;

        View view2131297509;

        View view2131297468;

        View view2131297609;

        View view2131297496;

        View view2131297464;

        View view2131297635;

        View view2131297478;

        View view2131297178;

        /**
         * Protected so that only this binder, a subclass or classes in the same package create
         * unbinders, each tied to one target.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final entry point: the check-then-clear sequence around the overridable unbind(target)
         * can't be skipped by subclasses.
         */
        @Override public final void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of touching views that
            // were cleared before.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields and listeners are cleared before the reference is dropped. If unbind(target)
            // throws, this.target stays set, so the state still shows the binding as active.
            unbind(target);
            this.target = null;
        }

        /**
         * Clears in bind order. For each clickable view the listener is removed through the saved
         * view, and then the target field is nulled. The saved view fields themselves stay set, so
         * this object keeps referencing those views until it is discarded.
         */
        protected void unbind(T target) {
            target.title = null;
            target.lv = null;
            view2131297089.setOnClickListener(null);
            target.llBack = null;
            target.etPosition = null;
            view2131297580.setOnClickListener(null);
            target.rlSelectBeforeZhicheng = null;
            target.beforePosition = null;
            view2131297595.setOnClickListener(null);
            target.rlSelectPermisson = null;
            view2131297458.setOnClickListener(null);
            target.rlAddPeople = null;
            view2131298145.setOnClickListener(null);
            target.tvSave = null;
            view2131296565.setOnClickListener(null);
            target.delete = null;
            view2131297434.setOnClickListener(null);
            target.right = null;
            target.llBottom = null;
            view2131297109.setOnClickListener(null);
            target.llDel = null;
            target.tvPermssion = null;
            target.llNoData = null;
            target.tvLeave = null;
            target.tvEvection = null;
            target.tvBaoxiao = null;
            target.tvSign = null;
            target.tvDimission = null;
            target.tvAppeal = null;
            target.tvWorkReport = null;
            target.tvCardUnusual = null;
            view2131297535.setOnClickListener(null);
            target.rlLeave = null;
            view2131297509.setOnClickListener(null);
            target.rlEvection = null;
            view2131297468.setOnClickListener(null);
            target.rlBaoxiao = null;
            view2131297609.setOnClickListener(null);
            target.rlSign = null;
            view2131297496.setOnClickListener(null);
            target.rlDimission = null;
            view2131297464.setOnClickListener(null);
            target.rlAppeal = null;
            view2131297635.setOnClickListener(null);
            target.rlWorkReport = null;
            view2131297478.setOnClickListener(null);
            target.rlCardUnusual = null;
            target.etProbation = null;
            target.tvType = null;
            view2131297178.setOnClickListener(null);
            target.llType = null;
        }
    }
}
