/*
 * Floating view whose two-argument constructor loads nothing, while the one that takes a loader
 * loads the info's imageUrl into this view.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.api.image.IJuImageLoader;

public class FloatView extends FloatViewBase implements View.OnClickListener {
    public FloatView(Context context, FloatViewInfo floatViewInfo, String aCName) {
        super(context, floatViewInfo, aCName);
    }

    public FloatView(Context context, FloatViewInfo floatViewInfo, String aCName,
            IJuImageLoader juImageLoader) {
        super(context, floatViewInfo, aCName);

        // The loader is used without a null check, so passing null throws.
        juImageLoader.setImageDrawable(floatViewInfo.imageUrl, this);
    }

}
