/*
 * Runnable base whose run calls the subclass's execute and logs any Exception instead of letting
 * it reach the thread.
 */
package com.taobao.tao.amp.core;

import com.taobao.tao.amp.utils.AmpLog;

public abstract class AmpRunnable implements Runnable{

    @Override
    public void run() {
        try{
            execute();
        }catch(Exception e){
            AmpLog.Loge("AmpRunnable", e);
        }
    }

    public abstract void execute();
}
