// Stand-in for MPAndroidChart 3.0.x's BarChart (com.github.mikephil.charting.charts): a View that
// draws the bars of its BarData (x = entry x, height = y) with the left axis, the x labels from the
// axis formatter at whole x values, the legend and the description. The viewport's x scale
// stretches the bars; a stretched chart pans sideways when dragged. A tap on a bar reports it to
// the OnChartValueSelectedListener, a tap beside every bar reports onNothingSelected.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChart extends View {

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Description description = new Description();
    private OnChartValueSelectedListener selectedListener;
    private BarData data;
    private boolean scaleEnabled = true;
    private int highlighted = -1;
    private float panX;          // pixels the stretched plot is moved left
    private float downX, downPanX;
    private boolean dragging;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Pinch zoom cannot be done by this stand-in: the setting is only kept. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
        panX = 0;
        invalidate();
    }

    /** null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        // Only the first Highlight counts, and it selects the bar whose x equals it exactly.
        // MPAndroidChart can highlight several values and also matches them by data set.
        highlighted = -1;
        if (highs != null && highs.length > 0 && data != null) {
            highlighted = indexOfX(highs[0].getX());
        }
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    // ---- layout of the plot -------------------------------------------------------------

    private List<BarEntry> entries() {
        return data == null ? null : data.getDataSet().getEntries();
    }

    private float left() {
        return axisLeft.isEnabled() ? 40 * density : 8 * density;
    }

    /**
     * The right axis reserves its 40 dp margin when enabled, but onDraw never draws its line or
     * labels. MPAndroidChart draws an enabled right axis.
     */
    private float right() {
        return getWidth() - (axisRight.isEnabled() ? 40 * density : 8 * density);
    }

    private float top() {
        return 12 * density;
    }

    private float bottom() {
        return getHeight() - (xAxis.isEnabled() ? 28 * density : 8 * density) - (legend.isEnabled() ? 16 * density : 0);
    }

    /** Pixels per x unit; x runs from minX - 0.5 to maxX + 0.5 over the plot width times the scale. */
    private float unit(float minX, float maxX) {
        return (right() - left()) * viewPortHandler.getScaleX() / (maxX - minX + 1);
    }

    private float[] xRange(List<BarEntry> es) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (BarEntry e : es) {
            min = Math.min(min, e.getX());
            max = Math.max(max, e.getX());
        }
        return new float[]{min, max};
    }

    private float[] yRange(List<BarEntry> es) {
        float min = 0, max = 0;
        for (BarEntry e : es) {
            min = Math.min(min, e.getY());
            max = Math.max(max, e.getY());
        }
        if (axisLeft.getAxisMinimum() != null) {
            min = axisLeft.getAxisMinimum();
        }
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    private float xToPixel(float x, float minX, float unit) {
        return left() + (x - minX + 0.5f) * unit - panX;
    }

    private int indexOfX(float x) {
        List<BarEntry> es = entries();
        for (int i = 0; es != null && i < es.size(); i++) {
            if (es.get(i).getX() == x) {
                return i;
            }
        }
        return -1;
    }

    // ---- drawing ------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarEntry> es = entries();
        float l = left(), r = right(), t = top(), b = bottom();
        paint.setStrokeWidth(axisLeft.getAxisLineWidth() * density);
        if (es == null || es.isEmpty()) {
            paint.setColor(0xFF999999);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // With no data this stub always shows the fixed text 暂无数据. MPAndroidChart shows its
            // settable no-data text, which defaults to "No chart data available."
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] xr = xRange(es);
        float[] yr = yRange(es);
        float unit = unit(xr[0], xr[1]);
        float yScale = (b - t) / (yr[1] - yr[0]);
        float zeroY = b - (0 - yr[0]) * yScale;

        // left axis: line and three labels
        paint.setTextSize(axisLeft.getTextSize() * density);
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            if (axisLeft.isDrawAxisLineEnabled()) {
                canvas.drawLine(l, t, l, b, paint);
            }
            paint.setTextAlign(Paint.Align.RIGHT);
            // Only three left-axis labels are drawn: minimum, middle and maximum, each rounded to
            // two decimals. MPAndroidChart places its own label count on the axis, six by default.
            for (int i = 0; i <= 2; i++) {
                float v = yr[0] + (yr[1] - yr[0]) * i / 2f;
                float y = b - (v - yr[0]) * yScale;
                canvas.drawText(axisLeft.getFormattedLabel(Math.round(v * 100) / 100f), l - 4 * density, y + 4 * density, paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(l, y, r, y, paint);
                }
            }
        }

        // bars, clipped to the plot
        canvas.save();
        canvas.clipRect(l, 0, r, getHeight());
        float half = data.getBarWidth() * unit / 2;
        for (int i = 0; i < es.size(); i++) {
            BarEntry e = es.get(i);
            float cx = xToPixel(e.getX(), xr[0], unit);
            float y = b - (e.getY() - yr[0]) * yScale;
            paint.setColor(data.getDataSet().getColor());
            if (i == highlighted) {
                paint.setAlpha(160);
            }
            canvas.drawRect(cx - half, Math.min(y, zeroY), cx + half, Math.max(y, zeroY), paint);
            paint.setAlpha(255);
        }

        // x axis: line and labels at whole x values, thinned to the label count
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = atBottom ? b : t;
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(l, axisY, r, axisY, paint);
            }
            paint.setColor(0xFF333333);
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            int n = (int) (xr[1] - xr[0]) + 1;
            int step = Math.max(1, (int) Math.ceil(n / (float) xAxis.getLabelCount()));
            for (int x = (int) xr[0]; x <= xr[1]; x += step) {
                float px = xToPixel(x, xr[0], unit);
                float py = atBottom ? b + 14 * density : t - 2 * density;
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px, py);
                canvas.drawText(xAxis.getFormattedLabel(x), px, py, paint);
                canvas.restore();
            }
        }
        canvas.restore();

        // legend and description
        if (legend.isEnabled() && data.getDataSet().getLabel() != null) {
            paint.setColor(data.getDataSet().getColor());
            canvas.drawRect(l, getHeight() - 12 * density, l + 8 * density, getHeight() - 4 * density, paint);
            paint.setColor(0xFF333333);
            paint.setTextSize(legend.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(data.getDataSet().getLabel(), l + 12 * density, getHeight() - 4 * density, paint);
        }
        if (description != null && description.isEnabled() && description.getText() != null) {
            paint.setColor(0xFF666666);
            paint.setTextSize(description.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - description.getXOffset() * density,
                    getHeight() - description.getYOffset() * density, paint);
        }
    }

    // ---- touch --------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        List<BarEntry> es = entries();
        if (es == null || es.isEmpty()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downPanX = panX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && viewPortHandler.getScaleX() > 1f) {
                    float maxPan = (right() - left()) * (viewPortHandler.getScaleX() - 1);
                    panX = Math.max(0, Math.min(maxPan, downPanX - (ev.getX() - downX)));
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(es, ev.getX(), ev.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(List<BarEntry> es, float x, float y) {
        float[] xr = xRange(es);
        float unit = unit(xr[0], xr[1]);
        float half = Math.max(data.getBarWidth() * unit / 2, 12 * density);
        highlighted = -1;
        for (int i = 0; i < es.size(); i++) {
            if (Math.abs(x - xToPixel(es.get(i).getX(), xr[0], unit)) <= half && y >= top() && y <= bottom()) {
                highlighted = i;
                break;
            }
        }
        invalidate();
        if (selectedListener != null) {
            if (highlighted >= 0) {
                BarEntry e = es.get(highlighted);
                selectedListener.onValueSelected(e, new Highlight(e.getX(), e.getY()));
            } else {
                selectedListener.onNothingSelected();
            }
        }
    }
}
