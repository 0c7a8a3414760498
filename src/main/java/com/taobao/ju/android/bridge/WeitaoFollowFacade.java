/*
 * Forwards per-activity Weitao follow work to an injected IWeitaoFollowProvider: setup for a
 * campaign or for the home page, the popup height, adding and removing popup show listeners, and
 * teardown. While the provider field is null, every method is skipped, and getPopupHeight returns
 * 0.
 */
package com.taobao.ju.android.bridge;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IWeitaoFollowProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

public class WeitaoFollowFacade {
    @ExternalInject
    public static IWeitaoFollowProvider weitaoProvider;
    /**
     * The campaign id, type, uuid and parameter map go to the provider unchanged, with no checks
     * made here.
     */
    public static void initWeitao(Activity activity, long pCampaignId, int pType, String pUuid, Map<String, Object> pMapParams) {
        if (weitaoProvider != null) {
            weitaoProvider.initWeitao(activity, pCampaignId, pType, pUuid, pMapParams);
        }
    }
    public static void initHomeWeitao(Activity activity) {
        if (weitaoProvider != null) {
            weitaoProvider.initHomeWeitao(activity);
        }
    }

    /**
     * Called with the activity that is going away, and does nothing if no provider was injected.
     */
    public static void onDestroy(Activity activity) {
        if (weitaoProvider != null) {
            weitaoProvider.onDestroy(activity);
        }
    }

    /**
     * 獲取彈窗高度
     * 
     * @param activity
     * @return 未注入時為0
     */
    public static int getPopupHeight(Activity activity) {
        if (weitaoProvider != null) {
            return weitaoProvider.getPopupHeight(activity);
        }
        return 0;
    }

    /**
     * 添加彈窗展示接口
     * 
     * @param weitaoShow
     */
    public static void addIWeitaoShow(Activity activity, IWeitaoFollowProvider.IWeitaoShow weitaoShow) {
        if (weitaoProvider != null) {
            weitaoProvider.addIWeitaoShow(activity, weitaoShow);
        }
    }

    /**
     * 移除彈窗展示接口
     * 
     * @param weitaoShow
     */
    public static void removeIWeitaoShow(Activity activity, IWeitaoFollowProvider.IWeitaoShow weitaoShow) {
        // Removal mirrors addIWeitaoShow, so pass the same activity and listener that were added.
        if (weitaoProvider != null) {
            weitaoProvider.removeIWeitaoShow(activity, weitaoShow);
        }
    }
}
