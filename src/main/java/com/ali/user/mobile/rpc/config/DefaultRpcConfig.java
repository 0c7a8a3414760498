/*
 * Supplies the default RPC settings. getUrl reads the gateway URL through GWUrlSetting on every
 * call, and the transport comes from HttpTransport.getInstance. The invocation handler is chosen
 * by RpcHanlderSelector from that URL.
 */
package com.ali.user.mobile.rpc.config;

import com.ali.user.mobile.app.config.GWUrlSetting;
import com.ali.user.mobile.app.config.RpcHanlderSelector;
import com.ali.user.mobile.net.transport.Transport;
import com.ali.user.mobile.rpc.RpcInvoker;
import com.ali.user.mobile.rpc.transport.http.HttpTransport;
import com.taobao.verify.Verifier;

import java.lang.reflect.InvocationHandler;

/**
 * 默认rpc的配置
 */
public class DefaultRpcConfig implements RpcConfig{

	public DefaultRpcConfig() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public String getUrl() {
		return GWUrlSetting.readGWUrl();
	}

	@Override
	public Transport getHttpTransport() {
		return HttpTransport.getInstance();
	}

	@Override
	public InvocationHandler getInvocationHandler(Class<?> service,
			RpcConfig config, RpcInvoker invoker) {
		// This calls getUrl again, so a subclass that overrides getUrl also changes which handler
		// is chosen.
		return RpcHanlderSelector.getInvocationHandlerByGW(getUrl(), service, config, invoker);
	}
}
