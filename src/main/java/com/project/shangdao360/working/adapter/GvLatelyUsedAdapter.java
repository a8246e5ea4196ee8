/*
 * Renders a grid of recently used features, where each list element is an integer feature code
 * that getView turns into an icon and a Chinese label through one large switch. The count, item
 * and id methods all read from the same list, so the grid shows one cell per code, in list order.
 * Cell views are inflated once from item_gridview_working and then reused through a ViewHolder
 * kept in the view's tag, so every bind must rewrite the widgets for the new position. The list is
 * held by reference, so changes made to it by the owner show up the next time the grid redraws.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;

import java.util.List;

/**
 * 按功能编号显示最近使用功能的图标和名称
 */
public class GvLatelyUsedAdapter extends BaseAdapter {
    /**
     * Feature codes in display order. The constructor stores a raw List unchecked, so a
     * non-Integer element only fails, with a ClassCastException, when getView reads it.
     */
    List<Integer> list;
    /**
     * Used only to obtain a LayoutInflater for new cells.
     */
    Context context;

    /**
     * Keeps the caller's list without copying it, so later edits to that list change what the grid
     * shows. A null list makes getCount throw.
     */
    public GvLatelyUsedAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One cell per stored code, duplicates included, so the same feature can appear twice.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed Integer code itself, not a view or a label.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {

        View view;
        ViewHolder holder;
        // A fresh cell is inflated only when the grid offers no recycled view. The holder caches
        // both child lookups, so findViewById runs once per cell rather than once per bind.
        if (convertview == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview_working, null);
            holder.iv_gridview_icon = (ImageView) view.findViewById(R.id.iv_gridview_icon);
            holder.tv_gridview_name = (TextView) view.findViewById(R.id.tv_gridview_name);
            // The holder rides in the tag. The else branch relies on every recycled view having
            // come through this branch.
            view.setTag(holder);
        } else {
            view = convertview;
            holder = (ViewHolder) view.getTag();
        }
        // Unboxing the element here throws NullPointerException if the list holds null.
        int index = list.get(position);
        // Each matched case sets both the icon and the label, then breaks. The order of the cases
        // does not matter, so the 1008 block sitting before the 1007 block has no effect. For
        // example, a stored 1002003 selects baoxiao_approve and the text 报销审批.
        switch (index) {
            // Codes 1001001 to 1001008 cover the labels from 组织架构 (organization structure) to 离职申请
            // (resignation request).
            case 1001001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.framework);
                holder.tv_gridview_name.setText("组织架构");
                break;
            case 1001002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqinset);
                holder.tv_gridview_name.setText("考勤设置");
                break;
            case 1001003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.broadcast_icon);
                holder.tv_gridview_name.setText("公告通知");
                break;
            case 1001004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.qiye_contacts);
                holder.tv_gridview_name.setText("企业通讯录");
                break;
            case 1001005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.team_set);
                holder.tv_gridview_name.setText("团队设置");
                break;
            case 1001006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.wupinfafang);
                holder.tv_gridview_name.setText("物品发放");
                break;
            case 1001007:
                holder.iv_gridview_icon.setImageResource(R.mipmap.invite_join);
                holder.tv_gridview_name.setText("邀请加入");
                break;
            case 1001008:
                holder.iv_gridview_icon.setImageResource(R.mipmap.leave_apply);
                holder.tv_gridview_name.setText("离职申请");
                break;
            // The 1002 block, 1002001 to 1002012, holds the approval and review entries such as
            // 请假审批 and 签到审阅.
            case 1002001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.qingjia_approve);
                holder.tv_gridview_name.setText("请假审批");
                break;
            case 1002002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.air_approve);
                holder.tv_gridview_name.setText("出差审批");
                break;
            case 1002003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao_approve);
                holder.tv_gridview_name.setText("报销审批");
                break;
            case 1002004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.workmate);
                holder.tv_gridview_name.setText("工作汇报审阅");
                break;
            case 1002005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.work_transmit);
                holder.tv_gridview_name.setText("工作下发");
                break;
            case 1002006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqin_statistics);
                holder.tv_gridview_name.setText("考勤统计");
                break;
            case 1002007:
                holder.iv_gridview_icon.setImageResource(R.mipmap.workplan_approve);
                holder.tv_gridview_name.setText("工作计划审阅");
                break;
            case 1002008:
                holder.iv_gridview_icon.setImageResource(R.mipmap.sign_approve);
                holder.tv_gridview_name.setText("签到审阅");
                break;
            case 1002009:
                holder.iv_gridview_icon.setImageResource(R.mipmap.lizhishenpi);
                holder.tv_gridview_name.setText("离职审批");
                break;
            case 1002010:
                holder.iv_gridview_icon.setImageResource(R.mipmap.dakashenpi);
                holder.tv_gridview_name.setText("打卡审批");
                break;
            case 1002011:
                holder.iv_gridview_icon.setImageResource(R.mipmap.shensushenpi);
                holder.tv_gridview_name.setText("申诉审批");
                break;
            case 1002012://加入审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.join_approve);
                holder.tv_gridview_name.setText("加入审批");
                break;
            // Codes 1003001 to 1003006 are personal actions: clock-in, sign-in, leave, business
            // trip, reimbursement and receiving goods.
            case 1003001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqin_daka);
                holder.tv_gridview_name.setText("考勤打卡");
                break;
            case 1003002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.sign_two);
                holder.tv_gridview_name.setText("签到");
                break;
            case 1003003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.qingjia);
                holder.tv_gridview_name.setText("请假");
                break;
            case 1003004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.evection);
                holder.tv_gridview_name.setText("出差");
                break;
            case 1003005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao);
                holder.tv_gridview_name.setText("报销");
                break;
            case 1003006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.wupinjieshou);
                holder.tv_gridview_name.setText("接收物品");
                break;
            // Codes 1004001 to 1004007 cover the daily, weekly and monthly reports, the work plan,
            // to-do items, 时时报 and the notepad.
            case 1004001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.day_report);
                holder.tv_gridview_name.setText("日报");
                break;
            case 1004002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.week_reprot);
                holder.tv_gridview_name.setText("周报");
                break;
            case 1004003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.month_report);
                holder.tv_gridview_name.setText("月报");
                break;
            case 1004004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.workplan);
                holder.tv_gridview_name.setText("工作计划");
                break;
            case 1004005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.unworking);
                holder.tv_gridview_name.setText("工作待办");
                break;
            case 1004006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.hous_report);
                holder.tv_gridview_name.setText("时时报");
                break;
            case 1004007:
                holder.iv_gridview_icon.setImageResource(R.mipmap.jishiben);
                holder.tv_gridview_name.setText("记事本");
                break;
            // Codes 1005001 to 1005003 are the customer entries: management, progress tracking and
            // new customers.
            case 1005001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.client_manager);
                holder.tv_gridview_name.setText("客户管理");
                break;
            case 1005002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.progress);
                holder.tv_gridview_name.setText("进度跟踪");
                break;
            case 1005003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.new_client);
                holder.tv_gridview_name.setText("新客户");
                break;
            // Codes 1006001 to 1006012 are mostly document forms (sales, stock-in, purchase,
            // payment, receipt, returns and loan), followed by 基础设置 (basic settings).
            case 1006001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.sell_icon);
                holder.tv_gridview_name.setText("销售单");
                break;
            case 1006002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.ruku_order_icon);
                holder.tv_gridview_name.setText("入库单");
                break;
            case 1006003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.jinhuo_order_icon);
                holder.tv_gridview_name.setText("进货单");
                break;

            case 1006004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.time_account_icon);
                holder.tv_gridview_name.setText("时间流水账");
                break;
            case 1006005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.other_out_order);
                holder.tv_gridview_name.setText("出库单");
                break;
            case 1006006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao_order);
                holder.tv_gridview_name.setText("费用报销单");
                break;
            case 1006007:
                holder.iv_gridview_icon.setImageResource(R.mipmap.pay_order);
                holder.tv_gridview_name.setText("付款单");
                break;
            case 1006008:
                holder.iv_gridview_icon.setImageResource(R.mipmap.receipt_order);
                holder.tv_gridview_name.setText("收款单");
                break;
            case 1006009:
                holder.iv_gridview_icon.setImageResource(R.mipmap.icon_jinhuo_return);
                holder.tv_gridview_name.setText("进货退货单");
                break;
            case 1006010:
                holder.iv_gridview_icon.setImageResource(R.mipmap.sell_return);
                holder.tv_gridview_name.setText("销售退货单");
                break;
            case 1006011:
                holder.iv_gridview_icon.setImageResource(R.mipmap.icon_borrow);
                holder.tv_gridview_name.setText("借款单");
                break;
            case 1006012:
                holder.iv_gridview_icon.setImageResource(R.mipmap.base_set);
                holder.tv_gridview_name.setText("基础设置");
                break;
            // The 1008 entries are document checks. Code 1008005 reuses the 1008001 icon, and
            // 1008006 reuses the 1006004 icon with a shorter label, so an icon alone does not
            // identify a code.
            case 1008001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.advance_out_order_check);
                holder.tv_gridview_name.setText("预出库单审核");
                break;
            case 1008002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.receipt_order_check);
                holder.tv_gridview_name.setText("收款单审核");
                break;
            case 1008003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.pay_order_check);
                holder.tv_gridview_name.setText("付款单审核");
                break;
            case 1008004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao_order_check);
                holder.tv_gridview_name.setText("报销单审核");
                break;
            case 1008005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.advance_out_order_check);
                holder.tv_gridview_name.setText("单据审核");
                break;
            case 1008006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.time_account_icon);
                holder.tv_gridview_name.setText("流水账");
                break;
            // Codes 1007001 and 1007002 are the process entries for adding and receiving.
            case 1007001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.liuchengzaizao);
                holder.tv_gridview_name.setText("流程增加");
                break;
            case 1007002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.procedure_receive);
                holder.tv_gridview_name.setText("流程接收");
                break;
            // Codes 1010001 to 1010010 manage an official account: auto replies, customer-service
            // messages and accounts, mass messages, users, the blacklist, materials, tags and
            // menus.
            case 1010001:
                holder.iv_gridview_icon.setImageResource(R.mipmap.official_account);
                holder.tv_gridview_name.setText("公众号管理");
                break;
            case 1010002:
                holder.iv_gridview_icon.setImageResource(R.mipmap.auto_reply);
                holder.tv_gridview_name.setText("自动回复");
                break;
            case 1010003:
                holder.iv_gridview_icon.setImageResource(R.mipmap.service_bmsg);
                holder.tv_gridview_name.setText("客服消息");
                break;
            case 1010004:
                holder.iv_gridview_icon.setImageResource(R.mipmap.service_account);
                holder.tv_gridview_name.setText("客服账号");
                break;
            case 1010005:
                holder.iv_gridview_icon.setImageResource(R.mipmap.massed_amsg);
                holder.tv_gridview_name.setText("群发消息");
                break;
            case 1010006:
                holder.iv_gridview_icon.setImageResource(R.mipmap.office_user);
                holder.tv_gridview_name.setText("公众号用户");
                break;
            case 1010007:
                holder.iv_gridview_icon.setImageResource(R.mipmap.black_list);
                holder.tv_gridview_name.setText("黑名单");
                break;
            case 1010008:
                holder.iv_gridview_icon.setImageResource(R.mipmap.material_manager);
                holder.tv_gridview_name.setText("素材管理");
                break;
            case 1010009:
                holder.iv_gridview_icon.setImageResource(R.mipmap.label_manage);
                holder.tv_gridview_name.setText("标签管理");
                break;
            case 1010010:
                holder.iv_gridview_icon.setImageResource(R.mipmap.menu);
                holder.tv_gridview_name.setText("菜单管理");
                break;
            // Any code not listed, including 0 or negative values, gets the generic new_funcation
            // icon. This branch does not set the label, so the TextView keeps whatever text it
            // already had.
            default:
                holder.iv_gridview_icon.setImageResource(R.mipmap.new_funcation);
                break;
        }
        return view;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter. It only caches the
     * two child views of one cell.
     */
    class ViewHolder {
        ImageView iv_gridview_icon;
        TextView tv_gridview_name;
    }
}
