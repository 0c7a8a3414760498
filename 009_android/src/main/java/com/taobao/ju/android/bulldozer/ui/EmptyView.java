/*
 * Shows either a loading indicator or a no-data layout with retry and settings buttons, and
 * inflates its children only on the first show call. Both show methods make this view visible,
 * raise it above its siblings, inflate if needed, and then make exactly one of the two children
 * visible. hide only hides this view and leaves the children as they are. Retry clicks go to the
 * listener given to setRetryListener, and settings clicks open the system settings screen.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.jui.progress.JuLoadingView;
import com.taobao.ju.android.homepage.R;

public class EmptyView extends FrameLayout {
    private View mRetryView;
    private JuLoadingView mLoadingView;
    private View mSettingView;
    private View mNoDataLayout;
    private RetryListener mRetryListener;
    /**
     * Guards inflation so the layout is added only once; without it each show call would append
     * another copy of the layout to this frame.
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

    @TargetApi(21)
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void showLoading() {
        setVisibility(VISIBLE);
        bringToFront();
        // Must run before the child fields are used, since they stay null until the layout is
        // inflated.
        checkInflate();
        mLoadingView.setVisibility(VISIBLE);
        mNoDataLayout.setVisibility(GONE);
    }

    public void showNoData() {
        setVisibility(VISIBLE);
        bringToFront();
        checkInflate();
        mLoadingView.setVisibility(GONE);
        mNoDataLayout.setVisibility(VISIBLE);
    }

    /**
     * Touches no child view, so it works even before either show method has inflated the layout.
     */
    public void hide() {
        setVisibility(GONE);
    }

    private void checkInflate() {
        if (!inflated) {
            inflated = true;
            LayoutInflater.from(getContext()).inflate(R.layout.jhs_bulldozer_empty, this);
            mNoDataLayout = findViewById(R.id.jhs_bulldozer_empty_nodata);
            mRetryView = findViewById(R.id.jhs_bulldozer_empty_retry);
            mRetryView.setOnClickListener(new RetryClickListener(this));
            mSettingView = findViewById(R.id.jhs_bulldozer_empty_setting);
            mSettingView.setOnClickListener(new SettingClickListener(this));
            mLoadingView = (JuLoadingView) findViewById(R.id.jhs_bulldozer_empty_progress);
        }
    }

    /**
     * Reached from RetryClickListener; does nothing when no listener has been set.
     */
    final void onRetry(View v) {
        if (mRetryListener != null) {
            mRetryListener.onRetry();
        }
    }

    final void onSetting(View v) {
        getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public void setRetryListener(RetryListener retryListener) {
        mRetryListener = retryListener;
    }


    public interface RetryListener {
        void onRetry();
    }
}
