/*
 * Shows a rank as a row of up to five identical badge images. setRankType chooses one of four
 * drawable tiers from the rank and how many copies to draw, then keeps that tier's bitmap. onDraw
 * paints the copies left to right over the ImageView's own content.
 */
package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;

public class RankView extends ImageView {

    private static final String TAG = RankView.class.getSimpleName();

    private Bitmap mBitmap;
    private int mDrawableId;
    private int mDrawableCount;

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
     * Each tier covers five ranks: 1–5 red, 6–10 yellow, 11–15 cap, 16–20 crown, and the count is
     * the rank's position inside its tier, e.g. rank 13 draws three cap images. Ranks above 20
     * stay at five crowns, and ranks below 1 fall back to one red image. The drawable must be a
     * BitmapDrawable; any exception is logged rather than thrown.
     */
    public void setRankType(int rank) {
        try {
            if (rank >= 1 && rank <= 5) {
                mDrawableId = DetailResources.DrawableResource.jhs_detail_b_rate_red;
                mDrawableCount = rank;
            } else if (rank >= 6 && rank <= 10) {
                mDrawableId = DetailResources.DrawableResource.jhs_detail_b_rate_yellow;
                mDrawableCount = rank - 5;
            } else if (rank >= 11 && rank <= 15) {
                mDrawableId = DetailResources.DrawableResource.jhs_detail_b_rate_cap;
                mDrawableCount = rank - 10;
            } else if (rank >= 16 && rank <= 20) {
                mDrawableId = DetailResources.DrawableResource.jhs_detail_b_rate_crown;
                mDrawableCount = rank - 15;
            } else if (rank > 20) {
                mDrawableId = DetailResources.DrawableResource.jhs_detail_b_rate_crown;
                mDrawableCount = 5;
            } else {
                mDrawableId = DetailResources.DrawableResource.jhs_detail_b_rate_red;
                mDrawableCount = 1;
            }
            if (mDrawableId != 0) {
                BitmapDrawable drawable = (BitmapDrawable) SdkContext.getApplication().getResources()
                        .getDrawable(mDrawableId);
                mBitmap = drawable.getBitmap();
            }
            invalidate();
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Drops the bitmap reference so onDraw paints no badges; does nothing if no bitmap is set.
     */
    public void destroy() {
        if (mBitmap != null) {
            mBitmap = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // Copies sit at y 0 and are spaced by the bitmap width plus 4 density units. For a
            // count of 3, a 30 px bitmap at density 2 is drawn at x 0, 38 and 76.
            for (int i = 0; i < mDrawableCount; i++) {
                canvas.drawBitmap(mBitmap, 0 + (mBitmap.getWidth() + (int) (4 * DisplayUtils.getDensity(getContext()))) * i, 0, null);
            }
        }
    }
}
