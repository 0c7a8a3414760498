package com.taobao.ju.android.order;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import android.app.Application;


import com.taobao.ju.android.order.detail.ui.OrderDetailActivity;
import com.taobao.ju.android.order.list.OrderListActivity;
import com.taobao.ju.android.pay.PayActivity;
import com.taobao.ju.android.order.search.OrderCoreSearchResultActivity;
import com.taobao.ju.android.order.search.OrderSearchActivity;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order bundle's second version: its list (tabs in a pager, batch pay on the unpaid tab) and its detail, on the same order engine and server. */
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

    @Test
    public void theSearchResultListsTheOrdersWhoseGoodsHoldTheKey() throws InterruptedException {
        Login.signIn("coresearcher", "secret");
        OrderStatesTest.putOrder("k1", Login.getUserId(), "WAIT_BUYER_PAY", 1000).getJSONArray("items").getJSONObject(0).put("title", "红色围巾");
        OrderStatesTest.putOrder("k2", Login.getUserId(), "TRADE_FINISHED", 2000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCoreSearchResultActivity.class).putExtra("searchKey", "围巾");
        OrderCoreSearchResultActivity result = Robolectric.buildActivity(OrderCoreSearchResultActivity.class, intent).setup().get();
        OrderStatesTest.settle();
        ListView page = currentPage((ViewPager) result.findViewById(R.id.order_list_viewpager));
        List<String> shown = MyOrdersTest.shown(page, "红色围巾");
        assertTrue(shown.toString(), shown.contains("红色围巾") && !shown.contains("商品k2"));
    }

    @Test
    public void theSearchPageKeepsItsKeysAndOpensTheResultForOne() {
        Application app = RuntimeEnvironment.getApplication();
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("围巾");
        search.findViewById(R.id.btn_searchOrder).performClick();
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderCoreSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("围巾", result.getStringExtra(OrderCoreSearchResultActivity.SEARCH_KEY));
        assertTrue(search.isFinishing());

        OrderSearchActivity again = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.order_history_lv);
        assertTrue(MyOrdersTest.shown(history).contains("围巾"));
        MyOrdersTest.tap(history, "围巾");
        assertEquals("围巾", shadowOf(app).getNextStartedActivity().getStringExtra(OrderCoreSearchResultActivity.SEARCH_KEY));

        MyOrdersTest.tap(history, "清除");
        ShadowLooper.idleMainLooper();
        assertTrue(MyOrdersTest.shown(history).toString(), MyOrdersTest.shown(history).isEmpty());
    }

    @Test
    public void aLongKeyIsKeptWholeInTheSearchHistory() {
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("红色羊毛围巾");
        search.findViewById(R.id.btn_searchOrder).performClick();
        ListView history = (ListView) Robolectric.buildActivity(OrderSearchActivity.class).setup().get().findViewById(R.id.order_history_lv);
        assertTrue(MyOrdersTest.shown(history).toString(), MyOrdersTest.shown(history).contains("红色羊毛围巾"));
    }

    @Test
    public void unpaidOrdersTickedOnTheListGoToTheCashierTogether() throws InterruptedException {
        Login.signIn("corebatch", "secret");
        OrderStatesTest.putOrder("c3", Login.getUserId(), "WAIT_BUYER_PAY", 1000);
        OrderStatesTest.putOrder("c4", Login.getUserId(), "WAIT_BUYER_PAY", 2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("tabCode", "waitPay");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        OrderStatesTest.settle();
        ListView page = currentPage((ViewPager) list.findViewById(R.id.order_list_viewpager));
        MyOrdersTest.shown(page, "商品c3");
        for (CheckBox box : checkBoxes(page, new ArrayList<CheckBox>())) {
            box.performClick();
            OrderStatesTest.settle();
        }
        Button payTogether = (Button) list.findViewById(R.id.order_batch_bottom_bar).findViewById(R.id.orderlist_button);
        assertEquals("合并付款", payTogether.getText().toString());
        assertTrue(payTogether.isShown());

        payTogether.performClick();
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            OrderStatesTest.settle();
        }
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        String sign = pay.getStringExtra("signStr");
        assertTrue(sign, sign.contains("c3") && sign.contains("c4"));
    }

    private static List<CheckBox> checkBoxes(View view, List<CheckBox> into) {
        if (view instanceof CheckBox && view.isShown()) {
            into.add((CheckBox) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkBoxes(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static ListView currentPage(ViewPager pager) {
        ListView shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView page = (ListView) pager.getChildAt(i).findViewById(R.id.order_list_lv);
            if (shown == null || page.getAdapter() != null && page.getAdapter().getCount() > 0) {
                shown = page;
            }
        }
        return shown;
    }
}
