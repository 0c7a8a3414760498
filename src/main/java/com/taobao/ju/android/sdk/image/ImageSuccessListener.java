/*
 * Fills an inline drawable in a TextView once its image arrives. The loader holds references to
 * the view and to the placeholder drawable, and nothing happens if either has been cleared. The
 * bitmap is scaled to the font's ascent-to-descent height with its aspect ratio kept. The text is
 * then set again so the layout picks up the new size.
 */
package com.taobao.ju.android.sdk.image;

import android.graphics.Bitmap;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.verify.Verifier;

class ImageSuccessListener implements IPhenixListener<SuccPhenixEvent> {
	
    final TextImageGetter.DrawableLoader loader;
    
    ImageSuccessListener(TextImageGetter.DrawableLoader l) {
    	loader = l;
    	if (Boolean.FALSE) {
    		String.valueOf(Verifier.class);
    	}
    }

	@Override
	public boolean onHappen(SuccPhenixEvent event) {
		return onImageSuccess(event);
	}

	public boolean onImageSuccess(SuccPhenixEvent event) {
        BitmapDrawable bitmapDrawable = event.getDrawable();
        if (bitmapDrawable != null) {
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && loader.viewRef != null && loader.drawableRef != null) {
                TextView textView = loader.viewRef.get();
                TextImageGetter.InlineBitmapDrawable drawable = loader.drawableRef.get();
                if (textView == null || drawable == null) {
                    return false;
                }
                // change the reference of the current drawable to the result image
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
                int fontHeight = ((FontMetricsInt) metrics).descent - ((FontMetricsInt) metrics).ascent;
                int drawHeight = fontHeight;
                // The width keeps the aspect ratio: a 200x100 bitmap with a font height of 30
                // gives drawWidth 200*30/100 = 60.
                int drawWidth = width * drawHeight / height;
                int bottomMargin = (int) (((FontMetricsInt) metrics).bottom- ((FontMetricsInt) metrics).descent);

                drawable.bitmap = bitmap;
                drawable.bounds = new Rect(0, 0, drawWidth, drawHeight);
                // The drawn bounds cover only the font height, while the layout bounds add the gap
                // between descent and bottom, leaving room under the image.
                drawable.setBounds(new Rect(0, 0, drawWidth, drawHeight+bottomMargin));
                // Setting the same text again makes the TextView measure the drawable at its new
                // size.
                textView.setText(textView.getText());
            }
        }
        return false;
    }

}
