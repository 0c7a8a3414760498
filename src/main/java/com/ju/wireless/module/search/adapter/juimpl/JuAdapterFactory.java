/*
 * Maps an adapter interface requested by the search module to a new implementation from this
 * package. Each call compares the given class with thirteen interface types in turn and builds a
 * fresh object on the first match, so callers never share an instance. The Keep annotation tells
 * the code shrinker to retain this class.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.support.annotation.Keep;

import com.tmall.wireless.module.search.adapter.AssistantAdapter;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;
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

@Keep
public class JuAdapterFactory {
    /**
     * Matching uses Class.equals, so only the exact interface type matches, and an implementation
     * class or subinterface falls through every branch. The casts are unchecked, but each object
     * built implements the type it was matched on. For example, getAdapter(LoginAdapter.class)
     * returns a new JuLoginAdapter.
     */
    public static <T> T getAdapter(Class<T> tClass) {
        if (ConfigAdapter.class.equals(tClass)){
            return (T)new JuConfigAdapter();
        }
        if (LoginAdapter.class.equals(tClass)){
            return (T)new JuLoginAdapter();
        }
        if (NavigatorAdapter.class.equals(tClass)){
            return (T)new NavigatorAdapterImpl();
        }
        if (VideoAdapter.class.equals(tClass)){
            return (T)new VideoAdapterImpl();
        }
        if (VoiceAdapter.class.equals(tClass)){
            return (T)new VoiceAdapterImpl();
        }
        if (WebViewAdapter.class.equals(tClass)){
            return (T)new WebViewAdapterImpl();
        }
        if (AssistantAdapter.class.equals(tClass)){
            return (T)new JuAssistantAdapter();
        }
        if (TMSearchInitAdapter.class.equals(tClass)){
            return (T)new SearchInitAdapterImpl();
        }
        if (LocationAdapter.class.equals(tClass)){
            return (T)new JuLocationAdapter();
        }
        if (RichMediaSdkAdapter.class.equals(tClass)){
            return (T)new RichMediaSdkAdapterImpl();
        }
        if (FavoriteAdapter.class.equals(tClass)){
            return (T)new JuFavoriteAdapter();
        }
        if (BizConfigAdapter.class.equals(tClass)){
            return (T)new JuBizConfigAdapter();
        }
        if (ThemeAdapter.class.equals(tClass)){
            return (T)new ThemeColorAdapterImpl();
        }
        // Any unlisted type, and null, gives null, so callers must handle a missing adapter.
        return null;
    }
}
