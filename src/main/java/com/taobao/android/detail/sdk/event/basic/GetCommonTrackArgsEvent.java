/*
 * A DetailEvent subclass whose only change is the fixed event id 20023.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.DetailEvent;

public class GetCommonTrackArgsEvent extends DetailEvent {
    @Override
    public int getEventId() {
        return 20023;
    }
}
