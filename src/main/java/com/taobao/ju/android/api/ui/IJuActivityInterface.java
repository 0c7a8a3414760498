/*
 * Deprecated contract for getting an activity's image loader, optionally by activity name, with an
 * isCreateIfNone flag.
 */
package com.taobao.ju.android.api.ui;

import com.taobao.ju.android.api.image.IJuImageLoader;

@Deprecated
public interface IJuActivityInterface {

    IJuImageLoader getImageLoader(String activityName, boolean isCreateIfNone);

    IJuImageLoader getImageLoader(boolean isCreateIfNone);
}
