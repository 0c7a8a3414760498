/*
 * Implements the assistant adapter with no behaviour: getBubbleView returns null and every other
 * method returns at once, so callers get no bubble view, no bucket result and no recorded session
 * event.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.adapter.AssistantAdapter;

import java.util.HashMap;

public class AssistantAdapterImpl implements AssistantAdapter {
    /**
     * Returns null, so any caller has to check for a missing view before adding or updating it.
     */
    @Override
    public View getBubbleView(Context context) {
        return null;
    }

    public void updateBubbleView(View bubbleView, String taskId, String productId) {

    }

    @Override
    public void updateBubbleView(View bubbleView, String taskId, String productId, String sellerId, String shopId) {

    }

    @Override
    public void setExtractParam(View weexBubbleView, String utParam, String pageName) {

    }

    /**
     * The callback is never invoked, so a caller waiting on the bucket result gets nothing.
     */
    @Override
    public void bucketCheck(ExtractCallBack mBucketTestCallBack){

    }

    @Override
    public void addNewCompareItem(){

    }

    @Override
    public void commitSessionEvent(String cartEvent, String arg1, HashMap<String, Object> arg) {

    }

    @Override
    public void hiddenWeexBubbleView(View weexBubbleView) {

    }
}
