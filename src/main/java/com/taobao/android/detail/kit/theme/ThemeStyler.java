/*
 * Applies and looks up style-kit styles for component views. Both entry points build a style key
 * by joining the component's style string (empty when absent) with an experiment id. They resolve
 * the theme group through getThemeGroup, which falls back to the registered default config when
 * the requested group is empty or unknown to the StyleManager.
 */
package com.taobao.android.detail.kit.theme;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.model.theme.ThemeConfig;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.tmall.stylekit.manager.RenderManager;
import com.tmall.stylekit.manager.StyleManager;

import java.util.HashMap;

public class ThemeStyler {
    /**
     * Used until registerDefaultThemeConfig replaces it.
     */
    private static ThemeConfig defaultThemeConfig = new ThemeConfig();

    public static void renderView(View view, ComponentViewModel viewModel, String expId){
        String style;
        String themeGroup ;
        if(viewModel != null && viewModel.component != null){
            style = viewModel.component.style;
            themeGroup = getThemeGroup(viewModel.themeGroup);
            if(TextUtils.isEmpty(style)){
                style = "";
            }
        }else{
            style = "";
            themeGroup = defaultThemeConfig.defaultTheme;
        }
        // For example, style "price" and expId "_b" render under the key "price_b".
        RenderManager.getInstance().renderSingleView(view,style+expId,themeGroup);
    }

    public static Object getViewStyleAttribute(ComponentViewModel viewModel, String expId,String styleKey){
        String style,group;
        if (viewModel == null || viewModel.component == null){
            group = defaultThemeConfig.defaultTheme;
            style = "";
        }else{
            style = viewModel.component.style;
            group = getThemeGroup(viewModel.themeGroup);
            if(TextUtils.isEmpty(style)){
                style = "";
            }
        }
        String attr = style+expId;
        Object obj = null;
        // With an empty style and an empty expId there is nothing to look up, so null is returned.
        if(TextUtils.isEmpty(attr)){
            return obj;
        }else{
            String key = "";
            // The key map may translate the combined style name into another resource key; when it
            // has no entry, the combined name itself is used.
            if(StyleManager.getInstance().getKeyMap() != null) {
                key = StyleManager.getInstance().getKeyMap().get(attr);
            }
            if(TextUtils.isEmpty(key)){
                key = attr;
            }
            // Returns null when the group or key has no resources; otherwise reads styleKey from
            // the attribute map stored under that key.
            if(StyleManager.getInstance().getGroupResourceMap(group) != null && StyleManager.getInstance().getGroupResourceMap(group).get(key) != null) {
                return ((HashMap) StyleManager.getInstance().getGroupResourceMap(group).get(key)).get(styleKey);
            }
            return obj;
        }
    }

    /**
     * 注册全局配置，如果之前注册过，会被覆盖
     * @param themeConfig
     */
    public static void registerDefaultThemeConfig(ThemeConfig themeConfig ) {
        defaultThemeConfig = themeConfig;
    }

    public static String getThemeGroup( String group ) {
        String ret = null;
        if( !TextUtils.isEmpty(group) && StyleManager.getInstance().getGroups().contains(group) ) {
            ret = group;
        } else {
            ret =  ( defaultThemeConfig == null ? "" : defaultThemeConfig.defaultTheme );
        }
        return ret;
    }
}
