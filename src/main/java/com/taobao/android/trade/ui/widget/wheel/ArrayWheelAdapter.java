/*
 * Supplies wheel item labels from a fixed array: the item count is the array length and each label
 * is the item at that position, as text.
 */
package com.taobao.android.trade.ui.widget.wheel;

import android.content.Context;

/**
 * Wheel adapter backed by an array of items.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes outside 0..length-1 yield null rather than an exception.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
