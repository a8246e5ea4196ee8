/*
 * Receives JPush broadcasts and, when the user opens a notification, turns the push's JSON extra
 * into a screen to show. onReceive logs each intent through printBundle and rebroadcasts
 * "com.receive_jpush". It then branches on the action. Only NOTIFICATION_OPENED starts activities,
 * and the other actions are logged. For an opened notification it reads the app's run state from
 * CommonUtil and the saved user_id. From these it restarts at WelcomeActivity, sends the user to
 * LoginActivity with the raw JSON, or parses the JSON into MyjpushBean and picks a target activity
 * from its code.
 */
package com.project.shangdao360.home;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.home.bean.MyjpushBean;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.Logger;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.message.activity.GonggaoDetailActivity;
import com.project.shangdao360.wode.activity.ApproveBaseInfoActivity;
import com.project.shangdao360.wode.activity.ApprovedResultActivity;
import com.project.shangdao360.wode.activity.BaseInfoActivity;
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
import com.project.shangdao360.working.activity.LeaveOrderActivity;
import com.project.shangdao360.working.activity.PayOrderCheckActivity;
import com.project.shangdao360.working.activity.ReceiptOrderCheckActivity;
import com.project.shangdao360.working.activity.ServiceMsgListActivity;
import com.project.shangdao360.working.activity.SignDetailActivity;
import com.project.shangdao360.working.activity.WorkIssueDetailActivity;
import com.project.shangdao360.working.activity.WorkPlanDetailActivity;
import com.project.shangdao360.working.activity.WorkReportDetailActivity;
import com.project.shangdao360.working.activity.WorkWattingDetailActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器，处理极光推送的广播
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Log tag shared by every Logger call in this receiver.
	 */
	private static final String TAG = "JIGUANG-Example";

	/**
	 * Runs once per JPush broadcast. The whole body sits in one try, so an exception from any
	 * step, such as parsing malformed JSON, is logged under "eee" and nothing further is started.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		try{
			LogUtil.e("123");
			Bundle bundle = intent.getExtras();
			// printBundle runs before the action is checked, so every extra of every action
			// reaches the debug log.
			Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			//这个jsonData是后台返回的
			String jsonData =  bundle.getString("cn.jpush.android.EXTRA");
			// The extra is read for every action, but only the NOTIFICATION_OPENED branch uses it;
			// Bundle.getString gives null when the key is absent.
			LogUtil.e("打印后台返回的json" + jsonData);
			//发送广播通知已收到推送
			Intent broadcastIntent = new Intent("com.receive_jpush");
			// Sent for every incoming action, including registration and connection changes, and
			// before any branching, so it goes out even if a later step throws.
			context.sendBroadcast(broadcastIntent);


			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				// The registration id is only logged here, not stored.
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				// Bundle.getInt gives 0 when the key is absent.
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

				//判断app是否在前台运行
				boolean isClose = isAppInForeground(context.getApplicationContext());
				//获取APP的运行状态
				int bg = CommonUtil.isBackground(context.getApplicationContext());
				LogUtil.e("APP是否正在运行" + isClose);
				// Run-state values 1 and 2 keep the user inside the running app. Any other value
				// from CommonUtil.isBackground falls to the else below and restarts at
				// WelcomeActivity with the JSON.
				if (bg == 1 || bg == 2) {
					//isDeToryMainActivity为true时从欢迎界面重新进入，为false才直接进入对应界面
					if(bg == 2 && CommonUtil.isDeToryMainActivity){
						// The welcome screen receives the unparsed JSON under "json", the same key
						// the LoginActivity and restart paths use.
						Intent welcomeIntent = new Intent(context, WelcomeActivity.class);
						welcomeIntent.putExtra("json", jsonData);
						// NEW_TASK is required because a receiver's Context is not an Activity.
						// CLEAR_TOP finishes any activities above an existing instance of the
						// target in its task. Every start below uses the same pair.
						welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(welcomeIntent);
					}else{

						// A stored user_id of 0, which is also the default when none is saved,
						// counts as signed out and leads to the LoginActivity branch.
						int user_id = SPUtils.getInt(context, "user_id", 0);
						if (user_id != 0){//已登录
							// Sent before the JSON is parsed, so it goes out even if parsing then
							// throws.
							context.sendBroadcast(new Intent("com.refreshWorking"));
							// All bean fields are read once up front, and each code below uses
							// only some of them.
							MyjpushBean bean = new Gson().fromJson(jsonData,MyjpushBean.class);
							int code = bean.getCode();
							int data_id = bean.getData_id();
							int user_id1 = bean.getUser_id();
							String logo_url = bean.getLogo_url();
							String announce_title = bean.getAnnounce_title();
							String announce_contents = bean.getAnnounce_contents();
							int message_push_id = bean.getMessage_push_id();

							// The checks are separate ifs, but code holds one value, so at most
							// one matches. A code outside 121–125, 201–218 and 221 opens nothing.
							// Example: code 205 opens GonggaoDetailActivity carrying data_id,
							// user_id, title, contents, logo_url and isFromJpush=true.
							if (code == 121){//垫资审批
								// Codes 121 to 125 start their screens with no extras, so the
								// payload's ids are not passed on.
								Intent welcomeIntent = new Intent(context, AdvanceOutputOrderCheckActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}

							if (code == 122){//进货审批
								Intent welcomeIntent = new Intent(context, JinhuoOrderActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}

							if (code == 123){//收款审批
								Intent welcomeIntent = new Intent(context, ReceiptOrderCheckActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 124){//付款审批
								Intent welcomeIntent = new Intent(context, PayOrderCheckActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 125){//费用报销
								Intent welcomeIntent = new Intent(context, CostBaoXiaoOrderCheckActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 201){//签到审批
								Intent welcomeIntent = new Intent(context, SignDetailActivity.class);
								// The user_id extra here is user_id1 from the bean, not the
								// signed-in user_id read from SPUtils above. Codes 201–204 and
								// 206–207 pass only these two ids.
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 202){//请假审批
								Intent welcomeIntent = new Intent(context, LeaveOrderActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 203){//出差管理
								Intent welcomeIntent = new Intent(context, EvectionApplyOrderActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 204){//报销管理
								Intent welcomeIntent = new Intent(context, BaoXiaoApplyOrderActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 205){//公告审批
								Intent welcomeIntent = new Intent(context, GonggaoDetailActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.putExtra("announce_title",announce_title);
								welcomeIntent.putExtra("announce_contents",announce_contents);
								welcomeIntent.putExtra("logo_url",logo_url);
								// The isFromJpush flag is set for codes 205, 208, 209, 210, 217
								// and 218 only.
								welcomeIntent.putExtra("isFromJpush",true);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 206){//工作汇报审批
								Intent welcomeIntent = new Intent(context, WorkReportDetailActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 207){//工作计划审批
								Intent welcomeIntent = new Intent(context, WorkPlanDetailActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 208){//客户拜访审批
								Intent welcomeIntent = new Intent(context, ClientBaifangDetailActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.putExtra("isFromJpush",true);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 209){//工作请示审批
								Intent welcomeIntent = new Intent(context, WorkWattingDetailActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.putExtra("isFromJpush",true);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 210){//工作协调审批
								Intent welcomeIntent = new Intent(context, WorkIssueDetailActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								welcomeIntent.putExtra("isFromJpush",true);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 211){//离职审批
								// Codes 211 to 216 and 221 start their screens with no extras.
								Intent welcomeIntent = new Intent(context, DimissionApprovedActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 212){//审批结果
								Intent welcomeIntent = new Intent(context, ApprovedResultActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 213){//物品领用审批
								Intent welcomeIntent = new Intent(context, GoodsReceiveActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 214){//补贴审批
								Intent welcomeIntent = new Intent(context, GrantRecordActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 215){//绩效审批
								Intent welcomeIntent = new Intent(context, ClickAppealApprovedActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 216){//申诉审批
								Intent welcomeIntent = new Intent(context, AppealRecordActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 217){//账号二级审批
								Intent welcomeIntent = new Intent(context, ApproveBaseInfoActivity.class);
								welcomeIntent.putExtra("data_id",data_id);
								welcomeIntent.putExtra("user_id",user_id1);
								// Only code 217 also forwards message_push_id.
								welcomeIntent.putExtra("message_push_id",message_push_id);
								welcomeIntent.putExtra("isFromJpush",true);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 218){//账号审批
								// Code 218 passes just the isFromJpush flag, without any ids.
								Intent welcomeIntent = new Intent(context, BaseInfoActivity.class);
								welcomeIntent.putExtra("isFromJpush",true);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
							if (code == 221){//服务消息
								Intent welcomeIntent = new Intent(context, ServiceMsgListActivity.class);
								welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(welcomeIntent);
							}
						}else {

							// The finish broadcast goes out before the new LoginActivity is
							// started. The push payload travels with it under "json".
							Intent broadcastIntent1 = new Intent("com.finshLoginActivity");
							context.sendBroadcast(broadcastIntent1);
							Intent welcomeIntent = new Intent(context, LoginActivity.class);
							welcomeIntent.putExtra("json", jsonData);
							welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(welcomeIntent);
						}
					}

				}else {
					//重新启动app到启动页面
					Intent welcomeIntent = new Intent(context, WelcomeActivity.class);
					// This restart path covers every run state other than 1 and 2, whether or not
					// a user is signed in.
					welcomeIntent.putExtra("json", jsonData);
					welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(welcomeIntent);
				}

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Logger.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}


		}catch(Exception e){
			// Errors from any step above end here and are only logged. No fallback screen is
			// opened.
			Log.e("eee",e.toString());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "\nkey:..., value:..." line per extra. NOTIFICATION_ID and CONNECTION_CHANGE
		// use their int and boolean getters. Other keys use getString, which yields null when a
		// value is not a String.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or missing EXTRA adds no line to the result, only an info log.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					// The EXTRA string is expanded into one line per top-level JSON key, in the
					// iterator's order. Example: {"code":205,"data_id":7} yields
					// "key:cn.jpush.android.EXTRA, value: [code - 205]" plus a second line for
					// data_id.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A JSON error drops only this key's lines, and the loop carries on with the
					// remaining extras.
					Logger.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * 判断APP是否在前台运行
	 *
	 * @param context
	 * @return 在前台运行时返回true
	 */
	public boolean isAppInForeground(Context context) {
		// The method returns false when no running process matches the package name.
		boolean isInForeground = false;
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

		// The first process whose name equals the package decides the result. The loop breaks on
		// it either way, so later entries are never checked.
		for (ActivityManager.RunningAppProcessInfo process : procList) {
			if (process.processName.equals(context.getPackageName())) {
				// Only IMPORTANCE_FOREGROUND counts as foreground; any other importance level
				// gives false.
				if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					isInForeground = true;
					break;
				}else {
					isInForeground = false;
					break;
				}
			}
		}
		return isInForeground;
	}







}
