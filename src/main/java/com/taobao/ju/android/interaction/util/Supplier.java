/*
 * Declares a generic no-argument callback that returns a value of type T.
 */
package com.taobao.ju.android.interaction.util;

public interface Supplier<T>{
	T get();
}
