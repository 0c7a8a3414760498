/*
 * Creates JuGEView instances from a data map and answers questions about GE support and frames.
 * generateGEView reads the URL and interaction flags from the map, starts a load only when the URL
 * is non-empty, and then attaches a GEViewCallbackAdapter that wraps the caller's callback. The
 * frame queries return 0 for any view that is not a GEView.
 */
package com.taobao.ju.android.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.goldeneye.library.BitmapProvider;
import com.taobao.android.goldeneye.library.GEView;
import com.taobao.ju.android.bridge.GEViewHelper;
import com.taobao.ju.android.ge.JuGEView;
import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.Map;

@Implementation(injectType = InjectType.STATIC, target = GEViewHelper.class)
public class GEViewProvider implements IGEViewProvider {

    public static final String KEY_GE_URL = "geURL";
    public static final String KEY_GE_INTERACTFLAGS = "geInteractFlags";

    @Override
    public View generateGEView(Context context, Map dataMap, final GEViewCallback callback) {
        JuGEView juGEView = new JuGEView(context);
        // A null map yields a view with no flags, no load started and only the callback attached.
        if (null != dataMap) {
            String geUrl = (String) dataMap.get(KEY_GE_URL);
            try {
                Object o = dataMap.get(KEY_GE_INTERACTFLAGS);
                // The flags may arrive as a String or an Integer, so "3" and 3 both set 3. An
                // unparsable string, another type, or null (unboxed to int) throws; the exception
                // is swallowed and the flags stay unset.
                juGEView.setFlags((o instanceof String) ? Integer.parseInt((String) o) : (Integer) o);
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(geUrl)) {
                juGEView.loadGE(geUrl);
            }
        }
        // The adapter is attached even when callback is null, because it checks for null on each
        // event.
        juGEView.setGELoadCallback(new GEViewCallbackAdapter(this, callback));
        return juGEView;
    }

    @Override
    public boolean supportGE() {
        // initSo() runs on every call, before the JNI check is made.
        JuGEView.initSo();
        return BitmapProvider.isJniSupport();
    }

    @Override
    public int getCurrentFrameIndex(View view) {
        return view instanceof GEView ? ((GEView) view).getCurrentFrameIndex() : 0;
    }

    @Override
    public int getTotalFrameCount(View view) {
        return view instanceof GEView ? ((GEView) view).getTotalFrameCount() : 0;
    }
}
