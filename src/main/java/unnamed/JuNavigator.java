/*
 * Routes a URL to the injected INavProvider after letting registered plugins rewrite it. A static
 * plugin set is shared by every instance, while each instance gets its own provider holder through
 * injection in the private constructor. Callers get an instance with create, may chain setExtras
 * and setFlags, and then call navigate or openItem. Each of these forwards to the provider
 * returned by getNavigator and skips the provider call when none was injected.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.nav.context.NavContext;
import com.taobao.ju.android.common.nav.plugin.NavPlugin;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;
import com.taobao.ju.android.injectproviders.INavProvider;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

import java.util.HashSet;
import java.util.Set;

public class JuNavigator {
    /**
     * Shared by all instances and never cleared. Because it is a HashSet, plugins run in no fixed
     * order, and registering the same plugin twice keeps one entry.
     */
    private static Set<NavPlugin> plugins = new HashSet<NavPlugin>();
    @ExternalInject
    public ProviderHolder<INavProvider> serviceHolder;

    private JuNavigator(Context context) {
        // Must run before getNavigator, which reads serviceHolder. The context is passed on only
        // when a provider is present.
        InjectHelper.inject(this);
        if (getNavigator() != null) {
            getNavigator().setContext(context);
        }
    }

    public INavProvider getNavigator() {
        if (serviceHolder == null || serviceHolder.get() == null) {
            return null;
        }
        return serviceHolder.get();
    }

    /**
     * 注册Url解析插件
     *
     * @param resolver 实现{@link NavUrlPlugin}插件
     */
    public static void registerPlugin(NavPlugin resolver) {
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
            NavContext request = new NavContext();
            request.uri = origin;
            String tmp;
            try {
                // Every URL plugin gets the same request holding the original URL, not the
                // previous plugin's result, and the last plugin in set order that returns a
                // non-empty string wins. Example: plugins returning "" and then "b" leave newUrl
                // as "b". An exception ends the loop but keeps whatever newUrl was set before it.
                for (NavPlugin resolver : plugins) {
                    if (resolver instanceof NavUrlPlugin) {
                        tmp = ((NavUrlPlugin) resolver).excute(request);
                        if (!TextUtils.isEmpty(tmp)) {
                            newUrl = tmp;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil3.logError("JuNav", e);
            }

        }
        // Returns false when no provider was injected, even if a plugin rewrote the URL.
        return getNavigator() != null ? getNavigator().toUri(newUrl) : false;
    }

    public JuNavigator setExtras(Bundle extras) {
        if (getNavigator() != null) {
            getNavigator().withExtras(extras);
        }
        // Returns this so the setters can be chained before navigate.
        return this;
    }

    public JuNavigator setFlags(int flags) {
        if (getNavigator() != null) {
            getNavigator().withFlags(flags);
        }
        return this;
    }

    public boolean openItem(String itemId, Bundle extras) {
        return getNavigator() != null ? getNavigator().toDetail(itemId, extras) : true;
    }
}
