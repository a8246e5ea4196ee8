/*
 * Shows a monthly attendance ranking with two ranked lists, each under its own header row, filled
 * from one POST request keyed by a month string. onCreate binds views, adds the headers and seeds
 * the month label with the current year and month before the first load. Picking another month
 * rewrites the label and calls reLoadingData again, which reads the month back from the label. A
 * reply with status 1 goes to setData, while any other status or a parse failure switches to the
 * error view with a toast.
 */
package com.project.shangdao360.working.activity.report_forms;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.NoScrollListview;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class KaoQinReportFormsActivity extends BaseActivity {

    LinearLayout ivBack;
    TextView tvMonth;
    RelativeLayout rlMonth;
    NoScrollListview lvTop;
    NoScrollListview lvBottom;
    private TextView title_top;
    private TextView title_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kao_qin_report_forms);
        // Fields must be bound before init, because init adds header views to lvTop and lvBottom
        // and writes tvMonth.
        ButterKnife.bind(this);
        initPageView();
        init();
        // Runs after init so the first request sends the current month rather than whatever
        // tvMonth held before init.
        reLoadingData();
    }

    /**
     * The month to query is read from the label, so anything that changes the month must set
     * tvMonth before calling this.
     */
    @Override
    public void reLoadingData() {
        String month = tvMonth.getText().toString();
        http_getData(month);
    }


    private void init() {
        // Each list gets its own inflated header because one view can have only one parent. Both
        // headers are added before any adapter is set.
        View top_view = getLayoutInflater().inflate(R.layout.rank_header_view, null);
        View bottom_view = getLayoutInflater().inflate(R.layout.rank_header_view, null);
        title_top = (TextView) top_view.findViewById(R.id.tv_title);
        title_bottom = (TextView) bottom_view.findViewById(R.id.tv_title);
        lvTop.addHeaderView(top_view);
        lvBottom.addHeaderView(bottom_view);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        tvMonth.setText(sdf.format(date));
    }


    private void http_getData(String month) {
        // The loading view stays up until a callback path replaces it.
        setLoadLoadingView();
        OkHttpUtils.post()
                .url("https://oa.erp-vendor.example/api/sign_ranking/get_sign_ranking")
                .addParams("mon_day", month)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("考勤报表" + response);
                        // Any exception in parsing or in setData ends on the error view with a
                        // generic toast. This includes a null bean, which Gson returns for an
                        // empty body.
                        try {
                            KaoQinReportFormsBean bean = new Gson().fromJson(response, KaoQinReportFormsBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // Only status 1 counts as success, and any other value shows the
                            // server's msg.
                            if (status == 1) {
                                KaoQinReportFormsBean.DataBean data = bean.getData();
                                setData(data);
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


    /**
     * A null data object changes nothing on screen. Each list is handled on its own. The page
     * ends on the empty view only when both lists are empty.
     */
    private void setData(KaoQinReportFormsBean.DataBean data) {
        if (data != null) {
            List<KaoQinReportFormsBean.DataBean.ZdbBean> zdb = data.getZdb();
            List<KaoQinReportFormsBean.DataBean.WdbBean> wdb = data.getWdb();

            if (zdb != null && zdb.size() > 0) {
                setNormalView();
                // The header text wraps the row count, so a list of 10 entries shows 10 between
                // its fixed characters.
                title_top.setText("前" + zdb.size() + "名");
                CommonAdaper<KaoQinReportFormsBean.DataBean.ZdbBean> zdbAdaper = new CommonAdaper<KaoQinReportFormsBean.DataBean.ZdbBean>(this, zdb, R.layout.item_kaoqin_report_forms) {
                    @Override
                    public void convert(ViewHolder helper, KaoQinReportFormsBean.DataBean.ZdbBean item, int position) {
                        // The photo value is appended to a fixed base path to form the image URL.
                        helper.setImageByUrl(R.id.iv_icon, "http://files.erp-vendor.example/php-oa/images/" + item.getUser_photo());
                        helper.setText(R.id.tv_name, item.getUser_name());
                        helper.setText(R.id.tv_bumen, item.getDepartment_name());
                        // Evaluated left to right, position + 1 adds numerically before the string
                        // is joined, so row 0 shows 1 and row 9 shows 10.
                        helper.setText(R.id.tv_topNumber, position + 1 + "");
                    }
                };
                // A new adapter is built on every load, so switching month replaces the rows
                // rather than appending to them.
                lvTop.setAdapter(zdbAdaper);
            } else {
                setLoadEmptyView();
            }


            if (wdb != null && wdb.size() > 0) {
                setNormalView();
                title_bottom.setText("后" + wdb.size() + "名");
                CommonAdaper<KaoQinReportFormsBean.DataBean.WdbBean> wdbAdaper = new CommonAdaper<KaoQinReportFormsBean.DataBean.WdbBean>(this, wdb, R.layout.item_kaoqin_report_forms) {
                    @Override
                    public void convert(ViewHolder helper, KaoQinReportFormsBean.DataBean.WdbBean item, int position) {
                        helper.setImageByUrl(R.id.iv_icon, "http://files.erp-vendor.example/php-oa/images/" + item.getUser_photo());
                        helper.setText(R.id.tv_name, item.getUser_name());
                        helper.setText(R.id.tv_bumen, item.getDepartment_name());
                        helper.setText(R.id.tv_topNumber, position + 1 + "");
                    }
                };
                lvBottom.setAdapter(wdbAdaper);
            } else if (zdb == null || zdb.size() == 0) {
                setLoadEmptyView();
            }
        }
    }


    /**
     * 选择月份
     */
    private void selectMonth() {
        // The callback writes the picked month into tvMonth before calling reLoadingData, which
        // reads it back from there. Only the year and month columns are shown, matching the
        // label's format.
        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvMonth.setText(getTime(date));
                tvMonth.setTextColor(getResources().getColor(R.color.textColor1));
                reLoadingData();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        // The picker opens on today's date, not on the month currently shown.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    private String getTime(Date date) {
        // Uses the same year-hyphen-month pattern as init, so a picked month and the initial month
        // look alike and are sent alike as mon_day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }


    /**
     * Receives clicks from the back view and the month row: back closes the page and the month row
     * opens the picker.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_month:
                selectMonth();
                break;
        }

    }
}
