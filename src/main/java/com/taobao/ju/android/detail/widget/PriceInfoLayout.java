/*
 * Fills a deal's price panel from a PriceViewModel: background colour by item status, either a
 * single activity price or a price range, a struck-through original price, a sold or reminder
 * count, and a countdown. onFinishInflate must run first, because it finds and configures the
 * countdown view that setupPriceInfo and setupCountDown use. setupPriceInfo sets the background,
 * inflates one of two ViewStubs, caches that stub's TextViews, fills them, then calls
 * setupCountDown with isInit true. Both countdown listeners receive this layout. mDetailInfo holds
 * the last model and mDiffModel is reused across countdown updates.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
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

import com.taobao.ju.android.detail.DetailHandler;
import com.taobao.ju.android.detail.utils.TimeFormaterUtil;
import com.taobao.ju.android.detail.utils.TimeFormaterUtil.DiffModel;
import com.taobao.ju.android.detail.vmodel.PriceViewModel;
import com.taobao.ju.android.detail.widget.chronometer.DetailTimerView;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.PriceFormatter;

public class PriceInfoLayout extends RelativeLayout {

	/**
	 * These colours are read from the application's resources when the class loads, so AppContext
	 * must already hold the application before this class is first used.
	 */
	private static final int ONLINE_COLOR = AppContext.getApplication()
			.getResources().getColor(R.color.jhs_detail_c_brand);
	private static final int NOTSTART_COLOR = AppContext.getApplication()
			.getResources().getColor(R.color.jhs_detail_not_start);
	private static final int HASCHANCE_COLOR = Color.parseColor("#288cf7");

	private TextView mOrigPriceLabel;
	private TextView mCountDownLabel;



	private TextView mOrigPriceTv;
	private TextView mJuPriceTv;
	private TextView mSoldCountTv;

	private TextView mIntervalOrigPriceTv;
	private TextView mIntervalJuPriceTv;
	private TextView mIntervalSoldCountTv;
	private TextView mIntervalOrigPriceLabel;

	private int mIntervalMaxWidth;

	private DetailTimerView mCountDownView;

	/**
	 * Created on the first setupCountDown call and refilled by each later call, not replaced.
	 */
	private DiffModel mDiffModel;

	PriceViewModel mDetailInfo;


	public PriceInfoLayout(Context context) {
		super(context);
	}

	public PriceInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PriceInfoLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PriceInfoLayout(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Skipped in layout preview, where the timer view and app resources are not set up.
		if (!isInEditMode()) {
			mCountDownView = (DetailTimerView) findViewById(R.id.jhs_detail_count_down_chronometer);
			initCountDownView();
			// Clears the flag so that this layout's own drawing runs.
			setWillNotDraw(false);
		}
	}

	private void initCountDownView() {
		mCountDownView.enableSubSecond(true);
		// 14 is scaled by screen density, so at density 3 the digits are 42 px.
		mCountDownView.setTextSize((int) (14 * DisplayUtils
				.getDensity(getContext())));
		// 黄色背景 红色字体
		mCountDownView.setTextColor(Color.parseColor("#ffffff"),
				Color.parseColor("#5c1d10"));
		mCountDownView.setBgColor(Color.parseColor("#ffe857"));
		mCountDownView.setTextPadding(2, 2);
		mCountDownView.setDotPadding(1, 1);
		// Both listeners get this layout, so timer callbacks can refresh the panel later.
		mCountDownView.setOnCompleteListener(new PriceCountDownCompleteListener(this));
		mCountDownView
				.setOnTimeChangeListener(new PriceDayChangeListener(this));
	}

	public void setupPriceInfo(PriceViewModel model) {
		mDetailInfo = model;
		setupBackground(mDetailInfo);
		// A range is used only when both the original and the SKU range texts are non-empty;
		// otherwise the single-price stub is used.
		if (isIntervalPrice(mDetailInfo)) {
			ViewStub vs = (ViewStub) findViewById(R.id.jhs_detail_interval_price);
			vs.inflate();
			mIntervalJuPriceTv = (TextView) findViewById(R.id.jhs_detail_tv_interval_price);
			mIntervalSoldCountTv = (TextView) findViewById(R.id.jhs_detail_tv_interval_sold_count);
			mIntervalOrigPriceTv = (TextView) findViewById(R.id.jhs_detail_tv_interval_original_price);
			mIntervalOrigPriceLabel = (TextView) findViewById(R.id.jhs_detail_interval_original_price_label);
			setupIntervalJuPrice(mDetailInfo);
			// One size is computed for the original price row and is shared by the label, the
			// original price and the sold count, so that row renders at a single size.
			float originPriceSize = computeIntervalOriginTextSize(mDetailInfo);
			setupIntervalOriginPrice(mDetailInfo, originPriceSize);
			setupSoldCount(mIntervalSoldCountTv, mDetailInfo, originPriceSize, true);
		} else {
			ViewStub vs = (ViewStub) findViewById(R.id.jhs_detail_normal_price);
			vs.inflate();
			mJuPriceTv = (TextView) findViewById(R.id.jhs_detail_tv_jhs_price);
			mSoldCountTv = (TextView) findViewById(R.id.jhs_detail_tv_sold_count);
			mOrigPriceLabel = (TextView) findViewById(R.id.jhs_detail_tv_original_price_label);
			mOrigPriceTv = (TextView) findViewById(R.id.jhs_detail_tv_original_price);
			setupPrice(mDetailInfo);
			setupOriginalPrice(mDetailInfo);
			// The single-price layout skips fitting and gives the sold count a fixed 12 dp size in
			// pixels.
			float originSize = 12 * DisplayUtils.getDensity(getContext());
			setupSoldCount(mSoldCountTv, mDetailInfo, originSize, false);
		}
		// The countdown label sits outside both stubs, so it is looked up whichever branch ran.
		mCountDownLabel = (TextView) findViewById(R.id.jhs_detail_count_down_desc);
		setupCountDown(mDetailInfo, true);
	}
	private void setupPrice(PriceViewModel detailInfo) {
		if (detailInfo == null) {
			mJuPriceTv.setVisibility(View.INVISIBLE);
		} else {

			String activityPriceText;
			// Text from the group-buy price wins over the activity price text, and the numeric
			// activityPrice is formatted only when both texts are empty.
			if (!TextUtils.isEmpty(detailInfo.pintuanPriceText)) {
				activityPriceText = detailInfo.pintuanPriceText;

			} else if (!TextUtils.isEmpty(detailInfo.activityPriceText)) {
				activityPriceText = detailInfo.activityPriceText;
			} else {
				activityPriceText = PriceFormatter.getFormatedPriceVersion3(
						detailInfo.activityPrice, true);
			}

			// The price is fitted into 170 dp, starting from 40 dp and shrinking in steps of 1 dp.
			int maxWidth = (int) (170 * DisplayUtils
					.getDensity(getContext()));
			float defalutSize = 40 * DisplayUtils.getDensity(getContext());
			mJuPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defalutSize);
			float textSize = getDesiredTextSize(mJuPriceTv, activityPriceText,
					maxWidth, defalutSize);
			SpannableStringBuilder priceSpanText = new SpannableStringBuilder(
					activityPriceText);
			// With no decimal point, the whole price gets the fitted size. With a point, for
			// example "99.90" at 80 px, "99" stays 80 px and ".90" gets 80 * 22 / 40 = 44 px.
			if (activityPriceText.indexOf(".") == -1) {
				AbsoluteSizeSpan ContentSpan = new AbsoluteSizeSpan((int)textSize);
				priceSpanText.setSpan(ContentSpan, 0, activityPriceText.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan((int)textSize);
				priceSpanText.setSpan(bigSpan, 0,
						activityPriceText.indexOf("."),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan((int)textSize * 22
						/ 40);
				priceSpanText.setSpan(smallSpan,
						activityPriceText.indexOf("."),
						activityPriceText.length(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			mJuPriceTv.setText(priceSpanText);
			mJuPriceTv.setVisibility(TextView.VISIBLE);
		}

	}

	private void setupIntervalJuPrice(PriceViewModel detailInfo) {
		String intervalPriceText = detailInfo.skuIntervalPriceText;
		// The range may use the screen width less 130 dp, starting at 22 dp.
		int maxWidth = (int) ((DisplayUtils.getScreenWidth(getContext()) - 130 * DisplayUtils.getDensity(getContext())));
		float defalutSize = 22 * DisplayUtils.getDensity(getContext());
		mIntervalJuPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defalutSize);
		float textSize = getDesiredTextSize(mIntervalJuPriceTv, intervalPriceText, maxWidth, defalutSize);
		SpannableStringBuilder prefixSpanText = new SpannableStringBuilder(intervalPriceText);
		String[] s = intervalPriceText.split("-");
		// Spans per half apply only when the text splits at '-' into two non-empty parts;
		// otherwise one fitted-size span covers the whole string.
		if(s.length > 1 && !TextUtils.isEmpty(s[0]) && !TextUtils.isEmpty(s[1])){
			int index0 = s[0].indexOf(".");
			// In the left half the part before the point keeps the fitted size and the rest is
			// scaled by 14/22. For "10.5-20.8" at 44 px, "10" is 44 px and ".5" is 28 px.
			if(index0 != -1){
				AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan((int)textSize);
				prefixSpanText.setSpan(bigSpan, 0, index0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan((int)textSize * 14 / 22);
				prefixSpanText.setSpan(smallSpan, index0, s[0].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}else{
				AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan((int)textSize);
				prefixSpanText.setSpan(bigSpan, 0, s[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			int index1 = s[1].indexOf(".");
			// Offsets for the right half are computed from s[0].length() and the dot index inside
			// s[1].
			if(index1 != -1){
				AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan((int)textSize);
				prefixSpanText.setSpan(bigSpan, intervalPriceText.indexOf("-"), s[0].length() + index1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan((int)textSize * 14 / 22);
				prefixSpanText.setSpan(smallSpan, s[0].length() + index1 + 1, intervalPriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}else{
				AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan((int)textSize);
				prefixSpanText.setSpan(bigSpan, intervalPriceText.indexOf("-"), intervalPriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}else{
			AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan((int)textSize);
			prefixSpanText.setSpan(bigSpan, 0, intervalPriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		mIntervalJuPriceTv.setText(prefixSpanText);
	}

	private void setupIntervalOriginPrice(PriceViewModel detailInfo, float defaultSize) {
		// The prefix label is shown only when pricePrefix is non-empty; otherwise it keeps its
		// inflated visibility.
		if(!TextUtils.isEmpty(detailInfo.pricePrefix)){
			mIntervalOrigPriceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
			mIntervalOrigPriceLabel.setText(detailInfo.pricePrefix);
			mIntervalOrigPriceLabel.setVisibility(View.VISIBLE);
		}
		mIntervalOrigPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
		// The yuan sign is added here, so originalIntervalPriceText is expected without one.
		mIntervalOrigPriceTv.setText("¥" + detailInfo.originalIntervalPriceText);
		mIntervalOrigPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	}

	private float computeIntervalOriginTextSize(PriceViewModel detailInfo){
		// Measures the original range plus a fixed suffix and any prefix as one string, so the
		// shared size leaves room for the whole original price row.
		String intervalPriceText = detailInfo.originalIntervalPriceText + "   人想买";
		if(!TextUtils.isEmpty(detailInfo.pricePrefix)){
			intervalPriceText += detailInfo.pricePrefix;
		}
		// Available width is the screen width less 140 dp, starting at 12 dp.
		int maxWidth = (int) ((DisplayUtils.getScreenWidth(getContext()) - 140 * DisplayUtils.getDensity(getContext())));
		float defalutSize = 12 * DisplayUtils.getDensity(getContext());
		// Resets the view's size first, because getDesiredTextSize shrinks that view's paint in
		// place.
		mIntervalOrigPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defalutSize);
		return getDesiredTextSize(mIntervalOrigPriceTv, intervalPriceText, maxWidth, defalutSize);
	}

	/**
	 * 设置背景色
	 */
	private void setupBackground(PriceViewModel detailInfo) {
		if (detailInfo != null) {
			// Status 1, 0 and 2 each map to one colour; any other status, or a null model, leaves
			// the current background as it is.
			if (detailInfo.itemStatus == 1) {
				setBackgroundColor(ONLINE_COLOR);
			}  else if (detailInfo.itemStatus == 0) {
				setBackgroundColor(NOTSTART_COLOR);
			}  else if (detailInfo.itemStatus == 2) {
				setBackgroundColor(HASCHANCE_COLOR);
			} 
		}
	}

	/**
	 * Shrinks the TextView's own paint by one density step at a time until the text measures no
	 * wider than desiredWidth minus 30 px, and returns the smaller of that size and defalutSize.
	 * At density 3 with a 120 px start and a 480 px limit, a text 500 px wide drops to 117, 114
	 * and so on until it fits. The paint keeps the reduced size afterwards, so callers reset the
	 * view's size before calling.
	 */
	public float getDesiredTextSize(TextView tv, String text, int desiredWidth, float defalutSize) {
		if(tv == null || tv.getPaint() == null) return defalutSize;
		TextPaint tp = tv.getPaint();
		while (tp.measureText(text) > (desiredWidth - 30)) {
			tp.setTextSize(tp.getTextSize() - DisplayUtils.getDensity(getContext()));  
			getDesiredTextSize(tv, text, desiredWidth, defalutSize);
		}
		return  tp.getTextSize() > defalutSize ? defalutSize : tp.getTextSize();
	}

	private void setupOriginalPrice(PriceViewModel detailInfo) {
		if (detailInfo == null) {
			return;
		}
		if(!TextUtils.isEmpty(detailInfo.pricePrefix)){
			mOrigPriceLabel.setText(detailInfo.pricePrefix);
			mOrigPriceLabel.setVisibility(View.VISIBLE);
		}
		// The original price row appears only for a positive originPrice; otherwise it keeps its
		// inflated visibility.
		if (detailInfo.originPrice > 0) {
			String originalPrice = PriceFormatter.getFormatedOriginPriceVersion3(
					detailInfo.originPrice, false);
			mOrigPriceTv.setVisibility(View.VISIBLE);
			mOrigPriceTv.setText(originalPrice);
			// setFlags replaces all paint flags with the strike-through flag alone.
			mOrigPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);	
		}
	}

	private void setupSoldCount(TextView soldCountTv, PriceViewModel detailInfo, float defalutSize, boolean needStyle) {
		if (detailInfo == null) {
			soldCountTv.setVisibility(View.GONE);
			return;
		}
		String text = "";
		// soldCountSize is the length of the fixed text that follows the number, used to split
		// number from suffix; the other texts set it to 4.
		int soldCountSize = 3;
		boolean hasCount = false;
		// Status 1 shows sold count, status 2 a fixed message, and any other status shows reminder
		// count, each with a fixed text when the count is not positive.
		if (detailInfo.itemStatus == 1 ) {
			if (detailInfo.soldCount > 0) {
				text = String.valueOf(detailInfo.soldCount) + "件已售";
				hasCount = true;
			} else {
				text =  "赶快下单";
				soldCountSize = 4;
			}
		} else if (detailInfo.itemStatus == 2 ) {
			text =  "还有机会";
			soldCountSize = 4;
		} else {
			if (detailInfo.remindCount > 0) {
				text = String.valueOf(detailInfo.remindCount) + "人想买";
				hasCount = true;
			} else {
				text = "即将开团";
				soldCountSize = 4;
			}
		}
		
		if(TextUtils.isEmpty(text)){
			soldCountTv.setVisibility(View.GONE);
		}else if(hasCount && !needStyle){
			SpannableStringBuilder priceSpan = new SpannableStringBuilder(text);
			AbsoluteSizeSpan numberSpan = new AbsoluteSizeSpan(
					14, true);
			priceSpan.setSpan(numberSpan, 0,
					text.length()-soldCountSize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
			priceSpan.setSpan(colorSpan, 0,
					text.length()-soldCountSize, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			AbsoluteSizeSpan desSpan = new AbsoluteSizeSpan(
					12, true);
			priceSpan.setSpan(desSpan, text.length() -soldCountSize, text.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			soldCountTv.setText(priceSpan);
		}else {
			// Interval layouts and fixed messages use the fitted pixel size passed in instead.
			soldCountTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defalutSize);
			soldCountTv.setText(text);
		}
		soldCountTv.setVisibility(View.VISIBLE);
	}

	final void setupCountDown(PriceViewModel detailInfo, boolean isInit) {
		if (detailInfo == null) {
			return;
		}

		if (mDiffModel == null) {
			mDiffModel = new DiffModel();
		}

		long onlineStartTime = detailInfo.onlineStartTime;
		long onlineEndTime = detailInfo.onlineEndTime;

		// Not-started items (status 0) count toward onlineStartTime; all other statuses count
		// toward onlineEndTime.
		if(detailInfo.itemStatus == 0){
			TimeFormaterUtil.formatBeginTime(mDiffModel, onlineStartTime);
		}else{
			TimeFormaterUtil.formatLeftTime(mDiffModel, onlineEndTime);
		}
		if (mDiffModel != null && mDiffModel.desc != null) {
			mCountDownLabel.setText(mDiffModel.desc);
			mCountDownLabel.setVisibility(View.VISIBLE);
		} else {
			mCountDownLabel.setText("");
			mCountDownLabel.setVisibility(View.GONE);
		}
		// The first call from setupPriceInfo never sends this; a later call whose diffTime has
		// reached zero posts message 107 to the handler registered as "detail_handler".
		if(!isInit && mDiffModel.diffTime <= 0){
			Message msg = Message.obtain();
			msg.what = 107;
			DetailHandler.sendMessage("detail_handler", msg);
		}
		
		if (mDiffModel.showCountDownView
				&& mDiffModel.countDownTime > 0) {
			mCountDownView.setVisibility(View.VISIBLE);
			// The timer takes an absolute target, so the remaining countDownTime is added to the
			// current time from TimeFormaterUtil.
			mCountDownView.setFutureTime(mDiffModel.countDownTime
					+ TimeFormaterUtil.getNowTime());
		} else {
			// Stopping before hiding keeps a running timer from ticking while the view is gone.
			if (mCountDownView != null) {
				mCountDownView.stopTiming();
				mCountDownView.setVisibility(View.GONE);
			}
		}
	}
	
	
	
	private boolean isIntervalPrice(PriceViewModel priceViewModel){
		return priceViewModel != null && !TextUtils.isEmpty(priceViewModel.originalIntervalPriceText ) && !TextUtils.isEmpty(priceViewModel.skuIntervalPriceText);
	}
		
}
