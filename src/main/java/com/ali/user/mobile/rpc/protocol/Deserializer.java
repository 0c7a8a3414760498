/*
 * Contract for turning a response into a result object, with failures reported as RpcException.
 */
package com.ali.user.mobile.rpc.protocol;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.taobao.verify.Verifier;

/**
 * 解析器/反序列化
 */
public interface Deserializer {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public Object parser() throws RpcException;
}
