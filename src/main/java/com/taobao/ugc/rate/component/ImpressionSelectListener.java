/*
 * Copies the tag layout's current selection set into the owning ImpressionComponent's adapter, so
 * the adapter's selected list mirrors the chosen indices; the int argument is ignored.
 */
package com.taobao.ugc.rate.component;

import com.taobao.ugc.rate.widget.TagFlowLayout;

import java.util.Set;

class ImpressionSelectListener implements TagFlowLayout.OnSelectListener {

	final ImpressionComponent this$0;

	ImpressionSelectListener(ImpressionComponent impressioncomponent) {
		this$0 = impressioncomponent;
	}

	@Override
	public void onSelected(Set<Integer> set, int i) {
		this$0.adapter.setSelectedList(set);
	}
}
