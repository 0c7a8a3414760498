package com.taobao.ju.android.order;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.order.helper.RateRequest;
import com.taobao.login4android.api.Login;
import com.taobao.ugc.framework.UGCContainerActivity;
import com.taobao.ugc.framework.UGCLoadingActivity;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.widget.RatingGroup;
import com.taobao.ugc.rate.widget.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished order is rated on the UGC engine's page: the url the server gives for it, the page it builds, publish. */
@RunWith(RobolectricTestRunner.class)
public class RatePageTest {

    /** Signs a buyer in with a finished order, and opens its rating page as the order kit's rating button does. */
    static UGCContainerActivity openRatingPage(String orderId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The start registers the page's components on the coordinator's thread: wait for it.
        Coordinator.getDefaultThreadPoolExecutor().submit(() -> { }).get(20, TimeUnit.SECONDS);
        Login.signIn("rater" + orderId, "secret");
        OrderStatesTest.putOrder(orderId, Login.getUserId(), "TRADE_FINISHED", 1000);
        // The order kit's action helper asks the server where the order is rated, then opens it.
        final String[] rateUrl = new String[1];
        RateRequest.fetchRateUrl(app, orderId, new RateRequest.OnLoad<RateRequest.RateResponse>() {
            public void success(RateRequest.RateResponse response) {
                rateUrl[0] = response.data.redirectUrl;
            }

            public void fail() {
            }
        });
        for (int i = 0; i < 50 && rateUrl[0] == null; i++) {
            OrderStatesTest.settle();
        }
        JuNavigator.from(app).toUri(rateUrl[0]);
        UGCLoadingActivity loading = MyOrdersTest.startNext(UGCLoadingActivity.class);
        Intent publish = null;
        for (int i = 0; i < 50 && publish == null; i++) {
            OrderStatesTest.settle();
            publish = shadowOf(loading).getNextStartedActivity();
        }
        assertEquals(UGCContainerActivity.class.getName(), publish.getComponent().getClassName());
        return Robolectric.buildActivity(UGCContainerActivity.class, publish).setup().get();
    }

    static void publish(UGCContainerActivity page) throws InterruptedException {
        MyOrdersTest.tap(page.getWindow().getDecorView(), "发布");
        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            OrderStatesTest.settle();
        }
    }

    @Test
    public void aFinishedOrderIsRatedWithStarsTagsAndACommentOnItsRatingPage() throws Exception {
        UGCContainerActivity page = openRatingPage("r1");
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject("r1");
        assertEquals("发表评价", page.getSupportActionBar().getTitle());

        List<RatingGroup> stars = ratingRows(page.getWindow().getDecorView(), new ArrayList<RatingGroup>());
        assertEquals(2, stars.size());
        publish(page);
        assertEquals("请给描述相符打分", ShadowToast.getTextOfLatestToast());
        assertFalse(order.getBooleanValue("rated"));

        stars.get(0).getChildAt(4).performClick();
        TagFlowLayout tags = page.findViewById(R.id.rate_ugc_flowlayout);
        tags.getChildAt(1).performClick();
        EditText comment = page.findViewById(com.taobao.ugc.R.id.ugc_edit);
        assertEquals("说说宝贝怎么样吧", comment.getHint().toString());
        comment.setText("很好用");
        publish(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(order.getBooleanValue("rated"));
        JSONObject rating = LocalServer.get().store().section("rates").getJSONObject("r1");
        assertEquals(5, rating.getJSONObject("stars").getIntValue("描述相符"));
        assertEquals("[\"质量很好\"]", rating.getJSONArray("labels").toJSONString());
        assertEquals("很好用", rating.getString("text"));
    }

    private static List<RatingGroup> ratingRows(View view, List<RatingGroup> into) {
        if (view instanceof RatingGroup) {
            into.add((RatingGroup) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ratingRows(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
