/*
 * Builds a relative container view and, when a border width is styled, applies the border color
 * and padding derived from that width.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.view.WeBasicRelativeLayout;

import java.util.Map;

/**
 * RelativeLayout Component
 */
public class WeAppRelativeLayout extends WeAppContainer {

	public WeAppRelativeLayout(Activity context, WeAppComponentDO configurableViewDO, View view, WeAppEngine uiEngine, Map<String, Object> params) {
		super(context, configurableViewDO, view, uiEngine, params);
	}

	@Override
	protected void initView() {
		view = new WeBasicRelativeLayout(context);
	}
	
	@Override
	protected void bindingCSS(){
		super.bindingCSS();
		if(view != null && view instanceof RelativeLayout && configurableViewDO != null && mStyleManager != null){
			WeBasicRelativeLayout _view = (WeBasicRelativeLayout)view;
			
			// A border width of zero or less leaves border and padding untouched here.
			if (mStyleManager.getBorderWidth() > 0) {
				if (!StringUtils.isEmpty(mStyleManager.getBorderColor())) {
					int borderColor = AndroidUtils.getColor(mStyleManager.getBorderColor());
					// Integer.MIN_VALUE marks a color string that did not parse, so no border
					// color is set.
					if (borderColor != Integer.MIN_VALUE) {
						_view.setBorderColor(borderColor);
					}
				}
				
				//for padding
				int defautPadding = getSize(mStyleManager.getBorderWidth() + 1.0F);
				// The default padding scales the border width plus one, e.g. a width of 2 gives
				// getSize(3.0), unlike the linear layout which adds 2 after scaling; it fills
				// every side whose padding is zero and also becomes the border width.
				_view.setPadding(mStyleManager.getPaddingLeft() == 0? defautPadding: getSize(mStyleManager.getPaddingLeft()), 
						mStyleManager.getPaddingTop() == 0? defautPadding: getSize(mStyleManager.getPaddingTop()), 
						mStyleManager.getPaddingRight() == 0? defautPadding: getSize(mStyleManager.getPaddingRight()), 
						mStyleManager.getPaddingBottom() == 0? defautPadding: getSize(mStyleManager.getPaddingBottom()));
				_view.setBorderWidth(defautPadding);
			}
			
		}
	}
	
	
}
