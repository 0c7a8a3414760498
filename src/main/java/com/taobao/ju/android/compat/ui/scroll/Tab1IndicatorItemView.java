/*
 * A tab item that inflates an icon and a title. The title's scale follows the vertical pull
 * between 0.75 and full size. When a page is selected, every item compares the position with its
 * own index and switches its icon's selected state and its text color to match. A separate
 * one-shot animation can be played on the icon.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.scroll.base.IndicatorItemView;
import com.taobao.ju.android.compat.util.view.ViewScale;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 头部tab子view
 */
public class Tab1IndicatorItemView extends IndicatorItemView {

    /**
     * Min tab text size
     */
    private static final float mMinTextSize = 12;
    /**
     * Max tab text size
     */
    private static final float mMaxTextSize = 16;
    /**
     * The text is drawn at the maximum size of 16 and scaled down by this factor, so at rest it
     * looks like 16 × 0.75 = 12, the minimum size.
     */
    private static final float mMinTextScale = 0.75f;

    /**
     * Tab text of current {@link IndicatorItemView}
     */
    private String mText;

    private ImageView mIconView;
    private TextView mTextView;

    /**
     * Selected animation
     */
    private Animation mSelectedAnimation;
    /**
     * While this is true, doSelectedAnimation does not start the icon animation again.
     */
    AtomicBoolean mSelectedAnimationStarted = new AtomicBoolean(false);

    private StateListDrawable mIcon;
    private int mSelectedColor;
    private int mNormalColor;

    /**
     * Constructor building a Tab Indicator Item
     */
    public Tab1IndicatorItemView(Context context, StateListDrawable drawable, int normalColor, int selectedColor) {
        super(context, R.attr.jhs_vpiScrollIndicatorStyle);
        mIcon = drawable;
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.jhs_ui_scroll_indicator, this, true);
        // Init stateful icon ImageView ;
        mIconView = (ImageView) findViewById(R.id.jhs_ivIcon);
        // Init text view ;
        mTextView = (TextView) findViewById(R.id.tvTitle);

        // Init Animation;
        mSelectedAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.jhs_anim_scroll_indicator_item);
        // The listener receives this item, so the animation's callbacks can act on the item.
        mSelectedAnimation.setAnimationListener(new TabItemAnimationListener(this));
    }

    @Override
    public void init(CharSequence title, int tabCount) {
        super.init(title, tabCount);
        // Init icon and text;
        initIconAndText(title);
    }

    private void initIconAndText(CharSequence title) {
        // Sets the unselected state first. If the icon view has no drawable yet, the private
        // setIcon installs the drawable passed to the constructor.
        setIcon(false);
        setText(title);
        initTextScale();
        setTextColor(false);
    }

    private void initTextScale() {
        if (mTextView != null) {
            // setTextSize(float) takes scaled pixels. The text is set at full size and then
            // shrunk, so later scaling up to 1 keeps it sharp.
            mTextView.setTextSize(mMaxTextSize);
            ViewScale.setScaleX(mTextView, mMinTextScale);
            ViewScale.setScaleY(mTextView, mMinTextScale);
        }
    }

    private void setText(CharSequence text) {
        if (mTextView != null) {
            // A null title is stored as an empty string, so getText never returns null once a
            // title has been set. The text view still receives the raw value.
            mText = text == null ? "" : text.toString();
            mTextView.setText(text);
        }
    }

    public Drawable getDrawable() {
        return mIconView != null ? mIconView.getDrawable() : null;
    }

    /**
     * Unlike the private overload, this always replaces the drawable. The private setIcon keeps
     * the drawable set here instead of restoring the constructor's.
     */
    public void setIcon(StateListDrawable stateListDrawable, boolean selected) {
        if (mIconView != null) {
            mIconView.setImageDrawable(stateListDrawable);
            mIconView.setSelected(selected);
        }
    }

    @Override
    public void doSelectedAnimation() {
        if (mIconView != null && !mSelectedAnimationStarted.get()) {
            mIconView.startAnimation(mSelectedAnimation);
        }
    }

    /**
     * Worked example: with scrollY 100 and scrollRange 200, the scale is 0.5 × 0.25 + 0.75 =
     * 0.875. Any scrollY at or above the range gives 1. isPage and isPullDown do not affect the
     * result.
     */
    @Override
    public void doPullVerticalAnimation(boolean isPage, boolean isPullDown, int scrollY, int scrollRange) {
        // Scale grows from the min scale up to 1 as the pull reaches the scroll range
        float scale = Math.min(scrollY / (scrollRange + 0.0f) * 0.25f + mMinTextScale, 1.0f);
        if (mTextView != null) {
            ViewScale.setScaleX(mTextView, scale);
            ViewScale.setScaleY(mTextView, scale);
        }
    }

    /**
     * Gives the same full scale that a pull reaches at or beyond the scroll range.
     */
    public void setMaxScale() {
        if (mTextView != null) {
            ViewScale.setScaleX(mTextView, 1f);
            ViewScale.setScaleY(mTextView, 1f);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Every item receives the selected position, and only the item whose index matches
        // switches to the selected icon and color.
        if (position == getIndex()) {
            setIcon(true);
            setTextColor(true);
        } else {
            setIcon(false);
            setTextColor(false);
        }
    }

    private void setTextColor(boolean selected) {
        if (mTextView != null) {
            if (selected) {
                mTextView.setTextColor(mSelectedColor);
            } else {
                mTextView.setTextColor(mNormalColor);
            }
        }
    }

    private void setIcon(boolean selected) {
        if (mIconView != null) {
            // Installs the constructor's drawable only when the icon view has none, so a drawable
            // set earlier is kept.
            if (mIconView.getDrawable() == null) {
                mIconView.setImageDrawable(mIcon);
            }
            mIconView.setSelected(selected);
        }
    }

    public String getText() {
        return mText;
    }

    /**
     * 设置选中颜色
     * 
     * @param selectedColor
     */
    public void setSelectedColor(int selectedColor) {
        // Only stores the value. The visible color changes the next time setTextColor runs,
        // through init or onPageSelected.
        mSelectedColor = selectedColor;
    }
}
