/*
 * Loads an external skin package in the background and hands its Resources to SkinManager.
 * onPreExecute tells the listener the load has started, and doInBackground builds Resources for
 * the package file. onPostExecute then stores the result and reports success or failure. The
 * worker thread writes the manager's skinPackageName, skinPath and isDefaultSkin before the result
 * reaches the UI thread.
 */
package com.tmall.stylekit.style;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.tmall.stylekit.config.SkinConfig;
import com.tmall.stylekit.listener.ILoaderListener;

import java.io.File;
import java.lang.reflect.Method;

class SkinLoadTask extends AsyncTask<Object, Object, Object> {

    final SkinManager manager;
    final ILoaderListener listener;

    SkinLoadTask(SkinManager manager, ILoaderListener listener) {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return loadResources((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        applyResources((Resources) o);
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Handles only a single path. Any other argument count, a missing file, or any exception,
     * including a null PackageInfo for a file that is not a package, yields null.
     */
    protected Resources loadResources(String... objects) {

        Resources resources = null;
        try {
            if (objects.length == 1) {
                String skinPkgPath = objects[0];

                File file = new File(skinPkgPath);
                if (file == null || !file.exists()) {
                    return null;
                }

                PackageInfo pInfo = manager.mContext.getPackageManager().getPackageArchiveInfo(skinPkgPath,
                        PackageManager.GET_ACTIVITIES);
                manager.skinPackageName = pInfo.packageName;
                // The AssetManager constructor and addAssetPath are reached by reflection. Display
                // metrics and configuration are taken from the app's own Resources, so the skin
                // resolves for the same screen.
                AssetManager assetManager = AssetManager.class.newInstance();
                Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
                addAssetPath.invoke(assetManager, skinPkgPath);
                Resources superRes = manager.mContext.getResources();
                resources = new Resources(assetManager, superRes.getDisplayMetrics(),
                        superRes.getConfiguration());
                manager.skinPath = skinPkgPath;
                manager.isDefaultSkin = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            resources = null;
        }
        return resources;
    }

    /**
     * Runs on the UI thread. The path is saved only on success, and the listener hears onSuccess
     * before observers are notified; a null result puts the manager back on the default skin.
     */
    protected void applyResources(Resources result) {
        manager.mResources = result;
        if (manager.mResources != null) {

            SkinConfig.saveSkinPath(manager.mContext, manager.skinPath);
            if (listener != null) {
                listener.onSuccess();
            }
            manager.notifyResourceUpdate();
        } else {

            manager.isDefaultSkin = true;
            if (listener != null) {
                listener.onFailed();
            }
        }
    }
}
