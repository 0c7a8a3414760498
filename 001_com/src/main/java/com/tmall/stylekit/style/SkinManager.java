/*
 * Loads an external skin APK into a second Resources object and tells registered observers to
 * restyle, as one shared instance. init must run first, because it fixes the application context
 * and default Resources that load, attach and restoreDefaultTheme read. load reads or receives an
 * archive path, builds Resources on a worker thread through AssetManager.addAssetPath, then on the
 * main thread stores them, saves the path in SkinPrefs and notifies observers. restoreDefaultTheme
 * drops the skin again, and a small LRU cache maps resource names to ids.
 */
package com.tmall.stylekit.style;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;

import com.tmall.stylekit.attr.SkinPrefs;
import com.tmall.stylekit.listener.ILoaderListener;
import com.tmall.stylekit.listener.IResourceLoader;
import com.tmall.stylekit.listener.IResourceUpdate;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SkinManager implements IResourceLoader {

  public String getSkinPackageName() {
    return skinPackageName;
  }

  private String skinPackageName;
  private String defaultPackageName;
  //是否使用默认皮肤
  private boolean defaultSkin = false;
  //持续获得皮肤包路径.并持久化
  private String skinPath;
  private Resources skinResources;
  private Resources defaultResources;
  private Context context;
  private List<IResourceUpdate> listeners;
  /**
   * Holds at most 1024 name-to-id entries, and the least recently used one is dropped when a new
   * entry would exceed that.
   */
  private LruCache<String, Integer> identifierCache = new LruCache(1024);
  private static SkinManager instance;
  private static Object lock = new Object();

  private SkinManager() {

  }

  //是否是外部皮肤
  public boolean isExternalSkin() {
    // True only after a load has produced Resources and restoreDefaultTheme has not run since; a
    // later failed load also makes it false, since applyResources stores the null result.
    return !defaultSkin && null != skinResources;
  }

  //获得皮肤包路径
  public String getSkinPath() {
    return skinPath;
  }

  //单例
  public static SkinManager getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new SkinManager();
        }
      }
    }
    return instance;
  }

  public String getDefaultPackageName() {
    return defaultPackageName;
  }

  public Resources getmResources() {
    return skinResources;
  }

  public Resources getmDefaultResource() {
    if (context != null && defaultResources == null) {
      defaultResources = context.getResources();
    }
    return defaultResources;
  }

  public void init(Context context) {
    // Keeps the application context, so this long-lived instance does not hold an Activity.
    this.context = context.getApplicationContext();
    defaultPackageName = context.getPackageName();
    defaultResources = this.context.getResources();
  }

  //还原到默认皮肤
  public void restoreDefaultTheme() {
    // Stores a marker string in place of an archive path, then clears the skin Resources so
    // isExternalSkin turns false, and notifies every attached observer.
    SkinPrefs.saveSkinPath(context, "skin_default");
    defaultSkin = true;
    skinResources = null;
    skinPackageName = "";
    notifyResourceUpdate();
  }

  public Context getContext() {
    return context;
  }

  //加载皮肤包
  public void load() {
    String skinPath = SkinPrefs.getCustomSkinPath(context);
    load(skinPath, null);
  }

  public void load(ILoaderListener listener) {
    String skinPath = SkinPrefs.getCustomSkinPath(context);
    // When the saved preference is the default skin nothing is loaded and the listener gets no
    // callback at all, not even onStart.
    if (SkinPrefs.isDefaultSkin(context)) {
      //皮肤是空
    } else {
      //异步加载皮肤包
      load(skinPath, listener);
    }
  }

  public void load(final String skinPath, final ILoaderListener listener) {
    // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, which
    // writes skinPackageName, skinPath and defaultSkin on the outer instance directly.
    new AsyncTask<String, Void, Resources>() {//3个参数
      protected void onPreExecute() {
        if (listener != null) {
          listener.onStart();
        }
      }

      protected Resources loadSkinResources(String... params) {
        Resources res = null;

        try {
          //检查参数
          if (params.length == 1) {
            //获取外部apk对象(皮肤包路径)
            String path = params[0];
            File file = new File(path);
            //合法性验证
            if (file != null && file.exists()) {
              //需要获取外部apk中的Resource对象(资源文件的集合)
              //凡事皆能反射
              PackageManager packageManager = context.getPackageManager();
              // getPackageArchiveInfo returns null for a file it cannot parse; the dereference
              // then throws, the catch turns that into a null result, and applyResources calls
              // onFailed.
              PackageInfo info = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
              String pkgName = info.packageName;
              skinPackageName = pkgName;
              Class<?> assetManagerClz = AssetManager.class;
              //需要创建asset对象
              AssetManager assetManager = (AssetManager) assetManagerClz.newInstance();
              
              Method method = assetManagerClz.getMethod("addAssetPath", String.class);
              method.invoke(assetManager, path);
              
              Resources superRes = context.getResources();
              
              // Reuses the app's display metrics and configuration, so skin resources resolve for
              // the same density and locale as the app's own.
              res = new Resources(assetManager,superRes.getDisplayMetrics(),superRes.getConfiguration());
              SkinManager.this.skinPath = path;
              defaultSkin = false;
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return res;

      }

      //加载资源完成回调
      protected void applyResources(Resources resources) {
        skinResources = resources;
        if (skinResources != null) {
          // The path is saved only on success, so an archive that failed to load is never what
          // load() reads on the next call.
          SkinPrefs.saveSkinPath(context, SkinManager.this.skinPath);
          if (listener != null) {
            listener.onSuccess();
          }
          //ui更新 notify all view
          notifyResourceUpdate();
        } else {
          defaultSkin = true;
          if (listener != null) {
            listener.onFailed();
          }
        }
      }

      //异步加载所需实现的方法
      @Override
      protected Resources doInBackground(String... params) {
        return loadSkinResources(params);
      }

      @Override
      protected void onPostExecute(Resources resources) {
        applyResources(resources);
      }
    }.execute(skinPath);
  }

  //===============实现IResourceLoader接口方法===============
  // attach register
  @Override
  public void attach(IResourceUpdate observer) {
    if (listeners == null) {
      listeners = new ArrayList();
    }

    // An observer is stored once, but attaching it again still triggers the immediate callback
    // below.
    if (!listeners.contains(observer)) {
      listeners.add(observer);
    }

    //当前不是默认皮肤时立即通知
    if (!SkinPrefs.isDefaultSkin(context)) {
      observer.onResourceUpdate();
    }
  }

  //detach unregister
  @Override
  public void detach(IResourceUpdate observer) {
    if (listeners != null && listeners.contains(observer)) {
      listeners.remove(observer);
    }

  }

  //notify ui update
  @Override
  public void notifyResourceUpdate() {
    // Iterates the live ArrayList, so an observer must not attach or detach from inside
    // onResourceUpdate, or the iteration throws ConcurrentModificationException.
    if (listeners != null) {
      for (IResourceUpdate list : listeners) {
        list.onResourceUpdate();
      }
    }

  }

  public void putIdentifierCache(String resName, int resId) {
    if (!TextUtils.isEmpty(resName) && identifierCache != null) {
      identifierCache.put(resName, resId);
    }
  }

  public int getIdentifierCache(String resName) {
    // Returns 0 for an empty name or one not cached; Android never hands out 0 as a resource id,
    // so callers can read 0 as a miss.
    return identifierCache != null && !TextUtils.isEmpty(resName) && identifierCache.get(resName) != null ? identifierCache.get(resName) : 0;
  }

}
