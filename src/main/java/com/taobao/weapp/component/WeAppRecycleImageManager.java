/*
 * Keeps a list of image-bearing components and, on each loadImage pass, loads images for those on
 * or near the screen and releases images for those far from it. addImage registers a component
 * once, and loadImage walks the list in order and hands each component to setImage, which picks a
 * per-type action. Banners and sliders resume or stop autoplay, reloadable components reload or
 * clear, and plain image views get or lose a drawable through the component's image adapter. While
 * the fling flag set through setFiling is true, loadImage stops at its next check. recycleImages
 * posts a recycle of the engine's image download adapter onto the UI thread.
 */
package com.taobao.weapp.component;

import android.widget.ImageView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.defaults.WeAppBanner;
import com.taobao.weapp.component.defaults.WeAppImageView;
import com.taobao.weapp.component.defaults.WeAppSliderView;
import com.taobao.weapp.component.interfaces.IWeappReloadComponent;
import com.taobao.weapp.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Weapp循环图片管理器
 * 
 */
public class WeAppRecycleImageManager {
	public static final int RECYCLE_MIN_WIDTH = 50;
	public static final int RECYCLE_MIN_HEIGHT = 50;
	/**
	 * The visible band reaches 300 px past both screen edges. With SCREEN_HEIGHT 1920, a top at
	 * y=2100 still counts as visible because 2100-1920=180 < 300, while y=2300 does not.
	 */
	private static final int VISIBLE_TOP_SPACE = -300;
	private static final int VISIBLE_BOTTOM_SPACE = 300;

	private boolean isReCycleImage = true;
	/**
	 * When true, loadImage stops before touching the next component, so no loads or releases
	 * happen during the fling.
	 */
	private boolean isFiling = false;
	private ArrayList<WeAppComponent> allImages = new ArrayList<WeAppComponent>();

	public boolean isReCycleImage() {
		return isReCycleImage;
	}

	public void setReCycleImage(boolean isReCycleImage) {
		this.isReCycleImage = isReCycleImage;
	}

	public ArrayList<WeAppComponent> getAllImages() {
		return allImages;
	}

	/**
	 * Returns false and adds nothing when the component is already listed, as decided by contains.
	 */
	public boolean addImage(WeAppComponent mWeAppComponent) {
		boolean result = false;
		if (allImages != null && !allImages.contains(mWeAppComponent)) {
			allImages.add(mWeAppComponent);
			result = true;
		}
		return result;
	}
	
	public void loadImage(){
		for(int i=0;i<allImages.size();i++){
			if(isFiling()){
				break;
			}
			WeAppComponent mWeAppComponent = allImages.get(i);
			// An ImageView that already shows a drawable is marked loaded, and loaded components
			// are skipped entirely, so this pass neither reloads nor releases them.
			if(mWeAppComponent.view instanceof ImageView 
					&&  ((ImageView)mWeAppComponent.view).getDrawable()!=null){
				mWeAppComponent.isImageLoaded = true;
			}
			if(mWeAppComponent.isImageLoaded){
				continue;
			}
			int[] location = new int[2];
			if(mWeAppComponent == null || mWeAppComponent.view == null){
				continue;
			}
			mWeAppComponent.view.getLocationOnScreen(location);
			// A component counts as on screen if its top lies in (-300, SCREEN_HEIGHT+300), or if
			// it straddles the top edge with top <= 0 and bottom > 0. For example, a 1000 px view
			// with top at -800 matches the second test.
			if((location[1] > VISIBLE_TOP_SPACE && location[1] - ViewUtils.SCREEN_HEIGHT < VISIBLE_BOTTOM_SPACE) || 
					(mWeAppComponent.view.getHeight() + location[1] > 0 && location[1] <= 0)){
				// A list-sourced WeAppImageView whose reported location is exactly (0,0) is
				// handled as off screen and cleared instead of loaded.
				if(location[1] == 0 && location[0] == 0 && mWeAppComponent instanceof WeAppImageView && mWeAppComponent.configurableViewDO != null && mWeAppComponent.configurableViewDO.isFromList()){ 
					setImage(null,mWeAppComponent,false);
				}else{
					// The URL comes from the view tag stored under the hash of "isPhenix".
					// setImage turns it into a string and uses null when there is no tag.
					setImage(mWeAppComponent.view.getTag("isPhenix".hashCode()),mWeAppComponent,true);
				}
			}else{
				setImage(null,mWeAppComponent,false);
				// Clearing the flag lets a later pass load this component again once it scrolls
				// back into the band.
				mWeAppComponent.isImageLoaded = false;
			}
		}
	}
	
	public boolean isFiling() {
		return isFiling;
	}

	public void setFiling(boolean isFiling) {
		this.isFiling = isFiling;
	}

	public void destroy() {
		if (allImages != null) {
			allImages.clear();
		}
	}
	
	public void recycleImages(final WeAppEngine engine){
		// Nothing is posted unless the engine, its download adapter and its context are all
		// present. The recycle then runs later on the UI thread, not during this call.
		if(engine != null && engine.getImageDownloadAdapter() != null && engine.getContext() != null){
			engine.getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					engine.getImageDownloadAdapter().recycle();
				}
			});
		}
		
	}
	
	/**
	 * isInScreen true loads or resumes, and false releases or pauses. Components without an image
	 * adapter are ignored in both cases.
	 */
	private void setImage(Object object,WeAppComponent mWeAppComponent,boolean isInScreen){
		String tag = null;
		if(mWeAppComponent == null || mWeAppComponent.getImageAdapter() == null){
			return;
		}

		if(isInScreen){
			if(mWeAppComponent instanceof WeAppBanner){
				((WeAppBanner)mWeAppComponent).reLoadImage(true);
				((WeAppBanner)mWeAppComponent).resumePlay();
				// Banners return here after reloading every page and resuming autoplay.
				return;
			}else if(mWeAppComponent instanceof WeAppSliderView){
				((WeAppSliderView)mWeAppComponent).resumePlay();
			}else if(mWeAppComponent instanceof IWeappReloadComponent){
				((IWeappReloadComponent)mWeAppComponent).reLoadImage(true);
			} else if(mWeAppComponent.view != null){
				// A plain view that already has a drawable is left as is, which avoids reloading
				// an image that is shown.
				if(((ImageView)mWeAppComponent.view).getDrawable() != null){
					return;
				}
				if(object != null){
					tag = object.toString();
				}
				mWeAppComponent.getImageAdapter().setImageDrawable(tag, (ImageView) mWeAppComponent.view, mWeAppComponent.parentView, mWeAppComponent.getDataManager().getImageQualityFromDataBinding());
			}
		}else{
			if(mWeAppComponent instanceof WeAppBanner){
				((WeAppBanner)mWeAppComponent).invisibleStopPlay();
				((WeAppBanner)mWeAppComponent).reLoadImage(false);
			}else if(mWeAppComponent instanceof IWeappReloadComponent){
				((IWeappReloadComponent)mWeAppComponent).reLoadImage(false);
			}else if(mWeAppComponent instanceof WeAppSliderView){
				((WeAppSliderView)mWeAppComponent).invisibleStopPlay();
			}else{
				// Passing a null URL asks the adapter to clear the view's image.
				mWeAppComponent.getImageAdapter().setImageDrawable(null, (ImageView) mWeAppComponent.view, mWeAppComponent.parentView, mWeAppComponent.getDataManager().getImageQualityFromDataBinding());
			}
		}		
	}
}
