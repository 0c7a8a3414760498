package com.taobao.ju.android.profile;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.ui.main.TabMainActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile: the launcher's fourth tab, MyProfileActivity with MyProfileFragment. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /** Starts the launcher, clicks the profile tab and starts the screen that its intent names. */
    private static ActivityController<MyProfileActivity> openProfileTab() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((TabBar) main.findViewById(R.id.jhs_tbMain)).clickTab(3);
        Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        assertEquals(MyProfileActivity.class.getName(), tab.getComponent().getClassName());
        ActivityController<MyProfileActivity> profile = Robolectric.buildActivity(MyProfileActivity.class, tab).setup();
        ShadowLooper.idleMainLooper();
        return profile;
    }

    /** Signs in on the login screen that the last click started. */
    private static void signIn(String account) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) screen.findViewById(R.id.jhs_et_login_username)).setText(account);
        ((EditText) screen.findViewById(R.id.jhs_et_login_password)).setText("secret");
        screen.findViewById(R.id.jhs_bt_login).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the server stand-in's worker answer and the answers reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void putOrder(String id, String userId, String status, long price, long originalPrice) {
        JSONObject order = new JSONObject();
        order.put("orderId", id);
        order.put("buyer", userId);
        order.put("status", status);
        order.put("price", price);
        order.put("originalPrice", originalPrice);
        LocalServer.get().store().put("orders", id, order);
    }

    private static TextView badge(MyProfileFragment fragment, String title) {
        LinearLayout groups = (LinearLayout) fragment.getView().findViewById(R.id.jhs_groupLayout);
        for (int i = 0; i < groups.getChildCount(); i++) {
            View cell = groups.getChildAt(i);
            if (cell instanceof LinearLayout && ((LinearLayout) cell).getOrientation() == LinearLayout.HORIZONTAL) {
                LinearLayout row = (LinearLayout) cell;
                for (int j = 0; j < row.getChildCount(); j++) {
                    android.view.ViewGroup item = (android.view.ViewGroup) row.getChildAt(j);
                    TextView label = (TextView) ((LinearLayout) item.getChildAt(0)).getChildAt(1);
                    if (title.equals(label.getText().toString())) {
                        return (TextView) item.getChildAt(1);
                    }
                }
            }
        }
        return null;
    }

    private static MyProfileFragment fragmentOf(MyProfileActivity activity) {
        return (MyProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.jhs_myprofile_container);
    }

    @Test
    public void theProfileTabSignsInAndShowsOrderBadgesAndSavings() throws Exception {
        ActivityController<MyProfileActivity> controller = openProfileTab();
        MyProfileActivity activity = controller.get();
        MyProfileFragment fragment = fragmentOf(activity);
        View login = activity.findViewById(R.id.jhs_bt_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.jhs_tv_my_name).getVisibility());
        assertEquals(View.GONE, badge(fragment, "待付款").getVisibility());

        login.performClick();
        signIn("profiletester");
        String userId = Login.getUserId();
        putOrder("o1", userId, "WAIT_BUYER_PAY", 1000, 1500);
        putOrder("o2", userId, "WAIT_BUYER_PAY", 2000, 2256);
        putOrder("o3", userId, "WAIT_BUYER_CONFIRM_GOODS", 999, 999);
        putOrder("o4", "someone else", "WAIT_SELLER_SEND_GOODS", 100, 200);
        controller.pause().resume();
        settle();

        assertEquals(View.INVISIBLE, login.getVisibility());
        assertEquals("profiletester", ((TextView) activity.findViewById(R.id.jhs_tv_my_name)).getText().toString());
        assertEquals("2", badge(fragment, "待付款").getText().toString());
        assertEquals("1", badge(fragment, "待收货").getText().toString());
        assertEquals(View.GONE, badge(fragment, "待发货").getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jhs_my_profile_tip_layout).getVisibility());
        assertEquals("3", ((TextView) activity.findViewById(R.id.jhs_my_profile_tip_orderNumber)).getText().toString());
        // 756 cents, in yuan (not 0.56 + 7.0 = 7.5600000000000005)
        assertEquals("7.56", ((TextView) activity.findViewById(R.id.jhs_my_profile_tip_saveMoney)).getText().toString());

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("logout"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, badge(fragment, "待付款").getVisibility());
    }

    @Test
    public void theProfileShowsItsSectionsOnceAfterItsViewIsRebuilt() {
        MyProfileActivity activity = openProfileTab().get();
        MyProfileFragment fragment = fragmentOf(activity);
        int groups = ((LinearLayout) fragment.getView().findViewById(R.id.jhs_groupLayout)).getChildCount();
        assertTrue(groups > 0);

        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(groups, ((LinearLayout) fragment.getView().findViewById(R.id.jhs_groupLayout)).getChildCount());
    }
}
