package com.taobao.alivfssdk.cache.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.alivfssdk.cache.AVFSExtBaseCache;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Two-key cache that forwards to mStorage. Apart from extendsKeysForKey, lengthForKey and
 * removeAllObject, every call requires both key and extendsKey to be non-empty. If either is null
 * or "", it returns its default without touching storage.
 */
public abstract class AVFSAbsExtCache extends AVFSExtBaseCache {
    private static final String TAG = "AVFSAbsExtCache";

    public AVFSAbsExtCache(String moduleName) {
        super(moduleName);
    }

    /**
     *
     * @param key could not be null
     * @param extendsKey could not be null
     * @return judge exist the key and extendsKey
     */
    @Override
    public boolean containObjectForKey(@NonNull String key, @NonNull String extendsKey) {
        boolean result = false;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(extendsKey)) {
            try {
                result = this.mStorage.containObjectForKey(key, extendsKey);
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error containObjectForKey: ", key, extendsKey});
            }
        }

        return result;
    }

    /**
     *
     * @param key could not be null
     * @param extendsKey could not be null
     * @return object for key and extendsKey
     */
    @Override
    @Nullable
    public Object objectForKey(@NonNull String key, @NonNull String extendsKey) {
        Object res = null;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(extendsKey)) {
            try {
                res = this.mStorage.objectForKey(key, extendsKey);
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error objectForKey: ", key, extendsKey});
            }
        }

        return res;
    }

    /**
     *
     * @param key could not be null
     * @param extendsKey could not be null
     * @return  InputStream of key and extendsKey
     */
    @Override
    public InputStream inputStreamForKey(@NonNull String key, @NonNull String extendsKey) {
        InputStream result = null;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(extendsKey)) {
            AVFSCacheLog.d(TAG, "inputStreamForKey", this.mModuleName, key, extendsKey);

            try {
                result = this.mStorage.inputStreamForKey(key, extendsKey);
            } catch (Exception e) {
                // Read failures for streams are logged at error level, while object and contain
                // lookups log theirs at debug level.
                AVFSCacheLog.e("AVFSAbsExtCache", e, new Object[]{"Error inputStreamForKey: ", key, extendsKey});
            }
        }

        return result;
    }

    /**
     *
     * @param key could not be null
     * @param extendsKey could not be null
     * @param object object to store; null removes the entry
     * @param expire  expired time
     * @return result of the operation
     */
    @Override
    public boolean setObjectForKey(@NonNull String key, @NonNull String extendsKey, Object object, int expire) {
        boolean result = false;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(extendsKey)) {
            // A null object removes only this key/extendsKey pair. Runtime exceptions from that
            // removal propagate to the caller. Other exceptions are logged and leave false.
            if (object == null) {
                try {
                    result = this.mStorage.removeObjectForKey(key, extendsKey);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    AVFSCacheLog.e("AVFSAbsExtCache", e, new Object[]{"Error objectForKey: ", key, extendsKey});
                }
            } else {
                try {
                    // In the store branch every exception, runtime ones included, is logged and
                    // returns false.
                    result = this.mStorage.setObjectForKey(key, extendsKey, object, expire);
                } catch (Exception e) {
                    AVFSCacheLog.e("AVFSAbsExtCache", e, new Object[]{"Error setObjectForKey: ", key, extendsKey, object, expire});
                }
            }
        }

        return result;
    }

    /**
     *
     * @param key could not be null
     * @param extendsKey could not be null
     * @param stream InputStream; null removes the entry
     * @param expire expired time
     * @return result of the operation
     */
    @Override
    public boolean setStreamForKey(@NonNull String key, @NonNull String extendsKey, @NonNull InputStream stream, int expire) {
        boolean result = false;
        // Logged before the key check, so calls with empty keys still appear in the log.
        AVFSCacheLog.d(TAG, "setStreamForKey: ", key, extendsKey);
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(extendsKey)) {
            // Despite the @NonNull annotation, a null stream is handled: it removes the pair and
            // returns the removal result, with all exceptions logged.
            if (stream == null) {
                try {
                    result = this.mStorage.removeObjectForKey(key, extendsKey);
                } catch (Exception e) {
                    AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error setStreamForKey: ", key, extendsKey});
                }
            } else {
                try {
                    result = this.mStorage.setStreamForKey(key, extendsKey, stream, expire);
                } catch (Exception e) {
                    AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error setStreamForKey: ", key, extendsKey, stream, expire});
                }
            }
        }

        return result;
    }

    /**
     *
     * @param key could not be null
     * @param extendsKey could not be null
     * @return true if removed successfully or if either key is empty, false on failure
     */
    @Override
    public boolean removeObjectForKey(@NonNull String key, @NonNull String extendsKey) {
        boolean result = false;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(extendsKey)) {
            try {
                result = this.mStorage.removeObjectForKey(key, extendsKey);
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error removeObjectForKey: ", key, extendsKey});
            }
        } else {
            // Empty or null keys count as success, while a storage exception leaves the result
            // false. The single-key version behaves the same way.
            result = true;
        }

        return result;
    }

    /**
     *
     * @return result of removing all the data in the cache area
     */
    @Override
    public boolean removeAllObject() {
        boolean result = false;

        try {
            result = this.mStorage.removeAllObject();
        } catch (Exception e) {
            AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error removeAllObject: "});
        }

        return result;
    }

    /**
     *
     * @param key The ExtendsKeys of this key ,key could not be null
     * @return  List of ExtendsKeys
     */
    @Override
    public ArrayList<String> extendsKeysForKey(String key) {
        // No emptiness check on key. Returns null rather than an empty list when storage throws,
        // so callers must handle null.
        ArrayList result = null;

        try {
            result = this.mStorage.extendsKeysForKey(key);
        } catch (Exception e) {
            AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error extendsKeysForKey: ", key});
        }

        return result;
    }

    /**
     *
     * @param key could not be null
     * @param extendsKey could not be null
     * @return  size of cache object identified by key  and extendsKey, or -1 on error.
     */
    @Override
    public long lengthForKey(String key, String extendsKey) {
        // Neither key is checked for emptiness before reaching storage. The result is -1 only when
        // storage throws; otherwise it is whatever storage reports.
        long result = -1L;

        try {
            result = this.mStorage.lengthForKey(key, extendsKey);
        } catch (Exception e) {
            AVFSCacheLog.d("AVFSAbsExtCache", e, new Object[]{"Error lengthForKey", key, extendsKey});
        }

        return result;
    }
}
