/*
 * Supplies the shared binding flow for description-list rows, whose views come from subclasses.
 * makeView stores the model and builds the view through createView. bindData then either hides
 * that view or shows it, wires its click actions and exposure event, and calls the subclass
 * bindView. The fields data, view and exposureEvent are shared between these steps, so makeView
 * must run before bindData, which does nothing while view is null. loadImage merges optional
 * placeholder settings and a target size into one image request for the adapter's loader.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.EventUtils;
import com.taobao.android.detail.protocol.adapter.helper.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.vmodel.desc.DescModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageRequest;
import com.taobao.android.trade.protocol.TradeViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DescHolder<T extends DescModel> implements TradeViewHolder<T,T> {
    
    protected Resources resources;
    protected Activity activity;
    protected LayoutInflater layoutInflater;
    protected View view;
    protected T data;
    
    /**
     * Set by bindEvents from an event with id 20021, and only replaced when a later model carries
     * another such event.
     */
    protected Event exposureEvent;
    
    public DescHolder(Activity activity) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(this.activity);
        resources = this.activity.getResources();
    }
    
    @Override
    public View makeView(@Nullable T data) {
        // The model is stored before createView runs, so it is kept even when creation fails.
        this.data = data;
        try {
            view = createView(data);
        }catch (Exception e){
            view = null;
        }
        return view;
    }
    
    protected abstract View createView(T data);
    
    @Override
    public boolean bindData(T data) {
        this.data = data;
        // Returns true in every case, including when nothing was bound because the view or the
        // model is null.
        if (view != null && this.data != null) {
            if (isHidden(data)) {
                view.setVisibility(View.GONE);
            } else {
                // Only GONE is undone, so a view a subclass set to INVISIBLE stays that way.
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
                // Must run before the exposure check, because it is what picks up exposureEvent
                // from this model's events.
                bindEvents(data);
                // The exposured flag lives on the model, so rebinding the same model object posts
                // its exposure only once.
                if(exposureEvent != null && !data.exposured){
                    EventCenter.post(activity,exposureEvent);
                    data.exposured = true;
                }
                bindView(data);
            }
        }
        return true;
    }
    
    protected void bindEvents(T data){
        // Checks the stored model but iterates the parameter; bindData passes the same object for
        // both. Without a component, no actions are bound and exposureEvent is left unchanged.
        if(this.data != null){
            if(this.data.component != null){
                List<Event> actionEvents = new ArrayList<Event>();
                // Once component is set, events is expected to be non-null; a null list would
                // throw here.
                Iterator<Event> eventIt = data.events.iterator();
                while(eventIt.hasNext()){
                    Event e = eventIt.next();
                    if(e != null){
                        // 20001 and 20019 are bound as click actions, 20021 is kept as the exposure event
                        if(e.getEventId() == 20001 || e.getEventId() == 20019){
                            actionEvents.add(e);
                        }else if(e.getEventId() == 20021){
                            exposureEvent = e;
                        }
                    }
                }
                // Called even when no action events matched, with an empty list.
                EventUtils.bindAction(activity,view,actionEvents);
            }
        }
    }
    
    protected abstract boolean isHidden(T data);
    
    protected abstract void bindView(T data);
    
    public void loadImage(AliImageView target,String url,ImageSize size,ImageLoadListener listener,ImageOptions options){
        // Nothing is requested when there is no target or the URL is null or empty.
        if(target != null && !TextUtils.isEmpty(url)){
            ImageRequest suppliedOptions = null;
            // Options only set placeholders and scale types; the request gets no size from them.
            if(options != null){
                suppliedOptions = new ImageRequest.ImageRequestBuilder()
                        .setFailureImageScaleType(options.failImgScaleType)
                        .setFailurePlaceholderResId(options.imageResOnFail)
                        .setLoadingImageScaleType(options.loadingImgScaleType)
                        .setLoadingPlaceholderResId(options.imageResOnLoading)
                        .setSuccessImageScaleType(options.successImgScaleType)
                        .build();
            }
            
            // The size is applied on top of any options. For example, options plus an 80x80 size
            // give the built request with width and height then set to 80. Size alone gives a
            // request with only the size. If both are null, a null request is passed.
            if(size != null){
                if(suppliedOptions == null){
                    suppliedOptions = new ImageRequest.ImageRequestBuilder()
                            .setWidth(size.width)
                            .setHeight(size.height)
                            .build();
                }else{
                    suppliedOptions.width = size.width;
                    suppliedOptions.height = size.height;
                }
            }
            DetailAdapterManager.imageLoaderAdapter.loadImage(url,target,suppliedOptions,listener);
        }
    }
    
    /**
     * Empty lifecycle hooks that subclasses may override.
     */
    public void onStart() {
    
    }
    
    public void onStop() {
    
    }
    
}
