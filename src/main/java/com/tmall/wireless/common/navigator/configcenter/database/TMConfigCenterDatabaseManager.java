/*
 * Stores the config center's data locally: rows of the "module_config" SQLite table keyed by name,
 * plus four settings (platform, client version, data version, interval) in the
 * "config_center_pref" shared preferences. The Context is held weakly. Once it has been collected,
 * every preference read returns its default (30, 0 or an empty string) and every preference write
 * is skipped. Each table method first calls startup, which creates the helper if needed and opens
 * a writable database only when none is open. If opening fails, db stays null and the table method
 * does nothing. shutdown closes the database and the helper and drops the context.
 */
package com.tmall.wireless.common.navigator.configcenter.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModule;
import com.tmall.wireless.common.navigator.configcenter.storage.ConfigCenterDbHelper;

import java.lang.ref.WeakReference;

/**
 * 配置中心数据库管理
 */
public class TMConfigCenterDatabaseManager {
    /**
     * Held weakly so this manager does not keep the Context alive; shutdown clears it and sets the
     * field to null.
     */
    private WeakReference<Context> context;
    private ConfigCenterDbHelper helper;
    /**
     * Null until startup succeeds and null again after shutdown; every table method checks it
     * after calling startup.
     */
    private SQLiteDatabase db;

    public TMConfigCenterDatabaseManager(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    /**
     * 新建/打开数据库
     */
    public void startup() {
        // Reopens only when there is no handle or the handle was closed, so the startup call at
        // the top of each table method usually costs one check.
        if (db == null || !db.isOpen()) {
            if (context.get() != null) {
                if (helper == null) {
                    // The helper is created once and reused across reopens until shutdown releases
                    // it.
                    helper = new ConfigCenterDbHelper(context.get());
                }

                // An exception while opening is printed and swallowed, leaving db null so the
                // calling table method skips its work.
                try {
                    db = helper.getWritableDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 关闭数据库
     */
    public void shutdown() {
        // The database is closed before the helper that produced it; both are set to null so a
        // later startup builds fresh ones.
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }

        if (helper != null) {
            helper.close();
            helper = null;
        }

        if (context != null) {
            context.clear();
            context = null;
        }
    }

    /**
     * 保存配置数据
     */
    public void saveconfigInfo(long dataVersion, String clientVersion, String platform, long interval) {
        Context ctx = context.get();
        if (ctx != null) {
            // All four values go through one editor and commit writes them synchronously, so they
            // are stored together before this method returns.
            SharedPreferences.Editor editor = ctx.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("platform", platform);
            editor.putString("clientVersion", clientVersion);
            editor.putLong("dataVersion", dataVersion);
            editor.putLong("interval", interval);
            editor.commit();
        }
    }

    /**
     * 从配置文件里获取拉取间隔时间
     *
     * @return 拉取间隔时间，默认是30
     */
    public long getInterval() {
        // The default of 30 is returned both when the context is gone and when no interval was
        // ever saved.
        long ret = 30;
        Context ctx = context.get();
        if (ctx != null) {
            ret = ctx.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE).getLong("interval", 30);
        }

        return ret;
    }

    /**
     * 从配置文件里获取数据版本号
     *
     * @return 数据版本号，如果没有，默认是0
     */
    public long getDataVersion() {
        // 0 stands for "no data version saved yet", and it is also returned when the context is
        // gone.
        long ret = 0;
        Context ctx = context.get();
        if (ctx != null) {
            ret = ctx.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE).getLong("dataVersion", 0);
        }

        return ret;
    }

    /**
     * 从配置文件里获取客户端版本号
     *
     * @return 客户端版本号
     */
    public String getCLientVersion() {
        // An empty string is returned when nothing was saved or the context is gone.
        String ret = "";
        Context ctx = context.get();
        if (ctx != null) {
            ret = ctx.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE).getString("clientVersion", "");
        }

        return ret;
    }

    /**
     * 从配置文件里获取平台的类型
     *
     * @return 平台类型
     */
    public String getPlatform() {
        String ret = "";
        Context ctx = context.get();
        if (ctx != null) {
            ret = ctx.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE).getString("platform", "");
        }

        return ret;
    }

    /**
     * 获取下发的配置对象
     *
     * @param name 配置名称
     * @return 配置对象，未找到，返回null
     */
    public TMFetchConfigResponseDataModule getModuleItem(String name) {
        TMFetchConfigResponseDataModule item = null;
        startup();

        if (db != null) {
            String[] columns = {"name", "content"};
            String selection = "name=?";
            String[] selectionArgs = {name};
            // The name is bound as a query argument, so it is not spliced into the SQL; if several
            // rows match, only the first one is read.
            Cursor cursor = db.query("module_config", columns, selection, selectionArgs, null,
                    null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // The item is built from the cursor's current row; any exception there is
                    // printed and null is returned. The finally block closes the cursor on every
                    // path.
                    item = new TMFetchConfigResponseDataModule(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return item;
    }

    /**
     * Uses replace, so a row that conflicts on a unique constraint is deleted and the new row
     * inserted; if the item yields null ContentValues, nothing is written.
     */
    public void addModuleItem(TMFetchConfigResponseDataModule item) {
        startup();

        if (db != null) {
            ContentValues contentVlaues = item.toContentValues();
            if (contentVlaues != null) {
                db.replace("module_config", null, contentVlaues);
            }
        }
    }

    /**
     * Changes only rows whose name equals item.name; unlike addModuleItem, nothing is written when
     * no row matches.
     */
    public void updateModuleItem(TMFetchConfigResponseDataModule item) {
        startup();

        if (db != null) {
            ContentValues contentVlaues = item.toContentValues();
            if (contentVlaues != null) {
                String[] dataId = {item.name};
                db.update("module_config", contentVlaues,
                        "name=?", dataId);
            }
        }
    }

    public void delModuleItem(String name) {
        startup();

        if (db != null) {
            String[] dataId = {name};
            db.delete("module_config",
                    "name=?", dataId);
        }
    }

    /**
     * A null where clause deletes every row of module_config; the shared preference values are
     * left untouched.
     */
    public void clear() {
        startup();

        if (db != null) {
            db.delete("module_config", null, null);
        }
    }
}
