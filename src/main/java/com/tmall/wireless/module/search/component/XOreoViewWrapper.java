package com.tmall.wireless.module.search.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tmall.wireless.module.search.component.entity.TMSearchComponentBase;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

/**
 * Frame that holds one component view. isFree tells OreoViewCache whether it may hand this wrapper
 * out again.
 */
public class XOreoViewWrapper extends FrameLayout implements IOreoLifecycle{
    public XOreoViewWrapper(Context context) {
        super(context);
    }

    public XOreoViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XOreoViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMSearchComponentBase compShell;

    public OreoDataModel dataModel;

    /**
     * New wrappers start free. OreoViewCache clears this when it hands one out and sets it again
     * on detach.
     */
    public boolean isFree = true;

    /**
     * Rebinds the component with the current data model.
     * Returns 0 when there is no component or no params.
     */
    public int refreshView(Map<String, Object> params) {
        // The bound data comes from dataModel, not from params, so dataModel must be set first.
        // params only gates the call. A result above 0 counts as success.
        if(compShell == null || params==null)
            return 0;
        return compShell.bindData(dataModel.data);
    }

    /**
     * Call on Activity onResume
     */
    @Override
    public void onActivityResume() {
        compShell.onActivityResume();
    }

    /**
     * Call on Activity onPause
     */
    @Override
    public void onActivityPause() {
        compShell.onActivityPause();
    }

    /**
     * Call on Activity onDestroy
     */
    @Override
    public void onActivityDestroy() {
        compShell.onActivityDestroy();
    }
}
