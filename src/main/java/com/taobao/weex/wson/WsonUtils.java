/*
 * Wraps Wson parsing and serialization so that null input or any thrown exception yields null
 * after logging, rather than reaching the caller.
 */
package com.taobao.weex.wson;

import com.taobao.weex.utils.WXLogUtils;

public class WsonUtils {

    public static final Object parseWson(byte[] byteArray) {
        Object result = null;
        if (byteArray != null) {
            try {
                // Because the exception is logged and swallowed, a caller cannot tell a parse
                // failure apart from null input.
                result = Wson.parse(byteArray);
            } catch (Exception e) {
                WXLogUtils.e("weex wson parse error " , e);
            }
        }
        return result;
    }

    public static final byte[] toWson(Object bean) {
        byte[] result = null;
        if (bean != null) {
            try {
                result = Wson.toWson(bean);
            } catch (Exception e) {
                WXLogUtils.e("weex wson to wson error " , e);
            }
        }
        return result;
    }

}
