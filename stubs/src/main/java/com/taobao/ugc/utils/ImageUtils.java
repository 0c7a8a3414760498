// Stand-in for the UGC module's image helper (com.taobao.ugc.utils, not in the tree): a picture file's size, read
// from its header.
package com.taobao.ugc.utils;

import android.graphics.BitmapFactory;

public class ImageUtils {
    public static class ImageSize {
        public int width;
        public int height;
    }

    public static ImageSize decodeImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ImageSize size = new ImageSize();
        size.width = Math.max(options.outWidth, 0);
        size.height = Math.max(options.outHeight, 0);
        return size;
    }
}
