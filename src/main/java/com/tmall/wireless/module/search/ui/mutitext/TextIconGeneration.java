/*
 * Builds or reuses a single-line, bold, centered TextView for a text icon. Its size and right
 * margin come from the icon's dp values, its background is optionally rounded and bordered, and
 * its text color and size come from IconProp or from defaults.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconProp;

public class TextIconGeneration extends IconGeneration {

	@TargetApi(16)
	@Override
	public View parse(Context context, IconMultiBean icon, int margin) {
		return parse(context, null, icon, margin);
	}

	@Override
	public View parse(Context context, View convertView, IconMultiBean icon, int margin) {
        TextView iconTxtView = null;
        if (icon == null) {
            return iconTxtView;
        }
        // A convertView that is not a TextView is replaced by a new one; a reused view keeps its
        // old background or text when this icon supplies none.
        if(convertView == null || !TextView.class.isInstance(convertView)) {
        	iconTxtView = new TextView(context);
        } else {
            iconTxtView = (TextView)convertView;
        }

		IconProp iconProp = icon.iconProp;

		final int widthPx = DeviceScreenUtil.dp2px(context, iconProp.width);
		final int heightPx = DeviceScreenUtil.dp2px(context, iconProp.height);
		// Sizes that convert to zero or less become WRAP_CONTENT, so the text and padding decide
		// them.
		final int width = widthPx <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : widthPx;
		final int height = heightPx <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : heightPx;

		LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(width, height);
		vp.setMargins(0, 0, DeviceScreenUtil.dp2px(context, margin), 0);
		iconTxtView.setPadding(DeviceScreenUtil.dp2px(context, 3.0f), 0, DeviceScreenUtil.dp2px(context, 3.0f), 0);
		iconTxtView.setLayoutParams(vp);
		iconTxtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		iconTxtView.setEllipsize(TextUtils.TruncateAt.END);

		iconTxtView.setMaxLines(1);
		iconTxtView.setSingleLine();


		GradientDrawable bgDrawable = createBackground(context, iconProp);
		if (bgDrawable != null) {
			if (Build.VERSION.SDK_INT >= 16) {
				iconTxtView.setBackground(bgDrawable);
			} else {
				iconTxtView.setBackgroundDrawable(bgDrawable);
			}
		}


		// An empty fontColor falls back to the gray search text color resource; a non-empty one
		// must be a form Color.parseColor accepts, such as "#RRGGBB".
		if (!TextUtils.isEmpty(iconProp.fontColor)) {
			iconTxtView.setTextColor(Color.parseColor(iconProp.fontColor));
		} else {
			iconTxtView.setTextColor(context.getResources().getColor(R.color.tm_search_text_color_gray));
		}

		// textSize counts only when it is all digits: "12" gives 12 dip, while "12.5" falls back
		// to two thirds of the height in integer math, so a height of 16 gives 10 dip.
		if (!TextUtils.isEmpty(iconProp.textSize) && TextUtils.isDigitsOnly(iconProp.textSize)) {
			iconTxtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(iconProp.textSize));
		}else{
            iconTxtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, icon.iconProp.height * 2 / 3);
        }

		if (!TextUtils.isEmpty(iconProp.textValue)) {
			iconTxtView.setText(iconProp.textValue);
		}

		iconTxtView.setGravity(Gravity.CENTER);

		return iconTxtView;
	}

	/**
	 * Returns null when neither backgroundColor nor borderColor is set, which leaves the view's
	 * background untouched; otherwise only the colors that are present are applied.
	 */
	private GradientDrawable createBackground(Context context, IconProp iconProp) {

		GradientDrawable gradientDrawable = null;

		if (!TextUtils.isEmpty(iconProp.backgroundColor)
				|| !TextUtils.isEmpty(iconProp.borderColor)) {
			gradientDrawable = new GradientDrawable();
			if (!TextUtils.isEmpty(iconProp.backgroundColor)) {
				gradientDrawable.setColor(Color.parseColor(iconProp.backgroundColor));
			}

			if (!TextUtils.isEmpty(iconProp.borderColor)) {
				// The border is always 0.5 dp wide.
				gradientDrawable.setStroke(DeviceScreenUtil.dp2px(context, 0.5f), Color.parseColor(iconProp.borderColor));
			}

			// cornerRadius is in dp and applies only when it is all digits, so "4" rounds the
			// corners and "4.5" leaves them square.
			if (!TextUtils.isEmpty(iconProp.cornerRadius) && TextUtils.isDigitsOnly(iconProp.cornerRadius)) {
				gradientDrawable.setCornerRadius(DeviceScreenUtil.dp2px(context, Integer.parseInt(iconProp.cornerRadius)));
			}
		}

		return gradientDrawable;
	}

    @Override
	public String getType() {
		return "text";
	}
}
