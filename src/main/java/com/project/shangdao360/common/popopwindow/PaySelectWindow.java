/*
 * Opens a centered dialog where the user spreads a payment across several payment methods and
 * enters an extra amount labeled as a discount or a deduction. Payment methods come from the list
 * cached in MyApplication or, if that is empty, from a server request made by LoadPayData, which
 * opens the window on success. The adapter reports the running total through numChange, and the
 * text field sets the separate discount value. On confirm, only methods with a positive amount are
 * collected into pList, and their ids, amounts and names are joined with commas into a new
 * PayModel that is handed to PaySelectListener. The activity behind the dialog is dimmed while it
 * is open, so the Context must be an Activity.
 */
package com.project.shangdao360.common.popopwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.adapter.PaySelectAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PaySelectWindow {
    private Context mContext;
    CustomPopWindow customPopWindow;
    PaySelectAdapter paySelectAdapter;
    /**
     * The same list is handed to the adapter, and getSelectItems later reads each model's pay
     * amount from it.
     */
    private List<PayModel> payModels = new ArrayList<>();
    /**
     * Filled by getSelectItems; getIds, getMoneyNum and getNames read it, so it must be refilled
     * before they are called.
     */
    List<PayModel> pList = new ArrayList<>();
    PayModel fPayModel;
    TextView tvTotalNum = null;
    EditText disET;
    /**
     * Last total reported by the adapter; it stays 0 until numChange first fires.
     */
    double totalNum = 0;
    /**
     * Value parsed from the discount field; it is kept apart from totalNum and sent as disNum.
     */
    double disTotalNum = 0;
    PaySelectListener paySelectListener;
    /**
     * A value of 1 labels the extra field as a discount; any other value labels it as a deduction.
     */
    int mType = 1;

    public void setPaySelectListener(PaySelectListener lister) {
        this.paySelectListener = lister;
    }
    public PaySelectWindow(Context context, int type) {
        this.mContext = context;
        this.mType = type;
        // Copies the cached entries into this instance's own list, so the clear() in onResponse
        // never empties the shared cache.
        payModels.addAll(MyApplication.payModels);
    }

    /**
     * Opens at once when methods are already loaded; otherwise shows a progress dialog and
     * requests the list first.
     */
    public void LoadPayData(){
        if(payModels.size() > 0){
            openWindow();
        }else{
            CommitDialgUtil.showCommitDialog(mContext);
            OkHttpUtils.post().url("http://oa.example/api_jxc/pay/get_pay_list").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    LogErrorUtil.error(e, mContext);
                    ToastUtils.showCenterToast(mContext, mContext.getResources().getString(R.string.internet_error));
                }

                @Override
                public void onResponse(Call call, String response) {
                    LogUtil.e("结算方式---" + response);
                    try {
                        ResultModel<List<PayModel>> resultModel = JSON.parseObject(response, new TypeReference<ResultModel<List<PayModel>>>() {
                        });
                        // Cleared before the status check, so a failed reply leaves the list empty
                        // and the next call requests again.
                        payModels.clear();
                        // Only status 1 counts as success; for any other status the server's
                        // message is shown and no window opens.
                        if (  resultModel.getStatus()==1) {
                                payModels.addAll(resultModel.getData());
                                openWindow();
                        } else {
                            ToastUtils.showCenterToast(mContext, resultModel.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.showCenterToast(mContext, mContext.getResources().getString(R.string.data_syntax_exception));
                    }
                }
                @Override
                public void onAfter() {
                    // Closes the progress dialog that was opened before the request.
                    CommitDialgUtil.closeCommitDialog();
                }
            });
        }

    }

    public void openWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_pay_select, null);
        RecyclerView rvPay = contentView.findViewById(R.id.lv_pay);
        LinearLayout moreLayout = contentView.findViewById(R.id.pay_select_more);
        Button payTypeBtn =  contentView.findViewById(R.id.payType_select_btn);
        moreLayout.setVisibility(View.VISIBLE);
        tvTotalNum = contentView.findViewById(R.id.tv_payTotal);

        disET = contentView.findViewById(R.id.et_youhui);
        TextView tvYouhui = contentView.findViewById((R.id.tv_youhui));
        if (mType == 1) {
            tvYouhui.setText("优惠");
        } else {
            tvYouhui.setText("扣除");
        }
        disET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or non-numeric text counts as 0. For example, "12.5" gives 12.5, and "abc"
                // or "" gives 0.
                double disNum = 0;
                if (editable.toString().length() > 0) {
                    try {
                        disNum = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        disNum = 0;
                    }
                }
                disTotalNum = disNum;
                // Refreshes the label from totalNum; the discount is only stored here.
                tvTotalNum.setText("合计:" + DoubleUtil.format(totalNum));
            }
        });

        rvPay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPay.setHasFixedSize(true);
        rvPay.setAdapter(new PaySelectAdapter(payModels, new PaySelectAdapter.TotalListener() {
            @Override
            public void numChange(double num) {
                // Keeps the label and totalNum in step with every amount change the adapter
                // reports.
                tvTotalNum.setText("合计:" + DoubleUtil.format(num));
                totalNum = num;
                if (disTotalNum != 0) {
                    // Rewrites the field in DoubleUtil's format, which fires afterTextChanged
                    // again and reparses the same value.
                    disET.setText(DoubleUtil.format(disTotalNum));
                }
            }
        }));

        payTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PayModel is built on each confirm. getSelectItems must run before the
                // three join methods because they read pList.
                fPayModel = new PayModel();
                getSelectItems();
                // Dismissing also triggers the dismiss listener, which restores the background
                // alpha.
                if (customPopWindow != null)
                    customPopWindow.dissmiss();
                if (paySelectListener != null) {
                    fPayModel.setDisNum(disTotalNum);
                    fPayModel.setNums(totalNum);
                    fPayModel.setPayIds(getIds());
                    fPayModel.setPayNums(getMoneyNum());  //支付金额
                    fPayModel.setPay_names(getNames());  // 支付名称
                    paySelectListener.select(fPayModel);
                }
            }
        });

        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity however the window closes, whether by an outside
                        // touch or by the confirm button.
                        backgroundAlpha(1.0f);
                    }
                }).create();

        customPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Dims the activity only after the popup is shown; the dismiss listener undoes this.
        backgroundAlpha(0.2f);
    }

    public interface PaySelectListener {
        void select(PayModel selectItem);
    }

    /**
     * Writes the integer unformatted; does nothing until openWindow has created the label.
     */
    public void setTotalNum(int num) {
        if (tvTotalNum != null) {
            tvTotalNum.setText("合计:" + num);
        }
    }

    /**
     * Keeps list order and drops methods whose amount is zero or negative, so unpaid methods never
     * reach the joined strings.
     */
    private List<PayModel> getSelectItems() {
        pList.clear();
        for (int i = 0; i < payModels.size(); i++) {
            PayModel p = payModels.get(i);
            if (p.getPayNum() > 0) {
                pList.add(p);
            }
        }

        return pList;
    }

    /**
     * Produces "name:amount" pairs separated by commas with no trailing comma; for one selected
     * method there is no comma at all, and an empty pList gives "".
     */
    private String getNames() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < pList.size(); i++) {
            PayModel pMerchandiseBean = pList.get(i);
            if ((i == pList.size() - 1)) {
                names.append(pMerchandiseBean.getPay_name() + ":" + DoubleUtil.format(pMerchandiseBean.getPayNum()));
            } else {
                names.append(pMerchandiseBean.getPay_name() + ":" + DoubleUtil.format(pMerchandiseBean.getPayNum()) + ",");
            }

        }

        return names.toString();
    }

    /**
     * Ids in the same order as getNames and getMoneyNum, so the three strings line up position by
     * position, e.g. ids 3 and 7 give "3,7".
     */
    private String getIds() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < pList.size(); i++) {
            PayModel pMerchandiseBean = pList.get(i);
            if ((i == pList.size() - 1)) {
                names.append(pMerchandiseBean.getPay_id());
            } else {
                names.append(pMerchandiseBean.getPay_id() + ",");
            }

        }
        return names.toString();
    }

    /**
     * Unlike getNames, the amounts are not passed through DoubleUtil.format; each is appended as
     * Java's default text for the value.
     */
    private String getMoneyNum() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < pList.size(); i++) {
            PayModel pMerchandiseBean = pList.get(i);
            if ((i == pList.size() - 1)) {
                names.append(pMerchandiseBean.getPayNum());
            } else {
                names.append(pMerchandiseBean.getPayNum() + ",");
            }

        }
        return names.toString();
    }


    /**
     * Sets the alpha of the whole activity window; 1.0 is opaque and 0.2 dims it. Throws
     * ClassCastException if the Context is not an Activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(layoutParams);
    }
}
