/*
 * Feeds a ListView of departments, showing the name, the count, and a check icon drawn from each
 * item's department_isChecked flag. With setShowRadioGroup(true), tapping the icon area flips the
 * flag in the shared list and hands the department id to the Callback. The icon changes only when
 * the list is bound again. With selection mode off, the icon area is hidden. isEnabled is not
 * overridden, so every row stays enabled.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;

import java.util.List;

public class DepartmentsAdapter extends BaseAdapter{

    /**
     * Selection mode flag; false, with the icon area hidden, until setShowRadioGroup(true) is
     * called.
     */
    private boolean bool;
    List <ZuzhiJiaGouBean.DataBean.DepartmentsBean>list;
    Context context;
    Callback callback;
    /**
     * Keeps the caller's list itself. Its elements must be DepartmentsBean, because they are read
     * as that type.
     */
    public DepartmentsAdapter(List list, Context context){
        this.list = list;
        this.context = context;
    }

    public void setShowRadioGroup(boolean bool){
        this.bool = bool;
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
    public View getView(final int i, View convertview, ViewGroup viewGroup) {

        ViewHolder holder;
        View view;
        if (convertview == null){
           holder = new ViewHolder();
           view = LayoutInflater.from(context).inflate(R.layout.item_deparment,null);
           holder.tv_bumenName  =view.findViewById(R.id.tv_bumenName);
           holder.tv_number  =view.findViewById(R.id.tv_number);
           holder.line   = view.findViewById(R.id.line);
           holder.line_match   = view.findViewById(R.id.line_match);
           holder.rl_icon  =view.findViewById(R.id.rl_icon);
           holder.iv_icon  =view.findViewById(R.id.iv_icon);
           view.setTag(holder);
        }else{
            holder = (ViewHolder) convertview.getTag();
            view = convertview;
        }

        // The last row shows the full-width line_match instead of line; with four rows, that is
        // position 3.
        if (i == list.size()-1){
            holder.line.setVisibility(View.GONE);
            holder.line_match.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
            holder.line_match.setVisibility(View.GONE);
        }
        holder.tv_bumenName.setText(list.get(i).getDepartment_name());
        holder.tv_number.setText(list.get(i).getCounts()+"");
        if (bool){
            holder.rl_icon.setVisibility(View.VISIBLE);
            // Set on every bind so a reused row toggles its current item: a flag of 0 becomes 1,
            // and any other value becomes 0. setCallback must come first, because callback is
            // called without a check.
            holder.rl_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (list.get(i).getDepartment_isChecked() == 0){
                        list.get(i).setDepartment_isChecked(1);
                    }else{
                        list.get(i).setDepartment_isChecked(0);
                    }
                    callback.refreshUI(list.get(i).getDepartment_id());
                }
            });
        }else{
            // Hiding the icon area here also resets a recycled row that was last bound in
            // selection mode.
            holder.rl_icon.setVisibility(View.GONE);
        }

        if (list.get(i).getDepartment_isChecked() == 1){
            holder.iv_icon.setImageResource(R.mipmap.wifi_selected);
        }else{
            holder.iv_icon.setImageResource(R.mipmap.wifi_no_select);
        }


        return view;
    }

    class ViewHolder{
        TextView tv_bumenName,tv_number;
        View line,line_match;
        RelativeLayout rl_icon;
        ImageView iv_icon;
    }

    /**
     * 更新UI
     */
    public interface Callback{
        void refreshUI(int department_id);
    }
    public void setCallback(Callback callback){
        this.callback = callback;
    }
}
