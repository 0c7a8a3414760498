/*
 * Base holder for a detail page component. makeView builds the root view through the
 * createRootView or getView hooks. bindData stores the view model, binds its events and
 * accessibility hint, then fills the view through bindView or fillData. The first onResume reports
 * one exposure event when the model's trace data has an entry for this component. context, data
 * and rootView are mirrored into mContext, mViewModel and mContentView for holders that use those
 * names.
 */
package com.taobao.android.detail.kit.view.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.utils.EventUtils;
import com.taobao.android.detail.sdk.structure.DetailFeatures;
import com.taobao.android.detail.sdk.utils.TrackUtils;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.android.trade.protocol.TradeViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情组件ViewHolder
 */
public abstract class DetailViewHolder<T extends ComponentViewModel> implements ComponentLifecycle, TradeViewHolder<T, T> {

    protected View rootView;

    public Context context;

    public T data;

    /** The names that the holders read: the same context, model and root view. */
    protected Context mContext;

    protected T mViewModel;

    protected View mContentView;

    private HashMap<String, String> trackArgs;

    protected boolean trackExposed = false;

    public DetailViewHolder(Context context){
        this.context = context;
        this.mContext = context;
    }

    @Override
    public View makeView(@Nullable T t) {
        try {
            // A failing subclass hook is logged and leaves a null root view, which makes bindData
            // skip bindView.
            rootView = createRootView(context);
        } catch (Exception e){
            Log.e("DetailViewHolder", "Detail view holder get view error:" , e);
            rootView = null;
        }
        mContentView = rootView;
        return rootView;
    }

    public View makeView(@Nullable T t, ViewGroup parent) {
        try {
            // The model is stored before building so the hooks can read it; the parent-aware hook
            // is tried first, and createRootView is the fallback.
            this.data = t;
            rootView = createRootViewInGroup(context, parent);

            if (rootView == null){
                rootView = createRootView(context);
            }

        } catch (Exception e){
            Log.e("DetailViewHolder", "Detail view holder get view error:" , e);
            rootView = null;
        }
        mContentView = rootView;
        return rootView;
    }

    protected View createRootViewInGroup(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean bindData(@Nullable T t) {
        this.data = t;
        this.mViewModel = t;
        if(this.data != null && this.data.component != null){
            EventUtils.bindAction(context, rootView, this.data.events);
            // The accessHint mapping entry, when present and non-empty, becomes the root view's
            // content description.
            if (rootView != null && this.data.component.mapping != null && this.data.component.mapping.containsKey("accessHint")){
                String accessHint = this.data.component.mapping.getString("accessHint");
                if (!TextUtils.isEmpty(accessHint))
                    rootView.setContentDescription(accessHint);
            }
        }
        if(rootView !=null && this.data != null){
            bindView(this.data);
            // The component info long press is attached only when DetailFeatures.isDebuggable is
            // set.
            if(DetailFeatures.isDebuggable) {
                bindLongClickListener(rootView);
            }
        }
        return true;
    }

    private void bindLongClickListener(View root) {
        if(data != null) {
            root.setOnLongClickListener(new ComponentInfoLongClickListener(this));
        }
    }

    @Override
    public void onResume() {
        // Exposure is sent at most once per holder; the flag is set even when no track data
        // matched, so later resumes do not retry.
        if (!trackExposed && hasTrackData()){
            TrackUtils.exposureUT(trackArgs);
        }
        trackExposed=true;
    }

    @Override
    public void onPause(boolean byAction, boolean isStart) {

    }

    @Override
    public void onStop() {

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



    /** Holders build their view under either name: createRootView or getView. */
    protected View createRootView(Context context) {
        // The default createRootView delegates to getView, which returns null unless overridden,
        // so a holder that overrides neither yields no view.
        return getView(context);
    }

    protected View getView(Context context) {
        return null;
    }

    /** Holders fill their view under either name: bindView or fillData. */
    protected void bindView(T t) {
        fillData(t);
    }

    protected void fillData(T t) {
    }

    /////////////////////////////////////
    // track utils
    /////////////////////////////////////

    private boolean hasTrackData() {
        if (data != null
                && data.mNodeBundle != null
                && data.mNodeBundle.traceDatasNode != null
                && data.component != null ){
            // Trace keys are matched case-insensitively against key+ruleId, so key price with rule
            // r1 matches an entry PRICE+R1.
            String nodekey = data.component.key + "+" + data.component.ruleId;
            for (String key : data.mNodeBundle.traceDatasNode.trackData.keySet()){
                if (nodekey.equalsIgnoreCase(key)){
                    this.initTrackArgs(data.mNodeBundle.traceDatasNode.trackData.get(key));
                    return true;
                }
            }
        }
        return false;
    }

    private void initTrackArgs(Map<String, String> props) {
        // Track arguments are built once, from the first matching entry, and reused after that.
        if(trackArgs == null || trackArgs.isEmpty()) {
            trackArgs = TrackUtils.createTrackAgs(data, props);
        }
    }



}
