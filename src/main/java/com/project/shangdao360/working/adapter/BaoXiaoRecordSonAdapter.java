/*
 * Adapter for a list of sub-records of a reimbursement record, backed by a list of
 * BaoXiaoRecordSonBean. getView inflates the row layout once and caches its views in a ViewHolder
 * stored as the view's tag, and it reuses that holder for recycled views.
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
import com.project.shangdao360.working.bean.BaoXiaoRecordSonBean;

import java.util.List;

public class BaoXiaoRecordSonAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list object itself, and it sets the row count through
     * getCount.
     */
    List<BaoXiaoRecordSonBean> list;
    Context context;

    public BaoXiaoRecordSonAdapter(List list, Context context) {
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

    /**
     * The holder is looked up on every call. After that the new or recycled view is returned as
     * is.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_son_baoxiao_record, null);
            vh.iv_iocn = (ImageView) convertView.findViewById(R.id.iv_iocn);
            vh.tv_baoxiao = (TextView) convertView.findViewById(R.id.tv_baoxiao);
            vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            vh.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            vh.tv_stauts = (TextView) convertView.findViewById(R.id.tv_stauts);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class ViewHolder {
        public ImageView iv_iocn;
        public TextView tv_baoxiao;
        public TextView tv_date;
        public TextView tv_money;
        public TextView tv_type;
        public TextView tv_stauts;
    }
}
