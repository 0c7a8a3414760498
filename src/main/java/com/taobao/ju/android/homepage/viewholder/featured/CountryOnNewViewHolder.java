/*
 * Shows a sold-percentage progress bar with a "已售N%" label over it and a status line beside it for
 * the first item of a featured card, and can animate the bar from zero up to the sold rate.
 * bindView sets mGoodsAvil and, through setTargetProgress, targetProgress, the drawable and the
 * label; it then calls doSpecialAnimation, which posts mAnimaRunnable on the bar.
 * realDoSpecialAnimation reads the same two fields to run a ValueAnimator from 0 to
 * targetProgress. The card's showAnimation flag picks the mode: when set, the final value is shown
 * at once and no runnable is posted. Recycling clears the status text and removes any pending
 * runnable.
 */
package com.taobao.ju.android.homepage.viewholder.featured;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.model.JuCardsSummary.Card;
import com.taobao.ju.android.homepage.model.JuCardsSummary.Card.CardItem;

public class CountryOnNewViewHolder extends BaseFeaturedItemViewHolder {
    /**
     * Ids accepted by setProgressSource; each selects one of two progress drawables.
     */
    public static final int SOURCE_RED_CLIP = 0;
    public static final int SOURCE_RED_SCALE = 1;
    public static final int PROGRESS_CLIP_LINE = 8;

    public ProgressBar mCountProgressBar;

    public TextView mProgressText;
    private TextView mCountText;

    /**
     * Read by bindView: when true and an animator exists, a rebind cancels it and posts the
     * runnable with no delay instead of the usual 110 ms.
     */
    public boolean isAnimaRunning = false;
    private ValueAnimator mAnimator;
    /**
     * Sold rate clamped to 0..100, set in setTargetProgress; it is the animator's end value and
     * sets its duration.
     */
    private int targetProgress = 0;
    /**
     * False when the item status is "blank"; then the bar stays hidden, no animation runs and the
     * status text turns green.
     */
    private boolean mGoodsAvil = false;

    public int mProgressSource = SOURCE_RED_CLIP; //进度条的source

    /**
     * One shared instance, so removeCallbacks can drop a pending post before a repost, on scroll
     * and on recycle.
     */
    public Runnable mAnimaRunnable = new PostAnimaRunnable(this);

    public CountryOnNewViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    protected void initView(Context context, ViewGroup view) {
        //进度条
    	mCountProgressBar = (ProgressBar)LayoutInflater.from(context).inflate(HomepageResIds.LayoutResources.jhs_home_card_featured_progressbar,null);
        // With max 100, the sold rate maps straight to progress, e.g. soldRate 42 fills 42% of the
        // bar.
        mCountProgressBar.setMax(100);
        mCountProgressBar.setProgress(0);
        setProgressSource(SOURCE_RED_CLIP); //设置初始进度条source
        // Bar is 90x12 design units times the screen scale, e.g. scale 2.0 gives 180x24 px;
        // checkCanDoAnimation checks visibility with the same size.
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams((int)(90 * mHaploidSize), (int)(12 * mHaploidSize));
        layoutparams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        view.addView(mCountProgressBar, layoutparams);
        // Stays hidden until setTargetProgress finds the goods available.
        mCountProgressBar.setVisibility(View.INVISIBLE);

        // Label with the same size and gravity as the bar, so the percentage text sits centered on
        // top of it.
        mProgressText = new TextView(context);
        mProgressText.setGravity(Gravity.CENTER);
        mProgressText.setTextColor(0x99FFFFFF);
        mProgressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(9 * mHaploidSize));
        mProgressText.setSingleLine();
        FrameLayout.LayoutParams juLayoutparams = new FrameLayout.LayoutParams((int)(90 * mHaploidSize), (int)(12 * mHaploidSize));
        juLayoutparams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        view.addView(mProgressText, juLayoutparams);

        mCountText = new TextView(context);
        mCountText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mCountText.setTextColor(0xFF333333);
        mCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(12 * mHaploidSize));
        mCountText.setSingleLine();
        mCountText.setEllipsize(TextUtils.TruncateAt.END);
        // Fills the whole container; bindView moves it right with a left margin when the bar is
        // shown.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        view.addView(mCountText, layoutParams2);
    }

    @Override
    public void onViewRecycled() {
        if(null != mCountText) {
            mCountText.setText("");
        }
        if(null != mCountProgressBar) {
            // Without this, a runnable posted for the old card could start an animation after the
            // holder is reused.
            mCountProgressBar.removeCallbacks(mAnimaRunnable);
        }
        super.onViewRecycled();
    }

    @Override
    protected void bindView(Card card, int position) {
        // A negative position or null card leaves the views as they were.
        if (position < 0 || card == null) {
            return;
        }

        if (card.items != null && card.items.size() > 0) {
            // Only the first item drives this holder, and it needs extend and baseInfo to be
            // non-null.
            CardItem cardItem = card.items.get(0);
            if (cardItem != null && cardItem.extend != null && cardItem.baseInfo != null) {
                mGoodsAvil = !"blank".equals(cardItem.baseInfo.itemStatus);

                if (mCountProgressBar != null) {
                    // Must run before the animation call, because realDoSpecialAnimation reads
                    // targetProgress and mGoodsAvil.
                    setTargetProgress(cardItem);
                    // Only rates 1..100 animate; a rate of 0 or above 100 keeps the static value
                    // from setTargetProgress, which clamps e.g. 150 to 100.
                    if (mGoodsAvil && cardItem.extend.soldRate > 0 && cardItem.extend.soldRate <= 100) {
                        if (isAnimaRunning && mAnimator != null) { //复用时原来的动画未完成，则取消后立即重新执行动画
                            mAnimator.cancel();
                            doSpecialAnimation(false, true);
                        }else {
                        	doSpecialAnimation(false, false);
                        }
                    }
                }

                if (mCountText != null) {
                    mCountText.setTextColor(mGoodsAvil ? 0xFFEA3422 : 0xFF26A96D);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCountText.getLayoutParams();

                    if (mGoodsAvil) {
                        if (layoutParams != null) {
                            // 97 units clears the 90-unit bar with a 7-unit gap.
                            layoutParams.leftMargin = (int)(97 * mHaploidSize);
                            mCountText.setLayoutParams(layoutParams);
                        }
                        if (TextUtils.isEmpty(cardItem.extend.itemStatusTextV58)) {
                            mCountText.setText("");
                        } else {
                            mCountText.setText(cardItem.extend.itemStatusTextV58);
                        }

                    } else {
                        // The bar is hidden here, so the text starts at the left edge.
                        if (layoutParams != null) {
                            layoutParams.leftMargin = 0;
                            mCountText.setLayoutParams(layoutParams);
                        }
                        // Unavailable items show baseInfo.itemStatusText, not the extend text used
                        // above.
                        if (TextUtils.isEmpty(cardItem.baseInfo.itemStatusText)) {
                            mCountText.setText("");
                        } else {
                            mCountText.setText(cardItem.baseInfo.itemStatusText);
                        }
                    }
                }
            }
        }
    }

    private void setTargetProgress(CardItem cardItem) {
        if (cardItem != null && cardItem.extend != null && cardItem.baseInfo != null && mCountProgressBar != null) {
            int soldRate = cardItem.extend.soldRate;

            if (mGoodsAvil) {
                mCountProgressBar.setVisibility(View.VISIBLE);
            	// Clamp example: -5 becomes 0, 150 becomes 100 and 42 stays 42.
            	if (soldRate < 0) {
                    soldRate = 0;
                }
                targetProgress = soldRate < 100 ? soldRate : 100;

                // mItem is the bound card. With showAnimation set, doSpecialAnimation never posts,
                // so the final value is drawn here at once.
                if(((Card)mItem).showAnimation) {
                    //先设置正确的drawable资源，再设置进度条进度
                    if(targetProgress <= 9) {
                        setProgressSource(SOURCE_RED_CLIP);
                    }else {
                        setProgressSource(SOURCE_RED_SCALE);
                    }
                	mCountProgressBar.setProgress(targetProgress);
                    if(null != mProgressText) {
                        mProgressText.setText("已售" + String .valueOf(targetProgress) + "%");
                    }
                }else{
                    // Progress is reset to 0 here. The text reads 0% and the bar is left for
                    // realDoSpecialAnimation to drive from 0.
                    setProgressSource(SOURCE_RED_CLIP);
                    mCountProgressBar.setProgress(0);
                    if(null != mProgressText) {
                        mProgressText.setText("已售" + "0%");
                    }
                }

            }else{
            	// Zeroing the target also keeps a later realDoSpecialAnimation from animating a
            	// hidden bar.
            	targetProgress = 0;
                setProgressSource(SOURCE_RED_CLIP);
            	mCountProgressBar.setVisibility(View.INVISIBLE);
                if(null != mProgressText) {
                    mProgressText.setText("");
                }
            }
        }
    }

    /**
     * Replaces the bar's drawable and records the choice in mProgressSource. Unknown ids are
     * ignored, and the call does nothing before initView has created the bar.
     */
    public void setProgressSource(int source) {
        if(null != mCountProgressBar) {
            switch(source) {
                case SOURCE_RED_CLIP:
                    mProgressSource = SOURCE_RED_CLIP;
                    mCountProgressBar.setProgressDrawable(mCountProgressBar.getContext().getResources().getDrawable(HomepageResIds.DrawableResources.jhs_home_card_featured_red_progress_clip));
                    break;

                case SOURCE_RED_SCALE:
                    mProgressSource = SOURCE_RED_SCALE;
                    mCountProgressBar.setProgressDrawable(mCountProgressBar.getContext().getResources().getDrawable(HomepageResIds.DrawableResources.jhs_home_card_featured_red_progress_scale));
                    break;

                default: break;
            }
        }
    }

    @Override
    protected void doSpecialAnimation(boolean isRetry, boolean immediately){  //动画在子类中实现，父类中预留方法
        // Posts only for cards without showAnimation and with available goods.
        if(null != mCountProgressBar && !((Card)mItem).showAnimation && mGoodsAvil){
            // A retry skips the on-screen check; otherwise the bar must be visible on the current
            // screen.
            if (isRetry || checkCanDoAnimation()) {
                // Removing first keeps at most one pending copy of the runnable.
                mCountProgressBar.removeCallbacks(mAnimaRunnable);
                if(immediately) {
                    mCountProgressBar.post(mAnimaRunnable);
                }else{
                    mCountProgressBar.postDelayed(mAnimaRunnable, 110);
                }
            }
        }
    }

    @Override
    protected void removeSpecialAnimaRunnable() { //停止动画接口,对外预留接口
        // Called when the carousel starts dragging or settling, so a pending start is dropped
        // while the page moves.
        if(null != mCountProgressBar && !((Card)mItem).showAnimation) {
            mCountProgressBar.removeCallbacks(mAnimaRunnable);
        }
    }

    public boolean checkCanDoAnimation(){
        // Uses the bar's 90x12-unit size, the same size initView gives it.
        return !((Card)mItem).showAnimation && checkShowInCurScreen(mCountProgressBar, (int)(90 * mHaploidSize), (int)(12 * mHaploidSize));
    }

    public void realDoSpecialAnimation() {
    	if(null != mCountProgressBar && mGoodsAvil){
            // Cancels a running animator before building a new one, so two animators never drive
            // the bar at once.
            if(null != mAnimator && mAnimator.isRunning()) {
                mAnimator.cancel();
                mCountProgressBar.clearAnimation();
            }
            mAnimator = ValueAnimator.ofInt(0, targetProgress);
            mAnimator.addUpdateListener(new ProgressUpdateListener(this));
            mAnimator.addListener(new ProgressAnimatorListener(this));
            // Duration scales with the rate: 100% takes 1500 ms and 42% takes 630 ms; a target of
            // 0 gives 0 ms.
            mAnimator.setDuration(targetProgress * 1500 / 100);
            mAnimator.setTarget(mCountProgressBar);
            mAnimator.start();
    	}
    }
}
