/*
 * Loads a skin package archive from a file path into a separate Resources object and tells
 * registered listeners when the active resources change. init must run first, because loading,
 * attach and restoreDefaultTheme read the stored context. A load reads the archive's package name
 * and builds a Resources over a new AssetManager pointed at the archive, off the main thread. Back
 * on the main thread it stores the result, saves the path through HackResourceConfig and notifies
 * listeners. restoreDefaultTheme drops the skin and notifies the same listeners, and a bounded LRU
 * cache maps resource names to ids.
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
import java.util.Iterator;
import java.util.List;

public class HackResourceManager implements IResourceLoader {

    private static HackResourceManager instance;

    private static Object lock = new Object();

    private HackResourceManager() {
    }

    public boolean isExternalSkin() {
        return !defaultSkin && skinResources != null;
    }

    public String getSkinPath() {
        return skinPath;
    }

    public static HackResourceManager getInstance() {

        // The null check is repeated inside the lock so two threads racing on the first call do
        // not both construct an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HackResourceManager();
                }
            }
        }

        return instance;
    }

    /**
     * Built from the loaded archive; null while the app's own resources are in use or after a
     * failed load.
     */
    Resources skinResources;

    private Resources defaultResources;

    Context context;

    String skinPath;

    String skinPackageName;

    private String defaultPackageName;

    /**
     * Set true by restoreDefaultTheme or a failed load, and false by a successful build in the
     * background.
     */
    boolean defaultSkin = false;

    /**
     * Holds at most 1024 names, evicting the least recently used entry when full.
     */
    private LruCache<String, Integer> identifierCache = new LruCache<String, Integer>(1024);

    private List<IResourceUpdate> updateListeners;

    public String getSkinPackageName() {
        return skinPackageName;
    }

    public String getDefaultPackageName() {
        return defaultPackageName;
    }

    public Resources getmResources() {
        return skinResources;
    }

    public Resources getmDefaultResource() {
        // Returns null if init was never called.
        if(context != null && defaultResources == null) {
            defaultResources = context.getResources();
        }
        return defaultResources;
    }

    public void init(Context c) {
        // Keeps the application context so an Activity passed in is not held, while the package
        // name is still read from the caller.
        context = c.getApplicationContext();
        defaultPackageName = c.getPackageName();
        defaultResources = context.getResources();
    }

    public void restoreDefaultTheme() {
        // Saves the marker value as the skin path, then clears the skin state and notifies
        // listeners so they redraw with default resources.
        HackResourceConfig.saveSkinPath(context, "skin_default");
        defaultSkin = true;
        skinResources = null;
        skinPackageName = "";
        notifyResourceUpdate();
    }

    public Context getContext() {
        return context;
    }

    public void load() {
        // Loads the saved path even when the default skin is selected; with no callback, only
        // listeners hear of success.
        String path = HackResourceConfig.getCustomSkinPath(context);

        load(path, null);
    }

    public void load(ILoaderListener callback) {
        String path = HackResourceConfig.getCustomSkinPath(context);

        // When the config reports the default skin nothing happens, not even onStart.
        if (!HackResourceConfig.isDefaultSkin(context)) {
            load(path, callback);
        }
    }

    public void load(final String target, final ILoaderListener callback) {

        // onStart, onSuccess and onFailed run on the main thread and only loadResources runs in
        // the background; a null target makes the File constructor throw, which is caught, so it
        // ends in onFailed.
        AsyncTask<String, Void, Resources> task = new AsyncTask<String, Void, Resources>() {
            @Override
            protected void onPreExecute() {

                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            protected Resources doInBackground(String... params) {

                return loadResources(params);
            }

            @Override
            protected void onPostExecute(Resources result) {
                // Assigned even on failure, so a failed load also drops any skin loaded earlier.
                skinResources = result;

                if (skinResources != null) {
                    // skinPath is set in the background only after a successful build, so this
                    // saves the newly loaded path.
                    HackResourceConfig.saveSkinPath(context, skinPath);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    notifyResourceUpdate();

                } else {
                    // Listeners are not notified on failure.
                    defaultSkin = true;
                    if (callback != null) {
                        callback.onFailed();
                    }
                }

            }

            private Resources loadResources(String... params) {
                Resources result = null;

                try {
                    if (params.length == 1) {
                        String skinPkgPath = params[0];

                        File file = new File(skinPkgPath);
                        if (!file.exists()) {
                            return null;
                        }

                        PackageManager mPm = context.getPackageManager();
                        PackageInfo mInfo = mPm.getPackageArchiveInfo(skinPkgPath, PackageManager.GET_ACTIVITIES);
                        // Any exception from here on is caught below and the load yields null.
                        skinPackageName = mInfo.packageName;

                        // 通过反射把皮肤包路径加入新的 AssetManager
                        AssetManager assetManager = AssetManager.class.newInstance();
                        Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
                        addAssetPath.invoke(assetManager, skinPkgPath);

                        Resources superRes = context.getResources();
                        // Display metrics and configuration come from the app's resources so the
                        // skin resolves density and locale qualifiers the same way.
                        result = new Resources(assetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());

                        // Set only after the Resources is built, so onPostExecute saves a path
                        // only for a successful build.
                        skinPath = skinPkgPath;
                        defaultSkin = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }

        };

        task.execute(target);

    }

    @Override
    public void attach(IResourceUpdate listener) {
        if (updateListeners == null) {
            updateListeners = new ArrayList<IResourceUpdate>();
        }

        // Added once, but a listener still gets the immediate update below each time attach is
        // called.
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }

        // Brings a listener attached after a skin was chosen up to date at once.
        if (!HackResourceConfig.isDefaultSkin(context)) {
            listener.onResourceUpdate();
        }
    }

    @Override
    public void detach(IResourceUpdate listener) {
        if (updateListeners != null && updateListeners.contains(listener)) {
            updateListeners.remove(listener);
        }
    }

    @Override
    public void notifyResourceUpdate() {
        // Listeners run in attach order on the caller's thread.
        if (updateListeners != null) {
            Iterator<IResourceUpdate> iterator = updateListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onResourceUpdate();
            }
        }
    }


    public void putIdentifierCache(String resName, int id) {
        if (!TextUtils.isEmpty(resName) && identifierCache != null) {
            identifierCache.put(resName, id);
        }
    }

    public int getIdentifierCache(String resName) {
        // Returns 0 for an empty name or a miss; 0 is never a valid resource id, so callers can
        // read it as not cached.
        if (identifierCache == null || TextUtils.isEmpty(resName) || identifierCache.get(resName) == null) {
            return 0;
        }
        return identifierCache.get(resName);
    }

}
