/*
 * Turns finger gestures on a TouchImageView into changes of its image matrix, keeping all gesture
 * state in fields of that view. A shared mode field drives the flow: one finger down sets it to 1
 * so moves pan the image, and a second finger sets it to 2 so moves scale it. Scaling here runs
 * only when the view has no scale detector. A short tap is held back as a delayed click, and a
 * second tap within 600 ms cancels that click and toggles the zoom instead. After every event the
 * matrix is applied to the view and the view is redrawn.
 */
package com.taobao.tao.detail.activity.detail.ui.gallery;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.taobao.verify.Verifier;

import java.util.Timer;

/**
 * 图片触摸处理类
 */
class ImageTouchListener implements View.OnTouchListener {
    final TouchImageView imageView;

    ImageTouchListener(TouchImageView imageView){
    	this.imageView = imageView;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    /**
     * Returns false on every event, so the view's own onTouchEvent also gets each event.
     */
    public boolean onTouch(View v, MotionEvent rawEvent) {
        MotionEventWrapper event = MotionEventWrapper.wrap(rawEvent);
        // The scale detector sees every raw event first, before the mode checks below.
        if (imageView.mScaleDetector != null){
            ((ScaleGestureDetector) imageView.mScaleDetector).onTouchEvent(rawEvent);
        }
        
        //刷新matrixX, matrixY
        imageView.fillMatrixXY();

        PointF point = new PointF(event.getX(), event.getY());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:             	
                // A new gesture clears the long-press flag, which decides below whether a tap may
                // schedule a click, and starts the long-press check.
                imageView.mHasPerformedLongPress = false;
                imageView.allowInert = false;
                imageView.savedMatrix.set(imageView.matrix);
                imageView.last.set(event.getX(), event.getY());
                imageView.start.set(imageView.last);
                // Mode 1 makes later ACTION_MOVE events pan by the finger's movement since the
                // last event.
                imageView.mode = 1;
                imageView.checkForLongClick(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                imageView.oldDist = imageView.spacing(event);
                // Zoom mode starts only if the two fingers are more than 10 px apart; closer
                // fingers leave mode at 1, so moves keep panning.
                if (imageView.oldDist > 10.0f) { 
                    imageView.savedMatrix.set(imageView.matrix);
                    imageView.midPoint(imageView.mid, event);
                    imageView.mode = 2;
                }
                break;
            // A release counts as a tap only when the finger ended less than 10 px from its down
            // point on both axes.
            case MotionEvent.ACTION_UP:        //ACTION_UP == 1
            	imageView.allowInert = true;
                imageView.mode = 0;
                int xDiff = (int) Math.abs(event.getX() - imageView.start.x);
                int yDiff = (int) Math.abs(event.getY() - imageView.start.y);
                if (xDiff < 10 && yDiff < 10) {
                    long pressTime = System.currentTimeMillis();
                    // A tap within 600 ms of the recorded tap is a double tap.
                    if (pressTime - imageView.lastPressTime <= 600L) {
                        // This cancels the click that the first tap scheduled, so a double tap
                        // never fires a single click.
                        if (imageView.mClickTimer != null) {
                            imageView.mClickTimer.cancel();
                        }
                        // This toggle tests for scale 1, not minScale. With maxScale 3 and
                        // saveScale 1 the factor is 3, around the touch point; with saveScale 2
                        // and minScale 1 the factor is 0.5, around the view centre.
                        if (imageView.saveScale == 1.0f) {
                            float scale = imageView.maxScale / imageView.saveScale;
                            imageView.matrix.postScale(scale, scale, imageView.start.x, imageView.start.y);
                            imageView.saveScale = imageView.maxScale;
                        } else {
                            //恢复原状则是居中, 左右居中, 非顶端居中
                            imageView.matrix.postScale(imageView.minScale / imageView.saveScale, imageView.minScale / imageView.saveScale, imageView.width / 2.0f, imageView.height / 2.0f);
                            imageView.saveScale = imageView.minScale;
                        }
                        imageView.calcPadding();
                        imageView.checkAndSetTranslate(0, 0);
                        // Resetting the time to 0 means a third quick tap starts a new pair
                        // instead of toggling again.
                        imageView.lastPressTime = 0;
                    } else if (!imageView.mHasPerformedLongPress) {
                        // A tap after a long press schedules nothing; otherwise the click runs
                        // only if no second tap cancels it within 300 ms.
                        imageView.lastPressTime = pressTime;
                        imageView.mClickTimer = new Timer();
                        imageView.mClickTimer.schedule(imageView.new ClickTask(),  300);
                    }

                    // After any tap at the smallest scale, the matrix is brought back within
                    // bounds.
                    if (imageView.saveScale == imageView.minScale) {
                        imageView.scaleMatrixToBounds();
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // With mode 0 the finger left down neither pans nor scales until a new
                // ACTION_DOWN. Velocity is zeroed so the pinch leaves no leftover speed.
                imageView.mode = 0;
                imageView.velocity = 0;
                imageView.savedMatrix.set(imageView.matrix);
                imageView.oldDist = imageView.spacing(event);
                break;

            case MotionEvent.ACTION_MOVE:
                imageView.allowInert = false;
                if (imageView.mode == 1) {
                    float deltaX = point.x - imageView.last.x;
                    float deltaY = point.y - imageView.last.y;
                    long currentTime = System.currentTimeMillis();
                    // Speed is distance over elapsed milliseconds, damped by 0.9; for example, 20
                    // px in 10 ms gives 1.8.
                    imageView.velocity = (float) imageView.distanceBetween(point, imageView.last) / (currentTime - imageView.lastDragTime) * 0.9f;
                    imageView.lastDragTime = currentTime;
                    imageView.checkAndSetTranslate(deltaX, deltaY);
                    imageView.lastDelta.set(deltaX, deltaY);
                    imageView.last.set(point.x, point.y);
                } else if ((imageView.mScaleDetector == null) && (imageView.mode == 2)) {
                    float newDist = imageView.spacing(event);

                    if (rawEvent.getPointerCount() >= 2){
                        //距离变化小于10或大于50时忽略
                        if (10 > Math.abs(imageView.oldDist - newDist) || Math.abs(imageView.oldDist - newDist) > 50.0f) {
                            break;
                        }

                        float scaleFactor = newDist / imageView.oldDist;
                        imageView.oldDist = newDist;
                        float origScale = imageView.saveScale;
                        // The scale is clamped to [minScale, maxScale], and the factor is
                        // recomputed so the matrix reaches the limit exactly. Example: oldDist
                        // 200, newDist 230 gives 1.15; saveScale 2.8 × 1.15 = 3.22 > max 3, so
                        // saveScale becomes 3 and the factor becomes 3 / 2.8 ≈ 1.071.
                        imageView.saveScale *= scaleFactor;
                        if (imageView.saveScale > imageView.maxScale) {
                            imageView.saveScale = imageView.maxScale;
                            scaleFactor = imageView.maxScale / origScale;
                        } else if (imageView.saveScale < imageView.minScale) {
                            imageView.saveScale = imageView.minScale;
                            scaleFactor = imageView.minScale / origScale;
                        }

                        imageView.calcPadding();
                        // While the scaled image fits the view in either dimension, it scales
                        // around the view centre; otherwise it scales around the fingers'
                        // midpoint.
                        if (imageView.origWidth * imageView.saveScale <= imageView.width || imageView.origHeight * imageView.saveScale <= imageView.height) {
                            imageView.matrix.postScale(scaleFactor, scaleFactor, imageView.width / 2.0f, imageView.height / 2.0f);
                            if (scaleFactor < 1) {
                                imageView.fillMatrixXY();
                                if (scaleFactor < 1) {
                                    imageView.scaleMatrixToBounds();
                                }
                            }
                        } else {
                            PointF mid = imageView.midPointF(event);
                            imageView.matrix.postScale(scaleFactor, scaleFactor, mid.x, mid.y);
                            imageView.fillMatrixXY();
                            // When shrinking, the image is shifted back so matrixX stays within
                            // [-right, 0] and matrixY within [-bottom, 0], leaving no gap at an
                            // edge.
                            if (scaleFactor < 1) {
                                if (imageView.matrixX < -imageView.right) {
                                    imageView.matrix.postTranslate(-(imageView.matrixX + imageView.right), 0);
                                } else if (imageView.matrixX > 0) {
                                    imageView.matrix.postTranslate(-imageView.matrixX, 0);
                                }

                                if (imageView.matrixY < -imageView.bottom) {
                                    imageView.matrix.postTranslate(0, -(imageView.matrixY + imageView.bottom));
                                } else if (imageView.matrixY > 0) {
                                    imageView.matrix.postTranslate(0, -imageView.matrixY);
                                }
                            }
                        }
                        imageView.checkSiding();
                    }
                }
                break;
        }

        imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
        return false;
    }
}
