/*
 * Holds the colors of the active theme in a lazily created singleton. ThemeCreator reads one
 * string array resource per ThemeType at construction, keyed by type name; init selects one by
 * name, copies its three colors and sets hasTheme, and getColor0 to getColor2 parse the color at
 * that index, or white when no theme is active. barSkin is a public field that this class never
 * assigns; hasBarSkin only reports its isValid flag.
 */
package com.taobao.android.detail.kit.theme;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.taobao.android.detail.kit.model.theme.ThemeType;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.sdk.utils.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemeManager {

    private ArrayList<String> colors = new ArrayList<>();
    private boolean           hasTheme = false;
    private int THEME_COLOR_SIZE = 3; // xml 中配置的颜色数量必须是3个，否则抛出异常
    private String DEF_COLOR = "#FFFFFF"; // 没有主题时的默认颜色
    /**
     * Built with the instance, so DetailAdapterManager.appAdapter must already supply an
     * application when getInstance is first called.
     */
    private ThemeCreator themeCreator = new ThemeCreator();
    public BarSkin barSkin;              // 底部动效条配置

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * makes that single creation thread-safe.
     */
    private static class ThemeManagerHolder {
        public static final ThemeManager instance = new ThemeManager();
    }

    public static ThemeManager getInstance() {
        return ThemeManagerHolder.instance;
    }

    public void init(String themeName) {
        // An empty or unknown name clears hasTheme but leaves the old colors in the list; the
        // getters ignore them and return white.
        if (TextUtils.isEmpty(themeName) || themeCreator.getThemeByName(themeName) == null) {
            hasTheme = false;
            return;
        }
        String[] themeColors = themeCreator.getThemeByName(themeName);
        // Any length other than three throws before colors is touched, so the previously loaded
        // theme stays intact.
        if (themeColors.length != THEME_COLOR_SIZE) {
            throw new RuntimeException("the them color size is not " + THEME_COLOR_SIZE + ", theme name " + themeName);
        }
        colors.clear();
        for (String themeColor : themeColors) {
            colors.add(themeColor);
        }
        hasTheme = true;
    }

    public int getColor0() {
        return getColorByOrder(0);
    }

    public int getColor1() {
        return getColorByOrder(1);
    }

    public int getColor2() {
        return getColorByOrder(2);
    }

    public boolean hasTheme() {
        return hasTheme;
    }

    private int getColorByOrder(int order) {
        // E.g. after init with a known theme, getColor1 parses colors.get(1); with no theme, all
        // three getters return the parsed "#FFFFFF".
        return ColorUtils.parseColor(hasTheme ? colors.get(order) : DEF_COLOR);
    }

    public boolean hasBarSkin(){
        // A null barSkin counts as having no skin.
        return barSkin == null ? false : barSkin.isValid;
    }

    public static class BarSkin{
        public boolean isValid;
        public int textColor;
        public int iconColor;
        public int focusColor;
        public int bgColor;
        public Drawable bgImgDrawable;         // 可能是纯颜色
        public int iconBgColor;         // 活动icon背景色
    }

    private class ThemeCreator {

        public Resources resource;
        public HashMap<String, String[]> themes = new HashMap<>();

        public ThemeCreator() {
            this.resource = DetailAdapterManager.appAdapter.getApplication().getResources();
            init();
        }

        private void init() {
            for (ThemeType type : ThemeType.values()) {
                // If two types share a name, the later one in values() order replaces the earlier
                // array.
                themes.put(type.name, resource.getStringArray(type.resId));
            }
        }

        public String[] getThemeByName(String name) {
            return themes.get(name);
        }

    }
}
