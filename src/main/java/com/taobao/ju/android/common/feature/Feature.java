/*
 * Contract for a named feature switch whose on/off state can be read and replaced.
 */
package com.taobao.ju.android.common.feature;

public interface Feature {

	String name();

	boolean enabled();

	void update(boolean state);
}
