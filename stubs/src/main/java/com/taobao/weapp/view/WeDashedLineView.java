package com.taobao.weapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

/** Stand-in for the WeApp SDK's WeDashedLineView (not in the first commit): a dashed horizontal line. */
public class WeDashedLineView extends View {
    private final Paint paint = new Paint();

    public WeDashedLineView(Context context) {
        this(context, 4, 4, Color.GRAY);
    }

    public WeDashedLineView(Context context, float dashGap, float dashWidth, int color) {
        super(context);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[] {dashWidth, dashGap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(getHeight());
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
