package com.taobao.ju.android.floatview;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.floatview.FloatView;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.ui.common.JuWindVaneActivity;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Float views: misc data Global_UI/Floating_Sprite floats a pendant over the page it names, whose tap opens its link. */
@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {

    private static FloatView find(View view) {
        if (view instanceof FloatView) {
            return (FloatView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FloatView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeTabFloatsThePendantOfItsUrlAndATapOpensItsPage() throws InterruptedException {
        LocalServer.get().store().put("misc", "Global_UI_Floating_Sprite", JSON.parseObject("{\"jhs://go/ju/today_home\":{"
                + "\"switch\":\"on\",\"width\":\"60\",\"height\":\"80\",\"imgUrl\":\"http://localhost/img/pendant.png\","
                + "\"actionUrl\":\"http://localhost/h5/pendant.html\",\"weekdays\":[\"0\",\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],"
                + "\"timeOn\":[\"00:00-23:59\"]}}"));
        FloatViewManager.clear();
        ReflectionHelpers.setStaticField(MiscDataManager.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        // A new process: Robolectric keeps statics between tests, so the foreground watch and the start's misc-data
        // listener made for an earlier test's application are dropped and this application's are made.
        ReflectionHelpers.setStaticField(AppForeground.class, "instance", null);
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppCommon", null);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(app, "getJuAppCommon"), "initMiscData");
        // The app refreshes its misc data when it comes to the foreground with one of its screens on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, TabMainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // the misc data comes in the background: the pendant's config is there before the tab shows
        for (int i = 0; i < 100 && FloatViewManager.getInstance().getFloatViewInfo("jhs://go/ju/today_home") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class,
                shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent()).setup().visible().get();
        for (int i = 0; i < 500 && find(home.getWindow().getDecorView()) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        FloatView pendant = find(home.getWindow().getDecorView());
        assertNotNull("the home tab floats its pendant", pendant);
        assertTrue(pendant.getLayoutParams().width > 0);
        shadowOf(app).clearNextStartedActivities();
        // a tap: the pendant takes its touches itself (a drag moves it to an edge)
        pendant.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pendant.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(JuWindVaneActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://localhost/h5/pendant.html", opened.getDataString());
    }

    @Test
    public void aPeriodInBareHoursIsSkippedAndTheOtherPeriodsStillShowThePendant() {
        FloatViewManager.clear();
        FloatViewManager.getInstance().initFloatInfo(JSON.parseObject("{\"jhs://go/ju/today_home\":{"
                + "\"switch\":\"on\",\"width\":\"60\",\"height\":\"80\",\"imgUrl\":\"http://localhost/img/pendant.png\","
                + "\"actionUrl\":\"http://localhost/h5/pendant.html\",\"weekdays\":[\"0\",\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],"
                + "\"timeOn\":[\"10-12\",\"00:00-23:59\"]}}"));
        FloatViewInfo info = FloatViewManager.getInstance().getFloatViewInfo("jhs://go/ju/today_home");
        assertTrue(FloatViewManager.getInstance().checkShouldShow(info, null));
    }
}
