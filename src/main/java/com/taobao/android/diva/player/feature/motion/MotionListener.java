/*
 * Callback through which MotionMsgProducer hands each gyroscope reading to its listeners.
 */
package com.taobao.android.diva.player.feature.motion;

public interface MotionListener {
    public void onMotionChange(MotionMsg motionMsg);
}
