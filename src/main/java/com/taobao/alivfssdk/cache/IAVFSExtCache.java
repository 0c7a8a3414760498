/*
 * Defines a cache whose entries are addressed by a pair of strings, a key plus an extendsKey, so
 * one key can hold several entries. Each operation comes in a returning form and a callback form.
 * The callback forms report through the nested single-method interfaces, which echo the key pair
 * with the outcome. Stored values can be objects or streams, optionally with an expire value.
 * extendsKeysForKey lists the secondary keys stored under one key. trimMemoryCache, clearMemCache
 * and evictValueForKey deal with the in-memory side of the cache.
 */
package com.taobao.alivfssdk.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayList;

public interface IAVFSExtCache {
    /**
     * Lets objects be stored and read back through a caller-chosen class loader.
     */
    void setClassLoader(ClassLoader classLoader);

    long lengthForKey(String key, String extendsKey);

    @Nullable
    Object objectForKey(@NonNull String key, @NonNull String extendsKey);

    @Nullable
    boolean setObjectForKey(@NonNull String key, @NonNull String extendsKey, Object object);

    @Nullable
    boolean setObjectForKey(@NonNull String key, @NonNull String extendsKey, Object object, int expire);

    boolean containObjectForKey(@NonNull String key, @NonNull String extendsKey);

    boolean removeObjectForKey(@NonNull String key, @NonNull String extendsKey);

    boolean removeAllObject();

    @Nullable
    InputStream inputStreamForKey(@NonNull String key, @NonNull String extendsKey);

    /**
     * Enumerates the extendsKey values present under one primary key, which lets callers walk
     * every entry of that key.
     */
    ArrayList<String> extendsKeysForKey(String key);

    @Nullable
    boolean setStreamForKey(@NonNull String key, @NonNull String extendsKey, @NonNull InputStream stream);

    @Nullable
    boolean setStreamForKey(@NonNull String key, @NonNull String extendsKey, @NonNull InputStream stream, int expire);

    /**
     * Callback counterpart of objectForKey; the callback receives the key pair and the object,
     * which may be null.
     */
    void objectForKey(@NonNull String key, @NonNull String extendsKey, OnObjectGetCallback callback);

    void setObjectForKey(@NonNull String key, @NonNull String extendsKey, Object object, OnObjectSetCallback callback);

    void setObjectForKey(@NonNull String key, @NonNull String extendsKey, Object object, int expire, OnObjectSetCallback callback);

    void containObjectForKey(@NonNull String key, @NonNull String extendsKey, OnObjectContainedCallback callback);

    void removeObjectForKey(@NonNull String key, @NonNull String extendsKey, OnObjectRemoveCallback callback);

    void removeAllObject(OnAllObjectRemoveCallback callback);

    void inputStreamForKey(@NonNull String key, @NonNull String extendsKey, OnStreamGetCallback callback);

    void setStreamForKey(@NonNull String key, @NonNull String extendsKey, @NonNull InputStream stream,
                         OnStreamSetCallback callback);

    void setStreamForKey(@NonNull String key, @NonNull String extendsKey, @NonNull InputStream stream, int expire,
                         OnStreamSetCallback callback);

    void trimMemoryCache(int level);

    void clearMemCache();

    void evictValueForKey(String key, String extendsKey);

    /**
     * Carries no success flag, unlike OnObjectSetCallback, so a stream-set listener learns only
     * which pair was written.
     */
    public static interface OnStreamSetCallback {
        void onStreamSetCallback(@NonNull String key, @NonNull String extendsKey);
    }

    public static interface OnStreamGetCallback {
        void onStreamGetCallback(@NonNull String key, @NonNull String extendsKey, @NonNull InputStream stream);
    }

    /**
     * Receives only a success flag, since clearing the whole cache involves no key.
     */
    public static interface OnAllObjectRemoveCallback {
        void onAllObjectRemoveCallback(boolean success);
    }

    public static interface OnObjectRemoveCallback {
        void onObjectRemoveCallback(@NonNull String key, @NonNull String extendsKey, boolean success);
    }

    public static interface OnObjectSetCallback {
        void onObjectSetCallback(@NonNull String key, @NonNull String extendsKey, boolean success);
    }

    public static interface OnObjectGetCallback {
        void onObjectGetCallback(@NonNull String key, @NonNull String extendsKey, @Nullable Object object);
    }

    public static interface OnObjectContainedCallback {
        void onObjectContainedCallback(@NonNull String key, @NonNull String extendsKey, boolean contained);
    }
}
