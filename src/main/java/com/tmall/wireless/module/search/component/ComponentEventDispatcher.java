/*
 * Translates named component actions into native UI events. The open-URL and modify-and-search
 * actions become listener triggers keyed by the ordinal of a TMSearchCmMessage constant.
 */
package com.tmall.wireless.module.search.component;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.entity.TMSearchCmMessage;

public class ComponentEventDispatcher {

	public static final String GLOBAL_OPEN_URL = "action_open_url";
	public static final String MODIFY_AND_SEARCH = "action_modify_and_search";
	
	/**
	 * A null listener, a null action or any other action string is ignored.
	 */
	public static void callNative(ITMUIEventListener listener, String action, Object params) {
		if (listener != null) {
			if(GLOBAL_OPEN_URL.equals(action)){
				listener.onTrigger(TMSearchCmMessage.CM_MSG_WEAPP_OPEN_URL_ACTION.ordinal(), params);
			}else if(MODIFY_AND_SEARCH.equals(action)){
				listener.onTrigger(TMSearchCmMessage.CM_MSG_WEAPP_MODIFY_PARAM_AND_SEARCH.ordinal(), params);
			}
		}
	}

}
