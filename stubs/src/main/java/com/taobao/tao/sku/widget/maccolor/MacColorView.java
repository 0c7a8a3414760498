// Stand-in for the SKU SDK's MacColorView (outside code, in no part): the colour picker's swatch. In small mode it
// fills itself with the value's colour; in large mode (the chosen row) it shows the material image that the image
// loader sets, over the same colour.
package com.taobao.tao.sku.widget.maccolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.sdk.utils.ColorUtils;

public class MacColorView extends AliImageView {

    public enum ColorViewMode { SMALL_VIEW_MODE, LARGE_VIEW_MODE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorViewMode mode = ColorViewMode.SMALL_VIEW_MODE;

    public MacColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFCCCCCC);
    }

    public void setPaintColor(String colorValue) {
        paint.setColor(ColorUtils.parseColor(colorValue));
        invalidate();
    }

    public void setCurViewMode(ColorViewMode mode) {
        this.mode = mode;
        if (mode == ColorViewMode.SMALL_VIEW_MODE) {
            setImageDrawable(null);
        }
        invalidate();
    }

    public ColorViewMode getCurViewMode() {
        return mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (mode == ColorViewMode.LARGE_VIEW_MODE) {
            super.onDraw(canvas);
        }
    }
}
