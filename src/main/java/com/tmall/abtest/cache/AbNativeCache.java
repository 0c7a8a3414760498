package com.tmall.abtest.cache;

import com.tmall.abtest.AbGlobal;
import com.tmall.abtest.db.AbDbHelper;
import com.tmall.abtest.util.AbSerializeUtil;

/**
 * Cache data in a persisted store. See {@link AbDbHelper}.
 */
public class AbNativeCache {
    /**
     * Created lazily by getDbHelper; stays null until AbGlobal has a context.
     */
    private AbDbHelper dbHelper;

    private AbNativeCache() {
    }

    private static class SingleHolder {
        public static AbNativeCache INSTANCE = new AbNativeCache();
    }

    public static AbNativeCache getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Returns null while no context is set, and tries again on each later call until one exists.
     */
    public AbDbHelper getDbHelper() {
        if (null == dbHelper) {
            if (AbGlobal.getContext() != null) {
                dbHelper = new AbDbHelper(AbGlobal.getContext());
            }
        }

        return dbHelper;
    }

    /**
     * Put an object to DB cache.
     *
     * @param k   Native cache key. Case sensitive.
     * @param obj Cached object.
     * @return     <code>true</code> if the serialized object was written.
     */
    public boolean putPersistedCache(final String k, final Object obj) {
        // A null or empty key, or a null object, is rejected before any serialization.
        if (k == null || k.length() == 0 || obj == null) {
            return false;
        } else {
            byte[] datas = null;
            datas = AbSerializeUtil.jdkSerializeObject(obj);
            // An object that serializes to null or zero bytes is never written.
            if (datas != null && datas.length > 0 && getDbHelper() != null) {
                return getDbHelper().write(
                        "table_abconfig", k, datas);
            }

            return false;
        }
    }

    /**
     * Fetch an object from DB cache.
     *
     * @param k Native cache key. Case sensitive.
     * @return A deserialized java object. You can transform the data to your own bean directly. null if none.
     */
    public Object getFromPersistedCacheK(String k) {
        if (k == null || k.length() == 0) {
            return null;
        } else {
            Object result = null;
            byte[] datas = null;
            // A missing helper, an absent record and an empty record all yield null.
            if (getDbHelper() != null) {
                datas = getDbHelper().read("table_abconfig", k);
            }
            if (null != datas && datas.length > 0) {
                result = AbSerializeUtil.jdkDeserializeObject(datas);
            }

            return result;
        }
    }
}
