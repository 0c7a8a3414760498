/*
 * Keeps cache entries as files under the module's level-file directory and records each entry's
 * metadata as one row in a module database table keyed by (key, extended key). Each index method
 * first opens the database lazily under the instance monitor, then runs parameterized SQL through
 * the adapter's update and query calls. The file-side methods rebuild an entry's path from its key
 * strings, and the raw streams, MD5 checks and deletions all act on that path. Readers and writers
 * of one entry coordinate through a read/write lock looked up by key and extended key in a shared
 * concurrent map.
 */
package com.taobao.alivfssdk.storage.file;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSDBCursor;
import com.taobao.alivfssdk.adapter.AVFSDataBase;
import com.taobao.alivfssdk.database.AVFSDBManager;
import com.taobao.alivfssdk.storage.AVFSAbsExtCacheStorage;
import com.taobao.alivfssdk.storage.AVFSCacheItem;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.alivfssdk.utils.AVFSCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 缓存cache以文件方式存在，索引保存在数据库中
 */
public class AVFSLevelFileCacheStorage extends AVFSAbsExtCacheStorage {
    private static final String TAG = "AVFSLevelFileCacheStorage";
    private static final String TableName = "AVFS_LEVEL_FIlE_INDEX_TABLE";
    /**
     * The primary key on (key, extend_key) lets "insert or replace" below overwrite an entry's row
     * instead of adding a second one.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS " + TableName + " (key TEXT, extend_key TEXT, filename TEXT, encrypt INTEGER, file_md5 TEXT, size INTEGER, time INTEGER, extended_data TEXT, className TEXT,  PRIMARY KEY (key, extend_key)  )";
    private final String dropTableSql = "DROP TABLE IF EXISTS " + TableName;
    private AVFSDataBase mDB;
    /**
     * Map key is key + "-" + extended key, the same string the lock getters build. Entries are
     * added lazily by getWriteLock and getReadLock.
     */
    protected Map<String, ReadWriteLock> mReadWriteLocks = new ConcurrentHashMap<>(); //会被多线程同时操作

    public AVFSLevelFileCacheStorage(String moduleName) {
        super(moduleName);
    }

    @Override
    public AVFSFileIndexItem generateItemIndexForKey(@NonNull String key, @NonNull String extendedKey, Object target, int version) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        AVFSFileIndexItem fileItem = new AVFSFileIndexItem();
        fileItem.mKey = key;
        fileItem.mExtendsKey = extendedKey;
        // The stored file name is the same key string that getItemFile uses, but getItemFile
        // recomputes it from the keys rather than reading mFileName.
        fileItem.mFileName = AVFSCacheUtils.getKeyString(key, extendedKey);
        fileItem.mEncrypt = needEncrypt(version);
        // The target's runtime class name is recorded, so a null target fails here with a
        // NullPointerException.
        fileItem.mClassName = target.getClass().getName();
        return fileItem;
    }

    @NonNull
    private InputStream openInputStream(AVFSFileIndexItem indexItem) throws Exception{
        AVFSFileInputStream inputStream = null;
        try{
            inputStream = new AVFSFileInputStream(getItemFile(indexItem));
        }catch (Exception e){
            // 打开失败时返回null
        }
        return inputStream;
    }

    /**
     * Opens the database lazily on first use. The time column is always set to the current time,
     * not to the item's mTime. Encryption is stored as 1 or 0.
     */
    public boolean addIndexItem(AVFSFileIndexItem indexItem) throws Exception {

        // The check and the open happen under one monitor, so two threads arriving together cannot
        // both open the database. openDatabase also assigns mDB itself.
        synchronized (this) {
            if (mDB == null) {
                mDB = openDatabase();
            }
        }

        String sql = String.format("insert or replace into %s (key, extend_key, filename, encrypt, file_md5, size, time, extended_data, className) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", TableName);
        // Values are in the same order as the column list in the statement above. With "insert or
        // replace", a second add for the same key pair overwrites the row, and its time is
        // refreshed.
        Object[] params = new Object[]{indexItem.mKey, indexItem.mExtendsKey, indexItem.mFileName, indexItem.mEncrypt ? 1 : 0, indexItem.mMd5, indexItem.mSize, System.currentTimeMillis(), indexItem.mExtendsData, indexItem.mClassName};
        mDB.execUpdate(sql, params);
        return true;
    }

    @Override
    public boolean addIndexItem(AVFSCacheItem indexItem) throws Exception {
        // Callers must pass an AVFSFileIndexItem. Any other AVFSCacheItem throws
        // ClassCastException here.
        return addIndexItem((AVFSFileIndexItem) indexItem);
    }


    @Override
    public AVFSFileIndexItem getIndexItemForKey(String key, String extendKey) throws Exception {
        AVFSFileIndexItem indexItem = null;
        AVFSDBCursor cursor = null;
        synchronized (this) {
            if (mDB == null) {
                mDB = openDatabase();
            }
        }
        try {
            AVFSCacheLog.d(TAG, "execQuery");
            // Both columns together form the primary key, so at most one row can match, and a
            // single next() is enough.
            cursor = mDB.execQuery(String.format("select key, extend_key, filename, encrypt, file_md5, size, time, extended_data, className from %s where key = ? and extend_key = ?", TableName), new Object[]{key, extendKey});
            if (cursor.next()) {
                indexItem = new AVFSFileIndexItem();
                indexItem.mKey = cursor.getString(0);
                indexItem.mExtendsKey = cursor.getString(1);
                indexItem.mFileName = cursor.getString(2);
                // Reverses the 1/0 encoding written by addIndexItem.
                indexItem.mEncrypt = cursor.getInt(3) != 0;
                indexItem.mMd5 = cursor.getString(4);
                indexItem.mSize = cursor.getLong(5);
                indexItem.mTime = cursor.getLong(6);
                indexItem.mExtendsData = cursor.getString(7);
                indexItem.mClassName = cursor.getString(8);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Stays null when no row matched, which is how callers can tell that the entry is not
        // indexed.
        return indexItem;
    }

    @Override
    public boolean removeIndexItemForKey(String key, String extendKey) throws Exception {
        // Skips the delete when the module database file does not exist, so a removal never
        // creates a database.
        if (AVFSCacheUtils.getAVFSModuleDBPath(mModuleName).exists()) {
            synchronized (this) {
                if (mDB == null) {
                    mDB = openDatabase();
                }
            }
            AVFSCacheLog.d(TAG, "execUpdate");
            mDB.execUpdate(String.format("delete from %s where key = ? and extend_key = ?", TableName), new Object[]{key, extendKey});
        }
        return true;
    }

    @Override
    public boolean removeAllIndexItems() throws Exception {
        AVFSCacheLog.d(TAG, "removeAllIndexItems: ");
        // Same guard as removeIndexItemForKey, so clearing a module that never stored anything
        // does not create its database.
        if (AVFSCacheUtils.getAVFSModuleDBPath(mModuleName).exists()) {
            synchronized (this) {
                if (mDB == null) {
                    mDB = openDatabase();
                }
            }
            // Dropping the table leaves mDB pointing at a database without it, so the table is
            // recreated right away on the same handle.
            mDB.execUpdate(String.format(dropTableSql));
            AVFSCacheLog.d(TAG, "delete table AVFS_LEVEL_FILE_INDEX_TABLE_NAME");
            // Taken on the same monitor as the lazy open. This keeps the recreate from overlapping
            // another thread's first openDatabase call, which also runs the create statement.
            synchronized (this) {
                mDB.execUpdate(createTableSql);
                AVFSCacheLog.d(TAG, "create AVFS_LEVEL_FILE_INDEX_TABLE_NAME");
            }
        }

        return true;
    }

    /**
     * Runs the CREATE TABLE IF NOT EXISTS statement each time the handle is obtained, so the table
     * exists after every reopen.
     */
    private AVFSDataBase openDatabase() throws Exception {
        if (mDB == null) {
            try {
                // The handle comes from the shared database manager for this module name. The
                // table is then created on it if it does not already exist.
                mDB = AVFSDBManager.getInstance().getDBForModule(mModuleName);
                mDB.execUpdate(createTableSql);
                AVFSCacheLog.d(TAG, "getDB(): ", "create AVFS_LEVEL_FILE_INDEX_TABLE_NAME");
            } catch (Exception e) {
                throw e;
            }
        }

        return mDB;
    }

    /**
     * The file sits in a subdirectory derived from the key string, and the file itself carries
     * that same key string as its name.
     */
    private File getItemFile(AVFSFileIndexItem indexItem){
        return new File(AVFSCacheUtils.getAVFSModuleSubFile(AVFSCacheUtils.getAVFSModuleLevelFileDir(mModuleName), AVFSCacheUtils.getKeyString(indexItem.mKey, indexItem.mExtendsKey)),
                AVFSCacheUtils.getKeyString(indexItem.mKey, indexItem.mExtendsKey));
    }

    @Override
    public long lengthForKey(String key, String extendKey) {
        // Builds the same path as getItemFile, but from plain strings, so a length can be read
        // without an index item. For example, a missing file gives -1, while an existing empty
        // file gives 0.
        File file = new File(AVFSCacheUtils.getAVFSModuleSubFile(AVFSCacheUtils.getAVFSModuleLevelFileDir(mModuleName), AVFSCacheUtils.getKeyString(key, extendKey)),
                AVFSCacheUtils.getKeyString(key, extendKey));

        if (!file.exists()) {
            return -1;
        }
        return file.length();
    }

    @Override
    protected final boolean removeAllDataInternal() {
        return AVFSCacheUtils.removeFile(AVFSCacheUtils.getAVFSModuleLevelFileDir(mModuleName), false);
    }

    @Override
    protected final boolean removeDataForKeyInternal(AVFSCacheItem key) {
        // Deletes only this entry's file. Its index row is removed separately through
        // removeIndexItemForKey.
        return AVFSCacheUtils.removeFile(getItemFile((AVFSFileIndexItem) key), true);
    }

    @Override
    protected final void setCurrentMD5(AVFSCacheItem key) {
        ((AVFSFileIndexItem) key).mMd5 = AVFSCacheUtils.getMD5(getItemFile((AVFSFileIndexItem) key));
    }

    @Override
    protected final String getCurrentMD5(AVFSCacheItem key) {
        // Computes the same digest without changing the item. This lets it be compared with an
        // mMd5 that was read back from the index.
        return AVFSCacheUtils.getMD5(getItemFile((AVFSFileIndexItem) key));
    }

    @Override
    public ArrayList<String> extendsKeysForKey(String key) throws Exception {
        // An empty key gives null, whereas a key with no rows gives an empty list.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        ArrayList<String> keys = new ArrayList<>();
        synchronized (this) {
            if (mDB == null) {
                mDB = openDatabase();
            }
        }
        AVFSDBCursor cursor = null;
        try {
            cursor = mDB.execQuery(String.format("select key, extend_key from %s where key = ?", TableName), new Object[]{key});
            while (cursor.next()) {
                // Only the extend_key column (index 1) is collected. The key column is the same in
                // every row because of the where clause.
                keys.add(cursor.getString(1));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return keys;
    }

    @Override
    protected final OutputStream getRawOutputStream(AVFSCacheItem key) throws Exception {
        // FileOutputStream creates the file or truncates an existing one, so a write always
        // replaces the entry's previous contents.
        return new FileOutputStream(getItemFile((AVFSFileIndexItem)key));
    }

    @Override
    protected final InputStream getRawInputStream(AVFSCacheItem key) throws Exception {
        // Can give null when the file cannot be opened, because openInputStream swallows the
        // failure.
        return openInputStream((AVFSFileIndexItem)key);
    }

    /**
     * Locks are kept per entry under the map key key + "-" + extended key. A new
     * ReentrantReadWriteLock is created the first time no lock is found.
     */
    public Lock getWriteLock(AVFSFileIndexItem indexItem) {
        ReadWriteLock rwl = null;
        // ConcurrentHashMap does not make the separate get and put atomic. Holding the monitor
        // ensures that two threads missing the lock at once still end up sharing one lock instead
        // of each creating its own.
        synchronized (this) {
            // For example, key "img" with extended key "a" looks up the map key "img-a".
            rwl = mReadWriteLocks.get(indexItem.mKey + "-" + indexItem.mExtendsKey);

            if (rwl == null) {
                rwl = new ReentrantReadWriteLock();
                mReadWriteLocks.put(indexItem.mKey + "-" + indexItem.mExtendsKey, rwl);
            }
        }

        return rwl != null ? rwl.writeLock() : null;
    }

    @Override
    public Lock getWriteLock(AVFSCacheItem indexItem) {
        return getWriteLock((AVFSFileIndexItem) indexItem);
    }

    public Lock getReadLock(AVFSFileIndexItem indexItem) {
        ReadWriteLock rwl = null;
        // Uses the same map and map key as getWriteLock. A reader and a writer of one entry
        // therefore get the two halves of the same ReentrantReadWriteLock and exclude each other.
        synchronized (this) {
            rwl = mReadWriteLocks.get(indexItem.mKey + "-" + indexItem.mExtendsKey);

            if (rwl == null) {
                rwl = new ReentrantReadWriteLock();
                mReadWriteLocks.put(indexItem.mKey + "-" + indexItem.mExtendsKey, rwl);
            }
        }

        return rwl != null ? rwl.readLock() : null;
    }

    @Override
    public Lock getReadLock(AVFSCacheItem indexItem) {
        // Like the other overrides, this one casts and delegates, so only AVFSFileIndexItem
        // instances are accepted.
        return getReadLock((AVFSFileIndexItem) indexItem);
    }

    public InputStream getDecryptInputStream(@NonNull AVFSFileIndexItem key, InputStream inputStream) throws Exception {
        // The stream key must be the same string the encrypting side uses, or written data cannot
        // be read back.
        return AVFSCacheUtils.decorateInputStream(key.mKey + "-" + key.mExtendsKey, inputStream);
    }

    @Override
    public InputStream getDecryptInputStream(AVFSCacheItem key, InputStream inputStream) throws Exception {
        // Delegates to the typed overload, so the stream key is always built from the item's key
        // and extended key.
        return getDecryptInputStream((AVFSFileIndexItem) key, inputStream);
    }

    public OutputStream getEncrytOutputStream(@NonNull AVFSFileIndexItem key, OutputStream outputStream) throws Exception {
        // Uses key + "-" + extended key, matching getDecryptInputStream.
        return AVFSCacheUtils.decorateOutputStream(key.mKey + "-" + key.mExtendsKey, outputStream);
    }

    @Override
    public OutputStream getEncrytOutputStream(AVFSCacheItem key, OutputStream outputStream) throws Exception {
        // Casts and delegates. The wrapped stream is what the caller writes through when the entry
        // is encrypted.
        return getEncrytOutputStream((AVFSFileIndexItem) key, outputStream);
    }

}
