// Stand-in for Phenix's decode helper (com.taobao.phenix.c.a, obfuscated name): the sample size that shrinks an image
// to the wanted size without going below it.
package com.taobao.phenix.c.a;

public class a {
    /** The largest power of two that keeps the decoded image at least the target's width and height. */
    public static int findBestSampleSize(int width, int height, int targetWidth, int targetHeight) {
        int sampleSize = 1;
        while (targetWidth > 0 && targetHeight > 0
                && width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
