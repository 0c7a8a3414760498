/*
 * Holds one key-value cache entry in memory: the value bytes, an encryption flag and a spare text
 * field, alongside the key, size, time and class name fields it inherits. The value is either
 * assigned directly or built by writing to the stream from getValueOutputStream and then flushing
 * it.
 */
package com.taobao.alivfssdk.storage.kv;

import android.text.TextUtils;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * KV缓存信息
 */
public class AVFSKVItem extends AVFSCacheItem{

    /**
     * 是否加密
     */
    public boolean mEncrypted;

    /**
     * KV缓存内容数组
     */
    public byte[] mValue;

    /**
     * 预留字段
     */
    public String mExtendsData;

    @Override
    public boolean isEncrypted() {
        return mEncrypted;
    }

    @Override
    public void setEncrypted(boolean encrypted) {
        this.mEncrypted = encrypted;
    }

    @Override
    public String getMD5() {
        // Always null, so needVerify below returns false for this class.
        return null;
    }

    @Override
    public void setMD5(String md5) {
        //do nothing

    }

    @Override
    public boolean needVerify() {
        return !TextUtils.isEmpty(getMD5());
    }

    /**
     * 获取内容输出流
     * @return 输出流
     */
    public OutputStream getValueOutputStream() {
        // Written bytes stay in the buffer until flush, and each flush replaces mValue with a copy
        // of everything written so far; closing without flushing leaves mValue unchanged.
        return new ByteArrayOutputStream() {
            @Override
            public void flush() throws IOException {
                super.flush();
                mValue = toByteArray();
            }
        };
    }
}
