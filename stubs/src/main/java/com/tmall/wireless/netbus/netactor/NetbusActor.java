// Stand-in for tmall netbus's request actor type (com.tmall.wireless.netbus.netactor): a call that sends one request.
package com.tmall.wireless.netbus.netactor;

import java.util.concurrent.Callable;

public interface NetbusActor extends Callable<Object> {
}
