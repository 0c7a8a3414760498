/*
 * Builds GE animation views from a parsed key/value map and forwards their load and interaction
 * events to an optional callback. It also reports whether the native library is available and
 * reads frame positions from any GEView.
 */
package com.taobao.ju.android.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.goldeneye.library.BitmapProvider;
import com.taobao.android.goldeneye.library.GEView;
import com.taobao.ju.android.adapters.JuGEViewAdapter;
import com.taobao.ju.android.ge.JuGEView;
import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.Map;

/**
 * Registered as a static injection targeting JuGEViewAdapter.
 */
@Implementation(target = JuGEViewAdapter.class, injectType = InjectType.STATIC)
public class JuGEViewProviderImpl  implements IGEViewProvider {

    /**
     * Map keys expected in extraMap by generateGEView.
     */
    public static final String KEY_GE_URL = "geURL";
    public static final String KEY_GE_INTERACTFLAGS = "geInteractFlags";
    /**
     * 生成一个ge 的view
     *
     * @param context  上下文
     * @param extraMap ge相关的json字符串的解析后的map对象 比如：{"geURL":"...","geInteractFlags":1}，geURL代表geUrl地址，geInteractFlags代表交互点击到的区域
     * @param callback 点击到相关区域的回调，可以为null
     */
    @Override
    public View generateGEView(Context context, Map extraMap, final GEViewCallback callback) {
        JuGEView juGEView = new JuGEView(context);
        if (extraMap != null) {
            String url = (String) extraMap.get(KEY_GE_URL);
            // The flags value may arrive as a numeric string or as a boxed integer. If it is
            // missing, unparseable or of another type, the unboxing or parsing throws, and the
            // flags are simply not set.
            int interactFlags;
            try {
                Object obj = extraMap.get(KEY_GE_INTERACTFLAGS);
                if (obj instanceof String) {
                    interactFlags = Integer.parseInt((String) obj);
                } else {
                    interactFlags = (int) obj;
                }
                juGEView.setFlags(interactFlags);
            } catch (Exception e) {

            }

            // A null or empty URL yields a view that never starts loading, but the callback wiring
            // below still applies.
            if (!TextUtils.isEmpty(url)) {
                juGEView.loadGE(url);
            }
        }
        // The progress callback is dropped, and a load error is reported to the caller as
        // onLoadFail.
        juGEView.setGELoadCallback(new GEView.GECallback() {

            @Override
            public void onLoadSuccess() {
                if (callback != null) {
                    callback.onLoadSuccess();
                }
            }

            @Override
            public void onLoadProgress(int i) {

            }

            @Override
            public void onLoadError() {
                if (callback != null) {
                    callback.onLoadFail();
                }
            }

            @Override
            public void onInteractEvent(long l) {
                if (callback != null) {
                    callback.onInteractEvent(l);
                }
            }
        });
        return juGEView;
    }

    /**
     * 是否支持ge功能
     *
     * @return true 表示支持 false表示不支持
     */
    @Override
    public boolean supportGE() {
        // The native library is initialised before querying JNI support, so the answer reflects
        // the loaded library.
        JuGEView.initSo();
        return BitmapProvider.isJniSupport();
    }

    @Override
    public int getCurrentFrameIndex(View view) {
        // Any view that is not a GEView, including null, reports 0. The same holds for
        // getTotalFrameCount.
        if(view instanceof GEView){
            return ((GEView) view).getCurrentFrameIndex();
        }
        return 0;
    }

    @Override
    public int getTotalFrameCount(View view) {
        if(view instanceof GEView){
            return ((GEView) view).getTotalFrameCount();
        }
        return 0;
    }
}
