/*
 * Drives a two-level expandable list where each group is a menu entry and its children come from
 * the entry's sub_button list. Group rows show the name and sub count, plus a selection icon area
 * whose visibility follows the flag set by isShowIcon. Tapping that area clears isSelected on
 * every group, sets it on the tapped group and refreshes the list, so through this path one group
 * ends up selected. Child rows show an indented name and cannot be selected.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.MenuBean;

import java.util.List;

public class MenuElvAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<MenuBean.DataBean> parent_list;
    /**
     * Defaults to false, so the selection icon area stays hidden until isShowIcon(true) is called.
     */
    private boolean bool;

    public MenuElvAdapter(Context mContext, List<MenuBean.DataBean> parent_list) {
        this.mContext = mContext;
        this.parent_list = parent_list;
    }

    /**
     * The adapter is not refreshed here; the new value only appears once rows are rebound, for
     * example after notifyDataSetChanged.
     */
    public void isShowIcon(boolean bool) {
        this.bool = bool;
    }

    @Override
    public int getGroupCount() {
        return parent_list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // getSub_button must return a non-null list for every group, or counting and child lookups
        // throw NullPointerException.
        return parent_list.get(i).getSub_button().size();
    }

    @Override
    public Object getGroup(int i) {
        return parent_list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return parent_list.get(i).getSub_button().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are only the index within the group, so the same id repeats across groups;
        // hasStableIds returning false is consistent with that.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ParentHolder holder;
        View view;
        // The row is inflated against the parent for layout parameters but not attached, which the
        // list does itself.
        if (convertView == null) {
            holder = new ParentHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_father_menu, viewGroup, false);
            holder.tv_father_name = view.findViewById(R.id.tv_father_name);
            holder.tv_count = view.findViewById(R.id.tv_count);
            holder.ll_icon = view.findViewById(R.id.ll_icon);//勾选
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ParentHolder) view.getTag();
        }
        holder.tv_father_name.setText(parent_list.get(groupPosition).getWm_name());
        // Appending an empty string passes a String to setText, so the count is displayed as text.
        holder.tv_count.setText(parent_list.get(groupPosition).getSub_count() + "");


        // Both branches set visibility because recycled rows keep their previous state.
        if (bool) {
            holder.ll_icon.setVisibility(View.VISIBLE);
        } else {
            holder.ll_icon.setVisibility(View.GONE);
        }

        // Zero means unselected; any other value shows the selected image.
        if (parent_list.get(groupPosition).getIsSelected() == 0) {
            holder.iv_icon.setImageResource(R.mipmap.wifi_no_select);
        } else {
            holder.iv_icon.setImageResource(R.mipmap.wifi_selected);
        }

        // The listener is replaced on every bind, so it captures the group position this row
        // currently shows. Clearing all groups first is what keeps the selection single.
        holder.ll_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < parent_list.size(); i++) {
                    parent_list.get(i).setIsSelected(0);
                }
                parent_list.get(groupPosition).setIsSelected(1);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        SonHolder holder;
        if (convertView == null) {
            holder = new SonHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_son_menu, viewGroup, false);
            holder.tv_son_name = convertView.findViewById(R.id.tv_son_name);
            convertView.setTag(holder);
        } else {
            holder = (SonHolder) convertView.getTag();
        }
        // The leading full-width space indents child names under their group.
        holder.tv_son_name.setText("　" + parent_list.get(groupPosition).getSub_button().get(i1).getWm_name());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false means child rows are not selectable.
        return false;
    }

    class ParentHolder {
        TextView tv_father_name;
        TextView tv_count;
        LinearLayout ll_icon;
        ImageView iv_icon;
    }

    class SonHolder {
        TextView tv_son_name;
    }
}
