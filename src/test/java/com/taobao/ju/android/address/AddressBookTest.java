package com.taobao.ju.android.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppCommon;
import com.taobao.ju.android.R;
import com.taobao.ju.android.address.view.AddressListActivity;
import com.taobao.ju.android.address.view.ModifyAddressActivity;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.ui.setting.SettingActivity;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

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

    private static JSONObject address(String id, String name, int status) {
        JSONObject address = new JSONObject();
        address.put("deliverId", id);
        address.put("fullName", name);
        address.put("mobile", "13800000000");
        address.put("post", "310013");
        address.put("divisionCode", "330106");
        address.put("province", "浙江省");
        address.put("city", "杭州市");
        address.put("area", "西湖区");
        address.put("addressDetail", name + "的地址一号");
        address.put("status", status);
        return address;
    }

    /**
     * The settings' address row opens the address web page, which the start's url plugin maps to the native book;
     * managed there, one address is made the default and the other deleted, and the server keeps both changes.
     */
    @Test
    public void theSettingsAddressRowOpensTheBookToManage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppCommon", null);
        JuAppCommon common = ReflectionHelpers.callInstanceMethod(app, "getJuAppCommon");
        common.onPreCreate();
        common.onCreate();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Login.signIn("addressmanager", "secret");
        JSONArray addresses = new JSONArray();
        addresses.add(address("home1", "张三", 1));
        addresses.add(address("office2", "李四", 0));
        LocalServer.get().store().put("addresses", Login.getUserId(), addresses);

        JuNavigator.from(app).toUri("jhs://go/ju/settings");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.jhs_fl_address).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), started.getComponent().getClassName());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, started).setup().get();
        settle();
        list.findViewById(R.id.jhs_rl_right).performClick();
        ListView rows = (ListView) list.findViewById(R.id.jhs_address_list);

        rows.getAdapter().getView(1, null, rows).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        ModifyAddressActivity page = Robolectric.buildActivity(ModifyAddressActivity.class, edit.intent).setup().get();
        settle();
        page.findViewById(R.id.jhs_cb_address_default).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        page.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        assertEquals(1, addresses.getJSONObject(1).getIntValue("status"));
        assertEquals(0, addresses.getJSONObject(0).getIntValue("status"));
        shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());

        rows.getAdapter().getView(0, null, rows).performClick();
        edit = shadowOf(list).getNextStartedActivityForResult();
        page = Robolectric.buildActivity(ModifyAddressActivity.class, edit.intent).setup().get();
        settle();
        page.findViewById(R.id.jhs_bt_del_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_jui_dialog_positive).performClick();
        settle();
        assertEquals(1, addresses.size());
        assertEquals("office2", addresses.getJSONObject(0).getString("deliverId"));
        shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("李四", text(rows.getAdapter().getView(0, null, rows), R.id.jhs_address_name));
    }

    /** Editing an address in the first province: its area stays, and the selector's city and district wheels work. */
    @Test
    public void anAddressInTheFirstProvinceKeepsItsAreaAndItsWheelsMove() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Login.signIn("addressningbo", "secret");
        JSONObject ningbo = address("nb1", "王五", 1);
        ningbo.put("divisionCode", "330203");
        ningbo.put("city", "宁波市");
        ningbo.put("area", "海曙区");
        JSONArray addresses = new JSONArray();
        addresses.add(ningbo);
        LocalServer.get().store().put("addresses", Login.getUserId(), addresses);

        JuNavigator.from(app).toUri("jhs://go/ju/address");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        list.findViewById(R.id.jhs_rl_right).performClick();
        ListView rows = (ListView) list.findViewById(R.id.jhs_address_list);
        rows.getAdapter().getView(0, null, rows).performClick();
        ModifyAddressActivity page = Robolectric.buildActivity(ModifyAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        settle();
        TextView area = (TextView) page.findViewById(R.id.jhs_tv_address_area);
        assertEquals("浙江省 宁波市 海曙区", area.getText().toString());

        ((android.view.View) area.getParent()).performClick();
        ((com.taobao.ju.android.common.widget.wheelview.WheelView) page.findViewById(R.id.jhs_address_city_selector)).setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals("浙江省 杭州市 西湖区", area.getText().toString());
    }
}
