/*
 * Sends navigation requests to an injected navigation provider. String URLs are first rewritten by
 * an A/B-test bucket lookup and then by any registered URL plugins. Each from() call builds a new
 * router whose injection binds the provider and passes it the context. The chain methods forward
 * extras, flags, request code and category to that provider and return this. The plugin set is
 * static, so every router shares it. With no provider bound, every call does nothing: toUri
 * returns false, toPendingUri returns null and toDetail returns true.
 */
package com.taobao.ju.android.common.nav;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.nav.context.NavContext;
import com.taobao.ju.android.common.nav.plugin.NavPlugin;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;
import com.taobao.ju.android.injectproviders.INavProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.providers.ABTestBridge;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;

import java.util.HashSet;
import java.util.Set;

public class NavRouter {

    public static final String TAG = "JuNav";
    /**
     * Static, so a plugin registered once applies to all routers; duplicates follow HashSet
     * equality, and iteration order is not fixed.
     */
    private static Set<NavPlugin> navPlugins = new HashSet<NavPlugin>();
    @ExternalInject
    public LazyInject<INavProvider> mNavProvider;

    public INavProvider getNavProvider() {
        // Null means either the injection left the field unset or the lazy wrapper yields nothing.
        if (mNavProvider != null && mNavProvider.get() != null) {
            return mNavProvider.get();
        } else {
            return null;
        }
    }

    /**
     * Private, so instances come only from from().
     */
    private NavRouter(Context context) {
        //bind all ExternalInjects
        Injector.inject(this);
        if (getNavProvider() != null) {
            getNavProvider().setContext(context);
        }
    }

    public static void registerPlugin(NavPlugin plugin) {
        navPlugins.add(plugin);
    }

    public static NavRouter from(Context context) {
        return new NavRouter(context);
    }

    public boolean toUri(String url) {
        // A null or empty bucket keeps the caller's URL.
        String result = ABTestBridge.getBucket(url);
        if (!TextUtils.isEmpty(result)) {
            url = result;
        }
        if (navPlugins.size() > 0) {
            NavContext params = new NavContext();
            // Set once, so every plugin sees the bucketed URL rather than an earlier plugin's
            // output; the last non-empty result wins.
            params.uri = url;
            // An exception stops the loop, but rewrites already made are kept and navigation still
            // proceeds.
            try {
                for (NavPlugin navPlugin : navPlugins) {
                    if (navPlugin instanceof NavUrlPlugin) {
                        String transUrl = ((NavUrlPlugin) navPlugin).excute(params);
                        if (!TextUtils.isEmpty(transUrl)) {
                            url = transUrl;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }


        if (getNavProvider() != null) {
            return getNavProvider().toUri(url);
        } else {
            return false;
        }
    }

    /**
     * This overload skips the bucket lookup and the plugins and passes the Uri straight through.
     */
    public boolean toUri(Uri uri) {
        if (getNavProvider() != null) {
            return getNavProvider().toUri(uri);
        } else {
            return false;
        }
    }

    public NavRouter withExtras(Bundle bundle) {
        if (getNavProvider() != null) {
            getNavProvider().withExtras(bundle);
        }
        return this;
    }

    public NavRouter withFlags(int flags) {

        if (getNavProvider() != null) {
            getNavProvider().withFlags(flags);
        }
        return this;
    }

    public NavRouter forResult(int requestCode) {
        if (getNavProvider() != null) {
            getNavProvider().forResult(requestCode);
        }
        return this;
    }

    public NavRouter withCategory(String category) {
        if (getNavProvider() != null) {
            getNavProvider().withCategory(category);
        }
        return this;
    }

    /**
     * 获取PendingIntent，可给RemoteView或者Notification
     *
     * @param uri
     * @param requestCode
     * @param flag        {@link android.app.PendingIntent}
     */
    public PendingIntent toPendingUri(Uri uri, int requestCode, int flag) {
        if (getNavProvider() != null) {
            return getNavProvider().toPendingUri(uri, requestCode, flag);
        } else {
            return null;
        }
    }

    /**
     * 跳转宝贝详情
     *
     * @param tradeWebUrl  WebView地址
     * @param extras       附加参数
     */
    public boolean toDetail(String tradeWebUrl, Bundle extras) {
        // Unlike toUri, this reports true when there is no provider.
        if (getNavProvider() != null) {
            return getNavProvider().toDetail(tradeWebUrl, extras);
        } else {
            return true;
        }
    }

}
