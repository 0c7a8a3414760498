/*
 * Background jobs run one intent at a time on the IntentService worker thread, each picked by the
 * intent's action string: refresh splash misc data, cache tab bar icons, cache a given list of
 * icon URLs, or download the splash picture. Both icon jobs go through saveBitmap, which fetches a
 * bitmap with BitmapLoader and writes it as a PNG into a folder that FileUtil resolves, with an
 * internal folder as fallback. The splash download stores the last saved URL in the SP_SETTING
 * preferences, so a URL equal to the stored one is not fetched again. After the tab bar icons are
 * checked, a broadcast scoped to this package reports the update.
 */
package com.taobao.ju.android.compat.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.alibaba.akita.a.b;
import com.alibaba.akita.a.d;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.ui.tabbar.TabBar;
import com.taobao.ju.android.compat.ui.tabbar.TabBarItem;
import com.taobao.ju.android.compat.util.config.FloatViewConfigs;
import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.jusdk.base.net.BitmapLoader;
import com.taobao.jusdk.miscdata.MiscDataManager;
import com.taobao.jusdk.model.MiscType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class JuIntentService extends IntentService {

    /**
     * IntentService uses the name passed to super to name its worker thread.
     */
    public JuIntentService(){
        super("JuIntentService default");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // An intent with no action would match no branch, so it is dropped here.
        if (intent.getAction() == null) {
            return;
        }

        // Each of the first three jobs is wrapped so that a failure is printed and the service
        // goes on to its next queued intent.
        if (ACTION_JU_UPDATE_SPLASH0.equals(intent.getAction())){
            try {
                updateSplash();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (ACTION_JU_UPDATE_TABBAR.equals(intent.getAction())) {
            try {
                updateTabBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (ACTION_JU_UPDATE_ICONS.equals(intent.getAction())) {
            try {
                downloadIcons(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(ACTION_JU_DOWNLOAD_PIC.equals(intent.getAction())){
            // An absent url extra gives null, which downloadSplash rejects in its
            // TextUtils.isEmpty check.
            downloadSplash(intent.getStringExtra(KEY_PIC_URL));
        }
    }

    private void downloadIcons(Intent intent) {
        // Without the urls extra nothing happens. The list is read before the network check, so an
        // offline device returns without downloading anything.
        if(intent.hasExtra(KEY_URLS)) {
            List<String> urls = intent.getStringArrayListExtra(KEY_URLS);
            if (!NetworkUtil.isNetWorkAvailable()) {
                return;
            }
            // Each non-null URL is saved into the icon folder as a PNG, with no cache check first,
            // unlike updateTabBar.
            for(String url : urls) {
                if(url != null) {
                    saveBitmap(url, "icon", FileUtil.buildFileName( com.alibaba.akita.a.b.md5(url)), Bitmap.CompressFormat.PNG, 100);
                }
            }
        }
    }

    private void updateTabBar() {
        List<TabBarItem> tabItems = null;
        try {
            // A parse failure is printed and leaves tabItems null, which skips both the downloads
            // and the broadcast.
            tabItems = TabBar.buildFromMisData(FloatViewConfigs.getTabBarData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(tabItems != null) {
            // When offline the downloads are skipped, but the broadcast below is still sent.
            if(NetworkUtil.isNetWorkAvailable()) {
                for(int i = 0;i < tabItems.size();i++) {
                    // The normal and selected icons are checked separately, so only the missing
                    // one of a pair is fetched.
                    if(!isTabBarIconCached(tabItems.get(i).getNormalIconUrl())) {
                        saveBitmap(tabItems.get(i).getNormalIconUrl(), "tabbar", FileUtil.buildFileName( com.alibaba.akita.a.b.md5(tabItems.get(i).getNormalIconUrl())), Bitmap.CompressFormat.PNG, 100);
                    }
                    if(!isTabBarIconCached(tabItems.get(i).getSelectedIconUrl())) {
                        saveBitmap(tabItems.get(i).getSelectedIconUrl(), "tabbar", FileUtil.buildFileName( com.alibaba.akita.a.b.md5(tabItems.get(i).getSelectedIconUrl())), Bitmap.CompressFormat.PNG, 100);
                    }
                }
            }
            Intent intent = new Intent("action_tabbar_updated");
            // setPackage limits action_tabbar_updated to receivers in this app's own package.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }

    /**
     * An icon counts as cached when its URL is non-empty and a decodable bitmap exists at either
     * the tab bar path or the internal tab bar path, both built from b.md5 of the URL. A null or
     * empty URL is never cached, so updateTabBar still passes it to saveBitmap.
     */
    public boolean isTabBarIconCached(String iconUrl) {
        return !StringUtils2.isEmpty(iconUrl) && (isBitmapFileValid(FileUtil.getTabbarFilePath( com.alibaba.akita.a.b.md5(iconUrl))) || isBitmapFileValid(FileUtil.getInternalTabbarFilePath( com.alibaba.akita.a.b.md5(iconUrl))));
    }

    public boolean isBitmapFileValid(String filePath) {
        // A BitmapDrawable built from a path holds a null bitmap when the file is missing or
        // cannot be decoded, so this test decodes the whole image.
        return new BitmapDrawable(getResources(), filePath).getBitmap() != null;
    }

    private void saveBitmap(String iconUrl, String folderName, String fileName, Bitmap.CompressFormat compressFormat, int quality) {
            Bitmap bitmap = null;
            try {
                // A fetch failure is passed to d.w and leaves bitmap null, and then nothing is
                // written.
                bitmap = BitmapLoader.getBitmapFromUrl(iconUrl, null, null);
            } catch (Exception e) {
                d.w("JuIntentService", e.toString(), e);
            }
            if (bitmap != null) {
                String folderPath = FileUtil.getFolderPath(folderName);
                FileOutputStream fileOutputStream = null;
                try {
                    File folder = new File(folderPath);
                    // fall back to internal storage when the folder cannot be created
                    if (!folder.exists() && !folder.mkdirs()) {
                        String internalFolderName = FileUtil.getInternalFolderPath(folderName);
                        folder = new File(internalFolderName);
                        // The result of this mkdirs is not checked; if it fails, the file calls
                        // below throw and the catch prints the error.
                        if(!folder.exists()) {
                            folder.mkdirs();
                        }
                    }
                    File file = new File(folder, fileName);
                    if(!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so an earlier copy is replaced.
                    fileOutputStream = new FileOutputStream(file);
                    // Every caller passes PNG, which is lossless and ignores quality.
                    bitmap.compress(compressFormat, quality, fileOutputStream);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Closing in finally releases the file handle even when compress throws.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    }

    private void updateSplash() {
        // Passes the SPLASH type and true to MiscDataManager along with a SplashCallback holding
        // this service; the result arrives through that callback, not here.
        MiscDataManager.getInstance(JuApp.getApp()).getMiscdata(MiscType.SPLASH, true, new SplashCallback(this));
    }

    private void downloadSplash(String url) {
        // Only a non-empty URL that differs from the stored SETTING_SPLASH0_URL is fetched: with
        // a.jpg stored, a.jpg is skipped and b.jpg is downloaded.
        if (!TextUtils.isEmpty(url) && isSplashUrlChanged(url)) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapLoader.getBitmapFromUrl(url, null, null);
            } catch (Exception e) {
                d.w("JuIntentService", e.toString(), e);
            }
            if (bitmap != null) {
                String folderPath = FileUtil.getFolderPath("splash");
                // The name does not depend on the URL, so each new splash picture is written to
                // the same file as the one before.
                String fileName = FileUtil.buildFileName("splash0", ".jpg");
                FileOutputStream fileOutputStream = null;
                try {
                    File folder = new File(folderPath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, fileName);
                    fileOutputStream = new FileOutputStream(file);
                    // The splash is saved as JPEG at quality 75, unlike the lossless PNG icons.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                    // The URL is stored only after compress returns without throwing, so a failed
                    // write keeps the old URL and the next request tries again. commit writes
                    // synchronously, and this runs on the worker thread.
                    getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE).edit().putString("SETTING_SPLASH0_URL", url).commit();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private boolean isSplashUrlChanged(String newUrl) {
        if (!TextUtils.isEmpty(newUrl)) {
            // With no URL stored yet, the default cannot equal a non-empty newUrl, so the first
            // splash URL always counts as changed.
            String oldUrl = getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE).getString("SETTING_SPLASH0_URL", "");
            return !newUrl.equals(oldUrl);
        }
        return false;
    }

    /**
     * The splash misc data: the default picture and duration, and per channel (ttid) ones.
     */
    static class SplashConfig {
        public String imgUrl;
        public String duration;
        public List<SplashItem> items;

        public static class SplashItem {
            public String ttid;
            public String imgUrl;
            public String duration;
        }
    }

    /**
     * The private constructor means that, apart from reflection, only code inside JuIntentService
     * can create this holder.
     */
    static class TabBarConfig {
        public String title;
        public String url;
        public List<TabItem> items;

        private TabBarConfig() {}

        public static class TabItem {
            public String label;
            public String normalIconUrl;
            public String selectedIconUrl;
        }
    }

    /**
     * Callers start the service with one of these actions; ACTION_JU_UPDATE_ICONS also needs a
     * string ArrayList stored under KEY_URLS.
     */
    public static final String ACTION_JU_UPDATE_SPLASH0  = "ACTION_JU_UPDATE_SPLASH0";

    public static final String ACTION_JU_UPDATE_TABBAR = "ACTION_JU_UPDATE_TABBAR";
    public static final String ACTION_JU_UPDATE_ICONS = "ACTION_JU_UPDATE_ICONS";
    public static final String KEY_URLS = "urls";

    /**
     * ACTION_JU_DOWNLOAD_PIC reads the picture URL from a string extra stored under KEY_PIC_URL.
     */
    public static final String ACTION_JU_DOWNLOAD_PIC = "ACTION_JU_DOWNLOAD_PIC";
    public static final String KEY_PIC_URL = "url";
}
