/*
 * Shows the members of a department as list rows with avatar, name and department, and reports
 * manager rows to a registered callback while binding. Rows are recycled through a holder kept in
 * the view tag. Avatars load asynchronously through Picasso from a fixed image path followed by
 * the user's photo name, and the last row drops its divider. setCallback must be called before the
 * list is laid out whenever any user has is_manager equal to 1.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.BumenBean2;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ZuZhiJiaGouList2Adapter extends BaseAdapter {

    List<BumenBean2.DataBean.UsersBean> list;
    Context context;

    public ZuZhiJiaGouList2Adapter(List list, Context context) {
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

    class ViewHolder {
        CircleImageView iv_icon;
        ImageView iv_icon_manager;
        TextView tv_name;
        TextView tv_bumen;
        View line;
        View bottom_line;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertview == null)

        {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list2_zuzhijiagou, null);
            holder.iv_icon = (CircleImageView) convertview.findViewById(R.id.iv_icon);
            holder.iv_icon_manager = (ImageView) convertview.findViewById(R.id.iv_icon_manager);
            holder.tv_name = (TextView) convertview.findViewById(R.id.tv_name);
            holder.tv_bumen = (TextView) convertview.findViewById(R.id.tv_bumen);
            holder.line = convertview.findViewById(R.id.line);
            holder.bottom_line = convertview.findViewById(R.id.bottom_line);
            convertview.setTag(holder);
        } else

        {
            holder = (ViewHolder) convertview.getTag();
        }

        holder.tv_name.setText(list.get(position).getUser_name());
        String user_photo = list.get(position).getUser_photo();
        // Picasso shows the person icon while loading and on failure. A new request for the same
        // ImageView replaces the recycled row's earlier one, so an old avatar does not land on a
        // reused row.
        Picasso.with(context).load("http://files.app.example/php-oa/images/" + user_photo).error(R.mipmap.person).placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_icon);
        // A department_id of 0 shows a blank department instead of a name.
        if (list.get(position).getDepartment_id() == 0) {
            holder.tv_bumen.setText("");
        } else {
            holder.tv_bumen.setText(list.get(position).getDepartment_name());
        }
        if (list.get(position).getIs_manager() == 1) {

            // Every bind of a manager row stores the name and calls the callback again, so
            // scrolling can report the same manager several times. The callback's return value is
            // ignored.
            manager_name = list.get(position).getUser_name();
            callback.getManagerName(manager_name);
            holder.iv_icon_manager.setVisibility(View.INVISIBLE);

        } else {
            holder.iv_icon_manager.setVisibility(View.INVISIBLE);
        }
        // Only the last row hides its divider, so the list does not end with a line; bottom_line
        // is hidden on every row.
        if (position == list.size() - 1) {
            holder.bottom_line.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertview;
    }

    /**
     * The most recent manager name seen during binding.
     */
    private String manager_name;

    /**
     * Receives a manager's user name from getView each time a manager row is bound.
     */
    public interface Callback {
        public String getManagerName(String manager);
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
