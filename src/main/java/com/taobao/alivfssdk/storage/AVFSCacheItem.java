/*
 * Holds per-entry metadata that the storage layers read and write: key, class name, time and size,
 * plus abstract encryption, verification and MD5 state that subclasses store.
 */
package com.taobao.alivfssdk.storage;

public abstract class AVFSCacheItem {
    public String mKey;

    public String mClassName;

    public long mTime;

    public long mSize;

    public String getKey() {
        return mKey;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String className) {
        this.mClassName = className;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    /**
     * When true, reads in AVFSAbsExtCacheStorage run the MD5 check before returning any data.
     */
    abstract public boolean needVerify();

    abstract public boolean isEncrypted();

    abstract public void setEncrypted(boolean encrypted);

    abstract public String getMD5();

    abstract public void setMD5(String md5);
}
