/*
 * Shows a countdown timer. initView builds a WeBasicCountDownTimerView and registers this
 * component as its listener. bindingCSS copies the text colour, text size, background colour and
 * window colour from the style manager onto it. bindingData reads the bound value as a number and
 * passes it to setFurtureTime. When the view reports that the countdown has ended, the
 * "onTimerDidEnd" event is raised, and destroy detaches the listener and drops the view.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.view.WeBasicCountDownTimerView;

import java.util.Map;

/**
 * 倒计时器组件
 */

public class WeAppCountDownTimerView extends WeAppComponent implements WeBasicCountDownTimerView.CountDownTimerListener {

	public WeAppCountDownTimerView(Activity context, WeAppComponentDO configurableViewDO,
			View parentView, WeAppEngine engine, Map<String, Object> componentDataPool) {
		super(context, configurableViewDO, parentView, engine, componentDataPool);
	}

	@Override
	protected void initView() {
		// The view is built only once, so calling initView again keeps the existing timer and its
		// listener.
		if (view == null) {
			view = new WeBasicCountDownTimerView(context,engine);
			((WeBasicCountDownTimerView) view).setListener(this);
		}
	}

	@Override
	protected void bindingCSS() {
		super.bindingCSS();
		// Returns early unless the view is a LinearLayout and both the component config and the
		// style manager exist, because the casts and style reads below need all three.
		if (view == null || !(view instanceof LinearLayout) || configurableViewDO == null
				|| mStyleManager == null) {
			return;
		}

		WeBasicCountDownTimerView timer = (WeBasicCountDownTimerView) view;

		// 字体颜色;
		int fontColor = AndroidUtils.getColor(this.mStyleManager.getTextColor());
		// Integer.MIN_VALUE is the result the code treats as "no usable colour", so the text
		// colour is left unchanged in that case.
		if (fontColor != Integer.MIN_VALUE) {
			timer.setTextColor(fontColor);
		}

		// 字体大小
		if (this.mStyleManager.getFontSize() > 0) {
			timer.setTextSize(getTextSize());
		}
		
		// set background color
		if (!TextUtils.isEmpty(this.mStyleManager.getBackgroundColor())) {
			// The style value is resolved through the data pool first, and the result is used only
			// if it is a "#" colour string that parses.
			String color = mDataManager.getStringFromDataPool(this.mStyleManager.getBackgroundColor());
			if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
				int bg = AndroidUtils.getColor(color);
				if (bg != Integer.MIN_VALUE) {
					timer.setmBackGroundColor(bg);
				}
			}
		}
		
		// set window background color
		if (!TextUtils.isEmpty(this.mStyleManager.getWindowColor())) {
			// The window colour follows the same rules as the background colour: it is resolved
			// through the data pool, must start with "#", and a result of Integer.MIN_VALUE is
			// ignored.
			String color = mDataManager.getStringFromDataPool(this.mStyleManager.getWindowColor());
			if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
				int win = AndroidUtils.getColor(color);
				if (win != Integer.MIN_VALUE) {
					timer.setWindowColor(win);
				}
			}
		}
	}

	/**
	 * 数据绑定和事件绑定
	 */
	protected void bindingData() {
		super.bindingData();
		if (null != view) {
			String furtureTimeStr = mDataManager.getValueFromDataBinding();
			
			// Non-numeric text and NaN are skipped, and longValue drops the fraction, e.g. "12.9"
			// becomes 12.
			if(!StringUtils.isEmpty(furtureTimeStr)){
				Float furtureTime;
				try {
					furtureTime = Float.valueOf(furtureTimeStr);
				} catch (NumberFormatException e) {
					return;
				}
				if(!furtureTime.isNaN()){
					long furtureLong = furtureTime.longValue();
					((WeBasicCountDownTimerView) view).setFurtureTime(furtureLong);
				}

			}
		}
	}

	/**
	 * 获取字体大小
	 */
	public float getTextSize() {
		// Returns 0 when there is no config or style manager; bindingCSS never sets a size of 0
		// because it calls this only when the font size is positive.
		if (configurableViewDO == null || mStyleManager == null) {
			return 0f;
		}
		float textsize = mStyleManager.getFontSize();
		// 窄屏时字体缩小2
		if(WeAppEnvironment.getCurrentApplication().getResources().getDisplayMetrics().widthPixels < WeAppEnvironment.BASE_WIDTH){
			// On screens narrower than BASE_WIDTH the font shrinks by 2 before conversion. For
			// example, a font size of 14 becomes 12, goes through getTextSize(float), and the
			// result is converted with px2sp.
			textsize -= 2;
			textsize = (float) ViewUtils.px2sp(getTextSize(textsize));
		}else{
			textsize = ViewUtils.px2sp(getTextSize(textsize));	
		}
		return textsize;
	}

	@Override
	public void onTimerDidEnd() {
		// Called by the timer view when the countdown finishes, and forwards that to the
		// component's event handlers.
		triggerEvent("onTimerDidEnd");
	}
	public void destroy(){
		super.destroy();
		// Releasing the listener stops the timer view from calling back into this component after
		// teardown, and nulling the view lets a later initView build a fresh timer.
		if(view!=null){
			((WeBasicCountDownTimerView)view).releaseListener();
			view = null;
		}
	}
}
