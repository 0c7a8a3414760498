/*
 * Holds one static instance per adapter type and returns it by the type's Class object. Fields
 * start as the NoOp classes of this package, except TMSearchInitAdapter, which starts as
 * TMSearchInitAdapterImpl. Each set method replaces one instance for all later getAdapter calls,
 * so a host app must call it before search code looks that adapter up; an instance fetched earlier
 * stays the old object.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.support.annotation.Keep;

import com.tmall.wireless.module.search.adapter.AssistantAdapter;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.EdgeComputerAdapter;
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
public class PluginAdapterFactory {
    /**
     * Each field is the current binding for one type; it holds null only if a setter stored null.
     */
    private static AssistantAdapter mAssistantAdapter = new NoOpAssistantAdapter();
    private static ConfigAdapter mConfigAdapter = new NoOpConfigAdapter();
    private static EdgeComputerAdapter mEdgeComputerAdapter = new NoOpEdgeComputerAdapter();
    /**
     * The only default shown here with a body that acts: its init starts the SDK.
     */
    private static TMSearchInitAdapter mTMSearchInitAdapter = new TMSearchInitAdapterImpl();
    private static LocationAdapter mLocationAdapter = new NoOpLocationAdapter();
    private static LoginAdapter mLoginAdapter = new NoOpLoginAdapter();
    private static NavigatorAdapter mNavigatorAdapter = new NoOpNavigatorAdapter();
    private static RichMediaSdkAdapter mRichMediaSdkAdapter = new NoOpRichMediaSdkAdapter();
    private static ThemeAdapter mSearchSkinAdapter = new NoOpSearchSkinAdapter();
    private static VideoAdapter mVideoAdapter = new NoOpVideoAdapter();
    private static VoiceAdapter mVoiceAdapter = new NoOpVoiceAdapter();
    private static WebViewAdapter mWebViewAdapter = new NoOpWebViewAdapter();
    private static FavoriteAdapter mFavoriteAdapter = new NoOpFavoriteAdapter();
    /**
     * Replaced only through setBizConfigAdapter below.
     */
    private static BizConfigAdapter mBizConfigAdapter = new NoOpBizConfigAdapter();


    /**
     * Compares adapterClass with each type by exact Class equality and returns the stored instance
     * cast to T. A subtype does not match: passing NoOpLoginAdapter.class instead of
     * LoginAdapter.class fails every check and yields null.
     */
    public static <T> T getAdapter(Class<T> adapterClass) {
        if (AssistantAdapter.class.equals(adapterClass)) {
            return (T) mAssistantAdapter;
        }

        if (ConfigAdapter.class.equals(adapterClass)) {
            return (T) mConfigAdapter;
        }

        if (EdgeComputerAdapter.class.equals(adapterClass)) {
            return (T) mEdgeComputerAdapter;
        }

        if (TMSearchInitAdapter.class.equals(adapterClass)) {
            return (T) mTMSearchInitAdapter;
        }

        if (LocationAdapter.class.equals(adapterClass)) {
            return (T) mLocationAdapter;
        }

        if (LoginAdapter.class.equals(adapterClass)) {
            return (T) mLoginAdapter;
        }

        if (NavigatorAdapter.class.equals(adapterClass)) {
            return (T) mNavigatorAdapter;
        }

        if (RichMediaSdkAdapter.class.equals(adapterClass)) {
            return (T) mRichMediaSdkAdapter;
        }

        // The ThemeAdapter key maps to mSearchSkinAdapter, which setSearchSkinAdapter replaces.
        if (ThemeAdapter.class.equals(adapterClass)) {
            return (T) mSearchSkinAdapter;
        }

        if (VideoAdapter.class.equals(adapterClass)) {
            return (T) mVideoAdapter;
        }

        if (VoiceAdapter.class.equals(adapterClass)) {
            return (T) mVoiceAdapter;
        }

        if (WebViewAdapter.class.equals(adapterClass)) {
            return (T) mWebViewAdapter;
        }

        if (FavoriteAdapter.class.equals(adapterClass)) {
            return (T) mFavoriteAdapter;
        }
        if (BizConfigAdapter.class.equals(adapterClass)) {
            return (T) mBizConfigAdapter;
        }
        // Null for any unlisted class and for a null argument, so callers need a null check before
        // use.
        return null;
    }

    /**
     * Each setter overwrites its field without a null check; storing null makes getAdapter return
     * null for that type until the next setter call.
     */
    public static void setAssistantAdapter(AssistantAdapter assistantAdapter) {
        mAssistantAdapter = assistantAdapter;
    }

    public static void setConfigAdapter(ConfigAdapter configAdapter) {
        mConfigAdapter = configAdapter;
    }

    public static void setEdgeComputerAdapter(EdgeComputerAdapter edgeComputerAdapter) {
        mEdgeComputerAdapter = edgeComputerAdapter;
    }

    public static void setTMSearchInitAdapter(TMSearchInitAdapter tmSearchInitAdapter) {
        mTMSearchInitAdapter = tmSearchInitAdapter;
    }

    public static void setLocationAdapter(LocationAdapter locationAdapter) {
        mLocationAdapter = locationAdapter;
    }

    public static void setLoginAdapter(LoginAdapter loginAdapter) {
        mLoginAdapter = loginAdapter;
    }

    public static void setNavigatorAdapter(NavigatorAdapter navigatorAdapter) {
        mNavigatorAdapter = navigatorAdapter;
    }

    public static void setRichMediaSdkAdapter(RichMediaSdkAdapter richMediaSdkAdapter) {
        mRichMediaSdkAdapter = richMediaSdkAdapter;
    }

    /**
     * Stores the instance returned for ThemeAdapter.class.
     */
    public static void setSearchSkinAdapter(ThemeAdapter searchSkinAdapter) {
        mSearchSkinAdapter = searchSkinAdapter;
    }

    public static void setVideoAdapter(VideoAdapter videoAdapter) {
        mVideoAdapter = videoAdapter;
    }

    public static void setVoiceAdapter(VoiceAdapter voiceAdapter) {
        mVoiceAdapter = voiceAdapter;
    }

    public static void setWebViewAdapter(WebViewAdapter webViewAdapter) {
        mWebViewAdapter = webViewAdapter;
    }

    public static void setFavoriteAdapter(FavoriteAdapter favoriteAdapter) {
        mFavoriteAdapter = favoriteAdapter;
    }

    /**
     * Accepts NoOpBizConfigAdapter or a subclass of it and stores it as the BizConfigAdapter
     * binding.
     */
    public static void setBizConfigAdapter(NoOpBizConfigAdapter bizConfigAdapter) {
        mBizConfigAdapter = bizConfigAdapter;
    }

}
