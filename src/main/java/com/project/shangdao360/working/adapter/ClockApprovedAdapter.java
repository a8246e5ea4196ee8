/*
 * Lists approval items from ClockApprovedBean.DataBean, showing the requester's photo and name,
 * two dates, the reason, the type, the names of the proving users and an approval status. Rows are
 * inflated from item_appeal_approved, and their views are bound inside ViewHolder, which is kept
 * as the row's tag for reuse. The status code decides which bottom areas are shown, and only
 * status 0 exposes the agree and refuse controls. Those controls report the item's so_id, a type
 * code and ssm_id through CallBack, so setCallBack must be called before they are tapped.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.ClockApprovedBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ClockApprovedAdapter extends BaseAdapter {

    List<ClockApprovedBean.DataBean> list;
    Context context;
    CallBack callBack;

    /**
     * The raw List is stored as is and must hold ClockApprovedBean.DataBean items, which getView
     * casts when it reads them.
     */
    public ClockApprovedAdapter(List list, Context context) {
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

    /**
     * The listeners read callBack when clicked, so it must be set before the agree or refuse
     * control is tapped.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh buffer on each call collects the proving users' names for this row only.
        StringBuffer stringBuffer = new StringBuffer();
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appeal_approved,null);
            holder  = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are replaced on each bind so they capture the current position i. Agree sends
        // type 1 to showCommit and refuse sends type 2 to showDialog, both with the same so_id and
        // ssm_id.
        holder.rlAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.showCommit(list.get(i).getSo_id(),1,list.get(i).getSsm_id());
            }
        });
        holder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.showDialog(list.get(i).getSo_id(),2,list.get(i).getSsm_id());
            }
        });
        ClockApprovedBean.DataBean dataBean = list.get(i);
        // Picasso loads the photo by appending user_photo to a fixed base path, and the person
        // drawable is shown while loading and on error.
        Picasso.with(context).load("http://files.example/php-oa/images/"+dataBean.getUser_photo()).placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.ivIcon);
        holder.name.setText(dataBean.getUser_name());
        holder.date.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));
        holder.dakaTime.setText(DateFormat.changeDateTwo(dataBean.getSp_sign_time()));
        holder.cause.setText(dataBean.getSp_reason());
        holder.refuseCause.setText(dataBean.getSo_no_reason());
        // Only sp_type 1 and 2 set the type text; any other value leaves the view's text
        // unchanged.
        int sp_type = dataBean.getSp_type();
        if (sp_type == 1)
            holder.type.setText("上班打卡");
        if (sp_type == 2)
            holder.type.setText("下班打卡");
        List<ClockApprovedBean.DataBean.SpProveUserBean> sp_prove_user = dataBean.getSp_prove_user();
        // Names are joined with 、 between them, so users A, B and C give "A、B、C"; with no users
        // the text becomes empty.
        if (sp_prove_user!=null && sp_prove_user.size()>0){
            for (int j=0;j<sp_prove_user.size();j++){
                if (j == 0)
                    stringBuffer.append(sp_prove_user.get(j).getUser_name());
                else
                stringBuffer.append("、"+sp_prove_user.get(j).getUser_name());
            }
        }
        holder.person.setText(stringBuffer.toString());
        int soStatus = dataBean.getSo_status();
        // Status 0 is the only case that shows llBottom with the agree and refuse controls, and
        // status 2 is the only one that shows the refusal reason. Statuses 0 and 1 use
        // tabTextColor, 2 and 3 use red, and line is hidden in all four. Any other code changes
        // none of these views.
        switch (soStatus){
            case 0:
                holder.status.setText("待批准");
                holder.status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
                holder.llRefuseCause.setVisibility(View.GONE);
                break;
            case 1:
                holder.status.setText("已批准");
                holder.status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.llBottom.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.llRefuseCause.setVisibility(View.GONE);
                break;
            case 2:
                holder.status.setText("未批准");
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
                holder.llBottom.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.llRefuseCause.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.status.setText("过期未批准");
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
                holder.llBottom.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.llRefuseCause.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    /**
     * Both methods receive the item's so_id, a type code (1 from agree, 2 from refuse) and its
     * ssm_id; the adapter itself sends no request.
     */
    public interface CallBack{
        void showDialog(int so_id,int type,int ssm_id);
        void showCommit(int so_id,int type,int ssm_id);
    }


    /**
     * The fields are package-private so the binder in this package can assign and clear them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.daka_time)
        TextView dakaTime;
        @BindView(R.id.person)
        TextView person;
        @BindView(R.id.cause)
        TextView cause;
        @BindView(R.id.refuse_cause)
        TextView refuseCause;
        @BindView(R.id.tv_finished)
        TextView tvFinished;
        @BindView(R.id.rl_agree)
        RelativeLayout rlAgree;
        @BindView(R.id.refuse)
        TextView refuse;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.ll_refuse_cause)
        LinearLayout llRefuseCause;
        @BindView(R.id.line)
        View line;

        /**
         * Binding in the constructor means each holder is ready as soon as getView builds it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
