/*
 * Keeps a grid feed of item summaries in which each item spans one or two columns. append merges
 * any held-back item and the new results through JuItemSummary.union. It then reorders them so
 * single-span items tend to pair up, and may hold back a trailing single item in tempItem for the
 * next append.
 */
package com.taobao.ju.android.homepage.model;

import com.taobao.ju.android.common.model.JuItemSummary;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewTypeResolver;

public class ItemList extends ArrayList<JuItemSummary> {
	private JuItemSummary tempItem;

	public void append(List<JuItemSummary> ret, ViewTypeResolver selector, boolean isFinish) {
		List<JuItemSummary> newList = new ArrayList<JuItemSummary>();
		newList.addAll(this);
		if (tempItem != null) {
			newList.add(tempItem);
			tempItem = null;
		}
		newList = JuItemSummary.union(newList, ret);
		if (selector != null) {
			handleScuttle(newList, selector, isFinish);
		}
		clear();
		addAll(newList);
	}

	private void handleScuttle(List<JuItemSummary> newList, ViewTypeResolver selector, boolean isFinish) {
		int i = 0;
		while (i < newList.size()) {
			JuItemSummary item1 = newList.get(i);
			int span1 = selector.getViewType(item1).getSpanSize();
			if (i != newList.size() - 1) {
				JuItemSummary item2 = newList.get(i + 1);
				int span2 = selector.getViewType(item2).getSpanSize();
				if (span1 == 1 && span2 == 1) {
					i += 2;
				} else if (span1 == 2) {
					i++;
				} else {
					if (span1 == 1 && span2 == 2) {
						// A single followed by a double is swapped so the double leads; i then
						// points at the moved single, which is paired with whatever follows. For
						// example, spans 1,2,1 become 2,1,1.
						swapItem(newList, i, i + 1);
						i++;
					} else {
						i += 2;
					}
				}
			} else {
				// a lone single-span item at the end is held back until more data arrives
				if (!isFinish) {
					if (span1 == 1) {
						tempItem = item1;
						newList.remove(i);
					}
				}
				break;
			}
		}
	}

	private void swapItem(List list, int index1, int index2) {
		Object _1 = list.get(index1);
		Object _2 = list.get(index2);
		list.set(index1, _2);
		list.set(index2, _1);
	}

	public void update(ItemList list) {
		this.addAll(list);
		// Carries over the held-back item so the next append on this list still includes it.
		tempItem = list.tempItem;
	}


}
