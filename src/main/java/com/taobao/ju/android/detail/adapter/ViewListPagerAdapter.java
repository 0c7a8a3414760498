/*
 * Pages over a fixed list of ready-made views. Each page's key object is the view itself:
 * instantiateItem adds the view to the container, and destroyItem removes it again.
 */
package com.taobao.ju.android.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.detail.widget.viewpager.BasePagerAdapter;

import java.util.ArrayList;

public class ViewListPagerAdapter extends BasePagerAdapter {

	ArrayList<View> views = null;

	public ViewListPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the page view itself as its key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);
		container.addView(v, 0);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

}
