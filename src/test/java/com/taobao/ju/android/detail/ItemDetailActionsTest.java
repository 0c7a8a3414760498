package com.taobao.ju.android.detail;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.recents.RecentsManager;
import com.taobao.ju.android.detail.recents.Screenshots;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the item page does besides showing the item: its pictures, remind me, share and recently viewed. */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailActionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theGalleryShowsTheItemsPicturesAndATapShowsThemFullScreen() throws InterruptedException {
        ItemDetailActivity page = ItemDetailTest.open("520000000001");
        ViewPager pager = (ViewPager) page.findViewById(R.id.jhs_vp_detail_pager);
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        settle();
        assertTrue(first.getDrawable() instanceof BitmapDrawable);

        first.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(2, ((ViewPager) ((ViewGroup) popup.getContentView()).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void aLongPressOnAFullScreenPictureSavesItAndATapClosesTheGallery() throws InterruptedException {
        ItemDetailActivity page = ItemDetailTest.open("520000000001");
        ((ViewPager) page.findViewById(R.id.jhs_vp_detail_pager)).getChildAt(0).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        settle();
        ImageView picture = (ImageView) ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(0);

        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        tap(menu.getWindow().getDecorView(), "保存图片");
        assertFalse(menu.isShowing());
        for (int i = 0; i < 50 && shadowOf(page.getContentResolver()).getInsertStatements().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(page.getContentResolver()).getInsertStatements().get(0).getUri());

        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(popup.isShowing());
        settle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void remindMeAsksToSignInThenRecordsTheItemInTheUsersCollection() throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000009");
        item.put("onlineStartTime", System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        LocalServer.get().store().put("items", "520000000009", item);
        app.getSharedPreferences("SP_SETTING", 0).edit().putBoolean("detail_first_display_shou_cang", true).commit();
        ItemDetailActivity page = ItemDetailTest.open("520000000009");

        tap(page.getWindow().getDecorView(), " 提醒我");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) screen.findViewById(com.taobao.ju.android.R.id.jhs_et_login_username)).setText("jutester");
        ((EditText) screen.findViewById(com.taobao.ju.android.R.id.jhs_et_login_password)).setText("secret");
        screen.findViewById(com.taobao.ju.android.R.id.jhs_bt_login).performClick();
        settle();
        assertNull(LocalServer.get().store().section("collections").get(String.valueOf(LoginManager.getUserIdLong())));

        tap(page.getWindow().getDecorView(), " 提醒我");
        settle();
        JSONObject collection = LocalServer.get().store().section("collections").getJSONObject(String.valueOf(LoginManager.getUserIdLong()));
        assertEquals("10000000001", collection.getJSONObject("520000000009").getString("juId"));
        assertTrue(ItemDetailTest.shown(page).contains(" 取消提醒"));
    }

    @Test
    public void shareOffersThePanelWhoseCopyPutsTheItemsLinkOnTheClipboard() throws InterruptedException {
        ItemDetailActivity page = ItemDetailTest.open("520000000001");
        page.findViewById(R.id.jhs_rl_second_right).performClick(); // recents on: history, share, cart
        View panel = shadowOf(app).getLatestPopupWindow().getContentView();
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        tap(panel, "复制链接");
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("item_id=520000000001"));
    }

    @Test
    public void historyListsTheItemViewedBeforeAndATapOnItOpensThatItem() throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000002");
        item.put("shortName", "亚麻衬衫");
        LocalServer.get().store().put("items", "520000000002", item);
        ItemDetailActivity first = ItemDetailTest.open("520000000001");
        first.findViewById(R.id.jhs_rl_right).performClick(); // recents on: history, share, cart
        ItemDetailActivity page = ItemDetailTest.open("520000000002");
        page.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.jhs_history_browser_list);
        assertTrue(((RecentsManager.RecentRecord) list.getChildAt(0).getTag()).getSavedFileName().endsWith("_520000000002"));
        assertTrue(((ImageView) list.getChildAt(1).findViewById(R.id.jhs_snapshot)).getDrawable() instanceof BitmapDrawable);
        list.getChildAt(1).performClick();
        settle();
        assertTrue(ItemDetailTest.shown(page).contains("纯棉短袖T恤"));
    }

    @Test
    public void historyKeepsTheFifteenLatestItemsAndARevisitMovesAnItemToTheFront() throws InterruptedException {
        RecentsManager recents = RecentsManager.getInstance();
        for (long id = 530000000001L; id <= 530000000016L; id++) {
            recents.addBrowserRecord(new View(app), "1", String.valueOf(id));
            Thread.sleep(2);
        }
        recents.addBrowserRecord(new View(app), "1", "530000000002");
        assertEquals(15, recents.getRecents().size());
        assertEquals("1_530000000002", recents.getRecents().get(0).getSavedFileName());
        assertEquals("1_530000000003", recents.getRecents().get(14).getSavedFileName());
    }

    @Test
    public void historyLoadedFromMoreThanFifteenScreenshotsKeepsTheLatestFifteen() throws Exception {
        Field instance = RecentsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object kept = instance.get(null);
        instance.set(null, null); // as at the app's start: the history is read from the screenshots on disk
        try {
            long now = System.currentTimeMillis();
            for (int i = 10; i <= 25; i++) {
                File file = new File(Screenshots.getScreenshotsFolder(), "1_5400000000" + i);
                assertTrue(file.createNewFile());
                file.setLastModified(now - (26 - i) * 60000L);
            }
            List<RecentsManager.RecentRecord> recents = RecentsManager.getInstance().getRecents();
            assertEquals(15, recents.size());
            assertEquals("1_540000000025", recents.get(0).getSavedFileName());
            assertEquals("1_540000000011", recents.get(14).getSavedFileName());
        } finally {
            instance.set(null, kept);
        }
    }

    /** Taps the view that shows the text, or its nearest ancestor that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }
}
