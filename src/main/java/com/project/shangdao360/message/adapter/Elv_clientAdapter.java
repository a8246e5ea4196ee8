/*
 * Base expandable-list adapter that turns a list of beans into group rows and child rows. Each
 * group row shows a name, a second line and a photo; each child row offers call and SMS buttons.
 * Reading the bean is left to five abstract getters. The list view asks getGroupCount and
 * getChildrenCount for its shape, then getGroupView and getChildView for the rows, and both row
 * methods reuse convertView. Child rows never read their child object: they use only the mobile
 * number of their group.
 */
package com.project.shangdao360.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Expandable list of search hits (clients or workmates): a group row shows the name and a second
 * line; its one child row offers calling or texting the hit's mobile number. The subclasses say
 * where these values are in their bean.
 */
public abstract class Elv_clientAdapter<T> extends BaseExpandableListAdapter {
    /**
     * This Activity is used to inflate rows, to run Picasso, to show toasts and to start the dial
     * and SMS screens.
     */
    Activity context;
    /**
     * The list is stored as passed in, not copied, so row count and positions follow whatever the
     * caller later puts in it.
     */
    List<T> list;

    public Elv_clientAdapter(Activity context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract String getName(T item);

    protected abstract String getSecondLine(T item);

    protected abstract String getMobile(T item);

    /** picture file of the hit, null for none */
    protected abstract String getPhoto(T item);

    /**
     * Only the size of this list is used here, for the child count; a null return means the group
     * has no child row and so offers no call or SMS.
     */
    protected abstract List<?> getChildren(T item);

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This null check lets a bean whose child list was never set report zero children instead
        // of throwing.
        List<?> children = getChildren(list.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null check here; a null child list gives a count of zero above, so no child
        // position exists to ask for.
        return getChildren(list.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift when the list changes, so they are declared not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new row is inflated without attaching it, because
        // the parent list adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_hit, parent, false);
        }
        T item = list.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_hit_name)).setText(getName(item));
        ((TextView) convertView.findViewById(R.id.tv_hit_second)).setText(getSecondLine(item));
        ImageView iv = convertView.findViewById(R.id.iv_hit_photo);
        String photo = getPhoto(item);
        // For a null or empty photo, any pending Picasso load on this recycled ImageView is
        // cancelled first. Without that, an earlier request for another hit could finish later and
        // cover the default picture.
        if (TextUtils.isEmpty(photo)) {
            Picasso.with(context).cancelRequest(iv);
            iv.setImageResource(R.mipmap.person);
        } else {
            // The photo file name is appended to a fixed base path. The person picture shows while
            // the image loads and stays if the load fails.
            Picasso.with(context).load("http://file.example/php-oa/images/" + photo)
                    .placeholder(R.mipmap.person).error(R.mipmap.person).into(iv);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_hit_child, parent, false);
        }
        // The mobile number is read when the row is bound and captured in both listeners. Fresh
        // listeners are set on every bind, so a recycled row always acts for its current group.
        final String mobile = getMobile(list.get(groupPosition));
        convertView.findViewById(R.id.ll_hit_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Intent.ACTION_DIAL, "tel:", mobile);
            }
        });
        convertView.findViewById(R.id.ll_hit_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Intent.ACTION_SENDTO, "smsto:", mobile);
            }
        });
        return convertView;
    }

    private void open(String action, String scheme, String mobile) {
        // A null or empty number shows a toast and opens nothing.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(context, "暂无手机号码");
            return;
        }
        // several numbers are kept comma-separated; the first one is used
        Intent intent = new Intent(action, Uri.parse(scheme + mobile.split(",")[0]));
        // When no installed app handles the intent, resolveActivity returns null and the tap does
        // nothing, so no ActivityNotFoundException is thrown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so only their call and SMS buttons respond to taps.
        return false;
    }
}
