/*
 * Shows a drawable through an image matrix that is fitted and centred when the view is measured,
 * then lets one finger pan it and two fingers pinch-zoom it. onMeasure works out the starting
 * scale and translation once per drawable size and records viewRect. onTouchEvent edits that same
 * matrix in place, and on each move it refreshes matrixValues and imageRect from it. Horizontal
 * drags that cannot move the image any further are added up, and past 15 px the gallery view is
 * asked to intercept touches. On release, the last recorded rectangle and scale decide whether
 * bounceBackRunnable is posted to the handler.
 */
package com.taobao.ju.android.widget.gallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alibaba.akita.util.Log;

/**
 * 支持拖动和双指放缩的ImageView
 *
 */
public class ScaleImageView extends ImageView {
    /** 当前缩放值 */
    private float currentScale = 1;
    /** 初始值 */
    float initialScale = 1;
    /** 最小缩放值 */
    private float minScale = 0.2F;
    /** 最大缩放值 */
    private float maxScale = 4;
    /** 当前触控模式 */
    private TouchMode touchMode;
    /** 手指最后停留点 */
    private PointF lastPoint;
    /** 缩放中心 */
    private PointF zoomCenter;
    /** 最后手指间距（2指） */
    private float lastSpan;
    /** 图片尺寸是否确定了 */
    private boolean imageLaidOut;

    /**
     * Intrinsic drawable size from the last fit; onMeasure compares the current drawable against
     * it so the same image is not fitted again.
     */
    int imageHeight;
    int imageWidth;

    private final Handler handler = new Handler();

    /**
     * Scratch buffer for the 9 matrix entries; it is filled only on ACTION_MOVE, so the release
     * check reads the values from the last move.
     */
    float[] matrixValues;
    /**
     * On-screen image bounds: the translation gives left and top, and intrinsic size times scale
     * gives the extent.
     */
    RectF imageRect;
    RectF viewRect;

    /**
     * Sum of horizontal move deltas since the last down, or since the last move that could shift
     * the image horizontally; it is compared against 15 px.
     */
    private int accumulatedDrag;

    /**
     * Matrix X scale read before the most recent applied zoom step, never less than 1.
     */
    private float lastScale;

    private FitMode scaleType;

    private boolean touchEnabled;

    private GalleryView galleryView;
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchMode = TouchMode.NONE;

        imageLaidOut = false;

        lastPoint = new PointF();
        zoomCenter = new PointF();
        lastSpan = 0;

        imageHeight = 0;
        imageWidth = 0;

        matrixValues = new float[9];
        imageRect = new RectF();
        viewRect = new RectF();

        lastScale = 1;

        scaleType = FitMode.FIT_INSIDE;
        touchEnabled = true;
        // This goes through the overridden setter, which accepts only MATRIX; every getImageMatrix
        // edit below depends on that mode.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero dimension would make the fit ratios zero, so fitting waits until a real size
        // arrives.
        if (getMeasuredHeight() == 0 || getMeasuredWidth() == 0)
            return;

        viewRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Returns early when there is no drawable, or when a drawable of the same size is already
        // fitted, so re-measures do not reset zoom and pan.
        if (getDrawable() == null || (imageLaidOut && imageWidth == getDrawable().getIntrinsicWidth()
                && imageHeight == getDrawable().getIntrinsicHeight())) {
            return;
        }
        if (imageLaidOut) {
            // A drawable with a new size starts from an identity matrix before its fit is applied.
            getImageMatrix().reset();
        }

        imageWidth = getDrawable().getIntrinsicWidth();
        imageHeight = getDrawable().getIntrinsicHeight();
        imageLaidOut = true;

        // Ratio of view size to image size per axis; for example, a 1000x500 image in a 500x800
        // view gives 1.6 vertically and 0.5 horizontally.
        float verticalRatio = getMeasuredHeight() / (float) imageHeight;
        float horizontalRatio = getMeasuredWidth() / (float) imageWidth;
        switch (scaleType) {
        case FIT_INSIDE:
            // FIT_INSIDE only shrinks, so an axis that already fits keeps ratio 1; in the example
            // the vertical ratio becomes 1 and the scale is min(0.5, 1) = 0.5.
            if (getMeasuredHeight() >= imageHeight) {
                verticalRatio = 1;
            }

            if (getMeasuredWidth() >= imageWidth) {
                horizontalRatio = 1;
            }
            break;

        // FIT_AUTO keeps both raw ratios, so a small image can also be enlarged.
        case FIT_AUTO:
            break;

        default:
            horizontalRatio = 1;
            verticalRatio = 1;
            break;
        }

        float scale = 1;
        if (horizontalRatio != 1 || verticalRatio != 1) {//默认scale==1
            scale = Math.min(horizontalRatio, verticalRatio);
            // A ratio that comes out as zero falls back to minScale.
            if (scale == 0) {
                scale = minScale;
            }
            Log.i("ScaleImageView","------------------初始化放缩到："+initialScale);
            currentScale = scale;
            // Widens the zoom limits so they include the fitted scale; initialScale is capped at 1
            // and is the scale below which a release posts the bounce-back.
            maxScale = Math.max(maxScale, currentScale);
            minScale = Math.min(minScale, currentScale);
            initialScale = Math.min(1, currentScale);
            getImageMatrix().postScale(scale, scale);
        }

        float scaledWidth = imageWidth * scale;
        float scaledHeight = imageHeight * scale;

        // Centres the scaled image on each axis where it is smaller than the view; in the example,
        // 1000x500 at 0.5 becomes 500x250, so ty = (800-250)/2 = 275 and tx = 0.
        float ty = getMeasuredHeight() > scaledHeight ? (getMeasuredHeight() - scaledHeight) / 2 : 0;
        float tx = getMeasuredWidth() > scaledWidth ? (getMeasuredWidth() - scaledWidth) / 2 : 0;
        if (ty != 0 || tx != 0) {
            getImageMatrix().postTranslate(tx, ty);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed when touch is disabled.
        if(!touchEnabled) return false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            Log.i("ScaleImageView","-------------------移动-------------");
            touchMode = TouchMode.MOVE;
            accumulatedDrag = 0;
            // Starting point for the deltas in ACTION_MOVE; the drag counter resets with each new
            // gesture.
            lastPoint.set((int) event.getX(), (int) event.getY());
            break;
        case MotionEvent.ACTION_OUTSIDE:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            touchMode = TouchMode.NONE;
            Log.i("ScaleImageView"," ACTION_OUTSIDE || ACTION_CANCEL || ACTION_UP");
            // Posts when the image is narrower or shorter than the view, or when its scale fell
            // below initialScale; removing the callback first keeps at most one post pending.
            if (viewRect.width() > imageRect.width() || viewRect.height() > imageRect.height()
                    || matrixValues[Matrix.MSCALE_X] < initialScale) {

                handler.removeCallbacks(bounceBackRunnable);
                handler.post(bounceBackRunnable);
            }
            break;
        case MotionEvent.ACTION_POINTER_2_DOWN:
            Log.i("ScaleImageView","-------------------放缩-------------");
            touchMode = TouchMode.ZOOM;
            // Initial finger distance; each zoom step is a ratio against it.
            lastSpan = pointerSpacing(event);
            // Midpoint of the two fingers, used as the scaling pivot.
            zoomCenter.set((int) (event.getX(0) + event.getX(1)) / 2,
                (int) (event.getY(0) + event.getY(1)) / 2);
            break;
        // Lifting one of two fingers leaves ZOOM mode on, but with one pointer left pointerSpacing
        // returns 0, so no further scaling happens.
        case MotionEvent.ACTION_POINTER_UP:
            break;
        case MotionEvent.ACTION_MOVE:
            if (touchMode == TouchMode.MOVE) {
                float toX = event.getX() - lastPoint.x;
                float toY = event.getY() - lastPoint.y;
                lastPoint.set(event.getX(), event.getY());
                getImageMatrix().getValues(matrixValues);
                // Current on-screen bounds, which are needed to clamp the delta against the view
                // edges.
                imageRect.set(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y],
                    imageWidth * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MTRANS_X],
                    imageHeight * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y]);

                //当前图的x0,y0刚好为图片左上角，宽*scale = x1,y1
                boolean isChangeX = false;
                accumulatedDrag += toX;
                // Moving right is free only while the left edge stays below 0 afterwards;
                // otherwise the delta is clamped to -left. For example, left -30 with toX 50
                // becomes 30, and an image whose left edge is already at or past 0 gets 0.
                if(toX >=0){//向右
                    if(toX >=0 && imageRect.left+toX<0){
                        isChangeX = true;
                    }
                    if(!isChangeX){
                        toX = Math.max(0, -imageRect.left);
                    }
                    Log.d("ScaleImageView", ",toX: "+toX+(isChangeX?",可":",不可")+" 右 "+"移动:"+",积累距离:"+accumulatedDrag);
                } else { //向左
                    // Moving left is the mirror case: it is free while the right edge stays past
                    // the view width, and otherwise it is clamped to width minus right, which is
                    // at most 0.
                    if(toX <=0 && imageRect.right+toX>getMeasuredWidth()){
                        isChangeX = true;
                    }
                    if(!isChangeX){
                        toX = Math.min(0, getMeasuredWidth() - imageRect.right);
                    }
                    Log.d("ScaleImageView", ",toX: "+toX+(isChangeX?",可":",不可")+" 左 "+"移动:"+",积累距离:"+accumulatedDrag);
                }
                boolean isChangeY = false;
                // Vertical movement is clamped the same way, against top 0 and the measured
                // height.
                if(toY >=0){//向下
                    if(toY >=0 && imageRect.top+toY<0){
                        isChangeY = true;
                    }
                    if(!isChangeY){
                        toY = Math.max(0, -imageRect.top);
                    }
                    Log.d("ScaleImageView", ",toY: "+toY+(isChangeY?",可":",不可")+"  下 "+"移动");
                } else { //向上
                    if(toY <=0 && imageRect.bottom+toY>getMeasuredHeight()){
                        isChangeY = true;
                    }
                    if(!isChangeY){
                        toY = Math.min(0, getMeasuredHeight() - imageRect.bottom);
                    }

                    Log.d("ScaleImageView",",toY: "+toY+(isChangeY?",可":",不可")+" 上 "+"移动");
                }

                // When both deltas are clamped to 0, the matrix change and the redraw are skipped.
                if (toX != 0 || toY != 0) {// 范围内才移动
                    getImageMatrix().postTranslate(toX, toY);
                    invalidate();
                }
                // A free horizontal move clears the counter; a blocked or clamped one lets it
                // grow, and past 15 px in either direction the gallery view is asked to intercept
                // touches.
                if(isChangeX){
                    accumulatedDrag = 0;
                } else {
                    if(galleryView!=null && Math.abs(accumulatedDrag)>15){
                        Log.i("ScaleImageView"," X  方向不可拖动...: "+imageRect);
                        Log.i("ScaleImageView","图像原点: "+" X: "+ matrixValues[Matrix.MTRANS_X]+"   Y："+matrixValues[Matrix.MTRANS_Y]);
                        Log.i("ScaleImageView","View宽: "+ getWidth() + " 原图宽: "+imageWidth+" 实际："+imageWidth*matrixValues[Matrix.MSCALE_X]);
                        galleryView.setInterceptTouch(true);
                    }
                }
            } else if (touchMode == TouchMode.ZOOM) {
                //Return a float[9] values of the matrix.
                getImageMatrix().getValues(matrixValues);
                //Returns RectF with the left,top,right,bottom coordinates
                //;图象区域
                imageRect.set(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y],
                    imageWidth * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MTRANS_X],
                    imageHeight * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y]);
                //判断缩放中心是否在图片区域内
                if (!imageRect.contains(zoomCenter.x, zoomCenter.y)) {
                    // A pinch that starts outside the image pivots on the image centre instead.
                    zoomCenter.x = imageRect.centerX();
                    zoomCenter.y = imageRect.centerY();
                }

                // A lastSpan of 0 means only one finger was down at the start, and dividing by it
                // would give infinity, so the step is skipped.
                if (lastSpan > 0) {
                    float span = pointerSpacing(event);
                    float scale = span / lastSpan;
                    if (span > 0) {
                        // Projected scale after this step; the step is applied only when it lies
                        // strictly between minScale and maxScale. For example, 3.8 with ratio 1.1
                        // gives 4.18, which is over 4 and dropped, yet lastSpan still advances.
                        float currentScale = matrixValues[Matrix.MSCALE_X] * scale;
                        lastSpan = span;
                        if (currentScale < maxScale && currentScale > minScale) {
                            getImageMatrix().postScale(scale, scale, zoomCenter.x, zoomCenter.y);
                            invalidate();
                            lastScale = Math.max(matrixValues[Matrix.MSCALE_X], 1);
                        }
                    }
                }
            }
            break;
        }

        return true;
    }

    private float pointerSpacing(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        // Returns the finger distance, or 0 with a single pointer. Fingers moving from 100 to
        // 400 px apart give a ratio of 400/100 = 4.
        return pointerCount > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
    }

    /**
     * 外部设置触控监听，会使该类滑动或放缩功能失效，因此不允许设置。
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        throw new RuntimeException("多点触控暂不能设置触控监听:您的触摸监听使用不当可能使缩放功能失效，因此我们禁掉了!");
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX)
            throw new RuntimeException("必须设置类型为MATRIX：这样才能支持缩放！");
        super.setScaleType(scaleType);
    }

    /**
     * Created once per view and posted when a touch ends; because there is a single instance,
     * removeCallbacks can cancel a pending post.
     */
    final Runnable bounceBackRunnable = new BounceBackRunnable(this);
        
}
