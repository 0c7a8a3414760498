/*
 * Holds the SQL a processor builds for a scene, plus context for processResult.
 */
package com.taobao.android.alivfsdb;

public class ExtSqlInfo
{
    public String sql;

    public Object extContext;
}
