/*
 * Wraps a native encrypted database behind a Java object: the constructor records path, version
 * and optional key and creates the parent directory, open() obtains a native handle through the
 * bridge, and later calls pass that handle and the threadSafe flag to the bridge. A handle of 0
 * means closed or unusable, and it is reset to 0 wherever the bridge's Error is caught, which open
 * and bindParam report as native library load failure. Updates and queries compile SQL into a
 * statement, bind ? arguments by position, then execute it or wrap it in a result set. Failures
 * come back as CipherDBError values rather than exceptions.
 */
package com.taobao.android.cipherdb;

import java.io.File;

public class CipherDB {

    private static String DEFAULT_CIPHERDB_DIR_NAME = "CipherDB";
    //native字段
    protected long nativeCipherDBInstance = 0L;

    //是否线程安全
    public boolean threadSafe = true;
    //数据库路径,不能为空
    protected String dbPath = null;
    //版本
    protected int version = -1;
    //加密KEY
    protected String key = null;
    //加密数据库so库之间的桥链接类
    protected CipherDBBridge cipherDBBridge = null;
    //升级回调
    public ICipherDBUpgradeCallback mICipherDBUpgradeCallback;

    /**
     * 加密数据库
     * @param aPath 不为空
     * @param aVersion
     */
    public CipherDB(String aPath, int aVersion) {
        // aPath must be non-null, since lastIndexOf would throw on it.
        dbPath = aPath;
        // Only a separator after position 0 creates directories: for "/data/x/app.db" the parent
        // "/data/x" is made, while "app.db" (index -1) and "/app.db" (index 0) skip this step.
        int index = aPath.lastIndexOf('/');
        if (index > 0) {
            String parent = aPath.substring(0, index);
            File parentDir = new File(parent);
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
        }
        this.version = aVersion;
        // Built after path and version are assigned, so those fields are set when the bridge
        // receives this instance.
        cipherDBBridge = new CipherDBBridge(this);
    }

    /**
     * 加密数据库
     * @param aPath 不为空
     * @param aVersion
     * @param aKey  可为空
     */
    public CipherDB(String aPath, int aVersion, String aKey) {
        // this() must come first, so directory setup and bridge creation happen before the key is
        // assigned.
        this(aPath, aVersion);
        this.key = aKey;
    }

    /**
     * 加密数据库开启
     * @param aMode 打开模式
     * @param callback 数据库升级钩子
     * @return
     */
    public CipherDBError open(int aMode, ICipherDBUpgradeCallback callback) {
        // Stored even when the open below fails.
        this.mICipherDBUpgradeCallback = callback;
        CipherDBError error = null;
        try {
            // A handle is obtained first, then opened with path, mode, key and version; any
            // failure resets it to 0 so later calls treat the database as closed.
            nativeCipherDBInstance = cipherDBBridge.getDBHandleInstance();
            cipherDBBridge.openDB(nativeCipherDBInstance, threadSafe, dbPath, aMode, key, version);
        }catch (CipherDBException e){
            nativeCipherDBInstance = 0;
            error = new CipherDBError(e.errorCode, e.getMessage());
        }catch (Error e){
            nativeCipherDBInstance = 0;
            error = new CipherDBError(-100, "Cipher db so load fail");
        }
        // null means the open succeeded.
        return error;
    }

    /**
     * 关闭数据库
     * @return
     */
    public CipherDBError close() {
        CipherDBError error = null;
        try {
            // The handle is cleared only when the native close returns normally; on
            // CipherDBException it keeps its value.
            cipherDBBridge.close(nativeCipherDBInstance);
            nativeCipherDBInstance = 0;
        }catch (CipherDBException e){
            error = new CipherDBError(e.errorCode, e.getMessage());
        }catch (Error e){
            nativeCipherDBInstance = 0;
            error = new CipherDBError(-100, "Cipher db so load fail");
        }
        return error;
    }

    /**
     * 开启事务
     * @return
     */
    public int beginTransaction() {
        // -9 is returned without calling the bridge when no handle is open, the same code
        // execUpdate uses for a closed database.
        int ret = -9;
        if (0L == nativeCipherDBInstance) {
            return ret;
        }
        // The native return code is passed back unchanged; unlike open and close, these
        // transaction calls do not catch Error.
        ret = cipherDBBridge.beginTransaction(nativeCipherDBInstance, threadSafe);
        return ret;
    }

    /**
     * 设置事务成功
     * @return
     */
    public int setTransactionSuccessful() {
        int ret = -9;
        if (0L == nativeCipherDBInstance) {
            return ret;
        }
        ret = cipherDBBridge.setTransactionSuccessful(nativeCipherDBInstance, threadSafe);
        return ret;
    }

    /**
     * 结束事务
     * @return
     */
    public int endTransaction() {
        int ret = -9;
        if (0L == nativeCipherDBInstance) {
            return ret;
        }
        ret = cipherDBBridge.endTransaction(nativeCipherDBInstance, threadSafe);
        return ret;
    }

    /**
     * 获取变更数目
     * @param totalChange true获取总的变化数目 false获取上次变化数目
     * @return
     */
    public int getChangeCount(boolean totalChange) {
        int ret = -9;
        if (0L == nativeCipherDBInstance) {
            return ret;
        }
        // Returns -9 when closed, otherwise the bridge's count for whichever mode totalChange
        // selects.
        ret = cipherDBBridge.getChangeCount(nativeCipherDBInstance, totalChange, threadSafe);
        return ret;
    }

    /**
     * 生成查询的Statement
     * @param aSql 不为空
     * @return
     */
    public long getStatement(String aSql){
        // The result stays 0 if the bridge throws Error, and the handle is then cleared.
        long statement = 0;
        try {
            statement = cipherDBBridge.createStatement(nativeCipherDBInstance, threadSafe, aSql);
        }catch (Error e){
            nativeCipherDBInstance = 0;
        }
        return statement;
    }

    /**
     * db更新
     * @param aSql 不能为空
     * @return
     */
    public CipherDBUpdateResult execUpdate(String aSql) {
        return execUpdate(aSql, null);
    }

    /**
     * db更新
     * @param aSql 不能为空
     * @param aArgs 可空，但是必须按照顺序与statement绑定对应
     * @return
     */
    public CipherDBUpdateResult execUpdate(String aSql, Object[] aArgs) {
        // Checked before compiling, so a closed database yields -9 without touching the bridge.
        if (0L == nativeCipherDBInstance) {
            CipherDBError error = new CipherDBError(-9, "The db is closed, please open first");
            return new CipherDBUpdateResult(error);
        }
        //1.获取Statement
        long statement = getStatement(aSql);
        //2.绑定参数
        CipherDBError error = bindParam(statement, aArgs);
        // bindParam also checks the argument count, so a mismatch returns here before anything
        // executes.
        if (error != null) {
            return new CipherDBUpdateResult(error);
        }
        //3.执行更新
        try {
            cipherDBBridge.execStatement(statement, threadSafe);
        } catch (CipherDBException e) {
            error = new CipherDBError(e.errorCode, e.getMessage());
            return new CipherDBUpdateResult(error);
        }catch (Error e){
            nativeCipherDBInstance = 0;
        }finally {
            //4.关闭Statement
            if (0L != statement) {
                try{
                    // closeStatement is static on the bridge and needs only the statement pointer,
                    // not the handle.
                    CipherDBBridge.closeStatement(statement, threadSafe);
                }catch (Error e){
                    nativeCipherDBInstance = 0;
                }
            }
        }
        return new CipherDBUpdateResult(null);
    }

    /**
     * db批量更新
     * @param aSql 不能为空，每条sql使用分号；分隔
     * @return
     */
    public CipherDBUpdateResult execBatchUpdate(String aSql) {
        if (0L == nativeCipherDBInstance) {
            CipherDBError error = new CipherDBError(-9, "The db is closed, please open first");
            return new CipherDBUpdateResult(error);
        }
        //1.执行更新
        try {
            // The whole semicolon-separated script goes to the bridge in one call; nothing is
            // compiled or bound in Java.
            cipherDBBridge.execBatchUpdate(nativeCipherDBInstance, aSql, threadSafe);
        } catch (CipherDBException e) {
            CipherDBError error = new CipherDBError(e.errorCode, e.getMessage());
            return new CipherDBUpdateResult(error);
        }catch (Error e){
            nativeCipherDBInstance = 0;
        }
        return new CipherDBUpdateResult(null);
    }

    /**
     * 因为sql使用？占位符，则对应参数必须按照顺序放入数组
     * @param aStatement
     * @param aArgs
     * @return
     */
    private CipherDBError bindParam(long aStatement, Object aArgs[]) {
        //1.获取statement占位符个数
        int paramCount = 0;
        try {
            // The number of ? placeholders in the statement decides how many arguments are
            // required.
            paramCount = cipherDBBridge.getParamCount(aStatement, threadSafe);
        } catch (Error e) {
            nativeCipherDBInstance = 0;
            return new CipherDBError(-100, "Cipher db so load fail");
        }
        CipherDBError error = null;
        //2.判断入参是否对应个数
        if (aArgs == null) {
            if (paramCount == 0) {
                return error;
            } else {
                error = new CipherDBError(-2, "Input argument error");
                return error;
            }
        } else if (aArgs.length != paramCount) {
            error = new CipherDBError(-2, "Input argument error");
            return error;
        } else {
            try {
                //3.根据类型调用不同JNI方法进行参数绑定
                for (int i = 0; i < aArgs.length; i++) {
                    if (aArgs[i] instanceof byte[]) {
                        cipherDBBridge.bind(aStatement, threadSafe, i + 1, (byte[]) aArgs[i]);
                    } else if (aArgs[i] instanceof Float || aArgs[i] instanceof Double) {
                        cipherDBBridge.bind(aStatement, threadSafe, i + 1, ((Number) aArgs[i]).doubleValue());
                    } else if (aArgs[i] instanceof Long) {
                        cipherDBBridge.bind(aStatement, threadSafe, i + 1, ((Long) aArgs[i]).longValue());
                    } else if (aArgs[i] instanceof Integer || aArgs[i] instanceof Short || aArgs[i] instanceof Byte) {
                        cipherDBBridge.bind(aStatement, threadSafe, i + 1, ((Number) aArgs[i]).intValue());
                    } else if (aArgs[i] instanceof String) {
                        cipherDBBridge.bind(aStatement, threadSafe, i + 1, (String) aArgs[i]);
                    } else if (aArgs[i] == null) {
                        // null uses the bind overload that takes no value.
                        cipherDBBridge.bind(aStatement, threadSafe, i + 1);
                    } else {
                        // Any other type, such as Boolean, stops binding at that index and returns
                        // -2, leaving earlier placeholders already bound.
                        error = new CipherDBError(-2, "Input argument error");
                        break;
                    }
                }
            } catch (CipherDBException e) {
                error = new CipherDBError(e.errorCode, e.getMessage());
            } catch (Error e) {
                nativeCipherDBInstance = 0;
                error = new CipherDBError(-100, "Cipher db so load fail");
            }
            return error;
        }
    }

    /**
     * db查询
     * @param aSql
     * @return
     */
    public CipherDBQueryResult execQuery(String aSql) {
        return execQuery(aSql, null);
    }

    /**
     * db查询
     * @param aSql
     * @param aArgs
     * @return
     */
    public CipherDBQueryResult execQuery(String aSql, Object aArgs[]) {
        if (0L == nativeCipherDBInstance) {
            // Queries report a missing handle as -3, unlike the -9 that updates return.
            CipherDBError error = new CipherDBError(-3, "Handle is NULL");
            return new CipherDBQueryResult(error, null);
        }
        //1.获取statement
        long statement = getStatement(aSql);
        //2.绑定参数
        CipherDBError error = bindParam(statement, aArgs);
        if (error != null) {
            return new CipherDBQueryResult(error, null);
        }
        //3.获取结果集
        CipherResultSet resultSet = null;
        try {
            // After this point the statement belongs to the result set and is not closed in this
            // method.
            resultSet = new CipherResultSet(statement);
        } catch (CipherDBException e) {
            error = new CipherDBError(e.errorCode, e.getMessage());
            return new CipherDBQueryResult(error, null);
        }
        return new CipherDBQueryResult(null, resultSet);
    }

    //异常返回可读
    public String getErrorMsg(int aErrorCode) {
        // An empty string is returned if the native lookup throws Error.
        String message = "";
        try {
            message = CipherDBBridge.getErrorMsg(aErrorCode);
        }catch (Error err){
            nativeCipherDBInstance = 0;
        }
        return message;
    }
}
