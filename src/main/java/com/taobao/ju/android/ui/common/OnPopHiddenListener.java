/*
 * Declares a single no-argument callback, onHidden, for code reacting to a pop being hidden.
 */
package com.taobao.ju.android.ui.common;

public interface OnPopHiddenListener {

    void onHidden();
}
