/*
 * Declares what an RPC client needs from its configuration: the server URL, the HTTP transport,
 * and a factory that builds a java.lang.reflect InvocationHandler for a service interface.
 */
package com.ali.user.mobile.rpc.config;

import com.ali.user.mobile.net.transport.Transport;
import com.ali.user.mobile.rpc.RpcInvoker;
import com.taobao.verify.Verifier;

import java.lang.reflect.InvocationHandler;

/**
 * rpc基本配置项目
 */
public interface RpcConfig {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 获取服务器URL
	 */
	public String getUrl();
	
	/**
	 * 获取http传输层的配置
	 */
	public Transport getHttpTransport();
	
	/**
	 * 通过服务类和注入的配置信息，生产一个动态调用器。
	 */
	public InvocationHandler getInvocationHandler(Class<?> service, RpcConfig config, RpcInvoker invoker);
}
