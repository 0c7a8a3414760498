/*
 * Shows join progress toward a needed count. fillData turns the joined and needed counts into an
 * integer percent and passes it to updateProgress. updateProgress picks the runner icon and ratio
 * text position by band, counts the ratio text up from 0, and below 100 slides the runner across
 * the bar. ProgressUpdateListener, RatioUpdateListener and CompleteAnimatorListener share
 * runLayout, ratioText and progressBarWidth through package-private fields. At 100 or more the
 * runner is hidden and the completion animation on the progress layout's background starts at
 * once; below 100 it starts when the slide ends.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.ZhongRenTuanViewModel;

public class ZhongRenTuanHolder extends DetailViewHolder<ZhongRenTuanViewModel> {

    private View rootView3;
    View runLayout;
    TextView ratioText;
    private ImageView runIcon;
    private TextView needJoinText;
    private View progressLayout;
    private ImageView completeIcon;
    /**
     * Context kept from the constructor and used for inflation and resources instead of the
     * createRootView argument.
     */
    private Context context2;
    private ZhongRenTuanViewModel viewModel;

    /**
     * Bar width in pixels, read from a dimension resource; the runner can travel this width minus
     * its icon width.
     */
    int progressBarWidth;
    public ZhongRenTuanHolder(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    protected View createRootView(Context context) {
        rootView3 = View.inflate(context2, R.layout.detail_zhongrentuan_layout, null);
        initViews();
        return rootView3;
    }

    private void initViews() {
        runLayout = rootView3.findViewById(R.id.detail_zhongrentuan_run_layout);
        runIcon = (ImageView) rootView3.findViewById(R.id.detail_zhongrentuan_iv_run);
        completeIcon = (ImageView) rootView3.findViewById(R.id.detail_zhongrentuan_complete_iv);
        ratioText = (TextView) rootView3.findViewById(R.id.detail_zhongrentuan_tv_ratio);
        needJoinText = (TextView) rootView3.findViewById(R.id.detail_zhongrentuan_tv_needjoin);
        progressLayout = rootView3.findViewById(R.id.detail_zhongrentuan_progress_layout);
        progressBarWidth = context2.getResources().getDimensionPixelSize(R.dimen.detail_zhongrentuan_progressbar_width);
    }

    private void updateProgress(int progress){
        RelativeLayout.LayoutParams ratioTextLayoutParams = (RelativeLayout.LayoutParams)ratioText.getLayoutParams();
        if(progress <= 30){
            runIcon.setImageResource(R.drawable.detail_zhongrentuan_run_icon);
            ratioTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if(progress > 30 && progress <=70 ){
            runIcon.setImageResource(R.drawable.detail_zhongrentuan_fast_run_icon);
            ratioTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        } else if(progress > 70 && progress < 100){
            runIcon.setImageResource(R.drawable.detail_zhongrentuan_fast_run_icon);

        } else {
            runLayout.setVisibility(View.GONE);
            completeIcon.setVisibility(View.VISIBLE);
            ratioTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            startCompleteAnimation();
        }

        ratioText.setLayoutParams(ratioTextLayoutParams);

        animateRatio(progress);
        // With progress 50, a 300-pixel bar and a 40-pixel icon, the runner slides from 0 to 130
        // pixels over one second. The ratio count takes 1.3 seconds.
        if(progress < 100) {
            //progress条的动画
            ValueAnimator runValuAnimator = ValueAnimator.ofInt(0, (int) ((progress/100.0) * (progressBarWidth - runIcon.getDrawable().getIntrinsicWidth())));
            runValuAnimator.setDuration(1000);

            runValuAnimator.addUpdateListener(new ProgressUpdateListener(this,progress));
            runValuAnimator.addListener(new CompleteAnimatorListener(this));

            runValuAnimator.start();
        }
    }

    final void startCompleteAnimation() {
        // The progress layout's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable completeAnimationDrawable = (AnimationDrawable) progressLayout.getBackground();
        completeAnimationDrawable.start();
    }

    private void animateRatio(int progress) {
        ValueAnimator ratioValueAnimator = ValueAnimator.ofInt(0, (progress));

        ratioValueAnimator.setDuration(1300);
        ratioValueAnimator.addUpdateListener(new RatioUpdateListener(this));
        ratioValueAnimator.start();
    }

    @Override
    protected void fillData(ZhongRenTuanViewModel model) {
        viewModel = model;

        // A needed count of zero or less skips the bind, which also avoids dividing by zero.
        if(viewModel != null && viewModel.neededPerson > 0 ){

            // Integer division: 7 joined of 20 needed gives 35, and 25 of 20 gives 125, which
            // takes the completed branch.
            int zhongrenProgress = (viewModel.joinedPerson * 100) / viewModel.neededPerson ;

            // Zero progress is shown as 1, so the runner band still renders and the count reaches
            // 1%.
            if(zhongrenProgress <= 0){
                updateProgress(1);
            } else{
                updateProgress(zhongrenProgress);
            }

            String neetText = viewModel.neededPerson + "件成团";
            needJoinText.setText(neetText);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
