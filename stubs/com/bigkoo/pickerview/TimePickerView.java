// Stand-in for Android-PickerView 3.2.x's TimePickerView (com.bigkoo.pickerview): a dialog holding
// Android's own DatePicker and/or TimePicker (24 h), showing only the fields setType enables
// {year, month, day, hour, minute, second}; OK hands the chosen Date to the OnTimeSelectListener,
// Cancel hands nothing. Fields not shown keep the value of setDate (or now).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(context, listener, type);
        }
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = type[0] || type[1] || type[2]
                ? new DatePicker(context, null, 0, android.R.style.Widget_DatePicker) : null;
        final TimePicker timePicker = type[3] || type[4]
                ? new TimePicker(context) : null;
        if (datePicker != null) {
            datePicker.setCalendarViewShown(false);
            datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
            hideSpinner(datePicker, "year", type[0]);
            hideSpinner(datePicker, "month", type[1]);
            hideSpinner(datePicker, "day", type[2]);
            box.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            box.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(box)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = (Calendar) date.clone();
                        if (datePicker != null) {
                            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        }
                        // Unlike Android-PickerView, which shows a seconds wheel when type[5] is
                        // on, this stub never shows seconds. With type[5] on, the seconds of
                        // setDate (or of now) are kept; with it off, they are zeroed.
                        if (!type[5]) {
                            chosen.set(Calendar.SECOND, 0);
                        }
                        listener.onTimeSelect(chosen.getTime(), null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Hides one wheel of the spinner-style DatePicker when its field is off. */
    private static void hideSpinner(DatePicker picker, String name, boolean shown) {
        int id = Resources.getSystem().getIdentifier(name, "id", "android");
        View wheel = id == 0 ? null : picker.findViewById(id);
        if (wheel != null && !shown) {
            wheel.setVisibility(View.GONE);
        }
    }
}
