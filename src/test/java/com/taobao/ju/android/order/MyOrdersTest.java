package com.taobao.ju.android.order;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.order.ui.MyOrdersActivity;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the profile's route opens the order list, which shows the signed-in user's orders from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T startNext(Class<T> expected) throws InterruptedException {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        OrderStatesTest.settle();
        return activity;
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    static List<String> shown(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list, new ArrayList<String>());
    }

    @Test
    public void myOrdersListsTheUsersOrders() throws InterruptedException {
        Login.signIn("orderviewer", "secret");
        String me = Login.getUserId();
        OrderStatesTest.putOrder("m1", me, "WAIT_BUYER_PAY", 1000);
        OrderStatesTest.putOrder("m2", me, "WAIT_BUYER_CONFIRM_GOODS", 2000);
        OrderStatesTest.putOrder("m3", "someone else", "WAIT_BUYER_PAY", 3000);

        JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
        MyOrdersActivity orders = startNext(MyOrdersActivity.class);
        List<String> shown = shown((ListView) orders.findViewById(R.id.jhs_order_listview));
        assertTrue(shown.toString(), shown.contains("商品m1"));
        assertTrue(shown.toString(), shown.contains("商品m2"));
        assertTrue(shown.toString(), !shown.contains("商品m3"));
    }
}
