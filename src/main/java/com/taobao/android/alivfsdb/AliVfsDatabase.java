/*
 * Puts an encrypted database behind a task-based API. create builds a DbEngine, relaying its
 * upgrade hook to the caller's IUpgradeCallback with this facade as the argument, and then builds
 * a TaskScheduler over that engine. Each exec call packs its work into a DbTask, stamps a begin
 * time and hands the task to the scheduler, and the result comes back through a callback.
 * inTransaction does the same but skips the monitor registration and the begin time. Synchronous
 * overloads call the asynchronous version and block on a one-count latch until the callback stores
 * the result. Extension calls look up an ISQLExtProcessor by scene name in a concurrent map that
 * setSQLExtProcessor fills.
 */
package com.taobao.android.alivfsdb;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * <p>AliVfsDatabase是对外提供的接口,是处理数据库访问的高级抽象。</p>
 */
public class AliVfsDatabase {

    /**
     * Set once by initEngine during create; the connection-count and close methods treat null as
     * having no engine and return 0.
     */
    private DbEngine dbEngine;

    /**
     * Built after dbEngine because it is constructed over it; every exec and transaction call
     * passes its task through it.
     */
    private TaskScheduler scheduler;

    /**
     * Maps scene name to processor for the extension exec methods; the concurrent map lets
     * registration and lookup happen on different threads, and a repeated scene name replaces the
     * earlier processor.
     */
    private ConcurrentHashMap<String, ISQLExtProcessor> sqlExtProcessors = new ConcurrentHashMap<String, ISQLExtProcessor>(1);

    /**
     * Private so instances come only from create, which initializes the engine and the scheduler
     * in order.
     */
    private AliVfsDatabase() {
    }

    /**
     * The order matters because initScheduler reads dbEngine; if engine creation throws
     * AliDBException, no scheduler is built and no instance escapes.
     */
    public static AliVfsDatabase create(String dbPath, int version, String cipherKey, final IUpgradeCallback callback) throws AliDBException {
        AliVfsDatabase db = new AliVfsDatabase();
        db.initEngine(callback, dbPath, version, cipherKey);
        db.initScheduler();
        return db;
    }

    private void initEngine(final IUpgradeCallback callback, String dbPath, int version, String cipherKey) throws AliDBException {
        // Adapts the handler-level upgrade callback so the user receives this AliVfsDatabase
        // rather than the DBHandler; with a null user callback the upgrade does nothing here.
        dbEngine = DbEngine.create(new DBHandler.IDBHandlerUpgradeCallback() {
            @Override
            public void onUpgrade(DBHandler dbHandle, int oldVersion, int newVersion) {
                if (callback != null) {
                    callback.onUpgrade(AliVfsDatabase.this, oldVersion, newVersion);
                }
            }
        }, dbPath, version, cipherKey);
    }

    private void initScheduler() {
        scheduler = new TaskScheduler(dbEngine);
    }

    /**
     * Returns 0 on success, or -2 when the scene is empty or equals "sql" in any letter case, so
     * "SQL" and "Sql" are rejected and nothing is stored; a null processor makes
     * ConcurrentHashMap.put throw NullPointerException.
     */
    public int setSQLExtProcessor(String sceneName, ISQLExtProcessor processor) {
        int result = 0;
        if (TextUtils.isEmpty(sceneName) || sceneName.equalsIgnoreCase("sql")) {
            result = -2;
        } else {
            sqlExtProcessors.put(sceneName, processor);
        }
        return result;
    }

    public int getDbConnectionCount() {
        int count = 0;
        if (dbEngine != null) {
            count = dbEngine.getCurrentDbConnectionCount();
        }
        return count;
    }

    /**
     * Returns whatever count the engine reports after the change, or 0 when there is no engine.
     */
    public int setDbConnectionCount(int count) {
        int retCount = 0;
        if (dbEngine != null) {
            retCount = dbEngine.setDbConnectionCount(count);
        }
        return retCount;
    }

    /**
     * A nonzero engine result becomes AliDBException with code -12; otherwise the method returns
     * 0, including when there is no engine.
     */
    public int closeConnections() throws AliDBException {
        int result = 0;
        if (dbEngine != null) {
            result = dbEngine.closeConnections();
            if (result != 0) {
                throw new AliDBException(-12, "unable to close due to" +
                    " unfinalized statements or unfinished backups");
            }
        }
        result = 0;
        return result;
    }

    /**
     * 执行查询操作
     * @param sql 查询语句
     * @param callback 结果回调
     */
    public void execQuery(String sql, IExecCallback callback) {
        // Registers the AliVfsDBStat monitor point the first time a logger is present, before the
        // task is timed.
        AliVfsDbMonitor.registerAliVfsDB();
        // true marks a read; for a successful read, DbWorker sends the work-done signal only when
        // the caller closes the returned result set.
        DbTask task = new DbTask(sql, true);
        task.setExecCallBack(callback);
        // DbWorker logs SQLCost as endTime minus this value, so the cost includes time spent
        // queued; for example, a begin of 1000.0 and an end of 1250.0 give 250.0 ms.
        task.beginTime = AliVfsDbMonitor.getTime();
        scheduler.scheduleNewTask(task);
    }

    /**
     * 带参数的查询操作
     * @param sql 带？的SQL语句
     */
    public void execQuery(String sql, Object[] arguments, IExecCallback callback) {
        AliVfsDbMonitor.registerAliVfsDB();
        // DBHandler chooses the argument-binding execQuery only when this array is non-null,
        // binding its values to the ? placeholders.
        DbTask task = new DbTask(sql, true, arguments);
        task.setExecCallBack(callback);
        task.beginTime = AliVfsDbMonitor.getTime();
        scheduler.scheduleNewTask(task);
    }

    /**
     * 执行非查询操作
     * @param sql SQL语句
     * @param callback 结果回调
     */
    public void execUpdate(String sql, IExecCallback callback) {
        AliVfsDbMonitor.registerAliVfsDB();
        // false marks a write; DbWorker reports it done to the scheduler right after execution,
        // and DBHandler fills in the change count.
        DbTask task = new DbTask(sql, false);
        task.setExecCallBack(callback);
        task.beginTime = AliVfsDbMonitor.getTime();
        scheduler.scheduleNewTask(task);
    }

    public void execUpdate(String sql, Object[] arguments, IExecCallback callback) {
        AliVfsDbMonitor.registerAliVfsDB();
        DbTask task = new DbTask(sql, false, arguments);
        task.setExecCallBack(callback);
        task.beginTime = AliVfsDbMonitor.getTime();
        scheduler.scheduleNewTask(task);
    }


    public void execQueryExt(String scene, String operands, final IExecExtCallback callback) {
        AliVfsDbMonitor.registerAliVfsDB();
        // An unregistered scene yields a null processor, which is passed into the task as is.
        ISQLExtProcessor processor = sqlExtProcessors.get(scene);
        DbTask task = new DbTask(scene, operands, processor, true);
        // Only the ext callback is set; DbWorker casts the result to ExtDbResult before handing it
        // over.
        task.setExecExtCallBack(callback);
        task.beginTime = AliVfsDbMonitor.getTime();
        scheduler.scheduleNewTask(task);
    }

    /**
     * 以指定场景名执行扩展更新操作
     * @param scene  场景名
     * @param operands 与场景相关的操作对象
     */
    public void execUpdateExt(String scene, String operands, final IExecExtCallback callback) {
        AliVfsDbMonitor.registerAliVfsDB();
        ISQLExtProcessor processor = sqlExtProcessors.get(scene);
        DbTask task = new DbTask(scene, operands, processor, false);
        task.setExecExtCallBack(callback);
        task.beginTime = AliVfsDbMonitor.getTime();
        scheduler.scheduleNewTask(task);
    }

    public void inTransaction(IAliDBTransaction transaction, IExecCallback callback) {
        // Transactions carry empty SQL and no arguments; the work is the user's IAliDBTransaction
        // wrapped in a TransactionRunner.
        DbTask task = new DbTask("", false, null);
        TransactionRunner runner = new TransactionRunner();
        runner.transaction = transaction;
        task.isTranscation = true;
        task.transaction = runner;
        task.setExecCallBack(callback);
        // Lets DBHandler.execTransaction pass this facade into the transaction body, so the body
        // can issue its own calls.
        task.aliDB = this;
        scheduler.scheduleNewTask(task);
    }

    /**
     * 同步执行查询操作
     * @param sql 查询语句
     * @return 数据库处理结果
     */
    public DbResult execQuery(String sql) {
        // The latch counts down once when the callback fires on the executor thread, and the
        // one-element array carries the result out of the anonymous class; if the wait is
        // interrupted, the stack trace is printed and the slot's current value, possibly null, is
        // returned.
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final DbResult[] executeResult = new DbResult[1];
        executeResult[0] = null;
        execQuery(sql, new IExecCallback() {
            @Override
            public void onExecDone(DbResult dbResult) {
                executeResult[0] = dbResult;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    public DbResult execQuery(String sql, Object[] arguments) {
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final DbResult[] executeResult = new DbResult[1];
        executeResult[0] = null;
        execQuery(sql, arguments, new IExecCallback() {
            @Override
            public void onExecDone(DbResult dbResult) {
                executeResult[0] = dbResult;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    /**
     * 同步执行非查询操作
     * @param sql SQL语句
     * @return 数据库处理结果
     */
    public DbResult execUpdate(String sql) {
        // Same latch-and-slot wait as the synchronous query, wrapped around the asynchronous
        // write.
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final DbResult[] executeResult = new DbResult[1];
        executeResult[0] = null;
        execUpdate(sql, new IExecCallback() {
            @Override
            public void onExecDone(DbResult dbResult) {
                executeResult[0] = dbResult;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    public DbResult execUpdate(String sql, Object[] arguments) {
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final DbResult[] executeResult = new DbResult[1];
        executeResult[0] = null;
        execUpdate(sql, arguments, new IExecCallback() {
            @Override
            public void onExecDone(DbResult dbResult) {
                executeResult[0] = dbResult;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    /**
     * The extension variants wait in the same way but store an ExtDbResult, whose extResult holds
     * the processor's output.
     */
    public ExtDbResult execQueryExt(String scene, String operands) {
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final ExtDbResult[] executeResult = new ExtDbResult[1];
        executeResult[0] = null;
        execQueryExt(scene, operands, new IExecExtCallback() {
            @Override
            public void onExecDone(ExtDbResult extCallback) {
                executeResult[0] = extCallback;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    public ExtDbResult execUpdateExt(String scene, String operands) {
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final ExtDbResult[] executeResult = new ExtDbResult[1];
        executeResult[0] = null;
        execUpdateExt(scene, operands, new IExecExtCallback() {
            @Override
            public void onExecDone(ExtDbResult extCallback) {
                executeResult[0] = extCallback;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    /**
     * The body runs on the scheduler's worker while this thread waits; DBHandler.execTransaction
     * reports an error only when beginTransaction fails or no handle exists, so a rolled-back
     * transaction still returns no error.
     */
    public DbResult inTransaction(IAliDBTransaction transaction) {
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final DbResult[] executeResult = new DbResult[1];
        executeResult[0] = null;
        inTransaction(transaction, new IExecCallback() {
            @Override
            public void onExecDone(DbResult dbResult) {
                executeResult[0] = dbResult;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    /**
     * 同步执行批操作
     */
    public DbResult execBatchUpdate(String batchSql) {
        final CountDownLatch syncLatch = new CountDownLatch(1);
        final DbResult[] executeResult = new DbResult[1];
        executeResult[0] = null;
        execBatchUpdate(batchSql, new IExecCallback() {
            @Override
            public void onExecDone(DbResult dbResult) {
                executeResult[0] = dbResult;
                syncLatch.countDown();
            }
        });
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return executeResult[0];
    }

    /**
     * 异步批处理操作
     * @param batchSql   语句为同一种操作，如: 创建表语句 <br>
     * create table a (x integer, y text); <br>
     * create table b (x integer, y text); <br>
     * 或其它的操作
     */
    public void execBatchUpdate(String batchSql, IExecCallback callback) {
        AliVfsDbMonitor.registerAliVfsDB();
        // isBatch makes DBHandler run the whole string through execBatchUpdate and read the change
        // count with getChangeCount(true).
        DbTask task = new DbTask(batchSql, false);
        task.setExecCallBack(callback);
        task.isBatch = true;
        task.beginTime = AliVfsDbMonitor.getTime();
        scheduler.scheduleNewTask(task);
    }

    /**
     * The logger is a static field in AliVfsDbMonitor, so setting it on one database applies to
     * every instance.
     */
    public void setLogger(IDBLogger logger) {
        AliVfsDbMonitor.logger = logger;
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes the connections when the object is collected; if closeConnections throws
        // AliDBException, super.finalize still runs.
        try {
            closeConnections();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns the scheduler that queues every task of this database.
     */
    public TaskScheduler getConcurrenceController() {
        return scheduler;
    }

}
