/*
 * A sort menu item that shows a price arrow and cycles its sort state on each click. Every click
 * first advances mState, then hands the new value to the arrow view, then forwards the click to
 * the caller's listener. It never reports itself as selected, so the bar never opens a sub-menu
 * row for it.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.module.search.components.tabs.TMSearchPriceView;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class DoubleSortMenuItem extends MenuItem{

    TMSearchPriceView mPriceArrow;
    /**
     * Holds 0 until the first click; clicks then go 0 → 1 → 2 → 1 → 2. Callers read it through
     * getState.
     */
    int mState = 0;
    private static final int FOCUSED_TITLE_COLOR = 0xFF051B28;


    public DoubleSortMenuItem(Context context) {
        super(context);
    }

    public DoubleSortMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleSortMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DoubleSortMenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected View getIconView(int imgSize,int pad) {
        // The arrow is created once and reused, so the click handler updates the same view that
        // was laid out. The imgSize and pad arguments are ignored and the size is fixed at 7x9 dp.
        if (mPriceArrow == null){
            mPriceArrow = new TMSearchPriceView(getContext());
            mPriceArrow.setFocusedColor(FOCUSED_TITLE_COLOR);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(7), ScreenUtil.dip2px(9));
            params.leftMargin = ScreenUtil.dip2px(3);
            params.gravity = Gravity.CENTER_VERTICAL;
            mPriceArrow.setLayoutParams(params);
        }
        return mPriceArrow;
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener listener) {
        // The state changes before the caller's listener runs, so getState inside that listener
        // already returns the new value. A null listener still cycles the state.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // the first click sorts ascending, later clicks toggle between ascending and descending
                switch (mState){
                    case 0:
                        mState = 1;
                        break;
                    case 1:
                        mState = 2;
                        break;
                    case 2:
                        mState = 1;
                        break;
                }
                mPriceArrow.setPriceState(mState);
                if(listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public int getState(){
        return mState;
    }

    @Override
    public boolean isMenuSelected() {
        return false;
    }
}
