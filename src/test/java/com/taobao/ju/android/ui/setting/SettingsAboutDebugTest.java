package com.taobao.ju.android.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.ui.about.JuAboutActivity;
import com.taobao.ju.android.ui.develop.url.UrlMappingForDevelopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings, about and debug: the settings route, its about row, the about page's header, the debug tools. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutDebugTest {

    private static <T extends Activity> T startNext(Class<T> expected) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void settingsOpensAboutWhoseHeaderOpensTheDebugScreen() {
        JuNavigator.from(RuntimeEnvironment.getApplication()).toUri("jhs://go/ju/settings");
        SettingActivity settings = startNext(SettingActivity.class);
        settings.findViewById(R.id.jhs_fl_about_ju).performClick();
        JuAboutActivity about = startNext(JuAboutActivity.class);
        about.findViewById(R.id.toutu_iv).performClick();
        DeveloperActivity debug = startNext(DeveloperActivity.class);
        // The debug screen hosts DeveloperFragment; its url test list opens each listed route.
        debug.findViewById(R.id.btn_native_url).performClick();
        UrlMappingForDevelopActivity urls = startNext(UrlMappingForDevelopActivity.class);
        ((ViewGroup) urls.findViewById(R.id.ll_urls)).getChildAt(0).performClick();
        startNext(SettingActivity.class);
    }
}
