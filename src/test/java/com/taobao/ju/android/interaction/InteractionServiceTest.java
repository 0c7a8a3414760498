package com.taobao.ju.android.interaction;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.voice.VoiceRecognizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interaction service: the start's delayed init binds it; its binder makes interaction layers on a page. */
@RunWith(RobolectricTestRunner.class)
public class InteractionServiceTest {

    private final List<String> popped = new ArrayList<String>();

    /** A first screen that is not home: three seconds on, the start's delayed init binds the service. */
    private Activity start() throws InterruptedException {
        // A new process: the start's singletons begin afresh.
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        ReflectionHelpers.setStaticField(InteractMarket.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        // Android's part: the service that the action names answers the bind.
        Intent bind = new Intent().setAction(IInteractSDKProvider.SERVICE_INTERACT_SDK).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, InteractionService.class),
                Robolectric.setupService(InteractionService.class).onBind(bind));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                popped.add(intent.getStringExtra("event"));
            }
        }, new IntentFilter("com.alibaba.poplayer.PopLayer.action.POP"));
        Activity page = Robolectric.buildActivity(VoiceRecognizeActivity.class).setup().get();
        // What the application's first-screen callback calls (JuAppExt keeps the JVM's first application).
        JuInitManager.getInstance().startInitDelay();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return page;
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aHudongLayerFoundForTheKeyPopsItsPageOverTheActivity() throws InterruptedException {
        LocalServer.get().store().put("hudong", "layers", JSONArray.parseArray("[{\"gameType\":\"17\",\"authCode\":\"连衣裙\","
                + "\"model\":{\"actionTrait\":\"1\",\"actionData\":{\"url\":\"http://localhost/hudong/dress.html\",\"times\":1}}}]"));
        Activity page = start();
        IInteractSDKProvider.BaseInteractSDKBinder binder = PopLayerService.getBinder();
        assertNotNull("the start bound the service", binder);

        // As the search page does with its keyword.
        IInteractSDKProvider.InteractKey key = binder.makeInteractKey(IInteractSDKProvider.KeyMarket.HUDONG, null);
        key.key = "17";
        key.value = "连衣裙";
        binder.createInteractLayer(page, key, true);
        settle(1000);

        assertEquals(1, popped.size());
        String uuid = popped.get(0).substring("poplayer://".length());
        assertTrue(PopLayerService.configPoplayerSet("").contains(uuid));
        assertTrue(PopLayerService.getConfigPoplayerByUuid(uuid).contains("http://localhost/hudong/dress.html"));

        // Destroyed with its page: the pop layer is closed and its settings forget it.
        final List<String> closed = new ArrayList<String>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                closed.add(intent.getStringExtra("event"));
            }
        }, new IntentFilter("com.alibaba.poplayer.PopLayer.action.out.CLOSE"));
        binder.destroyInteractLayer(page, key);
        settle(100);
        assertEquals("[poplayer://" + uuid + "]", closed.toString());
        assertFalse(PopLayerService.configPoplayerSet("").contains(uuid));
    }

    @Test
    public void aKeyTheServerHasNoLayerForPopsNothing() throws InterruptedException {
        Activity page = start();
        IInteractSDKProvider.BaseInteractSDKBinder binder = PopLayerService.getBinder();
        IInteractSDKProvider.InteractKey key = binder.makeInteractKey(IInteractSDKProvider.KeyMarket.HUDONG, null);
        key.key = "17";
        key.value = "没有的词";
        binder.createInteractLayer(page, key, true);
        settle(1000);
        assertTrue(popped.isEmpty());
        assertEquals("", PopLayerService.configPoplayerSet(""));
    }

    @Test
    public void theNewDeviceFrameShowsWhatItsMiscDataSays() throws InterruptedException {
        LocalServer.get().store().put("misc", "Global_UI_New_Device_Android_Juke", JSONObject.parseObject("{\"showPopup\":\"on\","
                + "\"contentImage\":{\"imageURL\":\"http://localhost/nd/welcome.png\",\"width\":280,\"height\":360},\"closeButton\":{\"width\":32,\"height\":32}}"));
        final boolean[] fetched = new boolean[1];
        MiscDataManager.getInstance(RuntimeEnvironment.getApplication()).getMiscdata(MiscType.NEW_DEVICE_CHANNEL, true, new MiscDataCallback() {
            @Override
            public void onSuccess(ArrayList<MiscData> list) {
                fetched[0] = true;
            }
        });
        settle(500);
        assertTrue(fetched[0]);
        Activity page = start();
        IInteractSDKProvider.BaseInteractSDKBinder binder = PopLayerService.getBinder();
        IInteractSDKProvider.InteractKey key = binder.makeInteractKey(IInteractSDKProvider.KeyMarket.DEVICE_CHANNEL, null);
        binder.createInteractLayer(page, key, true);
        settle(200);
        View frame = page.getWindow().findViewById(R.id.jhs_device_channel_frame_lay);
        assertNotNull(frame);
        // Its close button takes it away.
        frame.findViewById(R.id.jhs_device_channel_frame_close_btn).performClick();
        settle(200);
        assertNull(page.getWindow().findViewById(R.id.jhs_device_channel_frame_lay));
    }

    @Test
    public void recordingNeedsTheMicrophone() throws InterruptedException {
        start();
        IInteractSDKProvider.BaseInteractSDKBinder binder = PopLayerService.getBinder();
        assertFalse(binder.checkRecordPermission());
        assertFalse(binder.startRecord());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(binder.startRecord());
        binder.stopRecord();
    }

    @Test
    public void startingAgainWhileRecordingRecordsAnew() throws InterruptedException {
        start();
        IInteractSDKProvider.BaseInteractSDKBinder binder = PopLayerService.getBinder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(binder.startRecord());
        assertTrue(binder.startRecord());
        binder.stopRecord();
    }
}
