/*
 * Hosts a grid whose cells come from child components built out of the context's child contexts.
 * setContext creates each child through ComponentFactory by its type and keeps those that
 * implement SubComponent. It then wraps their adapters in one MergeAdapter on the GridView.
 * Activity results, validation, edit checks, publishing, destruction and id lookup are all
 * forwarded to that same baseComponents list, so children take part only after setContext has run.
 */
package com.taobao.ugc.component.impl;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.factory.ComponentFactory;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.CountingPublishListener;
import com.taobao.ugc.component.SubComponent;
import com.taobao.ugc.component.input.style.Style;
import com.taobao.ugc.universal.MergeAdapter;
import com.taobao.ugc.universal.ParentBaseAdapter;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class GridComponent extends BaseComponent implements ComponentBinder<Style>{

    private GridView gridView;
    private View view;
    
    /**
     * Filled only in setContext, in child-context order; a second setContext call appends more
     * children without clearing the earlier ones.
     */
    List<SubComponent> baseComponents = new ArrayList<SubComponent>();
    
    public GridComponent(AndroidContext context){
        super(context);
        initView();
    }

	private void initView() {
		// Uses the same grid layout as ItemGridComponent; the grid found below stays without an
		// adapter until setContext finds at least one SubComponent.
		view = LayoutInflater.from(getContext()).inflate(R.layout.ugc_grid_component, null);
		
		gridView = (GridView) view.findViewById(R.id.ugc_image_container);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Every kept child sees every result, so each child has to decide for itself whether a
        // request code is its own.
        for(SubComponent component: baseComponents) {
        	component.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        List<ParentBaseAdapter> adapters = new ArrayList<ParentBaseAdapter>();
        List<IComponentContext> childContext = context.getChildrenContext();
        // A null or empty child list leaves adapters empty, so the grid is never given an adapter.
        if(!CollectionUtils.isEmpty(childContext)) {
            for(IComponentContext compContext : childContext) {
            	String type = compContext.getType();
                Component component = ComponentFactory.newInstance(type, getAndroidContext());
                if(component!=null) {//只支持已兼容的业务类型
                    // The context is set before the instanceof check, so a child that is not a
                    // SubComponent is still configured but then dropped, and it receives none of
                    // the forwarded calls.
                    component.setContext(compContext);
                    if(component instanceof SubComponent) {
                    	SubComponent subComponent = (SubComponent) component;
                    	baseComponents.add(subComponent);
                    	adapters.add(subComponent.getAdapter());
                    }
                }
            }
        }
        
        if(!CollectionUtils.isEmpty(adapters)) {
        	// A single MergeAdapter lets the one GridView show the cells of every child adapter.
        	MergeAdapter adapter = new MergeAdapter(adapters);
        	gridView.setAdapter(adapter);
        }
    }

    @Override
    public void bindData(JSONObject data) {
    }

    @Override
    public void bindStyle(Style data) {
    }

    @Override
    public boolean isValid() {
        boolean isValid = true;
        // Stops at the first invalid child, so later children are not checked; for example, only
        // the first failing ItemGridComponent shows its toast.
        for(SubComponent each :baseComponents) {
            if(!each.isValid()) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isBeEdited() {
        // Returns true at the first child with edits; an empty child list gives false.
        for(SubComponent each :baseComponents) {
            if(each.isBeEdited()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void publish(OnPublishListener listener) {
    	// The outer listener is wrapped together with the number of children that will publish
    	// through it; each child then receives the wrapper rather than the original listener.
    	CountingPublishListener countingListener = new CountingPublishListener(listener, baseComponents.size());
        for(SubComponent each :baseComponents) {
            each.publish(countingListener);
        }
    }
    
    @Override
    public void onDestory() {
        // The component's own teardown runs before the children's.
        super.onDestory();
        for(Component each :baseComponents) {
            each.onDestory();
        }
    }
    
    @Override
    public Component findComponentByIdInternal(String transferId) {
        // Searches the children in order before this component's own lookup, so the first child
        // match wins over a match on this component.
        for(Component each :baseComponents) {
            Component component = each.findComponentByIdInternal(transferId);
            if(component!=null) {
                return component;
            }
        }
        return super.findComponentByIdInternal(transferId);
    }
}
