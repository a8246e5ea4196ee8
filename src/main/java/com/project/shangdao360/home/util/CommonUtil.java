/*
 * Static helpers used across the app's screens: process and task checks, keyboard hiding, number
 * rounding and display formatting, date-to-seconds conversion, device id lookup, image saving,
 * status labels, and navigation from numeric codes to activities. Navigation runs through two
 * switch tables: skipToOrderDetail sends bill type codes through setBundle, and
 * often_use_itemonclick sends module codes through isHavePermission before starting a screen. The
 * confirm popups share static state: each show method replaces mPopWindow_save, and its confirm
 * button sets isFirst and calls the listener stored earlier by setIshowPopopwindow. callPhone puts
 * a runtime permission request in front of showPhoneDialog, and clearSP and clearAllSP reset
 * stored selection keys to empty strings.
 */
package com.project.shangdao360.home.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.PhonesAdapter;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.wode.activity.ApplyDimissonActivity;
import com.project.shangdao360.working.activity.AddClientActivity;
import com.project.shangdao360.working.activity.AdvanceOutputOrderCheckActivity;
import com.project.shangdao360.working.activity.AllModulesActivity;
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
import com.project.shangdao360.working.activity.NewSellOrderActivity;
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
import com.project.shangdao360.working.bean.WorkingBean;
import com.project.shangdao360.working.newOrder.activity.DueActivity;
import com.project.shangdao360.working.newOrder.activity.MarketActivity;
import com.project.shangdao360.working.newOrder.activity.NewFlowCustomerActivity;
import com.project.shangdao360.working.newOrder.activity.OfferActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so the two flags, the listener and the popup slot below are one shared
 * copy for the whole process, read and written by whichever screen calls in.
 */
public class CommonUtil {
    public static boolean isDeToryMainActivity = true;//false即主动登出，true即被迫登出（主界面掉线）
    /**
     * Set to true by the confirm button of each popup just before it is handed to the listener;
     * nothing in this class sets it back to false.
     */
    public static boolean isFirst = false;
    /**
     * One listener shared by all popups, assigned only through setIshowPopopwindow; a later
     * assignment replaces the earlier one.
     */
    static IshowPopopwindow ishowPopopwindow;
    /**
     * 判断当前app处于前台还是后台
     */
    public static int isBackground(Context context) {

        // Returns 1 when the app's own process, matched by package name, has foreground
        // importance, 2 when it is listed with any other importance, and 0 when no running process
        // carries the package name. The first matching entry decides the result and ends the loop.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                // Both branches log at error level with the importance value and the calling
                // context's class name, so each call leaves a trace in logcat.
                Log.e(context.getPackageName(),"此appimportace ="+appProcess.importance+",context.getClass().getName()="+context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.e(context.getPackageName(),"处于后台"+ appProcess.processName);
                    return 2;
                } else {
                    Log.e(context.getPackageName(),"处于前台"+ appProcess.processName);
                    return 1;
                }
            }
        }
        return 0;
    }

    public static boolean isForeground(Context context, String className) {
        // A null context or an empty class name returns false before ActivityManager is touched.
        if (context == null
                || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, so only the first element is ever examined.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            // baseActivity is the activity that started the task, which is not always the one
            // currently on top of it.
            ComponentName cpn = list.get(0).baseActivity;
            // The test is a substring match on the short class name, so "Main" matches
            // ".MainActivity" as well as any other name containing it.
            if (cpn.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     */
    public static void hintKbTwo(Activity context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is nothing to hide from, and the method returns without
        // calling the input manager.
        if (imm.isActive() && context.getCurrentFocus() != null) {
            if (context.getCurrentFocus().getWindowToken() != null) {
                // The window token ties the request to the focused view's window; HIDE_NOT_ALWAYS
                // leaves the keyboard open if it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(context.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }

    /**
     * 保留一位小数，不进行四舍五入
     */
    public static String m1(String data) {
        BigDecimal bd = new BigDecimal(data); // 保留一位小数，不进行四舍五入
        // ROUND_DOWN truncates toward zero: "3.79" gives "3.7", "-3.79" gives "-3.7", and "5"
        // gives "5.0" because the scale is raised to one digit. Text BigDecimal cannot parse
        // throws NumberFormatException from the constructor.
        bd = bd.setScale(1 ,BigDecimal. ROUND_DOWN );
        return bd.toString();
    }

    //格式化为两位小数
    public static double m2(double  data){
        // The US symbols fix the decimal separator to '.', which Double.parseDouble requires; a
        // comma separator would make the parse throw. DecimalFormat rounds HALF_EVEN, so 3.456
        // formats as "3.46". The "#" allows no leading zero, so 0.5 formats as ".50", which still
        // parses to 0.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        String result = df.format(data);
        // The value comes back as a double, so trailing zeros are lost: 2.0 formats as "2.00" and
        // returns 2.0.
        return Double.parseDouble(result);
    }

    //四舍五入保留一位小数
    public static double m3(double value){
        // Math.round rounds halves toward positive infinity: 2.36 gives 23.6, then 24, then 2.4;
        // -2.25 gives -22.5, then -22, then -2.2. Casting to double before dividing keeps the
        // fraction instead of doing integer division.
        return (double) (Math.round( value *10))/10;
    }

    public static int dp2px(Context mContext,int dp){
        // applyDimension multiplies dp by the display density, and the int cast truncates: 3 dp at
        // density 2.75 is 8.25 and returns 8.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                mContext.getResources().getDisplayMetrics()
        );
    }

    /**
     * 保存bitmap到本地
     * @param context
     * @param bmp
     * @return
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"dearxy";
        // The folder sits directly under the external storage root; mkdir creates only that one
        // level and its result is ignored, so a failure surfaces when the FileOutputStream below
        // throws.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name comes from the current time in milliseconds, so successive saves normally
        // produce new files instead of replacing one.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Flushing and closing before the MediaStore insert puts the whole image on disk
            // before insertImage reads the file back by its path.
            fos.flush();
            fos.close();
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(), fileName, null);
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scanner broadcast asks the media scanner to index the file at its own path; it
            // is sent whatever compress returned.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The result reflects only compress, after the insert and the broadcast have already
            // run.
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            // Any IOException, including a FileNotFoundException from opening the stream or from
            // insertImage, lands here, and the method falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 上传文件的状态码描述信息
     *
     * @param case_type    0 待发表 1 发表中 2 发表失败 3 审核中 4 已发表  5 待审核   7 待确认   8 被打回
     * @param holder
     */
    public static void switch_status(int case_type, com.project.shangdao360.working.bean.ViewHolder holder, Context context){
        // Codes outside the listed set, 6 among them, leave the holder's text and color as they
        // were. Codes 2, 3, 4 and 8 paint red and 0, 1, 5 and 7 paint the tab text color, so a
        // reused holder gets both text and color reset for any listed code.
        switch (case_type) {
            case 0:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent618));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent619));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent620));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent621));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 4:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent622));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 5:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent623));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 7:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent624));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 8:
                holder.tv_readStatus.setText(context.getResources().getString(R.string.textContent625));
                holder.tv_readStatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
    }

    //待发表,发表失败,发表中,提交审核,已发布
    public static void case_status(int order_status, TextView tv_status, Context mContext){
        // Same strings as switch_status for the same codes, but only 2, 3, 4 and 8 set a color,
        // red; 0, 1, 5 and 7 change only the text, so the view keeps whatever color it had before.
        // Unlisted codes change nothing.
        switch (order_status) {
            case 0:
                tv_status.setText(mContext.getResources().getString(R.string.textContent618));
                break;
            case 1:
                tv_status.setText(mContext.getResources().getString(R.string.textContent619));
                break;
            case 2:
                tv_status.setText(mContext.getResources().getString(R.string.textContent620));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 3:
                tv_status.setText(mContext.getResources().getString(R.string.textContent621));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 4:
                tv_status.setText(mContext.getResources().getString(R.string.textContent622));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 5:
                tv_status.setText(mContext.getResources().getString(R.string.textContent623));
                break;
            case 7:
                tv_status.setText(mContext.getResources().getString(R.string.textContent624));
                break;
            case 8:
                tv_status.setText(mContext.getResources().getString(R.string.textContent625));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * Writes into the view with id tv_status through the holder, so the holder's layout must
     * contain that id. Status 0 and 1 use the tab text color and 2 uses red; any other status
     * leaves the view untouched.
     */
    public static void jxc_status(ViewHolder viewHolder, int status, Context context){
        //单据状态0正常,1草稿,2作废
        switch (status) {
            case 0:
                viewHolder.setText(R.id.tv_status,context.getResources().getString(R.string.textContent436));
                viewHolder.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                viewHolder.setText(R.id.tv_status, context.getResources().getString(R.string.textContent630));
                viewHolder.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                viewHolder.setText(R.id.tv_status, context.getResources().getString(R.string.textContent475));
                viewHolder.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * Same mapping as the holder overload, applied to a TextView that is passed in directly.
     */
    public static void jxc_status(int status, TextView tv_status, Context context){
        //单据状态0正常,1草稿,2作废
        switch (status) {
            case 0:
                tv_status.setText(context.getResources().getString(R.string.textContent436));
                tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                tv_status.setText(context.getResources().getString(R.string.textContent630));
                tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                tv_status.setText(context.getResources().getString(R.string.textContent475));
                tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
    }

    public static void skipToOrderDetail(int bill_type_code, int ed_bill_data_id, Context context,int tag) {
        // Maps a bill type code to its detail screen and hands the code, id and tag to setBundle.
        // The listed codes are 1001, 1002, 1004, 1006 to 1010, 1012 and 1014; anything else, such
        // as 1003 or 1011, only shows the centered toast and opens nothing.
        switch (bill_type_code) {
            case 1001:
                setBundle(NewJinHuoOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1002:
                setBundle(JinHuoSaleReturnOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1004:
                setBundle(NewOutPutOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1006:
                setBundle(NewSellOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1007:
                setBundle(SellOrderSaleReturnActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1008:
                setBundle(BorrowActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1009:
                setBundle(NewCostBaoXiaoOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1010:
                setBundle(ReceiptOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1012:
                setBundle(NewRuKuOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1014:
                setBundle(PayOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            default:
                ToastUtils.showCenterToast(context, context.getResources().getString(R.string.bill_activity_no_hint));
                break;
        }
    }

    public static void skipToOrderDetail(int bill_type_code, int ed_bill_data_id, Context context,int tag,String ed_bill_account) {
        // Same table as the four-argument overload plus code 1017; ed_bill_account is read only by
        // that case and ignored for every other code.
        switch (bill_type_code) {
            case 1001:
                setBundle(NewJinHuoOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1002:
                setBundle(JinHuoSaleReturnOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1004:
                setBundle(NewOutPutOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1006:
                setBundle(NewSellOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1007:
                setBundle(SellOrderSaleReturnActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1008:
                setBundle(BorrowActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1009:
                setBundle(NewCostBaoXiaoOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1010:
                setBundle(ReceiptOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1012:
                setBundle(NewRuKuOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1014:
                setBundle(PayOrderActivity.class,bill_type_code,ed_bill_data_id,context,tag);
                break;
            case 1017:
                // Code 1017 reuses PayOrderActivity but skips setBundle: it sends the account and
                // id with isFromFreightAdvancePayOrder instead of bill_type_code, and tag has no
                // effect. The cast requires context to be an Activity and throws
                // ClassCastException otherwise.
                Intent intent_1017 = new Intent((Activity) context, PayOrderActivity.class);
                intent_1017.putExtra("ed_bill_account",ed_bill_account);
                intent_1017.putExtra("ed_bill_data_id", ed_bill_data_id);
                intent_1017.putExtra("isFromFreightAdvancePayOrder", true);
                context.startActivity(intent_1017);
                break;
            default:
                ToastUtils.showCenterToast(context, context.getResources().getString(R.string.bill_activity_no_hint));
                break;
        }
    }

    public static void setBundle(Class<?> clazz, int bill_type_code, int ed_bill_data_id, Context context,int tag) {
        Intent intent = new Intent();
        // Both the code and the id travel as int extras, so the receiving screen has to read them
        // with getIntExtra.
        intent.putExtra("bill_type_code",bill_type_code);
        intent.putExtra("ed_bill_data_id",ed_bill_data_id);
        // Only a tag of exactly 0 marks the launch as coming from the bills check screen; every
        // other value, not just 1, marks it as coming from the journal account screen.
        if(tag==0){
            intent.putExtra("isFromBillsCheckActivity",true);
        }else {
            intent.putExtra("isFromJournalAccount",true);
        }
        // setClass with the caller's context resolves the component within this app's own package.
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }

    public static void often_use_itemonclick( int code, Activity activity, WorkingBean.DataBean.TreeBean.SonBean defaultModuleBean, List<WorkingBean.DataBean.TreeBean.SonBean> list_son, boolean isFromAllModulesActivity) {
        LogUtil.e("CODE: "+ code);
        // Codes are seven digits, and entries sharing the first four digits sit together. Every
        // case except 0, 1002006, 1002011, 1005002 and the default calls isHavePermission first,
        // which reads defaultModuleBean, so the bean must be non-null for those codes; the
        // exceptions never read it.
        switch (code) {
            case 0:
                // Code 0 opens the full module list with list_son passed whole and without a
                // permission check. The cast needs the list's runtime class to be serializable,
                // such as ArrayList, or it throws ClassCastException; no other code reads
                // list_son.
                Bundle bundle = new Bundle();
                bundle.putSerializable("list_default_module", (Serializable) list_son);
                IntentUtil.intent(activity, AllModulesActivity.class, bundle);
                break;
            case 1001001://组织架构
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, NewZuZhiJiaGouActivity.class));
                break;
            case 1001002://考勤列表
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, KaoQinListActivity.class));
                break;
            case 1001003://公告通知
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, GonggaoNoticeActivity.class));
                break;
            case 1001004://企业通讯录
                if(isHavePermission(activity, defaultModuleBean)) {
                    //刷新首页列表
                    activity.sendBroadcast(new Intent("com.toContactsFragment"));
                    LogUtil.e("--------close-1------------" + isFromAllModulesActivity);
                    if (isFromAllModulesActivity) {
                        LogUtil.e("--------close-------------");
                        activity.finish();
                    }
                }
                break;
            case 1001005://团队设置
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, TeamSetActivity.class));
                break;
            case 1001006://物资发放
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, GoodsGrantActivity.class));
                break;
            case 1001007://邀请加入
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, InviteJoinActivity.class));
                break;
            case 1001008://离职
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ApplyDimissonActivity.class));
                break;
            case 1002001://请假审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, LeaveApproveActivity.class));
                break;
            case 1002002://出差审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, EvectionActivity.class));
                break;
            case 1002003://报销审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, BaoXiaoApprovedActivity.class));
                break;
            case 1002004://工作汇报审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, WorkReportApprovedActivity.class));
                break;
            case 1002005://工作下发
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, WorkIssueActivity.class));
                break;
            case 1002006://考勤异常
                // 1002006, 1002011 and 1005002 only show the in-progress toast, with no permission
                // check, the same as unknown codes in the default branch.
                ToastUtils.showToast(activity, "该功能正在完善中");
                break;
            case 1002007://工作计划审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, WorkPlanApprovedActivity.class));
                break;
            case 1002008://外出签到审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, SignCheckActivity.class));
                break;
            case 1002009://离职审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, DimissionApprovedActivity.class));
                break;
            case 1002010://补卡审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ClickAppealApprovedActivity.class));
                break;
            case 1002011://请示申请
                ToastUtils.showToast(activity, "该功能正在完善中");
                break;
            case 1002012://加入审批
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, JoinApproveActivity.class));
                break;
            case 1003001://考勤打卡
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, KaoqinClockActivity.class));
                break;
            case 1003002://外出签到
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, SignActivity.class));
                break;
            case 1003003://请假申请
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, LeaveActivity.class));
                break;
            case 1003004://出差申请
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, EvectionApplyActivity.class));
                break;
            case 1003005://报销申请
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, BaoXiaoApplyActivity.class));
                break;
            case 1003006://物资申领
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, GoodsReceiveActivity.class));
                break;
            case 1003007://考勤报表
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, KaoQinReportFormsActivity.class));
                break;
            case 1004001://日报
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, DayReportActivity.class));
                break;
            case 1004002://周报
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, WeekReportActivity.class));
                break;
            case 1004003://月报
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, MonthReportActivity.class));
                break;
            case 1004004://工作计划
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, WorkingPlanActivity.class));
                break;
            case 1004005://我的待办
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, WorkWaittingActivity.class));
                break;
            case 1004006://常用报表
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, OftenReportActivity.class));
                break;
            case 1004007://记事本
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, NotepadActivity.class));
                break;
            case 1005001://客户管理
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ClientManagerActivity.class));
                break;
            case 1005002://拜访任务
                ToastUtils.showToast(activity, "该功能正在完善中");
                break;
            case 1005003://新增客户
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, AddClientActivity.class));
                break;
            case 1007001://工单新增
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ProcedureAddActivity.class));
                break;
            case 1007002://工单领取
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ProcedureReceiveActivity.class));
                break;
            case 1008001://审核代付请款单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, AdvanceOutputOrderCheckActivity.class));
                break;
            case 1008002://审核应收货款
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ReceiptOrderCheckActivity.class));
                break;
            case 1008003://审核应付货款
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, PayOrderCheckActivity.class));
                break;
            case 1008004://审核费用报销单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, CostBaoXiaoOrderCheckActivity.class));
                break;
            case 1008005://审核其他收入或支出
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, BillsCheckActivity.class));
                break;
            case 1008006://进销存日记账
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, JournalAccountActivity.class));
                break;
            case 1008007://仓存管理
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, GoodsStoreActivity.class));
                break;
            case 1008008://工单流转
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, NewFlowCustomerActivity.class));
                break;
            case 1010001://公众号管理
                if(isHavePermission(activity, defaultModuleBean)) {
                    // The official-account entries other than 1010003 and 1010004 all open
                    // OfficialAccountsListActivity. 1010001 sends only isFromOfficialManage, while
                    // the rest send flag and isFromSelectOffical plus one key of their own set to
                    // true.
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("isFromOfficialManage", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1010002://关注自动回复
                if(isHavePermission(activity, defaultModuleBean)){
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("flag", true);
                    officialbundle.putBoolean("autoReply", true);
                    officialbundle.putBoolean("isFromSelectOffical", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1010003://客服信息管理
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ServiceMsgListActivity.class));
                break;
            case 1010004://客服帐号管理
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ServiceAccountManageActivity.class));
                break;
            case 1010005://群发信息管理
                if(isHavePermission(activity, defaultModuleBean)){
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("flag", true);
                    officialbundle.putBoolean("massedmsg", true);
                    officialbundle.putBoolean("isFromSelectOffical", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1010006://用户管理
                if(isHavePermission(activity, defaultModuleBean)){
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("flag", true);
                    officialbundle.putBoolean("usermanage", true);
                    officialbundle.putBoolean("isFromSelectOffical", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1010007://黑名单设置
                if(isHavePermission(activity, defaultModuleBean)){
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("flag", true);
                    officialbundle.putBoolean("blacklist", true);
                    officialbundle.putBoolean("isFromSelectOffical", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1010008://素材管理
                if(isHavePermission(activity, defaultModuleBean)){
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("flag", true);
                    officialbundle.putBoolean("materialManager", true);
                    officialbundle.putBoolean("isFromSelectOffical", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1010009://标签管理
                if(isHavePermission(activity, defaultModuleBean)){
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("flag", true);
                    officialbundle.putBoolean("labelManage", true);
                    officialbundle.putBoolean("isFromSelectOffical", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1010010://菜单管理
                if(isHavePermission(activity, defaultModuleBean)){
                    Bundle officialbundle = new Bundle();
                    officialbundle.putBoolean("flag", true);
                    officialbundle.putBoolean("menuManage", true);
                    officialbundle.putBoolean("isFromSelectOffical", true);
                    IntentUtil.intent(activity, OfficialAccountsListActivity.class, officialbundle);
                }
                break;
            case 1011001://销售额统计
                // The 1006xxx cases follow the 1011xxx ones here; a switch matches by value, so
                // the order of the labels does not matter.
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, SaleroomStatisticActivity.class));
                break;
            case 1011002://利润统计
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ProfitStatisticsActivity.class));
                break;
            case 1011003://未到帐
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, DueActivity.class));
                break;
            case 1011004://收支情况统计
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, CashActivity.class));
                break;
            case 1006001://营销管理
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, MarketActivity.class));
                break;
            case 1006002://入库
                // Several entries reuse the detail activities that skipToOrderDetail opens, but
                // start them with no extras at all, unlike setBundle.
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, NewRuKuOrderActivity.class));
                break;
            case 1006003://进货
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, NewJinHuoOrderActivity.class));
                break;
            case 1006004://记账
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, TimeAccountActivity.class));
                break;
            case 1006005://出库
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, NewOutPutOrderActivity.class));
                break;
            case 1006006://费用报销
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, NewCostBaoXiaoOrderActivity.class));
                break;
            case 1006007://付款单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, PayOrderActivity.class));
                break;
            case 1006008://收款单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, ReceiptOrderActivity.class));
                break;
            case 1006009://进货退货单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, JinHuoSaleReturnOrderActivity.class));
                break;
            case 1006010://销售单退货单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, SellOrderSaleReturnActivity.class));
                break;
            case 1006011://借贷
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, BorrowActivity.class));
                break;
            case 1006012://基础设置
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, BasicsSetActivity.class));
                break;
            case 1006013://销售订单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, SalesOrderActivity.class));
                break;
            case 1006014://报价单
                if(isHavePermission(activity, defaultModuleBean)) activity.startActivity(new Intent(activity, OfferActivity.class));
                break;
            default:
                // Codes missing from the table, including whole groups such as 1009xxx, end here
                // with the same in-progress toast.
                ToastUtils.showToast(activity, "该功能正在完善中");
                break;
        }
    }

    private static boolean isHavePermission(Activity activity, WorkingBean.DataBean.TreeBean.SonBean defaultModuleBean) {
        // Only an is_power of exactly 0 denies, with the no-permission toast and a false result;
        // any other value, negatives included, allows. A null bean throws NullPointerException on
        // this line.
        if(defaultModuleBean.getIs_power()==0){
            ToastUtils.showToast(activity, "您没有权限");
            return false;
        }else {
            return true;
        }
    }

    public  static void callPhone(final Context context, final List<String> list_phones){
        // All five permissions are checked and requested as one set under request code 1001.
        String[] permissions = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.SEND_SMS};
        // The dial list opens either at once, when checkPermissions reports the set as granted, or
        // later from onPermissionGranted after the request.
        if (!MPermissionUtils.checkPermissions(context,permissions)){
            // The cast means context must be an Activity whenever the request path is taken.
            MPermissionUtils.requestPermissionsResult((Activity) context, 1001, permissions, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    showPhoneDialog(context, list_phones);
                }
                @Override
                public void onPermissionDenied() {
                    // On denial only the toast is shown and no dialog opens.
                    ToastUtils.showToast(context,"请到授权管理打开权限");
                }
            });
        }else {
            showPhoneDialog(context, list_phones);
        }
    }

    public static void showPhoneDialog(final  Context context, List<String> list_phones){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_phone_list , null);
        ListView lv= view.findViewById(R.id.lv);

        // The adapter is built directly from list_phones, so the dialog lists exactly the strings
        // the caller passed.
        PhonesAdapter phonesAdapter = new PhonesAdapter(list_phones, context);
        lv.setAdapter(phonesAdapter);

        // The item listener is attached after show(), which still comes before any tap because
        // both run on the same thread.
        final Dialog dialog=new Dialog(context,R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.show();

        //lv的监听事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires the adapter's getItem to return a String.
                String number = (String) parent.getAdapter().getItem(position);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                //建立拨号链接
                Uri data = Uri.parse("tel:" + number);
                intent.setData(data);
                // resolveActivity returns null when no installed app handles the dial intent, and
                // startActivity is then skipped, which avoids ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                // The dialog closes whether or not a dialer was found.
                if(dialog!=null)dialog.dismiss();
            }
        });
    }

    /**
     * 按指定格式转换日期
     */
    public static String dateTimeToString(Date date, String FM) {
        // A new SimpleDateFormat per call means no formatter is shared between threads. It uses
        // the default locale and time zone, and a pattern SimpleDateFormat rejects throws
        // IllegalArgumentException.
        SimpleDateFormat fmt = new SimpleDateFormat(FM);
        return fmt.format(date);
    }

    //获取手机串号
    public static String getIMEI(Context context) {
        String deviceId=null;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE it returns null before either id is read, so callers must
        // handle null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Both the app's target SDK and the running device must be Android 10 (Q) or newer to take
        // the ANDROID_ID branch, where getDeviceId throws SecurityException for ordinary apps. If
        // either is older, the telephony device id is read, and it can also be null.
        if(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ){
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }else {
            deviceId = tm.getDeviceId();
        }
        return  deviceId;
    }

    public static long dateToStamp(String s) throws ParseException {
        long ts = 0;
        // Parsing uses the default time zone and is lenient by default, so a month of 13 rolls
        // into the next year instead of failing. parse throws ParseException when the start of the
        // text does not match, and ignores any text after the part it parsed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = simpleDateFormat.parse(s);
        ts = date.getTime();
        // Dividing by 1000 turns milliseconds into whole seconds and truncates toward zero, so
        // 90,500 ms becomes 90 and -1,500 ms becomes -1.
        ts /= 1000;
        return ts;
    }

    public static long dateToStampTwo(String s) throws ParseException {
        long ts = 0;
        // Same conversion for a date-only pattern, so the result is midnight at the start of that
        // day in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // parseObject reports an unmatched start with ParseException, as parse does, and the cast
        // holds because SimpleDateFormat produces a Date.
        Date date = (Date)simpleDateFormat.parseObject(s);
        ts = date.getTime();
        ts /= 1000;
        return ts;
    }

    /**
     * Holds the popup built most recently. Each show method below overwrites it, and the click
     * handlers read it at click time, so they dismiss whichever popup was built last.
     */
    private static CustomPopWindow mPopWindow_save;

    /**
     * Must be called before any confirm button is tapped, because the click handlers call the
     * listener directly and a null listener throws NullPointerException.
     */
    public static void setIshowPopopwindow(IshowPopopwindow ishowPopopwindow){
        CommonUtil.ishowPopopwindow = ishowPopopwindow;
    }

    /**
     * A null or empty hint or button string keeps the text from the pop_save layout. isNoPrice
     * shows the extra tv_content2 line, and otherwise hides it with GONE so it takes no space.
     * Outside taps dismiss this variant, and the background is dimmed to 0.5 alpha.
     */
    public static void showPopopwindow_save(Context mContext, String hint_str, String  but_str, boolean isNoPrice) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_save, null);
        RelativeLayout rlCancel = convertView.findViewById(R.id.rl_cancel);
        TextView tv_sure = convertView.findViewById(R.id.tv_sure);
        if(but_str!=null&&!but_str.equals("")){
            tv_sure.setText(but_str);
        }
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        if(hint_str!=null&&!hint_str.equals("")){
            tv_content.setText(hint_str);
        }
        TextView tv_content2 = convertView.findViewById(R.id.tv_content2);
        if(isNoPrice){
            tv_content2.setVisibility(View.VISIBLE);
        }else {
            tv_content2.setVisibility(View.GONE);
        }
        // Only the two four-argument variants set the popup touchable; the shorter overloads leave
        // that builder setting out.
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(convertView).enableOutsideTouchableDissmiss(true) //这里如果为true，那么点击popwindow外部时，popwindow会消失
                .enableBackgroundDark(true).setBgDarkAlpha(0.5f).setTouchable(true).create();
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener is not told.
                mPopWindow_save.dissmiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses first, then sets isFirst and passes it on, so the listener
                // always receives true from this class.
                mPopWindow_save.dissmiss();
                isFirst = true;
                ishowPopopwindow.showSave(isFirst);
            }
        });
        mPopWindow_save.showAtLocation(convertView, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs the same steps as the four-argument showPopopwindow_save, including outside-tap
     * dismissal and the shared mPopWindow_save slot.
     */
    public static void showPopopwindow_save2(Context mContext, String hint_str, String  but_str, boolean isNoPrice) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_save, null);
        RelativeLayout rlCancel = convertView.findViewById(R.id.rl_cancel);
        TextView tv_sure = convertView.findViewById(R.id.tv_sure);
        if(but_str!=null&&!but_str.equals("")){
            tv_sure.setText(but_str);
        }
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        if(hint_str!=null&&!hint_str.equals("")){
            tv_content.setText(hint_str);
        }
        TextView tv_content2 = convertView.findViewById(R.id.tv_content2);
        if(isNoPrice){
            tv_content2.setVisibility(View.VISIBLE);
        }else {
            tv_content2.setVisibility(View.GONE);
        }
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(convertView).enableOutsideTouchableDissmiss(true) //这里如果为true，那么点击popwindow外部时，popwindow会消失
                .enableBackgroundDark(true).setBgDarkAlpha(0.5f).setTouchable(true).create();
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
                isFirst = true;
                ishowPopopwindow.showSave(isFirst);
            }
        });
        mPopWindow_save.showAtLocation(convertView, Gravity.CENTER, 0, 0);
    }

    /**
     * The hint is set unconditionally, so a null hintStr leaves the text empty. Unlike the
     * four-argument form, outside taps do not dismiss, and tv_content2 keeps the visibility the
     * layout gives it.
     */
    public static void showPopopwindow_save(Context mContext, String hintStr) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_save, null);
        RelativeLayout rlCancel = convertView.findViewById(R.id.rl_cancel);
        TextView tv_sure = convertView.findViewById(R.id.tv_sure);
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        tv_content.setText(hintStr);
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(convertView).enableOutsideTouchableDissmiss(false) //这里如果为true，那么点击popwindow外部时，popwindow会消失
                .enableBackgroundDark(true).setBgDarkAlpha(0.5f).create();
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
                isFirst = true;
                ishowPopopwindow.showSave(isFirst);
            }
        });
        mPopWindow_save.showAtLocation(convertView, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the layout's texts unchanged; with outside taps disabled, only cancel or confirm
     * closes it.
     */
    public static void showPopopwindow_save(Context mContext) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_save, null);
        RelativeLayout rlCancel = convertView.findViewById(R.id.rl_cancel);
        TextView tv_sure = convertView.findViewById(R.id.tv_sure);
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(convertView).enableOutsideTouchableDissmiss(false) //这里如果为true，那么点击popwindow外部时，popwindow会消失
                .enableBackgroundDark(true).setBgDarkAlpha(0.5f).create();
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
                isFirst = true;
                ishowPopopwindow.showSave(isFirst);
            }
        });
        mPopWindow_save.showAtLocation(convertView, Gravity.CENTER, 0, 0);
    }

    /**
     * Only tv_content2 is toggled; hint and button keep their layout texts, and outside taps do
     * not dismiss.
     */
    public static void showPopopwindow_save(Context mContext, boolean isNoPrice) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_save, null);
        RelativeLayout rlCancel = convertView.findViewById(R.id.rl_cancel);
        TextView tv_sure = convertView.findViewById(R.id.tv_sure);
        TextView tv_content2 = convertView.findViewById(R.id.tv_content2);
        if(isNoPrice){
            tv_content2.setVisibility(View.VISIBLE);
        }else {
            tv_content2.setVisibility(View.GONE);
        }
        mPopWindow_save = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(convertView).enableOutsideTouchableDissmiss(false) //这里如果为true，那么点击popwindow外部时，popwindow会消失
                .enableBackgroundDark(true).setBgDarkAlpha(0.5f).create();
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_save.dissmiss();
                isFirst = true;
                ishowPopopwindow.showSave(isFirst);
            }
        });
        mPopWindow_save.showAtLocation(convertView, Gravity.CENTER, 0, 0);
    }

    /**
     * Callback for the confirm button of every popup above; showSave receives the isFirst flag,
     * which the handlers set to true right before calling.
     */
    public interface IshowPopopwindow{
        void showSave(boolean isFirst);
    }

    /**
     * Overwrites nine selection keys with empty strings rather than removing them. The first four,
     * covering member and department selections and their id lists, are also cleared by
     * clearAllSP; the isChecked_ keys, the dimission ones included, are cleared only here.
     */
    public static void clearSP(Activity context){
        //选择保存的关于联系人的数据
        //选择成员的数据
        SPUtils.putString(context,"AddressBookPersons","");
        //选择部门的数据
        SPUtils.putString(context,"DepartmentPersons","");

        SPUtils.putString(context,"AddressBookList_idSelect","");
        //选择部门的数据
        SPUtils.putString(context,"DepartmentList_idSelect","");

        //清理数据
        SPUtils.putString(context,"isChecked_all_List_json", "");
        SPUtils.putString(context, "isChecked_departments", "");
        SPUtils.putString(context, "isChecked_departments_persons", "");


        // The dimission-person isChecked_ keys are cleared together with the general ones, so one
        // call resets both selection screens.
        SPUtils.putString(context,"isChecked_all_List_dimissionPerson_json", "");
        SPUtils.putString(context,"isChecked_departments_dimission_persons", "");
    }

    /**
     * Clears 28 keys in four blocks of seven: member lists, department lists, id selections and
     * department id selections. Each block holds the base contacts key plus one key each for
     * evection, baoxiao, sign, dimission, workreport and cardUnusual, in the same order. The
     * isChecked_ keys cleared by clearSP are not touched here.
     */
    public static void clearAllSP(Activity context){
        //选择保存的关于联系人的数据
        //选择成员的数据
        SPUtils.putString(context,"AddressBookPersons","");
        SPUtils.putString(context,"evectionPersons","");
        SPUtils.putString(context,"baoxiaoPersons","");
        SPUtils.putString(context,"signPersons","");
        SPUtils.putString(context,"dimissionPersons","");
        SPUtils.putString(context,"workreportPersons","");
        SPUtils.putString(context,"cardUnusualPersons","");
        //选择部门的数据
        SPUtils.putString(context,"DepartmentPersons","");
        SPUtils.putString(context,"Department_evectionPersons","");
        SPUtils.putString(context,"Department_baoxiaoPersons","");
        SPUtils.putString(context,"Department_signPersons","");
        SPUtils.putString(context,"Department_dimissionPersons","");
        SPUtils.putString(context,"Department_workreportPersons","");
        SPUtils.putString(context,"Department_cardUnusualPersons","");

        //选择全部
        SPUtils.putString(context,"AddressBookList_idSelect","");
        SPUtils.putString(context,"evection_idSelect","");
        SPUtils.putString(context,"baoxiao_idSelect","");
        SPUtils.putString(context,"sign_idSelect","");
        SPUtils.putString(context,"dimission_idSelect","");
        SPUtils.putString(context,"workreport_idSelect","");
        SPUtils.putString(context,"cardUnusual_idSelect","");
        //选择部门
        SPUtils.putString(context,"DepartmentList_idSelect","");
        SPUtils.putString(context,"evectionDepartmentList_idSelect","");
        SPUtils.putString(context,"baoxiaoDepartmentList_idSelect","");
        SPUtils.putString(context,"signDepartmentList_idSelect","");
        SPUtils.putString(context,"dimissionDepartmentList_idSelect","");
        SPUtils.putString(context,"workreportDepartmentList_idSelect","");
        SPUtils.putString(context,"cardUnusualDepartmentList_idSelect","");
    }

    /**
     * 判断货品数量 保留两位还是一位
     */
    public static String handleGoodsCount(double value) {
        // Rounding to whole hundredths reads only the hundredths digit. 3.25 gives 325 % 10 =
        // 5 and prints "3.25". 3.20 gives 0 here, then 32 % 10 = 2 below, and prints "3.2". 3.00
        // fails both tests and prints "3".
        double dataTwo = (double) (Math.round(value * 100) % 10);
        if (dataTwo != 0) {
            // %.2f rounds half up and follows the default locale, so 3.256 gives 326 % 10 = 6
            // above and prints "3.26", and the separator can be a comma on some devices.
            return  String.format("%.2f", value);
        } else {
            // The rounding absorbs floating-point error: 1.1 * 100 is slightly above 110 but
            // rounds to 110, giving 0 above, then 11 % 10 = 1 here prints "1.1".
            double dataOne = (double) (Math.round(value * 10) % 10);
            // The remainder keeps the sign, so -0.4 gives -4 here, which is nonzero and prints
            // "-0.4". 3.999 fails both tests: 399.9 rounds to 400 and 39.99 to 40, both ending in
            // 0, so the last branch prints "4".
            if (dataOne != 0) {
                return  String.format("%.1f", value);
            } else {
                // Rounding drops any fraction smaller than half a hundredth as well: 3.004 gives
                // 300 % 10 = 0 and 30 % 10 = 0, so it prints "3".
                return Math.round(value)+"";
            }
        }
    }
}
