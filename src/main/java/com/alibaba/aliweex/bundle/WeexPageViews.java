/*
 * Supplies default helpers for a Weex page: one lazily builds an error view whose retry button
 * asks the render presenter to reload and then hides the view, the other builds a centered
 * progress spinner. Each keeps its view in a field, so show calls do nothing until the matching
 * create call has run.
 */
package com.alibaba.aliweex.bundle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * weex 中常见的辅助操作。
 */
public class WeexPageViews {

    /**
     * 处理通过 weex render 返回的错误界面。
     */
    public static class ErrorViewHelper implements WeexPageContract.IErrorView {

        /**
         * Stays null until createErrorView runs with a non-null root; the other methods check it,
         * so calling them earlier does nothing.
         */
        private ErrorView errorView;
        private WeexPageContract.IRenderPresenter presenter;

        public ErrorViewHelper(WeexPageContract.IRenderPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void createErrorView(Context context, View root) {
            // Only the first successful call builds a view and listener; later calls keep it, and
            // a null root skips creation entirely.
            if (errorView == null && root != null) {
                errorView = new ErrorView(context, root);
                // Starts hidden so the error UI appears only after showErrorView(true, ...).
                errorView.hide();
                errorView.setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //retry
                        if (presenter != null) {
                            presenter.reload();
                        }
                        // Hides the error UI right after the reload is requested, so the page can
                        // render again.
                        showErrorView(false, null);
                    }
                });
            }
        }

        @Override
        public void showErrorView(boolean show, String extraErrMsg) {
            if (errorView != null) {
                if (show) {
                    errorView.show(extraErrMsg);
                } else {
                    errorView.hide();
                }
            }
        }

        @Override
        public void destroy() {
            if (errorView != null) {
                errorView.destroy();
            }
        }
    }

    /**
     * Weex 中默认的进度条处理。
     */
    public static class ProgressViewHelper implements WeexPageContract.IProgressBar {

        private ProgressBar progressBar;

        @Override
        public View createProgressBar(Context activity) {
            ProgressBar progressBar = new ProgressBar(activity);
            // Each call replaces this reference, so showProgressBar controls only the latest
            // spinner.
            this.progressBar = progressBar;
            FrameLayout.LayoutParams loadParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadParams.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(loadParams);
            return progressBar;
        }

        @Override
        public void showProgressBar(boolean show) {
            if (progressBar != null) {
                // GONE rather than INVISIBLE also frees the spinner's space in layout.
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void destroy() {

        }
    }
}
