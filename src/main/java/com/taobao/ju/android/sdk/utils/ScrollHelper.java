/*
 * Tests whether a view is visible on screen, either entirely or by at least one pixel. Both
 * methods return false for a null view or parent. They rely on View.getLocalVisibleRect, which
 * reports whether any part of the view is unclipped and fills the rect with that visible part.
 */
package com.taobao.ju.android.sdk.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ScrollHelper {
    /**
     * 判断一个元素是否完全在显示区域
     * @param view     要检测的元素
     * @param parent    显示区域
     * @return 是否完全显示
     */
    public static boolean isFullShow(View view, ViewGroup parent) {
        if (view == null || parent == null) {
            return false;
        }
        boolean result = false;
        Rect rect = new Rect();

        parent.getHitRect(rect);
        // getLocalVisibleRect overwrites the parent hit rect with the view's own visible part.
        // Only height is compared, so horizontal clipping is ignored. Example: a 200 px tall view
        // with 150 px visible gives 150 < 200, so the result is false.
        if (view.getLocalVisibleRect(rect) && rect.height() >= view.getHeight()) {
            result = true;
        }
        return result;
    }

    /**
     * 判断一个元素是否在显示区域（至少一个像素在区域内）
     * @param view      要检测的元素
     * @param parent    显示区域
     * @return true or false
     */
    public static boolean isShow(View view, ViewGroup parent) {
        if (view == null || parent == null) {
            return false;
        }

        boolean result = false;
        Rect rect = new Rect();

        parent.getHitRect(rect);
        if (view.getLocalVisibleRect(rect)) {
            result = true;
        }
        return result;
    }
}
