/*
 * Fills a price header view from a PriceModel: a status-dependent background, either a single deal
 * price or a price range with their original prices, a sold or reminder count, and a countdown
 * label plus timer. setupPriceInfo is the entry point. It picks the range layout when both
 * interval texts are present, inflates the matching ViewStub, looks up that stub's TextViews and
 * then runs the setup helpers in order. Price and original-price text sizes are shrunk to fit
 * their widths through getDesiredTextSize. The model is kept in mDetailInfo so the timer's
 * completion and day-change callbacks can rerun setupCountDown with it.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.detail.DetailHandlerRegistry;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.labels.CountDownFormatter;
import com.taobao.ju.android.detail.vmodel.PriceModel;
import com.taobao.ju.android.detail.widget.chronometer.DetailTimerView;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.PriceFormatter;

public class PriceInfoLayout extends RelativeLayout{
    
    /**
     * These colors are resolved from the application's resources when the class is loaded, so
     * SdkContext must already hold the application before this view class is first used.
     */
    private static final int ONLINE_COLOR = 
            SdkContext.getApplication().getResources().getColor(DetailResources.ColorResource.jhs_detail_c_brand);
    private static final int NOTSTART_COLOR = 
            SdkContext.getApplication().getResources().getColor(DetailResources.ColorResource.jhs_detail_not_start);
    private static final int HASCHANCE_COLOR = 
            Color.parseColor("#288cf7");
    
    /**
     * Holds the latest model passed to setupPriceInfo. The timer callbacks read it, so countdown
     * refreshes use the most recent data.
     */
    private PriceModel                          mDetailInfo;
    /**
     * Created by the first setupCountDown call that gets a non-null model, then reused by later
     * calls, which overwrite its fields through CountDownFormatter.
     */
    private CountDownFormatter.CountDownModel   mDiffModel;
    private DetailTimerView                     mCountDownView;
    private TextView                            mCountDownLabel;
    
    private TextView                            mJuPriceTv;
    private TextView                            mSoldCountTv;
    private TextView                            mOrigPriceLabel;
    private TextView                            mOrigPriceTv;
    
    private TextView                            mIntervalJuPriceTv;
    private TextView                            mIntervalSoldCountTv;
    private TextView                            mIntervalOrigPriceTv;
    private TextView                            mIntervalOrigPriceLabel;
    
    private int                                 mIntervalMaxWidth;
    
    public PriceInfoLayout(final Context context) {
        super(context);
    }
    
    public PriceInfoLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PriceInfoLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public PriceInfoLayout(final Context context, final AttributeSet attrs,
            final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in layout-editor preview. Outside it, the timer view must exist in the inflated
        // layout, because initCountDownView dereferences it directly.
        if(!isInEditMode()) {
            mCountDownView = (DetailTimerView) findViewById(DetailResources.IdResource.jhs_detail_count_down_chronometer);
            initCountDownView();
            // Lets onDraw run for this ViewGroup, which otherwise skips drawing by default.
            setWillNotDraw(false);
        }
    }
    
    private void initCountDownView(){
        mCountDownView.enableSubSecond(true);
        // The size is passed as 14 scaled by display density, so it becomes 28 on a density-2
        // screen.
        mCountDownView.setTextSize((int) (14 * DisplayUtils.getDensity(getContext())));
        mCountDownView.setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#5c1d10"));
        mCountDownView.setBgColor(Color.parseColor("#ffe857"));
        mCountDownView.setTextPadding(2, 2);
        mCountDownView.setDotPadding(1, 1);
        // When the timer reaches its target, and when its day value changes (listener below), the
        // countdown is recomputed with isInit false. That allows setupCountDown to post its expiry
        // message if no time remains.
        mCountDownView.setOnCompleteListener(new DetailTimerView.OnCompleteListener() {
            
            @Override
            public void onComplete() {
                setupCountDown(mDetailInfo, false);
            }
        });
        mCountDownView.setOnTimeChangeListener(new DetailTimerView.OnTimeChangeListener() {
            
            @Override
            public void onDayChanged() {
                setupCountDown(mDetailInfo, false);
            }
        });
    }
    
    /**
     * Expects onFinishInflate to have run and to be called once per inflated layout, since a
     * ViewStub can be inflated only once and leaves the hierarchy afterwards. A null model takes
     * the normal branch: the price is hidden, no original price is set and the sold count is gone.
     */
    public void setupPriceInfo(PriceModel abstarctModel) {
        
        mDetailInfo = abstarctModel;
        setupBackground(abstarctModel);
        if(isIntervalPrice(abstarctModel)){
            ViewStub intervalPrice = (ViewStub) (findViewById(DetailResources.IdResource.jhs_detail_interval_price));
            intervalPrice.inflate();
            
            mIntervalJuPriceTv = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_interval_price));
            mIntervalSoldCountTv = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_interval_sold_count));
            mIntervalOrigPriceTv = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_interval_original_price));
            mIntervalOrigPriceLabel = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_interval_original_price_label));
            
            setupIntervalJuPrice(abstarctModel);
            
            // One size is computed for the whole original-price line. The original price, its
            // prefix label and the sold-count text all share it, so the range row uses a single
            // font size.
            float origSize = computeIntervalOriginTextSize(abstarctModel);
            setupIntervalOriginPrice(abstarctModel, origSize);
            setupSoldCount(mIntervalSoldCountTv, abstarctModel, origSize, true);
        }else{
            ViewStub normalPrice = (ViewStub) (findViewById(DetailResources.IdResource.jhs_detail_normal_price));
            normalPrice.inflate();
            
            mJuPriceTv = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_jhs_price));
            mSoldCountTv = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_sold_count));
            mOrigPriceLabel = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_original_price_label));
            mOrigPriceTv = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_tv_original_price));
            
            setupPrice(abstarctModel);
            setupOriginalPrice(abstarctModel);
            
            // Normal mode uses a fixed 12 units scaled by density for the sold count, e.g. 24 px
            // at density 2.
            float origSize = 12 * DisplayUtils.getDensity(getContext());
            setupSoldCount(mSoldCountTv, abstarctModel, origSize, false);
        }
        
        // Looked up after the stub is inflated and before setupCountDown, which writes to it.
        mCountDownLabel = ((TextView) findViewById(DetailResources.IdResource.jhs_detail_count_down_desc));
        
        setupCountDown(abstarctModel, true);
    }
    
    /**
     * Takes pintuanPriceText, else activityPriceText, else activityPrice formatted by
     * PriceFormatter. The integer part is drawn at the fitted size and the part from the dot
     * onward at 22/40 of it.
     */
    private void setupPrice(final PriceModel mDetailInfo){
        if (mDetailInfo == null) {
            mJuPriceTv.setVisibility(View.INVISIBLE);
        } else {
            String priceStr;
            if (!TextUtils.isEmpty(mDetailInfo.pintuanPriceText)) {
                priceStr = mDetailInfo.pintuanPriceText;
            } else if (!TextUtils.isEmpty(mDetailInfo.activityPriceText)) {
                priceStr = mDetailInfo.activityPriceText;
            } else {
                priceStr = PriceFormatter.getFormatedPriceVersion3(mDetailInfo.activityPrice, true);
            }
            // The starting size is applied to the TextView before fitting, because
            // getDesiredTextSize measures with the view's own paint and shrinks from its current
            // size. At density 2 the width limit is 340 px and the start is 80 px.
            int max = (int) (170 * DisplayUtils.getDensity(getContext()));
            float desire = 40 * DisplayUtils.getDensity(getContext());
            mJuPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, desire);
            desire = getDesiredTextSize(mJuPriceTv, priceStr, max, desire);
            
            final SpannableStringBuilder juSb = new SpannableStringBuilder(priceStr);
            // Example: "99.90" with a fitted size of 80 px gets 80 px on "99" and (int)80*22/40 =
            // 44 px on ".90". The int cast binds to the size before the integer multiply and
            // divide. Without a dot, the whole string uses the fitted size.
            if (priceStr.indexOf(".") == -1) {
                juSb.setSpan(new AbsoluteSizeSpan((int) (desire)), 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                juSb.setSpan(new AbsoluteSizeSpan((int) (desire)), 0, priceStr.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                juSb.setSpan(new AbsoluteSizeSpan((int) desire * 22 / 40), priceStr.indexOf("."), priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            
            mJuPriceTv.setText(juSb);
            mJuPriceTv.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Expects skuIntervalPriceText to be non-empty, which isIntervalPrice ensures. The limit is
     * the screen width less 130 density units and the start is 22 units. Fractional parts use
     * 14/22 of the fitted size, e.g. 44 px becomes 28 px at density 2.
     */
    private void setupIntervalJuPrice(final PriceModel mDetailInfo){
        final String priceStr = mDetailInfo.skuIntervalPriceText;
        int max = (int) (DisplayUtils.getScreenWidth(getContext()) - 130 * DisplayUtils.getDensity(getContext()));
        float desire = 22 * DisplayUtils.getDensity(getContext());
        mIntervalJuPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, desire);
        desire = getDesiredTextSize(mIntervalJuPriceTv, priceStr, max, desire);
        
        final SpannableStringBuilder juSb = new SpannableStringBuilder(priceStr);
        // Only a two-sided range with both sides non-empty gets per-part sizing. Text without a
        // dash, or with an empty side, is drawn wholly at the fitted size.
        String[] priceArr = priceStr.split("-");
        if(priceArr.length > 1 
                && !TextUtils.isEmpty(priceArr[0]) && !TextUtils.isEmpty(priceArr[1])){
            
            int index = priceArr[0].indexOf(".");
            if(index != -1){
                juSb.setSpan(new AbsoluteSizeSpan((int) (desire)), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                juSb.setSpan(new AbsoluteSizeSpan((int) desire * 14 / 22), index, priceArr[0].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                juSb.setSpan(new AbsoluteSizeSpan((int) (desire)), 0, priceArr[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            
            // Offsets for the second side are counted from priceArr[0].length(), which is also the
            // dash's index. For "12.50-30.00", the first side gets full size on 0 to 2 and reduced
            // size on 2 to 5. The second side's full-size span runs from 5 to 7 and its reduced
            // span starts at 8.
            int indexSeconde = priceArr[1].indexOf(".");
            if(indexSeconde != -1){
                juSb.setSpan(new AbsoluteSizeSpan((int) (desire)), priceStr.indexOf("-"), priceArr[0].length() + indexSeconde, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                juSb.setSpan(new AbsoluteSizeSpan((int) desire * 14 / 22), priceArr[0].length() + indexSeconde + 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                juSb.setSpan(new AbsoluteSizeSpan((int) (desire)), priceStr.indexOf("-"), priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }else {
            juSb.setSpan(new AbsoluteSizeSpan((int) (desire)), 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        
        mIntervalJuPriceTv.setText(juSb);
    }
    
    /**
     * desire is the size from computeIntervalOriginTextSize. The prefix label is shown and sized
     * only when pricePrefix is non-empty; otherwise it keeps its layout visibility. The price is
     * shown after a yuan sign and struck through.
     */
    private void setupIntervalOriginPrice(final PriceModel mDetailInfo, float desire){
        if (!TextUtils.isEmpty(mDetailInfo.pricePrefix)) {
            mIntervalOrigPriceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, desire);
            mIntervalOrigPriceLabel.setText(mDetailInfo.pricePrefix);
            mIntervalOrigPriceLabel.setVisibility(View.VISIBLE);
        }
        
        mIntervalOrigPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, desire);
        mIntervalOrigPriceTv.setText("¥" + mDetailInfo.originalIntervalPriceText);
        mIntervalOrigPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
    
    /**
     * Fits the combined original-price line (interval text, three spaces, the reminder-count label
     * and any prefix) into the screen width less 140 density units, and returns that size. As a
     * side effect, mIntervalOrigPriceTv's paint is left at the returned size.
     */
    private float computeIntervalOriginTextSize(final PriceModel mDetailInfo){
        String allString = mDetailInfo.originalIntervalPriceText + "   " + "人想买";
        if (!TextUtils.isEmpty(mDetailInfo.pricePrefix)) {
            allString += mDetailInfo.pricePrefix;
        }
        int max = (int) (DisplayUtils.getScreenWidth(getContext()) - 140 
                                                    * DisplayUtils.getDensity(getContext()));
        
        float desire = 12 * DisplayUtils.getDensity(getContext());
        mIntervalOrigPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, desire);
        desire = getDesiredTextSize(mIntervalOrigPriceTv, allString, max, desire);
        
        return desire;
    }
    
    /**
     * itemStatus 1, 0 and 2 map to the three color constants. Any other status, or a null model,
     * leaves the current background unchanged.
     */
    private void setupBackground(final PriceModel model) {
        if (model != null) {
            if (model.itemStatus == 1) {
                setBackgroundColor(ONLINE_COLOR);
            } else if (model.itemStatus == 0) {
                setBackgroundColor(NOTSTART_COLOR);
            } else if (model.itemStatus == 2) {
                setBackgroundColor(HASCHANCE_COLOR);
            }
        }
    }
    
    /**
     * Shrinks the TextView's own paint by one density unit per recursive call until the text
     * measures no wider than maxWidth minus 30 px. The loop body returns on its first pass, so
     * each shrink step is one recursion. Example at density 2 with maxWidth 340: text measuring
     * 330 px at 80 px drops to 78, 76 and so on until it is at most 310 px wide. The paint is
     * changed in place, so the view keeps the shrunk size. A null view returns desiredTextSize
     * untouched.
     */
    public float getDesiredTextSize(TextView tv, String text, int maxWidth, float desiredTextSize) {
        if (tv == null || tv.getPaint() == null) {
            return desiredTextSize;
        }
        TextPaint paint = tv.getPaint();
        while (paint.measureText(text) > maxWidth - 30) {
            paint.setTextSize(paint.getTextSize() - DisplayUtils.getDensity(getContext()));
            return getDesiredTextSize(tv, text, maxWidth, desiredTextSize);
        }
        
        // A paint already smaller than the requested size is returned as is, so the result never
        // exceeds desiredTextSize.
        return paint.getTextSize() > desiredTextSize ? desiredTextSize : paint.getTextSize();
    }
    
    /**
     * Both parts are optional. The prefix label is shown only for a non-empty pricePrefix, and the
     * struck-through price only when originPrice is positive; otherwise these views keep their
     * layout visibility.
     */
    private void setupOriginalPrice(final PriceModel mDetailInfo) {
        if (mDetailInfo != null) {
            String priceStr;
            if (!TextUtils.isEmpty(mDetailInfo.pricePrefix)) {
                mOrigPriceLabel.setText(mDetailInfo.pricePrefix);
                mOrigPriceLabel.setVisibility(View.VISIBLE);
            }
            if (mDetailInfo.originPrice > 0) {
                priceStr = PriceFormatter.getFormatedOriginPriceVersion3(mDetailInfo.originPrice, false);
                mOrigPriceTv.setVisibility(View.VISIBLE);
                mOrigPriceTv.setText(priceStr);
                mOrigPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } 
    }
    
    /**
     * Picks one text from itemStatus and the counts. Status 1 shows the sold count, or a fixed
     * prompt when none are sold. Status 2 shows a fixed phrase. Any other status shows the
     * reminder count, or a fixed phrase when it is zero. isSpan true, as the interval branch
     * passes, forces plain text at size pixels.
     */
    private void setupSoldCount(TextView tv, final PriceModel mDetailInfo, float size, boolean isSpan){
        if (mDetailInfo == null) {
            tv.setVisibility(View.GONE);
            return;
        }
        // subLength is the number of trailing label characters drawn small in the styled branch.
        // For "120件已售" (length 6, subLength 3), the first 3 characters "120" get 14 sp in white
        // and the last 3 get 12 sp.
        int subLength = 3;
        String showStr;
        boolean showStyle;
        String soldCountLabel = "已售";
        String remindCountLabel = "人想买";
        
        if (mDetailInfo.itemStatus == 1){
            if(mDetailInfo.soldCount > 0){
                showStyle = true;
                showStr= String.valueOf(mDetailInfo.soldCount) + "件" + soldCountLabel;
            }else {
                showStr = "赶快下单";
                subLength = 4;
                showStyle = false;
            }
        }else if(mDetailInfo.itemStatus == 2){
            showStr = "还有机会";
            subLength = 4;
            showStyle = false;
        }else if (mDetailInfo.remindCount > 0){
            showStyle = true;
            showStr = String.valueOf(mDetailInfo.remindCount) + remindCountLabel;
        }else {
            showStr = "即将开团";
            subLength = 4;
            showStyle = false;
        }
        
        if(TextUtils.isEmpty(showStr)){
            tv.setVisibility(View.GONE);
        }else if(!showStyle || isSpan){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            tv.setText(showStr);
        }else{
            SpannableStringBuilder span = new SpannableStringBuilder(showStr);
            span.setSpan(new AbsoluteSizeSpan(14, true), 0, showStr.length() - subLength,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 
                                    showStr.length() - subLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(12, true), showStr.length() - subLength,
                    showStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            
            tv.setText(span);
        }
        tv.setVisibility(View.VISIBLE);
    }
    
    /**
     * isInit is true only from setupPriceInfo; the timer callbacks pass false. Not-started items
     * (status 0) count toward onlineStartTime, all others toward onlineEndTime. A null model
     * changes nothing.
     */
    private void setupCountDown(PriceModel mDetailInfo, boolean isInit) {
        if(mDetailInfo != null) {
            if (mDiffModel == null) {
                mDiffModel = new CountDownFormatter.CountDownModel();
            }
            long startTime = mDetailInfo.onlineStartTime;
            long endTime = mDetailInfo.onlineEndTime;
            
            if(mDetailInfo.itemStatus == 0){
                CountDownFormatter.formatBeginTime(mDiffModel, startTime);
            }else {
                CountDownFormatter.formatLeftTime(mDiffModel, endTime);
            }
            
            if(mDiffModel != null && mDiffModel.desc != null){
                mCountDownLabel.setText(mDiffModel.desc);
                mCountDownLabel.setVisibility(View.VISIBLE);
            }else{
                mCountDownLabel.setText("");
                mCountDownLabel.setVisibility(View.GONE);
            }
            
            // Only refreshes post message 107 to the handler registered as "detail_handler". The
            // first setup never posts it, even if the time has already passed.
            if (!isInit && mDiffModel.diffTime <= 0) {
                Message message = Message.obtain();
                message.what = 107;
                DetailHandlerRegistry.sendMessage("detail_handler", message);
            }
            
            // The timer's target is the remaining countDownTime added to CountDownFormatter's
            // current time. When no countdown applies, the timer is stopped before it is hidden.
            if (mDiffModel.showCountDownView && mDiffModel.countDownTime > 0) {
                mCountDownView.setVisibility(View.VISIBLE);
                mCountDownView.setFutureTime(mDiffModel.countDownTime + CountDownFormatter.getNowTime());
                
            } else if (mCountDownView != null) {
                mCountDownView.stopTiming();
                mCountDownView.setVisibility(View.GONE);
            }
            
        }
    }
    
    /**
     * Range mode needs both the original and the SKU range texts; if either is empty, the
     * single-price layout is used.
     */
    private boolean isIntervalPrice(final PriceModel mDetailInfo){
        return mDetailInfo != null 
                && !TextUtils.isEmpty(mDetailInfo.originalIntervalPriceText)
                && !TextUtils.isEmpty(mDetailInfo.skuIntervalPriceText);
    }
    
}
