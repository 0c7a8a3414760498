/*
 * Single-method callback that is handed one result value of type T.
 */
package com.selrovel.protocol.lang;

public interface Callback<T> {

	public abstract void apply(T result);
}
