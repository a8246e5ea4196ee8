/*
 * Shows the chosen managers as avatar-and-name cells followed by one trailing add cell. Tapping
 * the add cell opens a picker screen. In procedure-detail mode it opens SelectPushPersonActivity
 * with the current next_user_infos as JSON. Otherwise it opens NewEaAddressBookActivity with tag,
 * ea_type_code and list2 as extras. The setters must be called before the add cell is tapped,
 * because the listener reads the fields at click time. Once the list holds 10 managers, the add
 * cell stops responding.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.activity.SelectPushPersonActivity;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ProcedureDetailBean;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class GridViewSelectManagerAdapter extends BaseAdapter {
    Context context;
    List<GridViewSelectManagerBean> list;
    int tag;
    int ea_type_code;
    /**
     * Sent to the address-book screen so it can tick people already chosen. It must be
     * Serializable at runtime, or the cast in the listener fails.
     */
    List<GridViewSelectManagerBean> list2;
    /**
     * Used only in procedure-detail mode; while it is null, tapping the add cell does nothing.
     */
    List<ProcedureDetailBean.DataBean.NextUserInfosBean> next_user_infos;
    private boolean isFromProcedureDetail;
    private boolean workIssueBool;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setEa_type_code(int ea_type_code) {
        this.ea_type_code = ea_type_code;
    }

    public void setList2(List<GridViewSelectManagerBean> list2) {
        this.list2 = list2;
    }

    public void setNext_user_infos(List<ProcedureDetailBean.DataBean.NextUserInfosBean> next_user_infos) {
        this.next_user_infos = next_user_infos;
    }

    public void setisFromProcedureDetail(boolean b) {
        this.isFromProcedureDetail = b;
    }

    public void setisFromWorkIssueActivity(boolean b) {
        this.workIssueBool = b;
    }

    public GridViewSelectManagerAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        // One extra cell for the add button. For example, with 3 managers the count is 4 and
        // position 3 is the add cell.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below list.size(); the trailing add cell has no backing item.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        if (convertview == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_select_manager, null);
            holder.linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout); // 控制显示管理人及名字的
            holder.iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon); // 管理人头像
            holder.iv_forward = (ImageView) view.findViewById(R.id.iv_forward);
            holder.iv_add = (ImageView) view.findViewById(R.id.iv_add); // 控制显示增加的按钮的
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name); // 管理人名字

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
            view = convertview;
        }


        // The last position has no entry, so the manager view is hidden and the add icon is shown
        // instead.
        if (position == list.size()) { // 最后一个，显示按钮
            holder.linearLayout.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE); // 此处显示增加按钮

            // Shows the toast every time this cell is bound while the list has exactly 10 entries,
            // such as on each refresh.
            if (list.size() == 10) {
                ToastUtils.showToast(context, "最多选择10个审批人");
                holder.iv_add.setClickable(false); // 已有10个，不能再添加
            } else { // size = 0-9的情况
                // With 0 to 9 managers the add icon gets a listener that branches on the mode
                // flags when tapped.
                holder.iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 工作流转详情过来的
                        if (isFromProcedureDetail) {

                            if (next_user_infos != null) {

                                // Gson serializes the current next-user selection so the picker
                                // can mark who is already chosen.
                                String json_next_user_infos = new Gson().toJson(
                                        next_user_infos);
                                Intent intent = new Intent(context, SelectPushPersonActivity.class);
                                intent.putExtra("json_next_user_infos", json_next_user_infos); // 需要把已选的传过去，用于判断是否是已选
                                context.startActivity(intent);

                            }

                        } else { // 其他来的

                            Intent intent = new Intent(context, NewEaAddressBookActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("ea_type_code", ea_type_code);
                            intent.putExtra("list2", (Serializable) list2); // 用于和别人给的list2匹配，完成 已经被选中的人 的打钩
                            intent.putExtra("code", 0x65);
                            // The extra is added only when true, so the receiver sees either true
                            // or no extra at all.
                            if (workIssueBool) {
                                intent.putExtra("isFromWorkIssueActivity", true);
                            }
                            context.startActivity(intent);

                        }

                    }
                });
            }


        } else { // 不是最后一个,显示管理人及名字
            holder.linearLayout.setVisibility(View.VISIBLE); // 显示管理人及名字
            holder.iv_add.setVisibility(View.GONE);

        }


        // Cells at positions 3 and 7 hide their forward arrow; no other position changes its
        // visibility.
        if (position == 3 || position == 7) { // 该两处没有右箭头
            holder.iv_forward.setVisibility(View.INVISIBLE); // 多余的隐藏
        }


        // Only manager cells load an avatar, appending the stored photo name to the remote images
        // folder, with a person icon shown while loading or on error.
        if (position != list.size()) { // 不是+的，显示内容

            Picasso
                    .with(context)
                    .load("http://files.example/php-oa/images/" + list.get(position).getManager_photo())
                    .placeholder(R.mipmap.person)
                    .error(R.mipmap.person)
                    .into(holder.iv_icon);


            holder.tv_name.setText(list.get(position).getManager_name());


        }


        return view;
    }

    class ViewHolder {
        CircleImageView iv_icon;
        public ImageView iv_add;
        public TextView tv_name;
        public ImageView iv_forward;
        public LinearLayout linearLayout;
    }
}
