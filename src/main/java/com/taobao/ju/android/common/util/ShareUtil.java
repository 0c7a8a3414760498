/*
 * Builds material for sharing: a plain-text send intent, bitmaps decoded from Base64, QR codes
 * with a scaled logo painted into their centre, a QR overlaid on another image, and a 90x90 square
 * thumbnail. createQRBitmap loads and scales the logo resource, then passes it to the encoding
 * createBitmap, which renders the code pixel by pixel; the other helpers work alone. Most failures
 * are caught and logged, and the caller gets null.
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
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.Hashtable;

public class ShareUtil {
    private static final String TAG = ShareUtil.class.getSimpleName();
    
    /**
     * build simple text share intent
     * 
     * @param subject
     * @param content
     * @return Intent
     */
    public static Intent buildSimpleShareIntent(String subject,String content){
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/plain");
        it.putExtra(Intent.EXTRA_SUBJECT, subject);
        it.putExtra(Intent.EXTRA_TEXT, content);
        return it;
    }

    /**
     * decode base64 byte to Bitmap
     * 
     * @param base64
     * @return Bitmap
     */
    public static Bitmap Base64ToBitmap(byte[] base64) {
        Bitmap bitmap = null;
        try {
            // An invalid Base64 input throws and is caught below, while decodeByteArray returns
            // null for undecodable image bytes, so callers see null in both cases.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            JuLog.e(TAG, e.getMessage());
        }
        return bitmap;
    }

    /**
     * build qr bitmap with logo
     * 
     * @param act
     * @param url
     * @param qrWidth
     * @param qrHeight
     * @param qrImgId
     * @param qrImgWidth
     * @param qrImgHeight
     * @return Bitmap
     */
    public static Bitmap createQRBitmap(Activity act, String url,
            int qrWidth, int qrHeight, int qrImgId, int qrImgWidth,
            int qrImgHeight, boolean isQrBitmapNeedWhiteBackground) {
        // The resource must be a BitmapDrawable; a failed cast here is outside the try and reaches
        // the caller.
        Bitmap qrBitmap = ((BitmapDrawable)act.getResources().getDrawable(qrImgId)).getBitmap();
        Matrix matrix = new Matrix();
        // The scale factors make the logo exactly qrImgWidth by qrImgHeight; for example, a
        // 200-pixel-wide logo with qrImgWidth 60 gives 0.3.
        float scaleWidth = ((float) qrImgWidth / qrBitmap.getWidth());
        float scaleHeight = ((float) qrImgHeight / qrBitmap.getHeight());
        matrix.setScale(scaleWidth, scaleHeight);
        qrBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(),qrBitmap.getHeight(), matrix, false);

        Bitmap qrCodeBitmap = null;
        try {
            // createBitmap sizes its square centre window from qrImgWidth alone, so the logo
            // height is not consulted there.
            qrCodeBitmap = createBitmap(url, qrWidth, qrHeight, qrImgWidth, qrBitmap,isQrBitmapNeedWhiteBackground);
        } catch (Exception e) {
            JuLog.e(TAG, e.getMessage());
        }
        return qrCodeBitmap;
    }

    /**
     * 
     * @param url
     * @param qrWidth
     * @param qrHeight
     * @param qrImgWidth
     * @param qrBitmap
     * @return
     * @throws WriterException
     */
    public static Bitmap createBitmap(String url, int qrWidth, int qrHeight, int qrImgWidth, Bitmap qrBitmap,boolean isQrBitmapNeedWhiteBackground) throws WriterException {
        QRCodeWriter writer = new QRCodeWriter();
        Bitmap bp = null;
        // A null or empty url skips encoding, and the method returns null.
        if (!TextUtils.isEmpty(url)) {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest QR error correction, which keeps the code readable while its
            // centre is covered by the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION,ErrorCorrectionLevel.H);
            // The matrix can come back larger than the requested size when the code needs more
            // modules, so w and h are read from the matrix.
            BitMatrix martix = writer.encode(url, BarcodeFormat.QR_CODE,qrWidth, qrHeight, hints);
            int w = martix.getWidth();
            int h = martix.getHeight();
            // 图片中心区域
            int middleW = w / 2;
            int middleH = h / 2;

            // 二维码像素数组
            int[] pixels = new int[w * h];
            // logo图片宽度的一半
            int middlePicW = qrImgWidth / 2;
            int color;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // The bounds are strict, so with w 300 and qrImgWidth 60 the window covers x
                    // 121 to 179. That maps to logo columns 1 to 59, so the logo's first row and
                    // column are never drawn.
                    if (x > middleW - middlePicW && x < middleW + middlePicW
                            && y > middleH - middlePicW
                            && y < middleH + middlePicW) {
                        color = qrBitmap.getPixel(x - middleW + middlePicW, y
                                - middleH + middlePicW);
                    } else {
                        if (martix.get(x, y)) {
                            color = 0xff000000;
                        } else {
                            // Skipping leaves the array's default 0, which is a fully transparent
                            // pixel.
                            if (isQrBitmapNeedWhiteBackground) 
                                color = 0xffffffff;
                            else 
                                continue;
                        }
                    }
                    pixels[y * w + x] = color;
                }
            }
            // ARGB_8888 keeps the alpha channel, so the skipped background pixels stay
            // transparent.
            bp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bp.setPixels(pixels, 0, w, 0, 0, w, h); 
        }
        return bp;
    }

    /**
     * 添加二维码
     * 
     * @param src
     * @param qr
     * @param pointX
     * @param pointY
     * @return
     */
    public static Bitmap createBitmap(Bitmap src, Bitmap qr, float pointX,
            float pointY) {
        Bitmap newBitmap = null;
        // The method returns null when either bitmap is missing or already recycled.
        if (src != null && !src.isRecycled() && qr != null
                && !qr.isRecycled()) {
            int width = src.getWidth();
            int height = src.getHeight();
            // pointX and pointY are fractions of the source size; with width 400 and pointX 0.5,
            // the QR's left edge lands at x 200. The QR is not scaled, and any part beyond the
            // canvas is cut off.
            float x = width * pointX;
            float y = height * pointY;
            newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas cv = new Canvas(newBitmap);
            cv.drawBitmap(src, 0, 0, null);
            cv.drawBitmap(qr, x, y, null);
            cv.save(Canvas.ALL_SAVE_FLAG);
            cv.restore();
        } 
        return newBitmap;
    }
    
    /**
     * 创建分享用的图片Bitmap
     * 
     * @param bitmap
     * @return
     */
    public static Bitmap createShareBitmap(Bitmap bitmap){
        Bitmap thumbBmp = null;
        try {
            if(bitmap != null){
                //图片在屏幕(像素)上的宽、高
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
    
                int currentLength;
                Bitmap _bitmap;
                int startX = 0, startY = 0;
                // The code crops the centred square whose side is the shorter dimension; a 300x200
                // image gives a side of 200 and startX 50.
                if (bitmapWidth > bitmapHeight) {
                    currentLength = bitmapHeight;
                    startX = (bitmapWidth - currentLength) / 2;
                    startY = 0;
                } else if (bitmapWidth < bitmapHeight) {
                    currentLength = bitmapWidth;
                    startX = 0;
                    startY = (bitmapHeight - currentLength) / 2;
                } else {
                    // A square input is scaled directly, and the caller's bitmap is never
                    // recycled.
                    thumbBmp = Bitmap
                            .createScaledBitmap(bitmap, 90, 90, true);
                    return thumbBmp;
                }
                _bitmap = Bitmap.createBitmap(bitmap, startX, startY, currentLength,currentLength);
                thumbBmp = Bitmap.createScaledBitmap(_bitmap, 90, 90, true);
                // createScaledBitmap can return its input when no resize is needed, so the
                // intermediate crop is recycled only when it is a distinct object.
                if (thumbBmp != _bitmap) {
                    _bitmap.recycle();
                }
            }

        } catch (OutOfMemoryError e) {
            // On out-of-memory the method returns whatever thumbBmp holds, which is null if
            // scaling had not finished.
            JuLog.e(TAG, e);
        }
        return thumbBmp;
    }
}
