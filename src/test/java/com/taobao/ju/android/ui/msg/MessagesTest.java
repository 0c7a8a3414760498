package com.taobao.ju.android.ui.msg;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.msgbox.MsgData;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.jushoucang.JuShouCangActivity;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: the message box lists the types with the user's unread counts, a type its messages, a message opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T startNext(Class<T> expected) throws InterruptedException {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static ListView laidOut(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.jhs_lv_msg);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void putMessage(String id, String type, String title, String actionUrl, long time) {
        JSONObject message = new JSONObject();
        message.put("userId", Login.getUserId());
        message.put("messageTypeId", type);
        message.put("title", title);
        message.put("summary", title);
        message.put("content", "<b>" + title + "</b>");
        message.put("actionUrl", actionUrl);
        message.put("time", time);
        LocalServer.get().store().put("messages", id, message);
    }

    private void signIn() throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        LoginManager.login();
        LoginActivity login = startNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.jhs_et_login_username)).setText("reader");
        ((EditText) login.findViewById(R.id.jhs_et_login_password)).setText("secret");
        login.findViewById(R.id.jhs_bt_login).performClick();
        settle();
    }

    /** Opens the message box and in it the reminders' type (the second row). */
    private MsgCenterActivity openReminders() throws InterruptedException {
        JuNavigator.from(app).toUri("jhs://go/ju/messagebox");
        MsgCategoryActivity box = startNext(MsgCategoryActivity.class);
        ListView types = laidOut(box);
        types.performItemClick(types.getChildAt(1), 1, 1);
        return startNext(MsgCenterActivity.class);
    }

    @Test
    public void theMessageBoxListsTypesAndATypesMessagesAndAMessageOpensItsPage() throws InterruptedException {
        signIn();
        putMessage("m1", "1001", "亚麻衬衫开团了", "usercollect-remind", 2000L);
        putMessage("m2", "1001", "纯棉T恤开团了", "usercollect-remind", 1000L);

        JuNavigator.from(app).toUri("jhs://go/ju/messagebox");
        MsgCategoryActivity box = startNext(MsgCategoryActivity.class);
        ListView types = laidOut(box);
        assertEquals(2, types.getAdapter().getCount());
        View remindType = types.getChildAt(1);
        assertEquals("收藏提醒", ((TextView) remindType.findViewById(R.id.jhs_item_name)).getText().toString());
        assertEquals(View.VISIBLE, remindType.findViewById(R.id.jhs_iv_newsmask).getVisibility());

        types.performItemClick(remindType, 1, 1);
        MsgCenterActivity messages = startNext(MsgCenterActivity.class);
        ListView list = laidOut(messages);
        assertEquals("亚麻衬衫开团了", ((TextView) list.getChildAt(0).findViewById(R.id.jhs_tv_title)).getText().toString());
        assertTrue(LocalServer.get().store().section("messages").getJSONObject("m1").getBooleanValue("read"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(JuShouCangActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndOfAListLoadsTheOlderMessages() throws InterruptedException {
        signIn();
        for (int i = 1; i <= 25; i++) {
            putMessage("p" + i, "1001", "消息" + i, "usercollect-remind", 1000L * (100 - i));
        }
        try {
            MsgCenterActivity messages = openReminders();
            ListView list = laidOut(messages);
            // At the end of the first page (20, newest first) the next one is asked after its last message: 5 more,
            // then an empty page ends the list.
            for (int i = 0; i < 3; i++) {
                list.setSelection(list.getCount() - 1);
                laidOut(messages);
                settle();
            }
            list = laidOut(messages);
            assertEquals(26, list.getCount());
            assertEquals("消息1", ((MsgData.MsgItem) list.getItemAtPosition(0)).title);
            assertEquals("消息25", ((MsgData.MsgItem) list.getItemAtPosition(24)).title);
        } finally {
            for (int i = 1; i <= 25; i++) {
                LocalServer.get().store().section("messages").remove("p" + i);
            }
        }
    }

    @Test
    public void afterComingBackToAListThatWasReadToItsEndScrollingLoadsTheOlderMessagesAgain() throws InterruptedException {
        signIn();
        for (int i = 1; i <= 25; i++) {
            putMessage("r" + i, "1001", "消息" + i, "usercollect-remind", 1000L * (100 - i));
        }
        try {
            JuNavigator.from(app).toUri("jhs://go/ju/messagebox");
            ListView types = laidOut(startNext(MsgCategoryActivity.class));
            types.performItemClick(types.getChildAt(1), 1, 1);
            ActivityController<MsgCenterActivity> controller = Robolectric.buildActivity(MsgCenterActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            settle();
            MsgCenterActivity messages = controller.get();
            for (int i = 0; i < 3; i++) {
                laidOut(messages).setSelection(laidOut(messages).getCount() - 1);
                laidOut(messages);
                settle();
            }
            // a message opened and back: the list starts again at its first page
            controller.pause().resume();
            settle();

            for (int i = 0; i < 2; i++) {
                laidOut(messages).setSelection(laidOut(messages).getCount() - 1);
                laidOut(messages);
                settle();
            }
            ListView list = laidOut(messages);
            assertTrue(list.getCount() > 25);
            assertEquals("消息25", ((MsgData.MsgItem) list.getItemAtPosition(24)).title);
        } finally {
            for (int i = 1; i <= 25; i++) {
                LocalServer.get().store().section("messages").remove("r" + i);
            }
        }
    }
}
