package com.taobao.alivfssdk.monitor;

import com.taobao.alivfssdk.monitor.model.MonitorScanResult;
import com.taobao.verify.Verifier;

import java.io.File;

/**
 * The reporting sink for scan results. It may be null when no app-monitoring library was found.
 */
public interface IAVFSMonitorAppMonitor {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 上报某个AVFS模型超限情况
     *
     * @param moduleDesc 模型名称
     */
    void commitModuleOverload(String moduleDesc);

    /**
     * 上报某个AVFS文件过大情况
     *
     * @param file     文件
     * @param fileSize 文件大小，可能跟文件当前大小不同
     */
    void commitTooLargeFile(File file, long fileSize);

    /**
     * 上报AVFS磁盘情况
     */
    void commitDisk(MonitorScanResult scanResult);

    /**
     * 上报删除文件
     *
     * @param fileName 删除文件路径
     * @param internal 是否为系统内部（即不可被用户手动删除）
     */
    void commitDeleteFile(String fileName, boolean internal);
}
