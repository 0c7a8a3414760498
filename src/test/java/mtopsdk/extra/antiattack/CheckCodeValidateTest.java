package mtopsdk.extra.antiattack;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import localserver.LocalServer;
import mtopsdk.extra.R;
import mtopsdk.mtop.intf.Mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gateway locks the home's API behind a check code: the mtop client opens the check-code screen, a right code lifts the lock. */
@RunWith(RobolectricTestRunner.class)
public class CheckCodeValidateTest {

    @Test
    public void aLockedApiOpensTheCheckCodeScreenWhoseRightCodeLiftsTheLock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        // the client singleton outlives the test that started it: it tells this test's application
        Field context = Mtop.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(Mtop.instance(app), app);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        LocalServer.get().store().put("files", "http://localhost/checkcode/k7m2.png", png.toByteArray());
        LocalServer.get().store().put("antiattack", "mtop.ju.option.get",
                JSONObject.parseObject("{\"code\":\"k7m2\",\"image\":\"http://localhost/checkcode/k7m2.png\"}"));

        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(HomeTabActivity.class, shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent()).setup();
        settle();
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckCodeValidateActivity.class.getName(), app.getPackageManager().resolveActivity(check, 0).activityInfo.name);

        CheckCodeValidateActivity screen = Robolectric.buildActivity(CheckCodeValidateActivity.class, check).setup().get();
        settle();
        assertNotNull(((ImageView) screen.findViewById(R.id.mtopsdk_checkcode_imageview)).getDrawable());

        EditText input = (EditText) screen.findViewById(R.id.mtopsdk_checkcode_input_edittxt);
        input.setText("abcd");
        screen.findViewById(R.id.mtopsdk_confirm_checkcode_btn).performClick();
        settle();
        assertEquals(app.getString(R.string.mtopsdkCheckCodeValidateFail), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("", input.getText().toString());

        input.setText("k7m2");
        screen.findViewById(R.id.mtopsdk_confirm_checkcode_btn).performClick();
        settle();
        assertEquals(app.getString(R.string.mtopsdkCheckCodeValidateSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertNull(LocalServer.get().store().section("antiattack").get("mtop.ju.option.get"));
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }
}
