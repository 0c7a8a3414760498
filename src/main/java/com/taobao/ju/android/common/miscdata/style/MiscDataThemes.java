/*
 * ThemeInfo holds header and title image strings and an iconTheme value. "dark" or "light" selects
 * one of two drawable sets for the top-bar update, back and close icons. Any other iconTheme,
 * including null, makes each icon getter return 0, which is never a valid resource id.
 */
package com.taobao.ju.android.common.miscdata.style;

import android.text.TextUtils;

import com.taobao.ju.android.R;

public class MiscDataThemes {


    public static class ThemeInfo {
        public String headerImage;
        public String titleImage;
        public String iconTheme;

        public boolean hasHeaderImage() {
            // null and the empty string both count as no image.
            return !TextUtils.isEmpty(headerImage);
        }

        public boolean hasTitleImage() {
            return !TextUtils.isEmpty(titleImage);
        }

        public boolean isStyled() {
            // Matching is exact and case-sensitive, so for example "Dark" or " dark" leaves the
            // theme unstyled.
            return isDark() || isLight();
        }

        public boolean isDark() {
            // Calling equals on the literal avoids a NullPointerException when iconTheme is null.
            return "dark".equals(iconTheme);
        }

        public boolean isLight() {
            return "light".equals(iconTheme);
        }

        // “更新”按钮图标
        public int getIconTopBarUpdate() {
            if (isDark()) return R.drawable.jhs_icon_topbar_update;
            else if (isLight()) return R.drawable.jhs_icon_topbar_update_light;
            else return 0;
        }

        // “返回”按钮图标
        public int getIconNavbarBack() {
            if (isDark()) return R.drawable.jhs_icon_navbar_back;
            else if (isLight()) return R.drawable.jhs_icon_navbar_back_light;
            else return 0;
        }

        // “关闭”按钮图标
        public int getIconActionBarClose() {
            if (isDark()) {
                return R.drawable.jhs_ic_actionbar_colse;
            } else if (isLight()) {
                return R.drawable.jhs_ic_actionbar_colse_light;
            } else {
                return 0;
            }

        }

    }
}
