/*
 * Renders the group-buying progress section. It inflates the layout, then on each fillData shows
 * either a not-started state or a progress bar whose run icon slides to the joined percentage.
 * Meanwhile a 1300 ms animator runs from 0 to that percentage for RatioAnimationListener. A 1000
 * ms slide animator drives RunAnimatorUpdateListener, and its end hook ProgressAnimatorListener
 * starts the bar's frame animation. A full bar and the not-started state start that animation
 * directly. The public fields are read by those listeners.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.vmodel.ZhongrenViewModel;

public class ZhongrenHolder extends BaseViewHolder2<ZhongrenViewModel> {

    private View rootView;
    public View mRunContainer;
    private ImageView runIcon;
    private ImageView completeIcon;
    public TextView mRatioText;
    private TextView ruleDescText;
    private TextView needJoinText;
    private View progressLayout;
    public int mProgressbarWidth;
    public ZhongrenViewModel mViewModel;
    public Context mContext;

    public ZhongrenHolder(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected View makeView(Context context) {
        // makeView inflates from mContext and caches every child view; the other methods depend on
        // it having run first.
        rootView = View.inflate(mContext,
                R.layout.jhs_detail_zhongren_layout, null);

        initViews();

        return rootView;
    }

    private void initViews() {
        mRunContainer = rootView.findViewById(R.id.jhs_detail_zhongren_run_layout);
        runIcon = (ImageView) rootView.findViewById(R.id.jhs_detail_iv_run);
        completeIcon = (ImageView) rootView.findViewById(R.id.jhs_detail_zhongren_complete_iv);
        mRatioText = ((TextView) rootView.findViewById(R.id.jhs_detail_zhongren_tv_ratio));

        ruleDescText = ((TextView) rootView.findViewById(R.id.jhs_detail_zhongren_groupbuyingRuleDesc));
        needJoinText = ((TextView) rootView.findViewById(R.id.jhs_detail_zhongren_tv_needjoin));
        progressLayout = rootView.findViewById(R.id.jhs_detail_zhongren_progress_layout);

        // The bar width in pixels bounds how far the run icon travels. Its midpoint also marks
        // where the label stops following in the 71 to 99 percent band.
        mProgressbarWidth = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_detail_zhongren_progressbar_width);
    }

    private void showNotStarted() {
        mRunContainer.setVisibility(View.GONE);
        progressLayout.setBackgroundResource(R.drawable.jhs_detail_zhongren_progressbar_not_started);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRatioText.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // With no progress to follow, the label is pinned left with a margin read from a dimension
        // resource.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_detail_f12);
        params.leftMargin = padding;

        mRatioText.setLayoutParams(params);
        mRatioText.setText("即将开团");

        startProgressBarAnimation();
    }

    private void updateProgress(int percent) {
        RelativeLayout.LayoutParams ratioParams = (RelativeLayout.LayoutParams) mRatioText.getLayoutParams();
        // The bands pick the icon and the label anchor. Up to 30 the label is centred, and from 31
        // to 70 it is left-anchored so the update listener can move it. From 71 to 99 it keeps its
        // current rules. At 100 or more the runner is hidden and the complete icon shown.
        if (percent <= 30) {
            runIcon.setImageResource(R.drawable.jhs_detail_zhongren_run_icon);
            ratioParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (percent > 30 && percent <= 70) {
            runIcon.setImageResource(R.drawable.jhs_detail_zhongren_fast_run_icon);
            ratioParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (percent > 70 && percent <= 99) {
            runIcon.setImageResource(R.drawable.jhs_detail_zhongren_fast_run_icon);
        } else {// 成团
            mRunContainer.setVisibility(View.GONE);
            completeIcon.setVisibility(View.VISIBLE);
            ratioParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            startProgressBarAnimation();
        }

        mRatioText.setLayoutParams(ratioParams);

        animateRatioText(percent);

        // The slide runs only below 100. Its end offset scales the bar width minus the icon width:
        // 50 percent of a 600 px bar with a 40 px icon ends at 280.
        if (percent < 100) {
            int start = 0;
            int end = (int) ((percent / 100.0) * (mProgressbarWidth - runIcon.getDrawable()
                    .getIntrinsicWidth()));
            ValueAnimator va = ValueAnimator.ofInt(start, end);
            va.setDuration(1000);
            va.addUpdateListener(new RunAnimatorUpdateListener(this, percent));
            va.addListener(new ProgressAnimatorListener(this));
            va.start();
        }

    }

    public void startProgressBarAnimation() {
        // The progress layout's background has to be an AnimationDrawable, or this cast fails.
        AnimationDrawable progressAnimation = (AnimationDrawable) progressLayout.getBackground();
        progressAnimation.start();
    }

    private void animateRatioText(int percent) {
        ValueAnimator recentWordsAnim = ValueAnimator.ofInt(0, percent);
        recentWordsAnim.setDuration(1300);
        recentWordsAnim.addUpdateListener(new RatioAnimationListener(this));
        recentWordsAnim.start();
    }

    @Override
    protected void fillData(final ZhongrenViewModel data) {
        this.mViewModel = data;

        if(mViewModel == null) {
            return;
        }

        // A non-positive target returns before the division below and leaves the views untouched.
        if(mViewModel.groupbuyingPeopleNumber <= 0) {
            return;
        }

        final int num = this.mViewModel.groupbuyingPeopleNumber;
        if (mViewModel.status == 0) {
            showNotStarted();
        } else {
            // Integer division rounds down, so 3 joined of 400 gives 0, which is raised to 1. More
            // joiners than the target gives a value over 100 and shows the complete state.
            final int percent = this.mViewModel.joinedPerson * 100 / this.mViewModel.groupbuyingPeopleNumber;
            // 已有人参团但比例算得为0时，至少显示1
            if (percent == 0 && this.mViewModel.joinedPerson > 0) {
                updateProgress(1);
            } else {
                updateProgress(percent);
            }
        }

        // The target count is shown in both states. An empty rule description hides its whole
        // container rather than leaving a blank line.
        needJoinText.setText(num + "件成团");
        if(!TextUtils.isEmpty(this.mViewModel.groupbuyingRuleDesc)) {
            ruleDescText.setText(this.mViewModel.groupbuyingRuleDesc);
        } else {
            View descContainer = rootView
                    .findViewById(R.id.jhs_detail_zhongren_desc_container);
            descContainer.setVisibility(View.GONE);
        }

        rootView.setOnClickListener(new GroupBuyingRuleClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
