/*
 * Gives the view whose pull-down or pull-up gesture asks for a refresh.
 */
package com.tmall.wireless.ui.feature;

import android.view.View;

public interface ITMPullToRefreshCallback {

    void onPullDownToRefresh(View view);

    void onPullUpToRefresh(View view);


}
