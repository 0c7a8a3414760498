package com.taobao.ju.android.ui.common;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.JuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Item lists: the simple list route opens the list screen under its title; its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SimpleItemListTest {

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
    public void theSimpleListRouteShowsTheListUnderItsTitleAndBackClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("jhs://go/ju/simple_list");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleItemListActivity.class.getName(), started.getComponent().getClassName());
        SimpleItemListActivity activity = Robolectric.buildActivity(SimpleItemListActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) activity.findViewById(R.id.jhs_listview);
        assertNotNull(list.getEmptyView());
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root, new ArrayList<String>()).toString(), texts(root, new ArrayList<String>()).contains("商品列表"));

        activity.findViewById(R.id.jhs_rl_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
