/*
 * Requests that the setting dialog be opened, under EVENT_ID_OPEN_SETTING_DIALOG; it carries no
 * data, so getParam returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.trade.event.Event;

public class SettingDialogEvent implements Event {

    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_OPEN_SETTING_DIALOG;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
