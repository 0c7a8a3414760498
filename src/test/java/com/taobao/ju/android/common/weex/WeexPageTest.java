package com.taobao.ju.android.common.weex;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.adapter.module.WXEventModule;
import com.alibaba.aliweex.adapter.module.WXUserModule;
import com.alibaba.aliweex.adapter.module.WXWindVaneModule;
import com.alibaba.aliweex.hc.cache.CacheStore;
import com.alibaba.aliweex.hc.cache.WXAsyncRequireModule;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppCommon;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.weex.activity.JuWeexActivity;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weex pages: a page url with a Weex template opens the Weex screen, which shows the page's H5 fallback when the template can't render;
 * a page's modules reach the app's adapters that the start hands AliWeex. */
@RunWith(RobolectricTestRunner.class)
public class WeexPageTest {

    /** The program's start: JuApp's common start (it sets Weex up), then the launcher. */
    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        // A new process: Robolectric keeps statics between tests, and JuApp keeps its JuAppCommon (made for the first
        // test's application, which skips the UI process's delayed init) in one: start this application's own
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppCommon", null);
        JuAppCommon common = ReflectionHelpers.callInstanceMethod(app, "getJuAppCommon");
        common.onPreCreate();
        common.onCreate();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // the start registers its url plugins (the Weex rewrite among them) four seconds in
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    @Test
    public void aWeexUrlOpensTheWeexScreenWhichFallsBackToTheH5Page() {
        Application app = start();

        JuNavigator.from(app).toUri("http://localhost/sale.html?_wx_tpl=http%3A%2F%2Flocalhost%2Fsale.js");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JuWeexActivity.class.getName(), started.getComponent().getClassName());
        JuWeexActivity page = Robolectric.buildActivity(JuWeexActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.jhs_content);
        assertTrue(String.valueOf(shown), shown instanceof JuTabWebViewFragment);
        assertEquals("http://localhost/sale.html?_wx_tpl=http%3A%2F%2Flocalhost%2Fsale.js", shown.getArguments().getString("url"));
    }

    @Test
    public void aWeexPagesModulesReachTheAdaptersThatTheStartGaveAliWeex() {
        Application app = start();
        WXSDKInstance page = new WXSDKInstance(app, "http://localhost/sale.js");

        WXEventModule event = new WXEventModule();
        event.mWXSDKInstance = page;
        event.openURL("http://localhost/sale.html?_wx_tpl=http%3A%2F%2Flocalhost%2Fsale.js");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JuWeexActivity.class.getName(), started.getComponent().getClassName());
        JuWeexActivity opened = Robolectric.buildActivity(JuWeexActivity.class, started).setup().get();

        // a page's WindVane call runs the app's WindVane plugin for the page's screen
        WXWindVaneModule windVane = new WXWindVaneModule();
        windVane.mWXSDKInstance = new WXSDKInstance(opened, "http://localhost/sale.js");
        windVane.call("{\"class\":\"JHSNative\",\"method\":\"setTitle\",\"data\":\"Sale\"}", "1");
        assertEquals("Sale", ((TextView) opened.findViewById(R.id.jhs_tv_center_view)).getText().toString());

        WXUserModule user = new WXUserModule();
        user.mWXSDKInstance = page;
        final Object[] answer = new Object[1];
        user.getUserInfo(new JSCallback() {
            @Override
            public void invoke(Object data) {
                answer[0] = data;
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
            }
        });
        assertEquals("false", ((Map<?, ?>) answer[0]).get("isLogin"));
    }

    /** A page's logout while someone is signed in signs them out and answers the page. */
    @Test
    public void aPagesLogoutSignsOutAndAnswersThePage() {
        Application app = start();
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        WXUserModule user = new WXUserModule();
        user.mWXSDKInstance = new WXSDKInstance(app, "http://localhost/sale.js");
        final Object[] answer = new Object[1];
        user.logout(new JSCallback() {
            @Override
            public void invoke(Object data) {
                answer[0] = data;
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
            }
        });
        assertEquals("false", ((Map<?, ?>) answer[0]).get("isLogin"));
        assertFalse(com.taobao.ju.android.common.login.LoginManager.hasLogin());
    }

    /** aliweex's asyncRequire: a page's packages come joined from the CDN's combo url once, then from the cache. */
    @Test
    public void aPagesRequiredPackagesComeFromTheComboUrlThenFromTheCache() throws Exception {
        start();
        newProcessCache();
        LocalServer.get().store().put("files", "http://localhost/mui/a/1.0/a.js", "var a=1;".getBytes(StandardCharsets.UTF_8));
        LocalServer.get().store().put("files", "http://localhost/mui/b/1.0/b.js", "var b=2;".getBytes(StandardCharsets.UTF_8));
        String request = "{\"pageName\":\"sale\",\"packages\":[\"//localhost/mui/??a/1.0/a.js,b/1.0/b.js\"]}";

        assertEquals("{\"result\":\"success\",\"data\":\"var a=1;var b=2;\"}", require(request));
        LocalServer.get().store().put("files", "http://localhost/mui/a/1.0/a.js", "var a=9;".getBytes(StandardCharsets.UTF_8));
        assertEquals("{\"result\":\"success\",\"data\":\"var a=1;var b=2;\"}", require(request));
        assertEquals("{\"result\":\"fail\",\"message\":\"process failed\"}",
                require("{\"pageName\":\"sale\",\"packages\":[\"//localhost/mui/??c/1.0/c.js\"]}"));
    }

    /** The package cache's disk tier: packages fetched once are found there by a new process, whose memory is empty. */
    @Test
    public void packagesKeptOnDiskServeTheNextProcess() throws Exception {
        start();
        newProcessCache();
        LocalServer.get().store().put("files", "http://localhost/lib/d/2.0/d.js", "var d=4;".getBytes(StandardCharsets.UTF_8));
        String request = "{\"pageName\":\"home\",\"packages\":[\"//localhost/lib/??d/2.0/d.js\"]}";
        assertEquals("{\"result\":\"success\",\"data\":\"var d=4;\"}", require(request));
        // kept in the app's own cache folder, which other apps can't write
        assertTrue(new File(AliWeex.getInstance().getApplication().getCacheDir(), "pageres/journal").isFile());

        LocalServer.get().store().put("files", "http://localhost/lib/d/2.0/d.js", "var d=8;".getBytes(StandardCharsets.UTF_8));
        newProcessCache();
        assertEquals("{\"result\":\"success\",\"data\":\"var d=4;\"}", require(request));
    }

    /** The cache store as a new process makes it (statics survive between tests): empty memory, the disk tier opened. */
    private static void newProcessCache() {
        ReflectionHelpers.setStaticField(CacheStore.class, "instance", null);
    }

    private static String require(String request) throws InterruptedException {
        final BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
        JSCallback callback = new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
            }
        };
        new WXAsyncRequireModule().require(JSONObject.parseObject(request), callback, callback);
        return String.valueOf(answers.poll(10, TimeUnit.SECONDS));
    }
}
