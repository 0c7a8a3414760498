/*
 * Base dynamic-proxy handler for RPC interfaces: invoke hands every call on the proxy straight to
 * the RpcInvoker and passes itself along, so the invoker can call back for a serializer, a
 * deserializer and a transport. Subclasses decide only the wire format through getSerializer and
 * getDeserializer. Two transports are offered: one uses the configured URL, and one rewrites the
 * host to an IP for the single retry RpcInvoker makes when a call fails with code 0.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.app.config.LoginDNS;
import com.ali.user.mobile.net.transport.Transport;
import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.protocol.Deserializer;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.ali.user.mobile.rpc.transport.http.HttpCaller;
import com.taobao.verify.Verifier;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * RPC动态调用类，在该类中会调用RpcService的具体方法。
 */
public abstract class RpcInvocationHandler implements InvocationHandler {
    /**
     * RPC接口Class实例
     */
    protected Class<?> mClass;

    /**
     * RpcInvoker实例
     */
    protected RpcInvoker mRpcInvoker;

    /**
     * Read by both transports; getDNSTransport wraps this config rather than replacing it.
     */
    protected RpcConfig mRpcConfig;
    
    /**
     * 构造函数
     * 
     * @param clazz RPC接口类实例
     * @param config RPC配置
     * @param invoker RPC调用器
     */
    public RpcInvocationHandler(Class<?> clazz, RpcConfig config , RpcInvoker invoker) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mClass = clazz;
        this.mRpcInvoker = invoker;
        this.mRpcConfig = config;
    }

    public HttpCaller getTransport(Method method, Object paramersString) {
        HttpCaller transpant = new HttpCaller(this.mRpcConfig, method, paramersString);
        return transpant;
    }

    public HttpCaller getDNSTransport(Method method, Object paramersString) {
        // 委托原配置，仅把URL中的域名替换为IP
        RpcConfig dnConfig = new RpcConfig() {
            @Override
            public String getUrl() {
                
                String url = mRpcConfig.getUrl();
                // String.replace swaps every occurrence of the current environment domain; if the
                // URL does not contain that domain it is returned unchanged, and the retry goes to
                // the same host.
                url = url.replace(LoginDNS.getCurrentEnvDomain(), LoginDNS.getCurrentEnvIp());
                return url;
            }

            @Override
            public Transport getHttpTransport() {

                return mRpcConfig.getHttpTransport();
            }

            @Override
            public InvocationHandler getInvocationHandler(Class<?> interfaces,
                    RpcConfig manager, RpcInvoker invoker) {
                return mRpcConfig.getInvocationHandler(interfaces, manager, invoker);
            }

        };
        HttpCaller transpant = new HttpCaller(dnConfig, method, paramersString);
        return transpant;
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) throws Throwable {
        // Returns whatever RpcInvoker.invoke returns: the parsed result, a value set by an
        // interceptor, or null for void methods and swallowed failures.
        return mRpcInvoker.invoke(this, self, mClass, method, args);

    }

    /**
     * 默认设定，通过构造器返回序列化对象，开发者根据具体情况，自己设定序列化对象构造器。
     * 
     * @param rpcId
     * @param operationType
     * @param parameter
     * @return Serializer
     */
    public abstract Serializer getSerializer(int rpcId, String operationType, Object parameter);

    /**
     * 默认设定，通过构造器返回反序列化对象，开发者根据具体情况，自己设定反序列化对象构造器。
     * 
     * @param type
     * @param result
     * @return Deserializer
     */
    public abstract Deserializer getDeserializer(Type type, String result);

}
