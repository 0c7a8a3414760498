/*
 * Callback that JuActionBar.setupListTypeChanger wires to the bar's right button to switch a
 * list's adapter type.
 */
package com.taobao.ju.android.fragment.interfaces;

import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemAdapterFactory.AdapterType;

public interface ListTypeChanger {
	void changeListType(AdapterType type);
}
