/*
 * Holds one inflated list row and a cache of its child views. get returns the holder stored as a
 * recycled row's tag, or inflates a new row whose constructor tags it with its holder. getView
 * finds a child by id once and serves it from the SparseArray afterwards. Every setter goes
 * through getView, and the image setters load through Picasso.
 */
package com.project.shangdao360.home.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.squareup.picasso.Picasso;

/**
 * The row of a CommonAdaper: inflates the item layout once, keeps the views it found and offers
 * setters by view id.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        // attachToRoot false: the parent only supplies layout params, and the list adds the row
        // itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the list hands the row back as
        // convertView.
        mConvertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new row when there is none.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // layoutId is not checked here; a recycled row keeps the layout it was first inflated
        // with.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id caches null, and SparseArray.get cannot tell that from an absent key,
            // so the search repeats on every call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    /**
     * Loads a person's photo, with the person placeholder while loading or when it fails.
     */
    public void setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Picasso.with(mContext).load(url).placeholder(R.mipmap.person).error(R.mipmap.person).into(view);
    }

    /**
     * Loads a picture (e.g. an article's thumbnail), with the picture placeholder.
     */
    public void setImageByUrl3(int viewId, String url) {
        ImageView view = getView(viewId);
        Picasso.with(mContext).load(url).placeholder(R.drawable.default_picture).error(R.drawable.default_picture).into(view);
    }
}
