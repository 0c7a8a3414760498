/*
 * Base class for detail-page views. It holds Android context objects, plus actions and child
 * components taken from an extras map, and records which image URL each AliImageView was asked to
 * show. loadImage records the view-to-URL pair and starts the load through the adapter registry's
 * image loader. onInvisible clears every recorded view by loading a null URL, and onVisible
 * reloads each recorded URL, so images are let go while hidden and come back when shown. destroy
 * cancels those loads and clears or nulls all held state, then sets destroyed. Subclasses supply
 * getRootView and may override makeView and bindData, whose defaults return null and true.
 */
package com.taobao.tao.detail.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.taodetail.AdapterRegistry;
import com.alibaba.taodetail.base.adapter.image.ImageOptions;
import com.alibaba.taodetail.base.adapter.image.ImageSize;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.detail.domain.template.android.ActionVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.util.DetailLog;
import com.taobao.tao.detail.vmodel.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 公用view的虚基类
 * 
 */
public abstract class CommView implements TradeViewHolder<BaseViewModel, BaseViewModel>, IView {

    private final String     tag                    = "CommView";

    /**
     * The caller's map, used in place: the constructor removes "actions" and "children" from it,
     * and destroy clears it.
     */
    protected Map<String, Object>     extras;
    protected Activity      activity;
    protected Application   application;
    protected LayoutInflater layoutInflater;
    protected Resources     resources;
    protected ArrayList<ActionVO>       actions;
    protected ArrayList<ComponentVO> children;
    /**
     * Set only by destroy in this class.
     */
    protected boolean       destroyed              = false;

    /**
     * Last URL requested for each image view, created on the first loadImage; each view appears
     * once, so a newer URL replaces the older one.
     */
    private HashMap<AliImageView, String> imageUrls;

    /**
     * Takes a value under "actions" or "children" only if it is an ArrayList, with an unchecked
     * element cast, then removes that key. The map must therefore be modifiable whenever either
     * key is present.
     */
    public CommView(Activity activity, Map<String, Object> extras) {
        this.activity = activity;
        application = this.activity.getApplication();
        layoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = application.getResources();
        this.extras = extras;

        if (this.extras != null && !this.extras.isEmpty()) {
            // parse actions
            Object actionsOb = this.extras.get("actions");
            if (actionsOb != null && actionsOb instanceof ArrayList) {
                actions = (ArrayList<ActionVO>) actionsOb;
                this.extras.remove("actions");
            }

            Object children2 = this.extras.get("children");
            if (children2 != null && children2 instanceof ArrayList) {
                children = (ArrayList<ComponentVO>) children2;
                this.extras.remove("children");
            }
        }

    }

    /**
     * Swaps the map only; actions and children are not extracted again from the new map.
     */
    public void refreshExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    @Override
    public abstract View getRootView();

    /**
     * Removes the children of a ViewGroup root while the root itself stays; a root that is not a
     * ViewGroup is left untouched.
     */
    public void hideRootView() {
        View view = getRootView();
        if (view != null && view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }
    
    
    public void loadImage(AliImageView imageView, String imageUrl, ImageSize size) {
        loadImage(imageView, imageUrl, size, null);
    }
    
    public void loadImage(AliImageView imageView, String imageUrl, ImageSize size, ImageLoadListener listener) {
        loadImage(imageView, imageUrl, size, listener, null);
    }
    
    /**
     * Options supply placeholders and scale types; size then overwrites width, height and the fix
     * flags on those built options, or forms the options by itself. Example: null options with a
     * 100x200 size builds options holding only those dimensions, and with both null the loader
     * receives null options.
     */
    public void loadImage(AliImageView imageView, String imageUrl, ImageSize size, ImageLoadListener listener, ImageOptions options) {
    	if (imageView == null || TextUtils.isEmpty(imageUrl)) {
    		return;
    	}
    	
        if (imageUrls == null) {
            imageUrls = new HashMap<AliImageView, String>();
        }
        // Recorded before loading so that onVisible can reload this view and cancelImageLoads can
        // clear it later.
        imageUrls.put(imageView, imageUrl);
        
        ImageOptions   op = options;
        ImageLoadOptions imageLoadOptions = null;
        if  (op != null) {
        	imageLoadOptions = new ImageLoadOptions.Builder()
        	.setFailureImageScaleType(op.getFailImgScaleType())
        	.setFailurePlaceholderResId(op.getImageResOnFail())
        	.setLoadingImageScaleType(op.getLoadingImgScaleType())
        	.setLoadingPlaceholderResId(op.getImageResOnLoading())
        	.setSuccessImageScaleType(op.getSuccessImgScaleType())
        	.build();
        }
        
        if (size != null) {
        	if (imageLoadOptions == null) {
        		imageLoadOptions = new ImageLoadOptions.Builder()
        		.setWidth(size.width)
        		.setHeight(size.height)
            	.setIsFixHeight(size.isFixHeight)
                .setIsFixWidth(size.isFixWidth)
        		.build();
        	} else {
        		imageLoadOptions.width = size.width;
        		imageLoadOptions.height = size.height;
        		imageLoadOptions.isFixHeight = size.isFixHeight;
        		imageLoadOptions.isFixWidth = size.isFixWidth;
        	}
        }
        
        AdapterRegistry.getImageLoaderAdapter().loadImage(imageUrl, imageView, imageLoadOptions, listener);
    }

    public void reset() {

    }

    @Override
    public void onVisible() {
        // Reloads through the two-argument loader call, so the size, options and listener passed
        // to loadImage are not reapplied; any exception is logged, not thrown.
        try {
            DetailLog.Logd(tag, "onVisible");
            if (imageUrls != null && !imageUrls.isEmpty()) {
                for (Map.Entry<AliImageView, String> item : imageUrls.entrySet()) {
                    if (item.getKey() != null && !TextUtils.isEmpty(item.getValue())) {
                        AdapterRegistry.getImageLoaderAdapter().loadImage(item.getValue(), item.getKey());
                        DetailLog.Logd(tag, "load image url :" + item.getValue());
                    }
                }
            }
        } catch (Throwable e) {
            DetailLog.printStackTrace(e);
        }

    }

    @Override
    public void onInvisible() {
        DetailLog.Logd(tag, "onInVisible");
        cancelImageLoads();
    }

    /**
     * Loads a null URL into each recorded view to clear it, and keeps the map so onVisible can
     * restore the images.
     */
    private void cancelImageLoads() {
        if (imageUrls != null && !imageUrls.isEmpty()) {
            for (Map.Entry<AliImageView, String> item : imageUrls.entrySet()) {
                AdapterRegistry.getImageLoaderAdapter().loadImage(null, item.getKey());
                DetailLog.Logd(tag, "destroy image url :" + item.getValue());
            }
        }
    }

    @Override
    public void destroy() {
        activity = null;
        application = null;
        layoutInflater = null;
        resources = null;

        // Clearing extras, actions and children empties the collections that were passed in, not
        // just these references.
        if (extras != null) {
            extras.clear();
            extras = null;
        }
        if (actions != null) {
            actions.clear();
            actions = null;
        }
        if (children != null) {
            children.clear();
            children = null;
        }
        // Loads are cancelled before the map is cleared, since cancelImageLoads walks this map.
        if (imageUrls != null) {
            cancelImageLoads();
            imageUrls.clear();
            imageUrls = null;
        }
        destroyed = true;
    }

    @Override
    public View makeView(BaseViewModel vm) {
        return null;
    }

    @Override
    public boolean bindData(BaseViewModel vm) {
        return true;
    }
}
