package com.taobao.ju.android.homepage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.box.extra.BannerFrame;
import com.taobao.ju.android.common.shake.ShakeStateView;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.homepage.support.shake.ShakeHelper;
import com.taobao.ju.android.homepage.widget.interact.InteractFragment;
import com.taobao.ju.android.homepage.widget.interact.InteractPagerAdapter;
import com.taobao.ju.android.homepage.widget.interact.InteractViewPager;
import com.taobao.ju.android.ui.main.HomeTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.Map;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other home screens: Weex home with its H5 fallback, Lua home, shake on home, the interaction page. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /** The launcher first, as on the phone: it sets up what the home screens use. */
    private static void launch() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(com.taobao.ju.android.ui.main.TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void weexHomeFallsBackToTheH5PageOfTheTabUri() {
        launch();
        Intent tab = new Intent().setData(Uri.parse(
                "jhs://go/ju/tab?render_url=http%3A%2F%2Flocalhost%2Fhome.js&degrade_url=http%3A%2F%2Flocalhost%2Fhome.html"));
        HomeWeexActivity home = Robolectric.buildActivity(HomeWeexActivity.class, tab).setup().get();
        ShadowLooper.idleMainLooper(4000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.jhs_home_weex_content);
        assertTrue(String.valueOf(shown), shown instanceof JuTabWebViewFragment);
        assertEquals("http://localhost/home.html", shown.getArguments().getString("url"));
    }

    @Test
    public void aTabOnTheInteractUrlShowsTheInteractionPageWithTheServersResources() throws InterruptedException {
        JSONArray pages = JSONArray.parseArray("[{\"location\":\"JU_MAIN_ACTIVITY\",\"version\":\"1.0\",\"model\":{\"type\":\"array\",\"blocks\":["
                + "{\"type\":\"banner\",\"name\":\"a\",\"areaType\":\"TODAY\",\"width\":750,\"height\":300,\"data\":{\"dataList\":[{\"name\":\"hongbao\",\"actionURL\":\"jhs://go/ju/interact\"}]}},"
                + "{\"type\":\"banner\",\"name\":\"b\",\"width\":750,\"height\":200,\"hidden\":\"true\"},"
                + "{\"type\":\"banner\",\"name\":\"c\",\"width\":750,\"height\":150}]}},"
                + "{\"location\":\"JU_MAIN_ACTIVITY\",\"version\":\"2.0\",\"model\":{\"type\":\"array\",\"blocks\":[{},{},{},{}]}}]");
        LocalServer.get().store().put("resource", "pages", pages);
        launch();
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), HomeTabActivity.class).putExtra("url", "jhs://go/ju/interact");
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, tab).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("jhs://go/ju/interact");
        assertTrue(String.valueOf(shown), shown instanceof InteractFragment);
        InteractViewPager pager = (InteractViewPager) shown.getView().findViewById(R.id.jhs_top_interact_viewpager);
        // The pages' answer may come back on another thread: wait for it a little.
        for (int i = 0; i < 40 && (pager.getAdapter() == null || pager.getAdapter().getCount() != 2); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One page a block of the 1.0 page that isn't hidden; with two, the indicator shows.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, shown.getView().findViewById(R.id.jhs_top_interact_indicator).getVisibility());
        // The first page shows the banner box that the start registered for its type.
        assertTrue(((InteractPagerAdapter) pager.getAdapter()).getLayByPosition(0).getChildAt(0) instanceof BannerFrame);
    }

    @Test
    public void aShakeRecordsAndOpensTheActivityOnAir() throws Exception {
        JSONArray activities = JSONArray.parseArray("[{\"id\":\"77\",\"name\":\"摇红包\",\"actionUrl\":\"jhs://go/ju/webview?url=http%3A%2F%2Flocalhost%2Fhongbao.html\","
                + "\"startTime\":0,\"endTime\":" + (System.currentTimeMillis() + 60000) + "}]");
        LocalServer.get().store().put("hudong", "activities", activities);
        launch();
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);

        // The microphone: 8 kHz 16-bit samples, at the pace a real one gives them.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    return 0;
                }
                java.util.Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });

        ShakeHelper shake = new ShakeHelper();
        Map<String, Object> config = new java.util.HashMap<String, Object>();
        config.put("EnableShakeToChange", "on");
        shake.getMTopActiveInfo(config);
        shake.startShakeListen();
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 0}).setTimestamp(1).build());
        Thread.sleep(150);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{60, 0, 0}).setTimestamp(2).build());
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertTrue("the recorded samples give a fingerprint", !shake.mVoiceRecognizeProvider.checkPermissionFail());
        assertEquals("jhs://go/ju/webview?url=http%3A%2F%2Flocalhost%2Fhongbao.html", String.valueOf(opened.getData()));
    }

    @Test
    public void aShakeWhoseRecordingYieldsNoSamplesShowsTheMicrophoneHelp() throws Exception {
        JSONArray activities = JSONArray.parseArray("[{\"id\":\"78\",\"name\":\"摇红包\",\"actionUrl\":\"jhs://go/ju/webview?url=http%3A%2F%2Flocalhost%2Fhongbao.html\","
                + "\"startTime\":0,\"endTime\":" + (System.currentTimeMillis() + 60000) + "}]");
        LocalServer.get().store().put("hudong", "activities", activities);
        launch();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager shadowSensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        // The microphone gives nothing, as when the app may not record.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                return 0;
            }
        });
        final ShakeStateView stateView = new ShakeStateView(app);
        new android.widget.FrameLayout(app).addView(stateView);
        ShakeHelper shake = new ShakeHelper() {
            @Override
            public ShakeStateView initShakeStateView() {
                return stateView;
            }
        };
        Map<String, Object> config = new java.util.HashMap<String, Object>();
        config.put("EnableShakeToChange", "on");
        shake.getMTopActiveInfo(config);
        shake.startShakeListen();
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 0}).setTimestamp(1).build());
        Thread.sleep(150);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{60, 0, 0}).setTimestamp(2).build());
        String help = app.getString(R.string.jhs_home_shake_no_record_permission);
        for (int i = 0; i < 50 && !help.equals(shownText(stateView)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(help, shownText(stateView));
        assertTrue(shake.mVoiceRecognizeProvider.checkPermissionFail());
        assertNull("nothing is recognized without samples", shadowOf(app).getNextStartedActivity());
    }

    private static String shownText(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return String.valueOf(((android.widget.TextView) view).getText());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = shownText(((android.view.ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
