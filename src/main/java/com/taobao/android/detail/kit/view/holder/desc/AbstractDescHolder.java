/*
 * Base holder for description modules. makeView builds the view through the subclass's createView.
 * bindData stores the model and hides the view when shouldHide says so; otherwise it restores
 * visibility, binds action events, posts the exposure event once per model and then calls
 * updateView. The view, model and exposure event are fields shared by these calls, so bindData
 * only has a visible effect after makeView has produced a view. loadImage merges display options
 * and a target size into one set of loader options, and the lifecycle callbacks do nothing here.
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
import com.taobao.android.detail.kit.view.holder.ComponentLifecycle;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.TradeViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDescHolder<T extends BaseDesc> implements ComponentLifecycle, TradeViewHolder<T, T> {

    protected View view;
    public Activity activity;
    public T data;
    protected LayoutInflater inflater;
    protected Resources resources;
    private int position;

    /**
     * Set by bindEvents and read by bindData; it is only replaced when a later model carries a
     * 20021 event.
     */
    protected Event exposureEvent;

    public AbstractDescHolder(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.resources = this.activity.getResources();
    }

    protected abstract View createView(T data);

    protected abstract void updateView(T data);

    /**
     * Returning true makes bindData set the view to GONE and skip event binding, exposure and
     * updateView.
     */
    protected abstract boolean shouldHide(T data);

    /**
     * Only models that already have a component get events; null entries and ids other than the
     * three checked are dropped.
     */
    protected void bindEvents(T data) {
        if (this.data != null && this.data.component != null) {
            List<Event> safeList = new ArrayList<Event>();
            for (Event event : data.events) {
                if (event != null) {
                    // events 20001 and 20019 are bound as actions; 20021 is kept as the exposure event
                    if (event.getEventId() == 20001 || event.getEventId() == 20019) {
                        safeList.add(event);
                    } else if (event.getEventId() == 20021) {
                        exposureEvent = event;
                    }
                }
            }
            // The list may be empty, for example when the model's only event is the exposure one.
            EventUtils.bindAction(activity, view, safeList);
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause(boolean userInteraction, boolean top) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPartResume() {

    }

    @Override
    public void onPartPause() {

    }

    /**
     * Any exception from createView leaves the view null, so later bindData calls do nothing but
     * store the model.
     */
    @Override
    public View makeView(@Nullable T data) {
        this.data = data;
        try {
            view = createView(data);
        } catch (Exception e) {
            view = null;
        }

        return view;
    }

    /**
     * Always returns true, even when there is no view or the model is null.
     */
    @Override
    public boolean bindData(T data) {
        this.data = data;
        if (view != null && this.data != null) {
            if (shouldHide(data)) {
                view.setVisibility(View.GONE);
            } else {
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
                // Events are bound before the exposure check because bindEvents is what sets
                // exposureEvent.
                bindEvents(data);
                // The exposured flag lives on the model, so binding the same model again does not
                // post the event a second time.
                if (exposureEvent != null && !data.exposured) {
                    EventCenter.post(activity, exposureEvent);
                    data.exposured = true;
                }

                updateView(data);
            }
        }
        return true;
    }

    /**
     * Loads the image at the given url into the image view.
     *
     * @param imageView  The ImageView to load.
     * @param url        The URL
     * @param target     The expected size of image.
     * @param loadOption The loader options.
     */
    public void loadImage(final AliImageView imageView, String url, ImageSize target,
                          ImageLoadListener imageListener, DisplayOptions loadOption) {
        // Does nothing for a null view or an empty URL; if neither display options nor a target
        // size is given, null options go to the loader.
        if (imageView != null && !TextUtils.isEmpty(url)) {
            // Image Options
            ImageLoadOptions options = null;
            if (loadOption != null) {
                options = new ImageLoadOptions.Builder()
                        .setFailureImageScaleType(loadOption.getFailImgScaleType())
                        .setFailurePlaceholderResId(loadOption.getImageResOnFail())
                        .setLoadingImageScaleType(loadOption.getLoadingImgScaleType())
                        .setLoadingPlaceholderResId(loadOption.getImageResOnLoading())
                        .setSuccessImageScaleType(loadOption.getSuccessImgScaleType()).build();
            }
            if (target != null) {
                if (options == null) {
                    options = new ImageLoadOptions.Builder().setWidth(target.width).setHeight(target.height).build();
                } else {
                    // With both given, the size is written onto the options already built, so a
                    // 200 by 100 target sets width 200 and height 100 while the placeholders and
                    // scale types stay.
                    options.width = target.width;
                    options.height = target.height;
                }

            }
            DetailAdapterManager.imageLoaderAdapter.loadImage(url, imageView, options, imageListener);
        }

    }

    /**
     * Stored only; nothing in this class reads it except getPosition.
     */
    public void setPosition(int pos) {
        this.position = pos;
    }

    public int getPosition() {
        return position;
    }
}
