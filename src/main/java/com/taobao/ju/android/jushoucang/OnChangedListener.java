/*
 * Contract for objects exposing a boolean changed flag that callers can read and reset.
 */
package com.taobao.ju.android.jushoucang;

/**
 * Collecton changed listener
 */
public interface OnChangedListener {
    boolean isChanged();
    void setChanged(boolean changed);
}
