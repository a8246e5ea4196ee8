// Stand-in for MPAndroidChart 3.0.x's Legend (com.github.mikephil.charting.components): the data
// set's label under the chart, drawn when enabled.
package com.github.mikephil.charting.components;

/**
 * Empty here, unlike MPAndroidChart's Legend, which has form, position and entry settings.
 */
public class Legend extends ComponentBase {
}
