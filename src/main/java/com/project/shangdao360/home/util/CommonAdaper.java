/*
 * Binds any list of items to a list view with one row layout. getView asks ViewHolder for a
 * recycled or new row, passes it to convert with the item, and returns the row. Subclasses only
 * fill in the row's views.
 */
package com.project.shangdao360.home.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items, one item layout for all rows; subclasses fill a row in
 * convert. It shows the list it was given, so changes to that list appear after
 * notifyDataSetChanged.
 */
public abstract class CommonAdaper<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * The caller's list itself: updates must go into this object, followed by
     * notifyDataSetChanged, to show.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdaper(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so getItem and getView are never asked for one.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder reuses convertView when there is one; otherwise it inflates mItemLayoutId
        // into parent.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Called for every row drawn, recycled ones too, so it must set every view of the row.
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
