/*
 * Draws a fixed A–Z column and turns touches on it into list jumps. setListView supplies the
 * sticky-header list and its SectionIndexer, and onMeasure splits the height into 26 equal rows.
 * onDraw and onTouchEvent both use those rows, so a touch's Y maps to the letter drawn there. On
 * press or drag, the letter's list position is looked up, an optional Handler is told which letter
 * was hit, and the list selects that position. The background turns translucent while pressed.
 */
package com.taobao.ju.android.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.SectionIndexer;

import com.taobao.verify.Verifier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 右侧字母导航
 *
 */
public class IndexView extends View {

    /**
     * Letters in display order; their count sets the row count and the index clamp in
     * onTouchEvent.
     */
    private char[] mChars;
    private float mViewCenterX;
    private StickyListHeadersListView mListview;
    private SectionIndexer mSectionIndexter = null;
    /**
     * Row height in pixels, set in onMeasure; it is both the text size and the touch-to-row
     * divisor.
     */
    private int mAlphabetSize = 0;

    public IndexView(Context context) {
        this(context, null);
        // Never true; only keeps a reference to Verifier.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mChars = new char[]{'A','B','C','D','E','F','G','H','I','J','K','L','M','N',
                'O','P','Q','R','S','T','U','V','W','X','Y','Z'};
        setBackgroundColor(COLOR_BACK);
        mPaint = new Paint();
        mPaint.setColor(COLOR_TEXT);
        mPaint.setStrokeWidth(4);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setListView(StickyListHeadersListView listView){
        mListview = listView;
        // Casts the adapter directly, with no header-wrapper unwrapping here; onTouchEvent unwraps
        // only when this field is still null.
        mSectionIndexter = (SectionIndexer) mListview.getAdapter();
    }
    private Handler mHandler;

    public void setHandler(Handler handler){
    	mHandler = handler;
    }
    private static final int COLOR_TEXT = 0xFF666666;
    private static final int COLOR_BACK = 0x00FFFFFF;
    private static final int COLOR_BACK_ONTOUCH = 0x99FFFFFF;
    private Paint mPaint;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(COLOR_BACK_ONTOUCH);
        } else if(event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            setBackgroundColor(COLOR_BACK);
        }
        if(mListview != null) {
            // Y divided by row height picks the row: a height of 520 gives rows of 20, so y=45
            // gives 2, 'C'. Drags past either end are clamped to the first or last letter.
            int index = (((int)event.getY()) / mAlphabetSize);
            if(index >= mChars.length) {
                index = mChars.length - 1;
            } else if(index < 0) {
                index = 0;
            }
            if(event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                if(mSectionIndexter == null) {
                    if(mListview.getAdapter() instanceof HeaderViewListAdapter){
                        mSectionIndexter = (SectionIndexer) ((HeaderViewListAdapter)mListview.getAdapter()).getWrappedAdapter();
                    }else{
                        mSectionIndexter = (SectionIndexer) mListview.getAdapter();
                    }

                }
                // The char is widened to its code, so 'C' is passed as 67; a result of -1 skips
                // the message and the scroll but still consumes the event.
                int position = mSectionIndexter.getPositionForSection(mChars[index]);
                if(position == -1) {
                    return true;
                }
                if(mHandler != null){
                	Message msg = mHandler.obtainMessage();
                	// Receivers get what=1, with the hit letter as a one-character String in obj.
                	msg.what = 1;
                	msg.obj = String.valueOf(mChars[index]);
                	msg.sendToTarget();
                	
                }
                mListview.setSelection(position);
            }
            // Consuming ACTION_DOWN is what lets the rest of the gesture (MOVE, UP) reach this
            // view; without a list, returning false lets it go elsewhere.
            return true;
        }
        return false;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Row height and text size are updated on every measure pass, whatever the spec mode.
        // Row height and text size both come from measured height / 26, but never below 1.
        // Integer division leaves any remainder blank at the bottom.
        mAlphabetSize = Math.max(1, getMeasuredHeight() / mChars.length);
        mPaint.setTextSize(mAlphabetSize);
        // Integer division before widening to float, so a width of 41 centres text at 20.
        mViewCenterX = getMeasuredWidth() / 2;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        for(int i=0; i<mChars.length; i++) {
            // Each letter's baseline is the bottom of its row: with rows of 20, 'A' sits at y=20
            // and 'Z' at y=520.
            canvas.drawText(String.valueOf(mChars[i]), mViewCenterX, mAlphabetSize + mAlphabetSize * i, mPaint);
        }
        super.onDraw(canvas);
    }
}
