// Stand-in for MPAndroidChart 3.0.x's YAxis (com.github.mikephil.charting.components): the value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** true: the axis starts at 0; false: no fixed start (0, or the lowest value when below 0). */
    public void setStartAtZero(boolean startAtZero) {
        axisMinimum = startAtZero ? Float.valueOf(0f) : null;
    }

    /**
     * Null when no minimum is set, unlike MPAndroidChart's float.
     */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
