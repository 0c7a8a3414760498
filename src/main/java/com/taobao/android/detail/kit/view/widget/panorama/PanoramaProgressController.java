/*
 * Manages the panorama download progress UI inside a parent ViewGroup. attachView inflates the
 * progress layout once, adds it above the parent's other children and hides both indicators.
 * showLoadingProgress then sets the same value on a ProgressBar and a TextProgressView and shows
 * them, and hideProgressView hides them again. Calls made before attachView do nothing, because
 * both widgets are still null.
 */
package com.taobao.android.detail.kit.view.widget.panorama;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 这个类封装全景图下载进度条的显示逻辑
 */

public class PanoramaProgressController {
    private boolean attached;
    private ViewGroup parentView;
    private Context context;

    private ProgressBar progressBar;
    private TextProgressView progressView;


    public PanoramaProgressController(ViewGroup parentView) {
        this.parentView = parentView;
        this.context = parentView.getContext();
    }

    public void attachView() {
        // The attached flag turns repeat calls into no-ops, so the layout is added to the parent
        // only once.
        if (!attached) {
            View view = LayoutInflater.from(context).inflate(R.layout.detail_include_panorama_progress_bar, parentView, false);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_panorama);
            progressView = (TextProgressView) view.findViewById(R.id.tpv_panorama);
            parentView.addView(view);
            view.bringToFront();
            attached = true;
            // Both indicators stay hidden until the first progress update.
            progressBar.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }
    }

    public void showLoadingProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setVisibility(View.VISIBLE);
        }
        if (progressView != null) {
            progressView.setProgress(progress);
            progressView.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏进度条
    public void hideProgressView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
