/*
 * Applies navigation-bar settings from a Weex page to the action bar of a JuActivity. Each string
 * field of naviBar is checked for emptiness, and only non-empty fields change the bar. The
 * background colour is set first, then at most one center element, then the right-side image. The
 * bar's center and right parts are each null-checked, so a bar lacking one still gets the others.
 */
package com.taobao.ju.android.weexadapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.aliweex.hc.IHCModuleAdapter;
import com.alibaba.aliweex.hc.b_2;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.navbar.ActionBarCenter;
import com.taobao.phenix.intf.c;
import com.taobao.weex.utils.WXResourceUtils;

public class HcModuleAdapter implements IHCModuleAdapter {
    @Override
    public void updateActionBar(FragmentActivity activity, b_2 naviBar) {

        // Any other activity type, a null argument or a missing action bar makes the whole call a
        // no-op; the casts below depend on the instanceof check.
        if(null != activity && null != naviBar && activity instanceof JuActivity && ((JuActivity)activity).getJuActionBar() != null) {
            ActionBarController bar = ((JuActivity)activity).getJuActionBar();
            if(!TextUtils.isEmpty(naviBar.naviBarBgColor)){
                bar.setBackgroundColor(WXResourceUtils.getColor(naviBar.naviBarBgColor));
            }

            if(bar.getCenter() != null){
                ActionBarCenter center = bar.getCenter();
                // Center content follows a priority order: text beats an image URL, which beats a
                // base64 image, and only the first non-empty one is shown. The text colour is
                // applied only when text is shown, so a colour set with an image is ignored.
                if(!TextUtils.isEmpty(naviBar.naviCenterText))
                {
                    center.showText(naviBar.naviCenterText);
                    if(!TextUtils.isEmpty(naviBar.naviCenterTextColor)){
                        center.setTextColor(WXResourceUtils.getColor(naviBar.naviCenterTextColor));
                    }
                }
                else if(!TextUtils.isEmpty(naviBar.naviCenterImg))
                {
                    center.showImageUrl(naviBar.naviCenterImg,null);
                }
                else if(!TextUtils.isEmpty(naviBar.naviCenterBase64Img))
                {
                    // The base64 string is decoded to raw image bytes, and BitmapFactory then
                    // builds a bitmap from the whole array.
                    byte[] decodedString = Base64.decode(naviBar.naviCenterBase64Img, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    BitmapDrawable drawable = new BitmapDrawable(decodedByte);
                    // Setting the target density to the screen's metrics makes the drawable scale
                    // the bitmap for this display.
                    drawable.setTargetDensity(activity.getResources().getDisplayMetrics());
                    center.showImageDrawable(drawable);
                }
            }

            if(bar.getRight() != null) {
                if(!TextUtils.isEmpty(naviBar.naviRightImg)){
                    bar.getRight().showImage();
                    // The right slot is switched to image mode before the image URL is loaded into
                    // its ImageView.
                    c.instance().with(((JuActivity)activity)).load(naviBar.naviRightImg).into(bar.getRight().getImageView());
                }
            }
        }
    }
}
