package com.taobao.ju.android.ui.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.ui.myju.HistoryItemsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The embedded version's profile (tmall://go/ju/my_profile): the profile config's groups as grids, whose cells open their urls. */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedProfileTest {

    @Test
    public void theRouteShowsTheProfileGroupsAndACellOpensItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("tmall://go/ju/my_profile");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), started.getComponent().getClassName());
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();

        // signed out: the login button instead of the name; the seller group stays hidden, so one group shows: its spacer and its grid
        assertEquals(View.VISIBLE, profile.findViewById(R.id.jhs_bt_login).getVisibility());
        LinearLayout groups = (LinearLayout) profile.findViewById(R.id.jhs_groupLayout);
        GridView grid = (GridView) groups.getChildAt(groups.getChildCount() - 1);
        assertEquals(2, groups.getChildCount());
        assertEquals(4, grid.getAdapter().getCount());
        View footprint = grid.getAdapter().getView(3, null, grid);
        assertEquals("足迹", ((TextView) footprint.findViewById(R.id.title)).getText().toString());

        footprint.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HistoryItemsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
