/*
 * Callback interface with a single no-argument refresh method returning nothing.
 */
package com.taobao.ju.android.ui.tips;

public interface RefreshListener {
	public void refresh();
}
