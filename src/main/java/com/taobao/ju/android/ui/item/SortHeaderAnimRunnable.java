/*
 * Posted runnable that slides an ItemSortHeaderLinearLayout vertically by its own height over 300
 * ms.
 */
package com.taobao.ju.android.ui.item;

/**
 * <pre>
 * 排序头部的位移动画
 * direction 为 -1 时向上收起排序头部，否则恢复原位
 * </pre>
 */
class SortHeaderAnimRunnable implements Runnable {

    final ItemSortHeaderLinearLayout layout;

    /**
     * -1 收起，其他值恢复原位
     */
    final int direction;

    SortHeaderAnimRunnable(ItemSortHeaderLinearLayout layout, int direction) {
        this.layout = layout;
        this.direction = direction;
    }

    @Override
    public void run() {
        // The height is read once and cached while mSortViewHeight is unset (≤0). For example, a
        // 120 px header moves to translationY -120 when direction is -1, and back to 0 otherwise.
        if (layout.mSortViewHeight <= 0) {
            layout.mSortViewHeight = layout.getHeight();
        }
        int des = (direction == -1) ? -layout.mSortViewHeight : 0;
        layout.animate().setDuration(300).translationY(des);
    }
}
