/*
 * FrameLayout that can paint a filled rectangle under its children. setSelector builds the Paint,
 * setSellectedRect stores the Rect and invalidates, and setActionDown switches the drawing on.
 * dispatchDraw draws the rect before the children, so they paint over it. Both setters must be
 * called before setActionDown(true), because the draw reads both fields without null checks.
 */
package android.taobao.datalogic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.verify.Verifier;

public class ExpandableFrameLayout extends FrameLayout {
	private Paint mPaint;
	private Rect mSellectRect;
	private boolean isActionDown = false;

	public ExpandableFrameLayout(Context context) {
		super(context);
		if (Boolean.FALSE)
			{
		    String.valueOf(Verifier.class);
			}
	}

	public ExpandableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setSelector(int color){
		
		mPaint = new Paint();
		mPaint.setColor(color);
		
	}
	public void setSellectedRect(Rect rect){
		mSellectRect = rect;
		invalidate();
		
	}
	@Override
	protected void dispatchDraw(Canvas canvas) {
		
		updateSellectRect(canvas);
		super.dispatchDraw(canvas);
	}
	
	/**
	 * This does not invalidate, so the change shows on the next redraw.
	 */
	public void setActionDown(boolean isDown){
		this.isActionDown = isDown;
		
	}

	public void updateSellectRect(Canvas canvas){

        if(isActionDown)
        {
            canvas.drawRect(mSellectRect, mPaint);
        }
	}

}
