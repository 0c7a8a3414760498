package com.taobao.ju.android.ui.item.recycler.base;

/**
 * viewholder的风格，用来区分一个视图使用不同样式的情况
 */
public interface BaseViewStyle {
}
