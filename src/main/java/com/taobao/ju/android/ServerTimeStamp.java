/*
 * Timestamp provider passed to the Ant SDK in initAntSDK. Each call reads
 * ServerTimeSynchronizer.getLocalServTime.
 */
package com.taobao.ju.android;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.tmall.wireless.ant.spi.ITimeStamp;

/**
 * 提供服务端时间
 */
class ServerTimeStamp implements ITimeStamp {
    final JuExtApp ext;

    ServerTimeStamp(JuExtApp ext) {
        this.ext = ext;
    }

    @Override
    public long getServerTimestamp() {
        return ServerTimeSynchronizer.getLocalServTime();
    }
}
