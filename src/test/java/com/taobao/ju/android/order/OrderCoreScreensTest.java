package com.taobao.ju.android.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.taobao.ju.android.order.detail.ui.OrderDetailActivity;
import com.taobao.ju.android.order.list.OrderListActivity;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The order bundle's second version: its list (tabs in a pager) and its detail, on the same order engine and server. */
@RunWith(RobolectricTestRunner.class)
public class OrderCoreScreensTest {

    @Test
    public void theListShowsTheUnpaidTabsOrdersAndTheDetailShowsOneOrder() throws InterruptedException {
        Login.signIn("corebuyer", "secret");
        OrderStatesTest.putOrder("c1", Login.getUserId(), "WAIT_BUYER_PAY", 1000);
        OrderStatesTest.putOrder("c2", Login.getUserId(), "TRADE_FINISHED", 2000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("tabCode", "waitPay");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        OrderStatesTest.settle();
        ViewPager pager = (ViewPager) list.findViewById(R.id.order_list_viewpager);
        ListView page = currentPage(pager);
        List<String> shown = MyOrdersTest.shown(page, "商品c1");
        assertTrue(shown.toString(), shown.contains("商品c1") && !shown.contains("商品c2"));

        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("bizOrderId", "c2");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        OrderStatesTest.settle();
        shown = MyOrdersTest.shown((ListView) detail.findViewById(R.id.order_detail_lv), "商品c2");
        assertTrue(shown.toString(), shown.contains("商品c2"));
    }

    private static ListView currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView page = (ListView) pager.getChildAt(i);
            if (page.getAdapter() != null && page.getAdapter().getCount() > 0) {
                return page;
            }
        }
        return (ListView) pager.getChildAt(0);
    }
}
