/*
 * Shows a two-phase countdown line with a tappable help area, driven by JSON. bindView must run
 * first to inflate the layout and find the time, help, text and image views. bindData then reads
 * the texts and times, sets up the help click and calls updateCountdown. updateCountdown draws the
 * current phase and reposts this Runnable on the handler, so each tick runs updateCountdown again.
 * The loop stops once both times reach zero and the end text is shown. onActivityDestroy removes
 * any pending tick.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.ui.widget.TMImageView;

import java.text.MessageFormat;

public class CountdownPromptComponent extends AbstractComponent implements Runnable {
    private static final int TIME_PROMPT_LAYOUT = R.layout.tm_search_component_coudan_timeprompt;

    private TextView timeView;

    private View helpView;

    private TextView helpTextView;
    private TMImageView helpImageView;

    protected Handler handler;

    /**
     * Milliseconds left in the main countdown; it only starts dropping once actBeforeTime has
     * reached zero.
     */
    private long remainingTime;
    /**
     * Milliseconds left in the warm-up phase, which is shown before the main countdown.
     */
    private long actBeforeTime;

    /**
     * Label for the main countdown; unlike the other texts it keeps its previous value when a new
     * bind has no "text" key.
     */
    private String countdownText;

    private String actBeforeText = "";
    private String actEndText = "";

    @Override
    public int bindData(JSONObject jsonData) {
        // Drops ticks queued by an earlier bind, so that two update loops never run on the same
        // component at once.
        if (null != handler) {
            handler.removeCallbacks(this);
        }
        handler = new Handler();
        // Null data returns 0 and starts no countdown, and the old ticks are already cancelled at
        // this point.
        if (null != jsonData) {
            if (jsonData.containsKey("text")) {
                countdownText = jsonData.getString("text");
            }
            final String url = jsonData.getString("help");
            // The optional "rn" value becomes the click event name that HelpClickListener records.
            final String rn = jsonData.containsKey("rn") ? jsonData.getString("rn") : null;
            helpView.setOnClickListener(new HelpClickListener(this, url, rn));

            if (jsonData.containsKey("time")) {
                // The JSON time is in seconds, so 90 becomes 90000 ms.
                remainingTime = jsonData.getLong("time") * 1000;
            } else {
                remainingTime = 0;
            }
            //预热
            if (jsonData.containsKey("actBeforeText")) {
                actBeforeText = jsonData.getString("actBeforeText");
            } else {
                actBeforeText = "";
            }
            if (jsonData.containsKey("actBeforeTime")) {
                actBeforeTime = jsonData.getLong("actBeforeTime") * 1000;
            } else {
                actBeforeTime = 0;
            }
            //结束
            if (jsonData.containsKey("actEndText")) {
                actEndText = jsonData.getString("actEndText");
            } else {
                actEndText = "";
            }
            final String helpText = jsonData.getString("helpText");
            if (!TextUtils.isEmpty(helpText)) {
                helpTextView.setText(helpText);
                helpTextView.setVisibility(View.VISIBLE);
            } else {
                helpTextView.setVisibility(View.GONE);
            }

            final String helpImg = jsonData.getString("helpImg");
            if (!TextUtils.isEmpty(helpImg)) {
                helpImageView.setImageUrl(helpImg);
                helpImageView.setVisibility(View.VISIBLE);
            } else {
                helpImageView.setVisibility(View.GONE);
            }

            // Draws the first frame at once; each later frame comes from the tick this call posts.
            updateCountdown();

            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        if (null != mContentView) {
            return mContentView;
        } else {
            super.bindView(context, listener);
            mContentView = LayoutInflater.from(mContext).inflate(TIME_PROMPT_LAYOUT, null);

            timeView = (TextView) mContentView.findViewById(R.id.tm_search_component_coudan_time_tip);
            helpView = mContentView.findViewById(R.id.tm_search_component_coudan_help);
            helpTextView = (TextView) mContentView.findViewById(R.id.tm_search_component_coudan_help_text);
            helpImageView = (TMImageView) mContentView.findViewById(R.id.tm_search_component_coudan_help_img);

            handler = new Handler();

            return mContentView;
        }
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityDestroy() {
        if (null != handler) {
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        updateCountdown();
    }

    /**
     * The warm-up phase takes priority while actBeforeTime is positive, and only then does
     * remainingTime count down. Each phase splits its milliseconds into hours, minutes and seconds
     * and writes them after that phase's label.
     */
    private void updateCountdown() {
        if (actBeforeTime > 0) {
            long hour = 0;
            long minute = 0;
            long second = 0;
            // Example: 3725000 ms gives hour 1; the rest of 125000 gives minute 2; the rest of
            // 5000 gives second 5. The line then reads the label followed by "01:02:05".
            if (actBeforeTime >= 3600000) {
                hour = actBeforeTime / 3600000;
            }
            long rest = actBeforeTime - 3600000 * hour;
            if (rest >= 60000) {
                minute = rest / 60000;
            }

            rest -= 60000 * minute;
            if (rest >= 1000) {
                second = rest / 1000;
            }
            final String timeText = MessageFormat.format("{0} {1}:{2}:{3}",
                    actBeforeText,
                    formatTwoDigits(hour), formatTwoDigits(minute), formatTwoDigits(second)
            );
            timeView.setText(timeText);
            // Reposts slightly under a second ahead, then takes a full 1000 ms off, so the shown
            // value drops by one second per tick. Hours are not capped, so 100 hours prints as
            // "100".
            handler.postDelayed(this, 998);
            actBeforeTime = actBeforeTime - 1000;
        } else if (remainingTime > 0) {
            long hour = 0;
            long minute = 0;
            long second = 0;
            if (remainingTime >= 3600000) {
                hour = remainingTime / 3600000;
            }
            long rest = remainingTime - 3600000 * hour;
            if (rest >= 60000) {
                minute = rest / 60000;
            }

            rest -= 60000 * minute;
            if (rest >= 1000) {
                second = rest / 1000;
            }
            final String timeText = MessageFormat.format("{0} {1}:{2}:{3}",
                    countdownText,
                    formatTwoDigits(hour), formatTwoDigits(minute), formatTwoDigits(second)
            );
            timeView.setText(timeText);

            handler.postDelayed(this, 998);
            remainingTime = remainingTime - 1000;
        } else {
            // No tick is posted in this branch, which is what ends the update loop.
            timeView.setText(actEndText);
        }
    }

    /**
     * Pads to at least two digits: 7 becomes "07", 123 stays "123", and any negative value becomes
     * "00".
     */
    private String formatTwoDigits(long num) {
        int size = 2;
        String str = String.valueOf(num < 0 ? "00" : num);
        if (str.length() < size) {
            str = "0" + str;
        }
        return str;
    }

}
