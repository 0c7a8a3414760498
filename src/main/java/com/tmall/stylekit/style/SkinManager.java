/*
 * Holds the current skin as a process-wide singleton: the app Context, the default Resources, the
 * Resources of a loaded skin package, and the observers to tell when the skin changes. init must
 * run first, because loading, attaching and restoring all read mContext. Loading is delegated to
 * SkinLoadTask, which fills in mResources, skinPath and skinPackageName and then calls
 * notifyResourceUpdate. restoreDefaultTheme clears those fields and notifies the observers in the
 * same way. An LRU cache of resource identifiers, keyed by resource name, sits alongside.
 */
package com.tmall.stylekit.style;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.LruCache;

import com.tmall.stylekit.config.SkinConfig;
import com.tmall.stylekit.listener.ILoaderListener;
import com.tmall.stylekit.listener.IResourceLoader;
import com.tmall.stylekit.listener.IResourceUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理皮肤，保持资源加载，删除的逻辑
 *
 */
public class SkinManager implements IResourceLoader {
    public boolean isDefaultSkin = false;

    public Resources mResources;//换肤资源
    public Context mContext; //应用上下文
    public String defaultPackageName; //默认资源包名
    public String skinPath;//皮肤路径
    public String skinPackageName; //皮肤包名

    /**
     * Holds at most 1024 entries; the least recently used entries are evicted first.
     */
    private LruCache<String, Integer> identifierCache;

    public Resources getmResources() {
        return mResources;
    }

    private Resources defaultResources;

    /**
     * Fills in from the context's Resources when init has not set them, and stays null while there
     * is no context.
     */
    public Resources getmDefaultResource() {
        if (null != mContext && null == defaultResources) {
            defaultResources = mContext.getResources();
        }
        return defaultResources;
    }

    private List<IResourceUpdate> updateListeners; //资源更新监听器

    private SkinManager() {
        identifierCache = new LruCache<String, Integer>(1024);
    }

    private static SkinManager instance;
    private static Object lock = new Object();

    public boolean isExternalSkin() {
        return !isDefaultSkin && mResources != null;
    }

    public static SkinManager getInstance() {
        if (null == instance) {
            synchronized(lock){
                if(null == instance){
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        defaultPackageName = context.getPackageName();
        defaultResources = mContext.getResources();
    }

    public void restoreDefaultTheme() {
        // The saved path becomes this marker string, and observers are notified only after
        // mResources has been cleared.
        SkinConfig.saveSkinPath(mContext, "skin_default");
        isDefaultSkin = true;
        mResources = null;
        skinPackageName = "";
        notifyResourceUpdate();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Unlike load(ILoaderListener), this loads the saved path even when the default skin is
     * configured, and passes no callback.
     */
    public void load() {
        load(SkinConfig.getCustomSkinPath(mContext), null);
    }

    public void load(ILoaderListener listener) {
        String customSkinPath = SkinConfig.getCustomSkinPath(mContext);
        if (!SkinConfig.isDefaultSkin(mContext)) {
            load(customSkinPath, listener);
        }
    }

    public void load(String skinPath, final ILoaderListener callback) {
        new SkinLoadTask(this,callback).execute(new String[]{skinPath});
    }

    @Override
    public void attach(IResourceUpdate observer) {
        if (null == updateListeners) {
            updateListeners = new ArrayList<IResourceUpdate>();
        }
        if (!updateListeners.contains(observer)) {
            updateListeners.add(observer);
        }

        // A newly attached observer is updated at once when a custom skin is configured, so it
        // does not wait for the next load; an observer attached twice is stored only once.
        if (!SkinConfig.isDefaultSkin(mContext)) {
            observer.onResourceUpdate();
        }
    }

    @Override
    public void detach(IResourceUpdate observer) {
        if (null == updateListeners) {
            return;
        }
        if (updateListeners.contains(observer)) {
            updateListeners.remove(observer);
        }
    }

    @Override
    public void notifyResourceUpdate() {
        if (null != updateListeners) {
            for (IResourceUpdate observer : updateListeners) {
                observer.onResourceUpdate();
            }
        }
    }

    /**
     * 存放一个id的LRUCache。资源文件名作为key，id作为value
     */
    public void putIdentifierCache(String key, int value) {
        if (TextUtils.isEmpty(key) || null == identifierCache) return;
        identifierCache.put(key, value);
    }

    public int getIdentifierCache(String key) {
        // A miss or an empty key gives 0.
        if (null == identifierCache || TextUtils.isEmpty(key) || null == identifierCache.get(key)) return 0;
        return identifierCache.get(key);
    }
}
