/*
 * Loading mask with show and dismiss, supplied per context by SeckillInterceptor.
 */
package com.taobao.android.detail.kit.inject.definition;

public interface ILoaderMask {
    void show();
    void dismiss();
}
