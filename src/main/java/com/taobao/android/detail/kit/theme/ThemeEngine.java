/*
 * Resolves theme styling for views from a style id and a theme group. renderView and
 * getViewStyleAttribute derive the same pair: with a component on the view model, its style (or ""
 * when empty) prefixes the id and getThemeGroup chooses the group; without one, the bare id is
 * used with the registered default theme. The static sThemeConfig, replaceable through
 * registerDefaultThemeConfig, is the shared fallback group source.
 */
package com.taobao.android.detail.kit.theme;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.model.theme.ThemeConfig;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.tmall.stylekit.manager.RenderManager;
import com.tmall.stylekit.manager.StyleManager;

import java.util.HashMap;

/**
 * 主题color，资源引擎，负责样式的初始化和渲染
 */
public class ThemeEngine {

    private static ThemeConfig sThemeConfig = new ThemeConfig();

    public static void renderView(View view, MainViewModel vm, String id) {
        String groupStyle = "";
        String groupType = "";
        if (vm != null && vm.component != null) {
            String preStyle = vm.component.style;
            groupType = getThemeGroup(vm.themeGroup);
            groupStyle = TextUtils.isEmpty(preStyle) ? "" : preStyle;
        } else {
            groupType = sThemeConfig.defaultTheme;
        }
        // For example, component style "a_" and id "title" give "a_title"; with no style the id is
        // used unchanged.
        String cid = groupStyle + id;
        RenderManager.getInstance().renderSingleView(view, cid, groupType);
    }

    public static Object getViewStyleAttribute(MainViewModel vm, String id, String attribute) {
        String groupStyle = "";
        String groupType = "";
        if (vm != null && vm.component != null) {
            String preStyle = vm.component.style;
            groupType = getThemeGroup(vm.themeGroup);
            groupStyle = TextUtils.isEmpty(preStyle) ? "" : preStyle;
        } else {
            groupType = sThemeConfig.defaultTheme;
        }

        String styleId = groupStyle + id;
        Object value = null;
        String valueStyleId = "";
        if (!TextUtils.isEmpty(styleId)) {
            if (StyleManager.getInstance().getKeyMap() != null) {
                // The key map can alias the combined id to another style key; a missing or empty
                // alias falls back to styleId itself on the next line.
                valueStyleId = StyleManager.getInstance().getKeyMap().get(styleId);
            }
            valueStyleId = TextUtils.isEmpty(valueStyleId) ? styleId : valueStyleId;
            if (StyleManager.getInstance().getGroupResourceMap(groupType) != null && StyleManager.getInstance()
                .getGroupResourceMap(groupType).get(valueStyleId) != null) {

                // The group's entry is cast to HashMap and read by attribute name, so null comes
                // back whenever the group, the style entry or the attribute is absent.
                value = ((HashMap) StyleManager.getInstance().getGroupResourceMap(groupType).get(valueStyleId)).get(attribute);
            }
        }

        return value;

    }

    public static void registerDefaultThemeConfig(ThemeConfig config) {
        sThemeConfig = config;
    }

    /**
     * 根据配置的主题在样式管理器中找到对应的主题绑定
     */
    public static String getThemeGroup(String vmThemeGroup) {
        String mThemeGroup = "";
        // A view model's group is used only when StyleManager lists it; otherwise the registered
        // default applies, or "" when no config is registered.
        if (!TextUtils.isEmpty(vmThemeGroup) && StyleManager.getInstance().getGroups().contains(vmThemeGroup)) {
            mThemeGroup = vmThemeGroup;
        } else {
            if (sThemeConfig == null) {
                mThemeGroup = "";
            } else {
                mThemeGroup = sThemeConfig.defaultTheme;
            }
        }
        return mThemeGroup;
    }

}
