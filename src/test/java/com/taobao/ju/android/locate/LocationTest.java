package com.taobao.ju.android.locate;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppCommon;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.providers.LocationHelper;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Location: once the user allows it, the start locates the phone (four seconds in) and keeps the place for the server calls. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void theStartLocatesThePhone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);

        // A new process: Robolectric keeps statics between tests, and JuApp keeps its JuAppCommon (made for the first
        // test's application, which skips the UI process's delayed init) in one: start this application's own
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppCommon", null);
        JuAppCommon common = ReflectionHelpers.callInstanceMethod(app, "getJuAppCommon");
        common.onPreCreate();
        common.onCreate();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals(30.27, LocationHelper.getLatitude(), 1e-9);
        assertEquals(120.15, LocationHelper.getLongitude(), 1e-9);
        assertEquals("30.27", JuAppState.getInstance().getJuUser().latitude);
    }
}
