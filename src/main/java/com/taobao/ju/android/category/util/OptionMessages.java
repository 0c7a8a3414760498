package com.taobao.ju.android.category.util;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;

/**
 * Option消息
 */

public class OptionMessages {

    /**
     * Each message is looked up by key, with the default text used as the fallback.
     */
    private static String moreKey = "HOME_OPTION_MORE";
    private static String moreDefaultText = "明日好货抢先看";

    private static String allMoreKey = "HOME_OPTION_ALL_MORE";
    private static String allMoreDefaultText = "千款好货早知道";


    public static String getOptionMore(String categoryName) {
        // The message is a format string that categoryName fills. The default text has no
        // placeholder, so categoryName is then unused.
        return String.format(MiscDataUtil.getMessage(moreKey, moreDefaultText), categoryName);
    }

    public static String getOptionAllMore() {
        return MiscDataUtil.getMessage(allMoreKey, allMoreDefaultText);
    }
}
