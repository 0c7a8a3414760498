/*
 * Captures the activity's whole window as a bitmap, paints visible TextureView frames over it,
 * crops the top-left width by height area, and redraws that area tinted with the menu item
 * background color.
 */
package com.taobao.uikit.actionbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.AppResources;
import com.taobao.tao.util.ViewUtils;

public class TBBitmapUtils {

    public static Bitmap captureView(Activity activity, View view, int width, int height) {
        Bitmap bitmap = null;
        // A null view or a non-positive width or height returns null before any capture work is
        // done.
        if (view == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        View decorView = activity.getWindow().getDecorView();
        View root = decorView.getRootView();
        root.setDrawingCacheEnabled(true);
        root.buildDrawingCache();
        // The drawing cache is copied before caching is turned off, because disabling it releases
        // the cached bitmap.
        Bitmap fullBitmap = Bitmap.createBitmap(root.getDrawingCache());
        Canvas canvas = new Canvas(fullBitmap);
        root.setDrawingCacheEnabled(false);

        ViewGroup container = ((ViewGroup) activity.findViewById(android.R.id.content));
        // TextureView content is not part of the drawing cache, so draw it separately
        for (TextureView textureView : ViewUtils.find(container, TextureView.class)) {
            Rect rect = new Rect();
            textureView.getGlobalVisibleRect(rect);
            if (textureView.getBitmap() != null) {
                canvas.drawBitmap(textureView.getBitmap(), null, rect, new Paint());
            }
        }
        // The crop starts at the window's top-left corner, not at the view's position; width and
        // height must fit inside the captured window or createBitmap throws.
        bitmap = Bitmap.createBitmap(fullBitmap, 0, 0, width, height);
        canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // 取两层绘制交集。显示上层。
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(mode);
        // The view is used only for its context, to look up this tint color.
        PorterDuffColorFilter cf = new PorterDuffColorFilter(view.getContext().getResources().getColor(AppResources.ColorIds.uik_public_menu_item_new_bg),PorterDuff.Mode.SRC_OVER);
        paint.setColorFilter(cf);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return bitmap;
    }
}
