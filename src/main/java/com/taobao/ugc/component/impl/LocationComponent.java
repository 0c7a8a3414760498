/*
 * Shows the location layout with no data or style binding; it is always valid, never reports
 * edits, and its publish call reports success at once without writing anything to the context.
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

public class LocationComponent extends BaseComponent implements ComponentBinder<Style>{
    
    private View view;
    
    public LocationComponent(AndroidContext context){
        super(context);
        initView();
    }
    
    private void initView() {
        // The view is inflated once, in the constructor, and is returned unchanged by getView.
        view = LayoutInflater.from(getContext()).inflate(R.layout.ugc_location_component, null);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
    }
    
    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
    }

    @Override
    public void bindData(JSONObject data) {
    }

    @Override
    public void bindStyle(Style data) {
    }

    @Override
    public boolean isValid() {
        // Validation never blocks a parent, because no input is collected.
        return true;
    }

    @Override
    public View getView() {
        return view;
    }
    
    @Override
    public boolean isBeEdited() {
        return false;
    }

    @Override
    public void publish(OnPublishListener listener) {
        // Success is reported synchronously with a null argument and no merged data.
        listener.onSuccess(null);
    }
}
