/*
 * Returns the text after a string's last colon, the whole string when it has none, and an empty
 * string for null.
 */
package com.taobao.ju.android.common.util;

public class ContentUtils {
    public static  String getContent(String str){
        if(str == null){
            return "";
        }
        int i = str.lastIndexOf(":")+1;
        if(i >= str.length() && i > 0){
            i = str.length()-1;
        }
        return str.substring(i);

    }
}
