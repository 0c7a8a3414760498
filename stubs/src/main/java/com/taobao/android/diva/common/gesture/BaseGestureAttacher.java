// Stand-in for the DIVA SDK's BaseGestureAttacher: turns a view's one-finger drags into move events for its listeners
// while move detection is on.
package com.taobao.android.diva.common.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseGestureAttacher<V extends View> implements View.OnTouchListener {

    public interface OnGestureListener {
        void onMove(float deltaX, float deltaY);

        void onMoveBegin();

        void onMoveEnd();
    }

    protected Context mContext;
    protected V mView;
    private final List<OnGestureListener> mListeners = new ArrayList<OnGestureListener>();
    private boolean mDetecting;
    private float mLastX;
    private float mLastY;

    public BaseGestureAttacher(Context context, V view) {
        mContext = context;
        mView = view;
    }

    public void addOnGestureListener(OnGestureListener listener) {
        mListeners.add(listener);
    }

    public void startMoveDetect() {
        mDetecting = true;
    }

    public void stopMoveDetect() {
        mDetecting = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        if (!mDetecting) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                for (OnGestureListener listener : mListeners) {
                    listener.onMoveBegin();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                float dy = ev.getY() - mLastY;
                mLastX = ev.getX();
                mLastY = ev.getY();
                for (OnGestureListener listener : mListeners) {
                    listener.onMove(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnGestureListener listener : mListeners) {
                    listener.onMoveEnd();
                }
                return true;
            default:
                return false;
        }
    }
}
