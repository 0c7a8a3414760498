/*
 * Applies a Weex page's HCConfig navigation settings to the JuActionBar of a JuActivity; any other
 * activity, or one without an action bar, is left unchanged. The background color is set when
 * given. The center item shows text, an image URL or a base64 image, in that order of priority,
 * and the right item loads an image through Phenix.
 */
package com.taobao.ju.android.weex.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.aliweex.hc.HCConfig;
import com.alibaba.aliweex.hc.IHCModuleAdapter;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.item.ABItemCenter;
import com.taobao.phenix.intf.Phenix;
import com.taobao.weex.utils.WXResourceUtils;

public class JuWXHCModule implements IHCModuleAdapter {

    @Override
    public void updateActionBar(FragmentActivity activity, HCConfig pageConfig) {
        if(activity == null || pageConfig == null) {
            return;
        }
        if(activity instanceof JuActivity){
            if(((JuActivity) activity).getJuActionBar() !=null){

                JuActivity mActivity = (JuActivity) activity;
                JuActionBar mJuActionBar = mActivity.getJuActionBar();
                if (!TextUtils.isEmpty(pageConfig.naviBarBgColor)) {
                    // WXResourceUtils.getColor turns the config's color string into an int color.
                    int color = WXResourceUtils.getColor(pageConfig.naviBarBgColor);
                    mJuActionBar.setBackgroundColor(color);
                }

                if(mJuActionBar.getCenter()!=null){
                    ABItemCenter center = mJuActionBar.getCenter();
                    // Only the first non-empty source is used: text wins over naviCenterImg, which
                    // wins over naviCenterBase64Img; the text color applies only alongside text.
                    if (!TextUtils.isEmpty(pageConfig.naviCenterText)) {
                        center.showText(pageConfig.naviCenterText);
                        if (!TextUtils.isEmpty(pageConfig.naviCenterTextColor)) {
                            int color = WXResourceUtils.getColor(pageConfig.naviCenterTextColor);
                            center.setTextColor(color);
                        }
                    }else if (!TextUtils.isEmpty(pageConfig.naviCenterImg)) {
                        center.showImageUrl(pageConfig.naviCenterImg,null);
                    } else if( !TextUtils.isEmpty(pageConfig.naviCenterBase64Img)){
                        // The base64 payload is decoded to bytes and then to a Bitmap;
                        // setTargetDensity sizes the drawable for this screen's density.
                        byte[] decodedString = Base64.decode(pageConfig.naviCenterBase64Img, Base64.DEFAULT);
                        Bitmap tempBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(tempBitmap);
                        bitmapDrawable.setTargetDensity(activity.getResources().getDisplayMetrics());
                        center.showImageDrawable(bitmapDrawable);
                    }
                }


                if(mJuActionBar.getRight() !=null){

                    // The right item gets an image only when naviRightImg is set; showImage is
                    // called before Phenix loads the URL into the item's ImageView.
                    if (!TextUtils.isEmpty(pageConfig.naviRightImg)) {
                        mJuActionBar.getRight().showImage();
                        Phenix.instance().with(mActivity).load(pageConfig.naviRightImg).into(mJuActionBar.getRight().getImageView());
                    }

                }

            }
        }

    }
}
