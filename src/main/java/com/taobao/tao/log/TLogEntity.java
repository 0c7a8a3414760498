/*
 * Plain holder for one log record's fields, with no behavior; every field is public and unchecked.
 */
package com.taobao.tao.log;

/**
 * TLog:TLog数据实体类
 */
public class TLogEntity {

    public String serverID;
    public String clientID;
    public String tag ;
    public LogLevel logLevel ;
    public Object[] content;
    public long timestamp;
    public String format ;
    public String type ;
    public int length ;
}
