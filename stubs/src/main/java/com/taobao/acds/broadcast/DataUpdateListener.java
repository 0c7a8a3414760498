// Stand-in for the ACDS SDK's data update listener (com.taobao.acds.broadcast): given a key's new body.
package com.taobao.acds.broadcast;

public interface DataUpdateListener {
    void callback(String body, UpdateInfoDO updateInfoDO);
}
