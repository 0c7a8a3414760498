/*
 * Kinds of gesture a BindEvent can request; ClickEventBinder attaches a listener only for CLICK.
 */
package com.taobao.android.purchase.protocol.event;

public enum EventType {

    CLICK,
    LONG_CLICK
}
