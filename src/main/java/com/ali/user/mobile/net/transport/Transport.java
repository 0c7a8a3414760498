/*
 * Contract for sending a Request asynchronously: execute returns a Future that later yields the
 * Response.
 */
package com.ali.user.mobile.net.transport;

import com.taobao.verify.Verifier;

import java.util.concurrent.Future;

public interface Transport {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public Future<Response> execute(Request request);
}
