// Stand-in for the sign-in SDK's RPC factory com.ali.user.mobile.rpc.RpcFactory: makes a service interface's dynamic
// proxy, whose calls go through the held RpcInvoker and the invocation handler that the config chooses; keeps the
// interceptors by annotation type.
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.RpcConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcFactory {

    private final RpcConfig mConfig;
    private final RpcInvoker mInvoker;
    private final Map<Class<? extends Annotation>, RpcInterceptor> mInterceptors =
            new ConcurrentHashMap<Class<? extends Annotation>, RpcInterceptor>();

    public RpcFactory(RpcConfig config) {
        mConfig = config;
        mInvoker = new RpcInvoker(this);
    }

    public Object getRpcProxy(Class<?> interfaces) {
        return Proxy.newProxyInstance(interfaces.getClassLoader(), new Class<?>[]{interfaces},
                mConfig.getInvocationHandler(interfaces, mConfig, mInvoker));
    }

    public void addRpcInterceptor(Class<? extends Annotation> annotationType, RpcInterceptor interceptor) {
        mInterceptors.put(annotationType, interceptor);
    }

    public RpcInterceptor findRpcInterceptor(Class<? extends Annotation> annotationType) {
        return mInterceptors.get(annotationType);
    }
}
