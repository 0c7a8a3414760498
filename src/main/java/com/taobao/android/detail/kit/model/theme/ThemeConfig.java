/*
 * Holds a theme name, which is "theme1" unless a caller changes it.
 */
package com.taobao.android.detail.kit.model.theme;

public class ThemeConfig {

    public String defaultTheme = "theme1";
}
