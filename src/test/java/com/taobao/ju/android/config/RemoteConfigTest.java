package com.taobao.ju.android.config;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.order.helper.ErrorViewSwitchHelper;
import com.taobao.orange.ConfigCenter;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.service.OrangeApiService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Remote config: the start loads the server's config index and its high-level namespaces, which the app's switches read. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void dropTheConfig() {
        LocalServer.get().store().section("orange").remove("order");
        ConfigCenter.getInstance().clearCache();
    }

    @Test
    public void theStartLoadsTheServersConfig() throws Exception {
        LocalServer.get().store().put("orange", "order", JSON.parseObject(
                "{\"version\":\"3\",\"loadLevel\":\"HIGH\",\"content\":{\"TBErrorView_Enable\":\"true\"}}"));

        // A new process: Robolectric keeps statics between tests, so the config client and JuAppExt made for an earlier
        // test's application are dropped and this application's start runs
        ReflectionHelpers.setStaticField(OrangeConfig.class, "mInstance", new OrangeConfig());
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppExt", null);
        Application app = RuntimeEnvironment.getApplication();
        // the phone binds the config service: its binder is the service's own
        Intent bind = new Intent(app, OrangeApiService.class).setAction(OrangeApiService.class.getName())
                .addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, OrangeApiService.class),
                Robolectric.setupService(OrangeApiService.class).onBind(bind));
        JuAppExt ext = ReflectionHelpers.callInstanceMethod(app, "getJuAppExt");
        ext.onPreCreate();
        ext.onCreate();
        for (int i = 0; i < 200 && !new ErrorViewSwitchHelper().isTBErrorView(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(new ErrorViewSwitchHelper().isTBErrorView());
        // a key that the namespace doesn't hold answers the caller's default
        assertEquals("none", OrangeConfig.getInstance().getConfig("order", "oDetail_h5", "none"));
    }
}
