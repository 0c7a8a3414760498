/*
 * Collects disk statistics for one directory as its files are added: file count, total bytes, the
 * earliest creation time, the latest modification time, and how many files were accessed after the
 * last scan. commitOverloadIfNecessary compares the total with the clean config's limit for this
 * name and reports an overrun through the app monitor. Only module and files take part in fastjson
 * serialization.
 */
package com.taobao.alivfssdk.monitor.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.alivfssdk.monitor.AVFSMonitor;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AVFSModule implements Serializable {

    @JSONField(serialize = false)
    final String name;
    final boolean module;
    @JSONField(serialize = false)
    int accessCount;
    @JSONField(serialize = false)
    int fileCount;
    @JSONField(serialize = false)
    long totalSize;
    /**
     * Starts at Long.MAX_VALUE so that the first file added always sets the minimum.
     */
    @JSONField(serialize = false)
    long createDate = Long.MAX_VALUE;
    /**
     * Starts at 0, so it stays 0 until a file with a positive modification time is added.
     */
    @JSONField(serialize = false)
    long modifyDate;
    List<AVFSModuleFileDetail> files;

    public AVFSModule(String name, boolean isModule) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.module = isModule;
        this.name = name;
    }

    /**
     * 获取当前目录下的文件
     */
    public List<AVFSModuleFileDetail> getFiles() {
        return files;
    }

    public void addFile(File file, boolean user) {

        try {
            // The constructor throws for a missing file, so nothing below runs and no count
            // changes.
            AVFSModuleFileDetail desc = new AVFSModuleFileDetail(this, file, user);
            if (this.files == null) {
                this.files = new ArrayList<>();
            }
            files.add(desc);
            fileCount++;
            // Reads the length again, not desc's stored size, so the two can differ if the file
            // changes in between.
            totalSize += file.length();
            // A file counts as accessed only if its access time is strictly later than the last
            // scan time; an access time of 0 never counts.
            if (desc.getAccessDate() > AVFSMonitor.getInstance().getScanTimeStampMillis()) {
                accessCount++;
            }

            if (desc.getModifyDate() > getModifyDate()) {
                this.modifyDate = desc.getModifyDate();
            }

            if (getCreateDate() > desc.getCreateDate()) { // 记录最早的创建日期
                this.createDate = desc.getCreateDate();
            }
        } catch (FileNotFoundException e) {
            AVFSCacheLog.w("AVFSModule", e);
        }
    }

    public void commitOverloadIfNecessary() {
        long maxSize = AVFSMonitor.getInstance().getAVFSOrangeCleanConfigCenter().getLimitSize(name);

        // Strictly greater: a total equal to the limit is not reported.
        if (totalSize > maxSize) {
            AVFSCacheLog.w("AVFSModule", name, " ", totalSize, "byte", " > ", maxSize, "byte ", "报警");
            if (AVFSMonitor.getInstance().getAppMonitor() != null) {
                AVFSMonitor.getInstance().getAppMonitor().commitModuleOverload(name);
            }
        }
    }

    public int getAccessCount() {
        return accessCount;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getFileCount() {
        return fileCount;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    /**
     * 获取目录名称
     */
    public String getName() {
        return name;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isModule() {
        return module;
    }

    @Override
    public String toString() {
        // Each file detail prints only its module's name, so printing does not loop back into this
        // object.
        return "AbstractMonitorModuleDesc{" +
                "accessCount=" + accessCount +
                ", name='" + name + '\'' +
                ", totalSize=" + totalSize +
                ", fileCount=" + fileCount +
                ", createDate=" + createDate +
                ", modifyDate=" + modifyDate +
                ", files=" + files +
                '}';
    }
}
