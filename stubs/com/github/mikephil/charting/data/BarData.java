// Stand-in for MPAndroidChart 3.0.x's BarData (com.github.mikephil.charting.data): the data set a
// bar chart shows, and the bar width in x units.
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet set;
    private float barWidth = 0.85f;

    public BarData(BarDataSet set) {
        this.set = set;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * MPAndroidChart holds several sets and gives them by index instead.
     */
    public BarDataSet getDataSet() {
        return set;
    }
}
