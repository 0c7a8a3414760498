/*
 * Shows a group-buy progress card: bindData turns the bound model's joined and required counts
 * into a percentage and either shows the not-started look or animates progress. updateProgress
 * picks a runner icon and a placement for the percentage label by range, counts the label up with
 * animatePercentText, and slides the runner along the bar. The runner animation then starts the
 * bar's frame animation. createView must run before bindData, since initViews fills the view
 * fields and the bar width that every later step reads.
 */
package com.taobao.ju.android.detail.holder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailResources.DimenResource;
import com.taobao.ju.android.detail.DetailResources.DrawableResource;
import com.taobao.ju.android.detail.DetailResources.IdResource;
import com.taobao.ju.android.detail.DetailResources.LayoutResource;
import com.taobao.ju.android.detail.vmodel.ZhongrenViewModel;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * Reuses the context from the constructor in createView and in the click handler instead of the
 * one passed to createView.
 */
public class ZhongrenViewHolder extends BaseViewHolder2<ZhongrenViewModel> {

    private View       rootView;
    private Context    context;
    private View       runLayout;
    private ImageView  runIcon;
    private ImageView  completeIcon;
    private TextView   ratioText;
    private TextView   joinCountText;
    private TextView   ruleDescText;

    private View       progressLayout;

    /**
     * Pixel width of the progress bar, read once in initViews; the runner's travel is this width
     * minus the runner icon's width.
     */
    private int        progressBarWidth;

    /**
     * Last model given to bindData, read again by the click listener when a click happens.
     */
    private ZhongrenViewModel viewModel;

    public ZhongrenViewHolder(Context context){
        super(context);
        this.context = context;
    }

    @Override
    protected View createView(Context context) {
        rootView = View.inflate(this.context, LayoutResource.jhs_detail_zhongren_layout, null);
        initViews();
        return rootView;
    }

    /**
     * Caches child views and the bar width from the inflated root, so it must run after rootView
     * is set.
     */
    private void initViews(){
        runLayout = rootView.findViewById(IdResource.jhs_detail_zhongren_run_layout);
        runIcon = (ImageView) rootView.findViewById(IdResource.jhs_detail_iv_run);
        completeIcon = (ImageView)rootView.findViewById(IdResource.jhs_detail_zhongren_complete_iv);
        ratioText = (TextView) rootView.findViewById(IdResource.jhs_detail_zhongren_tv_ratio);
        ruleDescText = (TextView)rootView.findViewById(IdResource.jhs_detail_zhongren_groupbuyingRuleDesc);
        joinCountText = (TextView) rootView.findViewById(IdResource.jhs_detail_zhongren_tv_needjoin);
        progressLayout = rootView.findViewById(IdResource.jhs_detail_zhongren_progress_layout);
        progressBarWidth = context.getResources().getDimensionPixelSize(DimenResource.jhs_detail_zhongren_progressbar_width);
    }

    /**
     * Hides the runner, switches the bar to its not-started background, pins the label to the left
     * with a fixed margin and shows a fixed text in place of a percentage.
     */
    private void showNotStarted(){
        runLayout.setVisibility(View.GONE);
        progressLayout.setBackgroundResource(DrawableResource.jhs_detail_zhongren_progressbar_not_started);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) ratioText.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(DimenResource.jhs_detail_f12);
        ratioText.setLayoutParams(layoutParams);
        ratioText.setText("即将开团");
        // Runs after the background swap so the frame animation started is the not-started
        // drawable.
        startProgressAnimation();
    }

    /**
     * Takes a whole percentage from bindData; the ranges are 30 and below, 31 to 70, 71 to 99, and
     * 100 or more, which hides the runner and shows the complete icon.
     */
    private void updateProgress(final int progress){
        LayoutParams layoutParams = (LayoutParams) ratioText.getLayoutParams();
        if(progress <= 30){
            runIcon.setImageResource(DrawableResource.jhs_detail_zhongren_run_icon);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }else if(progress > 30 && progress <= 70){
            runIcon.setImageResource(DrawableResource.jhs_detail_zhongren_fast_run_icon);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if(progress > 70 && progress <= 99){
            runIcon.setImageResource(DrawableResource.jhs_detail_zhongren_fast_run_icon);
        } else{//解决进度大于100
            runLayout.setVisibility(View.GONE);
            completeIcon.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            startProgressAnimation();
        }
        ratioText.setLayoutParams(layoutParams);
        animatePercentText(progress);
        // The runner's end offset is progress / 100 of the travel; for progress 50, a 300 px bar
        // and a 40 px icon it is 0.5 * 260 = 130 px.
        if(progress < 100){
            // Reads the icon width after setImageResource above, so the faster icon's width is
            // used for ranges above 30.
            final ValueAnimator animator = ValueAnimator.ofInt(0, (int)((progress / 100d) * (progressBarWidth - runIcon.getDrawable().getIntrinsicWidth())));
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator){
                    int distance = (Integer)valueAnimator.getAnimatedValue();
                    LayoutParams layoutParams = (LayoutParams) runLayout.getLayoutParams();
                    layoutParams.leftMargin = distance;
                    runLayout.setLayoutParams(layoutParams);
                    LayoutParams layoutParams2 = (LayoutParams) ratioText.getLayoutParams();
                    int ratioTextWidth = ratioText.getWidth();
                    // For 31 to 70 the label trails the runner on its left, moving only once the
                    // runner's offset exceeds the label width so the margin never goes negative.
                    if(progress > 30 && progress <= 70){
                        if((distance - ratioTextWidth) > 0){
                            layoutParams2.leftMargin = distance - ratioTextWidth;
                            ratioText.setLayoutParams(layoutParams2);
                        }
                    }else if (progress > 70 && progress <= 99 && distance < (progressBarWidth / 2)) {
                        layoutParams2.leftMargin = distance - ratioTextWidth / 2;
                        ratioText.setLayoutParams(layoutParams2);
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener(){
                @Override
                public void onAnimationStart(Animator animation){}

                @Override
                public void onAnimationEnd(Animator animation){
                    startProgressAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation){}

                @Override
                public void onAnimationRepeat(Animator animation){}
            });
            animator.start();
        }
    }

    /**
     * Expects the progress layout's current background to be an AnimationDrawable; the cast throws
     * otherwise.
     */
    private void startProgressAnimation(){
        ((AnimationDrawable)progressLayout.getBackground()).start();
    }

    /**
     * Counts the label from 0 to the given percent over 1.3 s, 0.3 s longer than the runner's
     * slide.
     */
    private void animatePercentText(int percent){
        ValueAnimator animator = ValueAnimator.ofInt(0, percent);
        animator.setDuration(1300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator){
                int value = (Integer)valueAnimator.getAnimatedValue();
                ratioText.setText(value + "%");
            }
        });
        animator.start();
    }

    @Override
    protected void bindData(ZhongrenViewModel viewModel){
        this.viewModel = viewModel;
        // A required count below 1 returns before the division below, which keeps it from dividing
        // by zero, and leaves the card unbound.
        if(this.viewModel == null || this.viewModel.groupbuyingPeopleNumber < 1){
            return;
        }
        // Status 0 is the not-started state; any other status is drawn as in progress or ended.
        if(this.viewModel.status == 0){//未开始
            showNotStarted();
        }else{//进行中和已结束
            // Integer division truncates, so 3 joined of 400 gives 0; the next check shows 1 in
            // that case so that any join is visible.
            int percent = (this.viewModel.joinedPerson * 100) / this.viewModel.groupbuyingPeopleNumber;
            if(percent == 0 && this.viewModel.joinedPerson > 0){
                updateProgress(1);
            } else {
                updateProgress(percent);
            }
        }
        joinCountText.setText(this.viewModel.groupbuyingPeopleNumber + "件成团");
        if(!TextUtils.isEmpty(this.viewModel.groupbuyingRuleDesc)){
            ruleDescText.setText(this.viewModel.groupbuyingRuleDesc);
        }else{
            // With no rule text the whole description container is hidden, not only the text view.
            rootView.findViewById(IdResource.jhs_detail_zhongren_desc_container).setVisibility(View.GONE);
        }
        rootView.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                // Reads the field rather than the parameter, so a click uses the model from the
                // latest bindData call.
                if(ZhongrenViewHolder.this.viewModel == null){
                    return;
                }
                DetailAdapters.getNavAdapter().navigateTo(context, ZhongrenViewHolder.this.viewModel.groupbuyingRulePageUrl, null);
                JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE).add(ParamType.PARAM_ITEM_ID.getName(), ZhongrenViewHolder.this.viewModel.itemId)
                        .add(ParamType.PARAM_JU_ID.getName(), ZhongrenViewHolder.this.viewModel.juId)
                        .add(ParamType.PARAM_URL.getName(), ZhongrenViewHolder.this.viewModel.groupbuyingRulePageUrl)
                        .add(ParamType.PARAM_TITLE.getName(), "众人团"), false);
            }
        });
    }

    @Override
     public void onDestroy(){
         super.onDestroy();
    }
}
