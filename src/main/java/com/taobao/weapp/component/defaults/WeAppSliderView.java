/*
 * Builds a carousel as a FrameLayout root holding a WeBasicViewPager and a CirclePageIndicator of
 * dots; the engine adds both to the root through ADD_VIEW messages. init creates the page list
 * before super.init, then hides the dots if the style asks, attaches a SliderTabViewPageAdapter
 * over the list to the pager and indicator, and starts the autoplay timer. addSubview turns each
 * child component's view into a page by appending it to the list, and refreshView notifies the
 * adapter. getView returns the root, while getRealView returns the pager.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.view.CirclePageIndicator;
import com.taobao.weapp.view.SliderTabViewPageAdapter;
import com.taobao.weapp.view.WeBasicViewPager;

import java.util.ArrayList;
import java.util.Map;

/**
 * 轮播视图
 * 数据源为viewPager的数据源
 * 包含圆点指示器
 */
public class WeAppSliderView extends WeAppAutoplayView {
	public boolean isInitSuccess = Boolean.FALSE;
	private ArrayList<View> mTabBodyViewsList;
	private CirclePageIndicator mIndicator;
	private SliderTabViewPageAdapter pager;
	private FrameLayout mSliderViewRoot;
	
	public WeAppSliderView(Activity activity, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> input) {
		super(activity, configurableViewDO, parentView, engine, input);
	}
	
	@Override
	protected void initView() {
		// The pager fills the root; the indicator is laid over it by bindIndicatorCss.
		this.mSliderViewRoot = new FrameLayout(this.context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		mViewPager = new WeBasicViewPager(this.context);
		mViewPager.setLayoutParams(layoutParams);
		
		/**
		 * 指示器
		 */
		mIndicator = new CirclePageIndicator(this.context);
		
		
		// Without an engine the pager and indicator are never added to the root, and the slider is
		// not registered for image recycling.
		if(this.engine != null){
		    this.engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, mSliderViewRoot, mViewPager);
		    this.engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, mSliderViewRoot, mIndicator);
		    
			/** 注册图片回收不可见时清图 **/
			engine.getRecycleImageManager().addImage(WeAppSliderView.this);
		}
		this.view = mSliderViewRoot;
	}
	
	@Override
	protected void init() {
		// The list is created before super.init, so any addSubview call made during it has a list
		// to append to.
		initBaseData();
		super.init();
		hidePoint();
		// The adapter and indicator are wired only after super.init, and the timer starts last.
		setAdapter();
		addTimer();
	}
	
	@Override
	protected void bindingCSS() {
		super.bindingCSS();
		bindIndicatorCss();
	}
	
	/**
	 * 设置指示器css
	 */
	protected void bindIndicatorCss() {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// indicatorMarginBottom may be a String, parsed as a double and truncated ("12.7" gives
		// 12), or a Number. Any other value keeps the default of 15, and the result is scaled by
		// getSize. A non-numeric string throws NumberFormatException.
		Object indictorMarginBottomObj = mStyleManager.getExtStyleBinding() != null ? mStyleManager.getExtStyleBinding().get("indicatorMarginBottom") : null;
		int indictorMarginBottom = 15;
        if(indictorMarginBottomObj != null){
            if(indictorMarginBottomObj instanceof String){
                indictorMarginBottom = (int)Double.parseDouble((String)indictorMarginBottomObj);
            }else if(indictorMarginBottomObj instanceof Number){
                indictorMarginBottom = ((Number)indictorMarginBottomObj).intValue();
            }
        }
		layoutParams.setMargins(0, 0, 0, getSize(indictorMarginBottom));
		// Dots sit centred at the bottom with 10dp horizontal and 5dp vertical padding.
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		mIndicator.setPadding(ViewUtils.dip2px(10.0F), ViewUtils.dip2px(5.0F), ViewUtils.dip2px(10.0F), ViewUtils.dip2px(5.0F));
		mIndicator.setLayoutParams(layoutParams);
	}
	
	/**
	 * 隐藏点
	 */
	private void hidePoint(){
		if(configurableViewDO == null || mStyleManager == null){
			return;
		}
		if(mStyleManager.isPointHide()){
			// GONE removes the indicator from layout entirely, not just from view.
			mIndicator.setVisibility(View.GONE);
		}
	}
	
	private void setAdapter(){
		//设置adapter
		pager = new SliderTabViewPageAdapter(this.mTabBodyViewsList, null,mViewPager);
		mViewPager.setAdapter(pager);
		//关联指示器和viewPager
		mIndicator.setViewPager(mViewPager);
	}
	
	private void initBaseData(){
		this.mTabBodyViewsList = new ArrayList<View>();
	}
	
	@Override
	public View getView(){
		return mSliderViewRoot;
	}
	
	@Override
	public boolean addSubview(WeAppComponent parent, View child, boolean adjust2NativeView) {
		boolean result = false;
		// The parent component's view, not child, is stored as the page. The call fails and
		// returns false once destroy has nulled the pager, and adjust2NativeView is ignored.
		if(parent != null && parent.getView() != null && child != null && (getRealView() instanceof ViewPager)){
			this.mTabBodyViewsList.add(parent.getView());
			result = true;
		}
		return result;
	}
	
	private void initRect() {
		if (this.parentView == null || this.configurableViewDO == null || this.configurableViewDO.styleBinding == null) {
			return;
		}
		int rectWidth = getSize(this.mStyleManager.getWidth());
		int rectHeight = getSize(this.mStyleManager.getHeight());
		// A non-positive styled height falls back to the full screen height.
		if(rectHeight <= 0){
			rectHeight = ViewUtils.SCREEN_HEIGHT;			
		}
		this.view.getLayoutParams().height = rectHeight;
	}
	
	@Override
	public ViewGroup getRealView() {
		return mViewPager;
	}
	
	@Override
	public void refreshView(){
		super.refreshView();
		if(this.view != null){
		    // After pages are added or removed, the adapter is told the data changed.
		    notifyDataSetChanged();
		}
	}
	
	@Override
	public void notifyDataSetChanged(){
	    if(this.pager != null){
	        this.pager.notifyDataSetChanged();
	    }
	}
	
	@Override
	public void removeView(View view) {
		// List.remove drops only the first matching entry; an empty list is left alone.
		if (this.mTabBodyViewsList != null && this.mTabBodyViewsList.size() > 0){
			this.mTabBodyViewsList.remove(view);
		}
	}
	
	@Override
	protected void setVisible(){
		super.setVisible();
	}
	
	@Override
	protected void setLayout(){
		super.setLayout();
		// Skipped after destroy, when getRealView is null. Otherwise the root is sized to the
		// scaled styled width and height, which needs its layout params to exist.
		if(getRealView() instanceof ViewPager){
			int width = getSize(this.mStyleManager.getWidth());
			int height = getSize(this.mStyleManager.getHeight());
			mSliderViewRoot.getLayoutParams().height = height;
			mSliderViewRoot.getLayoutParams().width = width;
		}
		
		
	}

    @Override
    public void destroy() {
        super.destroy();
        if(mViewPager != null){
            // Clearing the reference makes getRealView return null, which turns addSubview and
            // setLayout into no-ops.
            mViewPager.removeAllViews();
            mViewPager = null;
        }
    }
}
