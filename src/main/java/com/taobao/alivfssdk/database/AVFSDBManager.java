/*
 * Keeps one lazily created database per module in a shared singleton, with plain and encrypted
 * databases cached in the same map. Encrypted entries are keyed by the module name plus
 * "_Encrypt". A lookup reads the map under the instance lock, creates a missing database outside
 * the lock through the factory from AVFSAdapterManager, and puts it back under the lock. Removal
 * closes the cached instance and drops it from the map; the plain variant also deletes the
 * module's files.
 */
package com.taobao.alivfssdk.database;

import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.adapter.AVFSDBFactory;
import com.taobao.alivfssdk.adapter.AVFSDataBase;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.alivfssdk.utils.AVFSCacheUtils;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

/**
 * 数据库管理类，每个模块都对应一个数据库
 */
public class AVFSDBManager {

    //内部存储所有的数据库的实例
    private HashMap<String, AVFSDataBase> dbByName;

    //单例对象，只需要一个实例即可
    private static volatile AVFSDBManager instance = null;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static AVFSDBManager getInstance() {
        if (instance == null) {
            synchronized (AVFSDBManager.class) {
                if (instance == null)
                    instance = new AVFSDBManager();
            }
        }
        return instance;
    }

    public AVFSDBManager() {
        dbByName = new HashMap();
    }

    /**
     * 给业务提供默认的DB
     */
    public AVFSDataBase getDefaultDB() throws Exception {
        // The default database is simply the module named "AVFSDefaultModule", so removing that
        // module also removes the default database.
        return getDBForModule("AVFSDefaultModule");
    }

    /**
     * 给业务提供默认的加密DB
     */
    public AVFSDataBase getDefaultEncryptDB() throws Exception {
        return getEncryptDBForModule("AVFSDefaultModule");
    }

    /**
     * 获取某个模块的数据库，不存在时创建
     */
    public AVFSDataBase getDBForModule(String moduleName) throws Exception {
        // An empty or null name returns null instead of throwing, so callers must check the
        // result.
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        AVFSCacheLog.d("AVFSDBManager", "getDBForModule", moduleName);
        AVFSDataBase db;
        synchronized (this) {
            db = dbByName.get(moduleName);
        }
        if (db == null) {
            db = createDBForModule(moduleName);
            // A null from createDBForModule, when no factory is set, is not cached, so the next
            // call tries to create the database again.
            if (db != null) {
                synchronized (this) {
                    dbByName.put(moduleName, db);
                }
            }
        }
        return db;
    }

    /**
     * 获取某个模块的加密数据库，不存在时创建
     */
    public AVFSDataBase getEncryptDBForModule(String moduleName) throws Exception {
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        AVFSCacheLog.d("AVFSDBManager", "getEncryptDBForModule", moduleName);
        AVFSDataBase db;
        // For module "user", the encrypted instance is cached under "user_Encrypt", apart from the
        // plain "user" entry.
        String encryptDBName = moduleName + "_Encrypt";
        synchronized (this) {
            db = dbByName.get(encryptDBName);
        }
        if (db == null) {
            db = createEncryptDBForModule(moduleName);
            if (db != null) {
                synchronized (this) {
                    dbByName.put(encryptDBName, db);
                }
            }
        }
        return db;
    }

    /**
     * 删除某个模块的DB数据库
     */
    public boolean removeDBForModule(String moduleName) {
        AVFSCacheLog.d("AVFSDBManager", "removeDBForModule", moduleName);
        synchronized (this) {
            AVFSDataBase db = dbByName.get(moduleName);
            if (db != null) {
                dbByName.remove(moduleName);
                db.close();
            }
        }
        // Starts true, so a module with no files on disk counts as removed; every file that exists
        // must delete for the result to stay true.
        boolean isSuccess = true;
        // The files are deleted only after the cached instance has been closed and dropped under
        // the lock.
        File dbFile = AVFSCacheUtils.getAVFSModuleDBPath(moduleName);
        if (dbFile.exists()) {
            isSuccess = dbFile.delete();
        }
        File dbJournalFile = AVFSCacheUtils.getAVFSModuleDBJournalPath(moduleName);
        if (dbJournalFile.exists()) {
            // Because of the short-circuit, the journal is not deleted if deleting the database
            // file already failed.
            isSuccess = (isSuccess && dbJournalFile.delete());
        }
        return isSuccess;
    }

    /**
     * 关闭并移除某个模块的Encrypt DB实例，文件不删除，始终返回false
     */
    public boolean removeEncryptDBForModule(String moduleName) {
        AVFSCacheLog.d("AVFSDBManager", "removeEncryptDBForModule", moduleName);
        synchronized (this) {
            AVFSDataBase db = dbByName.get(moduleName + "_Encrypt");
            if (db != null) {
                dbByName.remove(moduleName + "_Encrypt");
                db.close();
            }
        }
        AVFSCacheUtils.getAVFSModuleDBPath(moduleName).exists();
        AVFSCacheUtils.getAVFSModuleDBJournalPath(moduleName).exists();
        return false;
    }

    public AVFSDataBase createDBForModule(String moduleName) throws Exception {
        AVFSCacheLog.d("AVFSDBManager", "createDBForModule: ", moduleName);
        AVFSDBFactory factory = AVFSAdapterManager.getInstance().getDBFactory();
        if (factory == null) {
            return null;
        }
        // The database is opened at the module's path from AVFSCacheUtils; the encrypted variant
        // uses a separate path helper.
        AVFSDataBase db = factory.createDataBase(AVFSCacheUtils.getAVFSModuleDBPath(moduleName).getPath());
        return db;
    }

    public AVFSDataBase createEncryptDBForModule(String moduleName) throws Exception {
        AVFSCacheLog.d("AVFSDBManager", "createEncryptDBForModule: ", moduleName);
        AVFSDBFactory factory = AVFSAdapterManager.getInstance().getDBFactory();
        if (factory == null) {
            return null;
        }
        // The second argument is derived from the module name, so it is the same on every creation.
        AVFSDataBase db = factory.createDataBase(AVFSCacheUtils.getAVFSModuleEncryptDBPath(moduleName).getPath(), moduleName + "_Encrypt");
        return db;
    }
}
