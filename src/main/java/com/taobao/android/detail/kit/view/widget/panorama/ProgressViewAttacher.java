/*
 * Overlays a loading indicator on a given container. attachView inflates a layout holding a
 * ProgressBar and a TextProgressView, adds it on top of the container's other children and hides
 * both; showLoadingProgress and hideProgressView then toggle them. Until attachView has run, both
 * widget fields are null, so the show and hide calls do nothing.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.taobao.android.detail.kit.R;

/**
 * 加载进度条辅助类
 */

public class ProgressViewAttacher {

    private TextProgressView mTextProgressView;
    private ProgressBar mProgressBar;

    private ViewGroup mPanoramaView;
    private Context mContext;

    /**
     * Guards attachView so that repeated calls don't add the inflated layout to the container a
     * second time.
     */
    private boolean attached;

    public ProgressViewAttacher(ViewGroup rootView) {
        mPanoramaView = rootView;
        mContext = mPanoramaView.getContext();
    }

    public void attachView() {
        if (!attached) {
            View progressView = LayoutInflater.from(mContext)
                .inflate(R.layout.detail_include_panorama_progress_bar, mPanoramaView, false);
            mProgressBar = (ProgressBar)progressView.findViewById(R.id.pb_panorama);
            mTextProgressView = (TextProgressView)progressView.findViewById(R.id.tpv_panorama);
            mPanoramaView.addView(progressView);
            // Raises the overlay above the container's earlier children so the indicator is drawn
            // over them.
            progressView.bringToFront();
            attached = true;
            // Both widgets start hidden right after attaching, so nothing shows until the first
            // showLoadingProgress call.
            mProgressBar.setVisibility(View.GONE);
            mTextProgressView.setVisibility(View.GONE);
        }
    }


    /**
     * 显示加载进度条
     *
     * @param progress 加载进度
     */
    public void showLoadingProgress(int progress) {
        if (mProgressBar != null) {
            // The same progress value goes to both widgets, and it is passed through without any
            // range check here.
            mProgressBar.setProgress(progress);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        if (mTextProgressView != null) {
            mTextProgressView.setProgress(progress);
            mTextProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载进度条
     */
    public void hideProgressView() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        if (mTextProgressView != null) {
            mTextProgressView.setVisibility(View.GONE);
        }
    }
}
