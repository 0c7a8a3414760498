/*
 * Image view that can be checked and, while checked, draws a stroked rectangle over its whole area
 * on top of the image. The color and stroke width come from the BorderImageView styleable, falling
 * back to #ff5000 and 10 px.
 */
package com.taobao.android.pissarro.album.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import com.taobao.ju.android.R;

public class BorderImageView extends ImageView implements Checkable {


    private boolean mChecked = false;

    private Paint mPaint;

    private Rect mRect = new Rect();

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView);
        int color = array.getColor(R.styleable.BorderImageView_color, Color.parseColor("#ff5000"));
        int width = array.getDimensionPixelOffset(R.styleable.BorderImageView_width, 10);
        array.recycle();


        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
    }


    @Override
    public void setChecked(boolean checked) {
        // Redraws only when the state actually changes, so repeated calls with the same value cost
        // nothing.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChecked) {
            // The stroke is centered on the rectangle's edges, so half its width lies outside the
            // view's bounds.
            mRect.set(0, 0, getWidth(), getHeight());
            canvas.drawRect(mRect, mPaint);
        }


    }
}
