/*
 * Maps a requested adapter type to the concrete implementation used in this build. Callers pass a
 * Class object, and getAdapter compares it by exact equality against a fixed list. Each call
 * returns a new instance, except for JuDaiAdapter, whose single instance is kept in a static field
 * and returned every time. A request for TMSearchInitAdapter may run a rerank run-mode call first.
 * Any class not in the list yields null.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.support.annotation.Keep;

import com.taobao.ju.android.common.config.EnvConfig;
import com.tmall.wireless.module.search.adapter.AssistantAdapter;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.RichMediaSdkAdapter;
import com.tmall.wireless.module.search.adapter.TMSearchInitAdapter;
import com.tmall.wireless.module.search.adapter.VideoAdapter;
import com.tmall.wireless.module.search.adapter.VoiceAdapter;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.adapter.SearchViewColorUtils;

@Keep
public class AdapterFactory {

    /**
     * Created lazily on the first JuDaiAdapter request and then returned for every later one, so
     * all callers share this one instance.
     */
    private static TbJuDaiAdapter juDaiAdapter;

    /**
     * Matching uses equals on the Class object, so a subclass or any unlisted type falls through
     * to null rather than to a related adapter. The casts are unchecked, so the result's type
     * depends on each branch pairing the right implementation with its class.
     */
    public static <T> T getAdapter(Class<T> clazz) {
        T t = null;
        if (ConfigAdapter.class.equals(clazz)) {
            return (T)new TbConfigAdapter();
        } else if (LoginAdapter.class.equals(clazz)) {
            return (T)new TbLoginAdapter();
        } else if (NavigatorAdapter.class.equals(clazz)) {
            return (T)new TbNavigatorAdapter();
        } else if (VideoAdapter.class.equals(clazz)) {
            return (T)new TbVideoAdapter();
        } else if (VoiceAdapter.class.equals(clazz)) {
            return (T)new TbVoiceAdapter();
        } else if (WebViewAdapter.class.equals(clazz)) {
            return (T)new TbWebViewAdapter();
        } else if (AssistantAdapter.class.equals(clazz)) {
            return (T)new TbAssistantAdapter();
        } else if (TMSearchInitAdapter.class.equals(clazz)) {
            // When EnvConfig.isSupportDai is false, the rerank run mode is applied on every
            // TMSearchInitAdapter request, before the init adapter is built.
            if (!EnvConfig.isSupportDai) {
                com.tmall.wireless.rerank.RerankRunMode.runMode();
            }
            return (T)new TbSearchInitAdapter();
        } else if (LocationAdapter.class.equals(clazz)) {
            return (T)new TbLocationAdapter();
        } else if (RichMediaSdkAdapter.class.equals(clazz)) {
            return (T)new TbRichMediaSdkAdapter();
        } else if (FavoriteAdapter.class.equals(clazz)) {
            return (T)new TbFavoriteAdapter();
        } else if (BizConfigAdapter.class.equals(clazz)) {
            return (T)new TbBizConfigAdapter();
        } else if (SearchViewColorUtils.class.equals(clazz)) {
            return (T)new TbThemeColorAdapter();
        } else if (JuDaiAdapter.class.equals(clazz)) {
            if (null == juDaiAdapter) {
                juDaiAdapter = new TbJuDaiAdapter();
            }
            return (T)juDaiAdapter;
        }

        // t is never assigned, so any class not matched above gets null.
        return t;
    }
}
