// Stand-in for com.sina.weibo.sdk.utils.Utility: makes share object ids.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
