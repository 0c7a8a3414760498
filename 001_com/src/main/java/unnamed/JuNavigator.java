package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.HashSet;
import java.util.Set;

public class JuNavigator {
    /**
     * Shared by every instance. HashSet iteration order is unspecified, and the last resolver
     * returning a non-empty URL wins. Each resolver sees the original URL, not earlier results.
     */
    private static Set<ResolverBase> plugins = new HashSet<ResolverBase>();
    @ExternalInject
    public ServiceProvider<Navigator> serviceHolder;

    private JuNavigator(Context context) {
        EventRegistry.register(this);
        if (getNavigator() != null) {
            getNavigator().attach(context);
        }
    }

    public Navigator getNavigator() {
        // Filled by injection, so this returns null until serviceHolder is set.
        if (serviceHolder == null || serviceHolder.get() == null) {
            return null;
        }
        return serviceHolder.get();
    }

    /**
     * 注册Url解析插件
     *
     * @param resolver 实现{@link UrlResolver}插件
     */
    public static void registerPlugin(ResolverBase resolver) {
        plugins.add(resolver);
    }

    public static JuNavigator create(Context context) {
        return new JuNavigator(context);
    }

    /**
     * 解析Url
     *
     * @param origin Url
     * @return 成功返回True，否则返回False
     */
    public boolean navigate(final String origin) {
        String newUrl = origin;
        if (plugins.size() > 0) {
            NavRequest request = new NavRequest();
            request.url = origin;
            String tmp;
            try {
                for (ResolverBase resolver : plugins) {
                    if (resolver instanceof UrlResolver) {
                        // An exception in one resolver ends the loop but keeps any URL an earlier
                        // resolver produced.
                        tmp = ((UrlResolver) resolver).resolveUrl(request);
                        if (!TextUtils.isEmpty(tmp)) {
                            newUrl = tmp;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil3.logError("JuNav", e);
            }

        }
        // Returns false when no navigator is available.
        return getNavigator() != null ? getNavigator().navigate(newUrl) : false;
    }

    public JuNavigator setExtras(Bundle extras) {
        if (getNavigator() != null) {
            getNavigator().setExtras(extras);
        }
        return this;
    }

    public JuNavigator setFlags(int flags) {
        if (getNavigator() != null) {
            getNavigator().setFlags(flags);
        }
        return this;
    }

    public boolean openItem(String itemId, Bundle extras) {
        // Returns true when no navigator is available, unlike navigate, which returns false.
        return getNavigator() != null ? getNavigator().navigateWithParams(itemId, extras) : true;
    }
}
