/*
 * Splash screen that shows a cached splash image from the app's external storage folder when one
 * can be decoded, and sets up the shared remote image loader. It also starts JuIntentService with
 * the splash update action, then runs SplashDelayTask after 1.5 seconds. The displayed bitmap is
 * released in onDestroy.
 */
package com.taobao.ju.android.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;

import com.alibaba.akita.util.Log;
import com.alibaba.akita.widget.RemoteImageView;
import com.alibaba.akita.widget.remoteimageview.RemoteImageLoader;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.service.JuIntentService;

public class SplashActivity extends Activity {

    /**
     * Created on the main thread during construction; used only to post the delayed task.
     */
    private Handler handler = new Handler();

    private ImageView splashImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);
        splashImage = (ImageView) findViewById(R.id.iv_splash);
        showSplash(this);
        initImageLoader();
    }

    private void initImageLoader() {
        try {
            // Any failure is ignored, so the splash continues without a shared image loader.
            RemoteImageLoader imageFactory = new RemoteImageLoader(JuApp.getInstance().getApplicationContext());
            RemoteImageView.setSharedImageLoader(imageFactory);
        } catch (Exception e) {
        }
    }

    private void showSplash(Context context) {
        // The path is <external storage>/Android/data/<package name>/splash/splash0.jpg.
        String pathRoot = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        StringBuilder path = new StringBuilder();
        path.append(pathRoot).append("/Android/data/")
                .append(context.getPackageName()).append("/splash/")
                .append("splash0").append(".jpg");

        Bitmap bitmap = null;
        // decodeFile returns null for a missing or unreadable file. Catching Throwable also covers
        // memory errors during decoding, and in either case the layout's own image stays.
        try {
            bitmap = BitmapFactory.decodeFile(path.toString());
        } catch (Throwable e) {
            Log.i("SplashActivity", e.toString());
        }

        if (bitmap != null) {
            splashImage.setImageBitmap(bitmap);
        }

        // The image above has already been decoded, so anything the service writes to that file
        // can only appear on a later start.
        Intent intentSplash = new Intent(context, JuIntentService.class);
        intentSplash.setAction("ACTION_JU_UPDATE_SPLASH0");
        startService(intentSplash);
        // SplashDelayTask runs 1500 ms after the splash is shown.
        handler.postDelayed(new SplashDelayTask(SplashActivity.this), 1500);
    }

    @Override
    protected void onDestroy() {
        // Clearing the bitmap drops the view's reference to the decoded image before the activity
        // goes away.
        if (splashImage != null) {
            splashImage.setImageBitmap(null);
        }
        super.onDestroy();
    }

}
