/*
 * Shows a group-buy progress block: a bar with a running figure, a percentage, the required item
 * count and an optional rule text that opens the rule page when tapped. getView inflates the
 * layout and initView caches its child views, so getView has to run before fillData, which reads
 * those fields. fillData turns the joined and required counts into a whole-number percentage and
 * calls either the not-started or the started setupView. The started path animates the runner's
 * left margin and the percentage text together, then starts the bar's frame animation when the
 * runner stops.
 */
package com.taobao.ju.android.detail.holder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.ZhongrenViewModel;
import com.taobao.ju.track.param.JParamBuilder;

public class ZhongrenViewHolder extends DetailViewHolder<ZhongrenViewModel> {

	public TextView mRatioText;
	private TextView mGroupBuyTv;
	private TextView mNeedJoinTv;
	public int mProgressbarWidth;
	
	public Context mContext;

	public ZhongrenViewModel mViewModel;
	private View mContainer;

    public View mRunContainer; //跑步人
    private ImageView mRunIcon; //跑步人图标
    private ImageView mCompleteIcon;

    private View mProgressContainer;

    /**
     * 构造函数
     * @param context Context
     */
	public ZhongrenViewHolder(Context context) {
		super(context);

        mContext = context;
	}

	@Override
	protected View getView(Context activity) {
		mContainer = View.inflate(mContext, R.layout.jhs_detail_zhongren_layout, null);
        // initView runs right after inflation so every cached child exists before fillData touches
        // it.
        initView();

        return mContainer;
    }
	
	/**
	 * 初始化视图
	 * @return void
	 */
	private void initView() {
        //跑步人
        mRunContainer = mContainer.findViewById(R.id.jhs_detail_zhongren_run_layout);
        mRunIcon = (ImageView) mContainer.findViewById(R.id.jhs_detail_iv_run);
        mCompleteIcon = (ImageView) mContainer.findViewById(R.id.jhs_detail_zhongren_complete_iv);

		mRatioText = (TextView) mContainer.findViewById(R.id.jhs_detail_zhongren_tv_ratio);
		mGroupBuyTv = (TextView) mContainer.findViewById(R.id.jhs_detail_zhongren_groupbuyingRuleDesc);
		mNeedJoinTv = (TextView) mContainer.findViewById(R.id.jhs_detail_zhongren_tv_needjoin);

        mProgressContainer = mContainer.findViewById(R.id.jhs_detail_zhongren_progress_layout);

		// Full bar width in pixels; the runner's target margin is this width minus the icon width,
		// scaled by the percentage.
		mProgressbarWidth = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_detail_zhongren_progressbar_width);
	}

    /**
     * 未开始对应的视图
     * @return void
     */
    private void setupView() {
        mRunContainer.setVisibility(View.GONE);
        // startProgressBarAnimation casts the background to AnimationDrawable, so this drawable
        // has to be an animation list; the started states keep the background from the inflated
        // layout instead.
        mProgressContainer.setBackgroundResource(R.drawable.jhs_detail_zhongren_progressbar_not_started);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRatioText.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.jhs_detail_f12);
        mRatioText.setLayoutParams(layoutParams);
        mRatioText.setText("即将开团");
        startProgressBarAnimation();
    }

    /**
     * 状态：开团中，包含跑步等
     * @param joinRatio
     * @return void
     */
    private void setupView(final int joinRatio) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRatioText.getLayoutParams();

        // 0–30 gives the slow runner with centred text, 31–70 the fast runner with left-aligned
        // text that trails it, 71–99 the fast runner with no new alignment rule, and 100 or more
        // the complete icon with centred text.
        if (joinRatio <= 30) {
            mRunIcon.setImageResource(R.drawable.jhs_detail_zhongren_run_icon);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (joinRatio > 30 && joinRatio <= 70) {
            mRunIcon.setImageResource(R.drawable.jhs_detail_zhongren_fast_run_icon);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (joinRatio > 70 && joinRatio <= 99) {
            mRunIcon.setImageResource(R.drawable.jhs_detail_zhongren_fast_run_icon);
        } else { //已成团
            mRunContainer.setVisibility(View.GONE);
            mCompleteIcon.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // A full group has no runner animation to wait for, so the bar animation starts here
            // rather than in onAnimationEnd.
            startProgressBarAnimation();
        }

        mRatioText.setLayoutParams(layoutParams);
        // The number counts up in every started state, so above 100 it shows the real value, e.g.
        // 12 joined of 10 ends at "120%".
        startRationValueAnimation(joinRatio);

        if (joinRatio < 100) {
            // The icon width is taken off so the runner stays inside the bar; e.g. 50 with a 600
            // px bar and a 60 px icon gives 0.5 × 540 = 270 px.
            int leftMargin = (int) (joinRatio/100d * (mProgressbarWidth-mRunIcon.getDrawable().getIntrinsicWidth()));

            ValueAnimator runIconAnimator = ValueAnimator.ofInt(0, leftMargin);
            runIconAnimator.setDuration(1000);
            runIconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int leftMargin = (int)animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRunContainer.getLayoutParams();
                    layoutParams.leftMargin = leftMargin;
                    mRunContainer.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mRatioText.getLayoutParams();
                    int textWidth = mRatioText.getWidth();
                    // In 31–70 the text keeps its right edge at the runner's left edge and only
                    // moves once the runner has passed the text width; at margin 270 with 80 px
                    // text it sits at 190.
                    if (joinRatio > 30 && joinRatio <= 70) {
                        if (leftMargin - textWidth > 0) {
                            layoutParams2.leftMargin = leftMargin - textWidth;
                            mRatioText.setLayoutParams(layoutParams2);
                        }
                    } else if (joinRatio > 70 && joinRatio <= 99) {
                        // In 71–99 the text is centred on the runner's left edge until the runner
                        // passes the bar's midpoint, after which it stays where it last was.
                        if (leftMargin < mProgressbarWidth/2) { //移动不超过一半
                            layoutParams2.leftMargin = leftMargin - textWidth/2;
                            mRatioText.setLayoutParams(layoutParams2);
                        }
                    }
                }
            });
            runIconAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The bar's frame animation starts only after the runner reaches its spot, one
                    // second in.
                    startProgressBarAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            runIconAnimator.start();
        }
    }

    public void startProgressBarAnimation() {
        ((AnimationDrawable)mProgressContainer.getBackground()).start();
    }

    /**
     * 拼团进度条数字递增的动画
     *
     * @param joinRatio
     * @return void
     */
    private void startRationValueAnimation(final int joinRatio) {

        // Runs for 1.3 s, a bit longer than the runner's 1 s, and overwrites any text set earlier.
        ValueAnimator rationValueAnimator = ValueAnimator.ofInt(0, joinRatio);
        rationValueAnimator.setDuration(1300L);
        rationValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mRatioText.setText(value + "%");
            }
        });
        rationValueAnimator.start();
    }

	@Override
	protected void fillData(final ZhongrenViewModel data) {
		// Stored before the null check, so a null model also clears the field the click listener
		// reads.
		mViewModel = data;

		if (mViewModel == null) {
            return;
		}

		// A required count of 0 or below skips everything, which avoids dividing by zero.
		if(mViewModel.groupbuyingPeopleNumber > 0) {
            if (mViewModel.status == 0) { //拼团未开始
                setupView();
            } else {
                // Integer division rounds down: 3 joined of 7 gives 300 / 7 = 42.
                int joinRatio = (mViewModel.joinedPerson * 100) / mViewModel.groupbuyingPeopleNumber; //参团比例
                // Rounding down turns a small non-zero share into 0, e.g. 1 of 200; forcing 1
                // keeps the view from showing nobody joined.
                if (joinRatio == 0 && mViewModel.joinedPerson > 0) {
                    setupView(1);
                } else {
                    setupView(joinRatio);
                }
            }

            mNeedJoinTv.setText(mViewModel.groupbuyingPeopleNumber + "件成团");

            if (!TextUtils.isEmpty(mViewModel.groupbuyingRuleDesc)) {
                mGroupBuyTv.setText(mViewModel.groupbuyingRuleDesc);
            } else {
                // With no rule text the whole description container is hidden, not just the text
                // view.
                mContainer.findViewById(R.id.jhs_detail_zhongren_desc_container).setVisibility(View.GONE);
            }

            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the field at tap time, so it uses whichever model the
                    // last fillData stored.
                    if (mViewModel == null) {
                        return;
                    }
                    DetailAdapterManager.navAdapter.navigateTo(mContext, mViewModel.groupbuyingRulePageUrl, null);

                    JUT.click(v, JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                            .add(ParamType.PARAM_ITEM_ID.name, mViewModel.itemId)
                            .add(ParamType.PARAM_JU_ID.name, mViewModel.juId)
                            .add(ParamType.PARAM_URL.name, mViewModel.groupbuyingRulePageUrl)
                            .add(ParamType.PARAM_TITLE.name, "众人团"), false);
                }
            });
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
