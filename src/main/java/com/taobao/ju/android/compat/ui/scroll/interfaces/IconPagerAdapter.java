package com.taobao.ju.android.compat.ui.scroll.interfaces;

/**
 * Supplies one icon resource id per page, for indices 0 to getCount() minus one.
 */
public interface IconPagerAdapter {
    /**
     * 获取 Icon 图册
     *
     * @param index 显示的图片索引
     * @return 显示图片的资源文件id
     */
    int getIconResId(int index);

    /**
     * 获取 Icon 图册 的数量
     *
     * @return Icon 图册 数量
     */
    int getCount();
}
