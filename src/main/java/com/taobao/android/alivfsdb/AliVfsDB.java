package com.taobao.android.alivfsdb;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The Class AliVfsDB.
 * Package the underlying database operations, the direct database-related operations.
 */
public class AliVfsDB {
    private DBHandlerPool dbHandle;
    public TaskScheduler concurrenceController;
    private ConcurrentHashMap<String, ISQLExtProcessor> extProcessors = new ConcurrentHashMap<String, ISQLExtProcessor>(1);

    private AliVfsDB() {
    }

    /**
     * Constructing a AliVfsDB database object
     *
     * @param dbPath the db path
     * @param dbVersion the db version
     * @param sqlConfigBase64 the db configuration, or null
     * @param cb callback
     * @return the aliDB object
     * @throws AliDBException the AliVfsdb entry exception
     */
    public static AliVfsDB create(final String dbPath, final int dbVersion, final String sqlConfigBase64, final IUpgradeCallback cb) throws AliDBException {
        // The pool must open before the scheduler is built on it. An AliDBException from opening
        // propagates and no instance is returned.
        AliVfsDB aliDB = new AliVfsDB();

        aliDB.openDatabase(cb, dbPath, dbVersion, sqlConfigBase64);
        aliDB.initConcurrenceController();

        return aliDB;
    }

    private void openDatabase(IUpgradeCallback callback, String path, int version, String sqlConfig) throws AliDBException {
        dbHandle = DBHandlerPool.create(new UpgradeCallbackBridge(this, callback), path, version, sqlConfig);
    }

    private void initConcurrenceController() {
        concurrenceController = new TaskScheduler(dbHandle);
    }

    /**
     * Setting the customized SQL parser.
     *
     * @param extType the ext type
     * @param processor the processor
     * @return int int
     */
    public int setSQLExtProcessor(String extType, ISQLExtProcessor processor) {
        // Empty, null and "sql" in any letter case are reserved and return -2. Registering an
        // existing extType replaces its processor, and a null processor makes ConcurrentHashMap
        // throw NullPointerException.
        if (TextUtils.isEmpty(extType) || extType.equalsIgnoreCase("sql")) {
            return -2;
        }

        extProcessors.put(extType, processor);

        return 0;
    }

    /**
     * Get the number of database connections in the current pool.
     *
     * @return int int
     */
    public int getDbConnectionCount() {
        // Reports 0 when no pool exists.
        if (null != dbHandle) {
            return dbHandle.currentDbConnectionCount;
        }

        return 0;
    }

    /**
     * Setting the number of database connection pool
     *
     * @param dbConnectionCount the db connection count
     * @return int int
     */
    public int setDbConnectionCount(int dbConnectionCount) {
        if (null != dbHandle) {
            return dbHandle.setDbConnectionCount(dbConnectionCount);
        }

        return 0;
    }

    /**
     * Close all the existing database connection
     *
     * @return int int
     * @throws AliDBException the AliDBException
     */
    public int closeConnections() throws AliDBException {
        if (null != dbHandle) {
            // Any non-zero result from the pool is raised as error -12.
            if (0 != dbHandle.closeConnections()) {
                throw new AliDBException(-12, "unable to close due to unfinalized statements or unfinished backups");
            }
        }

        return 0;
    }

    /**
     * Perform query operations
     *
     * @param sql the SQL statement
     * @param runnable to perform callback
     */
    public void execQuery(final String sql, final IExecCallback runnable) {
        DbStats.registerAliVfsDB();
        // The async variants build a task, stamp beginTime for cost stats, and queue it. The
        // callback runs later on the CallbackExecutor thread.
        DbTask task = new DbTask(sql, true);
        task.setExecCallBack(runnable);
        task.beginTime = DbStats.getTime();
        concurrenceController.scheduleNewTask(task);
    }

    /**
     * Perform query operations
     *
     * @param sql the SQL statement
     * @param sqlArgs Binding parameters
     * @param runnable to perform callback
     */
    public void execQuery(final String sql, final Object[] sqlArgs, final IExecCallback runnable) {
        DbStats.registerAliVfsDB();
        DbTask task = new DbTask(sql, true, sqlArgs);
        task.setExecCallBack(runnable);
        task.beginTime = DbStats.getTime();
        concurrenceController.scheduleNewTask(task);
    }

    /**
     * Execute sql statements
     *
     * @param sql the sql statements
     * @param runnable to perform callback
     */
    public void execUpdate(final String sql, final IExecCallback runnable) {
        DbStats.registerAliVfsDB();
        DbTask task = new DbTask(sql, false);
        task.setExecCallBack(runnable);
        task.beginTime = DbStats.getTime();
        concurrenceController.scheduleNewTask(task);
    }

    /**
     * Execute sql statements
     *
     * @param sql the sql statements
     * @param sqlArgs Binding parameters
     * @param runnable to perform callback
     */
    public void execUpdate(final String sql, final Object[] sqlArgs, final IExecCallback runnable) {
        DbStats.registerAliVfsDB();
        DbTask task = new DbTask(sql, false, sqlArgs);
        task.setExecCallBack(runnable);
        task.beginTime = DbStats.getTime();
        concurrenceController.scheduleNewTask(task);
    }

    /**
     * Performing operations on the sql expansion, and parsed by the specified SQL parser, and then execute
     *
     * @param extType the bound SQL parser
     * @param sql the ext statement
     * @param runnable to perform callback
     */
    public void execQueryExt(final String extType, final String sql, final IExecExtCallback runnable) {
        DbStats.registerAliVfsDB();
        // The processor is resolved now. Registering a processor later does not change tasks that
        // are already queued.
        ISQLExtProcessor processor = extProcessors.get(extType);
        DbTask oTask = new DbTask(extType, sql, processor, true);
        oTask.setExecExtCallBack(runnable);
        oTask.beginTime = DbStats.getTime();
        concurrenceController.scheduleNewTask(oTask);
    }

    /**
     * Performing operations on the sql expansion, and parsed by the specified SQL parser, and then execute
     *
     * @param extType the bound SQL parser
     * @param sql the ext statement
     * @param runnable to perform callback
     */
    public void execUpdateExt(final String extType, final String sql, final IExecExtCallback runnable) {
        DbStats.registerAliVfsDB();
        ISQLExtProcessor processor = extProcessors.get(extType);
        DbTask oTask = new DbTask(extType, sql, processor, false);
        oTask.setExecExtCallBack(runnable);
        oTask.beginTime = DbStats.getTime();
        concurrenceController.scheduleNewTask(oTask);
    }

    /**
     * Transactional operations
     *
     * @param transaction affairs
     * @param runnable to perform callback
     */
    public void inTransaction(final IAliDBTransaction transaction, final IExecCallback runnable) {
        // Transactions skip registerAliVfsDB and beginTime. aliDB is set so DBHandler can pass
        // this instance to the transaction callback.
        DbTask task = new DbTask("", false, null);
        StackCheckTransaction newTrans = new StackCheckTransaction();
        newTrans.transaction = transaction;
        task.isTranscation = true;
        task.transaction = newTrans;
        task.setExecCallBack(runnable);
        task.aliDB = this;
        concurrenceController.scheduleNewTask(task);
    }

    /**
     * Query
     *
     * @param sql the query statement
     * @return DbResult aliDB result
     */
    public DbResult execQuery(final String sql) {
        // The synchronous wrappers block the caller until the callback counts down the latch. The
        // one-slot array lets the callback hand back the result. If interrupted, they return
        // whatever is in the slot, possibly null, and the interrupt status stays cleared.
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbResult[] result = new DbResult[1];
        result[0] = null;

        execQuery(sql, new QueryCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Querying
     *
     * @param sql the query statement
     * @param args bound parameter
     * @return DbResult aliDB result
     */
    public DbResult execQuery(final String sql, final Object[] args) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbResult[] result = new DbResult[1];
        result[0] = null;

        execQuery(sql, args, new QueryWithArgsCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Executing update statement
     *
     * @param sql the update statement
     * @return DbResult db result
     */
    public DbResult execUpdate(final String sql) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbResult[] result = new DbResult[1];
        result[0] = null;

        execUpdate(sql, new UpdateCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Executing update statement
     *
     * @param sql the update statement
     * @param args bound parameter
     * @return DbResult db result
     */
    public DbResult execUpdate(final String sql, final Object[] args) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbResult[] result = new DbResult[1];
        result[0] = null;

        execUpdate(sql, args, new UpdateWithArgsCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Perform query operations
     * @param extType Using the analyzer
     * @param sql the SQL statement.
     * @return the DbExt result
     */
    public DbExtResult execQueryExt(final String extType, final String sql) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbExtResult[] result = new DbExtResult[1];
        result[0] = null;

        execQueryExt(extType, sql, new QueryExtCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Performing Update Updates
     * @param extType Using the analyzer
     * @param sql the sql
     * @return the DbExt result
     */
    public DbExtResult execUpdateExt(final String extType, final String sql) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbExtResult[] result = new DbExtResult[1];
        result[0] = null;

        execUpdateExt(extType, sql, new UpdateExtCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Perform transaction
     * @param transaction affairs
     * @return Database operating result
     */
    public DbResult inTransaction(final IAliDBTransaction transaction) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbResult[] result = new DbResult[1];
        result[0] = null;
        inTransaction(transaction, new TransactionCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Executing SQL updates in batches
     * @param sql the SQL statements
     * @return the db result
     */
    public DbResult execBatchUpdate(final String sql) {
        // Blocks like the other synchronous wrappers. The change count comes from the batch form
        // of getChangeCount.
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        final DbResult[] result = new DbResult[1];
        result[0] = null;

        execBatchUpdate(sql, new BatchUpdateCallback(this, result, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * The SQL statement batch updates
     * @param sql the SQL statement
     * @param runnable to perform callback
     */
    public void execBatchUpdate(final String sql, final IExecCallback runnable) {
        DbStats.registerAliVfsDB();

        DbTask task = new DbTask(sql, false);
        task.setExecCallBack(runnable);
        task.isBatch = true;
        task.beginTime = DbStats.getTime();
        concurrenceController.scheduleNewTask(task);
    }

    /**
     * The logger is static, so setting it affects every AliVfsDB instance.
     */
    public void setLogger(IDBLogger logger) {
        DbStats.logger = logger;
    }

    /*
     * Closes the connections when the object is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        // An AliDBException from closeConnections does not stop super.finalize, and the JVM
        // ignores exceptions thrown from finalizers.
        try {
            closeConnections();
        } finally {
            super.finalize();
        }
    }
}
