/*
 * Wraps a CipherDatabase: create opens it, with or without a key, and relays schema upgrades, and
 * then DbWorker calls excutePreExt, executeSql and excutePostExt for each task. executeSql sends a
 * task to execTransaction or to execOperation, which splits reads into queryOperation and writes
 * into updateOperation. Each of these turns the cipher result into a DbResult, carrying a DbError
 * on failure. After a successful, logged task that is not a transaction, it commits to
 * CipherDBStat a SQLCost that covers only the database call.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherDBException;
import com.taobao.android.cipherdb.CipherDatabase;
import com.taobao.android.cipherdb.CipherError;
import com.taobao.android.cipherdb.CipherQueryResult;
import com.taobao.android.cipherdb.CipherUpdateResult;
import com.taobao.android.cipherdb.ICipherDBUpgradeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * DBHandler是数据库访问对象,是对CipherDB的包装
 */
public class DBHandler {

    public static interface IDBHandlerUpgradeCallback {
        public void onUpgrade(DBHandler handle, int oldVersion, int newVersion);
    }

    private DBHandler() {
    }

    /**
     * Constructor failures become AliDBException with the same code and message; open failures are
     * logged to the Init point and then rethrown.
     */
    public static DBHandler create(final IDBHandlerUpgradeCallback callback, String dbPath, int version, String cipherKey) throws AliDBException {
        final DBHandler handler = new DBHandler();
        CipherDatabase cipherDB;
        try {
            // A null key selects the two-argument CipherDatabase constructor; any other key goes
            // to the keyed constructor.
            if (cipherKey == null) {
                cipherDB = new CipherDatabase(dbPath, version);
            } else {
                cipherDB = new CipherDatabase(dbPath, version, cipherKey);
            }
        } catch (CipherDBException e) {
            throw new AliDBException(e.getErrorCode(), e.getMessage());
        }
        // onUpgrade may run before open returns, so the callback sets handler.cipherDB before
        // handing the handler on.
        CipherError result = cipherDB.open(2228230, new ICipherDBUpgradeCallback() {
            @Override
            public void onUpgrade(CipherDatabase cipherDB, int oldVersion, int newVersion) {
                handler.cipherDB = cipherDB;
                // callback is invoked without a null check, so it must be non-null whenever an
                // upgrade happens.
                callback.onUpgrade(handler, oldVersion, newVersion);
            }
        });
        // A null result or an error code of 0 counts as a successful open.
        if (result != null && result.errorCode != 0) {
            // The AliVfsDB new version is lower than old version
            if (-8 == result.errorCode) {
                result.errorMsg = "The AliVfsDB new version is lower than the old version";
            }
            AliVfsDbMonitor.logFail(AliVfsDbMonitor.MONITOR_POINT_DB_INIT, new DbError(result.errorCode, result.errorMsg), null);
            throw new AliDBException(result.errorCode, result.errorMsg);
        }
        // This is the final assignment of cipherDB.
        handler.cipherDB = cipherDB;
        return handler;
    }

    /**
     * Returns true when no database is held or when its close returns no CipherError; any returned
     * error gives false.
     */
    public boolean close() {
        if (cipherDB != null) {
            return cipherDB.close() == null;
        } else {
            return true;
        }
    }

    /**
     * Lets the task turn its extension scene into SQL before execution; a null error lets the
     * worker go on to executeSql.
     */
    public DbResult excutePreExt(DbTask task) {
        DbError aliDBError = task.processExtSqlIfNeeded();
        return new DbResult(aliDBError);
    }

    public DbResult execOperation(DbTask task) {
        DbResult result;
        if (task.isRead) {
            result = queryOperation(task);
        } else {
            result = updateOperation(task);
        }
        return result;
    }

    public DbResult executeSql(DbTask task) {
        // Registers CipherDBStat on first use; this timer covers only the database call, unlike
        // the cost DbWorker logs, which includes queueing.
        AliVfsDbMonitor.registerCipherDB();
        double beginTime = AliVfsDbMonitor.getTime();
        DbResult result = null;
        if (task.isTranscation) {
            result = execTransaction(task);
        } else {
            result = execOperation(task);
        }
        // Commits only for a success with isLog set; Type is "SQL" or the task's extType,
        // Operation is Update or Query, and transactions are timed but never committed.
        if (result.aliDBError == null && task.isLog) {
            double endTime = AliVfsDbMonitor.getTime();
            double sqlCost = endTime - beginTime;
            Map<String, Double> measures = new HashMap<String, Double>();
            measures.put(AliVfsDbMonitor.MEASURE_SQL_COST, sqlCost);
            Map<String, String> dimensions = new HashMap<String, String>();
            if (!task.isExt()) {
                dimensions.put(AliVfsDbMonitor.DIMENSION_SQL_TYPE, "SQL");
            } else {
                dimensions.put(AliVfsDbMonitor.DIMENSION_SQL_TYPE, task.extType);
            }
            if (!task.isRead) {
                dimensions.put(AliVfsDbMonitor.DIMENSION_OPERATION, AliVfsDbMonitor.OPERATION_UPDATE);
            } else {
                dimensions.put(AliVfsDbMonitor.DIMENSION_OPERATION, AliVfsDbMonitor.OPERATION_QUERY);
            }
            if (!task.isTranscation) {
                AliVfsDbMonitor.logStat(AliVfsDbMonitor.MONITOR_POINT_STAT_CIPHERDB, dimensions, measures);
            }
        }
        return result;
    }

    public DbResult execTransaction(DbTask task) {
        DbResult result;
        if (cipherDB != null) {
            try {
                cipherDB.beginTransaction();
            } catch (CipherDBException e) {
                return new DbResult(new DbError(e.getErrorCode(), e.getMessage()));
            }
            TransactionRunner transaction = task.transaction;
            try {
                // A true return from the runner means roll back, so setTransactionSuccessful is
                // skipped; finally ensures endTransaction runs even when the body throws, and the
                // exception then propagates.
                boolean needRollback = transaction.onTransaction(task.aliDB);
                if (!needRollback) {
                    cipherDB.setTransactionSuccessful();
                }
            } finally {
                cipherDB.endTransaction();
            }
            // Success here means only that the transaction ran; a rolled-back transaction also
            // returns no error.
            result = new DbResult(null);
        } else {
            // Code -3 when no database handle is held.
            result = new DbResult(new DbError(-3, "Handle is NULL"));
        }
        return result;
    }

    public DbResult excutePostExt(DbTask task, DbResult result) {
        DbResult newResult = task.processExtResultIfNeeded(result);
        return newResult;
    }

    private DbResult queryOperation(DbTask task) {
        CipherQueryResult queryResult = null;
        if (task.arguments == null) {
            queryResult = cipherDB.execQuery(task.sql);
        } else {
            queryResult = cipherDB.execQuery(task.sql, task.arguments);
        }
        DbResult res;
        // A null cipher result maps to -1 "General error", a nonzero cipher error code and message
        // are copied, and otherwise the rows are wrapped in a DbResultSet.
        if (queryResult == null) {
            res = new DbResult(new DbError(-1, "General error"));
        } else if (queryResult.cipherDBError != null && queryResult.cipherDBError.errorCode != 0) {
            res = new DbResult(new DbError(queryResult.cipherDBError.errorCode, queryResult.cipherDBError.errorMsg));
        } else {
            res = new DbResult(null, new DbResultSet(queryResult.cipherResultSet));
        }
        return res;
    }

    private DbResult updateOperation(DbTask task) {
        CipherUpdateResult updateResult = null;
        // Batch strings go through execBatchUpdate, and any arguments are ignored.
        if (task.isBatch) {
            updateResult = cipherDB.execBatchUpdate(task.sql);
        } else {
            if (task.arguments == null) {
                updateResult = cipherDB.execUpdate(task.sql);
            } else {
                updateResult = cipherDB.execUpdate(task.sql, task.arguments);
            }
        }
        DbResult result = null;
        if (updateResult == null) {
            result = new DbResult(new DbError(-1, "General error"));
        } else if (updateResult.cipherDBError != null && updateResult.cipherDBError.errorCode != 0) {
            result = new DbResult(new DbError(updateResult.cipherDBError.errorCode, updateResult.cipherDBError.errorMsg));
        } else {
            result = new DbResult(null);
            int modifyCount;
            // The flag passed to getChangeCount follows isBatch; a count of zero or less leaves
            // changeCount at its default of 0.
            if (task.isBatch) {
                modifyCount = cipherDB.getChangeCount(true);
            } else {
                modifyCount = cipherDB.getChangeCount(false);
            }
            if (modifyCount > 0) {
                result.changeCount = modifyCount;
            }
        }
        return result;
    }

    /**
     * Package-visible; assigned in create, and possibly earlier from inside the upgrade callback.
     */
    CipherDatabase cipherDB;
}
