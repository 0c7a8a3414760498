/*
 * Contract for request packers. packet() returns Object, so callers must know the concrete form,
 * such as the list of name-value pairs that SecuritySerializer returns.
 */
package com.ali.user.mobile.rpc.protocol;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.taobao.verify.Verifier;

/**
 * 序列器，将所有的参数打包为rpc所规定的数据格式。
 */
public interface Serializer {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 将request的数据打包
	 */
	public Object packet() throws RpcException;
	
	
	/**
	 * 设置扩展参数
	 */
	public void setExtParam(Object obj) throws RpcException;
}
