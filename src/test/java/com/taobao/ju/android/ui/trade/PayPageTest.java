package com.taobao.ju.android.ui.trade;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.taobao.ju.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The OLD version's pay page: it opens the cashier page it is given, under the given title. */
@RunWith(RobolectricTestRunner.class)
public class PayPageTest {

    @Test
    public void thePayPageOpensTheGivenCashierPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PayActivity.class)
                .putExtra("PAY_URL", "http://localhost/cashier.htm?order=1")
                .putExtra("ORDER_RESULT_WINDOW_TITLE", "支付");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        WebView page = (WebView) pay.findViewById(R.id.jhs_pay_webview);
        assertEquals("http://localhost/cashier.htm?order=1", shadowOf(page).getLastLoadedUrl());
    }
}
