/*
 * Renders a group-joining progress widget from a view model's joined and needed counts. fillData
 * turns the counts into an integer percentage and passes it to setupView. setupView picks a run
 * icon and a label alignment by band, counts the label up from 0%, and slides the run-icon
 * container along the bar. When the slide ends, or at once for a ratio of 100 or more, the
 * progress container's background animation starts. getView must run first, because it inflates
 * the layout and caches the child views and bar width that the other methods use.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.ZhongRenTuanViewModel;

public class ZhongRenTuanViewHolder extends DetailViewHolder<ZhongRenTuanViewModel> {

    private Context mContext;
    private View mContainer;
    private View mProgressContainer;
    public View mRunContainer;
    private ZhongRenTuanViewModel mViewModel;
    private ImageView mRunIcon;
    private ImageView mCompleteIcon;
    public TextView mRatioText;
    private TextView mNeedJoinTv;

    /**
     * Bar width in pixels, read from a dimension resource; the icon can travel this width minus
     * its own width.
     */
    public int mProgressbarWidth;

    public ZhongRenTuanViewHolder(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View getView(Context context) {

        mContainer = View.inflate(mContext, R.layout.detail_zhongrentuan_layout, null);
        initView();
        return mContainer;
    }

    private void initView() {
        mRunContainer = mContainer.findViewById(R.id.detail_zhongrentuan_run_layout);
        mRunIcon = (ImageView) mContainer.findViewById(R.id.detail_zhongrentuan_iv_run);
        mCompleteIcon = (ImageView) mContainer.findViewById(R.id.detail_zhongrentuan_complete_iv);
        mRatioText = (TextView) mContainer.findViewById(R.id.detail_zhongrentuan_tv_ratio);
        mNeedJoinTv = (TextView) mContainer.findViewById(R.id.detail_zhongrentuan_tv_needjoin);
        mProgressContainer = mContainer.findViewById(R.id.detail_zhongrentuan_progress_layout);
        // Read once here, so the animators don't depend on a measured layout.
        mProgressbarWidth = mContext.getResources().getDimensionPixelSize(R.dimen.detail_zhongrentuan_progressbar_width);
    }

    private void setupView(final int joinRatio) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRatioText.getLayoutParams();

        // Bands: up to 30 centres the label, 31 to 70 aligns it left and lets it trail the icon,
        // and 71 to 99 keeps its current rule and centres it on the icon while the icon is in the
        // bar's left half. 100 and above hides the runner and shows the complete icon.
        if (joinRatio <= 30) {
            mRunIcon.setImageResource(R.drawable.detail_zhongrentuan_run_icon);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (joinRatio > 30 && joinRatio <= 70) {
            mRunIcon.setImageResource(R.drawable.detail_zhongrentuan_fast_run_icon);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (joinRatio > 70 && joinRatio <= 99) {
            mRunIcon.setImageResource(R.drawable.detail_zhongrentuan_fast_run_icon);
        } else {
            mRunContainer.setVisibility(View.GONE);
            mCompleteIcon.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            startProgressBarAnimation();
        }
        mRatioText.setLayoutParams(layoutParams);
        startRationValueAnimation(joinRatio);

        if (joinRatio < 100) {
            // Example: ratio 50, bar width 300 and icon width 40 give 50 / 100 × 260 = 130 px of
            // final left margin. The double cast keeps the fraction from truncating to zero, and
            // the drawable read here is the icon this band just set.
            final int joinWidth = (int) ((double) joinRatio / 100 * (mProgressbarWidth - mRunIcon.getDrawable().getIntrinsicWidth()));
            ValueAnimator runIconAnimator = ValueAnimator.ofInt(0, joinWidth);
            runIconAnimator.setDuration(1000);
            runIconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int joinWidthTmp = (Integer) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRunContainer.getLayoutParams();
                    layoutParams.leftMargin = joinWidthTmp;
                    mRunContainer.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mRatioText.getLayoutParams();
                    // Width is read on every frame and is 0 until the label has been laid out.
                    final int needMargin = mRatioText.getWidth();

                    if (joinRatio > 30 && joinRatio <= 70) {
                        // The label moves only once its whole width fits to the left of the icon's
                        // offset, so this margin never goes below zero.
                        if (joinWidthTmp - needMargin > 0) {
                            layoutParams1.leftMargin = joinWidthTmp - needMargin;
                            mRatioText.setLayoutParams(layoutParams1);
                        }
                    } else if (joinRatio > 70 && joinRatio <= 99) {
                        // Example: ratio 80 on a 300 px bar keeps the label centred on the icon
                        // until the offset reaches 150, then leaves it at its last margin.
                        if (joinWidthTmp < (mProgressbarWidth / 2)) {
                            layoutParams1.leftMargin = joinWidthTmp - (needMargin / 2);
                            mRatioText.setLayoutParams(layoutParams1);
                        }
                    }
                }
            });

            runIconAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The background animation waits for the slide to finish, so it starts after
                    // the icon stops.
                    startProgressBarAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            runIconAnimator.start();
        }
    }

    public void startProgressBarAnimation() {
        // The background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable progressAnimation = (AnimationDrawable) mProgressContainer.getBackground();
        progressAnimation.start();
    }

    private void startRationValueAnimation(int ratio) {
        ValueAnimator rationValueAnimator = ValueAnimator.ofInt(0, ratio);
        // The count runs 1300 ms against the slide's 1000 ms, so the number is still rising
        // briefly after the icon stops.
        rationValueAnimator.setDuration(1300);
        rationValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                mRatioText.setText(val + "%");
            }
        });
        rationValueAnimator.start();
    }

    @Override
    protected void fillData(ZhongRenTuanViewModel viewModel) {
        mViewModel = viewModel;
        // A needed count of zero or less skips binding entirely, which also avoids dividing by
        // zero.
        if (mViewModel != null && mViewModel.neededPerson > 0) {
            // Integer division truncates: 1 joined of 3 gives 33. More joined than needed gives
            // over 100, which falls in the complete band.
            int joinRatio = mViewModel.joinedPerson * 100 / mViewModel.neededPerson;
            // A ratio of 0 or below, for example 0 joined of 50, is raised to 1, so the label
            // counts to 1% and the icon moves slightly.
            if (joinRatio <= 0) {
                setupView(1);
            } else {
                setupView(joinRatio);
            }

            // Shows the needed count followed by a fixed suffix.
            mNeedJoinTv.setText(mViewModel.neededPerson + "件成团");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
