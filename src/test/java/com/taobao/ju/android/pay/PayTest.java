package com.taobao.ju.android.pay;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.pay.MiniLaucherActivity;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.order.ui.MyOrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay: jhs://go/ju/pay_activity hands the order's sign string to the cashier, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void thePayRouteOpensTheCashierAndAnUnpaidOrderGoesToTheOrders() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("signStr", "orderId=8000000001&totalFee=49.00");
        extras.putString("result", "1");
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/pay_activity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started).setup().get();

        Intent cashierIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.alipay.mobilepay.android", cashierIntent.getAction());
        assertEquals("orderId=8000000001&totalFee=49.00", cashierIntent.getStringExtra("order_info"));
        assertEquals(MiniLaucherActivity.class.getName(),
                app.getPackageManager().resolveActivity(cashierIntent, 0).activityInfo.name);
        MiniLaucherActivity cashier = Robolectric.buildActivity(MiniLaucherActivity.class, cashierIntent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(cashier.isFinishing());
        assertTrue(pay.isFinishing());
        Intent after = shadowOf(pay).getNextStartedActivity();
        assertEquals("jhs://go/ju/my_orders", String.valueOf(after.getData()));
        assertEquals(MyOrdersActivity.class.getName(), after.getComponent().getClassName());
    }
}
