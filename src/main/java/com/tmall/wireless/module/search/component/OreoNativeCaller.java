/*
 * Translates the string action that a native component raises into a numeric message for its host
 * listener. This lets a component ask the host to open a URL, or to change search parameters and
 * search again.
 */
package com.tmall.wireless.module.search.component;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.entity.TMSearchCmMessage;

/**
 * 所有的native组件回调action.
 */
public class OreoNativeCaller {

    public static final String GLOBAL_OPEN_URL = "action_open_url"; // 组件期望能够拉起另外的Activity.
    public static final String MODIFY_AND_SEARCH = "action_modify_and_search"; // 组件期望能够改变搜索参数，然后搜索.

    /**
     * 将某个组件的回调 callAction传递给Activity 或者 Fragment
     *
     * @param listener 持有该组件的宿主。
     * @param callAction 组件调用的Action
     * @param params 携带的参数数据
     */
    public static void callNative(ITMUIEventListener listener, String callAction, Object params) {
        if (listener == null) {
            return;
        }

        // The code passed to onTrigger is the enum ordinal, so reordering the TMSearchCmMessage
        // constants changes the numbers hosts receive. An action matching neither constant,
        // including null, is dropped silently.
        if (GLOBAL_OPEN_URL.equals(callAction)) {
            listener.onTrigger(TMSearchCmMessage.CM_MSG_WEAPP_OPEN_URL_ACTION.ordinal(), params);
        } else if (MODIFY_AND_SEARCH.equals(callAction)) {
            listener.onTrigger(TMSearchCmMessage.CM_MSG_WEAPP_MODIFY_PARAM_AND_SEARCH.ordinal(), params);
        }
    }
}
