/*
 * Shows a popup listing a scanned good's price options and passes the tapped price to a listener.
 * openWindow inflates the layout and fills each price text from the bean. It hides the row of any
 * price that is null or formats to "0", builds a stock summary in up to three units, then creates
 * and shows the popup. Each price TextView uses this object as its click handler, so onClick
 * forwards the text of whichever view was tapped. Each openWindow call replaces the stored popup.
 */
package com.project.shangdao360.working.newOrder.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.bean.ScanResultBean;

public class GoodsPriceWindow implements View.OnClickListener{

    /**
     * Used to inflate the layout and, when it is an Activity, to find the window to anchor the
     * popup to.
     */
    private Context mContext;
    /**
     * Assigned only at the end of openWindow; the cancel handler reads it later, once it has been
     * set.
     */
    CustomPopWindow mPopWindow_commit;
    /**
     * Receives the tapped price as displayed text, not as a number; with no listener set, taps do
     * nothing.
     */
    public interface PriceSelectListener{
        void select(String price);
    }
    PriceSelectListener priceSelectListener;
    public void setPriceSelectListener(PriceSelectListener priceSelectListener) {
        this.priceSelectListener = priceSelectListener;
    }

    public GoodsPriceWindow(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * dataBean must be non-null because its getters are called directly, and since this inflates
     * and shows views it must run on the UI thread.
     */
    public void openWindow(ScanResultBean.DataBean dataBean) {

        View popup_commit = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_price, null);

        // Layouts 0 to 9 each wrap one price row; hiding a layout removes the whole row, including
        // its label, not just the number.
        final LinearLayout layout0 =  popup_commit.findViewById(R.id.ys_layout0);
        final LinearLayout layout1 =  popup_commit.findViewById(R.id.ys_layout1);
        final LinearLayout layout2 =  popup_commit.findViewById(R.id.ys_layout2);
        final LinearLayout layout3 =  popup_commit.findViewById(R.id.ys_layout3);
        final LinearLayout layout4 =  popup_commit.findViewById(R.id.ys_layout4);
        final LinearLayout layout5 =  popup_commit.findViewById(R.id.ys_layout5);
        final LinearLayout layout6 =  popup_commit.findViewById(R.id.ys_layout6);

        final LinearLayout layout7=  popup_commit.findViewById(R.id.ys_layout7);
        final LinearLayout layout8 =  popup_commit.findViewById(R.id.ys_layout8);
        final LinearLayout layout9 =  popup_commit.findViewById(R.id.ys_layout9);
        final LinearLayout layout10 =  popup_commit.findViewById(R.id.ys_layout10);

        final TextView tv_price0 = (TextView) popup_commit.findViewById(R.id.et_goods_price);
        // The null check runs first so DoubleUtil.format is never handed null; a hidden row also
        // has its text cleared.
        if (dataBean.getGoods_price() != null&&!DoubleUtil.format(dataBean.getGoods_price()).equals("0")) {
            tv_price0.setText(dataBean.getGoods_price());
        } else {
            layout0.setVisibility(View.GONE);
            tv_price0.setText("");
        }
        // The click handler is attached even when the row is hidden, but a GONE view gets no taps,
        // so hidden prices cannot be chosen.
        tv_price0.setOnClickListener(this);

        final TextView tv_price1 = (TextView) popup_commit.findViewById(R.id.tv_goods_price1);
        if (dataBean.getGoods_price1() != null&&!DoubleUtil.format(dataBean.getGoods_price1()).equals("0")) {
            tv_price1.setText(dataBean.getGoods_price1());
        } else {
            layout1.setVisibility(View.GONE);
            tv_price1.setText("");
        }
        tv_price1.setOnClickListener(this);
        final TextView tv_price2 = (TextView) popup_commit.findViewById(R.id.tv_goods_price2);
        if (dataBean.getGoods_price2() != null&&!DoubleUtil.format(dataBean.getGoods_price2()).equals("0")) {
            tv_price2.setText(dataBean.getGoods_price2());
        } else {
            layout2.setVisibility(View.GONE);
            tv_price2.setText("");
        }
        tv_price2.setOnClickListener(this);

        final TextView tv_price3 = (TextView) popup_commit.findViewById(R.id.tv_goods_price3);
        if (dataBean.getGoods_price3() != null&&!DoubleUtil.format(dataBean.getGoods_price3()).equals("0")) {
            tv_price3.setText(dataBean.getGoods_price3());
        } else {
            layout3.setVisibility(View.GONE);
            tv_price3.setText("");
        }
        tv_price3.setOnClickListener(this);
        final TextView tv_price4 = (TextView) popup_commit.findViewById(R.id.tv_goods_price4);
        if (dataBean.getGoods_price4() != null&&!DoubleUtil.format(dataBean.getGoods_price4()).equals("0")) {
            tv_price4.setText(dataBean.getGoods_price4());
        } else {
            layout4.setVisibility(View.GONE);
            tv_price4.setText("");
        }
        tv_price4.setOnClickListener(this);

        final TextView tv_price5 = (TextView) popup_commit.findViewById(R.id.tv_goods_price5);
        if (dataBean.getGoods_price5() != null&&!DoubleUtil.format(dataBean.getGoods_price5()).equals("0")) {
            tv_price5.setText(dataBean.getGoods_price5());
        } else {
            layout5.setVisibility(View.GONE);
            tv_price5.setText("");
        }
        tv_price5.setOnClickListener(this);

        final TextView tv_price6 = (TextView) popup_commit.findViewById(R.id.tv_goods_price6);
        if (dataBean.getGoods_price6() != null&&!DoubleUtil.format(dataBean.getGoods_price6()).equals("0")) {
            tv_price6.setText(dataBean.getGoods_price6());
        } else {
            layout6.setVisibility(View.GONE);
            tv_price6.setText("");
        }
        tv_price6.setOnClickListener(this);

        final TextView tv_price7 = (TextView) popup_commit.findViewById(R.id.tv_goods_last_price);
        // The last price is a number rather than a string, so it is compared with 0 and shown by
        // appending ""; for example 12.5 displays as "12.5".
        if (dataBean.getSc_last_price() != 0&&!DoubleUtil.format(dataBean.getSc_last_price()).equals("0")) {
            tv_price7.setText(dataBean.getSc_last_price()+"");
        } else {
            layout7.setVisibility(View.GONE);
            tv_price7.setText("");
        }
        tv_price7.setOnClickListener(this);

        final TextView tv_price8 = (TextView) popup_commit.findViewById(R.id.tv_goods_cost_price);
        if (dataBean.getGoods_cost_price() != null&&!DoubleUtil.format(dataBean.getGoods_cost_price()).equals("0")) {
            tv_price8.setText(dataBean.getGoods_cost_price());
        } else {
            layout8.setVisibility(View.GONE);
            tv_price8.setText("");
        }
        tv_price8.setOnClickListener(this);

        // This price goes into tv_price10 but hides layout9, so the view and layout numbers differ
        // for this row.
        final TextView tv_price10 = (TextView) popup_commit.findViewById(R.id.tv_goods_ph_price);
        if (dataBean.getGoods_ph_price() != null&&!DoubleUtil.format(dataBean.getGoods_ph_price()).equals("0")) {
            tv_price10.setText(dataBean.getGoods_ph_price());
        } else {
            layout9.setVisibility(View.GONE);
            tv_price10.setText("");
        }
        tv_price10.setOnClickListener(this);

        // Builds a one-line stock summary: the count in the base unit, then the count converted
        // into the second and third units of the unit list.
        TextView tv_count = (TextView) popup_commit.findViewById(R.id.tv_goods_count);
        String _count="";
        // A zero count leaves out the base-unit part, but the conversions below still run and show
        // 0.00 in the other units.
        if (dataBean.getGoods_count() != 0){
            _count += (dataBean.getGoods_count()+dataBean.getUnit()+" ");
        }
        // Index 0 of the unit list is not used here; index 1 is used only when the list has at
        // least two entries and its relation is non-zero, which also prevents division by zero.
        if (dataBean.getUnit_list()!=null&&dataBean.getUnit_list().size()>1&&dataBean.getUnit_list().get(1).getRelation()!=0){
            // For example, a count of 24 with a relation of 12 gives 2, formatted as "2.00" and
            // followed by that unit's name and a space.
            double num1 = dataBean.getGoods_count()/dataBean.getUnit_list().get(1).getRelation();
            _count += (String.format("%.2f",num1)+dataBean.getUnit_list().get(1).getUnit()+" ");
        }
        if (dataBean.getUnit_list()!=null&&dataBean.getUnit_list().size()>2&&dataBean.getUnit_list().get(2).getRelation()!=0){
            double num2 = dataBean.getGoods_count()/dataBean.getUnit_list().get(2).getRelation();
            // The third part has no trailing space, unlike the first two.
            _count += (String.format("%.2f",num2)+dataBean.getUnit_list().get(2).getUnit());
        }
        tv_count.setText(_count);


        // 取消
        RelativeLayout deal_cancel_rl = (RelativeLayout) popup_commit.findViewById(R.id.rl_cancel);
        // Cancel only dismisses the popup; no price is reported.
        deal_cancel_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_commit.dissmiss();
            }
        });
        // Tapping outside also dismisses the popup, and the dismiss listener does nothing, so
        // closing it sends nothing to the price listener.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(popup_commit)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                 @Override
                 public void onDismiss() {
                 }
                })
                .create();
        // The popup is anchored at the top of the activity's window with a vertical offset of 30.
        View anchor = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : popup_commit;
        // If the context is not an Activity, the popup's own inflated view is passed as the anchor
        // instead.
        mPopWindow_commit.showAtLocation(anchor, Gravity.TOP, 0, 30);

    }

    @Override
    public void onClick(View view) {
        // The cast to TextView holds because only price TextViews register this object as their
        // listener; choosing a price does not dismiss the popup.
        if (priceSelectListener != null&&view!=null){
            priceSelectListener.select(((TextView)view).getText().toString());
        }
    }
}
