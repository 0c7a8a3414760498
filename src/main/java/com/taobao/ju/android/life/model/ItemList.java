/*
 * A list of item summaries that grows page by page and is laid out for a two-column grid. Each
 * append joins the current items, plus any item held back last time, with the new page. When a
 * selector is given, it then reorders the result so that half-width items pair up. A trailing lone
 * half-width item is held back for the next page while loading is not finished.
 */
package com.taobao.ju.android.life.model;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;

import java.util.ArrayList;
import java.util.List;

public class ItemList extends ArrayList<JuItemSummary> {

	/**
	 * Half-width item taken off the end of the last page; append adds it back before merging.
	 */
	private JuItemSummary tempItem;

	public ItemList() {

		super();
	}

	public void append(List<JuItemSummary> ret, ViewTypeSelector selector, boolean isFinish) {
		List<JuItemSummary> newList = new ArrayList<JuItemSummary>();
		newList.addAll(this);
		if (tempItem != null) {
			newList.add(tempItem);
			// Cleared as soon as it is re-added, so the held item never shows up twice.
			tempItem = null;
		}
		newList = JuItemSummary.union((List) newList, (List) ret);
		if (selector != null) {
			handleScuttle(newList, selector, isFinish);
		}
		clear();
		addAll(newList);
	}

	/**
	 * 处理尾部含通栏补齐问题 1.长度为0时不处理
	 *
	 * @param newList
	 * @param selector
	 * @param isFinish
	 */
	private void handleScuttle(List<JuItemSummary> newList, ViewTypeSelector selector, boolean isFinish) {
		// Span 1 is half width and span 2 is full width. Example with isFinish false, [H, F, H]:
		// at i=0 the half comes before a full one, so they swap to [F, H, H] and i=1. At i=1 two
		// halves pair up and i=3, which ends the loop. For [H, F] the swap gives [F, H]; the last
		// H is then held back, leaving [F].
		for (int i = 0; i < newList.size(); ) {
			JuItemSummary item1 = newList.get(i);
			int spanSize1 = selector.getViewType(item1).getSpane();

			if (i == newList.size() - 1) {// 2.1如果是最后一个item
				if (!isFinish) {// 没有加载完成
					if (spanSize1 == 1) {// 半屏，则暂时移除补到下一页
						tempItem = item1;
						newList.remove(i);
					}
				}
				break;// 最后一个直接break，不需要i++
			} else {// 2.2不是最后一个，判断item1和item2的情况
				JuItemSummary item2 = newList.get(i + 1);
				int spanSize2 = selector.getViewType(item2).getSpane();

				if (spanSize1 == 1 && spanSize2 == 1) {// 两个都是半屏
					i += 2;
				} else if (spanSize1 == 2) {
					i++;
				} else if (spanSize1 == 1 && spanSize2 == 2) {// 前半后通要调整下顺序
					//把item1换到item2后面
					swapItem(newList, i, i + 1);
					i++;
				} else {// 前通后半的情况
					i += 2;
				}
			}
		}
	}

	private void swapItem(List list, int idx1, int idx2) {
		Object object1 = list.get(idx1);
		Object object2 = list.get(idx2);
		list.set(idx1, object2);
		list.set(idx2, object1);
	}

	/**
	 * Appends rather than replaces, and takes over the other list's held-back item.
	 */
	public void update(ItemList list) {
		this.addAll(list);
		this.tempItem = list.tempItem;
	}


}
