/*
 * Binds a template label element to an Android TextView. inflateView creates the view: a marquee
 * view, an emoji-capable view loaded by reflection, or a plain TextView. fillElementView applies
 * the styling once, and resetElementView refreshes text and colours on load or while the view is
 * visible. Text comes from the layout params, passes through markUp, and becomes HTML when it
 * holds closing tags. setValue and setInnerText write to the view only after the window's onload
 * has run; before that they keep the value in mLastText. The reflection results sit in static
 * fields shared by every label.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.android.app.log.DebugLog;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplatePasswordService;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.ViewType;
import com.alipay.tag.html.Html;
import com.taobao.verify.Verifier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 文本控件, 存放普通文本label的Widget, 支持富文本与emoji。
 */
public class TLabel extends TElement {
    /**绑定生成的控件*/
    protected TextView mTextView;
    /**
     * Holds the value given by setValue or setInnerText before onload has run, starting as an
     * empty string.
     */
    protected String mLastText;
    
    /**
     * Reflection cache filled once by the first non-marquee inflateView and then shared by every
     * TLabel in the process.
     */
    static Class clazz = null;
	static Constructor constructor = null;
	static Method method_setSupportEmoji = null;
	/**
	 * Three states: null means the lookup has not been tried, true means the class, constructor
	 * and setSupportEmoji were all found, and false means any of them failed.
	 */
	static Boolean sEmojiAvailable = null;

    public TLabel(TemplateLayoutParams proparser, TemplateWindow window) {
        super(proparser, window);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mLastText = "";
    }

    @Override
    void resetElementView(Activity activity, boolean executeOnloadFlag) {
        super.resetElementView(activity, executeOnloadFlag);
        // 仅在加载时或显示时刷新
        if (executeOnloadFlag || mTextView.getVisibility() == View.VISIBLE) {
            // 文本未变化时不重复设置
            CharSequence cs = getText();
            if(!TextUtils.equals(mTextView.getText(),cs)){
            	mTextView.setText(cs);
            }
            // After load, colours are re-resolved only when isArrayNeedMarkUp reports entries that
            // still need markup.
            setTextColor(executeOnloadFlag);
            if (mProparser.textOverflow != null) {
                switch (mProparser.textOverflow) {
                    case ellipsis:
                        mTextView.setEllipsize(TextUtils.TruncateAt.END);
                        break;
                }
            }
            // -1 means no limit was set. A value of 1 goes through setSingleLine rather than
            // setMaxLines(1), so the text also stays on one unwrapped line.
            if (mProparser.maxLines != -1) {
                if (mProparser.maxLines == 1) {
                    mTextView.setSingleLine();
                } else {
                    mTextView.setMaxLines(mProparser.maxLines);
                }
            }
        }
    }

    /**
     * Needs textColors to have at least three entries: index 0 is the base colour and 1 and 2 are
     * extra states. The markUp results are written back into the shared array, so later calls see
     * resolved values. If both extra entries resolve to null, a single colour is set; otherwise
     * UiUtil.genTextSelector builds a state list from the whole array.
     */
    private void setTextColor(boolean executeOnloadFlag) {
        //字体颜色
        String[] colors = mProparser.textColors;
        if (colors != null && (executeOnloadFlag || isArrayNeedMarkUp(colors))) {
            colors[0] = markUp(colors[0]);
            colors[1] = markUp(colors[1]);
            colors[2] = markUp(colors[2]);
            if (colors[1] == null && colors[2] == null) {
                mTextView.setTextColor(UiUtil.getColorByValue(colors[0]));
            } else {
                mTextView.setTextColor(UiUtil.genTextSelector(colors));
            }
        }
    }

    /**
     * Returns null for empty text. Otherwise the text goes through markUp. When the reflective
     * view class is available and the view is exactly that class (names are compared, so
     * subclasses do not match), emoji support is switched on or off depending on whether "[emoji]"
     * appears. A failed reflective call is only logged. Text containing "</" or "/>" is parsed
     * with the project Html class. For example, "<b>x</b>" comes back styled, while "a < b" stays
     * plain.
     */
    public CharSequence getText() {
    	CharSequence t = null;
        if (!TextUtils.isEmpty(mProparser.text)) {
            String markupText = markUp(mProparser.text);
            t = markupText;
            // Unboxing needs inflateView to have run first, because the flag starts as null.
            if (sEmojiAvailable) {
				boolean hasEmoji = markupText.contains("[emoji]");
				if (null != mTextView
						&& clazz.getName().equals(mTextView.getClass().getName())) {
					try {
						method_setSupportEmoji.invoke(mTextView, hasEmoji);
					} catch (Exception e) {
						DebugLog.printExceptionStackTrace(e);
					}
				}
			}
            if (markupText.contains("</") || markupText.contains("/>")) {
                t = Html.fromHtml(UiUtil.DP, markupText);
            }
        }

        return t;
    }

    /**
     * 备注：setValue,都是直接修改View层的属性。
     */
    @Override
    public void setValue(String value) {
        // The literal string "undefined" passed from script is ignored, so the stored text and
        // value stay as they were.
        if (!TextUtils.equals(value, "undefined")) {
            super.setValue(value);
            this.mProparser.text = value;
            this.mProparser.value = value;
            if (mWindow.isExecutedOnload()) {
                // For input-like types, clears the password service entry keyed by this element's
                // hashCode. TPasswordTextWatcher builds its key from its element the same way.
                if (mProparser.viewType == ViewType.input
                        || mProparser.viewType == ViewType.password
                        || mProparser.viewType == ViewType.payword) {
                    TemplatePasswordService pwdService = mWindow.getTemplatePasswordService();
                    if (pwdService != null) {
                        pwdService.clear(this.hashCode());
                    }

                }
                // Replacing the whole range edits the existing Editable buffer in place instead of
                // giving the EditText a new text object.
                if (mTextView instanceof EditText) {
                    Editable eb = mTextView.getEditableText();
                    mTextView.getEditableText().replace(0, eb.length(), value);
                } else {
                    mTextView.setText(value);
                }
            } else {
                mLastText = value;
            }
        }
    }

    @Override
    public String getValue() {
        String value;
        // After onload, or when no value is stored, the live view text is read; otherwise the
        // stored value is returned. A null view always falls back to the stored value.
        if ((mWindow.isExecutedOnload() || TextUtils.isEmpty(mProparser.value)) && mTextView != null) {
            value = mTextView.getText().toString();
        } else {
            value = mProparser.value;
        }
        return value;
    }

    @Override
    void inflateView(Activity activity) {
        if(mProparser.viewType == ViewType.marquee){
            mTextView= new MarqueeTextView(activity);
        }else{
        	// The lookup is attempted only once per process. Any exception, such as a missing
        	// class or method, leaves the flag false for good.
        	if(sEmojiAvailable == null){
        		try{
					clazz = Class.forName("com.alipay.mobile.commonui.widget.APTextView");
        			constructor = clazz.getConstructor(new Class[]{Context.class});
        			method_setSupportEmoji = clazz.getMethod("setSupportEmoji", new Class[]{boolean.class});
        			sEmojiAvailable = true;
        		}catch(Exception e){
        			sEmojiAvailable = false;
        		}
        	}
        	if(sEmojiAvailable){
        		// If construction fails, this label falls back to a plain TextView while the flag
        		// stays true. getText's class-name check then skips the reflective call for this
        		// view.
        		try {
					mTextView = (TextView)constructor.newInstance(activity);
				} catch (Throwable e) {
		            mTextView = new TextView(activity);
				}
        	}else{
        		mTextView = new TextView(activity);
        	}
        }

        if (mProparser.textSize != TemplateLayoutParams.DEFAULT_UNITSPEC) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    UiUtil.convertPxToDp(mProparser.textSize));
        }

        // Publishing the view in the layout params is how the rest of the element code reaches it.
        mProparser.view = mTextView;
    }

    @Override
    public void extendParentProperty(TemplateLayoutParams parentP) {
        super.extendParentProperty(parentP);
        // textDecoration, textOverflow and whiteSpace are inherited from the parent only when
        // unset here, so this element's own values win.
        if (mProparser.textDecoration == null && parentP.textDecoration != null) {
            mProparser.textDecoration = parentP.textDecoration;
        }
        if (mProparser.textOverflow == null && parentP.textOverflow != null) {
            mProparser.textOverflow = parentP.textOverflow;
        }
        if (TextUtils.isEmpty(mProparser.whiteSpace)
                && !TextUtils.isEmpty(parentP.whiteSpace)) {
            mProparser.whiteSpace = parentP.whiteSpace;
        }
    }

    /**
     * 默认的TextView中文本自动居左
     */
    protected int getDefaultGravity() {
        return Gravity.LEFT;
    }

    @Override
    public void fillElementView(Activity activity) {
        super.fillElementView(activity);
        int textGravity = getDefaultGravity();
        ViewType vt = getElementType();
        // 仅label、p、a类型使用contentAlign
        if(mProparser.contentAlign != null){
        	// Only these three types honour contentAlign, which is combined with vertical
        	// centring. Every other type gets getDefaultGravity.
        	if(vt == ViewType.label || vt == ViewType.p || vt == ViewType.a){
        		textGravity = UiUtil.parseGravity(mProparser.contentAlign);
        		textGravity |= Gravity.CENTER_VERTICAL;
        	}else{
        		textGravity = getDefaultGravity();
        	}
        }else{
        	textGravity = getDefaultGravity();
        }
        mTextView.setGravity(textGravity);
        
        boolean nowrap = TextUtils.equals(mProparser.whiteSpace, "nowrap");
        if(nowrap){
        	mTextView.setSingleLine();
            mTextView.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (mProparser.textDecoration != null) {
            switch (mProparser.textDecoration) {
                case line_through:
                    // The decoration flag is added to the paint's existing flag set.
                    mTextView.getPaint().setFlags(mTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
                case underline:
                    mTextView.getPaint().setFlags(mTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    break;
            }
        }

        // Any non-empty fontWeight, whatever its value, turns on fake bold.
        if (!TextUtils.isEmpty(this.mProparser.fontWeight)) {
            mTextView.getPaint().setFakeBoldText(true);
        }
        // Without an explicit size, 16 * UiUtil.DP pixels is used. This size must be set before
        // the lineHeight step below, because that step measures the paint's font metrics.
        if (mProparser.textSize != TemplateLayoutParams.DEFAULT_UNITSPEC) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    UiUtil.convertPxToDp(mProparser.textSize));
        }else{
        	//默认字号16dp
        	mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    16 * UiUtil.DP);
        }

        if(mProparser.lineHeight>0){
        	int spacing = 0;
        	// 百分比模式按字体高度计算行间距
        	if(TemplateUnitSpec.getMode(mProparser.lineHeight) == 1073741824){
        		Paint.FontMetrics fontMetrics = mTextView.getPaint().getFontMetrics();
            	float height = fontMetrics.descent - fontMetrics.ascent;
            	float f = (float)Math.ceil(height);
            	// Example: ascent -14.2 and descent 4.2 give 18.4, ceiled to 19; a value of 150
            	// gives a 28 px line, so 9 px of extra spacing.
            	spacing = (int)(f * TemplateUnitSpec.getValue(mProparser.lineHeight)/100 - f);
        	}else{
        		// Outside the percentage mode, lineHeight is converted and added as extra spacing,
        		// with the multiplier left at 1.
        		spacing = UiUtil.convertPxToDp(mProparser.lineHeight);
        	}
        	mTextView.setLineSpacing(spacing, 1);
        }

        // Marquee scrolling needs the view to be selected, single-line and focusable. The gravity
        // set here overrides the one applied earlier.
        if(mProparser.viewType==ViewType.marquee){
            mTextView.setSelected(true);
            mTextView.setSingleLine();
            mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTextView.setFocusable(true);
            mTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTextView.setHorizontallyScrolling(true);
            mTextView.setFocusableInTouchMode(true);
        }
        
        //text colors not assigned: on oppo devices use #333333 as default color
        if(null == mProparser.textColors && UiUtil.isOppoDevice()){
        	mTextView.setTextColor(Color.parseColor("#333333"));
        }
        // Runs last, so it scales from the final text size set above.
        autoSizeText();
    }

    @Override
    public void putJsConfig(TScriptConfigHelper helper, String name) throws NoSuchMethodException {
        super.putJsConfig(helper, name);
        // Exposes innerText to script, with getInnerText as getter and setInnerText as setter.
        Method mtd = this.getClass().getMethod("setInnerText", String.class);
        helper.putFieldConfig(name, "innerText", this.getClass().getMethod("getInnerText"), mtd);
    }

    /**
     * Unlike setValue, this updates only the text, not the value, and renders it through getText
     * so markup and HTML apply. It then reruns auto-sizing and colours and queues the params with
     * AnimatorLayoutUtil. When onload has run and the view already shows this exact string, it
     * falls to the else branch and only records mLastText.
     */
    public void setInnerText(String value) {
        if (!TextUtils.equals(value, "undefined")) {
            mProparser.text = value;
            if (mWindow.isExecutedOnload() && !TextUtils.equals(mTextView.getText(), value)) {
        		autoSizeText();
        		setTextColor(true);
                mTextView.setText(getText());
                AnimatorLayoutUtil.getInstance().addParamToLayout(mProparser);
            } else {
                mLastText = value;
            }
        }
    }
    

	/**
	 * Active only when mFontSizeAdjust is set; it measures the text plus one trailing space. A
	 * zero width means the view is not yet measured, and it then gets 16 raw pixels. For example,
	 * with text 220 px wide, a view 200 px wide and size 40: scale = 222 / 200 = 1.11, so the new
	 * size is about 36.
	 */
	private void autoSizeText() {
		if (this.mProparser.mFontSizeAdjust) {
			float textWidth = mTextView.getPaint().measureText(getText() + " ");
			float viewWidth = mTextView.getMeasuredWidth();
			if (viewWidth == 0) {
				//view尚未测量
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16);
			} else if (textWidth > viewWidth) {
				float scale = (textWidth + 2) / viewWidth;
				float size = mTextView.getTextSize() / scale ;
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			}
		}
	}

    /**
     * Returns the raw text from the params, before markUp.
     */
    public String getInnerText() {
        return mProparser.text;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.mTextView = null;
    }
}
