/*
 * Lists users from UserManageNewBean, showing each user's nickname, avatar, tag names and a
 * selection mark. One iconVisible flag shows or hides the mark on every row, while each row's mark
 * image depends on that user's isChecked value. updateListView swaps in a new list and redraws at
 * once.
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
import com.project.shangdao360.working.bean.UserManageNewBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    private List<UserManageNewBean.DataBeanX.DataBean> list = null;
    private Context mContext;
    /**
     * Applies to all rows and is false by default, so marks stay hidden until showIcon(true) is
     * called.
     */
    private boolean iconVisible;

    public SortAdapter(Context mContext, List<UserManageNewBean.DataBeanX.DataBean> list) {
        this.mContext = mContext;
        this.list = list;

    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     * @param list
     */
    public void updateListView(List<UserManageNewBean.DataBeanX.DataBean> list){
        // Replaces the reference rather than copying it, so later edits to the passed list also
        // affect this adapter.
        this.list = list;
        // Makes the ListView call getView again for the visible rows against the new list.
        notifyDataSetChanged();
    }
    public void showIcon(boolean visible){

        // Only stores the flag; rows pick it up on their next getView, so the caller must refresh
        // the list for the change to show.
        iconVisible=visible;
    }
    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        final UserManageNewBean.DataBeanX.DataBean mContent = list.get(position);
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view =LayoutInflater.from(mContext).inflate(R.layout.item_user_manage, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);
            viewHolder.label = (TextView) view.findViewById(R.id.label);
            viewHolder.iv_select_icon = (ImageView) view.findViewById(R.id.iv_select_icon);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Visibility is set on every bind so that a recycled row matches the current flag.
        if (iconVisible==true){
            viewHolder.iv_select_icon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_select_icon.setVisibility(View.GONE);
        }
        // Only isChecked == 1 draws the selected image; 0 or any other value draws the unselected
        // one.
        if (list.get(position).getIsChecked()==1){
            viewHolder.iv_select_icon.setImageResource(R.mipmap.wifi_selected);
        }else {
            viewHolder.iv_select_icon.setImageResource(R.mipmap.wifi_no_select);
        }

        viewHolder.tvTitle.setText(list.get(position).getNickname());
        String headimg = list.get(position).getHeadimg();
        // headimg is used as the whole image address, with no base path added. The person icon
        // serves as both placeholder and error image.
        Picasso.with(mContext).load(headimg).placeholder(R.mipmap.person).
                error(R.mipmap.person).into(viewHolder.iv_icon);
        String tag_names = list.get(position).getTag_names();
        viewHolder.label.setText(tag_names);

        return view;
    }

    /**
     * Static holder cached on each row's tag, so rows can be recycled without repeating lookups.
     */
    final static  class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        CircleImageView iv_icon;
        ImageView iv_select_icon;
        TextView label;
    }

}
