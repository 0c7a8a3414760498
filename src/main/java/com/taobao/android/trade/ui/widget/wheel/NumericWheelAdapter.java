package com.taobao.android.trade.ui.widget.wheel;

import android.content.Context;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter extends AbstractWheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;
    /**
     * Item i shows minValue + i; the default constructor gives 0..9, ten items.
     */
    private int minValue; //最小值
    private int maxValue; //最大值
    private String format; //格式

    /**
     * Default constructor
     */
    public NumericWheelAdapter(Context context) {
        this(context, 0, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /**
     * With a format, each value goes through String.format, e.g. "%02d" turns 7 into "07". Indexes
     * outside the range return null.
     */
    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    /**
     * Inclusive range: 3..7 gives 5 items. If maxValue is below minValue the count is zero or
     * negative and every getItemText call returns null.
     */
    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
