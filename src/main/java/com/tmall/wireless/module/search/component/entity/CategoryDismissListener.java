/*
 * Passes a popup window's dismiss event to the category component that was given at construction.
 */
package com.tmall.wireless.module.search.component.entity;

import android.widget.PopupWindow;

class CategoryDismissListener
		implements PopupWindow.OnDismissListener
{
	final TMSearchCategoryComponent category;

	CategoryDismissListener(TMSearchCategoryComponent category)
	{
		this.category = category;
	}

	@Override
	public void onDismiss()
	{
		// Called on each dismissal.
		this.category.markDropClosed();
	}
}
