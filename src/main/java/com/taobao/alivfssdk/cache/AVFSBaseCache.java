/*
 * Base for module caches that turns the synchronous IAVFSCache operations, implemented by
 * subclasses, into callback-style variants. Each asynchronous method starts a new AsyncTask whose
 * doInBackground calls the matching synchronous method and hands its result to the callback.
 * Callbacks therefore run on the AsyncTask worker thread, not the main thread. Overloads without
 * an expiry pass 0 through to the expiring version, and the class loader is remembered here and
 * pushed to the storage.
 */
package com.taobao.alivfssdk.cache;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.storage.AVFSAbsCacheStorage;

import java.io.InputStream;

public abstract class AVFSBaseCache implements IAVFSCache {

    /**
     * Stored regardless of mStorage, so the loader is kept even when setClassLoader runs before
     * any storage is attached.
     */
    public ClassLoader mClassLoader;
    public AVFSAbsCacheStorage mStorage;
    public String mModuleName;

    /**
     * A null or empty module name is rejected with IllegalArgumentException, since
     * TextUtils.isEmpty treats both alike.
     */
    public AVFSBaseCache(String moduleName) {
        if(TextUtils.isEmpty(moduleName)){
            throw new IllegalArgumentException("Module Name cannot be null!");
        }
        this.mModuleName = moduleName;
    }

    @Override
    public void containObjectForKey(final String key, final OnObjectContainedCallback callback) {
        // The task takes no parameters, and execute() is called with none. The callback receives
        // the key together with the synchronous result.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                callback.onObjectContainedCallback(key, containObjectForKey(key));
                return null;
            }
        }.execute();
    }

    @Override
    public void objectForKey(final String key, final OnObjectGetCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                callback.onObjectGetCallback(key, objectForKey(key));
                return null;
            }
        }.execute();
    }

    /**
     * Expiry 0 is what every non-expiring overload forwards, for objects and streams alike.
     */
    @Override
    public boolean setObjectForKey(String key, Object object) {
        return setObjectForKey(key, object, 0);
    }

    @Override
    public void setObjectForKey(String key, Object object, OnObjectSetCallback callback) {
        setObjectForKey(key, object, 0, callback);
    }

    @Override
    public void setObjectForKey(final String key, final Object object, final int expire,
                                final OnObjectSetCallback callback) {
        // Key, object and expire are captured as finals, so the background call uses the values
        // given at call time.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                callback.onObjectSetCallback(key, setObjectForKey(key, object, expire));
                return null;
            }
        }.execute();
    }

    @Override
    public void removeObjectForKey(final String key, final OnObjectRemoveCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                callback.onObjectRemoveCallback(key, removeObjectForKey(key));
                return null;
            }
        }.execute();
    }

    @Override
    public void removeAllObject(final OnAllObjectRemoveCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                callback.onAllObjectRemoveCallback(removeAllObject());
                return null;
            }
        }.execute();
    }

    @Override
    public void inputStreamForKey(@NonNull final String key, final OnStreamGetCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                callback.onStreamGetCallback(key, inputStreamForKey(key));
                return null;
            }
        }.execute();
    }

    @Override
    public boolean setStreamForKey(@NonNull String key, @NonNull InputStream inputStream) {
        return setStreamForKey(key, inputStream, 0);
    }

    @Override
    public void setStreamForKey(@NonNull String key, @NonNull InputStream inputStream, OnStreamSetCallback callback) {
        setStreamForKey(key, inputStream, 0, callback);
    }

    @Override
    public void setStreamForKey(@NonNull final String key, @NonNull final InputStream inputStream, final int expire,
                                final OnStreamSetCallback callback) {
        // The stream is handed to the synchronous setStreamForKey only when the background task
        // runs, so it must still be usable at that point, not just when this method returns.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                callback.onStreamSetCallback(key, setStreamForKey(key, inputStream, expire));
                return null;
            }
        }.execute();

    }

    @Override
    public void setClassLoader(ClassLoader classLoader) {
        mClassLoader = classLoader;
        if(mStorage != null){
            mStorage.setClassLoader(classLoader);
        }
    }
}
