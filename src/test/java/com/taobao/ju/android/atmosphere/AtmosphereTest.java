package com.taobao.ju.android.atmosphere;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.R;
import com.taobao.ju.android.atmosphere.ui.BuyingView;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.monitor.startup.MonitorBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Atmosphere: a page that misc data atmosphere/android lists floats the server's latest purchases for that page. */
@RunWith(RobolectricTestRunner.class)
public class AtmosphereTest {

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static BuyingView find(View view) {
        if (view instanceof BuyingView) {
            return (BuyingView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BuyingView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView text(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            TextView found = text(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theSecondTabShowsItsNewestPurchaseAndTheFirstTabNone() throws InterruptedException {
        LocalServer.get().store().put("misc", "atmosphere_android", JSON.parseObject("{\"list\":[\"jhs://go/ju/tab/1#200\"]}"));
        LocalServer.get().store().put("atmosphere", "buyings", JSON.parseArray("["
                + "{\"uri\":\"jhs://go/ju/tab/1\",\"desc\":\"杭州的小周 买了 登山杖\",\"time\":1000},"
                + "{\"uri\":\"jhs://go/ju/tab/1\",\"desc\":\"上海的小陈 买了 冲锋衣\",\"time\":3000,\"textColor\":\"#FFEE88\"},"
                + "{\"uri\":\"jhs://go/ju/item_detail\",\"desc\":\"北京的小王 买了 帐篷\",\"time\":5000}]"));
        Application app = RuntimeEnvironment.getApplication();
        // A new process: the start's once-per-process state begins afresh (Robolectric keeps statics between tests).
        ReflectionHelpers.setStaticField(MonitorBootstrap.class, "initialized", false);
        MonitorBootstrap.init(app, app);
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        ReflectionHelpers.setField(AtmosphereManager.getInstance(), "initialized", false);
        ReflectionHelpers.setStaticField(MiscDataManager.class, "instance", null);
        JuInitManager.getInstance().startInitDelay();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The first tab's screen shown starts the atmosphere, which asks misc data for its pages.
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class,
                shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent()).setup().visible().get();
        settle(600);

        ((TabBar) main.findViewById(R.id.jhs_tbMain)).clickTab(1);
        Intent second = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        HomeTabActivity tab = Robolectric.buildActivity(HomeTabActivity.class, second).setup().visible().get();
        settle(6000);

        BuyingView bar = find(tab.getWindow().getDecorView());
        assertNotNull("the listed page floats the purchases", bar);
        assertEquals("上海的小陈 买了 冲锋衣", text(bar).getText().toString());
        assertNull("an unlisted page floats nothing", find(home.getWindow().getDecorView()));
    }
}
