/*
 * Fills a ListView with the department rows of an organisation chart, indenting each name by its
 * level and offering either a check icon or an edit/join action. getView binds a recycled
 * ViewHolder, then wires two click listeners. The check icon flips the row bean's isCheck and asks
 * the Callback to refresh. The action area opens one of two screens with the tapped bean and a
 * copy of the list headed by a team entry. showCheck, setTeamNameAndId, setFromInviteJoinActivity
 * and setCallBack set state that getView and the listeners read, so they need to be called before
 * rows are shown or tapped.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddEmployeeActivity;
import com.project.shangdao360.working.activity.EditZhiChengActivity;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;

import java.util.ArrayList;
import java.util.List;

public class NewZuZhiJiaGouAdapter extends BaseAdapter {
    Context context;
    List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> list;
    private Intent intent;
    /**
     * Scratch builder for the indent prefix: getView replaces it for every row, and
     * getStringRetract appends to it.
     */
    private StringBuffer buffer;
    /**
     * When true, rows are in check mode: the check icon is shown and the action area is hidden.
     */
    boolean bool;
    Callback callBack;
    String teamName;
    int teamId;
    boolean isFromInviteJoinActivity;

    /**
     * The raw List is stored, not copied, and treated as a list of department beans.
     */
    public NewZuZhiJiaGouAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setFromInviteJoinActivity(boolean fromInviteJoinActivity) {
        isFromInviteJoinActivity = fromInviteJoinActivity;
    }

    public void showCheck(boolean bool) {
        this.bool = bool;
    }

    public void setTeamNameAndId(String teamName, int teamId) {
        this.teamName = teamName;
        this.teamId = teamId;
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

    /**
     * In invite mode every row reports itself as disabled, so the list does not treat rows as
     * clickable; the listeners on rlIcon and rlUpdate still fire.
     */
    @Override
    public boolean isEnabled(int position) {
        if (isFromInviteJoinActivity) {
            return false;
        }
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh buffer per row is required because getStringRetract appends to it; reusing it
        // would carry one row's indent into the next.
        buffer = new StringBuffer();
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_zuzhijiagou, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NewZuZhiJiaGouBean.DataBean.DepartmentsBean departmentsBean = list.get(position);
        // Level 3 gives two full-width spaces before the name, while levels 1 and below give no
        // indent.
        String stringRetract = getStringRetract(departmentsBean.getLev());
        viewHolder.zhiwei.setText(stringRetract + departmentsBean.getDepartment_name());
        if(isFromInviteJoinActivity){
            viewHolder.tvEditor.setText("加入");
        }else{
            viewHolder.tvEditor.setText("编辑");
        }
        viewHolder.rlIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag toggles between 0 and 1 on the bean itself, so the state survives view
                // recycling. callBack must be set first, or the click throws a
                // NullPointerException.
                if (departmentsBean.getIsCheck() == 0) {
                    departmentsBean.setIsCheck(1);
                } else {
                    departmentsBean.setIsCheck(0);
                }
                callBack.refreshUI();
            }
        });
        viewHolder.rlUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The head entry carries the team name and id passed to setTeamNameAndId.
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean bean = new NewZuZhiJiaGouBean.DataBean.DepartmentsBean();
                bean.setDepartment_name(teamName);
                bean.setDepartment_id(teamId);

                int department_id = departmentsBean.getDepartment_id();
                String department_name = departmentsBean.getDepartment_name();

                // Inserts at index 0 of a copy of the adapter's list, so the next screen gets the
                // team entry first in "data" and the shown list keeps its rows.
                ArrayList<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data = new ArrayList<>(list);
                data.add(0, bean);

                // Invite mode opens the add-employee screen with the tapped department's name and
                // id as extras; otherwise the edit screen gets only the two shared extras below.
                if (isFromInviteJoinActivity) {
                    intent = new Intent(context, AddEmployeeActivity.class);
                    intent.putExtra("department_name",department_name);
                    intent.putExtra("department_id",department_id);
                } else {
                    intent = new Intent(context, EditZhiChengActivity.class);
                }

                intent.putExtra("bean", departmentsBean);
                intent.putExtra("data", data);
                context.startActivity(intent);
            }
        });
        if (bool) {
            if (position == 0) {
                viewHolder.rlIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlIcon.setVisibility(View.VISIBLE);
            }
            // INVISIBLE keeps the action area's space in the row, unlike GONE, which the other
            // branch uses for the icon.
            viewHolder.rlUpdate.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.rlIcon.setVisibility(View.GONE);
            viewHolder.rlUpdate.setVisibility(View.VISIBLE);
        }

        // The icon always follows the bean's isCheck, so a recycled view never keeps the previous
        // row's image.
        if (departmentsBean.getIsCheck() == 1) {
            viewHolder.ivIcon.setImageResource(R.mipmap.wifi_selected);
        } else {
            viewHolder.ivIcon.setImageResource(R.mipmap.wifi_no_select);
        }

        return convertView;
    }

    /**
     * Returns lev - 1 full-width spaces appended to buffer, so the result depends on getView
     * having reset buffer first.
     */
    private String getStringRetract(int lev) {
        if (lev > 1) {
            for (int i = 0; i < lev - 1; i++) {
                buffer.append("　");
            }
            return buffer.toString();
        } else {
            return "";
        }
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.rl_icon)
        RelativeLayout rlIcon;
        @BindView(R.id.zhiwei)
        TextView zhiwei;
        @BindView(R.id.rl_update)
        RelativeLayout rlUpdate;
        @BindView(R.id.tv_editor)
        TextView tvEditor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setCallBack(Callback callback) {
        this.callBack = callback;
    }

    public interface Callback {
        void refreshUI();
    }
}
