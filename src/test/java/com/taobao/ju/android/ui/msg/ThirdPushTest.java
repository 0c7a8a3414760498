package com.taobao.ju.android.ui.msg;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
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
}
