/*
 * Feeds an expandable list of goods categories: each group is a second-level ChildBeanX entry, and
 * its children come from that entry's getChild list. Group rows show the category name with a
 * right or down arrow chosen from the entry's isExpand value. Child rows show an indented name and
 * no icon. Tapping a child's name sends a broadcast with action com.data, carrying the chosen
 * category id and name, then finishes the hosting Activity.
 */
package com.project.shangdao360.working.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.GoodsTypeBean;

import java.util.List;

public class SecondLevelAdapter extends BaseExpandableListAdapter {
    private List<GoodsTypeBean.DataBean.CateListBean.ChildBeanX> second_list;
    private Context mContext;

    public SecondLevelAdapter(Context mContext,List<GoodsTypeBean.DataBean.CateListBean.ChildBeanX> second_list){
        this.mContext=mContext;
        this.second_list=second_list;
    }
    @Override
    public int getGroupCount() {
        return second_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An entry whose child list is empty gives a group that expands to no rows.
        return second_list.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return second_list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return second_list.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within one group; hasStableIds returns false, so the list does
        // not rely on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        SecondHolder holder=null;
        if (convertView == null) {
            holder=new SecondHolder();
            // Passing the parent with attachToRoot false applies the row's layout params without
            // adding the row to the parent here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type, viewGroup, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        }else {
            holder = (SecondHolder) convertView.getTag();
        }

        holder.tv_name.setText(second_list.get(i).getCategory_name());
        // isExpand 0 shows the right arrow and any other value shows the down arrow. The value
        // comes from the bean, not from the b flag, so the arrow follows the data and not the
        // list's own expanded state.
        if (second_list.get(i).getIsExpand()==0){
            holder.iv_icon.setImageResource(R.mipmap.goods_type_right);
        }else {
            holder.iv_icon.setImageResource(R.mipmap.goods_type_down);
        }
        return convertView;
    }

    class SecondHolder {
        TextView tv_name;
        ImageView iv_icon;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ThreeHolder holder=null;
        if (convertView == null) {
            holder=new ThreeHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type, viewGroup, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        }else {
            holder = (ThreeHolder) convertView.getTag();
        }

        // Both values are final locals so the listener set below captures this child's data; each
        // bind replaces the listener of a recycled view.
        final String category_name = second_list.get(groupPosition).getChild().get(childPosition).getCategory_name();
        final int category_id = second_list.get(groupPosition).getChild().get(childPosition).getCategory_id();
        // The leading full-width spaces indent child names under their group.
        holder.tv_name.setText("　　　"+category_name);
        // GONE removes the icon's space as well, so the indented name starts at the row's left
        // edge.
        holder.iv_icon.setVisibility(View.GONE);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //将选择的产品分类广播返回并关闭页面
                Activity activity= (Activity) mContext;
                Intent intent=new Intent("com.data");
                intent.putExtra("id",category_id);
                intent.putExtra("name",category_name);
                activity.sendBroadcast(intent);
                // The broadcast is sent first, then the page closes, so the chosen category goes
                // out before this screen ends.
                activity.finish();
            }
        });
        return convertView;
    }

    class ThreeHolder {
        TextView tv_name;
        ImageView iv_icon;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable, so the name's click listener is the only way to pick a
        // category.
        return false;
    }
}
