// Stand-in for the AVFS cache interface (com.taobao.alivfssdk; the SDK's held classes implement it): a cache of
// objects and streams by key, each call also in a form that answers through a callback.
package com.taobao.alivfssdk.cache;

import java.io.InputStream;

public interface IAVFSCache {
    void setClassLoader(ClassLoader classLoader);

    long lengthForKey(String key);

    Object objectForKey(String key);

    boolean setObjectForKey(String key, Object object);

    boolean setObjectForKey(String key, Object object, int expire);

    boolean containObjectForKey(String key);

    boolean removeObjectForKey(String key);

    boolean removeAllObject();

    InputStream inputStreamForKey(String key);

    boolean setStreamForKey(String key, InputStream stream);

    boolean setStreamForKey(String key, InputStream stream, int expire);

    void objectForKey(String key, OnObjectGetCallback callback);

    void setObjectForKey(String key, Object object, OnObjectSetCallback callback);

    void setObjectForKey(String key, Object object, int expire, OnObjectSetCallback callback);

    void containObjectForKey(String key, OnObjectContainedCallback callback);

    void removeObjectForKey(String key, OnObjectRemoveCallback callback);

    void removeAllObject(OnAllObjectRemoveCallback callback);

    void inputStreamForKey(String key, OnStreamGetCallback callback);

    void setStreamForKey(String key, InputStream stream, OnStreamSetCallback callback);

    void setStreamForKey(String key, InputStream stream, int expire, OnStreamSetCallback callback);

    void trimMemoryCache(int level);

    interface OnStreamSetCallback {
        void onStreamSetCallback(String key, boolean success);
    }

    interface OnStreamGetCallback {
        void onStreamGetCallback(String key, InputStream stream);
    }

    interface OnAllObjectRemoveCallback {
        void onAllObjectRemoveCallback(boolean success);
    }

    interface OnObjectRemoveCallback {
        void onObjectRemoveCallback(String key, boolean success);
    }

    interface OnObjectSetCallback {
        void onObjectSetCallback(String key, boolean success);
    }

    interface OnObjectGetCallback {
        void onObjectGetCallback(String key, Object object);
    }

    interface OnObjectContainedCallback {
        void onObjectContainedCallback(String key, boolean contained);
    }
}
