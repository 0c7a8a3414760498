/*
 * Keeps the default URL and transport, but each call returns a new DefaultInvocationHandler for
 * the service, config and invoker instead of letting RpcHanlderSelector choose by gateway URL.
 */
package com.ali.user.mobile.rpc.config;

import com.ali.user.mobile.rpc.DefaultInvocationHandler;
import com.ali.user.mobile.rpc.RpcInvoker;
import com.taobao.verify.Verifier;

import java.lang.reflect.InvocationHandler;

public class TaobaoRpcConfig extends DefaultRpcConfig {
    public TaobaoRpcConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public InvocationHandler getInvocationHandler(Class<?> service, RpcConfig config, RpcInvoker invoker) {
        return new DefaultInvocationHandler(service, config, invoker);
    }
}
