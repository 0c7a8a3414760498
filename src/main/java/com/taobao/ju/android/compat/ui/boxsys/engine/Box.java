/*
 * Binds a box to its data map, position, size, template and handler, and places its view into a
 * parent layout. load decides whether the box may be drawn, and showOn adds the view using the
 * stored geometry. update climbs the father chain, so only the root box redraws itself and
 * notifies the handler.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.ju.android.compat.ui.boxsys.extension.ArrayLayout;
import com.taobao.ju.android.compat.ui.boxsys.extension.GroupLayout;
import com.taobao.ju.android.compat.ui.boxsys.extension.ItemListLayout;

import java.util.Map;

/**
 * 方盒的一些通用属性
 * 
 */
public class Box {
	// 方盒自己的视图
	protected View view = null;
	// 左上角的坐标
	public double x;
	public double y;
	// 宽度和高度
	public double width;
	public double height;

	// 父box
	public Box father = null;

	protected IBoxSysHandler handler = null;

	// box的model
	protected BoxModel model = null;

	// 获取actual当前的json字段值
	protected Map map = null;
	
	private final String hiddenKey = "hidden";
	private final String trueValue = "true";

	/**
	 * Shared by all Box instances; getId advances it under the class lock.
	 */
	static int idCounter = 1;

	// 循环分配的id，超过上限后从1重新开始
	public static synchronized int getId() {
		// Returns 1 through 999999 in turn; once the counter has reached 1000000 it is set back to
		// 1 and 1 is returned.
		if (idCounter < 1000000) {
			int id = idCounter;
			idCounter++;
			return id;
		} else {
			idCounter = 1;
			return idCounter;
		}
	}

	/**
	 * 加载特定的json描述到一个模板上
	 * 
	 * @return 是否加载成功
	 */
	public boolean load(Map map, double x, double y, double width,
                        double height, IBoxSysHandler handler, BoxModel model) {
		// 如果width,height为0 代表此box所在的container无法显像
		if (width <= 0.1 && height <= 0.1) {
			// Reached only when both sides are at most 0.1, so width 0 with height 50 still loads.
			return false;
		}

		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.handler = handler;
		this.model = model;
		this.map = map;

		// 寻找map字段，如果有对当前的数据做包装
		if (model.map != null) {
			// model.map names a key whose nested map becomes the box data. With model.map "item"
			// and source {"item": {...}}, this.map is the inner map; a missing or non-map value
			// leaves it null and load returns false.
			this.map = BoxSys.getMapFromMap(map, model.map);
		}

		if (this.map == null) {
			return false;
		}
		// 如果被隐藏，返回false
		if (isHidden(map)) {
			// The flag is read from the map passed in, not from the nested one, and only the exact
			// string "true" hides the box.
			return false;
		}

		return true;
	}

    private  boolean isHidden(Map<String,String> map){
        return trueValue.equals(map.get(hiddenKey));
    }
    
	public void showOn(Object o) {
		if (view != null&&o!= null) {
			// The old parent is emptied first because Android refuses to add a view that still has
			// a parent. Each double is truncated below, so 10.7 becomes 10.
			ViewGroup group = (ViewGroup) view.getParent();
			// 从父节点删除
			if (group != null) {
				group.removeAllViewsInLayout();
			}

			if (o instanceof GroupLayout) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						(int) width, (int) height);
				params.leftMargin = (int) x;
				params.topMargin = (int) y;
				((GroupLayout) o).addView(view, params);
			} else if (o instanceof ArrayLayout) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width,
						(int) height);
				params.leftMargin = (int) x;
				params.topMargin = (int) y;
				((ArrayLayout) o).addView(view, params);
			} else if (o instanceof ItemListLayout) {
				// Fills the list layout and ignores the stored position and size.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				((ItemListLayout) o).addView(view, params);
			} else if (o instanceof LinearLayout) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) width, (int) height);
				params.leftMargin = (int) x;
				params.topMargin = (int) y;
				((LinearLayout) o).addView(view, params);
			}
		}
	}

	/**
	 * 更新，有父box时交给父box更新，否则就更新自己
	 * 
	 * @param isRoot
	 *            是否是从根box触发的更新，原样传递给父box
	 */
	public void update(boolean isRoot) {
		// isRoot is passed up unchanged; only the topmost box re-shows its view and notifies the
		// handler.
		if (father != null) {
			father.update(isRoot);
		} else {
			if (handler != null) {
				showOn(handler.getLayout());
				handler.update(view);
			}
		}
	}

	public void onDestroy() {
		view = null;
		map = null;
		father = null;
		handler = null;
		model = null;
	}
}
