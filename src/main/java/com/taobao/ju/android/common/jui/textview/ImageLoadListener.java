/*
 * Fits a finished Phenix image load into a placeholder drawable in an HTML TextView. The bitmap is
 * scaled to the text's line height, and the text is set again so the layout is redone.
 */
package com.taobao.ju.android.common.jui.textview;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.f;

class ImageLoadListener implements IPhenixListener {

    final HtmlImageGetter.ImageFetcher imageRequest;

    ImageLoadListener(HtmlImageGetter.ImageFetcher request) {
        this.imageRequest = request;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.c event) {
        return handleImageSuccess((f) event);
    }

    public boolean handleImageSuccess(f event) {
        BitmapDrawable phenixBm = event.getDrawable();

        if (phenixBm != null) {
            Bitmap bitmap = phenixBm.getBitmap();


            // The view and the drawable are held weakly. If either has been collected, the loaded
            // bitmap is dropped.
            if (bitmap != null && imageRequest.viewRef != null
                    && imageRequest.drawableRef != null) {

                TextView textView = imageRequest.viewRef.get();
                HtmlImageGetter.ImageDrawable result = imageRequest.drawableRef.get();

                if (textView == null || result == null) {
                    return false;
                }

                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
                // The image height is the ascent-to-descent span. With ascent -30 and descent 8,
                // targetSize is 38, so a 100x50 bitmap gets targetWidth 100*38/50 = 76.
                int targetSize = fontMetrics.descent - fontMetrics.ascent;
                int bottomPadding = fontMetrics.bottom - fontMetrics.descent;

                int targetWidth = width * targetSize / height;

                result.bitmap = bitmap;
                result.bounds = new Rect(0, 0, targetWidth, targetSize);
                // The drawable's own bounds add the bottom padding, while the bitmap area stays
                // targetSize tall, so the image sits above the line's bottom gap.
                result.setBounds(new Rect(0, 0, targetWidth, targetSize + bottomPadding));

                // 调用这个会对位置进行排版
                CharSequence text = textView.getText();
                textView.setText(text);

            }

        }

        // Returns false on every path, including success.
        return false;
    }


}
