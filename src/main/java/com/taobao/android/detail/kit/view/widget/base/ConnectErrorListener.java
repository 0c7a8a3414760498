/*
 * Callback interface with two actions, going back and refreshing, for callers to implement.
 */
package com.taobao.android.detail.kit.view.widget.base;

public interface ConnectErrorListener {

    void goBack();

    void refresh();
}
