/*
 * Enumerates tracking event types; BUTTON, a button click, is the only value.
 */
package com.taobao.android.detail.protocol.model.constant;

public enum TrackType {
    BUTTON,    //点击按钮
}
