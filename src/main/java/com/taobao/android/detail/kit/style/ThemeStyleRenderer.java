/*
 * Resolves a component's style key and theme group, then either passes them to the style kit's
 * JSON renderer to style a view or looks up one attribute in that group's resource map. Both paths
 * prefix the caller's key with the component's style string. That prefix is empty when the model,
 * its component or the style is missing. An absent or unknown group falls back to the default
 * theme, whose config is shared static state that registerDefaultThemeConfig replaces for all
 * later calls.
 */
package com.taobao.android.detail.kit.style;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.vmodel.main.ComponentModel2;
import com.taobao.android.detail.kit.model.theme.ThemeConfig;
import com.tmall.stylekit.style.JsonViewRenderer;
import com.tmall.stylekit.style.StyleManager;

import java.util.HashMap;

public class ThemeStyleRenderer {
    private static ThemeConfig defaultThemeConfig = new ThemeConfig();

    public static void renderView(View view, ComponentModel2 componentModel, String styleKey) {
        String componentStyle;
        String themeGroup;
        if (componentModel == null || componentModel.component == null) {
            componentStyle = "";
            themeGroup = defaultThemeConfig.defaultTheme;
        } else {
            componentStyle = componentModel.component.style;
            themeGroup = getThemeGroup(componentModel.themeGroup);
            if (TextUtils.isEmpty(componentStyle)) {
                componentStyle = "";
            }
        }
        JsonViewRenderer.getInstance().renderSingleView(view, componentStyle + styleKey, themeGroup);
    }

    public static Object getViewStyleAttribute(ComponentModel2 componentModel, String styleKey, String attributeKey) {
        String componentStyle;
        String themeGroup;
        if (componentModel == null || componentModel.component == null) {
            themeGroup = defaultThemeConfig.defaultTheme;
            componentStyle = "";
        } else {
            componentStyle = componentModel.component.style;
            themeGroup = getThemeGroup(componentModel.themeGroup);
            if (TextUtils.isEmpty(componentStyle)) {
                componentStyle = "";
            }
        }
        // With component style "a" and styleKey "_title", the lookup key is "a_title".
        String fullStyleKey = componentStyle + styleKey;
        String mappedStyleKey = "";

        if (TextUtils.isEmpty(fullStyleKey)) {
            return null;
        }
        // The key map may rename the concatenated key; a missing or empty mapping keeps the
        // concatenated key itself.
        if (StyleManager.getInstance().getKeyMap() != null) {
            mappedStyleKey = (String) StyleManager.getInstance().getKeyMap().get(fullStyleKey);
        }
        if (TextUtils.isEmpty(mappedStyleKey)) {
            mappedStyleKey = fullStyleKey;
        }
        // Each group maps style keys to a HashMap of attributes; a missing group or key yields
        // null.
        if (StyleManager.getInstance().getGroupResourceMap(themeGroup) != null && StyleManager.getInstance().getGroupResourceMap(themeGroup).get(mappedStyleKey) != null) {
            return ((HashMap) StyleManager.getInstance().getGroupResourceMap(themeGroup).get(mappedStyleKey)).get(attributeKey);
        }
        return null;
    }

    /**
     * After null is registered, getThemeGroup returns an empty group for unknown names.
     */
    public static void registerDefaultThemeConfig(ThemeConfig config) {
        defaultThemeConfig = config;
    }

    public static String getThemeGroup(String groupName) {
        String themeGroup = groupName;
        // A name not listed in StyleManager's groups is treated like an empty one.
        if (TextUtils.isEmpty(groupName) || !StyleManager.getInstance().getGroups().contains(groupName)) {
            if (defaultThemeConfig == null) {
                themeGroup = "";
            } else {
                themeGroup = defaultThemeConfig.defaultTheme;
            }
        }
        return themeGroup;
    }
}
