/*
 * Provides an image component. initView picks a round or a plain image view based on the style.
 * bindingCSS sets a fixed or random height from the data binding and centre-crop scaling.
 * bindingData asks the engine to load the bound "url" and registers images that are large enough,
 * or have a negative size, with the engine's recycle image manager.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentManager;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.view.RoundImageView;
import com.taobao.weapp.view.WeBasicImageview;

import java.util.Map;
import java.util.Random;

/**
 * 图片组件
 */
public class WeAppImageView extends WeAppComponent {

	public WeAppImageView(Activity context, WeAppComponentDO configurableViewDO, View parentView,
			WeAppEngine engine, Map<String, Object> componentDataPool) {
		super(context, configurableViewDO, parentView, engine, componentDataPool);
	}

	@Override
	protected void initView() {
		if(configurableViewDO != null && mStyleManager!= null && mStyleManager.isCircle()){//初始化圆形图片
			view = new RoundImageView(context);
		}else{
			view = new WeBasicImageview(context);
		}
	}

	@Override
	protected void bindingCSS() {
		super.bindingCSS();
		if (null != view && view instanceof ImageView) {
			String height = mDataManager.getImageRealHeightFromDataBinding();
			String maxHeight = mDataManager.getImageMaxHeightFromDataBinding();
			String minHeight = mDataManager.getImageMinHeightFromDataBinding();
			
			// A fixed height from the binding takes priority; the random range is used only when
			// there is no fixed height and both the minimum and maximum are present.
			if (!StringUtils.isEmpty(height)) {
				//自定义高度
				float h = Float.parseFloat(height);
				view.getLayoutParams().height = getSize(h);
			}
			else if(!StringUtils.isEmpty(minHeight)&&!StringUtils.isEmpty(maxHeight)){//高度随机
				
				int max = (int) Float.parseFloat(maxHeight);
				
				int min = (int) Float.parseFloat(minHeight);
			
				// For example, with min 100 and max 300, nextInt gives a value from 0 to 299, and
				// taking it modulo 201 then adding 100 gives a height between 100 and 300.
				int nextHeight = new Random().nextInt(max) % (max - min + 1)
				+ min;
				
				//设置随机高度
				view.getLayoutParams().height = getSize(nextHeight);
				
			}
			
			((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}
	
	@Override
	protected void bindingData() {
		super.bindingData();
		
		if (this.view != null && this.view instanceof ImageView) {
			// Loading needs both the config and the engine, because the engine carries the load
			// message and owns the recycle manager.
			if(configurableViewDO != null && engine != null){
				ImageView imageview = (ImageView) view;
				//如果是在图片列表中
				if(configurableViewDO.isFromList()){
					/**
					 * 设置imageview 图片为Null
					 */
					imageview.setImageDrawable(null);
					// List images use a separate load message, and the old image is cleared first
					// so it does not show while the new one loads.
					engine.sendMessage(WeAppMessageCenter.MsgType.LOAD_LIST_IMAGE, this,imageview, mDataManager.getStringFromDataBinding("url"));
					// This follows the same size rule as the non-list case: both width and height
					// must be at least 50, or negative.
					if ((mStyleManager.getWidth() >= 50 || mStyleManager.getWidth() < 0)
							&& (mStyleManager.getHeight() >= 50 || mStyleManager.getHeight() < 0)) {
						engine.getRecycleImageManager().addImage(this);
					}
				}else{
					engine.sendMessage(WeAppMessageCenter.MsgType.LOAD_IMAGE, this, imageview, mDataManager.getStringFromDataBinding("url"));
					//宽、高不小于50（或为负值）时才加入图片回收管理
					if ((mStyleManager.getWidth() >= 50 || mStyleManager.getWidth() < 0)
							&& (mStyleManager.getHeight() >= 50 || mStyleManager.getHeight() < 0)) {
						
						engine.getRecycleImageManager().addImage(this);
					}
				}
				
			}
		}
	}
	
	protected void setVisible() {
		if (mStyleManager != null && configurableViewDO != null && view != null) {
			// The visibility comes from the style manager and is applied before the GONE check
			// below.
			view.setVisibility(mStyleManager.getRealVisible());
			/**
			 * 隐藏且类型未注册组件类时，隐藏该view的相关属性
			 */
			if (view.getVisibility() == View.GONE && WeAppComponentManager.getComponentClass(configurableViewDO.type) == null) {
				hideViewAttribute();
			}
			
		}
	}
}
