/*
 * Supplies tab items' views to a tab bar and tracks the focused tab and the one focused before it.
 * setFocusedTabItem moves the current focus into the previous slot only when the focus actually
 * changes. It notifies the observer on every call, so re-selecting the same tab still fires. Views
 * come from each TabItem's own getView, and convertView is ignored.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * tab项的适配器，持有tab项列表并记录当前及上一次被选中的tab项
 * 
 */
public class TMSearchTabAdapter extends BaseAdapter {

    private Context context;
    private List<TabItem> data = new ArrayList<TabItem>();
    //当前被选中的tab项
    private TabItem focusedTabItem = null;
    // tab选中状态改变时的监听器
    private FocusChangedObserver mFocuseChangedObserver = null;
    // 用于存放上一次被选中的tab项
    private TabItem prvFocusedTabItem = null;
    
    public TMSearchTabAdapter(Context context, List<TabItem> dataList) {
        this.context = context;
        // The list is kept by reference, so later changes to it show up in the adapter.
        this.data = dataList;
    }
    
    public void registerFocuseChangedObserver(FocusChangedObserver observer) {
    	mFocuseChangedObserver = observer;
    }
    
    //设置指定的tab项为focused。
    public void setFocusedTabItem(TabItem item) {
    	// For example, focusing A then B leaves previous = A, and focusing B again keeps previous
    	// = A.
    	if(this.focusedTabItem != item) {
    		this.prvFocusedTabItem = this.focusedTabItem;
    		this.focusedTabItem = item;
    	}
        if(mFocuseChangedObserver != null) {
            mFocuseChangedObserver.notifiyFocuseChanged();
        }
    }
    
    public TabItem getFocusedTabItem() {
    	return this.focusedTabItem;
    }
    
    public TabItem getPrvFocusedTabItem() {
    	return prvFocusedTabItem;
    }
    
    public int getIndexOfItemInAdapter(TabItem item) {
    	// Returns -1 for a null or empty list or a null item. Otherwise it returns List.indexOf,
    	// which is also -1 when the item is absent.
    	if(data == null || data.size() == 0 || item == null) {
    		return -1;
    	}
    	else {
    		return data.indexOf(item);
    	}
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < getCount()) {
            return data.get(position);
        } else
            return null;
    }

    @Override
    public long getItemId(int postion) {
        return postion;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        TabItem mediaItem = data.get(postion);
        View view = mediaItem.getView(context);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view with no params, or with zero width and zero weight, gets zero width and weight 1
        // so the tabs share the bar equally. A fixed width such as ModeTabItem's is kept. The cast
        // expects existing params to be LinearLayout ones.
        if (layoutParams == null || layoutParams.width <= 0
                && ((LinearLayout.LayoutParams) layoutParams).weight == 0) {
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return view;
    }

    public static abstract class FocusChangedObserver {
        public abstract void notifiyFocuseChanged();
    }
}
