package com.taobao.ju.android.live;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.live.ui.view.VideoViewManager;
import com.taobao.login4android.api.Login;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live, reached the way a share reaches it: the liveplay url through JuNavigator, on an ARMv7 phone. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

    @Before
    public void armPhone() {
        armPhoneShowingTheLive();
    }

    /** An ARMv7 phone whose top task shows the live screen. */
    static void armPhoneShowingTheLive() {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "armeabi-v7a");
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, LiveVideoActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    static ActivityController<LiveVideoActivity> controller;

    static LiveVideoActivity open(String url) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        JuNavigator.from(app).toUri(url);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(LiveVideoActivity.class, started).setup();
        settle();
        return controller.get();
    }

    /** The video view is one for the process: the screen hands it back when it is destroyed. */
    @After
    public void close() {
        if (controller != null) {
            if (VideoViewManager.getInstance().inSmallMode()) {
                controller.destroy();
            } else {
                controller.pause().stop().destroy();
            }
            controller = null;
        }
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    static <T extends View> List<T> find(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view) && view.isShown()) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    static List<String> shown(LiveVideoActivity page) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(page.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void aSignedInViewerWatchesTheLiveAndChats() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LiveVideoActivity page = open("jhs://go/ju/liveplay?id=5001&livetype=living");
        List<String> shown = shown(page);
        assertTrue(String.valueOf(shown), shown.contains("聚划算主播") && shown.contains("杭州"));
        TaoLiveVideoView video = find(page.getWindow().getDecorView(), TaoLiveVideoView.class, new ArrayList<TaoLiveVideoView>()).get(0);
        assertEquals("http://localhost/live/5001.flv", ReflectionHelpers.getField(video, "mPlayUrl"));

        page.findViewById(R.id.jhs_live_chat_msg_btn).performClick();
        ((TextView) page.findViewById(R.id.jhs_live_msg_editor)).setText("好看");
        page.findViewById(R.id.jhs_live_msg_action_btn).performClick();
        settle();
        assertTrue(String.valueOf(shown(page)), shown(page).contains("buyer: 好看"));
    }

    @Test
    public void theRoomsMessagesReachTheScreen() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LiveVideoActivity page = open("jhs://go/ju/liveplay?id=5001&livetype=living");
        PowerMsgService.sendText(1, "chat5001", "viewer2", "主播好");
        PowerMsgService.sendText(1, "chat5000", "viewer3", "another room");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        List<String> shown = shown(page);
        assertTrue(String.valueOf(shown), shown.contains("viewer2: 主播好"));
        assertFalse(String.valueOf(shown), shown.contains("viewer3: another room"));

        PowerMessage end = new PowerMessage();
        end.bizCode = 1;
        end.type = 10001;
        end.topic = "chat5001";
        end.data = "{\"type\":\"endLiveVideo\",\"replayUrl\":\"http://localhost/live/5001_replay.mp4\"}".getBytes(StandardCharsets.UTF_8);
        PowerMsgService.dispatch(end);
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.jhs_live_account_end_img_container).getVisibility());
        assertEquals("http://localhost/live/5001_replay.mp4", page.findViewById(R.id.jhs_live_account_end_img_container).getTag());
    }

    @Test
    public void theLivesGoodsOpenTheirItemPage() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LiveVideoActivity page = open("jhs://go/ju/liveplay?id=5001&livetype=living");
        page.findViewById(R.id.jhs_live_product_switch_btn2).performClick();
        settle();
        ListView goods = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(2, goods.getAdapter().getCount());
        goods.getAdapter().getView(0, null, goods).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("jhs://go/ju/item_detail", started.getData().toString().split("\\?")[0]);
        assertEquals("10001", started.getStringExtra("item_id"));
    }

    @Test
    public void tapsOnTheLiveBeforeItsGoodsWereOpenedKeepTheScreen() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LiveVideoActivity page = open("jhs://go/ju/liveplay?id=5001&livetype=living");
        ((View) page.findViewById(R.id.jhs_live_top_bar).getParent()).performClick();
        page.findViewById(R.id.jhs_live_msg_editor).performClick();
        settle();
        assertFalse(page.isFinishing());
    }

    @Test
    public void aLiveNotStartedShowsTheAnchorsPastVideos() throws InterruptedException {
        JSONObject live = JSONObject.parseObject(LocalServer.get().store().section("lives").getJSONObject("5001").toJSONString());
        live.put("id", "5009");
        live.put("status", 4);
        live.put("startTime", 1700000000000L);
        live.put("title", "下周预告");
        LocalServer.get().store().put("lives", "5009", live);
        Login.signIn("buyer", "secret");
        LiveVideoActivity page = open("jhs://go/ju/liveplay?id=5009");
        settle();
        List<String> shown = shown(page);
        assertTrue(String.valueOf(shown), shown.contains("聚划算直播：秋冬新品") && shown.contains("聚划算直播：夏日清仓"));
        assertTrue(String.valueOf(shown), shown.indexOf("聚划算直播：秋冬新品") < shown.indexOf("下周预告"));
    }

    @Test
    public void leavingTheLiveKeepsItInAFloatingWindow() throws InterruptedException {
        Login.signIn("buyer", "secret");
        open("jhs://go/ju/liveplay?id=5001&livetype=living");
        controller.pause().stop();
        assertTrue(VideoViewManager.getInstance().inSmallMode());
    }

    @Test
    public void anEndedLiveOffersItsReplay() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LiveVideoActivity page = open("jhs://go/ju/liveplay?id=5000&livetype=replay");
        assertTrue(String.valueOf(shown(page)), shown(page).contains("聚划算直播：夏日清仓"));

        page.findViewById(R.id.jhs_live_account_end_img_container).performClick();
        settle();
        TaoLiveVideoView video = find(page.getWindow().getDecorView(), TaoLiveVideoView.class, new ArrayList<TaoLiveVideoView>()).get(0);
        assertEquals("http://localhost/live/5000_replay.mp4", ReflectionHelpers.getField(video, "mPlayUrl"));
    }

    @Test
    public void aPhoneWithoutArmV7ClosesTheScreen() throws InterruptedException {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86_64");
        Login.signIn("buyer", "secret");
        assertTrue(open("jhs://go/ju/liveplay?id=5001").isFinishing());
    }

    @Test
    public void theLivePlaysOnceItsSurfaceIsReady() throws InterruptedException {
        Login.signIn("buyer", "secret");
        LiveVideoActivity page = open("jhs://go/ju/liveplay?id=5001&livetype=living");
        TaoLiveVideoView video = find(page.getWindow().getDecorView(), TaoLiveVideoView.class, new ArrayList<TaoLiveVideoView>()).get(0);
        SurfaceView surface = find(video, SurfaceView.class, new ArrayList<SurfaceView>()).get(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        settle();
        assertTrue(video.isPlaying());
    }
}
