/*
 * Handles a tap on a color-series title. It hides the filter panel and swaps the adapter's data
 * for the values stored under that title in the fragment's series map. It then shows the title in
 * the title bar when one exists.
 */
package com.taobao.tao.sku.view.maccolor;

import java.util.List;

/**
 * 颜色系列点击监听
 */
class ColorSeriesFilterListener implements MacColorFilterAdapter.ColorFilterItemClickListener {
    final MacColorSelectFragment fragment;

    ColorSeriesFilterListener(MacColorSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String title) {
        fragment.hideFilterFragment();
        fragment.adapter.setData((List) fragment.colorSeriesMap.get(title));
        if (fragment.titleBar != null) {
            fragment.titleBar.setTitle(title);
        }
    }
}
