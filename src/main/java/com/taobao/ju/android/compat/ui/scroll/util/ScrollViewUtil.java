package com.taobao.ju.android.compat.ui.scroll.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Whether a child of a scrolling group shows inside the group's bounds.
 */
public class ScrollViewUtil {

    public static boolean isShow(View view, ViewGroup group) {
        Rect bounds = new Rect();
        group.getHitRect(bounds);
        return view.getLocalVisibleRect(bounds);
    }
}
