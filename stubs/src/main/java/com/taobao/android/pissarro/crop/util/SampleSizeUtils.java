// Stand-in for the photo picker's decode scale helper (com.taobao.android.pissarro.crop.util, not in the tree): the
// largest power of two that keeps the decoded picture at least the wanted size.
package com.taobao.android.pissarro.crop.util;

import android.graphics.BitmapFactory;

public class SampleSizeUtils {
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
