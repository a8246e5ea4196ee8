/*
 * Lists payment methods in a RecyclerView, each row with a name and an amount field, and reports
 * the sum of all amounts whenever any field is edited. onBindViewHolder attaches a TextWatcher
 * that parses the edited text into the row's PayModel. It then passes the total over every model
 * to the TotalListener. The models in mDatas are updated in place, and the list reference is the
 * one passed to the constructor.
 */
package com.project.shangdao360.working.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.uitls.DoubleUtil;

import java.util.List;

public class PaySelectAdapter extends RecyclerView.Adapter<PaySelectAdapter.VH> {

    List<PayModel> mDatas;
    TotalListener totalListener;
    /**
     * Position of the row edited last, read from the name label's tag on each text change.
     */
    int curPos = 0;

    public PaySelectAdapter(List<PayModel> mData, TotalListener listener) {
        this.mDatas = mData;
        this.totalListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_select, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        PayModel model = (PayModel) mDatas.get(position);
        holder.tv_payType_name.setText(model.getPay_name());
        // The tag records which model this holder shows now, so the watcher reads it at edit time
        // instead of relying on the bound position.
        holder.tv_payType_name.setTag(position);

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Sums every model's payNum, not only the edited one; for example, amounts of 12.5 and
            // 3 give 15.5.
            private double calTotalNum() {
                double total = 0;
                for (int i = 0; i < mDatas.size(); i++) {
                    total = total + mDatas.get(i).getPayNum();
                }
                return total;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String curStr = s.toString();
                curPos = (int) holder.tv_payType_name.getTag();
                // Empty text, or text that is not yet a number such as a lone ".", counts as 0.
                if (curStr.length() > 0) {
                    try {
                        mDatas.get(curPos).setPayNum(Double.parseDouble(curStr));
                    } catch (NumberFormatException e) {
                        mDatas.get(curPos).setPayNum(0);
                    }
                } else {
                    mDatas.get(curPos).setPayNum(0);
                }

                totalListener.numChange(calTotalNum());
            }
        };

        holder.et_payNum.addTextChangedListener(watcher);


        // setText here also runs the attached watcher, so binding rewrites the model from the
        // shown text and reports a total. Amounts of 0 or below show as an empty field.
        if(model.getPayNum()>0){
            holder.et_payNum.setText("" + DoubleUtil.format(model.getPayNum()));
        }else{
            holder.et_payNum.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payType_name)
        TextView tv_payType_name;
        @BindView(R.id.et_payType)
        EditText et_payNum;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TotalListener{
        void numChange(double totalNum);
    }

}
