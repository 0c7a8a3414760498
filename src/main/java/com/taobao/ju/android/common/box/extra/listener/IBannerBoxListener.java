/*
 * Looper box listener with one extra callback that carries an isPlay flag.
 */
package com.taobao.ju.android.common.box.extra.listener;

public interface IBannerBoxListener extends ILooperBoxListener {
    @Override
    void onResume();

    @Override
    void onStop();

    void onDelayAutoNext(final boolean isPlay);
}
