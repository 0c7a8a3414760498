/*
 * Provides a text input component in three forms: plain field, text area or password, chosen from
 * the component type. bindingCSS picks the form and applies colours, keyboard type, gravity, line
 * limits, font and decoration. bindingData fills in the hint and the bound text, adding the prefix
 * and suffix. As the user types, the WeBasicEditText callbacks copy the text into the data pool
 * under "_form" and raise the focus, input, blur and change events. The blur callback runs form
 * validation first. mViewtype is set only in bindingCSS, and bindingData reads it.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.form.validate.FormValidateHelper;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.taobao.weapp.view.WeBasicEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 文本输入框组件
 * 
 */

public class WeAppEditText extends WeAppComponent implements WeBasicEditText.EditTextListener {

	private enum VIEWTYPE {
		TEXTFILED, TEXTAREA, PASSWORD
	};

	/**
	 * This is null until bindingCSS runs; while it is null, bindingData handles the field as a
	 * non-password one.
	 */
	private VIEWTYPE mViewtype;

	@Override
	public void onFocus(EditText editText, String textFromEditText) {
		triggerEvent("focus");
	}

	@Override
	public void onInput(EditText editText, String textFromEditText, int start, int before, int lengthAfter) {
		// The data pool is updated before the event fires, so handlers of "input" see the new text
		// under "_form".
		changeData(textFromEditText);
		triggerEvent("input");
	}

	@Override
	public void onBlur(EditText editText, String textFromEditText) {
		// Validation runs before "blur" is raised, so blur handlers run after this component has
		// been validated.
		FormValidateHelper.valdateByComponent(this);
		triggerEvent("blur");
	}
	
	@Override
	public void onChange(EditText editText, String textFromEditText) {
		changeData(textFromEditText);
		triggerEvent("change");
	}

	public WeAppEditText(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> componentDataPool) {
		super(context, configurableViewDO, parentView, engine, componentDataPool);
	}

	/**
	 * 根据样式设置输入框的外观
	 */

	@Override
	protected void bindingCSS() {
		super.bindingCSS();

		if (view == null || !(view instanceof EditText) || configurableViewDO == null 
				|| mStyleManager == null) {
			return;
		}

		// Any type other than "password" or "textArea" counts as a single-line text field.
		if ("password".equals(configurableViewDO.type)) {
			mViewtype = VIEWTYPE.PASSWORD;
		} else if ("textArea".equals(configurableViewDO.type)) {
			mViewtype = VIEWTYPE.TEXTAREA;
		}  else {
			mViewtype = VIEWTYPE.TEXTFILED;
		}
		EditText edittext = (EditText) view;
		// 设置是否可用
		edittext.setEnabled(true);
		edittext.setEllipsize(TruncateAt.END);
		

		// 设置字体颜色和提示文字颜色
		int fontColor = AndroidUtils.getColor(mStyleManager.getTextColor());
		if (fontColor != Integer.MIN_VALUE) {
			edittext.setTextColor(fontColor);
		}

		int hitTextColor = AndroidUtils.getColor(mStyleManager.getPlaceholderTextColor());
		if(hitTextColor != Integer.MIN_VALUE){
			edittext.setHintTextColor(hitTextColor);
		}

		// 设置键盘输入类型
		String type = mStyleManager.getKeybordTypeType();

		// A keyboard type of "number" gives a numeric keyboard and any other non-null value gives
		// a text keyboard. When the type is null, the current input type is kept.
		if (type != null) {
			if ("number".equals(type)) {
				edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else {
				edittext.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		}

		// A positive gravity value is mapped through getRealGravity; 0 or less falls back to
		// vertical centring.
		if (mStyleManager.getGravity() > 0) {
			edittext.setGravity(mStyleManager.getRealGravity());
		} else {
			edittext.setGravity(Gravity.CENTER_VERTICAL);
		}

		
		if (mStyleManager.getMaxWidth() > 0) {
			edittext.setMaxWidth(getSize(mStyleManager.getMaxWidth()));
		}

		// 加粗
		if (mStyleManager.isFontBold()) {
			edittext.getPaint().setFakeBoldText(true);
		}

		// 斜体
		if (mStyleManager.getFontStyle() == 2) {
			edittext.setTypeface(edittext.getTypeface(), Typeface.ITALIC);
		}

		// A text area is limited to the style's line count, while the password and plain forms are
		// forced to one line.
		if (mViewtype == VIEWTYPE.TEXTAREA) {
			edittext.setMaxLines(this.mStyleManager.getLines());
		} else if (mViewtype == VIEWTYPE.PASSWORD) {
			edittext.setSingleLine(true);
			// This runs after the keyboard-type step, so a password field always gets a
			// text-password input type, even when the keyboard type is "number".
			edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		else {
			edittext.setSingleLine(true);
		}
		
		if(mStyleManager.getFontSize() > 0){
			edittext.setTextSize(getTextSize());
		}
		
		// A line type of 2 draws strike-through text and 3 draws underlined text, both with
		// anti-aliasing. Any other non-zero value leaves the paint flags unchanged.
		if (mStyleManager.getLineType() != 0) {
			switch (mStyleManager.getLineType()) {
			case 2:
				edittext.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				break;
			case 3:
				edittext.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 获取字体大小
	 */
	public float getTextSize() {
		if (configurableViewDO == null || mStyleManager == null) {
			return 0f;
		}
		
		float textsize = 0;

		// Narrow screens reduce the font size by 2 before the same conversion that wider screens
		// use. For example, 16 becomes 14, which goes through getTextSize(float) and then px2sp.
		if(WeAppEnvironment.getCurrentApplication().getResources().getDisplayMetrics().widthPixels < WeAppEnvironment.BASE_WIDTH){
			textsize = mStyleManager.getFontSize();
			textsize -= 2;
			textsize = (float) ViewUtils.px2sp(getTextSize(textsize));
		}else{
			textsize = mStyleManager.getFontSize();
			textsize = ViewUtils.px2sp(getTextSize(textsize));
		}
		
		return textsize;
	}

	/**
	 * 初始化容器组件的view
	 */
	@Override
	protected void initView() {

		// 初始化输入框
		view = new WeBasicEditText(context,mStyleManager.getTypeface());
		((WeBasicEditText) view).setListener(this);
	}

	/**
	 * 绑定数据、事件
	 */
	@Override
	protected void bindingData() {
		super.bindingData();
		if (view == null || !(view instanceof TextView)) {
			return;
		}

		TextView textViewWidget = (TextView) view;

		String placeholderValue = mDataManager.getPlaceholderValueromDataBinding();
		// An empty or missing placeholder becomes an empty hint, which clears any earlier hint.
		String holderValue = TextUtils.isEmpty(placeholderValue) ? "" : placeholderValue;
		textViewWidget.setHint(String.valueOf(holderValue));
		if (ApkDebugUtils.isApkDebugable()) {
			WeAppLogger.print("WeAppOpt secureTextView set hint");
		}
		// Password fields are not filled from the data binding; only the hint is set for them.
		if (mViewtype == VIEWTYPE.PASSWORD) {
		} else {
			String showText = null;
			String text = mDataManager.getValueFromDataBinding();

			// An empty bound value shows as an empty string without the prefix or suffix;
			// otherwise the shown text is prefix, then value, then suffix.
			if (TextUtils.isEmpty(text)) {
				showText = "";
			} else {
				String prefix = mDataManager.getStringFromDataBinding("prefix");
				String suffix = mDataManager.getStringFromDataBinding("suffix");
				

				StringBuilder sb = new StringBuilder();
				sb.append(prefix).append(text).append(suffix);
				showText = sb.toString();
			}

			// Comparing with the current text avoids calling setText when nothing changed, which
			// leaves the existing text and cursor as they are.
			CharSequence oldText = textViewWidget.getText();
			// 文本不一样的时候才值重置。
			if (oldText != null && oldText.toString().equals(showText)) {
				if (ApkDebugUtils.isApkDebugable()) {
					WeAppLogger.print("WeAppOpt textView src text equals dest,donot set");
				}
			} else {
				textViewWidget.setText(showText);
			}
		}
	}

	/**
	 * 通过DataBinding的元素，结构为："viewId"： "text"。触发改变的时候，将绑定的viewid对应的的数值进行修改
	 * 
	 * @param text
	 */
	private void changeData(String text) {
		// Writes nothing when the component has no viewId. Otherwise it puts a new one-entry map
		// from viewId to text into the data pool under "_form".
		if (this.configurableViewDO.viewId != null) {
			Map<Object, Object> data = new HashMap<Object, Object>();
			data.put(this.configurableViewDO.viewId, text);
			mDataManager.putToDataPool("_form", data);
		}
	}

	private Object special(WeAppComponent comp, String key, Object value) {
		if (!TextUtils.isEmpty(key) && comp != null && value != null) {
			if (value.toString().startsWith("+") || value.toString().startsWith("-")) {
				String v = value.toString();
				try {
					String prev = comp.getDataManager().getStringFromDataPool(key);
					long pre = Long.parseLong(prev);
					String len = StringUtils.substring(v, 1, -1);
					if (v.startsWith("+")) {
						pre = pre + Long.parseLong(len);
					} else if (v.startsWith("-")) {
						pre = pre - Long.parseLong(len);
					}
					value = pre;
				} catch (Exception e) {
					WeAppLogger.printStackTrace(e);
				}

			}
		}
		return value;
	}

	public int getLazyLoadRecommendHeight() {
		// Suggests a placeholder height of 40dp, converted to pixels, for lazy loading.
		return ViewUtils.dip2px(40);
	}
	public void destroy(){
		super.destroy();
		// Releasing the listener stops the edit text from raising focus, input, blur or change
		// events on this component after teardown.
		if(view!=null){
			((WeBasicEditText)view).releaseListener();
		}
	}
}
