/*
 * Maps the shared icon type constants to drawable resources for the dialog and toast widgets.
 */
package com.tmall.wireless.ui.widget;

import com.taobao.ju.android.R;

/**
 * 控件公用的图标类型
 */
public class TMWidgetBase{

	public static final int ICON_NONE = -1;
	public static final int ICON_DEFAULT = 0;
	public static final int ICON_ERROR = 1;
	public static final int ICON_SUCCESS = 2;
	public static final int ICON_ALARM = 3;

	// 图标类型转为资源 id，其他值视为资源 id 原样返回
	public static int getIconRes(int iconType) {
		int iconRes;
		// ICON_NONE also maps to the default icon; a caller that wants no icon hides the view
		// itself, as TMDialog.setDialogTitleIcon does.
		switch (iconType) {
		case ICON_DEFAULT:
		case ICON_NONE:
			iconRes = R.drawable.tm_dialog_default_icon;
			break;
		case ICON_ERROR:
			iconRes = R.drawable.tm_dialog_err_icon;
			break;
		case ICON_SUCCESS:
			iconRes = R.drawable.tm_dialog_suc_icon;
			break;
		case ICON_ALARM:
			iconRes = R.drawable.tmall_icon_wait;
			break;
		default:
			iconRes = iconType;
			break;
		}
		return iconRes;
	}


}
