package com.taobao.ju.android.common.jui.wheelview;

public class ItemRange {
    private int first;
    private int count;

    /**
     * 默认构造方法.
     */
    public ItemRange() {
        this(0, 0);
    }

    /**
     * 带有指定起始位置和长度的构造方法.
     * 
     * @param first 起始位置
     * @param count 长度
     */
    public ItemRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    /**
     * 获取第一项的位置.
     * 
     * @return the first item position
     */
    public int getFirst() {
        return first;
    }

    /**
     * 获取最后一项的位置.
     * 
     * @return the last item position
     */
    public int getLast() {
        // Last position is inclusive: first 3 with count 4 gives 6. With count 0 it is first - 1,
        // so contains() is then false for every index.
        return getFirst() + getCount() - 1;
    }

    /**
     * 获取长度
     * 
     * @return 长度
     */
    public int getCount() {
        return count;
    }

    /**
     * 判断指定位置是否在 ItemsRange.
     * 
     * @param index the item position
     * @return true if the item lies in range
     */
    public boolean contains(int index) {
        return index >= getFirst() && index <= getLast();
    }
}
