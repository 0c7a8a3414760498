package com.taobao.ju.android.ui.msg;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.ui.setting.SettingActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push settings, opened from the settings' push row: the switch and the daily window, which must end after it starts. */
@RunWith(RobolectricTestRunner.class)
public class MsgSettingTest {

    private static void setWindow(MsgSettingActivity screen, int startHour, int startMinute, int endHour, int endMinute) {
        screen.findViewById(R.id.jhs_fl_msg_on).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker start = (TimePicker) dialog.findViewById(R.id.jhs_start_time);
        start.setCurrentHour(startHour);
        start.setCurrentMinute(startMinute);
        TimePicker end = (TimePicker) dialog.findViewById(R.id.jhs_end_time);
        end.setCurrentHour(endHour);
        end.setCurrentMinute(endMinute);
        dialog.findViewById(R.id.jhs_jui_dialog_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePushRowOpensTheSwitchAndAWindowThatMustEndAfterItStarts() {
        JuNavigator.from(RuntimeEnvironment.getApplication()).toUri("jhs://go/ju/settings");
        Intent toSettings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.jhs_fl_push_set).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(MsgSettingActivity.class.getName(), started.getComponent().getClassName());
        MsgSettingActivity screen = Robolectric.buildActivity(MsgSettingActivity.class, started).setup().get();
        TextView window = (TextView) screen.findViewById(R.id.jhs_tv_msg_on_time);
        assertEquals("00:00-24:00", window.getText().toString());

        View toggle = screen.findViewById(R.id.jhs_cb_msg);
        long now = SystemClock.uptimeMillis();
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(MessageManager.isMsgSwitchOn(screen));
        assertFalse(screen.findViewById(R.id.jhs_fl_msg_on).isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(MessageManager.isMsgSwitchOn(screen));

        setWindow(screen, 22, 0, 8, 0);
        assertEquals("设置不成功:结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00-24:00", window.getText().toString());

        setWindow(screen, 8, 30, 21, 0);
        assertEquals("08:30-21:00", window.getText().toString());
        assertArrayEquals(new int[]{8 * 3600 + 30 * 60, 21 * 3600}, MessageManager.getMsgSwitchTime(screen));
    }
}
