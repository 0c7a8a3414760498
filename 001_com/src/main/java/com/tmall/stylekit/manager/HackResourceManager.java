/*
 * Keeps one process-wide holder for the app's own Resources and, after a skin package has loaded,
 * a second Resources built over that package file. init must run first, since every load, restore
 * and config call reads mContext. load checks and opens the package file on a worker thread. Back
 * on the main thread it stores the new Resources, saves the path and notifies every attached
 * IResourceUpdate. restoreDefaultTheme drops the skin and notifies the same observers. Callers
 * that look up resource ids by name can keep them in a small LRU cache keyed by string.
 */
package com.tmall.stylekit.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;

import com.tmall.stylekit.config.HackResourceConfig;
import com.tmall.stylekit.listener.ILoaderListener;
import com.tmall.stylekit.listener.IResourceLoader;
import com.tmall.stylekit.listener.IResourceUpdate;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载皮肤包以及管理替换式换肤的接口
 * <p/>
 */
public class HackResourceManager implements IResourceLoader {

    private static HackResourceManager instance;
    public Context mContext;
        // 是否为默认皮肤
        public boolean isDefaultSkin = false;
    private static Object synchronizedLock = new Object();
    private Resources mDefaultResource; // app默认皮肤
    public String defaultPackageName;
    public String skinPath;
    public Resources mResources;
    public String skinPackageName;
    private List<IResourceUpdate> skinObservers;
    /**
     * LruCache counts each entry as one by default, so this holds up to 1024 names and drops the
     * least recently used when full.
     */
    private LruCache<String, Integer> identifierCache = new LruCache<String, Integer>(1 * 1024);

    private HackResourceManager() {

    }

    public boolean isExternalSkin() {
        return !isDefaultSkin && mResources != null;
    }

    public static HackResourceManager getInstance() {
        // 双重检查
        if (instance == null) {
            synchronized (synchronizedLock) {
                // Checked again inside the lock so two threads that both saw null still create
                // only one instance.
                if (instance == null) {
                    instance = new HackResourceManager();
                }
            }
        }
        return instance;
    }

    public  Resources getmResources() {
        return mResources;
    }

    public  Resources getmDefaultResource() {
        if (mContext != null && mDefaultResource == null) {
            mDefaultResource = mContext.getResources();
        }
        return mDefaultResource;
    }

    public void init(Context ctx) {
        // Keeping the application context means the long-lived singleton holds no Activity.
        this.mContext = ctx.getApplicationContext();
        defaultPackageName = ctx.getPackageName();
        mDefaultResource = mContext.getResources();
    }

    public void restoreDefaultTheme() {
        HackResourceConfig.saveSkinPath(mContext, "skin_default");
        isDefaultSkin = true;
        mResources = null;
        skinPackageName = "";
        // Observers are notified only after mResources is cleared, so isExternalSkin already
        // reports false when they run.
        notifyResourceUpdate();
    }

    public Context getContext() {
        return mContext;
    }

    public void load() {
        String skin = HackResourceConfig.getCustomSkinPath(mContext);
        load(skin, null);
    }

    public void load(ILoaderListener callback) {
        String skin = HackResourceConfig.getCustomSkinPath(mContext);
        // Unlike load(), nothing starts while the config reports the default skin, and the
        // callback then hears nothing at all.
        if (!HackResourceConfig.isDefaultSkin(mContext)) {
            load(skin, callback);
        }
    }

    public void load(final String skinPackagePath, final ILoaderListener callback) {

        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so
        // the field mResources changes only in onPostExecute. skinPackageName, skinPath and
        // isDefaultSkin are written from the worker.
        new AsyncTask<String, Void, Resources>() {

            @Override
            protected void onPreExecute() {
                if (callback != null)
                    callback.onStart();
            }

            @Override
            protected Resources doInBackground(String... params) {
                try {
                    if (params.length == 1) {
                        String skinPkgPath = params[0];
                        File file = new File(skinPkgPath);
                        if (file == null || !file.exists()) {
                            return null;
                        }

                        // Any exception here, including a null PackageInfo for a file that is not
                        // a readable package, lands in the catch and ends as a null result.
                        PackageInfo mInfo = mContext
                                .getPackageManager()
                                .getPackageArchiveInfo(skinPkgPath,
                                        PackageManager.GET_ACTIVITIES);
                        skinPackageName = mInfo.packageName;

                        // addAssetPath is not public API, so it is called by reflection to point a
                        // fresh AssetManager at the skin file. The new Resources borrows the
                        // host's display metrics and configuration, so density and locale match
                        // the app.
                        AssetManager assetManager = AssetManager.class.newInstance();
                        Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
                        addAssetPath.invoke(assetManager, skinPkgPath);
                        Resources mResources = new Resources(assetManager,
                                mContext.getResources().getDisplayMetrics(),
                                mContext.getResources().getConfiguration());
                        skinPath = skinPkgPath;
                        isDefaultSkin = false;
                        return mResources;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            // A null result marks the default skin and calls onFailed, but leaves observers
            // unnotified and the saved path unchanged. A non-null result saves the path before
            // onSuccess and the observer notification.
            protected void onPostExecute(Resources result) {
                mResources = result;
                if (mResources != null) {
                    HackResourceConfig.saveSkinPath(mContext, skinPath);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    notifyResourceUpdate();
                } else {
                    isDefaultSkin = true;
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }
        }.execute(skinPackagePath);
    }

    @Override
    public void attach(IResourceUpdate observer) {
        if (skinObservers == null) {
            skinObservers = new ArrayList<IResourceUpdate>();
        }
        if (!skinObservers.contains(observer)) {
            skinObservers.add(observer);
        }
        // A late observer gets one update at once when the config says a skin is in use, so it
        // does not wait for the next load.
        if (!HackResourceConfig.isDefaultSkin(mContext)) {
            observer.onResourceUpdate();
        }
    }

    @Override
    public void detach(IResourceUpdate observer) {
        if (skinObservers != null && skinObservers.contains(observer)) {
            skinObservers.remove(observer);
        }
    }

    @Override
    public void notifyResourceUpdate() {
        if (skinObservers != null) {
            for (IResourceUpdate o : skinObservers) {
                o.onResourceUpdate();
            }
        }
    }

    /**
     * 缓存 Resources.getIdentifier 返回的 int
     */
    public void putIdentifierCache(String key, int value) {
        if (!TextUtils.isEmpty(key) && identifierCache != null) {
            identifierCache.put(key, value);
        }
    }

    public int getIdentifierCache(String key) {
        // Returns 0 for an empty key or an absent entry. Resources.getIdentifier also yields 0
        // when nothing is found, so a cached 0 and a miss look the same to callers.
        if (identifierCache == null || TextUtils.isEmpty(key) || identifierCache.get(key) == null) {
            return 0;
        }

        return identifierCache.get(key);
    }

}
