/*
 * Loads the mass-send records of one reply type into a pull-to-refresh list, 20 per request, from
 * the sendlist endpoint. onCreateView builds the adapter over AllList, wires the pull listeners
 * and sends the first request at once, so setWp_id must be called before the view is created.
 * Pull-down resets page to 1; pull-up asks for the page that page already points at. http_getData
 * posts team, wp_id, reply type and page. On a good status, page 1 replaces the list, and any
 * non-empty page is appended and moves page forward. Subclasses only pick the reply type.
 */
package com.project.shangdao360.working.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 群发记录的一页（wechat_sendall/sendlist，按 reply_type 分图文、图片、文本），20条一页，
 * 下拉重载、上拉加载下一页。wp_id 由群发记录页在创建时设置。
 */
public abstract class MassedRecordBaseFragment extends Fragment {

    /**
     * Stays 0 if setWp_id is never called, and is sent unchanged in every request.
     */
    private int wp_id;
    /**
     * The next page to request. It moves forward only after a page comes back with rows, so a
     * failed or empty load leaves it pointing at the same page.
     */
    private int page = 1;
    private PullToRefreshListView lv;
    private View layout_noData;
    /**
     * The adapter is built over this same list object, so the response code edits it in place
     * rather than replacing it.
     */
    private List<RecordBean> AllList = new ArrayList<>();
    private CommonAdaper<RecordBean> adapter;

    public void setWp_id(int wp_id) {
        this.wp_id = wp_id;
    }

    /** news / image / text */
    protected abstract String getReplyType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_massed_record, container, false);
        layout_noData = inflate.findViewById(R.id.noData);
        lv = (PullToRefreshListView) inflate.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        adapter = new CommonAdaper<RecordBean>(getActivity(), AllList, R.layout.item_massed_record) {
            @Override
            public void convert(ViewHolder holder, RecordBean bean, int position) {
                // Text records have no title of their own, so their desc fills the title slot;
                // every other type shows its title.
                holder.setText(R.id.tv_title, "text".equals(getReplyType()) ? bean.getDesc() : bean.getTitle());
                holder.setText(R.id.tv_time, DateFormat.changeDateFive(bean.getCreate_time()));
                holder.setText(R.id.tv_tag, bean.getTag_name());
                // Image records carry the picture in url and the others carry a cover in
                // thumb_url. Both branches set visibility explicitly because ListView reuses row
                // views, and a reused row would otherwise keep the icon state of the row it last
                // showed.
                String image = "image".equals(getReplyType()) ? bean.getUrl() : bean.getThumb_url();
                if (TextUtils.isEmpty(image)) {
                    holder.setVisibility(R.id.iv_icon, View.GONE);
                } else {
                    holder.setVisibility(R.id.iv_icon, View.VISIBLE);
                    holder.setImageByUrl(R.id.iv_icon, image);
                }
            }
        };
        lv.setAdapter(adapter);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 before the request makes the response clear the old rows instead
                // of appending to them.
                page = 1;
                http_getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // There is no increment here because page already holds the next page. For
                // example, after page 1 returns 20 rows, page is 2; if page 2 then comes back
                // empty, page stays 2 and the next pull-up asks for 2 again.
                http_getData();
            }
        });
        http_getData();
        return inflate;
    }

    private void http_getData() {
        // The response works from the page this request asked for, even if a pull-down resets page
        // while the request is in flight.
        final int requestPage = page;
        // The team id comes from shared preferences, and 0 is sent when none is stored.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://api.example/api/wechat_sendall/sendlist")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("reply_type", getReplyType())
                .addParams("page", requestPage + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.toString());
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), getString(R.string.textContent461));
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // Once the fragment is detached there is no context for toasts or
                        // getString, so the response is dropped.
                        if (getActivity() == null) return;
                        try {
                            ResultModel<List<RecordBean>> result = new Gson().fromJson(response, new TypeToken<ResultModel<List<RecordBean>>>() {
                            }.getType());
                            // A non-1 status shows the server message and leaves the current rows
                            // and page untouched.
                            if (result.getStatus() != 1) {
                                ToastUtils.showToast(getActivity(), result.getMsg());
                                return;
                            }
                            // The list is cleared only after a good status, so a failed refresh
                            // keeps the old rows on screen.
                            if (requestPage == 1) {
                                AllList.clear();
                            }
                            if (result.getData() != null && result.getData().size() > 0) {
                                AllList.addAll(result.getData());
                                // Set from requestPage rather than incremented, so the value stays
                                // right even if page changed during the request.
                                page = requestPage + 1;
                            } else if (requestPage > 1) {
                                ToastUtils.showToast(getActivity(), getString(R.string.load_no_data_hint));
                            }
                            adapter.notifyDataSetChanged();
                            layout_noData.setVisibility(AllList.size() == 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // onAfter runs after either onResponse or onError. The first load does not
                        // come from a pull gesture, so the refresh is closed only when one is
                        // actually showing.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 一条群发记录：图文标题和封面、图片地址或文字内容、发送对象（标签）和发送时间（秒）。
     */
    public static class RecordBean {
        private String title;
        private String thumb_url;
        private String url;
        private String desc;
        private String tag_name;
        private int create_time;

        public String getTitle() {
            return title;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }

        public String getTag_name() {
            return tag_name;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
