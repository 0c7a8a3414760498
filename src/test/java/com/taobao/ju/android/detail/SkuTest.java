package com.taobao.ju.android.detail;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PatternMatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.detail.activity.DetailSkuActivity;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.maccolor.MacColorSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SKU panel reached by its route (jhs://go/ju/sku?item_id=), as the live room and the video's buy button reach it. */
@RunWith(RobolectricTestRunner.class)
public class SkuTest {

    /** 颜色 白/黑 × 尺码 M/L; 白 L is sold out. */
    static final String ITEM = "{\"itemId\":\"520000000002\",\"juId\":\"10000000002\",\"shortName\":\"运动短裤\",\"canAddCart\":true,"
            + "\"onlineStartTime\":1700000000000,\"itemPics\":[],"
            + "\"skuBaseNode\":{\"props\":[{\"pid\":\"1\",\"name\":\"颜色\",\"values\":[{\"vid\":\"11\",\"name\":\"白色\"},{\"vid\":\"12\",\"name\":\"黑色\"}]},"
            + "{\"pid\":\"2\",\"name\":\"尺码\",\"values\":[{\"vid\":\"21\",\"name\":\"M\"},{\"vid\":\"22\",\"name\":\"L\"}]}],"
            + "\"skus\":[{\"skuId\":\"3001\",\"propPath\":\"1:11;2:21\"},{\"skuId\":\"3002\",\"propPath\":\"1:11;2:22\"},"
            + "{\"skuId\":\"3003\",\"propPath\":\"1:12;2:21\"},{\"skuId\":\"3004\",\"propPath\":\"1:12;2:22\"}]},"
            + "\"skuCoreNode\":{\"sku2info\":{\"0\":{\"quantity\":10,\"priceData\":{\"priceText\":\"39.00\"}},"
            + "\"3001\":{\"quantity\":2,\"priceData\":{\"priceText\":\"39.00\"}},\"3002\":{\"quantity\":0,\"priceData\":{\"priceText\":\"39.00\"}},"
            + "\"3003\":{\"quantity\":5,\"priceData\":{\"priceText\":\"42.00\"}},\"3004\":{\"quantity\":3,\"priceData\":{\"priceText\":\"42.00\"}}}}}";

    private Application app;

    @Before
    public void putTheItem() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        LocalServer.get().store().put("items", "520000000002", JSONObject.parseObject(ITEM));
    }

    static DetailSkuActivity openSku(String itemId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("jhs://go/ju/sku?item_id=" + itemId);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailSkuActivity.class.getName(), started.getComponent().getClassName());
        DetailSkuActivity panel = Robolectric.buildActivity(DetailSkuActivity.class, started).setup().get();
        settle();
        return panel;
    }

    @Test
    public void aChosenSkuIsAddedToTheCart() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        DetailSkuActivity panel = openSku("520000000002");
        click(panel, "黑色");
        click(panel, "L");
        click(panel, "加入购物车");

        String user = String.valueOf(LoginManager.getUserIdLong());
        JSONArray cart = LocalServer.get().store().section("carts").getJSONArray(user);
        JSONObject line = cart.getJSONObject(cart.size() - 1);
        assertEquals("3004", line.getString("skuId"));
        assertEquals(1, line.getIntValue("quantity"));
        String tgKey = LocalServer.get().store().section("groupJoins").getJSONObject(user).getJSONObject("520000000002").getString("tgKey");
        assertEquals(tgKey, JSONObject.parseObject(line.getString("exParams")).getString("tgKey"));
        assertEquals(1, shadowOf(panel).getResultCode());
        assertEquals(DetailSkuActivity.ADD_CART_SUCCESS, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSoldOutCombinationCantBeChosenAndTheChoiceMustBeWholeToAdd() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("chooser", "secret");
        DetailSkuActivity panel = openSku("520000000002");
        click(panel, "白色");
        click(panel, "L");
        assertTrue(shown(panel).contains("请选择 尺码"));

        click(panel, "加入购物车");
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        assertNull(LocalServer.get().store().section("carts").getJSONArray(String.valueOf(LoginManager.getUserIdLong())));
        assertEquals(0, shadowOf(panel).getResultCode());
    }

    @Test
    public void theCountStopsAtTheChosenSkusStock() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        DetailSkuActivity panel = openSku("520000000002");
        click(panel, "白色");
        click(panel, "M");
        assertTrue(shown(panel).contains("(限购2件)"));
        View plus = panel.findViewById(R.id.detail_sku_sn_plus);
        plus.performClick();
        plus.performClick();
        assertEquals("数量超出范围～", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) panel.findViewById(R.id.detail_sku_sn_numtv)).getText().toString());

        click(panel, "加入购物车");
        JSONArray cart = LocalServer.get().store().section("carts").getJSONArray(String.valueOf(LoginManager.getUserIdLong()));
        assertEquals(2, cart.getJSONObject(cart.size() - 1).getIntValue("quantity"));
    }

    @Test
    public void signedOutJoiningTheGroupIsRefusedAndThePanelEndsWithTheCartFailure() throws InterruptedException {
        DetailSkuActivity panel = openSku("520000000002");
        click(panel, "黑色");
        click(panel, "M");
        click(panel, "加入购物车");
        assertEquals(2, shadowOf(panel).getResultCode());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        assertEquals(9, shadowOf(openSku("")).getResultCode());
    }

    /** An item the server doesn't know: the SKU request fails and the panel ends with result 8 rather than staying open and empty. */
    @Test
    public void aFailedSkuRequestEndsThePanelWithResult8() throws InterruptedException {
        assertEquals(8, shadowOf(openSku("520000000404")).getResultCode());
    }

    /** A colour row showing fewer colours than it has opens the all-colours picker; the colour chosen there (after
     *  narrowing to its series) is checked on the panel. */
    @Test
    public void aColourChosenInTheAllColoursPickerIsCheckedOnThePanel() throws InterruptedException {
        String item = ITEM.replace("520000000002", "520000000003")
                .replace("\"name\":\"颜色\",", "\"name\":\"颜色\",\"propAddedInfo\":{\"macShowText\":\"全部颜色\",\"macShowNum\":\"1\",\"colorSeries\":[\"浅色系\",\"深色系\"]},")
                .replace("\"name\":\"白色\"", "\"name\":\"白色\",\"colorSeries\":\"浅色系\",\"colorValue\":\"#FFFFFF\"")
                .replace("\"name\":\"黑色\"", "\"name\":\"黑色\",\"colorSeries\":\"深色系\",\"colorValue\":\"#000000\"");
        LocalServer.get().store().put("items", "520000000003", JSONObject.parseObject(item));
        DetailSkuActivity panel = openSku("520000000003");
        assertNull(find(panel.getWindow().getDecorView(), "黑色"));
        click(panel, "全部颜色");

        Intent started = shadowOf(app).getNextStartedActivity();
        MacColorSelectActivity picker = Robolectric.buildActivity(MacColorSelectActivity.class, started).setup().get();
        settle();
        click(picker, "全部色系 ▼");
        click(picker, "深色系（1）");
        assertNull(find(picker.getWindow().getDecorView(), "白色"));
        click(picker, "黑色");
        click(picker, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("1:12", chosen.getStringExtra("propValueId"));

        assertTrue(shown(panel).contains("请选择 颜色 尺码"));
        shadowOf(panel).receiveResult(started, Activity.RESULT_OK, chosen);
        settle();
        assertTrue(shown(panel).toString(), shown(panel).contains("请选择 尺码"));
    }

    /** An area change reloads the panel in place: it stays open with its rows rather than failing on its own fragment. */
    @Test
    public void anAreaChangeReloadsThePanelInPlace() throws InterruptedException {
        DetailSkuActivity panel = openSku("520000000002");
        ((MainSkuFragment) panel.getSupportFragmentManager().findFragmentByTag("SKU_FRAGMENT")).setArea("330100");
        settle();
        assertTrue(shown(panel), shown(panel).contains("尺码"));
    }

    /**
     * Buy now on the item's page: the Ju buy button posts the buy click (NewPeopleEvent); an item without SKU choice goes
     * on to BuyNowEvent, joins the item's group and hands the purchase route to the navigator.
     */
    @Test
    public void buyNowOnTheItemsPageOpensThePurchaseWithTheItemAndTheGroupsKey() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=520000000001");
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        click(page, "马上抢");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("jhs://go/ju/purchase", started.getDataString());
        assertEquals("520000000001", started.getStringExtra("itemId"));
        assertEquals(1, started.getIntExtra("quantity", 0));
        assertEquals(2, started.getIntExtra("purchase_from", 0));
        String tgKey = LocalServer.get().store().section("groupJoins").getJSONObject(String.valueOf(LoginManager.getUserIdLong()))
                .getJSONObject("520000000001").getString("tgKey");
        assertEquals(tgKey, JSONObject.parseObject(started.getStringExtra("exParams")).getString("tgKey"));
    }

    /** Buy now on the page of an item with SKU choices posts OpenSkuEvent: the SKU panel opens over the page with the item's choices;
     *  its confirm posts BuyNowEvent, which opens the order page with the chosen SKU. */
    @Test
    public void buyNowOnAnItemWithSkuChoicesOpensThePanelAndItsConfirmTheOrderPage() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        View dialog = panelOverTheSkuItemsPage("马上抢");
        List<String> panel = texts(dialog, new ArrayList<String>());
        assertTrue(panel.toString(), panel.contains("请选择 颜色 尺码") && panel.contains("黑色") && panel.contains("L"));
        choose(dialog, "黑色", "L", "确定");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("jhs://go/ju/purchase", started.getDataString());
        assertEquals("3004", started.getStringExtra("skuId"));
    }

    /** The page's cart button on an item with SKU choices opens the panel; its confirm posts AddCartEvent, which adds the chosen SKU. */
    @Test
    public void theCartButtonOnAnItemWithSkuChoicesAddsThePanelsChoice() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("carter", "secret");
        choose(panelOverTheSkuItemsPage("加入购物车"), "黑色", "L", "确定");
        JSONArray cart = LocalServer.get().store().section("carts").getJSONArray(String.valueOf(LoginManager.getUserIdLong()));
        assertEquals("3004", cart.getJSONObject(cart.size() - 1).getString("skuId"));
    }

    private View panelOverTheSkuItemsPage(String button) throws InterruptedException {
        LocalServer.get().store().put("items", "520000000004", JSONObject.parseObject(ITEM.replace("520000000002", "520000000004")
                .replace("\"onlineStartTime\":1700000000000,", "\"onlineStartTime\":1700000000000,\"onlineEndTime\":4102444800000,\"itemDisplayStatus\":1,")));
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=520000000004");
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        click(page, button);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void choose(View panel, String... choices) throws InterruptedException {
        for (String choice : choices) {
            find(panel, choice).performClick();
            settle();
        }
    }

    @Test
    public void buyNowInThePanelOpensThePurchaseWithTheChoiceAndEndsWithResult3() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        DetailSkuActivity panel = openSku("520000000002");
        click(panel, "黑色");
        click(panel, "M");
        click(panel, "立即购买");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("jhs://go/ju/purchase", started.getDataString());
        Map<?, ?> order = (Map<?, ?>) started.getSerializableExtra("buildOrderParams");
        assertEquals("3003", order.get("skuId"));
        assertEquals("1", order.get("quantity"));
        assertEquals(2, started.getIntExtra("purchase_from", 0));
        assertEquals(3, shadowOf(panel).getResultCode());
    }

    /** The item page's cart icon (the action bar's third right button, as recents are on) hands on the cart route. */
    @Test
    public void theCartIconOnTheItemsPageOpensTheCart() throws InterruptedException {
        routedScreen("com.taobao.ju.android.cart.JuCartActivity", "/ju/cart");
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=520000000001");
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        page.findViewById(R.id.jhs_rl_third_right).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("jhs://go/ju/cart", started.getDataString());
        assertEquals("true", started.getStringExtra("showBack"));
    }

    /** The cart screen of the route is not built (the cart works as a tab): a screen with the route stands in, so that the started intent can be read. */
    private void routedScreen(String activity, String path) {
        ComponentName screen = new ComponentName(app, activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addCategory(Intent.CATEGORY_DEFAULT);
        route.addDataScheme("jhs");
        route.addDataAuthority("go", null);
        route.addDataPath(path, PatternMatcher.PATTERN_LITERAL);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, route);
    }

    private static String shown(Activity page) {
        return texts(page.getWindow().getDecorView(), new ArrayList<String>()).toString();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity page, String text) throws InterruptedException {
        View view = find(page.getWindow().getDecorView(), text);
        assertTrue(text + " in " + shown(page), view != null);
        view.performClick();
        settle();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }
}
