/*
 * Runs the host application's one-time startup. It loads base configuration from the application
 * context and sets up the parameters proxy, network bus, environment, channel and account from it.
 * It then initializes the base application, the search adapter factory, Dinamic and its custom
 * view constructors, and registers a service-finder stub. init is synchronized and guarded by a
 * static flag, and isInit reads that flag under the same lock. Configuration has to load before
 * the header data because initHeaderData reads values from BaseConfig.
 */
package com.tmall.wireless.plugin.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ali.adapt.api.AliAdaptServiceManager;
import com.ali.adapt.api.AliServiceFindedCallback;
import com.ali.adapt.api.AliServiceFinder;
import com.taobao.android.dinamic.DRegisterCenter;
import com.taobao.android.dinamic.Dinamic;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.tao.Globals;
import com.tmall.android.dinamic.ext.component.constructor.TIconFontViewConstructor;
import com.tmall.android.dinamic.ext.component.constructor.TImageViewConstructor;
import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.common.core.ITMParametersProxy;
import com.tmall.wireless.common.core.TMDeviceIDManager;
import com.tmall.wireless.common.core.TMParametersProxyFactory;
import com.tmall.wireless.config.BaseConfig;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.taobaoimpl.TaobaoAdapterFactory;
import com.tmall.wireless.netbus.TMNetBus;
import com.tmall.wireless.util.TMStaUtil;

public class TMApplicationInitiallize {

	/**
	 * 防止多次调用
	 */
	private static boolean isInit = false;

	/**
	 * Synchronized so that two concurrent callers cannot both pass the flag check; any later call
	 * returns at once.
	 */
	public synchronized static void init() {
		if (isInit) {
			return;
		}
		/* 初始化Application */
		Application application = Globals.getApplication(); //com.taobao.tao.Globals
		BaseConfig.init(application.getApplicationContext());
		initHeaderData(application);
		BaseApplication.init(application);
		// The flag is set only after the base application initializes, so an exception from an
		// earlier step leaves it false and the next call repeats the whole sequence; later steps
		// never reset it.
		isInit = true;
		AdapterProvider.setAdapterFactory(TaobaoAdapterFactory.class);
		initDinamic(application, false);
		initTBComponents();
		//注册桩
		AliAdaptServiceManager.getInstance().registerServiceImplStub(new AliServiceFinder() {
			@Override
			@Nullable
			public <T> T findServiceImpl(@NonNull Class<T> aClass) {
				return null;
			}

			@Override
			public <T> void findServiceImpl(@NonNull Class<T> aClass, @NonNull AliServiceFindedCallback<T> aliServiceFindedCallback) {

			}
		});
	}

	/**
	 * 初始化Dinamic
	 */
	public static void initDinamic(Context context, boolean isDebug) {
		try {
			// Any Throwable is logged instead of propagated, so startup continues without Dinamic.
			Dinamic.init(context, isDebug);
		} catch (Throwable e) {
			Log.e("DinamicExt", "init homepage dinamic failed", e);
		}
	}

	/**
	 * 初始化天猫自己的Dinamic容器
	 */
	public static void initTBComponents() {
		try {
			// These register constructors under the view type names used in Dinamic templates; if
			// the first registration throws, the second is skipped and only a log entry remains.
			DRegisterCenter.shareCenter().registerViewConstructor("TImageView", new TImageViewConstructor());
			DRegisterCenter.shareCenter().registerViewConstructor("XIconFontView", new TIconFontViewConstructor());
		} catch (Exception e) {
			Log.e("DinamicException", "registerView failed", e);
		}
	}

	public synchronized static boolean isInit() {
		return isInit;
	}

	private static void initHeaderData(Application application) {
		Context appContext = application.getApplicationContext();
		ITMParametersProxy paramProxy = TMParametersProxyFactory.getProxy();
		// The proxy receives both the context and the application before any manager is read from
		// it.
		paramProxy.setContext(appContext);
		paramProxy.setApplication(application);
		//初始化NetBus
		TMNetBus.initTMNetBus(BaseConfig.ttid, Globals.getApplication());
		ITMConfigurationManager configManager = paramProxy.getConfigManager();
		if (configManager != null) {
			// The environment is parsed from the configured initial value and set before the
			// channel id is initialized.
			configManager.setCurrentEnv(ITMConfigurationManager.AppEnvironment.parseEnv(BaseConfig.initialEnvironment));
			configManager.initChannelPid(appContext);
			// SPM_A keeps its existing value when the configuration manager returns an empty one.
			if (!StringUtil.isEmpty(configManager.getSpmA())) {
				TMStaUtil.SPM_A = configManager.getSpmA();
			}
		}
		ITMAccountManager accountManager = paramProxy.getAccountManager();
		// The device id is set up before the account manager starts.
		TMDeviceIDManager.init();
		accountManager.startup();
		if (BaseConfig.printLog != null) {
			BaseConfig.printLog.booleanValue();
		}
	}
}
