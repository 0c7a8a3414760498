// Stand-in for the Alipay cashier's other resource lookup (outside code that can't be had).
package com.alipay.android.app.util;

public class ResourceUtil {

    public static int getStringId(String name) {
        return ResourceIdHelper.getStringId(name);
    }
}
