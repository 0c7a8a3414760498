/*
 * ImageView that draws a row of repeated rank icons for a numeric rank. setRankType maps the rank
 * to one of four icon drawables and a count from 1 to 5. It then loads the bitmap from application
 * resources and requests a redraw. onDraw paints that many copies from left to right, and destroy
 * drops the bitmap so that nothing is drawn afterwards.
 */
package com.taobao.tao.detail.activity.detail.ui.rpr.comment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * <p>
 * Description: 表示等级的View
 *
 */
public class RankView extends ImageView {


    /**
     * Resource id of the chosen icon; it is distinct from the setRankType parameter of the same
     * name.
     */
    private int mDrawableId;

    /**
     * Number of icons to draw, which lies between 1 and 5 after setRankType.
     */
    private int mDrawableCount;

    private Bitmap mBitmap;

    public RankView(Context context) {
		super(context);
	}

	public RankView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RankView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    /**
     * Ranks go in bands of five: 1–5 red, 6–10 yellow, 11–15 cap and 16–20 crown; for example, 13
     * gives three cap icons. Any rank above 20 gives five crowns, and any rank below 1 falls back
     * to one red icon.
     */
    public void setRankType(int mDrawableId) {

        if (mDrawableId >= 1 && mDrawableId <= 5) {
            this.mDrawableId = R.drawable.jhs_detail_b_rate_red;
            mDrawableCount = mDrawableId;
        } else if (mDrawableId >= 6 && mDrawableId <= 10) {
            this.mDrawableId = R.drawable.jhs_detail_b_rate_yellow;
            mDrawableCount = mDrawableId - 5;
        } else if (mDrawableId >= 11 && mDrawableId <= 15) {
            this.mDrawableId = R.drawable.jhs_detail_b_rate_cap;
            mDrawableCount = mDrawableId - 10;
        } else if (mDrawableId >= 16 && mDrawableId <= 20) {
            this.mDrawableId = R.drawable.jhs_detail_b_rate_crown;
            mDrawableCount = mDrawableId - 15;
        } else if (mDrawableId > 20) {
            this.mDrawableId = R.drawable.jhs_detail_b_rate_crown;
            mDrawableCount = 5;
        } else {
            this.mDrawableId = R.drawable.jhs_detail_b_rate_red;
            mDrawableCount = 1;
        }

        // Every branch sets a non-zero resource id, so the bitmap is reloaded on each call.
        if (this.mDrawableId != 0) {
            Resources res = JuApp.getApp().getResources();  
            mBitmap = ((BitmapDrawable)res.getDrawable(this.mDrawableId)).getBitmap();  
        }

        this.invalidate();
    }

    public void destroy() {
        if (mBitmap != null) {
            mBitmap = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A missing or recycled bitmap draws nothing beyond the base ImageView content.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            for (int n = 0; n < mDrawableCount; n++) {
                // Icons are spaced by the bitmap width plus 4 dp and aligned to the top; for
                // example, a 20 px icon at density 2 puts icon n at 28n px.
                canvas.drawBitmap(mBitmap, (mBitmap.getWidth() + (int) (4 * DisplayUtils.getDensity(getContext()))) * n, 0, null);
            }
        }

    }
}
