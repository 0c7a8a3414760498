/*
 * Builds a fixed-width deal card entirely in code: a square picture with a corner label, a
 * one-line title that shares its slot with a countdown row, an original-price line, a bottom strip
 * for selling point and activity price, and a sold-out or ended badge. bind fills these views from
 * a JuCardsSummary.Item, then changeTitleStatus compares the item's timestamps with getNowTime to
 * pick one of four phases: pre, countdown, on sale or end. While the card shows, the countdown's
 * completion listener chains countdown to on sale to end without a rebind. onViewRecycled puts the
 * views back to placeholders for reuse, onResume re-picks the phase, and onPause and onDestroy
 * stop or release a visible countdown.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.jui.textview.CountDownView.CountDownView;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

public class HalfPriceCardItemViewHolder extends BaseCardItemViewHolder {
    private static final int COLOR_TEXT=0xFF333333;
    protected CountDownLayout mCountDownLayout;
    private TextView mTitle;
    private TextView mPrice;
    private SellPointLayout mSellPointLayout;
    private TextView mIconText;
    private JuImageView mPic;
    private JuImageView mSoldOut;
    /**
     * Root width is set to 105 * mHaploidSize, the same width as the picture and text rows, so
     * every child spans the card; the cast requires the root to already carry
     * RecyclerView.LayoutParams.
     */
    public HalfPriceCardItemViewHolder(Context context, View parent) {
        super(context, parent);
        RecyclerView.LayoutParams rootLP = (RecyclerView.LayoutParams) mRoot.getLayoutParams();
        rootLP.width = (int) (105 * mHaploidSize);
        mRoot.setLayoutParams(rootLP);
        initView();
    }

    /**
     * Children are stacked in mRoot by top margins rather than a linear layout, and addView order
     * sets drawing order, so the sold-out badge added last draws over the picture. Title and
     * countdown row get the same top margin (105 * mHaploidSize + 3dp), so only one of them is
     * ever made visible; the price sits 20dp lower.
     */
    private void initView(){
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (105 * mHaploidSize),(int)(105 * mHaploidSize));
        mPic = new JuImageView(mContext);
        mPic.setBackgroundResource(R.drawable.jhs_good_pic_default);
        mRoot.addView(mPic,lp);

        mIconText = new TextView(mContext);
        mIconText.setGravity(Gravity.CENTER);
        mIconText.setTextColor(Color.WHITE);
        mIconText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        mIconText.setBackgroundResource(R.drawable.jhs_home_card_best_price_icon_bg);
        mIconText.setPadding((int) (3 * mHaploidSize), (int) (mHaploidSize),(int) (3*mHaploidSize),(int) (mHaploidSize));
        mIconText.setVisibility(View.GONE);
        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,(int) (14 * mDensity));
        // The corner label's top margin is the picture height minus the label's own 14dp height,
        // so its bottom edge meets the picture's bottom; with mHaploidSize 3 and mDensity 3 that
        // is 315 - 42 = 273 px.
        lp.topMargin=(int) (105 * mHaploidSize - 14 * mDensity);
        lp.gravity= Gravity.RIGHT;
        lp.rightMargin=(int) mDensity;
        mRoot.addView(mIconText,lp);

        mTitle = new TextView(mContext);
        mTitle.setTextColor(COLOR_TEXT);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setLines(1);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        lp = new FrameLayout.LayoutParams((int) (105 * mHaploidSize),ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin=(int) (105 * mHaploidSize+3*mDensity);
        mRoot.addView(mTitle,lp);

        // Hidden at first; changeTitleStatus decides later whether the title or this row is shown.
        mCountDownLayout=new CountDownLayout(mContext);
        mCountDownLayout.setVisibility(View.GONE);
        mCountDownLayout.setGravity(Gravity.CENTER);
        lp = new FrameLayout.LayoutParams((int) (105 * mHaploidSize),ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin=(int) (105 * mHaploidSize + 3*mDensity);
        mRoot.addView(mCountDownLayout,lp);

        mPrice = new TextView(mContext);
        mPrice.setTextColor(COLOR_TEXT);
        mPrice.setGravity(Gravity.CENTER);
        mPrice.setLines(1);
        mPrice.setEllipsize(TextUtils.TruncateAt.END);
        mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        lp = new FrameLayout.LayoutParams((int) (105 * mHaploidSize),ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin=(int) (105 * mHaploidSize + 23*mDensity);
        mRoot.addView(mPrice,lp);

        mSellPointLayout = new SellPointLayout(mContext);
        mSellPointLayout.setBackgroundResource(R.drawable.jhs_home_card_bestprice_sellpoint_bg_avil);
        lp = new FrameLayout.LayoutParams((int) (105 * mHaploidSize), (int) (16 * mDensity));
        // The strip is pinned to the bottom of the root by gravity, so it does not depend on the
        // top margins used above.
        lp.gravity= Gravity.BOTTOM;
        mRoot.addView(mSellPointLayout,lp);
        mSoldOut = new JuImageView(mContext);
        mSoldOut.setVisibility(View.GONE);
        mSoldOut.setImageResource(R.drawable.jhs_home_icon_soldout);
        lp = new FrameLayout.LayoutParams((int) (55 * mHaploidSize), (int) (55 * mHaploidSize));
        // A 55 * mHaploidSize badge starting at 71 * mHaploidSize ends at 126 * mHaploidSize,
        // overlapping the lower right of the picture and the title slot.
        lp.topMargin = (int) (71 * mHaploidSize);
        lp.gravity= Gravity.RIGHT;
        mRoot.addView(mSoldOut,lp);
    }

    @Override
    public void bind(JuCardsSummary.Item _item) {
        super.bind(_item);
        // The checks read mItem, not the _item argument.
        if(mItem!=null){
            if(mItem.baseInfo!=null){
                JuCardsSummary.Item.BaseInfo baseInfo=mItem.baseInfo;
                // Empty fields leave their view untouched, so the placeholder text from
                // onViewRecycled stays on screen.
                if(!TextUtils.isEmpty((baseInfo.pictureUrl))){
                    mPic.setImageUrl(baseInfo.pictureUrl);
                }
                if(!TextUtils.isEmpty(baseInfo.originPriceText)){
                    mPrice.setText(baseInfo.originPriceText);
                }
                if(!TextUtils.isEmpty(baseInfo.actPriceText)){
                    mSellPointLayout.mPrice.setText(baseInfo.actPriceText);
                }
                // The raw status goes to changeSellPointStatus first; changeTitleStatus below may
                // override that styling for some phases.
                if(!TextUtils.isEmpty(baseInfo.itemStatus)){
                    changeSellPointStatus(baseInfo.itemStatus);
                    if(baseInfo.itemStatus.equals("soldout")){
                        mSoldOut.setVisibility(View.VISIBLE);
                    }
                }
                if(!TextUtils.isEmpty(baseInfo.pictureCornerText)){
                    mIconText.setVisibility(View.VISIBLE);
                    mIconText.setText(baseInfo.pictureCornerText);
                }
            }
            if(mItem.extend!=null&&!TextUtils.isEmpty(mItem.extend.sellingPoint)){
                mSellPointLayout.mSellPoint.setText(mItem.extend.sellingPoint);
            }
            // Runs after the fields are filled, so the phase it picks has the final say over title
            // text, sell point styling and badge.
            changeTitleStatus();
        }
    }

    /**
     * "blank" selects the blank background and an alternate price colour; any other non-null
     * status selects the avil background and the price colour that SellPointLayout.init starts
     * with.
     */
    public void changeSellPointStatus(String status){
        if(status==null||mSellPointLayout==null){
            return;
        }
        mSellPointLayout.setBackgroundResource(status.equals("blank")?R.drawable.jhs_home_card_bestprice_sellpoint_bg_blank:R.drawable.jhs_home_card_bestprice_sellpoint_bg_avil);
        if(mSellPointLayout.mPrice!=null){
            mSellPointLayout.mPrice.setTextColor(status.equals("blank")? Color.parseColor("#26A96D"):Color.parseColor("#E61414"));
        }
    }

    /**
     * The order of checks matters: sold-out status wins over every timestamp, then a future
     * countDownStartTime means pre, a future onlineStartTime means countdown, a future
     * halfPriceEndTime means on sale, and a past halfPriceEndTime means end. Example: with now =
     * 1000, countDownStartTime = 900, onlineStartTime = 800 and halfPriceEndTime = 2000, the first
     * two tests fail and showSold runs. Timestamps are parsed with Long.valueOf, which throws
     * NumberFormatException on non-numeric text.
     */
    public void changeTitleStatus(){
        // With no extend block there are no timestamps or titles, so the card falls back to the
        // pre state.
        if(mItem==null||mItem.extend==null){
            showPre();
            return;
        }
        if(mItem.baseInfo != null && mItem.baseInfo.itemStatus != null && mItem.baseInfo.itemStatus.equals("soldout")){
            mCountDownLayout.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
            changeSellPointStatus("avil");
            if(mSoldOut != null){
                mSoldOut.setVisibility(View.VISIBLE);
            }
            if(mTitle != null && mItem != null && mItem.extend != null && !TextUtils.isEmpty(mItem.extend.endTitle)){
                mTitle.setText(mItem.extend.endTitle);
            }
        }else if(!TextUtils.isEmpty(mItem.extend.countDownStartTime)&&compareTime(Long.valueOf(mItem.extend.countDownStartTime))){
            showPre();
        }else if(!TextUtils.isEmpty(mItem.extend.onlineStartTime)&&compareTime(Long.valueOf(mItem.extend.onlineStartTime))){
            showCountDown();
        }else if(!TextUtils.isEmpty(mItem.extend.halfPriceEndTime)&&compareTime(Long.valueOf(mItem.extend.halfPriceEndTime))){
            showSold();
        }else if(!TextUtils.isEmpty(mItem.extend.halfPriceEndTime)&&(getNowTime()-Long.valueOf(mItem.extend.halfPriceEndTime))>0){
            showEnd();
        }else{
            showPre();
        }
    }

    /**
     * True only when the given millisecond timestamp is strictly later than getNowTime; an equal
     * time returns false.
     */
    public boolean compareTime(long compareTimeStr){
        long offset = compareTimeStr - getNowTime();
        if(offset>0) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Uses the device clock when EnvConfig.useLocalTime is set, otherwise the time from
     * ServerTimeSynchronizer, so every phase check compares against one clock.
     */
    public static long getNowTime(){
        long now = System.currentTimeMillis();
        if(!EnvConfig.useLocalTime) {
            now = ServerTimeSynchronizer.getLocalServTime();
        }
        return now;
    }

    /**
     * Stops any countdown left running from an earlier phase before hiding it, then shows the
     * pre-hot title if one is given.
     */
    public void showPre(){
        if (mCountDownLayout.mCountDown != null) {
            mCountDownLayout.mCountDown.stopTiming();
        }
        mCountDownLayout.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        if(mTitle != null && mItem != null && mItem.extend != null && !TextUtils.isEmpty(mItem.extend.preHotTitle)){
            mTitle.setText(mItem.extend.preHotTitle);
        }
    }
    /**
     * Counts down to onlineStartTime. On completion the listener calls showSold, which restarts
     * the same CountDownView toward halfPriceEndTime and replaces this listener. After onDestroy
     * has nulled mCountDown, the guard skips all of this, and only the visibility changes above
     * take effect.
     */
    public void showCountDown(){
        mCountDownLayout.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
        if(mCountDownLayout.mCountDownTitle != null && mCountDownLayout.mCountDown != null && mItem != null && mItem.extend != null){
            if(!TextUtils.isEmpty(mItem.extend.countDownTitle)){
                mCountDownLayout.mCountDownTitle.setText(mItem.extend.countDownTitle);
            }
            if(!TextUtils.isEmpty(mItem.extend.onlineStartTime)){
                mCountDownLayout.mCountDown.startTiming(Long.valueOf(mItem.extend.onlineStartTime));
                mCountDownLayout.mCountDown.onCompleteListener=new CountDownView.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        showSold();
                    }
                };
            }
        }

    }
    /**
     * Forces the avil sell point styling, because the on-sale phase can be reached from a "blank"
     * status.
     */
    public void showSold(){
        mCountDownLayout.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
        changeSellPointStatus("avil");
        if(mCountDownLayout.mCountDownTitle != null && mCountDownLayout.mCountDown != null && mItem != null && mItem.extend != null){
            if(!TextUtils.isEmpty(mItem.extend.onSaleTitle)){
                mCountDownLayout.mCountDownTitle.setText(mItem.extend.onSaleTitle);
            }
            if(!TextUtils.isEmpty(mItem.extend.halfPriceEndTime)){
                mCountDownLayout.mCountDown.startTiming(Long.valueOf(mItem.extend.halfPriceEndTime));
                mCountDownLayout.mCountDown.onCompleteListener=new CountDownView.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        showEnd();
                    }
                };
            }
        }
    }
    /**
     * Swaps the badge image to the sell-end icon; onViewRecycled restores the sold-out icon, so a
     * reused holder starts from the sold-out image again.
     */
    public void showEnd(){
        if (mCountDownLayout.mCountDown != null) {
            mCountDownLayout.mCountDown.stopTiming();
        }
        mCountDownLayout.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        changeSellPointStatus("avil");
        if(mSoldOut != null){
            mSoldOut.setVisibility(View.VISIBLE);
            mSoldOut.setImageResource(R.drawable.jhs_home_icon_sell_end);
        }
        if(mTitle != null && mItem != null && mItem.extend != null && !TextUtils.isEmpty(mItem.extend.endTitle)){
            mTitle.setText(mItem.extend.endTitle);
        }
    }

    /**
     * Puts back the state a new bind expects: placeholder texts, title visible, countdown hidden
     * and stopped, badge and corner label hidden. bind only overwrites non-empty fields, so
     * anything not reset here would leak from the previous item.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if(mPic != null){
            mPic.setImageUrl(null);
        }
        if(mTitle != null){
            mTitle.setText("加载中");
            mTitle.setVisibility(View.VISIBLE);
        }
        if(mPrice != null){
            mPrice.setText("加载中");
        }
        if(mCountDownLayout != null){
            mCountDownLayout.setVisibility(View.GONE);
            if(mCountDownLayout.mCountDown != null){
                mCountDownLayout.mCountDown.stopTiming();
            }
        }
        if(mSellPointLayout != null ){
            if(mSellPointLayout.mSellPoint != null){
                mSellPointLayout.mSellPoint.setText("");
            }
            if(mSellPointLayout.mPrice != null){
                mSellPointLayout.mPrice.setText("加载中");
            }
        }
        if(mSoldOut != null){
            mSoldOut.setImageResource(R.drawable.jhs_home_icon_soldout);
            mSoldOut.setVisibility(View.GONE);
        }
        if(mIconText != null){
            mIconText.setVisibility(View.GONE);
        }
    }

    /**
     * Inner, non-static class, so it reads the outer holder's mHaploidSize and mDensity. It lays
     * out a selling point label of fixed width 41 * mHaploidSize on the left, and the activity
     * price fills the remaining width. Every constructor runs init.
     */
    public class SellPointLayout extends LinearLayout {
        protected TextView mSellPoint;
        protected TextView mPrice;

        public SellPointLayout(Context context) {
            super(context);
            init();
        }

        public SellPointLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public SellPointLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public SellPointLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        public void init() {
            setOrientation(HORIZONTAL);
            mSellPoint = new TextView(getContext());
            mSellPoint.setGravity(Gravity.CENTER);
            mSellPoint.setLines(1);
            // A size of mHaploidSize / mDensity * 12 dip comes out as 12 * mHaploidSize pixels, so
            // this text scales with the same factor as the widths. Example: mHaploidSize 2.7 and
            // mDensity 3 give 10.8 dip, or 32.4 px.
            mSellPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHaploidSize / mDensity * 12);
            mSellPoint.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams lp = new LayoutParams((int) (41 * mHaploidSize), ViewGroup.LayoutParams.MATCH_PARENT);
            addView(mSellPoint, lp);
            mPrice = new TextView(getContext());
            mPrice.setGravity(Gravity.CENTER);
            mPrice.setLines(1);
            mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            mPrice.setTextColor(Color.parseColor("#E61414"));
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(mPrice, lp);
        }

    }

    /**
     * A horizontal row of a title label and a CountDownView with its hour item turned off,
     * separated by a 4 * mHaploidSize gap. The holder reuses this one view for both the countdown
     * and the on-sale timers.
     */
    public class CountDownLayout extends LinearLayout{
        protected TextView mCountDownTitle;
        protected CountDownView mCountDown;

        public CountDownLayout(Context context) {
            super(context);
            init();
        }

        public CountDownLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public CountDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public CountDownLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        public void init() {
            setOrientation(HORIZONTAL);
            mCountDownTitle = new TextView(getContext());
            mCountDownTitle.setGravity(Gravity.CENTER);
            mCountDownTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mCountDownTitle.setTextColor(COLOR_TEXT);
            LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(mCountDownTitle, lp);
            mCountDown = new CountDownView(getContext());
            // setTextSize here receives a pixel value, 12 * density, not a dip unit.
            mCountDown.setTextSize((int) (12 * HardwareUtil.getDensity(mContext)));
            mCountDown.setTimeHPadding((int) (HardwareUtil.getDensity(mContext)));
            mCountDown.setTimeVPadding((int) (HardwareUtil.getDensity(mContext)));
            mCountDown.setColonVPadding(0);
            mCountDown.enableHourItem(false);
            lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) (4 * mHaploidSize);
            addView(mCountDown, lp);
        }

    }

    /**
     * Time may have passed while paused, so the phase is worked out again and a stopped countdown
     * restarts if it is still due.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeTitleStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible row can be timing, since the pre and end phases already stop the
        // countdown when they hide it.
        if(mCountDownLayout!=null&&(mCountDownLayout.getVisibility()==View.VISIBLE)&&mCountDownLayout.mCountDown!=null){
            mCountDownLayout.mCountDown.stopTiming();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mCountDownLayout!=null&&(mCountDownLayout.getVisibility()==View.VISIBLE)&&mCountDownLayout.mCountDown!=null){
            // mCountDown is nulled after clear; showPre, showEnd, showCountDown, showSold and
            // onViewRecycled all check it for null before use.
            mCountDownLayout.mCountDown.clear();
            mCountDownLayout.mCountDown=null;
        }
    }
}
