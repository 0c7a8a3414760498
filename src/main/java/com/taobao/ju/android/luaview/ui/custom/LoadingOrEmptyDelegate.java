/*
 * Keeps an optional loading view and an optional empty-page image, both found by id in a host
 * layout. showContent hides both, reads a drawable name from the fragment's parameters, and shows
 * that image at its own aspect ratio when the name resolves, otherwise the loading view. init must
 * run before showContent, or neither view is found. removeLoadingOrEmpty detaches both views from
 * a parent layout.
 */
package com.taobao.ju.android.luaview.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.luaview.JuLuaViewFragment;
import com.taobao.luaview.util.ParamUtil;

import unnamed.IntentExtras;

public class LoadingOrEmptyDelegate {
    /**
     * Parameter key whose value names a drawable used as the empty-page image.
     */
    private static final String PARAM_LOADING_TYPE_EMPTY_RES = "lv_loading_empty_res";
    private View mLoading = null;
    private RatioJuImageView mEmptyImage = null;

    public void init(View view, Integer loadId) {
        init(view, loadId, null);
    }

    /**
     * A null view or id skips that lookup, so the matching field keeps its earlier value.
     */
    public void init(View view, Integer loadId, Integer emptyId) {
        if (view != null) {
            if (loadId != null) {
                mLoading = view.findViewById(loadId);
            }
            if (emptyId != null) {
                mEmptyImage = (RatioJuImageView) view.findViewById(emptyId);
            }
        }
    }

    /**
     * Does nothing unless the parent is a ViewGroup; views that are not its children are simply
     * not found there.
     */
    public void removeLoadingOrEmpty(View parentLayout) {
        if (parentLayout instanceof ViewGroup) {
            if (mLoading != null) {
                ((ViewGroup) parentLayout).removeView(mLoading);
            }
            if (mEmptyImage != null) {
                ((ViewGroup) parentLayout).removeView(mEmptyImage);
            }
        }
    }


    /**
     * 展现内容之前需要先调用此函数
     * 如果参数指定空白页图片且能找到，则展现该图片；否则展现loading
     */
    public void showContent(Context context, Fragment fragment) {
        reset();
        Bundle bundle = null;
        // For JuLuaViewFragment the original params are read instead of the fragment arguments.
        if (fragment instanceof JuLuaViewFragment) {
            bundle = ((JuLuaViewFragment) fragment).getOriginalParams();
        } else if (fragment != null) {
            bundle = fragment.getArguments();
        }
        String emptyResName = IntentExtras.getStringValueOr(bundle, PARAM_LOADING_TYPE_EMPTY_RES, (String) null);
        Drawable emptyDraweble = getDrawable(context, emptyResName);
        if (emptyDraweble != null) {
            showLVEmpty(emptyDraweble);
        } else {
            showLVLoading();
        }
    }

    // loading和empty互斥
    private void reset() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        if (mEmptyImage != null) {
            mEmptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the name up, after ParamUtil.getFileNameWithoutPostfix, as a drawable in the app
     * package; an unknown name gives id 0, getDrawable throws, and null is returned, so loading is
     * shown.
     */
    private Drawable getDrawable(Context context, String fileName) {
        if (fileName != null && context != null) {
            Resources resources = context.getResources();
            String bname = ParamUtil.getFileNameWithoutPostfix(fileName);
            int resId = resources.getIdentifier(bname, "drawable", context.getPackageName());
            Drawable drawable;
            try {
                drawable = resources.getDrawable(resId);
            } catch (Exception e) {
                drawable = null;
            }
            return drawable;
        }
        return null;
    }

    // 显示空白页图片，并按图片宽高比调整
    private void showLVEmpty(Drawable drawable) {
        if (mEmptyImage != null && drawable != null) {
            try {
                mEmptyImage.setVisibility(View.VISIBLE);
                mEmptyImage.setImageDrawable(drawable);
                // A drawable that is not a BitmapDrawable makes this cast throw; the catch then
                // leaves the image visible with its drawable set but its ratio unchanged.
                BitmapDrawable bd = (BitmapDrawable) drawable;
                int h = bd.getBitmap().getHeight();
                int w = bd.getBitmap().getWidth();
                mEmptyImage.updateRatio(w, h, 0);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    private void showLVLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }
}
