package com.taobao.ju.android.detail;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PatternMatcher;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.jutrade.JuPurchaseActivity;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group-buy item's page: its group blocks, and joining an open group from them (mtop.myju.juduoduo.join.check), whose order is at the group's price. A tall screen, so that the page's list lays out the blocks below the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupBuyTest {

    private Application app;

    /** A group of 2 at 39.00 (single price 49.00) with one open group (小明's, one member) and one full group. */
    @Before
    public void putTheItem() {
        app = RuntimeEnvironment.getApplication();
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000005");
        long end = System.currentTimeMillis() + 3600 * 1000L;
        item.put("groupBuy", JSONObject.parseObject("{\"size\":2,\"price\":3900,\"ruleUrl\":\"jhs://go/ju/pintuan_rule\","
                + "\"promContent\":\"2人成团，不成团自动退款\",\"groups\":[{\"groupId\":\"g1\",\"leaderNick\":\"小明\",\"endTime\":" + end
                + ",\"members\":[\"1001\"]},{\"groupId\":\"g2\",\"leaderNick\":\"小红\",\"endTime\":" + end + ",\"members\":[\"1002\",\"1003\"]}]}"));
        LocalServer.get().store().put("items", "520000000005", item);
    }

    @Test
    public void theGroupBlocksShowAndJoiningAnOpenGroupBuysWithIt() throws InterruptedException {
        Login.signIn("buyer", "secret");
        purchaseScreen();
        ItemDetailActivity page = ItemDetailTest.open("520000000005");
        List<String> shown = ItemDetailTest.shown(page);
        assertTrue(String.valueOf(shown), shown.contains("2人成团，不成团自动退款") && shown.contains("小明") && shown.contains("还差1人成团"));
        assertFalse(String.valueOf(shown), shown.contains("小红"));
        assertTrue(String.valueOf(shown), shown.contains("39.00") && shown.contains("2人团") && shown.contains("发起拼团"));

        page.findViewById(R.id.jhs_detail_pintuan_square_join_btn).performClick();
        SkuTest.settle();
        String user = String.valueOf(LoginManager.getUserIdLong());
        assertTrue(group("g1").getJSONArray("members").contains(user));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("jhs://go/ju/purchase", started.getDataString());
        assertEquals("520000000005", started.getStringExtra("itemId"));
        assertEquals("g1", JSONObject.parseObject(started.getStringExtra("exParams")).getString("groupId"));

        LocalServer.get().store().put("addresses", Login.getUserId(), JSONArray.parseArray("[{\"deliverId\":\"b1\",\"fullName\":\"张三\"}]"));
        JuPurchaseActivity order = Robolectric.buildActivity(JuPurchaseActivity.class, started).setup().get();
        SkuTest.settle();
        assertEquals("\uffe539.00", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void signedOutJoiningAsksForSignIn() throws InterruptedException {
        ItemDetailActivity page = ItemDetailTest.open("520000000005");
        page.findViewById(R.id.jhs_detail_pintuan_square_join_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, group("g1").getJSONArray("members").size());
    }

    @Test
    public void aGroupThatFilledUpOrHasTheUserAlreadyIsRefusedWithTheServersMessage() throws InterruptedException {
        Login.signIn("buyer", "secret");
        ItemDetailActivity page = ItemDetailTest.open("520000000005");
        group("g1").getJSONArray("members").add("1004");
        page.findViewById(R.id.jhs_detail_pintuan_square_join_btn).performClick();
        SkuTest.settle();
        assertTrue(dialogTexts().contains("该团已满员，请参加其他团"));

        JSONArray members = group("g1").getJSONArray("members");
        members.set(1, String.valueOf(LoginManager.getUserIdLong()));
        page.findViewById(R.id.jhs_detail_pintuan_square_join_btn).performClick();
        SkuTest.settle();
        assertTrue(dialogTexts().contains("您已在该团中"));
        assertEquals(2, members.size());
    }

    @Test
    public void aWholeSaleGroupShowsHowManyPiecesItNeeds() throws InterruptedException {
        JSONObject item = LocalServer.get().store().section("items").getJSONObject("520000000005");
        item.remove("groupBuy");
        item.put("groupbuyingPeopleNumber", 10);
        item.put("groupbuyingRuleDesc", "满10件成团，不成团全额退款");
        List<String> shown = ItemDetailTest.shown(ItemDetailTest.open("520000000005"));
        assertTrue(String.valueOf(shown), shown.contains("10件成团") && shown.contains("满10件成团，不成团全额退款"));
    }

    private static JSONObject group(String groupId) {
        JSONArray groups = LocalServer.get().store().section("items").getJSONObject("520000000005").getJSONObject("groupBuy").getJSONArray("groups");
        for (int i = 0; i < groups.size(); i++) {
            if (groupId.equals(groups.getJSONObject(i).getString("groupId"))) {
                return groups.getJSONObject(i);
            }
        }
        return null;
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ItemDetailTest.texts(dialog.getWindow().getDecorView(), new java.util.ArrayList<String>());
    }

    /** The purchase screen is another part: a screen with its route stands in, so that the started intent can be read. */
    private void purchaseScreen() {
        ComponentName purchase = new ComponentName(app, "com.taobao.ju.android.jutrade.JuPurchaseActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(purchase);
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addCategory(Intent.CATEGORY_DEFAULT);
        route.addDataScheme("jhs");
        route.addDataAuthority("go", null);
        route.addDataPath("/ju/purchase", PatternMatcher.PATTERN_LITERAL);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(purchase, route);
    }
}
