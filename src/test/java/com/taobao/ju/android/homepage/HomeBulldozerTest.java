package com.taobao.ju.android.homepage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.BulldozerActivity;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Server-driven home: HomeActivity (jhs://go/ju/tab) and BulldozerActivity showing frames from mtop.ju.pipe.flow.query. */
@RunWith(RobolectricTestRunner.class)
public class HomeBulldozerTest {

    private static JSONObject chord(String... titles) {
        JSONObject chord = JSONObject.parseObject("{\"pageSize\":10,\"filterKeys\":[\"category\"],\"items\":[]}");
        for (String title : titles) {
            String[] parts = title.split(":");
            chord.getJSONArray("items").add(JSONObject.parseObject("{\"mixType\":\"item\",\"title\":\"" + parts[0]
                    + "\",\"price\":\"¥9\",\"category\":\"" + (parts.length > 1 ? parts[1] : "") + "\"}"));
        }
        return chord;
    }

    private static JSONObject frame(String pages) {
        return JSONObject.parseObject("{\"templates\":{\"item\":{\"type\":\"frame\",\"style\":{\"width\":\"750\",\"height\":\"120\"},"
                + "\"components\":[{\"type\":\"label\",\"data\":{\"@text\":\"title\"}}]},"
                + "\"notice\":{\"type\":\"label\",\"data\":{\"@text\":\"text\"}}},\"pages\":" + pages + "}");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ActivityController<HomeActivity> startHome() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/tab"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        settle();
        return home;
    }

    @Test
    public void homeShowsTheScenesPagesSectionsPopupAndFilters() throws Exception {
        JSONObject goods = chord("保温杯:home", "坚果礼盒:food");
        goods.put("popup", JSONObject.parseObject("{\"id\":\"p" + System.nanoTime() + "\",\"mixType\":\"notice\",\"text\":\"今日好货已更新\"}"));
        LocalServer.get().store().put("bulldozerChords", "t_goods", goods);
        LocalServer.get().store().put("bulldozerFrames", "1550", frame("[{\"pageId\":\"p1\",\"title\":\"精选\",\"isDefault\":true,"
                + "\"sections\":[{\"chordId\":\"t_goods\",\"pagemode\":\"auto\",\"filters\":{\"mixType\":\"filter\",\"data\":["
                + "{\"title\":\"全部\",\"args\":{}},{\"title\":\"居家\",\"args\":{\"category\":\"home\"}}]}}]},"
                + "{\"pageId\":\"p2\",\"title\":\"品牌\",\"sections\":[]}]"));

        HomeActivity home = startHome().get();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("精选", "品牌", "保温杯", "坚果礼盒")));
        // The first page's popup went out as the showPopup broadcast and filled the toast from its template.
        assertTrue(find(home.findViewById(R.id.jhs_bulldozer_toast_container), "今日好货已更新") != null);

        ((View) find(home.getWindow().getDecorView(), "居家").getParent()).performClick();
        settle();
        shown = texts(home);
        assertTrue(shown.toString(), shown.contains("保温杯"));
        assertFalse(shown.toString(), shown.contains("坚果礼盒"));
    }

    @Test
    public void bulldozerActivityLoadsTheSceneItsQueryNames() throws Exception {
        LocalServer.get().store().put("bulldozerChords", "t_brand", chord("品牌特卖"));
        LocalServer.get().store().put("bulldozerFrames", "2000",
                frame("[{\"pageId\":\"b\",\"title\":\"品牌\",\"sections\":[{\"chordId\":\"t_brand\"}]}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulldozerActivity.class)
                .setData(Uri.parse("jhs://go/ju/bulldozer?pagename=Brand&sceneid=2000&juspma=a240c&juspmb=b1"));
        BulldozerActivity activity = Robolectric.buildActivity(BulldozerActivity.class, intent).setup().get();
        settle();

        assertTrue(texts(activity).toString(), texts(activity).contains("品牌特卖"));
        // One page: the tab bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.jhs_bulldozer_tab).getVisibility());
        assertEquals("Brand", activity.getPageName());
    }

    /** A scroll template lays out every one of its components in its row, not just the first. */
    @Test
    public void aScrollTemplateShowsEachOfItsComponents() throws Exception {
        LocalServer.get().store().put("bulldozerChords", "t_row", chord("竹筷"));
        LocalServer.get().store().put("bulldozerFrames", "2001", JSONObject.parseObject("{\"templates\":{\"item\":{\"type\":\"scroll\","
                + "\"components\":[{\"type\":\"label\",\"data\":{\"@text\":\"title\"}},{\"type\":\"label\",\"data\":{\"@text\":\"price\"}}]}},"
                + "\"pages\":[{\"pageId\":\"r\",\"title\":\"一行\",\"sections\":[{\"chordId\":\"t_row\"}]}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulldozerActivity.class)
                .setData(Uri.parse("jhs://go/ju/bulldozer?pagename=Row&sceneid=2001"));
        BulldozerActivity activity = Robolectric.buildActivity(BulldozerActivity.class, intent).setup().get();
        settle();

        assertTrue(texts(activity).toString(), texts(activity).containsAll(java.util.Arrays.asList("竹筷", "¥9")));
    }

    @Test
    public void loginAndALongStayInTheBackgroundReloadTheHome() throws Exception {
        LocalServer.get().store().put("bulldozerChords", "t_home", chord("旧货"));
        LocalServer.get().store().put("bulldozerFrames", "1550",
                frame("[{\"pageId\":\"h\",\"title\":\"首页\",\"sections\":[{\"chordId\":\"t_home\"}]}]"));
        ActivityController<HomeActivity> home = startHome();
        assertTrue(texts(home.get()).contains("旧货"));

        LocalServer.get().store().put("bulldozerChords", "t_home", chord("登录后"));
        LocalBroadcastManager.getInstance(home.get()).sendBroadcast(new Intent("com.ali.user.sdk.login.SUCCESS"));
        settle();
        assertTrue(texts(home.get()).toString(), texts(home.get()).contains("登录后"));

        // Back after ten minutes: no reload; after more than thirty: reload.
        LocalServer.get().store().put("bulldozerChords", "t_home", chord("半小时后"));
        long total = 0;
        for (long minutes : new long[]{10, 31}) {
            home.pause();
            total += minutes;
            final long ahead = total * 60 * 1000;
            LocalServer.get().register("mtop.common.getTimestamp", (params, userId, store) -> {
                JSONObject data = new JSONObject();
                data.put("t", String.valueOf(System.currentTimeMillis() + ahead));
                return data;
            });
            ServerTimeSynchronizer.syncServTime(home.get());
            settle();
            home.resume();
            settle();
            assertEquals(texts(home.get()).toString(), minutes > 30, texts(home.get()).contains("半小时后"));
        }
        LocalServer.get().register("mtop.common.getTimestamp", (params, userId, store) -> {
            JSONObject data = new JSONObject();
            data.put("t", String.valueOf(System.currentTimeMillis()));
            return data;
        });
        ServerTimeSynchronizer.syncServTime(home.get());
        settle();
    }

    @Test
    public void actionBarMenuOpensTheConfiguredUrl() throws Exception {
        HomeActivity home = startHome().get();
        home.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The navigation-bar asset's third menu entry: settings.
        ViewGroup icons = (ViewGroup) menu.getContentView();
        View settings = icons.getChildAt(icons.getChildCount() - 1);
        settings.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("jhs://go/ju/settings", started.getDataString());
    }
}
