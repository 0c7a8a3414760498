/*
 * Builds homepage prompt texts from MiscDataUtil messages, falling back to the built-in defaults
 * when no message is configured.
 */
package com.taobao.ju.android.homepage.util;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;

public class Messages {
    private static String optionMoreKey = "HOME_OPTION_MORE";
    private static String optionMoreDefault = "明日好货抢先看";

    private static String optionAllMoreKey = "HOME_OPTION_ALL_MORE";
    private static String optionAllMoreDefault = "千款好货早知道";

    public static String getOptionMore(String category) {

        String template = MiscDataUtil.getMessage(optionMoreKey, optionMoreDefault);

        // The built-in default has no format specifier, so the category appears only if the
        // template contains one.
        return String.format(template, category);
    }

    public static String getOptionAllMore() {
        return MiscDataUtil.getMessage(optionAllMoreKey, optionAllMoreDefault);
    }
}
