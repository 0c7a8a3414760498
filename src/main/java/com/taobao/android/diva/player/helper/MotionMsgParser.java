package com.taobao.android.diva.player.helper;

import com.taobao.android.diva.player.feature.motion.MotionMsg;

/**
 * use for: parse motion msg to index
 *          in: total count, rotate range
 *          out: frame Index -1 when no change
 */
public class MotionMsgParser {


    /**
     * when motion msg broken, the disposed time <= MAX_SKIP_BEFORE_TWEENING * interval
     */
    public static final double MAX_SKIP_BEFORE_TWEENING = 5;
    /**
     * total count of frames
     */
    private int mTotalCount;
    /**
     * in video mode, fix motion msg index offset
     * in img mode, must be zero
     */
    private int mIndexOffset;
    /**
     * rotation range mapped onto the total frame count
     */
    private double mRotateRangeRadian;

    /**
     * selects the axis: 1 pitch, 2 yaw, otherwise roll
     */
    private int mMotionType;

    private UpdateInfo mUpdateInfo = new UpdateInfo();
    private long lastMotionTimeStamp;

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public void setFrameIndexOffset(int indexOffset) {
        this.mIndexOffset = indexOffset;
    }

    public void setMotionType(int mMotionType) {
        this.mMotionType = mMotionType;
    }

    public void setRotateRangeRadian(double rotateRangeRadian) {
        this.mRotateRangeRadian = rotateRangeRadian;
    }

    private synchronized void updateMotionInfo(MotionMsg msg) {
        long currStamp = msg.timestamp;
        // Timestamps are in nanoseconds, so 1e-9 converts to seconds. On the first message
        // lastMotionTimeStamp is 0, which makes this huge until the cap below trims it.
        double duration = (msg.timestamp - lastMotionTimeStamp) * 1e-9;
        // Floors the interval at 0.01 s, so the cap below is at least 0.05 s. This writes back
        // into the caller's msg.
        if (msg.interval < 0.01) {
            msg.interval = 0.01;

        }
        // Caps elapsed time at five intervals, e.g. an interval of 0.02 allows at most 0.1 s after
        // a gap.
        duration = Math.min(duration, msg.interval * MAX_SKIP_BEFORE_TWEENING);
        // Rates at or below 0.03 contribute no angle, so a nearly still device does not creep
        // through frames.
        if (Math.abs(msg.pitch) > 0.03) {
            mUpdateInfo.anglePitch = (float) (msg.pitch * duration);
        } else {
            mUpdateInfo.anglePitch = 0.0d;
        }
        if (Math.abs(msg.roll) > 0.03) {
            mUpdateInfo.angleRoll = (float) (msg.roll * duration);
        } else {
            mUpdateInfo.angleRoll = 0.0d;
        }
        if (Math.abs(msg.yaw) > 0.03) {
            mUpdateInfo.angleYaw = (float) (duration * msg.yaw);
        } else {
            mUpdateInfo.angleYaw = 0.0d;
        }

        // step = motionRadian * frameNum / rotateRange
        double angle;
        switch (mMotionType) {
            case 1:
                angle = mUpdateInfo.anglePitch;
                break;
            case 2:
                angle = mUpdateInfo.angleYaw;
                break;
            default:
                angle = mUpdateInfo.angleRoll;
                break;
        }
        // Accumulates rather than assigns, e.g. 0.07 rad * 100 frames / 0.698 rad (40 degrees)
        // adds about 10.03. Fractions carry into later calls until a reset.
        mUpdateInfo.deltaIndex += angle * mTotalCount / mRotateRangeRadian;
        lastMotionTimeStamp = currStamp;
    }

    /**
     * Returns the new frame index, or -1 when flooring leaves the frame at lastTime.
     */
    public synchronized int onMotionChange(int lastTime, MotionMsg motionMsg) {

        updateMotionInfo(motionMsg);

        int currTime = (int) Math.floor(lastTime + mUpdateInfo.deltaIndex);
        int maxTime = mTotalCount;

        // A negative offset shifts the range down, e.g. offset -5 with 100 frames gives [-5, 94].
        // A positive offset gives [0, 99].
        int maxFrame = Math.min(maxTime - 1, maxTime + mIndexOffset - 1);
        int minFrame = Math.min(0, mIndexOffset);

        // Clamping discards the accumulated delta, so motion pushed past an edge is not stored up.
        if (currTime < minFrame) {
            currTime = minFrame;
            mUpdateInfo.deltaIndex = 0;
        }

        if (currTime > maxFrame) {
            currTime = maxFrame;
            mUpdateInfo.deltaIndex = 0;
        }

        // The delta is kept on "no change" so small movements add up across messages. It is
        // cleared once a new frame is returned.
        if (currTime == lastTime) {
            currTime = -1;
        } else {
            mUpdateInfo.deltaIndex = 0;
        }

        return currTime;
    }

    class UpdateInfo {
        /**
         * accumulated index delta from motion msgs
         */
        volatile double deltaIndex;
        /**
         * now
         */
        double anglePitch = 0.0d;
        double angleRoll = 0.0d;
        double angleYaw = 0.0d;

        /**
         * last
         */
        double lastPitch = 0.0d;
        double lastRoll = 0.0d;
        double lastYaw = 0.0d;

        /**
         * current motion msg timestamp, not used
         */
        public long timestamp = 0L;
        /**
         * interval from msg
         */
        public double interval = 0.0d;
    }
}
