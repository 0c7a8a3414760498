/*
 * Holds theme strings for the web title bar and the home title; StyleWebTitle derives its flags
 * from these strings.
 */
package com.taobao.ju.android.compat.ui.themeinfo;

import android.text.TextUtils;

public class AppThemeData {
    public static class StyleWebTitle {
        public String headerImage;
        public String titleImage;
        public String iconTheme;

        public StyleWebTitle() {
            super();
        }

        public boolean hasHeaderImage() {
            // A null or empty header image counts as absent.
            return TextUtils.isEmpty(this.headerImage) ? false : true;
        }

        public boolean isStyled() {
            // Only the exact lowercase values dark or light count as styled; null or any other
            // value gives false.
            boolean styled = this.isDark() ? true : this.isLight();
            return styled;
        }

        public boolean isDark() {
            return "dark".equals(this.iconTheme);
        }

        public boolean isLight() {
            return "light".equals(this.iconTheme);
        }
    }
    public static class StyleHomeTitle {
        public String tabPageBackgroundColor;
        public String homeTopBackground;

        public StyleHomeTitle() {
            super();
        }
    }
}
