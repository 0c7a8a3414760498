/*
 * Image span built from a ready Drawable that draws it vertically centred in the line and adjusts
 * font metrics around it. draw is overridden, so the verticalAlignment passed to the second
 * constructor does not change where the image is drawn. The drawable's bounds set its width and
 * height, so they must be set beforehand.
 */
package com.tmall.wireless.module.search.ui.richtextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class RichImageSpan extends ImageSpan {

	public RichImageSpan(Drawable d) {
		super(d);
	}
	
	public RichImageSpan(Drawable d, int verticalAlignment){
		super(d,verticalAlignment);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
	    Drawable d = getDrawable();
	    
	    Rect rect = d.getBounds();
	    if (fm != null) {
	        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
	        int fontHeight = fmPaint.bottom - fmPaint.top;
	        int drHeight = rect.bottom - rect.top;
	        
	        // A font height of 40 and a drawable height of 20 give 0 below and 20 above the
	        // baseline.
	        int belowBaseline = drHeight / 2 - fontHeight / 4;
	        int aboveBaseline = fontHeight / 4 + drHeight / 2;
	        
	        fm.ascent = -aboveBaseline;
	        fm.top = -aboveBaseline;
	        fm.bottom = belowBaseline;
	        fm.descent = belowBaseline;
	    }
	    return rect.right;
	}
	
	@Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        
        Drawable b =getDrawable();
        canvas.save();
        int transY = top;
        // For top 0, bottom 40 and a drawable bottom of 20, the image is drawn at y 10.
        transY += (bottom - top - b.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
	}
	
	
}
