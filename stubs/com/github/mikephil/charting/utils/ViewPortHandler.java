// Stand-in for MPAndroidChart 3.0.x's ViewPortHandler (com.github.mikephil.charting.utils): the
// chart's zoom matrix (its x scale stretches the bars horizontally).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Copied unclamped, while MPAndroidChart limits zoom and pan first and returns newMatrix.
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }

    /** Horizontal zoom, at least 1. */
    public float getScaleX() {
        float[] v = new float[9];
        matrix.getValues(v);
        return Math.max(1f, v[Matrix.MSCALE_X]);
    }
}
