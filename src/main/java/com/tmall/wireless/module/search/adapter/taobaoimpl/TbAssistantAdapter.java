/*
 * Satisfies AssistantAdapter with empty behaviour. Every method does nothing, and getBubbleView
 * returns null, so no bubble view is ever supplied for the other methods to act on.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.adapter.AssistantAdapter;

import java.util.HashMap;

public class TbAssistantAdapter implements AssistantAdapter {

    /*
     *AssistantAdapter
     */
    @Override
    public View getBubbleView(Context context) {
        // Null means callers get no bubble view to attach or update.
        return null;
    }

    @Override
    public void setExtractParam(View bubbleView, String extractParam, String defaultParam) {

    }

    @Override
    public void addNewCompareItem() {

    }



    @Override
    public void bucketCheck(ExtractCallBack callback) {

    }

    public void updateBubbleView(View view, String text, String initKey) {

    }

    @Override
    public void updateBubbleView(View view, String title, String dataKey, String cacheKey, String dataMode) {

    }

    @Override
    public void commitSessionEvent(String s, String arg1, HashMap<String, Object> arg2) {

    }

    @Override
    public void hiddenWeexBubbleView(View bubbleView) {

    }

}
