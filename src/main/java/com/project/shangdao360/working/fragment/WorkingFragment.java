/*
 * Shows a work dashboard. When the view is created, the fragment binds its views and sends
 * asynchronous POST requests for the default module grid, the announcement titles and the banner
 * images. If the stored "show_chart" flag equals 1, it also requests sales bar-chart series and a
 * task list. Each response is parsed with Gson into a bean, and on status 1 its data goes into
 * fields and views; a parse failure shows a toast only while the fragment is added. A user-info
 * request runs on every resume and sets team_id, which gates the search and more-notices actions.
 * A broadcast receiver reruns the module request, and the period tabs redraw the chart from the
 * cached series.
 */
package com.project.shangdao360.working.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.CreateTeamActivity;
import com.project.shangdao360.home.activity.JoinTeamOneActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.VerticalTextview;
import com.project.shangdao360.message.activity.SearchActivity;
import com.project.shangdao360.message.bean.UserInfoBean;
import com.project.shangdao360.wode.activity.AboutUsActivity;
import com.project.shangdao360.working.activity.GonggaoNoticeActivity;
import com.project.shangdao360.working.adapter.GvLatelyUsedAdapter;
import com.project.shangdao360.working.adapter.TaskAdapter;
import com.project.shangdao360.working.adapter.WorkingAdapter;
import com.project.shangdao360.working.adapter.WorkingGridviewAdapter;
import com.project.shangdao360.working.bean.BannerBean;
import com.project.shangdao360.working.bean.BarChartBean;
import com.project.shangdao360.working.bean.DefaultModuleBean;
import com.project.shangdao360.working.bean.GonggaoNoticeBean;
import com.project.shangdao360.working.bean.LatelyUsedBean;
import com.project.shangdao360.working.bean.TaskBean;
import com.project.shangdao360.working.bean.WorkingBean;
import com.recker.flybanner.FlyBanner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The View.OnClickListener half serves the views wired in initView and in the popup.
 * WorkingAdapter.Callback supplies showPop.
 */
public class WorkingFragment extends Fragment implements View.OnClickListener, WorkingAdapter.Callback {

    /**
     * ButterKnife.bind returns this unbinder; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * The fields from here through llTask are assigned by the generated binder and become null
     * again after unbind.
     */
    NoScrollGridView gvOftenUse;
    MyListView lvTask;
    BarChart barChart;
    TextView tvYear;
    LinearLayout llYear;
    TextView tvQuarter;
    LinearLayout llQuarter;
    TextView tvMonth;
    LinearLayout llMonth;
    TextView tvDay;
    LinearLayout llDay;
    LinearLayout llChart;
    LinearLayout llTask;
    List<WorkingBean> list = new ArrayList<>();
    private View view;
    private MyListView lv_working;
    private ImageView iv_search;
    private VerticalTextview rollingTextView;
    private NoScrollGridView gv_latelyUsed;
    private ArrayList<String> titleList = new ArrayList<>();
    private WorkingAdapter workingAdapter;
    List<LatelyUsedBean> list_latelyUsed = new ArrayList<>();
    List<Integer> list_latelyUsedCode = new ArrayList<>();
    List<Integer> list_Code = new ArrayList<>();
    /**
     * These are the grid items built from the default-module response. The same list object is
     * passed to the item click handler, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<WorkingBean.DataBean.TreeBean.SonBean> list_son = new ArrayList<>();
    List<WorkingBean.DataBean.TreeBean.SonBean> all_son_list = new ArrayList<>();
    /**
     * A no-argument Handler runs messages on the Looper of the thread that constructed the
     * fragment. The two message codes apply text that the network callbacks prepared earlier.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 starts the rolling announcement text. It reads titleList, which is filled
            // before the message is sent.
            if (msg.what == 0) {
                rollingTextView.setTextList(titleList);
                rollingTextView.setText(15, Color.parseColor("#666666"));
                rollingTextView.setTextStillTime(3000);
                rollingTextView.setAnimTime(300);
                rollingTextView.startAutoScroll();
            }
            // Code 1 shows team_name, which is stored before the message is sent.
            if (msg.what == 1) {
                tv_title.setText(team_name);
            }
        }
    };
    private TextView tv_more;
    private LinearLayout ll_zuijin;
    private View view_zuijin;
    private TextView tv_title;
    private RelativeLayout rl_gonggao;
    private View view_bg;
    private LatelyUsedBean latelyUsedBean;
    private FlyBanner banner;
    private List<BannerBean.DataBean> data;
    private View view_line;
    private View view_line2;
    private View line3;
    /**
     * This is set only by a successful user-info response and stays 0 until then. onClick checks
     * it before opening search or the notices list.
     */
    private int team_id;
    private String team_name;
    private LinearLayout ll_search;
    private ImageView iv_default_banner;
    private View layout_now_loading;
    private GvLatelyUsedAdapter adapter;
    private PopupWindow mPopWindow;
    private ImageView iv_join_team;
    private ImageView iv_create_team;
    private ImageView iv_cancel;
    private int charType = 1;  //1为年图，2为季度图，3为月度图，4为日销售额图
    /**
     * The four series from the last chart response are cached here, so switching period tabs
     * redraws without a new request.
     */
    private List<BarChartBean.DataBean.YearBean.YearDataBean> year_data;
    /**
     * These are the x-axis labels for the series on screen; label i belongs to the bar at x = i.
     * The axis formatter reads this list when the chart draws, not when it is built.
     */
    List<String> list_date = new ArrayList<>();
    private List<BarChartBean.DataBean.QuarterBean.QuarterDataBean> quarter_data;
    private List<BarChartBean.DataBean.MonthBean.MonthDataBean> month_data;
    private List<BarChartBean.DataBean.DayBean.DayDataBean> day_data;
    /**
     * Above this many points a series gets one axis label and pinch zoom; at or below it, every
     * point gets a label and zoom is off.
     */
    private int MAXCOUNT = 12;
    /**
     * This is the horizontal zoom per point of the day series: 30 points give 30 × 0.13333334 ≈
     * 4.0.
     */
    private float scalePercent = 0.13333334f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and bound first, because init() later uses the bound gvOftenUse.
        view = inflater.inflate(R.layout.fragment_working, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView runs before the requests, so the banner, rolling text and other views exist
        // when the callbacks arrive.
        initView();
        http_default_module();
        http_initVerticalTextContent();
        http_banner();
        init();
        // The chart and task requests run only when the stored flag equals 1; otherwise llChart
        // keeps the visibility set in the layout.
        if (SPUtils.getInt(getActivity(), "show_chart", 0) == 1) {
            llChart.setVisibility(View.VISIBLE);
            getBarData();
            getTaskData();
        }
        return view;
    }

    /**
     * Reruns only the three team-scoped requests; user info and chart data are not refreshed here.
     */
    public void reload() {
        http_default_module();
        http_initVerticalTextContent();
        http_banner();
    }

    /**
     * Fetches the task list and shows its container when at least one task comes back.
     */
    private void getTaskData() {
        String url = "https://oa.example/api_jxc/chart/chart_bing";

        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, getActivity());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("任务" + s);
                try {
                    Gson gson = new Gson();
                    TaskBean taskBean = gson.fromJson(s, TaskBean.class);
                    int status = taskBean.getStatus();
                    String msg = taskBean.getMsg();
                    if (status == 1) {
                        List<TaskBean.DataBean> data = taskBean.getData();
                        // The adapter is set even when data is null or empty, but llTask is made
                        // visible only for a non-empty list.
                        TaskAdapter taskAdapter = new TaskAdapter(getActivity(), data);
                        lvTask.setAdapter(taskAdapter);
                        if (data != null && data.size() > 0) {
                            llTask.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                    }
                }
            }
        });
    }

    /**
     * Fetches the year, quarter, month and day series, caches all four, then draws the year chart.
     */
    private void getBarData() {
        String url = "https://oa.example/api_jxc/chart/chart_list";

        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, getActivity());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("销售额" + s);
                try {
                    Gson gson = new Gson();
                    BarChartBean barChartBean = gson.fromJson(s, BarChartBean.class);
                    int status = barChartBean.getStatus();
                    String msg = barChartBean.getMsg();
                    BarChartBean.DataBean data = barChartBean.getData();
                    if (status == 1) {
                        // If data is null, the cached series keep their previous values and the
                        // year chart is still redrawn from them. A missing period object throws
                        // inside the try and shows the toast instead.
                        if (data != null) {
                            year_data = data.getYear().getYear_data();
                            quarter_data = data.getQuarter().getQuarter_data();
                            month_data = data.getMonth().getMonth_data();
                            day_data = data.getDay().getDay_data();

                        }
                        initBarData(1);//默认显示年度柱状图
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the whole chart setup on every call: hidden legend, blank description, a toast on
     * bar tap, bottom x-axis, left axis only, and a zero floor. It then fills the entries and
     * labels from the series chosen by charType.
     */
    private void initBarData(int charType) {
        Legend legend = barChart.getLegend();      //设置比例图标示，就是那个一组y的value的
        legend.setEnabled(false);
        Description description = new Description();
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        barChart.setDescription(description);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The toast shows the tapped bar's y value as text.
                ToastUtils.showToast(getActivity(), "" + e.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(10);  // 将x轴上的点倾斜10°，
        xAxis.setTextSize(10);

        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setTextSize(1);
        barChart.getAxisRight().setEnabled(false);

        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setStartAtZero(false);
        // The axis minimum is fixed at zero, so bars always rise from 0.
        leftYAxis.setAxisMinimum(0f);

        ArrayList<BarEntry> entries = new ArrayList<>();

        // The labels are cleared before refilling. A null or empty series leaves both entries and
        // labels empty, so an empty data set is drawn.
        list_date.clear();
        switch (charType) {
            case 1:
                // With 8 yearly points: 8 labels, the zoom matrix is reset to scale 1 and zoom is
                // off. With 15 points: 1 label and zoom on, and the current matrix is left as it
                // is.
                if (year_data != null && year_data.size() > 0) {
                    if (year_data.size() > MAXCOUNT) {
                        xAxis.setLabelCount(1);
                        barChart.setScaleEnabled(true);
                    } else {
                        xAxis.setLabelCount(year_data.size());
                        setChartData(charType, year_data.size());
                        barChart.setScaleEnabled(false);
                    }
                    for (int i = 0; i < year_data.size(); i++) {
                        float y = year_data.get(i).getAchievement();
                        // The x value is the list index, which is how the formatter pairs bar i
                        // with list_date.get(i).
                        entries.add(new BarEntry(i, y));
                        list_date.add(year_data.get(i).getDate());
                    }
                }
                break;
            case 2:
                if (quarter_data != null && quarter_data.size() > 0) {
                    if (quarter_data.size() > MAXCOUNT) {
                        xAxis.setLabelCount(1);
                        barChart.setScaleEnabled(true);
                    } else {
                        xAxis.setLabelCount(quarter_data.size());
                        setChartData(charType, quarter_data.size());
                        barChart.setScaleEnabled(false);
                    }
                    for (int i = 0; i < quarter_data.size(); i++) {
                        float y = quarter_data.get(i).getAchievement();
                        entries.add(new BarEntry(i, y));
                        // Appending "" turns the quarter's date value into text for the label
                        // list.
                        list_date.add(quarter_data.get(i).getDate() + "");
                    }
                }
                break;
            case 3:
                if (month_data != null && month_data.size() > 0) {
                    if (month_data.size() > MAXCOUNT) {
                        xAxis.setLabelCount(1);
                        barChart.setScaleEnabled(true);
                    } else {
                        xAxis.setLabelCount(month_data.size());
                        setChartData(charType, month_data.size());
                        barChart.setScaleEnabled(false);
                    }
                    for (int i = 0; i < month_data.size(); i++) {
                        float y = month_data.get(i).getAchievement();
                        entries.add(new BarEntry(i, y));
                        list_date.add(month_data.get(i).getDate());
                    }
                }
                break;
            case 4:
                if (day_data != null && day_data.size() > 0) {
                    // The day series goes through setChartData whatever its size, so its
                    // horizontal stretch always follows the point count.
                    setChartData(charType, day_data.size());
                    if (day_data.size() > MAXCOUNT) {
                        xAxis.setLabelCount(1);
                        barChart.setScaleEnabled(true);
                    } else {
                        xAxis.setLabelCount(day_data.size());
                        barChart.setScaleEnabled(false);
                    }
                    for (int i = 0; i < day_data.size(); i++) {
                        float y = day_data.get(i).getAchievement();
                        entries.add(new BarEntry(i, y));
                        list_date.add(day_data.get(i).getDate());
                    }
                }
                break;
        }

        // A value past the last index gives an empty label. With 3 labels, 2.0 gives
        // list_date.get(2) and 3.0 gives "". The int cast truncates, so 1.7 reads index 1.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value > list_date.size() - 1) {
                    return "";
                } else {
                    return list_date.get((int) value);
                }
            }
        });
        BarDataSet set = new BarDataSet(entries, "条形图");
        set.setColor(Color.parseColor("#F5B72C"));
        BarData data = new BarData(set);
        // With entries one x unit apart, each bar fills 0.2 of that spacing.
        data.setBarWidth(0.2f);// 设置自定义条形宽度
        barChart.setData(data);
        // Clearing highlights stops a selection from the previous series from carrying over to the
        // new one.
        barChart.highlightValues(null);
        barChart.invalidate();
    }

    /**
     * Replaces the chart's viewport matrix without invalidating. Types 1–3 get an identity scale
     * of 1, and type 4 stretches x by scaleNum(count); initBarData then invalidates.
     */
    private void setChartData(int charType, int count) {
        switch (charType) {
            case 1:
                Matrix matrix = new Matrix();
                matrix.postScale(1f, 1f);
                barChart.getViewPortHandler().refresh(matrix, barChart, false);
                break;
            case 2:
                Matrix matrix1 = new Matrix();
                matrix1.postScale(1f, 1f);
                barChart.getViewPortHandler().refresh(matrix1, barChart, false);
                break;
            case 3:
                Matrix matrix2 = new Matrix();
                matrix2.postScale(1f, 1f);
                barChart.getViewPortHandler().refresh(matrix2, barChart, false);
                break;
            case 4:
                // 日数据按数量横向放大
                Matrix matrix3 = new Matrix();
                // For example, 30 day points scale x by about 4.0 and 15 points by about 2.0.
                matrix3.postScale(scaleNum(count), 1f);
                barChart.getViewPortHandler().refresh(matrix3, barChart, false);
                break;
        }
    }

    /**
     * The zoom grows linearly with the number of points.
     */
    private float scaleNum(int count) {
        return count * scalePercent;
    }

    /**
     * Loads the team's default modules into the often-used grid and broadcasts the summed message
     * count.
     */
    private void http_default_module() {
        // This local team_id, read from stored preferences (0 if nothing is stored), shadows the
        // field set by user info.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        String url = "https://oa.example/api/work_module/default_module";

        OkHttpUtils.post().url(url).addParams("team_id", team_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, getActivity());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("默认模块" + s);
                try {
                    Gson gson = new Gson();
                    DefaultModuleBean defaultModuleBean = gson.fromJson(s, DefaultModuleBean.class);
                    int status = defaultModuleBean.getStatus();
                    String msg = defaultModuleBean.getMsg();
                    if (status == 1) {
                        List<DefaultModuleBean.DataBean.ItemsBean> items = defaultModuleBean.getData().getItems();
                        if (items != null && items.size() > 0) {
                            list_son.clear();
                            // The message counts are summed across all items; for example, items
                            // with 2, 0 and 5 give 7.
                            int msg_count_all = 0;
                            for (int i = 0; i < items.size(); i++) {
                                msg_count_all += items.get(i).getMsg_count();
                                // Each item is copied into a SonBean, so the grid adapter and the
                                // click handler both work with the same type.
                                WorkingBean.DataBean.TreeBean.SonBean sonBean = new WorkingBean.DataBean.TreeBean.SonBean();
                                sonBean.setApplication_id(items.get(i).getApplication_id());
                                sonBean.setApplication_code(items.get(i).getApplication_code());
                                sonBean.setApplication_name(items.get(i).getApplication_name());
                                sonBean.setIs_power(items.get(i).getIs_power());
                                sonBean.setParent_code(items.get(i).getParent_code());
                                sonBean.setMsg_count(items.get(i).getMsg_count());
                                list_son.add(sonBean);
                            }
                            // A new adapter is created for each response, over the refilled
                            // list_son.
                            WorkingGridviewAdapter workingGridviewAdapter = new WorkingGridviewAdapter(list_son, getActivity());
                            gvOftenUse.setAdapter(workingGridviewAdapter);
                            // the work tab's badge in MainActivity
                            getActivity().sendBroadcast(new Intent("COM.WORK_NUMBER").putExtra("msg_count_all", msg_count_all));
                        }
                    } else {
                        // A status other than 1 shows the server's msg text.
                        ToastUtils.showToast(getActivity(), msg);
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        ToastUtils.showCenterToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                    }
                }
            }
        });
    }

    /**
     * The receiver is registered on the host activity here and unregistered in onDestroy.
     */
    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.refreshWorking");
        getActivity().registerReceiver(mReceiver, filter);
        startToActivity();
    }

    private void startToActivity() {
        // The tapped item comes back from the adapter as a SonBean and is passed with the whole
        // list_son to the shared handler.
        gvOftenUse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WorkingBean.DataBean.TreeBean.SonBean sonBean = (WorkingBean.DataBean.TreeBean.SonBean) adapterView.getAdapter().getItem(i);
                CommonUtil.often_use_itemonclick(sonBean.getApplication_code(), getActivity(), sonBean, list_son, false);
            }
        });
    }

    /**
     * Loads the banner slides and, when any come back, swaps the default image for the banner.
     */
    private void http_banner() {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        String url = "https://oa.example/api/slide/get_slide";
        OkHttpUtils.post().url(url).addParams("team_id", team_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, getActivity());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("轮播图" + s);
                try {
                    Gson gson = new Gson();
                    BannerBean bannerBean = gson.fromJson(s, BannerBean.class);
                    int status = bannerBean.getStatus();
                    String msg = bannerBean.getMsg();
                    if (status == 1) {
                        // The data field is shared with the banner click listener, which reads it
                        // when a slide is tapped.
                        data = bannerBean.getData();
                        // An empty or null list leaves the default image showing.
                        if (data != null && data.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            iv_default_banner.setVisibility(View.GONE);
                            initBanner();
                        }
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        ToastUtils.showCenterToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched on every resume, so team_id and the title are refreshed each time
        // the fragment returns to the foreground.
        http_user_info();
    }

    /**
     * Looks up the views that are not bound by ButterKnife and attaches their listeners. It relies
     * on view having been inflated in onCreateView.
     */
    private void initView() {
        layout_now_loading = view.findViewById(R.id.now_loading);
        lv_working = (MyListView) view.findViewById(R.id.lv_working);
        lv_working.setFocusable(false);
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        rollingTextView = (VerticalTextview) view.findViewById(R.id.rollingTextView);
        gv_latelyUsed = (NoScrollGridView) view.findViewById(R.id.gv_latelyUsed);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        rl_gonggao = (RelativeLayout) view.findViewById(R.id.rl_gonggao);
        view_bg = view.findViewById(R.id.view_bg);
        ll_zuijin = (LinearLayout) view.findViewById(R.id.ll_zuijin);
        view_zuijin = view.findViewById(R.id.view_zuijin);
        view_line = view.findViewById(R.id.view_line);
        view_line.setOnClickListener(this);
        view_line2 = view.findViewById(R.id.view_line2);
        view_line2.setOnClickListener(this);
        line3 = view.findViewById(R.id.line3);
        line3.setOnClickListener(this);

        ll_search = view.findViewById(R.id.ll_search);
        ll_search.setOnClickListener(this);
        iv_default_banner = (ImageView) view.findViewById(R.id.iv_default_banner);
        banner = (FlyBanner) view.findViewById(R.id.banner);
        // The listener reads the shared banner data when a slide is tapped and uses the slide
        // position as its index; an empty url opens nothing.
        banner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (data != null && data.size() > 0) {
                    String url = data.get(position).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("banner_url", url);
                        bundle.putBoolean("isFromBanner", true);
                        IntentUtil.intent(getActivity(), AboutUsActivity.class, bundle);
                    }
                }
            }
        });
        // With no stored team, the search row is hidden from the start.
        if (SPUtils.getInt(getActivity(), "team_id", 0) == 0) {
            ll_search.setVisibility(View.GONE);
        }
    }

    /**
     * Each slide's pic_path is prefixed with a fixed image base URL, and the banner receives the
     * resulting list in the same order.
     */
    private void initBanner() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add("http://file.example/php-oa/images/" + data.get(i).getPic_path());
        }
        banner.setImagesUrl(list);
    }

    /**
     * Loads the current user's team and identity; a network error leaves team_id and the title
     * unchanged.
     */
    private void http_user_info() {
        int user_id = SPUtils.getInt(getActivity(), "user_id", 0);
        String url = "https://oa.example/api/user/userinfo";

        OkHttpUtils.post().url(url).addParams("user_id", user_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("用户信息" + s);
                try {
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(s, UserInfoBean.class);
                    int status = userInfoBean.getStatus();
                    if (status == 1) {
                        team_id = userInfoBean.getData().getTeam_id();
                        team_name = userInfoBean.getData().getTeam_name();
                        // The title is applied through handler message 1, after team_name has been
                        // assigned.
                        handler.sendEmptyMessage(1);
                        // The team id, user name and mobile number are also stored in
                        // MyApplication's static fields.
                        MyApplication.team_id = team_id;
                        MyApplication.userName = userInfoBean.getData().getUser_name();
                        MyApplication.userPhone = userInfoBean.getData().getMobile();
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                    }
                }
            }
        });
    }

    /**
     * Loads announcement titles and shows the rolling notice row only when at least one exists.
     */
    private void http_initVerticalTextContent() {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        String url = "https://oa.example/api/announce/announcelist";
        OkHttpUtils.post().url(url).addParams("team_id", team_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                try {
                    Gson gson = new Gson();
                    GonggaoNoticeBean gonggaoNoticeBean = gson.fromJson(s, GonggaoNoticeBean.class);
                    int status = gonggaoNoticeBean.getStatus();
                    List<GonggaoNoticeBean.DataBean> data = gonggaoNoticeBean.getData();
                    if (status == 1) {
                        // A null data list throws here and is caught, so the user sees the
                        // parse-error toast.
                        if (data.size() > 0) {
                            rl_gonggao.setVisibility(View.VISIBLE);
                            view_bg.setVisibility(View.VISIBLE);
                            view_line2.setVisibility(View.VISIBLE);
                            // titleList is fully rebuilt before message 0 is sent, so the handler
                            // reads the complete list.
                            titleList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                String announce_title = data.get(i).getAnnounce_title();
                                titleList.add(announce_title);
                            }
                            handler.sendEmptyMessage(0);
                        } else {
                            rl_gonggao.setVisibility(View.GONE);
                            view_bg.setVisibility(View.GONE);
                            view_line2.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    if (isAdded()) {
                        ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                    }
                }
            }
        });
    }

    /**
     * Builds a new full-screen, focusable popup on each call, and mPopWindow points to the newest
     * one. Its three buttons report to onClick.
     */
    private void showPopopwindow() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View mPopView = inflater.inflate(R.layout.pop_unjoin, null);
        mPopWindow = new PopupWindow(mPopView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(mPopView);

        iv_join_team = (ImageView) mPopView.findViewById(R.id.iv_join_team);
        iv_create_team = (ImageView) mPopView.findViewById(R.id.iv_create_team);
        iv_cancel = (ImageView) mPopView.findViewById(R.id.iv_cancel);
        iv_join_team.setOnClickListener(this);
        iv_create_team.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        mPopWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Handles the popup buttons, search and more-notices by view id; any other registered view
     * matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_join_team:
                startActivity(new Intent(getActivity(), JoinTeamOneActivity.class));
                break;
            case R.id.iv_create_team:
                startActivity(new Intent(getActivity(), CreateTeamActivity.class));
                break;
            case R.id.iv_cancel:
                mPopWindow.dismiss();
                break;
            case R.id.ll_search:
                // team_id is 0 until user info succeeds, so until then a toast appears instead of
                // the search screen.
                if (team_id == 0) {
                    ToastUtils.showToast(getActivity(), "请加入或者创建团队");
                } else {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                }
                break;
            case R.id.tv_more:
                if (team_id == 0) {
                    ToastUtils.showToast(getActivity(), "请加入或者创建团队");
                } else {
                    Intent intent = new Intent(getActivity(), GonggaoNoticeActivity.class);
                    intent.putExtra("isFromMore", true);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The generated binder calls this for the four period tabs. It highlights the chosen tab and
     * redraws the chart from the cached series without a new request.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_year:
                changeColor(1);
                initBarData(1);
                break;
            case R.id.ll_quarter:
                changeColor(2);
                initBarData(2);
                break;
            case R.id.ll_month:
                changeColor(3);
                initBarData(3);
                break;
            case R.id.ll_day:
                changeColor(4);
                initBarData(4);
                break;
        }
    }

    @Override
    public void showPop() {
        showPopopwindow();
    }

    /**
     * Unregisters the receiver that init registered on the host activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields and the tab listeners; a second unbind on the same unbinder
        // throws.
        unbinder.unbind();
    }

    /**
     * Each broadcast received here reruns the default-module request, which refreshes the grid and
     * the message count.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            http_default_module();
        }
    };

    /**
     * Gives the selected period tab tabTextColor and the other three textColor1; any other type
     * changes nothing.
     */
    private void changeColor(int type) {
        switch (type) {
            case 1:
                tvYear.setTextColor(getResources().getColor(R.color.tabTextColor));
                tvQuarter.setTextColor(getResources().getColor(R.color.textColor1));
                tvMonth.setTextColor(getResources().getColor(R.color.textColor1));
                tvDay.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            case 2:
                tvYear.setTextColor(getResources().getColor(R.color.textColor1));
                tvQuarter.setTextColor(getResources().getColor(R.color.tabTextColor));
                tvMonth.setTextColor(getResources().getColor(R.color.textColor1));
                tvDay.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            case 3:
                tvYear.setTextColor(getResources().getColor(R.color.textColor1));
                tvQuarter.setTextColor(getResources().getColor(R.color.textColor1));
                tvMonth.setTextColor(getResources().getColor(R.color.tabTextColor));
                tvDay.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            case 4:
                tvYear.setTextColor(getResources().getColor(R.color.textColor1));
                tvQuarter.setTextColor(getResources().getColor(R.color.textColor1));
                tvMonth.setTextColor(getResources().getColor(R.color.textColor1));
                tvDay.setTextColor(getResources().getColor(R.color.tabTextColor));
                break;
        }
    }

}
