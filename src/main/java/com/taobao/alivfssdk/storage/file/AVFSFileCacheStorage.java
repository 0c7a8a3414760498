/*
 * Keeps cache values as one file per key and records each entry in a table in the module's
 * database. A key maps to a file named by its Base64 form inside a subdirectory that
 * AVFSCacheUtils derives from the key, and getFileForItem and lengthForKey rebuild the same path.
 * addIndexItem records the file's current length, so the recorded size is right only after the
 * file has been written. The database handle is opened lazily under this object's monitor and
 * shared by the index methods, and a per-key read-write lock lets callers serialize access to one
 * key.
 */
package com.taobao.alivfssdk.storage.file;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSDBCursor;
import com.taobao.alivfssdk.adapter.AVFSDataBase;
import com.taobao.alivfssdk.database.AVFSDBManager;
import com.taobao.alivfssdk.storage.AVFSAbsCacheStorage;
import com.taobao.alivfssdk.storage.AVFSCacheItem;
import com.taobao.alivfssdk.utils.AVFSCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * file cache index strategy
 *
 */
public class AVFSFileCacheStorage extends AVFSAbsCacheStorage {
    /**
     * Because key is the primary key, each key has at most one row. encrypt holds 0 or 1, size is
     * a byte count, and time is in milliseconds, as written by addIndexItem.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS AVFS_FIlE_INDEX_TABLE (key TEXT PRIMARY KEY, filename TEXT, encrypt INTEGER, file_md5 TEXT, size INTEGER, time INTEGER, extended_data TEXT, className TEXT )";

    private final String dropTableSql = "DROP TABLE IF EXISTS AVFS_FIlE_INDEX_TABLE";

    /**
     * One lock pair per cache key, created on first request and shared by every later caller for
     * that key. Nothing in this class removes entries.
     */
    protected Map<String, ReadWriteLock> locks = new ConcurrentHashMap<>();

    /**
     * Opened by the first index operation and reused after that; it is assigned only while this
     * object's monitor is held.
     */
    private AVFSDataBase dataBase;

    public AVFSFileCacheStorage(String moduleName) {
        super(moduleName);
    }

    @Override
    protected final String getCurrentMD5(AVFSCacheItem item) {
        AVFSFileIndexItem indexItem = (AVFSFileIndexItem) item;
        if (indexItem == null) {
            return null;
        } else {
            File file = getFileForItem(indexItem);
            final String md5 = AVFSCacheUtils.getMD5(file);
            return md5;
        }
    }

    private File getFileForItem(AVFSFileIndexItem indexItem) {
        if (indexItem == null) {
            return null;
        } else {
            // The directory comes from the module's file directory and the key, and the file name
            // is the Base64 of the key, which matches the mFileName set in
            // generateItemIndexForKey.
            return new File(AVFSCacheUtils.getAVFSModuleSubFile(AVFSCacheUtils.getAVFSModuleFileDir(mModuleName), indexItem.mKey), AVFSCacheUtils.getBase64(indexItem.mKey));
        }
    }

    @Override
    protected final boolean removeDataForKeyInternal(AVFSCacheItem item) {
        AVFSFileIndexItem indexItem = (AVFSFileIndexItem) item;
        if (indexItem != null) {
            return AVFSCacheUtils.removeFile(getFileForItem(indexItem), true);
        }
        // A null item counts as nothing to remove and reports success.
        return true;
    }

    @Override
    protected final boolean removeAllDataInternal() {
        // Clears the whole module file directory in one call, without going key by key.
        return AVFSCacheUtils.removeFile(AVFSCacheUtils.getAVFSModuleFileDir(mModuleName), false);
    }

    /**
     * Counterpart to getCurrentMD5: it hashes the file just written and stores the result on the
     * item, so that addIndexItem can save it as file_md5.
     */
    @Override
    protected final void setCurrentMD5(AVFSCacheItem item) {
        AVFSFileIndexItem indexItem = (AVFSFileIndexItem) item;
        if (indexItem != null) {
            File file = getFileForItem(indexItem);
            final String md5 = AVFSCacheUtils.getMD5(file);
            indexItem.mMd5 = md5;
        }
    }

    @Override
    public Lock getWriteLock(AVFSCacheItem item) {
        return getWriteLock((AVFSFileIndexItem) item);
    }

    /**
     * Returns the write half of the key's shared lock, so it excludes other writers and all
     * readers of the same key. A null item gives null.
     */
    public Lock getWriteLock(AVFSFileIndexItem indexItem) {
        if (indexItem == null) {
            return null;
        }

        ReadWriteLock readWriteLock = locks.get(indexItem.getKey());
        // The fast path reads the concurrent map without locking. The second lookup inside
        // synchronized(locks) keeps two threads from installing different locks for the same key.
        if (readWriteLock == null) {
            synchronized (locks) {
                readWriteLock = locks.get(indexItem.getKey());
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    locks.put(indexItem.getKey(), readWriteLock);
                }
            }
        }
        if (readWriteLock != null) {
            return readWriteLock.writeLock();
        }

        return null;
    }

    @Override
    public Lock getReadLock(AVFSCacheItem item) {
        return getReadLock((AVFSFileIndexItem) item);
    }

    /**
     * Works the same way as getWriteLock but returns the read half, so several readers of one key
     * can run together while a writer waits.
     */
    public Lock getReadLock(AVFSFileIndexItem indexItem) {
        if (indexItem == null) {
            return null;
        }
        ReadWriteLock readWriteLock = locks.get(indexItem.getKey());

        if (readWriteLock == null) {
            synchronized (locks) {
                readWriteLock = locks.get(indexItem.getKey());
                if (readWriteLock == null) {
                    readWriteLock = new ReentrantReadWriteLock();
                    locks.put(indexItem.getKey(), readWriteLock);
                }
            }
        }
        if (readWriteLock != null) {
            return readWriteLock.readLock();
        }
        return null;
    }

    @Override
    public InputStream getDecryptInputStream(AVFSCacheItem item, InputStream inputStream) throws Exception {
        return getDecryptInputStream((AVFSFileIndexItem) item, inputStream);
    }

    /**
     * Both this and getEncrytOutputStream pass only the entry key to the AVFSCacheUtils
     * decorators.
     */
    public InputStream getDecryptInputStream(@NonNull AVFSFileIndexItem index, InputStream inputStream) throws Exception {
        return AVFSCacheUtils.decorateInputStream(index.mKey, inputStream);
    }

    @Override
    public OutputStream getEncrytOutputStream(AVFSCacheItem item, OutputStream outputStream) throws Exception {
        return getEncrytOutputStream((AVFSFileIndexItem) item, outputStream);
    }

    public OutputStream getEncrytOutputStream(@NonNull AVFSFileIndexItem index, OutputStream outputStream) throws Exception {
        return AVFSCacheUtils.decorateOutputStream(index.mKey, outputStream);
    }

    @Override
    protected final InputStream getRawInputStream(AVFSCacheItem indexItem) throws Exception {
        return openFileInputStream((AVFSFileIndexItem) indexItem);
    }

    @Override
    protected final OutputStream getRawOutputStream(AVFSCacheItem indexItem) throws Exception {
        AVFSFileIndexItem fileItem = (AVFSFileIndexItem) indexItem;
        // Opening for write truncates the file, so any earlier contents for this key are replaced.
        return new FileOutputStream(getFileForItem(fileItem));
    }

    @NonNull
    private InputStream openFileInputStream(AVFSFileIndexItem fileItem) throws Exception {
        InputStream in = null;
        try {
            in = new AVFSFileInputStream(getFileForItem(fileItem));
        } catch (Exception e) {
        }
        return in;
    }

    @Override
    public AVFSFileIndexItem generateItemIndexForKey(@NonNull String key, Object object, int encrypt) throws Exception {

        // An empty or null key gives no index item. The object must not be null, because its
        // runtime class name is recorded.
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            AVFSFileIndexItem cacheItemIndex = new AVFSFileIndexItem();
            cacheItemIndex.mKey = key;
            cacheItemIndex.mFileName = AVFSCacheUtils.getBase64(key);
            cacheItemIndex.mEncrypt = needEncrypt(encrypt);
            cacheItemIndex.mClassName = object.getClass().getName();
            return cacheItemIndex;
        }
    }

    @Override
    public boolean addIndexItem(AVFSCacheItem item) throws Exception {
        return addIndexItem((AVFSFileIndexItem) item);
    }

    public boolean addIndexItem(AVFSFileIndexItem indexItem) throws Exception {
        boolean result = false;
        if (indexItem != null) {
            // Lazy opening is guarded by this object's monitor, so concurrent first calls create
            // only one handle. The update itself runs outside the monitor.
            synchronized (this) {
                if (dataBase == null) {
                    dataBase = openDatabase();
                }
            }
            // insert or replace overwrites any existing row for the same key. The size is read
            // from the file now, so a 2048-byte file records 2048 and a file not yet written
            // records 0.
            dataBase.execUpdate(String.format("insert or replace into %s (key, filename, encrypt, file_md5, size, time, extended_data, className) values (?, ?, ?, ?, ?, ?, ?, ?)", "AVFS_FIlE_INDEX_TABLE"),
                    indexItem.mKey,
                    indexItem.mFileName,
                    indexItem.mEncrypt ? 1 : 0,
                    indexItem.mMd5,
                    getFileForItem(indexItem).length(),
                    System.currentTimeMillis(),
                    indexItem.mExtendsData,
                    indexItem.mClassName);
            result = true;
        }

        return result;
    }

    @Override
    public AVFSFileIndexItem getIndexItemForKey(String key) throws Exception {
        if (!TextUtils.isEmpty(key)) {
            synchronized (this) {
                if (dataBase == null) {
                    dataBase = openDatabase();
                }
            }
            AVFSDBCursor cursor = null;
            AVFSFileIndexItem fileIndexItem = null;
            try {
                // At most one row can match because key is the primary key. When no row matches,
                // the method returns null.
                cursor = dataBase.execQuery(String.format("select key, filename, encrypt, file_md5, size, time, extended_data, className from %s where key = ?", "AVFS_FIlE_INDEX_TABLE"), key);

                if (cursor.next()) {
                    fileIndexItem = new AVFSFileIndexItem();
                    fileIndexItem.mKey = cursor.getString(0);
                    fileIndexItem.mFileName = cursor.getString(1);
                    // Any non-zero stored value reads as encrypted, which matches the 1 or 0
                    // written by addIndexItem.
                    fileIndexItem.mEncrypt = cursor.getInt(2) != 0;
                    fileIndexItem.mMd5 = cursor.getString(3);
                    fileIndexItem.mSize = cursor.getLong(4);
                    fileIndexItem.mTime = cursor.getLong(5);
                    fileIndexItem.mExtendsData = cursor.getString(6);
                    fileIndexItem.mClassName = cursor.getString(7);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return fileIndexItem;
        } else {
            return null;
        }
    }

    @Override
    public boolean removeIndexItemForKey(String key) throws Exception {

        if (!TextUtils.isEmpty(key)) {
            File dbFile = AVFSCacheUtils.getAVFSModuleDBPath(mModuleName);
            // Without a database file there is nothing to delete, so the method returns early
            // without opening the database.
            if (!dbFile.exists()) {
                return true;
            }

            synchronized (this) {
                if (dataBase == null) {
                    dataBase = openDatabase();
                }
            }
            dataBase.execUpdate(String.format("delete from %s where key = ?", "AVFS_FIlE_INDEX_TABLE"), key);
        }

        return true;
    }

    @Override
    public boolean removeAllIndexItems() throws Exception {
        File dbFile = AVFSCacheUtils.getAVFSModuleDBPath(mModuleName);
        if (!dbFile.exists()) {
            return true;
        }

        synchronized (this) {
            if (dataBase == null) {
                dataBase = openDatabase();
            }
        }

        // Dropping and recreating the table removes every index row at once. The files themselves
        // are cleared separately by removeAllDataInternal.
        dataBase.execUpdate(String.format(dropTableSql));
        synchronized (this) {
            // Recreated right away on the same handle, which other threads may be using.
            dataBase.execUpdate(createTableSql);
        }

        return true;
    }

    @Override
    public long lengthForKey(String key) throws Exception {
        // Builds the same path as getFileForItem, straight from the key and without an index
        // lookup. A missing file returns -1, which tells it apart from an empty file of length 0.
        File file = new File(AVFSCacheUtils.getAVFSModuleSubFile(AVFSCacheUtils.getAVFSModuleFileDir(mModuleName), key), AVFSCacheUtils.getBase64(key));
        if (!file.exists()) {
            return -1;
        } else {
            return file.length();
        }
    }

    private AVFSDataBase openDatabase() throws Exception {
        // Creating the table with IF NOT EXISTS on first open makes a new module database usable
        // and leaves an existing table untouched.
        if (dataBase == null) {
            try {
                dataBase = AVFSDBManager.getInstance().getDBForModule(mModuleName);
                dataBase.execUpdate(createTableSql);
            } catch (Exception e) {
                throw e;
            }
        }
        return dataBase;
    }
}
