/*
 * Routes a GLDivaView's touch events to an optional pinch detector and an optional drag attacher,
 * each switched on and off by its start and stop methods. This consumer stays the view's touch
 * listener while either one is active, and is removed only once both are stopped. Gyro detection
 * pauses from the first finger down until the gesture ends or is cancelled. Pinching only updates
 * mScaleFactor, which is kept between 0.1 and 10.
 */
package com.taobao.android.diva.player.feature.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.taobao.android.diva.player.gl.GLDivaView;

public class GestureEventConsumer implements View.OnTouchListener
{

    /**
     * Running zoom, multiplied by each pinch step's factor. It is not reset when pinch detection
     * stops and starts again.
     */
    public float mScaleFactor = 1f;
    private GLDivaView mView = null;

    private ScaleGestureDetector mScaleDetector;
    private DViewGestureAttacher mDViewGestureAttacher;

    public GestureEventConsumer(GLDivaView glDivaView)
    {
        mView = glDivaView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev)
    {
        boolean consumed = false;
        final int action = ev.getActionMasked();

        if(action == MotionEvent.ACTION_DOWN)
        {
            mView.stopGyroDetect();
        }

        if(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP){
            mView.startGyroDetect();
        }

        if(mScaleDetector != null){
            consumed = mScaleDetector.onTouchEvent(ev);
        }

        // The drag attacher sees every event, since the scale detector reports all of them as consumed.
        if(mDViewGestureAttacher != null){
            // The attacher call sits left of ||, so short-circuiting never skips it.
            consumed = mDViewGestureAttacher.onTouch(view, ev) || consumed;
        }

        return consumed;
    }

    public void startPinchDetect()
    {
        if (mScaleDetector == null)
        {
            // Built once and reused on later starts.
            mScaleDetector = new ScaleGestureDetector(mView.getContext().getApplicationContext(), new ScaleListener());
        }
        mView.setOnTouchListener(this);
    }

    public void stopPinchDetect()
    {
        mScaleDetector = null;
        if(mDViewGestureAttacher == null){
            mView.setOnTouchListener(null);
        }
    }

    public void startMoveDetect(){
        if (mDViewGestureAttacher == null)
        {
            mDViewGestureAttacher = new DViewGestureAttacher(mView.getContext(), mView);
        }
        mView.setOnTouchListener(this);
        mDViewGestureAttacher.startMoveDetect();
    }

    /**
     * Call only after startMoveDetect, since the attacher is used here without a null check.
     */
    public void stopMoveDetect(){
        mDViewGestureAttacher.stopMoveDetect();
        mDViewGestureAttacher = null;
        if(mScaleDetector == null){
            mView.setOnTouchListener(null);
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }
}
