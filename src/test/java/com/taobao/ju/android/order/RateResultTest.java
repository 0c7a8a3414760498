package com.taobao.ju.android.order;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.ju.android.order.helper.TBRefreshOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rating results: the rating publisher's broadcasts reach the manifest's receivers, and a page's TBRefreshOrder call reloads the order lists. */
@RunWith(RobolectricTestRunner.class)
public class RateResultTest {

    private static String toastAfter(Application app, String action, String data) {
        Intent intent = new Intent(action);
        intent.putExtra("data", data);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPublishedOrAppendedRatingIsToldToTheBuyer() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("评价成功", toastAfter(app, "com.taobao.ugc.action", "{\"orderId\":\"o1\"}"));
        assertEquals("追评失败，请稍后尝试!", toastAfter(app, "taobao.rate.newAppend", ""));
        assertEquals("追评成功", toastAfter(app, "taobao.rate.newAppend", "{\"orderId\":\"o1\"}"));
    }

    @Test
    public void aPageAsksTheOrderListsToReload() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> received = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("action_order_list_refresh"));
        TBRefreshOrder plugin = new TBRefreshOrder();
        plugin.initialize(app, null);
        assertFalse(plugin.execute("onOther", "{}", new WVCallBackContext(null)));
        ShadowLooper.idleMainLooper();
        assertTrue(received.isEmpty());
        assertTrue(plugin.execute("onRefreshOrder", "{}", new WVCallBackContext(null)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertTrue(received.get(0).getBooleanExtra("key_order_list_need_refresh", false));
    }
}
