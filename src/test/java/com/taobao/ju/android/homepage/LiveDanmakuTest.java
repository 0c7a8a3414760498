package com.taobao.ju.android.homepage;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.jui.danmaku.model.BaseDanmaku;
import com.taobao.ju.android.common.jui.danmaku.widget.DanmakuView;
import com.taobao.ju.android.homepage.widget.interact.InteractPagerAdapter;
import com.taobao.ju.android.homepage.widget.interact.InteractViewPager;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.tao.powermsg.common.PowerMsgService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Live danmaku: a live_danmu box on the interaction page shows the chat of its live as scrolling danmaku. */
@RunWith(RobolectricTestRunner.class)
public class LiveDanmakuTest {

    private static DanmakuView find(View view) {
        if (view instanceof DanmakuView) {
            return (DanmakuView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DanmakuView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(DanmakuView view) {
        List<String> texts = new ArrayList<>();
        List<BaseDanmaku> danmakus = ReflectionHelpers.getField(view, "mDanmakus");
        for (BaseDanmaku danmaku : danmakus) {
            texts.add(String.valueOf(danmaku.text));
        }
        return texts;
    }

    /** Boxes are kept by page and place for the process: a new process starts without those of earlier tests, and leaves none. */
    @Before
    @After
    public void aNewProcess() {
        BoxSystem.destroy();
    }

    @Test
    public void theChatOfTheBoxsLiveFloatsOverIt() throws InterruptedException {
        LocalServer.get().store().put("resource", "pages", JSONArray.parseArray("[{\"location\":\"JU_MAIN_ACTIVITY\",\"version\":\"1.0\","
                + "\"model\":{\"type\":\"array\",\"blocks\":[{\"type\":\"live_danmu\",\"name\":\"live\",\"width\":750,\"height\":300,"
                + "\"data\":{\"liveURL\":\"jhs://go/ju/liveplay?userId=880001&id=5001\",\"textColor\":\"FFEE88\"}}]}}]"));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        Intent tab = new Intent(app, HomeTabActivity.class).putExtra("url", "jhs://go/ju/interact");
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, tab).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("jhs://go/ju/interact");
        InteractViewPager pager = (InteractViewPager) shown.getView().findViewById(R.id.jhs_top_interact_viewpager);
        DanmakuView danmaku = null;
        for (int i = 0; i < 40 && danmaku == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            if (pager.getAdapter() != null && pager.getAdapter().getCount() == 1) {
                danmaku = find(((InteractPagerAdapter) pager.getAdapter()).getLayByPosition(0));
            }
        }
        assertNotNull("the live box shows its danmaku view", danmaku);
        ShadowLooper.idleMainLooper();

        PowerMsgService.sendText(1, "5001", "viewer", "这件好看");
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        // The pull's answer comes back from another thread: under load it may take a few more pulls.
        for (int i = 0; i < 40 && texts(danmaku).isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals("[这件好看]", texts(danmaku).toString());
    }
}
