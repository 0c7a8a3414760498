/*
 * Holds the process-wide theme palette and bar skin used by detail views. On first access, the
 * singleton builds a cache that reads one string array per ThemeType from application resources.
 * init then selects a theme by name and copies its color strings, and the getColor methods parse
 * them, falling back to white when no theme is active. The bar skin is stored separately and
 * counts as present only when it is set and marked valid.
 */
package com.taobao.android.detail.kit.theme;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.taobao.android.detail.kit.model.theme.ThemeType;
import com.taobao.android.detail.sdk.utils.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主题颜色.
 */
public class ThemeColors {

    private ArrayList<String> themeColorNames = new ArrayList<>();

    private boolean themeEnabled = false;

    /**
     * Every theme array must have exactly this many entries, matching the getColor0 to getColor2
     * accessors.
     */
    private int colorCount = 3;
    private String defaultColor = "#FFFFFF";

    private ThemeCache themeCache = new ThemeCache();
    private BarSkin barSkin;

    private static class SingletonHolder {
        public static final ThemeColors instance = new ThemeColors();
    }

    public static ThemeColors getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * An empty name, or a name absent from the cache, disables the theme without clearing
     * previously copied colors. A cached array of the wrong length throws before any state
     * changes.
     */
    public void init(String themeName) {

        if (!TextUtils.isEmpty(themeName)&&themeCache.getColors(themeName)!=null){

            String[] colors = themeCache.getColors(themeName);
            if (colors.length!=colorCount)
                throw new RuntimeException("the them color size is not "+colorCount+", theme name "+themeName);
            themeColorNames.clear();
            for (String color : colors) {
                themeColorNames.add(color);
            }
            themeEnabled = true;
        }else{
            themeEnabled = false;
        }
    }

    public int getColor0() {
        return getColorAt(0);
    }

    public int getColor1() {
        return getColorAt(1);
    }

    public int getColor2() {
        return getColorAt(2);
    }

    public boolean hasTheme(){
        return themeEnabled;
    }

    private int getColorAt(int index) {
        return ColorUtils.parseColor(themeEnabled?themeColorNames.get(index) : defaultColor);
    }

    // 按主题名缓存资源中的颜色数组
    private class ThemeCache {
        private HashMap<String,String[]> colorsByName = new HashMap<>();
        private Resources resources = null;

        public ThemeCache(){
            // The application adapter must already be set up, because this cache is built when the
            // singleton is first created.
            resources = DetailAdapterManager.appAdapter.getApplication().getResources();
            loadThemes();
        }

        private void loadThemes() {
            for (ThemeType themeType : ThemeType.values()) {
                String[] colorNames = resources.getStringArray(themeType.resId);
                colorsByName.put(themeType.name,colorNames);
            }
        }
        public String[] getColors(String name){
            return colorsByName.get(name);
        }
    }

    /**
     * 皮肤配置
     */
    public static class BarSkin{
        public int bgColor;
        public int textColor;
        public int iconColor;
        public int iconBgColor;
        public int focusColor;
        public Drawable bgImgDrawable;
        public boolean isValid;
    }

    public void setBarSkin(BarSkin barSkin){
        this.barSkin = barSkin;
    }

    public BarSkin getBarSkin(){
        return this.barSkin;
    }

    public boolean hasBarSkin(){
        // A null skin and an invalid skin both count as absent.
        return barSkin == null ? false : barSkin.isValid;
    }
}
