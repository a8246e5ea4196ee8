/*
 * Lists a user's reimbursement records, newest first as the list gives them, under month headers.
 * For each record the adapter works out a month label relative to the current month, parses the
 * JSON detail string to get the first line's amount and type, loads the photo, and shows a
 * colour-coded status. The header for a row is shown or hidden by comparing its month with the
 * previous item's month.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.BaoXiaoRecordBean;
import com.project.shangdao360.working.bean.BaoXiaoReimDetailBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaoXiaoRecordAdapter extends BaseAdapter {

    List<BaoXiaoRecordBean.DataBean> list;
    Context context;

    /**
     * The constructor keeps the caller's list object itself, and records are only read from it.
     */
    public BaoXiaoRecordAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_baoxiao_record, null);
            vh.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
            vh.ll_month = (LinearLayout) convertView.findViewById(R.id.ll_month);
            vh.iv_iocn = (CircleImageView) convertView.findViewById(R.id.iv_iocn);
            vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            vh.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            vh.tv_stauts = (TextView) convertView.findViewById(R.id.tv_stauts);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // In a yyyy-MM-dd string, characters 0–3 are the year and 5–6 the month. The create time
        // is cut the same way, so it has to come back from changeDateTwo in that layout.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);

        String createTime = DateFormat.changeDateTwo(list.get(position).getCreate_time());
        String createTimeYear = createTime.substring(0, 4);
        String createTimeMonth = createTime.substring(5, 7);
        // A record only counts as this month when both year and month match today's. Otherwise the
        // label is the two-digit month plus 月, so month 03 shows 03月.
        if (year.equals(createTimeYear) && month.equals(createTimeMonth)) {
            vh.tv_month.setText("本月");
        } else {
            vh.tv_month.setText(createTimeMonth+"月");
        }
        // The month header is shown only where the month changes from the previous item
        if (position == 0) {
            vh.ll_month.setVisibility(View.VISIBLE);
        } else {
            String date1 = DateFormat.changeDateTwo(list.get(position-1).getCreate_time()).substring(5, 7);
            if (createTimeMonth.equals(date1)) {
                vh.ll_month.setVisibility(View.GONE);
            } else {
                vh.ll_month.setVisibility(View.VISIBLE);
            }
        }
        String reim_detail = list.get(position).getReim_detail();
        // reim_detail holds a JSON array of detail lines, and a new Gson is built for each bind to
        // parse it.
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        BaoXiaoReimDetailBean[] baoXiaoReimDetailBean = gson.fromJson(reim_detail, BaoXiaoReimDetailBean[].class);
        // Only the first detail line is shown, so a record with several lines shows the first
        // line's money and type. The amount is suffixed with 元.
        String money = baoXiaoReimDetailBean[0].getMoney();
        String reim_type = baoXiaoReimDetailBean[0].getReim_type();

        vh.tv_money.setText(money+"元");
        vh.tv_type.setText(reim_type);

        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(position).getUser_photo()).placeholder(R.mipmap.person).error(R.mipmap.person).into(vh.iv_iocn);
        vh.tv_date.setText(createTime);
        int status = list.get(position).getEa_status();
        // Statuses 0 and 1 use tabTextColor, while 2 (rejected) and 3 (overdue without approval)
        // use red. The colour is set in every case, so a recycled row does not keep red from an
        // earlier record.
        switch (status) {
            case 0:
                vh.tv_stauts.setText("待审批");
                vh.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                vh.tv_stauts.setText("审批通过");
                vh.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                vh.tv_stauts.setText("审批不通过");
                vh.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                vh.tv_stauts.setText("逾期未审批");
                vh.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }

        return convertView;
    }

    class ViewHolder {
        public TextView tv_month;
        public LinearLayout ll_month;
        public CircleImageView iv_iocn;
        public TextView tv_date;
        public TextView tv_money;
        public TextView tv_type;
        public TextView tv_stauts;
    }
}
