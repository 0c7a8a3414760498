/*
 * Builds a JuGEView from a parameter map holding a URL and interaction flags, attaches a callback
 * adapter, and answers support and frame queries for views passed back in.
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
public class GEViewProviderImpl implements IGEViewProvider {

    public static final String KEY_GE_URL = "geURL";
    public static final String KEY_GE_INTERACTFLAGS = "geInteractFlags";

    public GEViewProviderImpl() {
    }

    @Override
    public View generateGEView(Context context, Map geParams, GEViewCallback geViewCallback) {
        JuGEView geView = new JuGEView(context);
        if (geParams != null) {
            String url = (String) geParams.get(KEY_GE_URL);

            try {
                // Flags may arrive as a numeric String or an Integer, so "3" and 3 both give
                // setFlags(3); a missing value fails unboxing and a non-numeric string fails
                // parsing, and either exception skips setFlags.
                Object interactFlags = geParams.get(KEY_GE_INTERACTFLAGS);
                int flags = 0;
                if (interactFlags instanceof String) {
                    flags = Integer.parseInt((String) interactFlags);
                } else {
                    flags = (Integer) interactFlags;
                }
                geView.setFlags(flags);
            } catch (Exception ex) {
                //ignore
            }

            // A null or empty URL leaves the view created but with nothing loaded.
            if (!TextUtils.isEmpty(url)) {
                geView.loadGE(url);
            }
        }
        // The adapter is attached even when geParams is null, pairing this provider with the
        // caller's callback.
        geView.setGELoadCallback(new GEViewCallbackAdapter(this, geViewCallback));
        return geView;
    }

    @Override
    public boolean supportGE() {
        // JuGEView.initSo runs before the JNI support check, so every support query also triggers
        // it.
        JuGEView.initSo();
        return BitmapProvider.isJniSupport();
    }

    @Override
    public int getCurrentFrameIndex(View geView) {
        // Views that are not GEView instances, including null, report frame 0.
        int currFrameIndex = 0;
        if (geView instanceof GEView) {
            currFrameIndex = ((GEView) geView).getCurrentFrameIndex();
        }
        return currFrameIndex;
    }

    @Override
    public int getTotalFrameCount(View geView) {
        // As with the frame index, anything that is not a GEView reports a count of 0.
        int totalFrameCount = 0;
        if (geView instanceof GEView) {
            totalFrameCount = ((GEView) geView).getTotalFrameCount();
        }
        return totalFrameCount;
    }
}
