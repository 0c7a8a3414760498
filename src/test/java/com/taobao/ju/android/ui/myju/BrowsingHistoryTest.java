package com.taobao.ju.android.ui.myju;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing history: an item page once seen is listed by the browsing-history screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T startNext(Class<T> expected) throws InterruptedException {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void anItemSeenIsListedInTheBrowsingHistory() throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=520000000001");
        startNext(ItemDetailActivity.class);

        JuNavigator.from(app).toUri("jhs://go/ju/browsing_history");
        HistoryItemsActivity history = startNext(HistoryItemsActivity.class);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.jhs_rv_recorded);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("纯棉短袖T恤"));

        // A long press offers to delete the row; deleted, it is gone from the stored history too (the
        // history is the process's JuAppState: items seen by other tests in this process stay listed).
        int rows = list.getAdapter().getItemCount();
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.jhs_ll_delete).performClick();
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        JuNavigator.from(app).toUri("jhs://go/ju/browsing_history");
        list = (RecyclerView) startNext(HistoryItemsActivity.class).findViewById(R.id.jhs_rv_recorded);
        assertEquals(rows - 1, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }
}
