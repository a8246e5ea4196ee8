/*
 * Builds its dialog entirely in code. The constructor lays out the button bar and one NumberPicker
 * for each field switched on; pickers are indexed like FIELDS and UNITS and stay null for hidden
 * fields. show() loads the ranges and the start time from calendar into the wheels, and selected()
 * reads them back into a copy of that start time, so hidden fields keep their start values. Every
 * wheel change calls limitDay, which trims the day wheel to the chosen month. setDate must come
 * before show, because the wheels are filled only there.
 */
package com.project.shangdao360.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker sheet at the bottom of the screen: one wheel for each field switched on by
 * Builder.setType ({year, month, day, hour, minute, second}), 取消 and 确定 on top. 确定 hands the
 * chosen time to onTimeSelect; 取消, Back or (if allowed) a touch outside call onCancle.
 */
public class MyCustomTimePickerView {
    /**
     * Index i means the same field in FIELDS, UNITS, pickers and Builder.type, from 0 for year to
     * 5 for second.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        void onCancle();
    }

    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    /**
     * The start time. The wheels only ever read copies of it, so a cancelled pick leaves it
     * unchanged.
     */
    private Calendar calendar = Calendar.getInstance();

    private MyCustomTimePickerView(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside cancels the dialog, which goes through the cancel listener below just as
        // 取消 and Back do.
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                builder.listener.onCancle();
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F2F3F5"));
        TextView cancel = button(context, "取消");
        View space = new View(context);
        final TextView submit = button(context, "确定");
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            // A field is skipped when type is null, shorter than its index, or false at that
            // index; with a null type no wheel is built at all.
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            pickers[i] = new NumberPicker(context);
            // Blocks focus on the picker's inner text field, so a value cannot be typed and no
            // keyboard opens.
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Any change, including one to the year (29 February), can move the month's
                    // last day, so the limit is recomputed on every wheel.
                    limitDay();
                }
            });
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            unit.setTextColor(Color.parseColor("#333333"));
            wheels.addView(unit);
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, unlike cancel, does not fire the cancel listener, so a confirmed pick
                // never reaches onCancle.
                dialog.dismiss();
                builder.listener.onTimeSelect(selected().getTime(), submit);
            }
        });
        dialog.setContentView(root);
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        // 14 dp of side padding and 7 dp top and bottom, converted to pixels; at density 2 that
        // gives 28 px and 14 px.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#2E7CF6"));
        tv.setText(text);
        return tv;
    }

    /**
     * The time the wheels start from; now if never set.
     */
    public void setDate(Calendar date) {
        // Kept as a clone, so later changes to the caller's Calendar do not move the wheels.
        calendar = (Calendar) date.clone();
    }

    public void show() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                continue;
            }
            // Ranges by index: year 1900–2100, month 0–11 (Calendar months are zero-based), day
            // 1–31 until limitDay trims it, hour 0–23, and minute and second 0–59.
            int min = i == 0 ? MIN_YEAR : i == 2 ? 1 : 0;
            int max = i == 0 ? MAX_YEAR : i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59;
            pickers[i].setMinValue(min);
            pickers[i].setMaxValue(max);
            if (i == 1) {
                // The month wheel still holds 0–11 internally; only its labels are shifted to
                // 1–12.
                pickers[i].setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
            }
            // Start values outside a wheel's range are clamped, so a year of 1850 shows as 1900.
            pickers[i].setValue(Math.max(min, Math.min(max, calendar.get(FIELDS[i]))));
        }
        // Must run after every wheel is filled, since it reads their year and month values.
        limitDay();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Pins the sheet to the bottom edge at full width, with the height of its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The day wheel goes up to the last day of the chosen month (28 to 31).
     */
    private void limitDay() {
        if (pickers[2] == null) {
            return;
        }
        // The length of the month depends only on its year and month: year wheel 2024 with month
        // wheel 1 (February) gives a maximum of 29.
        Calendar c = selected();
        c.set(Calendar.DAY_OF_MONTH, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The start time with every shown field replaced by its wheel's value.
     */
    private Calendar selected() {
        Calendar c = (Calendar) calendar.clone();
        // The day is set to 1 before the month and year are written, so a start date of 31 January
        // with February chosen cannot overflow into March while the fields change.
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], pickers[i].getValue());
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        // The day is clamped last to the length of the final month, so a day wheel of 31 with
        // February 2023 becomes 28.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * All six wheels show by default.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which wheels show, in the order year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Whether a touch outside the sheet cancels it (yes by default).
         */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public MyCustomTimePickerView build() {
            return new MyCustomTimePickerView(this);
        }
    }
}
