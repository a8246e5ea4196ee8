/*
 * Builds the rows of a two-level module menu: each element of list is one category row showing its
 * name above a grid of its child modules, and each row gets a fresh WorkingGridviewAdapter. Before
 * the children reach the grid, getView rewrites each child's status_value. It uses the mode set
 * through setValue and the default modules from setDefaultModule, so those setters take effect
 * only when rows are next rebuilt. When a grid cell is tapped, the team_id stored in SPUtils is
 * checked first: 0 hands control to the Callback. Any other team_id records the module in a
 * most-recently-used list saved as JSON, checks the child's is_power flag and opens the screen
 * mapped to its application_code.
 */
package com.project.shangdao360.working.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.baidumap.SportPathActivity;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyGridview;
import com.project.shangdao360.wode.activity.ApplyDimissonActivity;
import com.project.shangdao360.working.activity.AddClientActivity;
import com.project.shangdao360.working.activity.AdvanceOutputOrderCheckActivity;
import com.project.shangdao360.working.activity.BaoXiaoApplyActivity;
import com.project.shangdao360.working.activity.BaoXiaoApprovedActivity;
import com.project.shangdao360.working.activity.BasicsSetActivity;
import com.project.shangdao360.working.activity.BillsCheckActivity;
import com.project.shangdao360.working.activity.BorrowActivity;
import com.project.shangdao360.working.activity.ClickAppealApprovedActivity;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.activity.CostBaoXiaoOrderCheckActivity;
import com.project.shangdao360.working.activity.DayReportActivity;
import com.project.shangdao360.working.activity.DimissionApprovedActivity;
import com.project.shangdao360.working.activity.EvectionActivity;
import com.project.shangdao360.working.activity.EvectionApplyActivity;
import com.project.shangdao360.working.activity.GonggaoNoticeActivity;
import com.project.shangdao360.working.activity.GoodsGrantActivity;
import com.project.shangdao360.working.activity.GoodsReceiveActivity;
import com.project.shangdao360.working.activity.GoodsStoreActivity;
import com.project.shangdao360.working.activity.InviteJoinActivity;
import com.project.shangdao360.working.activity.JinHuoSaleReturnOrderActivity;
import com.project.shangdao360.working.activity.JoinApproveActivity;
import com.project.shangdao360.working.activity.JournalAccountActivity;
import com.project.shangdao360.working.activity.KaoQinListActivity;
import com.project.shangdao360.working.activity.KaoqinClockActivity;
import com.project.shangdao360.working.activity.LeaveActivity;
import com.project.shangdao360.working.activity.LeaveApproveActivity;
import com.project.shangdao360.working.activity.MonthReportActivity;
import com.project.shangdao360.working.activity.NewCostBaoXiaoOrderActivity;
import com.project.shangdao360.working.activity.NewJinHuoOrderActivity;
import com.project.shangdao360.working.activity.NewOutPutOrderActivity;
import com.project.shangdao360.working.activity.NewRuKuOrderActivity;
import com.project.shangdao360.working.activity.NewZuZhiJiaGouActivity;
import com.project.shangdao360.working.activity.NotepadActivity;
import com.project.shangdao360.working.activity.OfficialAccountsListActivity;
import com.project.shangdao360.working.activity.OftenReportActivity;
import com.project.shangdao360.working.activity.PayOrderActivity;
import com.project.shangdao360.working.activity.PayOrderCheckActivity;
import com.project.shangdao360.working.activity.ProcedureAddActivity;
import com.project.shangdao360.working.activity.ProcedureReceiveActivity;
import com.project.shangdao360.working.activity.ReceiptOrderActivity;
import com.project.shangdao360.working.activity.ReceiptOrderCheckActivity;
import com.project.shangdao360.working.activity.SalesOrderActivity;
import com.project.shangdao360.working.activity.SellOrderSaleReturnActivity;
import com.project.shangdao360.working.activity.ServiceAccountManageActivity;
import com.project.shangdao360.working.activity.ServiceMsgListActivity;
import com.project.shangdao360.working.activity.SignActivity;
import com.project.shangdao360.working.activity.SignCheckActivity;
import com.project.shangdao360.working.activity.TeamSetActivity;
import com.project.shangdao360.working.activity.TimeAccountActivity;
import com.project.shangdao360.working.activity.WeekReportActivity;
import com.project.shangdao360.working.activity.WorkIssueActivity;
import com.project.shangdao360.working.activity.WorkPlanApprovedActivity;
import com.project.shangdao360.working.activity.WorkReportApprovedActivity;
import com.project.shangdao360.working.activity.WorkWaittingActivity;
import com.project.shangdao360.working.activity.WorkingPlanActivity;
import com.project.shangdao360.working.activity.report_forms.KaoQinReportFormsActivity;
import com.project.shangdao360.working.activity.statistical_analysis.CashActivity;
import com.project.shangdao360.working.activity.statistical_analysis.ProfitStatisticsActivity;
import com.project.shangdao360.working.activity.statistical_analysis.SaleroomStatisticActivity;
import com.project.shangdao360.working.bean.LatelyUsedBean;
import com.project.shangdao360.working.bean.WorkingBean;
import com.project.shangdao360.working.newOrder.activity.DueActivity;
import com.project.shangdao360.working.newOrder.activity.MarketActivity;
import com.project.shangdao360.working.newOrder.activity.NewFlowCustomerActivity;
import com.project.shangdao360.working.newOrder.activity.OfferActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no copy of the rows: it reads and mutates the caller's TreeBean and SonBean
 * objects in place, so status values written here stay on those beans between binds and are
 * visible to anything else holding the same list.
 */
public class WorkingAdapter extends BaseAdapter {
    Context context;
    List<WorkingBean.DataBean.TreeBean> list;
    /**
     * Code of the last tapped module; only written in the click handler, which switches on it
     * straight away.
     */
    private int application_code;
    /**
     * Recently used modules, newest first; filled from SPUtils in the constructor and written back
     * as JSON after every tap that passes the team check.
     */
    List<LatelyUsedBean> list_latelyUsed = new ArrayList<>();
    /**
     * Children of whichever row getView bound last; it is overwritten on every bind, so the click
     * handler looks children up through list and the captured position instead of using this
     * field.
     */
    private List<WorkingBean.DataBean.TreeBean.SonBean> list_son;
    /**
     * Status copied onto every child when bool is true; it also decides clickability, since only 0
     * leaves the grids enabled.
     */
    int value;
    Callback callback;
    /**
     * Chooses the branch in getView: true applies value to all children of a row, false marks only
     * the child whose code equals del_application_code.
     */
    boolean bool;
    /**
     * Code of the single child that gets status 1 when bool is false.
     */
    int del_application_code;
    /**
     * Default modules compared by application_code against each row's children, and passed on to
     * every grid adapter built in getView.
     */
    List<WorkingBean.DataBean.TreeBean.SonBean> list_default_module;

    /**
     * Only stores the reference; getView later writes status 0 into these beans when value is 0,
     * so the caller's objects are changed too.
     */
    public void setDefaultModule(List<WorkingBean.DataBean.TreeBean.SonBean> list_default_module) {
        this.list_default_module = list_default_module;
    }

    /**
     * Restores the recently used list saved under json_list_latelyUsed. When the key is absent the
     * empty-string default skips parsing and the list starts empty; otherwise the text is parsed
     * as a JSON array of LatelyUsedBean and copied in saved order.
     */
    public WorkingAdapter(List<WorkingBean.DataBean.TreeBean> list, Context context) {
        this.list = list;
        this.context = context;
        String s = SPUtils.getString(context, "json_list_latelyUsed", "");
        if (!"".equals(s)) {
            Gson gson = new Gson();
            LatelyUsedBean[] list_temp = gson.fromJson(s, LatelyUsedBean[].class);
            list_latelyUsed.clear();
            for (int i = 0; i < list_temp.length; i++) {
                list_latelyUsed.add(list_temp[i]);
            }
        }
    }

    /**
     * One row per top-level category in list.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    /**
     * The position doubles as the row id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Sets the mode that getView reads: value is the status to apply, boo picks between applying
     * it to every child or marking one, and application_code names the child to mark. Nothing is
     * redrawn here; the new mode shows only when rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setValue(int value, boolean boo, int application_code) {
        this.value = value;
        this.bool = boo;
        this.del_application_code = application_code;
    }

    /**
     * Binds one category row. It reuses or inflates the item_list_working layout, updates this
     * row's children from the current mode, attaches a new grid adapter and sets the tap handler.
     * It also sets the separator visibility and whether the grid is enabled.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // The ViewHolder is kept as the view tag so a recycled row skips the findViewById lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_working, null);
            viewHolder.gv_working = (MyGridview) view.findViewById(R.id.gv_working);
            viewHolder.tv_working_type = (TextView) view.findViewById(R.id.tv_working_type);
            viewHolder.lineOne = view.findViewById(R.id.lineOne);
            viewHolder.lineTwo = view.findViewById(R.id.lineTwo);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //(一级目录)根据position得到对应的GirdViewList
        List<WorkingBean.DataBean.TreeBean.SonBean> son = list.get(position).getSon();
        // The field and the local refer to the same list object, so status writes through list_son
        // change the row's own beans.
        list_son = son;
        if (son != null && son.size() > 0) {
            // Example with value 1 and one default module of code 1001001: every child first gets
            // status 1, then the child with code 1001001 is overwritten to -1. With value 0 every
            // child gets 0 and the default beans are reset to 0 as well.
            if (bool) {
                //0 是点击完成，而不点击退出
                for (int i = 0; i < list_son.size(); i++) {
                    // Runs before the default-module pass so that pass can override the matching
                    // children.
                    list_son.get(i).setStatus_value(value);
                }
                if (list_default_module != null && list_default_module.size() > 0) {
                    // Only for value 1: a nested scan compares every default code with every child
                    // code, and each match is set to -1.
                    if (value == 1) {
                        for (int i = 0; i < list_default_module.size(); i++) {
                            for (int j = 0; j < list_son.size(); j++) {
                                if (list_default_module.get(i).getApplication_code() == list_son.get(j).getApplication_code())
                                    list_son.get(j).setStatus_value(-1);
                            }
                        }
                    }
                }
                if (list_default_module != null && list_default_module.size() > 0) {
                    // With value 0 the default-module beans themselves are reset, not the
                    // children, which already got 0 in the loop above.
                    if (value == 0) {
                        for (int i = 0; i < list_default_module.size(); i++) {
                            list_default_module.get(i).setStatus_value(0);
                        }
                    }
                }
            } else {
                //用户点击了哪个，哪个就为可删除的
                for (int i = 0; i < list_son.size(); i++) {
                    if (list_son.get(i).getApplication_code() == del_application_code)
                        list_son.get(i).setStatus_value(1);
                }
            }
            // Built over the same SonBean list, so its cells see the statuses just written.
            WorkingGridviewAdapter adapter = new WorkingGridviewAdapter(list_son, context);
            //将默认的模块传入
            adapter.setDefaultModule(list_default_module);
            viewHolder.gv_working.setAdapter(adapter);
        } else {
            // Clears any grid a recycled view may still show from an earlier row, for rows with a
            // null or empty child list.
            viewHolder.gv_working.setAdapter(null);
        }

        // Keeps the grid from taking focus inside the list row.
        viewHolder.gv_working.setFocusable(false);
        // The header text comes from the category bean, not from its children.
        String application_name = list.get(position).getApplication_name();
        viewHolder.tv_working_type.setText(application_name);
        // The handler captures position, and i is the tapped cell's index in that row's child
        // list. A new handler is set on every bind, replacing the one a recycled view carried.
        viewHolder.gv_working.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A team_id of 0, which is also the default when none is stored, stops here: only
                // callback.showPop runs, so nothing is recorded, checked or opened, and
                // setCallback must have been called before such a tap.
                int team_id = SPUtils.getInt(context, "team_id", 0);
                if (team_id == 0) {
                    callback.showPop();
                } else {
                    // Read through list and position rather than list_son, because list_son holds
                    // whichever row was bound last, not necessarily the tapped one.
                    application_code = list.get(position).getSon().get(i).getApplication_code();
                    String application_name = list.get(position).getSon().get(i).getApplication_name();
                    //记录用户当前使用的时间,记录时间，为显示最近使用提供时间依据
                    long time = System.currentTimeMillis();
                    // A new entry is only stored when the code is not yet listed; a repeat tap
                    // leaves the earlier entry, with its older time and place, untouched.
                    LatelyUsedBean bean = new LatelyUsedBean();
                    bean.setCode(application_code);
                    bean.setTime(time);
                    LogUtil.e(application_code + "");
                    bean.setName(application_name);
                    //是否有重复
                    boolean isRepeat = true;

                    // The trim runs before the duplicate check, so with more than 7 entries
                    // exactly one is removed, the last one, on every tap. Example: 8 entries and a
                    // new code gives 8 - 1 + 1 = 8 entries; 8 entries and a known code gives 7.
                    if (list_latelyUsed.size() > 7) {
                        for (int j = 0; j < list_latelyUsed.size(); j++) {
                            //最后一个数据
                            if (j == list_latelyUsed.size() - 1) {
                                LatelyUsedBean bean2 = list_latelyUsed.get(j);
                                // After this removal j moves past the shortened list, so the loop
                                // ends.
                                list_latelyUsed.remove(bean2);
                            }
                        }
                    }
                    // Only codes are compared, so a listed module is never added a second time
                    // regardless of its name or time.
                    for (int j = 0; j < list_latelyUsed.size(); j++) {
                        //和以前数据有重复发生，说明以前使用过
                        if (list_latelyUsed.get(j).getCode() == application_code) {
                            isRepeat = false;
                        }
                    }
                    //没有重复,直接添加
                    if (isRepeat) {
                        //新增的数据放在集合的最前面
                        list_latelyUsed.add(0, bean);
                    }

                    //将集合转换为String类型
                    Gson gson = new Gson();
                    String json_latelyUsed = gson.toJson(list_latelyUsed);

                    // The whole list is saved on every tap, including taps where only the trim
                    // changed it, so the stored copy always matches memory.
                    SPUtils.putString(context, "json_list_latelyUsed", json_latelyUsed);
                    LogUtil.e(i + "---");

                    // Most cases call isHavePermission first, which shows its own toast on
                    // refusal. Codes 1002006, 1002011, 1005002 and any code without a case show
                    // the "still being improved" toast instead, with no permission check.
                    switch (application_code) {
                        case 1001001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, NewZuZhiJiaGouActivity.class));
                            }
                            break;
                        case 1001002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, KaoQinListActivity.class));
                            }
                            break;
                        case 1001003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, GonggaoNoticeActivity.class));
                            }
                            break;
                        case 1001004:
                            // This case opens no screen: it broadcasts the action
                            // com.toContactsFragment and finishes the hosting screen, which
                            // requires context to be an Activity for the cast below.
                            if (isHavePermission(position, i)) {
                                Intent intent = new Intent("com.toContactsFragment");
                                context.sendBroadcast(intent);
                                ((Activity) context).finish();
                            }
                            break;
                        case 1001005:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, TeamSetActivity.class));
                            }
                            break;
                        case 1001006:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, GoodsGrantActivity.class));
                            }
                            break;
                        case 1001007:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, InviteJoinActivity.class));
                            }
                            break;
                        case 1001008:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ApplyDimissonActivity.class));
                            }
                            break;
                        case 1002001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, LeaveApproveActivity.class));
                            }
                            break;
                        case 1002002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, EvectionActivity.class));
                            }
                            break;
                        case 1002003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, BaoXiaoApprovedActivity.class));
                            }
                            break;
                        case 1002004:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, WorkReportApprovedActivity.class));
                            }
                            break;
                        case 1002005:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, WorkIssueActivity.class));
                            }
                            break;
                        case 1002006:
                            ToastUtils.showToast(context, "该功能正在完善中");
                            break;
                        case 1002007:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, WorkPlanApprovedActivity.class));
                            }
                            break;
                        case 1002008:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, SignCheckActivity.class));
                            }
                            break;
                        case 1002009:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, DimissionApprovedActivity.class));
                            }
                            break;
                        case 1002010:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ClickAppealApprovedActivity.class));
                            }
                            break;
                        case 1002011:
                            ToastUtils.showToast(context, "该功能正在完善中");
                            break;
                        case 1002012:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, JoinApproveActivity.class));
                            }
                            break;
                        case 1003001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, KaoqinClockActivity.class));
                            }
                            break;
                        case 1003002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, SignActivity.class));
                            }
                            break;
                        case 1003003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, LeaveActivity.class));
                            }
                            break;
                        case 1003004:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, EvectionApplyActivity.class));
                            }
                            break;
                        case 1003005:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, BaoXiaoApplyActivity.class));
                            }
                            break;
                        case 1003006:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, GoodsReceiveActivity.class));
                            }
                            break;
                        case 1003007:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, KaoQinReportFormsActivity.class));
                            }
                            break;
                        case 1003014:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, SportPathActivity.class));
                            }
                            break;

                        case 1004001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, DayReportActivity.class));
                            }
                            break;
                        case 1004002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, WeekReportActivity.class));
                            }
                            break;
                        case 1004003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, MonthReportActivity.class));
                            }
                            break;
                        case 1004004:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, WorkingPlanActivity.class));
                            }
                            break;
                        case 1004005:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, WorkWaittingActivity.class));
                            }
                            break;
                        case 1004006:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, OftenReportActivity.class));
                            }
                            break;
                        case 1004007:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, NotepadActivity.class));
                            }
                            break;

                        case 1005001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ClientManagerActivity.class));
                            }
                            break;
                        case 1005002:
                            ToastUtils.showToast(context, "该功能正在完善中");
                            break;
                        case 1005003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, AddClientActivity.class));
                            }
                            break;
                        case 1006001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, MarketActivity.class));
                            }
                            break;
                        case 1006002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, NewRuKuOrderActivity.class));
                            }
                            break;
                        case 1006003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, NewJinHuoOrderActivity.class));
                            }
                            break;
                        case 1006004:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, TimeAccountActivity.class));
                            }
                            break;
                        case 1006005:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, NewOutPutOrderActivity.class));
                            }
                            break;
                        case 1006006:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, NewCostBaoXiaoOrderActivity.class));
                            }
                            break;
                        case 1006007:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, PayOrderActivity.class));
                            }
                            break;
                        case 1006008:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ReceiptOrderActivity.class));
                            }
                            break;
                        case 1006009:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, JinHuoSaleReturnOrderActivity.class));
                            }
                            break;
                        case 1006010:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, SellOrderSaleReturnActivity.class));
                            }
                            break;
                        case 1006011:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, BorrowActivity.class));
                            }
                            break;
                        case 1006012:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, BasicsSetActivity.class));
                            }
                            break;
                        case 1006013:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, SalesOrderActivity.class));
                            }
                            break;
                        case 1006014:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, OfferActivity.class));
                            }
                            break;
                        case 1007001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ProcedureAddActivity.class));
                            }
                            break;
                        case 1007002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ProcedureReceiveActivity.class));
                            }
                            break;
                        case 1008001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, AdvanceOutputOrderCheckActivity.class));
                            }
                            break;
                        case 1008002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ReceiptOrderCheckActivity.class));
                            }
                            break;
                        case 1008003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, PayOrderCheckActivity.class));
                            }
                            break;
                        case 1008004:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, CostBaoXiaoOrderCheckActivity.class));
                            }
                            break;
                        case 1008005:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, BillsCheckActivity.class));
                            }
                            break;
                        case 1008006:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, JournalAccountActivity.class));
                            }
                            break;
                        case 1008007:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, GoodsStoreActivity.class));
                            }
                            break;
                        case 1008008:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, NewFlowCustomerActivity.class));
                            }
                            break;
                        // The 1010 cases all open OfficialAccountsListActivity through IntentUtil
                        // with boolean extras. 1010001 sends only isFromOfficialManage, while the
                        // later cases send flag, isFromSelectOffical and one key naming the chosen
                        // function.
                        case 1010001:
                            if (isHavePermission(position, i)) {
                                //板块管理
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isFromOfficialManage", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1010002:
                            if (isHavePermission(position, i)) {
                                //自动回复
                                Bundle bundle = new Bundle();
                                // flag and isFromSelectOffical are shared by every case from here
                                // on; only the middle key differs, autoReply in this case.
                                bundle.putBoolean("flag", true);
                                bundle.putBoolean("autoReply", true);
                                bundle.putBoolean("isFromSelectOffical", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1010003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ServiceMsgListActivity.class));
                            }
                            break;
                        case 1010004:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ServiceAccountManageActivity.class));
                            }
                            break;
                        case 1010005:
                            if (isHavePermission(position, i)) {
                                //群发消息
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("flag", true);
                                bundle.putBoolean("massedmsg", true);
                                bundle.putBoolean("isFromSelectOffical", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1010006:
                            if (isHavePermission(position, i)) {
                                //用户管理
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("flag", true);
                                bundle.putBoolean("usermanage", true);
                                bundle.putBoolean("isFromSelectOffical", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1010007:
                            if (isHavePermission(position, i)) {
                                //黑名单
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("flag", true);
                                bundle.putBoolean("blacklist", true);
                                bundle.putBoolean("isFromSelectOffical", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1010008:
                            if (isHavePermission(position, i)) {
                                //素材管理
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("flag", true);
                                bundle.putBoolean("materialManager", true);
                                bundle.putBoolean("isFromSelectOffical", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1010009:
                            if (isHavePermission(position, i)) {
                                //标签管理
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("flag", true);
                                bundle.putBoolean("labelManage", true);
                                bundle.putBoolean("isFromSelectOffical", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1010010:
                            if (isHavePermission(position, i)) {
                                //菜单管理
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("flag", true);
                                bundle.putBoolean("menuManage", true);
                                bundle.putBoolean("isFromSelectOffical", true);
                                IntentUtil.intent(context, OfficialAccountsListActivity.class, bundle);
                            }
                            break;
                        case 1011001:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, SaleroomStatisticActivity.class));
                            }
                            break;
                        case 1011002:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, ProfitStatisticsActivity.class));
                            }
                            break;
                        case 1011003:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, DueActivity.class));
                            }
                            break;
                        case 1011004:
                            if (isHavePermission(position, i)) {
                                context.startActivity(new Intent(context, CashActivity.class));
                            }
                            break;
                        // Any code not listed above lands here, so a tap on an unknown module
                        // still gives feedback.
                        default:
                            ToastUtils.showToast(context, "该功能正在完善中");
                            break;
                    }
                }
            }
        });
        //最后一条数据隐藏view
        if (position == list.size() - 1) {
            viewHolder.lineTwo.setVisibility(View.INVISIBLE);
        } else {
            // This branch is needed because views are recycled: a view last bound as the final row
            // would otherwise keep lineTwo hidden.
            viewHolder.lineTwo.setVisibility(View.VISIBLE);
        }
        // Only value 0 leaves the grid enabled; with any other value it is disabled, so taps are
        // ignored and the click handler above does not run.
        if (value == 0) {
            viewHolder.gv_working.setEnabled(true);
        } else {
            viewHolder.gv_working.setEnabled(false);
        }
        return view;
    }

    /**
     * Finds the tapped child from the row position and the cell index. An is_power of 0 shows the
     * no-permission toast and returns false, and any other value returns true with no toast; for
     * example is_power 1 allows the screen to open.
     */
    private boolean isHavePermission(int position, int i) {
        if (list.get(position).getSon().get(i).getIs_power() == 0) {
            ToastUtils.showToast(context, "您没有权限");
            return false;
        }
        return true;
    }

    /**
     * Needed before any tap made with no stored team_id, since the click handler then calls
     * showPop directly.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Lets the host screen respond when a module is tapped before a team_id is stored; the adapter
     * itself shows nothing then.
     */
    public interface Callback {
        void showPop();
    }


    /**
     * Holds the views of one row layout; lineTwo is the view hidden on the last row, and
     * gv_working holds the grid of child modules.
     */
    class ViewHolder {
        MyGridview gv_working;

        TextView tv_working_type;
        View lineOne, lineTwo;

    }

}
