/*
 * An overlay that shows either a loading spinner or a no-data panel with retry and system-settings
 * buttons. Its child views are inflated lazily on the first show call, so hide works before
 * anything has been built. onRetry tracks the tap and passes it to an optional RetryListener, and
 * onSetting opens the system settings screen.
 */
package com.taobao.ju.android.homepage.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.progress.JuLoadingView;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.track.param.JParamBuilder;

public class EmptyView extends FrameLayout {

    private View mNoDataLayout;
    private View mRetryView;
    private View mSettingView;

    private JuLoadingView mLoadingView;
    /**
     * Set before inflating, so the layout is inflated and its views are looked up only once.
     */
    private boolean inflated = false;

    private RetryListener mRetryListener;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        // bringToFront raises this view over its siblings in the parent before the content is
        // shown.
        bringToFront();
        // Inflation has to come before the child views are used, because they are null until then.
        checkInflate();
        mLoadingView.setVisibility(View.VISIBLE);
        mNoDataLayout.setVisibility(GONE);
    }

    public void showNoData() {
        setVisibility(View.VISIBLE);
        bringToFront();
        checkInflate();
        mLoadingView.setVisibility(GONE);
        mNoDataLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void checkInflate() {
        if (!inflated) {
            inflated = true;
            LayoutInflater.from(getContext()).inflate(R.layout.jhs_home2_empty, this);
            mNoDataLayout = this.findViewById(R.id.jhs_home_empty_nodata);

            mRetryView = this.findViewById(R.id.jhs_home_empty_retry);
            // Each click listener is given this view rather than the individual child views.
            mRetryView.setOnClickListener(new EmptyRetryClickListener(this));
            mSettingView = this.findViewById(R.id.jhs_home_empty_setting);
            mSettingView.setOnClickListener(new EmptySettingClickListener(this));
            mLoadingView = (JuLoadingView) this.findViewById(R.id.jhs_home_empty_progress);
        }
    }

    public void onRetry(View v) {
        JUT.click(v, JParamBuilder
                .make(UTCtrlParam.BLANK_PAGE_BTN_COMMON)
                .add(ParamType.PARAM_TYPE.name, "LOADINGTIMEOUT"),
                false);
        // Without a listener the tap is tracked but nothing else happens.
        if (mRetryListener != null) {
            mRetryListener.onRetry();
        }
    }

    public void onSetting(View v) {
        // Opens the generic system settings screen and then records the tap.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        getContext().startActivity(intent);

        JUT.click(v, JParamBuilder.make(UTCtrlParam.BLANK_PAGE_BTN_SYS_SETTING),false);
    }

    public void setRetryListener(RetryListener retry) {
        mRetryListener = retry;
    }

    public static interface RetryListener {
        public void onRetry();
    }
}
