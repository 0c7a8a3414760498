/*
 * Per-frame update for the holder's runner animation. Each animated value becomes the left margin
 * of the runner layout. In the middle and upper progress bands, the ratio text also moves to
 * follow the runner.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class ProgressUpdateListener implements ValueAnimator. AnimatorUpdateListener {
    final ZhongRenTuanHolder holder;
    final int progress;

    ProgressUpdateListener(ZhongRenTuanHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams runLayoutParams = (RelativeLayout.LayoutParams)holder. runLayout.getLayoutParams();
        runLayoutParams.leftMargin = animatedValue;
        holder. runLayout.setLayoutParams(runLayoutParams);

        RelativeLayout.LayoutParams ratioTextLayoutParams = (RelativeLayout.LayoutParams)holder. ratioText.getLayoutParams();

        int ratioWidth = holder. ratioText.getWidth();
        //比例文字跟随进度移动
        if(progress > 30 && progress <=70){
            if(animatedValue - ratioWidth > 0){
                ratioTextLayoutParams.leftMargin = animatedValue - ratioWidth;
                holder. ratioText.setLayoutParams(ratioTextLayoutParams);
            }
        } else if(progress > 70 && progress <= 99 ){
            // For progress 71 to 99 the text is centred on the runner, but only while the runner
            // is in the left half of the bar.
            if(animatedValue  < holder. progressBarWidth / 2){
                ratioTextLayoutParams.leftMargin = animatedValue - ratioWidth/2 ;
                holder. ratioText.setLayoutParams(ratioTextLayoutParams);
            }
        }
    }
}
