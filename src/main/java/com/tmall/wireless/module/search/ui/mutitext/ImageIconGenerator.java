/*
 * Renders an image-type bean as a TMImageView sized from its dp width and height, with a right
 * margin that spaces it within a row, fitted centered and pointed at the bean's URL.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconProp;
import com.tmall.wireless.ui.widget.TMImageView;

public class ImageIconGenerator extends IconGenerator {
    @Override
    public View parse(Context context, IconMultiBean bean, int rightMargin) {
        // Passing no reuse view means this always builds a new view.
        return parse(context, null, bean, rightMargin);
    }

    @Override
    public View parse(Context context, View reuseView, IconMultiBean bean, int rightMargin) {
        if (bean == null){
            return null;
        }
        TMImageView imageView;
        // Only a TMImageView is reused; any other reuseView is ignored and a new view is created.
        if (reuseView != null && TMImageView.class.isInstance(reuseView)){
            imageView = (TMImageView) reuseView;
        } else {
            imageView = new TMImageView(context);
        }
        IconProp iconProp = bean.iconProp;
        int pxWidth = DeviceScreenUtil.dp2px(context, iconProp.width);
        int pxHeight = DeviceScreenUtil.dp2px(context, iconProp.height);
        // A dp size that converts to zero or less falls back to WRAP_CONTENT, so the loaded
        // image's own size decides that side.
        if(pxWidth<=0){
            pxWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        if(pxHeight <= 0){
            pxHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pxWidth, pxHeight);
        // rightMargin is given in dp, like the sizes, and becomes the gap after this icon.
        params.setMargins(0, 0, DeviceScreenUtil.dp2px(context, rightMargin), 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.disableDefaultPlaceHold(false);
        imageView.setImageUrl(bean.iconProp.url);
        return imageView;
    }
    @Override
    public String getType() {
        return IMG;
    }
}
