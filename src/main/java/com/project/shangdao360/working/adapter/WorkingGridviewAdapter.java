/*
 * Binds a list of module entries to the cells of a grid, reusing inflated cells through a holder
 * kept in each cell's tag. Each cell shows a name, an icon chosen from the entry's application
 * code, a lock or a message badge depending on is_power, and an add or remove marker depending on
 * status_value. Tapping a marker flips that entry's status_value in the shared list and sends a
 * broadcast carrying the entry to any receiver registered for the action. The adapter never calls
 * notifyDataSetChanged, so a cell changes only when the grid next asks for its view.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.working.bean.WorkingBean;

import java.util.List;

public class WorkingGridviewAdapter extends BaseAdapter {

    /**
     * Backing data, held by reference, so the status changes made in the click handlers land in
     * the caller's own list.
     */
    List<WorkingBean.DataBean.TreeBean.SonBean> list;
    Context context;
    List<WorkingBean.DataBean.TreeBean.SonBean> list_default_module;

    public WorkingGridviewAdapter(List<WorkingBean.DataBean.TreeBean.SonBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setDefaultModule(List<WorkingBean.DataBean.TreeBean.SonBean> list_default_module) {
        this.list_default_module = list_default_module;
    }

    @Override
    public int getCount() {
        // The list must be non-null from construction, because the grid asks for the count before
        // it builds any cell.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow an entry if the list is reordered.
        return position;
    }

    /**
     * Caches the six child views of one inflated cell, so rebinding a recycled cell skips the
     * findViewById lookups.
     */
    class ViewHolder {
        ImageView iv_gridview_icon;
        TextView tv_gridview_name;
        ImageView icon_permission;
        ImageView icon_add;
        ImageView icon_reduce;
        TextView tv_number;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {

        // A null convertview means the grid has no cell to recycle, so one is inflated and its
        // holder is attached as the tag. Inflating with a null parent means the root's XML layout
        // params are not applied by inflate.
        ViewHolder holder;
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_gridview_working, null);
            holder.iv_gridview_icon = (ImageView) convertview.findViewById(R.id.iv_gridview_icon);
            holder.tv_gridview_name = (TextView) convertview.findViewById(R.id.tv_gridview_name);
            holder.icon_permission = (ImageView) convertview.findViewById(R.id.icon_permission);
            holder.tv_number = (TextView) convertview.findViewById(R.id.tv_number);
            holder.icon_add = (ImageView) convertview.findViewById(R.id.icon_add);
            holder.icon_reduce = (ImageView) convertview.findViewById(R.id.icon_reduce);
            convertview.setTag(holder);
        } else {
            // A recycled cell keeps whatever the previous position left, so every visibility and
            // listener below has to be set again on each bind.
            holder = (ViewHolder) convertview.getTag();
        }

        // Read once and used by both permission branches.
        int msg_count = list.get(position).getMsg_count();
        // Without permission the lock shows and the badge is hidden; the count is still written
        // into the badge, but it stays out of sight.
        if (list.get(position).getIs_power() == 0) {//无权限

            holder.icon_permission.setVisibility(View.VISIBLE);
            holder.tv_number.setVisibility(View.GONE);
            holder.tv_number.setText(msg_count + "");
        }
        // With permission the lock is INVISIBLE rather than GONE, so it keeps its space in the
        // layout. An is_power other than 0 or 1 runs neither branch and leaves the lock and badge
        // as the recycled cell had them.
        if (list.get(position).getIs_power() == 1) {//有权限
            holder.icon_permission.setVisibility(View.INVISIBLE);

            /**
             * 判断消息提示
             */
            if (msg_count == 0) {
                // A zero count hides the badge entirely rather than showing "0".
                holder.tv_number.setVisibility(View.GONE);

            } else {
                /**
                 * 判断消息数量是否大于99.
                 */
                if (msg_count > 99) {

                    // Counts above 99 are capped for the badge: 150 shows "99+", while 99 shows
                    // "99".
                    holder.tv_number.setText("99+");

                } else {
                    holder.tv_number.setText("" + msg_count);
                }
                // The badge becomes visible only after its text is set, for any count other than
                // zero.
                holder.tv_number.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 根据状态显示添加或移除图标
         */
        if (list.get(position).getStatus_value() == 1) {
            // status_value 1 shows the add marker, -1 shows the remove marker, and any other value
            // (for example 0) shows neither.
            holder.icon_add.setVisibility(View.VISIBLE);
            holder.icon_reduce.setVisibility(View.GONE);
        } else if (list.get(position).getStatus_value() == -1) {
            holder.icon_add.setVisibility(View.GONE);
            holder.icon_reduce.setVisibility(View.VISIBLE);
        } else {
            holder.icon_add.setVisibility(View.GONE);
            holder.icon_reduce.setVisibility(View.GONE);
        }

        // Both listeners are replaced on every bind, so a recycled cell acts on its current
        // position, which reaches the handlers through the final parameter.
        holder.icon_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status flips to -1 before the broadcast is built, so the entry sent already
                // counts as added. Nothing here redraws the cell, so the marker swaps only when
                // this position is bound again.
                list.get(position).setStatus_value(-1);

                Intent intent_addSonBean=new Intent("com.change.bool");
                // putExtra with a bean object compiles only if SonBean is Serializable or
                // Parcelable; receivers read the entry under the "addSonBean" key.
                intent_addSonBean.putExtra("addSonBean", list.get(position));
                context.sendBroadcast(intent_addSonBean);
            }
        });

        holder.icon_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The remove path runs in the reverse order of the add path: it broadcasts under
                // "delSonBean" first and sets status_value to 1 afterwards.
                Intent intent_delSonBean = new Intent("com.del.module");
                intent_delSonBean.putExtra("delSonBean", list.get(position));
                context.sendBroadcast(intent_delSonBean);
                list.get(position).setStatus_value(1);

            }
        });

        int code = list.get(position).getApplication_code();

        String name = list.get(position).getApplication_name();
        holder.tv_gridview_name.setText(name);

        // equals is called on the name, so application_name must be non-null. A match only logs
        // this module's code and changes nothing on screen.
        if (name.equals("企业通讯录")) {
            LogUtil.e("企业通讯录: " + code);
        }

        // The icon comes from application_code. The codes are seven digits whose leading four
        // group them, matching the section comments below: 1002003, for example, sits with the
        // other 1002xxx approval entries.
        switch (code) {

            /**
             * 基础设置
             */
            case 1001001://组织架构
                holder.iv_gridview_icon.setImageResource(R.mipmap.framework);
                break;

            case 1001002://考勤设置
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqinset);
                break;

            case 1001003://广播公告
                holder.iv_gridview_icon.setImageResource(R.mipmap.broadcast_icon);
                break;

            case 1001004://企业通讯录
                holder.iv_gridview_icon.setImageResource(R.mipmap.qiye_contacts);
                break;

            case 1001005://团队设置
                holder.iv_gridview_icon.setImageResource(R.mipmap.team_set);
                break;

            case 1001006://物品发放
                holder.iv_gridview_icon.setImageResource(R.mipmap.wupinfafang);
                break;

            case 1001007://邀请加入
                holder.iv_gridview_icon.setImageResource(R.mipmap.invite_join);
                break;

            case 1001008://离职申请
                holder.iv_gridview_icon.setImageResource(R.mipmap.leave_apply);
                break;

            /**
             * 审批
             */
            case 1002001://请假审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.qingjia_approve);
                break;

            case 1002002://出差审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.air_approve);
                break;

            case 1002003://报销审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao_approve);
                break;

            case 1002004://工作伙伴
                holder.iv_gridview_icon.setImageResource(R.mipmap.workmate);
                break;

            case 1002005://工作转交
                holder.iv_gridview_icon.setImageResource(R.mipmap.work_transmit);
                break;

            case 1002006://考勤统计
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqin_statistics);
                break;

            case 1002007://工作安排审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.workplan_approve);
                break;

            case 1002008://签到审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.sign_approve);
                break;

            case 1002009://离职审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.lizhishenpi);
                break;

            case 1002010://打卡审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.dakashenpi);
                break;

            case 1002011://申诉审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.shensushenpi);
                break;

            case 1002012://邀请加入审批
                holder.iv_gridview_icon.setImageResource(R.mipmap.join_approve);
                break;
            /**
             * 考勤管理
             */
            case 1003001://打卡
                holder.iv_gridview_icon.setImageResource(R.mipmap.kaoqin_daka);
                break;

            case 1003002://两步签到
                holder.iv_gridview_icon.setImageResource(R.mipmap.sign_two);
                break;

            case 1003003://请假
                holder.iv_gridview_icon.setImageResource(R.mipmap.qingjia);
                break;

            case 1003004://出差
                holder.iv_gridview_icon.setImageResource(R.mipmap.evection);
                break;

            case 1003005://报销
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao);
                break;
            case 1003014:
                holder.iv_gridview_icon.setImageResource(R.mipmap.point);
                break;

            case 1003006://物品接收
                holder.iv_gridview_icon.setImageResource(R.mipmap.wupinjieshou);
                break;

            case 1003007://考勤报表
                holder.iv_gridview_icon.setImageResource(R.mipmap.kao_qin_report_forms);
                break;
            /**
             * 报告管理
             */
            case 1004001://日报
                holder.iv_gridview_icon.setImageResource(R.mipmap.day_report);
                break;

            case 1004002://周报
                holder.iv_gridview_icon.setImageResource(R.mipmap.week_reprot);
                break;

            case 1004003://月报
                holder.iv_gridview_icon.setImageResource(R.mipmap.month_report);
                break;

            case 1004004://工作计划
                holder.iv_gridview_icon.setImageResource(R.mipmap.workplan);
                break;

            case 1004005://记录工作
                holder.iv_gridview_icon.setImageResource(R.mipmap.unworking);
                break;

            case 1004006://报告管理
                holder.iv_gridview_icon.setImageResource(R.mipmap.hous_report);
                break;

            case 1004007://记事本
                holder.iv_gridview_icon.setImageResource(R.mipmap.jishiben);
                break;

            /**
             * 客户管理
             */
            case 1005001://客户管理
                holder.iv_gridview_icon.setImageResource(R.mipmap.client_manager);
                break;

            case 1005002://进展跟踪
                holder.iv_gridview_icon.setImageResource(R.mipmap.progress);
                break;

            case 1005003://新的客户
                holder.iv_gridview_icon.setImageResource(R.mipmap.new_client);
                break;

            /**
             * 进出管理
             */
            case 1006001://销售
                holder.iv_gridview_icon.setImageResource(R.mipmap.sell_icon);
                break;

            case 1006002://入库
                holder.iv_gridview_icon.setImageResource(R.mipmap.ruku_order_icon);
                break;

            case 1006003://进货
                holder.iv_gridview_icon.setImageResource(R.mipmap.jinhuo_order_icon);
                break;

            case 1006004://库存账目
                holder.iv_gridview_icon.setImageResource(R.mipmap.time_account_icon);
                break;

            case 1006005://其他出库单
                holder.iv_gridview_icon.setImageResource(R.mipmap.other_out_order);
                break;

            case 1006006://报销单
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao_order);
                break;

            case 1006007://付款单
                holder.iv_gridview_icon.setImageResource(R.mipmap.pay_order);
                break;

            case 1006008://收款单
                holder.iv_gridview_icon.setImageResource(R.mipmap.receipt_order);
                break;
            case 1006009://进货退货
                holder.iv_gridview_icon.setImageResource(R.mipmap.icon_jinhuo_return);
                break;
            case 1006010://销售退货
                holder.iv_gridview_icon.setImageResource(R.mipmap.sell_return);
                break;

            case 1006011://借入借出
                holder.iv_gridview_icon.setImageResource(R.mipmap.icon_borrow);
                break;

            case 1006012://基础设置
                holder.iv_gridview_icon.setImageResource(R.mipmap.base_set);
                break;

            case 1006013://销售订单
                holder.iv_gridview_icon.setImageResource(R.mipmap.sales_order);
                break;

            case 1006014://报价单
                holder.iv_gridview_icon.setImageResource(R.mipmap.baojiadan);
                break;
            /**
             * 流程再造
             */
            case 1007001://流程再造
                holder.iv_gridview_icon.setImageResource(R.mipmap.liuchengzaizao);
                break;

            case 1007002://流程接单
                holder.iv_gridview_icon.setImageResource(R.mipmap.procedure_receive);
                break;

            /**
             * 进销存审核
             */
            case 1008001://其他入库单
                // 1008001 and 1008005 share this drawable, and 1006004 and 1008006 both use
                // time_account_icon, so two different modules can look the same in the grid.
                holder.iv_gridview_icon.setImageResource(R.mipmap.advance_out_order_check);
                break;

            case 1008002://收款单
                holder.iv_gridview_icon.setImageResource(R.mipmap.receipt_order_check);
                break;

            case 1008003://付款单
                holder.iv_gridview_icon.setImageResource(R.mipmap.pay_order_check);
                break;

            case 1008004://报销单
                holder.iv_gridview_icon.setImageResource(R.mipmap.baoxiao_order_check);
                break;

            case 1008005://其他出库单
                holder.iv_gridview_icon.setImageResource(R.mipmap.advance_out_order_check);
                break;

            case 1008006://领料单
                holder.iv_gridview_icon.setImageResource(R.mipmap.time_account_icon);
                break;

            case 1008007://出货单
                holder.iv_gridview_icon.setImageResource(R.mipmap.store);
                break;

            case 1008008://客户流水
                holder.iv_gridview_icon.setImageResource(R.mipmap.kehuliushui);
                break;

            /**
             * 微信管理
             */
            case 1010001://公众号设置
                holder.iv_gridview_icon.setImageResource(R.mipmap.official_account);
                break;

            case 1010002://自动回复
                holder.iv_gridview_icon.setImageResource(R.mipmap.auto_reply);
                break;

            case 1010003://服务号群发消息
                holder.iv_gridview_icon.setImageResource(R.mipmap.service_bmsg);
                break;

            case 1010004://服务号设置
                holder.iv_gridview_icon.setImageResource(R.mipmap.service_account);
                break;

            case 1010005://订阅号群发消息
                holder.iv_gridview_icon.setImageResource(R.mipmap.massed_amsg);
                break;

            case 1010006://公众号用户
                holder.iv_gridview_icon.setImageResource(R.mipmap.office_user);
                break;

            case 1010007://黑名单
                holder.iv_gridview_icon.setImageResource(R.mipmap.black_list);
                break;

            case 1010008://素材管理
                holder.iv_gridview_icon.setImageResource(R.mipmap.material_manager);
                break;

            case 1010009://标签管理
                holder.iv_gridview_icon.setImageResource(R.mipmap.label_manage);
                break;

            case 1010010://自定义菜单
                holder.iv_gridview_icon.setImageResource(R.mipmap.menu);
                break;

            /**
             * 订单统计
             */
            case 1011001://销售统计
                holder.iv_gridview_icon.setImageResource(R.mipmap.saleroom_statistic);
                break;

            case 1011002://销售利润
                holder.iv_gridview_icon.setImageResource(R.mipmap.profit);
                break;

            case 1011003://待收账款
                holder.iv_gridview_icon.setImageResource(R.mipmap.account_receivable);
                break;

            case 1011004://现金统计
                holder.iv_gridview_icon.setImageResource(R.mipmap.cash);
                break;


            // Code 0 is kept apart from unknown codes and draws the "more" icon.
            case 0:
                holder.iv_gridview_icon.setImageResource(R.mipmap.more);
                break;

            default:
                // Any unlisted code still gets an icon here, unlike the search adapter, which
                // clears it.
                holder.iv_gridview_icon.setImageResource(R.mipmap.new_funcation);
                break;

        }

        // Either the recycled view or the newly inflated one, now bound to this position.
        return convertview;
    }
}
