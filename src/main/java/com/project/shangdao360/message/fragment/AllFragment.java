/*
 * Shows combined search results. When a broadcast carrying a fields string arrives, the fragment
 * posts that string with the stored team id to a search endpoint and fills up to four sections
 * from the parsed reply: clients and coworkers in expandable lists, workbench modules in a grid,
 * and work reports in a list. Each section's title, divider and list are shown only when its list
 * has entries. The receiver is registered with the host activity when the view is created and
 * unregistered when the view is destroyed, so searches run only while the views exist. Grid taps
 * open the screen that matches a module's application code, and report taps open a report detail
 * screen.
 */
package com.project.shangdao360.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.bean.ClientThirdModel;
import com.project.shangdao360.contacts.bean.SecondModel;
import com.project.shangdao360.contacts.bean.ThirdModel;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomExpandableListView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListviewTwo;
import com.project.shangdao360.message.adapter.Elv_clientAdapter;
import com.project.shangdao360.message.adapter.SearchClientAllResultAdapter;
import com.project.shangdao360.message.adapter.SearchMateAllResultAdapter;
import com.project.shangdao360.message.adapter.WorkReprotAllAdapter;
import com.project.shangdao360.message.adapter.WorkingGridviewAllSearchAdapter;
import com.project.shangdao360.message.bean.GridViewFuncationBean;
import com.project.shangdao360.message.bean.SearchAllBean;
import com.project.shangdao360.wode.uitils.ListViewItemUtils;
import com.project.shangdao360.working.activity.AddClientActivity;
import com.project.shangdao360.working.activity.BaoXiaoApplyActivity;
import com.project.shangdao360.working.activity.BaoXiaoApprovedActivity;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.activity.DayReportActivity;
import com.project.shangdao360.working.activity.EvectionActivity;
import com.project.shangdao360.working.activity.EvectionApplyActivity;
import com.project.shangdao360.working.activity.GonggaoNoticeActivity;
import com.project.shangdao360.working.activity.KaoQinSetActivity;
import com.project.shangdao360.working.activity.KaoqinClockActivity;
import com.project.shangdao360.working.activity.LeaveActivity;
import com.project.shangdao360.working.activity.LeaveApproveActivity;
import com.project.shangdao360.working.activity.MonthReportActivity;
import com.project.shangdao360.working.activity.SignActivity;
import com.project.shangdao360.working.activity.SignCheckActivity;
import com.project.shangdao360.working.activity.TeamSetActivity;
import com.project.shangdao360.working.activity.WeekReportActivity;
import com.project.shangdao360.working.activity.WorkIssueActivity;
import com.project.shangdao360.working.activity.WorkPlanApprovedActivity;
import com.project.shangdao360.working.activity.WorkReportApprovedActivity;
import com.project.shangdao360.working.activity.WorkReportDetailActivity;
import com.project.shangdao360.working.activity.WorkWaittingActivity;
import com.project.shangdao360.working.activity.WorkingPlanActivity;
import com.project.shangdao360.working.activity.ZuZhiJiaGouActivity;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllFragment extends Fragment {

    /**
     * Client results. The listener set in initView keeps at most one group expanded at a time.
     */
    private CustomExpandableListView elv_client;
    private CustomExpandableListView elv_workMate;
    private NoScrollGridView gv_function;
    private List<SecondModel>listSecondModel_workMate;
    private View line;
    private NoScrollListviewTwo lv;
    private List<SecondModel> listSecondModel;
    List<GridViewFuncationBean> list2=new ArrayList<>();
    private Elv_clientAdapter mAdapter;
    private SearchClientAllResultAdapter mAdapter_customer;
    private SearchMateAllResultAdapter mAdapter_user;
    /**
     * These four result lists are replaced on each successful reply and handed to new adapters. A
     * null or empty list hides its section.
     */
    private List<SearchAllBean.DataBean.ClientBean> list_customer;
    private List<SearchAllBean.DataBean.WorkmateDataBean> list_user;
    private List<SearchAllBean.DataBean.ModuleBean> list_module;
    private List<SearchAllBean.DataBean.ReportBean> list_report;
    private TextView tv_client;
    private TextView tv_mate;
    private TextView tv_function;
    private TextView tv_workreport;
    private View line_client;
    private View line_mate;
    private View line_workreport;
    private View line_function;
    /**
     * Shown only when every result list is present and empty. It is hidden again when a new search
     * starts.
     */
    private View layout_noData;
    /**
     * Made visible by each broadcast and hidden again by an error, a failed status, any non-empty
     * result or an all-empty result.
     */
    private View layout_now_loading;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment framework
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_all,container,false);
        initView(view);
        // Listens for the search broadcast. Each one carries the search text in its fields extra
        // and starts a new request.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.sendfields");
        // Registered on the activity rather than the fragment, so the activity delivers broadcasts
        // here until onDestroyView unregisters it.
        getActivity().registerReceiver(mReceiver,mFilter);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so the receiver stops before the views it
        // updates are released.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    private void http_getResult(String fields) {
        // Falls back to 0 when no team_id is stored. The id is sent as its decimal string, so 25
        // becomes "25".
        int team_id = SPUtils.getInt(getActivity(),"team_id",0);
        OkHttpUtils.post()
                .url("https://oa.backend.example/api/search/all")
                .addParams("team_id",team_id+"")
                .addParams("fields",fields)
                .build()
                .execute(new StringCallback() {
                    // Holds the parsed reply for this request only.
                    private SearchAllBean model;

                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure only the loading view is hidden and a timeout toast is shown.
                        // The sections from a previous search stay as they were.
                        layout_now_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(getActivity(),"连接超时");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("全部"+response);
                        Gson gson = new Gson();
                        // Gson maps the reply onto SearchAllBean. Any status other than 1 counts
                        // as a failure: its message is shown and the earlier results stay in
                        // place.
                        model = gson.fromJson(response, SearchAllBean.class);
                        if (model.getStatus() != 1) {
                            layout_now_loading.setVisibility(View.GONE);
                            ToastUtils.showToast(getActivity(), model.getMsg());
                            return;
                        }
                        // The four lists replace the previous search's lists in the fields.
                        list_customer = model.getData().getCustomer();
                        list_user = model.getData().getUser();
                        list_module = model.getData().getModule();
                        list_report = model.getData().getReport();
                        int status = model.getStatus();

                        // Any non-empty list ends loading. If every list is present and empty, the
                        // no-data view is shown instead. When some lists are null and the rest are
                        // empty, neither check matches and the loading view keeps its state.
                        if ((list_customer != null && list_customer.size() > 0) || (list_user != null && list_user.size() > 0) || (list_module != null && list_module.size() > 0) || (list_report != null && list_report.size() > 0)) {
                            layout_now_loading.setVisibility(View.GONE);
                        }
                        if (list_customer != null &&list_customer.size() == 0 && list_user != null && list_user.size() == 0 && list_module != null && list_module.size() == 0 && list_report != null && list_report.size() == 0) {
                            layout_now_loading.setVisibility(View.GONE);
                            layout_noData.setVisibility(View.VISIBLE);

                        }
                        // Each block below shows or hides one section as a unit: its list or grid,
                        // its title and its divider.
                        if (status == 1) {
                            if (list_customer != null && list_customer.size() > 0) {
                                elv_client.setVisibility(View.VISIBLE);
                                tv_client.setVisibility(View.VISIBLE);
                                line_client.setVisibility(View.VISIBLE);
                                // each group gets a single placeholder child
                                for (int i = 0; i < list_customer.size(); i++) {
                                    // A fresh child list replaces any earlier one. The inner loop
                                    // runs once (j = 0 only), so three customers give three groups
                                    // with one empty ClientThirdModel each.
                                    List<ClientThirdModel> listmodel = new ArrayList<>();
                                    list_customer.get(i).setListThirdModel(listmodel);
                                    for (int j = 0; j < 1; j++) {
                                        ClientThirdModel trdmodel = new ClientThirdModel();
                                        listmodel.add(trdmodel);
                                    }
                                }
                                 // A new adapter is built for every reply. It is stored in a field
                                 // because the client expand listener reads its group count.
                                 mAdapter_customer = new SearchClientAllResultAdapter(getActivity(), list_customer);
                                elv_client.setAdapter(mAdapter_customer);
                            } else {
                                // With no customers the client list, title and divider are all
                                // hidden, so groups from an earlier search disappear as well.
                                elv_client.setVisibility(View.GONE);
                                tv_client.setVisibility(View.GONE);
                                line_client.setVisibility(View.GONE);
                            }
                            if (list_user != null && list_user.size() > 0) {
                                elv_workMate.setVisibility(View.VISIBLE);
                                tv_mate.setVisibility(View.VISIBLE);
                                line_mate.setVisibility(View.VISIBLE);
                                // each group gets a single placeholder child
                                for (int i = 0; i < list_user.size(); i++) {
                                    // Same child setup as for clients, but with ThirdModel: two
                                    // coworkers give two groups, each with one empty child.
                                    List<ThirdModel> listmodel = new ArrayList<>();
                                    list_user.get(i).setListThirdModel(listmodel);
                                    for (int j = 0; j < 1; j++) {
                                        ThirdModel trdmodel = new ThirdModel();
                                        listmodel.add(trdmodel);
                                    }
                                }
                                 // Stored in a field so the coworker expand listener can read its
                                 // group count.
                                 mAdapter_user = new SearchMateAllResultAdapter(getActivity(), list_user);
                                elv_workMate.setAdapter(mAdapter_user);
                            } else {
                                elv_workMate.setVisibility(View.GONE);
                                tv_mate.setVisibility(View.GONE);
                                line_mate.setVisibility(View.GONE);
                            }
                            // Modules fill a grid rather than an expandable list, so no
                            // placeholder children are needed.
                            if (list_module != null && list_module.size() > 0) {
                                tv_function.setVisibility(View.VISIBLE);
                                gv_function.setVisibility(View.VISIBLE);
                                line_function.setVisibility(View.VISIBLE);
                                // The extra line divider is toggled together with the function
                                // section.
                                line.setVisibility(View.VISIBLE);
                                //工作台
                                WorkingGridviewAllSearchAdapter gv = new WorkingGridviewAllSearchAdapter(list_module,getActivity());
                                // The grid items are the ModuleBean objects from list_module,
                                // which the grid click handler reads back through the adapter.
                                gv_function.setAdapter(gv);
                            } else {
                                tv_function.setVisibility(View.GONE);
                                gv_function.setVisibility(View.GONE);
                                line_function.setVisibility(View.GONE);
                                line.setVisibility(View.GONE);
                            }

                            // Reports go into a plain list and also need no placeholder children.
                            if (list_report != null && list_report.size() > 0) {
                                lv.setVisibility(View.VISIBLE);
                                tv_workreport.setVisibility(View.VISIBLE);
                                line_workreport.setVisibility(View.VISIBLE);
                                // The report adapter is local; the report click handler reaches
                                // its items through parent.getAdapter().
                                WorkReprotAllAdapter adapter_report = new WorkReprotAllAdapter(list_report,getActivity());
                                lv.setAdapter(adapter_report);
                                // Runs after setAdapter, so the utility works on the list holding
                                // the new report rows.
                                ListViewItemUtils.setListViewHeightBasedOnChildren(lv,getContext());
                            } else {
                                lv.setVisibility(View.GONE);
                                tv_workreport.setVisibility(View.GONE);
                                line_workreport.setVisibility(View.GONE);
                            }

                        }

                    }
                });
    }

    private void initView(View view) {
        // Every view the callbacks touch is looked up here, before any broadcast can trigger a
        // search.
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        elv_client = (CustomExpandableListView) view.findViewById(R.id.elv_client);
        elv_workMate = (CustomExpandableListView) view.findViewById(R.id.elv_workMate);
        gv_function = (NoScrollGridView) view.findViewById(R.id.gv_function);
        line =  view.findViewById(R.id.line);
        lv =(NoScrollListviewTwo) view.findViewById(R.id.lv);
        tv_client = (TextView)view. findViewById(R.id.tv_client);
        tv_mate = (TextView) view.findViewById(R.id.tv_mate);
        tv_function = (TextView) view.findViewById(R.id.tv_function);
        tv_workreport = (TextView) view.findViewById(R.id.tv_workreport);
        line_client = view.findViewById(R.id.line_client);
        line_mate = view.findViewById(R.id.line_mate);
        line_workreport =  view.findViewById(R.id.line_workreport);
        line_function = view.findViewById(R.id.line_function);

        //客户列表的展开
        elv_client.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //条目只展开一条的功能实现
                int count = mAdapter_customer.getGroupCount();
                // Every group except the expanded one is collapsed. For example, expanding group 2
                // of 4 collapses groups 0, 1 and 3.
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {// 关闭其他分组
                        elv_client.collapseGroup(i);
                    }
                }
            }
        });

        //同事列表的展开
        elv_workMate.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //条目只展开一条的功能实现
                int count = mAdapter_user.getGroupCount();
                // Same rule for coworkers: with two groups, expanding group 0 collapses group 1.
                // The count comes from the adapter built for the last reply.
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {// 关闭其他分组
                        elv_workMate.collapseGroup(i);
                    }
                }
            }
        });

        // Handles taps on the function grid filled in onResponse.
        gv_function.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped module is taken from the grid's adapter rather than from list_module,
                // so it matches the rows currently shown.
                SearchAllBean.DataBean.ModuleBean bean = (SearchAllBean.DataBean.ModuleBean)parent.getAdapter().getItem(position);
                // Each listed application code opens one screen. Codes not listed match no case,
                // and the tap does nothing.
                switch (bean.getApplication_code()) {
                    case 1002001:
                        //请假审批
                        startActivity(new Intent(getActivity(), LeaveApproveActivity.class));
                        break;
                    case 1002002:
                        //出差审批
                        startActivity(new Intent(getActivity(),EvectionActivity.class));
                        break;
                    case 1002003:
                        //报销审批
                        startActivity(new Intent(getActivity(),BaoXiaoApprovedActivity.class));
                        break;
                    case 1002004:
                        //日报周报月报审批
                        startActivity(new Intent(getActivity(),WorkReportApprovedActivity.class));
                        break;
                    case 1002005:
                        startActivity(new Intent(getActivity(),WorkIssueActivity.class));
                        break;
                    // This code and one further below show a toast instead of opening a screen.
                    case 1002006:
                        ToastUtils.showToast(getActivity(),"该功能正在完善中");
                        break;
                    case 1002007:
                        //工作计划审批
                        startActivity(new Intent(getActivity(),WorkPlanApprovedActivity.class));
                        break;
                    case 1002008:
                        //签到审批
                        startActivity(new Intent(getActivity(),SignCheckActivity.class));
                        break;
                    case 1003001:
                        startActivity(new Intent(getActivity(), KaoqinClockActivity.class));
                        break;
                    case 1003002:
                        startActivity(new Intent(getActivity(), SignActivity.class));
                        break;
                    case 1003003:
                        startActivity(new Intent(getActivity(),LeaveActivity.class));
                        break;
                    case 1003004:
                        startActivity(new Intent(getActivity(),EvectionApplyActivity.class));
                        break;
                    case 1003005:
                        startActivity(new Intent(getActivity(),BaoXiaoApplyActivity.class));
                        break;

                    case 1004001:
                        //日报
                        startActivity(new Intent(getActivity(),DayReportActivity.class));
                        break;
                    case 1004002:
                        //周报
                        startActivity(new Intent(getActivity(),WeekReportActivity.class));
                        break;
                    case 1004003:
                        //月报
                        startActivity(new Intent(getActivity(),MonthReportActivity.class));
                        break;
                    case 1004004:
                        //日程计划
                        startActivity(new Intent(getActivity(),WorkingPlanActivity.class));
                        break;
                    case 1004005:
                        //待办事宜
                        startActivity(new Intent(getActivity(),WorkWaittingActivity.class));
                        break;
                    case 1005001:
                        //客户管理
                        startActivity(new Intent(getActivity(),ClientManagerActivity.class));
                        break;
                    case 1005002:
                        ToastUtils.showToast(getActivity(),"该功能正在完善中");
                        break;
                    case 1005003:
                        //添加客户
                        startActivity(new Intent(getActivity(),AddClientActivity.class));
                        break;
                    case 1001001:
                        //组织加构
                        startActivity(new Intent(getActivity(),ZuZhiJiaGouActivity.class));
                        break;
                    case 1001002:
                        //考勤设置
                        startActivity(new Intent(DeviceConfig.context, KaoQinSetActivity.class));
                        break;
                    case 1001003:
                        //公告管理
                        startActivity(new Intent(DeviceConfig.context, GonggaoNoticeActivity.class));
                        break;
                    case 1001004:
                        //通讯录
                        Intent intent = new Intent("com.toContactsFragment");
                        getActivity().sendBroadcast(intent);
                        break;
                    case 1001005:
                        //团队设置
                        startActivity(new Intent(getActivity(),TeamSetActivity.class));
                        break;
                }
            }
        });
        // Handles taps on the report list filled in onResponse.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's work_report_id goes out under the extra key data_id, and its user_id
                // under user_id.
                SearchAllBean.DataBean.ReportBean reportBean = (SearchAllBean.DataBean.ReportBean) parent.getAdapter().getItem(position);
                int id1 = reportBean.getWork_report_id();
                int user_id = reportBean.getUser_id();
                Intent intent;
                intent = new Intent(getActivity(),WorkReportDetailActivity.class);
                intent.putExtra("data_id",id1);
                intent.putExtra("user_id",user_id);
                startActivity(intent);
            }
        });
    }
    /**
     * Created with the fragment and registered once per view. Each broadcast restarts the search
     * with its fields extra.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // fields is null when the extra is missing, and it is passed to the request unchanged.
            String fields = intent.getStringExtra("fields");
            // Loading is shown and no-data hidden before the request, so an earlier empty result
            // does not linger during the new search.
            layout_now_loading.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
            http_getResult(fields);
        }
    };

}
