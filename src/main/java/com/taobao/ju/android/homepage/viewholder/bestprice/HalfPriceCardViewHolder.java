/*
 * Drives a half-price card through two phases, chosen by comparing getNowTime with the card's
 * onlineStartTime. Before that time it shows the pre-sale subtitle and a card-level countdown to
 * the start, and each item slot shows a pre-heat title. After that time it hides the card
 * countdown and shows the on-sale subtitle. Each item then gets its own countdown to
 * halfPriceEndTime, or an ended state with a sold-out picture. The countdown listeners receive
 * this holder, and changeToSaleStatus re-runs the sale setup. onResume, onPause and onDestroy
 * restart, stop and clear only the timers that are visible or still present.
 */
package com.taobao.ju.android.homepage.viewholder.bestprice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.jui.textview.CountDownView.CountDownView;
import com.taobao.ju.android.common.util.TimeUtil;
import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class HalfPriceCardViewHolder extends BaseCardViewHolder {

    /**
     * These two views are built in code rather than taken from the layout, and they share one row
     * at the top right of mRoot.
     */
    private TextView mSubTitle;
    private CountDownView mCountDown;

    public HalfPriceCardViewHolder(Context context, View view) {

        super(context, view);

        // The row is horizontal and vertically centred, 20 design units tall, 5 units below the
        // top and aligned to the parent's right edge.
        LinearLayout mSubTitleLayout = new LinearLayout(context);
        mSubTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        mSubTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams mSubTitleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20.0f * mHaploidSize));
        mSubTitleLayoutParams.topMargin = (int) (5.0f * mHaploidSize);
        mSubTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mRoot.addView(mSubTitleLayout, mSubTitleLayoutParams);

        mSubTitle = new TextView(mSubTitleLayout.getContext());
        mSubTitle.setGravity(Gravity.CENTER);
        mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mSubTitle.setTextColor(Color.parseColor("#999999"));
        LinearLayout.LayoutParams subTitleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20.0f * mHaploidSize));
        mSubTitleLayout.addView(mSubTitle, subTitleLayoutParams);

        // Sizes are in pixels, found by multiplying by density. At density 3.0 the text is 36 px
        // and each time padding is 3 px.
        mCountDown = new CountDownView(context);
        mCountDown.setTextSize((int)(12 * DisplayUtils.getDensity(mContext)));
        mCountDown.setTimeHPadding((int) DisplayUtils.getDensity(mContext));
        mCountDown.setTimeVPadding((int) DisplayUtils.getDensity(mContext));
        mCountDown.setColonVPadding(0);
        LinearLayout.LayoutParams countDownLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countDownLayoutParams.leftMargin = (int) (4.0f * mHaploidSize);
        mSubTitleLayout.addView(mCountDown, countDownLayoutParams);
        // Starts hidden. initPreStatus shows it and initSaleStatus hides it again.
        mCountDown.setVisibility(View.GONE);
    }

    @Override
    public void bind(JuCardsSummary.Card item, int position) {
        // checkIsOnSale and the init methods read mItem, so the base bind must run first.
        super.bind(item, position);

        if (checkIsOnSale()) {
            initSaleStatus();
        } else {
            initPreStatus();
        }
    }


    @Override
    public void onResume(){
        super.onResume();

        if (mCountDown != null) {
            // Only a visible card countdown is restarted, which means only one in the pre-sale
            // phase. Long.valueOf throws NumberFormatException if onlineStartTime is not numeric.
            if (mCountDown.getVisibility() == View.VISIBLE
                    && mItem != null && mItem.extend != null
                    && !TextUtils.isEmpty(mItem.extend.onlineStartTime)) {
                mCountDown.startTiming(Long.valueOf(mItem.extend.onlineStartTime));
            }
        }

        if (mItem != null && mItem.items != null) {
            // Restarts the countdown to halfPriceEndTime for each of the first three slots whose
            // countdown row is visible.
            for (int i = 0; i < mItem.items.size() && i < 3; i++) {
                ItemView itemView = mItems.get(i);
                JuCardsSummary.Card.Item itemInfo = mItem.items.get(i);
                if (itemView.mCountDownLayout.mCountDown != null
                        && itemView.mCountDownLayout.getVisibility() == View.VISIBLE
                        && itemInfo != null && itemInfo.extend != null) {
                    if (!TextUtils.isEmpty(itemInfo.extend.halfPriceEndTime)) {
                        itemView.mCountDownLayout.mCountDown.startTiming(Long.valueOf(itemInfo.extend.halfPriceEndTime));
                    }

                }
            }
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        if (mCountDown != null) {
            // Stops only a visible countdown, which matches the condition onResume uses to restart
            // it.
            if (mCountDown.getVisibility() == View.VISIBLE) {
                mCountDown.stopTiming();
            }
        }

        if (mItem != null && mItem.items != null) {
            for (int i = 0; i < mItem.items.size() && i < 3; i++) {
                ItemView itemView = mItems.get(i);
                if (itemView.mCountDownLayout.mCountDown != null
                        && itemView.mCountDownLayout.getVisibility() == View.VISIBLE) {
                    itemView.mCountDownLayout.mCountDown.stopTiming();
                }
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        if (mCountDown != null) {
            // After clear the field is nulled, so the null checks in onResume and onPause skip it
            // from then on.
            mCountDown.clear();
            mCountDown = null;
        }

        if (mItem != null && mItem.items != null) {
            for (int i = 0; i < mItem.items.size() && i < 3; i++) {
                ItemView itemView = mItems.get(i);
                // Each slot's countdown is cleared and then nulled in its layout, so later
                // lifecycle calls skip it.
                if (itemView.mCountDownLayout.mCountDown != null) {
                    itemView.mCountDownLayout.mCountDown.clear();
                    itemView.mCountDownLayout.mCountDown = null;
                }
            }
        }
    }

    /**
     * 检查是否开售
     */
    private boolean checkIsOnSale() {
        // The card counts as on sale only when the current time is strictly after onlineStartTime.
        // For example, with a start of 1000, a time of 1000 gives 0, which is still pre-sale,
        // while 1001 is on sale. A missing start time also means pre-sale.
        if (mItem.extend != null && !TextUtils.isEmpty(mItem.extend.onlineStartTime)) {
            return getNowTime() - Long.valueOf(mItem.extend.onlineStartTime) > 0;
        }
        return false;
    }

    private void initSaleStatus() {
        // The card-level countdown is hidden once the sale has started, including when this is
        // reached through changeToSaleStatus.
        mCountDown.setVisibility(View.GONE);
        if (mItem.extend != null) {
            mSubTitle.setText(TextUtils.isEmpty(mItem.extend.onSaleSubTitle) ? "" : mItem.extend.onSaleSubTitle);
        }
        initGoods(true);
    }

    private void initPreStatus() {
        // The countdown is made visible even without a start time, but it only starts timing when
        // onlineStartTime is present.
        mCountDown.setVisibility(View.VISIBLE);
        if (mItem.extend != null) {
            mSubTitle.setText(TextUtils.isEmpty(mItem.extend.preHotSubTitle) ? "" : mItem.extend.preHotSubTitle);

            if (!TextUtils.isEmpty(mItem.extend.onlineStartTime)) {
                mCountDown.startTiming(Long.valueOf(mItem.extend.onlineStartTime));
                // The listener is attached after timing starts and holds a reference to this
                // holder.
                mCountDown.onCompleteListener = new PreSaleCompleteListener(this);
            }

        }
        initGoods(false);
    }

    /**
     * Switches the card to the sale layout without a rebind. It needs mItem to already be bound.
     */
    public void changeToSaleStatus() {
        initSaleStatus();
    }

    /**
     * Uses the device clock when EnvConfig.useLocalTime is set and TimeUtil.getLocalServTime()
     * otherwise. Both phase checks and the end-time check depend on this single source.
     */
    public static long getNowTime() {
        long nowTime = EnvConfig.useLocalTime == true ? System.currentTimeMillis() : TimeUtil.getLocalServTime();
        return nowTime;
    }

    /**
     * When sale is true, the slot gets the available background and an orange badge; when false,
     * the blank background and a green badge. Up to three slots are styled, and each item i goes
     * into slot i.
     */
    private void initGoods(boolean sale) {
        if (mItem.items != null) {
            for (int i = 0; i < mItem.items.size() && i < 3; i++) {
                ItemView itemView = mItems.get(i);
                JuCardsSummary.Card.Item itemInfo = mItem.items.get(i);
                if (itemView == null || itemInfo == null) {
                    continue;
                }

                itemView.mSubTitle.setBackgroundResource(sale ? HomepageResIds.drawable.jhs_home_card_best_price_bottom_text_bg_avil : HomepageResIds.drawable.jhs_home_card_best_price_bottom_text_bg_blank);
                itemView.mActPrice.setBackgroundColor(sale ? Color.parseColor("#FE4B0C") : Color.parseColor("#12B49B"));
                itemView.mActPrice.setTextColor(Color.WHITE);

                if (itemInfo.baseInfo != null) {
                    // The origin price goes into the subtitle and the activity price into the
                    // badge. Each uses 10 dp when isTextTooLong reports true and 12 dp otherwise,
                    // and empty text leaves the view unchanged.
                    if (!TextUtils.isEmpty(itemInfo.baseInfo.originPriceText)) {
                        if (isTextTooLong(itemInfo.baseInfo.originPriceText)) {
                            itemView.mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                        } else {
                            itemView.mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  12);
                        }
                        itemView.mSubTitle.setText(itemInfo.baseInfo.originPriceText);
                    }

                    if (!TextUtils.isEmpty(itemInfo.baseInfo.actPriceText)) {
                        if (isTextTooLong(itemInfo.baseInfo.actPriceText)) {
                            itemView.mActPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                        } else {
                            itemView.mActPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  12);
                        }
                        itemView.mActPrice.setText(itemInfo.baseInfo.actPriceText);
                    }
                }


                // A "soldout" status overrides both phases and shows the sold-out picture with the
                // end title. The title text is left unchanged when extend is null.
                if (itemInfo.baseInfo != null && !TextUtils.isEmpty(itemInfo.baseInfo.itemStatus) && itemInfo.baseInfo.itemStatus.equals("soldout")) {
                    itemView.mSoldOutPic.setVisibility(View.VISIBLE);
                    itemView.mTitle.setVisibility(View.VISIBLE);
                    if (itemInfo.extend != null) {
                        itemView.mTitle.setText(TextUtils.isEmpty(itemInfo.extend.endTitle) ? "抢购已结束" : itemInfo.extend.endTitle);
                    }
                } else {
                    if (itemInfo.extend != null) {
                        if (sale) {
                            if (!TextUtils.isEmpty(itemInfo.extend.halfPriceEndTime)) {
                                // During the sale, an end time still in the future shows the item
                                // countdown with the onSaleTitle label. For example, an end of
                                // 5000 and a time of 4000 gives 1000, so the countdown runs, while
                                // a time of 5000 or later shows the ended state.
                                if (Long.valueOf(itemInfo.extend.halfPriceEndTime) - getNowTime() > 0) {
                                    itemView.mCountDownLayout.setVisibility(View.VISIBLE);
                                    itemView.mTitle.setVisibility(View.GONE);
                                    itemView.mCountDownLayout.mCountDown.startTiming(Long.valueOf(itemInfo.extend.halfPriceEndTime));
                                    itemView.mCountDownLayout.mCountDown.onCompleteListener = new SaleItemCompleteListener(this, itemView, itemInfo);
                                    itemView.mCountDownLayout.mCountDownTitle.setText(TextUtils.isEmpty(itemInfo.extend.onSaleTitle) ? "" : itemInfo.extend.onSaleTitle);
                                } else {
                                    // Ended state: the end title, with "半价抢购已结束" as the default,
                                    // and the half-price sold-out image.
                                    itemView.mTitle.setVisibility(View.VISIBLE);
                                    itemView.mCountDownLayout.setVisibility(View.GONE);
                                    itemView.mTitle.setText(TextUtils.isEmpty(itemInfo.extend.endTitle) ? "半价抢购已结束" : itemInfo.extend.endTitle);
                                    itemView.mSoldOutPic.setBackgroundResource(HomepageResIds.drawable.jhs_home_card_half_price_sold_out);
                                    itemView.mSoldOutPic.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A missing halfPriceEndTime during the sale is drawn as ended.
                                itemView.mTitle.setVisibility(View.VISIBLE);
                                itemView.mCountDownLayout.setVisibility(View.GONE);
                                itemView.mTitle.setText(TextUtils.isEmpty(itemInfo.extend.endTitle) ? "半价抢购已结束" : itemInfo.extend.endTitle);
                                itemView.mSoldOutPic.setBackgroundResource(HomepageResIds.drawable.jhs_home_card_half_price_sold_out);
                                itemView.mSoldOutPic.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Pre-sale: the countdown row is hidden and the slot shows
                            // preHotTitle, or the "加载中" placeholder when that is empty.
                            itemView.mTitle.setVisibility(View.VISIBLE);
                            itemView.mCountDownLayout.setVisibility(View.GONE);
                            itemView.mTitle.setText(TextUtils.isEmpty(itemInfo.extend.preHotTitle) ? "加载中" : itemInfo.extend.preHotTitle);
                        }
                    } else {
                        // With no extend data, the slot shows only the loading placeholder,
                        // whatever the phase.
                        itemView.mTitle.setVisibility(View.VISIBLE);
                        itemView.mCountDownLayout.setVisibility(View.GONE);
                        itemView.mTitle.setText("加载中");
                    }
                }
            }

        }
    }
}
