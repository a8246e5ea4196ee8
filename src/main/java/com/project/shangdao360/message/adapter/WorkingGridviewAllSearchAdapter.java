/*
 * Binds SearchAllBean.DataBean.ModuleBean entries to grid cells inflated from
 * item_gridview_working. getView inflates a cell only when no recycled view is passed in and keeps
 * its icon and name views in a ViewHolder stored as the view's tag. Each call sets the cell name
 * from application_name and then maps application_code through a switch to one mipmap icon, with
 * unlisted codes clearing the image. The codes handled fall in blocks starting 1001, 1002, 1003,
 * 1004 and 1005, each numbered upward from 001.
 */
package com.project.shangdao360.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.message.bean.SearchAllBean;

import java.util.List;

public class WorkingGridviewAllSearchAdapter extends BaseAdapter {

    /**
     * Used only for LayoutInflater.from when a new cell has to be inflated.
     */
    Context context;

    /**
     * Backing data: cell N shows list.get(N); getCount reads its size, so it must not be null.
     */
    List<SearchAllBean.DataBean.ModuleBean> list;

    /**
     * The raw List is stored unchecked, so a list with elements other than ModuleBean only fails
     * with ClassCastException when getView calls a ModuleBean getter.
     */
    public WorkingGridviewAllSearchAdapter(List list, Context context) {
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
        // The grid uses the position as the id; no field of the module is involved.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkingGridviewAllSearchAdapter.ViewHolder holder;
        // With no view to recycle, a cell is inflated and its two child views are looked up once,
        // then cached through the tag.
        if (convertView == null) {
            holder = new WorkingGridviewAllSearchAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_working, null);
            holder.iv_gridview_icon = (ImageView) convertView.findViewById(R.id.iv_gridview_icon);
            holder.tv_gridview_name = (TextView) convertView.findViewById(R.id.tv_gridview_name);
            convertView.setTag(holder);
        } else {
            // A recycled cell brings its holder back through the tag, so no findViewById runs on
            // this path.
            holder = (WorkingGridviewAllSearchAdapter.ViewHolder) convertView.getTag();
        }

        int appCode = list.get(position).getApplication_code();
        String appName = list.get(position).getApplication_name();

        // The name is set before the icon and on every call, so a recycled cell shows the new
        // module's name even when its code has no icon.
        holder.tv_gridview_name.setText(appName);

        // 按应用编码选择图标，未知编码不显示图标
        switch (appCode){

            // Each code maps to exactly one icon; for example application_code 1004002 selects
            // R.mipmap.week_reprot, and 1004004 selects R.mipmap.workplan.
            case 1001001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.framework);
                break;
            case 1001002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqinset);
                break;
            case 1001003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.broadcast_icon);
                break;
            case 1001004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.qiye_contacts);
                break;
            case 1001005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.team_set);
                break;
            case 1002001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.qingjia_approve);
                break;
            case 1002002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.air_approve);
                break;
            case 1002003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao_approve);
                break;
            case 1002004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.workmate);
                break;
            case 1002005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.work_transmit);
                break;
            case 1002006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqin_statistics);
                break;
            case 1002007:
                holder.iv_gridview_icon.setImageResource(R.mipmap.workplan_approve);
                break;
            case 1002008:
                holder.iv_gridview_icon.setImageResource(R.mipmap.sign_approve);
                break;
            case 1003001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqin_daka);
                break;
            case 1003002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.sign_two);
                break;
            case 1003003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.qingjia);
                break;
            case 1003004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.evection);
                break;
            case 1003005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao);
                break;
            case 1004001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.day_report);
                break;
            case 1004002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.week_reprot);
                break;
            case 1004003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.month_report);
                break;
            case 1004004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.workplan);
                break;
            case 1004005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.unworking);
                break;
            case 1005001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.client_manager);
                break;
            case 1005002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.progress);
                break;
            case 1005003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.new_client);
                break;
            // Clearing the drawable matters for recycled cells: without it a cell reused for an
            // unlisted code would keep the icon of the module it showed before.
            default:
                holder.iv_gridview_icon.setImageDrawable(null);
                break;
        }
        return convertView;
    }

    /**
     * Holds the icon and name views found once per inflated cell, reused on every later bind of
     * that view.
     */
    class ViewHolder {
        ImageView iv_gridview_icon;
        TextView tv_gridview_name;
    }
}
