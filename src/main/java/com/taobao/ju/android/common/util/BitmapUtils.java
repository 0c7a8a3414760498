/*
 * Static image and sharing helpers: a plain-text ACTION_SEND intent, Base64 bytes decoded into a
 * Bitmap, and QR code bitmaps with a logo in the centre. createQRBitmap scales a drawable resource
 * to the logo size and passes it to createBitmap. That method encodes the text with ZXing at UTF-8
 * and error-correction level H, then paints each pixel from the logo, as a black module, or
 * optionally white. Other helpers overlay one bitmap on another and centre-crop a bitmap to a
 * 90-pixel square icon. Failures are mostly logged and yield null.
 */
package com.taobao.ju.android.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.Hashtable;

public class BitmapUtils {
    private static final String LOG_TAG = BitmapUtils.class.getSimpleName();

    public static Intent buildSimpleShareIntent(String shareTitle, String shareContent) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, (shareTitle));
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        return intent;
    }

    /**
     * Input is Base64 text as bytes; a decode failure is logged and null returned, and
     * decodeByteArray itself gives null for bytes that are not an image.
     */
    public static Bitmap Base64ToBitmap(byte[] editImage) {
        Bitmap bitmap = null;
        try {
            byte[] c = Base64.decode(editImage, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(c, 0, c.length);
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, e.getMessage());
        }
        return bitmap;
    }

    public static Bitmap createQRBitmap(Activity context, String qrString, int widthPixels, int heightPixels, int logoResID, int logoWidth, int logoHeight, boolean fillColor) {
        // The resource must be a BitmapDrawable; this cast sits outside the try block, so a
        // failure here reaches the caller.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(logoResID);
        Bitmap bitmapTemp = bitmapDrawable.getBitmap();
        // 添加二维码中间的logo
        Matrix m = new Matrix();
        // The factors scale the logo to logoWidth by logoHeight; for example, a 200x200 logo with
        // logoWidth 60 gives sx 0.3.
        float sx = (float) logoWidth / bitmapTemp.getWidth();
        float sy = (float) logoHeight / bitmapTemp.getHeight();
        m.setScale(sx, sy);// 设置缩放信息
        // 将logo图片按martix设置的信息缩放
        // 设置缩放后的logo宽高
        bitmapTemp = Bitmap.createBitmap(bitmapTemp, 0, 0,
                bitmapTemp.getWidth(), bitmapTemp.getHeight(), m, false);
        Bitmap resultBitmap = null;
        try {
            // Only logoWidth is passed as the logo size, so the centre window is square; any
            // exception from encoding is logged and null is returned.
            resultBitmap = createBitmap(qrString, widthPixels, heightPixels, logoWidth, bitmapTemp, fillColor);
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, e.getMessage());
        }
        return resultBitmap;
    }

    /**
     * 生成二维码图片
     *
     * @throws com.google.zxing.WriterException
     */

    public static Bitmap createBitmap(String qrString, int widthPixels,
                                      int heightPixels, int logoSize, Bitmap logoBitmap, boolean fillColor) throws WriterException {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        if (TextUtils.isEmpty(qrString)) {
            return null;
        }
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H gives the most error correction, which lets the logo hide centre modules while
        // the code still scans.
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix com = qrCodeWriter.encode(qrString, BarcodeFormat.QR_CODE,
                widthPixels, heightPixels, hst);
        // The output uses the encoded matrix's dimensions, which can exceed the requested size.
        int width = com.getWidth();
        int height = com.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int[] pixels = new int[width * height];
        int halfLogoSize = logoSize / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds are strict. With width 300 and logoSize 60, halfWidth is 150 and
                // halfLogoSize 30, so x runs 121 to 179 and logo columns 1 to 59 are read; logo
                // column and row 0 are never drawn.
                if (x > halfWidth - halfLogoSize
                        && x < halfWidth + halfLogoSize
                        && y > halfHeight - halfLogoSize
                        && y < halfHeight + halfLogoSize) {
                    pixels[y * width + x] = logoBitmap.getPixel(x - halfWidth
                            + halfLogoSize, y - halfHeight + halfLogoSize);
                } else {
                    if (com.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;// 设置二维码图片前景色为黑色
                    } else {
                        // 设置图片背景色为白色
                        if(fillColor){
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns a new bitmap sized like first, with second drawn at fractional offsets; offsetX 0.5
     * on a 200-wide first puts second's left edge at x 100. Returns null if either input is null
     * or recycled.
     */
    public static Bitmap createBitmap(Bitmap first, Bitmap second, float offsetX, float offsetY){
        Bitmap bitmap = null;
        if (first != null && !first.isRecycled()
                && second != null && !second.isRecycled()) {
            int width = first.getWidth();
            int height = first.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, width * offsetX, height * offsetY, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);// 保存
            canvas.restore();// 恢复
        }
        return bitmap;
    }

    /**
     * Centre-crops to a square on the shorter side, then scales to 90x90; for example, 300x200
     * keeps columns 50 to 249.
     */
    public static Bitmap createShareBitmap(Bitmap bitmap) {
        Bitmap shareBitmap = null;
        try {
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                final int shareIconSize = 90;
                if (width > height) {
                    int startX = (width - height) / 2;
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, startX, 0, height, height);
                    shareBitmap = Bitmap.createScaledBitmap(newBitmap, shareIconSize, shareIconSize, true);
                    // createScaledBitmap can return its input when no scaling is needed, so the
                    // intermediate crop is recycled only when a new bitmap came back.
                    if (shareBitmap != newBitmap) {
                        newBitmap.recycle();
                    }
                } else if (width == height) {
                    // Already square, so it is scaled directly; the caller's bitmap is never
                    // recycled.
                    shareBitmap = Bitmap.createScaledBitmap(bitmap, shareIconSize, shareIconSize, true);
                } else {
                    int startY = (height - width) / 2;
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, startY, width, width);
                    shareBitmap = Bitmap.createScaledBitmap(newBitmap, shareIconSize, shareIconSize, true);
                    if (shareBitmap != newBitmap) {
                        newBitmap.recycle();
                    }
                }

            }
        } catch(OutOfMemoryError error) {
            LogUtil.error(LOG_TAG, error);
        }

        return shareBitmap;
    }
}
