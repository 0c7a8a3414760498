/*
 * Concrete invocation handler that keeps the proxy dispatch and transports inherited from
 * RpcInvocationHandler and chooses JSON as the wire format: each request is built by a
 * JsonSerializer and each reply string is turned into the method's return type by a
 * JsonDeserializer.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.protocol.Deserializer;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.ali.user.mobile.rpc.protocol.json.JsonDeserializer;
import com.ali.user.mobile.rpc.protocol.json.JsonSerializer;
import com.taobao.verify.Verifier;

import java.lang.reflect.Type;

public final class DefaultInvocationHandler extends RpcInvocationHandler {

    public DefaultInvocationHandler(Class<?> clazz, RpcConfig config , RpcInvoker invoker) {
        super(clazz, config, invoker);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    public Serializer getSerializer(int id, String operationType, Object parameter){
        // A new serializer is created on every call and carries the sequence id that RpcInvoker
        // assigned to that call.
        return new JsonSerializer(id, operationType, parameter);
    }

    @Override
    public Deserializer getDeserializer(Type type, String result) {
        return new JsonDeserializer(type, result);
    }
    
}
