package com.taobao.ju.android.god;

import android.app.Application;
import android.content.Intent;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.god.ui.GodH5Activity;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The God placeholder screens: godh5 is a web page whose inner url is its url parameter. */
@RunWith(RobolectricTestRunner.class)
public class GodScreensTest {

    @Test
    public void theGodH5RouteOpensItsInnerUrlInTheWebScreen() {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("jhs://go/ju/godh5?url=http%3A%2F%2Flocalhost%2Fgod.html");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GodH5Activity.class.getName(), started.getComponent().getClassName());
        GodH5Activity page = Robolectric.buildActivity(GodH5Activity.class, started.putExtra("GOD_PARAM", "p")).setup().get();
        ShadowLooper.idleMainLooper();
        JuWindVaneFragment web = (JuWindVaneFragment) page.getSupportFragmentManager().findFragmentByTag(JuWindVaneFragment.TAG);
        assertEquals("http://localhost/god.html", web.wvProps.url);
    }
}
