/*
 * Wires the detail SDK into this app at startup. It registers a default theme and style aliases,
 * fills DetailAdapterManager's static adapter slots with this app's providers, registers
 * view-model and view-holder factories, and then configures DetailBizConfigLoader. The context
 * passed to init is handed on but never read; the application comes from Global.getApplication()
 * instead. Only the adapter and factory step is guarded against repeating. The style setup and the
 * biz config run again on each call to init.
 */
package com.taobao.ju.android.detail;

import android.content.Context;

import com.taobao.android.detail.kit.model.theme.ThemeConfig;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.diva.ext.helper.SoLibLoader;
import com.taobao.ju.android.detail.biz.DetailBizConfigLoader;
import com.taobao.ju.android.detail.factory.CommonViewHolderFactory;
import com.taobao.ju.android.detail.factory.CommonWidgetViewHolderFactory;
import com.taobao.ju.android.detail.factory.JhsDescViewHolderFactory;
import com.taobao.ju.android.detail.factory.JhsViewHolderFactory;
import com.taobao.ju.android.detail.factory.JhsViewModelFactory;
import com.taobao.ju.android.detail.factory.JhsWidgetViewHolderFactory;
import com.taobao.ju.android.detail.factory.JhsWidgetViewModelFactory;
import com.taobao.ju.android.detail.provider.ActivityProvider;
import com.taobao.ju.android.detail.provider.AppProvider;
import com.taobao.ju.android.detail.provider.DownloaderProvider;
import com.taobao.ju.android.detail.provider.ImageLoaderProvider;
import com.taobao.ju.android.detail.provider.LocationProvider;
import com.taobao.ju.android.detail.provider.LogProvider;
import com.taobao.ju.android.detail.provider.LoginProvider;
import com.taobao.ju.android.detail.provider.NavProvider;
import com.taobao.ju.android.detail.provider.ShareProvider;
import com.taobao.ju.android.detail.provider.TrackProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.tao.Globals;
import com.tmall.stylekit.manager.StyleManager;

public class JuDetailInitializer {

	public static void init(Context context) {
		initDetail(context);
	}

	/**
	 * Style setup runs first, then the adapters (which also register the factories), and the biz
	 * config comes last.
	 */
	private static void initDetail(Context context) {
		initStyleKit();
		initDetailAdapters();
		DetailBizConfigLoader.init(Global.getApplication());
	}
	
	/**
	 * Registers two view-model factories and five view-holder factories, each with the same second
	 * argument 6. It is only called from initDetailAdapters, inside its init guard, so a normal
	 * run registers them once.
	 */
	private static void initLoader(){
		JhsViewModelFactory jhsViewModelFactoryImpl = new JhsViewModelFactory();
		JhsViewHolderFactory jhsViewHolderFactoryImpl = new JhsViewHolderFactory();
		JhsWidgetViewHolderFactory jhsWidgetViewHolderFactory = new JhsWidgetViewHolderFactory();
		JhsWidgetViewModelFactory jhsWidgetViewModelFactory = new JhsWidgetViewModelFactory();
		CommonViewHolderFactory commonViewHolderFactory = new CommonViewHolderFactory();
		CommonWidgetViewHolderFactory commonWidgetViewHolderFactory = new CommonWidgetViewHolderFactory();
		JhsDescViewHolderFactory jhsDescViewHolderFactory = new JhsDescViewHolderFactory();

		ViewModelFactoryManager.getInstance().registerFactory(
				jhsViewModelFactoryImpl, 6);
		ViewModelFactoryManager.getInstance().registerFactory(
											  jhsWidgetViewModelFactory, 6);

		ViewHolderFactoryManager.getInstance().registerFactory(commonViewHolderFactory, 6);
		ViewHolderFactoryManager.getInstance().registerFactory(jhsViewHolderFactoryImpl, 6);
		ViewHolderFactoryManager.getInstance().registerFactory(jhsWidgetViewHolderFactory, 6);
		ViewHolderFactoryManager.getInstance().registerFactory(commonWidgetViewHolderFactory, 6);
		ViewHolderFactoryManager.getInstance().registerFactory(jhsDescViewHolderFactory, 6);

	}

	/**
	 * Sets "theme2" as the default theme, then loads alias styles from the asset
	 * template_alias_theme.json. StyleManager.init must run before getInstance() is used to render
	 * the aliases.
	 */
	private static void initStyleKit() {
		ThemeConfig juThemeConfig = new ThemeConfig();
		juThemeConfig.defaultTheme = "theme2";
		ThemeEngine.registerDefaultThemeConfig(juThemeConfig);
		StyleManager.init(Global.getApplication());
		StyleManager.getInstance().renderAssetsAliasStyle("template_alias_theme.json");
	}
	
	private static void initDetailAdapters() {
		// DetailAdapterManager.init is set only after every adapter and factory is in place, so
		// later calls skip this block. If any step throws first, the flag stays false and the next
		// call repeats the whole block.
		if (!DetailAdapterManager.init) {
			DetailAdapterManager.appAdapter = new AppProvider();
			DetailAdapterManager.activityAdapter = new ActivityProvider();
			DetailAdapterManager.navAdapter = new NavProvider();
			DetailAdapterManager.shareAdapter = new ShareProvider();
			DetailAdapterManager.trackAdapter = new TrackProvider();
			DetailAdapterManager.logAdapter = new LogProvider();
			DetailAdapterManager.imageLoaderAdapter = new ImageLoaderProvider();
			
			DetailAdapterManager.loginAdapter = new LoginProvider();
			DetailAdapterManager.locationAdapter = new LocationProvider();
			// Turns on video support in the detail SDK.
			DetailAdapterManager.supportVideo = true; // 添加视频输入
			// The native library loader gets its HTTP downloader from DownloaderProvider; this
			// line uses Globals.getApplication() rather than Global.getApplication().
			SoLibLoader.getInstance(Globals.getApplication()).setHttpDownloader(new DownloaderProvider());

			initLoader();
			DetailAdapterManager.init = true;
		}
	}

	
}
