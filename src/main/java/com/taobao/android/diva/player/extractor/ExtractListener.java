/*
 * Extraction callbacks: each decoded frame with its index, then the output directory at
 * completion.
 */
package com.taobao.android.diva.player.extractor;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

public interface ExtractListener extends Serializable {
    void onExtract(Bitmap frame, int index);
    void onFinish(File outputDir);
}
