/*
 * Entry point for getting RPC proxies and registering interceptors, and every call is delegated to
 * the RpcFactory in mRpcFactory. Subclasses such as DefaultRpcManager set that factory in their
 * constructor. The no-argument constructor leaves it null, so a factory must be in place before
 * any instance method is used.
 */
package com.ali.user.mobile.rpc;

import com.taobao.verify.Verifier;

import java.lang.annotation.Annotation;

/**
 * RPC配置管理器。
 */
public class RpcManager {
    protected static RpcManager mDefaultRpcManager;
    private static Object mLock = new Object();

    /**
     * RPC工厂类实例
     */
    protected RpcFactory mRpcFactory;

    public RpcManager() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 构造函数
     * 
     * @param factory RPC工厂类实例
     */
    public RpcManager(RpcFactory factory) {
        this.mRpcFactory = factory;
    }

    /**
     * 根据RpcService实例，获取调测接口动态代理实例。
     * 
     * @param interfaces RpcService类实例
     * @return RpcService动态代理类实例
     */
    @SuppressWarnings("unchecked")
    public <T extends Object> T getRpcProxy(Class<T> interfaces) {
        return (T) this.mRpcFactory.getRpcProxy(interfaces);
    }

    /**
     * Lazily creates one shared DefaultRpcManager, checking for null again inside the lock on
     * mLock so that threads racing on the first call create only one; later calls return that
     * instance.
     */
    public static RpcManager getDefaultManager() {
        if (mDefaultRpcManager == null) {
            synchronized (mLock) {
                if (mDefaultRpcManager == null) {
                    mDefaultRpcManager = new DefaultRpcManager();
                }
            }
        }
        return mDefaultRpcManager;
    }

    /**
     * Interceptors are keyed by annotation type; RpcInvoker looks one up for each annotation on
     * the invoked method.
     */
    public void addRpcInterceptor(Class<? extends Annotation> annotationType,
            RpcInterceptor interceptor) {
        this.mRpcFactory.addRpcInterceptor(annotationType, interceptor);
    }

    public RpcInterceptor findRpcInterceptor(Class<? extends Annotation> annotationType) {
        return this.mRpcFactory.findRpcInterceptor(annotationType);
    }
}
