/*
 * Draws one star as a 22 dp TUrlImageView centred horizontally in a FrameLayout. The image for
 * each state comes from a URL in DrawableState, or else from a bundled drawable. setChecked always
 * reloads the image for the given state. If the selected image fails to load, the view falls back
 * to the unselected URL.
 */
package com.taobao.ugc.rate.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.util.DisplayUtils;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 星星组件
 */
public class RatingView extends FrameLayout implements Checkable {
    private boolean mChecked;
    TUrlImageView mImageView;
    DrawableState mDrawableState;

    /**
     * Image URLs for the two states; when one is empty, that state uses the bundled star drawable.
     */
    public static class DrawableState {
        public String unSelected;
        public String selected;
    }

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Side length of the star image in dp, converted to pixels in init.
     */
    public static final float DEFAULT_SIZE_DP = 22f;

    private void init() {
        mImageView = new TUrlImageView(this.getContext());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mImageView.setWhenNullClearImg(false);
        // Auto release stays off while the view is attached and is turned on again in
        // onDetachedFromWindow.
        mImageView.setAutoRelease(false);
        LayoutParams lp = new LayoutParams(DisplayUtils.dp2px(getContext(), DEFAULT_SIZE_DP), DisplayUtils.dp2px(getContext(), DEFAULT_SIZE_DP));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mImageView, lp);
        // mChecked is still false during construction, so the unfilled placeholder is the one set.
        if (mChecked) {
            mImageView.setPlaceHoldImageResId(R.drawable.rate_ugc_rating_favor_fill);
        } else {
            mImageView.setPlaceHoldImageResId(R.drawable.rate_ugc_rating_favor);
        }
    }

    public void setDrawableState(DrawableState state) {
        mDrawableState = state;
        // Always shows the unselected image but leaves mChecked unchanged; RatingGroup calls
        // setChecked afterwards for stars that start selected.
        refreshDrawableState(false);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.mChecked != checked) {
            mChecked = checked;
        }
        // Refreshes even when the state is unchanged, so every setChecked call reloads the image
        // for that state.
        refreshDrawableState(checked);
    }

    private void refreshDrawableState(boolean isChecked) {
        if (isChecked) {
            if (mDrawableState != null && !TextUtils.isEmpty(mDrawableState.selected)) {
                mImageView.asyncSetImageUrl(mDrawableState.selected);
                // The error image is cleared, so the fail listener below chooses what to show
                // after a failed load.
                mImageView.setErrorImageResId(0);
                mImageView.setPlaceHoldImageResId(R.drawable.rate_ugc_rating_favor_fill);
                mImageView.failListener(new IPhenixListener<com.taobao.phenix.intf.event.FailPhenixEvent>() {
                    @Override
                    public boolean onHappen(com.taobao.phenix.intf.event.FailPhenixEvent failEvent) {
                        // Loads the unselected URL unless it is already the current one, and
                        // returns true either way.
                        if (!mDrawableState.unSelected.equalsIgnoreCase(mImageView.getImageUrl())) {
                            mImageView.asyncSetImageUrl(mDrawableState.unSelected);
                            mImageView.setPlaceHoldImageResId(R.drawable.rate_ugc_rating_favor);
                        }
                        return true;
                    }
                });
            } else {
                // Without a selected URL, the filled star is set as the image view's background,
                // not through the URL loader.
                mImageView.setBackgroundResource(R.drawable.rate_ugc_rating_favor_fill);
            }
        } else {
            if (mDrawableState != null && !TextUtils.isEmpty(mDrawableState.unSelected)) {
                mImageView.asyncSetImageUrl(mDrawableState.unSelected);
                mImageView.setPlaceHoldImageResId(R.drawable.rate_ugc_rating_favor);
                mImageView.setErrorImageResId(R.drawable.rate_ugc_rating_favor);
            } else {
                mImageView.setBackgroundResource(R.drawable.rate_ugc_rating_favor);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Re-enables the auto release that init turned off, before normal detach handling runs.
        mImageView.setAutoRelease(true);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
