/*
 * Backs an editable list of trip legs, each an EvectionApplyBean, for a business-trip application.
 * Each row shows its leg number, start and end time rows, and two text fields whose edits are
 * written straight into the row's bean. Taps on the time rows and on delete go to a Callback,
 * which must be set with setCallback before any such tap. The callback only gets the row position:
 * the adapter displays whatever start and end strings the beans hold and redraws after refreshUI.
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
import com.project.shangdao360.working.bean.EvectionApplyBean;

import java.util.List;

/**
 * 出差申请
 */
public class EvectionApplyAdapter extends BaseAdapter {

    Context context;
    List<EvectionApplyBean> list;
    Callback callback;

    /**
     * The list is held by reference, and deleting a row removes from it directly, so the caller's
     * list always matches what is shown.
     */
    public EvectionApplyAdapter(List list, Context context) {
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
     * Must be called before the user taps delete or a time row, because those click handlers call
     * callback directly.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_add_route, null);

            holder.tv_workPlan = (TextView) view.findViewById(R.id.tv_workPlan);
            holder.tv_del = (TextView) view.findViewById(R.id.tv_del); // 删除键
            holder.tv_startTime = (TextView) view.findViewById(R.id.tv_startTime);// 开始时间
            holder.rl_start = (RelativeLayout) view.findViewById(R.id.rl_start);
            holder.tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);// 结束时间
            holder.rl_end = (RelativeLayout) view.findViewById(R.id.rl_end);

            holder.et_site = (EditText) view.findViewById(R.id.et_site);//出差地点
            holder.et_days = (EditText) view.findViewById(R.id.et_days);//出差天数

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // view可重复利用， 利用bean去更新数据
        EvectionApplyBean bean = list.get(i);
        // The bean is stored on both EditTexts so a watcher reads the bean the row shows now, not
        // the one from when it was added; the tag is replaced before the texts are reset below.
        holder.et_site.setTag(bean);
        holder.et_days.setTag(bean);

        final ViewHolder finalHolder = holder;
        holder.et_site.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 利用tag取出bean对象， 在更新bean的field
                EvectionApplyBean bean = (EvectionApplyBean) finalHolder.et_site.getTag();
                bean.setTrip_to(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.et_days.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 利用tag取出bean对象， 在更新bean的field
                EvectionApplyBean bean = (EvectionApplyBean) finalHolder.et_days.getTag();
                // Days are kept as the typed text, not parsed, so an empty or non-numeric entry is
                // stored as it is.
                bean.setDays(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The first leg cannot be deleted: its delete key is invisible but still takes up its
        // space.
        if (i == 0) {
            holder.tv_del.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_del.setVisibility(View.VISIBLE);
        }

        // Only the last row, while it still holds both prompt texts, is styled in the hint colour;
        // rows above it get the normal text colour.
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

        // 设置提示字体大小
        EditTextHintTextSize.setHintTextSize(holder.et_site, "请输入出差地点", 15);
        EditTextHintTextSize.setHintTextSize(holder.et_days, "请输入出差天数", 15);

        // Legs are numbered from 1, so position 0 shows "行程1" (leg 1).
        holder.tv_workPlan.setText("行程" + (i + 1));
        // 删除键
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position from this getView call; after removal the rows below move up,
                // so refreshUI must redraw them to renumber the legs and update their positions.
                list.remove(i);
                callback.refreshUI();
            }
        });

        // 选择开始时间
        holder.rl_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position goes out; the start time shows on the next getView from
                // whatever the bean then holds.
                callback.select_start_time(i);
            }
        });

        // 选择结束时间
        holder.rl_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.select_end_time(i);
            }
        });

        // Times are always set from the bean, so a recycled row never shows the previous leg's
        // times.
        holder.tv_startTime.setText(list.get(i).getStart_time());
        holder.tv_endTime.setText(list.get(i).getEnd_time());
        // setText fires the watchers added above; because the tag already points at this bean,
        // they only write the same text back into it. An empty or null value clears the field.
        if (!TextUtils.isEmpty(bean.getTrip_to())) {
            holder.et_site.setText(bean.getTrip_to());
        } else {
            holder.et_site.setText("");
        }
        if (!TextUtils.isEmpty(bean.getDays())) {
            holder.et_days.setText(bean.getDays());
        } else {
            holder.et_days.setText("");
        }

        return view;
    }

    class ViewHolder {
        public TextView tv_workPlan;
        public TextView tv_del;
        public TextView tv_startTime;
        public RelativeLayout rl_start;
        public TextView tv_endTime;
        public RelativeLayout rl_end;
        public EditText et_site;
        public EditText et_days;
    }

    /**
     * Implemented by the screen using this adapter; each method receives the list position of the
     * tapped row, and refreshUI follows a removal from the list.
     */
    public interface Callback {
        void select_start_time(int position);
        void select_end_time(int position);
        void refreshUI();
    }
}
