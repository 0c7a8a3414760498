/*
 * Base for work repeated by LoopThread: run calls execute and logs any Exception with its stack
 * trace, so one failed round does not end the loop.
 */
package com.taobao.tao.amp.core.loopthread;

import com.taobao.tao.amp.utils.AmpLog;

public abstract class LoopTask{
    private String tag = "amp_sdk:LoopTask";

    public void run(){
        try{
            execute();
        }catch(Exception e){
            AmpLog.Loge(tag, "LoopTask run error");
            e.printStackTrace();
        }
    }

    public abstract void execute();

    public abstract void setCcode(String ccode);
}
