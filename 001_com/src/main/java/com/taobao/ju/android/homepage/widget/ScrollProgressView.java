/*
 * Draws a circular scroll indicator over an image: a grey full ring, a brand-colored arc whose
 * sweep is a ratio from 0 to 1, and a count in the middle. A RecyclerView scroll callback forwards
 * onScrolled and onScrollStateChanged here. onScrolled decides whether the view is shown and
 * computes the ratio from the visible rows against topNPageTotal, and an idle scroll state hides
 * the view. The paints are created only by the two-argument constructor, which is the one Android
 * uses when inflating from XML.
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
import android.widget.ImageView;

import com.taobao.ju.android.common.model.JuItemSummary;

import unnamed.AnimaAdapter;
import unnamed.AppResourceIds2;
import unnamed.DisplayUtils;
import unnamed.FooterMoreItem;
import unnamed.HeaderTextItem;
import unnamed.SparseListMap;

// 滚动圆圈
public class ScrollProgressView extends ImageView {

    private Paint mFixedPaint;// 画背景灰色圆圈的paint
    private Paint mProgressPaint;// 画进度圆弧的paint
    private Paint mTextPaint;// 画文字的paint
    private float mRatio = 0.5f; // 进度
    private RectF mOval;
    private float mRasius = -1;// 半径
    private int mPreDy = 1; // 记录上次滚动的dy
    /**
     * Starts false whatever visibility the layout gives the view, so hide has no effect until show
     * has run once.
     */
    private boolean mIsShowing = false;

    /**
     * Must be positive for the progress arc and count to be drawn; otherwise onScrolled hides the
     * view.
     */
    public int topNPageTotal = 0;//通过接口来设置topNPageTotal
    /**
     * Holds the number of rows from the first to the last visible one, not an adapter position,
     * and stays -1 until a goods row is the last visible row.
     */
    private int mLastVisibleGoodsItemPos = -1;//通过列表滑动位置来计算mLastVisibleGoodsItemPos
    private float mPaintWidth = 6f;//圆圈线宽
    private float mPaintWidthError = 0f;//线宽的一半
    private float mPaddingRatio = 0.12f;//内边距占宽度的比例

    public ScrollProgressView(Context context) {
        super(context);
    }

    public ScrollProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        this.setImageResource(AppResourceIds2.drawable.jhs_home_ic_list_scroll_progress);
    }

    public ScrollProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initPaint() {
        mPaintWidth = DisplayUtils.dpToPx(getContext(), 1.5f);
        mPaintWidthError = mPaintWidth / 2;

        mFixedPaint = new Paint();
        mFixedPaint.setAntiAlias(true);
        mFixedPaint.setStyle(Paint.Style.STROKE);
        mFixedPaint.setColor(getResources().getColor(AppResourceIds2.color.jhs_c_lightsilver));
        mFixedPaint.setStrokeWidth(mPaintWidth);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(getResources().getColor(AppResourceIds2.color.jhs_c_brand));
        mProgressPaint.setStrokeWidth(mPaintWidth);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0x666666);
        mTextPaint.setStrokeWidth(4);
        mTextPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is computed on the first draw and then reused, because mRasius stays positive.
        // The stroke straddles the oval edge, so the oval is inset by half the stroke plus the
        // padding. For width 100 px and a 4 px stroke, padding is 12, left is 4 + 12 - 2 = 14 and
        // right is 100 - 4 + 2 - 12 = 86.
        if (mRasius <= 0) {
            float width = this.getWidth();
            mRasius = (width / 2);

            float padding = width * mPaddingRatio;

            mOval = new RectF(mPaintWidth + padding - mPaintWidthError, mPaintWidth + padding - mPaintWidthError,
                    mRasius * 2 - mPaintWidth + mPaintWidthError - padding,
                    mRasius * 2 - mPaintWidth + mPaintWidthError - padding);
        }

        // Starting at -90 degrees puts both arcs at twelve o'clock, so the progress grows
        // clockwise from the top.
        float startAngel = -90;
        canvas.drawArc(mOval, startAngel, 360, false, mFixedPaint);

        if (topNPageTotal > 0 && mLastVisibleGoodsItemPos >= 0) {
            canvas.drawArc(mOval, startAngel, 360 * mRatio, false, mProgressPaint);
            drawText(canvas);
        }
    }

    private void drawText(Canvas canvas) {

        mTextPaint.setAlpha(0);
        canvas.drawRect(mOval, mTextPaint);
        mTextPaint.setAlpha(255);

        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        // Subtracting the top and bottom font metrics centers the glyph box on the oval's vertical
        // center, rather than putting the baseline there.
        float baseline = (mOval.bottom + mOval.top - fm.bottom - fm.top) / 2;
        // 居中对齐
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(mLastVisibleGoodsItemPos + "", mOval.centerX(), baseline, mTextPaint);

    }

    //进度最大为1
    public void setRatio(float ratio) {
        // Values above 1 are capped, so the arc never exceeds a full circle.
        mRatio = ratio < 1.0f ? ratio : 1.0f;
        invalidate();
    }

    /**
     * 滚动停止时隐藏
     */
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            hide();
        }
    }

    //通过第一个可见item和最后一个可见item的位置来计算进度
    public void onScrolled(RecyclerView view, int firstVisibleItem, int dx, int dy, AnimaAdapter adapter, String categoryName, boolean footerGoodsMoreHasShownOnce) {
        mPreDy = dy;

        if(adapter==null || adapter.getItemCount()<=0){
            return;
        }

        //全部分类
        if (!"全部".equals(categoryName) || footerGoodsMoreHasShownOnce || topNPageTotal<=0) {
            hide();
            return;
        }

        /**
         * lastVisibleItem指的是可视区域中的最后一个可见项，可能是商品，也可能是footer或者header。
         */
        LinearLayoutManager llm = (LinearLayoutManager) view.getLayoutManager();
        int lastVisibleItem = llm.findLastVisibleItemPosition();

        SparseListMap.ItemLocation lastVisibleItemInfo = adapter.getItem(lastVisibleItem);

        /**
         * 可见项少于6个时隐藏
         */
        if (lastVisibleItem + 1 - firstVisibleItem < 6) {
            hide();
            return;
        }

        show();

        if(lastVisibleItemInfo.item!=null && lastVisibleItemInfo.item instanceof JuItemSummary){
            // With 8 visible rows ending on a goods item and topNPageTotal 20, the count becomes 8
            // and the ratio 0.4, which is a 144 degree arc. If the last row is not a goods item,
            // the previous count is kept.
            mLastVisibleGoodsItemPos = lastVisibleItem - firstVisibleItem + 1;
        }

        setRatio((float) mLastVisibleGoodsItemPos / topNPageTotal);

        /**
         * 后一项为footer或者分割条时，按100%处理
         */
        if(lastVisibleItem < adapter.getItemCount() - 1){
            SparseListMap.ItemLocation nextItemInfo = adapter.getItem(lastVisibleItem + 1);
            if((lastVisibleItemInfo.item != null && lastVisibleItemInfo.item instanceof JuItemSummary && nextItemInfo.item != null && nextItemInfo.item instanceof FooterMoreItem) || nextItemInfo.item instanceof HeaderTextItem){
                setRatio(1);
            }
        }

        //最后一个可见项是footer或者分割条时，按100%处理
        if (lastVisibleItemInfo.item != null && (lastVisibleItemInfo.item instanceof FooterMoreItem || lastVisibleItemInfo.item instanceof HeaderTextItem)) {
            setRatio(1);
        }
    }

    public void show() {
        if (!mIsShowing) {
            this.setVisibility(VISIBLE);
            mIsShowing = true;
        }
    }

    public void hide() {
        if (mIsShowing) {
            this.setVisibility(GONE);
            mIsShowing = false;
        }
    }

    // 消费所有触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }


}
