package com.taobao.ju.android.ui.myju;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders: the kttx route lists the items reminded on their page; a tap opens the item page. */
@RunWith(RobolectricTestRunner.class)
public class ItemAlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T startNext(Class<T> expected) throws InterruptedException {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started).setup().visible().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static void tap(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void theKttxRouteListsTheRemindedItemsAndATapOpensOne() throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        app.getSharedPreferences("SP_SETTING", 0).edit().putBoolean("detail_first_display_shou_cang", true).commit();
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000051");
        item.put("shortName", "丝绸睡衣");
        item.put("onlineStartTime", System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        LocalServer.get().store().put("items", "520000000051", item);
        LoginManager.login();
        LoginActivity login = startNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.jhs_et_login_username)).setText("alarmed");
        ((EditText) login.findViewById(R.id.jhs_et_login_password)).setText("secret");
        login.findViewById(R.id.jhs_bt_login).performClick();
        settle();
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=520000000051");
        tap(startNext(ItemDetailActivity.class).getWindow().getDecorView(), " 提醒我");
        settle();

        JuNavigator.from(app).toUri("jhs://go/ju/kttx");
        ListView list = (ListView) startNext(ItemAlarmActivity.class).findViewById(R.id.jhs_lv_item_alarm);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list, new ArrayList<String>()).toString(), texts(list, new ArrayList<String>()).contains("丝绸睡衣"));
        int row = 0;
        while (!(list.getItemAtPosition(row) instanceof JuItemSummary)
                || !"520000000051".equals(((JuItemSummary) list.getItemAtPosition(row)).baseinfo.itemId)) {
            row++;
        }
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        assertEquals("520000000051", startNext(ItemDetailActivity.class).getIntent().getStringExtra("item_id"));
    }
}
