/*
 * Repeatedly runs one LoopTask, about every two seconds while running; pauseLoop, resumeLoop and
 * shutDown set a shared atomic state that the loop reads each round.
 */
package com.taobao.tao.amp.core.loopthread;

import com.taobao.tao.amp.utils.AmpLog;

import java.util.concurrent.atomic.AtomicInteger;

public class LoopThread extends Thread{
    public static final String TAG = "amp_sdk:LoopThread";

    private AtomicInteger state = new AtomicInteger(0);//0:runnable , 1:pause , -1:shutdown

    private LoopTask loopTask;

    public LoopThread(LoopTask loopTask){
        this.loopTask = loopTask;
        this.setName(TAG);
    }

    @Override
    public void run(){
        // State is checked only at the top of each round, so a shutDown during a sleep or pause
        // still lets the task run once more.
        while(state.get() != -1){
            try{
                if(state.get() == 0){
                    // An interrupt here skips the task for that round, and the loop carries on.
                    sleep(2000);
                }else if(state.get() == 1){
                    waitWhilePaused();
                }
                loopTask.run();
            }catch(InterruptedException ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Waits on this thread's own monitor, which resumeLoop and shutDown notify; the inner loop
     * keeps waiting while state stays 1.
     */
    private synchronized void waitWhilePaused(){
        try{
            while(state.get() == 1){
                wait();
            }
        }catch(InterruptedException ex){
            AmpLog.Loge(TAG, "InterruptedException");
        }
    }

    @Override
    public synchronized void start(){
        state.getAndSet(0);
        super.start();
    }

    public void pauseLoop(){
        state.getAndSet(1);
    }

    public synchronized void resumeLoop(){
        state.getAndSet(0);
        notify();
    }

    public synchronized void shutDown(){
        state.getAndSet(-1);
        notifyAll();
    }

    public LoopTask getLoopTask(){
        return loopTask;
    }


}
