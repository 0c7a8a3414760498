// Stand-in for the old image pool SDK's bitmap converter interface (com.taobao.tao.imagepool.BitmapConvertor).
package com.taobao.tao.imagepool;

import android.graphics.Bitmap;

public interface BitmapConvertor {
    Bitmap convertTo(Bitmap bitmap);
}
