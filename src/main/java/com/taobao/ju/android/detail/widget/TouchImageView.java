package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.taobao.android.detail.sdk.event.pointer.PointerEventWrapper;
import com.taobao.ju.android.common.widget.JuImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A gallery picture that zooms and moves through its image matrix. TouchImageTouchListener does
 * the gestures (drag, pinch, double tap, the delayed single tap); this view holds their state,
 * fits the picture at scale 1, keeps it in bounds, fires the long press and tells the pager when
 * it may page. Mode 0 is none, 1 is drag, 2 is zoom.
 */
public class TouchImageView extends JuImageView {
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    int mode = 0;
    PointF last = new PointF();
    PointF start = new PointF();
    PointF mid = new PointF();
    PointF lastDelta = new PointF();
    float minScale = 1f;
    float maxScale = 3f;
    float saveScale = 1f;
    /** The view's size, and the picture's size at scale 1. */
    float width, height, origWidth, origHeight;
    /** How far the zoomed picture may move left and up: the translation stays in [-right, 0] and [-bottom, 0]. */
    float right, bottom;
    float matrixX, matrixY;
    float oldDist = 1f;
    float velocity = 0;
    long lastPressTime = 0, lastDragTime = 0;
    /** After the finger lifts, the last drag carries on, slowing down. */
    boolean allowInert = false;
    boolean mHasPerformedLongPress;
    public boolean onLeftSide = true, onRightSide = true;
    /** A ScaleGestureDetector where one is used; this view zooms through the listener's own pinch path. */
    Object mScaleDetector;
    Timer mClickTimer;
    final Handler mTimerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            performClick();
        }
    };
    private final Runnable mPendingCheckForLongPress = new Runnable() {
        @Override
        public void run() {
            if (mode == 1 && distanceBetween(start, last) < 10) {
                mHasPerformedLongPress = true;
                performLongClick();
            }
        }
    };

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new TouchImageTouchListener(this));
    }

    /** The pager pages only while the picture is not zoomed. */
    public boolean pagerCanScroll() {
        return mode != 2 && saveScale == minScale;
    }

    /** The touch listener handles the whole gesture; the view keeps it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    void checkForLongClick(int delayOffset) {
        removeCallbacks(mPendingCheckForLongPress);
        postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout() - delayOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || saveScale != minScale) {
            return;
        }
        // Scale 1 fits the whole picture in the view, centred.
        float scale = Math.min(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
        origWidth = scale * drawable.getIntrinsicWidth();
        origHeight = scale * drawable.getIntrinsicHeight();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - origWidth) / 2, (height - origHeight) / 2);
        calcPadding();
        checkSiding();
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!allowInert || mode != 0) {
            return;
        }
        float deltaX = lastDelta.x * velocity;
        float deltaY = lastDelta.y * velocity;
        velocity *= 0.9f;
        if (Math.abs(deltaX) < 0.1f && Math.abs(deltaY) < 0.1f) {
            return;
        }
        checkAndSetTranslate(deltaX, deltaY);
        setImageMatrix(matrix);
    }

    void fillMatrixXY() {
        float[] values = new float[9];
        matrix.getValues(values);
        matrixX = values[Matrix.MTRANS_X];
        matrixY = values[Matrix.MTRANS_Y];
    }

    void calcPadding() {
        right = origWidth * saveScale - width;
        bottom = origHeight * saveScale - height;
    }

    /** Moves the picture by the given amount, as far as its bounds allow; it does not move along a side it fits in. */
    void checkAndSetTranslate(float deltaX, float deltaY) {
        fillMatrixXY();
        deltaX = right <= 0 ? 0 : Math.max(-right, Math.min(0, matrixX + deltaX)) - matrixX;
        deltaY = bottom <= 0 ? 0 : Math.max(-bottom, Math.min(0, matrixY + deltaY)) - matrixY;
        matrix.postTranslate(deltaX, deltaY);
        checkSiding();
    }

    /** Centres the picture along a side it fits in, and pulls it back into bounds along the others. */
    void scaleMatrixToBounds() {
        fillMatrixXY();
        float deltaX = right <= 0 ? -right / 2 - matrixX : Math.max(-right, Math.min(0, matrixX)) - matrixX;
        float deltaY = bottom <= 0 ? -bottom / 2 - matrixY : Math.max(-bottom, Math.min(0, matrixY)) - matrixY;
        matrix.postTranslate(deltaX, deltaY);
        checkSiding();
    }

    /** Whether the picture's left and right edges are in view (both, when it fits the width). */
    void checkSiding() {
        fillMatrixXY();
        onLeftSide = right <= 0 || matrixX >= -1;
        onRightSide = right <= 0 || matrixX + right <= 1;
    }

    float spacing(PointerEventWrapper event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    void midPoint(PointF point, PointerEventWrapper event) {
        if (event.getPointerCount() < 2) {
            point.set(event.getX(), event.getY());
        } else {
            point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        }
    }

    PointF midPointF(PointerEventWrapper event) {
        PointF point = new PointF();
        midPoint(point, event);
        return point;
    }

    double distanceBetween(PointF left, PointF right) {
        return Math.hypot(left.x - right.x, left.y - right.y);
    }

    /** Fires the single tap on the main thread once the double-tap wait is over. */
    static class ClickTimerTask extends TimerTask {
        private final Handler handler;

        ClickTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }
}
