/*
 * Base screen for paged lists of material items of one type; subclasses supply the type string,
 * the title resource, each row's title and image, and what a tap does in each mode. onCreate reads
 * wp_id, the select flag and the current media_id, builds the adapter around AllList, wires the
 * pull and click listeners, registers the refresh receiver and starts the first load through
 * reLoadingData. http_getData posts team, account, type and page and fills AllList. Unlike a plain
 * counter, page here names the next page to fetch and moves forward only after a non-empty page
 * arrives.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.MaterialManagerNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 公众号素材列表（wechat_meter/meteriallist，按 type 分图文、图片、视频），20条一页。
 * isFromSelectMaterial 为 true 时是选择素材：点一项把它交回调用者；否则是素材管理。
 * 当前已选的素材（media_id）打勾。收到 "com.refresh" 广播时重新加载。
 */
public abstract class MaterialListBaseActivity extends BaseActivity {

    /**
     * Read from the intent in onCreate and sent with every request; subclasses also pass it on
     * when opening or adding items.
     */
    protected int wp_id;
    protected boolean isFromSelectMaterial;
    /**
     * Media id of the currently chosen item; it is null when the caller gave none, and then no row
     * is ticked.
     */
    protected String media_id;
    private PullToRefreshListView lv;
    /**
     * Next page to request, not the last one loaded; it starts at 1.
     */
    private int page = 1;
    private List<MaterialManagerNewBean.DataBean.ItemBean> AllList = new ArrayList<>();
    private CommonAdaper<MaterialManagerNewBean.DataBean.ItemBean> adapter;

    /** news / image / video */
    protected abstract String getMaterialType();

    /** 标题文字 */
    protected abstract int getTitleRes();

    /** 列表中显示的标题 */
    protected abstract String getItemTitle(MaterialManagerNewBean.DataBean.ItemBean item);

    /** 列表中显示的图片地址 */
    protected abstract String getItemImage(MaterialManagerNewBean.DataBean.ItemBean item);

    /** 选择模式下点了一项：设置返回结果 */
    protected abstract void putResult(Intent intent, MaterialManagerNewBean.DataBean.ItemBean item);

    /** 管理模式下点了一项 */
    protected abstract void openItem(MaterialManagerNewBean.DataBean.ItemBean item);

    /**
     * Reloads from page 1 on every broadcast matching the filter registered in onCreate.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reLoadingData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        // Defaults to 0 when the extra is absent, and is still sent with each request.
        wp_id = getIntent().getIntExtra("wp_id", 0);
        isFromSelectMaterial = getIntent().getBooleanExtra("isFromSelectMaterial", false);
        media_id = getIntent().getStringExtra("media_id");
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleRes());
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        initPageView();
        PullToRefreshUtil.initIndicator(lv);
        // The subclass hooks run during super.onCreate and in convert, before a subclass's own
        // onCreate body continues, so they must not rely on fields the subclass sets after calling
        // super.
        adapter = new CommonAdaper<MaterialManagerNewBean.DataBean.ItemBean>(mActivity, AllList, R.layout.item_material_list) {
            @Override
            public void convert(ViewHolder holder, MaterialManagerNewBean.DataBean.ItemBean item, int position) {
                holder.setText(R.id.tv_title, getItemTitle(item));
                holder.setText(R.id.tv_time, DateFormat.changeDateFive(item.getUpdate_time()));
                String image = getItemImage(item);
                // An empty or null image from the hook falls back to the default picture, so hooks
                // may return null when an item has none.
                if (TextUtils.isEmpty(image)) {
                    holder.setImageResource(R.id.iv_icon, R.drawable.default_picture);
                } else {
                    holder.setImageByUrl(R.id.iv_icon, image);
                }
                // A row is ticked when its media_id equals the one handed in; a null media_id
                // ticks nothing.
                boolean selected = media_id != null && media_id.equals(item.getMedia_id());
                holder.setVisibility(R.id.iv_selected, selected ? View.VISIBLE : View.GONE);
            }
        };
        lv.setAdapter(adapter);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, and that first-page response then clears the list
                // before adding rows.
                page = 1;
                http_getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No increment here, because page already names the next page and onResponse
                // advances it only when that page brings items.
                http_getData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MaterialManagerNewBean.DataBean.ItemBean item = (MaterialManagerNewBean.DataBean.ItemBean) parent.getAdapter().getItem(position);
                // Select mode returns the item through putResult and closes the screen; manage
                // mode leaves navigation to openItem and stays open.
                if (isFromSelectMaterial) {
                    Intent intent = new Intent();
                    putResult(intent, item);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    openItem(item);
                }
            }
        });
        // Registered here and removed in onDestroy; the two calls must stay paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(mReceiver, new IntentFilter("com.refresh"));
        reLoadingData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void reLoadingData() {
        // Used for the first load and for every refresh broadcast, so both show the loading view
        // and rebuild the list from page 1.
        page = 1;
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // Captured so that the callbacks act on the page this request asked for, even if a
        // pull-down resets page meanwhile.
        final int requestPage = page;
        // The team id is read from saved preferences on every request and defaults to 0.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/wechat_meter/meteriallist")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("type", getMaterialType())
                .addParams("page", requestPage + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // A failed first page shows the error view. A failed later page keeps the
                        // loaded rows and leaves page unchanged, so the next pull-up retries the
                        // same page.
                        if (requestPage == 1) {
                            setLoadErrorView();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            MaterialManagerNewBean bean = new Gson().fromJson(response, MaterialManagerNewBean.class);
                            if (bean.getStatus() == 1) {
                                // A missing data block is treated like an empty page.
                                List<MaterialManagerNewBean.DataBean.ItemBean> item = bean.getData() == null ? null : bean.getData().getItem();
                                if (requestPage == 1) {
                                    AllList.clear();
                                }
                                if (item != null && item.size() > 0) {
                                    AllList.addAll(item);
                                    // For example, page 1 returns 20 items and page becomes 2. A
                                    // pull-up that fetches page 2 and gets nothing leaves page at
                                    // 2 and shows the no-more-data toast.
                                    page = requestPage + 1;
                                } else if (requestPage > 1) {
                                    ToastUtils.showToast(mActivity, getResources().getString(R.string.load_no_data_hint));
                                }
                                adapter.notifyDataSetChanged();
                                if (AllList.size() == 0) {
                                    setLoadEmptyView();
                                } else {
                                    setNormalView();
                                }
                            } else {
                                // Any status other than 1 shows the error view and the server
                                // message, even for a later page.
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after success or error; only a view left refreshing by a pull
                        // gesture needs onRefreshComplete.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 右上角按钮（只有图文素材的管理模式用）。
     */
    protected void showRightButton(int textRes, View.OnClickListener listener) {
        // Must be called after this class's onCreate has set the layout, since the view is looked
        // up in it; the call also makes the view visible and attaches the listener.
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText(textRes);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(listener);
    }
}
