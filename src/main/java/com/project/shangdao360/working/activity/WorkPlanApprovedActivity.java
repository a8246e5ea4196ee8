/*
 * Shows the team's work plans for review as a paged pull-to-refresh list, and opens a plan's
 * detail screen or the search screen on tap. Every load goes through http_getData. A pull-down or
 * a return to the foreground requests page 1 and replaces the rows, while a pull-up advances the
 * shared page field and appends the next page. Rows build up in AllList, which backs one adapter
 * that is created on the first non-empty response and only notified after that. The loading view
 * shown during setup is hidden by a failure or by a response with status 1.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.adapter.WorkPlanApprovedAdapter;
import com.project.shangdao360.working.bean.WorkPlanApprovedBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkPlanApprovedActivity extends BaseActivity  implements View.OnClickListener
{

	private LinearLayout iv_back;
	private PullToRefreshListView lv;
	private View layout_noData;
	private View layout_now_loading;
	private WorkPlanApprovedAdapter adapter;
	private RelativeLayout rl_search;
	/**
	 * 1-based number of the last page requested. A pull-up increments it before its request, and a
	 * failed request can roll it back.
	 */
	private int page =1;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_plan_approved);
		initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 every time the screen comes back to the front, which replaces the rows on
		// success. The field page is reset with it.
		page = 1;
		http_getData(1);

	}
	/**
	 * Holds every row loaded so far, in page order. It is cleared only when a non-empty page 1
	 * arrives, so an empty page 1 leaves the earlier rows in AllList while the list view is
	 * hidden.
	 */
	private List<WorkPlanApprovedBean.DataBean> AllList = new ArrayList<WorkPlanApprovedBean.DataBean>();
	/**
	 * The parameter shadows the field and is final so the callbacks can compare the two: a
	 * response is applied to the page it was requested for, not to whatever the field holds when
	 * it arrives.
	 */
	private void http_getData(final int page)
	{
		// team_id comes from shared preferences and is 0 if it was never saved. It and the page
		// number are sent as string form fields.
		int team_id = (int) SPUtils.getInt(this,"team_id",0);
		OkHttpUtils
				.post()
				.url("https://oa.company.example/api/wp_ea/index")
				.addParams("team_id",team_id+"")
				.addParams("page",page+"")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						LogErrorUtil.error(e,WorkPlanApprovedActivity.this);
						// Rolls back a failed load-more so the next pull-up asks for the same page
						// again: if page 3 fails while the field is 3, the field drops to 2 and
						// the next pull-up requests 3 again. Checking that the field still equals
						// page keeps a late failure from undoing a newer request. Page 1 is never
						// rolled back.
						if (page > 1 && WorkPlanApprovedActivity.this.page == page) {
							WorkPlanApprovedActivity.this.page = page - 1;
						}
						layout_now_loading.setVisibility(View.GONE);
						lv.onRefreshComplete();
					}

					@Override
					public void onResponse(Call call, String response) {
						LogUtil.e("工作计划审阅" + response);
						Gson gson = new Gson();
						WorkPlanApprovedBean bean = gson.fromJson(response,WorkPlanApprovedBean.class);
						int status = bean.getStatus();
						final List<WorkPlanApprovedBean.DataBean> data = bean.getData();
						// Only status 1 hides the loading view and ends the refresh gesture. Other
						// statuses leave both as they are.
						if (status  == 1) {

							// A non-empty page 1 replaces the rows and later pages append. An
							// empty later page only ends the pull-up and leaves the rows as they
							// are.
							if (data != null && data.size() >0) {
								if (page == 1)AllList.clear();
								AllList.addAll(data);
								layout_noData.setVisibility(View.GONE);
								lv.setVisibility(View.VISIBLE);
								// The adapter is created once, over AllList, on the first
								// non-empty page. Later loads change AllList and only notify the
								// adapter.
								if (adapter == null){
									adapter = new WorkPlanApprovedAdapter(AllList,WorkPlanApprovedActivity.this);
									lv.setAdapter(adapter);
								}else {
									adapter.notifyDataSetChanged();
								}
							}else {
								if (page == 1) {
									layout_noData.setVisibility(View.VISIBLE);
									lv.setVisibility(View.GONE);
								}
							}
							layout_now_loading.setVisibility(View.GONE);
							lv.onRefreshComplete();
						}
					}
				});
	}
	private void initView()
	{
		layout_noData = findViewById(R.id.noData);
		layout_now_loading = findViewById(R.id.now_loading);
		layout_now_loading.setVisibility(View.VISIBLE);
		iv_back = (LinearLayout)findViewById(R.id.iv_back);
		lv = (PullToRefreshListView)findViewById(R.id.lv);
		PullToRefreshUtil.initIndicator(lv);

		iv_back.setOnClickListener(this);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes the tapped row's user_id and data_id to the detail screen under those
				// extra names.
				WorkPlanApprovedBean.DataBean dataBean = (WorkPlanApprovedBean.DataBean) parent.getAdapter().getItem(position);
				int data_id = dataBean.getData_id();
				int user_id = dataBean.getUser_id();
				Intent intent = new Intent(WorkPlanApprovedActivity.this,WorkPlanDetailActivity.class);
				intent.putExtra("user_id",user_id);
				intent.putExtra("data_id",data_id);
				startActivity(intent);
			}
		});
		// OnRefreshListener2 reports both pull directions: pull-down restarts at page 1, and
		// pull-up requests the page after the last one.
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
				page = 1;
				http_getData(page);
			}

			@Override

			public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
				page++;
				http_getData(page);
			}
		});
		rl_search=findViewById(R.id.rl_search);
		rl_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.rl_search:
				startActivity(new Intent(WorkPlanApprovedActivity.this,WorkPlanApprovedSerachResultActivity.class));
				break;

		}
	}
}
