/*
 * Reacts to horizontal scrolling of the tab strip. Until the manager is marked initialized, it
 * shows the underline mask only when the adapter's current position is 0 and always shows the
 * cover mask. On every scroll it shows the left shadow when the strip is scrolled past its start
 * and hides it at offset 0.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 滚动时更新蒙板和左侧阴影
 */
class MaskScrollChangedListener implements CategoryTabPageIndicator.OnScrollChangedListener{

	final MaskIndicatorManager manager;

	MaskScrollChangedListener(MaskIndicatorManager manager){
		this.manager = manager;
	}

	@Override
	public void onScrollChanged(HorizontalScrollView source, int currentX, int currentY, int oldX, int oldY) {
		if (!manager.initialized) {
			if (manager.tabAdapter != null && manager.tabAdapter.getCurrentPosition() == 0) {
				manager.lineMask.setVisibility(View.VISIBLE);
			} else {
				manager.lineMask.setVisibility(View.GONE);
			}
			manager.coverMask.setVisibility(View.VISIBLE);
		}

		//可以左滑
		if (currentX > 0) {
			// Visibility is checked first, so setVisibility runs only when the state actually
			// flips.
			if (manager.leftShadow.getVisibility() == View.GONE) {
				manager.leftShadow.setVisibility(View.VISIBLE);
			}
		} else {
			if (manager.leftShadow.getVisibility() == View.VISIBLE) {
				manager.leftShadow.setVisibility(View.GONE);
			}
		}
	}
}
