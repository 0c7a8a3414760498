package com.taobao.ju.android.ui.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.ui.myju.HistoryItemsActivity;
import com.taobao.login4android.api.LoginActivity;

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

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the route as a signed-out user. */
    private MyProfileActivity open() {
        LoginManager.logout();
        JuNavigator.from(app).toUri("tmall://go/ju/my_profile");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), started.getComponent().getClassName());
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return profile;
    }

    @Test
    public void theRouteShowsTheProfileGroupsAndACellOpensItsUrl() {
        MyProfileActivity profile = open();

        // signed out: the login button instead of the name; the seller group stays hidden, so one group shows: its spacer and its grid
        assertEquals(View.VISIBLE, profile.findViewById(R.id.jhs_bt_login).getVisibility());
        LinearLayout groups = (LinearLayout) profile.findViewById(R.id.jhs_groupLayout);
        assertEquals(2, groups.getChildCount());
        GridView grid = (GridView) groups.getChildAt(1);
        assertEquals(4, grid.getAdapter().getCount());
        View footprint = grid.getAdapter().getView(3, null, grid);
        assertEquals("足迹", ((TextView) footprint.findViewById(R.id.title)).getText().toString());

        footprint.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HistoryItemsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theLoginButtonSignsInAndTheHeaderShowsTheName() {
        MyProfileActivity profile = open();
        profile.findViewById(R.id.jhs_bt_login).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) screen.findViewById(com.taobao.ju.android.R.id.jhs_et_login_username)).setText("embedded");
        ((EditText) screen.findViewById(com.taobao.ju.android.R.id.jhs_et_login_password)).setText("secret");
        screen.findViewById(com.taobao.ju.android.R.id.jhs_bt_login).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.INVISIBLE, profile.findViewById(R.id.jhs_bt_login).getVisibility());
        assertEquals("embedded", ((TextView) profile.findViewById(R.id.jhs_tv_my_name)).getText().toString());
        LoginManager.logout();
    }
}
