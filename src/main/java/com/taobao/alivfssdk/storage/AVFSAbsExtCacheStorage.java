/*
 * Implements a cache store with two-level keys, a group key plus a key, on top of the serialize
 * and security layers it extends. Each public operation first consults the index through
 * getIndexItemForKey. It then reads or writes the data under the item's read or write lock,
 * passing streams through the decrypt or encrypt step and the converter chosen by class name.
 * Writes store the data first and add the index entry last, deleting the data again if indexing
 * fails. Successful adds, modifications and removals are reported to the cache manager's listener
 * along with the module name, while subclasses supply the index, raw streams, locks, MD5 handling
 * and deletion.
 */
package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.listener.AVFSAbsCacheListener;
import com.taobao.alivfssdk.cache.listener.IAVFSCacheListener;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;

public abstract class AVFSAbsExtCacheStorage<T extends AVFSCacheItem> extends AVFSSecurityStorage<T> implements
        IAVFSExtCacheStorage<T> {
    /**
     * Sent as the first argument of every change notification; the constructor guarantees it is
     * neither null nor empty.
     */
    public String mModuleName;

    /**
     * Handed to the converters when objects are deserialized; it stays null until setClassLoader
     * is called.
     */
    public ClassLoader mClassLoader;

    public AVFSAbsExtCacheStorage(String moduleName) {
        // Both null and empty names are rejected, so every instance carries a usable module name.
        if (TextUtils.isEmpty(moduleName)) {
            throw new IllegalArgumentException("Module Name cannot be null!");
        }

        mModuleName = moduleName;
    }

    @Override
    public boolean containObjectForKey(@NonNull String groupKey, @NonNull String key) throws Exception {
        boolean exist = false;
        // An empty group key or key answers false without touching the index; presence is judged
        // from the index entry alone, not from the stored data.
        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(key)) {
            T item = getIndexItemForKey(groupKey, key);
            exist = (item != null);
        }

        return exist;
    }

    @Override
    public Object objectForKey(@NonNull String groupKey, @NonNull String key) throws Exception {
        Object object = null;

        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(key)) {
            T item = getIndexItemForKey(groupKey, key);
            if (item != null) {
                // An entry that asks for verification but whose MD5 check fails is treated as
                // corrupt: its data and index entry are deleted and null is returned, with no
                // exception and no listener call.
                if (item.needVerify() && !isMD5Valid(item)) {
                    removeDataForKeyInternal(item);
                    removeIndexItemForKey(groupKey, key);
                } else {
                    try {
                        object = loadObjectForItem(item);
                    } catch (FileNotFoundException e) {
                        removeIndexItemForKey(groupKey, key);
                        throw e;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        }

        return object;
    }

    @Override
    public InputStream inputStreamForKey(@NonNull String groupKey, @NonNull String key) throws Exception {
        InputStream stream = null;
        AVFSCacheLog.d("AVFSAbsExtCacheStorage", "inputStreamForKey: ", groupKey, key);
        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(key)) {
            T item = getIndexItemForKey(groupKey, key);
            if (item != null) {
                // Same corruption check as objectForKey; unlike there, a missing data file is not
                // removed from the index here.
                if (item.needVerify() && !isMD5Valid(item)) {
                    removeDataForKeyInternal(item);
                    removeIndexItemForKey(groupKey, key);
                } else {
                    try {
                        // The caller owns the returned stream and must close it.
                        stream = openInputStreamForItem(item);
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        }

        return stream;
    }

    @Override
    public boolean setObjectForKey(@NonNull String groupKey, @NonNull String key, Object object, int option)
            throws Exception {
        boolean success = true;

        // Empty keys or a null value fail with false rather than an exception.
        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(key) && object != null) {
            T item = generateItemIndexForKey(groupKey, key, object, option);
            if (item == null) {
                success = false;
            } else {
                // Checked before writing so the notification reflects whether the key existed
                // beforehand: MODIFY if it did, ADD otherwise.
                boolean replace = (getIndexItemForKey(groupKey, key) != null);

                try {
                    // A write failure propagates from here, before the MD5 step and before the
                    // index is changed.
                    writeObjectForItem(item, object, option);
                } catch (Exception e) {
                    throw e;
                }

                // With option 2 or 3 the MD5 is recorded after the data is fully written and
                // before the entry is indexed; options 0 and 1 skip it.
                if (needSetMD5(option)) {
                    setCurrentMD5(item);
                }

                // If indexing fails the just-written data is deleted so no unindexed data stays
                // behind, false is returned and no listener is told.
                if (!addIndexItem(item)) {
                    removeDataForKeyInternal(item);
                    success = false;
                } else {
                    //缓存数据变更通知监听者
                    AVFSAbsCacheListener listener = AVFSCacheManager.getInstance().getCacheListener();
                    if (listener != null) {
                        listener.onValueChanged(mModuleName, groupKey, key,
                                replace ? IAVFSCacheListener.Operation.MODIFY : IAVFSCacheListener.Operation.ADD);
                    }

                }
            }
        } else {
            success = false;
        }

        return success;
    }

    @Override
    public boolean setStreamForKey(@NonNull String groupKey, @NonNull String key, InputStream stream, int option)
            throws Exception {
        boolean success = true;
        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(key) && stream != null) {
            AVFSCacheLog.d("AVFSAbsExtCacheStorage", "setStreamForKey: ", groupKey, key);
            // Follows the same order as setObjectForKey: write, optional MD5, index, then notify,
            // with the stream's bytes copied instead of an object being serialized.
            T item = generateItemIndexForKey(groupKey, key, stream, option);
            if (item == null) {
                success = false;
            } else {
                boolean replace = (getIndexItemForKey(groupKey, key) != null);

                try {
                    writeStreamForItem(item, stream, option);
                } catch (Exception e) {
                    throw e;
                }

                if (needSetMD5(option)) {
                    setCurrentMD5(item);
                }

                if (!addIndexItem(item)) {
                    removeDataForKeyInternal(item);
                    success = false;
                } else {
                    //缓存数据变更通知监听者
                    AVFSAbsCacheListener listener = AVFSCacheManager.getInstance().getCacheListener();
                    if (listener != null) {
                        listener.onValueChanged(mModuleName, groupKey, key,
                                replace ? IAVFSCacheListener.Operation.MODIFY : IAVFSCacheListener.Operation.ADD);
                    }
                }
            }
        } else {
            success = false;
        }

        return success;
    }

    @Override
    public boolean removeObjectForKey(@NonNull String groupKey, @NonNull String key) throws Exception {
        boolean success = true;
        // An empty key, or a key with no index entry, counts as success because nothing needed
        // removing.
        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(key)) {
            T item = getIndexItemForKey(groupKey, key);
            if (item != null) {
                // If deleting the data fails, the index entry is kept and false is returned.
                if (!removeDataForKeyInternal(item)) {
                    success = false;
                } else {
                    //缓存数据变更通知监听者
                    AVFSAbsCacheListener listener = AVFSCacheManager.getInstance().getCacheListener();
                    if (listener != null) {
                        // Listeners hear REMOVE once the data is gone but before the index entry
                        // is deleted; the method's result is the outcome of that index deletion.
                        listener.onValueChanged(mModuleName, groupKey, key, IAVFSCacheListener.Operation.REMOVE);
                    }

                    success = removeIndexItemForKey(groupKey, key);
                }
            }
        }

        return success;
    }

    @Override
    public boolean removeAllObject() throws Exception {
        boolean success = removeAllDataInternal();
        // Index entries are cleared only when all data was removed; otherwise false is returned
        // and the index is left untouched.
        return success ? removeAllIndexItems() : false;
    }

    private Object loadObjectForItem(@NonNull T item) throws Exception {
        InputStream inputStream = null;
        Object object = null;
        if (item != null) {
            // A null lock means the subclass does no locking for this item.
            Lock readLock = getReadLock(item);
            if (readLock != null) {
                readLock.lock();
            }

            try {
                // Raw bytes are buffered, then decrypted if the item is marked encrypted, then
                // handed with mClassLoader to the converter picked by the item's class name.
                inputStream = decryptStreamIfNeeded(item,
                        new BufferedInputStream(getRawInputStream(item)));
                object = objectForInputStream(item, inputStream, mClassLoader);
            } catch (Exception e) {
                throw e;
            } finally {
                // The stream is closed before the read lock is released, so the whole read and
                // deserialization run under the lock.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (readLock != null) {
                    readLock.unlock();
                }
            }
        }

        return object;
    }

    private InputStream openInputStreamForItem(@NonNull T item) throws Exception {
        InputStream inputStream = null;
        if (item != null) {
            Lock readLock = getReadLock(item);
            if (readLock != null) {
                readLock.lock();
            }

            try {
                // Only opening the stream is guarded by the read lock; the lock is released before
                // the caller reads from the returned stream.
                inputStream = decryptStreamIfNeeded(item, getRawInputStream(item));
            } catch (Exception e) {
                throw e;
            } finally {
                if (readLock != null) {
                    readLock.unlock();
                }
            }
        }

        return inputStream;
    }

    private boolean writeObjectForItem(@NonNull T item, Object object, int option) throws Exception {
        boolean success = false;
        if (item != null && object != null) {
            Lock writeLock = getWriteLock(item);
            if (writeLock != null) {
                writeLock.lock();
            }

            OutputStream outStream = null;
            try {
                // The buffered raw output is wrapped for encryption only when bit 0 of option is
                // set, and the converter writes into the outermost stream.
                outStream = encryptStreamIfNeeded(item, new BufferedOutputStream(getRawOutputStream(item)), option);

                setObjectForOutputStream(item, object, outStream);
            } catch (Exception e) {
                throw e;
            } finally {
                // Closing flushes the buffer and any encryption wrapper while the write lock is
                // still held; an exception from close propagates to the caller.
                if (outStream != null) {
                    outStream.close();
                }

                if (writeLock != null) {
                    writeLock.unlock();
                }
            }

            // Always true at this point, since object was checked non-null above.
            success = object != null ? true : false;
        }

        return success;
    }

    private boolean writeStreamForItem(@NonNull T item, InputStream inputSream, int option) throws Exception {
        boolean success = false;
        if (item != null && inputSream != null) {
            Lock writeLock = getWriteLock(item);
            if (writeLock != null) {
                writeLock.lock();
            }

            OutputStream outStream = null;
            try {
                outStream = encryptStreamIfNeeded(item, new BufferedOutputStream(getRawOutputStream(item)), option);

                setByteStreamForOutputStream(item, inputSream, outStream);
            } catch (Exception e) {
                throw e;
            } finally {
                if (outStream != null) {
                    try {
                        // Unlike writeObjectForItem, a failure while closing is dropped here, so
                        // the write still counts as done.
                        outStream.close();
                    } catch (Exception ex) {
                    }
                }

                if (writeLock != null) {
                    writeLock.unlock();
                }
            }

            success = inputSream != null ? true : false;
        }

        return success;
    }

    /**
     * Deletes the item's stored data; returning false makes removeObjectForKey fail and keep the
     * index entry.
     */
    protected abstract boolean removeDataForKeyInternal(T item);

    protected abstract boolean removeAllDataInternal();

    /**
     * May return null, in which case reads of the item proceed without locking.
     */
    public abstract Lock getReadLock(T item);

    public abstract Lock getWriteLock(T item);

    @Override
    public void setClassLoader(ClassLoader classLoader) {
        this.mClassLoader = classLoader;
    }
}
