// Stand-in for the code-scanning SDK's decoder (native in the SDK): finds a QR code or barcode with zxing core, then
// hands the raw result (type 0 two-dimensional, 1 barcode; subType the zxing format) to the registered parsers, which say what kind of code it is.
package com.taobao.ma.decoder.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWrapperResult;
import com.taobao.ma.parser.MaParSer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class MaDecoder {

    private static final List<MaParSer> parsers = new ArrayList<MaParSer>();

    public static synchronized void registerResultParser(MaParSer parser) {
        if (!parsers.contains(parser)) {
            parsers.add(parser);
        }
    }

    public static synchronized void removeAllResultParser() {
        parsers.clear();
    }

    /** A camera frame (its luminance plane), within region when one is given; the result only if of one of types. */
    public static MaResult decode(YuvImage image, Rect region, MaType... types) {
        Rect r = region != null ? region : new Rect(0, 0, image.getWidth(), image.getHeight());
        LuminanceSource source = new PlanarYUVLuminanceSource(image.getYuvData(), image.getWidth(), image.getHeight(),
                r.left, r.top, r.width(), r.height(), false);
        return parse(read(source), types);
    }

    /** A picture file, such as one picked from the album. */
    public static MaResult decode(String imagePath) {
        Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return parse(read(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)), (MaType[]) null);
    }

    private static Result read(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized MaResult parse(Result result, MaType... types) {
        if (result == null) {
            return null;
        }
        BarcodeFormat format = result.getBarcodeFormat();
        MaWrapperResult raw = new MaWrapperResult();
        boolean twoD = format == BarcodeFormat.QR_CODE || format == BarcodeFormat.DATA_MATRIX
                || format == BarcodeFormat.AZTEC || format == BarcodeFormat.PDF_417;
        raw.type = twoD ? 0 : 1;
        raw.strCode = result.getText();
        raw.subType = format.ordinal();
        for (MaParSer parser : parsers) {
            MaResult parsed = parser.decode(raw);
            if (parsed != null && (types == null || Arrays.asList(types).contains(parsed.getType()))) {
                return parsed;
            }
        }
        // Without parsers (a picture from the album is decoded outside the frame task), the code's own kind.
        return parsers.isEmpty() ? new MaResult(twoD ? MaType.QR : MaType.PRODUCT, raw.strCode) : null;
    }
}
