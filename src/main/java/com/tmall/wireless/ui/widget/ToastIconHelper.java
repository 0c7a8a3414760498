/*
 * Style constants run from -1 to 3, and getIconRes resolves them with one switch.
 */
package com.tmall.wireless.ui.widget;

import com.taobao.ju.android.R;

/**
 * Maps a toast icon style to its drawable resource; other values are returned unchanged.
 */
public class ToastIconHelper {

	public static final int  ICON_NONE = -1;

	public static final int ICON_DEFAULT = 0;

	public static final int ICON_ERROR = 1;

	public static final int ICON_SUCCESS = 2;

	public static final int ICON_ALARM = 3;

	public static int getIconRes(int style) {
		int iconResId;
		switch (style){
			// ICON_NONE resolves to the default icon, so -1 still yields an icon.
			case ICON_NONE:
			case ICON_DEFAULT:
				iconResId = R.drawable.tm_dialog_default_icon;
				break;
			case ICON_ERROR:
				iconResId = R.drawable.tm_dialog_err_icon;
				break;
			case ICON_SUCCESS:
				iconResId = R.drawable.tm_dialog_suc_icon;
				break;
			case ICON_ALARM:
				iconResId = R.drawable.tmall_icon_wait;
				break;
			default:
				// Values outside -1 to 3 pass through, so a caller may hand in a drawable id
				// directly; an id equal to 0 to 3 would be remapped instead.
				iconResId = style;
		}

		return iconResId;

	}
}
