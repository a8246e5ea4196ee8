/*
 * List adapter in which each row edits one KaoQinTypeBean of a shared list: a name, a day count,
 * start and end sign times, before and after minute values, and this-week and next-week rest days.
 * getView fills a recycled row and wires listeners that write each edit straight back into the
 * bean. Rest days are stored as a sorted, comma-separated string of weekday indexes, with "-1"
 * meaning none. Time picking is delegated to Callback, so setCallback must be called before a
 * start or end time is tapped. Minute values are picked from a dialog of fixed choices.
 */
package com.project.shangdao360.working.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.KaoQinTypeBean;
import com.project.shangdao360.working.bean.RestWeekBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KaoQinTypeAdapter extends BaseAdapter {
    Context context;
    Callback callback;
    /**
     * Overwritten with the row being bound on every getView call, so it is only valid during that
     * call. Listeners therefore read the bean through a view tag or list.get(i), not through this
     * field.
     */
    private KaoQinTypeBean kaoQinTypeBean;
    private List<String> data_index = new ArrayList<>();
    private List<RestWeekBean> gv_list;
    private List<RestWeekBean> gv_next_list;
    private RestWeekAdapter adapter;
    private int srart_minutes;
    private int end_minutes;
    /**
     * Holds the most recently shown minute dialog so that its item click can dismiss it; each new
     * dialog replaces it.
     */
    private Dialog dialog;
    /**
     * The same list object the caller passed in, so removals and bean edits made here are visible
     * to the caller.
     */
    List<KaoQinTypeBean> list;
    /**
     * Scratch value, reloaded from the bean on each check-box click before it is passed to
     * handleRestWeek.
     */
    private String rest_week;
    /**
     * Chooses which bean field a check box reads and writes: WEEK_THIS uses rest_week_this,
     * WEEK_NEXT uses rest_week_next.
     */
    private int WEEK_THIS = 1;//本周
    private int WEEK_NEXT = 2;//下周

    /**
     * WORK_MINUTE makes the dialog write sign_before_time; OFF_WORK_MINUTE makes it write
     * sign_after_time.
     */
    private int WORK_MINUTE = 1;//前
    private int OFF_WORK_MINUTE = 2;//后

    /**
     * The raw List is stored as List<KaoQinTypeBean>, so every element must be a KaoQinTypeBean or
     * getView fails when it reads the row.
     */
    public KaoQinTypeAdapter(List list, Context context) {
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        kaoQinTypeBean = list.get(i);

        // Tags are reset on every bind so that the text watchers of a recycled row write into the
        // bean shown now, not the one the row first held.
        holder.etType.setTag(kaoQinTypeBean);
        holder.etDays.setTag(kaoQinTypeBean);

        holder.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position at bind time. what is 1 for the start time and 2 for the end
                // time.
                callback.showTimeSelect(i, 1);
            }
        });
        holder.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.showTimeSelect(i, 2);
            }
        });

        if (i == 0) {
            // The first row cannot be deleted. INVISIBLE still keeps its space, so the rows stay
            // aligned.
            holder.llDel.setVisibility(View.INVISIBLE);
        } else {
            holder.llDel.setVisibility(View.VISIBLE);
        }

        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is an int, so this removes by index. notifyDataSetChanged then rebinds all
                // rows, which renumbers the titles and refreshes the captured indexes.
                list.remove(i);
                notifyDataSetChanged();
            }
        });
        //判断输入内容
        MoneyTextWatcher watcher = new MoneyTextWatcher(holder.etDays);
        watcher.setDigits(1);
        // addTextChangedListener appends, so a recycled row carries the watchers added on every
        // earlier bind. The tag lookups make them all write to the current bean.
        holder.etDays.addTextChangedListener(watcher);

        holder.etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bean is read from the tag when the text changes, not captured when the
                // watcher is created, so a reused row still updates the right item.
                KaoQinTypeBean tag = (KaoQinTypeBean) holder.etType.getTag();
                tag.setSsm_name(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.etDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KaoQinTypeBean tag = (KaoQinTypeBean) holder.etDays.getTag();
                tag.setDays(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The title is the string resource followed by a 1-based number, so row 0 shows the text
        // followed by 1.
        holder.titleType.setText(context.getString(R.string.textContent691) + (i + 1));
        // The watchers are already attached and the tags set, so this setText also triggers
        // onTextChanged, which writes the same value back into this bean.
        holder.etType.setText(kaoQinTypeBean.getSsm_name());
        holder.startTime.setText(kaoQinTypeBean.getSign_start_time());
        holder.endTime.setText(kaoQinTypeBean.getSign_end_time());

        int sign_before_time = kaoQinTypeBean.getSign_before_time();
        int sign_after_time = kaoQinTypeBean.getSign_after_time();

        // Zero is shown as an empty field, and any other value as its number; for example, 15
        // shows "15".
        if (sign_before_time == 0) {
            holder.tvWorkMinute.setText("");
        } else {
            holder.tvWorkMinute.setText(sign_before_time + "");
        }
        if (sign_after_time == 0) {
            holder.tvOffworkMinute.setText("");
        } else {
            holder.tvOffworkMinute.setText(sign_after_time + "");
        }
        holder.tvWorkMinute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_dialog_minute_type(i, WORK_MINUTE);
            }
        });
        holder.tvOffworkMinute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_dialog_minute_type(i, OFF_WORK_MINUTE);
            }
        });
        holder.etDays.setText(list.get(i).getDays());
        //假期：本周， 下周
        String rest_week_this = list.get(i).getRest_week_this();
        String rest_week_next = list.get(i).getRest_week_next();
        setOnClickListener(holder.sunday, i, "0", rest_week_this, WEEK_THIS);
        setOnClickListener(holder.monday, i, "1", rest_week_this, WEEK_THIS);
        setOnClickListener(holder.tuesday, i, "2", rest_week_this, WEEK_THIS);
        setOnClickListener(holder.wednesday, i, "3", rest_week_this, WEEK_THIS);
        setOnClickListener(holder.thursday, i, "4", rest_week_this, WEEK_THIS);
        setOnClickListener(holder.friday, i, "5", rest_week_this, WEEK_THIS);
        setOnClickListener(holder.saturday, i, "6", rest_week_this, WEEK_THIS);

        setOnClickListener(holder.sundayNext, i, "0", rest_week_next, WEEK_NEXT);
        setOnClickListener(holder.mondayNext, i, "1", rest_week_next, WEEK_NEXT);
        setOnClickListener(holder.tuesdayNext, i, "2", rest_week_next, WEEK_NEXT);
        setOnClickListener(holder.wednesdayNext, i, "3", rest_week_next, WEEK_NEXT);
        setOnClickListener(holder.thursdayNext, i, "4", rest_week_next, WEEK_NEXT);
        setOnClickListener(holder.fridayNext, i, "5", rest_week_next, WEEK_NEXT);
        setOnClickListener(holder.saturdayNext, i, "6", rest_week_next, WEEK_NEXT);
        return convertView;
    }

    /**
     * 本周和下周 选择休息日期点击事件
     */

    public void setOnClickListener(CheckBox checkBox, final int i, final String weekid, String restWeek, final int which_week) {
        //设置选中状态
        if (restWeek == null || "-1".equals(restWeek) || !restWeek.contains(weekid)) {
            // A box is unchecked when the string is null, "-1" or does not contain weekid.
            // contains is a substring test, which matches correctly only because each index is a
            // single digit; for example, "1,3" with weekid "3" is checked.
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
        // The click handler reads the string from the bean again instead of using restWeek, which
        // was captured at bind time and may be stale after other clicks. By the time onClick runs,
        // CheckBox has already toggled, so isChecked is the new state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (which_week == WEEK_THIS) {
                    rest_week = list.get(i).getRest_week_this();
                } else {
                    rest_week = list.get(i).getRest_week_next();
                }
                String result = handleRestWeek(rest_week, weekid, checkBox.isChecked());
                if (which_week == WEEK_THIS) {
                    list.get(i).setRest_week_this(result);
                } else {
                    list.get(i).setRest_week_next(result);
                }
                Log.e("xxx", result);
            }
        });
    }

    /***
     * 处理选择的休假日期
     */
    public String handleRestWeek(String rest_week, String rest_day_index, boolean ifChecked) {
        // Null, empty or "-1" input starts from an empty set. The index is added when checked
        // (never twice) and removed when unchecked. The result is sorted and comma-joined, or "-1"
        // when empty. Example: "1,5" with "3" checked gives 1,5,3, which sorts to "1,3,5"; "3"
        // with "3" unchecked gives "-1".
        String result_string = "-1";
        List<String> list_index = new ArrayList<>();
        if (rest_week != null && !rest_week.isEmpty() && !"-1".equals(rest_week)) {
            String[] split = rest_week.split(",");
            list_index = new ArrayList<String>(Arrays.asList(split));
        }

        if (ifChecked) {
            //包含此项则不加入
            if (!list_index.contains(rest_day_index)) {
                list_index.add(rest_day_index);
            }
        } else {
            //包含此项则移除
            if (list_index.contains(rest_day_index)) {
                list_index.remove(rest_day_index);
            }
        }

        if (list_index.size() > 0) {
            // This is a string sort, which matches numeric order only because each index is one
            // character.
            Collections.sort(list_index);
            result_string = "";
            for (int i = 0; i < list_index.size(); i++) {
                if (i == 0) {
                    result_string = list_index.get(i);
                } else {
                    result_string += "," + list_index.get(i);
                }
            }
        }
        return result_string;
    }


    /**
     * Fields are filled by ButterKnife.bind through KaoQinTypeAdapter$ViewHolder$$ViewBinder,
     * using the ids given in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.et_type)
        EditText etType;
        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.title_type)
        TextView titleType;
        @BindView(R.id.ll_del)
        LinearLayout llDel;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.sunday)
        CheckBox sunday;
        @BindView(R.id.monday)
        CheckBox monday;
        @BindView(R.id.tuesday)
        CheckBox tuesday;
        @BindView(R.id.wednesday)
        CheckBox wednesday;
        @BindView(R.id.thursday)
        CheckBox thursday;
        @BindView(R.id.friday)
        CheckBox friday;
        @BindView(R.id.saturday)
        CheckBox saturday;
        @BindView(R.id.sunday_next)
        CheckBox sundayNext;
        @BindView(R.id.monday_next)
        CheckBox mondayNext;
        @BindView(R.id.tuesday_next)
        CheckBox tuesdayNext;
        @BindView(R.id.wednesday_next)
        CheckBox wednesdayNext;
        @BindView(R.id.thursday_next)
        CheckBox thursdayNext;
        @BindView(R.id.friday_next)
        CheckBox fridayNext;
        @BindView(R.id.saturday_next)
        CheckBox saturdayNext;
        @BindView(R.id.tv_work_minute)
        TextView tvWorkMinute;
        @BindView(R.id.tv_offwork_minute)
        TextView tvOffworkMinute;
        @BindView(R.id.et_days)
        EditText etDays;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选择上班和下班的时间
     */

    private void show_dialog_minute_type(final int position, final int which) {
        // The context is cast to Activity here, so the adapter must be built with an Activity
        // context or this cast fails.
        CommonUtil.hintKbTwo((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_minute_type, null);
        NoScrollListview lv_minuteType = (NoScrollListview) view.findViewById(R.id.lv_minuteType);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The choices are minute counts kept as strings; a pick is parsed with Integer.valueOf, so
        // choosing "30" stores 30.
        final List<String> list_minute_type = new ArrayList<>();
        list_minute_type.add("5");
        list_minute_type.add("10");
        list_minute_type.add("15");
        list_minute_type.add("30");
        list_minute_type.add("60");
        list_minute_type.add("120");
        TimeTypeAdapter adapter = new TimeTypeAdapter(list_minute_type, context);
        lv_minuteType.setAdapter(adapter);
        lv_minuteType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position_item, long l) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // position_item indexes the dialog's choices, while position is the row whose bean
                // is written.
                String minute = list_minute_type.get(position_item);
                if (which == WORK_MINUTE) {
                    list.get(position).setSign_before_time(Integer.valueOf(minute));
                } else {
                    list.get(position).setSign_after_time(Integer.valueOf(minute));
                }
                // Redraws the list so the row shows the newly picked minute value.
                notifyDataSetChanged();
            }
        });
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to show a time picker for the row; what is 1 for the start time and
     * 2 for the end time.
     */
    public interface Callback {
        void showTimeSelect(int position, int what);
    }
}
