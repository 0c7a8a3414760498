/*
 * Keeps a FIFO queue of open DBHandler connections to one database and exposes it as a Queue by
 * passing every Queue method straight through to that queue. create opens a single handler, the
 * only one given the upgrade callback, then points SQLite's temp store directory at the database
 * file's folder. setDbConnectionCount later opens or closes handlers to reach a target and tracks
 * the open count in currentDbConnectionCount, which the scheduler reads to tell whether the
 * database is closed. Handlers are lent out with poll and returned with offer, so size counts only
 * idle handlers.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.UpdateResult;
import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class DBHandlerPool implements Queue<DBHandler> {

    private String dbPath;
    private String dbKey;
    private int openFlags;
    /**
     * Opened minus closed handlers, which differs from size() while handlers are lent out to
     * running tasks.
     */
    public int currentDbConnectionCount = 0; //实际上open的connection数量
    private LinkedBlockingQueue<DBHandler> handlers;
    /**
     * TaskScheduler.dispatch stores here the handler it took for a transaction task, so tasks
     * issued from inside that transaction reuse the same connection.
     */
    public DBHandler transactionHandler; //用于在事务中使用


    private DBHandlerPool() {
        handlers = new LinkedBlockingQueue<>();
    }

    public static DBHandlerPool create(DBHandler.IDBHandlerUpgradeCallback upgradeCallback, String dbPath, int openFlags, String dbKey) throws AliDBException {
        DBHandlerPool pool = new DBHandlerPool();
        pool.init(upgradeCallback, dbPath, openFlags, dbKey);
        return pool;
    }

    //只在第一个handler上设置临时文件目录
    private void applyTempDirectory(String dbPath) {
        if (handlers != null && handlers.size() > 0) {
            DBHandler handler = handlers.poll();
            File f = new File(dbPath);
            if (f != null && f.getParent() != null) {
                // Single quotes are doubled so the path stays inside the SQL string literal, e.g.
                // folder /data/a'b gives '/data/a''b'.
                String sql = "PRAGMA temp_store_directory='" + f.getParent().replace("'", "''") + "'";
                UpdateResult result = handler.cipherDb.execUpdate(sql);
                // The exception leaves before the offer below, so on failure this handler is not
                // put back in the queue.
                if (result.cipherDBError != null) {
                    throw new AliDBException(result.cipherDBError.errorCode, result.cipherDBError.errorMsg);
                }
            }
            handlers.offer(handler);
        }
    }

    private void init(DBHandler.IDBHandlerUpgradeCallback db, String dbPath, int openFlags, String dbKey) throws AliDBException {
        this.dbPath = dbPath;
        this.dbKey = dbKey;
        this.openFlags = openFlags;
        // The in-memory name is matched ignoring case and surrounding spaces, e.g. " :MEMORY: "
        // matches.
        if (this.dbPath.trim().toLowerCase().equals(":memory:")) {
            int result = openHandlers(1, db);
            //判断返回，只有内存创建成功才设置为1，其他情况一律认为是0
            if (result == 1) {
                currentDbConnectionCount = 1;
            }
        } else {
            currentDbConnectionCount = openHandlers(1, db);
        }
        applyTempDirectory(dbPath);
    }

    //返回设置之后的连接数量
    public synchronized int setDbConnectionCount(int connectionCount) {
        if (dbPath.trim().toLowerCase().equals(":memory:")) {
            if (connectionCount != 0) {
                //in-memory只允许关闭连接
                return currentDbConnectionCount;
            }
        }
        if (connectionCount < 0 || currentDbConnectionCount == connectionCount) {
            //参数不合法或者已经是给定的数量，什么都不做
        } else {
            //调整连接数量
            try {
                // Exceptions are printed and not rethrown; the caller only sees the count returned
                // below.
                adjustConnections(connectionCount);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return currentDbConnectionCount;
    }

    public synchronized int closeConnections() {
        return setDbConnectionCount(0);
    }

    //刚开始创建连接，返回实际创建成功的数量
    private int openHandlers(int count, DBHandler.IDBHandlerUpgradeCallback db) throws AliDBException {
        int successCount = 0;
        if (count > 0 && handlers != null) {
            for (int i = 0; i < count; i++) {
                DBHandler handler;
                if (i == 0) {
                    //第一次创建时有db升级的机会
                    handler = DBHandler.create(db, dbPath, openFlags, dbKey);
                } else {
                    // Only the first handler of a call gets the upgrade callback;
                    // adjustConnections passes null, so handlers opened later never run an
                    // upgrade.
                    handler = DBHandler.create(null, dbPath, openFlags, dbKey);
                }
                // A null handler or a refused offer is not counted, so the result can be smaller
                // than count.
                if (handler != null) {
                    if (handlers.offer(handler)) {
                        successCount++;
                    }
                }
            }
        }
        return successCount;
    }

    //返回真正关闭成功的连接数量
    private int closeHandlers(int count) {
        int successCount = 0;
        if (count > 0 && handlers != null) {
            for (int i = 0; i < count; i++) {
                // Only idle handlers in the queue can be closed; handlers lent to running tasks
                // are not reached, and the loop stops as soon as the queue is empty.
                DBHandler handler = handlers.poll();
                if (handler == null) {
                    break;
                }
                // A handler whose close returns false is still taken out of the queue but is not
                // counted as closed.
                if (handler.close()) {
                    successCount++;
                }
            }
        }
        return successCount;
    }

    //动态调整连接数
    private void adjustConnections(int count) throws Exception {
        if (handlers != null) {
            // E.g. current 1, target 3: delta 2 opens two handlers. From 3 to 0: delta -3 closes
            // up to three idle handlers and subtracts only those actually closed.
            int delta = count - currentDbConnectionCount;
            if (delta > 0) {
                currentDbConnectionCount += openHandlers(delta, null);
            } else if (delta < 0) {
                int actualCloseCount = closeHandlers(0 - delta);
                currentDbConnectionCount -= actualCloseCount;
            }
        }
    }


    /**
     * attach new database or remove existed database
     */
    public void attachOrDetach(DbTask task) {
        //把attach操作依次在所有handler中执行
        for (int i = 0; i < size(); i++) {
            // Each step moves the head handler to the tail, so size() steps visit each idle
            // handler once; size() stays the same because every poll is paired with an offer.
            DBHandler handler = poll();
            DbResult result = handler.executeSql(task);
            offer(handler);
            //遇到错误退出循环
            if (result.aliDBError != null) {
                // Handlers visited before the failure keep the change, while the ones after it are
                // not run.
                break;
            }
        }
    }

    /**
     * The Queue methods below only forward to the internal queue.
     */
    @Override
    public int size() {
        return handlers.size();
    }

    @Override
    public boolean isEmpty() {
        return handlers.isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        return handlers.contains(object);
    }

    @Override
    public Iterator<DBHandler> iterator() {
        return handlers.iterator();
    }

    @Override
    public Object[] toArray() {
        return handlers.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return handlers.toArray(array);
    }

    @Override
    public boolean remove(Object object) {
        return handlers.remove(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return handlers.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends DBHandler> collection) {
        return handlers.addAll(collection);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return handlers.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return handlers.retainAll(collection);
    }

    @Override
    public void clear() {
        handlers.clear();
    }

    @Override
    public boolean add(DBHandler handler) {
        return handlers.add(handler);
    }

    @Override
    public boolean offer(DBHandler handler) {
        return handlers.offer(handler);
    }

    @Override
    public DBHandler remove() {
        return handlers.remove();
    }

    @Override
    public DBHandler poll() {
        return handlers.poll();
    }

    @Override
    public DBHandler element() {
        return handlers.element();
    }

    @Override
    public DBHandler peek() {
        return handlers.peek();
    }
}
