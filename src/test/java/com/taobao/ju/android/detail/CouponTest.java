package com.taobao.ju.android.detail;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.detail.fragment.CouponInfoFragment;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop's coupons on the item page: the panel is opened with the call that ShopCouponSubscriber makes for the coupon
 * entry's OpenCouponInfoEvent, over a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private static final String SELLER = "2000000001";

    private Application app;
    private FragmentActivity page;
    private ListView list;

    @Before
    public void openCoupons() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CouponInfoFragment.startFragment(page, "mtop.macao.market.activity.applycoupon.querycouponsfordetail", SELLER,
                "520000000001", "B");
        settle();
        list = (ListView) page.findViewById(R.id.jhs_detail_coupon_info_list);
    }

    @Test
    public void aCouponIsFetchedOnceSignedInAndHeldWithinItsLimit() throws InterruptedException {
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
