/*
 * Turns raw touches on a TouchImageView into drag, pinch-zoom, tap and double-tap changes to its
 * image matrix, keeping all gesture state in that view's fields. Each event first goes to the
 * view's ScaleGestureDetector when there is one, then is handled by action. After every event the
 * matrix is applied and the view redrawn, and false is returned so the event is not marked as
 * consumed.
 */
package com.taobao.ju.android.detail.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.taobao.android.detail.sdk.event.pointer.PointerEventWrapper;

import java.util.Timer;

class TouchImageTouchListener implements View.OnTouchListener {

    final TouchImageView imageView;
    TouchImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
    }
    @Override
    public boolean onTouch(View v, MotionEvent rawEvent) {
        PointerEventWrapper event = PointerEventWrapper.wrap(rawEvent);
        // When a scale detector exists it sees every event, and the manual pinch code under
        // ACTION_MOVE is skipped.
        if (imageView.mScaleDetector != null) {
            ((ScaleGestureDetector) imageView.mScaleDetector).onTouchEvent(rawEvent);
        }
        imageView.fillMatrixXY();
        PointF curr = new PointF(event.getX(), event.getY());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the long-press flag and inertia, snapshots the matrix and
                // records the start point that the up handler uses to detect taps.
                imageView.mHasPerformedLongPress = false;
                imageView.allowInert = false;
                imageView.savedMatrix.set(imageView.matrix);
                imageView.last.set(event.getX(), event.getY());
                imageView.start.set(imageView.last);
                imageView.mode = 1; // drag
                imageView.checkForLongClick(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom begins only when the fingers are more than 10 apart; closer fingers leave
                // drag mode in place.
                imageView.oldDist = imageView.spacing(event);
                if (imageView.oldDist > 10f) {
                    imageView.savedMatrix.set(imageView.matrix);
                    imageView.midPoint(imageView.mid, event);
                    imageView.mode = 2; // zoom
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of several fingers ends zoom and clears velocity; oldDist is
                // remeasured so a later pinch starts from the current spacing.
                imageView.mode = 0; // none
                imageView.velocity = 0;
                imageView.savedMatrix.set(imageView.matrix);
                imageView.oldDist = imageView.spacing(event);
                break;

            case MotionEvent.ACTION_UP:
                imageView.allowInert = true;
                imageView.mode = 0; // none
                int xDiff = (int) Math.abs(event.getX() - imageView.start.x);
                int yDiff = (int) Math.abs(event.getY() - imageView.start.y);
                // A release within 10 of the start point on both axes counts as a tap; larger
                // moves skip all tap handling.
                if (xDiff < 10 && yDiff < 10) {

                    long pressTime = System.currentTimeMillis();
                    // A second tap within 600 ms cancels the pending single-tap timer and toggles
                    // zoom. Example: at saveScale exactly 1 with maxScale 3, the matrix scales by
                    // 3 about the tap point; from any other scale it returns to minScale about the
                    // view center, e.g. 2.5 to 1 by 0.4. Resetting lastPressTime to 0 makes a
                    // third tap start a new pair.
                    if (pressTime - imageView.lastPressTime <= 600) {
                        if (imageView.mClickTimer != null) {
                            imageView.mClickTimer.cancel();
                        }
                        if (imageView.saveScale == 1f) {
                            float f = imageView.maxScale / imageView.saveScale;
                            imageView.matrix.postScale(f, f, imageView.start.x, imageView.start.y);
                            imageView.saveScale = imageView.maxScale;
                        } else {
                            imageView.matrix.postScale(imageView.minScale / imageView.saveScale, imageView.minScale / imageView.saveScale, imageView.width / 2.0F, imageView.height / 2.0F);
                            imageView.saveScale = imageView.minScale;
                        }

                        imageView.calcPadding();
                        imageView.checkAndSetTranslate(0, 0);
                        imageView.lastPressTime = 0;
                    } else if (!imageView.mHasPerformedLongPress) {
                        imageView.lastPressTime = pressTime;
                        imageView.mClickTimer = new Timer();
                        imageView.mClickTimer.schedule(new TouchImageView.ClickTimerTask(imageView.mTimerHandler), 300);
                    }
                    if (imageView.saveScale == imageView.minScale)
                        imageView.scaleMatrixToBounds();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                imageView.allowInert = false;
                if (imageView.mode == 1) {
                    // Velocity is distance over milliseconds since the last move, damped by 0.9;
                    // e.g. 20 over 10 ms gives 1.8. last is updated after translating, so each
                    // delta is measured from the previous move.
                    float deltaX = curr.x - imageView.last.x;
                    float deltaY = curr.y - imageView.last.y;
                    long currentTime = System.currentTimeMillis();
                    float timeDelta = currentTime - imageView.lastDragTime;
                    float distance = (float) imageView.distanceBetween(curr, imageView.last);
                    imageView.velocity = (distance / timeDelta) * 0.9F;
                    imageView.lastDragTime = currentTime;
                    imageView.checkAndSetTranslate(deltaX, deltaY);
                    imageView.lastDelta.set(deltaX, deltaY);

                    imageView.last.set(curr.x, curr.y);
                } else if (imageView.mScaleDetector == null && imageView.mode == 2) {
                    float newDist = imageView.spacing(event);
                    // A step applies only with two or more pointers and a spacing change from 10
                    // to 50 inclusive; oldDist moves only on applied steps, so small changes add
                    // up until they reach 10.
                    if (event.getPointerCount() >= 2 && !(10f > Math.abs(imageView.oldDist - newDist)) && !(Math.abs(imageView.oldDist - newDist) > 50)) {
                        float scale = newDist / imageView.oldDist;
                        imageView.oldDist = newDist;
                        float origScale = imageView.saveScale;
                        // The running scale is clamped to minScale..maxScale and the step
                        // recomputed to land on the limit. Example: oldDist 200 and newDist 230
                        // give 1.15; from saveScale 2 with maxScale 2.2 the step becomes 2.2 / 2 =
                        // 1.1.
                        imageView.saveScale *= scale;
                        if (imageView.saveScale > imageView.maxScale) {
                            imageView.saveScale = imageView.maxScale;
                            scale = imageView.maxScale / origScale;
                        } else if (imageView.saveScale < imageView.minScale) {
                            imageView.saveScale = imageView.minScale;
                            scale = imageView.minScale / origScale;
                        }
                        imageView.calcPadding();
                        // If the scaled image fits the view in at least one dimension, scaling is
                        // about the view center, and a shrinking step is then fitted to bounds.
                        if (imageView.origWidth * imageView.saveScale <= imageView.width || imageView.origHeight * imageView.saveScale <= imageView.height) {
                            imageView.matrix.postScale(scale, scale, imageView.width / 2.0F, imageView.height / 2.0F);
                            if (scale < 1) {
                                imageView.fillMatrixXY();
                                if (scale < 1)
                                    imageView.scaleMatrixToBounds();
                            }
                        } else {
                            // Otherwise scaling is about the finger midpoint, and a shrinking step
                            // shifts the image so matrixX stays within -right..0 and matrixY
                            // within -bottom..0; e.g. matrixX -500 with right 400 moves by 100.
                            PointF mid = imageView.midPointF(event);
                            imageView.matrix.postScale(scale, scale, mid.x, mid.y);
                            imageView.fillMatrixXY();
                            if (scale < 1) {
                                if (imageView.matrixX < -imageView.right)
                                    imageView.matrix.postTranslate(-(imageView.matrixX + imageView.right), 0);
                                else if (imageView.matrixX > 0)
                                    imageView.matrix.postTranslate(-imageView.matrixX, 0);
                                if (imageView.matrixY < -imageView.bottom)
                                    imageView.matrix.postTranslate(0, -(imageView.matrixY + imageView.bottom));
                                else if (imageView.matrixY > 0)
                                    imageView.matrix.postTranslate(0, -imageView.matrixY);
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
