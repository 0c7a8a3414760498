/*
 * Two-phase countdown. bindData reads a pre-activity duration, an activity duration and three
 * texts from JSON. handleTime then shows "text HH:MM:SS" and reposts this Runnable about once a
 * second on mHandler. The pre-activity countdown runs first, the activity countdown takes over
 * when it reaches zero, and once both are spent the expiry text is shown and no further tick is
 * posted. bindView must run before bindData, which writes to the views it looks up;
 * onActivityDestroy removes pending ticks.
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
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.TMImageView;

import java.text.MessageFormat;

public class TMSearchCoudanTimePrompt extends TMSearchComponent implements Runnable {

    protected Handler mHandler;

    private static final int LAYOUT_ID = R.layout.tm_search_component_coudan_timeprompt;

    private TextView mTimeTip;
    private View mHelpView;
    private TextView mHelpTextView;
    private TMImageView mHelpImage;

    //提示信息内容
    private String beforeText = "";
    private String afterText;
    /**
     * endTime and beforeTime hold remaining milliseconds, converted from seconds in bindData and
     * lowered by 1000 on each tick of their phase.
     */
    private long endTime;

    //活动时间
    private long beforeTime;

    //过期文案
    private String endTxt = "";

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        if (mContentView != null) {
            return mContentView;
        }

        super.bindView(context, listener);

        mContentView = LayoutInflater.from(mContext)
                .inflate(LAYOUT_ID, null);

        mTimeTip = (TextView) mContentView.findViewById(R.id.tm_search_component_coudan_time_tip);

        mHelpView = mContentView.findViewById(R.id.tm_search_component_coudan_help);
        mHelpTextView = (TextView) mContentView.findViewById(R.id.tm_search_component_coudan_help_text);
        mHelpImage = (TMImageView) mContentView.findViewById(R.id.tm_search_component_coudan_help_img);

        mHandler = new Handler();
        return mContentView;
    }

    @Override
    public int bindData(JSONObject data) {
        // Removing pending callbacks before rebinding stops the earlier tick chain, so a reused
        // view does not run two countdowns that each subtract a second.
        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }
        mHandler = new Handler();

        if(data != null) {
            // Unlike the other texts, afterText keeps its previous value when "text" is absent.
            if(data.containsKey("text")) {
                afterText = data.getString("text");
            }

            String helpUrl = data.getString("help");
            String rn = null;
            if(data.containsKey("rn")){
                rn = data.getString("rn");
            }
            final String tempRn = rn;
            mHelpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL and rn are captured for this bind. An empty URL makes the click a
                    // no-op; otherwise navigation is requested through mListener and a click event
                    // is committed with rn and the URL.
                    if(!TextUtils.isEmpty(helpUrl)){
                        mListener.onTrigger(TMSearchCmMessage.CM_MSG_GLOBAL_NAVIGATION.ordinal(), helpUrl);
                        //UT
                        TMSearchUtUtil.commitClickEvent("TMCZiXunView", tempRn, UtParams.create().putUt("gourl", helpUrl));
                    }
                }
            });

            if(data.containsKey("time")) {
                // Values arrive in seconds and become milliseconds, e.g. 90 becomes 90000; a
                // missing key sets 0, which skips that phase in handleTime.
                endTime = data.getLong("time") * 1000;
            } else {
                endTime = 0;
            }

            if(data.containsKey("actBeforeText")) {
                beforeText = data.getString("actBeforeText");
            } else {
                beforeText = "";
            }

            if(data.containsKey("actBeforeTime")) {
                beforeTime = data.getLong("actBeforeTime") * 1000;
            } else {
                beforeTime = 0;
            }

            if(data.containsKey("actEndText")) {
                endTxt = data.getString("actEndText");
            } else {
                endTxt = "";
            }

            // The help text and icon are each shown only when non-empty and hidden otherwise.
            String helpString = data.getString("helpText");
            if(!TextUtils.isEmpty(helpString)){
                mHelpTextView.setText(helpString);
                mHelpTextView.setVisibility(View.VISIBLE);
            } else {
                mHelpTextView.setVisibility(View.GONE);
            }

            String helpIconUrl = data.getString("helpImg");
            if(!TextUtils.isEmpty(helpIconUrl)){
                mHelpImage.setImageUrl(helpIconUrl);
                mHelpImage.setVisibility(View.VISIBLE);
            } else {
                mHelpImage.setVisibility(View.GONE);
            }

            // Draws the first frame at once; later frames come from run through postDelayed.
            handleTime();
            return 1;
        }
        return 0;
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        handleTime();
    }

    /**
     * Splits the active remaining time by integer division. For example, beforeTime 3725000 gives
     * hour 1, leaving 125000, which gives min 2, leaving 5000, which gives sec 5, shown as
     * "beforeText 01:02:05". Hours are not capped, so 100 hours prints "100".
     */
    private void handleTime(){
        long hour = 0;
        long min = 0;
        long sec = 0;

        String resFormat = "";
        if (beforeTime > 0) {
            if (beforeTime >= 1000 * 60 * 60) {
                hour = beforeTime / (1000 * 60 * 60);
            }

            long temp = beforeTime - hour * 1000 * 60 * 60;
            if (temp >= 1000 * 60) {
                min = temp / (1000 * 60);
            }

            temp -= min * 1000 * 60;
            if (temp >= 1000) {
                sec = temp / 1000;
            }

            resFormat = MessageFormat.format("{0} {1}:{2}:{3}", beforeText, numFormat(hour), numFormat(min), numFormat(sec));
            mTimeTip.setText(resFormat);

            // The next tick is scheduled 998 ms out, and the remaining time drops by a full 1000
            // ms, so each tick moves the display down one second.
            mHandler.postDelayed(this, 998);
            beforeTime -= 1000;
        } else {
            // Reached once beforeTime is zero or below. endTime was not decremented during the
            // first phase, so this countdown starts from its full bound value.
            if (endTime > 0) {

                if (endTime >= 1000 * 60 * 60) {
                    hour = endTime / (1000 * 60 * 60);
                }

                long temp = endTime - hour * 1000 * 60 * 60;
                if (temp >= 1000 * 60) {
                    min = temp / (1000 * 60);
                }

                temp -= min * 1000 * 60;
                if (temp >= 1000) {
                    sec = temp / 1000;
                }

                resFormat = MessageFormat.format("{0} {1}:{2}:{3}", afterText, numFormat(hour), numFormat(min), numFormat(sec));
                mTimeTip.setText(resFormat);

                mHandler.postDelayed(this, 998);
                endTime -= 1000;
            } else {
                // Neither phase has time left, so the expiry text is shown and nothing is posted,
                // which ends the chain until the next bindData.
                mTimeTip.setText(endTxt);
            }
        }
    }

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12", 123 stays "123", and any negative value
     * prints "00".
     */
    private String numFormat(long num) {
        String numStr = String.valueOf(num < 0 ? "00" : num);
        if (numStr.length() < 2) {
            numStr = "0" + numStr;
        }
        return numStr;
    }
}
