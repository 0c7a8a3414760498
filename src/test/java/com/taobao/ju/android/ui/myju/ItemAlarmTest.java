package com.taobao.ju.android.ui.myju;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.JuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders: the kttx route opens the item-reminder screen with its list (the screen fetches nothing yet). */
@RunWith(RobolectricTestRunner.class)
public class ItemAlarmTest {

    @Test
    public void theKttxRouteOpensTheReminderList() {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("jhs://go/ju/kttx");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ItemAlarmActivity.class.getName(), started.getComponent().getClassName());
        ItemAlarmActivity activity = Robolectric.buildActivity(ItemAlarmActivity.class, started).setup().visible().get();
        ListView list = (ListView) activity.findViewById(R.id.jhs_lv_item_alarm);
        assertTrue(list.isShown());
        assertEquals(0, list.getCount());
    }
}
