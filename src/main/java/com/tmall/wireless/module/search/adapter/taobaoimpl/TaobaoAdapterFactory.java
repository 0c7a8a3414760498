/*
 * Maps a requested adapter interface to its Taobao-side implementation. The type is matched with
 * Class.equals, so only the exact interface matches; subtypes and unknown types get null. Every
 * call builds a new instance, except for JuDaiAdapter, whose single instance is cached in a static
 * field. @Keep keeps the class and its getAdapter method through shrinking, since the method is
 * found by name through reflection.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.support.annotation.Keep;

import com.ju.wireless.module.search.adapter.juimpl.RichMediaSdkAdapterImpl;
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
import com.tmall.wireless.module.search.adapter.ThemeAdapter;
import com.tmall.wireless.module.search.adapter.VideoAdapter;
import com.tmall.wireless.module.search.adapter.VoiceAdapter;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.rerank.EnvModeHelper;

@Keep
public class TaobaoAdapterFactory {

    /**
     * Created on the first JuDaiAdapter request and returned to every later caller.
     */
    private static JuDaiAdapterImpl jhsDaiAdapter;

    @SuppressWarnings("unchecked")
    public static <T> T getAdapter(Class<T> adapterType) {
        T adapter = null;
        if (ConfigAdapter.class.equals(adapterType)) {
            adapter = (T) new ConfigAdapterImpl();
        } else if (LoginAdapter.class.equals(adapterType)) {
            adapter = (T) new TbLoginAdapter();
        } else if (NavigatorAdapter.class.equals(adapterType)) {
            adapter = (T) new TaobaoNavigatorAdapter();
        } else if (VideoAdapter.class.equals(adapterType)) {
            adapter = (T) new TaobaoVideoAdapter();
        } else if (VoiceAdapter.class.equals(adapterType)) {
            adapter = (T) new TaobaoVoiceAdapter();
        } else if (WebViewAdapter.class.equals(adapterType)) {
            adapter = (T) new TaobaoWebViewAdapter();
        } else if (AssistantAdapter.class.equals(adapterType)) {
            adapter = (T) new AssistantAdapterImpl();
        } else if (TMSearchInitAdapter.class.equals(adapterType)) {
            // Runs on every TMSearchInitAdapter request, but only when EnvConfig.isSupportDai is
            // false.
            if(!EnvConfig.isSupportDai) {
                EnvModeHelper.runMode();
            }
            adapter = (T) new SearchInitAdapterImpl();
        } else if (LocationAdapter.class.equals(adapterType)) {
            adapter = (T) new LocationAdapterImpl();
        } else if (RichMediaSdkAdapter.class.equals(adapterType)) {
            adapter = (T) new RichMediaSdkAdapterImpl();
        } else if (FavoriteAdapter.class.equals(adapterType)) {
            adapter = (T) new FavoriteAdapterImpl();
        } else if (BizConfigAdapter.class.equals(adapterType)) {
            adapter = (T) new TaobaoBizConfigAdapter();
        } else if(ThemeAdapter.class.equals(adapterType)) {
            adapter = (T) new ThemeColorAdapterImpl();
        } else if (JuDaiAdapter.class.equals(adapterType)) {
            if (jhsDaiAdapter == null)
                jhsDaiAdapter = new JuDaiAdapterImpl();
            adapter = (T) jhsDaiAdapter;
        }
        // Null when no branch matched.
        return adapter;
    }
}
