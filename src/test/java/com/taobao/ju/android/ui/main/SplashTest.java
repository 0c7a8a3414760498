package com.taobao.ju.android.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.service.JuIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older version's splash screen (registered by its class; it has no route). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsTheCachedSplashAsksForANewOneAndLeavesAfterOneAndAHalfSeconds() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        File cached = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/splash/splash0.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView image = (ImageView) splash.findViewById(R.id.iv_splash);
        assertEquals(8, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JuIntentService.class.getName(), update.getComponent().getClassName());
        assertEquals("ACTION_JU_UPDATE_SPLASH0", update.getAction());

        ShadowLooper.idleMainLooper(1400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
    }
}
