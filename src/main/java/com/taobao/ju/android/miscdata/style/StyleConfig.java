/*
 * Plain holders for page and theme style values. ThemeStyle maps its iconTheme string to the dark
 * or light variant of three drawable resources, or to 0 when neither applies.
 */
package com.taobao.ju.android.miscdata.style;

import android.text.TextUtils;

import com.taobao.ju.android.R;

public class StyleConfig {

	public static class PageStyle {

		public String homeTopBackground;
		public String tabPageBackgroundColor;
	}

	public static class ThemeStyle {

		public String headerImage;
		public String iconTheme;
		public String titleImage;

		public boolean hasHeaderImage() {
			return !TextUtils.isEmpty(headerImage);
		}

		public boolean isStyled() {
			return isDark() || isLight();
		}

		/**
		 * The match is exact and case-sensitive. "Dark" or a null iconTheme is neither dark nor
		 * light, so isStyled is false.
		 */
		public boolean isDark() {
			return "dark".equals(iconTheme);
		}

		public boolean isLight() {
			return "light".equals(iconTheme);
		}

		/**
		 * 获取相应的upate图标资源Id，跟icon的theme有关
		 */
		public int getIconTopBarUpdate() {
			if (isDark()) {
				return R.drawable.jhs_icon_topbar_update;
			} else if (isLight()) {
				return R.drawable.jhs_icon_topbar_update_light;
			}
			// 0 is never a valid resource id, so it tells the caller there is no themed icon. The
			// same fallback appears in the two methods below.
			return 0;
		}

		/**
		 * 获取相应的返回键图标资源Id，跟icon的theme有关
		 */
		public int getIconNavbarBack() {
			if (isDark()) {
				return R.drawable.jhs_icon_navbar_back;
			} else if (isLight()) {
				return R.drawable.jhs_icon_navbar_back_light;
			}
			return 0;
		}

		/**
		 * 获取相应的关闭键图标资源Id，跟icon的theme有关
		 */
		public int getIconActionBarClose() {
			if (isDark()) {
				return R.drawable.jhs_ic_actionbar_colse;
			} else if (isLight()) {
				return R.drawable.jhs_ic_actionbar_colse_light;
			}
			return 0;
		}
	}
}
