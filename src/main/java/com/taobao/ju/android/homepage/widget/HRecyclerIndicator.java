/*
 * Draws a row of grey rounded dots plus a black pill that marks the selected page of an HRecycler
 * and stretches while the user swipes. As an OnItemChangeListener it gets page events:
 * onItemScrolled records the swipe side and offset, onItemSelected settles on the new page, and
 * both ask for a redraw. Dot size and gap both equal the view height, and the row is centered
 * horizontally. setCount and onSizeChanged recompute this layout.
 */
package com.taobao.ju.android.homepage.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * 用于HRecycler 的指示器
 * 使用方法：1. 需要在宿主(HRecycler)中addOnItemChangeListener(this)
 * 2. setCount(int count) 设置item的数量, 注意: 如果在onElementChanged()中使用，
 * 需要放在post中执行, 因为需要获取HRecyclerIndicator的高度
 */
public class HRecyclerIndicator extends View implements HRecycler.OnItemChangeListener{
    private int mSelected = 0;
    private int mCount = 0;
    /**
     * Swipe offset from onItemScrolled, from 0 to 1. draw caps it at 0.75 for a forward swipe.
     */
    private float mAnimationProgress = 0f;
    private float mCoverLength = 0f;
    private int mDotSize = 5; //小方块的边长
    private int mGapSize = 5;
    private int mTotalSize = 0; //所有图标的总长度
    private int mStartX = 0; //跟View在X轴的偏移量
    /**
     * At most one of these is true. They record whether the pager sits between the selected page
     * and the next one (left) or between the previous page and the selected one (right).
     */
    private boolean isRightScrolled = false;
    private boolean isLeftScrolled = false;

    public HRecyclerIndicator(Context context) {
        super(context);
    }

    public HRecyclerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HRecyclerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HRecyclerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDotSize=getHeight();
        mGapSize=mDotSize;
        // The row has one more dot than there are pages. For example, height 10 and 3 pages give
        // 3*20+10 = 70 pixels, and a width of 100 puts the first dot at x 15.
        mTotalSize=mCount*(mDotSize+mGapSize)+mDotSize;
        mStartX=(getWidth()-mTotalSize)/2;
        isLeftScrolled=false;
        isRightScrolled=false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint();
        int left;
        // Runs mCount+1 times because the resting pill covers two neighbouring dots, i and i+1.
        for (int i = 0; i < mCount + 1; i++) {

            left=mStartX+(mDotSize+mGapSize)*i;
            paint.setColor(0xFF979797);
            paint.setAntiAlias(true);// 设置画笔的锯齿效果
            RectF oval1 = new RectF(left, 0, left+mDotSize, mDotSize);// 设置个新的长方形，扫描测量
            canvas.drawRoundRect(oval1, mDotSize, mDotSize, paint);

        }
        for (int i = 0; i < mCount; i++) {
            if (i == mSelected) {

                left=mStartX+(mDotSize+mGapSize)*i;
                if(isLeftScrolled){

                    // Forward swipe: the pill grows rightward from the selected dot. The cap is
                    // written back into the field, so the length runs from 3 dot sizes at offset 0
                    // to 5 at 0.75, reaching the dot after next. For example, size 10 and offset
                    // 0.375 give 10+20*1.5 = 40.
                    if (mAnimationProgress > 0.75) {
                        mAnimationProgress = Float.valueOf("0.75");
                    }
                    mCoverLength=mDotSize+(mDotSize+mGapSize)*(mAnimationProgress*4/3+1.f);
                    RectF oval = new RectF(left,0, left+mCoverLength, mDotSize);
                    paint.setColor(0xFF000000);
                    canvas.drawRoundRect(oval,mDotSize,mDotSize,paint);
                }else if(isRightScrolled){
                    // Backward swipe: the shape starts one slot earlier and its right edge stays
                    // where the resting pill ends. Its left edge moves right with the offset, so
                    // it spans three dots at offset 0 and shrinks to the resting pill as the
                    // offset nears 1.
                    left=left-mDotSize-mGapSize;
                    mCoverLength= (mDotSize+mGapSize)*mAnimationProgress;
                    RectF oval = new RectF(left+mCoverLength,0, left+mDotSize*3+mGapSize*2, mDotSize);
                    paint.setColor(0xFF000000);
                    canvas.drawRoundRect(oval,mDotSize,mDotSize,paint);

                }else{
                    // At rest the pill spans a dot, a gap and the next dot, 3 dot sizes in all.
                    mCoverLength=mDotSize*2+mGapSize;
                    RectF oval = new RectF(left, 0, left+mCoverLength, mDotSize);

                    paint.setColor(0xFF000000);
                    canvas.drawRoundRect(oval, mDotSize, mDotSize, paint);
                }
            }
        }
    }




    /**
     * Uses the current height. If the height is still zero, the layout stays zero until
     * onSizeChanged recomputes it with this count.
     */
    public void setCount(int count) {
        this.mCount = count;
        mDotSize=getHeight();
        mGapSize=mDotSize;
        mTotalSize=mCount*(mDotSize+mGapSize)+mDotSize;
        mStartX=(getWidth()-mTotalSize)/2;
        postInvalidate();
    }
    @Override
    public void onItemSelected(int selected) {
        // Clears both swipe flags so the next draw shows the resting pill at the new page.
        mSelected = selected;
        isLeftScrolled=false;
        isRightScrolled=false;
        postInvalidate();
    }
    @Override
    public void onItemScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset reported for any other position only triggers a redraw with the previous
        // state.
        if(position==mSelected){
            mAnimationProgress=positionOffset;
            isRightScrolled=false;
            isLeftScrolled=true;
        }else if(position+1==mSelected){
            mAnimationProgress=positionOffset;
            isLeftScrolled=false;
            isRightScrolled=true;
        }
        postInvalidate();
    }
}
