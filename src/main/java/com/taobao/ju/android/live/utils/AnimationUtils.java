/*
 * Runs two view animations for an auction panel. One fades it, shrinks it and moves it toward
 * another view, then hides it. The other slides it in from the left. View animations change only
 * how a view is drawn, not its layout position.
 */
package com.taobao.ju.android.live.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    public static void startAuctionCloseAnimation(final View auctionView,final View desView){
        // If either view is null the animation is skipped and auctionView stays visible.
        if(auctionView != null && desView != null){
            int[] start = new int[2];
            int[] end = new int[2];
            // Both positions are window coordinates, so their difference is the offset between the
            // two origins. A start of (20, 400) and an end of (300, 80) give a translation of
            // (280, -320).
            auctionView.getLocationInWindow(start);
            desView.getLocationInWindow(end);
            // Passing true makes all three child animations share the set's interpolator, and
            // setDuration on the set gives each of them 500 ms.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);//0表示透明，1表示不透明
            // Scales to zero around a pivot at 10% of the view's width and height, near its
            // top-left corner.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f,Animation.RELATIVE_TO_SELF,0.1f,Animation.RELATIVE_TO_SELF,0.1f);
            TranslateAnimation translateAnimation = new TranslateAnimation(0,end[0] - start[0],0,end[1]-start[1]);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            animationSet.setDuration(500);
            animationSet.setInterpolator(new AccelerateInterpolator());
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE is set only when the animation ends. Without it the view would be drawn
                    // back in place, since the animation never moved it and no fillAfter is set.
                    auctionView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            auctionView.startAnimation(animationSet);
        }
    }

    public static void startAuctionShowAnimation(View auctionView){
        // Starts one full view width to the left and ends at the view's own position, with Y
        // fixed. fillAfter keeps the final frame.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,-1,Animation.RELATIVE_TO_SELF,0,Animation.ABSOLUTE,0,Animation.ABSOLUTE,0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        auctionView.startAnimation(translateAnimation);
    }

}
