/*
 * Shows a rank as a row of up to five identical badge bitmaps, drawn by hand in onDraw.
 * setRankType chooses one of four badge drawables and how many copies to draw, loads its bitmap,
 * and requests a redraw. destroy drops the bitmap so that later draws paint only the base
 * ImageView.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;

public class RankView extends ImageView{
	
	private static final String TAG = RankView.class.getSimpleName();
	/**
	 * The number of badge copies, from 1 to 5 after setRankType.
	 */
	private int mDrawableCount;
	private Bitmap mBitmap;
	private int mDrawableId;
	
	public RankView(Context context) {
		super(context);
	}

	public RankView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RankView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setRankType(int rankType) {
		try {
			// Ranks come in bands of five: 1 to 5, 6 to 10, 11 to 15 and 16 to 20 each use their
			// own drawable, and the count is the rank less the band start. For rank 13 that is 3
			// caps. Ranks above 20 draw 5 crowns, and 0 or less draws 1 red badge.
			if (rankType > 0 && rankType <= 5) {
				mDrawableId = R.drawable.jhs_detail_b_rate_red;
				mDrawableCount = rankType;
			} else if (rankType >= 6 && rankType <= 10) {
				mDrawableId = R.drawable.jhs_detail_b_rate_yellow;
				mDrawableCount = rankType - 5;
			} else if (rankType >= 11 && rankType <= 15) {
				mDrawableId = R.drawable.jhs_detail_b_rate_cap;
				mDrawableCount = rankType - 10;
			} else if (rankType >= 16 && rankType <= 20) {
				mDrawableId = R.drawable.jhs_detail_b_rate_crown;
				mDrawableCount = rankType - 15;
			} else if (rankType > 20) {
				mDrawableId = R.drawable.jhs_detail_b_rate_crown;
				mDrawableCount = 5;
			} else {
				mDrawableId = R.drawable.jhs_detail_b_rate_red;
				mDrawableCount = 1;
			}
			if(mDrawableId != 0){
				// The cast assumes the resource decodes to a BitmapDrawable; any exception is
				// logged and leaves the view unchanged.
				mBitmap = ((BitmapDrawable)AppContext.getApplication().getResources().getDrawable(mDrawableId)).getBitmap();
			}
			invalidate();
		} catch (Exception e) {
			Logger.e(TAG, e);
		}
	}

	
	public void destroy() {
		if (null != mBitmap) {
			mBitmap = null;
			invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (null != mBitmap && !mBitmap.isRecycled()) {
			// Copies sit side by side at y 0, each spaced 4 dp from the last. With a 30 px bitmap
			// at density 2, they start at x 0, 38 and 76.
			for (int i = 0; i < mDrawableCount; i++) {
				int spaceSize = (int) (4 * DisplayUtils.getDensity(getContext()));
				canvas.drawBitmap(mBitmap, i * (mBitmap.getWidth() + spaceSize), 0, null);
			}
		}
	}
}
