/*
 * Shows the team's notepad entries in a swipe-to-delete list inside a pull-to-refresh scroll view,
 * loading them page by page from the notepad index endpoint. onCreate binds the views and sets up
 * the swipe menu and refresh listeners. onResume and pull-down reload page 1, while pull-up
 * fetches the next page and appends it to AllList, which the adapter displays. Swiping a row and
 * tapping delete posts to the delete endpoint and removes that row locally on success. Tapping a
 * row or the add button opens AddNotePadActivity, and every request sends the team id from
 * SPUtils, defaulting to 0.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.swipemenu.library.SwipeMenu;
import com.project.shangdao360.swipemenu.library.SwipeMenuCreator;
import com.project.shangdao360.swipemenu.library.SwipeMenuItem;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.working.adapter.NotePadAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.NotePadBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 记事本页面
 * */
public class NotepadActivity extends BaseActivity {

	@BindView(R.id.iv_back)     LinearLayout ivBack;
	@BindView(R.id.rl_add)     RelativeLayout rlAdd;
	@BindView(R.id.lv)     SwipeMenuListView lv;
	@BindView(R.id.sv)     PullToRefreshScrollView sv;
	@BindView(R.id.activity_notepad)     LinearLayout activityNotepad;
	/**
	 * Holds the last page requested. Page 1 replaces AllList and higher pages append to it.
	 */
	private int page = 1;
	/**
	 * The adapter is built on this list and refreshed with notifyDataSetChanged after each change.
	 */
	private List<NotePadBean.DataBean> AllList = new ArrayList<>();
	private NotePadAdapter adapter;
	private View noData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notepad);
		ButterKnife.bind(this);
		// initSwipeMenu needs lv, so it runs after ButterKnife.bind. initView sets noData, which
		// the request callbacks started from onResume use.
		initSwipeMenu();
		initPageView();
		setLoadLoadingView();
		initView();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again on every return, so the list reloads after
		// AddNotePadActivity closes. It restarts paging at page 1.
		page = 1;
		initData(page );
	}
	/**
	 * 侧滑设置
	 * */
	private void initSwipeMenu() {
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem openItem = new SwipeMenuItem(
						getApplicationContext());
				openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
						0x25)));
				// Converts 90 dp to pixels using the screen density, for example 270 px at a
				// density of 3.0.
				openItem.setWidth(dp2px(90));
				openItem.setTitle("删除");
				openItem.setTitleSize(15);
				openItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(openItem);
			}
		};
		lv.setMenuCreator(creator);
		lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				// Only one menu item is created, so index 0 is the delete action.
				switch (index) {
					case 0:
						// position indexes AllList, the same list the adapter was built on.
						http_del(position, AllList.get(position).getNotepad_id());
						break;
				}
			}
		});
	}
	/**
	 * 记事本删除
	 * */
	private void http_del(final int position, int notepad_id) {
		// A missing team_id falls back to 0 and is still sent.
		int team_id = SPUtils.getInt(this, "team_id", 0);
		OkHttpUtils.post().url("https://oa.example/api/notepad/note_del").addParams("team_id",""+team_id)
				.addParams("notepad_id", notepad_id+"").build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				LogErrorUtil.error(e, NotepadActivity.this);
			}

			@Override
			public void onResponse(Call call, String response) {
				LogUtil.e(response);
				Gson gson = new Gson();
				CommitSuccessBean successBean = gson.fromJson(response, CommitSuccessBean.class);
				int status = successBean.getStatus();
				String msg = successBean.getMsg();
				if (status == 1) {
					// Removes the row locally instead of reloading, so page keeps its current
					// value.
					AllList.remove(position);
					adapter.notifyDataSetChanged();
					ToastUtils.showToast(NotepadActivity.this, msg);
					if (AllList.size() == 0) {
						noData.setVisibility(View.VISIBLE);
					} else {
						noData.setVisibility(View.GONE);
					}
				} else {
					ToastUtils.showToast(NotepadActivity.this, msg);
				}


			}
		});
	}

	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
	/**
	 * 初始化视图
	 * */
	private void initView() {

		noData = findViewById(R.id.noData);
		//上拉刷新
		PullToRefreshUtil.initIndicator_scrollview(sv);
		// Both directions finish with sv.onRefreshComplete, called from the request callbacks.
		sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				page = 1;
				initData(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// page is raised before the request; a failed request lowers it again.
				page++;
				initData(page);
			}
		});
	}
	/**
	 * 刷新数据
	 * */
	@Override
	public void  reLoadingData() {
		// Requests whatever page currently holds; after a failed pull-up that value has already
		// been lowered back.
		initData(page);
	}
	/**
	 * 个人记事本数据加载
	 * paramas page页码
	 * */
	private void initData(final int page) {

		// Each load sets this listener again, replacing the previous one.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked entry is passed whole as an extra, so the editor opens with its
				// contents.
				NotePadBean.DataBean notePadBean = (NotePadBean.DataBean) parent.getAdapter().getItem(position);

				Intent intent = new Intent(NotepadActivity.this,AddNotePadActivity.class);
				intent.putExtra("notePadBean",notePadBean);
				startActivity(intent);
			}
		});

		int team_id = SPUtils.getInt(this, "team_id", 0);
		OkHttpUtils.post().url("https://oa.example/api/notepad/index").addParams("team_id", "" + team_id)
				.addParams("page", "" + page).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				LogErrorUtil.error(e, NotepadActivity.this);
				setLoadErrorView();
				// Undoes the pull-up increment only for a later page, and only if no newer request
				// has changed page since. For example, if page 3 fails while page is still 3, page
				// becomes 2.
				if (page > 1 && NotepadActivity.this.page == page) {
					NotepadActivity.this.page = page - 1;
				}
				// Ends the refresh indicator on failure as well, so the pull gesture does not stay
				// stuck.
				sv.onRefreshComplete();
			}

			@Override
			public void onResponse(Call call, String response) {
				LogUtil.e("记事本" + response);
				Gson gson = new Gson();
				NotePadBean bean = gson.fromJson(response, NotePadBean.class);

				int status = bean.getStatus();
				String msg = bean.getMsg();
				// Any other status leaves the list and views unchanged and only ends the refresh.
				if (status == 1) {
					List<NotePadBean.DataBean> list = bean.getData();
					if (list != null && list.size() > 0) {
						noData.setVisibility(View.GONE);
						setNormalView();
						// Clearing on page 1 stops a reload after returning from
						// AddNotePadActivity from duplicating rows.
						if (page == 1) {
							AllList.clear();
						}
						AllList.addAll(list);
						// The adapter is created on the first non-empty page and only notified
						// after that.
						if (adapter == null) {
							adapter = new NotePadAdapter(AllList, NotepadActivity.this);
							lv.setAdapter(adapter);
						} else {
							adapter.notifyDataSetChanged();
						}
					} else if (page == 1) {
						setLoadEmptyView();
					}
				}
				sv.onRefreshComplete();
			}
		});
	}

	/**
	 * Clicks arrive here through the ViewBinder's debouncing listeners.
	 */
	@OnClick({R.id.iv_back, R.id.rl_add})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;

			case R.id.rl_add:
				ActivitySkipUtil.skipAnotherActivity(this, AddNotePadActivity.class);
				break;
		}
	}
}
