/*
 * Declares what the search module needs from a bubble-view assistant: creating, updating and
 * hiding a bubble view, setting extra parameters on it, committing session events, and running a
 * bucket check whose outcome comes back through a callback.
 */
package com.tmall.wireless.module.search.adapter;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface AssistantAdapter {
    View getBubbleView(Context ctx);

    void updateBubbleView(View bubbleView, String targetView, String bubbleContent, String dataUrl,
                          String jsUrl);

    /**
     * add new compare item
     */
    void addNewCompareItem();

    void hiddenWeexBubbleView(View bubbleView);

    /**
     * set extra param on the bubble view
     */
    void setExtractParam(View bubbleView, String key, String value);

    void commitSessionEvent(String sessionName, String eventId, HashMap<String, Object> params);

    void bucketCheck(ExtractCallBack callBack);

    /**
     * Receives the boolean outcome that bucketCheck reports.
     */
    public interface ExtractCallBack {
        void check(boolean isVariations);
    }
}
