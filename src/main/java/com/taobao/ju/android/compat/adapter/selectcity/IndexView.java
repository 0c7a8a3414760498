/*
 * Draws a vertical A-to-Z index bar and, on touch, scrolls a sticky-header list to the first row
 * whose sort key starts with the touched letter. onMeasure splits the height into 26 bands that
 * onDraw uses to place the letters. onTouchEvent maps the touch y to a band, asks the list's
 * SectionIndexer for a row, sends the letter to an optional Handler and calls setSelection. Until
 * setListView is called, touches only change the background and return false.
 */
package com.taobao.ju.android.compat.adapter.selectcity;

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

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 索引滑动条
 */
public class IndexView extends View {
    private char[] mChars;
    private StickyListHeadersListView mListview;

    private SectionIndexer mSectionIndexter = null;
    private Handler mHandler;
    /**
     * Fully transparent at rest; COLOR_BACK_ONTOUCH below is a translucent white shown while a
     * finger is down.
     */
    private static final int COLOR_BACK = 0x00ffffff;
    private static final int COLOR_BACK_ONTOUCH = 0x99ffffff;
    private static final int COLOR_TEXT = 0xff666666;
    private int mAlphabetSize = 0;
    private Paint mPaint;
    private float mViewCenterX;

    public IndexView(Context context) {
        this(context, null);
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

        mChars = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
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

    public void setListView(StickyListHeadersListView listview) {
        mListview = listview;
        // The adapter must implement SectionIndexer or this cast throws. If the adapter is still
        // null here, onTouchEvent resolves it later and unwraps a HeaderViewListAdapter.
        mSectionIndexter = (SectionIndexer) listview.getAdapter();
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        boolean result = true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(COLOR_BACK_ONTOUCH);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            setBackgroundColor(COLOR_BACK);
        }
        int mChooseIndex;
        if (mListview != null) {
            // The cast applies to getY before the integer division. With 20 px bands, y = 45 gives
            // 2, which is 'C'. Touches above or below the bar are clamped to 'A' or 'Z'.
            mChooseIndex = (int) event.getY() / mAlphabetSize;
            if (mChooseIndex >= mChars.length) {
                mChooseIndex = mChars.length - 1;
            } else if (mChooseIndex < 0) {
                mChooseIndex = 0;
            }

            // Only down and move events jump; up and cancel events just restore the background.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                if (mSectionIndexter == null) {
                    if (mListview.getAdapter() instanceof HeaderViewListAdapter) {
                        mSectionIndexter = (SectionIndexer) ((HeaderViewListAdapter) mListview.getAdapter()).getWrappedAdapter();
                    } else {
                        mSectionIndexter = (SectionIndexer) mListview.getAdapter();
                    }
                }

                int position = mSectionIndexter.getPositionForSection(mChars[mChooseIndex]);
                // A letter with no city sends no message and does not scroll, but the touch is
                // still consumed.
                if (position == -1) {
                    return true;
                }

                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    // The receiving Handler gets what 0x01 and the touched letter as a String, for
                    // example to show it as an overlay.
                    msg.what = 0x01;
                    msg.obj = String.valueOf(mChars[mChooseIndex]);
                    msg.sendToTarget();
                }
                mListview.setSelection(position);
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // On every measure pass, whatever the spec mode, the measured height is split into 26
        // equal integer bands, never below 1 px, e.g. 520 px gives 20 px per letter. The text size
        // equals the band height.
        mAlphabetSize = Math.max(1, this.getMeasuredHeight() / mChars.length);
        mPaint.setTextSize(mAlphabetSize);
        // This is integer division before widening to float, so an odd width centres half a pixel
        // to the left.
        mViewCenterX = getMeasuredWidth() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        for (int i = 0; i < mChars.length; i++) {
            // Letter i has its baseline at the bottom of its band, (i+1) times the band height;
            // with 20 px bands, 'A' sits at y 20 and 'B' at y 40.
            canvas.drawText(String.valueOf(mChars[i]), mViewCenterX, mAlphabetSize + (mAlphabetSize * i), mPaint);
        }
        super.onDraw(canvas);
    }
}
