// Stand-in for the AVFS cache monitor interface (com.taobao.alivfssdk): hit, read and write figures by module.
package com.taobao.alivfssdk.adapter;

public interface AVFSSDKAppMonitor {
    void hitMemoryCacheForModule(String module, boolean hit);

    void readFileCacheForModule(String module, boolean hit, boolean hitMemory, long memTime, long diskTime);

    void readSQLiteCacheForModule(String module, boolean hit, boolean hitMemory, long memTime, long diskTime);

    void readLevelFileCacheForModule(String module, boolean hit, boolean hitMemory, long memTime, long diskTime);

    void writeFileCacheForModule(String module, boolean success, long memTime, long diskTime);

    void writeSQLiteCacheForModule(String module, boolean success, long memTime, long diskTime);

    void writeLevelFileCacheForModule(String module, boolean success, long memTime, long diskTime);

    void commitFileCount(int count);
}
