/*
 * Enlarges the area where a child view accepts touches. It is posted to the parent by
 * increaseTouchArea and then runs once. It takes the target's hit rect in the parent's
 * coordinates, grows every side by the padding converted from dp, and installs a TouchDelegate on
 * the parent.
 */
package com.taobao.android.order.kit.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.taobao.verify.Verifier;

final class TouchAreaExpander implements Runnable {
    final View target;
    final Context context;
    final int extraPadding;
    final View parent;

    TouchAreaExpander(View target, Context context, int extraPadding, View parent) {
        this.target = target;
        this.context = context;
        this.extraPadding = extraPadding;
        this.parent = parent;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        target.getHitRect(rect);
        // extraPadding is in dp. With 10 at density 2, each side moves out by 20px, so the area
        // grows by 40px in both width and height.
        rect.top -= Tools.dp2px(context, extraPadding);
        rect.bottom += Tools.dp2px(context, extraPadding);
        rect.left -= Tools.dp2px(context, extraPadding);
        rect.right += Tools.dp2px(context, extraPadding);

        // A parent holds only one TouchDelegate, so expanding a second child of the same parent
        // replaces the first child's expansion.
        parent.setTouchDelegate(new TouchDelegate(rect, target));
    }
}
