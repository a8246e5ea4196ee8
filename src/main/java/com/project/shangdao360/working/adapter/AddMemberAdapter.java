/*
 * Shows a grid of member cells, each with a head image and nickname, followed by two action cells
 * that have no member behind them. getCount adds two to the member count, and getView fills member
 * positions from the list with Picasso. The last two positions get add and remove labels and icons
 * from resources. Cells are recycled through a ViewHolder kept in each view's tag.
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
import com.project.shangdao360.working.bean.MemberNewBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AddMemberAdapter extends BaseAdapter {
    /**
     * The constructor stores the caller's list as is, so later changes to it appear once the grid
     * redraws.
     */
    private List<MemberNewBean.DataBeanX.DataBean> list = null;

    private Context mContext;


    private boolean bool;

    public AddMemberAdapter(Context mContext, List<MemberNewBean.DataBeanX.DataBean> list) {
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public int getCount() {
        // Example: 3 members give 5 cells, with positions 0 to 2 for members, 3 for add and 4 for
        // remove. An empty list still gives the two action cells.
        return list.size()+2;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_member, null);
            holder.img = view.findViewById(R.id.img);
            holder.name = view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // the last two cells are extra slots without a member behind them
        if(i != getCount()-1 && i != getCount()-2){
            // Picasso shows default_image while the head image loads and when the load fails.
            String url = list.get(i).getHeadimg();
            String title = list.get(i).getNickname();
            holder.name.setText(title);

            //布局默认图片
            Picasso.with(mContext).load(url).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(holder.img);
        } else {
            // a recycled member cell must not keep its member: second to last adds, last removes
            boolean add = i == getCount() - 2;
            // A recycled member cell may still have a load pending, which would later overwrite
            // the action icon.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.name.setText(add ? R.string.member_add : R.string.member_remove);
            holder.img.setImageResource(add ? R.drawable.icon_member_add : R.drawable.icon_member_remove);
        }

        return view;
    }

    class ViewHolder {
        ImageView img;
        TextView name;
    }
}
