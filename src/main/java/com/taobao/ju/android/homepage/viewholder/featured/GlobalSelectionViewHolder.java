/*
 * Builds and drives a featured card cell that shows a rolling count next to a one-line status
 * text. initView builds a horizontal row holding a RotaryNumberView and a TextView inside the
 * parent supplied by the base class, then posts PostInitRunnable. bindView reads only the first
 * card item. For a positive count, it sets the number to roll up from 0. It then either schedules
 * the roll through doSpecialAnimation or, while mInfoW and mInfoH are both still -1, only sets
 * mNeedDelayAnimaByWH. The roll starts when mAnimaRunnable is posted on the number view, and
 * recycling clears the text and removes any pending post of it.
 */
package com.taobao.ju.android.homepage.viewholder.featured;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.widget.rotarynumber.RotaryNumberItemView;
import com.taobao.ju.android.homepage.widget.rotarynumber.RotaryNumberView;

public class GlobalSelectionViewHolder extends BaseFeaturedItemViewHolder {
    private TextView mCountText;

    public LinearLayout mInfoLay;
    public RotaryNumberView mNumberView;

    /**
     * Read by bindView: when true, the rotation in progress is stopped before the new one is set,
     * and the restart is posted without the 100 ms delay.
     */
    public boolean isAnimaRunning = false;
    /**
     * Both sizes at -1 mean the row has not been measured yet; bindView then defers the roll, and
     * checkCanDoAnimation passes them to checkShowInCurScreen.
     */
    public int mInfoW = -1;
    public int mInfoH = -1;

    /**
     * Set when bindView had to skip scheduling the roll because the size was still unknown.
     */
    public boolean mNeedDelayAnimaByWH = false;

    /**
     * One shared instance, so each removeCallbacks call cancels exactly the post made by
     * doSpecialAnimation.
     */
    public Runnable mAnimaRunnable = new AnimaRunnable(this);

    public GlobalSelectionViewHolder(Context context, View root) {
        super(context, root);
    }

    @Override
    protected void initView(Context context, ViewGroup contentParent) {
        mInfoLay = new LinearLayout(context);
        mInfoLay.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParent.addView(mInfoLay, lp);

        mNumberView = new RotaryNumberView(context);
        // Digit cells scale with mHaploidSize; at 2.0 each digit is 30 by 32 px with 4 px gaps,
        // and the casts truncate fractions.
        mNumberView.setItemWidth((int) (15 * mHaploidSize));
        mNumberView.setItemHeight((int) (16 * mHaploidSize));
        mNumberView.setSpanWidth((int) (2 * mHaploidSize));
        mNumberView.setRotaryDirection(1);
        mNumberView.setRotaryInterpolator(new RotaryNumberItemView.DefaultRotaryInterpolator());

        LinearLayout.LayoutParams numberLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mInfoLay.addView(mNumberView, numberLP);

        mCountText = new TextView(context);
        mCountText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        mCountText.setTextColor(0xff333333);
        // The size is given in raw pixels so it scales with mHaploidSize instead of the user's
        // font setting.
        mCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * mHaploidSize));
        mCountText.setSingleLine();
        mCountText.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textLP.leftMargin = (int) (3 * mHaploidSize);
        textLP.rightMargin = (int) (10 * mHaploidSize);
        mInfoLay.addView(mCountText, textLP);
        
        // Posted, so it runs on the UI thread after initView returns rather than during view
        // construction.
        mInfoLay.post(new PostInitRunnable(this));
    }

    @Override
    public void onViewRecycled() {
        if (mCountText != null) {
            mCountText.setText("");
        }
        if (mNumberView != null) {
            // Without this, a recycled holder could still start the roll scheduled for its
            // previous data.
            mNumberView.removeCallbacks(mAnimaRunnable);
        }
        super.onViewRecycled();
    }

    /**
     * 系统回调，bindview
     */
    @Override
    protected void bindView(JuCardsSummary.Card item, int position) {
        // A negative position, a null card or an empty item list leaves the views untouched.
        if (position >= 0 && item != null && item.items != null && item.items.size() > 0) {
            JuCardsSummary.Card.CardItem mCItem = item.items.get(0);
            if (mCItem == null || mCItem.extend == null || mCItem.baseInfo == null) {
                return;
            }

            if (mNumberView != null) {
                // Negative counts are clamped to 0 and written back into the model, so later binds
                // see 0.
                if (mCItem.extend.itemStatusNum < 0) {
                    mCItem.extend.itemStatusNum = 0;
                }

                if (mCItem.extend.itemStatusNum == 0) {
                    // A zero count is passed to the number view as -1, not 0.
                    mNumberView.setNumberNow(-1);
                } else {

                    if (mItem.showAnimation) {
                        //已经做过动画了
                        mNumberView.setNumberNow(mCItem.extend.itemStatusNum);
                    } else {
                        boolean isRunning = false;
                        if (isAnimaRunning) {
                            //做动画 不做复用
                            mNumberView.stopRotary();
                            isRunning = true;
                        }
                        // Prepares a roll from 0 to the target, for example 0 to 37, without
                        // starting it.
                        mNumberView.setNumberRotory(0, mCItem.extend.itemStatusNum, true);
                        //尺寸未知时，等布局完成后再播放动画
                        if (mInfoW == -1 && mInfoH == -1) {
                            mNeedDelayAnimaByWH = true;
                        } else {
                            doSpecialAnimation(false, isRunning);
                        }
                    }
                }
            }

            if (mCountText != null) {
                // Status "blank" shows green text; any other status, including null, shows red.
                mCountText.setTextColor("blank".equals(mCItem.baseInfo.itemStatus) ? 0xff26a96d : 0xffea3422);
                // A zero count shows the base status text; a positive count shows
                // itemStatusTextV58 instead.
                if (mCItem.extend.itemStatusNum == 0) {
                    if (TextUtils.isEmpty(mCItem.baseInfo.itemStatusText)) {
                        mCountText.setText("");
                    } else {
                        mCountText.setText(mCItem.baseInfo.itemStatusText);
                    }
                } else {
                    if (TextUtils.isEmpty(mCItem.extend.itemStatusTextV58)) {
                        mCountText.setText("");
                    } else {
                        mCountText.setText(mCItem.extend.itemStatusTextV58);
                    }
                }
            }
        }
    }

    @Override
    protected void doSpecialAnimation(boolean isWHAnima, boolean isRunning) {
        // isWHAnima skips the on-screen check; nothing is scheduled once the item is marked as
        // animated.
        if (mNumberView != null && !mItem.showAnimation) {
            if (isWHAnima || checkCanDoAnimation()) {
                // Clears any earlier post so the roll is scheduled only once.
                mNumberView.removeCallbacks(mAnimaRunnable);
                //如果不在更新状态则 延迟处理
                if (isRunning) {
                    mNumberView.post(mAnimaRunnable);
                } else {
                    mNumberView.postDelayed(mAnimaRunnable, 100);
                }
            }
        }
    }

    @Override
    protected void removeSpecialAnimaRunnable() {
        if (mNumberView != null && !mItem.showAnimation) {
            // Cancels a pending roll unless the item is already marked as animated.
            mNumberView.removeCallbacks(mAnimaRunnable);
        }
    }

    /**
     * 判断是否显示在当前的屏幕中
     */
    public boolean checkCanDoAnimation() {

        // An item that has already animated never animates again.
        if (mItem.showAnimation) {
            return false;
        }

        return checkShowInCurScreen(mInfoLay, mInfoW, mInfoH);
    }

    /**
     * 做动画 只负责做不负责其他事情
     */
    public void realDoSpecialAnimation() {
        if (mNumberView != null) {
            // A new listener is attached before each start.
            mNumberView.setRotaryListener(new RotaryStateListener(this));
            mNumberView.startRotary();
        }
    }
}
