/*
 * Declares a single teardown hook, onDestroy, for trade-related listeners.
 */
package com.taobao.ju.android.interaction.listener;

public interface IMoldTradeListener {

    public void onDestroy();
}
