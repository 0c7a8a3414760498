package com.taobao.ju.android.life;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.view.JuLifeTabWebViewFragment;
import com.taobao.ju.android.life.view.SelectCityActivity;
import com.taobao.ju.android.ui.main.HomeTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocationPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The embedded version's life tab (tmall://go/ju/life_home), hosted by the tab screen the tab bar opens for it. */
@RunWith(RobolectricTestRunner.class)
public class LifeTabTest {

    private static final String TAB = "tmall://go/ju/life_home?url=http://localhost/life/index.html";

    @Test
    public void theTitleShowsTheStoredCityAndAPickedCityReloadsThePageForIt() {
        Application app = RuntimeEnvironment.getApplication();
        LocationPrefs.saveLocation(app, "北京", null, null);
        // as the tab bar opens a tab whose url no TAB filter claims: the tab screen with the url
        Intent started = new Intent(app, HomeTabActivity.class).setData(Uri.parse(TAB)).putExtra("url", TAB);
        HomeTabActivity host = Robolectric.buildActivity(HomeTabActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();

        Fragment tab = host.getSupportFragmentManager().findFragmentByTag(TAB);
        assertTrue(String.valueOf(tab), tab instanceof JuLifeTabWebViewFragment);
        TextView city = (TextView) host.findViewById(R.id.jhs_title_textview);
        assertEquals("北京", city.getText().toString());

        ((View) host.findViewById(R.id.jhs_life_title_city).getParent()).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("北京", chooser.getStringExtra("city"));

        tab.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("city", "杭州"));
        ShadowLooper.idleMainLooper();
        assertEquals("杭州", LocationPrefs.getLastCity(app));
        assertEquals("杭州", ((TextView) host.findViewById(R.id.jhs_title_textview)).getText().toString());
        String loaded = shadowOf(((JuLifeTabWebViewFragment) tab).webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://localhost/life/index.html?ck=杭州"));

        // a later pick replaces the city in the page's url
        tab.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("city", "上海"));
        ShadowLooper.idleMainLooper();
        loaded = shadowOf(((JuLifeTabWebViewFragment) tab).webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://localhost/life/index.html?ck=上海") && !loaded.contains("杭州"));
    }
}
