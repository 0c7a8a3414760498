/*
 * Describes how a theme styles header and title images and icons. IconStyle maps the iconTheme
 * values "dark" and "light" to matching drawable resources. Any other value, including null,
 * yields 0 from the icon getters, meaning no styled icon.
 */
package com.taobao.ju.android.common.miscdata.theme;

import android.text.TextUtils;

import com.taobao.ju.android.common.R;

public class IconThemes {
    public static class IconStyle {
        public String headerImage;
        public String titleImage = null;
        public String iconTheme;

        public boolean hasHeaderImage() {
            // TextUtils.isEmpty treats both null and "" as having no image.
            return !TextUtils.isEmpty(headerImage);
        }

        public boolean hasTitleImage() {
            return !TextUtils.isEmpty(titleImage);
        }

        /**
         * Matching is exact and case-sensitive, so "Dark" counts as unstyled.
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
         * The dark check runs first, and the two values cannot both match, so the order does not
         * change the result.
         */
        public int getIconTopBarUpdate() {
            if (isDark()) {
                return R.drawable.jhs_icon_topbar_update;
            } else if (isLight()) {
                return R.drawable.jhs_icon_topbar_update_light;
            }

            return 0;
        }

        public int getIconNavbarBack() {
            if (isDark()) {
                return R.drawable.jhs_icon_navbar_back;
            } else if (isLight()) {
                return R.drawable.jhs_icon_navbar_back_light;
            }

            return 0;
        }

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
