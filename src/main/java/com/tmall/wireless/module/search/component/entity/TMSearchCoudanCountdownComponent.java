/*
 * Shows a countdown text with an optional help entry, in two phases: time until the activity
 * starts, then time remaining, then a closing text. bindView inflates the layout once and creates
 * the Handler, and it must run before bindData, which writes to the views it looks up. bindData
 * turns the JSON seconds into milliseconds, wires the help click and draws the first tick at once.
 * Each later tick comes from run, which the Handler posts again after each tick until both
 * counters reach zero. onActivityDestroy removes the pending tick so the loop stops.
 */
package com.tmall.wireless.module.search.component.entity;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.TMImageView;

import java.text.MessageFormat;

public class TMSearchCoudanCountdownComponent extends TMSearchComponentBase implements Runnable {

    private static final int COUDAN_LAYOUT_ID = R.layout.tm_search_component_coudan_timeprompt;
    private TextView timeView;
    private String prefixText;
    private long remainingMillis;
    private String endText = "";// 定时结束后显示的文案
    private long beforeMillis;
    private String beforeText = "";
    private View helpView;
    private TextView helpTextView;
    private TMImageView helpImageView;
    //
    protected Handler handler;

    @Override
    public View bindView(Context context, ITMUIEventListener uiListener) {
        // Reused components keep their first view, Handler and listener; a second call ignores the
        // new context and listener.
        if (mContentView != null) {// 初始化一次
            return mContentView;
        }

        super.bindView(context, uiListener);
        mContentView = LayoutInflater.from(mContext).inflate(COUDAN_LAYOUT_ID, null);
        timeView = (TextView) mContentView.findViewById(R.id.tm_search_component_coudan_time_tip);

        helpView = mContentView.findViewById(R.id.tm_search_component_coudan_help);
        helpTextView = (TextView) mContentView.findViewById(R.id.tm_search_component_coudan_help_text);
        helpImageView = (TMImageView) mContentView.findViewById(R.id.tm_search_component_coudan_help_img);

        handler = new Handler();
        return mContentView;
    }

    @Override
    public int bindData(JSONObject data) {
        // Drops any tick still pending from an earlier binding before the Handler is replaced, so
        // rebinding never leaves two countdown loops updating the same TextView.
        if (handler != null) {
            handler.removeCallbacks(this);
        }
        handler = new Handler();
        if (data != null) {
            // Unlike the fields below, prefixText is not reset when the key is missing, so the
            // previous binding's prefix stays.
            if (data.containsKey("text")) {
                prefixText = data.getString("text");
            }

            final String help = data.getString("help");
            final String rn = data.containsKey("rn") ? data.getString("rn") : null;
            helpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(help)) {
                        // Uses mListener from the first bindView; the help URL is sent as a global
                        // navigation message and then logged as a click with rn.
                        mListener.onTrigger(TMSearchCmMessage.CM_MSG_GLOBAL_NAVIGATION.ordinal(), help);
                        SearchUserTrack.commitClickEvent("TMCZiXunView", rn, UtParams.create().putUt("gourl", help));
                    }
                }
            });

            if (data.containsKey("time")) {
                // The server sends seconds, so 90 becomes 90000 ms; a missing key gives 0 and
                // skips that phase.
                remainingMillis = data.getLong("time") * 1000;
            } else {
                remainingMillis = 0;
            }

            if (data.containsKey("actBeforeText")) {
                beforeText = data.getString("actBeforeText");
            } else {
                beforeText = "";
            }

            if (data.containsKey("actBeforeTime")) {
                beforeMillis = data.getLong("actBeforeTime") * 1000;
            } else {
                beforeMillis = 0;
            }

            if (data.containsKey("actEndText")) {
                endText = data.getString("actEndText");
            } else {
                endText = "";
            }

            String helpText = data.getString("helpText");
            if (!TextUtils.isEmpty(helpText)) {
                helpTextView.setText(helpText);
                helpTextView.setVisibility(View.VISIBLE);
            } else {
                helpTextView.setVisibility(View.GONE);
            }

            String helpImg = data.getString("helpImg");
            if (!TextUtils.isEmpty(helpImg)) {
                helpImageView.setImageUrl(helpImg);
                helpImageView.setVisibility(View.VISIBLE);
            } else {
                helpImageView.setVisibility(View.GONE);
            }

            // Draws the first tick right away; each further tick arrives through run.
            refreshCountdown();
            return 1;
        }

        return 0;
    }

    // ---------- 接口 ----------//
    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityDestroy() {
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        refreshCountdown();
    }

    // 先倒数活动开始前的时间，再倒数剩余时间，都结束后显示结束文案
    private void refreshCountdown() {
        // The before-start phase always runs first; the remaining-time phase begins only once
        // beforeMillis is 0 or less.
        if (beforeMillis > 0) {
            long hours = 0;
            // Worked example: 3725000 ms gives hours 1, then remain 125000 gives mins 2, then
            // remain 5000 gives secs 5, shown as "text 01:02:05". Hours are not capped, so 100
            // hours shows as "100".
            if (beforeMillis >= 60 * 60 * 1000) {
                hours = beforeMillis / (60 * 60 * 1000);
            }

            long remain = beforeMillis - hours * 60 * 60 * 1000;
            long mins = 0;
            if (remain >= (1000 * 60)) {
                mins = remain / (1000 * 60);
            }

            remain = remain - mins * 60 * 1000;
            long secs = 0;
            if (remain >= 1000) {
                secs = remain / 1000;
            }

            String hoursStr = padZero(hours);
            String minsStr = padZero(mins);
            String secsStr = padZero(secs);

            String timeString = MessageFormat.format("{0} {1}:{2}:{3}", beforeText, hoursStr, minsStr, secsStr);
            timeView.setText(timeString);
            // The next tick is posted after 998 ms while the counter drops by exactly 1000 per
            // tick.
            handler.postDelayed(this, 998);
            // A value that is not a whole number of seconds, such as 1500, gives ticks at 1500
            // (00:00:01) and 500 (00:00:00). The next tick sees -500 and moves on to the
            // remaining-time phase.
            beforeMillis -= 1000;
        } else if (remainingMillis > 0) {
            long hours = 0;
            if (remainingMillis >= 60 * 60 * 1000) {
                hours = remainingMillis / (60 * 60 * 1000);
            }

            long remain = remainingMillis - hours * 60 * 60 * 1000;
            long mins = 0;
            if (remain >= (1000 * 60)) {
                mins = remain / (1000 * 60);
            }

            remain = remain - mins * 60 * 1000;
            long secs = 0;
            if (remain >= 1000) {
                secs = remain / 1000;
            }

            String hoursStr = padZero(hours);
            String minsStr = padZero(mins);
            String secsStr = padZero(secs);

            String timeString = MessageFormat.format("{0} {1}:{2}:{3}", prefixText, hoursStr, minsStr, secsStr);
            timeView.setText(timeString);
            handler.postDelayed(this, 998);
            remainingMillis -= 1000;
        } else {
            // Nothing is posted here, so the loop stops; endText is empty when actEndText was
            // absent, leaving the text blank.
            timeView.setText(endText);
        }
    }

    /**
     * Negative values print as "00", and single digits get a leading zero (5 becomes "05"). Values
     * of two or more digits, such as 123, are returned unchanged.
     */
    private String padZero(long num) {
        String numStr = String.valueOf(num < 0 ? "00" : num);
        if (numStr.length() < 2) {
            numStr = "0" + numStr;
        }

        return numStr;
    }

}
