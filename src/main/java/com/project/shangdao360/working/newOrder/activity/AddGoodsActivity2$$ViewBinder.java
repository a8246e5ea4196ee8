/*
 * Connects the views of an inflated layout to the fields of AddGoodsActivity2 through
 * ButterKnife's Finder. bind looks up each required view by resource id in source, casts it to the
 * field's widget type and stores it directly in the target's package-visible fields. Eleven of
 * those views also get a debouncing click listener that forwards every click to target.onclick,
 * and each of them is recorded in an InnerUnbinder. The InnerUnbinder returned from bind later
 * removes those listeners through the recorded views and nulls every bound field, and it can do
 * this only once.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

/**
 * Generic over T extends AddGoodsActivity2 so the same binder serves a subclass of the activity.
 * Every field it writes must keep its name and stay visible to this package, or this class no
 * longer compiles.
 */
public class AddGoodsActivity2$$ViewBinder<T extends AddGoodsActivity2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so that each clickable view can be stored in it right after it
        // is found. createUnbinder is the hook that chooses the unbinder class.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Scratch reference reused for every view that also needs a click listener. Such a view
        // must be kept after the cast so it can be recorded and given the listener.
        View view;
        // findRequiredView fails with an exception naming this description when the id is absent
        // from source. A layout change that drops ll_back therefore stops binding here instead of
        // leaving llBack null. castView fails the same way if the view is not a LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
        target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The raw view is kept in the unbinder rather than read back from target.llBack. unbind
        // can then still reach it to remove the listener, whatever the activity has since assigned
        // to the field.
        unbinder.llBackView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it
        // re-arms and only then calls doClick, so a quick double tap on buttons such as save is
        // not handled twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to the single onclick method, which switches on the view
                // id. A new clickable view needs both a binding here and a case there.
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onclick'");
        target.llSave = (LinearLayout) finder.castView(view, R.id.ll_save, "field 'llSave'");
        unbinder.llSaveView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Views that only need a field are looked up and cast in one expression. They are not
        // recorded in the unbinder, since there is no listener to remove later.
        target.gvPhoto = (NoScrollGridView) finder.castView(
                finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
        target.et_tag = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_tag, "field 'et_tag'"), R.id.et_tag, "field 'et_tag'");
        target.tvBrand = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'");
        target.etBrand = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_brand, "field 'etBrand'"), R.id.et_brand, "field 'etBrand'");
        view = finder.findRequiredView(source, R.id.rl_search_brand, "field 'rlSearchBrand' and method 'onclick'");
        target.rlSearchBrand = (RelativeLayout) finder.castView(view, R.id.rl_search_brand, "field 'rlSearchBrand'");
        unbinder.rlSearchBrandView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.etGoodsSpec = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_spec, "field 'etGoodsSpec'"), R.id.et_goods_spec, "field 'etGoodsSpec'");
        target.etGoodsModel = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_model, "field 'etGoodsModel'"), R.id.et_goods_model, "field 'etGoodsModel'");
        target.etGoodsOrigin = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_origin, "field 'etGoodsOrigin'"), R.id.et_goods_origin, "field 'etGoodsOrigin'");
        target.tvSupplier = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier'"), R.id.tv_supplier, "field 'tvSupplier'");
        target.etSupplier = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_supplier, "field 'etSupplier'"), R.id.et_supplier, "field 'etSupplier'");
        view = finder.findRequiredView(source, R.id.rl_search_supplier, "field 'rlSearchSupplier' and method 'onclick'");
        target.rlSearchSupplier = (RelativeLayout) finder.castView(view, R.id.rl_search_supplier, "field 'rlSearchSupplier'");
        unbinder.rlSearchSupplierView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvLackEntrepot = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_lack_entrepot, "field 'tvLackEntrepot'"), R.id.tv_lack_entrepot, "field 'tvLackEntrepot'");
        target.tvStoreName = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'"), R.id.tv_store_name, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.rl_select_store, "field 'rlSelectStore' and method 'onclick'");
        target.rlSelectStore = (RelativeLayout) finder.castView(view, R.id.rl_select_store, "field 'rlSelectStore'");
        unbinder.rlSelectStoreView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvGoodsSite = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_goods_site, "field 'tvGoodsSite'"), R.id.tv_goods_site, "field 'tvGoodsSite'");
        target.tvSite = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_site, "field 'tvSite'"), R.id.tv_site, "field 'tvSite'");
        view = finder.findRequiredView(source, R.id.rl_select_site, "field 'rlSelectSite' and method 'onclick'");
        target.rlSelectSite = (RelativeLayout) finder.castView(view, R.id.rl_select_site, "field 'rlSelectSite'");
        unbinder.rlSelectSiteView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.etGoodsUnit = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_unit, "field 'etGoodsUnit'"), R.id.et_goods_unit, "field 'etGoodsUnit'");
        target.etGoodsSubUnit = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_sub_unit, "field 'etGoodsSubUnit'"), R.id.et_goods_sub_unit, "field 'etGoodsSubUnit'");
        target.etGoodsUnitRelation = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_unit_relation, "field 'etGoodsUnitRelation'"), R.id.et_goods_unit_relation, "field 'etGoodsUnitRelation'");
        target.etGoodsSubUnit2 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_sub_unit2, "field 'etGoodsSubUnit2'"), R.id.et_goods_sub_unit2, "field 'etGoodsSubUnit2'");
        target.etGoodsUnitRelation1 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_unit_relation1, "field 'etGoodsUnitRelation1'"), R.id.et_goods_unit_relation1, "field 'etGoodsUnitRelation1'");
        target.et_goods_sub_tag = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_sub_tag, "field 'et_goods_sub_tag'"), R.id.et_goods_sub_tag, "field 'et_goods_sub_tag'");
        target.et_goods_sub_tag2 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_sub_tag2, "field 'et_goods_sub_tag2'"), R.id.et_goods_sub_tag2, "field 'et_goods_sub_tag2'");
        target.etGoodsPrice1 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_price1, "field 'etGoodsPrice1'"), R.id.et_goods_price1, "field 'etGoodsPrice1'");
        target.etGoodsPrice2 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_price2, "field 'etGoodsPrice2'"), R.id.et_goods_price2, "field 'etGoodsPrice2'");
        target.etGoodsPrice3 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_price3, "field 'etGoodsPrice3'"), R.id.et_goods_price3, "field 'etGoodsPrice3'");
        target.etGoodsPrice = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_price, "field 'etGoodsPrice'"), R.id.et_goods_price, "field 'etGoodsPrice'");
        target.etGoodsAlliancePrice = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_alliance_price, "field 'etGoodsAlliancePrice'"), R.id.et_goods_alliance_price, "field 'etGoodsAlliancePrice'");
        target.etLength = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_length, "field 'etLength'"), R.id.et_length, "field 'etLength'");
        target.etWide = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_wide, "field 'etWide'"), R.id.et_wide, "field 'etWide'");
        target.etHigh = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_high, "field 'etHigh'"), R.id.et_high, "field 'etHigh'");
        target.tvVolume = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_volume, "field 'tvVolume'"), R.id.tv_volume, "field 'tvVolume'");
        target.tvCode = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
        target.etName = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        // onclick has no case for rl_camera2. A click here only runs the keyboard hiding at the
        // top of onclick and then falls to its default branch.
        view = finder.findRequiredView(source, R.id.rl_camera2, "field 'rlCamera2' and method 'onclick'");
        target.rlCamera2 = (RelativeLayout) finder.castView(view, R.id.rl_camera2, "field 'rlCamera2'");
        unbinder.rlCamera2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.gvPhoto2 = (NoScrollGridView) finder.castView(
                finder.findRequiredView(source, R.id.gv_photo2, "field 'gvPhoto2'"), R.id.gv_photo2, "field 'gvPhoto2'");
        // The field name and the id differ here (mTitle and R.id.title); only the id decides which
        // view is found.
        target.mTitle = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mLlTitle = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
        // The target field is mRlScanCode, but the unbinder keeps the same view as rlScanCodeView,
        // and unbind uses the latter.
        view = finder.findRequiredView(source, R.id.rl_scan_code, "field 'mRlScanCode' and method 'onclick'");
        target.mRlScanCode = (RelativeLayout) finder.castView(view, R.id.rl_scan_code, "field 'mRlScanCode'");
        unbinder.rlScanCodeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTvGTitle = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_g_title, "field 'mTvGTitle'"), R.id.tv_g_title, "field 'mTvGTitle'");
        view = finder.findRequiredView(source, R.id.rl_search_goods, "field 'mRlSearchGoods' and method 'onclick'");
        target.mRlSearchGoods = (RelativeLayout) finder.castView(view, R.id.rl_search_goods, "field 'mRlSearchGoods'");
        unbinder.rlSearchGoodsView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mEtGoodsPriceLow = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_price_low, "field 'mEtGoodsPriceLow'"), R.id.et_goods_price_low, "field 'mEtGoodsPriceLow'");
        target.mEtGoodsSubUnit1 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_sub_unit1, "field 'mEtGoodsSubUnit1'"), R.id.et_goods_sub_unit1, "field 'mEtGoodsSubUnit1'");
        target.mTvGoodsGuanxi = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_goods_guanxi, "field 'mTvGoodsGuanxi'"), R.id.tv_goods_guanxi, "field 'mTvGoodsGuanxi'");
        target.mEtGoodsPrePrice = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_pre_price, "field 'mEtGoodsPrePrice'"), R.id.et_goods_pre_price, "field 'mEtGoodsPrePrice'");
        target.mEtGoodsLinecode1 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_linecode1, "field 'mEtGoodsLinecode1'"), R.id.et_goods_linecode1, "field 'mEtGoodsLinecode1'");
        // Unlike the other clickable views, this one is an ImageView; the scan case in onclick
        // keys on its id.
        view = finder.findRequiredView(source, R.id.iv_scan1, "field 'mIvScan1' and method 'onclick'");
        target.mIvScan1 = (ImageView) finder.castView(view, R.id.iv_scan1, "field 'mIvScan1'");
        unbinder.ivScan1View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mEtGoodsSubNum2 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_sub_num2, "field 'mEtGoodsSubNum2'"), R.id.et_goods_sub_num2, "field 'mEtGoodsSubNum2'");
        target.mTvGoodsGuanxi2 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_goods_guanxi2, "field 'mTvGoodsGuanxi2'"), R.id.tv_goods_guanxi2, "field 'mTvGoodsGuanxi2'");
        target.mEtGoodsPrePrice2 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_pre_price2, "field 'mEtGoodsPrePrice2'"), R.id.et_goods_pre_price2, "field 'mEtGoodsPrePrice2'");
        target.mEtGoodsLinecode2 = (EditText) finder.castView(
                finder.findRequiredView(source, R.id.et_goods_linecode2, "field 'mEtGoodsLinecode2'"), R.id.et_goods_linecode2, "field 'mEtGoodsLinecode2'");
        view = finder.findRequiredView(source, R.id.iv_scan2, "field 'mIvScan2' and method 'onclick'");
        target.mIvScan2 = (ImageView) finder.castView(view, R.id.iv_scan2, "field 'mIvScan2'");
        unbinder.ivScan2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mRbShangjia = (RadioButton) finder.castView(
                finder.findRequiredView(source, R.id.rb_shangjia, "field 'mRbShangjia'"), R.id.rb_shangjia, "field 'mRbShangjia'");
        target.mRbXiajia = (RadioButton) finder.castView(
                finder.findRequiredView(source, R.id.rb_xiajia, "field 'mRbXiajia'"), R.id.rb_xiajia, "field 'mRbXiajia'");
        target.mActivityProcedureAdd = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.activity_procedure_add, "field 'mActivityProcedureAdd'"), R.id.activity_procedure_add, "field 'mActivityProcedureAdd'");
        target.rg_updonwn = (RadioGroup) finder.castView(
                finder.findRequiredView(source, R.id.rg_updonwn, "field 'rg_updonwn'"), R.id.rg_updonwn, "field 'rg_updonwn'");
        // The unbinder now holds the target and all eleven click views. Calling its unbind is the
        // only way these bindings are undone.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass, for example one
     * that also clears fields the subclass adds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the views that carry click listeners. Fields without listeners need no
     * stored view because unbind only nulls them.
     */
    protected static class InnerUnbinder<T extends AddGoodsActivity2> implements Unbinder {
        /**
         * Doubles as the used flag: non-null means the bindings are live, null means unbind has
         * already run.
         */
        private T target;

        /**
         * Package-private so bind can fill them directly. If bind fails partway, no unbinder is
         * returned, so a returned unbinder always has all eleven set.
         */
        View llBackView;
        View llSaveView;
        View rlSearchBrandView;
        View rlSearchSupplierView;
        View rlSelectStoreView;
        View rlSelectSiteView;
        View rlCamera2View;
        View rlScanCodeView;
        View rlSearchGoodsView;
        View ivScan1View;
        View ivScan2View;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails fast with IllegalStateException instead of touching the
            // views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The overridable unbind(T) does the clearing first. target is nulled only afterwards,
            // so the check above also catches any later call.
            unbind(target);
            target = null;
        }

        /**
         * For each clickable view, the listener is removed through the stored view before the
         * matching field is nulled; plain fields are simply nulled. The order follows bind, so a
         * field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            // Removing the listener drops the anonymous class that refers to the target, so a view
            // that outlives the activity no longer keeps it reachable.
            llBackView.setOnClickListener(null);
            target.llBack = null;
            llSaveView.setOnClickListener(null);
            target.llSave = null;
            target.gvPhoto = null;
            target.et_tag = null;
            target.tvBrand = null;
            target.etBrand = null;
            rlSearchBrandView.setOnClickListener(null);
            target.rlSearchBrand = null;
            target.etGoodsSpec = null;
            target.etGoodsModel = null;
            target.etGoodsOrigin = null;
            target.tvSupplier = null;
            target.etSupplier = null;
            rlSearchSupplierView.setOnClickListener(null);
            target.rlSearchSupplier = null;
            target.tvLackEntrepot = null;
            target.tvStoreName = null;
            rlSelectStoreView.setOnClickListener(null);
            target.rlSelectStore = null;
            target.tvGoodsSite = null;
            target.tvSite = null;
            rlSelectSiteView.setOnClickListener(null);
            target.rlSelectSite = null;
            target.etGoodsUnit = null;
            target.etGoodsSubUnit = null;
            target.etGoodsUnitRelation = null;
            target.etGoodsSubUnit2 = null;
            target.etGoodsUnitRelation1 = null;
            target.et_goods_sub_tag = null;
            target.et_goods_sub_tag2 = null;
            target.etGoodsPrice1 = null;
            target.etGoodsPrice2 = null;
            target.etGoodsPrice3 = null;
            target.etGoodsPrice = null;
            target.etGoodsAlliancePrice = null;
            target.etLength = null;
            target.etWide = null;
            target.etHigh = null;
            target.tvVolume = null;
            target.tvCode = null;
            target.etName = null;
            rlCamera2View.setOnClickListener(null);
            target.rlCamera2 = null;
            target.gvPhoto2 = null;
            target.mTitle = null;
            target.mLlTitle = null;
            rlScanCodeView.setOnClickListener(null);
            target.mRlScanCode = null;
            target.mTvGTitle = null;
            rlSearchGoodsView.setOnClickListener(null);
            target.mRlSearchGoods = null;
            target.mEtGoodsPriceLow = null;
            target.mEtGoodsSubUnit1 = null;
            target.mTvGoodsGuanxi = null;
            target.mEtGoodsPrePrice = null;
            target.mEtGoodsLinecode1 = null;
            ivScan1View.setOnClickListener(null);
            target.mIvScan1 = null;
            target.mEtGoodsSubNum2 = null;
            target.mTvGoodsGuanxi2 = null;
            target.mEtGoodsPrePrice2 = null;
            target.mEtGoodsLinecode2 = null;
            ivScan2View.setOnClickListener(null);
            target.mIvScan2 = null;
            target.mRbShangjia = null;
            target.mRbXiajia = null;
            target.mActivityProcedureAdd = null;
            target.rg_updonwn = null;
        }
    }
}
