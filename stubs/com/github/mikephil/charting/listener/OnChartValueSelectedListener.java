// Stand-in for MPAndroidChart 3.0.x's OnChartValueSelectedListener (com.github.mikephil.charting.listener):
// a tap on a bar, or beside all bars.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
