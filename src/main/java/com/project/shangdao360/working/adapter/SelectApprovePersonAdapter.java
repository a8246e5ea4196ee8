/*
 * Shows the people an approval form can be sent to, one UsersBean per row, with a photo, name,
 * department and a radio image. The radio image follows each bean's isChecked value, so the
 * selection lives in the data and is restored whenever a recycled row is rebound. Separators
 * depend on the position, with the last row drawing a bottom line instead of the inner one.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.SelectApprovePersonBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/*
* 审批表单选择审批人的适配器*/
public class SelectApprovePersonAdapter extends BaseAdapter {
    Context context;
    List<SelectApprovePersonBean.DataBean.UsersBean> list;
    boolean bool;

    public SelectApprovePersonAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setVisibility(boolean b){
        this.bool=b;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leader, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The photo file name is appended to a fixed base address; Picasso shows the person image
        // while loading and also if loading fails.
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(i).getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.ivIcon);
        holder.tvName.setText(list.get(i).getUser_name());
        holder.tvBumen.setText(list.get(i).getDepartment_name());
        // Only the last row swaps the inner separator for the bottom line: with 3 users, rows 0
        // and 1 show line and row 2 shows bottomLine. Both branches set both views, so a recycled
        // row is reset.
        if (i==list.size()-1){
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
        }else{
            holder.bottomLine.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }
        // isChecked 0 shows the unselected image; any other value shows the selected one.
        if (list.get(i).getIsChecked() == 0) {
            holder.ivRadio.setImageResource(R.mipmap.wifi_no_select);
        } else {
            holder.ivRadio.setImageResource(R.mipmap.wifi_selected);
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife from the row view when the holder is created.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_bumen)
        TextView tvBumen;
        @BindView(R.id.iv_icon_manager)
        ImageView ivIconManager;
        @BindView(R.id.iv_radio)
        ImageView ivRadio;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
