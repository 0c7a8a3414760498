/*
 * Callback that receives each SpduEvent fired by a listener manager.
 */
package com.zenrelin.util;

import java.util.EventListener;

public interface SpduEventListener extends EventListener {
	public void eventFromSpdu(SpduEvent spduEvent);
}
