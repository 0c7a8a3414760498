package com.taobao.ju.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import java.io.FileOutputStream;

/**
 * Starts the program the way a phone does (README): boots the Application, takes the launcher from the package
 * manager, shows its first screen, lets its first loading end, prints the view tree and writes
 * target/screenshots/&lt;Activity&gt;.png.
 * Run: mvn -q test -Dtest=LaunchApp [-Dactivity=fully.qualified.Activity] [-Dconsent=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        String cls = System.getProperty("activity");
        if (cls != null && !cls.isEmpty()) {
            intent = new Intent().setClassName(app, cls);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        if (Boolean.getBoolean("consent")) {
            PrefsUtil.save(app, "PRIVATE_POLICY", "private_policy", true);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get();
        System.out.println("Application: " + app.getClass().getName());
        show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (activity instanceof TabActivity) {
            // Robolectric's TabHost keeps each tab's intent without starting it: start the current tab as the TabHost would
            Intent tab = shadowOf(shadowOf(((TabActivity) activity).getTabHost()).getCurrentTabSpec()).getContentAsIntent();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> tabClass = (Class<? extends Activity>) Class.forName(tab.getComponent().getClassName());
            show(Robolectric.buildActivity(tabClass, tab).setup().visible().get());
        }
    }

    /**
     * Lets the screen's first loading end, as the tests wait: runs the main looper (its clock going with the real one)
     * while background requests post to it, until nothing has been posted for a second (at most ten seconds).
     */
    private static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 20 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            quiet = main.isIdle() ? quiet + 1 : 0;
            main.idleFor(Duration.ofMillis(50));
        }
    }

    private static void show(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        settle();
        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        File dir = new File("target/screenshots");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        System.out.println(line.append(' ').append(r.toShortString()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
