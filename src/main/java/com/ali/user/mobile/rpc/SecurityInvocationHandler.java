/*
 * Invocation handler that keeps the proxy dispatch and both transports of RpcInvocationHandler but
 * encodes requests with SecuritySerializer and decodes replies with SecurityDeserializer.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.protocol.Deserializer;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.ali.user.mobile.rpc.protocol.securityjson.SecurityDeserializer;
import com.ali.user.mobile.rpc.protocol.securityjson.SecuritySerializer;
import com.taobao.verify.Verifier;

import java.lang.reflect.Type;

/**
 * RPC动态调用类，在该类中会调用RpcService的具体方法。
 */
public class SecurityInvocationHandler extends RpcInvocationHandler {

    /**
     * 构造函数
     * 
     * @param clazz RPC接口类实例
     * @param config RPC配置
     * @param invoker RPC调用器
     */
    public SecurityInvocationHandler(Class<?> clazz, RpcConfig config, RpcInvoker invoker) {
        super(clazz, config, invoker);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Serializer getSerializer(int rpcId, String operationType, Object parameter) {
        // Unlike the JSON handler, it does not pass on the rpcId from RpcInvoker, so the
        // serializer gets only the operation name and the parameters.
        return new SecuritySerializer(operationType, parameter);
    }

    @Override
    public Deserializer getDeserializer(Type type, String result) {
        return new SecurityDeserializer(type, result);
    }

}
