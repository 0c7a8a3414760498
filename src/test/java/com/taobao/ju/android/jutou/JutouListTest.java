package com.taobao.ju.android.jutou;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.jutou.paging.OptionPagingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jutou page (jhs://go/ju/jutou, as the lists' jutou footers open it): its categories as tabs, each a list of its brand and deals. */
@RunWith(RobolectricTestRunner.class)
public class JutouListTest {

    private static JSONObject category(String name, String optStr, String count) {
        return JSONObject.parseObject("{\"type\":\"category\",\"displayName\":\"" + name + "\",\"optStr\":\"" + optStr
                + "\",\"count\":\"" + count + "\",\"parent\":\"frontCatId:-1\"}");
    }

    private static JSONObject item(String id, String title, String optStr) {
        JSONObject i = JSONObject.parseObject("{\"general\":{\"mixType\":1},\"price\":{\"actPrice\":\"9\",\"origPrice\":\"19\"}}");
        i.put("optStr", optStr);
        i.put("baseinfo", JSONObject.parseObject("{\"itemId\":\"" + id + "\",\"juId\":\"1" + id + "\",\"itemStatus\":\"avaliable\"}"));
        i.put("name", JSONObject.parseObject("{\"shortName\":\"" + title + "\",\"longName\":\"" + title + "\",\"title\":\"" + title + "\"}"));
        return i;
    }

    @Test
    public void theRouteOpensTheGivenCategorysTabWithItsDeals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONArray categories = new JSONArray();
        JSONObject home = category("居家", "cat:7;", "2");
        // its brands: the first of its "btype" children is asked for on the brand platform (1300)
        home.put("children", JSONArray.parseArray("[{\"type\":\"btype\",\"value\":\"1\",\"children\":[{\"value\":\"b1\",\"optStr\":\"brand:1;\",\"displayName\":\"家居馆\"}]}]"));
        categories.add(home);
        categories.add(category("空类目", "cat:9;", "0"));
        categories.add(category("数码", "cat:8;", "1"));
        LocalServer.get().store().put("options", "4300", categories);
        JSONArray items = new JSONArray();
        items.add(item("8001", "保温杯", "cat:7;"));
        items.add(item("8002", "竹筷", "cat:7;"));
        items.add(item("8003", "耳机", "cat:8;"));
        LocalServer.get().store().put("optionItems", "4300", items);
        LocalServer.get().store().put("options", "1300", JSONArray.parseArray("[{\"value\":\"b1\",\"optStr\":\"brand:1;\",\"displayName\":\"家居馆\",\"parent\":\"brand:1;\",\"extend\":{\"promotion\":\"满99减10\",\"online\":\"true\"}}]"));

        Bundle extras = new Bundle();
        extras.putString("initial_category_name", "数码");
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/jutou");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JutouActivity.class.getName(), started.getComponent().getClassName());
        JutouActivity jutou = Robolectric.buildActivity(JutouActivity.class, started).setup().visible().get();
        settle();

        // the empty category is left out; the page opens on the given one
        ViewPager pager = (ViewPager) jutou.findViewById(R.id.jhs_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        List<String> shown = texts(laidOut(list(jutou, 1)));
        assertTrue(shown.toString(), shown.contains("耳机") && !shown.contains("竹筷"));

        pager.setCurrentItem(0, false);
        settle();
        shown = texts(laidOut(list(jutou, 0)));
        // the category's brand above its deals
        assertTrue(shown.toString(), shown.contains("满99减10") && shown.contains("保温杯") && shown.contains("竹筷"));

        // a pull on the header reloads the shown category
        items.add(item("8004", "砧板", "cat:7;"));
        LocalServer.get().store().put("optionItems", "4300", items);
        JutouFragment page = (JutouFragment) jutou.getSupportFragmentManager().findFragmentById(R.id.jhs_jutou_fragment);
        page.onRefresh();
        settle();
        assertTrue(texts(laidOut(list(jutou, 0))).contains("砧板"));
    }

    @Test
    public void thePagingControllerAsksForItsNextPage() throws Exception {
        JSONArray items = new JSONArray();
        for (int i = 0; i < OptionPagingController.DEF_PAGE_SIZE + 1; i++) {
            items.add(item(String.valueOf(9000 + i), "deal " + i, "cat:5;"));
        }
        LocalServer.get().store().put("optionItems", "4300", items);
        final List<ModelResponse> pages = new ArrayList<ModelResponse>();
        OptionPagingController paging = new OptionPagingController(RuntimeEnvironment.getApplication(), null);
        paging.increaseCurrPage();
        paging.getOptionItems("4300", "cat:5;", 0, null, new INetEventAdapter() {
            @Override
            public void onSuccess(int what, MtopResponse response, BaseOutDo out, Object params) {
                pages.add((ModelResponse) out.getData());
            }
        });
        for (int i = 0; i < 50 && pages.isEmpty(); i++) {
            settle();
        }
        assertEquals(2, pages.get(0).currentPage);
        assertEquals(1, pages.get(0).model.size());
    }

    private static JuTouListFragment list(JutouActivity jutou, int position) {
        for (Fragment page : jutou.getSupportFragmentManager().findFragmentById(R.id.jhs_jutou_fragment).getChildFragmentManager().getFragments()) {
            if (page instanceof JuTouListFragment && page.getArguments().getInt("positionInViewPager") == position) {
                return (JuTouListFragment) page;
            }
        }
        throw new AssertionError("no list at " + position);
    }

    private static RecyclerView laidOut(JuTouListFragment list) {
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(R.id.jhs_jutou_listview);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
