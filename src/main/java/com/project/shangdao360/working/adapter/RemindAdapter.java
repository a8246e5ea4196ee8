/*
 * Lists reminder entries, each with a numbered label, a remind time, a visit type, a delete button
 * and two tappable selectors. getView binds a recycled holder and sets text colours by row
 * position and placeholder state. It wires clicks that either remove the entry from the shared
 * list or ask the Callback to pick a time or visit type for that position. The adapter itself
 * never calls notifyDataSetChanged; after a removal it calls refreshUI.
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

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.RemindBean;

import java.util.List;

public class RemindAdapter extends BaseAdapter {
    List<RemindBean> list;
    Context context;
    Callback callback;

    /**
     * The raw List is stored as is and treated as RemindBean entries, so removals below change the
     * caller's list.
     */
    public RemindAdapter(List list, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_remind, null);
            viewHolder.tv_remindNumber = convertView.findViewById(R.id.tv_remindNumber);
            viewHolder.tv_del = convertView.findViewById(R.id.tv_del);
            viewHolder.tv_start = convertView.findViewById(R.id.tv_start);
            viewHolder.tv_startTime = convertView.findViewById(R.id.tv_startTime);
            viewHolder.rl_select_startTime = convertView.findViewById(R.id.rl_select_startTime);
            viewHolder.tv_end = convertView.findViewById(R.id.tv_end);
            viewHolder.tv_endTime = convertView.findViewById(R.id.tv_endTime);
            viewHolder.rl_select_endTime = convertView.findViewById(R.id.rl_select_endTime);

            viewHolder.ll_planOne = convertView.findViewById(R.id.ll_planOne);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The first reminder cannot be deleted: its delete button is hidden but keeps its space.
        if(position == 0){
            viewHolder.tv_del.setVisibility(View.INVISIBLE);
            viewHolder.tv_startTime.setTextColor(context.getResources().getColor(R.color.textColor1));
            viewHolder.tv_endTime.setTextColor(context.getResources().getColor(R.color.textColor1));
        }else{
            viewHolder.tv_del.setVisibility(View.VISIBLE);
        }


        // On the last row, if both prompt strings are unchanged, nothing has been chosen yet and
        // both values are greyed. A last row with a choice keeps whatever colour the view already
        // had, such as the one set by the end-time tap below.
        if(position == list.size() - 1){
            if(list.get(position).getRemind_time().equals("请选择提醒时间") && list.get(position).getFollow_type().equals("请选择拜访方式")){
                viewHolder.tv_startTime.setTextSize(15);
                viewHolder.tv_startTime.setTextColor(context.getResources().getColor(R.color.textColor3));

                viewHolder.tv_endTime.setTextSize(15);
                viewHolder.tv_endTime.setTextColor(context.getResources().getColor(R.color.textColor3));
            }
        }else{
            viewHolder.tv_startTime.setTextSize(15);
            viewHolder.tv_startTime.setTextColor(context.getResources().getColor(R.color.textColor1));

            viewHolder.tv_endTime.setTextSize(15);
            viewHolder.tv_endTime.setTextColor(context.getResources().getColor(R.color.textColor1));
        }

        // The label number is position + 1, so the first row is numbered 1.
        viewHolder.tv_remindNumber.setText("提醒" + (position + 1));

        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the entry at the position captured when the row was bound, then asks the
                // Callback to refresh. callback must be set before any tap, or the click throws a
                // NullPointerException.
                list.remove(position);
                callback.refreshUI();
            }
        });

        viewHolder.rl_select_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the row position to the Callback; the adapter itself changes nothing here.
                callback.select_start_time(position);
            }
        });

        // A final copy lets the click listener reach this row's views.
        final ViewHolder holderRef = viewHolder;

        viewHolder.rl_select_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.select_end_time(position);
                // Switches the end-time text to the normal colour right on tap, before any
                // rebinding.
                holderRef.tv_endTime.setTextColor(context.getResources().getColor(R.color.textColor1));
            }
        });

        // Text is set last, after colours and listeners, from the entry's remind time and follow
        // type.
        viewHolder.tv_startTime.setText(list.get(position).getRemind_time());
        viewHolder.tv_endTime.setText(list.get(position).getFollow_type());
        return convertView;
    }

    class ViewHolder {
        public TextView tv_remindNumber;
        public TextView tv_del;
        public TextView tv_start;
        public TextView tv_startTime;
        public RelativeLayout rl_select_startTime;
        public TextView tv_end;
        public TextView tv_endTime;
        public RelativeLayout rl_select_endTime;
        public LinearLayout ll_planOne;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void refreshUI();

        void select_start_time(int position);

        void select_end_time(int position);
    }
}
