/*
 * Implements single-key cache operations by delegating to the inherited mStorage. Each key-taking
 * method except lengthForKey first rejects a null or empty key, using TextUtils.isEmpty. Each
 * method catches storage exceptions, logs them with AVFSCacheLog.d and returns a fallback value
 * (false, null or -1) instead of failing. Setting a null object or null stream is turned into a
 * removal of that key.
 */
package com.taobao.alivfssdk.cache.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.cache.AVFSBaseCache;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.InputStream;

public abstract class AVFSAbsCache extends AVFSBaseCache {
    public AVFSAbsCache(String moduleName) {
        super(moduleName);
    }

    @Override
    public boolean containObjectForKey(String key) {
        boolean result = false;
        // A null or empty key skips storage entirely, so the method reports false.
        if (!TextUtils.isEmpty(key)) {
            try {
                result = this.mStorage.containObjectForKey(key);
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error containObjectForKey: ", key});
            }
        }

        return result;
    }

    @Override
    public Object objectForKey(String key) {
        Object res = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                res = this.mStorage.objectForKey(key);
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error objectForKey: ", key});
            }
        }

        return res;
    }

    @Override
    public boolean setObjectForKey(@NonNull String key, Object object, int expire) {
        boolean result = false;
        if (!TextUtils.isEmpty(key)) {
            // A null value means delete. For example, setObjectForKey("k", null, 60) removes "k",
            // returns the removal result and ignores the 60.
            if (object == null) {
                try {
                    result = this.mStorage.removeObjectForKey(key);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error setObjectForKey: ", key});
                }
            } else {
                try {
                    result = this.mStorage.setObjectForKey(key, object, expire);
                } catch (Exception e) {
                    AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error setObjectForKey: ", key, object, expire});
                }
            }
        }

        return result;
    }

    @Override
    public boolean removeObjectForKey(String key) {
        // Starts at true so that an empty key counts as a successful removal; only a storage
        // exception turns it to false.
        boolean result = true;
        if (!TextUtils.isEmpty(key)) {
            try {
                result = this.mStorage.removeObjectForKey(key);
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error removeObjectForKey: ", key});
                result = false;
            }
        }

        return result;
    }

    @Override
    public boolean removeAllObject() {
        // Has no key guard; it returns false when storage throws, otherwise storage's own result.
        boolean result = false;

        try {
            result = this.mStorage.removeAllObject();
        } catch (Exception e) {
            AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error removeAllObject"});
        }

        return result;
    }

    @Override
    public InputStream inputStreamForKey(@NonNull String key) {
        InputStream result = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                result = this.mStorage.inputStreamForKey(key);
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error inputStreamForKey: ", key});
            }
        }

        return result;
    }

    @Override
    public boolean setStreamForKey(@NonNull String key, @NonNull InputStream stream, int expire) {
        boolean result = false;
        if (!TextUtils.isEmpty(key)) {
            // As in setObjectForKey, a null stream removes the key, but here every exception is
            // caught and logged.
            if (stream == null) {
                try {
                    result = this.mStorage.removeObjectForKey(key);
                } catch (Exception e) {
                    AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error setStreamForKey: ", key});
                }
            } else {
                try {
                    result = this.mStorage.setStreamForKey(key, stream, expire);
                } catch (Exception e) {
                    AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error setStreamForKey: ", key, stream, expire});
                }
            }
        }

        return result;
    }

    @Override
    public long lengthForKey(String key) {
        // -1 is the fallback when storage throws. There is no empty-key check, so the key goes to
        // storage unchanged.
        long result = -1L;

        try {
            result = this.mStorage.lengthForKey(key);
        } catch (Exception e) {
            AVFSCacheLog.d("AVFSAbsCache", e, new Object[]{"Error setStreamForKey: ", key});
        }

        return result;
    }
}
