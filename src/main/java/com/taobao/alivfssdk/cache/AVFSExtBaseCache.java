/*
 * Turns a cache's synchronous object and stream operations into callback versions. Each callback
 * overload starts an AsyncTask whose doInBackground calls the synchronous overload, which this
 * class leaves to subclasses, and hands its result to the callback. The short overloads fill in a
 * flags or readLength of 0 and delegate. The storage, class loader and module name are public and
 * shared with subclasses; setClassLoader passes the loader on to mStorage only if mStorage is
 * already set at that moment.
 */
package com.taobao.alivfssdk.cache;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.storage.AVFSAbsExtCacheStorage;

import java.io.InputStream;

/**
 * Base for extended caches. Each callback method runs the matching synchronous overload inside
 * AsyncTask.doInBackground, so the callback fires on a background thread, not the main thread. The
 * callback must be non-null.
 */
public abstract class AVFSExtBaseCache implements IAVFSExtCache {

    /**
     * May be null; setClassLoader checks it before use.
     */
    public AVFSAbsExtCacheStorage mStorage;
    public ClassLoader mClassLoader;
    public String mModuleName;

    /**
     * A null or empty module name is rejected at construction.
     */
    public AVFSExtBaseCache(String moduleName) {
        if(TextUtils.isEmpty(moduleName)){
            // An empty string also takes this path, even though the message mentions only null.
            throw new IllegalArgumentException("Module Name cannot be null!");
        }
        mModuleName = moduleName;
    }

    /**
     * This base keeps no memory layer, so there is nothing to clear.
     */
    @Override
    public void clearMemCache() {

    }

    @Override
    public void containObjectForKey(@NonNull final String namespace, @NonNull final String key, final OnObjectContainedCallback callback) {
        // AsyncTask.execute runs on the serial executor, so queued operations from all caches run
        // one at a time, in submission order.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // The two-argument containObjectForKey is the subclass's synchronous check, so
                // this does not call back into this method.
                callback.onObjectContainedCallback(namespace,key,containObjectForKey(namespace,key));
                return null;
            }
        }.execute();
    }

    @Override
    public void objectForKey(@NonNull final String namespace, @NonNull final String key, final OnObjectGetCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                callback.onObjectGetCallback(namespace,key,objectForKey(namespace,key));
                return null;
            }
        }.execute();
    }

    @Override
    public boolean setObjectForKey(@NonNull String namespace, @NonNull String key, Object object) {
        // Flags default to 0.
        return setObjectForKey(namespace,key,object,0);
    }

    @Override
    public void setObjectForKey(@NonNull String namespace, @NonNull String key, Object object, OnObjectSetCallback callback) {
        // Delegates to the five-argument form with flags 0, so the write still runs on a
        // background task.
        setObjectForKey(namespace,key,object,0,callback);
    }

    @Override
    public void setObjectForKey(@NonNull final String namespace, @NonNull final String key, final Object object, final int flags, final OnObjectSetCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // The four-argument setObjectForKey is the synchronous one, so this does not
                // recurse into the callback overload.
                callback.onObjectSetCallback(namespace,key,setObjectForKey(namespace,key,object,flags));
                return null;
            }
        }.execute();
    }

    @Override
    public void removeObjectForKey(@NonNull final String namespace, @NonNull final String key, final OnObjectRemoveCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                callback.onObjectRemoveCallback(namespace,key,removeObjectForKey(namespace,key));
                return null;
            }
        }.execute();
    }

    @Override
    public void removeAllObject(final OnAllObjectRemoveCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // The no-argument removeAllObject is the synchronous overload, and its boolean
                // goes straight to the callback.
                callback.onAllObjectRemoveCallback(removeAllObject());
                return null;
            }
        }.execute();
    }

    @Override
    public void inputStreamForKey(@NonNull final String namespace, @NonNull final String key, final OnStreamGetCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                callback.onStreamGetCallback(namespace,key,inputStreamForKey(namespace,key));
                return null;
            }
        }.execute();
    }

    @Override
    public boolean setStreamForKey(@NonNull String namespace, @NonNull String key, @NonNull InputStream is) {
        // A readLength of 0 is passed as the default.
        return setStreamForKey(namespace,key,is,0);
    }

    @Override
    public void setStreamForKey(@NonNull String namespace, @NonNull String key, @NonNull InputStream is, OnStreamSetCallback callback) {
        // Delegates with readLength 0, matching the synchronous default above.
        setStreamForKey(namespace,key,is,0,callback);
    }

    @Override
    public void setStreamForKey(@NonNull final String namespace, @NonNull final String key, @NonNull final InputStream inputStream, final int readLength, final OnStreamSetCallback callback) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // The boolean from the synchronous write is dropped. The callback gets only
                // namespace and key, so it cannot tell success from failure.
                setStreamForKey(namespace,key,inputStream,readLength);
                callback.onStreamSetCallback(namespace,key);
                return null;
            }
        }.execute();
    }

    @Override
    public void setClassLoader(ClassLoader classLoader) {
        mClassLoader = classLoader;
        // While mStorage is null, the loader is only kept in mClassLoader.
        if(mStorage != null) {
            mStorage.setClassLoader(mClassLoader);
        }
    }

}
