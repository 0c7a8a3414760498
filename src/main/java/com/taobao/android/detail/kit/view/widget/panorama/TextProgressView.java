/*
 * Draws a progress percentage as text that slides horizontally with the progress and stays
 * centered vertically. setProgress builds the label and measures it with the shared Paint, so
 * onDraw only positions and clamps it. Nothing is drawn until setProgress has been called once.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.ColorUtils;

/**
 * A tips view for progress.
 */
public class TextProgressView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = ColorUtils.parseColor("#999999");
    private int mTextSize = CommonUtils.getSize(10);
    private String mProgressText;
    private int mProgress;
    /**
     * Text bounds from the last setProgress. onDraw uses their top to turn the box top into a
     * baseline.
     */
    private Rect mBounds = new Rect();
    private int mProgressTextWidth;
    private int mProgressTextHeight;

    public TextProgressView(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public TextProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextProgressView(final Context context, final AttributeSet attrs, final int style) {
        super(context, attrs, style);
        init(context, attrs, style);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextProgressView, defStyle, 0);
            try {
                // The styled textSize attribute overrides the default size, and the array is
                // recycled even if reading it fails.
                mTextSize = array.getDimensionPixelSize(R.styleable.TextProgressView_textSize, CommonUtils.getSize(10));
            } finally {
                array.recycle();
            }
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
    }

    /**
     * Set the progress of this view.
     *
     * @param progress the progress value.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        mProgressText = mProgress + "%";
        mPaint.getTextBounds(mProgressText, 0, mProgressText.length(), mBounds);
        mProgressTextWidth = mBounds.width();
        mProgressTextHeight = mBounds.height();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (TextUtils.isEmpty(mProgressText)) return;

        final int width = getWidth();
        final int height = getHeight();

        // Centers the text on the progress point: at 50% in a 200-wide view with 30-wide text, x =
        // 100 - 15 = 85.
        float x = (float) mProgress / 100 * width - mProgressTextWidth / 2f;
        float y = (height - mProgressTextHeight) / 2f;

        // Clamped so the text never runs past either edge; at 0% the raw x of -15 becomes 0.
        if (x < 0) {
            x = 0;
        } else if (x + mProgressTextWidth > width) {
            x = width - mProgressTextWidth;
        }

        if (y < 0) {
            y = 0;
        } else if (y + mProgressTextHeight > height) {
            y = height - mProgressTextHeight;
        }

        // y is the top of the text box. mBounds.top is the top of the glyphs measured from the
        // baseline, so subtracting it gives the baseline that drawText expects.
        canvas.drawText(mProgressText, x, y - mBounds.top, mPaint);
    }
}
