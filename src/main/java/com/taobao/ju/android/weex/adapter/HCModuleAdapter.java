/*
 * Applies a Weex page's navigation-bar config to the hosting activity's action bar. It works only
 * when the activity is a JuActivity with a non-null action bar; otherwise nothing changes. Each
 * config field is applied only when it is non-empty, so unset fields keep the bar's current look.
 */
package com.taobao.ju.android.weex.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.aliweex.hc.IHCModuleAdapter;
import com.alibaba.aliweex.hc.NavBarConfig;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.fluent.ActivityViewWrapper;
import com.taobao.weex.utils.WXResourceUtils;

/**
 * 用于处理导航栏定制化的功能
 */
public class HCModuleAdapter implements IHCModuleAdapter {
    @Override
    public void updateActionBar(FragmentActivity activity, NavBarConfig navBarConfig) {
        // If any check here fails, the whole call does nothing.
        if (activity != null && navBarConfig != null && activity instanceof JuActivity && ((JuActivity) activity).getJuActionBar() != null) {
            JuActivity juActivity = (JuActivity) activity;
            ActionBarHelper actionBarHelper = juActivity.getJuActionBar();
            if (!TextUtils.isEmpty(navBarConfig.naviBarBgColor)) {
                actionBarHelper.setBackgroundColor(WXResourceUtils.getColor(navBarConfig.naviBarBgColor));
            }
            if (actionBarHelper.getCenter() != null) {
                ActivityViewWrapper center = actionBarHelper.getCenter();
                // Center content is chosen in priority order: text first, then image URL, then
                // Base64 image; only the first non-empty one is shown.
                if (!TextUtils.isEmpty(navBarConfig.naviCenterText)) {
                    center.showText(navBarConfig.naviCenterText);
                    // Text color is applied only together with center text.
                    if (!TextUtils.isEmpty(navBarConfig.naviCenterTextColor)) {
                        center.setTextColor(WXResourceUtils.getColor(navBarConfig.naviCenterTextColor));
                    }
                } else if (!TextUtils.isEmpty(navBarConfig.naviCenterImg)) {
                    center.showImageUrl(navBarConfig.naviCenterImg, null);
                } else if (!TextUtils.isEmpty(navBarConfig.naviCenterBase64Img)) {
                    // Decodes the Base64 string with DEFAULT flags into raw bytes, then into a
                    // bitmap.
                    byte[] bytes = Base64.decode(navBarConfig.naviCenterBase64Img, Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    BitmapDrawable drawable = new BitmapDrawable(bmp);
                    // Setting the screen's density makes the drawable scale to the display instead
                    // of drawing at raw pixel size.
                    drawable.setTargetDensity(activity.getResources().getDisplayMetrics());
                    center.showImageDrawable(drawable);
                }
            }
            // The right slot needs both the slot and an image URL; its image view is shown first,
            // then Phenix loads the URL into it.
            if (actionBarHelper.getRight() != null && !TextUtils.isEmpty(navBarConfig.naviRightImg)) {
                actionBarHelper.getRight().showImage();
                com.taobao.phenix.intf.Phenix.instance().with(juActivity).load(navBarConfig.naviRightImg).into(actionBarHelper.getRight().getImageView());
            }
        }
    }
}
