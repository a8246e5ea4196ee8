/*
 * Backs a ListView of people from an organisation-structure response, with one item_leader row per
 * UsersBean, and recycles rows through a ViewHolder kept in the view tag. getView fills the name,
 * photo, department, separators and a radio icon from the bean at that position. The caller
 * changes the selection by updating each item's checked flag and then asking the adapter to
 * redraw. The list is held by reference, so the adapter and its caller share it.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LeaderAdapter extends BaseAdapter {

    List<ZuzhiJiaGouBean.DataBean.UsersBean> list;
    Context context;

    /**
     * Takes a raw List, so the element type is not checked here; a wrong element type fails only
     * later, when getView reads it as a UsersBean.
     */
    public LeaderAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null, because it is dereferenced directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id shifts when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookup happen only for new rows. A recycled row reuses the holder
        // from its tag, so every widget below must be set on every bind to clear the previous
        // row's state.
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_leader, null);
            holder.iv_icon = convertview.findViewById(R.id.iv_icon);
            holder.iv_icon_manager = convertview.findViewById(R.id.iv_icon_manager);
            holder.tv_name = convertview.findViewById(R.id.tv_name);
            holder.tv_bumen = convertview.findViewById(R.id.tv_bumen);
            holder.line = convertview.findViewById(R.id.line);
            holder.bottom_line = convertview.findViewById(R.id.bottom_line);
            holder.iv_radio = convertview.findViewById(R.id.iv_radio);
            holder.rl_item = convertview.findViewById(R.id.rl_item);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        holder.tv_name.setText(list.get(position).getUser_name());

        String user_photo = list.get(position).getUser_photo();
        // Picasso cancels an earlier request on the same ImageView, so a recycled row does not
        // later receive the old person's photo. The same drawable covers both loading and failure.
        Picasso.with(context).load("http://files.example/php-oa/images/" + user_photo)
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.iv_icon);
        // A null or empty department hides the label with GONE, so it takes no space. The else
        // branch must restore VISIBLE, because an earlier bind may have hidden this recycled
        // label.
        if (TextUtils.isEmpty(list.get(position).getDepartment_name())) {
            holder.tv_bumen.setVisibility(View.GONE);
        } else {
            holder.tv_bumen.setText(list.get(position).getDepartment_name());
            holder.tv_bumen.setVisibility(View.VISIBLE);
        }

        if (list.get(position).getIs_manager() == 1) {
            holder.iv_icon_manager.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_icon_manager.setVisibility(View.INVISIBLE);
        }

        // With 5 users, position 4 shows bottom_line and hides line, while positions 0 to 3 do the
        // reverse.
        if (position == list.size() - 1) {
            holder.bottom_line.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }

        // The flag means checked only when it equals 1; any other value shows the unselected icon.
        if (list.get(position).getIsChecked() == 1) {
            holder.iv_radio.setImageResource(R.mipmap.wifi_selected);
        } else {
            holder.iv_radio.setImageResource(R.mipmap.wifi_no_select);
        }

        return convertview;
    }


    /**
     * Caches one row's child views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        CircleImageView iv_icon;
        ImageView iv_icon_manager;
        TextView tv_name;
        TextView tv_bumen;
        View line;
        View bottom_line;
        ImageView iv_radio;
        RelativeLayout rl_item;
    }

}
