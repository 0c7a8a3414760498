// Stand-in for tmall netbus's executor type (com.tmall.wireless.netbus.base).
package com.tmall.wireless.netbus.base;

import com.tmall.wireless.netbus.netactor.NetbusActor;

public interface ITMNetBaseExcutor {
    Object sendRequest(NetbusActor actor);

    Object sendAsyncRequest(NetbusActor actor);
}
