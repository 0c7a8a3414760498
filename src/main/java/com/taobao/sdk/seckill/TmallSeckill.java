/*
 * Seckill variant that lets the app set the start time and isSeckill; its getInstance must run
 * first to create it.
 */
package com.taobao.sdk.seckill;

public class TmallSeckill extends Seckill{

    public static synchronized Seckill getInstance() {
        if (mSeckill == null) {
            mSeckill = new TmallSeckill();
        }
        return mSeckill;
    }

    public void setSeckill(boolean isSeckill) {
        this.isSeckill = isSeckill;
    }

    public void setStartTime(long startTime){
        this.seckillstartTime = startTime;
    }
}
