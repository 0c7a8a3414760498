// Stand-in for the sign-in SDK's com.ali.user.mobile.base.service.BaseBizService: a service's gateway interface T. The
// Alipay account gateway can't be had (sign-in is a stand-in), so every call of it fails with an RpcException.
package com.ali.user.mobile.base.service;

import com.ali.user.mobile.rpc.exception.RpcException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

public class BaseBizService<T> {

    protected T mRpcInterface;

    @SuppressWarnings("unchecked")
    public BaseBizService() {
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mRpcInterface = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                RpcException exception = new RpcException(4001, "no account gateway");
                exception.setOperationType(method.getName());
                throw exception;
            }
        });
    }
}
