/*
 * A round progress badge over the home list that tracks the position of the last visible goods
 * item within the top-N page. onScrolled, fed by the list's scroll callbacks, works out that
 * 1-based position from startIndex and sets the fill ratio against topNPageTotal. onDraw then
 * draws a full ring in the base paint, an arc in the progress paint and the number in the middle.
 * The badge shows only in category "全部" while six or more items from startIndex are visible, and
 * it hides when scrolling stops.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.FooterGoodsMoreItem;
import com.taobao.ju.android.homepage.model.FooterJutouItem;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

public class ScrollProgressView extends ImageView {

    private float mRatio = 0.5f;
    private Paint mFixedPaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private float mRasius = -1;
    private RectF mOval;
    private int mPreDy = 1;
    private boolean mIsShowing = false;
    /**
     * The number of goods in the top-N page. While it is 0 or less, onScrolled hides the badge and
     * onDraw draws only the base ring.
     */
    public int topNPageTotal = 0;
    /**
     * A 1-based count from startIndex to the last visible goods item. It stays -1 until the first
     * one is seen, which keeps the arc and number from being drawn.
     */
    private int mLastVisibleGoodsItemPos = -1;
    private float mPaintWidth = 6f;
    private float mPaintWidthError = 0.0f;
    private float mPaddingRatio = 0.12f;

    public ScrollProgressView(Context context) {
        super(context);
    }

    public ScrollProgressView(Context context, AttributeSet attrs) {
        // Inflating from XML calls this constructor, which creates the three paints onDraw uses
        // and sets the icon.
        super(context, attrs);
        initPaint();
        setImageResource(R.drawable.jhs_home_ic_list_scroll_progress);
    }

    public ScrollProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initPaint() {
        mPaintWidth = HardwareUtil.dip2px(getContext(), 1.5f);
        // A stroke is centred on its path, so the oval below is inset by this half-width to keep
        // the whole line inside the bounds.
        mPaintWidthError = mPaintWidth / 2;
        // 画底图paint
        mFixedPaint = new Paint();
        mFixedPaint.setAntiAlias(true);
        mFixedPaint.setStyle(Paint.Style.STROKE);
        mFixedPaint.setColor(getResources().getColor(R.color.jhs_c_lightsilver));
        mFixedPaint.setStrokeWidth(mPaintWidth);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(getResources().getColor(R.color.jhs_c_brand));
        mProgressPaint.setStrokeWidth(mPaintWidth);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0x666666);
        mTextPaint.setStrokeWidth(4);
        mTextPaint.setTextSize(HardwareUtil.dip2px(getContext(), 12));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The geometry is worked out on the first draw with a nonzero width and then reused. For
        // example, a 100 px view with a 3 px stroke gives padding 12 and an inset of 13.5, so the
        // oval spans 13.5 to 86.5 on both axes.
        if (mRasius <= 0) {
            mRasius = getWidth() / 2.0f;
            float padding = getWidth() * mPaddingRatio;
            mOval = new RectF(padding + mPaintWidth-mPaintWidthError,
                    padding + mPaintWidth-mPaintWidthError, mRasius * 2 - mPaintWidth+mPaintWidthError-padding,
                    mRasius * 2 - mPaintWidth+mPaintWidthError-padding);
        }
        // Angles start at -90, which is the top, and the progress arc sweeps clockwise by 360
        // times the ratio, so 0.25 gives a quarter ring.
        canvas.drawArc(mOval, -90, 360, false, mFixedPaint);
        if (topNPageTotal > 0 && mLastVisibleGoodsItemPos >= 0) {
            canvas.drawArc(mOval, -90, 360 * mRatio, false, mProgressPaint);
            drawText(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        mTextPaint.setAlpha(0);
        canvas.drawRect(mOval, mTextPaint);
        mTextPaint.setAlpha(255);
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // Centres the text vertically: font top is negative and bottom positive, so subtracting
        // their sum from twice the oval's centre and halving puts the glyphs' middle on the oval's
        // middle.
        float baseline = (mOval.bottom + mOval.top - fontMetrics.bottom - fontMetrics.top) / 2;
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText("" + mLastVisibleGoodsItemPos, mOval.centerX(), baseline, mTextPaint);
    }

    public void setRatio(float ratio) {
        // Values of 1 or more become 1, while lower values, even negative ones, are kept as given.
        if (ratio < 1.0f) {
            mRatio = ratio;
        } else {
            mRatio = 1f;
        }
        invalidate();
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            hide();
        }
    }

    public void onScrolled(RecyclerView recyclerView, int startIndex, int dx, int dy,
            BaseRecyclerAdapter mHomeRecyclerAdapter, String currentCategoryName,
            boolean isJuTopicOrGoodsItem) {
        mPreDy = dy;
        if (mHomeRecyclerAdapter == null || mHomeRecyclerAdapter.getItemCount() <= 0) {
            return;
        }
        if (!"全部".equals(currentCategoryName)) {
            hide();
            return;
        }
        if (isJuTopicOrGoodsItem) {
            hide();
            return;
        }
        if (topNPageTotal > 0) {
            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();
            RecyclerDataMap.ItemInfo dataObject1 = mHomeRecyclerAdapter.getItem(lastVisiblePosition);
            // With startIndex 10 and the last visible item at 15, 15 + 1 - 10 = 6 shows the badge.
            // If item 15 is goods, the position is 6, and a topNPageTotal of 30 gives a ratio of
            // 0.2.
            if (lastVisiblePosition + 1 - startIndex >= 6) {
                show();
                // When the last visible item is not goods, the previous position and ratio are
                // kept.
                if (dataObject1.object != null && dataObject1.object instanceof JuItemSummary) {
                    mLastVisibleGoodsItemPos = lastVisiblePosition - startIndex + 1;
                }
                setRatio(mLastVisibleGoodsItemPos / (float) topNPageTotal);

                // If the next item is a FooterJutouItem, or a FooterGoodsMoreItem following a
                // goods item, the ring is filled.
                if (lastVisiblePosition < mHomeRecyclerAdapter.getItemCount() - 1) {
                    RecyclerDataMap.ItemInfo dataObject2 = mHomeRecyclerAdapter
                            .getItem(lastVisiblePosition + 1);
                    if (dataObject1.object != null && dataObject1.object instanceof JuItemSummary
                            && dataObject2.object != null
                            && dataObject2.object instanceof FooterGoodsMoreItem
                            || dataObject2.object instanceof FooterJutouItem) {// 最后一个商品
                        setRatio(1f);
                    }
                }
                // A footer as the last visible item means the end of the list is on screen, so the
                // ring is filled as well.
                if (dataObject1.object != null
                        && (dataObject1.object instanceof FooterGoodsMoreItem
                        || dataObject1.object instanceof FooterJutouItem)
                        ) {// 到底
                    setRatio(1f);
                }
            } else {
                hide();
            }
        } else {
            hide();
        }

    }

    public void show() {
        // The flag keeps repeated scroll callbacks from setting the visibility again when nothing
        // has changed.
        if (!mIsShowing) {
            setVisibility(View.VISIBLE);
            mIsShowing = true;
        }

    }

    public void hide() {
        if (mIsShowing) {
            setVisibility(View.GONE);
            mIsShowing = false;
        }

    }

    /**
     * Consumes every touch, so taps on the badge do not reach the views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
