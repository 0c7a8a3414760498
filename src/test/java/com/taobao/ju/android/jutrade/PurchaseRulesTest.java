package com.taobao.ju.android.jutrade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order page's rules: a quantity change asks the server again (within the stock); no address, no order page. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {

    private static View quantityRow(View view) {
        if (view.getId() == R.id.iv_increase) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = quantityRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aQuantityChangeRecomputesTheOrderUpToTheStock() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("stock", 3);
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 2);

        quantityRow(page.getWindow().getDecorView()).performClick();
        PurchaseTest.settle();
        assertEquals("\uffe5147.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());

        quantityRow(page.getWindow().getDecorView()).performClick();
        PurchaseTest.settle();
        assertEquals("已达到最大购买数量", ShadowToast.getTextOfLatestToast());
        assertEquals("\uffe5147.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
    }

    /** The address list's pick (request 52) goes into the order: the server is asked again with the new address. */
    @Test
    public void anAddressPickedOnTheAddressPageBecomesTheOrdersAddress() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject office = new JSONObject();
        office.put("deliverId", "office2");
        office.put("fullName", "李四");
        office.put("mobile", "13900000000");
        office.put("province", "北京");
        office.put("city", "北京市");
        office.put("area", "海淀区");
        office.put("addressDetail", "中关村大街二十号");
        LocalServer.get().store().section("addresses").getJSONArray(Login.getUserId()).add(office);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);
        assertTrue(PurchaseTest.texts(page.getWindow().getDecorView(), new java.util.ArrayList<String>()).contains("收货人：张三"));

        android.content.Intent picked = new android.content.Intent();
        picked.putExtra("deliveryId", "office2");
        page.onActivityResult(52, android.app.Activity.RESULT_OK, picked);
        PurchaseTest.settle();
        java.util.List<String> shown = PurchaseTest.texts(page.getWindow().getDecorView(), new java.util.ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("收货人：李四"));
    }

    @Test
    public void withoutAnAddressTheBuyerIsAskedForOne() throws InterruptedException {
        Login.signIn("noaddress", "secret");
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
