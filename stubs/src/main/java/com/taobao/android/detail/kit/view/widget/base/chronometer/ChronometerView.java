// Stand-in for the detail kit's ChronometerView (outside code that nobody holds): counts down to a moment and says when it is reached.
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import java.util.Locale;

public class ChronometerView extends TextView {
    public ChronometerView(Context context) {
        super(context);
    }

    public ChronometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public OnCompleteListener onCompleteListener;
    private long futureTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    /** The moment (ms) that the count runs down to. */
    public ChronometerView setFutureTime(long futureTime) {
        this.futureTime = futureTime;
        return this;
    }

    public void startTiming() {
        removeCallbacks(tick);
        update();
    }

    public void stopTiming() {
        removeCallbacks(tick);
    }

    private void update() {
        long left = futureTime - System.currentTimeMillis();
        if (left <= 0) {
            setText("00:00:00");
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
            return;
        }
        long s = left / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        postDelayed(tick, 1000);
    }
}
