// Stand-in for the sign-in SDK's com.ali.user.mobile.app.config.RpcHanlderSelector: the invocation handler for a
// gateway: the plain JSON protocol (the encrypted one needs the gateway's public key, which no server hands out).
package com.ali.user.mobile.app.config;

import com.ali.user.mobile.rpc.DefaultInvocationHandler;
import com.ali.user.mobile.rpc.RpcInvoker;
import com.ali.user.mobile.rpc.config.RpcConfig;

import java.lang.reflect.InvocationHandler;

public class RpcHanlderSelector {

    public static InvocationHandler getInvocationHandlerByGW(String url, Class<?> service, RpcConfig config,
                                                             RpcInvoker invoker) {
        return new DefaultInvocationHandler(service, config, invoker);
    }
}
