/*
 * Shows or hides a back-to-top arrow as a list scrolls: onScrolled hides it on every scroll step,
 * and onScrollStateChanged shows it again once scrolling stops far enough into the list.
 * mIsShowing mirrors the visibility, so the show and hide methods act only on a real change, and
 * the overridden setVisibility(int) keeps it in step when visibility is changed directly. Only the
 * two-argument constructor builds the animations and sets the arrow image; with the other
 * constructors the animation fields stay null and the null checks skip them.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import unnamed.AnimaAdapter;
import unnamed.AppResourceIds2;

/**
 * 向上箭头按钮
 */
public class BackToTopImageView extends ImageView {


    private static final int SCROLL_TO_BOTTOM = 1;
    private int mPreDy=SCROLL_TO_BOTTOM;
    private Animation mTranslateAnim;
    private Animation mResetAlphaAnim;
    private boolean mIsShowing=false;


    public BackToTopImageView(Context context) {
        super(context);

    }

    public BackToTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
        setImageResource(AppResourceIds2.DrawableRes.jhs_home_ic_list_backtop);
    }

    public BackToTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void initAnimation() {
        // Slides the view up from 300 px below its place over 300 ms, easing out; mResetAlphaAnim
        // fades from opaque to transparent in the same time.
        mTranslateAnim = new TranslateAnimation(0, 0, 300, 0);;
        mTranslateAnim.setDuration(300);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());
        mResetAlphaAnim = new AlphaAnimation(1, 0);
        mResetAlphaAnim.setDuration(300);
    }

    /*
    * 绘制backtotopview
    */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /*
    * 首个可见项大于2且dy为SCROLL_TO_BOTTOM时显示，否则隐藏。
    *
    */
    public void setVisibility(int firstItemPostion, int dy) {
        // Both conditions are required: position 5 with dy equal to 1 shows the arrow, while
        // position 2, or any other dy, hides it.
        if (firstItemPostion > 2
                && dy == SCROLL_TO_BOTTOM) {
            showWithAnimation(false);
        } else {
            hideWithAnimation(false);
        }

    }

    /**
     * The slide plays only when isGoToTop is true; with false the view just turns visible.
     */
    public void showWithAnimation(boolean isGoToTop) {
        if(!mIsShowing){
            if (isGoToTop && mTranslateAnim != null) {
                BackToTopImageView.this.clearAnimation();
                startAnimation(mTranslateAnim);
            }
            setVisibility(View.VISIBLE);
            mIsShowing=true;
        }

    }

    public void hideWithAnimation(boolean isGoToTop) {
        if(mIsShowing){
            if (isGoToTop && mResetAlphaAnim != null) {
                BackToTopImageView.this.clearAnimation();
                startAnimation(mResetAlphaAnim);
            }
            setVisibility(View.GONE);
            mIsShowing=false;
        }


    }

    public void onScrollStateChanged(RecyclerView recyclerView, int firstItemPostion, int dy, AnimaAdapter adaper) {
        if (adaper == null
                || adaper.getItemCount() <= 0) {
            return;
        }
        // The list must use a LinearLayoutManager; any other manager makes this cast throw
        // ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        final int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
        adaper.setFirstVisibleItemPosition(firstVisibleItemPos);

        // Here dy carries a scroll state, so the arrow returns only when scrolling is idle and the
        // span reaches six rows from the caller's position: last visible 9 and firstItemPostion 4
        // give 9 + 1 - 4 = 6, so it shows.
        if (dy == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPos + 1 - firstItemPostion >= 6) {

            showWithAnimation(false);
        } else {
            hideWithAnimation(false);
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy){
        // Every scroll step hides the arrow; dy is only recorded in mPreDy.
        mPreDy = dy;
         hideWithAnimation(false);
    }

    public void setVisibility(int visibility){
        super.setVisibility(visibility);
        if(visibility==View.VISIBLE){
            mIsShowing=true;
        }else{
            mIsShowing=false;
        }

    }
}
