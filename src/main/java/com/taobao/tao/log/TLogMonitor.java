/*
 * Static wrappers that report TLog write, file-creation, upload and remote-command events to
 * AppMonitor. Outcome events go to AppMonitor.Alarm as success or failure, and command events go
 * to AppMonitor.Counter with a count of 1.0. The class holds no state and needs no call order.
 */
package com.taobao.tao.log;

import com.alibaba.mtl.appmonitor.AppMonitor;

/**
 * TLogMonitor:日志埋点接口类
 *
 */
public class TLogMonitor {

    /**
     * 记录日志写入成功事件
     * @param type
     * @param pointer
     */
    public static void writeSuccessMonitor(String type, String pointer,String id){
        AppMonitor.Alarm.commitSuccess(type,pointer,id);
    }

    /**
     * 日志写入错误事件
     * @param type
     * @param pointer
     */
    public static void writeFailedMonitor(String type, String pointer,String id,String msg){
        AppMonitor.Alarm.commitFail(type,pointer,id,msg);
    }

    public static void fileCreatSuccessMonitor(String type, String pointer,String id){
        AppMonitor.Alarm.commitSuccess(type,pointer,id);
    }
    /**
     * TLog日志文件新建失败事件
     * */
    public static void fileCreateFailedMonitor(String type, String pointer,String id,String conternt){
        // The error code is fixed at "1", so every file-creation failure reports the same code and
        // only the caller's text varies.
        AppMonitor.Alarm.commitFail(type,pointer,id, "1",conternt);
    }
    /**
     * TLog日志文件上傳成功
     * */
    public static void uploadSuccess(String type, String pointer,String id){
        AppMonitor.Alarm.commitSuccess(type,pointer,id);
    }
    /**
     * TLog日志文件上傳失敗
     * */
    public static void uploadFailed(String type, String pointer, String errorCode, String errorMsg, String logName){
        // The arguments are reordered: logName fills the third slot, where the other methods pass
        // id, ahead of errorCode and errorMsg.
        AppMonitor.Alarm.commitFail(type,pointer,logName,errorCode,errorMsg);
    }

    /**
     * 远程操作触发记录
     * */
    public static void commandReceiver(String type, String pointer, String id){
        AppMonitor.Counter.commit(type,pointer,id,1.0);
    }

    /**
     * 远程操作执行记录
     * */
    public static void commandExecute(String type, String pointer, String id){
        AppMonitor.Counter.commit(type,pointer,id,1.0);
    }
}
