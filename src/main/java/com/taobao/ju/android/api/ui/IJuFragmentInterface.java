/*
 * Deprecated contract that lets a fragment hold an outer image loader set from outside, fetch its
 * own loader or one per class name (optionally creating it), and release a loader by class name.
 */
package com.taobao.ju.android.api.ui;

import com.taobao.ju.android.api.image.IJuImageLoader;

@Deprecated
public interface IJuFragmentInterface {
    IJuImageLoader getOutterImageLoader();

    void setOutterImageLoader(IJuImageLoader imageLoader);

    IJuImageLoader getJuImageLoader(boolean createIfNone);

    IJuImageLoader getImageLoader(String className, boolean createIfNone);

    void releaseImageLoader(String className);
}
