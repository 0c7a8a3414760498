/*
 * Stores key-value cache entries in SQLite across two per-module databases. The plain one holds
 * each key's metadata row, plus the value when unencrypted; the encrypted one holds only key and
 * value for encrypted entries. Each operation lazily opens the handle it needs under the instance
 * monitor, creating the table on first open, then runs parameterised SQL. Reads take metadata from
 * the plain table and, when the encrypt flag is set, the value from the encrypted table. The
 * stream, lock and MD5 hooks hand data through unchanged or return null, so values travel as
 * in-memory byte arrays held by the item.
 */
package com.taobao.alivfssdk.storage.kv;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSDBCursor;
import com.taobao.alivfssdk.adapter.AVFSDataBase;
import com.taobao.alivfssdk.database.AVFSDBManager;
import com.taobao.alivfssdk.storage.AVFSAbsCacheStorage;
import com.taobao.alivfssdk.storage.AVFSCacheItem;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.alivfssdk.utils.AVFSCacheUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;

/**
 * KV存储实现
 */
public class AVFSSQLiteCacheStorage extends AVFSAbsCacheStorage {
    /**
     * 明文存储数据库
     */
    private AVFSDataBase db;

    /**
     * 密文存储数据库
     */
    private AVFSDataBase encryptDb;

    /**
     * 内部KV表名
     */
    private final static String kAVFSDBTableName = "AVFS_KV_TABLE";

    /**
     * 明文表创建SQL语句
     */
    private final String createTableSql = String.format("CREATE TABLE IF NOT EXISTS %s (key TEXT PRIMARY KEY, value BLOB, encrypt INTEGER, size INTEGER, time INTEGER, extended_data TEXT, className TEXT )", kAVFSDBTableName);

    /**
     * 加密表创建的SQL语句
     */
    private final String createEncryptTableSql = String.format("CREATE TABLE IF NOT EXISTS %s (key TEXT PRIMARY KEY, value BLOB )", kAVFSDBTableName);

    /**
     * 删除明文表数据SQL语句
     */
    private final String dropTableSql = String.format("DROP TABLE IF EXISTS %s", kAVFSDBTableName);

    public AVFSSQLiteCacheStorage(String moduleName) {
        super(moduleName);
    }

    /**
     * These base-class overrides cast to AVFSKVItem and forward to the typed overloads, so any
     * other item type throws ClassCastException.
     */
    @Override
    public boolean addIndexItem(AVFSCacheItem item) throws Exception {
        return addIndexItem((AVFSKVItem) item);
    }

    @Override
    public InputStream getDecryptInputStream(AVFSCacheItem item, InputStream input) throws Exception {
        return getDecryptInputStream((AVFSKVItem) item, input);
    }

    @Override
    public OutputStream getEncrytOutputStream(AVFSCacheItem item, OutputStream output) throws Exception {
        return getEncrytOutputStream((AVFSKVItem) item, output);
    }

    @Override
    public Lock getReadLock(AVFSCacheItem item) {
        return getReadLock((AVFSKVItem) item);
    }

    @Override
    public Lock getWriteLock(AVFSCacheItem item) {
        return getWriteLock((AVFSKVItem) item);
    }

    /**
     * 获取写锁
     *
     * @return 写锁
     */
    public Lock getWriteLock(AVFSKVItem data) {
        // Returns null for every item, as the read-lock variant below does, so this class hands
        // out no per-item lock.
        return null;
    }

    /**
     * 获取读锁
     *
     * @return 读锁
     */
    public Lock getReadLock(AVFSKVItem data) {
        return null;
    }

    /**
     * 获取解密输入流
     *
     * @param input 输入流
     * @return 解密后的输入流
     */
    public InputStream getDecryptInputStream(@NonNull AVFSKVItem data, InputStream input) throws Exception {
        // Returns the input unchanged; encrypted values are kept apart by storing them in the
        // encrypted database rather than by transforming the bytes here.
        return input;
    }

    /**
     * 获取加密输出流
     *
     * @param output 输出流
     * @return 加密后的输出流
     */
    public OutputStream getEncrytOutputStream(@NonNull AVFSKVItem data, OutputStream output) throws Exception {
        return output;
    }

    @Override
    public AVFSKVItem generateItemIndexForKey(@NonNull String key, Object value, int encrytType) throws Exception {
        // An empty or null key yields null; otherwise the item carries only key, encryption choice
        // and the value's runtime class name, with mValue still unset, so value must be non-null.
        AVFSKVItem indexItem = null;
        if (!TextUtils.isEmpty(key)) {
            indexItem = new AVFSKVItem();
            indexItem.mKey = key;
            indexItem.setEncrypted(needEncrypt(encrytType));
            indexItem.setClassName(value.getClass().getName());
        }
        return indexItem;
    }

    public boolean addIndexItem(AVFSKVItem item) throws Exception {
        boolean isSuccess;
        // A null item is reported as failure without opening any database.
        if (item != null) {
            synchronized (this) {
                // The plain database is opened for both branches because it always receives the
                // metadata row.
                if (this.db == null) {
                    this.db = openDb();
                }
            }
            // Encrypted items are split: the plain row gets key, flag, size, time and class name
            // with no value, and the encrypted row gets key and value. Insert or replace
            // overwrites an existing row for the key, including clearing extended_data.
            if (item.mEncrypted) {
                synchronized (this) {
                    if (encryptDb == null) {
                        encryptDb = openEncryptDb();
                    }
                }
                // size is the value's byte length, e.g. 12 for a 12-byte value, so mValue must
                // already be set, for example by flushing the item's output stream.
                db.execUpdate(String.format("insert or replace into %s (key, encrypt, size, time, className) values (?, ?, ?, ?, ?)", kAVFSDBTableName), new Object[]{item.mKey, item.mEncrypted ? 1 : 0, item.mValue.length, System.currentTimeMillis(), item.mClassName});
                encryptDb.execUpdate(String.format("insert or replace into %s (key, value) values (?, ?)", kAVFSDBTableName), new Object[]{item.mKey, item.mValue});
            } else {
                db.execUpdate(String.format("insert or replace into %s (key, value, encrypt, size, time, className) values (?, ?, ?, ?, ?, ?)", kAVFSDBTableName), new Object[]{item.mKey, item.mValue, item.mEncrypted ? 1 : 0, item.mValue.length, System.currentTimeMillis(), item.mClassName});
            }
            // Success here only means no exception was thrown.
            isSuccess = true;
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public AVFSKVItem getIndexItemForKey(String key) throws Exception {
        AVFSKVItem item = null;
        if (!TextUtils.isEmpty(key)) {
            AVFSDBCursor cursor = null;
            synchronized (this) {
                if (db == null) {
                    db = openDb();
                }
            }
            try {
                cursor = db.execQuery(String.format("select key, value, encrypt, size, time, extended_data, className from %s where key = ?", kAVFSDBTableName), new Object[]{key});
                // key is the primary key, so at most one row can match.
                if (cursor.next()) {
                    item = new AVFSKVItem();
                    item.mKey = cursor.getString(0);
                    item.mValue = cursor.getBytes(1);
                    // Any nonzero encrypt column counts as encrypted.
                    item.mEncrypted = cursor.getInt(2) != 0;
                    item.mSize = cursor.getLong(3);
                    item.mTime = cursor.getLong(4);
                    item.mExtendsData = cursor.getString(5);
                    item.mClassName = cursor.getString(6);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // For encrypted entries the plain row stores no value, so the value comes from the
            // encrypted database; if that database has no row for the key, mValue keeps what the
            // plain row held.
            if (item != null && item.mEncrypted) {
                AVFSDBCursor encryptCursor = null;
                synchronized (this) {
                    if (encryptDb == null) {
                        encryptDb = openEncryptDb();
                    }
                }
                try {
                    encryptCursor = encryptDb.execQuery(String.format("select key, value from %s where key = ?", kAVFSDBTableName), new Object[]{key});
                    if (encryptCursor.next()) {
                        item.mValue = encryptCursor.getBytes(1);
                    }
                } finally {
                    if (encryptCursor != null) {
                        encryptCursor.close();
                    }
                }
            }
            // A row left without a value, e.g. metadata whose encrypted copy is missing, is
            // deleted from both databases and the lookup reports a miss.
            if (item != null && item.mValue == null) {
                removeIndexItemForKey(key);
                item = null;
            }
        }

        return item;
    }

    @Override
    public boolean removeIndexItemForKey(String key) throws Exception {
        boolean isSuccess = true;
        if (!TextUtils.isEmpty(key)) {
            // When the module's plain database file does not exist yet, nothing is deleted and
            // true is still returned; the encrypted database is touched only when its own file
            // exists.
            if (AVFSCacheUtils.getAVFSModuleDBPath(mModuleName).exists()) {
                synchronized (this) {
                    if (db == null) {
                        db = openDb();
                    }
                }
                db.execUpdate(String.format("delete from %s where key = ?", kAVFSDBTableName), new Object[]{key});
                if (AVFSCacheUtils.getAVFSModuleEncryptDBPath(mModuleName).exists()) {
                    synchronized (this) {
                        if (encryptDb == null) {
                            encryptDb = openEncryptDb();
                        }
                    }
                    encryptDb.execUpdate(String.format("delete from %s where key = ?", kAVFSDBTableName), new Object[]{key});
                }
            }
        }
        return isSuccess;
    }

    @Override
    public boolean removeAllIndexItems() throws Exception {
        boolean isSuccess = true;
        // Each database is cleared by dropping and recreating its table, and only when its file
        // exists; true is returned whenever no exception is thrown.
        if (AVFSCacheUtils.getAVFSModuleDBPath(mModuleName).exists()) {
            synchronized (this) {
                if (db == null) {
                    db = openDb();
                }
            }
            // After the drop the table is recreated right away on the same handle, which other
            // threads may be using. Otherwise later queries would hit a missing table.
            db.execUpdate(dropTableSql);
            synchronized (this) {
                db.execUpdate(createTableSql);
            }
            if (AVFSCacheUtils.getAVFSModuleEncryptDBPath(mModuleName).exists()) {
                synchronized (this) {
                    if (encryptDb == null) {
                        encryptDb = openEncryptDb();
                    }
                }
                encryptDb.execUpdate(dropTableSql);
                synchronized (this) {
                    encryptDb.execUpdate(createEncryptTableSql);
                }
            }
        }
        return isSuccess;
    }

    @Override
    public long lengthForKey(String key) throws Exception {
        // Goes through the full lookup, so a value-less entry is deleted as a side effect; an
        // empty or unknown key yields 0.
        AVFSKVItem item = getIndexItemForKey(key);
        return item != null && item.mValue != null ? item.mValue.length : 0;
    }

    /**
     * Every caller holds the instance monitor when calling this. The null check returns the cached
     * handle on repeat calls, so the create-if-not-exists statement runs once per handle.
     */
    private AVFSDataBase openDb() throws Exception {
        AVFSCacheLog.d("AVFSSQLiteCacheStorage", "getDB: ", this.mModuleName);
        if (this.db == null) {
            try {
                this.db = AVFSDBManager.getInstance().getDBForModule(this.mModuleName);
                this.db.execUpdate(this.createTableSql);
            } catch (Exception e) {
                throw e;
            }
        }
        return this.db;
    }

    /**
     * Same lazy open as openDb, for the encrypted database and its two-column table, and likewise
     * always called under the instance monitor.
     */
    private AVFSDataBase openEncryptDb() throws Exception {
        if (this.encryptDb == null) {
            try {
                this.encryptDb = AVFSDBManager.getInstance().getEncryptDBForModule(this.mModuleName);
                this.encryptDb.execUpdate(createEncryptTableSql);
            } catch (Exception e) {
                throw e;
            }
        }
        return this.encryptDb;
    }

    @Override
    protected final void setCurrentMD5(AVFSCacheItem indexItem) {
        // Nothing is recorded, since setMD5 on AVFSKVItem ignores its argument.
        if (indexItem != null) {
            ((AVFSKVItem)indexItem).setMD5(null);
        }
    }

    @Override
    protected final String getCurrentMD5(AVFSCacheItem item) {
        return null;
    }

    @Override
    protected final InputStream getRawInputStream(AVFSCacheItem item) throws Exception {
        // The stream reads the item's in-memory value as loaded by getIndexItemForKey.
        return item == null ? null : new ByteArrayInputStream(((AVFSKVItem)item).mValue);
    }

    @Override
    protected final OutputStream getRawOutputStream(AVFSCacheItem item) throws Exception {
        // Bytes written here reach mValue only once the returned stream is flushed.
        return item == null ? null : ((AVFSKVItem)item).getValueOutputStream();
    }

    @Override
    protected final boolean removeAllDataInternal() {
        // Returns true without work; the data lives in the table rows that removeAllIndexItems
        // drops.
        return true;
    }

    @Override
    protected final boolean removeDataForKeyInternal(AVFSCacheItem item) {
        // Returns true without work; the value is deleted with its rows by removeIndexItemForKey.
        return true;
    }
}
