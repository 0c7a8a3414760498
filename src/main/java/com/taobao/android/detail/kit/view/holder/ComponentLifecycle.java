/*
 * Callbacks a component holder receives as the whole page resumes, pauses, stops or is destroyed,
 * and as its own view crosses the PART visibility threshold.
 */
package com.taobao.android.detail.kit.view.holder;

/**
 * 组件的声明周期接口
 */
public interface ComponentLifecycle {
    double PART = 0.5;

    /**
     * 整个页面可见时调用
     */
    void onResume();

    /**
     * 整个页面不可见时调用
     */
    void onPause(boolean byAction, boolean isStart);

    /**
     * 整个页面销毁时调用
     */
    void onDestroy();

    /**
     * 当前组件的ViewGroup可见且50%
     */
    void onPartResume();

    /**
     * 当前组件的ViewGroup可见且小于50%或者不可见
     */
    void onPartPause();

    void onStop();
}
