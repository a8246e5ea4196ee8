/*
 * Shows employee search results in an expandable list in which each group row is a member.
 * Expanding a member shows child rows with that member's mobile and call and SMS buttons. Group
 * counts come from the shared list's size, and child counts come from each member's
 * listThirdModel. A button tap passes the number to another app through an implicit intent and
 * sends nothing itself.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.SearchEmployeeBean;

import java.util.List;

/**
 * 搜索员工结果: a group per member (name and position); its child row (one per entry of
 * listThirdModel) holds the member's mobile with 打电话 and 发短信, which open the dialer and the
 * SMS app.
 */
public class SearchResultAdapter extends BaseExpandableListAdapter {
    Context context;
    List<SearchEmployeeBean.DataBean> list;

    public SearchResultAdapter(Context context, List<SearchEmployeeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A member with a null listThirdModel counts as having no children, so the list never asks
        // for any of its child rows.
        List<?> children = list.get(groupPosition).getListThirdModel();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This reads listThirdModel without a null check, relying on the list view calling it only
        // for positions below getChildrenCount, which is 0 when that list is null.
        return list.get(groupPosition).getListThirdModel().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, which shift when the list changes, so they are not declared stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_employee, parent, false);
        }
        SearchEmployeeBean.DataBean bean = list.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getUser_name());
        ((TextView) convertView.findViewById(R.id.tv_position)).setText(bean.getUser_position());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_employee_phone, parent, false);
        }
        // The number comes from the group's member rather than from the child entry, so every
        // child row of one member shows the same mobile.
        final String mobile = list.get(groupPosition).getMobile();
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(mobile);
        // The listeners are set again on every bind, so a recycled row acts on its current
        // member's number rather than the one it was first built for. The number is held in a
        // final local so the anonymous class can capture it.
        convertView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                // resolveActivity returns null when no installed app handles the intent; skipping
                // startActivity then avoids an ActivityNotFoundException, and the tap does
                // nothing.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
        convertView.findViewById(R.id.tv_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with the smsto: scheme opens a messaging app addressed to the
                // number.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Child rows are not selectable, so taps act only through the two button listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
