/*
 * Checks a template URL against the newest template version this client renders and the engine
 * registration state.
 */
package com.tmall.wireless.module.search.component.support;

public class RenderSupport {

    // 引擎最大的支持版本号
    public static final int MAX_SUPPORT_VERSION = 11;

    /**
     * 是否支持最新的rn组件
     *
     * @param rnUrl
     * @return
     */
    public static boolean isRenderSupport(String rnUrl) {
        boolean result = false;
        if (rnUrl != null && rnUrl.trim().length() != 0) {
            // split drops trailing empty strings, so "t#" gives one part and skips the version
            // check, while "t#5#x" reads 5.
            String[] split = rnUrl.split("#");

            if (split != null && split.length > 1) {
                try {
                    // E.g. "t#12" returns false since 12 > 11, and "t# 11 " trims to 11 and goes
                    // on to the engine check.
                    if (Integer.parseInt(split[1].trim()) > MAX_SUPPORT_VERSION) {
                        return result;
                    }
                } catch (Exception e) {
                    return result;
                }
            }

            if (ComponentRegistry.isEngineSupport(rnUrl)) {
                result = true;
            }
        }
        return result;
    }
    /*
     * 根据rn字段判断是否需要替换rn模板。判断逻辑如下：
     * 如果有#hash，并且hash不是数字或大于最大支持模板版本，那么一定不支持
     * 其余情况通过引擎支持情况（含weapp时看weapp引擎是否可用）来决定支持或不支持
     */
}
