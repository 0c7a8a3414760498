package com.taobao.ju.android.common.nav;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.ui.myju.HistoryItemsActivity;
import com.taobao.ju.android.ui.setting.DeveloperActivity;
import com.tmall.wireless.ant.internal.AntManager;
import com.tmall.wireless.ant.notifier.ComponentModuleListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A/B tests: the start pulls the server's experiments; a route that an experiment names opens its bucket's route. */
@RunWith(RobolectricTestRunner.class)
public class AbTestRouteTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void dropTheExperiments() {
        LocalServer.get().store().section("ant").clear();
        AntManager.getInstance().antStore.saveAntConfig("");
        AntManager.getInstance().clearExperiments();
    }

    private Intent open(String url) {
        JuNavigator.from(app).toUri(url);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aRouteInAnExperimentOpensItsBucketsRoute() throws Exception {
        LocalServer.get().store().put("ant", "ver", 3);
        LocalServer.get().store().put("ant", "ants", JSON.parseArray("[{\"releaseId\":7,\"groupId\":70,\"type\":\"pub\","
                + "\"calculateMode\":\"client\",\"begin\":0,\"end\":4102444800000,\"sampleRange\":[0,100],\"antId\":1,"
                + "\"result\":[{\"component\":\"Rewrite\",\"module\":\"jhs://go/ju/settings\","
                + "\"bucket\":\"jhs://go/ju/browsing_history\"}]}]"));
        // the start's A/B step (it ran before the test gave the server its experiments)
        JuAppExt ext = ReflectionHelpers.callInstanceMethod(app, "getJuAppExt");
        ReflectionHelpers.callInstanceMethod(ext, "initAntLifecycle");
        for (int i = 0; i < 200 && AntManager.getInstance().getCurrentVersion() < 3; i++) {
            Thread.sleep(25);
        }

        Intent started = open("jhs://go/ju/settings?from=home");
        assertEquals(HistoryItemsActivity.class.getName(), started.getComponent().getClassName());
        // the route's own query stays; the experiment's release and group are told
        assertEquals("home", started.getData().getQueryParameter("from"));
        assertEquals("7/70", started.getData().getQueryParameter("abtest"));
        // the other navigator (settings pages, float views) honours the same experiments
        JuNav.from(app).toUri("jhs://go/ju/settings");
        assertEquals(HistoryItemsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // a route that no experiment names opens as it is
        Intent other = open("jhs://go/ju/debug");
        assertEquals(DeveloperActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(null, other.getData().getQueryParameter("abtest"));
    }

    @Test
    public void aModuleListenerHearsWhenAnUpdateGivesItsModuleARelease() throws Exception {
        final CountDownLatch told = new CountDownLatch(1);
        AntManager.getInstance().registerComponentModuleListener("home", "banner",
                new ComponentModuleListener() {
                    @Override
                    public void onChange(String component, String module) {
                        told.countDown();
                    }
                });
        try {
            LocalServer.get().store().put("ant", "ver", 3);
            LocalServer.get().store().put("ant", "ants", JSON.parseArray("[{\"releaseId\":9,\"groupId\":90,\"type\":\"pub\","
                    + "\"begin\":0,\"end\":4102444800000,\"sampleRange\":[0,100],\"antId\":3,"
                    + "\"result\":[{\"component\":\"home\",\"module\":\"banner\",\"bucket\":\"B\"}]}]"));
            JuAppExt ext = ReflectionHelpers.callInstanceMethod(app, "getJuAppExt");
            ReflectionHelpers.callInstanceMethod(ext, "initAntLifecycle");
            assertTrue("the module's listener is told", told.await(5, TimeUnit.SECONDS));
        } finally {
            AntManager.getInstance().unregisterComponentModuleListener("home", "banner");
        }
    }

    @Test
    public void anExperimentsRouteWrittenWithoutSchemeMatchesTheRoute() throws Exception {
        LocalServer.get().store().put("ant", "ver", 3);
        LocalServer.get().store().put("ant", "ants", JSON.parseArray("[{\"releaseId\":8,\"groupId\":80,\"type\":\"pub\","
                + "\"calculateMode\":\"client\",\"begin\":0,\"end\":4102444800000,\"sampleRange\":[0,100],\"antId\":2,"
                + "\"result\":[{\"component\":\"Rewrite\",\"module\":\"go/ju/settings\","
                + "\"bucket\":\"jhs://go/ju/browsing_history\"}]}]"));
        JuAppExt ext = ReflectionHelpers.callInstanceMethod(app, "getJuAppExt");
        ReflectionHelpers.callInstanceMethod(ext, "initAntLifecycle");
        for (int i = 0; i < 200 && AntManager.getInstance().getCurrentVersion() < 3; i++) {
            Thread.sleep(25);
        }

        Intent started = open("jhs://go/ju/settings");
        assertEquals(HistoryItemsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("8/80", started.getData().getQueryParameter("abtest"));
    }
}
