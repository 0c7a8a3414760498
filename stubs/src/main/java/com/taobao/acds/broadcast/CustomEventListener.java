// Stand-in for the ACDS SDK's custom event listener (com.taobao.acds.broadcast): told the event's type.
package com.taobao.acds.broadcast;

public interface CustomEventListener {
    void callback(int eventType);
}
