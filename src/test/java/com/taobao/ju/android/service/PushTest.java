package com.taobao.ju.android.service;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: a real-time message on the ACCS channel goes out as the PUSH broadcast, shows its window, and a tap opens its url. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushMessageShowsItsWindowAndATapOpensItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearStartedServices();

        String content = "{\"title\":\"整点秒杀开始了\",\"desc\":\"好货五折\",\"actionUrl\":\"jhs://go/ju/settings?from=push\"}";
        String message = "{\"type\":3,\"content\":" + com.alibaba.fastjson.JSON.toJSONString(content) + "}";
        Intent data = new Intent(app, TaoCallbackService.class).putExtra("serviceId", "ju")
                .putExtra("data", message.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(TaoCallbackService.class, data).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PushService.class, started).create().startCommand(0, 2);
        ShadowLooper.idleMainLooper();

        WindowManager windowManager = (WindowManager) app.getSystemService(Application.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        View push = windows.get(windows.size() - 1);
        assertEquals("整点秒杀开始了", ((TextView) push.findViewById(R.id.push_title)).getText().toString());
        assertEquals("好货五折", ((TextView) push.findViewById(R.id.push_content)).getText().toString());

        shadowOf(app).clearNextStartedActivities();
        long now = SystemClock.uptimeMillis();
        push.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("jhs://go/ju/settings?from=push", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
