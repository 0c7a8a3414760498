// Stand-in for the mtop client's base of RemoteBusiness's listener wrappers
// (com.taobao.tao.remotebusiness.listener.RemoteBusinessListenerBase): holds the request and the caller's listener.
package com.taobao.tao.remotebusiness.listener;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.common.MtopListener;

abstract class RemoteBusinessListenerBase {

    protected final RemoteBusiness remoteBusiness;
    protected final MtopListener listener;

    protected RemoteBusinessListenerBase(RemoteBusiness remoteBusiness, MtopListener listener) {
        this.remoteBusiness = remoteBusiness;
        this.listener = listener;
    }
}
