// Stand-in for the AVFS disk monitor's scan (com.taobao.alivfssdk.monitor.model, not in the tree): each folder at the
// top of the app's internal and external data folders is a module with its files; loose files there go to a group
// of their own. The result is logged, checked against the modules' limits and handed to the app monitor.
package com.taobao.alivfssdk.monitor.model;

import com.taobao.alivfssdk.monitor.AVFSMonitor;
import com.taobao.alivfssdk.monitor.IAVFSMonitorAppMonitor;
import com.taobao.alivfssdk.utility.AVFSFileUtil;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MonitorScanResult {
    private final List<AVFSModule> modules = new ArrayList<>();

    public static MonitorScanResult scan() {
        MonitorScanResult result = new MonitorScanResult();
        result.scanRoot(AVFSFileUtil.appDataDir(false), false);
        result.scanRoot(AVFSFileUtil.appDataDir(true), true);
        return result;
    }

    private void scanRoot(File root, final boolean external) {
        File[] children = root == null ? null : root.listFiles();
        if (children == null) {
            return;
        }
        AVFSModule loose = new AVFSModule(root.getPath(), false);
        for (File child : children) {
            if (child.isDirectory()) {
                final AVFSModule module = new AVFSModule(child.getName(), true);
                AVFSFileUtil.walkFileTree(child, new AVFSFileUtil.FileVisitor() {
                    @Override
                    public boolean visitDirectory(File file) {
                        return false;
                    }

                    @Override
                    public boolean visitFile(File file) {
                        module.addFile(file, external);
                        return false;
                    }
                });
                modules.add(module);
            } else {
                loose.addFile(child, external);
            }
        }
        if (loose.getFileCount() > 0) {
            modules.add(loose);
        }
    }

    public List<AVFSModule> getModules() {
        return modules;
    }

    public void writeToTLog() {
        for (AVFSModule module : modules) {
            AVFSCacheLog.d("AVFSMonitor", module);
        }
    }

    public void commitOverloadModules() {
        if (AVFSMonitor.getInstance().getAppMonitor() == null) {
            return;
        }
        for (AVFSModule module : modules) {
            module.commitOverloadIfNecessary();
        }
    }

    public void commit() {
        IAVFSMonitorAppMonitor appMonitor = AVFSMonitor.getInstance().getAppMonitor();
        if (appMonitor != null) {
            appMonitor.commitDisk(this);
        }
    }
}
