/*
 * Shows a centered popup for editing one goods line, fills it from the bean and a unit list, and
 * reports the edited values through ConfirmListener. openWindow prefills the price, picks the
 * starting unit, and adds one radio button per unit whose id is its list index. Switching units
 * rescales the price through firstPrice, the price for the unit at position 0, which the price
 * watcher keeps current while that unit is selected. Confirm applies the discount, reports and
 * closes. setPrice and dismiss act on the views of the most recently opened popup.
 */
package com.project.shangdao360.working.window;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.GoodsUnitModel;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.bean.ScanResultBean;

import java.util.List;

/**
 * Popup for editing one goods line: price, unit, count and an optional discount. Results go to
 * ConfirmListener. Fields such as firstPrice, curRadioPos and zhekou live on the instance; openWindow
 * resets firstPrice and curRadioPos, and zhekou is read again on every confirm.
 */
public class GoodsCpWindow {
    /**
     * Must be an Activity, because backgroundAlpha casts it whenever the popup opens or closes.
     */
    private Context mContext;
    CustomPopWindow mPopWindow_commit;
    ConfirmListener mConfirmListener;
    /**
     * Price for the unit at unitList position 0; 0 means not yet known, so the next unit switch
     * derives it from the shown price.
     */
    double firstPrice = 0;
    /**
     * Index of the checked unit in unitList, which is also that radio button's id.
     */
    int curRadioPos = 0;
    /**
     * Kept as a field so setPrice can reach the field of the popup opened last.
     */
    EditText et_price;
    private int mType = 0; //2 显示折扣输入 3 隐藏数量输入

    /**
     * Leaves mType at 0, so the discount and count rows keep their layout defaults.
     */
    public GoodsCpWindow(Context mcontext) {
        this.mContext = mcontext;
    }

    public GoodsCpWindow(Context mcontext,int type) {
        this.mContext = mcontext;
        this.mType = type;
    }

    /**
     * With no listener, confirm reports nothing but still closes the popup, and the add button
     * does nothing.
     */
    public void setOnConfirmListener(ConfirmListener mlistener){
        this.mConfirmListener = mlistener;
    }


    /**
     * Opens with showPrice false, so the price button is invisible.
     */
    public void openWindow(int index, ScanResultBean.DataBean dataBean, List<GoodsUnitModel> unitList) {
        this.openWindow(index, dataBean, unitList, false);
    }

    /**
     * Discount percentage parsed from et_zhekou on each confirm; 0 means no discount.
     */
    int zhekou = 0;
    /**
     * Unit name used to preselect a radio button.
     */
    String curUnit = "";

    /**
     * dataBean is read before any null check, so callers pass a non-null bean; index is only
     * passed back through the listener.
     */
    public void openWindow(int index, ScanResultBean.DataBean dataBean, List<GoodsUnitModel>unitList, boolean showPrice) {
        LogUtil.e("dataBean>>>> "+ new Gson().toJson(dataBean));
        firstPrice = 0;
        curRadioPos = 0;

        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_cp, null);
        RelativeLayout but_goods_price = contentView.findViewById(R.id.but_goods_price);
        LinearLayout layout_zhekou = contentView.findViewById(R.id.layout_zhekou);
        LinearLayout layout_count = contentView.findViewById(R.id.number_ll);
        View layout_count_ = contentView.findViewById(R.id.number_line);
        EditText et_zhekou = contentView.findViewById(R.id.et_zhekou);
        if(mType==2){
            layout_zhekou.setVisibility(View.VISIBLE);
        }

        if(mType==3){
            layout_count.setVisibility(View.GONE);
            layout_count_.setVisibility(View.GONE);

        }

        // The price button leaves the popup open, so the listener can later push a price back
        // through setPrice.
        if(showPrice){
            but_goods_price.setVisibility(View.VISIBLE);
            but_goods_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mConfirmListener!=null){
                        mConfirmListener.price(dataBean);
                    }
                }
            });
        }else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            but_goods_price.setVisibility(View.INVISIBLE);
        }

        RadioGroup radioGroup = contentView.findViewById(R.id.radios);
        TextView et_count_title = contentView.findViewById(R.id.et_count_title);

        et_price = contentView.findViewById(R.id.et_price);


       LinearLayout layout_unit = contentView.findViewById(R.id.layout_unit);

        //优先用上次成交单价，否则按预设价格等级取单价
        if (dataBean.getLast_goods_price() != 0) {
            et_price.setText(DoubleUtil.format(dataBean.getLast_goods_price() + ""));
        } else {
            LogUtil.e("CP-preset_price： "+ MyApplication.preset_price);

            String price = "";
            // preset_price 0 to 6 picks goods_price to goods_price6; any other value leaves price
            // empty, and a stored "0" counts as no price.
            switch (MyApplication.preset_price) {
                case 0:
                    if (dataBean.getGoods_price().equals("0")) {
                        price = "";
                    } else {
                        price = dataBean.getGoods_price();
                    }

                    break;
                case 1:
                    if (dataBean.getGoods_price1().equals("0")) {
                        price = "";
                    } else {
                        price = dataBean.getGoods_price1();
                    }

                    break;
                case 2:
                    if (dataBean.getGoods_price2().equals("0")) {
                        price = "";
                    } else {
                        price = dataBean.getGoods_price2();
                    }

                    break;
                case 3:
                    if (dataBean.getGoods_price3().equals("0")) {
                        price = "";
                    } else {
                        price = dataBean.getGoods_price3();
                    }

                    break;
                case 4:
                    if (dataBean.getGoods_price4().equals("0")) {
                        price = "";
                    } else {
                        price = dataBean.getGoods_price4();
                    }

                    break;
                case 5:
                    if (dataBean.getGoods_price5().equals("0")) {
                        price = "";
                    } else {
                        price = dataBean.getGoods_price5();
                    }

                    break;
                case 6:
                    if (dataBean.getGoods_price6().equals("0")) {
                        price = "";
                    } else {
                        price = dataBean.getGoods_price6();
                    }

                    break;
            }

            // The numeric check also catches zero values written another way, e.g. "0.0" passes
            // the string test above but still clears the field.
            if (TextUtils.isEmpty(price) || Double.valueOf(price) == 0) {
                et_price.setText("");

            } else {
                et_price.setText(DoubleUtil.format(price + ""));

            }

        }

        // The unit falls back from last_goods_unit to unit to goods_unit, skipping null or empty
        // values.
        curUnit = dataBean.getLast_goods_unit();

        if (TextUtils.isEmpty(curUnit)) {
            curUnit = dataBean.getUnit();
        }

        if (TextUtils.isEmpty(curUnit)) {
            curUnit = dataBean.getGoods_unit();
        }


        if (unitList != null && dataBean != null) {
            LogUtil.e("cp-dataBean: "+new Gson().toJson(dataBean));


            for (int i = 0; i < unitList.size(); i++) {
                GoodsUnitModel u = unitList.get(i);
                RadioButton r = new RadioButton(mContext);
                // Ids equal list indexes, so checkedId in the listener below can index unitList
                // directly.
                r.setId(i);

                LogUtil.e("curUnit>>>> " + curUnit);


                // With no matching unit, no button is checked and curRadioPos stays 0; with
                // several matches curRadioPos ends on the last one.
                if (curUnit != null && curUnit.equals(u.getUnit())) {
                    r.setChecked(true);
                    curRadioPos = i;
                } else {
                    r.setChecked(false);
                }
                r.setText(u.getUnit());
                r.setTag(u);
                radioGroup.addView(r);

            }


        }

        // Attached only after the buttons are added, so the preselection does not trigger a price
        // conversion.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Saved before overwriting, because the base price is derived from the unit being
                // left.
                int prevPos = curRadioPos;
                curRadioPos = checkedId;

                // curRadioPos is already updated, so it tracks the selection even when a failure
                // below shows the toast and leaves the price unchanged.
                try {

                    RadioButton rb = (RadioButton) contentView.findViewById(radioGroup.getCheckedRadioButtonId());
                    GoodsUnitModel u = (GoodsUnitModel) rb.getTag();
                    et_count_title.setText(String.format(mContext.getResources().getString(R.string.str_goods_count1), u.getUnit()));
                    double oldPrice = 0;

                    if (!et_price.getText().toString().trim().equals("") && checkedId == 0) {
                        oldPrice = Double.parseDouble(et_price.getText().toString().trim());
                    }

                    Double oldRelation = (Double) et_price.getTag();

                    // The first time units are switched, the price shown is converted back from
                    // the previous unit's relation into the position 0 price.
                    if (!et_price.getText().toString().trim().equals("") && firstPrice == 0 && unitList.get(prevPos).getRelation() != 0) {
                        // Example: unit 1 (relation 12) preselected and showing 60; switching to
                        // unit 0 gives firstPrice 60 / 12 = 5.
                        firstPrice = Double.parseDouble(et_price.getText().toString().trim()) / unitList.get(prevPos).getRelation();
                    }

                    // Relies on radio ids equalling unitList indexes.
                    double newRelation = unitList.get(checkedId).getRelation();


                    // Example: firstPrice 5 and a new relation of 12 show 60; a firstPrice still
                    // at 0 (empty price or a zero relation) leaves the price untouched.
                    if(firstPrice!=0){
                        et_price.setText(DoubleUtil.format(firstPrice * newRelation + ""));

                    }

                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.goods_unit_e_hint));

                }

            }
        });

        // Added after the prefill, so the initial text does not set firstPrice.
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while unit 0 is selected, including the text set when switching
                // back to it, change firstPrice; an empty field or unparseable text like "." keeps
                // the old value.
                if (curRadioPos == 0 && s.toString().length() > 0) {
                    try {
                        firstPrice = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        LogUtil.e(e.toString());
                    }
                }
            }
        });


        // The count title names mg_unit when it is not blank, otherwise uses the generic title.
        if (dataBean.getMg_unit() != null && !dataBean.getMg_unit().trim().equals("")) {
            et_count_title.setText(String.format(mContext.getResources().getString(R.string.str_goods_count1), dataBean.getMg_unit()));
        } else {
            et_count_title.setText(mContext.getResources().getString(R.string.str_goods_count2));
        }

        // The cursor is moved to the end of the prefilled price only in this branch.
        if (dataBean.getUnit_price() > 0) {
            et_price.setTag(dataBean.getUnit_relation());
            et_price.setSelection(et_price.getText().length());
        } else {
            et_price.setTag(1D);
        }




        // A zero count leaves the field empty, and confirm reads an empty field as 0.
        EditText et_count = contentView.findViewById(R.id.et_count);
        if (dataBean.getMg_unit_count() != 0) {
            et_count.setText(DoubleUtil.format(dataBean.getMg_unit_count()));
        }
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zhekou = 0;
                // The 0 to 100 range is enforced only for type 2 with non-empty text; an
                // out-of-range value keeps the popup open.
                if (et_zhekou.getText().toString().length() > 0) {
                    zhekou = Integer.valueOf(et_zhekou.getText().toString().trim()) ;
                }

                if((mType==2) && (et_zhekou.getText().toString().trim().length()>0)){
                    if(zhekou>100||zhekou<0){
                        ToastUtils.showToast(mContext,"请输入正确折扣值");
                        return;
                    }

                }

                if (mConfirmListener != null) {

                    double price = 0;
                    double count = 0;
                    if (!TextUtils.isEmpty(et_price.getText().toString())) {
                        price = Double.parseDouble(et_price.getText().toString());
                    }
                    if (!TextUtils.isEmpty(et_count.getText().toString())) {
                        count = Double.parseDouble(et_count.getText().toString());
                    }

                    // Example: discount 85 on price 20 gives 85 * 20 / 100 = 17, while discount 0
                    // leaves the price unchanged.
                    if(zhekou>0){
                        price = (zhekou*price)/100;
                    }

                    // With a unit list, the unit, desc and relation come from the checked button.
                    // With no button checked or without a list they come from
                    // dataBean.
                    if (unitList != null && unitList.size() > 0 && radioGroup.getCheckedRadioButtonId() != -1) {
                        RadioButton rb = (RadioButton) contentView.findViewById(radioGroup.getCheckedRadioButtonId());
                        GoodsUnitModel u = (GoodsUnitModel) rb.getTag();
                        // The listener gets the already discounted price plus the raw discount
                        // text.
                        mConfirmListener.confirm(index, price, count, u.getUnit(), u.getUnit_desc(), u.getRelation(),et_zhekou.getText().toString().trim());

                    } else {
                        mConfirmListener.confirm(index, price, count, dataBean.getUnit(), dataBean.getUnit_desc(), dataBean.getUnit_relation(),et_zhekou.getText().toString().trim());

                    }
                }
                // Runs after every report, and also when no listener is set.
                mPopWindow_commit.dissmiss();

            }
        });

        // Closes only when a listener is set, after calling add.
        RelativeLayout rl_add = contentView.findViewById(R.id.rl_add_goods);
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfirmListener != null) {
                    mConfirmListener.add(index);
                    mPopWindow_commit.dissmiss();
                }
            }
        });

        RelativeLayout tv_cancel = contentView.findViewById(R.id.rl_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_commit.dissmiss();
            }
        });

        // Each open builds a new popup and replaces the field; outside touches close it too.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs however the popup closes, restoring the dimming set after showing.
                        backgroundAlpha(1f);
                    }
                })
                .create()
                ;

        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.2f);
    }

    /**
     * Does nothing before the first open; while unit 0 is selected the watcher also takes the
     * value as firstPrice.
     */
    public void setPrice(String price) {
        if (et_price != null) {
            et_price.setText(price);
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not only its background.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    /**
     * confirm receives the index given to openWindow; add and price come from the add and price
     * buttons.
     */
    public interface ConfirmListener {
        void confirm(int index, double price, double count, String unit, String desc, double relation,String zhekou);

        void add(int index);

        void price(ScanResultBean.DataBean dataBean);
    }

    //主动关闭窗口
    public void dismiss() {
        // Null before the first open; closing runs the dismiss listener, which restores the alpha.
        if (mPopWindow_commit != null) {
            mPopWindow_commit.dissmiss();
        }
    }

}
