// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * How a chart draws its x axis: place, label size (dp) and colour, label step, axis and grid lines.
 */
public class XAxis {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mTextSize = 10f;
    private float mGranularity = 1f;
    private int mTextColor = Color.BLACK;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }
}
