/*
 * Implements key-based cache reads, writes and removals on top of an item index. The index, the
 * raw streams, locking and serialization are left to subclasses and the security base. A write
 * builds an index item, saves the data under the item's write lock, sets an MD5 when the flag asks
 * for it, then stores the index item. Only then is the AVFSCacheManager listener told of an ADD or
 * MODIFY. A read looks up the index item, checks its MD5 when the item needs verification, and
 * decrypts under the item's read lock. Stale entries are dropped from the index as they are found.
 */
package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.listener.AVFSAbsCacheListener;
import com.taobao.alivfssdk.cache.listener.IAVFSCacheListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;

/**
 * 带索引的缓存存储基类
 */
public abstract class AVFSAbsCacheStorage<T extends AVFSCacheItem> extends AVFSSecurityStorage<T> implements IAVFSCacheStorage<T> {

    // Current module name
    public String mModuleName;

    // The classLoader used when reading objects
    public ClassLoader mClassLoader;

    /**
     * Initialize with moduleName
     *
     * @param moduleName
     * @throws IllegalArgumentException when moduleName is null or empty
     */
    public AVFSAbsCacheStorage(String moduleName) {
        // Rejecting empty names here keeps mModuleName non-empty in every listener callback.
        if (TextUtils.isEmpty(moduleName)) {
            throw new IllegalArgumentException("Module Name cannot be null!");
        }
        this.mModuleName = moduleName;
    }

    @Override
    public boolean containObjectForKey(@NonNull String key) throws Exception {
        // An empty key counts as absent without touching the index.
        return !TextUtils.isEmpty(key)
                && getIndexItemForKey(key) != null;
    }

    @Override
    public Object objectForKey(@NonNull String key) throws Exception {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Object result = null;
        T item = getIndexItemForKey(key);
        if (item != null) {
            // Items that need no verification are read directly; otherwise the stored MD5 is
            // checked before reading.
            if (!item.needVerify()) {
                try {
                    result = readObject(item);
                } catch (FileNotFoundException e) {
                    // The index points at data that no longer exists, so the stale entry is
                    // dropped before rethrowing, and the next lookup finds nothing.
                    removeIndexItemForKey(key);
                    throw e;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                //判断MD5
                if (!isMD5Valid(item)) {//Data无效了，删除
                    // Data that fails the MD5 check is deleted together with its index entry, and
                    // null is returned as if the key were absent.
                    removeDataForKeyInternal(item);
                    removeIndexItemForKey(key);
                } else {
                    //有效则读取
                    try {
                        result = readObject(item);
                    } catch (FileNotFoundException e) {
                        removeIndexItemForKey(key);
                        throw e;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public InputStream inputStreamForKey(@NonNull String key) throws Exception {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        InputStream result = null;
        T item = getIndexItemForKey(key);
        if (item != null) {
            if (!item.needVerify()) {
                try {
                    // The stream returned here is not closed by this class; the caller reads it
                    // and closes it.
                    result = readStream(item);
                } catch (Exception e) {
                    throw e;
                }
            } else {
                //判断MD5
                if (!isMD5Valid(item)) {//Data无效了，删除
                    removeDataForKeyInternal(item);
                    removeIndexItemForKey(key);
                } else {
                    //有效则读取
                    try {
                        result = readStream(item);
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean setObjectForKey(@NonNull String key, Object value, int flag) throws Exception {
        if (!TextUtils.isEmpty(key) && value != null) {
            T item = generateItemIndexForKey(key, value, flag);
            boolean isModify = false;
            boolean result = false;
            if (item != null) {
                //如果已经有数据了，提前记录下isModify
                T oldItem = getIndexItemForKey(key);
                // Add versus modify is decided before saving, because after addIndexItem the key
                // always has an index item.
                if (oldItem != null) {
                    isModify = true;
                }
                try {
                    result = saveObject(item, value, flag);
                } catch (Exception e) {
                    throw e;
                }
                if (result) {
                    //设置MD5用于下次验证，同步设置
                    if (needSetMD5(flag)) {
                        // The MD5 is set only after the data has been fully written, and before
                        // the index item is added.
                        setCurrentMD5(item);
                    }
                    //保存索引
                    if (!addIndexItem(item)) {
                        //保存索引失败，删除数据
                        removeDataForKeyInternal(item);
                    } else {
                        //回调给业务
                        AVFSAbsCacheListener cacheListener = AVFSCacheManager.getInstance().getCacheListener();
                        // The listener is optional; with none registered, the write still succeeds
                        // and returns true.
                        if (cacheListener != null) {
                            IAVFSCacheListener.Operation op = isModify ? IAVFSCacheListener.Operation.MODIFY : IAVFSCacheListener.Operation.ADD;
                            cacheListener.onValueChanged(mModuleName, key, op);
                        }
                        return true;
                    }
                }
            }
        }
        // Reached for an empty key, a null value, a null item or a failed save, and after a failed
        // index write whose data was removed.
        return false;
    }

    @Override
    public boolean setStreamForKey(@NonNull String key, InputStream value, int flag) throws Exception {
        if (!TextUtils.isEmpty(key) && value != null) {
            // Same flow as setObjectForKey, except that the value is copied from the stream
            // instead of serialized.
            T item = generateItemIndexForKey(key, value, flag);
            boolean isModify = false;
            boolean result = false;
            if (item != null) {
                //如果已经有数据了，提前记录下isModify
                T oldItem = getIndexItemForKey(key);
                if (oldItem != null) {
                    isModify = true;
                }
                try {
                    result = saveStream(item, value, flag);
                } catch (Exception e) {
                    throw e;
                }
                if (result) {
                    //设置MD5用于下次验证，同步设置
                    if (needSetMD5(flag)) {
                        setCurrentMD5(item);
                    }
                    //保存索引
                    if (!addIndexItem(item)) {
                        //保存索引失败，删除数据
                        removeDataForKeyInternal(item);
                    } else {
                        //回调给业务
                        AVFSAbsCacheListener cacheListener = AVFSCacheManager.getInstance().getCacheListener();
                        if (cacheListener != null) {
                            IAVFSCacheListener.Operation op = isModify ? IAVFSCacheListener.Operation.MODIFY : IAVFSCacheListener.Operation.ADD;
                            cacheListener.onValueChanged(mModuleName, key, op);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null lock is allowed; saves then run without locking.
     */
    public abstract Lock getWriteLock(T item);

    @Override
    public boolean removeObjectForKey(@NonNull String key) throws Exception {
        if (!TextUtils.isEmpty(key)) {
            T item = getIndexItemForKey(key);
            if (item != null) {
                //删除数据
                if (!removeDataForKeyInternal(item)) {
                    // If the data cannot be deleted, the index entry is kept and no REMOVE is
                    // reported.
                    return false;
                } else {
                    //回调给业务
                    AVFSAbsCacheListener cacheListener = AVFSCacheManager.getInstance().getCacheListener();
                    if (cacheListener != null) {
                        // REMOVE is reported once the data is gone and before the index entry is
                        // removed, so the listener runs even if removing the index entry then
                        // fails.
                        cacheListener.onValueChanged(mModuleName, key, IAVFSCacheListener.Operation.REMOVE);
                    }
                }
                //删除索引
                return removeIndexItemForKey(key);
            }
        }
        // An empty key or a key with no index item counts as already removed.
        return true;
    }
    @Override
    public boolean removeAllObject() throws Exception {
        //删除数据
        if (!removeAllDataInternal()) {
            // Index entries are cleared only after all the data is deleted, and no listener is
            // told of a bulk removal.
            return false;
        }
        //更新索引
        return removeAllIndexItems();
    }

    protected abstract boolean removeDataForKeyInternal(T item);

    protected abstract boolean removeAllDataInternal();

    /**
     * A null lock is allowed; reads then run without locking.
     */
    public abstract Lock getReadLock(T item);

    private Object readObject(@NonNull T item) throws Exception {
        Object result = null;
        if (item != null) {
            InputStream inputStream = null;
            //获取读锁
            Lock readLock = getReadLock(item);
            if(readLock != null){
                readLock.lock();
            }
            try {
                //获取InputStream并且根据配置变成Encrypt Stream，最后转成对应的对象
                inputStream = decryptStreamIfNeeded(item, new BufferedInputStream(getRawInputStream(item)));
                // Deserialization uses mClassLoader, which stays null until setClassLoader is
                // called.
                result = objectForInputStream(item, inputStream, mClassLoader);
            } catch (Exception e) {
                throw e;
            } finally {
                //关闭流
                if (inputStream != null) {
                    try {
                        // Close failures are ignored, so they cannot replace the result or an
                        // earlier exception.
                        inputStream.close();
                    } catch (Exception ex) {

                    }
                }
                //释放读锁
                if(readLock != null){
                    readLock.unlock();
                }
            }
        }
        return result;
    }

    private InputStream readStream(@NonNull T item) throws Exception {
        InputStream result = null;
        if (item != null) {
            //获取读锁
            Lock readLock = getReadLock(item);
            if(readLock != null){
                readLock.lock();
            }
            try {
                //获取InputStream并且根据配置变成Encrypt Stream
                InputStream tempInputStream = decryptStreamIfNeeded(item, getRawInputStream(item));
                //转换成对应的InputStream
                result = byteStreamForInputStream(item, tempInputStream);
            } catch (Exception e) {
                throw e;
            } finally {
                //释放读锁
                if(readLock != null){
                    // The lock is released once the stream is returned, so reading from the
                    // returned stream happens outside the lock.
                    readLock.unlock();
                }
            }
        }
        return result;
    }

    private boolean saveObject(@NonNull T item, Object object, int flag) throws Exception {
        boolean result = false;
        if (item != null && object != null) {
            OutputStream outputStream = null;
            //获取写锁
            Lock writeLock = getWriteLock(item);
            if(writeLock != null){
                writeLock.lock();
            }
            try {
                // The streams are layered as the raw output stream, then buffering, then
                // encryption when the item and flag need it.
                outputStream = encryptStreamIfNeeded(item, new BufferedOutputStream(getRawOutputStream(item)), flag);
                setObjectForOutputStream(item, object, outputStream);
            } catch (Exception e) {
                throw e;
            } finally {
                //关闭流
                if (outputStream != null) {
                    // Closing flushes the buffered and encrypting layers; unlike on the read path,
                    // a failure here propagates to the caller.
                    outputStream.close();
                }
                //释放写锁
                if(writeLock != null){
                    writeLock.unlock();
                }
            }
            // object was checked non-null above, so reaching this line means the write finished
            // without throwing.
            result = (object != null);
        }
        return result;
    }

    private boolean saveStream(@NonNull T item, InputStream inputStream, int flag) throws Exception {
        boolean result = false;
        if (item != null && inputStream != null) {
            OutputStream outputStream = null;
            //获取写锁
            Lock writeLock = getWriteLock(item);
            if(writeLock != null){
                writeLock.lock();
            }
            try {
                outputStream = encryptStreamIfNeeded(item, new BufferedOutputStream(getRawOutputStream(item)), flag);
                setByteStreamForOutputStream(item, inputStream, outputStream);
            } catch (Exception e) {
                throw e;
            } finally {
                //关闭流
                if (outputStream != null) {
                    outputStream.close();
                }
                //释放写锁
                if(writeLock != null){
                    writeLock.unlock();
                }
            }
            result = (inputStream != null);
        }
        return result;
    }

    @Override
    public void setClassLoader(ClassLoader classLoader) {
        this.mClassLoader = classLoader;
    }
}
