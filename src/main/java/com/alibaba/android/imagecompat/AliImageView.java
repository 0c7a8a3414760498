package com.alibaba.android.imagecompat;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.ju.android.common.widget.JuImageView;

/**
 * Each constructor passes its arguments straight to JuImageView; it can drop the default placeholder.
 */
public class AliImageView extends JuImageView {
    public AliImageView(Context context) {
        super(context);
    }

    public AliImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** With true, nothing shows while the url loads. */
    public void disableDefaultPlaceHold(boolean disable) {
        if (disable) {
            mDefaultImageId = 0;
        }
    }
}
