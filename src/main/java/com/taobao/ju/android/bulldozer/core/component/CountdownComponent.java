/*
 * Shows a live countdown in a TextView. Data keys set the target time, a format with dd, hh, mm
 * and ss placeholders, a tick interval and optional pill colors; style keys set the text's look.
 * Ticking is started through scheduleTick, which is called after styles are applied, after binding
 * and on attach. It posts only when the target and interval are positive, the format is non-empty
 * and the view is attached. Each tick rebuilds the text from the time left, measured against
 * ServerTimeSynchronizer, and posts itself again; when both pill colors are set, each filled-in
 * value is drawn by a PillSpan on a rounded background.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

public class CountdownComponent extends ViewComponent<TextView> implements View.OnAttachStateChangeListener {

    private String fgColor="";
    private String bgColor="";
    /**
     * The target is subtracted from getLocalServTime and the difference is divided by 1000 to get
     * seconds, and the interval goes to postDelayed, so both are in milliseconds; zero, which is
     * also the value after a parse failure, keeps ticking off.
     */
    private long countdownTarget;
    private String countdownFormat;
    private long countdownInterval;
    /**
     * Set only by the attach callbacks and false at first, so no tick is posted before the view is
     * in a window.
     */
    private boolean attached;

    private CountdownComponent(Context context, TextView view, JSONObject definition) {
        super(context, view, definition);
        view.setIncludeFontPadding(false);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Registering here lets onViewAttachedToWindow start the ticks, since scheduleTick posts
        // nothing while attached is false.
        view.addOnAttachStateChangeListener(this);
    }
    @Override
    public void onSetStyle(String key, String value) {
        switch (key) {
            case "text-color":
                view.setTextColor(ColorParser.parseColor(value));
                break;
            case "text-size":
                // The parsed size is truncated to whole pixels and applied in raw pixel units, so
                // no further density scaling is done.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ColorParser.pixels(context, value));
                break;
            case "text-decoration": {
                if (TextUtils.equals("line-through", value)) {
                    view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;
            }
            case "font-weight":
                if (TextUtils.equals("bold", value)) {
                    view.setTypeface(null, Typeface.BOLD);
                } else {
                    view.setTypeface(null, Typeface.NORMAL);
                }
                break;
            case "text-align":
                // Any other value leaves the gravity unchanged, and every branch keeps vertical
                // centering.
                if (TextUtils.equals("left", value)) {
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else if (TextUtils.equals("center", value)) {
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                } else if (TextUtils.equals("right", value)) {
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
                break;
            case "maxLines":
            case "max-lines":
                // A value that is not a number throws NumberFormatException out of this method.
                view.setMaxLines(Integer.parseInt(value));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetData(String key, String value) {
        switch (key) {
            case "text": {
                this.view.setText(value);
                break;
            }
            // A value that fails to parse falls back to 0, which scheduleTick treats as no
            // countdown.
            case "countdownTaget": {

                try {
                    countdownTarget = Long.parseLong(value);
                } catch (Exception e) {
                    countdownTarget = 0;
                }
                break;
            }
            case "countdownFormat": {
                countdownFormat = value;
                break;
            }
            case "countdownInterval": {
                try {
                    countdownInterval = Long.parseLong(value);
                } catch (Exception e) {
                    countdownInterval = 0;
                }
                break;
            }
            case "countdownBg":{
                bgColor=value;
                break;
            }
            case "countdownFg":{
                fgColor=value;
            }
        }
    }

    @Override
    protected void applyStyles(View view) {
        super.applyStyles(view);
        // Data keys read by scheduleTick may already be set, so a tick is tried once styles are in
        // place.
        scheduleTick(0);
    }

    @Override
    public void bind(JSONObject data) {
        super.bind(data);
        // Binding may change the target, format or interval, so a tick is posted at once to show
        // the new values.
        scheduleTick(0);
    }

    private void scheduleTick(long delay) {
        // Unless all four conditions hold nothing is posted, which is also how a chain of ticks
        // ends after a detach or a zero interval.
        if (countdownTarget > 0 && !TextUtils.isEmpty(countdownFormat) && attached && countdownInterval>0) {
            if (delay == 0) {
                // A zero delay still goes through the message queue instead of running the tick
                // inline.
                view.post(tickRunnable);
            } else {
                view.postDelayed(tickRunnable, delay);
            }
        }
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            SpannableStringBuilder text = buildCountdownText(countdownTarget, countdownFormat);
            view.setText(text);
            // The runnable reposts itself every countdownInterval milliseconds until
            // scheduleTick's conditions fail; after a detach the tick already queued still runs
            // once and then stops.
            scheduleTick(countdownInterval);
        }
    };

    private SpannableStringBuilder buildCountdownText(long targetTime, String format) {
        // Time left is clamped at zero, so a target in the past shows all zeros instead of
        // negative numbers.
        long timestamp = targetTime - ServerTimeSynchronizer.getLocalServTime();
        if (timestamp < 0) {
            timestamp = 0;
        }
        // Integer division on the long already floors. Example: 90061000 ms left is 90061 seconds,
        // so ss = 1, mi = 1501 % 60 = 1, hh = 25 % 24 = 1 and dd = 1; hours wrap at 24 because
        // whole days go to dd.
        int ss = (int) Math.floor(timestamp / (1000) % 60);
        int mi = (int) Math.floor((timestamp / (1000) / 60) % 60);
        int hh = (int) Math.floor((timestamp / (1000 * 60 * 60)) % 24);
        // Days are neither padded nor capped, unlike the two-digit hours, minutes and seconds.
        String dd = ((int) Math.floor((timestamp / (1000 * 60 * 60 * 24)))) + "";
        String hh_str;
        String mi_str;
        String ss_str;
        if (hh < 10) {
            hh_str = "0" + hh;
        } else {
            hh_str = "" + hh;
        }
        if (mi < 10) {
            mi_str = "0" + mi;
        } else {
            mi_str = "" + mi;
        }
        if (ss < 10) {
            ss_str = "0" + ss;
        } else {
            ss_str = "" + ss;
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // If either color is missing, placeholders are replaced as plain text in the order hh, dd,
        // mm, ss; with the values above, "dd:hh:mm:ss" becomes "1:01:01:01".
        if (TextUtils.isEmpty(bgColor) || TextUtils.isEmpty(fgColor)) {
            sb.append(format.replace("hh", hh_str).replace("dd", dd).replace("mm", mi_str).replace("ss", ss_str));
        } else {
            int bgColorInt = ColorParser.parseColor(bgColor);
            int fgColorInt = ColorParser.parseColor(fgColor);
            // The values line up index by index with the placeholders, and 4 is the length of both
            // arrays.
            appendSegments(sb, format, new String[] { "dd", "hh", "mm", "ss" }, new String[] { dd, hh_str, mi_str, ss_str }, 0, 4, bgColorInt, fgColorInt);
        }
        return sb;
    }

    /**
     * Splits the text on one placeholder at a time: pieces between matches recurse with the next
     * placeholder, and each match becomes its value under a PillSpan. Example with "hh:mm": no
     * "dd" leaves it whole; "hh" splits it into "" and ":mm", so the hours go in as a pill; ":mm"
     * splits on "mm" into ":" and "", giving plain ":" and then the minutes as a pill.
     */
    private void appendSegments(SpannableStringBuilder sb, String text, String[] placeholders, String[] values, int placeholderIndex,
        int placeholderCount, int background, int foreground) {
        // Text that gets here is non-empty, because empty pieces are skipped before each recursive
        // call and scheduleTick checks that the top-level format is non-empty.
        if (placeholderIndex >= placeholderCount && !TextUtils.isEmpty(text)) {
            sb.append(text);
        } else {
            // split takes a regular expression, and the plain letter placeholders match literally;
            // the -1 limit keeps trailing empty pieces, so a placeholder at the very end still
            // yields its value.
            String[] parts = text.split(placeholders[placeholderIndex], -1);
            for (int i = 0, last = parts.length - 1; i < parts.length; i++) {
                String part = parts[i];
                if (!TextUtils.isEmpty(part)) {
                    appendSegments(sb, part, placeholders, values, placeholderIndex + 1, placeholderCount, background, foreground);
                }
                // One value goes between each pair of neighbouring pieces, which means one per
                // placeholder occurrence.
                if (i != last) {
                    String value = values[placeholderIndex];
                    sb.append(value);
                    sb.setSpan(new PillSpan(background, foreground), sb.length() - value.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public static CountdownComponent build(Context context, JSONObject definition) {
        return new CountdownComponent(context, new TextView(context), definition);
    }

    @Override public void onViewAttachedToWindow(View v) {
        attached = true;
        scheduleTick(0);
    }

    @Override public void onViewDetachedFromWindow(View v) {
        attached = false;
        scheduleTick(0);
    }

    /**
     * Draws its characters in textColor on a rounded rectangle in backgroundColor, padded by a
     * fifth of the text size on each side, with the same gap as a margin between neighbouring
     * pills.
     */
    public class PillSpan extends ReplacementSpan {

        private int backgroundColor = 0;
        private int textColor = 0;

        public PillSpan(int backgroundColor, int textColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;

        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                int top, int y, int bottom, Paint paint) {
            // Example: 30 px text gives padding_x 6 and a corner radius, padding_y, of 7.
            int padding_x = (int) (paint.getTextSize() / 5);
            int padding_y = (int) (paint.getTextSize() / 4);
            int margin_left;
            // There is no left margin when the span starts the text, so the first pill sits flush
            // with the left edge.
            if (start == 0) {
                margin_left = 0;
            } else {
                margin_left = padding_x;
            }
            if ((end) == text.length()) {
            }
            float width = measureSegment(paint, text, start, (end));

            // The rectangle covers the text width plus padding on both sides and the full line
            // height from top to bottom.
            RectF rect = new RectF(margin_left + x, top, width + (margin_left + x + padding_x) + padding_x, bottom);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, padding_y, padding_y, paint);

            paint.setColor(textColor);

            canvas.drawText(text, start, (end), margin_left + x + padding_x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                Paint.FontMetricsInt fm) {
            int padding_x = (int) (paint.getTextSize() / 5);
            int margin_left = start == 0 ? 0 : padding_x;
            // The right margin is kept only when more text follows; for 30 px text and a 40 px
            // value between other text, the width is 6 + 6 + 40 + 6 + 6 = 64.
            int margin_right = (end) != text.length() ? padding_x : 0;
            int width = margin_left + padding_x
                    + Math.round(measureSegment(paint, text, start, (end))) + padding_x + margin_right;

            return width;
        }

        private float measureSegment(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }
    }
}
