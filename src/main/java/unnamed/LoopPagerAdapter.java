/*
 * Wraps another BannerPagerBase so that paging can loop. With more than one real page, it adds one
 * page showing the last real item before the first and one showing the first real item after the
 * last. With 3 real pages, getCount is 5, and virtual positions 0 to 4 map to 2, 0, 1, 2, 0. A
 * single page passes through unchanged, and an empty adapter maps every position to 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class LoopPagerAdapter extends BannerPagerBase {
	private BannerPagerBase wrapped;

	public LoopPagerAdapter(BannerPagerBase wrapped) {
		this.wrapped = wrapped;
	}

	public BannerPagerBase getWrapped() {
		return wrapped;
	}

	public int toRealPosition(int position) {
		if (getRealCount() <= 0) {
			position = 0;
		} else if (getRealCount() > 1) {
			position = (position - 1) % getRealCount();
			if (position < 0) {
				position += getRealCount();
			}
		}
		return position;
	}

	public int toVirtualPosition(int realPosition) {
		if (getRealCount() > 1) {
			realPosition += 1;
		}
		return realPosition;
	}

	public int getRealCount() {
		return wrapped == null ? 0 : wrapped.getCount();
	}

	@Override
	public int getCount() {
		int count = getRealCount();
		if (count > 1) {
			count += 2;
		}
		return count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		position = toRealPosition(position);
		return wrapped.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		position = toRealPosition(position);
		wrapped.destroyItem(container, position, object);
	}

	/**
	 * Pages are matched by identity, so the wrapped adapter's instantiateItem must return the page
	 * view itself.
	 */
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}
}
