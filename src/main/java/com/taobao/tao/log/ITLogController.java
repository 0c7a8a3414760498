/*
 * Contract for the log controller. It covers compressing and encrypting log data, switching
 * logging on or off, filtering by level and module tag, parsing level strings, clearing logs and
 * setting the server end time.
 */
package com.taobao.tao.log;

import java.util.Map;

public interface ITLogController {

    public String compress(String data);

    /**
     * 加密接口
     */
    public byte[] ecrypted(byte[] data);
    /**
     * 加密接口
     */
    public byte[] ecrypted(byte[] data,int offset,int length);
    /**
     * 是否开启Log
     */
    public void openLog(boolean enable);

    /**
     * 判断是否开启了Log
     */
    public boolean isOpenLog();

    /**
     * 判断是否需要记录Log
     */
    public boolean isFilter(LogLevel level, String tag);

    /**
     * 清理log
     * @param synchronize 同步或异步
     */
    public void destroyLog(boolean synchronize);

    /**
     * 设置不同模块的优先级
     */
    public void setModuleFilter(Map<String, LogLevel> filter);

    public boolean checkLogLength(String message);

    public void setLogLevel(String level);

    public LogLevel getLogLevel(String logLevel);
    /**
     * 设置服务器endtime
     */
    public void setEndTime(long endTime);

}
