/*
 * Gallery that can tilt each child around the vertical axis by its distance from the center, turns
 * flings into single-item steps, scales horizontal scroll distance and can take over a touch
 * gesture on request. setInterceptTouch arms interception for one gesture; onInterceptTouchEvent
 * then restarts the gesture as a DOWN, and onTouchEvent clears the flag on release or
 * re-dispatches when a second finger lands. centerX, cached in onSizeChanged, feeds
 * getChildStaticTransformation, which hands the angle to applyTransformation and its camera.
 */
package com.taobao.ju.android.widget.gallery;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

import com.alibaba.akita.util.Log;

public class GalleryView extends Gallery {
    private Camera camera;
    /**
     * Tilt in degrees for a child whose center is a full view width from centerX; nearer children
     * get a proportionally smaller angle.
     */
    private int maxAngle = 30;

    private int centerX = 0;

    private boolean rotationEnabled = false;

    private boolean useSuperFling = false;

    private boolean keyFlingEnabled = true;

    /**
     * Multiplier applied to horizontal scroll distance in onScroll.
     */
    private float scrollScale = 1;

    /**
     * 事件拦截
     */
    private boolean interceptTouch = false;

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * E.g. width 600 with padding 20 on the left and 40 on the right gives (600 - 60) / 2 + 20 =
     * 290, the middle of the content area.
     */
    private int computeCenterX() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    private int getViewCenter(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached before the super call so that later transformations use the center of the new
        // width.
        centerX = computeCenterX();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The intercepted event itself is rewritten to DOWN, so the gallery starts its own gesture
        // from this point rather than mid-stream; returning true then takes the rest of the
        // gesture from the children.
        if (interceptTouch) {
        	Log.i("GalleryView", "拦截事件----------------------！");
            // 将down传入
            ev.setAction(MotionEvent.ACTION_DOWN);
            onTouchEvent(ev);
        }
        return interceptTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        // The end of any gesture clears interception, so each setInterceptTouch(true) lasts at
        // most one gesture.
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            setInterceptTouch(false);
            break;
        case MotionEvent.ACTION_POINTER_2_DOWN:
        	Log.i("GalleryView", "双指落下----------------------！"+interceptTouch);
            // The same event object is rewritten three times: the gallery cancels its own gesture,
            // then a DOWN and the second-pointer DOWN are dispatched afresh while interceptTouch
            // is still true. The action is back to POINTER_2_DOWN for the super call below.
            if (interceptTouch) {

                // 取消当前事件后重新分发down和双指down
                event.setAction(MotionEvent.ACTION_CANCEL);
                onTouchEvent(event);
                event.setAction(MotionEvent.ACTION_DOWN);
                dispatchTouchEvent(event);
                event.setAction(MotionEvent.ACTION_POINTER_2_DOWN);
                dispatchTouchEvent(event);
                interceptTouch = false;
            }

            break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 控制俩个ImageView的切换为可控
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean selectSomething = true;
        // Unless useSuperFling is set, velocity only picks a direction: positive velocityX steps
        // to the previous item through DPAD_LEFT, otherwise to the next through DPAD_RIGHT. The
        // fling returns true even when keyFlingEnabled is false and nothing moves.
        if (useSuperFling) {
            return super.onFling(e1, e2, velocityX, velocityY);
        } else {
            if (keyFlingEnabled) {
                if (velocityX > 0) {
                    super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                } else {
                    super.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                }
            }
        }
        return selectSomething;
    }

    /**
     * 缩放 distanceX
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // E.g. scrollScale 0.5 turns a 40 px finger move into 20 px of gallery travel; vertical
        // distance is left as is.
        return super.onScroll(e1, e2, distanceX * scrollScale, distanceY);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation) {

        transformation.clear();
        transformation.setTransformationType(Transformation.TYPE_BOTH);

        // With rotation off, the cleared transformation is still returned as applied, so the child
        // stays as it is. Example: width 600, centerX 300 and a child center of 450 give coeff
        // -0.25, which is -7.5 degrees with maxAngle 30.
        if (rotationEnabled) {
            final int childCenter = getViewCenter(child);

            final float coeff = ((float) (centerX - childCenter) / getWidth());
            final float rotationAngle = coeff * maxAngle;

            // Every child must be an ImageView while rotation is on, or this cast fails.
            applyTransformation((ImageView) child, transformation, rotationAngle);
        }

        // 返回true表示应用该变换
        return true;
    }

    private void applyTransformation(ImageView child, Transformation transformation, float rotationAngle) {
        // camera.save and camera.restore bracket the changes, so each child starts from the same
        // camera state.
        camera.save();
        final Matrix imageMatrix = transformation.getMatrix();

        // Depth is half the width times the sine of the angle, e.g. 300 * sin(7.5°) ≈ 39 px for
        // the example above; the absolute value moves left and right tilts the same distance along
        // z.
        float depth = (float) ((getWidth() / 2) * Math.sin((rotationAngle / 180 * Math.PI))); // Math.PI
                                                                                              // 圆周率

        camera.translate(0.0f, 0.0f, -Math.abs(depth));

        camera.rotateY(rotationAngle); // 扭动角度

        camera.getMatrix(imageMatrix);

        // The pivot comes from the child's layout params rather than its measured size; shifting
        // by minus half before the camera matrix and back after it turns the rotation about that
        // center.
        int h = child.getLayoutParams().height;
        int w = child.getLayoutParams().width;

        // 以图片中心为变换中心
        imageMatrix.preTranslate(-(w / 2), -(h / 2));
        imageMatrix.postTranslate(w / 2, h / 2);

        camera.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Any exception from drawing the children is printed and swallowed, so a failing child
        // leaves the frame partly drawn instead of throwing out of the draw pass.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
