package com.taobao.ju.android.interaction;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.monitor.startup.MonitorBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Started from the launcher, the app binds the interaction service once the monitor has seen the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class StartBindsInteractionTest {

    @Test
    public void theLaunchScreenShownStartsTheCoreServicesWhichBindTheInteractionService() {
        Application app = RuntimeEnvironment.getApplication();
        // A new process: the start's once-per-process state begins afresh (Robolectric keeps statics between tests).
        ReflectionHelpers.setStaticField(MonitorBootstrap.class, "initialized", false);
        MonitorBootstrap.init(app, app);
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        JuInitManager.getInstance().startInitDelay();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        // Android's part: the service that the action names answers the bind.
        Intent bind = new Intent().setAction(IInteractSDKProvider.SERVICE_INTERACT_SDK).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, InteractionService.class),
                Robolectric.setupService(InteractionService.class).onBind(bind));
        ReflectionHelpers.setField(PopLayerService.getProcessor(), "binder", null);
        assertNull(PopLayerService.getBinder());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(TabMainActivity.class, main.getClass());
        assertNotNull("bound without the three-second fallback", PopLayerService.getBinder());
    }
}
