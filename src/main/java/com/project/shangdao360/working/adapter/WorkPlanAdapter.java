/*
 * Binds a caller-owned list of WorkPlanBean entries to editable plan rows, each with a numbered
 * label, a delete button, start and end time pickers and a MyEditText for contents. Typed text
 * goes straight into the bean stored as the field's tag, so the list holds the entered plan.
 * Deletion removes the entry here and then calls refreshUI. Time picking is passed to the Callback
 * with the row position, so setCallback must be called before the user can tap any row.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.MyEditText;
import com.project.shangdao360.working.bean.WorkPlanBean;

import java.util.List;

public class WorkPlanAdapter extends BaseAdapter {
    /**
     * Set through setCallback. The delete and time-picker handlers call it without a null check.
     */
    Callback callback;
    Context context;
    List<WorkPlanBean> list;

    /**
     * Only the list reference is kept, so the adapter and its caller read and change the same
     * entries.
     */
    public WorkPlanAdapter(List list, Context context) {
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
        // Positions double as ids, so ids move when an earlier entry is deleted.
        return position;
    }

    @Override
    public View getView(final int i, View convertview, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates the shared item_add_work_plan layout only when no recycled view is available,
        // and caches its children in the tag.
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_add_work_plan, null);
            holder.tv_workPlan = convertview.findViewById(R.id.tv_workPlan);
            holder.tv_del = convertview.findViewById(R.id.tv_del);
            holder.tv_startTime = convertview.findViewById(R.id.tv_startTime);
            holder.rl_start = convertview.findViewById(R.id.rl_start);
            holder.tv_endTime = convertview.findViewById(R.id.tv_endTime);
            holder.rl_end = convertview.findViewById(R.id.rl_end);
            holder.et = convertview.findViewById(R.id.et);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        WorkPlanBean bean = list.get(i);
        // the tag holds the bean currently bound to this recycled row
        holder.et.setTag(bean);
        // The watcher looks up the bean through the tag when text changes. A recycled row
        // therefore updates the entry it is bound to now, not the one it was first bound to.
        holder.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((WorkPlanBean) holder.et.getTag()).setContents(s + "");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Entry 0 has its delete button hidden with INVISIBLE, which keeps the row layout the same
        // but leaves no way to delete the first plan.
        if (i == 0) {
            holder.tv_del.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_del.setVisibility(View.VISIBLE);
        }

        // textColor3 is applied only on the last row, and only while both its times equal the
        // literal strings compared here. Earlier rows always use textColor1.
        if (i == list.size() - 1) {

            if (list.get(i).getStart_time().equals("请选择开始时间") && list.get(i).getEnd_time().equals("请选择结束时间")) {

                holder.tv_startTime.setTextSize(15);
                holder.tv_startTime.setTextColor(context.getResources().getColor(R.color.textColor3));
                holder.tv_endTime.setTextSize(15);
                holder.tv_endTime.setTextColor(context.getResources().getColor(R.color.textColor3));
            }
        } else {
            holder.tv_startTime.setTextSize(15);
            holder.tv_startTime.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_endTime.setTextSize(15);
            holder.tv_endTime.setTextColor(context.getResources().getColor(R.color.textColor1));
        }

        // The label counts from 1, so position 0 shows "计划1".
        holder.tv_workPlan.setText("计划" + (i + 1));
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is fixed at bind time. After removal, refreshUI must trigger a rebind, or the
                // other rows keep their old indices.
                list.remove(i);
                callback.refreshUI();
            }
        });
        holder.rl_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the position and has to look up and update the entry in the
                // shared list itself.
                callback.select_start_time(i);
            }
        });

        holder.rl_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.select_end_time(i);
            }
        });
        holder.tv_startTime.setText(list.get(i).getStart_time());
        holder.tv_endTime.setText(list.get(i).getEnd_time());
        // The tag was already set to this bean, so the watcher fired by setText writes back into
        // it. Null contents end up stored as "".
        if (!TextUtils.isEmpty(bean.getContents())) {
            holder.et.setText(bean.getContents());
        } else {
            holder.et.setText("");
        }


        return convertview;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the owner of the list, which handles redrawing and time selection.
     */
    public interface Callback {
        void refreshUI();

        void select_start_time(int i);

        void select_end_time(int i);

    }

    /**
     * Caches the row's children. The content field is a MyEditText, so the layout's et view must
     * be of that type.
     */
    class ViewHolder {
        public TextView tv_workPlan;
        public TextView tv_del;
        public TextView tv_startTime;
        public RelativeLayout rl_start;
        public TextView tv_endTime;
        public RelativeLayout rl_end;
        public MyEditText et;
    }
}
