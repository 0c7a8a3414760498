// Stand-in for the AVFS disk monitor's report adapter (com.taobao.alivfssdk.monitor.adapter, not in the tree): its
// findings go to the app monitor (AppMonitor, a stand-in that keeps nothing) under the module "AliVfsSDK".
package com.taobao.alivfssdk.monitor.adapter;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.alivfssdk.monitor.IAVFSMonitorAppMonitor;
import com.taobao.alivfssdk.monitor.model.AVFSModule;
import com.taobao.alivfssdk.monitor.model.MonitorScanResult;

import java.io.File;

public class AppMonitorAdapter implements IAVFSMonitorAppMonitor {
    private static final String MODULE = "AliVfsSDK";

    @Override
    public void commitModuleOverload(String moduleDesc) {
        AppMonitor.Alarm.commitFail(MODULE, "ModuleOverload", moduleDesc, "-1", "module over its size limit");
    }

    @Override
    public void commitTooLargeFile(File file, long fileSize) {
        AppMonitor.Counter.commit(MODULE, "FileSize", file.getName(), fileSize);
    }

    @Override
    public void commitDisk(MonitorScanResult scanResult) {
        for (AVFSModule module : scanResult.getModules()) {
            AppMonitor.Counter.commit(MODULE, "ModuleSize", module.getName(), module.getTotalSize());
        }
    }

    @Override
    public void commitDeleteFile(String fileName, boolean internal) {
        AppMonitor.Alarm.commitSuccess(MODULE, "DeleteFile", fileName);
    }
}
