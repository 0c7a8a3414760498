/*
 * Declares a tagged logging API at five levels. Each level has a single-message form and a varargs
 * form whose parts an implementation can join into one message.
 */
package com.taobao.order.log;

import com.taobao.verify.Verifier;

public interface OrderSdkLog {
	public Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public void i(String TAG, String msg);

	public void i(String TAG, String... msg);

	public void w(String TAG, String msg);

	public void w(String TAG, String... msg);

	public void v(String TAG, String msg);

	public void v(String TAG, String... msg);

	public void e(String TAG, String msg);

	public void e(String TAG, String... msg);

	public void d(String TAG, String msg);

	public void d(String TAG, String... msg);
}
