/*
 * Binds search results to the same cell layout as the working grid, filling in only the name and
 * an icon chosen from the application code. Cells are recycled through a holder kept in the view
 * tag. The list is held by reference, so a change to it shows only when the grid asks for views
 * again. The badge, lock and add/remove views in that layout are never touched here, so they stay
 * as the layout declares them.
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
import com.project.shangdao360.message.bean.SearchFunctionBean;

import java.util.List;

public class WorkingGridviewSearchAdapter extends BaseAdapter {

    /**
     * Filled from the raw List given to the constructor without a type check. A list holding
     * another element type fails with a ClassCastException only when getView reads an element.
     */
    List<SearchFunctionBean.DataBean> list;
    Context context;

    public WorkingGridviewSearchAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null from construction, because the grid asks for the count before
        // it builds any cell.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when the result list is replaced or reordered.
        return position;
    }

    /**
     * Holds just the two views this adapter writes; the other views in the shared layout are left
     * alone.
     */
    class ViewHolder {
        ImageView iv_gridview_icon;
        TextView tv_gridview_name;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null convertview gets a fresh inflation with a null parent, and its holder is stored
        // in the tag so later binds can skip the lookups.
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_gridview_working, null);
            holder.iv_gridview_icon = (ImageView) convertview.findViewById(R.id.iv_gridview_icon);
            holder.tv_gridview_name = (TextView) convertview.findViewById(R.id.tv_gridview_name);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        // Both values come from the current result entry. The name goes straight into the
        // TextView, which shows empty text for null.
        int code = list.get(position).getApplication_code();
        String name = list.get(position).getApplication_name();
        holder.tv_gridview_name.setText(name);

        // Covers fewer codes than WorkingGridviewAdapter. An unlisted code shows no icon, as a
        // fresh cell from the layout does.
        switch (code) {
            // Each listed code maps to the same drawable that WorkingGridviewAdapter uses:
            // 1002003, for example, gives baoxiao_approve in both.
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

            /**
             * 审批
             */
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
            /**
             * 考勤管理
             */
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


            /**
             * 报告管理
             */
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

            /**
             * 客户管理
             */
            case 1005001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.client_manager);
                break;
            case 1005002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.progress);
                break;
            case 1005003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.new_client);
                break;
            default:
                holder.iv_gridview_icon.setImageDrawable(null);
                break;
        }
        return convertview;
    }
}
