/*
 * Runs a NetbusActor directly on the calling thread for both the sync and async entry points. It
 * casts the actor's call() result to T, and any exception prints a stack trace and yields null.
 */
package com.tmall.wireless.netbus;

import com.tmall.wireless.netbus.base.BaseExecutor;
import com.tmall.wireless.netbus.netactor.NetbusActor;

/**
 * 在当前线程中直接调用netactor执行请求，出现异常时返回null
 */
@Deprecated
public class ActorExecutor<T> extends BaseExecutor
{

    @Override
    @SuppressWarnings("unchecked")
    public T sendRequest(NetbusActor acActor) {
        return execute(acActor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T sendAsyncRequest(NetbusActor actor) {
        return execute(actor);
    }

    private T execute(NetbusActor actor) {
        Object retObj = null;

        try {
            retObj = actor.call();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (T)retObj;
    }
}
