/*
 * Acts as the dynamic proxy handler behind RPC service interfaces, turning each method call into
 * an asynchronous request. A called method must carry RpcAction and end with an ACDSRPCBizCallback
 * parameter. The handler copies the call arguments, parameter types, action, group and the
 * callback's settings into an ACDSRPCRequest, hands it to ACDS.RPCWithRquest, and returns null at
 * once; results arrive only through the callback.
 */
package com.taobao.acds.api.rpc;

import android.text.TextUtils;

import com.taobao.acds.api.ACDS;
import com.taobao.acds.provider.aidl.rpc.ACDSRPCBizCallback;
import com.taobao.acds.provider.aidl.rpc.ACDSRPCRequest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ACDSRPCCall implements InvocationHandler {

    private String group;
    private boolean popLogin;
    private String schemaVersion;

    public ACDSRPCCall(String group, boolean popLogin, String schemaVersion) {
        this.group = group;
        this.popLogin = popLogin;
        this.schemaVersion = schemaVersion;
    }


    @Override
    public Object invoke(Object proxy, Method method, final Object[] args) throws Throwable {

        // Taken before any checks so the monitor's start time covers request building too.
        long receiveTime = System.currentTimeMillis();

        final Class<?>[] parameterTypes = method.getParameterTypes();

        // Rejects methods with no parameters or whose last parameter is not a callback type.
        if (parameterTypes.length == 0
                || ! ACDSRPCBizCallback. class.isAssignableFrom(parameterTypes[parameterTypes.length - 1])) {
            throw new IllegalArgumentException(
                    "ACDSRPCBizCallback should be the last parameter at: " + method.getName());
        }

        Long schemaVersionLong = null;
        if(!TextUtils.isEmpty(schemaVersion)) {
            // An empty or null schema version leaves the request's value null; otherwise it must
            // parse as a long, e.g. "3" becomes 3, and a non-numeric string throws
            // NumberFormatException.
            schemaVersionLong = Long.valueOf(schemaVersion);
        }

        // 根据java泛型原理,如果最后一个参数是 ACDSBizCallback<T>,那么 proxy的method中参数是ACDSBizCallback<Object>,need cast
        // 然后通过 .getParameterizedType是无法获取到泛型类型 the parameterized type of TaobaoBizCallback<SimpleItem>
        ACDSRPCBizCallback callback = (ACDSRPCBizCallback) args[parameterTypes.length - 1];

        final RpcAction rpcAction = method.getAnnotation(RpcAction.class);
        if (rpcAction == null) {
            throw new IllegalArgumentException("not define RpcAction:" + method);
        }

        String action = rpcAction.action();

        ACDSRPCRequest request = new ACDSRPCRequest();
        // The argument array still contains the callback as its last element.
        request.args = args;
        // 形参类型
        request.types = parameterTypes;
        request.action = action;
        request.group = group;// servicefactory
        // see ACDSRPCBizCallbak
        if(callback.runtimeEntityClass!=null) {
            // A runtime entity class set on the callback takes precedence over its declared
            // entityClass for decoding the reply.
            request.returnTypeForMsgPack = callback.runtimeEntityClass;
        }else {
            request.returnTypeForMsgPack = callback.entityClass;
        }
        request.bizCacheKey = callback.bizCacheKey;
        request.dataStrategy = callback.dataStrategy;
        request.serializeType = callback.serializeType;

        request.mainLoopCallback = callback.getMainLoopCallback();
        request.retry = callback.isRetry();
        request.retryTimes = callback.getRetryTimes();

        request.setPopLogin(popLogin);
        request.rpcMonitor.allStartTime = receiveTime;
        request.rpcMonitor.group = group;
        request.rpcMonitor.action = action;
        request.schemaVersion = schemaVersionLong;

        // The request goes out with the callback's inner callback, which receives the reply.
        ACDS.RPCWithRquest(request, callback.callback);

        // 不支持同步调用
        return null;
    }


}
