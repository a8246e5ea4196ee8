/*
 * Shows notepad entries in a list, binding each row from the bean at its position in the caller's
 * list, which is held by reference. The views of each inflated row are found once and kept in a
 * ViewHolder stored as the row's tag. Rebinding a recycled row therefore skips the findViewById
 * lookups and only sets the four values.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.NotePadBean;

import java.util.List;

/**
 * Notes of the notepad list: title, the start of the content, the note's time and whether it has
 * pictures.
 */
public class NotePadAdapter extends BaseAdapter {

    List<NotePadBean.DataBean> list;
    Context context;

    public NotePadAdapter(List<NotePadBean.DataBean> list, Context context) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder filled and tagged, and a recycled row gets its holder back
        // from the tag; this relies on every row coming from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_note_pad, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_img = (TextView) convertView.findViewById(R.id.tv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NotePadBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTittle());
        holder.tv_content.setText(bean.getContent());
        // A time of 0 leaves the field empty instead of passing 0 to DateFormat.changeDateFive.
        holder.tv_time.setText(bean.getTime() != 0 ? DateFormat.changeDateFive(bean.getTime()) : "");
        // TextUtils.isEmpty is true for both null and an empty string, so a note with no picture
        // value hides the marker, and GONE also removes its space.
        holder.tv_img.setVisibility(TextUtils.isEmpty(bean.getNotepad_imgs()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Holds the four views of one row; it is created only when a row is inflated.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        TextView tv_img;
    }
}
