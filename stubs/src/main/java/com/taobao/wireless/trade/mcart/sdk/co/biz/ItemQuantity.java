// Stand-in for the newer cart SDK's line count (com.taobao.wireless.trade.mcart.sdk.co.biz.ItemQuantity): the count and
// its limits (least, most, step).
package com.taobao.wireless.trade.mcart.sdk.co.biz;

public class ItemQuantity {

    private final long quantity;
    private final int min;
    private final long max;
    private final int multiple;

    public ItemQuantity(long quantity, int min, long max, int multiple) {
        this.quantity = quantity;
        this.min = min;
        this.max = max;
        this.multiple = multiple;
    }

    public long getQuantity() { return quantity; }
    public int getMin() { return min; }
    public long getMax() { return max; }
    public int getMultiple() { return multiple; }
}
