package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.taobao.verify.Verifier;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 统一RPC接口拦截器。
 */
public interface RpcInterceptor {
    /**
     * Interceptors are looked up by the annotation type on the RPC method and run in the method's
     * annotation order. The first false from preHandle or postHandle becomes RpcException code 9,
     * which skips the rest. returnValue and extParam are per-thread slots that every interceptor
     * of the same call shares.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * RPC请求前拦截处理。
     * 
     * @param self 代理类。
     * @param returnValue 可保存执行结果，可用于拦截处理后，再后继拦截时使用到结果。
     * @param clazz 具体接口类
     * @param method 具体方法
     * @param args RPC参数列表
     * @param annotation 该拦截器对应的注解实例
     * @param extParam 可保存扩展参数，可将传进拦截处理后来的参数。
     * @param manager RPC配置管理器。
     * @return 返回true，继续执行RPC调用后继操作，返回false停止RPC调用。
     * @throws RpcException rpc异常
     */
    public boolean preHandle(Object self, ThreadLocal<Object> returnValue,
            Class<?> clazz, Method method, Object[] args, Annotation annotation,
            ThreadLocal<Map<String,Object>> extParam,RpcFactory manager) throws RpcException;

    /**
     * RPC请求成功后置拦截处理。
     * 
     * @param self 代理类。
     * @param returnValue 可保存执行结果，可用于拦截处理后，再后继拦截时使用到结果。
     * @param clazz 具体接口类
     * @param method 具体方法
     * @param args RPC参数列表
     * @param annotation 该拦截器对应的注解实例
     * @param manager RPC配置管理器。
     * @return 返回true，继续执行RPC调用后继操作，返回false停止RPC调用。
     * @throws RpcException rpc异常
     */
    public boolean postHandle(Object self, ThreadLocal<Object> returnValue,
            Class<?> clazz, Method method, Object[] args, Annotation annotation,RpcFactory manager) throws RpcException;

    /**
     * RPC异常处理
     * 
     * @param self 代理类。
     * @param returnValue 可保存执行结果，可用于拦截处理后，再后继拦截时使用到结果。
     * @param clazz 具体接口类
     * @param method 具体方法
     * @param args RPC参数列表
     * @param e 异常对象
     * @param annotation 该拦截器对应的注解实例
     * @return 返回true，继续执行RPC调用后继操作，返回false停止RPC调用。
     * @throws RpcException rpc异常
     */
    public boolean exceptionHandle(Object self, ThreadLocal<Object> returnValue,
            Class<?> clazz, Method method, Object[] args, RpcException e,
            Annotation annotation) throws RpcException;
}
