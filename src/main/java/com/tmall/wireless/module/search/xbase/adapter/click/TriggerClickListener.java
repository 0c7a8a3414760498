package com.tmall.wireless.module.search.xbase.adapter.click;

import android.view.View;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dapei.widget.MatchKeyword;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;

/**
 * Click handler that forwards its data object to the UI event listener with an event code chosen
 * by the data's type: 106 for TMNaviHotInfo, 2100 for MatchKeyword, and 101 for anything else. A
 * null data object sends no event.
 */
public class TriggerClickListener implements View.OnClickListener {

    private Object data;

    private ITMUIEventListener listener;

    public TriggerClickListener(Object data, ITMUIEventListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (data != null) {
            if (data instanceof TMNaviHotInfo) {
                listener.onTrigger(106, data);
            } else if (data instanceof MatchKeyword) {
                listener.onTrigger(2100, data);
            } else {
                listener.onTrigger(101, data);
            }
        }

    }
}
