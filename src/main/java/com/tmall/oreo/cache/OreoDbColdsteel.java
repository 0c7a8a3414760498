/*
 * Lazily created singleton that stores OreoEntity objects as fastjson bytes in the
 * "table_coldsteel" table through DbHelper, keyed by module name. Each operation re-checks for a
 * DbHelper and creates one from OreoGlobal's context once that context exists. Until then, calls
 * return null or false instead of failing.
 */
package com.tmall.oreo.cache;

import com.alibaba.fastjson.JSON;
import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.util.OreoLog;

public class OreoDbColdsteel {

    public static final String TABLE_NAME = "table_coldsteel";

    // SingletonHolder is loaded on the first execution of Singleton.getInstance()
    // or the first access to SingletonHolder.INSTANCE, not before
    private static class SingletonHolder {
        public static OreoDbColdsteel INSTANCE = new OreoDbColdsteel();
    }

    public static OreoDbColdsteel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private OreoDbColdsteel() {
        getDatabaseHelper();
    }


    private DbHelper dbHelper;

    private DbHelper getDatabaseHelper() {
        // The constructor may run before a context is set. Retrying here lets a later call create
        // the helper.
        if ((dbHelper == null) && (OreoGlobal.getContext() != null)) {
            dbHelper = new DbHelper(OreoGlobal.getContext());
        }
        return dbHelper;
    }


    public OreoEntity get(String moduleName) {
        try {
            if (getDatabaseHelper() == null) {
                return null;
            }
            byte[] bs = getDatabaseHelper().read(TABLE_NAME, moduleName);
            // A missing or empty row reads as absent.
            if (bs == null || bs.length <= 0) {
                return null;
            }
            // Parse failures are logged by the catch and return null, the same as a miss.
            return JSON.parseObject(bs, OreoEntity.class);
        } catch (Exception e) {
            OreoLog.e("OreoDbColdsteel", e.getMessage());
        }
        return null;
    }


    public boolean put(String oreoName, OreoEntity object) {
        try {
            byte[] sb = JSON.toJSONBytes(object);

            if (getDatabaseHelper() != null) {
                return getDatabaseHelper().write(TABLE_NAME, oreoName, sb);
            }
        } catch (Exception e) {
            OreoLog.e("OreoDbColdsteel", e.getMessage());
        }
        return false;
    }



    public OreoEntity remove(String moduleName) {
        if (getDatabaseHelper() != null) {
            getDatabaseHelper().delete(TABLE_NAME, moduleName);
        }
        // Always null, whether or not a row existed, so callers never get the removed entity back.
        return null;
    }


}
