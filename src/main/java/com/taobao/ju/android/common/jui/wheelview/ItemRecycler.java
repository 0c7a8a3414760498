package com.taobao.ju.android.common.jui.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.widget.wheelview.WheelView;

import java.util.LinkedList;
import java.util.List;

public class ItemRecycler {
	private WheelView wheelView;

	/**
	 * 可重用项目的列表.
	 */
	private List<View> items;

	/**
	 * 可重用空视图的列表
	 */
	private List<View> emptyItems;

	public ItemRecycler(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	/**
	 * 回收项目.
	 * 
	 * @param layout 要从中回收项目的布局
	 * @param firstItem 第一项的数量
	 * @param range 项目的范围
	 * @return 第一项的新数量
	 */
	public int recycleItems(LinearLayout layout, int firstItem, ItemRange range) {
		// index is the item position of child i. A removed child lets the next one slide into slot
		// i, so i only advances when the child is kept.
		int index = firstItem;
		for (int i = 0; i < layout.getChildCount();) {
			if (!range.contains(index)) {
				cacheView(layout.getChildAt(i), index);
				layout.removeViewAt(i);
				// Only removals at slot 0 move the first item. Example: firstItem 5, range 7..9,
				// children for 5..8: items 5 and 6 are removed and 7 is returned.
				if (i == 0) { // 如果我们删除第一项，左偏移
					firstItem++;
				}
			} else {
				i++; // 仅当当前项目未被删除时，才进入下一项
			}
			index++;
		}
		return firstItem;
	}

	/**
	 * 获取之前使用的可重用项目的视图.
	 * 
	 * @return 第一个可重用的项目视图，如果不可用，则为null
	 */
	public View getItem() {
		return takeFirst(items);
	}

	/**
	 * 获取可重用的空项目的视图.
	 * 
	 * @return the first reusable empty item view or null if any
	 */
	public View getEmptyItem() {
		return takeFirst(emptyItems);
	}

	/**
	 * 清除任何缓存的视图.
	 */
	public void clearAll() {
		if (items != null) {
			items.clear();
		}
		if (emptyItems != null) {
			emptyItems.clear();
		}
	}

	/**
	 * 将视图添加到指定的缓存。 创建如果缓存是空的.
	 * 
	 * @param view the view to add
	 * @param cache 缓存
	 * @return 该缓存
	 */
	private List<View> appendView(View view, List<View> cache) {
		// Caches are created lazily on first use, which is why clearAll and takeFirst check for
		// null.
		if (cache == null) {
			cache = new LinkedList<View>();
		}
		cache.add(view);
		return cache;
	}

	/**
	 * 将视图添加到列表中的适当缓存.
	 * 
	 * @param view the view to add
	 * @param itemIndex 项目的位置
	 */
	private void cacheView(View view, int itemIndex) {
		int count = wheelView.getViewAdapter().getItemsCount();
		// Positions outside the adapter on a non-cyclic wheel go to the empty-view cache. Every
		// other view goes to the item cache.
		if (!(itemIndex >= 0 && itemIndex < count) && !wheelView.isCyclic()) {
			// 如果商品是无效的 -> 发送一个空的视图
			emptyItems = appendView(view, emptyItems);
		} else {
			while (itemIndex < 0) {
				itemIndex += count;
			}
			items = appendView(view, items);
		}
	}

	/**
	 * 从列表中返回第一个项目，并将其从列表中删除.
	 * 
	 * @param cache 缓存项目中的一个
	 * @return the first item
	 */
	private View takeFirst(List<View> cache) {
		View view = null;
		// Returns null when the cache was never created or is empty. Otherwise the view is removed
		// so it is handed out once.
		if (cache != null && cache.size() > 0) {
			view = cache.get(0);
			cache.remove(0);
		}
		return view;
	}
}
