// Stand-in for the photo picker's picture type helper (com.taobao.android.pissarro.mimetype, not in the tree): GIF,
// and the types that BitmapFactory decodes and the picker keeps as they are.
package com.taobao.android.pissarro.mimetype;

public class ImageTypeUtils {
    public static boolean isGIFType(String mimeType) {
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    public static boolean isSupportType(String mimeType) {
        return "image/jpeg".equalsIgnoreCase(mimeType) || "image/jpg".equalsIgnoreCase(mimeType)
                || "image/png".equalsIgnoreCase(mimeType);
    }
}
