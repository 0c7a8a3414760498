/*
 * Box listener contract for resume and stop events, implemented for example by NewsBoxListener.
 */
package com.taobao.ju.android.common.box.extra.listener;

import com.taobao.ju.android.common.box.extension.listener.IBoxListener;

public interface ILooperBoxListener extends IBoxListener {
    void onResume();

    void onStop();
}
