// Stand-in for the Tmall plugin core's com.tmall.wireless.common.datatype.DataTypeUtils.
package com.tmall.wireless.common.datatype;

public class DataTypeUtils {

    public static String getNoneNullString(String value) {
        return value != null ? value : "";
    }
}
