/*
 * Searches the team's work plans under review for typed text and opens the detail screen of a
 * tapped result. A search can start from the search button or from the Enter key in the text
 * field. Both paths reject blank input with a toast, show the loading view and call
 * http_getResultData. Each response with status 1 and rows builds a fresh adapter over the
 * returned list, which replaces any earlier results instead of adding to them.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.WorkPlanApprovedSesrchResultAdapter;
import com.project.shangdao360.working.bean.WorkPlanApprovedBean;
import com.project.shangdao360.working.bean.WorkPlanApprovedSesrchResultBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class WorkPlanApprovedSerachResultActivity extends BaseActivity implements View.OnClickListener
{

	private ListView lv;
	private LinearLayout iv_back;

	private View layout_noData;
	private View layout_now_loading;
	private LinearLayout iv_search;
	private EditText et_search;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_plan_approved_serach);
		initView();
	}

	private void initView()
	{
		layout_noData = findViewById(R.id.noData);
		layout_now_loading = findViewById(R.id.now_loading);
		iv_back = (LinearLayout)findViewById(R.id.iv_back);
		et_search = findViewById(R.id.et_search);
		iv_search = findViewById(R.id.iv_search);
		iv_back.setOnClickListener(this);
		iv_search.setOnClickListener(this);
		lv = (ListView)findViewById(R.id.lv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Search results carry the plan id as work_plan_id, and it is sent under the extra
				// name data_id, the same name the list screen uses, so both screens open the
				// detail screen with the same extras.
				WorkPlanApprovedSesrchResultBean.DataBean dataBean = (WorkPlanApprovedSesrchResultBean.DataBean) parent.getAdapter().getItem(position);
				int work_plan_id = dataBean.getWork_plan_id();
				int user_id = dataBean.getUser_id();
				Intent intent = new Intent(WorkPlanApprovedSerachResultActivity.this,WorkPlanDetailActivity.class);
				intent.putExtra("user_id",user_id);
				intent.putExtra("data_id",work_plan_id);
				startActivity(intent);
			}
		});
		et_search.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on the key-up of Enter, so one key press starts a single search
				// instead of one for key-down and another for key-up. Returning false lets the
				// field still handle the key itself.
				if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
					// The input is trimmed, so a field that holds only spaces counts as empty and
					// is rejected.
					String searchContent = et_search.getText().toString().trim();
					if (TextUtils.isEmpty(searchContent)){
						ToastUtils.showToast(WorkPlanApprovedSerachResultActivity.this,"内容不能为空");
					}else {
						layout_noData.setVisibility(View.GONE);
						layout_now_loading.setVisibility(View.VISIBLE);
						http_getResultData(searchContent);
					}

				}
				return false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_search:
				// Same check and steps as the Enter-key path; when either path changes, the other
				// has to change with it.
				String searchContent = et_search.getText().toString().trim();
				if (TextUtils.isEmpty(searchContent)){
					ToastUtils.showToast(WorkPlanApprovedSerachResultActivity.this,"内容不能为空");
				}else {
					layout_noData.setVisibility(View.GONE);
					layout_now_loading.setVisibility(View.VISIBLE);
					http_getResultData(searchContent);
				}

				break;

		}
	}

	private void http_getResultData(String searchContent) {
		// team_id is read from shared preferences with 0 as the default, and the trimmed text is
		// sent in the fields form parameter.
		int team_id = (int) SPUtils.getInt(this,"team_id",0);
		OkHttpUtils
				.post()
				.url("https://oa.company.example/api/wp_ea/search")
				.addParams("team_id",team_id+"")
				.addParams("fields",searchContent+"")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						LogUtil.e(e.getMessage());
						layout_now_loading.setVisibility(View.GONE);
					}

					@Override
					public void onResponse(Call call, String response) {
						LogUtil.e(response);
						Gson gson = new Gson();
						WorkPlanApprovedSesrchResultBean bean = gson.fromJson(response,WorkPlanApprovedSesrchResultBean.class);
						List<WorkPlanApprovedSesrchResultBean.DataBean> data = bean.getData();
						int status = bean.getStatus();
						// Only status 1 changes the list. Every status hides the loading view.
						if (status == 1){
							// An empty list hides the list view and shows the no-data view. A
							// non-empty list gets a new adapter over exactly this response's rows.
							if (data.size()>0){
								lv.setVisibility(View.VISIBLE);
								WorkPlanApprovedSesrchResultAdapter adapter = new WorkPlanApprovedSesrchResultAdapter(data,WorkPlanApprovedSerachResultActivity.this);
								lv.setAdapter(adapter);
							}else {
								lv.setVisibility(View.GONE);
								layout_noData.setVisibility(View.VISIBLE);
							}
						}
						layout_now_loading.setVisibility(View.GONE);

					}
				});
	}
}
