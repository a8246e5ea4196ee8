/*
 * Binds a list of ZuzhiJiaGouBean.DataBean.UsersBean entries to rows showing a round avatar, the
 * user name, an optional department label, a manager marker, and a divider that differs on the
 * last row. Rows are recycled through a ViewHolder stored in each view's tag. Every bound child is
 * set again on each call, so nothing carries over from the entry a recycled view showed before.
 * The avatar is loaded by Picasso from a fixed base path plus the photo value.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * user_photo  用户姓名$user_name
 * 部门名称$department_name  是否为经理$is_manager  1-是   0-不是
 */
public class ZuZhiJiaGouListTwoAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor, not copied. Positions passed to getView index
     * straight into it.
     */
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list;
    Context context;

    /**
     * Precondition: the raw List must contain only UsersBean elements, or getView fails with a
     * ClassCastException when it reads one.
     */
    public ZuZhiJiaGouListTwoAdapter(List list, Context context) {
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        //绑定视图
        if (convertView == null) {
            // Inflation and view lookups happen only for a fresh row. Recycled rows reuse the
            // holder from their tag.
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list2_zuzhijiagou, null);
            holder.iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);
            holder.iv_icon_manager = (ImageView) view.findViewById(R.id.iv_icon_manager);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_bumen = (TextView) view.findViewById(R.id.tv_bumen);
            holder.line = view.findViewById(R.id.line);
            holder.bottom_line = view.findViewById(R.id.bottom_line);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //显示内容
        holder.tv_name.setText(list.get(position).getUser_name());
        // The photo value is joined unchanged onto a fixed base path. The person mipmap shows
        // while the image loads and also replaces it if the load fails.
        String url = list.get(position).getUser_photo();
        Picasso.with(context).load("http://files.example/php-oa/images/" + url)
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.iv_icon);
        // TextUtils.isEmpty treats both null and "" as empty, and the label is then hidden with
        // GONE so it takes no space. Otherwise the text is set and VISIBLE is restored, which a
        // recycled row hidden earlier needs.
        if (TextUtils.isEmpty(list.get(position).getDepartment_name())) {
            holder.tv_bumen.setVisibility(View.GONE);
        } else {
            holder.tv_bumen.setText(list.get(position).getDepartment_name());
            holder.tv_bumen.setVisibility(View.VISIBLE);
        }
        // Only the value 1 shows the marker. Any other value, such as 0, hides it with INVISIBLE,
        // which keeps its space so the row layout does not shift.
        if (list.get(position).getIs_manager() == 1) {
            holder.iv_icon_manager.setVisibility(View.VISIBLE);
        } else {
            holder.iv_icon_manager.setVisibility(View.INVISIBLE);
        }
        // With 4 users, only position 3 shows bottom_line and hides line. Positions 0 to 2 get the
        // reverse, and both branches set both views for recycled rows.
        if (position == list.size() - 1) {
            holder.bottom_line.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches the six child views of one row so rebinding skips findViewById.
     */
    class ViewHolder {
        CircleImageView iv_icon;
        ImageView iv_icon_manager;
        TextView tv_name;               //名称
        TextView tv_bumen;              //部门名
        View line;
        View bottom_line;
    }
}
