/*
 * Assistant adapter whose methods do nothing: no bubble view is created, and the update,
 * parameter, bucket check, compare and session event calls return with no effect.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.adapter.AssistantAdapter;

import java.util.HashMap;

public class TaobaoAssistantAdapter implements AssistantAdapter {
    @Override
    public View getBubbleView(Context context) {
        // Returns null, so callers get no bubble view to show.
        return null;
    }

    @Override
    public void updateBubbleView(View bubbleView, String pageName, String from) {
    }

    @Override
    public void setExtractParam(View miaomiaoBubble, String queryStr, String title) {
    }

    @Override
    public void bucketCheck(ExtractCallBack callBack) {
    }

    @Override
    public void addNewCompareItem() {

    }

    @Override
    public void commitSessionEvent(String pageName, String btnName, HashMap<String, Object> param) {
    }

}
