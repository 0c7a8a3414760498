/*
 * Shows a short status bar with a message and an optional spinner, and builds its two child views
 * lazily on the first show. Each show cancels any pending hide. With a positive delay it schedules
 * message 1 on mHideHandler, which calls hide when it arrives. A delay of zero or less keeps the
 * tip up until hide or the next show.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AppResourceIds2;
import unnamed.DisplayUtils;
import unnamed.MiscDataUtils;

/**
 * 提示文案控件
 */
public class LoadingTip extends LinearLayout {

    /**
     * 提示展示后自动消失的时间
     */
    private static final long DELAY_HIDE_TIME = 3000;

    private TextView mText = null;

    private ProgressBar mProgress = null;

    /**
     * 显示控件隐藏时的消息发送
     */
    private Handler mHideHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hide();
            }
        }
    };

    public LoadingTip(Context context) {
        super(context);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 显示加载提示
     */
    public void showLoading() {
        // Passes -1, so the loading tip never hides on its own.
        show(true, MiscDataUtils.getMessage("RecommendedForYou", "正在为您推荐新一批"), -1);
    }

    /**
     * 显示推荐完成
     */
    public void showLoadingSuccess() {

        // Waits 200 ms, then shows the result text without the spinner and hides it after
        // DELAY_HIDE_TIME, 3000 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                show(false, MiscDataUtils.getMessage("CommodityRefreshed", "商品已更新"), DELAY_HIDE_TIME);
            }
        }, 200);
    }

    void show(boolean isLoading, String message, long delay) {
        if (mText == null || mProgress == null) {
            initViews();
        }
        mText.setText(message);
        mProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        setVisibility(View.VISIBLE);

        // Dropping the earlier timer keeps a newer tip from being cut short: a success tip at 0 s
        // queues a hide at 3 s, and a loading tip shown at 1 s removes that hide and stays up.
        mHideHandler.removeMessages(1);
        if (delay > 0) {
            mHideHandler.sendEmptyMessageDelayed(1, delay);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * 初始化Tip中的孩子们
     */
    void initViews() {
        //创建圆环形ProgressBar
        if (mProgress == null) {
            mProgress = new ProgressBar(getContext());
            Drawable dw = getResources().getDrawable(AppResourceIds2.DrawableRes.jhs_home_loading_progress);
            mProgress.setIndeterminateDrawable(dw);

            int width = DisplayUtils.dp2px(getContext(), 18.0f);
            int height = DisplayUtils.dp2px(getContext(), 18.0f);
            LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.rightMargin = DisplayUtils.dp2px(getContext(), 8.0f);
            lp.gravity = Gravity.CENTER_VERTICAL;
            // The spinner is added before the text, so it sits to the text's left as an 18 dp
            // square with 8 dp of space after it.
            addView(mProgress, lp);
        }

        //创建字体显示
        if (mText == null) {
            mText = new TextView(getContext());
            mText.setTextColor(Color.WHITE);
            mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);

            LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.CENTER_VERTICAL;
            addView(mText, lp1);
        }
    }

}
