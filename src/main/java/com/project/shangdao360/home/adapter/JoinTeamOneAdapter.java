/*
 * Draws the teams a user can join, one row each with the team name and whether the user was
 * invited or can only apply. The caller owns the list and sets each team's invated flag before
 * showing it.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.bean.TeamBean;

import java.util.List;

/**
 * Teams the user can join: a team that invited him reads "已邀请", a search hit "申请加入".
 */
public class JoinTeamOneAdapter extends BaseAdapter {
    /**
     * The caller's list itself; changes to it appear after notifyDataSetChanged.
     */
    List<TeamBean.DataBean> list;
    Context context;

    public JoinTeamOneAdapter(List<TeamBean.DataBean> list, Context context) {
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
        // A new row is inflated only when the list has no recycled one; its two text views are
        // found once and kept in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_join_team, parent, false);
            holder.tv_team_name = convertView.findViewById(R.id.tv_team_name);
            holder.tv_join_state = convertView.findViewById(R.id.tv_join_state);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        TeamBean.DataBean bean = list.get(position);
        holder.tv_team_name.setText(bean.getTeam_name());
        // Both texts are set on every call, because a recycled row still shows the state of the
        // team it drew before.
        holder.tv_join_state.setText(bean.isInvated() ? "已邀请" : "申请加入");
        return convertView;
    }

    class ViewHolder {
        TextView tv_team_name;
        TextView tv_join_state;
    }
}
