package com.tmall.wireless.module.search.component;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.entity.TMSearchCmMessage;

/**
 * Sometimes one module need to call native functions, then the dispatcher will dispatch
 * events to different native process
 * */
public class ActionDispatcher {
	
	// Open the provided URL
	public static final String GLOBAL_OPEN_URL = "action_open_url";
	
	// Modify the search parameters and refresh the page
	public static final String MODIFY_AND_SEARCH = "action_modify_and_search";

	/**
	 * Maps an action string to a listener message using the enum ordinal, so reordering
	 * TMSearchCmMessage changes the ids sent. Unknown actions and a null listener are ignored.
	 */
	public static void callNative(ITMUIEventListener listener, String action, Object data) {
		if(listener == null) {
			return;
		}

		if(GLOBAL_OPEN_URL.equals(action)) {
			listener.onTrigger(TMSearchCmMessage.CM_MSG_WEAPP_OPEN_URL_ACTION.ordinal(), data);
			return;
		}

		if(MODIFY_AND_SEARCH.equals(action)) {
			listener.onTrigger(TMSearchCmMessage.CM_MSG_WEAPP_MODIFY_PARAM_AND_SEARCH.ordinal(), data);
		}
	}
}
