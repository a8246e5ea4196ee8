/*
 * Shows attendance rules, each as its name over a line listing its clock modes with start and end
 * times. The check column is off by default; after setVisibility(true), each row shows a selected
 * or unselected icon by the rule's isCheck value. The flag is read only in getView, so rows
 * already drawn change only after the list redraws, for example through notifyDataSetChanged.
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
import com.project.shangdao360.working.bean.KaoQinListBean;

import java.util.List;

/**
 * 考勤规则列表: each rule with its name and the times of its clock types. When the list picks a
 * rule for a member (setVisibility(true)), the member's current rule (isCheck 1) is marked.
 */
public class KaoQinListAdapter extends BaseAdapter {
    List<KaoQinListBean.DataBean> list;
    Context context;
    /**
     * False until setVisibility is called. It controls both whether iv_check shows and whether
     * isCheck is consulted.
     */
    private boolean showCheck;

    public KaoQinListAdapter(List<KaoQinListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * true shows the check mark column.
     */
    public void setVisibility(boolean showCheck) {
        this.showCheck = showCheck;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_rule, parent, false);
        }
        KaoQinListBean.DataBean bean = list.get(position);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_time = convertView.findViewById(R.id.tv_time);
        ImageView iv_check = convertView.findViewById(R.id.iv_check);
        tv_name.setText(bean.getSsr_name());
        // "上班打卡 09:00-10:00；下班打卡 17:00-18:00"
        StringBuilder times = new StringBuilder();
        List<KaoQinListBean.DataBean.ModesBean> modes = bean.getModes();
        // A rule with null modes gives an empty time line instead of failing.
        if (modes != null) {
            for (KaoQinListBean.DataBean.ModesBean mode : modes) {
                // The separator is added before every mode except the first, so two modes give A；B
                // with no trailing mark.
                if (times.length() > 0) {
                    times.append("；");
                }
                times.append(mode.getSsm_name()).append(" ")
                        .append(mode.getSign_start_time()).append("-").append(mode.getSign_end_time());
            }
        }
        tv_time.setText(times);
        if (showCheck) {
            iv_check.setVisibility(View.VISIBLE);
            iv_check.setImageResource(bean.getIsCheck() == 1 ? R.mipmap.wifi_selected : R.mipmap.wifi_no_select);
        } else {
            // GONE rather than INVISIBLE, so with the check off the column takes no space.
            iv_check.setVisibility(View.GONE);
        }
        return convertView;
    }
}
