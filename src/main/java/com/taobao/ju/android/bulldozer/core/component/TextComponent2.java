/*
 * A TextView component that adds text styles, plain text data and an optional live countdown. The
 * data keys "countdownTaget", "countdownFormat" and "countdownInterval" configure the countdown.
 * scheduleTick posts the shared CountdownRunnable only when the target and interval are positive,
 * the format is non-empty and the view is attached. Ticking is attempted after applyConfig, after
 * each bind and on attach. Each tick schedules the next one, so the chain ends once any of those
 * conditions fails.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ViewUtils2;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

public class TextComponent2 extends Component2<TextView> implements View.OnAttachStateChangeListener {
    /**
     * These countdown fields are package-visible because CountdownRunnable reads them on every
     * tick.
     */
    String countdownFormat;
    long countdownTarget;
    long countdownInterval;
    private boolean attached;

    /**
     * A single runnable instance is used by every scheduleTick call.
     */
    private Runnable ticker = new CountdownRunnable(this);

    private TextComponent2(Context context, TextView view, JSONObject config) {
        super(context, view, config);
        view.setIncludeFontPadding(false);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);

        // Registering as its own attach listener keeps the attached flag in step with the window,
        // which scheduleTick depends on.
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onSetStyle(String key, String value) {
        switch (key) {
            case "text-color":
                view.setTextColor(ViewUtils2.parseColor(value));
                break;
            case "text-size":
                // The size is converted to pixels, truncated to int and set with the pixel unit,
                // so it is not scaled a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ViewUtils2.pixels(context, value));
                break;
            case "max-lines":
            case "maxLines":
                // A value that is not a number makes parseInt throw NumberFormatException. For
                // static styles, applyConfig's try catches it and skips the remaining style keys.
                view.setMaxLines(Integer.parseInt(value));
                break;
            case "text-decoration":
                if (TextUtils.equals("line-through", value)) {
                    view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;
            case "font-weight":
                if (TextUtils.equals("bold", value)) {
                    view.setTypeface(null, Typeface.BOLD);
                } else {
                    view.setTypeface(null, Typeface.NORMAL);
                }
                break;
            case "text-align":
                // Values other than left, center and right leave the gravity as it is.
                if (TextUtils.equals("left", value)) {
                    view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else if (TextUtils.equals("center", value)) {
                    view.setGravity(Gravity.CENTER);
                } else if (TextUtils.equals("right", value)) {
                    view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                break;
        }
    }

    @Override
    public void onSetData(String key, String value) {
        switch (key) {
            case "text":
                view.setText(value);
                break;
            case "countdownTaget":
                try {
                    countdownTarget = Long.parseLong(value);
                } catch (Exception ignored) {
                    // A target that cannot be parsed becomes 0, which turns the countdown off.
                    countdownTarget = 0;
                }
                break;
            case "countdownFormat":
                countdownFormat = value;
                break;
            case "countdownInterval":
                try {
                    countdownInterval = Long.parseLong(value);
                } catch (Exception ignored) {
                    // An interval that cannot be parsed falls back to 1000 ms. If the key is
                    // absent, the interval stays 0 and nothing ticks.
                    countdownInterval = 1000;
                }
                break;
        }
    }

    @Override
    protected void applyConfig(View view) {
        super.applyConfig(view);
        scheduleTick(0);
    }

    @Override
    public void bind(JSONObject boundData) {
        super.bind(boundData);
        // A rebind can change the target or the format through dynamic data, so ticking is checked
        // again here.
        scheduleTick(0);
    }

    void scheduleTick(long delay) {
        if (countdownTarget > 0 && !TextUtils.isEmpty(countdownFormat) && attached && countdownInterval > 0) {
            // A delay of 0 runs the tick on the next loop pass. Any other delay waits that many
            // milliseconds.
            if (delay == 0) {
                view.post(ticker);
            } else {
                view.postDelayed(ticker, delay);
            }
        }
    }

    final String formatCountdown(long endTime, String format) {
        // The target is an absolute time in the same units as getLocalServTime(), treated as
        // milliseconds. A result below zero is clamped, so an expired countdown shows zeros.
        long countdown = endTime - ServerTimeSynchronizer.getLocalServTime();
        if (countdown < 0) countdown = 0;

        int ss = (int) Math.floor(countdown / 1000L % 60L);
        int mm = (int) Math.floor(countdown / 1000L / 60L % 60L);
        int hh = (int) Math.floor(countdown / (3600L * 1000L) % 24L);
        // Example: 93,784,000 ms remaining gives dd=1, hh=2, mm=3, ss=4, so "dd:hh:mm:ss" renders
        // "1:02:03:04". Hours wrap at 24, and days are not zero-padded.
        int dd = (int) Math.floor(countdown / (24 * 3600L * 1000L));
        return format.replace("hh", hh < 10 ? "0" + hh : "" + hh)
                .replace("dd", "" + dd)
                .replace("mm", mm < 10 ? "0" + mm : "" + mm)
                .replace("ss", ss < 10 ? "0" + ss : "" + ss);
    }

    public static TextComponent2 build(Context context, JSONObject config) {
        return new TextComponent2(context, new TextView(context), config);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        scheduleTick(0);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // With attached now false, this call posts nothing. A tick already queued calls
        // scheduleTick when it runs, which also posts nothing, so the chain stops.
        attached = false;
        scheduleTick(0);
    }
}
