/*
 * Renders a text component as a WeBasicTextView created with the style typeface. bindingCSS
 * applies color, gravity, weight, line count, italics, size and strike or underline lines from the
 * style manager. bindingData takes the text from the expression value; when that is empty, it uses
 * the data-binding value wrapped in the "prefix" and "suffix" strings, or an empty string. The
 * text is only set when it differs from what is shown.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.taobao.weapp.view.WeBasicTextView;

import java.util.Map;

/**
 * 文字
 * 
 */
public class WeAppTextView extends WeAppComponent {

	public WeAppTextView(Activity activity, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> input) {
		super(activity, configurableViewDO, parentView, engine, input);
	}
	
	@Override
	protected void bindingCSS() {
		super.bindingCSS();
		if (this.view != null && this.view instanceof TextView && this.configurableViewDO != null && this.mStyleManager != null) {
			TextView textView = (TextView) this.view;
			// Every text view ends overflowing text with an ellipsis and drops the extra font
			// padding.
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setIncludeFontPadding(false);
			
			// The color is only applied when AndroidUtils.getColor does not return
			// Integer.MIN_VALUE.
			int textColor = AndroidUtils.getColor(this.mStyleManager.getTextColor());
			if (textColor != Integer.MIN_VALUE) {
			    textView.setTextColor(textColor);
			}
			if(this.mStyleManager.getGravity() > 0 ){
				textView.setGravity(this.mStyleManager.getRealGravity());
			}else{
				// Without a styled gravity, text is vertically centred.
				textView.setGravity(Gravity.CENTER_VERTICAL);
			}

			if(this.mStyleManager.getMaxWidth() > 0){
				textView.setMaxWidth(getSize(this.mStyleManager.getMaxWidth()));
			}

			// set fontWeight
			if (this.mStyleManager.isFontBold()) {
				textView.getPaint().setFakeBoldText(true);
				
			}
			
			// set line
			textView.setMaxLines(this.mStyleManager.getLines());
			// The line count always sets max lines; exactly 1 also switches to single-line mode.
			if(this.mStyleManager.getLines() == 1){
				textView.setSingleLine(true);
			}
			// set italic
			if (this.mStyleManager.getFontStyle() == 2) {
				// Passing the current typeface keeps the font family and only adds italics for
				// fontStyle 2.
				textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
			}
			
			if(this.mStyleManager.getFontSize() > 0){
			    textView.setTextSize(getTextSize());
			}

			int lineType = this.mStyleManager.getLineType();
			// Type 2 draws a strike-through and type 3 an underline. Both replace the paint flags
			// with that flag plus anti-aliasing, and other values leave the flags untouched.
			if(lineType != 0){
				switch(lineType){
				case 2:
					textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					break;
					
				case 3:
					textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					break;
					
				}
			}
		}
	}
	
	@Override
	public float getTextSize(){
	    // Returns 0 without config; bindingCSS only calls this when fontSize is positive.
	    if(this.configurableViewDO  == null || this.mStyleManager == null){
	        return 0;	        
	    }
	    
	    // Screens narrower than WeAppEnvironment.BASE_WIDTH use a font size 2 smaller, so 28
	    // becomes 26 before getTextSize(int) scales it. The pixel result is converted to sp for
	    // TextView.setTextSize.
	    int shrink = 2;
	    if(WeAppEnvironment.getCurrentApplication().getResources().getDisplayMetrics().widthPixels < WeAppEnvironment.BASE_WIDTH){
	        return ViewUtils.px2sp(getTextSize(this.mStyleManager.getFontSize() - shrink));
	    }else{
	        return ViewUtils.px2sp(getTextSize(this.mStyleManager.getFontSize()));
	    }
	}
	
	@Override
	protected void initView() {
		this.view = new WeBasicTextView(this.context, this.mStyleManager.getTypeface());
	}
	
	@Override
	protected void bindingData() {
		super.bindingData();
		if (this.view != null && this.view instanceof TextView) {
			TextView textView = (TextView) this.view;
			
			String textFromDP = this.mDataManager.getExpressionValue();
			
			//表达式无值时从binding 中取值 ，若为空，或者没有binding，则不显示值
			if(StringUtils.isEmpty(textFromDP)){
			    String value = this.mDataManager.getValueFromDataBinding();
			    if(TextUtils.isEmpty(value)){
			        textFromDP = "";
			    }else{
			        textFromDP = this.mDataManager.getStringFromDataBinding("prefix") + value + this.mDataManager.getStringFromDataBinding("suffix");
			    }
			}
			
			//先判断和原先的值是否相同  相同则不进行操作
			CharSequence originText = textView.getText();
			// Identical text is left in place instead of being set again.
			if(originText != null && originText.toString().equals(textFromDP)){
			    if(ApkDebugUtils.isApkDebugable()){
			        WeAppLogger.print("WeAppOpt textView src text equals dest,donot set");
			    }			                
			}else{
			    textView.setText(textFromDP);
			}
			
		}
	}
	
	@Override
	public int getLazyLoadRecommendHeight() {
	    // Fixed recommended height for lazy loading: 40dp converted to pixels.
	    return ViewUtils.dip2px(40.0F);
	}
}
