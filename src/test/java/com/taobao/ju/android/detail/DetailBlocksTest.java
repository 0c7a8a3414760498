package com.taobao.ju.android.detail;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The item page's other blocks, each drawn from its answer: rights from getDetail, the nearest store and the recommendations from their own APIs, the size chart from the description (a tall screen, so that the page's list lays them all out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class DetailBlocksTest {

    /** Opens the item and waits (up to 5 s: the blocks' own requests come after the item's) until {@code until} shows. */
    private static List<String> openItemWith(String itemId, String blocks, String until) throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", itemId);
        item.putAll(JSONObject.parseObject(blocks));
        LocalServer.get().store().put("items", itemId, item);
        ItemDetailActivity page = ItemDetailTest.open(itemId);
        List<String> shown = ItemDetailTest.shown(page);
        for (int i = 0; i < 100 && !shown.contains(until); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = ItemDetailTest.shown(page);
        }
        return shown;
    }

    @Test
    public void anItemWithRightsStoresAndRecommendationsShowsEachBlock() throws InterruptedException {
        List<String> shown = openItemWith("520000000021", "{'rights': [{'id': '1', 'title': '7天无理由退货'}, {'id': '2', 'title': '正品保证'}],"
                + " 'stores': [{'name': '西湖店', 'address': '杭州市西湖区1号', 'latitude': 30.25, 'longitude': 120.15},"
                + "  {'name': '滨江店', 'address': '杭州市滨江区2号', 'latitude': 30.2, 'longitude': 120.2}],"
                + " 'recommend': {'seeMore': {'title': '看了又看', 'itemIds': ['520000000001']}},"
                + " 'descComponents': [{'key': 'desc_single_size_chart', 'mapping': {'columnData': [{'title': '尺码', 'rowData': ['M', 'L']},"
                + "  {'title': '胸围', 'rowData': ['100', '104']}]}}]}", "看了又看");
        assertTrue(String.valueOf(shown), shown.contains("7天无理由退货") && shown.contains("正品保证"));
        assertTrue(String.valueOf(shown), shown.contains("西湖店") && shown.contains("杭州市西湖区1号"));
        assertTrue(String.valueOf(shown), shown.contains("看了又看"));
        assertTrue(String.valueOf(shown), shown.contains("胸围") && shown.contains("L") && shown.contains("104"));
    }

    @Test
    public void aDescriptionTextWithoutHeightOrDoubleLineShowsItsText() throws InterruptedException {
        List<String> shown = openItemWith("520000000023", "{'descComponents': [{'key': 'desc_simple_text', 'mapping': {'text': '纯棉面料，柔软透气'}}]}", "纯棉面料，柔软透气");
        assertTrue(String.valueOf(shown), shown.contains("纯棉面料，柔软透气"));
    }

    @Test
    public void recommendationsWhoseItemsAreGoneStayHidden() throws InterruptedException {
        List<String> shown = openItemWith("520000000022", "{'recommend': {'seeMore': {'title': '看了又看', 'itemIds': ['520000000404']}}}", "看了又看");
        assertTrue(String.valueOf(shown), shown.contains("纯棉短袖T恤"));
        assertFalse(String.valueOf(shown), shown.contains("看了又看"));
    }
}
