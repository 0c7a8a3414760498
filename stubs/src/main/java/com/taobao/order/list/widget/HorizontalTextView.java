// Stand-in for the order SDK's tab text view (not in the tree): a text that draws a line under itself while selected
// and, if asked, a divider at its right.
package com.taobao.order.list.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

public class HorizontalTextView extends TextView {
    private final Paint paint = new Paint();
    private boolean horizontalLine;
    private boolean verticalLine;
    private int horizontalLineColor = Color.RED;

    public HorizontalTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setIsHorizontalLine(boolean show) {
        horizontalLine = show;
        invalidate();
    }

    public void setIsVerticalLine(boolean show) {
        verticalLine = show;
        invalidate();
    }

    public void setHorizontalLineColor(int color) {
        horizontalLineColor = color;
        invalidate();
    }

    public boolean isHorizontalLine() {
        return horizontalLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (horizontalLine) {
            paint.setColor(horizontalLineColor);
            canvas.drawRect(0, getHeight() - 2 * density, getWidth(), getHeight(), paint);
        }
        if (verticalLine) {
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(getWidth() - density, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, paint);
        }
    }
}
