/*
 * Decides whether a component name can be rendered, from an optional '#'-separated version and the
 * engine check in TMSearchOreoManager.
 */
package com.tmall.wireless.module.search.component.support;

public class TMSearchComponentFilter {
    public static final int MAX_SUPPORT_VERSION = 11;
    public static boolean isRenderSupport(String componentName) {
        if (componentName == null || componentName.trim().length() == 0) {
            return false;
        }
        // "cell#12" is rejected because 12 exceeds 11, "cell#x" is rejected because the version
        // fails to parse, and a name without '#' skips the version check.
        String[] sp = componentName.split("#");
        if (sp != null && sp.length > 1) {
            try {
                int maxVersion = Integer.parseInt(sp[1].trim());
                if (maxVersion > MAX_SUPPORT_VERSION) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        if (TMSearchOreoManager.isEngineSupport(componentName)) {
            return true;
        }
        return false;
    }
}
