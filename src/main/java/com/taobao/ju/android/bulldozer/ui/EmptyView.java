/*
 * Overlay shown while data is loading or when nothing was loaded: it switches between a progress
 * view and a no-data panel with retry and settings buttons. The panel layout is inflated lazily on
 * the first showLoading or showNoData call, which also wires the button listeners. Retry is
 * forwarded to a RetryListener, and settings opens the system settings screen.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.R;

/**
 * 数据还未返回或未加载到数据时的空界面。
 */
public class EmptyView extends FrameLayout {
    private View mNoDataLayout;
    private View mLoadingView;
    private View mRetryView;
    private View mSettingView;

    /**
     * Guards checkInflate so the layout is inflated and the listeners are wired only once.
     */
    private boolean inflated = false;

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
        setVisibility(VISIBLE);
        // Raises this view above its siblings so the overlay covers the list content.
        this.bringToFront();

        // Must run before the visibility changes, because the child view fields stay null until
        // the layout has been inflated.
        checkInflate();
        mLoadingView.setVisibility(VISIBLE);
        mNoDataLayout.setVisibility(View.GONE);
    }

    public void showNoData() {
        setVisibility(VISIBLE);
        this.bringToFront();
        checkInflate();
        mLoadingView.setVisibility(GONE);
        mNoDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only this view's own visibility changes; the next show call decides again which inner panel
     * is visible.
     */
    public void hide() {
        setVisibility(GONE);
    }

    private void checkInflate() {
        if (!inflated) {
            // The layout is inflated with this view as parent, so the found views are its
            // descendants.
            inflated = true;
            LayoutInflater.from(getContext()).inflate(R.layout.jhs_bulldozer_empty, this);
            mNoDataLayout = findViewById(R.id.jhs_bulldozer_empty_nodata);
            mRetryView = findViewById(R.id.jhs_bulldozer_empty_retry);
            mRetryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry(v);
                }
            });
            mSettingView = findViewById(R.id.jhs_bulldozer_empty_setting);
            mSettingView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSetting(v);
                }
            });
            mLoadingView = findViewById(R.id.jhs_bulldozer_empty_progress);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    void onRetry(View view) {
        if (mRetryListener != null) {
            mRetryListener.onRetry();
        }
    }

    void onSetting(View view) {
        // Opens the system settings screen through this view's context.
        getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    private RetryListener mRetryListener;

    public void setRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    public static interface RetryListener {
        void onRetry();
    }
}
