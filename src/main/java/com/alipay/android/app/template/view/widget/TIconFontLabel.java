/*
 * Shows parsed text in a plain TextView, rendering it as HTML after markUp, and styles it from the
 * parsed params: size, colour selector, alignment, wrapping, decoration, overflow, weight, max
 * lines and line height. Decoration, overflow and white-space settings missing on this element are
 * inherited from the parent. Script can read and write innerText, which keeps the HTML rendering,
 * and value, which shows the raw string.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.tag.html.Html;

import java.lang.reflect.Method;

public class TIconFontLabel extends TElement {
	/**
	 * Created in inflateView and registered as the parser's view; null after destroy, when
	 * getValue returns an empty string.
	 */
	protected TextView			textView;

	public TIconFontLabel(TemplateLayoutParams layoutParams, TemplateWindow window) {
		super(layoutParams, window);
	}

	@Override
	void resetElementView(Activity context, boolean isReset) {
		super.resetElementView(context, isReset);
		textView.setText(getText());
		// The default unit spec means no size was given, so 16 dp is used.
		if (mProparser.textSize == TemplateLayoutParams.DEFAULT_UNITSPEC) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * UiUtil.DP);
		} else {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					UiUtil.convertPxToDp(mProparser.textSize));
		}

		String[] colors = mProparser.textColors;
		// Expects three colour entries; each is passed through markUp and written back into the
		// parser's array in place before the selector is built.
		if (isArrayNeedMarkUp(colors)) {
			colors[0] = markUp(colors[0]);
			colors[1] = markUp(colors[1]);
			colors[2] = markUp(colors[2]);
			ColorStateList csl = UiUtil.genTextSelector(colors);
			textView.setTextColor(csl);
		}
	}

	/**
	 * Returns null for empty text, which clears the view.
	 */
	public Spanned getText() {
		return !TextUtils.isEmpty(mProparser.text) ? Html.fromHtml(UiUtil.DP,
				markUp(mProparser.text)) : null;
	}

	@Override
	public void setValue(String value) {
		if (value != null) {
			mProparser.text = value;
			textView.setText(value);
		}
	}

	@Override
	public String getValue() {
		return textView != null ? textView.getText().toString() : "";
	}

	@Override
	void inflateView(Activity context) {
		this.textView = new TextView(context);
		mProparser.view = textView;
	}

	@Override
	public void extendParentProperty(TemplateLayoutParams parentParser) {
		super.extendParentProperty(parentParser);
		if (mProparser.textDecoration == null && parentParser.textDecoration != null) {
			mProparser.textDecoration = parentParser.textDecoration;
		}
		if (mProparser.textOverflow == null && parentParser.textOverflow != null) {
			mProparser.textOverflow = parentParser.textOverflow;
		}
		if (TextUtils.isEmpty(mProparser.whiteSpace) && !TextUtils.isEmpty(parentParser.whiteSpace)) {
			mProparser.whiteSpace = parentParser.whiteSpace;
		}
	}

	protected int defaultContentAlign() {
		return Gravity.LEFT;
	}

	@Override
	public void fillElementView(Activity context) {
		super.fillElementView(context);

		int gravity;
		// An explicit alignment is always centred vertically; the default from defaultContentAlign
		// is left alignment only.
		if (mProparser.contentAlign == null) {
			gravity = defaultContentAlign();
		} else {
			gravity = UiUtil.parseGravity(mProparser.contentAlign) | Gravity.CENTER_VERTICAL;
		}
		textView.setGravity(gravity);

		if (TextUtils.equals(mProparser.whiteSpace, "nowrap")){
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);
		}

		if (mProparser.textDecoration != null){
			switch (mProparser.textDecoration){
				case underline:
					// The decoration flag is added to the paint's existing flag set.
					textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					break;
				case line_through:
					textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					break;
				default:
					break;
			}
		}
		if (mProparser.textOverflow != null){
			switch (mProparser.textOverflow){
				case ellipsis:
					textView.setEllipsize(TextUtils.TruncateAt.END);
					break;
			}
		}
		// Any non-empty weight value gives fake bold; the value itself is not examined.
		if (!TextUtils.isEmpty(mProparser.fontWeight)){
			textView.getPaint().setFakeBoldText(true);
		}
		// -1 means no line limit.
		if (mProparser.maxLines != -1){
			textView.setMaxLines(mProparser.maxLines);
		}

		if (mProparser.lineHeight > 0){
			int lineHeight = 0;
			if (TemplateUnitSpec.getMode(mProparser.lineHeight) == 1073741824){
				// convert to percent
				Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
				float singleLineHeight = (float) Math.ceil(fm.descent - fm.ascent);
				// Example: ascent -30 and descent 8 give 38 px. A value of 150 gives a 57 px line;
				// the 19 px beyond the single line is passed as extra spacing with multiplier 1.
				lineHeight = (int)(TemplateUnitSpec.getValue(mProparser.lineHeight) * singleLineHeight / 100.0F - singleLineHeight);
			} else {
				// Values outside the percentage mode are lengths, converted with
				// UiUtil.convertPxToDp and used directly as extra spacing.
				lineHeight = UiUtil.convertPxToDp(mProparser.lineHeight);
			}
			// A multiplier of 1 keeps the font's own line height, so lineHeight is purely added
			// spacing.
			textView.setLineSpacing(lineHeight, 1);
		}
	}

	@Override
	public void putJsConfig(TScriptConfigHelper scriptConfig, String key) throws NoSuchMethodException {
		// innerText maps to the HTML-rendering setter and value to the raw setter, both with
		// getters; getMethod throws if these public methods are renamed.
		super.putJsConfig(scriptConfig, key);

		Method setText = getClass().getMethod("setInnerText", String.class);
		Method getText = getClass().getMethod("getInnerText");
		scriptConfig.putFieldConfig(key, "innerText", getText, setText);

		setText = getClass().getMethod("setValue", String.class);
		getText = getClass().getMethod("getValue");
		scriptConfig.putFieldConfig(key, "value", getText, setText);
	}

	// js script setter method
	public void setInnerText(String innerText) {
		mProparser.text = innerText;
		textView.setText(getText());

        // After the text changes, the params are also passed to the animator layout util.
        AnimatorLayoutUtil.getInstance().addParamToLayout(mProparser);
	}

	// js script getter method
	public String getInnerText() {
		return mProparser.text;
	}
	
	@Override
	public void destroy() {
		// The parent teardown runs first, while textView is still set.
		super.destroy();
		textView = null;
	}
}
