/*
 * Keeps the splash-screen image and its display time for the app. A background refresh fetches the
 * splash config as misc data, parses it into SplashInfo entries and picks the entry active at
 * server time. It then downloads that entry's image into the "splash" folder and records its URL,
 * file name and duration in the "SP_SETTING" preferences. At startup, init or showNewSplashIfExist
 * decodes the saved file into splashBitmap, which the given ImageView shows with a circular reveal
 * or a fade. splashBitmap and splashDuration are state shared on one instance;
 * downloadSplashImageSync blocks on network and disk, while the display methods touch views.
 */
package com.taobao.ju.android.splash;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.jui.animation.AnimUtil;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.image.ImageDownloader;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.sdk.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SplashManager {
    private static final String TAG = SplashManager.class.getSimpleName();
    /**
     * Decoded splash image kept in memory; null means no image, which hasSplashImage reports and
     * which makes showNewSplashIfExist retry init.
     */
    private Bitmap splashBitmap;
    /**
     * Display time in milliseconds as written by saveSplashConfig (seconds times 1000) and by
     * clearSplashCache (2000).
     */
    private long splashDuration;

    private static SplashManager instance;

    private SplashManager() {
    }

    public static SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }
        return instance;
    }

    /**
     * Restores state from preferences by resolving the saved file name inside the "splash" folder
     * and decoding it. An empty name skips decoding and leaves any earlier bitmap in place.
     * Decoding errors, including out-of-memory, are caught as Throwable and only logged.
     */
    public void init() {
        Context context = AppHolder.getApplication();
        final SharedPreferences settings = context.getSharedPreferences("SP_SETTING", 0);
        final String filename = settings.getString("SPLASH_FILENAME", "");
        String fileName = FileUtils2.getFilePath("splash", filename, "");
        // Read before the name check, so the duration is refreshed even when no image is saved;
        // the default of 2 applies only when the key is absent.
        splashDuration = settings.getLong("SPLASH_DURATION", 2);
        if (!TextUtils.isEmpty(filename)) {
            try {
                splashBitmap = BitmapFactory.decodeFile(fileName);
            } catch (Throwable t) {
                String errorMsg = t.getMessage();
                if (errorMsg != null) {
                    Logger.e(TAG, errorMsg);
                }
            }
        }
    }

    public boolean hasSplashImage() {
        return splashBitmap != null;
    }

    public long getSplashDuration() {
        return splashDuration;
    }

    /**
     * Decodes a freshly saved file into memory; the duration is taken only when decoding does not
     * throw.
     */
    private void loadSplashFile(String url, String filename, long duration) {
        if (TextUtils.isEmpty(filename)) {
            return;
        }
        String fileName = FileUtils2.getFilePath("splash", filename, "");
        try {
            splashBitmap = BitmapFactory.decodeFile(fileName);

            splashDuration = duration;
        } catch (Throwable t) {
            String errorMsg = t.getMessage();
            if (errorMsg != null) {
                Logger.e(TAG, errorMsg);
            }
        }
    }

    /**
     * Runs the whole refresh synchronously: fetch, parse, pick and download. Absent misc data
     * clears the saved splash, and data that parses to nothing reaches cacheSplash as null, which
     * clears it too.
     */
    public void downloadSplashImageSync() {
        MiscData miscData = fetchSplashMiscData();
        if (miscData != null) {//有misc数据
            List<SplashInfo> splashList = parseSplashList(miscData);
            SplashParseResult result = buildParseResult(splashList);
            cacheSplash(result);
        } else {
            clearSplashCache();
        }
    }

    /**
     * Returns null when the misc data is absent or its JSON value fails to parse; parse errors are
     * logged, not thrown.
     */
    private List<SplashInfo> parseSplashList(MiscData miscData) {
        List<SplashInfo> splashList = null;
        if (miscData != null) {
            String content = miscData.dataValue;
            try {
                splashList = JSON.parseArray(content, SplashInfo.class);
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
        return splashList;
    }

    /**
     * Checks every entry against the server-synchronized clock; null or hidden entries are
     * skipped, and an entry is active only strictly between its start and end. Active default
     * entries set the fallback image and duration, and active normal entries set the primary ones.
     * When several entries of one kind are active, the last in the list wins. Entries that start
     * later only queue their image for prefetch. Returns null for a null or empty list.
     */
    private SplashParseResult buildParseResult(List<SplashInfo> splashList) {
        SplashParseResult result = null;
        if (splashList != null && splashList.size() != 0) {
            result = new SplashParseResult();
            Date curTime = new Date(ServerTimeSynchronizer.getLocalServTime());
            List<String> futureImgs = new ArrayList<String>();
            for (SplashInfo splash : splashList) {//解析数据 得到要加载的URL时间等
                if (splash == null || splash.hidden) {
                    continue;
                }
                if (splash.isDefault) {
                    Date startTime = TimeUtils.convertStringToDate(splash.displayStartTime, "yyyyMMddHHmmss");
                    Date endTime = TimeUtils.convertStringToDate(splash.displayEndTime, "yyyyMMddHHmmss");
                    // Example: start 20151024112015, end 20151025112015 and server time
                    // 20151024120000 make this entry the fallback; a duration of "3" becomes 3
                    // seconds, with 2 passed as the default value.
                    if (curTime.after(startTime) && curTime.before(endTime)) {
                        result.defaultImgUrl = splash.imgUrl;
                        result.defaultDuration = NumberUtils.parseLong(splash.duration, 2L);
                        addFutureImage(futureImgs, splash.imgUrl);
                    }
                } else {
                    Date startTime = TimeUtils.convertStringToDate(splash.displayStartTime, "yyyyMMddHHmmss");
                    Date endTime = TimeUtils.convertStringToDate(splash.displayEndTime, "yyyyMMddHHmmss");
                    if (curTime.after(startTime) && curTime.before(endTime)) {
                        result.duration = NumberUtils.parseLong(splash.duration, 2L);
                        result.imgUrl = splash.imgUrl;
                        List<SplashInfo.TtidInfo> ttidList = splash.ttidList;
                        if (ttidList != null) {
                            for (int i = 0; i < ttidList.size(); i++) {
                                SplashInfo.TtidInfo ttidInfo = ttidList.get(i);
                                Date ttidStartTime = TimeUtils.convertStringToDate(splash.displayStartTime, "yyyyMMddHHmmss");
                                Date ttidEndTime = TimeUtils.convertStringToDate(splash.displayEndTime, "yyyyMMddHHmmss");
                                // Channel entries whose ttid equals this build's channel id
                                // override the image and duration only where their own fields are
                                // non-empty, so a channel entry with just an image keeps the
                                // entry's duration.
                                if (EnvConfig.CHANNEL_ID.equals(ttidInfo.ttid)) {
                                    if (curTime.after(ttidStartTime) && curTime.before(ttidEndTime)) {
                                        if (!StringUtils.isEmpty(ttidInfo.imgUrl)) {
                                            result.imgUrl = ttidInfo.imgUrl;
                                        }
                                        if (!StringUtils.isEmpty(ttidInfo.duration)) {
                                            result.duration = NumberUtils.parseLong(ttidInfo.duration, 2L);
                                        }
                                    } else if (curTime.before(ttidStartTime)) {
                                        addFutureImage(futureImgs, ttidInfo.imgUrl);
                                    }
                                }
                            }
                        }
                        addFutureImage(futureImgs, result.imgUrl);
                    } else if (curTime.before(startTime)) {
                        addFutureImage(futureImgs, splash.imgUrl);
                    }
                }
            }

            // Fallbacks: with no active normal image the default entry's image is used, and a
            // duration of 0 or less is replaced by the default one; e.g. duration 0 and
            // defaultDuration 5 gives 5 seconds.
            if (StringUtils.isEmpty(result.imgUrl) && StringUtils.isNotEmpty(result.defaultImgUrl)) {
                result.imgUrl = result.defaultImgUrl;
            }
            if (result.duration <= 0 && result.defaultDuration > 0) {
                result.duration = result.defaultDuration;
            }

            result.futureImgs = futureImgs;
        }
        return result;
    }

    /**
     * Queues a URL for prefetch only when NetworkUtil.isWifi() is true and the URL is non-empty,
     * so off Wi-Fi no future images are fetched.
     */
    private boolean addFutureImage(List<String> futureImgs, String imgUrl) {
        if (NetworkUtil.isWifi() && futureImgs != null && StringUtils.isNotEmpty(imgUrl)) {
            futureImgs.add(imgUrl);
            return true;
        }
        return false;
    }

    /**
     * Fetches the SPLASH misc entry synchronously through MiscDataManager; a null result sends
     * downloadSplashImageSync to clearSplashCache.
     */
    private MiscData fetchSplashMiscData() {
        MiscData miscdata = MiscDataManager.getInstance(SdkContext.getApplication()).getMiscdataSync(MiscType.SPLASH, false);
        return miscdata;
    }

    /**
     * Forgets the saved splash in preferences and in memory, so the next start shows no image;
     * apply writes asynchronously, and downloaded files stay in the splash folder.
     */
    private void clearSplashCache() {
        Context context = AppHolder.getApplication();
        SharedPreferences settings = context.getSharedPreferences("SP_SETTING", 0);

        SharedPreferences.Editor editor = settings.edit();
        editor.remove("SPLASH_URL");
        editor.remove("SPLASH_FILENAME");
        editor.remove("SPLASH_DURATION");
        editor.apply();

        splashBitmap = null;
        splashDuration = 2 * 1000;
    }

    /**
     * Persists the chosen image before loading it, so the next init finds the same file;
     * loadSplashFile then updates the in-memory bitmap and duration at once.
     */
    private void saveSplashConfig(String url, String filename, long duration) {
        Context context = AppHolder.getApplication();
        SharedPreferences settings = context.getSharedPreferences("SP_SETTING", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SPLASH_URL", url);
        editor.putString("SPLASH_FILENAME", filename);
        editor.putLong("SPLASH_DURATION", duration);
        editor.apply();
        loadSplashFile(url, filename, duration);
    }

    /**
     * Returns false when there is nothing to show or the URL is malformed, and true otherwise,
     * even if the image download failed; a failed download keeps the previously saved splash.
     */
    private boolean cacheSplash(SplashParseResult result) {
        if (result == null || StringUtils.isEmpty(result.imgUrl)) {
            clearSplashCache();
            return false;
        } else {
            if (StringUtils.isNotEmpty(result.imgUrl)) {
                String splashUrl = result.imgUrl;
                long duration = result.duration;
                URL url = null;
                try {
                    url = new URL(splashUrl);
                } catch (Exception e) {
                    Logger.e("SplashManager", e);
                    return false;
                }
                String fileName = new File(url.getFile()).getName();
                boolean loadRet = downloadImageToFile(splashUrl, fileName);
                if (loadRet) {
                    // Duration is converted from seconds to milliseconds here, e.g. 3 becomes
                    // 3000.
                    saveSplashConfig(splashUrl, fileName, duration * 1000);
                }
            }

            final List<String> futureImgs = result.futureImgs;
            if (futureImgs != null && futureImgs.size() > 0) {
                // Prefetch runs on a parallel task without waiting; results are ignored, and each
                // download reuses a file already on disk.
                new ParallelTask<Object>() {
                    @Override
                    protected void onUIBefore() throws GenericException {

                    }

                    @Override
                    protected Object onDoAsync() throws GenericException {
                        for (String url : futureImgs) {
                            downloadImageToFile(url, null);
                        }
                        return null;
                    }

                    @Override
                    protected void onUIAfter(Object result) throws GenericException {

                    }
                }.fireOnParallel();
            }
            return true;
        }
    }

    /**
     * Saves an image in the splash folder, deriving the name from the URL when none is given. An
     * existing file with that name counts as success without downloading, so a changed image
     * behind an unchanged name is not refreshed. Download exceptions are swallowed and give false.
     */
    boolean downloadImageToFile(String imageUrl, String savedName) {
        if (StringUtils.isEmpty(imageUrl)) {
            return false;
        }
        if (StringUtils.isEmpty(savedName)) {
            try {
                URL url = new URL(imageUrl);
                savedName = new File(url.getFile()).getName();
            } catch (Exception e) {
                Logger.e("SplashManager", e);
                return false;
            }
        }
        String filepath = FileUtils2.getFolderPath("splash");
        File filedir = new File(filepath);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        File f = new File(filedir, savedName);
        if (f.exists()) {
            return true;
        } else {
            Bitmap bitmap = null;
            try {
                bitmap = ImageDownloader.getBitmapFromUrl(AppHolder.getApplication(), imageUrl);
            } catch (Exception e) {
            }
            if (bitmap != null) {
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(f);
                    // The bitmap is re-encoded as JPEG at quality 100 whatever the source format,
                    // so any transparency is lost.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    return true;
                } catch (Exception e) {
                    Logger.e("SplashManager", e);
                } finally {
                    try {
                        if (os != null)
                            os.close();
                        os = null;
                    } catch (Exception e) {
                        Logger.e("SplashManager", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Puts the splash onto the view, first retrying init if nothing is in memory; with no image or
     * no view it does nothing, leaving the view as it was.
     */
    public void showNewSplashIfExist(final Context context, final ImageView imageView) {
        Log.d(TAG, "预加载成功 ： " + (splashBitmap != null));
        if (splashBitmap == null) {//取出缓存中的bitmap
            init();
        }

        if (splashBitmap != null && imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(splashBitmap);//相当于预加载
            // Lollipop and later get a circular reveal after a 200 ms delay, posted on a Handler
            // bound to the calling thread's looper; older versions fade in over 800 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        revealSplashView(imageView);
                    }
                }, 200);
            } else {
                AnimUtil.fadeIn(imageView, 800);
            }
        }
    }
    /**
     * 显示圆形展开动画
     */
    static void revealSplashView(final View view) {
        // The attachment check skips the reveal when the view has left the window during the
        // delay, since a circular reveal cannot run on a detached view.
        if (view != null && view.isAttachedToWindow()) {
            int endRadius = 0;
            // The end radius is 0.7 of the larger side, e.g. 1080x1920 gives 1344, above the half
            // diagonal of about 1101, so the circle grown from the centre covers that view.
            if (view.getHeight() / 2 > view.getWidth() / 2) {
                endRadius = (int) (view.getHeight() * 0.7);
            } else {
                endRadius = (int) (view.getWidth() * 0.7);
            }
            Animator animator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, 0, endRadius);
            animator.setDuration(800);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The view becomes visible only as the reveal starts, so a view the caller hid
                    // stays hidden through the delay.
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }

    /**
     * Asks a service in this app's package that handles ACTION_JU_UPDATE_SPLASH to refresh the
     * splash; setPackage keeps the intent inside the app, and failures such as a refused start are
     * only logged.
     */
    public static void updateSplashFromIntentService(Context context) {
        if (context != null) {
            try {
                Intent intent = new Intent();
                intent.setAction("ACTION_JU_UPDATE_SPLASH");
                intent.setPackage(context.getPackageName());
                context.startService(intent);
            } catch (Exception e) {
                Logger.e("splash", e);
            }
        }
    }


}
