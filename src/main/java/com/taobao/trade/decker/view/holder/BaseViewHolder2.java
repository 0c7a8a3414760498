/*
 * Base view holder: getView builds the view once through makeView and caches it in rootView.
 */
package com.taobao.trade.decker.view.holder;

import android.content.Context;
import android.view.View;

/**
 * ViewHolder
 */
public abstract class BaseViewHolder2<T> {

	protected View rootView;

	protected Context context;
	public T mComponent;

	public BaseViewHolder2(Context context) {
		this.context = context;
	}

    public View getView() {
        if (rootView == null) rootView = makeView();
        return rootView;
    }

	public abstract View makeView();
	
	public void bindData(T component) {
		this.mComponent = component;
		// Binding null clears mComponent but leaves the views as they were.
		if (mComponent != null) {
			updateView();
		}
	}

	protected abstract void updateView();

}
