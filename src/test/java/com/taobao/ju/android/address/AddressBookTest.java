package com.taobao.ju.android.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.address.view.AddressListActivity;
import com.taobao.ju.android.address.view.ModifyAddressActivity;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book: its route opens the user's list; a new address saved on the edit page joins it. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /** Lets the server stand-in's worker answer and the answers reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theAddressRouteListsAddressesAndAddsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Login.signIn("addressbook", "secret");
        JSONObject home = new JSONObject();
        home.put("deliverId", "home1");
        home.put("fullName", "张三");
        home.put("mobile", "13800000000");
        home.put("post", "310013");
        home.put("divisionCode", "330106");
        home.put("province", "浙江省");
        home.put("city", "杭州市");
        home.put("area", "西湖区");
        home.put("addressDetail", "文一西路一号");
        home.put("status", 1);
        JSONArray addresses = new JSONArray();
        addresses.add(home);
        LocalServer.get().store().put("addresses", Login.getUserId(), addresses);

        JuNavigator.from(app).toUri("jhs://go/ju/address");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class, started).setup();
        settle();
        ListView rows = (ListView) list.get().findViewById(R.id.jhs_address_list);
        assertEquals(1, rows.getAdapter().getCount());
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("张三", text(row, R.id.jhs_address_name));
        assertEquals("文一西路一号", text(row, R.id.jhs_address_detail));

        list.get().findViewById(R.id.jhs_bt_add_address).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        ModifyAddressActivity edit = Robolectric.buildActivity(ModifyAddressActivity.class, add).setup().get();
        settle();
        ((EditText) edit.findViewById(R.id.jhs_et_address_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.jhs_et_address_mobile)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.jhs_et_address_post)).setText("100080");
        ((EditText) edit.findViewById(R.id.jhs_et_address_detail)).setText("中关村大街二十号");
        ((android.view.View) edit.findViewById(R.id.jhs_tv_address_area).getParent()).performClick();
        ((com.taobao.ju.android.common.widget.wheelview.WheelView) edit.findViewById(R.id.jhs_address_province_selector)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ((com.taobao.ju.android.common.widget.wheelview.WheelView) edit.findViewById(R.id.jhs_address_district_selector)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("北京 北京市 海淀区", ((TextView) edit.findViewById(R.id.jhs_tv_address_area)).getText().toString());
        edit.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        assertTrue(edit.isFinishing());

        JSONArray saved = LocalServer.get().store().section("addresses").getJSONArray(Login.getUserId());
        assertEquals(2, saved.size());
        assertEquals("110108", saved.getJSONObject(1).getString("divisionCode"));
        assertEquals("海淀区", saved.getJSONObject(1).getString("area"));
        shadowOf(list.get()).receiveResult(add, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        settle();
        assertEquals(2, rows.getAdapter().getCount());
    }
}
