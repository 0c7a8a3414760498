/*
 * Callback for the icon misc-data request. On success it sets loader.iconsLoaded and asks the
 * loader to finish the join. On failure it only calls onError, leaving iconsLoaded false, so
 * onSuccess is not reported.
 */
package com.taobao.ju.android.compat.util.category;

import com.taobao.ju.android.compat.util.category.CategoryLoader.OnCategoryLoadListener;
import com.taobao.jusdk.miscdata.MiscDataCallback;
import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;

class CategoryMiscListener extends MiscDataCallback {

	final OnCategoryLoadListener listener;
	final CategoryLoader loader;

	CategoryMiscListener(CategoryLoader loader, OnCategoryLoadListener listener) {
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public void onSuccess(ArrayList<MiscData> result) {
		// The result is unused; icon data is read later from CategoryIconConfig.
		loader.iconsLoaded = true;
		loader.onCategoriesReady(listener);
	}

	@Override
	public void onFail(int resultCode) {
		super.onFail(resultCode);

		if (listener != null) {
			listener.onError();
		}

	}
}
