package com.taobao.android.alivfsdb;

/**
 * 对SQL进行扩展
 */
public interface ISQLExtProcessor {
    /**
     * 将用户表示的scene名转换成SQL语句
     */
    public ExtSqlInfo getSQL(String scene);

    /**
     * 处理从DB返回的结果
     */
    public Object processResult(DbResult result, Object extContext);
}
