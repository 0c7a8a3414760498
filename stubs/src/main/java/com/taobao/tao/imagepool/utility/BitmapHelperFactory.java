// Stand-in for the old image pool's decoder lookup (com.taobao.tao.imagepool.utility.BitmapHelperFactory): the
// platform's BitmapFactory decodes JPEG, PNG, GIF and WebP.
package com.taobao.tao.imagepool.utility;

import java.util.Locale;

public class BitmapHelperFactory {

    public static boolean isSupport(Object context, String fileName) {
        if (fileName == null) {
            return false;
        }
        String f = fileName.toLowerCase(Locale.US);
        return f.endsWith(".webp") || f.endsWith(".jpg") || f.endsWith(".jpeg") || f.endsWith(".png") || f.endsWith(".gif");
    }
}
