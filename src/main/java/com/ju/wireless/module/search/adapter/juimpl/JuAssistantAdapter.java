/*
 * Satisfies the assistant interface with no behaviour: every callback body is empty and the bubble
 * view getter returns null.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.adapter.AssistantAdapter;

import java.util.HashMap;

/**
 * 智能助手（空实现）
 */

public class JuAssistantAdapter implements AssistantAdapter {

    @Override
    public void bucketCheck(ExtractCallBack callBack) {

    }

    @Override
    public void addNewCompareItem()
    {

    }

    @Override
    public View getBubbleView(Context context)
    {
        // No bubble view exists, so a caller that adds the result to a layout must check it for
        // null first.
        return null;
    }

    @Override
    public void updateBubbleView(View view, String title, String itemId, String shopId, String reason)
    {

    }

    @Override
    public void commitSessionEvent(String name, String eventName, HashMap<String, Object> hashMap)
    {

    }

    @Override
    public void hiddenWeexBubbleView(View view)
    {

    }
    @Override
    public void setExtractParam(View view,String key,String value){}
}
