/*
 * A FloatViewBase that sets the info's image URL at construction and stays at zero size until
 * show() is called.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.view.View;

/**
 * 普通悬浮框
 */
public class FloatView extends FloatViewBase implements View.OnClickListener {

    public FloatView(Context context, FloatViewInfo floatViewInfo,
                     String prefix) {
        super(context, floatViewInfo, prefix);
        setImageUrl(floatViewInfo.mImgUrl);
    }
}
