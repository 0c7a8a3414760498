/*
 * Builds a single-product card entirely in code inside a RecyclerView row: a picture with a corner
 * icon and a sold-out stamp, a title, a subtitle, a spanned price line, a pre-sale status text,
 * and either a sold-percentage progress bar or a rolling-number counter with a badge. bind fills
 * these from mItem, and changeSellShowStyle picks the sold-count style and records it in
 * mNowStyle. doAnimation, which needs the chosen widget fully visible, or doAnimationWithoutCheck
 * then posts a runnable that starts the progress ValueAnimator or the rolling number. Both
 * animation paths share isAnimaRunning to decide whether to restart at once or after a short
 * delay. onViewRecycled cancels animations, drops posted runnables and puts the widgets back to
 * their placeholder state so the holder can be bound again.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.widget.rotarynumber.RotaryNumberItemView;
import com.taobao.ju.android.homepage.widget.rotarynumber.RotaryNumberView;
import com.taobao.ju.android.sdk.utils.PriceFormaterUtil;

public class SingleGoodCardItemViewHolder extends BaseCardItemViewHolder {
    private JuImageView mPic;
    private JuImageView mGoodPicIcon;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mPrice;
    private TextView mPreText;
    /**
     * Recreated on every progress run by realDoSpecialAnimationForProgress, and cancelled there,
     * in the doAnimation methods and on recycle.
     */
    private ValueAnimator mAnimator;
    /**
     * Shared by both animation kinds: set true when the progress animator or the rotary starts,
     * and false on end or cancel; a true value makes the next run cancel the current one and start
     * without delay.
     */
    public boolean isAnimaRunning = false;
    /**
     * Sold rate clamped to 0..100 by setTargetProgress; it is the animator's end value and sets
     * its duration.
     */
    private int targetProgress = 0;
    public ProgressBar mCountProgressBar;
    private TextView mProgressText;
    public TextView mProgressInnerText;
    private TextView mRotaryNumberText;
    public RotaryNumberView mNumberView;
    private JuImageView mSoldOut;

    /**
     * Two progress drawables; mProgressSource records which one is installed so the update
     * listener only swaps drawables when the value crosses between 9 and 10.
     */
    public final static int SOURCE_RED_CLIP = 0;
    public final static int SOURCE_RED_SCALE = 1;
    public int mProgressSource = SOURCE_RED_CLIP;

    public final static int PROGRESS_CLIP_LINE = 8;

    public SingleGoodCardItemViewHolder(Context context, View root) {
        super(context, root);

        // The cast expects the root to already carry RecyclerView.LayoutParams; the card width
        // becomes mHaploidSize * 335.
        RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams) mRoot
                .getLayoutParams();
        rootParams.width = (int) (mHaploidSize * 335);
        mRoot.setLayoutParams(rootParams);

        initView();
    }

    /**
     * Every child is added to mRoot with FrameLayout.LayoutParams and placed purely by margins and
     * gravity. The text column starts at mHaploidSize*130 + mDensity*14, right of the picture, and
     * is mHaploidSize*205 - mDensity*14 wide, so it ends at 335 * mHaploidSize, the root width set
     * in the constructor.
     */
    private void initView() {
        FrameLayout.LayoutParams lp;

        // One lp variable is reassigned for each child, so each child gets a fresh params object
        // before it is added.
        lp = new FrameLayout.LayoutParams((int) (mHaploidSize * 130), (int) (mHaploidSize * 130));

        mPic = new JuImageView(mContext);
        mPic.setBackgroundResource(R.drawable.jhs_good_pic_default);
        lp.topMargin = (int) (mDensity * 5);
        lp.leftMargin = (int) (mDensity * 5);
        mRoot.addView(mPic, lp);

        mGoodPicIcon = new JuImageView(mContext);
        lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, (int) (mHaploidSize * 14));
        mGoodPicIcon.setBoxDimen(0, (int) (mHaploidSize * 14));
        mRoot.addView(mGoodPicIcon, lp);

        mTitle = new TextView(mContext);
        mTitle.setTextColor(0xFF424242);
        mTitle.setLines(1);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        lp = new FrameLayout.LayoutParams(
                (int) (mHaploidSize * 205 - mDensity * 14),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (mDensity * 18);
        lp.leftMargin = (int) (mHaploidSize * 130 + mDensity * 14);
        mRoot.addView(mTitle, lp);

        mSubTitle = new TextView(mContext);
        mSubTitle.setTextColor(0xFF999999);
        mSubTitle.setLines(1);
        mSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        lp = new FrameLayout.LayoutParams(
                (int) (mHaploidSize * 205 - mDensity * 14),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (mDensity * 43);
        lp.leftMargin = (int) (mHaploidSize * 130 + mDensity * 14);
        mRoot.addView(mSubTitle, lp);

        mPrice = new TextView(mContext);
        mPrice.setTextColor(0xFFCCCCCC);
        mPrice.setLines(1);
        mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        lp = new FrameLayout.LayoutParams(
                (int) (mHaploidSize * 205 - mDensity * 14),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Placed relative to the picture height (130) rather than from the top, so the price sits
        // mDensity*47 above the picture's bottom edge.
        lp.topMargin = (int) (mHaploidSize * 130 - mDensity * 47);
        lp.leftMargin = (int) (mHaploidSize * 130 + mDensity * 14);
        mRoot.addView(mPrice, lp);

        mPreText = new TextView(mContext);
        mPreText.setTextColor(0xFF26A96D);
        mPreText.setLines(1);
        // Stays hidden until changeSellShowStyle sees the "blank" status.
        mPreText.setVisibility(View.GONE);
        mPreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        lp = new FrameLayout.LayoutParams(
                (int) (mHaploidSize * 205 - mDensity * 18),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (mHaploidSize * 130 + mDensity * 18);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = (int) (mDensity * 10);
        mRoot.addView(mPreText, lp);

        // Inflated without a parent, so its size comes only from the lp below; a max of 100 lets
        // the progress value equal the sold percentage directly.
        mCountProgressBar = (ProgressBar) LayoutInflater.from(mContext)
                .inflate(R.layout.jhs_home_card_featured_progressbar, null);
        mCountProgressBar.setMax(100);
        mCountProgressBar.setProgress(0);
        mCountProgressBar.setVisibility(View.GONE);

        lp = new FrameLayout.LayoutParams((int) (mHaploidSize * 90), (int) (mHaploidSize * 12));
        lp.leftMargin = (int) (mHaploidSize * 130 + mDensity * 14);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = (int) (mDensity * 10);
        mRoot.addView(mCountProgressBar, lp);

        // Same size, margins and gravity as the progress bar, so this label is drawn on top of the
        // bar.
        mProgressInnerText = new TextView(mContext);
        mProgressInnerText.setGravity(Gravity.CENTER);
        mProgressInnerText.setTextColor(0x99FFFFFF);
        mProgressInnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mHaploidSize * 9));
        mProgressInnerText.setSingleLine();
        lp = new FrameLayout.LayoutParams((int) (mHaploidSize * 90), (int) (mHaploidSize * 12));
        lp.leftMargin = (int) (mHaploidSize * 130 + mDensity * 14);
        lp.bottomMargin = (int) (mDensity * 10);
        lp.gravity = Gravity.BOTTOM;
        mRoot.addView(mProgressInnerText, lp);

        mProgressText = new TextView(mContext);
        mProgressText.setTextColor(0xFFE61414);
        mProgressText.setGravity(Gravity.CENTER_VERTICAL);
        mProgressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mHaploidSize * 10));
        mProgressText.setLines(1);
        mProgressText.setVisibility(View.GONE);
        lp = new FrameLayout.LayoutParams(
                (int) (mHaploidSize * 115 - mDensity * 23),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Left edge is mHaploidSize*220 + mDensity*19, which is the bar's left edge (130 + 14)
        // plus its 90-wide width plus a mDensity*5 gap, so the status text follows the bar on the
        // same line.
        lp.leftMargin = (int) (mHaploidSize * 220 + mDensity * 19);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = (int) (mDensity * 10);
        mRoot.addView(mProgressText, lp);

        mRotaryNumberText = new TextView(mContext);
        mRotaryNumberText.setTextColor(0xFFFFFFFF);
        mRotaryNumberText.setBackgroundResource(R.drawable.jhs_home_card_single_good_sell_point_bg);
        mRotaryNumberText.setText("热卖");
        mRotaryNumberText.setGravity(Gravity.CENTER);
        mRotaryNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mHaploidSize * 12));
        mRotaryNumberText.setLines(1);
        mRotaryNumberText.setVisibility(View.GONE);
        // The badge shares the bar's left edge; the number view below starts at mHaploidSize*158 +
        // mDensity*16, that is 130 + 28 (the badge width) and 14 + 2 for a small gap.
        lp = new FrameLayout.LayoutParams((int) (mHaploidSize * 28), (int) (mHaploidSize * 16));
        lp.leftMargin = (int) (mHaploidSize * 130 + mDensity * 14);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = (int) (mDensity * 10);
        mRoot.addView(mRotaryNumberText, lp);

        mNumberView = new RotaryNumberView(mContext);
        mNumberView.setItemWidth((int) (mHaploidSize * 15));
        mNumberView.setItemHeight((int) (mHaploidSize * 16));
        mNumberView.setSpanWidth((int) (mHaploidSize * 2));
        mNumberView.setVisibility(View.GONE);
        mNumberView.setRotaryDirection(1);
        mNumberView.setRotaryInterpolator(new RotaryNumberItemView.RotaryInterpolator());
        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) (mHaploidSize * 16));
        lp.leftMargin = (int) (mHaploidSize * 158 + mDensity * 16);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = (int) (mDensity * 10);
        mRoot.addView(mNumberView, lp);

        mSoldOut = new JuImageView(mContext);
        mSoldOut.setVisibility(View.GONE);
        mSoldOut.setBackgroundResource(R.drawable.jhs_home_icon_soldout);
        // The sold-out stamp is pinned to the bottom at a left margin of mHaploidSize*60, so it
        // overlaps the lower part of the picture.
        lp = new FrameLayout.LayoutParams((int) (mHaploidSize * 82), (int) (mHaploidSize * 82));
        lp.leftMargin = (int) (mHaploidSize * 60);
        lp.gravity = Gravity.BOTTOM;
        mRoot.addView(mSoldOut, lp);
    }

    @Override
    public void bind(JuCardsSummary.Item rawItem) {
        super.bind(rawItem);

        String actPrice = "";
        String orgPrice = "";
        // Red by default; only the "blank" status switches the active price to green.
        int actPriceColor = 0xFFE61414;

        if (mItem != null) {
            if (mItem.baseInfo != null) {
                JuCardsSummary.Item.BaseInfo baseInfo = mItem.baseInfo;

                if (!TextUtils.isEmpty(baseInfo.pictureUrl)) {
                    mPic.setImageUrl(baseInfo.pictureUrl);
                }

                if (!TextUtils.isEmpty(baseInfo.pictureCornerIcon)) {
                    mGoodPicIcon.setImageUrl(baseInfo.pictureCornerIcon);
                }

                if (!TextUtils.isEmpty(baseInfo.title)) {
                    mTitle.setText(baseInfo.title);
                }

                if (!TextUtils.isEmpty(baseInfo.subTitle)) {
                    mSubTitle.setText(baseInfo.subTitle);
                }

                // An empty status leaves the price red and skips changeSellShowStyle, so mNowStyle
                // stays -1 and no animation will run.
                if (!TextUtils.isEmpty(baseInfo.itemStatus)) {
                    if (baseInfo.itemStatus.equals("blank")) {
                        actPriceColor = 0xFF26A96D;
                    } else {
                        actPriceColor = 0xFFE61414;
                    }

                    if (baseInfo.itemStatus.equals("soldout")) {
                        mSoldOut.setVisibility(View.VISIBLE);
                    }

                    changeSellShowStyle(baseInfo.itemStatus);
                }

                // Null price texts become "" before formatting. When baseInfo is null, both
                // strings stay "", compare equal, and the line shows only the limited label.
                actPrice = "¥" + PriceFormaterUtil.formatPrice(baseInfo.actPriceText == null ? "" : baseInfo.actPriceText);
                orgPrice = "¥" + PriceFormaterUtil.formatPrice(baseInfo.originPriceText == null ? "" : baseInfo.originPriceText);
            }

            // mPrice && 刪除線
            Spannable priceSpan;
            // Equal prices show one price plus a label. The color span covers the price, and the
            // 14-scaled size span covers the label after the two spaces. For example, a formatted
            // "¥99" has length 3, so the label occupies indices 5 to 7.
            if (TextUtils.equals(actPrice, orgPrice)) {
                priceSpan = new SpannableString(actPrice + "  " + "限量");
                priceSpan.setSpan(new ForegroundColorSpan(actPriceColor), 0, actPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan((int) (mDensity * 14)),
                        actPrice.length() + 2, actPrice.length() + 2
                                + "限量".length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mPrice.setText(priceSpan);
            } else {
                // Different prices: the active price is colored, and the original price is struck
                // through and shrunk. For example, "¥99" (length 3) and "¥199" (length 4) give
                // color on 0..3, strike and size on 5..9, and a smaller yen sign on 0..1.
                priceSpan = new SpannableString(actPrice + "  " + orgPrice);

                priceSpan.setSpan(new ForegroundColorSpan(actPriceColor), 0, actPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                priceSpan.setSpan(new StrikethroughSpan(),
                        actPrice.length() + 2,
                        actPrice.length() + 2 + orgPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan((int) (mDensity * 14)),
                        0,
                        "¥".length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpan.setSpan(new AbsoluteSizeSpan((int) (mDensity * 14)),
                        actPrice.length() + 2,
                        actPrice.length() + 2 + orgPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mPrice.setText(priceSpan);

            }
        }
    }

    // 根據預熱類型、依照展示類型，展示不同樣式
    private void changeSellShowStyle(String mItemStatus) {
        if ((mItemStatus != null) && (mItem != null)) {
            if (mItemStatus.equals("blank")) {
                // 預熱時展示狀態文字
                mPreText.setVisibility(View.VISIBLE);
                if ((mItem.baseInfo != null) && !TextUtils.isEmpty(mItem.baseInfo.itemStatusText)) {
                    mPreText.setText(mItem.baseInfo.itemStatusText);
                }
            } else {
                if (mItem.extend != null) {
                    if (mItem.extend.soldCountShowStyle == STYLE_PROGRESS) {
                        mNowStyle = STYLE_PROGRESS;
                        showProgress();
                    } else if (mItem.extend.soldCountShowStyle == STYLE_ROTARY_NUMBER) {
                        mNowStyle = STYLE_ROTARY_NUMBER;
                        showRotaryNumber();
                    }
                }
            }
        }
    }

    private static final int STYLE_PROGRESS = 0;
    private static final int STYLE_ROTARY_NUMBER = 1;

    /**
     * -1 means no sold-count style is active, and doAnimation and doAnimationWithoutCheck then do
     * nothing; onViewRecycled restores -1.
     */
    private int mNowStyle = -1;

    // 畫面上需要顯示進度欄
    private void showProgress() {
        if (mItem != null) {
            mProgressText.setVisibility(View.VISIBLE);
            mCountProgressBar.setVisibility(View.VISIBLE);
            if ((mItem.baseInfo != null) && !TextUtils.isEmpty(mItem.baseInfo.itemStatusText)) {
                mProgressText.setText(mItem.baseInfo.itemStatusText);
            }
        }
    }

    // 設置進度條目標值
    private void setTargetProgress(JuCardsSummary.Item item) {
        if (item == null || item.extend == null || item.baseInfo == null || mCountProgressBar == null) {
            return;
        }
        int layerStart = item.extend.soldRate;
        if (layerStart < 0) {
            layerStart = 0;
        }
        if (layerStart > 100) {
            layerStart = 100;
        }
        targetProgress = layerStart;
        if (targetProgress <= 9) {
            setProgressSource(SOURCE_RED_CLIP);
        } else {
            setProgressSource(SOURCE_RED_SCALE);
        }
        if (mProgressInnerText != null) {
            mProgressInnerText.setText("已售" + String.valueOf(targetProgress) + "%");
        }
    }

    // 設置進度條資源圖
    public void setProgressSource(int source) {
        Resources res;
        if (mCountProgressBar != null) {
            switch (source) {
                case SingleGoodCardItemViewHolder.SOURCE_RED_CLIP:
                    mProgressSource = SingleGoodCardItemViewHolder.SOURCE_RED_CLIP;
                    res = mCountProgressBar.getContext().getResources();
                    mCountProgressBar.setProgressDrawable(res.getDrawable(R.drawable.jhs_home_card_featured_red_progress_clip));
                    break;
                case SingleGoodCardItemViewHolder.SOURCE_RED_SCALE:
                    mProgressSource = SingleGoodCardItemViewHolder.SOURCE_RED_SCALE;
                    res = mCountProgressBar.getContext().getResources();
                    mCountProgressBar.setProgressDrawable(res.getDrawable(R.drawable.jhs_home_card_featured_red_progress_scale));
                    break;
            }
        }
    }

    // 延遲後執行進度條動畫，若動畫正在執行則立即重新執行
    private void doSpecialAnimationForProgress(boolean doFast) {
        // Removing first keeps at most one pending run. doFast posts for the next message-loop
        // pass; otherwise the run waits 110 ms.
        mCountProgressBar.removeCallbacks(mAnimaRunnableForProgress);
        if (doFast) {
            mCountProgressBar.post(mAnimaRunnableForProgress);
        } else {
            mCountProgressBar.postDelayed(mAnimaRunnableForProgress, 110);
        }
    }

    public Runnable mAnimaRunnableForProgress = new Runnable() {
        public void run() {
            realDoSpecialAnimationForProgress();
        }
    };

    // 初始化動畫，並開始執行
    public void realDoSpecialAnimationForProgress() {
        // Cancelling here covers a direct call while a run is active; the cancel listener then
        // clears isAnimaRunning.
        if ((mAnimator != null) && mAnimator.isRunning()) {
            mAnimator.cancel();
            mCountProgressBar.clearAnimation();
        }
        // Counts up from 0 on each run, so the bar always refills from empty rather than from its
        // current value.
        mAnimator = ValueAnimator.ofInt(0, targetProgress);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                if (mCountProgressBar != null) {
                    // Values up to 9 use the clip drawable and larger values use the scale
                    // drawable, matching the threshold in setTargetProgress.
                    if (currentValue <= 9) {
                        if (mProgressSource != SOURCE_RED_CLIP) {
                            setProgressSource(SOURCE_RED_CLIP);
                        }
                    } else {
                        if (mProgressSource != SOURCE_RED_SCALE) {
                            setProgressSource(SOURCE_RED_SCALE);
                        }
                    }
                    mCountProgressBar.setProgress(currentValue);

                    if (mProgressInnerText != null) {
                        mProgressInnerText.setText("已售" + String.valueOf(currentValue) + "%");
                    }
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                isAnimaRunning = true;
                if (mCountProgressBar != null) {
                    // Drops any runnable still queued so a duplicate post cannot restart the
                    // animation once it has begun.
                    mCountProgressBar.removeCallbacks(mAnimaRunnableForProgress);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimaRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimaRunning = false;
            }
        });
        // Integer math gives 15 ms per percent: 60 gives 900 ms and 100 gives 1500 ms.
        mAnimator.setDuration(targetProgress * 1500 / 100);
        mAnimator.setTarget(mCountProgressBar);
        mAnimator.start();
    }

    // 數字滾動效果展示
    private void showRotaryNumber() {
        if (mItem != null && mItem.extend != null) {
            mRotaryNumberText.setVisibility(View.VISIBLE);
            mNumberView.setVisibility(View.VISIBLE);
            if (mItem.extend.itemStatusNum < 0) {
                mItem.extend.itemStatusNum = 0;
            }
            if (mItem.extend.itemStatusNum == 0) {
                mNumberView.setNumberNow(-1);
            } else {
                if (isAnimaRunning) {
                    mNumberView.stopRotary();
                }
                mNumberView.setNumberRotory(0, mItem.extend.itemStatusNum, true);
            }
        }
    }

    private void doSpecialAnimationForNumber(boolean doFast) {
        // Same pattern as the progress path, with a 100 ms delay instead of 110.
        mNumberView.removeCallbacks(mAnimaRunnableForNumber);
        if (doFast) {
            mNumberView.post(mAnimaRunnableForNumber);
        } else {
            mNumberView.postDelayed(mAnimaRunnableForNumber, 100);
        }
    }

    public Runnable mAnimaRunnableForNumber = new Runnable() {
        public void run() {
            realDoSpecialAnimationForNumber();
        }
    };

    /**
     * Installs the listener before startRotary so onRotaryStart sees this run. Start and end both
     * remove any queued runnable; cancel only clears the flag.
     */
    public void realDoSpecialAnimationForNumber() {
        if (mNumberView != null) {
            mNumberView.setRotaryListener(new RotaryNumberItemView.RotaryListener() {

                @Override
                public void onRotaryStart() {
                    isAnimaRunning = true;
                    if (mNumberView != null) {
                        mNumberView.removeCallbacks(mAnimaRunnableForNumber);
                    }
                }

                @Override
                public void onRotaryEnd() {
                    isAnimaRunning = false;
                    if (mNumberView != null) {
                        mNumberView.removeCallbacks(mAnimaRunnableForNumber);
                    }
                }

                @Override
                public void onRotaryCancel() {
                    isAnimaRunning = false;
                }
            });
            mNumberView.startRotary();
        }
    }

    // 判斷完整可見後執行動畫
    public boolean doAnimation() {
        if (mNowStyle != -1) {
            boolean isDoed = false;
            Rect rect = new Rect();
            if (mNowStyle == STYLE_PROGRESS) {
                if (
                        mCountProgressBar.getLocalVisibleRect(rect)
                                && rect.width() >= mCountProgressBar.getWidth()
                        ) {
                    setTargetProgress(mItem);
                    isDoed = true;
                    if ((mItem.extend != null) && (mItem.extend.soldRate > 0 && mItem.extend.soldRate <= 100)) {
                        boolean doFast = false;
                        // If a run is active it is cancelled and the new one is posted at once
                        // instead of after the delay.
                        if (isAnimaRunning && mAnimator != null) {
                            mAnimator.cancel();
                            doFast = true;
                        }
                        doSpecialAnimationForProgress(doFast);
                    }
                }
            } else if (mNowStyle == STYLE_ROTARY_NUMBER) {
                if (
                        mNumberView.getLocalVisibleRect(rect)
                                && rect.width() >= mNumberView.getWidth()
                        ) {
                    isDoed = true;
                    if (mItem.extend.itemStatusNum < 0) {
                        mItem.extend.itemStatusNum = 0;
                    }
                    if (mItem.extend.itemStatusNum == 0) {
                        mNumberView.setNumberNow(-1);
                    } else {
                        boolean doFast = false;
                        if (isAnimaRunning) {
                            mNumberView.stopRotary();
                            doFast = true;
                        }
                        mNumberView.setNumberRotory(0, mItem.extend.itemStatusNum, true);
                        doSpecialAnimationForNumber(doFast);
                    }
                }
            }
            return isDoed;
        }
        return false;
    }

    // 同上，但免去可見驗證步驟
    public void doAnimationWithoutCheck() {
        if (mNowStyle != -1) {
            if (mNowStyle == STYLE_PROGRESS) {
                setTargetProgress(mItem);
                if ((mItem.extend != null) && (mItem.extend.soldRate > 0 && mItem.extend.soldRate <= 100)) {
                    boolean doFast = false;
                    if (isAnimaRunning && mAnimator != null) {
                        mAnimator.cancel();
                        doFast = true;
                    }
                    doSpecialAnimationForProgress(doFast);
                }
            } else if (mNowStyle == STYLE_ROTARY_NUMBER) {
                if (mItem.extend.itemStatusNum < 0) {
                    mItem.extend.itemStatusNum = 0;
                }
                if (mItem.extend.itemStatusNum == 0) {
                    mNumberView.setNumberNow(-1);
                } else {
                    boolean doFast = false;
                    if (isAnimaRunning) {
                        mNumberView.stopRotary();
                        doFast = true;
                    }
                    mNumberView.setNumberRotory(0, mItem.extend.itemStatusNum, true);
                    doSpecialAnimationForNumber(doFast);
                }
            }
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // item recycled 後的處理(針對賣點框元件、動畫)
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        isAnimaRunning = false;
        mNowStyle = -1;
        if (mPic != null) {
            mPic.setImageUrl(null);
        }

        if (mGoodPicIcon != null) {
            mGoodPicIcon.setImageUrl(null);
        }

        if (mTitle != null) {
            mTitle.setText("加载中");

        }

        if (mSubTitle != null) {
            mSubTitle.setText("加载中");
        }

        if (mPrice != null) {
            mPrice.setText("加载中");
        }

        if (mSoldOut != null) {
            mSoldOut.setVisibility(View.GONE);
            mSoldOut.setImageUrl(null);
        }

        if (mPreText != null) {
            mPreText.setText("");
            mPreText.setVisibility(View.GONE);
        }

        if (mCountProgressBar != null) {
            mCountProgressBar.setVisibility(View.GONE);
            mCountProgressBar.removeCallbacks(mAnimaRunnableForProgress);
            // Returns the bar to empty so a rebound card does not briefly show the previous item's
            // percentage.
            mCountProgressBar.setProgress(0);
        }

        if (mProgressText != null) {
            mProgressText.setText("");
            mProgressText.setVisibility(View.GONE);
        }

        if (mRotaryNumberText != null) {
            mRotaryNumberText.setVisibility(View.GONE);
        }

        if (mNumberView != null) {
            mNumberView.setVisibility(View.GONE);
            mNumberView.removeCallbacks(mAnimaRunnableForNumber);
        }
    }

}
