/*
 * Event that carries parameters for manipulating a floating Weex fragment, dispatched under the
 * EventDefs constant EVENT_ID_OPEN_FLOAT_WEEX_FRAGMENT.
 */
package com.taobao.android.detail.sdk.event.msoa;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.event.params.ManipulateFloatWeexFragmentParams;
import com.taobao.android.trade.event.Event;

public class OpenFloatWeexFragmentEvent implements Event{

    /**
     * Private and set only in the constructor, so the payload cannot be swapped after creation;
     * getParam returns it as given, null included.
     */
    private ManipulateFloatWeexFragmentParams manipulateFloatWeexFragmentParams;

    public OpenFloatWeexFragmentEvent(ManipulateFloatWeexFragmentParams manipulateFloatWeexFragmentParams){
        this.manipulateFloatWeexFragmentParams = manipulateFloatWeexFragmentParams;
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_OPEN_FLOAT_WEEX_FRAGMENT;
    }

    @Override
    public Object getParam() {
        return manipulateFloatWeexFragmentParams;
    }
}
