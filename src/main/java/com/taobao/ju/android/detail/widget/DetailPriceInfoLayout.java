/*
 * Fills a price banner from a DetailData. The background colour follows itemDisplayStatus. The
 * activity price is drawn in a font shrunk to fit a fixed width, with a smaller decimal part.
 * Below it come a struck-through reference price or fallback text, a sold or reminder count, and a
 * countdown label with a timer. onFinishInflate must run first, because it looks up the child
 * views that every setup method writes to. setupPriceInfo then runs the price, original-price,
 * sold-count and countdown steps in that order, and keeps the DetailData in a package-visible
 * field.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.taobao.util.StringUtils;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.detail.DetailData;
import com.taobao.ju.android.detail.DetailHandler;
import com.taobao.ju.android.detail.widget.chronometer.DetailTimerView;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.android.sdk.utils.PriceUtils;
import com.taobao.ju.android.utils.TimeUtils;
import com.taobao.verify.Verifier;

public class DetailPriceInfoLayout  extends RelativeLayout  {

    private TextView mJuPriceTv;
    private TextView mSoldCountTv;
    private TextView mOrigPriceLabel;
    private TextView mOrigPriceTv;
    private TextView mCountDownLabel;
    private DetailTimerView mCountDownView;
    /**
     * These colours are read once, when the class loads, through the application instance, so
     * JuApp.getApp() must already return a live application before this class is first touched.
     */
    private static final int ONLINE_COLOR = JuApp.getApp().getResources().getColor(R.color.jhs_detail_jhs_online);
    private static final int NOTSTART_COLOR = JuApp.getApp().getResources().getColor(R.color.jhs_detail_jhs_not_start);
    private static final int HASCHANCE_COLOR = Color.parseColor("#288cf7");
    /**
     * Last data passed to setupPriceInfo; it is null until the first call.
     */
    DetailData mDetailInfoState;
    /**
     * Created lazily on the first setupCountDown call and reused after that; TimeUtils fills in
     * its desc, diffTime, showCountDownView and countDownTime, which setupCountDown then reads.
     */
    private TimeUtils.DiffModel mDiffModel;

    public DetailPriceInfoLayout(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public DetailPriceInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailPriceInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DetailPriceInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode (layout preview) the lookups are skipped, so every view field stays null
        // and no setup method may be called.
        if (!this.isInEditMode()) {
            mJuPriceTv = (TextView) findViewById(R.id.jhs_tv_jhs_price);
            mSoldCountTv = (TextView) findViewById(R.id.jhs_tv_sold_count);
            mOrigPriceLabel = (TextView) findViewById(R.id.jhs_tv_original_price_label);
            mOrigPriceTv = (TextView) findViewById(R.id.jhs_tv_original_price);
            mCountDownLabel = (TextView) findViewById(R.id.jhs_count_down_desc);
            mCountDownView = (DetailTimerView) findViewById(R.id.jhs_count_down_chronometer);

            // Must come after the lookups, because it dereferences mCountDownView; a layout
            // without that id fails here.
            initCountDownView();
            // A ViewGroup skips onDraw by default; clearing the flag lets this layout draw itself.
            this.setWillNotDraw(false);
        }
    }
    private void initCountDownView(){
        mCountDownView.enableSubSecond(true);
        // 14 is multiplied by the density to get pixels, e.g. 28 px at density 2.0.
        mCountDownView.setTextSize((int)(14 * DisplayUtils.getDensity(getContext())));
        mCountDownView.setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#5c3410"));
        mCountDownView.setBgColor(Color.parseColor("#ffe857"));
        mCountDownView.setTextPadding(2,2);
        mCountDownView.setDotPadding(1,1);

        mCountDownView.setOnCompleteListener(new CountDownCompleteListener(this));

        mCountDownView.setOnTimeChangeListener(new BackClickListener(this));
    }

    /**
     * detailInfoState must be non-null, but a null juItem is tolerated: the price view turns
     * INVISIBLE and the other steps return early. Passing true to setupCountDown means this first
     * render never posts the expiry message.
     */
    public void setupPriceInfo(DetailData detailInfoState) {
        mDetailInfoState = detailInfoState;
        setupPrice(detailInfoState.juItem);
        setupOriginalPrice(detailInfoState.juItem);
        setupSoldCount(detailInfoState.juItem);
        setupCountDown(detailInfoState,true);

    }

    /**
     * 显示聚划算价格，价格过长时缩小字号以适应宽度。
     * @param juItemTO
     */
    private void setupPrice(DetailItemTO juItemTO) {
        if (juItemTO != null && juItemTO.activityPrice != null) {
            // Status 1, 0 and 2 each pick a background; any other value leaves the current
            // background unchanged.
            if (juItemTO.itemDisplayStatus == 1) {
                setBackgroundColor(ONLINE_COLOR);
            } else if (juItemTO.itemDisplayStatus == 0) {
                setBackgroundColor(NOTSTART_COLOR);
            }else if(juItemTO.itemDisplayStatus  == 2){
                setBackgroundColor(HASCHANCE_COLOR);
            }
            String priceStr = PriceUtils.getFormatedPriceVersion3(juItemTO.activityPrice, true);
            SpannableStringBuilder spannableStringBuilder = null;
            //先设置成最大字体
            int maxWidth = (int)(110*DisplayUtils.getDensity(getContext()));
            //40dp
            float maxFontSize = 40*DisplayUtils.getDensity(getContext());

            float desiredTextSize = 0;
            // The size is set on the TextView first so that its paint starts from the maximum,
            // since getDesiredTextSize only ever shrinks that same paint in place.
            mJuPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,maxFontSize);

            desiredTextSize = getDesiredTextSize(mJuPriceTv,priceStr,maxWidth,maxFontSize);

            spannableStringBuilder = new SpannableStringBuilder(priceStr);

            // With no decimal point, the whole string gets the fitted size.
            if (priceStr.indexOf(".") == -1) { //无小数点
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int)desiredTextSize), 0, priceStr.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else { //有小数点，小数部分字号缩小为 22/40
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int)desiredTextSize), 0,priceStr.indexOf("."),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The cast binds before the multiply, so this is integer arithmetic: a fitted size
                // of 101.7 becomes 101 * 22 / 40 = 55 px for the '.' and every character after it.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int)desiredTextSize*22/40), priceStr.indexOf("."),priceStr.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            mJuPriceTv.setText(spannableStringBuilder);
            mJuPriceTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the price's space in the layout.
            mJuPriceTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @param textView
     * @param str
     * @param availableWidth px
     * @return 逐步缩小字号直到文字宽度不超过 availableWidth - 30，结果不大于 defaultTextSize
     */
    public float getDesiredTextSize(TextView textView,String str ,int availableWidth ,float defaultTextSize){
        // Shrinks the TextView's own paint by one density unit per step until str measures at most
        // availableWidth minus 30 px, then returns that size capped at defaultTextSize. Because
        // the loop starts from the paint's current size and never grows it, callers set the size
        // first. When textView or its paint is null, defaultTextSize is returned unchanged.
        float res = defaultTextSize;
        if(textView != null && textView.getPaint() != null) {
            TextPaint paint = textView.getPaint();
            // E.g. with availableWidth 330 the text must measure 300 px or less; at density 3 each
            // pass drops the size by 3 px.
            while (paint.measureText(str) > (availableWidth - 30) ) {
                paint.setTextSize(paint.getTextSize() - DisplayUtils.getDensity(getContext()));
                getDesiredTextSize(textView, str, availableWidth,defaultTextSize);
            }
            if(paint.getTextSize() > defaultTextSize){
                res = defaultTextSize;
            }else{
                res = paint.getTextSize();
            }
        }
        return res;
    }

    /**
     * A positive hangtagPrice takes priority and is shown with its label. Otherwise the label is
     * hidden and the view shows the limited-quantity text, the global price or the formatted
     * original price.
     */
    private void setupOriginalPrice(DetailItemTO juItemTO) {
        if (juItemTO == null) {
            return;
        }
        if (juItemTO.hangtagPrice != null && juItemTO.hangtagPrice > 0) { //有专柜价就显示专柜价
            String originalPriceStr = PriceUtils.getFormatedOriginPriceVersion3(juItemTO.hangtagPrice, false);
            mOrigPriceLabel.setText("专柜价");
            mOrigPriceLabel.setVisibility(VISIBLE);
            mOrigPriceTv.setText(originalPriceStr);
            // setFlags replaces the paint's whole flag set, so the text is drawn with the
            // strike-through flag only.
            mOrigPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Formatted up front, but only used in the final fallback below.
            String originalPriceStr = PriceUtils.getFormatedOriginPriceVersion3(juItemTO.originalPrice, false);


            // When originalPrice is non-null and equals activityPrice, the fixed text 限量 replaces
            // any price, and flags set to 0 remove the strike-through.
            if (juItemTO.originalPrice != null && juItemTO.originalPrice.equals(juItemTO.activityPrice)) {

                mOrigPriceLabel.setVisibility(GONE);
                mOrigPriceTv.setText("限量");
                mOrigPriceTv.getPaint().setFlags(0);
            } else {
                mOrigPriceLabel.setVisibility(GONE);
                // A non-empty global price text is preferred over the formatted original price;
                // both are shown struck through.
                String priceInfo = juItemTO.getGlobalPrice();
                if(!TextUtils.isEmpty(priceInfo)){
                    mOrigPriceTv.setText(priceInfo);
                }else{
                    mOrigPriceTv.setText(originalPriceStr);
                }

                mOrigPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Status 1 shows the sold count and any other status shows the reminder count. Each path falls
     * back to plain placeholder text when its count is not positive.
     */
    private void setupSoldCount(DetailItemTO juItemTO) {
        if (juItemTO == null) {
            return;
        }
        String soldCount = "";
        int preSaleSpanLength = 0;
        boolean hasValue = true;
        if (juItemTO.itemDisplayStatus == 1) {
            if (juItemTO != null && juItemTO.soldCount > 0) {
                if (juItemTO.ladderInfoTO != null && juItemTO.ladderInfoTO.commonPreSale == true) {
                    // preSaleSpanLength is the character length of the suffix, including its
                    // leading space, and the spans split at length minus that. E.g. 128 sold gives
                    // "128 件已售": 7 chars minus 4 puts "128" in 14 dp white and the suffix in 12
                    // dp.
                    preSaleSpanLength = 5; // 5 ' 件已预定'
                    soldCount = juItemTO.soldCount + " 件已预定";
                } else {
                    preSaleSpanLength = 4; // 4 ' 件已售'
                    soldCount = juItemTO.soldCount + " 件已售";
                }
            } else {
                soldCount = "赶快下单";
                hasValue = false;
            }
        } else {
            if (juItemTO != null && juItemTO.remindCount > 0) {
                preSaleSpanLength = 4; // ' 人想买'
                soldCount = juItemTO.remindCount + " 人想买";
            } else {
                soldCount = "即将开团";
                hasValue = false;
            }
        }
        if (StringUtils.isEmpty(soldCount)) {
            mSoldCountTv.setVisibility(GONE);
        } else {
            if (hasValue) {
                //显示文字大小为 14 12
                SpannableStringBuilder builder = new SpannableStringBuilder(soldCount);
                builder.setSpan(new AbsoluteSizeSpan(14,true), 0, soldCount.length() - preSaleSpanLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color
                        .parseColor("#ffffff")), 0, soldCount.length() - preSaleSpanLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(12, true), soldCount.length() - preSaleSpanLength, soldCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mSoldCountTv.setText(builder);
            } else {
                // Placeholder text carries no spans, so it keeps the TextView's own style.
                mSoldCountTv.setText(soldCount);
            }
            mSoldCountTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Package-visible so callers in this package can refresh the timer. With isUpdateDesc false,
     * it also posts a message when the countdown has already run out. Returns without change when
     * juItem is null.
     */
    final void setupCountDown(DetailData detailInfoState,boolean isUpdateDesc) {
        DetailItemTO juItemTO = detailInfoState.juItem;
        if (juItemTO == null) {
            return;
        }
        if (mDiffModel == null) {
            mDiffModel = new TimeUtils.DiffModel();
        }
        // A null start or end time is treated as 0.
        long onlineStartTime  = juItemTO.onlineStartTime == null ? 0 : juItemTO.onlineStartTime;
        long onlineEndTime = juItemTO.onlineEndTime == null ? 0 : juItemTO.onlineEndTime;
        // Status 0 counts down to the start time; every other status counts down to the end time.
        if (juItemTO.itemDisplayStatus == 0) {
            TimeUtils.formatBeginTime(mDiffModel, onlineStartTime);
        } else {
            TimeUtils.formatLeftTime(mDiffModel, onlineEndTime);
        }
        // With no description, the label is cleared and collapsed.
        if(mDiffModel != null && mDiffModel.desc != null){
            mCountDownLabel.setText(mDiffModel.desc);
            mCountDownLabel.setVisibility(VISIBLE);
        } else {
            mCountDownLabel.setText("");
            mCountDownLabel.setVisibility(GONE);
        }

        // 过期处理：非更新描述的调用中倒计时已结束时，发送过期消息
         if(!isUpdateDesc && mDiffModel.diffTime  <= 0 ){
             //发送消息
             Message msg = Message.obtain();
             msg.what = 100;
             DetailHandler.sendMessage(detailInfoState.key, msg);
         }


        // countDownTime is relative, so adding the current time gives the absolute deadline
        // setFutureTime expects. Otherwise the timer is stopped before being hidden so it does not
        // keep ticking.
        if(mDiffModel.showCountDownView && mDiffModel.countDownTime > 0){
            mCountDownView.setVisibility(VISIBLE);
            mCountDownView.setFutureTime( mDiffModel.countDownTime + TimeUtils.getNowTime());
        } else {
            if(mCountDownView != null) {
                mCountDownView.stopTiming();
                mCountDownView.setVisibility(GONE);
            }
        }
    }

}
