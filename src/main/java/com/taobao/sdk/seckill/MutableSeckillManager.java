/*
 * Singleton variant that lets the host set the sale start time and seckill flag; its getInstance
 * shares SeckillManager's static instance.
 */
package com.taobao.sdk.seckill;

public class MutableSeckillManager extends SeckillManager {
    public MutableSeckillManager(){
        super();
    }
    public static synchronized SeckillManager getInstance(){
        if(instance==null){
            instance = new MutableSeckillManager();
        }return instance;
    }

    public void setSeckill(boolean isSeckill) {
        this.seckill = isSeckill;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
