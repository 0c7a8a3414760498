package com.taobao.ju.android.voice;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.internal.protocol.NlsRequest;
import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice password: the home bar's voice route opens the screen; holding the button records, the text said is the password. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecognizeTest {

    @After
    public void noService() {
        NlsClient.service = null;
    }

    private static VoiceRecognizeActivity open(boolean microphone) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        if (microphone) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        JuNavigator.from(app).toUri("jhs://go/ju/voice_recognize");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceRecognizeActivity.class.getName(), started.getComponent().getClassName());
        VoiceRecognizeActivity screen = Robolectric.buildActivity(VoiceRecognizeActivity.class, started).setup().get();
        settle();
        return screen;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Holds the voice button down, then lets it go. */
    private static void say(VoiceRecognizeActivity screen) throws InterruptedException {
        View button = screen.findViewById(R.id.jhs_iv_voice_icon);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("正在听…", text(screen, R.id.jhs_tv_voice_status));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
    }

    private static String text(VoiceRecognizeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void hears(final String text) {
        NlsClient.service = new NlsClient.Service() {
            @Override
            public String recognize(NlsRequest request) {
                return text;
            }
        };
    }

    @Test
    public void aKnownPasswordShowsItsTipsAndOpensItsPage() throws InterruptedException {
        VoiceRecognizeActivity screen = open(true);
        assertEquals("说出口令，发现惊喜", text(screen, R.id.jhs_tv_voice_status));
        // The example password: the server's command, in the settings' form.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.jhs_tv_voice_code_tip).getVisibility());
        assertEquals("试试说 “聚划算”", text(screen, R.id.jhs_tv_first_item));

        hears("聚划算！");
        say(screen);
        assertEquals("\"聚划算！\"", text(screen, R.id.jhs_tv_voice_status));
        assertEquals("聚划算，买到就是赚到", text(screen, R.id.jhs_tv_voice_response));
        assertEquals("即将跳转…", text(screen, R.id.jhs_tv_voice_next_action));

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("jhs://go/ju/webview?url=http%3A%2F%2Flocalhost%2Fvoice%2Fju.html", String.valueOf(opened.getData()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theServersSettingsGiveTheEntranceAndTheExamplesNames() throws InterruptedException {
        LocalServer.get().store().put("misc", "Global_UI_Voice_Password", JSONObject.parseObject("{\"4.7.0\":{"
                + "\"entrance\":{\"name\":\"口令玩法\",\"url\":\"jhs://go/ju/webview?url=http%3A%2F%2Flocalhost%2Fvoice%2Fguide.html\"},"
                + "\"passwordPrefix\":[\"大声说\"],\"password\":[\"聚划算\"]}}"));
        final boolean[] fetched = new boolean[1];
        MiscDataManager.getInstance(RuntimeEnvironment.getApplication()).getMiscdata(MiscType.VOICE_PASSWORD, true, new MiscDataCallback() {
            @Override
            public void onSuccess(ArrayList<MiscData> list) {
                fetched[0] = true;
            }
        });
        settle();
        assertTrue(fetched[0]);
        VoiceRecognizeActivity screen = open(true);
        assertEquals("大声说 “聚划算”", text(screen, R.id.jhs_tv_first_item));
        TextView entrance = (TextView) screen.findViewById(R.id.jhs_tv_voice_password_entrance);
        assertEquals("口令玩法", entrance.getText().toString());
        entrance.performClick();
        assertEquals("jhs://go/ju/webview?url=http%3A%2F%2Flocalhost%2Fvoice%2Fguide.html",
                String.valueOf(shadowOf(screen).getNextStartedActivity().getData()));
    }

    @Test
    public void anUnknownPasswordShowsTheExamplesAndOpensNothing() throws InterruptedException {
        VoiceRecognizeActivity screen = open(true);
        hears("芝麻开门");
        say(screen);
        assertEquals("\"芝麻开门\"", text(screen, R.id.jhs_tv_voice_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.jhs_tv_voice_code_tip).getVisibility());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void speechThatIsNotRecognisedAsksAgain() throws InterruptedException {
        VoiceRecognizeActivity screen = open(true);
        say(screen);
        assertEquals("没听清，请再说一次", text(screen, R.id.jhs_tv_voice_status));
        assertEquals("按住 说口令", text(screen, R.id.jhs_tv_voice_next_action));
    }

    @Test
    public void aCancelledHoldEndsTheRecording() throws InterruptedException {
        VoiceRecognizeActivity screen = open(true);
        View button = screen.findViewById(R.id.jhs_iv_voice_icon);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        settle();
        assertEquals("没听清，请再说一次", text(screen, R.id.jhs_tv_voice_status));
    }

    @Test
    public void withoutTheMicrophoneTheScreenAsksForIt() throws InterruptedException {
        VoiceRecognizeActivity screen = open(false);
        View button = screen.findViewById(R.id.jhs_iv_voice_icon);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
