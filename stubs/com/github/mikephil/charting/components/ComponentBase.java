// Stand-in for MPAndroidChart 3.0.x's ComponentBase (com.github.mikephil.charting.components):
// what every chart part has: shown or not, offsets and text size (dp).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset;
    protected float yOffset;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /** In dp; charts keep text between 6 and 24 dp so it stays readable. */
    public void setTextSize(float size) {
        // Kept in dp here, while MPAndroidChart stores pixels, so its getTextSize returns pixels.
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return textSize;
    }
}
