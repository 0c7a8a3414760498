/*
 * Callback contract for receiving messages: onDispatch takes each PowerMessage to hand on, and
 * onError reports a failure with an int code and an untyped object.
 */
package com.taobao.tao.powermsg.common;

import com.taobao.verify.Verifier;

public interface IPowerMsgDispatcher {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 消息分发接口。
     * 
     * @param destpowerMsg 待分发的消息
     */
    public void onDispatch( PowerMessage destpowerMsg );

    public void onError( int where, Object s );
}
