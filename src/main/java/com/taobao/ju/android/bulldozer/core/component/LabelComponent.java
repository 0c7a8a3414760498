/*
 * Shows a text label that holds either plain text or a live countdown, configured through style
 * and data key/value pairs. onSetStyle maps CSS-like keys onto TextView settings, and onSetData
 * stores the text or the countdown target, format and interval. create, bind and window attach
 * each call checkNeedCountDown(0). That method posts mCountDownRunnable only when a positive
 * target, a non-empty format, an attached view and a positive interval are all present. The
 * runnable renders the remaining time from the server-synchronized clock and schedules itself
 * again after the interval, so the loop ends on the first tick where a check fails, such as after
 * detach.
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
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

public class LabelComponent extends Component<TextView> implements View.OnAttachStateChangeListener {


    /**
     * Countdown end time in the same millisecond clock as
     * ServerTimeSynchronizer.getLocalServTime(); 0 or less disables the countdown.
     */
    public long countdownTaget;
    public String countdownFormat;
    public long countdownInterval;
    /**
     * Kept in step by the attach listener registered in the constructor, so ticks stop
     * rescheduling once the view leaves the window.
     */
    private boolean isAttachedToWindow;

    private LabelComponent(Context context, TextView view, JSONObject component) {
        super(context, view, component);
        view.setIncludeFontPadding(false);
        view.setEllipsize(TextUtils.TruncateAt.END);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onSetStyle(String key, String value) {
        switch (key){
            case "text-size":
                // The parsed pixel size is shrunk to 85% and truncated, e.g. 20 px becomes 17 px.
                mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.85 * ColorParser.pixels(mContext, value)));
                break;
            case "text-color":
                mView.setTextColor(ColorParser.parseColor(value));
                break;
            case "text-align":
                // Any other value leaves the gravity unchanged, which is CENTER_VERTICAL from the
                // constructor unless set earlier.
                if(TextUtils.equals("left",value)){
                    mView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                }else if(TextUtils.equals("center", value)){
                    mView.setGravity(Gravity.CENTER);
                }else if(TextUtils.equals("right", value)){
                    mView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                }
                break;
            case "maxLines":
            case "max-lines":
                // A non-numeric value throws NumberFormatException out of this method.
                mView.setMaxLines(Integer.parseInt(value));
                break;
            case "text-decoration":
                if(TextUtils.equals("line-through", value)){
                    // OR and AND-NOT change only the strike-through bit and keep the other paint
                    // flags.
                    mView.setPaintFlags(mView.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    mView.setPaintFlags(mView.getPaintFlags()&~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;
            case "font-weight":
                if(TextUtils.equals("bold", value)){
                    mView.setTypeface(null, Typeface.BOLD);
                }else{
                    mView.setTypeface(null, Typeface.NORMAL);
                }
                break;
        }
    }

    @Override
    public void onSetData(String key, String value) {
        switch (key) {
            case "text":
                mView.setText(value);
                break;
            case "countdownTaget":
                // An unparsable target falls back to 0, which turns the countdown off.
                try{
                    this.countdownTaget = Long.parseLong(value);
                }catch (Exception ex){
                    this.countdownTaget = 0;
                }
                break;
            case "countdownFormat":
                this.countdownFormat = value;
                break;
            case "countdownInterval":
                // An unparsable interval falls back to one tick per 1000 ms.
                try{
                    this.countdownInterval = Long.parseLong(value);
                }catch (Exception ex){
                    this.countdownInterval = 1000;
                }
                break;
        }
    }

    @Override
    protected void create(View view) {
        super.create(view);
        checkNeedCountDown(0L);
    }

    @Override
    public void bind(JSONObject data) {
        super.bind(data);
        checkNeedCountDown(0);
    }

    public void checkNeedCountDown(long time){
        if(countdownTaget <=0){
            return;
        }

        if(TextUtils.isEmpty(countdownFormat)){
            return;
        }

        if(!isAttachedToWindow){
            return;
        }

        if(countdownInterval<=0){
            return;
        }

        // 0 means run on the next message-loop pass; any other value is a delay in milliseconds.
        if(time==0){
            mView.post(mCountDownRunnable);
        }else{
            mView.postDelayed(mCountDownRunnable, time);
        }
    }

    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            String text = countDown(countdownTaget, countdownFormat);
            mView.setText(text);
            checkNeedCountDown(countdownInterval);
        }
    };

    public String countDown(long target ,String format){
        long current = ServerTimeSynchronizer.getLocalServTime();
        long countdown = target-current;
        if(countdown<0){
            countdown = 0;
        }
        // Integer division already floors these values. For example, 90,061,000 ms left gives
        // dd=1, hh=1, mm=1, ss=1, so "dd hh:mm:ss" becomes "1 01:01:01"; a target already passed
        // is clamped to all zeros.
        int ms = (int) Math.floor(countdown/1000 %60);
        int mm = (int) Math.floor(countdown/1000/60%60);
        int hh = (int) Math.floor(countdown/(1000*60*60)%24);
        int dd = (int) Math.floor(countdown/(1000*60*60*24));
        // Hours, minutes and seconds are zero-padded to two digits, while days are neither padded
        // nor capped.
        return format
                .replace("hh", hh<10?"0"+hh:hh+"")
                .replace("dd", dd+"")
                .replace("mm", mm<10?"0"+mm:mm+"")
                .replace("ss", ms<10?"0"+ms:ms+"");
    }

    public static LabelComponent build(Context context, JSONObject component) {
        return new LabelComponent(context, new TextView(context), component);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        isAttachedToWindow = true;
        checkNeedCountDown(0);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        isAttachedToWindow = false;
        checkNeedCountDown(0);
    }
}
