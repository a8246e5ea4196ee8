package com.project.shangdao360.message.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.JoinTeamOneActivity;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.message.activity.GongGaoListActivity;
import com.project.shangdao360.message.activity.NotificationListActivity;
import com.project.shangdao360.message.activity.SearchActivity;
import com.project.shangdao360.message.adapter.LatelyMessageAdapter;
import com.project.shangdao360.message.bean.ClickCardExceptionBean;
import com.project.shangdao360.message.bean.CodeInformationBean;
import com.project.shangdao360.message.bean.FestivalBean;
import com.project.shangdao360.message.bean.LatelyMeaasgeBean;
import com.project.shangdao360.message.bean.UserInfoBean;
import com.project.shangdao360.swipemenu.library.SwipeMenu;
import com.project.shangdao360.swipemenu.library.SwipeMenuCreator;
import com.project.shangdao360.swipemenu.library.SwipeMenuItem;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.wode.activity.ApproveBaseInfoActivity;
import com.project.shangdao360.wode.activity.ApprovedResultActivity;
import com.project.shangdao360.wode.activity.MyKaoqinActivity;
import com.project.shangdao360.working.activity.AdvanceOutputOrderCheckActivity;
import com.project.shangdao360.working.activity.AppealRecordActivity;
import com.project.shangdao360.working.activity.BaoXiaoApplyOrderActivity;
import com.project.shangdao360.working.activity.ClickAppealApprovedActivity;
import com.project.shangdao360.working.activity.ClientBaifangDetailActivity;
import com.project.shangdao360.working.activity.CostBaoXiaoOrderCheckActivity;
import com.project.shangdao360.working.activity.DimissionApprovedActivity;
import com.project.shangdao360.working.activity.EvectionApplyOrderActivity;
import com.project.shangdao360.working.activity.GoodsReceiveActivity;
import com.project.shangdao360.working.activity.GrantRecordActivity;
import com.project.shangdao360.working.activity.JinhuoOrderActivity;
import com.project.shangdao360.working.activity.JoinApproveActivity;
import com.project.shangdao360.working.activity.LeaveOrderActivity;
import com.project.shangdao360.working.activity.PayOrderCheckActivity;
import com.project.shangdao360.working.activity.ProcedureReceiveActivity;
import com.project.shangdao360.working.activity.ReceiptOrderCheckActivity;
import com.project.shangdao360.working.activity.ServiceMsgListActivity;
import com.project.shangdao360.working.activity.SignDetailActivity;
import com.project.shangdao360.working.activity.WorkIssueDetailActivity;
import com.project.shangdao360.working.activity.WorkPlanDetailActivity;
import com.project.shangdao360.working.activity.WorkReportDetailActivity;
import com.project.shangdao360.working.activity.WorkWattingDetailActivity;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class MessageFragment extends Fragment implements View.OnClickListener{
    private View view;
    private RelativeLayout rl_gonggao;
    private RelativeLayout rl_notification;
    List<LatelyMeaasgeBean> list = new ArrayList<>();
    private TextView tv_title;

    private SwipeMenuListView lv_message;
    private LatelyMessageAdapter latelyMessageAdapter;
    private int page=1;
    List<LatelyMeaasgeBean.DataBean.MessageBean> AllList = new ArrayList<>();
    private LinearLayout ll_search;
    private TextView tv_unread_gonggaoNumber;
    private TextView tv_unread_tongzhiNumber;
    private int anc_unread;
    private int mes_unread;
    private int user_id;
    private int message_push_id;
    private int team_id;
    private Intent intent;
    private int data_id;
    private ImageView iv_search;
    private String team_name;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                tv_title.setText(team_name);
            }

            if (msg.what == 1) {
                tv_unread_gonggaoNumber.setText(anc_unread + "条未读");
                tv_unread_tongzhiNumber.setText(mes_unread + "条未读");
            }
        }
    };
    private PullToRefreshScrollView sv;
    private int versionCode;
    private String versionName;
    private Uri apkUri;
    private String update_contents;
    private String update_url;
    private int edition_code;
    private String edition_name;
    private TextView tv_now_update;
    private TextView tv_code;
    private TextView tv_update_contents;
    private LinearLayout ll_cancel;
    private CustomPopWindow mPopWindow;
    private Dialog dialog_card;
    private int ycsign_count;
    private Dialog dialog_close;
    private String path;
    private int fp_id;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message, container, false);
        initView();
        initSwipeMenu();
        http_updataApp();//判断版本
        return view;
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                openItem.setWidth(dp2px(90));
                openItem.setTitle("删除");
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        lv_message.setMenuCreator(creator);
        lv_message.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        http_del_msg(position,AllList.get(position).getMessage_push_id());
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        http_user_info();//获取用户及团队信息
        page = 1;
        http_getData(page);
    }


    /**
     * 打卡异常
     * */
    private void http_click_card_exception() {
        OkHttpUtils.post().url("https://oa.example/api/sign_remind/sign_yctj")

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,getActivity());
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("打卡异常" + response);
                        try {
                            ClickCardExceptionBean dataBean = new Gson().fromJson(response, ClickCardExceptionBean.class);
                            int status = dataBean.getStatus();
                            dataBean.getMsg();
                            if (status == 1) {
                                ycsign_count = dataBean.getData().getYcsign_count();
                                //更新版本
                                if (edition_code > versionCode) {
                                    showPopopwindow_updateApp();
                                    tv_code.setText(edition_name);
                                    tv_update_contents.setText(update_contents.replaceAll("\\\\n","\n"));
                                    backgroundAlpha(0.5f);
                                } else {
                                    //打卡异常
                                    if (ycsign_count != 0) {
                                        showClickCardExceptionDialog(ycsign_count);
                                    } else {
                                        //节日海报
                                        http_festival();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (isAdded())
                                ToastUtils.showCenterToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                        }


                    }
                });
    }


    /**
     * 节日海报
     * */
    private void http_festival() {
        OkHttpUtils.post().url("https://oa.example/api/festival/festival_show")

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,getActivity());
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("节日海报" + response);
                        try {
                            FestivalBean dataBean = new Gson().fromJson(response, FestivalBean.class);
                            int status = dataBean.getStatus();
                            dataBean.getMsg();
                            if (status == 1) {
                                fp_id = dataBean.getData().getFp_id();
                                path = dataBean.getData().getPath();
                                if (!TextUtils.isEmpty(path)) {
                                    showFestivalDialog(path);
                                }

                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                        }


                    }
                });
    }

    /**
     * 节日  标记已读
     * */
    private void http_festival_read(int fp_id) {
        OkHttpUtils.post().url("https://oa.example/api/festival/read_done")
                .addParams("fp_id",fp_id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,getActivity());
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("已读" + response);
                        try {
                            CommitSuccessBean dataBean = new Gson().fromJson(response, CommitSuccessBean.class);
                            dataBean.getStatus();
                            dataBean.getMsg();
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                        }


                    }
                });
    }

    /**
     * 右滑删除消息
     *
     * */
    private void http_del_msg(final int position, int message_push_id) {
        OkHttpUtils.post().url("https://oa.example/api/announce/mess_delete")
                .addParams("team_id", team_id + "")
                .addParams("message_push_id", "" + message_push_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(getActivity(), "");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("删除消息:" + response);
                        try {
                            CommitSuccessBean dataBean = new Gson().fromJson(response, CommitSuccessBean.class);
                            int status = dataBean.getStatus();
                            String msg = dataBean.getMsg();
                            if (status == 1) {
                                AllList.remove(position);
                                latelyMessageAdapter.notifyDataSetChanged();
                                ToastUtils.showToast(getActivity(), msg);
                            } else {
                                ToastUtils.showToast(getActivity(), msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                        }


                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void http_user_info() {
        int user_id = SPUtils.getInt(getActivity(), "user_id", 0);
        OkHttpUtils.post().url("https://oa.example/api/user/userinfo")
                .addParams("user_id", user_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(getActivity(), "");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(getClass().getName() + "用户信息" + response);
                        try {
                            UserInfoBean dataBean = new Gson().fromJson(response, UserInfoBean.class);
                            int status = dataBean.getStatus();
                            if (status == 1) {
                                team_id  = dataBean.getData().getTeam_id();
                                team_name = dataBean.getData().getTeam_name();
                                int is_manager = dataBean.getData().getIs_manager();
                                SPUtils.putInt(getActivity(),"is_manager",is_manager);
                                handler.sendEmptyMessage(0);
                            }


                        } catch (Exception e) {

                            ToastUtils.showToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 判断版本号及版本信息
     */
    private void http_updataApp() {
        OkHttpUtils.post().url("https://oa.example/api/edition/index")
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(getActivity(), "");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("版本信息:" + response);
                        try {
                            CodeInformationBean dataBean = new Gson().fromJson(response, CodeInformationBean.class);
                            int status = dataBean.getStatus();
                            if (status == 1) {
                                edition_code = dataBean.getData().getEdition_code();
                                edition_name = dataBean.getData().getEdition_name();
                                update_contents = dataBean.getData().getUpdate_contents();
                                update_url =dataBean.getData().getUpdate_url();
                                versionCode = getVersionCode();
                                //打卡异常,更新版本
                                http_click_card_exception();
                            }


                        } catch (Exception e) {

                            if(isAdded())
                                ToastUtils.showToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 网络请求
     */
    private void http_getData(final int page) {
        final int team_id = SPUtils.getInt(getActivity(), "team_id", 0);

        OkHttpUtils.post().url("https://oa.example/api/announce/index")
                .addParams("team_id", team_id + "")
                .addParams("page", "" + page)
                .addParams("limit","15")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadFailed(page);
                        ToastUtils.showToast(getActivity(), "");
                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        LogUtil.e("消息--" + response);
                        try {
                            LatelyMeaasgeBean dataBean = new Gson().fromJson(response, LatelyMeaasgeBean.class);
                            int status = dataBean.getStatus();
                            String msg = dataBean.getMsg();
                            if (status == 1) {
                                if (dataBean.getData() != null) {
                                    // an empty first page also shows the unread counts and clears the old rows
                                    if (dataBean.getData().getMessage() != null) {
                                        List<LatelyMeaasgeBean.DataBean.MessageBean> message = dataBean.getData().getMessage();
                                        anc_unread = dataBean.getData().getAnnounce().getAnc_unread();
                                        mes_unread = dataBean.getData().getAnnounce().getMes_unread();

                                        //总未读数
                                        int unRead = dataBean.getData().getUn_read();
                                        //更新通知消息
                                        handler.sendEmptyMessage(1);

                                        if (getActivity() != null) {
                                            Intent intent = new Intent("COM.MESSAGE_NUMBER");
                                            intent.putExtra("un_read", unRead);
                                            getActivity().sendBroadcast(intent);
                                        }
                                        if(page==1)
                                        AllList.clear();
                                        AllList.addAll(message);
                                        if (latelyMessageAdapter == null) {
                                            latelyMessageAdapter = new LatelyMessageAdapter(AllList, getActivity());
                                            lv_message.setAdapter(latelyMessageAdapter);
                                        } else {
                                            latelyMessageAdapter.notifyDataSetChanged();
                                        }
                                    }

                                }

                                sv.onRefreshComplete();
                            }else {
                                onLoadFailed(page);
                                ToastUtils.showToast(getActivity(),msg );
                            }

                        } catch (Exception e) {
                            onLoadFailed(page);
                            if(isAdded())
                                ToastUtils.showToast(getActivity(), getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    private void onLoadFailed(int failedPage) {
        sv.onRefreshComplete();
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }



    //pop升级版本
    private void showPopopwindow_updateApp() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_code_refresh, null);
        tv_code = (TextView) popupView.findViewById(R.id.tv_code);
        ll_cancel = (LinearLayout) popupView.findViewById(R.id.ll_cancel);
        tv_now_update = (TextView) popupView.findViewById(R.id.tv_now_update);
        tv_update_contents = (TextView) popupView.findViewById(R.id.tv_update_contents);
        ll_cancel.setOnClickListener(this);
        tv_now_update.setOnClickListener(this);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popupView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1);

                    }
                })
                .create();
        mPopWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * 节日海报dialog
     * */
    private void showFestivalDialog(String path) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.festival_dialog, null);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        Picasso.with(getActivity()).load("http://file.example/php-oa/images/" + path).into(iv_img);
        dialog_close = new Dialog(getActivity(), R.style.WattingDialog);
        dialog_close.setContentView(view);
        dialog_close.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog_close.setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_close != null)
                    dialog_close.dismiss();
            }
        });
        dialog_close.show();
        http_festival_read(fp_id);
    }

    /**
     * 打卡异常dialog
     * */
    private void showClickCardExceptionDialog(int ycsign_count) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.click_card_exception_dialog, null);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        TextView tv_look = (TextView) view.findViewById(R.id.tv_look);
        tv_count.setText("" + ycsign_count);
        dialog_card = new Dialog(getActivity(), R.style.MyDialog);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_card != null)
                    dialog_card.dismiss();
                http_ignore();
            }
        });
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_card != null)
                    dialog_card.dismiss();
                IntentUtil.intent(getActivity(), MyKaoqinActivity.class);

            }
        });
        dialog_card.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog_card != null)
                    dialog_card.dismiss();
                //下一步流程：节日海报
                http_festival();
            }
        });
        dialog_card.setContentView(view);
        dialog_card.setCanceledOnTouchOutside(false);
        dialog_card.show();


    }

    /**
     *
     * 忽略
     */
    private void http_ignore() {
        OkHttpUtils.post().url("https://oa.example/api/sign_remind/ignore_nosign")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,getActivity());
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("打卡忽略" + response);
                    }


                });

    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    private void initView() {
        String edition = getVersionName();
        SPUtils.putString(getActivity(),"edition",edition);
        lv_message = (SwipeMenuListView) view.findViewById(R.id.lv_message);
        lv_message.setFocusable(false);
        rl_gonggao = (RelativeLayout) view.findViewById(R.id.rl_gonggao);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        ll_search.setOnClickListener(this);
        rl_gonggao.setOnClickListener(this);
        rl_notification = (RelativeLayout) view.findViewById(R.id.rl_notification);
        rl_notification.setOnClickListener(this);
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        tv_unread_gonggaoNumber = (TextView) view.findViewById(R.id.tv_unread_gonggaoNumber);
        tv_unread_tongzhiNumber = (TextView) view.findViewById(R.id.tv_unread_tongzhiNumber);
        sv = (PullToRefreshScrollView) view.findViewById(R.id.sv);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.receive_jpush");
        filter.addAction("com.Approved.finished");
        getActivity().registerReceiver(mReceiver, filter);
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        if (team_id == 0) {
            ll_search.setVisibility(View.GONE);
        }

        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                http_getData(page);
            }
        });

        //点击跳转
        /**
         *
         * 103签到
         * 104请假单
         * 105出差单
         *106拜访记录
         * 107.工作报告
         *108.工作计划
         * 109工作待办
         * 110工作问题
         * 111费用报销
         * 113审核申请
         * 115补签
         * 116审批记录
         *117 物品领用
         * 118授予权限申请
         * 119离职审批
         * 120审批结果
         * 121预支出库
         * 122直接出库
         * 123收款审核
         * 124付款审核
         * 125费用报销审核
         * 126参加项目审批
         * 127工序领用签收
         * 128服务消息
         * */

        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LatelyMeaasgeBean.DataBean.MessageBean item = (LatelyMeaasgeBean.DataBean.MessageBean) parent.getAdapter().getItem(position);
                String push_type_code = item.getPush_type_code();
                data_id = item.getData_id();
                user_id = item.getUser_id();
                message_push_id = item.getMessage_push_id();
                switch (Integer.valueOf(push_type_code)) {
                    case 103:
                        intent = new Intent(getActivity(), SignDetailActivity.class);
                        costom_putExtra();
                        break;
                    case 104:
                        intent = new Intent(getActivity(), LeaveOrderActivity.class);
                        costom_putExtra();
                        break;
                    case 105:
                        intent = new Intent(getActivity(), EvectionApplyOrderActivity.class);
                        costom_putExtra();
                        break;
                    case 106:
                        intent = new Intent(getActivity(), ClientBaifangDetailActivity.class);
                        intent.putExtra("isFromMessage", true);
                        costom_putExtra();
                        break;
                    case 107:
                        intent = new Intent(getActivity(), WorkReportDetailActivity.class);
                        costom_putExtra();
                        break;
                    case 108:
                        intent = new Intent(getActivity(), WorkPlanDetailActivity.class);
                        costom_putExtra();
                        break;
                    case 109:
                        intent = new Intent(getActivity(), WorkWattingDetailActivity.class);
                        intent.putExtra("isFromMessage", true);
                        costom_putExtra();
                        break;
                    case 110:
                        intent = new Intent(getActivity(), WorkIssueDetailActivity.class);
                        intent.putExtra("isFromMessage", true);
                        costom_putExtra();
                        break;
                    case 111:
                        intent = new Intent(getActivity(), BaoXiaoApplyOrderActivity.class);
                        intent.putExtra("isFromMessage", true);
                        costom_putExtra();
                        break;
                    case 113:
                        intent = new Intent(getActivity(), ApproveBaseInfoActivity.class);
                        intent.putExtra("message_push_id", message_push_id);
                        costom_putExtra();
                        break;
                    case 115:
                        intent = new Intent(getActivity(), ClickAppealApprovedActivity.class);
                        costom_putExtra();
                        break;
                    case 116:
                        intent = new Intent(getActivity(), AppealRecordActivity.class);
                        costom_putExtra();
                        break;
                    case 117:
                        intent = new Intent(getActivity(), GoodsReceiveActivity.class);
                        costom_putExtra();
                        break;
                    case 118:
                        intent = new Intent(getActivity(), GrantRecordActivity.class);
                        costom_putExtra();
                        break;
                    case 119:
                        intent = new Intent(getActivity(), DimissionApprovedActivity.class);
                        costom_putExtra();
                        break;
                    case 120:
                        intent = new Intent(getActivity(), ApprovedResultActivity.class);
                        costom_putExtra();
                        break;
                    case 121:
                        intent = new Intent(getActivity(), AdvanceOutputOrderCheckActivity.class);
                        costom_putExtra();
                        break;
                    case 122:
                        intent = new Intent(getActivity(), JinhuoOrderActivity.class);
                        costom_putExtra();
                        break;
                    case 123:
                        intent = new Intent(getActivity(), ReceiptOrderCheckActivity.class);
                        costom_putExtra();
                        break;
                    case 124:
                        intent = new Intent(getActivity(), PayOrderCheckActivity.class);
                        costom_putExtra();
                        break;
                    case 125:
                        intent = new Intent(getActivity(), CostBaoXiaoOrderCheckActivity.class);
                        costom_putExtra();
                        break;
                    case 129:
                        intent = new Intent(getActivity(), JoinTeamOneActivity.class);
                        costom_putExtra();
                        break;
                    case 126:
                        intent = new Intent(getActivity(), JoinApproveActivity.class);
                        costom_putExtra();
                        break;
                    case 127:
                        intent = new Intent(getActivity(), ProcedureReceiveActivity.class);
                        costom_putExtra();
                        break;
                    case 128:
                        intent = new Intent(getActivity(), ServiceMsgListActivity.class);
                        costom_putExtra();
                        break;
                }
            }

        });


    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.receive_jpush")) {
                //通知消息
                page = 1;
                http_getData(page);
            }
            if (intent.getAction().equals("com.Approved.finished")) {
                LogUtil.e("收到广播");
                page = 1;
                http_getData(page);
            }
        }
    };

    /**
     * dp转换像素
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * intent传值
     */
    private void costom_putExtra() {
        intent.putExtra("data_id", data_id);
        intent.putExtra("user_id", user_id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_search:
                if (team_id == 0) {
                    ToastUtils.showToast(getActivity(), "请加入或者创建团队");
                } else {
                    intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_gonggao:
                int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
                if (team_id == 0) {
                    ToastUtils.showToast(getActivity(), "请加入或者创建团队");
                } else {
                    intent = new Intent(getActivity(), GongGaoListActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_notification:
                int team_id2 = SPUtils.getInt(getActivity(), "team_id", 0);
                if (team_id2 == 0) {
                    ToastUtils.showToast(getActivity(), "请加入或者创建团队");
                } else {
                    intent = new Intent(getActivity(), NotificationListActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_cancel:
                //取消升级，走打卡异常流程
                mPopWindow.dissmiss();
                backgroundAlpha(1);
                if (ycsign_count != 0) {
                    showClickCardExceptionDialog(ycsign_count);
                } else {
                    //节日海报
                    http_festival();
                }

                break;
            case R.id.tv_now_update:
                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                intentUrl.setData(Uri.parse(update_url));
                startActivity(intentUrl);
                break;
        }

    }


    /**
     * 获取当前应用版本号
     */
    private int getVersionCode() {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(ContextUtil.getPackageName(), 0);
            int versionCode = packInfo.versionCode;
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前应用版本名称
     */
    private String getVersionName() {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(ContextUtil.getPackageName(), 0);
            versionName = packInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 下载新版本
     */
    private void DownLoadNewAPkByOkHttp(String apkUrl) {

        OkHttpUtils
                .get()
                .url(apkUrl)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getPath(), "zhixingoffice.apk") {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(getActivity(), "");
                    }

                    @Override
                    public void onResponse(Call call, File response) {
                        try {
                            progressDialog.dismiss();
                            if (isSignedLikeThisApp(response)) {
                                installApk(response);
                            } else {
                                response.delete();
                                ToastUtils.showToast(getActivity(), "");
                            }
                        } catch (Exception e) {
                            if (isAdded())
                                ToastUtils.showToast(getActivity(), getResources().getString(R.string.data_syntax_exception));

                        }
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        progressDialog.setProgress(Math.round(progress * 100));
                    }
                });

    }

    /**
     * 安装包须与当前应用包名及签名一致
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            String packageName = getActivity().getPackageName();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return archiveInfo != null && packageName.equals(archiveInfo.packageName)
                    && archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 安装新版本
     */
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            //由文件得到uri
            apkUri = FileProvider.getUriForFile(DeviceConfig.context, "com.project.shangdao360.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        getActivity().unregisterReceiver(mReceiver);
    }


}
