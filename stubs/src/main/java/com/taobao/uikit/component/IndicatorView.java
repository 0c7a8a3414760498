// Stand-in for uikit's page indicator (com.taobao.uikit.component): one dot a page, the current one in the focus colour.
package com.taobao.uikit.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int focusColor = Color.WHITE;
    private int unfocusColor = 0x80FFFFFF;
    private int total;
    private int index;

    public IndicatorView(Context context) {
        super(context);
    }

    public void setFocusColor(int color) {
        focusColor = color;
        invalidate();
    }

    public void setTotal(int total) {
        this.total = total;
        requestLayout();
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 16);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), total > 1 ? size : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (total < 2) {
            return;
        }
        float radius = getHeight() / 6f;
        float step = radius * 4;
        float x = (getWidth() - step * (total - 1)) / 2;
        for (int i = 0; i < total; i++) {
            paint.setColor(i == index ? focusColor : unfocusColor);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
