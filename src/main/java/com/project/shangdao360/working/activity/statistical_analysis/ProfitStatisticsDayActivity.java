/*
 * Shows a day-by-day profit table for a date passed in the intent. onCreate binds the back button,
 * then init links the header and data scroll views and reads the "date" extra, and reLoadingData
 * shows the loading state and posts that date to the server. On a reply with status 1 and a
 * non-empty list, the shared data field is replaced and the DataAdapter is created or refreshed.
 * Otherwise an empty or error state is shown. DataAdapter reads the data field directly, so rows
 * always reflect the latest successful reply.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ProfitStatisticsDayActivity extends BaseActivity {

	/**
	 * Each scroll view is given the other one, so a horizontal scroll of the header moves the data
	 * and vice versa.
	 */
	private SyncHorizontalScrollView mDataHorizontal, mHeaderHorizontal;
	private DataAdapter mDataAdapter;
	private MyListView mData;
	/**
	 * Rows shared with DataAdapter; it stays null until the first successful non-empty reply.
	 */
	private List<ProfitStatisticsBean.DataBean> data;
	/**
	 * Sent as the request's "date" parameter; it remains empty when the intent has no extras.
	 */
	private String date = "";
	@BindView(R.id.iv_back)
	LinearLayout ivBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profit_statistics_day);
		ButterKnife.bind(this);
		initPageView();
		// init must run before reLoadingData, because the request reads date and the reply handler
		// uses mData.
		init();
		reLoadingData();
	}

	private void init() {
		mData = findViewById(R.id.lv_data);
		mDataHorizontal = findViewById(R.id.data_horizontal);
		mHeaderHorizontal = findViewById(R.id.header_horizontal);
		//设置数据变换
		mDataHorizontal.setScrollView(mHeaderHorizontal);
		//设置头部变换
		mHeaderHorizontal.setScrollView(mDataHorizontal);
		// When extras exist, date takes the "date" value as given, even if that key is absent.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			date = extras.getString("date");
		}
	}

	@Override
	public void reLoadingData() {
		// The loading view is shown first; the reply or error handler then replaces it with the
		// normal, empty or error view.
		setLoadLoadingView();
		initData();
	}

	private void initData() {

		OkHttpUtils
				.post()
				.url("http://oa.erp-service.example/api_jxc/statistics/statistics_but_profit_by_day")
				.addParams("date", date)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						// A network failure is logged and leaves the error view.
						LogErrorUtil.error(e, mActivity);
						setLoadErrorView();
					}

					@Override
					public void onResponse(Call call, String s) {
						LogUtil.e("利润统计（日）" + s);
						try {
							Gson gson = new Gson();
							// A reply that is not valid JSON for the bean, or that parses to null,
							// throws here and is handled by the catch below.
							ProfitStatisticsBean bean = gson.fromJson(s, ProfitStatisticsBean.class);
							int status = bean.getStatus();
							String msg = bean.getMsg();
							// Only status 1 counts as success; any other status shows the error
							// view plus the server's msg.
							if (status == 1) {
								data = bean.getData();
								if (data != null && data.size() > 0) {
									setNormalView();

									// The first success creates the adapter; later reloads reuse
									// it and only notify, since it reads the field that was just
									// replaced.
									if (mDataAdapter == null) {
										mDataAdapter = new DataAdapter();
										mData.setAdapter(mDataAdapter);
									} else {
										mDataAdapter.notifyDataSetChanged();
									}
								} else {
									// A missing or empty list shows the empty view instead of the
									// table.
									setLoadEmptyView();
								}
							} else {
								setLoadErrorView();
								ToastUtils.showToast(mActivity, msg);
							}

						} catch (Exception e) {
							setLoadErrorView();
							ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
						}
					}
				});

	}

	class DataAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// data is non-null here because the adapter is only created after a non-empty list has
			// been stored.
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, since rows carry no id of their own.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated once and keeps its holder as its tag; recycled rows get the
			// holder back from that tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_profit_data, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tvDate.setText(data.get(position).getDate());
			holder.tvGrossProfit.setText(data.get(position).getGross_profit());
			holder.tvExpenses.setText(data.get(position).getExpenses());
			holder.tvOtherExpenses.setText(data.get(position).getOther_expenses());
			holder.tvNetProfit.setText(data.get(position).getNet_profit());

			// The percent columns and dividers are hidden on every call, so recycled rows stay
			// hidden as well.
			holder.tvGrossProfitPercent.setVisibility(View.GONE);
			holder.tvExpensesPercent.setVisibility(View.GONE);
			holder.tvOtherExpensesPercent.setVisibility(View.GONE);
			holder.tvNetProfitPercent.setVisibility(View.GONE);
			holder.line3.setVisibility(View.GONE);
			holder.line5.setVisibility(View.GONE);
			holder.line7.setVisibility(View.GONE);
			holder.line9.setVisibility(View.GONE);
			return convertView;
		}

		/**
		 * Its fields are filled from the row view by ButterKnife in the constructor.
		 */
		class ViewHolder {
			@BindView(R.id.tv_date)
			TextView tvDate;
			@BindView(R.id.tv_gross_profit)
			TextView tvGrossProfit;
			@BindView(R.id.tv_gross_profit_percent)
			TextView tvGrossProfitPercent;
			@BindView(R.id.tv_expenses)
			TextView tvExpenses;
			@BindView(R.id.tv_expenses_percent)
			TextView tvExpensesPercent;
			@BindView(R.id.tv_other_expenses)
			TextView tvOtherExpenses;
			@BindView(R.id.tv_other_expenses_percent)
			TextView tvOtherExpensesPercent;
			@BindView(R.id.tv_net_profit)
			TextView tvNetProfit;
			@BindView(R.id.tv_net_profit_percent)
			TextView tvNetProfitPercent;
			@BindView(R.id.line3)
			View line3;
			@BindView(R.id.line5)
			View line5;
			@BindView(R.id.line7)
			View line7;
			@BindView(R.id.line9)
			View line9;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

	}

	public void onClick(View view) {
		// Only iv_back is handled, and it closes the activity; clicks from any other id do
		// nothing.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}
}
