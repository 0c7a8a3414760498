/*
 * Records one file's name, size and timestamps for its owning AVFSModule, read once at
 * construction. Creation and access times come from AVFSFileState and fall back to 0 when that
 * call fails; the modification time and size come from File. The constructor also hands every file
 * and its size to the app monitor's commitTooLargeFile, if one is set. The module reference is
 * left out of fastjson output, so serializing a module's files list does not lead back to the
 * module.
 */
package com.taobao.alivfssdk.monitor.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.alivfssdk.monitor.AVFSMonitor;
import com.taobao.alivfssdk.monitor.IAVFSMonitorAppMonitor;
import com.taobao.alivfssdk.utility.AVFSFileState;
import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;

public class AVFSModuleFileDetail implements Serializable {
    @JSONField(serialize = false)
    AVFSModule module;
    boolean external;
    long fileSize;
    @JSONField(name = "file")
    String fileName;
    @JSONField(name = "modifyTime")
    long modifyDate;
    @JSONField(name = "createTime")
    long createDate;
    @JSONField(name = "accessTime")
    long accessDate;
    @JSONField(serialize = false)
    File file;

    /**
     * Throws FileNotFoundException for a missing file before module is assigned. module must not
     * be null, because it is dereferenced here.
     */
    public AVFSModuleFileDetail(AVFSModule module, File file, boolean user) throws FileNotFoundException {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.file = file;
        this.external = user;
        if (!file.exists()) {
            throw new FileNotFoundException("File not found: " + file);
        }
        this.module = module;
        if (module.isModule()) {
            // A module entry stores the bare name; any other directory stores the path, which
            // keeps files with the same name apart.
            fileName = file.getName();
        } else {
            fileName = file.getPath();
        }

        long createTime = 0;
        try {
            // A failure is printed and swallowed, leaving 0, which AVFSModule treats as the
            // earliest possible time.
            createTime = AVFSFileState.createTime(file.getAbsolutePath());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        createDate = createTime;
        long accessTime = 0;
        try {
            accessTime = AVFSFileState.accessTime(file.getAbsolutePath());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        accessDate = accessTime;
        // lastModified returns 0 if the file vanished after the exists check.
        modifyDate = file.lastModified();
        fileSize = file.length();
        IAVFSMonitorAppMonitor appMonitor = AVFSMonitor.getInstance().getAppMonitor();
        if (appMonitor != null) {
            // Called for every file, whatever its size; the app monitor decides what counts as too
            // large.
            appMonitor.commitTooLargeFile(file, fileSize);
        }
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public long getAccessDate() {
        return accessDate;
    }

    public void setAccessDate(long accessDate) {
        this.accessDate = accessDate;
    }

    /**
     * 获取文件名称，所属为模块时相当于File.getName()，否则为File.getPath()
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 设置所属缓存目录
     */
    public void setModule(AVFSModule module) {
        // toString dereferences module, so it must stay non-null.
        this.module = module;
    }

    /**
     * 获取所属缓存目录
     */
    public AVFSModule getModule() {
        return module;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    @Override
    public String toString() {
        return "AVFSModuleFileDetail{" +
                "fileName='" + fileName + '\'' +
                ", module=" + module.getName() +
                ", fileSize=" + fileSize +
                ", modifyDate=" + modifyDate +
                ", createDate=" + createDate +
                ", accessDate=" + accessDate +
                ", external=" + external +
                '}';
    }
}
