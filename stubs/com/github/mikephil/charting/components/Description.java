// Stand-in for MPAndroidChart 3.0.x's Description (com.github.mikephil.charting.components): a
// text drawn at the chart's bottom right, moved in by the offsets.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
