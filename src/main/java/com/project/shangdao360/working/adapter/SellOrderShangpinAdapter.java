/*
 * Builds the editable goods rows of a sales order. Each row shows a 1-based title, the name, model
 * and spec of a SellOrderShangpinBean, and fields for quantity, unit price and discount percent.
 * Text watchers write every edit straight back into the row's bean and recompute the line total as
 * quantity × price × discount / 100, storing it both in tvMoney and in the bean's total_amount.
 * Row deletion, storage-site taps and whether quantity or price are filled are reported through
 * CallBack. setCallback must therefore run before rows are shown, since the watchers call it while
 * getView fills the fields.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.SellOrderShangpinBean;

import java.util.List;

public class SellOrderShangpinAdapter extends BaseAdapter {
    /**
     * getView reads this list by position, and the delete button removes from it directly. The
     * constructor stores the caller's reference, so the caller sees these changes.
     */
    List<SellOrderShangpinBean> list;
    Context context;
    /**
     * The discount text is a whole percentage divided by this base, so "85" becomes 0.85 of the
     * price.
     */
    double percent = 100;//折扣百分比的基数
    /**
     * The text watchers and click listeners call this. It stays null until setCallback is called.
     */
    CallBack callback;


    public SellOrderShangpinAdapter(List list, Context context) {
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_shangpin, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Hints are reapplied on every bind, including recycled rows.
        EditTextHintTextSize.setHintTextSize(viewHolder.etNumber, context.getResources().getString(R.string.textContent430), 15);
        EditTextHintTextSize.setHintTextSize(viewHolder.etPrice, context.getResources().getString(R.string.textContent431), 15);
        EditTextHintTextSize.setHintTextSize(viewHolder.etDiscount, context.getResources().getString(R.string.textContent432), 15);
        // Digits only, which the Integer.parseInt check in the discount watcher relies on.
        viewHolder.etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Titles count from 1, so position 0 shows 商品1.
        viewHolder.tvTitle.setText("商品" + (position + 1));
        viewHolder.tvName.setText(list.get(position).getName());
        viewHolder.tvXinghao.setText(list.get(position).getXinghao());
        viewHolder.tvGuige.setText(list.get(position).getGuige());

        // The same bean is tagged onto all three fields, so the onTextChanged handlers fetch the
        // bean of the row now bound, not a row this view showed before it was recycled.
        final SellOrderShangpinBean bean = list.get(position);
        viewHolder.etNumber.setTag(bean);
        viewHolder.etPrice.setTag(bean);
        viewHolder.etDiscount.setTag(bean);

        //输入框内数据稳定之后，计算总金额
        //实际数量*单价*折扣 = 总金额
        if (viewHolder.numberWatcher != null) {
            // Watchers from the previous bind of a recycled row are detached first. Otherwise
            // edits here would also write into the old row's bean and recompute its total.
            // numberWatcher is null only on a fresh holder, and all five are always assigned
            // together below, so testing it alone covers all five.
            viewHolder.etNumber.removeTextChangedListener(viewHolder.numberMoneyWatcher);
            viewHolder.etPrice.removeTextChangedListener(viewHolder.priceMoneyWatcher);
            viewHolder.etNumber.removeTextChangedListener(viewHolder.numberWatcher);
            viewHolder.etPrice.removeTextChangedListener(viewHolder.priceWatcher);
            viewHolder.etDiscount.removeTextChangedListener(viewHolder.discountWatcher);
        }
        // The MoneyTextWatcher instances are added before the computing watchers, and TextView
        // calls watchers in the order they were added.
        viewHolder.etNumber.addTextChangedListener(viewHolder.numberMoneyWatcher = new MoneyTextWatcher(viewHolder.etNumber));
        viewHolder.etPrice.addTextChangedListener(viewHolder.priceMoneyWatcher = new MoneyTextWatcher(viewHolder.etPrice));

        // A final alias so the anonymous watchers can reach this row's views.
        final ViewHolder holder = viewHolder;
        viewHolder.etNumber.addTextChangedListener(viewHolder.numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is stored, so an emptied field becomes "" in the bean, which is the
                // value the "".equals tests in afterTextChanged look for.
                SellOrderShangpinBean bean = (SellOrderShangpinBean) holder.etNumber.getTag();
                bean.setSale_goods_count(s.toString());
                // On every change, tells the callback whether quantity has text (true) or is empty
                // (false).
                if (holder.etNumber.getText().toString().length() == 0) {
                    callback.setNumLing(false);
                } else {
                    callback.setNumLing(true);
                }
            }

            // Uses the bean captured when this watcher was created, the same one tagged on the
            // fields in this bind. The branches depend on which of quantity, price and discount
            // are empty. All three filled gives the discounted total. Quantity and price filled
            // with an empty discount charges full price. The listed combinations with quantity or
            // price empty clear only the displayed total. A lone "." in quantity or price matches
            // no computing branch, so it is never parsed.
            @Override
            public void afterTextChanged(Editable s) {

                //实际数量*单价*折扣 = 总金额
                if (!"".equals(bean.getSale_goods_count()) &&
                        !".".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !".".equals(bean.getSale_goods_price()) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    double number = Double.parseDouble(bean.getSale_goods_count());
                    double price = Double.parseDouble(bean.getSale_goods_price());
                    // For example, "2", "10.5" and "80" give 80 / 100 = 0.8 and 2 × 10.5 × 0.8 =
                    // 16.8, which then passes through CommonUtil.m2.
                    Double discount = Arith.div(Double.parseDouble(bean.getSale_goods_discount()), percent);
                    Double result = Arith.mul(Arith.mul(number, price), discount);
                    holder.tvMoney.setText(String.valueOf(CommonUtil.m2(result)));
                    bean.setTotal_amount(String.valueOf(CommonUtil.m2(result)));
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        !".".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !".".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    double number = Double.parseDouble(bean.getSale_goods_count());
                    double price = Double.parseDouble(bean.getSale_goods_price());
                    // An empty discount means no discount, so "3" and "4" give 3 × 4 = 12.
                    Double result = Arith.mul(number, price);
                    holder.tvMoney.setText(String.valueOf(CommonUtil.m2(result)));
                    bean.setTotal_amount(String.valueOf(CommonUtil.m2(result)));
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if ("".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if ("".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if ("".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
            }
        });
        //输入框内数据稳定之后，计算总金额
        viewHolder.etPrice.addTextChangedListener(viewHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SellOrderShangpinBean bean = (SellOrderShangpinBean) holder.etPrice.getTag();
                // Same as the quantity watcher: the raw text goes into the bean and the callback
                // is told whether price is empty.
                bean.setSale_goods_price(s.toString());
                if (holder.etPrice.getText().toString().length() == 0) {
                    callback.setPriceLing(false);
                } else {
                    callback.setPriceLing(true);
                }
            }

            // Follows the same case table as the quantity watcher, except that price is tested by
            // its first character. A price such as ".5" never yields the discounted total. In the
            // no-discount branch it shows the "请输入正确的单价" toast instead of a total. Each
            // substring(0, 1) comes after a test that rules out an empty price, and &&
            // short-circuits, so it never runs on "".
            @Override
            public void afterTextChanged(Editable s) {
                //实际数量*单价*折扣 = 总金额
                if (!"".equals(bean.getSale_goods_count()) &&
                        !".".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !".".equals(bean.getSale_goods_price().substring(0, 1)) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    double number = Double.parseDouble(bean.getSale_goods_count());
                    double price = Double.parseDouble(bean.getSale_goods_price());
                    Double discount = Arith.div(Double.parseDouble(bean.getSale_goods_discount()), percent);
                    Double result = Arith.mul(Arith.mul(number, price), discount);
                    holder.tvMoney.setText(String.valueOf(CommonUtil.m2(result)));
                    bean.setTotal_amount(String.valueOf(CommonUtil.m2(result)));
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        !".".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !".".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    double number = Double.parseDouble(bean.getSale_goods_count());
                    String price = bean.getSale_goods_price();
                    // For example, ".5" shows the toast and leaves tvMoney and total_amount as
                    // they were.
                    if (".".equals(price.substring(0, 1))) {
                        ToastUtils.showToast(context, "请输入正确的单价");
                    } else {
                        double price_ = Double.parseDouble(price);
                        Double result = Arith.mul(number, price_);
                        holder.tvMoney.setText(String.valueOf(CommonUtil.m2(result)));
                        bean.setTotal_amount(String.valueOf(CommonUtil.m2(result)));
                    }


                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if ("".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !".".equals(bean.getSale_goods_price().substring(0, 1)) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }

                if ("".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
            }
        });
        //输入框内数据稳定之后，计算总金额
        viewHolder.etDiscount.addTextChangedListener(viewHolder.discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored before the range check, so a value over 100 such as "120" only shows the
                // hint toast. The value is kept and then used, giving 1.2 × quantity × price.
                SellOrderShangpinBean bean = (SellOrderShangpinBean) holder.etDiscount.getTag();
                bean.setSale_goods_discount(s.toString());

                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString()) > 100) {
                        ToastUtils.showToast(context, context.getResources().getString(R.string.textContent432));
                    }
                }
            }

            // Follows the same case table as the quantity watcher. Changing the discount
            // recomputes whenever quantity and price are filled and not a lone ".". Emptying it
            // falls back to quantity × price.
            @Override
            public void afterTextChanged(Editable s) {
                //实际数量*单价*折扣 = 总金额
                if (!"".equals(bean.getSale_goods_count()) &&
                        !".".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !".".equals(bean.getSale_goods_price()) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    double number = Double.parseDouble(bean.getSale_goods_count());
                    double price = Double.parseDouble(bean.getSale_goods_price());
                    Double discount = Arith.div(Double.parseDouble(bean.getSale_goods_discount()), percent);
                    Double result = Arith.mul(Arith.mul(number, price), discount);
                    holder.tvMoney.setText(String.valueOf(CommonUtil.m2(result)));
                    bean.setTotal_amount(String.valueOf(CommonUtil.m2(result)));
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        !".".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !".".equals(bean.getSale_goods_price())&&
                        "".equals(bean.getSale_goods_discount())) {
                    double number = Double.parseDouble(bean.getSale_goods_count());
                    double price = Double.parseDouble(bean.getSale_goods_price());
                    Double result = Arith.mul(number, price);
                    holder.tvMoney.setText(String.valueOf(CommonUtil.m2(result)));
                    bean.setTotal_amount(String.valueOf(CommonUtil.m2(result)));
                }
                if (!"".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if ("".equals(bean.getSale_goods_count()) &&
                        !"".equals(bean.getSale_goods_price()) &&
                        !"".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
                if ("".equals(bean.getSale_goods_count()) &&
                        "".equals(bean.getSale_goods_price()) &&
                        "".equals(bean.getSale_goods_discount())) {
                    holder.tvMoney.setText("");
                }
            }
        });


        // These setText calls run after the new watchers are attached, so refilling a row from its
        // bean fires them. The values are written back unchanged, the callback hears whether
        // quantity and price are filled, and the total is recomputed. TextUtils.isEmpty treats
        // null as empty, so a null value shows an empty field.
        if (!TextUtils.isEmpty(bean.getSale_goods_count())) {
            viewHolder.etNumber.setText(bean.getSale_goods_count());
        } else {
            viewHolder.etNumber.setText("");
        }

        if (!TextUtils.isEmpty(bean.getSale_goods_price())) {
            viewHolder.etPrice.setText(bean.getSale_goods_price());
        } else {
            viewHolder.etPrice.setText("");
        }

        if (!TextUtils.isEmpty(bean.getSale_goods_discount())) {
            viewHolder.etDiscount.setText(bean.getSale_goods_discount());
        } else {
            viewHolder.etDiscount.setText("");
        }

        //产品库位信息
        if (list.get(position).getSite_id() != 0) {
            viewHolder.GoodsSite.setText(list.get(position).getSite_number());
            viewHolder.GoodsSite.setTextColor(context.getResources().getColor(R.color.textColor1));
        } else {
            viewHolder.GoodsSite.setText(context.getResources().getString(R.string.textContent759));
            viewHolder.GoodsSite.setTextColor(context.getResources().getColor(R.color.textColor3));
        }


        // The listener is replaced on every bind, so the captured position matches the row shown.
        // It removes from the shared list but does not notify the adapter itself, so refreshUI is
        // the only signal that the list changed.
        viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                callback.refreshUI();
            }
        });

        //库位地点
        viewHolder.rlGoodsSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.transmitPosition(position);
            }
        });


        return convertView;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view. The five watcher fields
     * remember what getView attached, so the next bind can detach them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_xinghao)
        TextView tvXinghao;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.et_number)
        EditText etNumber;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.et_discount)
        EditText etDiscount;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.goods_site)
        TextView GoodsSite;
        @BindView(R.id.rl_goods_site)
        RelativeLayout rlGoodsSite;
        TextWatcher numberMoneyWatcher, priceMoneyWatcher, numberWatcher, priceWatcher, discountWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //回调接口
    public interface CallBack {
        /**
         * Receives the row position when a row's site area is tapped.
         */
        void transmitPosition(int p);

        /**
         * Called after a row has been removed from the list.
         */
        void refreshUI();

        /**
         * Receives true when the quantity field has text and false when it is empty. It is called
         * on every change, including the setText calls in getView.
         */
        void setNumLing(boolean b);

        /**
         * Same as setNumLing, for the price field.
         */
        void setPriceLing(boolean b);
    }

    /**
     * Must be called before rows are bound, because getView's setText calls already fire watchers
     * that use the callback.
     */
    public void setCallback(CallBack callback) {
        this.callback = callback;
    }
}
