/*
 * Shows a current price as text whose parts have different sizes. Each public setter turns a
 * float, int or string into digits, wraps them in SinglePrice or SectionPrice, and passes them to
 * one of two private renderers. The small setters pass the 16/12 pixel sizes and the large setters
 * pass 24/18. The renderers build a SpannableString from the wrapper's toString() and lay
 * AbsoluteSizeSpans over the offsets the wrapper exposes. Color and sizes are read once in init,
 * which both constructors call before any setter can run.
 */
package com.tmall.wireless.mui.component.pricelabel;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tmall.wireless.search.R;

import java.math.BigDecimal;

public class TMCurrentPriceView extends TextView {
	/**
	 * Resolved once from R.color.mui_c0 but applied only when a price is actually rendered, not in
	 * init.
	 */
	private int currentPriceColor;
	private int fontSize12;
	private int fontSize16;
	private int fontSize18;
	private int fontSize24;

	private static final String SECTION = "-";
	
	public TMCurrentPriceView(Context context) {
		super(context);
		init(context);
	}

	public TMCurrentPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Sizes come from getDimensionPixelSize because AbsoluteSizeSpan with a single int argument
	 * treats its size as pixels.
	 */
	private void init(Context context) {
		Resources res = context.getResources();
		currentPriceColor = res.getColor(R.color.mui_c0);
		fontSize12 = res.getDimensionPixelSize(R.dimen.mui_f12);
		fontSize16 = res.getDimensionPixelSize(R.dimen.mui_f16);
		fontSize18 = res.getDimensionPixelSize(R.dimen.mui_f18);
		fontSize24 = res.getDimensionPixelSize(R.dimen.inner_mui_f24);
	}

	public void setSmallPrice(float price) {
		String priceStr = null;
		// String.valueOf(float) switches to scientific notation from 1e7 up, so 12345678f would
		// print "1.2345678E7". BigDecimal(price).toString() gives "12345678" instead. Below the
		// threshold the default form keeps a fraction, such as "19.9" or "20.0".
		if (price > 9999999) {// 10000000=(int)1e7
			priceStr = new BigDecimal(price).toString();
		} else {
			priceStr = String.valueOf(price);
		}
		SinglePrice singlePrice = new SinglePrice(priceStr);
		setSinglePriceInner(singlePrice, fontSize16, fontSize12);
	}

	public void setSmallPrice(int price) {
		String priceStr = null;
		priceStr = String.valueOf(price);
		SinglePrice singlePrice = new SinglePrice(priceStr);
		setSinglePriceInner(singlePrice, fontSize16, fontSize12);
	}

	public void setSmallPrice(String price) {
		// A null or unparsable string is ignored silently, leaving whatever the view showed
		// before.
		if (isValidNumber(price)) {
			SinglePrice singlePrice = new SinglePrice(price);
			setSinglePriceInner(singlePrice, fontSize16, fontSize12);
		}
	}

	public void setSmallSectionPrice(float lowerPrice, float higherPrice) {
		String lowPriceStr = null;
		String highPriceStr = null;
		// Each bound goes through the same threshold rule on its own, and nothing checks that the
		// lower bound is not above the higher.
		if (lowerPrice > 9999999) {
			lowPriceStr = new BigDecimal(lowerPrice).toString();
		} else {
			lowPriceStr = String.valueOf(lowerPrice);
		}

		if (higherPrice > 9999999) {
			highPriceStr = new BigDecimal(higherPrice).toString();
		} else {
			highPriceStr = String.valueOf(higherPrice);
		}

		SectionPrice sectionPrice = new SectionPrice(lowPriceStr, highPriceStr);
		setSectionPriceInner(sectionPrice, fontSize16, fontSize12);
	}

	public void setSmallSectionPrice(String lowerPrice, String higherPrice) {
		if (isValidNumber(lowerPrice) && isValidNumber(higherPrice)) {
			SectionPrice sectionPrice = new SectionPrice(lowerPrice,
					higherPrice);
			setSectionPriceInner(sectionPrice, fontSize16, fontSize12);
		}
	}

	public void setSmallSectionPrice(int lowerPrice, int higherPrice) {
		String lowPriceStr = null;
		String highPriceStr = null;
		lowPriceStr = String.valueOf(lowerPrice);
		highPriceStr = String.valueOf(higherPrice);
		SectionPrice sectionPrice = new SectionPrice(lowPriceStr, highPriceStr);
		setSectionPriceInner(sectionPrice, fontSize16, fontSize12);
	}

	public void setLargePrice(float price) {
		String priceStr = null;
		if (price > 9999999) {// 10000000=(int)1e7
			priceStr = new BigDecimal(price).toString();
		} else {
			priceStr = String.valueOf(price);
		}
		SinglePrice singlePrice = new SinglePrice(priceStr);
		setSinglePriceInner(singlePrice, fontSize24, fontSize18);
	}

	public void setLargePrice(String price) {
		if (isValidNumber(price)) {
			SinglePrice singlePrice = new SinglePrice(price);
			setSinglePriceInner(singlePrice, fontSize24, fontSize18);
		}
	}

	public void setLargePrice(int price) {
		String priceStr = null;
		priceStr = String.valueOf(price);
		SinglePrice singlePrice = new SinglePrice(priceStr);
		setSinglePriceInner(singlePrice, fontSize24, fontSize18);
	}

	public void setLargeSectionPrice(float lowerPrice, float higherPrice) {
		String lowPriceStr = null;
		String highPriceStr = null;
		if (lowerPrice > 9999999) {
			lowPriceStr = new BigDecimal(lowerPrice).toString();
		} else {
			lowPriceStr = String.valueOf(lowerPrice);
		}

		if (higherPrice > 9999999) {
			highPriceStr = new BigDecimal(higherPrice).toString();
		} else {
			highPriceStr = String.valueOf(higherPrice);
		}
		SectionPrice sectionPrice = new SectionPrice(lowPriceStr, highPriceStr);
		setSectionPriceInner(sectionPrice, fontSize24, fontSize18);
	}

	public void setLargeSectionPrice(String lowerPrice, String higherPrice) {
		if (isValidNumber(lowerPrice) && isValidNumber(higherPrice)) {
			SectionPrice sectionPrice = new SectionPrice(lowerPrice,
					higherPrice);
			setSectionPriceInner(sectionPrice, fontSize24, fontSize18);
		}
	}

	public void setLargeSectionPrice(int lowerPrice, int higherPrice) {
		String lowPriceStr = null;
		String highPriceStr = null;
		lowPriceStr = String.valueOf(lowerPrice);
		highPriceStr = String.valueOf(higherPrice);
		SectionPrice sectionPrice = new SectionPrice(lowPriceStr, highPriceStr);
		setSectionPriceInner(sectionPrice, fontSize24, fontSize18);
	}

	/**
	 * The parameter named price is the size for the integer digits, and decimal is the size for
	 * the text before START and for the fraction. The offsets read from singlePrice must fall
	 * inside its toString() text, or setSpan throws IndexOutOfBoundsException.
	 */
	private void setSinglePriceInner(SinglePrice singlePrice, int price,
			int decimal) {
		SpannableString spannable = new SpannableString(singlePrice.toString());
		// When integerPart is null the method changes nothing, neither text nor color.
		if (singlePrice.integerPart != null) {
			spannable.setSpan(new AbsoluteSizeSpan(decimal), 0,
					singlePrice.START, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannable.setSpan(
					new AbsoluteSizeSpan(price),
					singlePrice.START,
					singlePrice.START
							+ singlePrice.integerLength,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// A null or empty fraction gets no span of its own.
			if (singlePrice.decimalPart != null
					&& !"".equals(singlePrice.decimalPart)) {
				spannable.setSpan(new AbsoluteSizeSpan(decimal),
						singlePrice.decimalStart,
						singlePrice.decimalStart
								+ singlePrice.decimalLength,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			setText(spannable);
			setTextColor(currentPriceColor);
		}

	}

	/**
	 * Spans are laid in text order: prefix small, lower integer big, lower fraction small,
	 * separator big, upper integer big, upper fraction small. Every offset comes from sectionPrice
	 * and must lie within its toString() text.
	 */
	private void setSectionPriceInner(SectionPrice sectionPrice, int bigSize,
			int smallSize) {
		SpannableString spannable = new SpannableString(sectionPrice.toString());
		if (sectionPrice.lowestIntegerPart != null) {
			spannable.setSpan(new AbsoluteSizeSpan(smallSize), 0,
					sectionPrice.START, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannable.setSpan(
					new AbsoluteSizeSpan(bigSize),
					sectionPrice.START,
					sectionPrice.START+ sectionPrice.lowestIntegerLength,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			if (sectionPrice.lowestDecimalPart != null
					&& !"".equals(sectionPrice.lowestDecimalPart)) {
				spannable.setSpan(new AbsoluteSizeSpan(smallSize),
						sectionPrice.lowestDecimalStart,
						sectionPrice.lowestDecimalStart+ sectionPrice.lowestDecimalLength,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			spannable.setSpan(
					new AbsoluteSizeSpan(bigSize),
					sectionPrice.sectionStart,
					sectionPrice.sectionStart+ sectionPrice.sectionLength,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// If the upper integer part is null, the upper side gets no spans and is drawn at the
			// TextView's base text size.
			if (sectionPrice.highestIntegerPart != null) {
				spannable.setSpan(
						new AbsoluteSizeSpan(bigSize),
						sectionPrice.highestIntegerStart,
						sectionPrice.highestIntegerStart + sectionPrice.highestIntegerLength,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if (sectionPrice.highestDecimalPart != null
						&& !"".equals(sectionPrice.highestDecimalPart)) {
					spannable.setSpan(new AbsoluteSizeSpan(smallSize),
							sectionPrice.highestDecimalStart,
							sectionPrice.highestDecimalStart + sectionPrice.highestDecimalLength,
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}

			}
			setText(spannable);
			setTextColor(currentPriceColor);
		}
	}

	/**
	 * Accepts whatever Float.parseFloat accepts, including exponents such as "1e3". Only a null
	 * string or a NumberFormatException marks the string invalid.
	 */
	private boolean isValidNumber(String price) {
		if (price == null) {
			return false;
		}
		boolean ret = true;
		try {
			// The parsed value is discarded; only whether parsing throws matters.
			Float.parseFloat(price);
		} catch (NumberFormatException e) {
			ret = false;
		}
		return ret;
	}
}
