/*
 * Draws an image view whose chosen corners are cut to a quarter-circle of one radius, with an
 * optional rounded border. setCorner records which corners to round and invalidates the cached
 * paths. At each draw, updateIfInvalid rebuilds the paths if that flag is cleared or the view size
 * has changed. draw then paints the image into an offscreen layer, erases the four corner paths
 * from it and composites it back. The border is stroked afterwards, outside the layer, from the
 * public cornerRadius, borderWidth and borderColor fields.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;

/**
 * 可分别设置4个角圆角及描边的图片控件
 */
public class OreoWeappImageView extends AliImageView {

    private Paint borderPaint;//描边画笔

    private RectF borderRect;//描边矩形

    /**
     * Which corners are rounded and with what radius; changed only through setCorner.
     */
    private boolean mLeftTopCorner = false;
    private boolean mLeftBottomCorner = false;
    private boolean mRightTopCorner = false;
    private boolean mRightBottomCorner = false;
    private float mRadius = 0;

    private RectF mRectF;
    private Path mPathLeftTop;
    private Path mPathRightTop;
    private Path mPathRightBottom;
    private Path mPathLeftBottom;

    private Paint cornerPaint;

    /**
     * Used only by the border, since the corner mask uses mRadius, so setting this field directly
     * changes the border's rounding but not the cut corners.
     */
    public float cornerRadius = 0;//4个角的圆角半径
    public float borderWidth = 0;//border宽
    public int borderColor = Color.TRANSPARENT;//boder颜色

    /**
     * Cleared by setCorner and set once updateIfInvalid has rebuilt the paths.
     */
    private boolean isStyleValid = false;

    public OreoWeappImageView(Context context) {

        super(context);

        init();

    }

    public OreoWeappImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();

    }

    public OreoWeappImageView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        init();

    }

    private void init() {

        mRectF = new RectF();

        borderRect = new RectF();

        cornerPaint = new Paint();

        cornerPaint.setAntiAlias(true);

        // DST_OUT makes anything drawn with this paint erase the pixels beneath it instead of
        // painting them.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        mPathLeftTop = new Path();

        mPathRightTop = new Path();

        mPathRightBottom = new Path();

        mPathLeftBottom = new Path();

        borderPaint = new Paint();

        borderPaint.setAntiAlias(true);

        borderPaint.setStyle(Paint.Style.STROKE);

    }

    public void setCorner(boolean isLeftTopCorner, boolean isRightTopCorner, boolean isRightBottomCorner, boolean isLeftBottomCorner,
                          float radius) {

        // Only a real change invalidates the paths; the new shape is applied on the next draw.
        if (isLeftTopCorner != mLeftTopCorner
                || isRightTopCorner != mRightTopCorner
                || isRightBottomCorner != mRightBottomCorner
                || isLeftBottomCorner != mLeftBottomCorner
                || radius != mRadius) {

            mLeftTopCorner = isLeftTopCorner;
            mRightTopCorner = isRightTopCorner;
            mRightBottomCorner = isRightBottomCorner;
            mLeftBottomCorner = isLeftBottomCorner;

            mRadius = radius;

            cornerRadius = radius;

            isStyleValid = false;

        }

    }

    /**
     * The paths use the view size at the first draw after a setCorner change or a size change.
     */
    private void updateIfInvalid() {

        // mRectF starts empty and isStyleValid starts false, so the first draw always builds the
        // paths.
        if (!isStyleValid || mRectF.width() != getWidth() || mRectF.height() != getHeight()) {

            isStyleValid = true;

            final float width = getWidth();
            final float height = getHeight();

            mRectF.set(0, 0, width, height);

            mPathLeftTop.reset();
            mPathRightTop.reset();
            mPathRightBottom.reset();
            mPathLeftBottom.reset();

            final float diameter = mRadius * 2;

            // Each path encloses the sliver between a corner point and the quarter arc of the
            // circle inscribed in that corner's square of side 2r; e.g. radius 8 uses the square
            // from 0,0 to 16,16 for the top-left corner and removes what lies outside the arc.
            if (mLeftTopCorner) {

                // 左上角圆角对应的绘图路径
                mPathLeftTop.moveTo(0, mRadius);
                mPathLeftTop.arcTo(new RectF(0, 0, diameter, diameter), 180, 90, false);
                mPathLeftTop.lineTo(0, 0);
                mPathLeftTop.lineTo(0, mRadius);
                mPathLeftTop.close();

            }

            if (mRightTopCorner) {

                // 右上角圆角对应的绘图路径
                mPathRightTop.moveTo(width - mRadius, 0);
                mPathRightTop.addArc(new RectF(width - diameter, 0, width, diameter), 270, 90);
                mPathRightTop.lineTo(width, 0);
                mPathRightTop.lineTo(width - mRadius, 0);
                mPathRightTop.close();

            }

            if (mRightBottomCorner) {

                // 右下角圆角对应的绘图路径
                mPathRightBottom.moveTo(width, height - mRadius);
                mPathRightBottom.addArc(new RectF(width - diameter, height - diameter, width, height), 0, 90);
                mPathRightBottom.lineTo(width, height);
                mPathRightBottom.lineTo(width, height - mRadius);
                mPathRightBottom.close();

            }

            if (mLeftBottomCorner) {

                // 左下角圆角对应的绘图路径
                mPathLeftBottom.moveTo(mRadius, height);
                mPathLeftBottom.addArc(new RectF(0, height - diameter, diameter, height), 90, 90);
                mPathLeftBottom.lineTo(0, height);
                mPathLeftBottom.lineTo(mRadius, height);
                mPathLeftBottom.close();

            }

        }

    }

    @Override
    public void draw(Canvas canvas) {

        updateIfInvalid();

        // The offscreen layer makes the DST_OUT erasure act only on this view's own drawing, not
        // on whatever the parent drew beneath it.
        canvas.saveLayerAlpha(mRectF, 0xFF, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);

        super.draw(canvas);

        canvas.drawPath(mPathLeftTop, cornerPaint);
        canvas.drawPath(mPathRightTop, cornerPaint);
        canvas.drawPath(mPathRightBottom, cornerPaint);
        canvas.drawPath(mPathLeftBottom, cornerPaint);

        //这里注意啦，需要在绘制完圆角后恢复保存图层
        canvas.restore();

        // The border is skipped for zero width or for a colour whose alpha byte is zero, such as
        // Color.TRANSPARENT; 0x80FF0000 would be drawn.
        if (borderWidth > 0 && (borderColor & 0xFF000000) != 0) {

            final int w = getMeasuredWidth();
            final int h = getMeasuredHeight();

            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth); //设置画笔的宽度

            // The stroke is centred on the rectangle, so insetting by half the width keeps it
            // inside the view: width 4 on a 100 by 50 view gives the rectangle 2,2 to 98,48. All
            // four border corners use cornerRadius, whichever corners are cut.
            float halfBorderWidth = borderWidth / 2;

            borderRect.set(halfBorderWidth,halfBorderWidth,w - halfBorderWidth, h - halfBorderWidth);

            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);

        }

    }

}
