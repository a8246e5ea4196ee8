/*
 * Lets the user pick a leave period by its first and last day, give every day an attendance mode,
 * and hand the result back. Dates are kept in start and end as seconds at local midnight, with 0
 * meaning not chosen yet. Every date pick calls buildDays, which rebuilds list with one row per
 * day and keeps the modes chosen earlier. modes, filled by http_getModes, serves both the row
 * labels through modeName and the per-day choice dialog in showModes. submit returns the data only
 * once every day holds a nonzero ssm_id.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.DateTools;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.Afl_details_bean;
import com.project.shangdao360.working.bean.KaoQinTypeDialogBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 请假明细: the leave's first and last day, and for every day in between the attendance mode
 * (ssm_id, from Signsetting/getSignModeList) the leave is taken from. Returns to LeaveActivity the
 * extras days (double), str_start_time, str_end_time ("yyyy-MM-dd") and list_afl_details (one
 * Afl_details_bean per day: afl_date in seconds, ssm_id). An earlier pick comes back in as
 * json_afl_details.
 */
public class SelectKaoQinTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One day in seconds (86400), the step between rows; start and end are in seconds as well, not
     * milliseconds.
     */
    private static final long DAY = 24 * 60 * 60;
    private TextView tv_start_date, tv_end_date, tv_days;
    private ListView lv;
    private List<KaoQinTypeDialogBean.DataBean> modes = new ArrayList<>();
    /**
     * One entry per leave day in date order; it is shared with the adapter and sent back whole as
     * the result, so it is cleared and refilled in place.
     */
    private ArrayList<Afl_details_bean> list = new ArrayList<>();
    private CommonAdaper<Afl_details_bean> adapter;
    /**
     * Seconds at local midnight of the first and last day; 0 means unset, which showRange and
     * selectDate test for.
     */
    private long start, end;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_kaoqin_type);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_days = (TextView) findViewById(R.id.tv_days);
        lv = (ListView) findViewById(R.id.lv);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_start_date).setOnClickListener(this);
        findViewById(R.id.rl_end_date).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        adapter = new CommonAdaper<Afl_details_bean>(this, list, R.layout.item_select_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, Afl_details_bean bean, int position) {
                // afl_date holds seconds, so it is multiplied up to milliseconds before
                // formatting.
                String date = format(bean.getAfl_date() * 1000L);
                holder.setText(R.id.tv_date, date + " " + DateTools.dateToWeek(date));
                // Until modes has loaded, or when the id matches no mode, modeName gives an empty
                // string and the prompt text is shown instead.
                holder.setText(R.id.tv_type, TextUtils.isEmpty(modeName(bean.getSsm_id())) ? "请选择考勤类型" : modeName(bean.getSsm_id()));
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showModes(list.get(position));
            }
        });
        String json = getIntent().getStringExtra("json_afl_details");
        if (!TextUtils.isEmpty(json)) {
            // An earlier pick is restored as it stands; start and end are taken from its first and
            // last entries, which relies on the array being in date order, as buildDays produces
            // it.
            Afl_details_bean[] beans = new Gson().fromJson(json, Afl_details_bean[].class);
            if (beans != null && beans.length > 0) {
                list.addAll(Arrays.asList(beans));
                start = beans[0].getAfl_date();
                end = beans[beans.length - 1].getAfl_date();
            }
        }
        // Shows the restored range, or the prompts when nothing was passed in.
        showRange();
        http_getModes();
    }

    private void http_getModes() {
        // team_id comes from stored preferences, and is 0 if none was saved.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.office-app.example/api/Signsetting/getSignModeList")
                .addParams("team_id", "" + team_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("kaoqinType:" + s);
                KaoQinTypeDialogBean bean;
                try {
                    bean = new Gson().fromJson(s, KaoQinTypeDialogBean.class);
                } catch (JsonParseException e) {
                    LogErrorUtil.error(e, mActivity);
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (bean.getStatus() == 1 && bean.getData() != null) {
                    // modes is replaced rather than filled, and the row adapter reads it through
                    // modeName, so refreshing relabels the rows; rows built before this point keep
                    // ssm_id 0, and submit asks for a mode until one is picked.
                    modes = bean.getData();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mActivity, bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_start_date:
                selectDate(true);
                break;
            case R.id.rl_end_date:
                selectDate(false);
                break;
            case R.id.btn_sure:
                submit();
                break;
        }
    }

    private void selectDate(final boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows only year, month and day, and the chosen time is cut to local
                // midnight so that dates compare and step evenly.
                long day = dayStart(date.getTime());
                if (isStart) {
                    start = day;
                    // A new start after the current end, or with no end yet, pulls end up to
                    // start; e.g. picking start on the 10th while end is the 8th gives a one-day
                    // range from the 10th to the 10th.
                    if (end == 0 || end < start) {
                        end = start;
                    }
                } else {
                    // An end before start is refused and nothing changes; with no start yet, the
                    // new end also becomes the start.
                    if (start != 0 && day < start) {
                        ToastUtils.showToast(mActivity, "结束日期不能早于开始日期");
                        return;
                    }
                    end = day;
                    if (start == 0) {
                        start = end;
                    }
                }
                buildDays();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        Calendar calendar = Calendar.getInstance();
        long shown = isStart ? start : end;
        // The picker opens on the stored date when one is set, and otherwise on the current date.
        if (shown != 0) {
            calendar.setTimeInMillis(shown * 1000L);
        }
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * One row per day from start to end; a day picked before keeps its mode, a new day takes the
     * first mode offered.
     */
    private void buildDays() {
        // Copy of the old rows, kept so their modes can be carried over after list is cleared.
        List<Afl_details_bean> old = new ArrayList<>(list);
        list.clear();
        // The loop includes both ends; e.g. start on the 1st and end on the 3rd, both at midnight,
        // give three rows.
        for (long day = start; day <= end; day += DAY) {
            Afl_details_bean bean = new Afl_details_bean();
            // The seconds value is narrowed to int, the type the bean holds.
            bean.setAfl_date((int) day);
            // Default mode is the first one loaded, or 0 while modes is still empty, which submit
            // then refuses.
            bean.setSsm_id(modes.size() > 0 ? modes.get(0).getSsm_id() : 0);
            // Searches the old rows for each day; a row on the same midnight keeps the mode chosen
            // for it before.
            for (Afl_details_bean o : old) {
                if (o.getAfl_date() == (int) day) {
                    bean.setSsm_id(o.getSsm_id());
                }
            }
            list.add(bean);
        }
        showRange();
    }

    private void showRange() {
        tv_start_date.setText(start == 0 ? "请选择开始日期" : format(start * 1000L));
        tv_end_date.setText(end == 0 ? "请选择结束日期" : format(end * 1000L));
        // The day count is the number of rows, so it stays 0 until a first date is picked, and
        // picking a start alone gives 1.
        tv_days.setText("共" + list.size() + "天");
        adapter.notifyDataSetChanged();
    }

    private void showModes(final Afl_details_bean day) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_kaoqin_type, null);
        ListView lv_kaoqinType = (ListView) view.findViewById(R.id.lv_kaoqin_type);
        // The dialog lists the current modes, and the tapped position indexes that same modes
        // list.
        lv_kaoqinType.setAdapter(new CommonAdaper<KaoQinTypeDialogBean.DataBean>(this, modes, R.layout.item_time_type) {
            @Override
            public void convert(ViewHolder holder, KaoQinTypeDialogBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getSsm_name());
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_kaoqinType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // day is the row object held in list, so setting it in place and refreshing the
                // adapter updates that row.
                day.setSsm_id(modes.get(position).getSsm_id());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void submit() {
        // Refuses an empty range, and then any day still left at ssm_id 0.
        if (list.size() == 0) {
            ToastUtils.showToast(this, "请选择请假日期");
            return;
        }
        for (Afl_details_bean bean : list) {
            if (bean.getSsm_id() == 0) {
                ToastUtils.showToast(this, "请选择考勤类型");
                return;
            }
        }
        Intent intent = new Intent();
        // days goes out as a double, counting each calendar day in the range as one whole day.
        intent.putExtra("days", (double) list.size());
        intent.putExtra("str_start_time", format(start * 1000L));
        intent.putExtra("str_end_time", format(end * 1000L));
        // The whole row list travels in a single extra, so each day's date and mode reach the
        // caller together.
        intent.putExtra("list_afl_details", list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Gives an empty string rather than null when nothing matches, which the row adapter tests
     * with isEmpty.
     */
    private String modeName(int ssm_id) {
        for (KaoQinTypeDialogBean.DataBean mode : modes) {
            if (mode.getSsm_id() == ssm_id) {
                return mode.getSsm_name();
            }
        }
        return "";
    }

    /**
     * Clears the time fields in the device's default time zone, then converts to whole seconds.
     */
    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    /**
     * Formats in the default time zone, so a value from dayStart prints as the same calendar day
     * it was cut from.
     */
    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
