// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A plain line chart: keeps its data and draws each line scaled into the view, with a legend, the
 * point values and the x axis. It has no gestures, so the gesture switches change nothing.
 */
public class LineChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis mXAxis = new XAxis();
    private LineData mData;
    private String mDescription;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text drawn at the top right; null draws none. */
    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Each gesture setter here has an empty body; in MPAndroidChart they switch touch, dragging,
     * scaling, pinch zoom, double-tap zoom and drag deceleration on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    /**
     * This draws no y axis and fits y to the exact data range, while MPAndroidChart draws left and
     * right y axes by default; here the legend and description also share one row at the top,
     * where the library puts them at the bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float pad = 8 * density;
        float textPx = mXAxis.getTextSize() * density;
        mPaint.setTextSize(textPx);
        mPaint.setStrokeWidth(density);

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (minX == maxX) {
            minX -= 0.5f;
            maxX += 0.5f;
        }
        if (minY == maxY) {
            minY -= 1f;
            maxY += 1f;
        }

        // Legend row, with the description at its right.
        float legendBase = pad + textPx;
        float lx = pad;
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            canvas.drawRect(lx, legendBase - textPx * 0.8f, lx + textPx * 0.8f, legendBase, mPaint);
            lx += textPx + density * 2;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, lx, legendBase, mPaint);
            lx += mPaint.measureText(label) + pad;
        }
        if (mDescription != null) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - pad, legendBase, mPaint);
        }

        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisRow = textPx + pad;
        float left = 2 * pad;
        float right = getWidth() - 2 * pad;
        float top = legendBase + pad + textPx + (bottom ? 0 : axisRow);
        float bot = getHeight() - pad - (bottom ? axisRow : 0);
        float axisY = bottom ? bot : top - textPx;
        float labelBase = bottom ? bot + pad + textPx : top - pad - textPx;

        // X axis: line, labels every step (the granularity, doubled until at most 10 fit), grid.
        mPaint.setColor(mXAxis.getTextColor());
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, axisY, right, axisY, mPaint);
        }
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        while ((maxX - minX) / step > 10) {
            step *= 2;
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(minX / step) * step; x <= maxX + step / 1000; x += step) {
            float px = left + (x - minX) / (maxX - minX) * (right - left);
            canvas.drawText(format(x), px, labelBase, mPaint);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, top, px, bot, mPaint);
            }
        }

        // The lines, their points and values.
        for (LineDataSet set : mData.getDataSets()) {
            float prevX = 0, prevY = 0;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) / (maxX - minX) * (right - left);
                float py = bot - (e.getY() - minY) / (maxY - minY) * (bot - top);
                mPaint.setColor(set.getColor());
                if (!first) {
                    canvas.drawLine(prevX, prevY, px, py, mPaint);
                }
                canvas.drawCircle(px, py, 2 * density, mPaint);
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(format(e.getY()), px, py - pad / 2, mPaint);
                prevX = px;
                prevY = py;
                first = false;
            }
        }
    }

    private static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
