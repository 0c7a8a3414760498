/*
 * Defines what a box-system host supplies to boxes: a context, a layout, an image loader and page
 * details, a hook that receives box events, and a registry of box listeners.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.ui.boxsys.extension.listener.IBoxListener;
import com.taobao.ju.android.compat.ui.boxsys.extra.listener.IBoxPageListener;

import java.util.Map;
import java.util.Set;

public interface IBoxSysHandler {

	public IJuImageLoader getImageLoader();
	
	public boolean removeChildrenBeforeAdd();
	
	@Deprecated
	public String getPageKey();
	
	@Deprecated
	public String getPageName();
	

	public void update(View view);

	public Context getContext();
	
	/**
	 * The map is a raw type, so callers get no compile-time check on its keys or values.
	 */
	public void onBoxSysEvent(Object obj,Map paramMap);

	public IBoxPageListener getBoxPageListener();
	
	public void registerBoxListener(IBoxListener l);
	
	
	public Set<IBoxListener> getBoxListeners();

    public ViewGroup getLayout();

    public String getLocation();

	public String getVersion();
}
