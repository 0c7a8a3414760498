/*
 * Builds or reuses a TMImageView that shows an icon's image url, sized from the icon's dp width
 * and height with a right margin, for placement in a LinearLayout.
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

public class ImageIconGeneration extends IconGeneration {

	@Override
	public View parse(Context context, IconMultiBean icon, int margin) {
		// A null convertView means a new view is always created.
		return parse(context, null, icon, margin);
	}

	@Override
	public View parse(Context context, View convertView, IconMultiBean icon, int margin) {

        TMImageView iconTMImageView = null;

        if (icon == null) {
            return iconTMImageView;
        }

        // A convertView that is not a TMImageView is dropped and a new view is created instead.
        if(convertView == null || !TMImageView.class.isInstance(convertView)) {
        	iconTMImageView = new TMImageView(context);
        } else {
            iconTMImageView = (TMImageView)convertView;
        }
		IconProp iconProp = icon.iconProp;

		final int widthPx = DeviceScreenUtil.dp2px(context, iconProp.width);
		final int heightPx = DeviceScreenUtil.dp2px(context, iconProp.height);
		// Sizes that convert to zero or less fall back to WRAP_CONTENT, so a width of 0 lets the
		// image decide its own width.
		final int width = widthPx <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : widthPx;
		final int height = heightPx <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : heightPx;

        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(width,
					height);
		// margin is in dp, and only the right margin is set.
		vp.setMargins(0, 0, DeviceScreenUtil.dp2px(context, margin), 0);
		iconTMImageView.setLayoutParams(vp);
		iconTMImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iconTMImageView.disableDefaultPlaceHold(false);
		iconTMImageView.setImageUrl(icon.iconProp.url);

		return iconTMImageView;
	}

	@Override
	public String getType() {
		return "img";
	}
}
