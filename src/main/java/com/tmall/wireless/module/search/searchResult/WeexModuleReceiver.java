/*
 * Handles weex module broadcasts for the result page. Each broadcast's "tm_search_weex_query_data"
 * extra is parsed into a map by the activity. The merge action applies that map and searches, the
 * clear action resets the parameters with it and searches, and the close action changes nothing.
 * Each of these three actions then hides the weex bubble view.
 */
package com.tmall.wireless.module.search.searchResult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Map;

class WeexModuleReceiver extends BroadcastReceiver {
    final /* synthetic */ TMSearchResultActivity this$0;

    WeexModuleReceiver(TMSearchResultActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            String weexQParam = intent.getStringExtra("tm_search_weex_query_data");
            // Parsing runs before the action is checked, so it also runs for actions that are
            // ignored.
            Map<String, String> modifyMap = this.this$0.parseDataFromWeexModule(weexQParam);
            switch (action) {
                case "tm_search_weex_merge_and_search":
                    this.this$0.modifyParamAndSearch(modifyMap);
                    break;
                case "tm_search_weex_clear_and_search":
                    this.this$0.resetParamAndSearch(modifyMap);
                    break;
                // No parameters change, but control still goes on to hide the bubble.
                case "tm_search_weex_close_assist_weex_view":
                    break;
                default:
                    // Any other action returns here, so the bubble stays as it is.
                    return;
            }
            if (this.this$0.mBubbleManager != null) {
                this.this$0.mBubbleManager.hiddenWeexBubbleView();
            }
        }
    }
}
