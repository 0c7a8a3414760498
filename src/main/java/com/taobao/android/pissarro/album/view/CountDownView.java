/*
 * Text view that counts down in whole seconds and pulses once per second, using a
 * CallbackCountDownTimer that writes into it; detaching from the window cancels the timer.
 */
package com.taobao.android.pissarro.album.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CountDownView extends AppCompatTextView {

    private CountDownTimer mCountDownTimer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface Callback {

        void onFinish();
    }

    public void start(long delay) {
        start(delay, null);
    }

    public void start(long delay, Callback callback) {
        // The extra 50 ms makes up for time that passes before the first tick, so start(3000)
        // first shows 3 rather than 2.
        delay += 50;
        mCountDownTimer = new CallbackCountDownTimer(this, delay, 1000, callback);
        mCountDownTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCountDownTimer != null) {
            // Stops ticks and the finish callback from arriving after the view has left the
            // window.
            mCountDownTimer.cancel();
        }
    }

    final void addAnimation() {
        ViewCompat.setAlpha(this, 1.0f);
        ViewCompat.setScaleX(this, 1.0f);
        ViewCompat.setScaleY(this, 1.0f);
        // Each tick resets alpha and scale, then fades the view out while growing it to 1.5x over
        // 600 ms, which ends before the next 1000 ms tick.
        animate().alpha(0.f).scaleX(1.5f).scaleY(1.5f).setDuration(600).start();
    }
}
