/*
 * A ScrollView that reports its vertical scroll offset to a listener during touch and keeps
 * reporting it after the finger lifts, so motion that goes on after release is also seen. On
 * ACTION_UP a message is posted 20 ms later. The handler re-reads getScrollY, saves it in
 * lastScrollY and polls again every 5 ms until the offset stops changing. The handler exists only
 * between attach and detach.
 */
package com.taobao.ju.android.profile.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;

public class ReactScrollView extends ScrollView {
    private ScrollHandler myScrollHandler;
    /**
     * Shared with the handler; each poll compares against it to tell whether scrolling has
     * stopped.
     */
    public int lastScrollY;
    public OnScrollListener onScrollListener;

    public ReactScrollView(Context context) {
        super(context);
    }

    public ReactScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Read before super.onTouchEvent handles this event.
        if (onScrollListener != null) {
            lastScrollY = this.getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (myScrollHandler != null) {
                    // If the view is not attached, the handler is null and nothing is reported
                    // after the finger lifts.
                    myScrollHandler.sendMessageDelayed(myScrollHandler.obtainMessage(), 20);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }

    /**
     * Keeps polling the scroll position after the finger is lifted and reports it
     * until the position stops changing.
     */
    private static class ScrollHandler extends Handler {

        /**
         * A weak reference means queued messages do not hold the view strongly.
         */
        WeakReference<ReactScrollView> viewRef;

        ScrollHandler(ReactScrollView view) {
            viewRef = new WeakReference<ReactScrollView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ReactScrollView view = viewRef.get();
            if (view != null) {
                int scrollY = view.getScrollY();
                // Example: lastScrollY 250, read 300, so store 300 and poll in 5 ms; next read 300
                // matches, so there is no reschedule, but 300 is still reported once.
                if (view.lastScrollY != scrollY) {
                    view.lastScrollY = scrollY;
                    sendMessageDelayed(obtainMessage(), 5);
                }
                if (view.onScrollListener != null) {
                    view.onScrollListener.onScroll(scrollY);
                }

            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (myScrollHandler == null) {
            myScrollHandler = new ScrollHandler(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (myScrollHandler != null) {
            // Drops pending polls so none run after detach.
            myScrollHandler.removeCallbacksAndMessages(null);
            myScrollHandler = null;
        }
    }
}
