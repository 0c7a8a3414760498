/*
 * Builds a linear container view and applies style settings to it: orientation, gravity, an
 * optional border with padding derived from the border width, and an optional shadow. Lazy loading
 * is switched off for any orientation other than vertical.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.view.WeBasicLinearLayout;

import java.util.Map;

/**
 * LinearLayout Component
 */
public class WeAppLinearLayout extends WeAppContainer {

	public WeAppLinearLayout(Activity context,
			WeAppComponentDO configurableViewDO, View view,
			WeAppEngine uiEngine, Map<String, Object> params) {
		super(context, configurableViewDO, view, uiEngine, params);
	}

	@Override
	protected void initView() {
		view = new WeBasicLinearLayout(context); 
		
		// lazy load stays open only for vertical layouts
		if(this.configurableViewDO != null && (this.mStyleManager != null && this.mStyleManager.getRealOrientation() != LinearLayout.VERTICAL)){
			// The flag is cleared on the shared config object, so later readers of isLazyLoadOpen
			// see it off; with no config or style manager it keeps its configured value.
			this.configurableViewDO.isLazyLoadOpen = false; 
		}
	}
	
	@Override
	protected void bindingCSS(){
		super.bindingCSS();
		if(view != null && view instanceof LinearLayout && configurableViewDO != null && mStyleManager != null){
			WeBasicLinearLayout _view = (WeBasicLinearLayout)view;
			_view.setOrientation(mStyleManager.getRealOrientation());
			
			// A gravity of zero or less leaves the layout's default gravity untouched.
			if (mStyleManager.getGravity() > 0){
				_view.setGravity(mStyleManager.getRealGravity());
			}
			
			if (mStyleManager.getBorderWidth() > 0) {
				if (!StringUtils.isEmpty(mStyleManager.getBorderColor())) {
					int borderColor = AndroidUtils.getColor(mStyleManager.getBorderColor());
					// Integer.MIN_VALUE is treated as a color string that did not parse, so no
					// border color is set.
					if (borderColor != Integer.MIN_VALUE) {
						_view.setBorderColor(borderColor);
					}
				}
				
				//for padding
				int defautPadding = 2 + (getSize(mStyleManager.getBorderWidth()));
				// Any side with zero padding gets the default of 2 plus the scaled border width,
				// e.g. a border scaling to 3 gives 5 on each unpadded side; the same value is then
				// used as the border width.
				_view.setPadding(mStyleManager.getPaddingLeft() == 0? defautPadding: getSize(mStyleManager.getPaddingLeft()), 
						mStyleManager.getPaddingTop() == 0? defautPadding: getSize(mStyleManager.getPaddingTop()), 
						mStyleManager.getPaddingRight() == 0? defautPadding: getSize(mStyleManager.getPaddingRight()), 
						mStyleManager.getPaddingBottom() == 0? defautPadding: getSize(mStyleManager.getPaddingBottom()));
				_view.setBorderWidth(defautPadding);
			}
			
			if(!StringUtils.isEmpty(mStyleManager.getShadowColor())){
				int shadowColor = AndroidUtils.getColor(mStyleManager.getShadowColor());
				if (shadowColor != Integer.MIN_VALUE) {
					_view.setShadowColor(shadowColor);
				}
				// The vertical offset is applied whenever a shadow color string is present, even
				// if that string fails to parse.
				_view.setShadowOffsetY(getSize(mStyleManager.getShadowOffsetY()));
			}
			
		}
		
	}

	@Override
	public ViewGroup getRealView() {
		return (ViewGroup) view;
	}
	
	@Override
	public void removeView(View childView) {
		ViewGroup _view = (ViewGroup) this.view;
		// A null child is ignored.
		if(childView != null){
			_view.removeView(childView);
		}
	}
}
