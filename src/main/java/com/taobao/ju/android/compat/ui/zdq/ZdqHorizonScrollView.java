/*
 * A horizontal scroll strip whose only child is a TabPageIndicator. bind hands the image loader
 * and items to a ZdqTabAdapter and then walks every adapter position; canScrollBy reports whether
 * the content can still move in a direction.
 */
package com.taobao.ju.android.compat.ui.zdq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.ju.android.image.loader.ImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.indicator.TabPageIndicator;
import com.taobao.jusdk.model.JuItemSummary;

import java.util.List;

/**
 * 单渡桥商品列表Holder
 */
public class ZdqHorizonScrollView extends HorizontalScrollView {
	private LinearLayout tabContainer;// 容器

	private Context context;
	private ZdqTabAdapter adapter;
	@SuppressWarnings("rawtypes")
	public ZdqHorizonScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupTabs(context);
	}

	private void setupTabs(Context context) {
		// The indicator is a LinearLayout, styled through the given theme attribute and sized to
		// its content width.
		tabContainer = new TabPageIndicator(context, R.attr.vpiTabPageIndicatorStyle);
		addView(tabContainer, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		adapter = new ZdqTabAdapter(this.context);
	}
	
	@SuppressWarnings("rawtypes")
	public void bind(List<JuItemSummary> jus, ImageLoader datasource, String jhsUrl) {
		adapter.setImageLoader(datasource);
		adapter.setItems(jus, jhsUrl);
		refreshTabs();
	}

	private void refreshTabs() {
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each view is requested with tabContainer as parent and nothing to reuse; the
			// returned view is not kept here.
			adapter.getView(i, null, tabContainer);
		}
	}
	
	/**
	 * range is content width minus visible width, e.g. 1000 - 400 = 600: rightward moves are
	 * allowed up to scrollX 598, leftward ones only above 0, range 0 blocks both, and dx 0 counts
	 * as rightward.
	 */
	public boolean canScrollBy(int dx) {
		boolean canScroll = false;
		int scrollX = computeHorizontalScrollOffset();
		int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent(); 
		if (range != 0) {
			if (dx < 0) {
				canScroll = scrollX <= 0 ? false : true;
			} else {
				canScroll = scrollX >= range-1 ? false : true;
			}
		}
		return canScroll;
	}
}
