/*
 * A positioned node in the box layout engine that carries geometry, a page handler, model data,
 * tracking params and an optional view. load copies size, handler and model, merges tracking
 * params, and rejects null models, near-zero sizes and data marked hidden. showOn detaches boxView
 * and adds it to a container with layout params built from x, y, width and height. update climbs
 * father links to the root, which shows its view in the handler's layout for position and then
 * calls handler.update. resetBoxHandler moves the box's listener between handlers, and onDestroy
 * drops the held references.
 */
package com.taobao.ju.android.common.box.engine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.box.extension.ArrayLayout;
import com.taobao.ju.android.common.box.extension.GroupLayout;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class Box {

	static int ids = 1;

	/**
	 * Synchronized so concurrent callers never get the same value mid-increment. Values run from 1
	 * up to 999999 and then wrap back to 1.
	 */
	public static synchronized int getId() {
		if (ids < 1000000) {
			return ids++;
		}
		ids = 1;
		return ids;
	}

	public double x, y, width, height;
	public IBoxSysHandler handler;
	public View boxView = null;
	public JTrackParams trackParams = null;
	public int position = -1;
	public Box father;
	
	protected Map dataMap;
	protected BoxModel model;
	
	private final String HIDDEN_TAG = "hidden";
	private final String HIDDEN_TAG_TRUE = "true";

	/**
	 * Returns null here, so resetBoxHandler moves no listener unless an overriding subclass
	 * supplies one.
	 */
	public IBoxListener getBoxListener() {
		return null;
	}

	public void resetBoxHandler(IBoxSysHandler handler) {
		if (this.handler != null) {
			IBoxListener listener = getBoxListener();
			// The listener moves only when the handler actually changes; a null new handler just
			// unregisters it from the old one.
			if (listener != null && this.handler != handler) {
				this.handler.unregisterBoxListener(listener);
				if (handler != null) {
					handler.registerBoxListener(listener);
				}
			}
		}
		this.handler = handler;
	}

	public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel model) {
		boolean success = false;
		// Rejects the box only when both sides are at most 0.1. A box of width 0 and height 50
		// still loads.
		if (model != null && !(width <= 0.1 && height <= 0.1)) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.handler = handler;
			this.model = model;
			this.dataMap = model.dataMap;
			
			// 将trackParams 提前传入Box中
			this.trackParams = model.trackParams;
			// Tracking params from the model are the base, and those under data.trackParams are
			// added on top with putAll; without model params, the data ones are used alone.
			JTrackParams paras = JTrackParams.create(MapUtils.getMapFromMap(dataMap, "trackParams"));
			if (this.trackParams != null) {
				if (paras != null) {
					this.trackParams.putAll(paras);
				}
			} else {
				this.trackParams = paras;
			}
			
			// Fields are already assigned when a hidden box returns false, so the object keeps the
			// loaded state.
			if(this.dataMap != null && isHidden(dataMap)) {
				return false;
			}
			success = true;
		}
		return success;
	}
	
	/**
	 * Only the exact string "true" under "hidden" hides a box.
	 */
	private boolean isHidden(Map<String, String> dataMap) {
		// hidden:true
		return HIDDEN_TAG_TRUE.equals(dataMap.get(HIDDEN_TAG));
	}

	public void showOn(Object container) {
		// Removing the view from its old parent first is needed because a view cannot be added to
		// a second parent. If the container matches none of the branches below, the view ends up
		// detached and unattached.
		if (boxView != null && container != null) {
			// Detaches only this view from its current parent, so its siblings stay.
			ViewGroup pc = (ViewGroup) this.boxView.getParent();
			if (pc != null) {
				pc.removeView(this.boxView);
			}
			if (container instanceof GroupLayout) {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) width, (int) height);
				lp.leftMargin = (int) x;
				lp.topMargin = (int) y;

				((GroupLayout) (container)).addView(this.boxView, lp);
			} else if(container instanceof ArrayLayout){
				// The height is rounded up here, so 40.2 gives 41, while the other branches
				// truncate it to 40.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width, MapUtils.doublePlusOne(height));
				lp.leftMargin = (int) x;
				lp.topMargin = (int) y;
				
				
				((ArrayLayout) (container)).addView(this.boxView, lp);
				
			} else if (container instanceof LinearLayout) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width, (int) height);
				lp.leftMargin = (int) x;
				lp.topMargin = (int) y;

				((LinearLayout) (container)).addView(this.boxView, lp);
			} else if (container instanceof FrameLayout) {
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) width, (int) height);
				lp.leftMargin = (int) x;
				lp.topMargin = (int) y;

				((FrameLayout) (container)).addView(this.boxView, lp);
			}
		}
	}
	
	/**
	 * 更新box显示
	 */
	public void update(boolean bool) {
		if (this.father != null) {
			// 当前box没有view要显示，委托给父节点处理
			this.father.update(bool);
		} else {
			if (handler != null) {
					// The handler picks the container by this box's position, which stays -1
					// unless it is set elsewhere.
					View parent = handler.getLayout(position);
					showOn(parent);
					handler.update(boxView);
			}
		}
	}
	
	/**
	 * 销毁box对象，释放相关引用
	 * 需要销毁的包括：
	 * 		1、box自身引用的view
	 * 		2、box持有的其他 box的引用
	 * 		3、box持有的handler引用
	 * 		4、其他引用
	 */
	public void onDestroy() {
		this.boxView = null;
		this.dataMap  = null;
		this.father = null;
		this.handler = null;
		this.model = null;
	}
	

	public View getBoxView() {
		return boxView;
	}

}
