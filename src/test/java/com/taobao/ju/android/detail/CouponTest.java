package com.taobao.ju.android.detail;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.detail.fragment.CouponInfoFragment;
import com.taobao.ju.android.detail.fragment.MarketingFragment;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop's coupons on the item page: the panel is opened with the call that ShopCouponSubscriber makes for the coupon
 * entry's OpenCouponInfoEvent, over a plain activity. The deal's coupon: the item page's marketing block opens its panel
 * (a tall screen, so that the page's list lays the block out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CouponTest {

    private static final String SELLER = "2000000001";

    private Application app;
    private FragmentActivity page;
    private ListView list;

    private void openShopCoupons() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CouponInfoFragment.startFragment(page, "mtop.macao.market.activity.applycoupon.querycouponsfordetail", SELLER,
                "520000000001", "B");
        settle();
        list = (ListView) page.findViewById(R.id.jhs_detail_coupon_info_list);
    }

    @Test
    public void aCouponIsFetchedOnceSignedInAndHeldWithinItsLimit() throws InterruptedException {
        openShopCoupons();
        assertEquals("满99减5元", title(0));

        fetch(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertNull(LocalServer.get().store().section("couponFetches").getJSONObject(user()));

        signIn(started);
        assertEquals(1, LocalServer.get().store().section("couponFetches").getJSONObject(user()).getIntValue("c5"));
        assertEquals("满99减5元 (1 held)", title(0));
        assertEquals("领取成功", toastRow(1));

        fetch(0);
        assertEquals("每人限领1张", toastRow(2));
        assertEquals(1, LocalServer.get().store().section("couponFetches").getJSONObject(user()).getIntValue("c5"));
    }

    @Test
    public void aCouponThatCostsPointsNeedsThemAndShowsThePointsLeft() throws InterruptedException {
        openShopCoupons();
        fetch(1);
        signIn(shadowOf(app).getNextStartedActivity());
        assertEquals("积分不足", toastRow(2));
        assertEquals("满299减20元", title(1));

        LocalServer.get().store().put("points", user(), 60);
        fetch(1);
        assertEquals("领取成功", toastRow(1));
        assertEquals("满299减20元 (1 held)", title(1));
        assertEquals("可用积分：10", ((TextView) page.findViewById(R.id.jhs_detail_coupon_info_point)).getText().toString());
    }

    /** The item page shows the coupon entry of a seller with coupons; a tap on it opens the shop's coupons. */
    @Test
    public void theItemPagesCouponEntryOpensTheShopsCoupons() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("buyer", "secret");
        page = ItemDetailTest.open("520000000001");
        SkuTest.click(page, "满299减20元");
        list = (ListView) page.findViewById(R.id.jhs_detail_coupon_info_list);
        assertEquals("满99减5元", title(0));
        assertEquals("满299减20元", title(1));
    }

    @Test
    public void aSignedInUserAppliesForTheDealCouponFromTheItemPage() throws InterruptedException {
        openDealCoupon("520000000031", "10000000031", 5);
        applyDealCoupon();
        signIn(shadowOf(app).getNextStartedActivity());
        assertTrue(LocalServer.get().store().section("juCouponApplies").getJSONArray(user()).contains("10000000031"));
        assertEquals(4, LocalServer.get().store().section("juCoupons").getJSONObject("10000000031").getIntValue("stock"));
        assertTrue(ItemDetailTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()).contains("领取成功"));
        assertEquals(app.getString(R.string.jhs_detail_coupon_got), dealCouponButton().getText().toString());
    }

    @Test
    public void theServerRefusesADealCouponThatIsGoneOrAppliedForAlready() throws InterruptedException {
        openDealCoupon("520000000032", "10000000032", 0);
        applyDealCoupon();
        signIn(shadowOf(app).getNextStartedActivity());
        assertEquals("优惠券已领完", ShadowToast.getTextOfLatestToast());
        assertEquals("立即领取", dealCouponButton().getText().toString());

        LocalServer.get().store().put("juCoupons", "10000000032", JSONObject.parseObject("{'stock': 1}"));
        LocalServer.get().store().put("juCouponApplies", user(), JSONArray.parseArray("['10000000032']"));
        applyDealCoupon();
        assertEquals(app.getString(R.string.jhs_detail_coupon_got), dealCouponButton().getText().toString());
        assertEquals(1, LocalServer.get().store().section("juCoupons").getJSONObject("10000000032").getIntValue("stock"));
    }

    /** Opens an item whose deal has a coupon with that stock, and taps its marketing block. */
    private void openDealCoupon(String itemId, String juId, int stock) throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", itemId);
        item.put("juId", juId);
        item.put("marketingActivities", JSONArray.parseArray("[{'type': 1, 'marketingType': '聚划算专享券', 'promotionContent': '满100减10元',"
                + " 'marketingDesc': '10元', 'button': {'status': true, 'msgDisplay': '立即领取'}}]"));
        LocalServer.get().store().put("items", itemId, item);
        LocalServer.get().store().put("juCoupons", juId, JSONObject.parseObject("{'stock': " + stock + "}"));
        page = ItemDetailTest.open(itemId);
        TextView block = (TextView) page.findViewById(R.id.jhs_detail_tv_marketing_first);
        assertEquals("聚划算专享券", block.getText().toString());
        ((View) block.getParent().getParent().getParent()).performClick();
        settle();
        list = ((MarketingFragment) page.getSupportFragmentManager().findFragmentByTag(MarketingFragment.class.getName())).lvData;
    }

    private TextView dealCouponButton() {
        return (TextView) row(0).findViewById(R.id.jhs_detail_marketing_get_btn);
    }

    private void applyDealCoupon() throws InterruptedException {
        dealCouponButton().performClick();
        settle();
    }

    private void signIn(Intent started) throws InterruptedException {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(com.taobao.ju.android.R.id.jhs_et_login_username)).setText("jutester");
        ((EditText) screen.findViewById(com.taobao.ju.android.R.id.jhs_et_login_password)).setText("secret");
        screen.findViewById(com.taobao.ju.android.R.id.jhs_bt_login).performClick();
        settle();
    }

    private static String user() {
        return String.valueOf(LoginManager.getUserIdLong());
    }

    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.jhs_detail_coupon_info_item_title)).getText().toString();
    }

    private void fetch(int position) throws InterruptedException {
        row(position).findViewById(R.id.jhs_detail_coupon_info_item_fetch).performClick();
        settle();
    }

    private static String toastRow(int row) {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(row)).getText().toString();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }
}
