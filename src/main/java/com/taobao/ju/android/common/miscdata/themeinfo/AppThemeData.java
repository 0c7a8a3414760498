/*
 * Holds theme settings for a web page title bar: optional header and promotional image addresses,
 * plus an icon theme string that selects dark or light drawable resources for the refresh, back
 * and close icons, with 0 returned when neither theme matches.
 */
package com.taobao.ju.android.common.miscdata.themeinfo;

import android.text.TextUtils;

import com.taobao.ju.android.R;

public class AppThemeData {

    public static class StyleWebTitle {

        public String headerImage;// 标题头图
        public String titleImage;// 标题推广图
        public String iconTheme;// 图标黑白，取值：dark，light

        /**
         * A null or empty string counts as no image.
         */
        public boolean hasHeaderImage() {
            return !TextUtils.isEmpty(headerImage);
        }

        public boolean hasTitleImage() {
            return !TextUtils.isEmpty(titleImage);
        }

        /**
         * Matching is exact and case-sensitive, so null or "Dark" leaves the title bar unstyled.
         */
        public boolean isStyled() {
            return isDark() || isLight();
        }

        public boolean isDark() {
            return "dark".equals(iconTheme);
        }

        public boolean isLight() {
            return "light".equals(iconTheme);
        }

        /**
         * For example, "light" yields the _light drawable, while an unset theme yields 0, meaning
         * no resource.
         */
        public int getIconTopBarUpdate() {
            if (isDark())
                return R.drawable.jhs_icon_topbar_update;
            else if (isLight())
                return R.drawable.jhs_icon_topbar_update_light;
            else
                return 0;
        }

        public int getIconNavbarBack() {
            if (isDark())
                return R.drawable.jhs_icon_navbar_back;
            else if (isLight())
                return R.drawable.jhs_icon_navbar_back_light;
            else
                return 0;
        }

        public int getIconActionBarClose() {
            if (isDark())
                return R.drawable.jhs_ic_actionbar_colse;
            else if (isLight())
                return R.drawable.jhs_ic_actionbar_colse_light;
            else
                return 0;
        }
    }

}
