package com.taobao.ju.android.jushoucang;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.jushoucang.business.ShouCangBusiness;
import com.taobao.ju.android.service.JuIntentService;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: the item page's "remind me" records the item, the collection screen lists it and deletes it, and its reminder fires. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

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
    public void anItemRemindedOnItsPageIsListedInTheFavourites() throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        app.getSharedPreferences("SP_SETTING", 0).edit().putBoolean("detail_first_display_shou_cang", true).commit();
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000009");
        item.put("shortName", "亚麻衬衫");
        item.put("onlineStartTime", System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        LocalServer.get().store().put("items", "520000000009", item);
        LoginManager.login();
        LoginActivity login = startNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.jhs_et_login_username)).setText("collector");
        ((EditText) login.findViewById(R.id.jhs_et_login_password)).setText("secret");
        login.findViewById(R.id.jhs_bt_login).performClick();
        settle();

        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=520000000009");
        ItemDetailActivity page = startNext(ItemDetailActivity.class);
        tap(page.getWindow().getDecorView(), " 提醒我");
        settle();

        JuNavigator.from(app).toUri("jhs://go/ju/collection");
        JuShouCangActivity favourites = startNext(JuShouCangActivity.class);
        ListView list = (ListView) favourites.findViewById(R.id.jhs_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("亚麻衬衫"));

        // A long press asks to delete the item; confirmed, the server drops it and the list too.
        int row = 0;
        while (!(list.getItemAtPosition(row) instanceof JuItemSummary)
                || !"520000000009".equals(((JuItemSummary) list.getItemAtPosition(row)).baseinfo.itemId)) {
            row++;
        }
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_jui_dialog_positive).performClick();
        settle();
        assertFalse(LocalServer.get().store().section("collections").getJSONObject(Login.getUserId()).containsKey("520000000009"));
        list.layout(0, 0, 1080, 1920);
        assertFalse(texts(list, new ArrayList<String>()).contains("亚麻衬衫"));
    }

    @Test
    public void aRemindedItemsAlarmPostsAReminderThatOpensTheItem() throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        app.getSharedPreferences("SP_SETTING", 0).edit().putBoolean("detail_first_display_shou_cang", true).commit();
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000010");
        item.put("shortName", "羊毛围巾");
        item.put("onlineStartTime", System.currentTimeMillis() + 10 * 60 * 1000L);
        LocalServer.get().store().put("items", "520000000010", item);
        LoginManager.login();
        LoginActivity login = startNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.jhs_et_login_username)).setText("reminded");
        ((EditText) login.findViewById(R.id.jhs_et_login_password)).setText("secret");
        login.findViewById(R.id.jhs_bt_login).performClick();
        settle();
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=520000000010");
        ItemDetailActivity page = startNext(ItemDetailActivity.class);
        tap(page.getWindow().getDecorView(), " 提醒我");
        settle();

        Intent alarm = shadowOf(shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(JuIntentService.class.getName(), alarm.getComponent().getClassName());
        Robolectric.buildIntentService(JuIntentService.class, alarm).create().handleIntent();
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        Intent shown = shadowOf(reminder.fullScreenIntent).getSavedIntent();
        shown.setComponent(app.getPackageManager().resolveActivity(shown, 0).activityInfo.getComponentName());
        JuShouCangNotifyActivity dialog = Robolectric.buildActivity(JuShouCangNotifyActivity.class, shown).setup().get();
        assertEquals("羊毛围巾即将开团", ((TextView) dialog.findViewById(R.id.jhs_custom_message)).getText().toString());
        dialog.findViewById(R.id.jhs_dialog_positive).performClick();
        assertEquals("520000000010", startNext(ItemDetailActivity.class).getIntent().getStringExtra("item_id"));
    }

    @Test
    public void aReminderOfSeveralItemsOpensTheNotStartedFavourites() throws InterruptedException {
        long start = System.currentTimeMillis() + 10 * 60 * 1000L;
        new JuCollectionHelper(app, 520000000021L, 21L, start, "羊毛围巾").handleAddCollection();
        new JuCollectionHelper(app, 520000000022L, 22L, start, "羊绒手套").handleAddCollection();
        settle();

        Intent alarm = shadowOf(shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        Robolectric.buildIntentService(JuIntentService.class, alarm).create().handleIntent();
        Intent shown = shadowOf(shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).fullScreenIntent).getSavedIntent();
        shown.setComponent(app.getPackageManager().resolveActivity(shown, 0).activityInfo.getComponentName());
        JuShouCangNotifyActivity dialog = Robolectric.buildActivity(JuShouCangNotifyActivity.class, shown).setup().get();
        dialog.findViewById(R.id.jhs_dialog_positive).performClick();
        JuShouCangActivity favourites = startNext(JuShouCangActivity.class);
        // the tab of the favourites not started yet
        assertEquals(2, ((ViewPager) favourites.findViewById(R.id.jhs_view_pager)).getCurrentItem());
    }

    @Test
    public void eachOfTwoRemindersOpensItsOwnItemWhenTapped() throws InterruptedException {
        long now = System.currentTimeMillis();
        new JuCollectionHelper(app, 520000000031L, 31L, now + 10 * 60 * 1000L, "羊毛围巾").handleAddCollection();
        new JuCollectionHelper(app, 520000000032L, 32L, now + 30 * 60 * 1000L, "羊绒手套").handleAddCollection();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Application.ALARM_SERVICE);
        for (int i = 0; i < 50 && shadowOf(alarms).getScheduledAlarms().size() < 2; i++) {
            settle();
        }

        for (int i = 0; i < 2; i++) {
            Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
            Robolectric.buildIntentService(JuIntentService.class, alarm).create().handleIntent();
        }
        // tapping either reminder opens the item that it names, not the later one
        List<String> opened = new ArrayList<String>();
        for (Notification reminder : shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications()) {
            opened.add(reminder.extras.getCharSequence(Notification.EXTRA_TEXT) + " "
                    + shadowOf(reminder.contentIntent).getSavedIntent().getStringExtra("item_id"));
        }
        assertEquals(2, opened.size());
        assertTrue(opened.toString(), opened.contains("羊毛围巾 520000000031") && opened.contains("羊绒手套 520000000032"));
    }

    @Test
    public void theCollectionFetchedAtOnceListsTheUsersItems() {
        Login.signIn("syncer", "secret");
        JSONObject collection = new JSONObject();
        collection.put("520000000001", JSONObject.parseObject("{\"itemId\":\"520000000001\",\"juId\":\"1\"}"));
        LocalServer.get().store().put("collections", Login.getUserId(), collection);
        assertEquals("520000000001", new ShouCangBusiness(app, null).getShouCangCollectionItemsSync(1L).items.get(0).baseinfo.itemId);
    }
}
