/*
 * Static geometry checks on views. isShow and isFullShow use getLocalVisibleRect to decide whether
 * a view is partly or wholly visible. inRect tests a screen point against a view's on-screen
 * bounds, optionally shifted.
 */
package com.taobao.ju.android.compat.ui.scroll.log;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ViewVisibility {

    public static boolean isFullShow(View v, ViewGroup parent) {
        if (v != null && parent != null) {
            Rect mClipRect = new Rect();
            parent.getHitRect(mClipRect);

            // getLocalVisibleRect overwrites the rect with the view's own visible part. Full
            // visibility means that part is at least as tall as the view; width is not checked.
            if (v.getLocalVisibleRect(mClipRect) && mClipRect.height() >= v.getHeight()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShow(View v, ViewGroup parent) {
        if (v != null && parent != null) {
            Rect mClipRect = new Rect();
            parent.getHitRect(mClipRect);

            if (v.getLocalVisibleRect(mClipRect)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断像素点(x,y)是否在指定的View边界内
     * 
     */
    public static boolean inRect(int x, int y, View v) {
        return inRect(x, y, 0, 0, v);
    }

    /**
     * 判断像素点(x,y)是否在指定的View边界内
     * 
     * @param x
     *            像素点的x坐标
     * @param y
     *            像素点的y坐标
     * @param adjustX
     *            要给v的x坐标位置做的修正
     * @param adjustY
     *            要给v的y坐标位置做的修正
     * @param v
     *            view
     */
    public static boolean inRect(int x, int y, int adjustX, int adjustY, View v) {
        // A null view never contains the point.
        if (null != v) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            // The bounds are strict, so edges are excluded: with left 100, width 50 and adjustX 0,
            // only x from 101 to 149 passes, and adjustX 10 shifts this to 91 to 139.
            if (x > left - adjustX && x < left + v.getWidth() - adjustX && y > top - adjustY
                    && y < top + v.getHeight() - adjustY) {
                return true;
            }
        }
        return false;
    }
}
