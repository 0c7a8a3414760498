// Stand-in for the photo picker's EXIF reader (com.taobao.android.pissarro.util, not in the tree): a local picture's
// rotation in degrees, from its EXIF orientation.
package com.taobao.android.pissarro.util;

import android.media.ExifInterface;

public class ExifUtils {
    public static int readExifInterface(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
