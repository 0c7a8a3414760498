package com.taobao.ju.android.detail;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.video.DetailDWContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The description's video: a tap on its cover opens the DW player over the page with the video's url. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class DetailVideoTest {

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappingTheDescriptionsVideoPlaysItOverThePage() throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000031");
        item.put("descComponents", JSONObject.parseArray("[{'key': 'desc_video', 'mapping': {'videoUrl': 'http://localhost/video/tee.mp4',"
                + " 'thumbnail': 'http://localhost/img/tee.jpg', 'videoId': '31', 'size': {'width': 16, 'height': 9}}}]"));
        LocalServer.get().store().put("items", "520000000031", item);
        ItemDetailActivity page = ItemDetailTest.open("520000000031");

        ArrayList<View> covers = new ArrayList<View>();
        page.getWindow().getDecorView().findViewsWithText(covers, "视频", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, covers.size());
        covers.get(0).performClick();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }

        DetailDWContainer player = find(page.getWindow().getDecorView(), DetailDWContainer.class);
        assertNotNull(player);
        assertEquals("http://localhost/video/tee.mp4", player.getVideoUrl());
    }
}
