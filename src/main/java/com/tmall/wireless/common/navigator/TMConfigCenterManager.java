/*
 * Serves configuration content by module name from a lazily initialised singleton. Each lookup
 * first calls init if needed, which builds the database manager from the held Application. It then
 * queries the database and falls back to a bundled local file named configcenter.json when the
 * database returns nothing. init and the module lookup are synchronized on the instance, so the
 * first-use setup and the cached local config are shared safely across threads.
 */
package com.tmall.wireless.common.navigator;

import android.app.Application;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.navigator.configcenter.TMLocalConfig;
import com.tmall.wireless.common.navigator.configcenter.database.TMConfigCenterDatabaseManager;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModule;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModuleCatalog;

import java.util.ArrayList;

class TMConfigCenterManager {
	/**
	 * 配置更新广播Action
	 */
	public static final String CONFIG_CENTER_UPDATE_ACTION = "com.tmall.wireless.config.center.action.update";

	/**
	 * 配置中心数据库管理对象
	 */
	public TMConfigCenterDatabaseManager configDbManager;
	
	/**
	 * 配置是否初始化完成的标记
	 */
	private volatile boolean isInit = false;
	
	private long startRunTime = 0l;
	
	/**
	 * 本地配置文件
	 */
	private TMLocalConfig localConfig;

	private TMConfigCenterManager() {
	}

	/**
	 * The holder class is loaded only on the first getInstance call, and JVM class initialisation
	 * builds the instance exactly once without explicit locking.
	 */
	private static final class TMSingletonHolder {
		public static final TMConfigCenterManager INSTANCE = new TMConfigCenterManager();
	}

	/**
	 * 获取单例对象
	 */
	public static TMConfigCenterManager getInstance() {
		return TMSingletonHolder.INSTANCE;
	}

	public synchronized void init() {
		if (!isInit) {

			// 初始化数据库对象
			Application app = ApplicationHolder.getApplication();
			// Requires ApplicationHolder to already hold the application; otherwise this throws.
			configDbManager = new TMConfigCenterDatabaseManager(app
					.getApplicationContext());

			// The flag is set only after the database manager is built, so if the constructor
			// throws the flag stays false and the next call tries again.
			isInit = true;
			
		}

	}

	/**
	 * Returns null when no module is found. Otherwise it returns the content strings of the
	 * module's non-null catalogs in list order, so a module with catalogs [A, null, B] gives
	 * [A.content, B.content].
	 */
	public ArrayList<String> getAllConfigDataByName(String name) {
		ArrayList<String> ret = null;
		TMFetchConfigResponseDataModule module = getConfigModuleByName(name);
		if (module != null) {
			ret = new ArrayList<String>();
			// catalogList is read without a null check, so a module without a catalog list throws
			// here.
			int len = module.catalogList.size();
			for (int index = 0 ; index < len ; index++) {
				TMFetchConfigResponseDataModuleCatalog catalog = module.catalogList.get(index);
				if (catalog != null) {
					ret.add(catalog.content);
				}
			}
		}
		
		return ret;
	}
	
	private synchronized TMFetchConfigResponseDataModule getConfigModuleByName(String name) {
		TMFetchConfigResponseDataModule ret = null;
		// The lookup calls init itself, so callers need not call init beforehand.
		if (!isInit) {
			this.init();
		}
		if (configDbManager != null) {
			ret = configDbManager.getModuleItem(name);
		}
		if (ret == null) {
			// The local config is created on the first database miss and reused afterwards, under
			// this method's lock.
			if (localConfig == null) {
				localConfig = new TMLocalConfig(ApplicationHolder.getApplication(), "configcenter.json");
			}
			ret = localConfig.getConfigByName(name);
		}
		return ret;
	}
}
