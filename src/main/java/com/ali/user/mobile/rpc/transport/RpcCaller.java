/*
 * Defines the single-method contract that performs one remote call and returns its result or
 * throws RpcException.
 */
package com.ali.user.mobile.rpc.transport;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.taobao.verify.Verifier;

public interface RpcCaller {
	public static final Class typeMarker = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	public Object call() throws RpcException;
}
