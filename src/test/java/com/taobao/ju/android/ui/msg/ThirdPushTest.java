package com.taobao.ju.android.ui.msg;

import android.app.Application;
import android.content.Intent;

import com.taobao.ju.android.homepage.HomeTabFragment;
import com.taobao.ju.android.res.app.R;
import com.taobao.ju.android.ui.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pushed notification's click opens the message's url and closes. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushClickOpensTheMessagesUrlAndCloses() {
        Intent click = new Intent(app, MsgCenterThirdPushActivity.class).putExtra("id", "p1")
                .putExtra("body", "{\"url\":\"jhs://go/ju/messagebox\"}");
        MsgCenterThirdPushActivity push = Robolectric.buildActivity(MsgCenterThirdPushActivity.class, click).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(push.isFinishing());
        assertEquals(MsgCategoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushClickWithoutAMessageOpensTheHomePageInTheFragmentContainer() {
        Intent click = new Intent(app, MsgCenterThirdPushActivity.class);
        MsgCenterThirdPushActivity push = Robolectric.buildActivity(MsgCenterThirdPushActivity.class, click).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(push.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("jhs://go/ju/today_home", home.getDataString());

        FragmentContainerActivity container = Robolectric.buildActivity(FragmentContainerActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        HomeTabFragment content = (HomeTabFragment) container.getSupportFragmentManager().findFragmentById(R.id.jhs_fg_content);
        assertNotNull(content.getView());
        assertFalse(container.isFinishing());
    }
}
