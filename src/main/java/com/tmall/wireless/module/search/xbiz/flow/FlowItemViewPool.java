/*
 * Builds and caches one RelativeLayout per query string in a bounded LRU cache. Call init after
 * construction to load the margin, padding and width dimensions. obtainRelativeLayout returns a
 * cached layout after detaching it from any old parent. Otherwise it inflates a new layout that
 * shows the query text, gets LinearLayout params with left and bottom margins, and carries a
 * HotqueryItemHolder tag with its computed width.
 */
package com.tmall.wireless.module.search.xbiz.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.LruCache2;
import com.tmall.wireless.module.search.TMSearchTextUtils;
import com.tmall.wireless.module.search.xbiz.input.bean.QueryInfoBean;
import com.tmall.wireless.module.search.xbiz.input.component.HotqueryItemHolder;

public class FlowItemViewPool {
	private final int kindPrimary = 1;
	private final int kindSecondary = 2;
	/**
	 * Keyed by query text, so beans with the same query share one cached layout.
	 */
	private LruCache2<String, RelativeLayout> itemCache = null;
	private int itemMargin = 0;
	private Context context = null;
	private int itemPaddingHorizontal = 0;
	private int standardWidth = 0;

	public FlowItemViewPool(Context context, int maxSize) {
		this.context = context;
		this.itemCache = new LruCache2<String, RelativeLayout>(maxSize);
	}

	/**
	 * Until this runs, margin and padding are 0, so items get no margins and their width starts
	 * from 0.
	 */
	public FlowItemViewPool init() {
		itemMargin = context.getResources().getDimensionPixelSize(R.dimen.tm_search_input_flow_item_margin);
		itemPaddingHorizontal = context.getResources().getDimensionPixelSize(R.dimen.tm_search_input_flow_item_lr_padding);
		standardWidth = context.getResources().getDimensionPixelSize(R.dimen.standard_width4);
		return this;
	}

	// Detaches all children of the parent so a cached item can be added again
	private boolean clearParentViews(ViewParent parent) {
		// No parent means there is nothing to detach, which counts as success.
		if (parent == null) {
			return true;
		}
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeAllViews();
			return true;
		}
		// A parent that is not a ViewGroup can't be cleared, so the caller falls through instead
		// of returning the cached layout.
		return false;
	}

	public RelativeLayout obtainRelativeLayout(QueryInfoBean data) {
		// On a cache hit, the layout is detached from its old parent so it can be added to a new
		// container without an existing parent.
		if (this.itemCache.containsKey(data.query)) {
			RelativeLayout relativeLayout = this.itemCache.get(data.query);
			if (relativeLayout != null) {
				if (relativeLayout.getParent() instanceof ViewGroup) {
					((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
				}
				// After removeView the parent is normally null, so the cached layout is returned
				// as it is.
				if (clearParentViews(relativeLayout.getParent())) {
					return relativeLayout;
				}
			}
		}

		// Reached on a cache miss, or when a cached layout could not be detached; in the second
		// case its layout params are reset instead of inflating a new layout.
		RelativeLayout relativeLayout = this.itemCache.get(data.query);
		if (relativeLayout != null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = itemMargin;
			params.bottomMargin = itemMargin;
			relativeLayout.setLayoutParams(params);
		} else {
			// A failed inflation yields null and caches nothing, so callers must handle a null
			// result.
			relativeLayout = createFlowItemLayout(data);
			if (relativeLayout != null) {
				this.itemCache.put(data.query, relativeLayout);
			}
		}

		return relativeLayout;
	}

	private RelativeLayout createFlowItemLayout(QueryInfoBean inputQueryBean) {
		RelativeLayout r;
		// Any Throwable during inflation is caught and turned into null.
		try {
            r = (RelativeLayout)LayoutInflater.from(this.context).inflate(R.layout.tm_search_input_flow_item_layout, null, false);
        } catch (Throwable t) {
            r = null;
        }
		
        if(null == r) {
            return null;
        } else {
        	TextView textView = (TextView) r.findViewById(R.id.input_flow_item_text_view);
        	ImageView imageView = (ImageView) r.findViewById(R.id.input_flow_item_image_view);
			String text = inputQueryBean.query;
			textView.setText(text);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = itemMargin;
			params.bottomMargin= itemMargin;
			r.setLayoutParams(params);

			// The width starts as the margin plus padding on both sides, e.g. margin 8 and padding
			// 12 give 8 + 24 = 32. It is passed with bounds 0 and 65535 to the text utility, and
			// the value that utility returns is the width stored in the holder.
			int width = itemMargin + itemPaddingHorizontal * 2;
			width = TMSearchTextUtils.setTextToTextView(textView, context, text, width, 0, 65535);

			// The holder keeps the bean, the width and both child views, so later users can read
			// them back without searching the view tree.
			r.setTag(new HotqueryItemHolder(
					inputQueryBean,
					width,
					textView,
					imageView
			));

            return r;
        }
    }

}
