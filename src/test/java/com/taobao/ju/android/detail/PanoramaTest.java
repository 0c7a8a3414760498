package com.taobao.ju.android.detail;

import android.app.Application;
import android.hardware.Sensor;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.kit.view.widget.panorama.PanoramaView;
import com.taobao.android.diva.player.DivaView;
import com.taobao.android.diva.player.feature.sensor.MotionDetector;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.ge.motion.GyroMotionDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 360° view: its native library is never loaded here, so the gallery falls back to the item's pictures. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaTest {

    @Test
    public void anItemWithA360ViewShowsItsPicturesInstead() throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000360");
        item.put("spatialVideoUrl", "http://localhost/panorama/tee.mp4");
        LocalServer.get().store().put("items", "520000000360", item);

        ItemDetailActivity page = ItemDetailTest.open("520000000360");

        assertFalse(page.isFinishing());
        ViewPager pager = (ViewPager) page.findViewById(R.id.jhs_vp_detail_pager);
        assertEquals(2, pager.getAdapter().getCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertTrue(pager.getChildAt(i) instanceof JuImageView);
        }
    }

    /** The 360° view counts a swing once, however far it goes on the same way; only a turn back counts again. */
    @Test
    public void aSwingCountsOnceUntilTheMotionTurnsBack() {
        final Application app = RuntimeEnvironment.getApplication();
        new PanoramaView(app) {
            {
                // 60 frames over -30°..30°: one frame a degree of tilt.
                mGEView = new DivaView(app) {
                    @Override
                    public int getTotalFrameCount() {
                        return 60;
                    }

                    @Override
                    public void getDegreeRange(float[] pair) {
                        pair[0] = -30;
                        pair[1] = 30;
                    }
                };
                for (int frame : new int[]{0, 12, 24, 12}) {
                    onMotionDetected(MotionDetector.MotionDegree.obtain(frame, 0, 0), MotionDetector.Axis.YAW);
                }
                assertEquals(2, increaseCount);
            }
        };
    }

    /** The GE view turns by what the gyroscope read since its last reading, also after the phone was held still. */
    @Test
    public void aSlowTurnAfterHoldingStillTurnsTheGeViewALittle() {
        final float[] degree = {0};
        com.taobao.ju.android.ge.motion.MotionDetector.MotionDetectorListener listener = new com.taobao.ju.android.ge.motion.MotionDetector.MotionDetectorListener() {
            @Override
            public void onMotionDetected(com.taobao.ju.android.ge.motion.MotionDetector.MotionDegree motionDegree, com.taobao.ju.android.ge.motion.MotionDetector.Axis axis) {
                degree[0] = motionDegree.getDegree(axis);
            }
        };
        GyroMotionDetector detector = GyroMotionDetector.getSharedGyroMotionDetector();
        detector.startMonitor(RuntimeEnvironment.getApplication(), listener, com.taobao.ju.android.ge.motion.MotionDetector.Axis.ROLL, 1, -90, 90, false);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // Still from 1 s to 6 s, then 1 rad/s for ten readings 20 ms apart: 0.3 * 0.2 rad, about 3.4°.
        long[] times = {1000000000L, 6000000000L};
        for (long t : times) {
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(new float[]{0, 0, 0}).setTimestamp(t).build());
        }
        for (int i = 1; i <= 10; i++) {
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(new float[]{0, -1, 0}).setTimestamp(6000000000L + i * 20000000L).build());
        }
        detector.stopMonitor(RuntimeEnvironment.getApplication(), listener);
        assertEquals(3.1f, degree[0], 1f);
    }
}
