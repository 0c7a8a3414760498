/*
 * Turns gyroscope readings into frame steps through an image sequence, so tilting the device
 * scrubs through frames. Each onMotionChange call integrates one axis's rotation rate over the
 * elapsed time and converts that angle to a fractional frame count. It adds the count to a running
 * delta, then clamps the frame and draws it. updateDataSource and the setters configure the data
 * source, axis, angle range and offset, and a frame is drawn only once a data source and a view
 * are both present.
 */
package com.taobao.android.diva.player.feature.motion;

import android.graphics.Bitmap;

import com.taobao.android.diva.player.reader.BitmapDataSource;

public class MotionMsgConsumer implements MotionListener {

    /**
     * Caps the integration time at five sample intervals, so a long gap between readings cannot
     * jump many frames at once.
     */
    public static final double MAX_SKIP_BEFORE_TWEENING = 5;

    public static interface DraweeView{
        void draw(Bitmap bitmap, int frameIndex);
        boolean hasFrameDrew();
        int getLastDrewFrameIdx();
    }

    private BitmapDataSource mDataSource;
    private DraweeView mDraweeView;
    private int mIndexOffset;
    private int mMotionType;
    private double mRotateRangeRadian;
    private long lastMotionTimeStamp;
    public static class UpdateInfo{
        public double anglePitch = 0, angleRoll = 0, angleYaw = 0;
        /**
         * Fractional frames added but not yet drawn; they carry across calls until a frame is
         * drawn or an edge is hit, which resets them to zero.
         */
        public volatile double deltaIndex;
        public long timestamp = 0;
        public double interval = 0;
    }
    private UpdateInfo mUpdateInfo = new UpdateInfo();

    public MotionMsgConsumer(DraweeView view) {
        mDraweeView = view;
    }

    public synchronized void updateDataSource(BitmapDataSource dataSource) {
        if (dataSource == null) {
            mDataSource = null;
        } else {
            mDataSource = dataSource;
        }
    }

    private synchronized void updateMotionInfo(MotionMsg msg) {
        // Nanosecond sensor timestamps become seconds, and when the same message arrives again
        // with an unchanged timestamp, t is 0 and no rotation is added.
        double t = (msg.timestamp - lastMotionTimeStamp) * 1e-9;
        lastMotionTimeStamp = msg.timestamp;

        // Intervals under 10 ms are raised to 10 ms, so the cap below is never under 50 ms.
        if (msg.interval < 0.010){
            msg.interval = 0.01;
        }
        double maxMotionTimeStamp = Math.min(t, MAX_SKIP_BEFORE_TWEENING * msg.interval);
        // Rates at or below 0.03 rad/s count as zero, a dead zone that keeps sensor noise from
        // drifting the frame.
        if (Math.abs(msg.pitch) > 0.03) {
            mUpdateInfo.anglePitch = (float) (msg.pitch * maxMotionTimeStamp);
        } else {
            mUpdateInfo.anglePitch = 0;
        }
        if (Math.abs(msg.roll) > 0.03) {
            mUpdateInfo.angleRoll = (float) (msg.roll * maxMotionTimeStamp);
        } else {
            mUpdateInfo.angleRoll = 0;
        }
        if (Math.abs(msg.yaw) > 0.03) {
            mUpdateInfo.angleYaw = (float) (msg.yaw * maxMotionTimeStamp);
        } else {
            mUpdateInfo.angleYaw = 0;
        }

        //update deltaIndex
        int sum = mDataSource == null ? 0 : mDataSource.getCount();
        double theta;
        switch (mMotionType) {
            case MotionType.PITCH:
                theta = mUpdateInfo.anglePitch;
                break;
            case MotionType.ROLL:
                theta = mUpdateInfo.angleRoll;
                break;
            case MotionType.YAW:
                theta = mUpdateInfo.angleYaw;
                break;
            default:
                theta = mUpdateInfo.angleRoll;
        }
        // Example: with 60 frames and a range of π/2, roll 0.5 rad/s over 0.01 s gives an angle of
        // 0.005 and 0.005 × 60 / 1.571 ≈ 0.19 frames, so about six such samples move the frame by
        // one.
        double deltaIndex = theta * sum / mRotateRangeRadian;
        mUpdateInfo.deltaIndex += deltaIndex;
    }

    @Override
    public synchronized void onMotionChange(MotionMsg motionMsg) {
        updateMotionInfo(motionMsg);
        if (mDataSource != null && mDraweeView != null) {
            // Floor makes a negative delta step down: last frame 10 plus -0.2 gives 9, while 10
            // plus 0.9 stays 10.
            int indexToDraw = (int)Math.floor(mDraweeView.getLastDrewFrameIdx() + mUpdateInfo.deltaIndex);
            int sum = mDataSource.getCount();
            // The offset widens the range on one side only: with 60 frames, offset -2 allows
            // -2..57 and offset 3 allows 0..59.
            int minIndex = Math.min(mIndexOffset, 0);
            if (indexToDraw < minIndex) {//disable wrap frames
                indexToDraw = minIndex;
                // Clearing the delta at an edge stops further rotation from piling up, so turning
                // back leaves the edge at once.
                mUpdateInfo.deltaIndex = 0;
            }
            int maxIndex = Math.min(sum - 1, sum - 1 + mIndexOffset);
            if (indexToDraw > maxIndex) {//disable wrap frames
                indexToDraw = maxIndex;
                mUpdateInfo.deltaIndex = 0;
            }
            // Draws only when the frame changes or nothing has been drawn yet, then clears the
            // delta because the new frame now holds it.
            if (mDraweeView.getLastDrewFrameIdx() != indexToDraw || !mDraweeView.hasFrameDrew()) {
                Bitmap bitmap = mDataSource.getBitmapByIndex(indexToDraw);
                mDraweeView.draw(bitmap, indexToDraw);
                mUpdateInfo.deltaIndex = 0;
            }
        }
    }

    public void setFrameIndexOffset(int offset) {
        mIndexOffset = offset;
    }

    public void setMotionType(int motionType) {
        this.mMotionType = motionType;
    }

    public void setRotateRangeRadian(double angle) {
        this.mRotateRangeRadian = angle;
    }

}
