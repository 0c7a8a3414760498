/*
 * Implements AssistantAdapter with bodies that do nothing: no bubble view is built, so
 * getBubbleView returns null, and every setter, update, session event and check call returns
 * without using its arguments.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.adapter.AssistantAdapter;

import java.util.HashMap;

public class NoOpAssistantAdapter implements AssistantAdapter {

    @Override
    public View getBubbleView(Context context) {
        return null;
    }

    @Override
    public void setExtractParam(View bubble, String query, String spm) {

    }

    @Override
    public void bucketCheck(ExtractCallBack callBack) {
    }

    @Override
    public void addNewCompareItem() {
    }

    @Override
    public void updateBubbleView(View bubbleView, String title, String desc, String btnDesc, String extraInfo) {

    }

    @Override
    public void commitSessionEvent(String eventId, String pageName, HashMap<String, Object> attrs) {

    }

    @Override
    public void hiddenWeexBubbleView(View bubbleView) {

    }

}
