// Stand-in for the detail kit's WidthVariableImageView (outside code that nobody holds): an image view of fixed height whose width follows the picture.
package com.taobao.android.detail.kit.view.widget.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.alibaba.android.imagecompat.AliImageView;

public class WidthVariableImageView extends AliImageView {
    public WidthVariableImageView(Context context) {
        super(context);
    }

    public WidthVariableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int minWidth;
    private int maxWidth;
    private int height;

    /** The width follows the picture's aspect at the fixed height, kept between min and max. */
    public void setWidthRange(int minWidth, int maxWidth) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (height <= 0 || d == null || d.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int w = height * d.getIntrinsicWidth() / d.getIntrinsicHeight();
        if (maxWidth > 0) {
            w = Math.min(w, maxWidth);
        }
        setMeasuredDimension(Math.max(w, minWidth), height);
    }
}
