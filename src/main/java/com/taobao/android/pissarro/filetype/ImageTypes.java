/*
 * Classifies an image type string by a case-insensitive substring match against fixed type names.
 */
package com.taobao.android.pissarro.filetype;

import android.text.TextUtils;

public class ImageTypes {

    public static String[] SUPPORT_TYPE = new String[]{"png", "jpeg"};
    public static String GIF_TYPE = "gif";

    public static boolean isSupportType(String imageType) {
        if (!TextUtils.isEmpty(imageType)) {
            for (String item : SUPPORT_TYPE) {
                // Matching uses contains, so "image/JPEG" matches while "image/jpg" does not; null
                // or empty input returns false.
                if (imageType.toLowerCase().contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isGIFType(String imageType) {
        if (!TextUtils.isEmpty(imageType)) {
            return imageType.toLowerCase().contains(GIF_TYPE);
        }
        return false;
    }
}
