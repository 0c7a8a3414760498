/*
 * Declares a wheel helper bound to an activity, a container view and a list view; the host
 * forwards list scroll events and lifecycle calls to it and is signalled through Callback.onStop.
 */
package com.taobao.ju.android.homepage.injectproviders;

import android.app.Activity;
import android.view.View;

import com.taobao.tao.purchase.inject.Definition;

public  interface IWheelHelperProvider  extends Definition {

    void init(Activity activity, View wheelContainer,String pageName,int entranceType, View listView, Callback callback);

    void onScrolled(View view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    
    void onPause();

    void onResume();

    void hide();

    void onDestroy();
    
    boolean isWheelModeEnable() ;

    public interface Callback {
        void onStop();
    }
}
