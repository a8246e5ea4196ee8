/*
 * Backs the clock-type choice list from a list held by reference, so changes the caller makes to
 * that list appear once the adapter is notified. Each row is bound fresh from the bean at its
 * position, and row ids are simply positions.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.KaoQinTypeDialogBean;

import java.util.List;

/**
 * 考勤类型 choices of the appeal form: the clock types of the rule, the chosen one (isSelected 1)
 * marked; getItem returns the type.
 */
public class KaoQinTypeDialogAdapter extends BaseAdapter {
    List<KaoQinTypeDialogBean.DataBean> list;
    Context context;

    public KaoQinTypeDialogAdapter(List<KaoQinTypeDialogBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every field is rebound below, so nothing from its
        // previous position remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_kaoqin_type, parent, false);
        }
        KaoQinTypeDialogBean.DataBean bean = list.get(position);
        TextView type_name = convertView.findViewById(R.id.type_name);
        ImageView iv_icon = convertView.findViewById(R.id.iv_icon);
        type_name.setText(bean.getSsm_name());
        // Only the value 1 counts as chosen; 0 or any other value gets the unselected icon. Both
        // branches set an image, so a recycled row never keeps an old mark.
        iv_icon.setImageResource(bean.getIsSelected() == 1 ? R.mipmap.wifi_selected : R.mipmap.wifi_no_select);
        return convertView;
    }
}
