// Stand-in for the old image pool SDK's bitmap helper (com.taobao.tao.imagepool.utility.BitmapHelper): rounds a bitmap's
// corners (a radius of an eighth of its shorter side).
package com.taobao.tao.imagepool.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class BitmapHelper {

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(width, height) / 8f;
        new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return output;
    }
}
