/*
 * A show and dismiss pair for the hint view a HotInterceptor supplies.
 */
package com.taobao.android.detail.kit.inject.definition;

public interface HotWarmLoader {
    void show();

    void dismiss();
}
