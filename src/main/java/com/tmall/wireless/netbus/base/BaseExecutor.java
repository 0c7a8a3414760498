/*
 * Abstract base for executors that send a NetbusActor. It declares the sync and async send methods
 * and offers a helper that runs the actor on a caller-supplied pool and blocks for its result.
 */
package com.tmall.wireless.netbus.base;

import com.tmall.wireless.netbus.netactor.NetbusActor;
import com.tmall.wireless.netbus.util.NetBusUtil;

import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 处理和netactor的交互，可将netactor交给外部提供的线程池执行
 */
public abstract class BaseExecutor<T> implements ITMNetBaseExcutor {

    /**
     * 将Actor交给外部线程池执行，并阻塞等待结果；
     * 
     * @param executor 外部线程池executor
     * @param netActorRequest 执行网络请求的Actor
     * @return 执行结果，出现异常时返回null
     */
    @SuppressWarnings("unchecked")
    public T startSendRequest(ThreadPoolExecutor executor, NetbusActor netActorRequest) {
        T retObj = null;

        FutureTask task = new FutureTask(netActorRequest);
        // execute sits outside the try, so a rejected task propagates to the caller. Failures
        // inside the actor, or an interrupted wait, are caught around get, logged by message, and
        // give null.
        executor.execute(task);
        // 阻塞式得到线程执行结果
        try {
            retObj = (T)task.get();
        } catch (Exception e) {
            NetBusUtil.loge(e.getMessage());
        }

        return retObj;
    }

    /**
     * 同步调用
     * 
     * @param actor
     * @return
     */
    public abstract T sendRequest(NetbusActor actor);

    /**
     * 异步调用
     * 
     * @param actor
     * @return
     */
    public abstract T sendAsyncRequest(NetbusActor actor);

}
