/*
 * Button component: builds a WeBasicButton with the style's typeface, applies the style settings,
 * and fills the text from data. bindingCSS applies text colour, gravity, end ellipsis, bold, line
 * count and font size. bindingData uses the expression value when it is non-empty and otherwise
 * the data binding value.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.view.WeBasicButton;

import java.util.Map;

public class WeAppButton extends WeAppComponent {

	public WeAppButton(Activity context,WeAppComponentDO componentDO, View parentView,
			WeAppEngine engine, Map<String, Object> attrs) {
		super(context,componentDO, parentView, engine,attrs);
	}

	@Override
	protected void bindingCSS() {
		super.bindingCSS();
		if(view !=null && view instanceof Button && configurableViewDO !=null && mStyleManager != null) {
			Button button = (Button) view;
			
			int textColor = AndroidUtils.getColor(mStyleManager.getTextColor());
			// Integer.MIN_VALUE is read as "no colour", and the button then keeps its default text
			// colour.
			if(textColor != Integer.MIN_VALUE){
				button.setTextColor(textColor);
			}
			
			// A gravity of 0 or less keeps the button's default gravity.
			if(mStyleManager.getGravity() > 0){
				button.setGravity(mStyleManager.getRealGravity());
			}
			
			button.setEllipsize(TextUtils.TruncateAt.END);
			
			if(mStyleManager.isFontBold()){
				TextPaint tp = button.getPaint();
				tp.setFakeBoldText(true);
			}
			
			// The line count is always applied. A count of 1 also forces single-line mode, so with
			// END ellipsis long text ends in an ellipsis.
			button.setLines(mStyleManager.getLines());
			if(mStyleManager.getLines() == 1){
				button.setSingleLine(true);
			}
			
			// Only a positive font size changes the text size, and the applied size comes from
			// getTextSize.
			if(mStyleManager.getFontSize() > 0){
				button.setTextSize(getTextSize());
			}
			
		}
	}

	@Override
	protected void initView() {
		view = new WeBasicButton(context,mStyleManager.getTypeface());
	}

	@Override
	protected void bindingData() {
		super.bindingData();
		if(view != null && view instanceof Button){
			String expressionValue = mDataManager.getExpressionValue();
			// A non-empty expression value takes precedence over the plain data binding value.
			String value = StringUtils.isEmpty(expressionValue) ? mDataManager.getValueFromDataBinding() : expressionValue;
			((Button)view).setText(value);
		}
	}
}
