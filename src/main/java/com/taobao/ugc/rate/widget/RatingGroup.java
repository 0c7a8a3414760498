/*
 * Shows a horizontal row of RatingView stars and tracks how many are selected. bindData creates
 * the stars with ids 1..count, so each star's id equals its rating. A click on star i checks the
 * first i stars. Clicking the star equal to the current value clears them all, unless
 * noncancelable is set. The listener is told of each change, and every addView override drops
 * non-RatingView children, so the casts to RatingView hold.
 */
package com.taobao.ugc.rate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 星级
 */
public class RatingGroup extends LinearLayout {
    OnRatingChangeListener onRatingChangeListener;
    /**
     * When true, re-tapping the selected star leaves the rating as it is instead of resetting it
     * to 0.
     */
    boolean mNoncancelable = false;

    public RatingGroup(Context context) {
        this(context, null);
    }

    public RatingGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(HORIZONTAL);
    }

    /**
     * Current rating; 0 means nothing is selected, otherwise it is the id of the last checked
     * star.
     */
    int mValue;

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            int count = getChildCount();
            // Example: value 3, tap star 3 with cancelling allowed, so every star is unchecked,
            // the value becomes 0 and the listener receives 0.
            if (!mNoncancelable && i == mValue) {
                for (int j = 0; j < count; j++) {
                    RatingView ratingView = (RatingView) getChildAt(j);
                    ratingView.setChecked(false);
                }
                mValue = 0;
                if (null != onRatingChangeListener) {
                    onRatingChangeListener.onRatingChange(mValue);
                }
            } else {
                for (int j = 0; j < count; j++) {
                    RatingView ratingView = (RatingView) getChildAt(j);
                    // Example: 5 stars, tap star 4, so children 0 to 3 are checked and child 4 is
                    // unchecked.
                    ratingView.setChecked(j < i);
                }
                // The listener fires only when the value changes, so re-tapping the selected star
                // while noncancelable only re-sets the stars.
                if (mValue != i) {
                    mValue = i;
                    if (null != onRatingChangeListener) {
                        onRatingChangeListener.onRatingChange(mValue);
                    }
                }
            }

        }
    };

    public interface OnRatingChangeListener {
        void onRatingChange(int value);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setNoncancelable(boolean noncancelable) {
        mNoncancelable = noncancelable;
    }

    /**
     * Existing children are not removed, so each call appends count more stars. The value is taken
     * as given, without clamping to count.
     */
    public void bindData(int count, RatingView.DrawableState state, int value) {
        mValue = value;
        for (int i = 0; i < count; i++) {
            RatingView ratingView = new RatingView(getContext());
            ratingView.setDrawableState(state);
            // Zero width with weight 1 splits the row's width evenly among the stars.
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            addView(ratingView, lp);
            ratingView.setOnClickListener(mOnClickListener);
            ratingView.setId(i + 1);
            ratingView.setContentDescription(ratingView.getId()+"星");
            if (i < value) {
                ratingView.setChecked(true);
            }
        }
        // A non-zero initial value is reported, but only to a listener set before this call.
        if (null != onRatingChangeListener && value != 0) {
            onRatingChangeListener.onRatingChange(mValue);
        }
    }

    /**
     * Only the star whose rating equals value is labelled as selected; the rest get their plain
     * star label.
     */
    public void setIndexContentDescrption(int value) {
        for (int i = 0; i < getChildCount(); i++) {
            RatingView ratingView = (RatingView) getChildAt(i);
            if (value == i + 1) {
                ratingView.setContentDescription(value + "星已选中");
            } else {
                ratingView.setContentDescription((i+1)+"星");
            }
        }
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public void addView(View child) {
        // Ignores any child that is not a RatingView; the other addView overloads apply the same
        // rule.
        if (!(child instanceof RatingView)) {
            return;
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (!(child instanceof RatingView)) {
            return;
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof RatingView)) {
            return;
        }
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (!(child instanceof RatingView)) {
            return;
        }
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (!(child instanceof RatingView)) {
            return;
        }
        super.addView(child, width, height);
    }
}
