/*
 * Field bag for one update stat record; UpdateStatMonitor.stat sends arg as the stage dimension.
 */
package com.taobao.update.monitor;

public class UpdateAlarmData {

    public String  arg;

    public boolean success;
    public long elapsed_time;
    public String toVersion;
    public String errorCode;
    public String errorMsg;
    public String url;
    public String disk_size;
}
