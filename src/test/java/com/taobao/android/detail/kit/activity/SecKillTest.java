package com.taobao.android.detail.kit.activity;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.PayTask;
import com.taobao.android.detail.kit.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.login4android.api.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flash sale's answer screen (SecKillAnswerActivity), reached from the flash-sale item's detail page by its flash-sale button, on item 520000000001. */
@RunWith(RobolectricTestRunner.class)
public class SecKillTest {

    private static final String ITEM = "520000000001";
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Login.signIn("seckiller", "secret");
    }

    @After
    public void end() {
        sale().remove("startTime");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static JSONObject sale() {
        return LocalServer.get().store().section("seckill").getJSONObject(ITEM);
    }

    /** Opens the flash-sale item's detail page by its route; answers the page's own flash-sale button. */
    private TextView openPage(long startTime) throws Exception {
        sale().put("startTime", startTime);
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=" + ITEM);
        Intent detail = shadowOf(app).getNextStartedActivity();
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class, detail).setup().get();
        settle();
        return (TextView) page.findViewById(R.id.spike);
    }

    private void press(TextView button) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        button.performClick();
        settle();
    }

    /** Picks the answer's characters from the screen's grid, in order. */
    private static void answer(SecKillAnswerActivity screen, String text) throws Exception {
        ViewGroup view = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof GridView) {
                grid = (GridView) view.getChildAt(i);
            }
        }
        ListAdapter tips = grid.getAdapter();
        for (char c : text.toCharArray()) {
            for (int i = 0; i < tips.getCount(); i++) {
                if (tips.getItem(i).equals(String.valueOf(c))) {
                    tips.getView(i, null, grid).findViewWithTag(String.valueOf(c)).performClick();
                }
            }
        }
        settle();
    }

    private SecKillAnswerActivity openQuestion() throws Exception {
        press(openPage(System.currentTimeMillis() - 60000));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SecKillAnswerActivity.class.getName(), started.getComponent().getClassName());
        SecKillAnswerActivity screen = Robolectric.buildActivity(SecKillAnswerActivity.class, started).setup().visible().get();
        settle();
        return screen;
    }

    /** The user's orders, as My orders lists them (by buyer). */
    private List<JSONObject> orders() {
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (Object order : LocalServer.get().store().section("orders").values()) {
            if (Login.getUserId().equals(((JSONObject) order).getString("buyer"))) {
                mine.add((JSONObject) order);
            }
        }
        return mine;
    }

    /** The order is the user's, to pay; paid at the cashier, it waits for delivery. */
    @Test
    public void theRightAnswerOrdersTheFlashSaleItem() throws Exception {
        sale().put("stock", 5);
        SecKillAnswerActivity screen = openQuestion();
        List<JSONObject> before = orders();

        PayTask.answerNextPaid();
        answer(screen, "聚划算");

        assertTrue(screen.isFinishing());
        assertEquals(4, sale().getIntValue("stock"));
        List<JSONObject> added = orders();
        added.removeAll(before);
        assertEquals(1, added.size());
        assertEquals("WAIT_SELLER_SEND_GOODS", added.get(0).getString("status"));
    }

    @Test
    public void aWrongAnswerOrdersNothing() throws Exception {
        sale().put("stock", 5);
        SecKillAnswerActivity screen = openQuestion();
        int before = orders().size();

        answer(screen, "好抢算");

        assertEquals("答案错误，请重新秒杀", ShadowToast.getTextOfLatestToast());
        assertEquals(5, sale().getIntValue("stock"));
        assertEquals(before, orders().size());
    }

    @Test
    public void aSoldOutOrNotStartedSaleAsksNoQuestion() throws Exception {
        sale().put("stock", 5);
        TextView button = openPage(System.currentTimeMillis() - 60000);
        sale().put("stock", 0);
        press(button);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("宝贝已秒完", button.getText().toString());

        sale().put("stock", 5);
        press(openPage(System.currentTimeMillis() + 600000));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("秒杀还未开始，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
