/*
 * Shows a fixed vote layout and ignores both data and style, so the view shows only what the
 * layout defines. It implements ComponentBinder over the base Style type, yet bindData and
 * bindStyle are empty and setContext never calls them.
 */
package com.taobao.ugc.component.impl;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.input.style.Style;

/**
 * 投票组件
 */
public class VoteComponent extends BaseComponent implements ComponentBinder<Style> {

    /**
     * Only inflates its layout. Binding does nothing, and publish succeeds at once with no data,
     * so this component never blocks or changes a submission.
     */
    private View rootView;

    public VoteComponent(AndroidContext context) {
        super(context);
        // Inflating in the constructor means getView returns the row even before setContext is
        // called.
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_vote_component, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setContext(IComponentContext context) {
        // Only stores the context in BaseComponent. Unlike SwitchComponent, it does not bind the
        // context's data or style.
        super.setContext(context);
    }

    @Override
    public void bindData(JSONObject jsonObject) {
    }

    @Override
    public void bindStyle(Style style) {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        // Never counts as edited.
        return false;
    }

    @Override
    public void publish(OnPublishListener listener) {
        // Null is passed because the component has no payload to report.
        listener.onSuccess(null);
    }
}
