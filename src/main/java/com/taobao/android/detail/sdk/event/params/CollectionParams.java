/*
 * Three collection states, NORMAL, WAITING and DONE, with no data attached to any of them.
 */
package com.taobao.android.detail.sdk.event.params;

public enum CollectionParams {
    NORMAL,
    WAITING,
    DONE,
}
