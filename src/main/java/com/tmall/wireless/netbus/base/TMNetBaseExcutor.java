/*
 * Base for request executors: startSendRequest wraps an actor in a FutureTask, hands it to the
 * given pool and blocks until it finishes, while subclasses supply the two send methods.
 */
package com.tmall.wireless.netbus.base;

import com.tmall.wireless.netbus.netactor.NetbusActor;
import com.tmall.wireless.netbus.util.TMNetUtil;

import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TMNetBaseExcutor<T> implements ITMNetBaseExcutor {

    public T startSendRequest(ThreadPoolExecutor executor, NetbusActor msg) {

        FutureTask<T> future = new FutureTask(msg);//mtop默认的任务都是同步执行的
        executor.execute(future);
        T t = null;
        try {
            // get() blocks the calling thread until the task ends; any failure it throws is logged
            // and null is returned instead.
            t = future.get();
        } catch (Exception e) {
            TMNetUtil.loge(e.getMessage());
        }
        return t;

    }

    @Override
    public abstract T sendAsyncRequest(NetbusActor msg);

    @Override
    public abstract T sendRequest(NetbusActor msg);
}
