/*
 * Axis codes for MotionMsgConsumer.setMotionType; any other value falls back to roll.
 */
package com.taobao.android.diva.player.feature.motion;

public interface MotionType {
    int ROLL = 0;
    int PITCH = 1;
    int YAW = 2;
}
