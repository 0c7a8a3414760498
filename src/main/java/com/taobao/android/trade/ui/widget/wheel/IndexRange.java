/*
 * Describes a run of consecutive wheel positions by its first index and its count.
 */
package com.taobao.android.trade.ui.widget.wheel;

public class IndexRange {
    private int first;
    private int count;

    public IndexRange() {
        this(0, 0);
    }

    public IndexRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    /**
     * The end is inclusive: first 3 with count 4 gives 6, and count 0 gives first-1, so contains
     * never matches.
     */
    public int getLast() {
        return getFirst() + getCount() - 1;
    }

    public int getCount() {
        return count;
    }

    public boolean contains(int index) {
        return index >= getFirst() && index <= getLast();
    }
}
