/*
 * Stores config-center state in two places. Version metadata (platform, client version, data
 * version and check interval) goes into the "config_center_pref" shared preferences. Module rows
 * go into the module_config table through ConfigCenterDbHelper. Each row operation calls startup
 * first, which opens a writable database when needed, so callers never open it themselves. The
 * context is held weakly, and methods fall back to defaults or do nothing once it is gone.
 * shutdown nulls the context reference, so the store must not be used after it.
 */
package com.tmall.wireless.common.navigator.configcenter.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModule;

import java.lang.ref.WeakReference;

public class ModuleStore {
	private ConfigCenterDbHelper helper;  
    private SQLiteDatabase database;
    
    private WeakReference<Context> contextRef;
    
    public ModuleStore(Context ctx) {
    	contextRef = new WeakReference<Context>(ctx);
    }
    
    /**
     * Reopens only when there is no open database. If the context is gone, it returns at once. An
     * open failure is printed and leaves database as it was, so callers test database for null
     * before using it.
     */
    public void startup() {
        if (database == null || !database.isOpen()) {
        	if (contextRef.get() == null) {
        		return;
        	}
        	if (helper == null) {
        		helper = new ConfigCenterDbHelper(contextRef.get());
        	}
        	try {
        		database = helper.getWritableDatabase();
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
    }
    
    /**
     * Closes the database before its helper, then clears the weak context. Each step is guarded,
     * so a second call does nothing.
     */
    public void shutdown() {
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
        if(helper != null){
        	helper.close();
        	helper = null;
        }
        if(contextRef != null) {
        	contextRef.clear();
        	contextRef = null;
        }
    }
    
    /**
     * commit writes synchronously. Nothing is saved if the context has been collected.
     */
    public void saveconfigInfo(long dataVersion, String clientVersion, String platform, long interval) {
    	Context context = contextRef.get();
    	if (context != null) {
    		SharedPreferences.Editor editor = context.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE).edit();
    		
    		editor.putString("platform", platform);
    		editor.putString("clientVersion", clientVersion);
    		editor.putLong("dataVersion", dataVersion);
    		editor.putLong("interval", interval);
    		
    		editor.commit();
    	}
    }
    
    /**
     * Returns 30 when nothing is stored or the context is gone, the same value as the response's
     * default interval.
     */
    public long getInterval() {
    	Context context = contextRef.get();
    	if (context != null) {
    		SharedPreferences sp = context.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE);
    		return sp.getLong("interval", 30L);
    	}
    	return 30L;
    }
    
    /**
     * Returns 0 when nothing is stored or the context is gone, the same value as the request's
     * default dataVersion.
     */
    public long getDataVersion() {
    	Context context = contextRef.get();
    	if (context != null) {
    		SharedPreferences sp = context.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE);
    		return sp.getLong("dataVersion", 0);
    	}
    	return 0;
    }
    
    /**
     * Returns an empty string when the value is unset or the context is gone. getPlatform behaves
     * the same way.
     */
    public String getCLientVersion() {
    	Context context = contextRef.get();
    	if (context != null) {
    		SharedPreferences sp = context.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE);
    		return sp.getString("clientVersion", "");
    	}
    	return "";
    }
    public String getPlatform() {
    	Context context = contextRef.get();
    	if (context != null) {
    		SharedPreferences sp = context.getSharedPreferences("config_center_pref", Context.MODE_PRIVATE);
    		return sp.getString("platform", "");
    	}
    	return "";
    }
    
    /**
     * Queries the row keyed by name and rebuilds the module from the first result. Returns null if
     * the database could not be opened or no row matches. The cursor is closed in finally even
     * when rebuilding throws.
     */
    public TMFetchConfigResponseDataModule getModuleItem(String name) {
    	TMFetchConfigResponseDataModule ret = null;
    	startup();
    	Cursor cursor = null;
    	if (database != null) {
    		String[] columns = { "name", "content" };
            String where = "name=?";
            String[] args = { name };
            
    		cursor = database.query(ConfigCenterDbHelper.TABLE_MODULE_CONFIG, columns, where, args, null, null, null);
    		try {
    			if (cursor != null && cursor.moveToFirst()) {
    				ret = new TMFetchConfigResponseDataModule(cursor);
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		} finally {
    			if (cursor != null) {
    				cursor.close();
    				cursor = null;
    			}
    		}
    	}
    	
    	return ret;
    }
    
    /**
     * replace inserts the row, or overwrites the row that has the same primary-key name, so adding
     * an existing module replaces its stored catalogs.
     */
    public void addModuleItem(TMFetchConfigResponseDataModule module) {
    	startup();
    	if(database != null) {
    		ContentValues values = module.toContentValues();
    		if(values != null) {
				database.replace(ConfigCenterDbHelper.TABLE_MODULE_CONFIG, null, values);
    		}
    	}
    }
    
    /**
     * Unlike addModuleItem, this changes only an existing row; a module whose name has no row is
     * not stored.
     */
    public void updateModuleItem(TMFetchConfigResponseDataModule module) {
    	startup();
    	if (database != null) {
    		ContentValues values = module.toContentValues();
   			if (values != null) {
   				String where = "name=?";
   				String[] whereArgs = { module.name };
   				
   				database.update(ConfigCenterDbHelper.TABLE_MODULE_CONFIG, values, where, whereArgs);
   			}
    	}
    }
    
    /**
     * Deletes the row for that name; an unknown name deletes nothing.
     */
    public void delModuleItem(String name) {
    	startup();
    	if (database != null) {
    		String where = "name=?";
    		String[] whereArgs = { name };
    		database.delete(ConfigCenterDbHelper.TABLE_MODULE_CONFIG, where, whereArgs);
    	}
    }
    
    /**
     * A null where clause deletes every module row, while the preference metadata stays untouched.
     */
    public void clear() {
    	startup();
    	if (database != null) {
    		database.delete(ConfigCenterDbHelper.TABLE_MODULE_CONFIG, null, null);
    	}
    }
    
}
