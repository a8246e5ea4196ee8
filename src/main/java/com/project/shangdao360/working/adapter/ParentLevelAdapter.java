/*
 * Shows a two-level goods category tree: each top category is a group row with an arrow, and each
 * of its children is drawn as its own nested expandable list. getGroupView binds the name and
 * picks the arrow from the category's isExpand flag. getChildView wraps the single child at that
 * position in a one-item list with its own SecondLevelAdapter. It records expand and collapse on
 * that child's isExpand before refreshing the inner adapter.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CustomExpandableListView;
import com.project.shangdao360.working.bean.GoodsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ParentLevelAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Holds the last child view returned; getChildView overwrites it on every call.
     */
    private CustomExpandableListView customExpListView;
    private List<GoodsTypeBean.DataBean.CateListBean> parent_list;

    public ParentLevelAdapter(Context mContext, List<GoodsTypeBean.DataBean.CateListBean> parent_list) {
        this.mContext = mContext;
        this.parent_list = parent_list;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder = null;
        if (convertView == null) {
            holder = new ParentHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type,parent,false);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_blank = convertView.findViewById(R.id.tv_blank);
            convertView.setTag(holder);
        }else{
            holder = (ParentHolder) convertView.getTag();
        }

        holder.tv_name.setText(parent_list.get(groupPosition).getCategory_name());
        // The spacer view is hidden on every group row.
        holder.tv_blank.setVisibility(View.GONE);
        // isExpand 0 shows the right-pointing arrow and any other value shows the down arrow;
        // nothing in this adapter changes the top-level flag.
        if(parent_list.get(groupPosition).getIsExpand() == 0){
            holder.iv_icon.setImageResource(R.mipmap.goods_type_right);
        }else{
            holder.iv_icon.setImageResource(R.mipmap.goods_type_down);
        }

        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A null convertView casts without error, and a new nested list is built in that case;
        // otherwise the recycled nested list gets a new adapter.
        customExpListView = (CustomExpandableListView) convertView;
        if(convertView == null){
            customExpListView = new CustomExpandableListView(mContext);
        }
        // The inner list always holds exactly one entry, so the groupPosition the listeners below
        // receive is 0.
        List<GoodsTypeBean.DataBean.CateListBean.ChildBeanX> second_list = new ArrayList<>();
        second_list.add(parent_list.get(groupPosition).getChild().get(childPosition));
        final SecondLevelAdapter mSecondLevelAdapter = new SecondLevelAdapter(mContext, second_list);
        customExpListView.setAdapter(mSecondLevelAdapter);
        customExpListView.setGroupIndicator(null);

        customExpListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                second_list.get(groupPosition).setIsExpand(1);
                mSecondLevelAdapter.notifyDataSetChanged();
            }
        });

        customExpListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                second_list.get(groupPosition).setIsExpand(0);
                mSecondLevelAdapter.notifyDataSetChanged();
            }
        });
        return customExpListView;
    }

    @Override
    public int getGroupCount() {
        return parent_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChild must return a non-null list for every category, or counting its children
        // throws.
        return parent_list.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parent_list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parent_list.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups; for example, the first child of every group has id 0.
     * hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are nested lists with their own expand handling, so the outer list never
        // selects them.
        return false;
    }

    class ParentHolder{
        TextView tv_name;
        ImageView iv_icon;
        TextView tv_blank;
    }
}
