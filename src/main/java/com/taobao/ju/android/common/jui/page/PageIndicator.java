package com.taobao.ju.android.common.jui.page;

import android.support.v4.view.ViewPager;

/**
 * Extends OnPageChangeListener so an implementation can register itself directly on the ViewPager
 * it binds.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	public void setViewPager(ViewPager viewPager);

	public void notifyDataSetChanged();

	/**
	 * Binds first, then selects initialPosition.
	 */
	public void setViewPager(ViewPager viewPager, int initialPosition);
	
	/**
	 * Select the given page in the bound ViewPager and the indicator.
	 *
	 * @param item
	 */
	public void setCurrentItem(int item);
	
	/**
	 * <p>Set a page change listener which will receive forwarded events.</p>
	 *
	 * @param listener page change listener in the indicator.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	
}
