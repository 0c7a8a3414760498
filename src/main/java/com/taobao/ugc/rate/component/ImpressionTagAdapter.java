/*
 * Supplies one ImpressionView per ImpressionTag to a flow layout, built from the owning
 * ImpressionComponent's context and styled with its style.
 */
package com.taobao.ugc.rate.component;

import android.view.View;

import com.taobao.ugc.rate.fields.ImpressionTag;
import com.taobao.ugc.rate.widget.FlowLayout;
import com.taobao.ugc.rate.widget.ImpressionView;
import com.taobao.ugc.rate.widget.TagAdapter;

class ImpressionTagAdapter extends TagAdapter {

	final ImpressionComponent this$0;

	ImpressionTagAdapter(ImpressionComponent impressioncomponent)
	{
		this$0 = impressioncomponent;
	}

	@Override
	public View getView(FlowLayout flowlayout, int i, Object obj)
	{
		// The item is cast to ImpressionTag, so this adapter must only be given ImpressionTag
		// items or a ClassCastException is thrown.
		return createImpressionView(flowlayout, i, (ImpressionTag)obj);
	}

	/**
	 * A new view is built on every call; parent and position are not used.
	 */
	public View createImpressionView(FlowLayout parent, int position, ImpressionTag tag)
	{
		ImpressionView view = new ImpressionView(this$0.context.getContext());
		view.bindData(this$0.style, tag);
		return view;
	}
}
