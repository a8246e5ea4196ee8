/*
 * Searches the team's modules whenever a "com.sendfields" broadcast arrives, shows the matches in
 * a non-scrolling grid, and opens the matching screen when a module is tapped. The receiver shows
 * the loading view and calls http_getResult. That method posts the team id from SPUtils with the
 * search text. On a status-1 reply it either puts a fresh adapter on the grid or shows the no-data
 * view. There is no paging, so every search replaces the grid as a whole. Tapping a cell reads the
 * item's application code and picks one action from a fixed switch.
 */
package com.project.shangdao360.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.message.bean.GridViewFuncationBean;
import com.project.shangdao360.message.bean.SearchFunctionBean;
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
import com.project.shangdao360.working.activity.WorkWaittingActivity;
import com.project.shangdao360.working.activity.WorkingPlanActivity;
import com.project.shangdao360.working.activity.ZuZhiJiaGouActivity;
import com.project.shangdao360.working.adapter.WorkingGridviewSearchAdapter;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FunctionFragment extends Fragment {

    private NoScrollGridView gv_funcation;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * Wrapper around the grid; its visibility, not the grid's, is what switches between results
     * and the no-data view.
     */
    private LinearLayout ll_GridView;
    List<GridViewFuncationBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_function, container, false);
        initView(view);

        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sendfields");
        // Registered here and removed in onDestroyView, which ties the receiver to the views it
        // changes.
        getActivity().registerReceiver(mReceiver, filter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * Each broadcast hides any earlier no-data view and shows loading before the new request. The
     * text is not kept in a field, so nothing in this fragment can run the same search again
     * later.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String fields = intent.getStringExtra("fields");
            layout_now_loading.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
            http_getResult(fields);
        }
    };

    private void http_getResult(String fields) {
        // Team id defaults to 0 when none is stored.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/search/module")
                .addParams("team_id", "" + team_id)
                .addParams("fields", fields)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure is shown as no data, and any grid from an earlier search is
                // hidden.
                ll_GridView.setVisibility(View.GONE);
                layout_noData.setVisibility(View.VISIBLE);
                layout_now_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                // The whole reply is parsed into SearchFunctionBean, and its data list is used
                // directly as the grid's item source.
                SearchFunctionBean bean = new Gson().fromJson(s, SearchFunctionBean.class);
                int status = bean.getStatus();
                List<SearchFunctionBean.DataBean> data = bean.getData();

                // Only a response with status 1 touches the grid or the no-data view.
                if (status == 1) {
                    if (data.size() > 0) {
                        // A new adapter for each reply means the grid always shows only the latest
                        // search; results are never merged.
                        WorkingGridviewSearchAdapter adapter = new WorkingGridviewSearchAdapter(data, getActivity());
                        gv_funcation.setAdapter(adapter);
                        ll_GridView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty status-1 reply hides the grid and shows the no-data view.
                        ll_GridView.setVisibility(View.GONE);
                        layout_noData.setVisibility(View.VISIBLE);
                    }
                }
                // Hidden for every response, so the loading view always clears.
                layout_now_loading.setVisibility(View.GONE);
            }
        });

    }

    private void initView(View view) {
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);

        gv_funcation = (NoScrollGridView) view.findViewById(R.id.gv_funcation);
        // A transparent selector removes the highlight on a pressed cell.
        gv_funcation.setSelector(new ColorDrawable(Color.TRANSPARENT)); //去掉条目点击时的背景色
        ll_GridView = (LinearLayout) view.findViewById(R.id.ll_GridView);
        //预览中条目的点击
        gv_funcation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast expects the grid's adapter to return a SearchFunctionBean.DataBean from
                // getItem, the same type as the data list handed to WorkingGridviewSearchAdapter
                // in the reply handler.
                SearchFunctionBean.DataBean itemBean = (SearchFunctionBean.DataBean) parent.getAdapter().getItem(position);
                int application_code = itemBean.getApplication_code();
                // Each listed code leads to exactly one action, mostly starting an activity. Codes
                // are matched exactly, so a code with no case falls through the switch and the tap
                // does nothing.
                switch (application_code) {
                    case 1001001:
                        startActivity(new Intent(getActivity(), ZuZhiJiaGouActivity.class));
                        break;
                    case 1001002:
                        // This case and the next one build their Intent with DeviceConfig.context
                        // as the context, while the other cases use the host activity.
                        startActivity(new Intent(DeviceConfig.context, KaoQinSetActivity.class));
                        break;
                    case 1001003:
                        startActivity(new Intent(DeviceConfig.context, GonggaoNoticeActivity.class));
                        break;
                    case 1001004:
                        // Opens no screen here. It sends a "com.toContactsFragment" broadcast
                        // through the host activity and leaves the rest to whatever receiver
                        // listens for that action.
                        Intent intent = new Intent("com.toContactsFragment");
                        getActivity().sendBroadcast(intent);
                        break;
                    case 1001005:
                        startActivity(new Intent(getActivity(), TeamSetActivity.class));
                        break;
                    case 1002001:
                        startActivity(new Intent(getActivity(), LeaveApproveActivity.class));
                        break;
                    case 1002002:
                        startActivity(new Intent(getActivity(), EvectionActivity.class));
                        break;
                    case 1002003:
                        startActivity(new Intent(getActivity(), BaoXiaoApprovedActivity.class));
                        break;
                    case 1002004:
                        startActivity(new Intent(getActivity(), WorkReportApprovedActivity.class));
                        break;
                    case 1002005:
                        startActivity(new Intent(getActivity(), WorkIssueActivity.class));
                        break;
                    case 1002006:
                        // Shows a toast with a fixed message instead of opening a screen; the case
                        // for 1005002 does the same.
                        ToastUtils.showToast(getActivity(), "该功能正在完善中");
                        break;
                    case 1002007:
                        startActivity(new Intent(getActivity(), WorkPlanApprovedActivity.class));
                        break;
                    case 1002008:
                        startActivity(new Intent(getActivity(), SignCheckActivity.class));
                        break;
                    case 1003001:
                        startActivity(new Intent(getActivity(), KaoqinClockActivity.class));
                        break;
                    case 1003002:
                        startActivity(new Intent(getActivity(), SignActivity.class));
                        break;
                    case 1003003:
                        startActivity(new Intent(getActivity(), LeaveActivity.class));
                        break;
                    case 1003004:
                        startActivity(new Intent(getActivity(), EvectionApplyActivity.class));
                        break;
                    case 1003005:
                        startActivity(new Intent(getActivity(), BaoXiaoApplyActivity.class));
                        break;
                    case 1004001:
                        startActivity(new Intent(getActivity(), DayReportActivity.class));
                        break;
                    case 1004002:
                        startActivity(new Intent(getActivity(), WeekReportActivity.class));
                        break;
                    case 1004003:
                        startActivity(new Intent(getActivity(), MonthReportActivity.class));
                        break;
                    case 1004004:
                        startActivity(new Intent(getActivity(), WorkingPlanActivity.class));
                        break;
                    case 1004005:
                        startActivity(new Intent(getActivity(), WorkWaittingActivity.class));
                        break;
                    case 1005001:
                        startActivity(new Intent(getActivity(), ClientManagerActivity.class));
                        break;
                    case 1005002:
                        ToastUtils.showToast(getActivity(), "该功能正在完善中");
                        break;
                    case 1005003:
                        startActivity(new Intent(getActivity(), AddClientActivity.class));
                        break;
                }

            }
        });
    }


}
