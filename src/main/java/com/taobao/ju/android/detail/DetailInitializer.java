/*
 * Performs the detail module's one-time setup. It registers a default theme and style aliases,
 * installs the app's provider implementations as the detail adapters, and registers this module's
 * view-model and view-holder factories. It then initializes DetailEnvironment with the
 * application. init is the entry point: a static flag makes later calls return immediately, and
 * adapter setup is also skipped when a_2.isInit() already reports true.
 */
package com.taobao.ju.android.detail;

import com.taobao.android.diva.ext.helper.SoLibLoader;
import com.taobao.ju.android.common.provider.AppProvider;
import com.taobao.ju.android.common.provider.AppImageLoader;
import com.taobao.ju.android.detail.factory.MainViewHolderFactory;
import com.taobao.ju.android.detail.factory.TemplateViewHolderFactory;
import com.taobao.ju.android.detail.factory.DescViewHolderFactory;
import com.taobao.ju.android.detail.factory.JuMainViewHolderFactory;
import com.taobao.ju.android.detail.factory.MainViewModelFactory;
import com.taobao.ju.android.detail.factory.WidgetViewHolderFactory;
import com.taobao.ju.android.detail.factory.WidgetViewModelFactory;
import com.taobao.ju.android.detail.biz.DetailEnvironment;
import com.taobao.ju.android.detail.provider.ActivityProvider;
import com.taobao.ju.android.detail.provider.HttpDownloadProvider;
import com.taobao.ju.android.detail.provider.LocationProvider;
import com.taobao.ju.android.detail.provider.LogProvider;
import com.taobao.ju.android.detail.provider.LoginProvider;
import com.taobao.ju.android.detail.provider.NavProvider;
import com.taobao.ju.android.detail.provider.ShareProvider;
import com.taobao.ju.android.detail.provider.TrackProvider;
import com.taobao.ju.android.sdk.SdkContext;

public class DetailInitializer {
    /**
     * The flag is set only after initCore returns. An exception inside initCore leaves it false,
     * so a later init call retries the whole setup.
     */
    private static boolean initialized = false;

    public static void init() {
        if (!initialized) {
            initCore();
            initialized = true;
        }
    }

    private static void initCore() {
        // Theme and adapters are set up first, and DetailEnvironment.init runs last with the
        // application from SdkContext.
        initTheme();
        initAdapters();
        DetailEnvironment.init(SdkContext.getApplication());
    }

    /**
     * Called from initAdapters just before a_2.setInit(true), so it runs only on the pass that
     * installs the adapters. The two model factories and five holder factories are each registered
     * with the same value, 6.
     */
    private static void registerViewFactories() {
        MainViewModelFactory mainViewModelFactory = new MainViewModelFactory();
        JuMainViewHolderFactory holderFactory = new JuMainViewHolderFactory();
        WidgetViewHolderFactory vHolderFactory = new WidgetViewHolderFactory();
        WidgetViewModelFactory wVModelFactory = new WidgetViewModelFactory();
        MainViewHolderFactory mHolderFactory = new MainViewHolderFactory();
        TemplateViewHolderFactory templateHolderFactory = new TemplateViewHolderFactory();
        DescViewHolderFactory descHolderFactory = new DescViewHolderFactory();
        com.taobao.android.detail.sdk.factory.manager.b.getInstance().registerFactory(mainViewModelFactory, 6);
        com.taobao.android.detail.sdk.factory.manager.b.getInstance().registerFactory(wVModelFactory, 6);
        com.taobao.android.detail.kit.view.factory.a.a.getInstance().registerFactory(mHolderFactory, 6);
        com.taobao.android.detail.kit.view.factory.a.a.getInstance().registerFactory(holderFactory, 6);
        com.taobao.android.detail.kit.view.factory.a.a.getInstance().registerFactory(vHolderFactory, 6);
        com.taobao.android.detail.kit.view.factory.a.a.getInstance().registerFactory(templateHolderFactory, 6);
        com.taobao.android.detail.kit.view.factory.a.a.getInstance().registerFactory(descHolderFactory, 6);
    }

    private static void initTheme() {
        com.taobao.android.detail.kit.model.theme.a themeConfig = new com.taobao.android.detail.kit.model.theme.a();
        themeConfig.defaultTheme = "theme2";
        com.taobao.android.detail.kit.c.a.registerDefaultThemeConfig(themeConfig);
        // The style kit is initialized with the application before getInstance() applies the
        // aliases from the template_alias_theme.json asset.
        com.tmall.stylekit.c.c.init(SdkContext.getApplication());
        com.tmall.stylekit.c.c.getInstance().renderAssetsAliasStyle("template_alias_theme.json");
    }

    private static void initAdapters() {
        if (!com.taobao.android.detail.protocol.adapter.a_2.isInit()) {
            // The app adapter and the image loader are filled in only when none is set, so one
            // installed earlier is kept. The other adapters below are set unconditionally with new
            // provider instances.
            if (com.taobao.android.detail.protocol.adapter.a_2.getAppAdapter() == null) {
                com.taobao.android.detail.protocol.adapter.a_2.setAppAdapter(new AppProvider());
            }
            com.taobao.android.detail.protocol.adapter.a_2.setActivityAdapter(new ActivityProvider());
            com.taobao.android.detail.protocol.adapter.a_2.setNavAdapter(new NavProvider());
            com.taobao.android.detail.protocol.adapter.a_2.setShareAdapter(new ShareProvider());
            com.taobao.android.detail.protocol.adapter.a_2.setTrackAdapter(new TrackProvider());
            com.taobao.android.detail.protocol.adapter.a_2.setLogAdapter(new LogProvider());
            if (com.taobao.android.detail.protocol.adapter.a_2.getImageLoaderAdapter() == null) {
                com.taobao.android.detail.protocol.adapter.a_2.setImageLoaderAdapter(new AppImageLoader());
            }
            com.taobao.android.detail.protocol.adapter.a_2.setLoginAdapter(new LoginProvider());
            com.taobao.android.detail.protocol.adapter.a_2.setLocationAdapter(new LocationProvider());
            // Video support is enabled, and the application's SoLibLoader gets
            // HttpDownloadProvider as its downloader.
            com.taobao.android.detail.protocol.adapter.a_2.setSupportVideo(true);
            SoLibLoader.getInstance(SdkContext.getApplication()).setHttpDownloader(new HttpDownloadProvider());
            registerViewFactories();
            // The init mark comes last, so a failure in any earlier step leaves isInit() false and
            // the next pass repeats every setter and the factory registration.
            com.taobao.android.detail.protocol.adapter.a_2.setInit(true);
        }
    }

}
