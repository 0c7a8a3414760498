package com.taobao.ju.android.live;

import android.os.Build;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.live.gift.business.GiftListResponse;
import com.taobao.ju.android.live.utils.CommonUtils;
import com.taobao.login4android.api.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gifts in a live: the gift button's list, sending one for reward points, and the list kept in the AVFS cache. */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftTest {

    @Before
    public void armPhone() {
        LiveVideoTest.armPhoneShowingTheLive();
    }

    @After
    public void close() {
        new LiveVideoTest().close();
    }

    @Test
    public void aViewerSendsAGiftForPointsAndSeesItShown() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LocalServer.get().store().put("rewardPoints", LoginHelper.getUserId(), 300L);
        LiveVideoActivity page = LiveVideoTest.open("jhs://go/ju/liveplay?id=5001&livetype=living");

        page.findViewById(R.id.jhs_live_gift_list_btn).performClick();
        LiveVideoTest.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View gifts = popup.getContentView();
        assertEquals("300", ((TextView) gifts.findViewById(R.id.tv_guazi_count)).getText().toString());
        GridView grid = (GridView) gifts.findViewById(R.id.gv_content);
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        TextView send = (TextView) gifts.findViewById(R.id.btn_confirm);
        assertEquals("发送", send.getText().toString());
        send.performClick();
        LiveVideoTest.settle();
        assertEquals("200", ((TextView) gifts.findViewById(R.id.tv_guazi_count)).getText().toString());
        List<String> shown = LiveVideoTest.shown(page);
        assertTrue(String.valueOf(shown), shown.contains("buyer"));

        Object cached = CommonUtils.readObjectFromFileCache(page, "GiftList");
        assertEquals(2, ((GiftListResponse.GiftListObject) cached).itemList.size());
    }

    @Test
    public void aPaidGiftAboveTheBalanceOffersARecharge() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LocalServer.get().store().put("rewardPoints", LoginHelper.getUserId(), 50L);
        LiveVideoActivity page = LiveVideoTest.open("jhs://go/ju/liveplay?id=5001&livetype=living");
        page.findViewById(R.id.jhs_live_gift_list_btn).performClick();
        LiveVideoTest.settle();
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = (GridView) gifts.findViewById(R.id.gv_content);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("充值", ((TextView) gifts.findViewById(R.id.btn_confirm)).getText().toString());
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.tv_tips).getVisibility());
    }
}
