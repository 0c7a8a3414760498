package com.taobao.ju.android.ui.main;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.jubiz.ext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome guide, reached by its route jhs://go/ju/guide through JuNavigator. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private static GuideActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("jhs://go/ju/guide");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, started).setup().visible().get();
    }

    private static boolean seen() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SP_SETTING", 0).getBoolean("SETTING_ISOPENED", false);
    }

    @Test
    public void theCloseButtonEndsTheGuideAndRemembersIt() {
        GuideActivity guide = open();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.jhs_vp_guide);
        // a page a picture, three, then the transparent page that closes the guide
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(seen());

        guide.findViewById(R.id.jhs_bt_welcome_close).performClick();
        assertTrue(guide.isFinishing());
        assertTrue(seen());
    }

    @Test
    public void swipingPastTheLastPictureEndsTheGuide() {
        GuideActivity guide = open();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.jhs_vp_guide);
        pager.setCurrentItem(2);
        assertFalse(guide.isFinishing());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.jhs_welcome_dot_view).getVisibility());

        pager.setCurrentItem(3);
        assertEquals(View.GONE, guide.findViewById(R.id.jhs_bt_welcome_close).getVisibility());
        assertTrue(guide.isFinishing());
        assertTrue(seen());
    }
}
