/*
 * Per-activity contract: initWeitao takes a tracking time, action id, item id and extras,
 * initHomeWeitao covers the home page, and onDestroy ends the activity's use. IWeitaoShow
 * listeners are added and removed per activity, and getPopupHeight returns a height.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;

import com.taobao.tao.purchase.inject.Definition;

import java.util.Map;

public interface IWeitaoFollowProvider extends Definition {

	void initWeitao(Activity activity, long trackTime, int trackActionId, String itemId, Map<String, Object> extra);

    void initHomeWeitao(Activity activity);

    void onDestroy(Activity activity);

    void addIWeitaoShow(Activity activity, IWeitaoShow iWeitaoShow);

    void removeIWeitaoShow(Activity activity, IWeitaoShow iWeitaoShow);

    int getPopupHeight(Activity activity);

    /**
     * Listener told when a popup is shown and when it is dismissed.
     */
    interface IWeitaoShow {
        void onShow();

        void onDismiss();
    }

}
