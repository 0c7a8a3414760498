/*
 * Shows one dark, rounded text bubble with a small downward pointer above an anchor view, drawn
 * inside a FrameLayout container. make() dismisses any bubble held in the static instance, then
 * builds and measures a new one against the space beside the anchor, and sets a dismissing touch
 * listener on the container. show() must come after make(): it turns the anchor's screen position
 * into container coordinates, picks the margins and adds the bubble. dismiss() clears the static
 * instance before removing the view, and it is reached both from container touches and from the
 * bubble being detached. Below API 19, make() returns an empty instance and show() does nothing.
 */
package com.taobao.tao.sku.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatWindow {

    /**
     * Holds at most one live bubble; make() dismisses the previous one before replacing it.
     */
    private static FloatWindow instance = null;

    // 留边距
    private int marginStart = 4, marginEnd = 4;
    private FrameLayout container;
    private BubbleTextView bubble;
    /**
     * anchorX and anchorY hold the container's on-screen origin, captured in make(); show()
     * subtracts them to get container-relative anchor coordinates.
     */
    private int screenWidth = 0, screenHeight = 0, anchorX = 0, anchorY = 0;
    /**
     * Set once in dismiss() so the bubble is removed from the container at most once.
     */
    private boolean dismissed = false;
    private View anchor;
    /**
     * The default of 2 px is replaced in make() by twice the truncated density, e.g. density 2.75
     * becomes 2, giving 4 px.
     */
    private int verticalGap = 2;

    /**
     * The anchor and container must already be laid out, because their widths and screen positions
     * are read here and the bubble is measured from them.
     */
    public static FloatWindow make(FrameLayout container, View anchor, String content) {
        if (instance != null) {
            FloatWindow.dismiss();
        }
        instance = new FloatWindow();
        // The instance returned here has a null container, so show() returns at once and dismiss()
        // only clears the static field.
        if (Build.VERSION.SDK_INT < 19) {
            return instance;
        }

        int[] containerLoc = new int[2];
        container.getLocationOnScreen(containerLoc);
        instance.anchorX = containerLoc[0];
        instance.anchorY = containerLoc[1];
        instance.anchor = anchor;
        instance.container = container;
        DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
        instance.screenWidth = metrics.widthPixels;
        instance.screenHeight = metrics.heightPixels;
        instance.verticalGap = (int)metrics.density << 1;

        instance.bubble = new BubbleTextView(container.getContext());
        instance.bubble.setTextColor(Color.WHITE);
        float density = container.getContext().getResources().getDisplayMetrics().density;
        // Padding is 8, 4, 8 and 10 times the truncated density; the larger bottom padding leaves
        // room for the pointer that onLayout draws in the bottom 4 density units.
        instance.bubble.setPadding((int)density << 3, (int)density << 2, (int)density << 3, (int)density * 10);
        // The pointer is placed this far from the bubble's edge, so it sits under the anchor's
        // centre when the bubble is aligned with the anchor's left or right edge.
        instance.bubble.setHostCenterX(anchor.getWidth() / 2);
        instance.bubble.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        instance.bubble.setText(content);
        // The bubble stays invisible until show() adds it and makes it visible.
        instance.bubble.setVisibility(View.INVISIBLE);
        instance.bubble.setMaxLines(1);
        instance.bubble.setEllipsize(TextUtils.TruncateAt.END);

        // 计算内容宽度
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // location[0] becomes the smaller of the free space left and right of the anchor, clamped
        // at 0. For a 1080 px screen and an anchor at x 900 that is 100 px wide, this gives 80, so
        // the bubble may be at most 1080 - 4 - 4 - 80 = 992 px wide.
        int availWidth = metrics.widthPixels - location[0] - anchor.getWidth();
        location[0] = availWidth < location[0] ? availWidth : location[0];
        location[0] = location[0] < 0 ? 0 : location[0];
        int specW = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels -
                                                         instance.marginStart - instance.marginEnd - location[0],
                                                     View.MeasureSpec.AT_MOST);
        int specH = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST);
        instance.bubble.measure(specW, specH);

        // Any touch on the container now dismisses the bubble; this replaces whatever touch
        // listener the container had.
        container.setOnTouchListener(new DismissOnTouchListener());

        return instance;
    }

    public void show() {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        if (container == null) {
            return;
        }

        // The measured size comes from the measure() call in make(), so show() relies on make()
        // having run for this instance.
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        location[0] = location[0] - anchorX;
        location[1] = location[1] - anchorY;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                       ViewGroup.LayoutParams.WRAP_CONTENT);

        int leftMargin = 0;
        // Puts the bubble's bottom edge verticalGap above the anchor's top edge. The value can be
        // negative when the anchor is near the top of the container.
        int topMargin = location[1] - height - verticalGap;

        // 计算左边的距离
        leftMargin = computeLeftMargin(location[0], screenWidth, width, marginStart, marginEnd, anchor.getWidth());

        params.leftMargin = leftMargin;
        params.topMargin = topMargin;

        container.addView(bubble, params);
        bubble.setVisibility(View.VISIBLE);
        bubble.bringToFront();
    }

    /**
     * The instance is set to null before removeView, because removing the bubble triggers its
     * onDetachedFromWindow, which calls dismiss() again only while instance is non-null.
     */
    public static void dismiss() {
        if (Build.VERSION.SDK_INT < 19) {
            instance = null;
            return;
        }

        if (instance != null) {
            FloatWindow cur = instance;
            instance = null;
            if (cur.container != null && !cur.dismissed) {
                cur.dismissed = true;
                cur.container.removeView(cur.bubble);
                cur.container = null;
                cur.bubble = null;
            }
        }
    }

    /**
     * Starts at the anchor's left edge, with at least marginStart. Content wider than the screen
     * minus both margins keeps that edge. Otherwise, if the content would pass screenWidth -
     * marginEnd, the bubble is right-aligned with the anchor when that still leaves marginStart.
     * Example: anchor at 900, 100 px wide, content 300 px, screen 1080: 900 + 300 > 1076, so the
     * margin becomes 900 + 100 - 300 = 700 and the pointer switches to the right-hand side.
     */
    private int computeLeftMargin(int locationX, int screenWidth, int contentWidth,
                                  int marginStart, int marginEnd, int anchorViewWidth) {
        int rightMargin = screenWidth - marginEnd;
        // 气泡左侧至少保留左边距
        int leftMargin = locationX < marginStart ?
            marginStart
            : locationX;
        if (contentWidth > screenWidth - marginStart - marginEnd) {
            // 内容超出屏幕,保持贴到边缘
        } else if (leftMargin + contentWidth > rightMargin) {// 内容未超出屏幕,但右边超出屏幕
            int tmpMargin = leftMargin + anchorViewWidth - contentWidth;
            if (tmpMargin >= marginStart) {// 放得下时改为与锚点右侧对齐
                leftMargin = tmpMargin;
                bubble.setIsLeft(false);
            }
        }

        return leftMargin;
    }

    /**
     * TextView that paints a translucent rounded rectangle and a pointer path under its text; both
     * paths are built on the first layout that finds them null.
     */
    public static class BubbleTextView extends TextView {
        private Paint mPaint;
        private Path mBackground;
        private Path mTrianglePath;
        private int mHostCenterX;
        /**
         * When true, the pointer's x is mHostCenterX from the left edge; when false, it is the
         * same distance from the right edge.
         */
        private boolean isLeft = true;

        public BubbleTextView(Context context) {
            super(context);
            init();
        }

        public BubbleTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init();
        }

        private void init() {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            // Opaque black is replaced by black with alpha 0xb3, so the content behind shows
            // through.
            mPaint.setColor(0xb3000000);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1);
        }

        public void setHostCenterX(int hostCenterX) {
            mHostCenterX = hostCenterX;
        }

        public void setIsLeft(boolean left) {
            isLeft = left;
        }

        //在cell合适的位置添加小箭头
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // The rectangle covers the full width and the height minus 4 density units; that
            // bottom strip holds the pointer.
            super.onLayout(changed, left, top, right, bottom);

            float density = getResources().getDisplayMetrics().density;
            float mMargin = 0;
            float mRadius = 4 * density;

            float mRectLeft = mMargin;
            float mRectTop = mMargin;
            float mRectRight = (right - left) - mMargin;
            float mRectBottom = (bottom - top) - 4 * density;

            // Paths are built only once, so a later change of size or of isLeft does not redraw
            // them.
            if (mBackground == null) {
                //这是一个rect的path
                mBackground = new Path();
                mBackground.moveTo(mRectLeft + mRadius, mRectTop);//画线到坐上right往左RADIUS
                mBackground.lineTo(mRectRight - mRadius, mRectTop);//画线到右上right往左RADIUS
                mBackground.arcTo(new RectF(mRectRight - mRadius * 2, mRectTop, mRectRight, mRectTop + mRadius * 2), 270, 90);
                mBackground.lineTo(mRectRight, mRectBottom - mRadius); //画线到右下right往左RADIUS
                mBackground.arcTo(new RectF(mRectRight - mRadius * 2, mRectBottom - mRadius * 2, mRectRight, mRectBottom), 0, 90);
                mBackground.lineTo(mRectLeft + mRadius, mRectBottom);//画线到左下Left往右RADIUS
                mBackground.arcTo(new RectF(mRectLeft, mRectBottom - mRadius * 2, mRectLeft + mRadius * 2, mRectBottom), 90, 90);
                mBackground.lineTo(mRectLeft, mRectTop + mRadius);
                mBackground.arcTo(new RectF(mRectLeft, mRectTop, mRectLeft + mRadius * 2, mRectTop + 2 * mRadius), 180, 90);
                mBackground.close();
            }

            if (mTrianglePath == null) {
                //画倒三角，x轴需要根据宿主view的中心位置，去控制在自身的哪个位置水平居中
                mTrianglePath = new Path();
                final float triangleW = 9 * density;
                // A host centre of 0 means none was set, so the pointer goes to the middle of the
                // bubble.
                if (mHostCenterX == 0) {
                    mHostCenterX = (right - left) / 2;
                }
                // Example for a 300 px bubble with host centre 50: left-aligned puts the pointer
                // at 50, right-aligned puts it at 250.
                int center = isLeft ? mHostCenterX : (int)mRectRight - mHostCenterX;

                mTrianglePath.moveTo(center - triangleW / 2.0f, mRectBottom);
                mTrianglePath.lineTo(center, mRectBottom + 4 * density);
                mTrianglePath.lineTo(center + triangleW / 2.0f, mRectBottom);
                mTrianglePath.close();
            }
        }

        /**
         * Both paths are drawn before super.draw so the text appears on top; this needs onLayout
         * to have built them first.
         */
        @Override
        public void draw(Canvas canvas) {
            //使用path去画出cell的区域
            canvas.drawPath(mBackground, mPaint);
            //画三角形
            canvas.drawPath(mTrianglePath, mPaint);
            super.draw(canvas);

        }

        //当view 离开window时，三角的指示标就选择消失了
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // This is reached when dismiss() removes the bubble, but that path has already cleared
            // instance, so only other detaches close the current bubble here.
            if (instance != null) {
                FloatWindow.dismiss();
            }
        }
    }
}
