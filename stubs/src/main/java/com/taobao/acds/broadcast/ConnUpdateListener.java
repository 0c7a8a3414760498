// Stand-in for the ACDS SDK's connection listener (com.taobao.acds.broadcast): told whether the connection came up.
package com.taobao.acds.broadcast;

public interface ConnUpdateListener {
    void callback(boolean success);
}
