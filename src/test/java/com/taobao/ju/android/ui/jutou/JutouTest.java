package com.taobao.ju.android.ui.jutou;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older version's deal screen on its base ui.common.JuActivity (registered by class: its route opens jutou.JutouActivity). */
@RunWith(RobolectricTestRunner.class)
public class JutouTest {

    private static JutouActivity open() {
        return Robolectric.buildActivity(JutouActivity.class).setup().visible().get();
    }

    @Test
    public void theBackArrowClosesTheScreen() {
        JutouActivity jutou = open();
        View back = jutou.findViewById(R.id.jhs_iv_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        jutou.findViewById(R.id.jhs_rl_left).performClick();
        assertTrue(jutou.isFinishing());
    }

    @Test
    public void leavingWithoutTheMainScreenBehindOpensIt() {
        AppState.getInstance(RuntimeEnvironment.getApplication()).setMainActivityRunning(false);
        JutouActivity jutou = open();
        jutou.onBackPressed();
        assertTrue(jutou.isFinishing());
        Intent next = shadowOf(jutou).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
