/*
 * Shows the group-buy progress card: a target count, a runner icon that slides along a bar, a
 * percentage label that counts up, and the rule text. bindView either shows the not-started state
 * or computes a percent and calls updateProgress. updateProgress places the label and starts the
 * count-up animator. Below 100 it also starts a runner animator, whose listeners move the runner
 * and label and then start the bar's background animation. The listener classes use the
 * package-private fields model, runLayout, ratioText, progressBarWidth and mContext directly.
 */
package com.taobao.ju.android.detail.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.ZhongrenViewModel;

public class ZhongrenHolder extends com.taobao.android.detail.kit.view.holder.DetailViewHolder<ZhongrenViewModel> {

    /**
     * Last bound model; RuleClickListener reads its URL and ids when clicked.
     */
    ZhongrenViewModel model;
    private View rootView;
    private View progressLayout;
    View runLayout;
    private ImageView runIcon;
    private ImageView completeIcon;
    private TextView ruleDescText;
    private TextView joinText;
    TextView ratioText;
    /**
     * Bar width in pixels, taken from a dimension resource; the runner can travel this width minus
     * the runner icon's width.
     */
    int progressBarWidth;
    /**
     * Context from the constructor; inflation and resource lookups use it instead of
     * createRootView's argument.
     */
    Context mContext;

    public ZhongrenHolder(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected View createRootView(Context context) {
        // initViews has to run after inflation, because it looks up the child views in rootView.
        rootView = View.inflate(mContext, R.layout.jhs_detail_zhongren_layout, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        runLayout = rootView.findViewById(R.id.jhs_detail_zhongren_run_layout);
        runIcon = (ImageView) rootView.findViewById(R.id.jhs_detail_iv_run);
        completeIcon = (ImageView) rootView.findViewById(R.id.jhs_detail_zhongren_complete_iv);
        ratioText = (TextView) rootView.findViewById(R.id.jhs_detail_zhongren_tv_ratio);
        ruleDescText = (TextView) rootView.findViewById(R.id.jhs_detail_zhongren_groupbuyingRuleDesc);
        joinText = (TextView) rootView.findViewById(R.id.jhs_detail_zhongren_tv_needjoin);
        progressLayout = rootView.findViewById(R.id.jhs_detail_zhongren_progress_layout);
        progressBarWidth = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_detail_zhongren_progressbar_width);
    }

    /**
     * Not-started state: the runner is hidden, the bar gets its not-started background, and the
     * label is pinned left with padding. The background animation starts right away.
     */
    private void showNotStarted() {
        runLayout.setVisibility(View.GONE);
        progressLayout.setBackgroundResource(R.drawable.jhs_detail_zhongren_progressbar_not_started);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratioText.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_detail_f12);
        ratioText.setLayoutParams(params);
        ratioText.setText("即将开团");
        // The not-started background must be an AnimationDrawable, because startProgressAnimation
        // casts to it.
        startProgressAnimation();
    }

    private void updateProgress(final int progress) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratioText.getLayoutParams();

        // Up to 30 uses the normal runner icon with a centred label. From 31 to 70 it uses the
        // fast icon with a left-aligned label. From 71 to 99 it uses the fast icon and adds no
        // label rule.
        if (progress <= 30) {
            runIcon.setImageResource(R.drawable.jhs_detail_zhongren_run_icon);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (progress > 30 && progress <= 70) {
            runIcon.setImageResource(R.drawable.jhs_detail_zhongren_fast_run_icon);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (progress > 70 && progress <= 99) {
            runIcon.setImageResource(R.drawable.jhs_detail_zhongren_fast_run_icon);
        } else {
            runLayout.setVisibility(View.GONE);
            completeIcon.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            startProgressAnimation();
        }
        ratioText.setLayoutParams(params);
        animateProgress(progress);
        if (progress < 100) {
            // The runner's target margin is its share of the travel distance. For example, a 300
            // px bar, a 40 px icon and progress 50 give 0.5*260 = 130. It runs for 1000 ms,
            // against 1300 ms for the label count.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) (progress / 100.0 * (progressBarWidth - runIcon.getDrawable().getIntrinsicWidth())));
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ProgressUpdateListener(this, progress));
            valueAnimator.addListener(new ProgressAnimatorListener(this));
            valueAnimator.start();
        }
    }

    /**
     * Package-private so that ProgressAnimatorListener can call it after the runner stops; it
     * requires progressLayout's background to be an AnimationDrawable.
     */
    final void startProgressAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) progressLayout.getBackground();
        drawable.start();
    }

    private void animateProgress(int progress) {
        // Counts the label from 0 up to progress; for a value over 100 it counts to that value,
        // e.g. 120.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        valueAnimator.setDuration(1300);
        valueAnimator.addUpdateListener(new PercentUpdateListener(this));
        valueAnimator.start();
    }

    @Override
    protected void bindView(final ZhongrenViewModel model) {
        this.model = model;
        // A null model is stored and nothing else changes.
        if (this.model == null) {
            return;
        }
        // A target of zero or less leaves the card untouched, which also keeps the division below
        // from using a zero divisor.
        if (this.model.groupbuyingPeopleNumber > 0) {
            int percent;
            if (this.model.status == 0) {    // 即将开团
                showNotStarted();
            } else {  // 已开团
                // Integer division rounds down: 7 of 20 gives 35, and 3 of 500 gives 0.
                percent = this.model.joinedPerson * 100 / this.model.groupbuyingPeopleNumber;
                if (percent == 0 && this.model.joinedPerson > 0) { // 有人参加但是没超过1%，显示1%
                    updateProgress(1);
                } else {
                    updateProgress(percent);
                }
            }
            // The target count text is set in both the not-started and the started state.
            joinText.setText(this.model.groupbuyingPeopleNumber + "件成团");
            if (!TextUtils.isEmpty(model.groupbuyingRuleDesc)) {
                ruleDescText.setText(model.groupbuyingRuleDesc);
            } else {
                // With no rule text, the whole description container is hidden.
                rootView.findViewById(R.id.jhs_detail_zhongren_desc_container).setVisibility(View.GONE);
            }
            // Only a model with a positive target gets the listener that opens the rule page.
            rootView.setOnClickListener(new RuleClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
