/*
 * Binds an editable list of WorkPlanBean plans to item_add_work_plan rows. Each row shows a "计划N"
 * label, start and end time pickers, a delete button and a content EditText. Typed content is
 * written straight back into the bean bound to that row, so the list itself holds the edited
 * state. Deleting and picking start or end times are passed by position to the Callback, and the
 * host is expected to update the list and redraw. setCallback must be called before the user taps
 * any row control, because the click handlers use the callback directly.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.working.bean.WorkPlanBean;

import java.util.List;

public class SetRemindAdapter extends BaseAdapter {

    /**
     * Receives delete and time-pick events from the host; it stays null until setCallback is
     * called.
     */
    Callback callback;
    /**
     * Stores the caller's list reference, so a removal done here also changes the caller's list.
     */
    List<WorkPlanBean> list;
    Context context;

    public SetRemindAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // 将布局文件实例化为一个View对象
            convertView = inflater.inflate(R.layout.item_add_work_plan, null);
            viewHolder.tv_workPlan = (TextView) convertView.findViewById(R.id.tv_workPlan);
            viewHolder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            viewHolder.tv_startTime = (TextView) convertView.findViewById(R.id.tv_startTime);
            viewHolder.rl_start = (RelativeLayout) convertView.findViewById(R.id.rl_start);
            viewHolder.tv_endTime = (TextView) convertView.findViewById(R.id.tv_endTime);
            viewHolder.rl_end = (RelativeLayout) convertView.findViewById(R.id.rl_end);
            viewHolder.et = (EditText) convertView.findViewById(R.id.et);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WorkPlanBean workPlanBean = list.get(position);
        // The bean is put on the EditText tag before the text is set below. The watcher reads that
        // tag each time the text changes, so a recycled row writes into the bean it is bound to
        // now rather than the one it was first created for.
        viewHolder.et.setTag(workPlanBean);
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.et.addTextChangedListener(new TextWatcher() {

            // Each change copies the whole current text into the bean, so typing "ab" leaves
            // contents "ab". The setText calls at the end of getView also pass through here and
            // write the same value back.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((WorkPlanBean) finalViewHolder.et.getTag()).setContents(s + "");
                //文字改变的时候调用；s:变化后所有的文字
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //变化前的文字调用
            }

            public void afterTextChanged(Editable s) {
                //变化后的文字调用
            }
        });

        // Row 0 has no delete button, so the first plan cannot be removed from this screen.
        if (position == 0) {
            viewHolder.tv_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_del.setVisibility(View.VISIBLE);
        }
        // On the last row, the muted textColor3 style is applied only while both times still hold
        // their placeholder prompts. Every earlier row is drawn in textColor1, as a chosen time.
        if (position == (list.size() - 1)) {
            if (list.get(position).getStart_time().equals("请选择开始时间") && list.get(position).getEnd_time().equals("请选择结束时间")) {
                viewHolder.tv_startTime.setTextSize(15f);
                viewHolder.tv_startTime.setTextColor(context.getResources().
                        getColor(R.color.textColor3));
                viewHolder.tv_endTime.setTextSize(15f);
                viewHolder.tv_endTime.setTextColor(context.getResources().
                        getColor(R.color.textColor3));
            }
        } else {
            viewHolder.tv_startTime.setTextSize(15f);
            viewHolder.tv_startTime.setTextColor(context.getResources().
                    getColor(R.color.textColor1));
            viewHolder.tv_endTime.setTextSize(15f);
            viewHolder.tv_endTime.setTextColor(context.getResources().
                    getColor(R.color.textColor1));
        }


        // Applies a 15-size hint to the content field through the shared helper.
        EditTextHintTextSize.setHintTextSize(viewHolder.et, "请输入工作内容", 15);
        // Labels are 1-based, so position 2 reads "计划3".
        viewHolder.tv_workPlan.setText("计划" + (position + 1));
        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured when this row was bound, then asks the host to
                // redraw so later rows get renumbered labels and fresh positions.
                list.remove(position);
                callback.refreshUI();
            }
        });
        viewHolder.rl_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host opens its own picker and is expected to store the chosen time in the
                // bean at this position.
                callback.select_start_time(position);


            }
        });
        viewHolder.rl_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.select_end_time(position);


            }
        });
        // Whatever the host stored, placeholder or chosen time, is shown as is.
        viewHolder.tv_startTime.setText(list.get(position).getStart_time());
        viewHolder.tv_endTime.setText(list.get(position).getEnd_time());
        // Null or empty contents clear the field, so a recycled row does not keep another plan's
        // text.
        if (!TextUtils.isEmpty(workPlanBean.getContents())) {
            viewHolder.et.setText(workPlanBean.getContents());
        } else {
            viewHolder.et.setText("");
        }

        return convertView;
    }

    /**
     * Implemented by the host: refreshUI after a deletion, and the two select methods when a time
     * area is tapped.
     */
    public interface Callback {  //接口

        public void refreshUI();

        public void select_start_time(int position);

        public void select_end_time(int position);

    }

    /**
     * Caches one row's child views on the row tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView tv_del;
        public TextView tv_endTime;
        public TextView tv_startTime;
        public TextView tv_workPlan;
        public EditText et;
        public RelativeLayout rl_start;
        public RelativeLayout rl_end;

    }

}
