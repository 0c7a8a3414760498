// Stand-in for the detail kit's RoundRelativeLayout (outside code that nobody holds): a relative layout whose children
// are clipped to rounded corners (top left, top right, bottom left, bottom right).
package com.taobao.android.detail.kit.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private final float[] mRadii = new float[8];
    private final Path mClip = new Path();

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = corners[i];
            mRadii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mClip.reset();
        mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
