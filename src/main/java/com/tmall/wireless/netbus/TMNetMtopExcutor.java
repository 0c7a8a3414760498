/*
 * Runs a request by calling the actor directly on the caller's thread, so the synchronous and
 * asynchronous entry points behave the same and both return the unchecked-cast result.
 */
package com.tmall.wireless.netbus;

import com.tmall.wireless.netbus.base.TMNetBaseExcutor;
import com.tmall.wireless.netbus.netactor.NetbusActor;

/**
 * mtop请求处理
 */
@Deprecated
public class TMNetMtopExcutor<T> extends TMNetBaseExcutor {

    @Override
    public T sendRequest(NetbusActor msg) {
        return sendImpl(msg);
    }

    @Override
    public T sendAsyncRequest(NetbusActor msg) {
        return sendImpl(msg);
    }
    /**
     * mtop请求入口
     */

    private T sendImpl(NetbusActor msg) {
        T result = null;
        try {
            // Any exception from the call is printed and swallowed, so the caller gets null rather
            // than an error.
            result = (T) msg.call();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
