/*
 * Index record for one file-backed cache entry, holding the encryption flag, stored file name,
 * extended data and MD5 that AVFSFileCacheStorage writes to and reads from its index table.
 * needVerify asks for an integrity check only when a non-empty MD5 is stored.
 */
package com.taobao.alivfssdk.storage.file;

import android.text.TextUtils;

import com.taobao.alivfssdk.storage.AVFSCacheItem;

public class AVFSFileIndexItem extends AVFSCacheItem {
    public boolean mEncrypt;
    public String mFileName;
    public String mExtendsKey;
    public String mExtendsData;
    public String mMd5;

    @Override
    public boolean isEncrypted() {
        return mEncrypt;
    }

    @Override
    public void setEncrypted(boolean encrypted) {
        mEncrypt = encrypted;
    }

    @Override
    public String getMD5() {
        return this.mMd5;
    }

    @Override
    public void setMD5(String md5) {
        this.mMd5 = md5;
    }

    @Override
    public boolean needVerify() {
        return mMd5 != null && !TextUtils.isEmpty(mMd5);
    }
}
