/*
 * Shows one row per attendance clock mode. Each row holds the mode name, its start and end times
 * cut to hours and minutes, the time and label of the punch it expects, and a button enabled by
 * the mode's status. A tap on the button passes the mode's ssm_id and sign_type to a CallBack,
 * which must be registered through setCallBack before any row is clicked.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.KaoqinClockSuccessBean;

import java.util.List;

/**
 * Description:  考勤打卡列表适配器
 */
public class KaoQinClickAdapter extends BaseAdapter {

    List<KaoqinClockSuccessBean.DataBean.ModesBean> list;
    Context context;
    CallBack callBack;
    /**
     * Kept on the adapter rather than per row, so a row whose start time is empty reuses the value
     * formatted for an earlier row. The same holds for signEnd_time.
     */
    private String signStart_time;
    private String signEnd_time;

    public KaoQinClickAdapter(List list, Context context) {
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
    public View getView(int position, View convertview, ViewGroup viewGroup) {

        View view;
        ViewHolder holder;
        if (convertview == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_click, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertview;
            holder = (ViewHolder) view.getTag();
        }
        final KaoqinClockSuccessBean.DataBean.ModesBean modesBean = list.get(position);

        String sign_start_time = modesBean.getSign_start_time();
        String sign_end_time = modesBean.getSign_end_time();
        int sign_status = modesBean.getSign_status();
        int sign_type = modesBean.getSign_type();

        holder.kaoqinType.setText(modesBean.getSsm_name());

        if (!TextUtils.isEmpty(sign_start_time)) {
            // Keeps the first five characters, so 08:30:00 becomes 08:30. A non-empty string
            // shorter than five characters throws StringIndexOutOfBoundsException.
            signStart_time = sign_start_time.substring(0, 5);
            holder.startTime.setText(signStart_time);
        }
        if (!TextUtils.isEmpty(sign_end_time)) {
            signEnd_time = sign_end_time.substring(0, 5);
            holder.endTime.setText(signEnd_time);
        }

        // Type 1 shows the start time and type 2 the end time. Any other type leaves the recycled
        // row's previous click time and label in place.
        if (sign_type == 1) {
            holder.clickTime.setText(signStart_time);
            holder.clickType.setText(context.getResources().getString(R.string.textContent331));
        }
        if (sign_type == 2) {
            holder.clickTime.setText(signEnd_time);
            holder.clickType.setText(context.getResources().getString(R.string.textContent707));
        }

        // Status 0 disables the button and gives it the unclickable background, and status 1
        // enables it. Other values leave the recycled button state unchanged.
        if (sign_status == 0) {
            holder.llBtn.setEnabled(false);
            holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_unclickable));
        }
        if (sign_status == 1) {
            holder.llBtn.setEnabled(true);
            holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_clickable));
        }
        // Each bind replaces the recycled listener with a new one, so the listener captures this
        // position's bean. callBack is read at click time, and a null callback throws
        // NullPointerException.
        holder.llBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.transmit_params_and_clickCard(modesBean.getSsm_id(), modesBean.getSign_type());
            }
        });


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.kaoqin_type)
        TextView kaoqinType;
        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.click_time)
        TextView clickTime;
        @BindView(R.id.click_type)
        TextView clickType;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void transmit_params_and_clickCard(int ssm_id, int sign_type);
    }
}
