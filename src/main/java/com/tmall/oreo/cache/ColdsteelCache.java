/*
 * Persists OreoEntity objects as fastjson-encoded bytes in the table_coldsteel SQLite table, keyed
 * by oreo name, through one lazily created DbHelper. The single instance is built on the first
 * getInstance call through a holder class. Every operation re-checks getDbHelper, so calls made
 * before OreoGlobal has a context do nothing and return null or false.
 */
package com.tmall.oreo.cache;

import com.alibaba.fastjson.JSON;
import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.util.OreoLog;

public class ColdsteelCache {

    public static final String TABLE_NAME = "table_coldsteel";

    private DbHelper dbHelper;

    private static class InstanceHolder {

        public static ColdsteelCache INSTANCE = new ColdsteelCache();

    }

    private ColdsteelCache() {

        getDbHelper();

    }

    public static ColdsteelCache getInstance() {

        return ColdsteelCache.InstanceHolder.INSTANCE;

    }

    /**
     * Creates the helper on the first call that finds a context and keeps it from then on; while
     * the context is null it returns null.
     */
    private DbHelper getDbHelper() {

        if (dbHelper == null && OreoGlobal.getContext() != null) {

            dbHelper = new DbHelper(OreoGlobal.getContext());

        }

        return dbHelper;

    }

    public OreoEntity get(String oreoName) {

        try {

            if (getDbHelper() != null) {

                byte[] data = getDbHelper().read(TABLE_NAME, oreoName);

                // A missing or empty row yields null, and so does a parse failure, which is
                // logged.
                if (data != null && data.length > 0) {

                    return JSON.parseObject(data, OreoEntity.class);

                }

            }

        } catch (Exception e) {

            OreoLog.error("OreoDbColdsteel", e.getMessage());

        }

        return null;

    }

    public boolean put(String oreoName, OreoEntity entity) {

        boolean result = false;

        try {

            byte[] data = JSON.toJSONBytes(entity);

            if (getDbHelper() != null) {

                result = getDbHelper().write(TABLE_NAME, oreoName, data);

            }

        } catch (Exception e) {

            OreoLog.error("OreoDbColdsteel", e.getMessage());

        }

        return result;

    }

    public OreoEntity remove(String key) {

        if (getDbHelper() != null) {

            getDbHelper().delete(TABLE_NAME, key);

        }

        return null;

    }

}
